/*
 * Shows the sign-up choice screen: a button that moves on to the email sign-up state, and a
 * Facebook LoginButton set to ask for email and birthday read permissions. The progress view is
 * found in onCreate, handed out through getProgressCtrl, and passed to launchNextPage when the
 * email option is picked.
 */
package com.here.components.account;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.Analytics;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.widget.LoginButton;
import com.here.components.states.StateIntent;


import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.components.utils.HereAccountUtils;

import java.util.Arrays;

public class HereAccountStateSignUpOptions extends HereAccountFacebookState implements View.OnClickListener {

    public Button signUpButton;
    public View progressView;

    @Override
    public void onCreate() {
        // Sets the inherited flag directly rather than calling super.onCreate.
        m_superCalled = true;
        registerView(R.layout.here_acct_state_signup_opts);
        signUpButton = (Button) findViewById(R.id.hereAcctSignUpOptsBtnHA);
        signUpButton.setOnClickListener(this);
        progressView = findViewById(R.id.hereAcctSignUpOptsLayoutProgress);
        final LoginButton loginButton = (LoginButton) findViewById(R.id.hereAcctSignUpOptsBtnFB);

        // The button starts the Facebook login itself; these are the read permissions it requests.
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
            Analytics.log(new AnalyticsEvent.HereAccountSignUpOptionsPageEmailClick());
            final StateIntent intent = new StateIntent(HereAccountStateSignUp.class);
            HereAccountUtils.launchNextPage(m_activity, intent, progressView);
        }
    }

    @Override
    public void onShow(@NonNull final TransitionStyle stateHost, @Nullable final Class<? extends ActivityState> previousState) {
        super.onShow(stateHost, previousState);
        Analytics.log(new AnalyticsEvent.HereAccountSignUpOptionsPage());
    }
}
