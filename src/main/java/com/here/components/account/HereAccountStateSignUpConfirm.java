/*
 * Runs the last step of account sign-up. It shows the collected name and email, an offers opt-in
 * and a Done button, then creates and signs in to the account. Inputs arrive as intent extras; for
 * the two Facebook actions the names come from the current Facebook profile or a profile tracker,
 * and the email comes from an async Graph request. Done leads to submit, which first makes sure an
 * email exists through promptForEmail, then runs either the email/password sign-up followed by
 * sign-in, or the Facebook token sign-in. checkTermsAndSignUp and signUpWithFacebook call each
 * other when terms must be accepted, and each success path stores the consent choice and finishes
 * the activity.
 */
package com.here.components.account;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.Analytics;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.here.components.states.StateIntent;
import com.here.components.widget.HereCheckBox;
import com.here.hadroid.HAService;


import app.core.components.account.SignUpProfileTracker;
import com.here.components.widget.TransitionStyle;
import com.here.components.states.ActivityState;
import com.here.components.utils.HereAccountUtils;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONException;

public class HereAccountStateSignUpConfirm extends ActivityState implements View.OnClickListener {

    public static final String TAG = HereAccountStateSignUpConfirm.class.getSimpleName();
    /**
     * Read from the ExtraAction intent extra; it decides in submit whether a password sign-up or a
     * Facebook token sign-in runs, and NEED_EMAIL also opens the email prompt as soon as the
     * screen is created.
     */
    public enum SignUpAction {
        HERE_ACCT_SIGN_UP,
        SIGN_UP_VIA_FACEBOOK,
        SIGN_UP_VIA_FACEBOOK_NEED_EMAIL
    }

    @NonNull
    public final HereAccountActivity activity;
    public Button doneButton;
    public HereCheckBox offersCheckBox;
    public View progressView;
    public SignUpAction action = SignUpAction.HERE_ACCT_SIGN_UP;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public Calendar dateOfBirth;
    /**
     * Set only by submit when it had to ask for an email, so that a valid address entered in the
     * prompt resubmits at once; the early prompt opened by onCreate leaves it false and only fills
     * in the email.
     */
    public boolean submitAfterEmail = false;
    /**
     * Non-null only while waiting for a Facebook profile; stopProfileTracking stops and clears it.
     */
    public ProfileTracker profileTracker;

