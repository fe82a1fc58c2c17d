/*
 * Hosts the account sign-in and sign-up wizard as a stateful activity whose screens are
 * ActivityState objects built by onCreateState, starting from the state picked in getDefaultState.
 * It owns the HereAccountManager, binding its service in onStart and unbinding it in onStop, and
 * the Facebook SDK CallbackManager, which receives activity results and drives facebookCallback.
 * Facebook token changes and login errors reach the current state only when it is a
 * HereAccountFacebookState. It also handles the offline-settings dialog: cancel while offline
 * finishes the activity, OK opens settings, and regaining a connection by resume time dismisses
 * it.
 */
package com.here.components.account;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.here.components.states.StatefulActivity;

import com.here.components.network.NetworkManager;
import com.here.components.states.ActivityState;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.utils.HereAccountUtils;

/**
 * Activity container for all the here account "wizard" states
 */
public class HereAccountActivity extends StatefulActivity
    implements HereDialogFragment.DialogListener {

    public static final String TAG = HereAccountActivity.class.getSimpleName();

    /**
     * Created in doOnCreate; onStart, onStop and handleAccessToken use it without a null check, so
     * they rely on doOnCreate having run.
     */
    public HereAccountManager accountManager;
    /**
     * Created in doOnCreate and fed every activity result through doOnActivityResult.
     */
    public CallbackManager callbackManager;

    /**
     * Success and cancel are not acted on here; a successful login changes the current access
     * token, which accessTokenTracker hands to handleAccessToken.
     */
    public final FacebookCallback<LoginResult> facebookCallback =
            new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException exception) {
            notifyFacebookLoginFailed(HereAccountActivity.this, exception);
        }
    };

    /**
     * Tracks changes to the current Facebook token; tracking is started in doOnCreate and stopped
     * in doOnDestroy.
     */
    public final AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
        @Override
        public void onCurrentAccessTokenChanged(
                AccessToken oldAccessToken,
                AccessToken currentAccessToken) {
            handleAccessToken(currentAccessToken);
        }
    };

    /**
     * Forwards a failed Facebook login to the current state, if it handles Facebook.
     */
    public static void notifyFacebookLoginFailed(
            HereAccountActivity activity,
            FacebookException exception) {
        // States that do not handle Facebook ignore the failure.
        ActivityState state = activity.getCurrentState();
        if (state instanceof HereAccountFacebookState) {
            ((HereAccountFacebookState)state).onFBSessionClosedLoginFailed(exception);
        }
    }

    //
    // HereDialogFragment.DialogListener listener
    //

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog,
                               @NonNull HereDialogFragment.DialogAction action) {
        // Only the offline-settings dialog is handled; actions from any other dialog are ignored.
        if (HereAccountUtils.DIALOG_TAG_OFFLINE_SETTINGS.equals(dialog.getTag())) {
            if (action.equals(HereDialogFragment.DialogAction.DIALOG_CANCEL)) {
                /* If user does not have an active connection, then close the activity now
                 */
                if (!NetworkManager.getInstance().isConnected()) {
                    // The result code 102 is set before finish so the caller receives it.
                    setResult(102);
                    finish();
                }
            }
            else if (action.equals(HereDialogFragment.DialogAction.DIALOG_OK)) {
                DeviceOfflineDialogBuilder.startSettings(this);
            }
        }
    }

    @Override
    public boolean onKey(@NonNull HereDialogFragment dialog, int code, KeyEvent event) {
        // Returning false leaves every key event to the dialog's default handling.
        return false;
    }

    @Override
    public void onCheckedChanged(
            @NonNull HereDialogFragment dialog, boolean isChecked) {}

    @Override
    public void onCancel(@NonNull HereDialogFragment dialog) {}

    @Override
    public void onDismiss(@NonNull HereDialogFragment dialog) {}

    //
    // StatefulActivity overrides
    //

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Runs on every resume, so returning from system settings with a connection dismisses the
        // offline dialog left open before.
        if (NetworkManager.getInstance().isConnected()) {
            /* If user has an active connection then dismiss the HereDialogFragment
             * that notified user of no internet.
             */
            HereDialogFragment dialog =
                (HereDialogFragment) getSupportFragmentManager().findFragmentByTag(
                    HereAccountUtils.DIALOG_TAG_OFFLINE_SETTINGS);
            if (dialog != null) {
               dialog.dismiss();
            }
        }
        else {
            /* If user does not have an active connection then let the helper handle it
             * with the progress view.
             */
            View progressCtrl = findViewById(R.id.hereAcctSignInLayoutProgress);
            // The helper gets the progress view so it can be updated together with the offline
            // dialog.
            HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(this, progressCtrl);
        }
    }

    /**
     * Disconnect account utils from the remote service
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with bindService in onStart; here the unbind comes after super.onStop.
        accountManager.unbindService(this);
    }

    /**
     * Signs in with the new Facebook access token if the current state handles Facebook
     * and the account manager is bound.
     *
     * @param accessToken Access token from Facebook
     */
    @VisibleForTesting
    public void handleAccessToken(@Nullable AccessToken accessToken) {
        // A null token, as on logout, is ignored.
        if (accessToken != null) {
            ActivityState state = getCurrentState();
            if (state instanceof HereAccountFacebookState) {
                HereAccountFacebookState stateFB = (HereAccountFacebookState) state;
                String accessTokenStr = accessToken.getToken();
                // Same manager as accountManager, reached through the state's activity reference.
                HereAccountManager accountUtils = stateFB.m_hereAccountActivity.getHereAccountManager();
                // When the service is not bound yet, the token is dropped and no sign-in is
                // started.
                if (accountUtils.isBound()) {
                    View progressCtrl = stateFB.getProgressCtrl();
                    if (progressCtrl != null) {
                        progressCtrl.setVisibility(View.VISIBLE);
                    }

                    // handleLoginResult moves its UI work to the UI thread itself, so the callback
                    // may arrive on any thread.
                    accountUtils.signInWithFBTokenAsync(
                        accessTokenStr, result -> stateFB.handleLoginResult(accessTokenStr, result));
                }
            }
        }
    }

    @Override
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for every request code go to the Facebook callback manager; no other result
        // handling happens here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.here_acct_activity);

        accountManager = new HereAccountManager(this);
        callbackManager = CallbackManager.Factory.create();

        // Tracking and the login callback are set up once per creation; only tracking is undone in
        // doOnDestroy.
        accessTokenTracker.startTracking();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public void doOnDestroy() {
        super.doOnDestroy();

        accessTokenTracker.stopTracking();
    }

    @Override
    @NonNull
    public Class<? extends ActivityState> getDefaultState() {
        // See if we have the default state in the intent
        Class<? extends ActivityState> state = HereAccountStateSignIn.class;
        // Example: extra default_state set to "HereAccountStateSignUpOptions" selects that state;
        // a missing extra, null value or any other name falls back to HereAccountStateSignIn.
        Intent callingIntent = getIntent();
        if (null != callingIntent && callingIntent.getExtras() != null && callingIntent.getExtras().
            containsKey("default_state")) {
            String stateStr = getIntent().getExtras().getString("default_state");
            if (null != stateStr) {
                // Matched against the simple class name, so the caller must send the unqualified
                // name.
                if (stateStr.equals(HereAccountStateSignUpOptions.class.getSimpleName())) {
                    state = HereAccountStateSignUpOptions.class;
                }
            }

        }
        return state;
    }

    /**
     * Accessor for HereAccountManager
     *
     * @return HereAccountManager
     */
    public HereAccountManager getHereAccountManager() {
        return accountManager;
    }

    @Override
    public void onStart() {
        accountManager.bindService(this);
        super.onStart();
    }

    @Nullable
    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
        // Each wizard state gets this activity; an unlisted class is logged and null is returned.
        ActivityState state = null;

        if (stateClass.equals(HereAccountStateSignUp.class)) {
            state = new HereAccountStateSignUp(this);
        }
        else if (stateClass.equals(HereAccountStateSignUpConfirm.class)) {
            state = new HereAccountStateSignUpConfirm(this);
        }
        else if (stateClass.equals(HereAccountStateReacceptTos.class)) {
            state = new HereAccountStateReacceptTos(this);
        }
        else if (stateClass.equals(HereAccountStateForgotPwdEmail.class)) {
            state = new HereAccountStateForgotPwdEmail(this);
        }
        else if (stateClass.equals(HereAccountStateForgotPwdMsg.class)) {
            state = new HereAccountStateForgotPwdMsg(this);
        }
        else if (stateClass.equals(HereAccountStateSignIn.class)) {
            state = new HereAccountStateSignIn(this);
        }
        else if (stateClass.equals(HereAccountStateSignUpOptions.class)) {
            state = new HereAccountStateSignUpOptions(this);
        }
        else
        {
            Log.e(TAG, "onCreateState: Didn't find a condition for " + stateClass.toString());
            Log.e(TAG, "Did you add a new state but forget to update HereAccountActivity.onCreateState?");
        }
        return state;
    }

}
