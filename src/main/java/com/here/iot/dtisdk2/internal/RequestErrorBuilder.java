/*
 * Turns a failed request into a RequestError category, based on the request type, an optional HTTP
 * status code and an optional throwable. Callers get a builder from newBuilder, optionally set a
 * code and a throwable, then call build. build checks the throwable first, then any status of 500
 * or above, and only then uses the mapping for the request type. Unless a branch creates its own
 * exception, each result carries the stored throwable (possibly null) as its cause.
 */
package com.here.iot.dtisdk2.internal;

import java.io.IOException;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_PRECON_FAILED;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

public class RequestErrorBuilder {
    private final RequestType type;
    private Throwable throwable;
    /**
     * Stays 0 if withNetworkCode is never called; 0 matches no case, so each per-type mapping
     * falls to its default branch.
     */
    private int networkCode;

    private RequestErrorBuilder(RequestType type) {
        this.type = type;
    }

    public static RequestErrorBuilder newBuilder(RequestType requestType) {
        return new RequestErrorBuilder(requestType);
    }

    public RequestErrorBuilder withNetworkCode(int code) {
        networkCode = code;
        return this;
    }

    public RequestErrorBuilder withThrowable(Throwable t) {
        throwable = t;
        return this;
    }

    public RequestError build() {
        // The exception check comes first, so an IOException yields NETWORK_ERROR even when a
        // status code was also set.
        RequestError exceptionError = getFromException();
        if (exceptionError != null) {
            return exceptionError;
        }

        // This applies to every request type: 503 gives SERVER_BUSY and 502 gives SERVER_ERROR
        // before the switch on type is reached.
        if (networkCode >= HTTP_INTERNAL_ERROR) {
            if (networkCode == HTTP_UNAVAILABLE) {
                return new RequestError(RequestError.Type.SERVER_BUSY, throwable);
            }
            return new RequestError(RequestError.Type.SERVER_ERROR, throwable);
        }

        switch (type) {
            case AUTH: {
                return getAuthError();
            }
            // Session updates share the session-creation mapping.
            case CREATE_SESSION:
            case UPDATE_AREA: {
                return getCreateSessionError();
            }
            case DELETE_SESSION: {
                return getDeleteSessionError();
            }
            case SEND_MESSAGE: {
                return getSendMessageError();
            }
            case VERIFY_TOKEN: {
                return getVerifyError();
            }
            default: {
                return new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
            }
        }
    }

    /**
     * Returns null for a missing throwable or any other exception type, so the status code
     * decides, while the throwable is still attached to that result.
     */
    private RequestError getFromException() {
        if (throwable == null) {
            return null;
        }
        if (throwable instanceof IOException) {
            return new RequestError(RequestError.Type.NETWORK_ERROR, throwable);
        }
        if (throwable instanceof IllegalArgumentException) {
            return new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
        }
        return null;
    }

    /**
     * Any code other than 412 lands in the default branch, so 401, 404 or an unset 0 all give
     * AUTH_INVALID_USER_OR_PASSWORD.
     */
    private RequestError getAuthError() {
        switch (networkCode) {
            case HTTP_PRECON_FAILED: {
                return new RequestError(RequestError.Type.AUTH_ACCEPT_TERMS_AND_CONDITIONS, throwable);
            }
            case HTTP_INTERNAL_ERROR: {
                return new RequestError(RequestError.Type.AUTH_SERVER_ERROR, throwable);
            }
            default: {
                return new RequestError(RequestError.Type.AUTH_INVALID_USER_OR_PASSWORD, throwable);
            }
        }
    }

    private RequestError getCreateSessionError() {
        switch (networkCode) {
            case HTTP_BAD_REQUEST: {
                return new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
            }
            case 429: {
                return new RequestError(RequestError.Type.SESSION_MAX_CONNECTIONS, throwable);
            }
            default: {
                return new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
            }
        }
    }

    /**
     * Both branches ignore the stored throwable and attach a newly created exception with a fixed
     * message.
     */
    private RequestError getDeleteSessionError() {
        if (networkCode == HTTP_NOT_FOUND) {
            return new RequestError(RequestError.Type.SESSION_NOT_FOUND,
                    new IllegalArgumentException("Session ID not found, could not delete"));
        }
        return new RequestError(RequestError.Type.UNKNOWN_ERROR, new UnknownError("Could not delete session"));
    }

    private RequestError getSendMessageError() {
        switch (networkCode) {
            case HTTP_BAD_REQUEST: {
                return new RequestError(RequestError.Type.INVALID_PARAMS, throwable);
            }
            case HTTP_UNAUTHORIZED:
            case HTTP_FORBIDDEN: {
                return new RequestError(RequestError.Type.UNAUTHORIZED, throwable);
            }
            default: {
                return new RequestError(RequestError.Type.UNKNOWN_ERROR, throwable);
            }
        }
    }

    /**
     * Picks the type first and builds a single RequestError at the end; for example, 498 gives
     * ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED and 403 gives ERROR_VERIFY_UNREGISTERED_TOKEN.
     */
    private RequestError getVerifyError() {
        RequestError.Type errorType;
        switch (networkCode) {
            case HTTP_BAD_REQUEST: {
                errorType = RequestError.Type.INVALID_PARAMS;
                break;
            }
            case HTTP_FORBIDDEN: {
                errorType = RequestError.Type.ERROR_VERIFY_UNREGISTERED_TOKEN;
                break;
            }
            case HTTP_PRECON_FAILED: {
                errorType = RequestError.Type.ERROR_VERIFY_INCOMPLETE_REGISTRATION;
                break;
            }
            case 498: {
                errorType = RequestError.Type.ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED;
                break;
            }
            case HTTP_INTERNAL_ERROR: {
                errorType = RequestError.Type.SERVER_ERROR;
                break;
            }
            default: {
                errorType = RequestError.Type.UNKNOWN_ERROR;
                break;
            }
        }
        return new RequestError(errorType, throwable);
    }
}
