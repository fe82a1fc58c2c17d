/*
 * Unchecked exception for failed requests that carries a Type category, the underlying cause and
 * an HTTP status. The Type's fixed text becomes the exception message, so callers cannot supply
 * their own.
 */
package com.here.iot.dtisdk2.internal;

public final class RequestError extends RuntimeException {

    /**
     * Each constant's text is what getMessage of the exception returns.
     * ERROR_VERIFY_UNREGISTERED_TOKEN and ERROR_VERIFY_INCOMPLETE_REGISTRATION share the same
     * text, so callers must tell errors apart with getType, not by message.
     */
    public enum Type {
        REQUEST_CANCELLED("The request was cancelled"),
        NETWORK_ERROR("No network found"),
        UNKNOWN_ERROR("Some error occurred"),
        INVALID_PARAMS("Parameters not valid"),
        SERVER_ERROR("There is something wrong with our servers"),
        SERVER_BUSY("Service Unavailable: Back-end server is at capacity"),
        UNAUTHORIZED("You don't have the authorization for this request"),
        MESSAGE_FORMAT_ERROR("Received message had an invalid format"),
        ERROR_VERIFY_UNREGISTERED_TOKEN("The token is not registered for DTI project"),
        ERROR_VERIFY_INCOMPLETE_REGISTRATION("The token is not registered for DTI project"),
        ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED("Token has expire, refresh token"),
        INVALID_SESSION("The session could not be created"),
        SESSION_MAX_CONNECTIONS("Server reached maximum limit for processing concurrent subscription requests. Retry after some time."),
        SESSION_NOT_FOUND("The session id could not be found"),
        SESSION_CLOSED("DTI session is closed, login again"),
        MESSAGE_SERVER_ERROR("DTI server throws an error"),
        AUTH_INVALID_TOKEN("The token is not valid"),
        AUTH_INVALID_USER_OR_PASSWORD("The user or password is not valid"),
        AUTH_ACCEPT_TERMS_AND_CONDITIONS("Must accept terms and conditions"),
        AUTH_SERVER_ERROR("Something went wrong in the auth server"),
        AUTH_CLIENT_ERROR("Something went wrong"),
        AUTH_NO_REFRESH_TOKEN("There was no token to login.");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }

    private final Type type;
    /**
     * Holds −1 when the error was created without an HTTP status.
     */
    private final int httpErrorCode;

    /**
     * For errors with no HTTP response; the status becomes −1.
     */
    public RequestError(Type type, Throwable throwable) {
        this(type, throwable, -1);
    }

    public RequestError(Type type, Throwable throwable, int httpErrorCode) {
        super(type.getMessage(), throwable);
        this.type = type;
        this.httpErrorCode = httpErrorCode;
    }

    public final Type getType() {
        return this.type;
    }

    public final int getHttpErrorCode() {
        return this.httpErrorCode;
    }

}
