/*
 * Drives the account sign-in screen. onCreate inflates the layout, attaches this object to the
 * buttons and both text fields, fills in the email and may show an error passed in the intent.
 * Every edit to either field runs afterTextChanged, which enables the sign-in button only when the
 * email is non-empty and the password passes the length check. A sign-in click sends the trimmed
 * email and the password to the account manager asynchronously. The result then finishes the
 * activity, opens the terms re-acceptance state with the same credentials, or goes to showError;
 * the other two links open the forgot-password and sign-up states.
 */
package com.here.components.account;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.Analytics;
import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.widget.LoginButton;
import com.here.components.states.StateIntent;
import com.here.components.widget.HereEditText;


import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.components.utils.HereAccountUtils;

import java.util.Arrays;

/**
 * Sign in screen, with email and password fields, plus
 * Facebook SignIn button.
 */
public class HereAccountStateSignIn extends HereAccountFacebookState
        implements View.OnClickListener, TextWatcher {
    /**
     * These views are assigned in onCreate and read by the listeners below, so they are null until
     * onCreate has run.
     */
    public Button signInButton;
    public HereEditText emailEdit;
    public HereEditText passwordEdit;
    public TextView forgotPasswordView;
    public TextView signUpView;
    /**
     * Overlay made visible while a request runs; it is also passed to the HereAccountUtils helpers
     * and returned by getProgressCtrl.
     */
    public View progressView;

    /**
     * Shows the message for a failed sign-in result. While the device is offline the go-online
     * dialog is shown instead, also when called from onCreate.
     */
    public final void showError(HereAccountManager.SignInResult w){
        // When the helper shows its dialog it returns true, and no error message is built.
        if (HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)){
            return;
        }

        CharSequence description = AccountErrorMessages.getMessageFor(
                w, m_activity);
        // A Spanned message goes through the overload that takes a Spanned, so its formatting is
        // not lost through toString; both overloads receive progressView.
        if(description instanceof Spanned){
            //noinspection ConstantConditions
            HereAccountUtils.showError(
                    m_activity, null,
                    (Spanned)description,
                    progressView, null, null);
        }
        else {
            //noinspection ConstantConditions
            HereAccountUtils.showError(
                    m_activity, null,
                    description.toString(),
                    progressView);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in either field because both register this object; the state is rebuilt
        // from both fields each time, not from s.
        boolean emailTextNotEmpty = emailEdit.getText().length() > 0;
        String password = passwordEdit.getText().toString();
        HereAccountUtils.ValidateNewPwdResult passwordValidity = HereAccountUtils.validatePasswordLength(password);
        // Despite its name, this is true only when the length check returns VALID, so a non-empty
        // but too short password also keeps the button disabled.
        boolean passwordTextNotEmpty = passwordValidity == HereAccountUtils.ValidateNewPwdResult.VALID;
        signInButton.setEnabled(emailTextNotEmpty && passwordTextNotEmpty);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        if (v == signInButton) {
            Analytics.log(new AnalyticsEvent.HereAccountSignInPageSignInClick());
            String email = emailEdit.getText().toString().trim();
            // Writing the trimmed text back fires afterTextChanged and shows the user what is
            // actually sent; finalEmail is read after this, so it is the trimmed value.
            emailEdit.setText(email);

            //disable the sign in button
            signInButton.setClickable(false);

            m_activity.hideSoftKeyboard();
            // The overlay stays visible until a result path hands progressView to a helper or the
            // activity finishes.
            progressView.setVisibility(View.VISIBLE);

            //launch the async operation
            final String finalEmail = emailEdit.getText().toString();
            final String password = passwordEdit.getText().toString();

            // The callback re-enables the button and logs the result first, then posts all screen
            // changes to the main thread with runOnUiThread.
            m_hereAccountActivity
                    .getHereAccountManager()
                    .signInAsync(finalEmail, password, result -> {
                        // Re-enabling before the result is checked lets the user retry after any
                        // failure.
                        signInButton.setClickable(true);

                        HereAccountAnalyticsUtils.logSignIn(result);
                        m_activity.runOnUiThread(() -> {
                            if (result == HereAccountManager.SignInResult.SUCCESS) {
                                m_activity.finish();
                            } else if (result == HereAccountManager.SignInResult.NEED_TOS_ACCEPTANCE) {
                                //navigate to accept TOS page
                                StateIntent i = new StateIntent(
                                        HereAccountStateReacceptTos.class);
                                // The re-accept state receives the same email and password that
                                // were just sent.
                                i.putExtra("ExtraEmail", finalEmail);
                                i.putExtra("ExtraPassword", password);
                                HereAccountUtils.launchNextPage(m_activity, i, progressView);
                            } else {
                                showError(result);
                            }
                        });
                    });
        }
        else if (v == forgotPasswordView) {
            Analytics.log(new AnalyticsEvent.HereAccountSignInPageForgotPasswordClick());
            HereAccountUtils.launchNextPage(m_activity,
                    new StateIntent(HereAccountStateForgotPwdEmail.class), progressView);
        }
        else if (v == signUpView) {
            Analytics.log(new AnalyticsEvent.HereAccountSignInPageRegisterClick());
            HereAccountUtils.launchNextPage(m_activity,
                    new StateIntent(HereAccountStateSignUpOptions.class), progressView);
        }
    }

    @Override
    public void onCreate() {
        m_superCalled = true;
        // The lookups below search the view returned here, so this must run first.
        View view = registerView(R.layout.here_acct_state_signin);

        signInButton = (Button)view.findViewById(R.id.hereAcctSignInBtnSignIn);
        signInButton.setOnClickListener(this);

        emailEdit = (HereEditText)view.findViewById(R.id.hereAcctSignInEtEmail);
        emailEdit.addTextChangedListener(this);

        passwordEdit = (HereEditText)view.findViewById(R.id.hereAcctSignInEtPwd);
        passwordEdit.addTextChangedListener(this);

        forgotPasswordView = (TextView)view.findViewById(R.id.hereAcctSignInTvForgotPassword);
        forgotPasswordView.setOnClickListener(this);

        signUpView = (TextView)view.findViewById(R.id.hereAcctSignInTvSignUp);
        signUpView.setOnClickListener(this);

        progressView = view.findViewById(R.id.hereAcctSignInLayoutProgress);

        Intent intent = getIntent();
        String email = intent.getStringExtra("ExtraEmail");
        // ExtraEmail is optional; when it is absent the extra is null and the field ends up empty.
        // Because the listener is already attached, this also recomputes the button state.
        emailEdit.setText(email);

        // ExtraError must hold a serialized HereAccountManager.SignInResult, or the cast fails.
        if (intent.hasExtra("ExtraError")) {
            //an error was passed in, show it
            HereAccountManager.SignInResult w = (HereAccountManager.SignInResult)intent.getSerializableExtra(
                    "ExtraError");
            // Runs during onCreate, so the error appears as soon as the screen opens.
            showError(w);
        }

        LoginButton fbButton = (LoginButton) findViewById(R.id.hereAcctSignInBtnFB);
        // Asks Facebook login for the email and birthday permissions.
        fbButton.setReadPermissions(Arrays.asList("email", "user_birthday"));
    }

    public HereAccountStateSignIn(@NonNull HereAccountActivity activity) {
        super(activity);
    }

    @Override
    public View getProgressCtrl() {
        // Lets the base state find this screen's progress overlay; null until onCreate has run.
        return progressView;
    }

    @Override
    public void onShow(@NonNull TransitionStyle _previousState, @Nullable Class<? extends ActivityState> _intent) {
        // Logs a page view each time the state is shown, after the base class has handled the
        // transition.
        super.onShow(_previousState, _intent);
        Analytics.log(new AnalyticsEvent.HereAccountSignInPage());
    }
}
