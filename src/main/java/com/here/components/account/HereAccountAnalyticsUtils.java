/*
 * Maps HERE account outcomes to analytics events and logs exactly one event per call through
 * Analytics.log.
 */
package com.here.components.account;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

public class HereAccountAnalyticsUtils {

    public static void logSignOut() {
        Analytics.log(new AnalyticsEvent.SignOut());
    }

    /**
     * Only SignUpResult.SUCCESS counts as success. Every other value, including null, is logged as
     * a failed HERE account creation.
     */
    public static void logSignUp(HereAccountManager.SignUpResult result) {
        AnalyticsEvent.ResultCode resultCode = (result == HereAccountManager.SignUpResult.SUCCESS) ? AnalyticsEvent.ResultCode.SUCCESS : AnalyticsEvent.ResultCode.FAILURE;
        Analytics.log(new AnalyticsEvent.AccountCreated(AnalyticsEvent.AccountCreated.AccountType.HERE, resultCode));
    }

    /**
     * SUCCESS is logged as a manual sign-in, and ACCOUNT_CREATED as a successful Facebook account
     * creation. Any other result logs a sign-in error carrying result.toString(), so a null result
     * throws NullPointerException on that branch.
     */
    public static void logSignIn(HereAccountManager.SignInResult result) {
        if (result == HereAccountManager.SignInResult.SUCCESS) {
            Analytics.log(new AnalyticsEvent.SignIn(AnalyticsEvent.SignIn.SignInMode.MANUAL));
        } else if (result == HereAccountManager.SignInResult.ACCOUNT_CREATED) {
            Analytics.log(new AnalyticsEvent.AccountCreated(AnalyticsEvent.AccountCreated.AccountType.FACEBOOK,
                    AnalyticsEvent.ResultCode.SUCCESS));
        } else {
            Analytics.log(new AnalyticsEvent.SignInError(result.toString()));
        }
    }

    public static void logForgotPassword() {
        Analytics.log(new AnalyticsEvent.RequestPassword());
    }
}