    public HereAccountStateSignUpConfirm(@NonNull final HereAccountActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // Sets the inherited flag directly rather than calling super.onCreate.
        m_superCalled = true;
        registerView(R.layout.here_acct_state_signup_confirm);
        doneButton = (Button) findViewById(R.id.hereAcctConfirmBtnDone);
        doneButton.setOnClickListener(this);
        offersCheckBox = (HereCheckBox) findViewById(R.id.hereAcctConfirmCbOffers);
        progressView = findViewById(R.id.hereAcctConfirmLayoutProgress);
        Intent intent = getIntent();
        Serializable extra = intent.getSerializableExtra("ExtraAction");
        // A missing extra falls back to the plain email/password sign-up.
        action = extra != null ?
                (SignUpAction) extra :
                SignUpAction.HERE_ACCT_SIGN_UP;
        firstName = intent.getStringExtra("ExtraFirstName");
        lastName = intent.getStringExtra("ExtraLastName");
        email = intent.getStringExtra("ExtraEmail");
        password = intent.getStringExtra("ExtraPassword");
        dateOfBirth = (Calendar) intent.getSerializableExtra("ExtraDob");
        if (action == SignUpAction.SIGN_UP_VIA_FACEBOOK
                || action == SignUpAction.SIGN_UP_VIA_FACEBOOK_NEED_EMAIL) {
            showProgress();
            // A cached profile gives the names now; otherwise any earlier tracker is stopped
            // before a new one starts, so at most one is tracking.
            if (Profile.getCurrentProfile() != null) {
                firstName = Profile.getCurrentProfile().getFirstName();
                lastName = Profile.getCurrentProfile().getLastName();
            } else {
                stopProfileTracking();
                profileTracker = new SignUpProfileTracker(this);
                profileTracker.startTracking();
            }
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(), (object, response) -> {
                        // The response is dropped unless the state is resumed; when it is handled,
                        // a missing email field only leaves email unchanged, and the finally block
                        // redraws the details and hides the progress.
                        if (isResumed()) {
                            try {
                                if (object != null) {
                                    email = object.getString("email");
                                }
                            } catch (JSONException e) {
                                // no email in the response; it is asked for on submit
                            } finally {
                                showUserDetails();
                                hideProgress();
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // Asks the Graph API for the email field only.
            parameters.putString("fields", "email");
            request.setParameters(parameters);
            request.executeAsync();
        }
        // Draws the details right away with whatever is known; the Graph callback redraws them
        // later.
        showUserDetails();
        if (action == SignUpAction.SIGN_UP_VIA_FACEBOOK_NEED_EMAIL) {
            promptForEmail(null);
        }
    }

    @Override
    public void onDestroy() {
        stopProfileTracking();
        m_superCalled = true;
    }

    @Override
    public boolean onBackPressed() {
        // True only while the progress overlay is visible, that is while a request started with
        // showProgress is pending.
        return progressView != null && progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(final View view) {
        if (view == doneButton) {
            Analytics.log(new AnalyticsEvent.HereAccountSignUpConfirmationPageOkClick());
            submit();
        }
    }

    public final void submit() {
        // An empty or null email never reaches the server: the prompt opens, and with
        // submitAfterEmail set a valid entry calls submit again.
        if (TextUtils.isEmpty(email)) {
            submitAfterEmail = true;
            promptForEmail(null);
        } else {
            showProgress();
            // Facebook sign-up accepts the terms first; the NEED_EMAIL variant goes straight to
            // the token sign-in, which may itself ask for the terms.
            if (action == SignUpAction.SIGN_UP_VIA_FACEBOOK) {
                checkTermsAndSignUp();
            } else if (action == SignUpAction.SIGN_UP_VIA_FACEBOOK_NEED_EMAIL) {
                signUpWithFacebook();
            } else {
                activity.getHereAccountManager().signUpAsync(
                        firstName, lastName, email, password, dateOfBirth, (signUpStatus, conflictCodes) -> {
                            if (signUpStatus == HereAccountManager.SignUpResult.SUCCESS) {
                                HereAccountAnalyticsUtils.logSignUp(signUpStatus);
                                // The new account is signed in with the same credentials;
                                // NEED_TOS_ACCEPTANCE leads to checkTermsAndSignUp, which signs in
                                // again after accepting.
                                activity.getHereAccountManager().signInAsync(
                                        email, password, status -> {
                                            if (status == HereAccountManager.SignInResult.NEED_TOS_ACCEPTANCE) {
                                                checkTermsAndSignUp();
                                            } else if (status == HereAccountManager.SignInResult.SUCCESS) {
                                                updateUserInfo();
                                                HereAccountAnalyticsUtils.logSignIn(status);
                                                m_activity.finish();
                                            } else if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                                                final String string = AccountErrorMessages.getMessageFor(
                                                        status, m_activity).toString();
                                                HereAccountUtils.showError(m_activity, null, string, progressView);
                                                HereAccountAnalyticsUtils.logSignIn(status);
                                            }
                                        });
                            } else if (signUpStatus == HereAccountManager.SignUpResult.ALREADY_EXISTS) {
                                // Offers two buttons: cancel pops this state, and sign-in opens
                                // the sign-in state with this email filled in.
                                HereAccountUtils.showAccountAlreadyExistsError(m_activity, email, progressView, m_activity.getString(R.string.hereacc_andr_signup_error_account_exists_cancel_button),
                                        (dialog, which) -> m_activity.popState(), m_activity.getString(R.string.hereacc_andr_signin_view_signin_button),
                                        (dialog, which) -> {
                                            final StateIntent intent = new StateIntent(HereAccountStateSignIn.class);
                                            intent.putExtra("ExtraEmail", email);
                                            HereAccountUtils.launchNextPage(m_activity, intent, progressView);
                                        });
                            } else {
                                if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                                    // The first conflict code's message wins over the status
                                    // message; for example, with no conflict codes the text comes
                                    // from signUpStatus alone.
                                    final String string =
                                            conflictCodes.isEmpty() ? AccountErrorMessages.getMessageFor(signUpStatus, m_activity) : AccountErrorMessages.getMessageFor(m_activity, conflictCodes.iterator().next());
                                    HereAccountUtils.showError(m_activity, null, string, progressView);
                                    HereAccountAnalyticsUtils.logSignUp(signUpStatus);
                                }
                            }
                        });
            }
        }
    }

    /**
     * The argument is only the text prefilled in the dialog, not the stored email.
     */
    public final void promptForEmail(String email) {
        HereAccountUtils.askForEmail(m_activity, progressView, (s) -> {
                    if (HereAccountUtils.validEmail(s.toString())) {
                        HereAccountStateSignUpConfirm.this.email = s.toString();
                        showUserDetails();
                        if (submitAfterEmail) {
                            submit();
                        }
                    } else {
                        String string = getResources().getString(R.string.hereacc_andr_signup_error_invalid_email);
                        // Retrying from the error reopens the prompt with the rejected text filled
                        // in.
                        HereAccountUtils.showError(m_activity, null, string, progressView, null, (dialog, which) -> promptForEmail(s.toString()));
                    }
                }, email);
    }

    public final void checkTermsAndSignUp() {
        activity.getHereAccountManager().acceptTermsOfServiceAsync(
                status -> {
                    if (status == HereAccountManager.AcceptTosResult.SUCCESS) {
                        // After the terms are accepted, the Facebook actions redo the token
                        // sign-in and the password flow signs in with email and password.
                        if (action == SignUpAction.SIGN_UP_VIA_FACEBOOK || action == SignUpAction.SIGN_UP_VIA_FACEBOOK_NEED_EMAIL) {
                            signUpWithFacebook();
                        } else {
                            activity.getHereAccountManager().signInAsync(
                                    email, password, status1 -> {
                                        HereAccountAnalyticsUtils.logSignIn(status1);
                                        if (status1 == HereAccountManager.SignInResult.SUCCESS) {
                                            updateUserInfo();
                                            m_activity.finish();
                                        } else if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                                            final String string = AccountErrorMessages.getMessageFor(
                                                    status1, m_activity).toString();
                                            HereAccountUtils.showError(m_activity, null, string, progressView);
                                        }
                                    });
                        }
                    } else {
                        if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                            final String string = AccountErrorMessages.getMessageForDefault(m_activity);
                            HereAccountUtils.showError(m_activity, null, string, progressView);
                            // A failed terms acceptance is logged as a failed sign-up.
                            HereAccountAnalyticsUtils.logSignUp(HereAccountManager.SignUpResult.FAILED);
                        }
                    }
                });
    }

