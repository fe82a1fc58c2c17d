/*
 * Email entry screen for requesting a password reset. The done button is enabled only while the
 * field has text, and a click checks the address format locally before asking HereAccountManager
 * to start the reset. SUCCESS and ACCOUNT_NOT_FOUND both open HereAccountStateForgotPwdMsg, so the
 * next screen is the same either way; any other result shows a generic error. Views are looked up
 * in onCreate, which must run before onClick or afterTextChanged.
 */
package com.here.components.account;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.Analytics;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.StateIntent;
import com.here.components.widget.HereEditText;


import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.components.utils.HereAccountUtils;

/**
 * State class for forgot password state - User Email entry screen
 */
public class HereAccountStateForgotPwdEmail extends ActivityState implements View.OnClickListener,
        TextWatcher {

    /**
     * Typed reference to the owning activity, used to reach its HereAccountManager.
     */
    @NonNull
    public final HereAccountActivity accountActivity;

    public Button doneButton;
    public HereEditText emailEditText;
    public View progressView;

    public HereAccountStateForgotPwdEmail(@NonNull HereAccountActivity activity) {
        super(activity);
        this.accountActivity = activity;
    }

    @Override
    public void onCreate() {
        m_superCalled = true;
        registerView(R.layout.here_acct_state_forgot_pwd_email);

        // assign views
        doneButton = (Button) findViewById(R.id.hereAcctForgotPwdBtnDone);
        doneButton.setOnClickListener(this);

        emailEditText = (HereEditText) findViewById(R.id.hereAcctForgotPwdEtEmail);

        emailEditText.addTextChangedListener(this);

        progressView = findViewById(R.id.hereAcctForgotPwdLayoutProgress);
    }

    @Override
    public void onShow(@NonNull TransitionStyle sh, @Nullable Class<? extends ActivityState> lastState) {
        super.onShow(sh, lastState);
        Analytics.log(new AnalyticsEvent.HereAccountForgotPwdPage());
    }

    @Override
    public void onClick(View v) {
        if (v == doneButton) {
            Analytics.log(new AnalyticsEvent.HereAccountForgotPwdPageNextClick());
            m_activity.hideSoftKeyboard();

            // display the progress indicator
            progressView.setVisibility(View.VISIBLE);

            // The progress view is already visible here; showError and launchNextPage both receive
            // it.
            String errorMessage = null;

            String email = emailEditText.getText().toString();
            if (email == null || email.length() < 1 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errorMessage = getResources().getString(R.string.hereacc_andr_signup_error_invalid_email);
            }

            if (errorMessage != null) {
                HereAccountUtils.showError(m_activity, null, errorMessage, progressView);
            } else {
                accountActivity.getHereAccountManager().initiatePwdResetAsync(
                        emailEditText.getText().toString(), forgotPwdResult -> {
                            // ACCOUNT_NOT_FOUND is treated like SUCCESS and shows the same
                            // confirmation page.
                            if (forgotPwdResult == HereAccountManager.InitiateResetPwdResult.SUCCESS
                                    || forgotPwdResult == HereAccountManager.InitiateResetPwdResult.ACCOUNT_NOT_FOUND) {
                                StateIntent intent = new StateIntent(HereAccountStateForgotPwdMsg.class);
                                HereAccountUtils.launchNextPage(m_activity, intent, progressView);
                                Analytics.log(new AnalyticsEvent.RequestPassword());
                            } else {
                                forgotPwdResult.ordinal();
                                // Every other result gets the same default message, whatever its
                                // value.
                                String errorMessageReturned = AccountErrorMessages.getMessageForDefault(m_activity);
                                HereAccountUtils.showError(m_activity, null, errorMessageReturned, progressView);
                            }
                        });
            }
        }
    }

    // Watchers for disabling the done button

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked while typing; the address format is validated on click.
        boolean enable = emailEditText.getText().length() > 0;
        doneButton.setEnabled(enable);
    }
}
