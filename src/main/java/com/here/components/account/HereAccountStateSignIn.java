package com.here.components.account;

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

import shared.core.util.common.helpers.AddressFormatter;

import platform.mobile.components.account.AccountUtils;
import platform.mobile.components.analytics.SignInScreenShownEvent;
import platform.mobile.components.analytics.SignInSubmitEvent;
import platform.mobile.components.analytics.ForgotPasswordEvent;
import platform.mobile.components.analytics.SignUpLinkEvent;
import platform.mobile.components.state.State;
import platform.mobile.components.utils.UiUtils;
import platform.mobile.components.host.StateHost;
import platform.mobile.resources.values.LayoutResources;
import platform.mobile.resources.values.ViewIds;

import java.util.Arrays;

/**
 * Sign in screen, with email and password fields, plus
 * Facebook SignIn button.
 */
public class HereAccountStateSignIn extends HereAccountFacebookState
        implements View.OnClickListener, TextWatcher {
    public Button signInButton;
    public HereEditText emailEdit;
    public HereEditText passwordEdit;
    public TextView forgotPasswordView;
    public TextView signUpView;
    public View progressView;

    /**
     * Shows the message for a failed sign-in result. It shows nothing while
     * UiUtils.isProgressVisible reports true, and this also applies when called from onCreate.
     */
    public final void showError(AccountUtils.SignInResult w){
        if (UiUtils.isProgressVisible(m_activity, progressView)){
            return;
        }

        CharSequence description = AddressFormatter.formatError(
                w, m_activity);
        // Spanned text goes through the overload that takes a Spanned, so its spans survive. Any
        // other CharSequence is flattened with toString.
        if(description instanceof Spanned){
            //noinspection ConstantConditions
            UiUtils.showMessage(
                    m_activity, null,
                    (Spanned)description,
                    progressView, null, null);
        }
        else {
            //noinspection ConstantConditions
            UiUtils.showMessage(
                    m_activity, null,
                    description.toString(),
                    progressView);
        }
    }

    /**
     * Both edit fields share this watcher. The button is enabled only when the email is non-empty
     * and validatePassword returns VALID, so a non-empty but invalid password keeps it disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean emailTextNotEmpty = emailEdit.getText().length() > 0;
        String password = passwordEdit.getText().toString();
        UiUtils.Validity passwordValidity = UiUtils.validatePassword(password);
        boolean passwordTextNotEmpty = passwordValidity == UiUtils.Validity.VALID;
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
            AddressFormatter.logEvent(new SignInSubmitEvent());
            String email = emailEdit.getText().toString().trim();
            emailEdit.setText(email);

            //disable the sign in button
            signInButton.setClickable(false);

            m_activity.hideSoftKeyboard();
            progressView.setVisibility(View.VISIBLE);

            //launch the async operation
            final String finalEmail = emailEdit.getText().toString();
            final String password = passwordEdit.getText().toString();

            m_hereAccountActivity
                    .getHereAccountManager()
                    .signIn(finalEmail, password, result -> {
                        // Re-enabled for every result, so the button stays unclickable only while
                        // this request is outstanding.
                        signInButton.setClickable(true);

                        AddressFormatter.logResult(result);
                        // All view and navigation work for the result is posted through
                        // runOnUiThread.
                        m_activity.runOnUiThread(() -> {
                            if (result == AccountUtils.SignInResult.SUCCESS) {
                                m_activity.finish();
                            } else if (result == AccountUtils.SignInResult.NEED_TOS_ACCEPTANCE) {
                                //navigate to accept TOS page
                                StateIntent i = new StateIntent(
                                        HereAccountStateReacceptTos.class);
                                // The terms state gets the same credentials used for this attempt,
                                // under the "ExtraEmail" and "ExtraPassword" keys.
                                i.putExtra("ExtraEmail", finalEmail);
                                i.putExtra("ExtraPassword", password);
                                UiUtils.navigateTo(m_activity, i, progressView);
                            } else {
                                showError(result);
                            }
                        });
                    });
        }
        else if (v == forgotPasswordView) {
            AddressFormatter.logEvent(new ForgotPasswordEvent());
            UiUtils.navigateTo(m_activity,
                    new StateIntent(HereAccountStateForgotPwdEmail.class), progressView);
        }
        else if (v == signUpView) {
            AddressFormatter.logEvent(new SignUpLinkEvent());
            UiUtils.navigateTo(m_activity,
                    new StateIntent(HereAccountStateSignUpOptions.class), progressView);
        }
    }

    @Override
    public void onCreate() {
        hasOwnLayout = true;
        View view = registerView(LayoutResources.here_acct_state_signin);

        signInButton = (Button)view.findViewById(ViewIds.hereAcctSignInBtnSignIn);
        signInButton.setOnClickListener(this);

        emailEdit = (HereEditText)view.findViewById(ViewIds.hereAcctSignInEtEmail);
        emailEdit.addTextChangedListener(this);

        passwordEdit = (HereEditText)view.findViewById(ViewIds.hereAcctSignInEtPwd);
        passwordEdit.addTextChangedListener(this);

        forgotPasswordView = (TextView)view.findViewById(ViewIds.hereAcctSignInTvForgotPassword);
        forgotPasswordView.setOnClickListener(this);

        signUpView = (TextView)view.findViewById(ViewIds.hereAcctSignInTvSignUp);
        signUpView.setOnClickListener(this);

        progressView = view.findViewById(ViewIds.hereAcctSignInLayoutProgress);

        Intent intent = m_intent;
        // The "ExtraEmail" key matches the one the sign-up state's account-exists dialog puts.
        // Without the extra, the field is given null.
        String email = intent.getStringExtra("ExtraEmail");
        emailEdit.setText(email);

        // ExtraError must hold a serialized AccountUtils.SignInResult, or the cast fails.
        if (intent.hasExtra("ExtraError")) {
            //an error was passed in, show it
            AccountUtils.SignInResult w = (AccountUtils.SignInResult)intent.getSerializableExtra(
                    "ExtraError");
            showError(w);
        }

        LoginButton fbButton = (LoginButton) findViewById(ViewIds.hereAcctSignInBtnFB);
        // The Facebook login asks for email and birthday read permissions.
        fbButton.setReadPermissions(Arrays.asList("email", "user_birthday"));
    }

    public HereAccountStateSignIn(@NonNull HereAccountActivity activity) {
        super(activity);
    }

    @Override
    public View getProgressCtrl() {
        return progressView;
    }

    @Override
    public void onShow(@NonNull StateHost _previousState, @Nullable Class<? extends State> _intent) {
        super.onShow(_previousState, _intent);
        // Logged every time the state is shown, after the base class has handled it.
        AddressFormatter.logEvent(new SignInScreenShownEvent());
    }
}
