/*
 * Translates an error code string from a transit response into a TransitRouteError through one
 * static method. A null or empty code means NONE, three listed codes map to specific errors, and
 * every other code becomes UNKNOWN.
 */
package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This is an util class for converting errorCode -> TransitRouteError
 */
public class TransitRouteErrorDecoder {
    public static final String TRANSIT_ERROR_NO_ROUTE_FOUND = "GW0001";
    public static final String TRANSIT_ERROR_API_NOT_SUPPORTED = "GW0007";
    public static final String TRANSIT_ERROR_BACKEND_NO_RESPONSE = "GW0002";
    public static final String TRANSIT_ERROR_UNEXPECTED_ERROR = "GW0006";
    public static final String TRANSIT_ERROR_WRONG_PARAMETERS = "GW100";

    public @NonNull
    static TransitRouteError convertErrorCodeToTransitError(@Nullable String errorCode) {
        // TextUtils.isEmpty covers both null and "", so a missing code reads as no error; it also
        // keeps a null from reaching the string switch, which would throw.
        if (TextUtils.isEmpty(errorCode)) {
            return TransitRouteError.NONE;
        }

        // Matching is exact and case-sensitive, so a code with different casing or extra
        // whitespace falls to UNKNOWN.
        switch (errorCode) {
            case TRANSIT_ERROR_NO_ROUTE_FOUND:
                return TransitRouteError.NO_ROUTE_FOUND;
            case TRANSIT_ERROR_API_NOT_SUPPORTED:
                return TransitRouteError.NO_PT_COVERAGE;
            case TRANSIT_ERROR_WRONG_PARAMETERS:
                return TransitRouteError.INVALID_PARAMETERS;

            // treated as unknown errors
            case TRANSIT_ERROR_BACKEND_NO_RESPONSE:
            case TRANSIT_ERROR_UNEXPECTED_ERROR:
            // Both named codes fall through to default and break, returning UNKNOWN below.
            default:
                break;
        }

        return TransitRouteError.UNKNOWN;
    }
}
