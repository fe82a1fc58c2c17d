/*
 * Confirmation screen shown after a reset request goes through; its done button pops two states,
 * leaving this screen and the email entry screen that opened it.
 */
package com.here.components.account;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.here.components.states.StatefulActivity;

import com.here.components.states.ActivityState;

/**
 * State class for the reset password confirmation message screen.
 */
public class HereAccountStateForgotPwdMsg extends ActivityState implements View.OnClickListener {

    public Button doneButton;

    /**
     * Takes any StatefulActivity, since this screen needs no account manager.
     */
    public HereAccountStateForgotPwdMsg(@NonNull StatefulActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        m_superCalled = true;

        registerView(R.layout.here_acct_state_forgot_pwd_msg);

        doneButton = (Button)findViewById(R.id.hereAcctForgotPwdMsgBtnDone);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == doneButton) {
            // pop back 2 states
            m_activity.popState(2);
        }
    }
}
