/*
 * Turns a failed request into a RequestError from the request kind, an optional HTTP status and an
 * optional throwable. Callers start with newBuilder, chain withNetworkCode and withThrowable, and
 * then call build. build checks three sources in order: the throwable's class, then any 5xx
 * status, then a status table for that request kind. A status that was never set stays 0 and falls
 * through to each table's default.
 */
package com.here.automotive.dtisdk.base.internal;

import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.RequestType;

import java.io.IOException;

public class RequestErrorBuilder {

    private RequestType type;

    private int networkCode;
    private Throwable throwable;

    private RequestErrorBuilder(RequestType type) {
        this.type = type;
    }

    public RequestErrorBuilder withNetworkCode(int networkCode) {
        this.networkCode = networkCode;
        return this;
    }

    public RequestErrorBuilder withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public RequestError build() {
        // The exception type wins over the status: an IOException gives NETWORK_ERROR even when a
        // code was also set.
        RequestError error = getFromException();

        if (error == null) {
            // Server statuses are checked before the request kind. Any code from 500 up maps to
            // SERVER_BUSY for 503 and to SERVER_ERROR otherwise, whatever the request type.
            if (networkCode >= 500) {
                if (networkCode == 503) {
                    error = new RequestError(RequestError.Type.SERVER_BUSY, throwable);
                } else {
                    error = new RequestError(RequestError.Type.SERVER_ERROR, throwable);
                }
            } else {
                switch (type) {
                    case AUTH:
                        error = getAuthError();
                        break;
                    case CREATE_SESSION:
                    // Area updates share the create-session mapping.
                    case UPDATE_AREA:
                        error = getCreateSessionError();
                        break;
                    case DELETE_SESSION:
                        error = getDeleteSessionError();
                        break;
                    case SEND_MESSAGE:
                        error = getSendMessageError();
                        break;
                    case VERIFY_TOKEN:
                        error = getVerifyError();
                        break;
                    default:
                        error = new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
                }
            }
        }

        return error;
    }

    private RequestError getFromException() {
        RequestError error = null;
        if (throwable != null) {
            // Any other throwable type returns null and leaves the decision to the status code.
            if (throwable instanceof IOException) {
                error = new RequestError(RequestError.Type.NETWORK_ERROR, throwable);
            } else if (throwable instanceof IllegalArgumentException) {
                error = new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
            }
        }
        return error;
    }

    private RequestError getAuthError() {
        RequestError error;
        switch (networkCode) {
            // 412 reports that terms must be accepted; any other status below 500 is reported as
            // invalid user or password.
            case 412:
                error = new RequestError(
                        RequestError.Type.AUTH_ACCEPT_TERMS_AND_CONDITIONS, throwable);
                break;
            case 500:
                error = new RequestError(RequestError.Type.AUTH_SERVER_ERROR, throwable);
                break;
            default:
                error = new RequestError(
                        RequestError.Type.AUTH_INVALID_USER_OR_PASSWORD, throwable);
                break;
        }
        return error;
    }

    private RequestError getCreateSessionError() {
        RequestError error;
        switch (networkCode) {
            case 400:
                error = new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
                break;
            // 429 marks too many open sessions.
            case 429:
                error = new RequestError(RequestError.Type.SESSION_MAX_CONNECTIONS, throwable);
                break;
            default:
                error = new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
        }
        return error;
    }

    private RequestError getDeleteSessionError() {
        RequestError error;
        switch (networkCode) {
            case 404:
                // Delete errors ignore the stored throwable and carry a new exception that
                // describes the failure.
                error = new RequestError(RequestError.Type.SESSION_NOT_FOUND,
                        new IllegalArgumentException("Session ID not found, could not delete"));
                break;
            default:
                error = new RequestError(RequestError.Type.UNKNOWN_ERROR,
                        new UnknownError("Could not delete session"));
        }
        return error;
    }

    private RequestError getSendMessageError() {
        RequestError error;
        switch (networkCode) {
            case 400:
                error = new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
                break;
            // 401 and 403 both become UNAUTHORIZED, e.g. SEND_MESSAGE with 403 and no throwable
            // yields UNAUTHORIZED.
            case 401:
            case 403:
                error = new RequestError(RequestError.Type.UNAUTHORIZED, throwable);
                break;
            default:
                error = new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
                break;
        }
        return error;
    }

    private RequestError getVerifyError() {
        RequestError.Type errorType;
        switch (networkCode) {
            // 498 maps to an invalid or expired token, 403 to an unregistered token and 412 to an
            // incomplete registration.
            case 498:
                errorType = RequestError.Type.ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED;
                break;
            case 403:
                errorType = RequestError.Type.ERROR_VERIFY_UNREGISTERED_TOKEN;
                break;
            case 412:
                errorType = RequestError.Type.ERROR_VERIFY_INCOMPLETE_REGISTRATION;
                break;
            case 500:
                errorType = RequestError.Type.SERVER_ERROR;
                break;
            case 400:
                errorType = RequestError.Type.INVALID_PARAMS;
                break;
            default:
                errorType = RequestError.Type.UNKNOWN_ERROR;
                break;
        }
        return new RequestError(errorType, throwable);
    }

    public static RequestErrorBuilder newBuilder(RequestType type) {
        return new RequestErrorBuilder(type);
    }
}
