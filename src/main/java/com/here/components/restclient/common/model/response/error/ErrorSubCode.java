/*
 * Maps error subcode strings from service responses to enum constants, falling back to NONE when a
 * subcode is unknown or absent.
 */
package com.here.components.restclient.common.model.response.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ErrorSubCode {
    NO_TRANSIT_COVERAGE("NO_COV"),
    NEARBY_NOT_FOUND_FOR_ADDRESS("NO_STN_NEARBY"),
    DEPARTURE_ARRIVAL_TOO_NEAR("DEP_ARR_TOO_CLOSE"),
    // mixed with error code w/o subcode
    NONE("");

    @NonNull
    public final String m_code;

    ErrorSubCode(@NonNull final String code) {
        this.m_code = code;
    }

    /**
     * Null input yields NONE, because equals on m_code never matches null.
     */
    public static ErrorSubCode from(@Nullable final String code) {
        for (final ErrorSubCode subCode : ErrorSubCode.values()) {
            if (subCode.m_code.equals(code)) {
                return subCode;
            }
        }

        return NONE;
    }
}
