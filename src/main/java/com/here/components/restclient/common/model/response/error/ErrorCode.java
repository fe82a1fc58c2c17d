/*
 * Maps error code strings from service responses to enum constants, falling back to NONE for any
 * code it does not know.
 */
package com.here.components.restclient.common.model.response.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ErrorCode {
    INCORRECT_APP_ID_CODE("I4"),
    NO_RESULTS("SS0007"),
    WRONG_OR_MISSING_PARAMETER("GW100"),
    ROUTING_WAS_NOT_POSSIBLE("GW0001"),
    BACKEND_FAILED_TO_RESPOND("GW0002"),
    UNEXPECTED_ERROR("GW0006"),
    NO_SUPPORT_FOR_THIS_API("GW0007"),
    INVALID_PERIOD("K9360"),
    NONE("");

    @NonNull
    public final String m_code;

    ErrorCode(@NonNull final String code) {
        this.m_code = code;
    }

    /**
     * Scans values() in declaration order; a null code never equals m_code, so null also returns
     * NONE.
     */
    public static ErrorCode from(@Nullable final String code) {
        for (final ErrorCode errorCode : ErrorCode.values()) {
            if (errorCode.m_code.equals(code)) {
                return errorCode;
            }
        }

        return NONE;
    }
}
