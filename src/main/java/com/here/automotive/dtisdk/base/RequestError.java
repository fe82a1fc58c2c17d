package com.here.automotive.dtisdk.base;

/**
 * Used to inform and handle different
 * error responses from server and SDK. This will be the only error throwing
 * mechanism for the SDK.
 */
public final class RequestError extends Exception {

    /**
     * Identification for type of error
     */
    private final Type type;

    /**
     * This is -1 when the error did not come from an HTTP response, as the two-argument
     * constructor supplies.
     */
    private final int httpErrorCode;

    /**
     * For errors without an HTTP status, such as network or client-side failures.
     */
    public RequestError(Type type, Throwable cause) {
        this(type, cause, -1);
    }

    /**
     * The exception message is always type.getMessage(), so type must be non-null. The cause may
     * be null.
     */
    public RequestError(Type type, Throwable cause, int httpErrorCode) {
        super(type.getMessage(), cause);
        this.type = type;
        this.httpErrorCode = httpErrorCode;
    }

    /**
     * Branch on this rather than on getMessage(). Both ERROR_VERIFY_UNREGISTERED_TOKEN and
     * ERROR_VERIFY_INCOMPLETE_REGISTRATION carry the same message text.
     */
    public final Type getType() {
        return type;
    }

    /**
     * Responses that have an error code, have an HTTP error code attached to them.
     * This information can be used for error handling.
     *
     * @return <code>int</code> HTTP error code, otherwise -1
     */
    public final int getHttpErrorCode() {
        return httpErrorCode;
    }

    /**
     * SDK error codes.
     */
    public enum Type {
        /**
         * request was cancelled.
         */
        REQUEST_CANCELLED("The request was cancelled"),
        /**
         * There is no network connection available
         */
        NETWORK_ERROR("No network found"),

        /**
         * No data could be obtained.
         */
        UNKNOWN_ERROR("Some error occurred"),

        /**
         * One or more parameters were not valid.
         */
        INVALID_PARAMS("Parameters not valid"),

        /**
         * Application server responded with an error
         */
        SERVER_ERROR("There is something wrong with our servers"),

        /**
         * Application server is overloaded
         */
        SERVER_BUSY("Service Unavailable: Back-end server is at capacity"),

        /**
         * Reserved for HTTP 401 responses from the server *
         */
        UNAUTHORIZED("You don't have the authorization for this request"),

        /**
         * Returned when the token is not registered in HD Live Map, or the token has expired,
         * and the refresh token is invalid
         */
        ERROR_VERIFY_UNREGISTERED_TOKEN("The token is not registered for DTI project"),

        /**
         * Returned when the account is not set up, so no information is shown to the user;
         * this is a valid scenario where the user hasn't gone through the HD Live Map flow for the application
         */
        ERROR_VERIFY_INCOMPLETE_REGISTRATION("The token is not registered for DTI project"),

        /**
         * Returned when the token has expired and this operation is invalid, however
         * the refresh token is valid and login can be performed
         */
        ERROR_VERIFY_TOKEN_INVALID_OR_EXPIRED("Token has expire, refresh token"),

        /**
         * The session could not be created *
         */
        INVALID_SESSION("The session could not be created"),

        /**
         * Server reached maximum limit for processing concurrent subscription requests,
         * new sessions cannot be started until the maximum limit is back to normal levels.
         * After some time the requested operation can be retried
         */
        SESSION_MAX_CONNECTIONS("Server reached maximum limit for processing concurrent subscription requests. " +
                "Retry after some time."),

        /**
         * The session id could not be found *
         */
        SESSION_NOT_FOUND("The session id could not be found"),

        /**
         * DTI session was closed
         */
        SESSION_CLOSED("DTI session is closed, login again"),

        /**
         * The session servers throw an error *
         */
        MESSAGE_SERVER_ERROR("DTI server throws an error"),

        /**
         * User token is not valid *
         */
        AUTH_INVALID_TOKEN("The token is not valid"),

        /**
         * Invalid login credentials *
         */
        AUTH_INVALID_USER_OR_PASSWORD("The user or password is not valid"),

        /**
         * User must accept terms and conditions *
         */
        AUTH_ACCEPT_TERMS_AND_CONDITIONS("Must accept terms and conditions"),

        /**
         * Error on auth server *
         */
        AUTH_SERVER_ERROR("Something went wrong in the auth server"),

        /**
         * Client error on auth module *
         */
        AUTH_CLIENT_ERROR("Something went wrong"),

        /**
         * There is no refresh token to log in to the system *
         */
        AUTH_NO_REFRESH_TOKEN("There was no token to login.");

        /**
         * The message associated with the error.
         */
        private final String message;

        /**
         * Every constant must pass its user-facing text here. RequestError uses it as the
         * exception message.
         */
        Type(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }
}
