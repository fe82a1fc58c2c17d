/*
 * Fetches and caches a bearer token for the SDK user by logging in with user auth info read from
 * shared preferences, and persists the token and its expiry through preference-backed variables
 * handed to TokenAuth. A retrieval creates a fresh AuthClient, reads the stored info, calls login,
 * and shuts the client down whichever way the login ends. Any failure becomes a
 * UserAuthenticationException with a code. A success becomes a token with an absolute expiry in
 * milliseconds. createAuthMetadata turns that token into a bearer Authorization header.
 */
package com.here.mobility.sdk.core.auth;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.here.mobility.sdk.common.util.Functions;
import com.here.mobility.sdk.common.util.PrefVar;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.HMExceptionInternal;
import com.here.mobility.sdk.core.utils.SdkTime;

import java.util.concurrent.TimeUnit;

/** Token based authentication of the SDK user. */
public class UserTokenAuth extends TokenAuth {

    /**
     * Read directly by fetchTokenIfAllowed and, on every call, by the user info provider built in
     * the constructor.
     */
    @NonNull
    private final SharedPreferences prefs;

    @NonNull
    private final HereSDKUserAuthInfoProvider userInfoProvider;

    /**
     * Called once per token retrieval, so each login gets its own client, which that retrieval
     * then shuts down.
     */
    @NonNull
    private final Functions.Supplier<AuthClient> authClientProvider;

    /**
     * Compared with a gRPC UNAUTHENTICATED status description to tell expired user auth info apart
     * from other authentication failures.
     */
    static final String UNAUTHENTICATED_STATUS_DESCRIPTION = "failed to verify user";

    @NonNull
    public static UserTokenAuth newInstance(@NonNull final SharedPreferences prefs,
            @NonNull final Functions.Supplier<AuthClient> authClientProvider, @NonNull final SdkTime sdkTime,
            @NonNull final ConfigurationManager configurationManager) {
        return new UserTokenAuth(prefs, authClientProvider, sdkTime, configurationManager);
    }

    private UserTokenAuth(@NonNull final SharedPreferences prefs,
            @NonNull final Functions.Supplier<AuthClient> authClientProvider, @NonNull final SdkTime sdkTime,
            @NonNull final ConfigurationManager configurationManager) {
        // The token is stored under "user_auth_token_value" with a null default, and the expiry
        // under "user_auth_token_expiry" with a default of 0.
        super(Logs.taggedAndScoped(UserTokenAuth.class, false),
                PrefVar.newString(prefs, "user_auth_token_value", null),
                PrefVar.newLong(prefs, "user_auth_token_expiry", 0L), sdkTime, configurationManager);
        this.prefs = prefs;
        // Wraps a synchronous preferences read in an already completed future, re-reading on each
        // call so that info saved later is picked up.
        this.userInfoProvider =
                () -> Futures.immediateFuture(HereSdkUserAuthInfo.readFromSharedPrefs(this.prefs));
        this.authClientProvider = authClientProvider;
    }

    /**
     * Does nothing when no user auth info is stored or when the process is the agent process, as
     * reported by SdkInternal.
     */
    public void fetchTokenIfAllowed() {
        final HereSdkUserAuthInfo userAuthInfo = HereSdkUserAuthInfo.readFromSharedPrefs(prefs);
        if (userAuthInfo != null && !SdkInternal.getInstance().isHereAgentProcess()) {
            fetchTokenIfNeeded();
        }
    }

