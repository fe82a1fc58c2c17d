/*
 * Converts a failed account-service response into the SDK's RequestError. The error type is picked
 * from the response's numeric error code, and the response's message is wrapped in an exception.
 */
package com.here.automotive.dtisdk.auth.here;

import com.here.automotive.dtisdk.base.RequestError;
import com.here.hadroid.response.HAResponseT;

import java.io.IOException;

public class HadroidError {

    /**
     * Codes are checked in order, and any code not listed falls through to UNKNOWN_ERROR, so a new
     * mapping needs its own branch before the final else.
     */
    public static RequestError toRequestError(HAResponseT response) {
        if (response.ErrorCode == 902) { // No internet
            // The response's message is not used here; a fixed network-error text is wrapped
            // instead.
            return new RequestError(RequestError.Type.NETWORK_ERROR, new IOException("Network error"));
        } else if (response.ErrorCode == 401400 || response.ErrorCode == 401600) {
            return new RequestError(RequestError.Type.AUTH_INVALID_USER_OR_PASSWORD, new IllegalArgumentException(response.ErrorMessage));
        } else if (response.ErrorCode == 400600) {
            return new RequestError(RequestError.Type.ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED, new Exception(response.ErrorMessage));
        } else if (response.ErrorCode == 400300 || response.ErrorCode == 401700) {
            return new RequestError(RequestError.Type.AUTH_INVALID_TOKEN, new IllegalArgumentException(response.ErrorMessage));
        } else {
            return new RequestError(RequestError.Type.UNKNOWN_ERROR, new UnknownError(response.ErrorMessage));
        }
    }
}
