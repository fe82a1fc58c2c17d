/*
 * Holds the current authentication token and the result of verifying it, and decides when
 * verification must run again. Setting a different token resets the result; onVerified and
 * onVerificationFailed apply an outcome only if it is for the token currently held. Success stores
 * the user info and the verification time, which opens the next verification window one period
 * later. A rejection stops further verification until the token changes or resetVerification is
 * called, and the listener is told about each change.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.AuthenticationToken;
import com.here.iot.dtisdk2.AuthorizationException;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.UserInfo;
import com.here.iot.dtisdk2.internal.util.ComparisonUtils;

class Verifier {
    private static final String TAG = "Verifier";

    interface Listener {
        void onVerificationPropertiesChanged();
    }

    private final long verificationPeriodMs;
    private final Platform platform;

    private UserInfo userInfo;
    private AuthenticationToken authenticationToken;
    private Listener listener;
    private long verificationTimeMs;
    private AuthorizationException error;

    Verifier(Platform platform) {
        this(platform, Constants.VERIFICATION_PERIOD_MS);
    }

    Verifier(Platform platform, long verificationPeriodMs) {
        this.verificationPeriodMs = verificationPeriodMs;
        this.platform = platform;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    AuthenticationToken getAuthenticationToken() {
        return authenticationToken;
    }

    void setAuthenticationToken(AuthenticationToken token) {
        if (ComparisonUtils.equal(authenticationToken, token)) {
            return;
        }
        authenticationToken = token;
        resetVerification();
    }

    UserInfo getUserInfo() {
        return userInfo;
    }

    boolean isAuthenticationTokenRequired() {
        return authenticationToken == null;
    }

    /**
     * Never required once rejected; otherwise required when there is no user info or the
     * verification period has elapsed.
     */
    boolean isVerificationRequired() {
        return error == null &&
               (userInfo == null ||
                platform.currentTimeMs() >= getNextVerificationTime());
    }

    boolean isVerified() {
        return userInfo != null;
    }

    long getNextVerificationTime() {
        // A time of 0 means never verified or reset, so the next verification is due at 0 and the
        // time check passes at once; verified at time t, it is next due at t plus the period.
        if (verificationTimeMs < 1) {
            return 0;
        }
        return verificationTimeMs + verificationPeriodMs;
    }

    boolean isRejected() {
        return error != null;
    }

    void onVerified(AuthenticationToken token, UserInfo userInfo) {
        if (!ComparisonUtils.equal(authenticationToken, token)) {
            // Verification result not relevant anymore
            return;
        }
        this.error = null;
        this.userInfo = userInfo;
        this.verificationTimeMs = platform.currentTimeMs();

        if (listener != null) {
            listener.onVerificationPropertiesChanged();
        }
    }

    void onVerificationFailed(AuthenticationToken token, RequestError error) throws ConnectionException {
        // These four error types count as a rejection of the token; any other error throws
        // ConnectionException and leaves the state unchanged.
        switch (error.getType()) {
            case ERROR_VERIFY_INCOMPLETE_REGISTRATION:
            case ERROR_VERIFY_UNREGISTERED_TOKEN:
            case ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED:
            case INVALID_PARAMS:
                if (!ComparisonUtils.equal(authenticationToken, token)) {
                    // Verification result not relevant anymore
                    return;
                }
                this.error = new AuthorizationException(error.getMessage(), error);
                // The time and user info are cleared so the token reads as unverified, while the
                // stored error keeps isVerificationRequired false.
                verificationTimeMs = 0;
                userInfo = null;

                if (listener != null) {
                    listener.onVerificationPropertiesChanged();
                }
                break;

            default:
                throw new ConnectionException("Unexpected verification response: " + error
                    .getHttpErrorCode(), error);
        }
    }

    void resetVerification() {
        userInfo = null;
        error = null;
        verificationTimeMs = 0;

        // The listener is notified even when nothing was set before the reset.
        if (listener != null) {
            listener.onVerificationPropertiesChanged();
        }
    }
}