    @NonNull
    @Override
    protected ListenableFuture<TokenAndExpiration> retrieveAuthTokenAndExpirationFuture() {
        // Captured before the future chain, so the same client that performs the login is the one
        // shut down in the callback below.
        final String apiKey = SdkInternal.getInstance().getApiKey();
        final AuthClient authClient = authClientProvider.get();

        // Any throwable from the provider's future is turned into INTERNAL_ERROR, and the
        // exception is logged first.
        final ListenableFuture<HereSdkUserAuthInfo> userInfoFuture = Futures.catchingAsync(
                userInfoProvider.getUserAuthInfo(), Throwable.class, (ex) -> {
                    log.e("Getting user auth info threw exception", ex);
                    if (ex != null) {
                        throw new UserAuthenticationException("User Authentication Provider threw exception", ex,
                                UserAuthenticationException.Code.INTERNAL_ERROR.getValue());
                    } else {
                        throw new UserAuthenticationException("User Authentication Provider threw exception",
                                UserAuthenticationException.Code.INTERNAL_ERROR.getValue());
                    }
                }, MoreExecutors.directExecutor());

        final ListenableFuture<LoginResponse> loginFuture =
                Futures.transformAsync(userInfoFuture, (AsyncFunction<HereSdkUserAuthInfo, LoginResponse>) userAuthInfo -> {
                    // A completed but null info result is reported as MISSING_AUTH_INFO rather
                    // than as an internal error.
                    if (userAuthInfo == null) {
                        throw new UserAuthenticationException("User Authentication info wasn't supplied",
                                UserAuthenticationException.Code.MISSING_AUTH_INFO.getValue());
                    }

                    log.i("Retrieving token for\n\tappId: " + apiKey + "\n\tuserId: " + userAuthInfo.getUserId());
                    return authClient.login(apiKey, userAuthInfo.getHash(), userAuthInfo.getUserId(),
                            userAuthInfo.getExpirationSec());
                }, MoreExecutors.directExecutor());

        // The auth client is only needed for a single login, release it either way
        Futures.addCallback(loginFuture, new FutureCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                log.i("Auth successful");
                authClient.shutdown();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                authClient.shutdown();
            }
        }, MoreExecutors.directExecutor());

        // An existing UserAuthenticationException is rethrown as is, so MISSING_AUTH_INFO and
        // provider INTERNAL_ERROR keep their codes. A server rejection matching isAuthInfoExpired
        // becomes AUTH_INFO_EXPIRED, and anything else becomes INTERNAL_ERROR with the original as
        // cause.
        final ListenableFuture<LoginResponse> mappedFuture =
                Futures.catchingAsync(loginFuture, Exception.class, (Exception e) -> {
            if (e == null) {
                throw new UserAuthenticationException("failed authenticating the user",
                        UserAuthenticationException.Code.INTERNAL_ERROR.getValue());
            } else if (e instanceof UserAuthenticationException) {
                throw e;
            } else if (isAuthInfoExpired(e)) {
                throw new UserAuthenticationException("user authentication has expired", e,
                        UserAuthenticationException.Code.AUTH_INFO_EXPIRED.getValue());
            } else {
                throw new UserAuthenticationException("failed authenticating the user", e,
                        UserAuthenticationException.Code.INTERNAL_ERROR.getValue());
            }
        }, MoreExecutors.directExecutor());

        return Futures.transform(mappedFuture, (Function<LoginResponse, TokenAndExpiration>) this::getTokenAndExpiration,
                MoreExecutors.directExecutor());
    }

    /**
     * True only for an HMExceptionInternal whose internal cause is a StatusRuntimeException with
     * code UNAUTHENTICATED and a description equal to UNAUTHENTICATED_STATUS_DESCRIPTION. Other
     * codes, other descriptions and other exception types all give false.
     */
    private boolean isAuthInfoExpired(@NonNull final Exception e) {
        if (e instanceof HMExceptionInternal) {
            final Throwable internalCause = ((HMExceptionInternal) e).getInternalCause();
            if (internalCause instanceof StatusRuntimeException) {
                final Status status = ((StatusRuntimeException) internalCause).a;
                switch (status.t) {
                    case UNAUTHENTICATED:
                        return UNAUTHENTICATED_STATUS_DESCRIPTION.equals(status.u_2);
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    protected Metadata createAuthMetadata(@NonNull String token) {
        final Metadata metadata = new Metadata();
        // For token "abc" the header value is "bearer abc".
        metadata.put(AUTHORIZATION_KEY, "bearer " + token);
        return metadata;
    }

    @NonNull
    private TokenAndExpiration getTokenAndExpiration(@NonNull LoginResponse response) {
        final String token = response.getToken();
        // The server gives a relative validity in seconds, which is turned into an absolute time
        // on the SDK clock. For example, now = 1,000,000 ms and validity 3600 s gives 1,000,000 +
        // 3,600,000 = 4,600,000 ms.
        final long expirationTime =
                sdkTime.currentTimeMillis() + TimeUnit.SECONDS.toMillis(response.getValidityDurationSeconds());
        return new TokenAndExpiration(token, expirationTime);
    }
}
