package com.here.components.account;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.widget.LoginButton;
import com.here.components.states.StateIntent;

import lib.shared.common.util.helpers.AddressFormatter;

import app.core.components.analytics.SignUpOptionsShownEvent;
import app.core.components.analytics.SignUpOptionsEmailClickEvent;
import app.core.components.states.State;
import app.core.components.dialogs.AccountDialogs;
import app.core.components.host.StateHost;
import app.core.resources.account.Layouts;
import app.core.resources.account.ViewIds;

import java.util.Arrays;

/**
 * Entry screen of sign-up. It offers HERE account sign-up by email or Facebook login.
 */
public class HereAccountStateSignUpOptions extends HereAccountFacebookState implements View.OnClickListener {

    public Button signUpButton;
    public View progressView;

    @Override
    public void onCreate() {
        m_superCalled = true;
        registerView(Layouts.here_acct_state_signup_opts);
        signUpButton = (Button) findViewById(ViewIds.hereAcctSignUpOptsBtnHA);
        signUpButton.setOnClickListener(this);
        progressView = findViewById(ViewIds.hereAcctSignUpOptsLayoutProgress);
        final LoginButton loginButton = (LoginButton) findViewById(ViewIds.hereAcctSignUpOptsBtnFB);

        // The email permission is what the confirm step's Graph "me" request later reads.
        loginButton.setReadPermissions(Arrays.asList("email", "user_birthday"));
    }

    @Override
    public View getProgressCtrl() {
        return progressView;
    }

    public HereAccountStateSignUpOptions(@NonNull final HereAccountActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(final View view) {
        if (view == signUpButton) {
            AddressFormatter.logEvent(new SignUpOptionsEmailClickEvent());
            final StateIntent intent = new StateIntent(HereAccountStateSignUp.class);
            // The progress view is handed over together with the intent for the new state.
            AccountDialogs.startState(m_activity, intent, progressView);
        }
    }

    @Override
    public void onShow(@NonNull final StateHost stateHost, @Nullable final Class<? extends State> previousState) {
        super.onShow(stateHost, previousState);
        AddressFormatter.logEvent(new SignUpOptionsShownEvent());
    }
}
