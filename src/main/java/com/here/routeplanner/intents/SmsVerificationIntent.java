package com.here.routeplanner.intents;

import com.here.components.states.StateIntent;

public class SmsVerificationIntent extends StateIntent {

    public static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";

    /**
     * Intent that starts SmsVerificationState.
     * Sends request for SMS verification code for given phone number.
     * @param phoneNumber phone number to verify
     */
    public SmsVerificationIntent(String phoneNumber) {
        // This action must match the one SmsVerificationState.MATCHER registers, or the
        // verification state will not be started.
        super("com.here.intent.action.SMS_VERIFICATION");
        setPhoneNumber(phoneNumber);
    }

    public String getPhoneNumber() {
        return getStringExtra(KEY_PHONE_NUMBER);
    }

    public void setPhoneNumber(String phoneNumber) {
        putExtra(KEY_PHONE_NUMBER, phoneNumber);
    }
}
