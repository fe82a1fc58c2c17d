/*
 * Lets the sign-in flow and the DTI client share one account state, read from the static
 * HereAccountManager calls. processSignIn runs as a sign-in interceptor: it blocks on a backend
 * check of the new token and turns any failure into a SignInResult. Account changes arrive through
 * the Observer callback and go to the single listener set with setListener, which also adds or
 * removes this object as an observer of the account observable.
 */
package com.here.dti;

import android.content.Context;

import com.here.components.account.AccountSignInInterceptor;
import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.internal.RequestError;
import com.here.iot.dtisdk2.toolbox.AuthorizationUtil;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;

class DtiUserProvider implements AccountSignInInterceptor, Observer {

    private final Context m_context;
    private final DtiClient m_client;
    private final HereAccountObservable m_accountObservable;
    private final ApplicationLifecycleManager m_applicationLifecycleManager;
    private Listener m_listener;

    DtiUserProvider(final Context context, final DtiClient client) {
        this(context, client, HereAccountObservable.getInstance(),
                ApplicationLifecycleManager.getInstance());
    }

    /**
     * Takes the observable and lifecycle manager as parameters so they can be replaced; the
     * two-argument constructor passes the shared instances.
     */
    DtiUserProvider(final Context context, final DtiClient client,
            final HereAccountObservable accountObservable,
            final ApplicationLifecycleManager applicationLifecycleManager) {
        m_context = context;
        m_client = client;
        m_accountObservable = accountObservable;
        m_applicationLifecycleManager = applicationLifecycleManager;
    }

    boolean isSignedIn() {
        return HereAccountManager.isSignedIn();
    }

    /**
     * Returns null while nobody is signed in, so callers must check before use; otherwise it pairs
     * the account id with the current bearer token.
     */
    AuthenticationToken getAuthenticationToken() {
        if (!isSignedIn()) {
            return null;
        }
        return new AuthenticationToken(HereAccountManager.getAccountId(),
                HereAccountManager.getBearerToken());
    }

    void logout() {
        HereAccountManager.logout(m_context);
    }

    void showLoginUi() {
        HereAccountManager.showLoginUI(m_context);
    }

    void refreshToken() {
        m_applicationLifecycleManager.refreshToken((result) -> {
            // Logs out only when the refresh reports NOT_REFRESHED while an account is still
            // signed in; any other result leaves the session as it is.
            if (result == HereAccountManager.RefreshTokenResult.NOT_REFRESHED
                    && HereAccountManager.isSignedIn()) {
                logout();
            }
        });
    }

    void setListener(final Listener listener) {
        // Only one listener is kept; passing null clears it and stops observing account changes,
        // so update() then does nothing.
        m_listener = listener;
        if (listener == null) {
            m_accountObservable.deleteObserver(this);
        } else {
            m_accountObservable.addObserver(this);
        }
    }

    @Override
    public HereAccountManager.SignInResult processSignIn(final String accountId,
            final String bearerToken) {
        final AuthenticationToken token = new AuthenticationToken(accountId, bearerToken);
        // FAILED is the starting value, so an ExecutionException whose cause is not a RequestError
        // still reports FAILED.
        HereAccountManager.SignInResult signInResult = HereAccountManager.SignInResult.FAILED;
        try {
            check(token);
            signInResult = HereAccountManager.SignInResult.SUCCESS;
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RequestError) {
                RequestError requestError = (RequestError) e.getCause();
                switch (requestError.getType()) {
                    // For example a RequestError of type NETWORK_ERROR yields SERVER_UNREACHABLE,
                    // and either verify error for an unregistered or incompletely registered token
                    // yields INVALID_DTI_ACCOUNT.
                    case NETWORK_ERROR:
                        signInResult = HereAccountManager.SignInResult.SERVER_UNREACHABLE;
                        break;
                    case ERROR_VERIFY_UNREGISTERED_TOKEN:
                    case ERROR_VERIFY_INCOMPLETE_REGISTRATION:
                        signInResult = HereAccountManager.SignInResult.INVALID_DTI_ACCOUNT;
                        break;
                    default:
                        signInResult = HereAccountManager.SignInResult.FAILED;
                        break;
                }
            }
        } catch (InterruptedException e) {
            signInResult = HereAccountManager.SignInResult.FAILED;
        }
        return signInResult;
    }

    // Blocks until the token has been verified by the DTI backend
    void check(final AuthenticationToken token) throws ExecutionException, InterruptedException {
        // get() waits for the verification and rethrows its failure as an ExecutionException
        // wrapping the cause, which processSignIn unpacks.
        AuthorizationUtil.verifyToken(m_client, token, null).get();
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Notifications that arrive while no listener is set are dropped.
        if (m_listener != null) {
            m_listener.onUserAccountChanged();
        }
    }

    interface Listener {

        void onUserAccountChanged();

    }
}