    public final void signUpWithFacebook() {
        // Uses the current Facebook access token together with the email collected on this screen.
        activity.getHereAccountManager().signInWithFBTokenAsync(AccessToken.getCurrentAccessToken().getToken(), email, status -> {
            if (status == HereAccountManager.SignInResult.SUCCESS) {
                updateUserInfo();
                HereAccountAnalyticsUtils.logSignIn(status);
                m_activity.finish();
            } else if (status == HereAccountManager.SignInResult.NEED_TOS_ACCEPTANCE) {
                checkTermsAndSignUp();
            } else if (status == HereAccountManager.SignInResult.ACCOUNT_CREATED) {
                signUpWithFacebook();
            } else if (!HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)) {
                final String string = AccountErrorMessages.getMessageFor(status, m_activity).toString();
                HereAccountUtils.showError(m_activity, null, string, progressView);
                HereAccountAnalyticsUtils.logSignIn(status);
            }
        });
    }

    @Override
    public void onShow(@NonNull final TransitionStyle stateHost, @Nullable final Class<? extends ActivityState> previousState) {
        super.onShow(stateHost, previousState);
        Analytics.log(new AnalyticsEvent.HereAccountSignUpConfirmationPage());
    }

    /**
     * Sends the offers check box state as the marketing consent; it is called on each successful
     * sign-in just before the activity finishes.
     */
    public final void updateUserInfo() {
        // The manager marks the update as started before the request is sent.
        activity.getHereAccountManager().setMarketingConsentEnabled(offersCheckBox.isChecked(), null);
    }

    /**
     * Static hook that redraws the name and email of the given instance.
     */
    public static void refreshDetails(HereAccountStateSignUpConfirm confirm) {
        confirm.showUserDetails();
    }

    public final void stopProfileTracking() {
        if (profileTracker != null) {
            profileTracker.stopTracking();
            profileTracker = null;
        }
    }

    public final void showUserDetails() {
        TextView detailsTextView = (TextView) findViewById(R.id.hereAcctConfirmTvPersonName);
        // The name label is formatted from firstName and lastName and trimmed of outer whitespace.
        detailsTextView.setText(
                m_activity.getString(R.string.hereacc_andr_signup_laststepview_name_label,
                        firstName, lastName).trim());

        // An empty email leaves the email view's current text as it is.
        if (email != null && email.length() > 0) {
            detailsTextView = (TextView) findViewById(R.id.hereAcctConfirmTvPersonEmail);
            detailsTextView.setText(email);
        }
    }

    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
