/*
 * Base for account screens that sign in through Facebook, holding the typed owning activity and
 * asking each subclass for its progress view. HereAccountActivity calls
 * onFBSessionClosedLoginFailed when the Facebook SDK reports a login error. It passes
 * handleLoginResult as the callback of the token sign-in it starts. handleLoginResult logs the
 * outcome, then on the UI thread finishes the activity, opens the next wizard state or shows an
 * error. onFBSessionClosedLoginFailed shows an error and logs a failed sign-in unless the user
 * cancelled.
 */
package com.here.components.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.login.LoginManager;
import com.here.components.states.StateIntent;


import com.here.components.states.ActivityState;
import com.here.components.utils.HereAccountUtils;

/**
 * Abstract base class for Facebook-handling HERE account view states.
 */
public abstract class HereAccountFacebookState extends ActivityState {

    /**
     * The same activity as m_activity, kept with its concrete type so the account manager can be
     * reached.
     */
    @NonNull
    public final HereAccountActivity m_hereAccountActivity;
    /**
     * May return null; HereAccountActivity checks for null before showing it.
     */
    public abstract View getProgressCtrl();

    public HereAccountFacebookState(@NonNull HereAccountActivity activity) {
        super(activity);
        m_hereAccountActivity = activity;
    }

    /**
     * A null error matches none of the checks below and is reported as a generic failure with no
     * title.
     */
    public void onFBSessionClosedLoginFailed(@Nullable FacebookException error) {
        String errorTitle = null;
        HereAccountManager.SignInResult userResult = HereAccountManager.SignInResult.FAILED;

        // A user cancel returns before any dialog or analytics event.
        if (error instanceof FacebookOperationCanceledException) {
            // If canceled by the user - don't do anything.
            return;
        }

        if (error instanceof FacebookAuthorizationException) {
            String errorMessage = error.getMessage();
            if (errorMessage != null) {
                // Only an authorization error whose message contains this exact text gets the
                // invalid-email message and title; other authorization errors stay FAILED with no
                // title.
                if (errorMessage.contains("UnknownError: ApiException:Application could not be installed")) {
                    userResult = HereAccountManager.SignInResult.FACEBOOK_INVALID_EMAIL;
                    errorTitle =
                            getResources().getString(R.string.hereacc_andr_error_fb_invalid_email_title);
                }
            }
        }

        // When the helper returns true, the offline case is handled and the error dialog is
        // skipped.
        if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, getProgressCtrl())) {
            String errorMessage = AccountErrorMessages.getMessageFor(userResult, m_activity).toString();
            HereAccountUtils.showError(m_activity, errorTitle, errorMessage, getProgressCtrl());
        }

        // Analytics always records FAILED here, even when the message shown was the invalid-email
        // one.
        HereAccountAnalyticsUtils.logSignIn(HereAccountManager.SignInResult.FAILED);
    }

    public void handleLoginResult(String accessTokenStr, final HereAccountManager.SignInResult result) {
        // Logged before the thread hop, on whatever thread delivered the result.
        HereAccountAnalyticsUtils.logSignIn(result);

        m_activity.runOnUiThread(() -> {
            if (result == HereAccountManager.SignInResult.SUCCESS) {
                // Logged in: finish the activity.
                m_activity.finish();
            } else if (result == HereAccountManager.SignInResult.NEED_TOS_ACCEPTANCE) {
                // Failed to login. Credentials are good.
                // Ok to proceed with FB login but ToS not accepted.
                StateIntent intent = new StateIntent(HereAccountStateReacceptTos.class);
                // The token is passed on so HereAccountStateReacceptTos can sign in again after
                // acceptance.
                intent.putExtra(
                        "ExtraFBToken",
                        accessTokenStr);
                HereAccountUtils.launchNextPage(m_activity, intent, getProgressCtrl());
            } else if (result == HereAccountManager.SignInResult.ACCOUNT_CREATED) {
                // Account created: Launch the sign up confirmation screen
                StateIntent intent = new StateIntent(HereAccountStateSignUpConfirm.class);

                // Tells the confirmation state the account came from a Facebook sign-up.
                intent.putExtra(
                        "ExtraAction",
                        HereAccountStateSignUpConfirm.SignUpAction.SIGN_UP_VIA_FACEBOOK);

                HereAccountUtils.launchNextPage(m_activity, intent, getProgressCtrl());
            } else if (result == HereAccountManager.SignInResult.EMAIL_NEEDED) {
                // Email needed: Launch the sign up confirmation screen
                StateIntent intent = new StateIntent(HereAccountStateSignUpConfirm.class);

                intent.putExtra(
                        "ExtraAction",
                        HereAccountStateSignUpConfirm.SignUpAction.SIGN_UP_VIA_FACEBOOK_NEED_EMAIL);

                HereAccountUtils.launchNextPage(m_activity, intent, getProgressCtrl());
            } else {
                // Did not log in: Show an error message.
                String errorTitle = null;

                // determine any special error conditions specific to certain stages of
                // authentication
                String errorMessage = AccountErrorMessages.getMessageFor(result, m_activity).toString();
                // Example: with the Facebook session still open, a FAILED result shows the
                // invalid-email title and message, while SERVER_UNREACHABLE and EMBARGOED_COUNTRY
                // keep their own messages.
                if (com.here.components.utils.HereAccountUtils.isFacebookSessionOpen() && result != HereAccountManager.SignInResult.SERVER_UNREACHABLE && result != HereAccountManager.SignInResult.EMBARGOED_COUNTRY) {
                    errorMessage = AccountErrorMessages.getMessageFor(HereAccountManager.SignInResult.FACEBOOK_INVALID_EMAIL, m_activity).toString();
                    errorTitle = getResources().getString(R.string.hereacc_andr_error_fb_invalid_email_title);
                }

                // An open session is logged out for every result but SERVER_UNREACHABLE; only when
                // no logout happens may the offline dialog replace the error.
                if (com.here.components.utils.HereAccountUtils.isFacebookSessionOpen() && result != HereAccountManager.SignInResult.SERVER_UNREACHABLE) {
                    LoginManager.getInstance().logOut();
                } else {
                    if (HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, getProgressCtrl())) {
                        return;
                    }
                }

                HereAccountUtils.showError(m_activity, errorTitle, errorMessage, getProgressCtrl());
            }
        });
    }
}
