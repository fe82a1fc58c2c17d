package com.here.hadroid.response;

/**
 * HAResponse is the response that comes back from a request.
 * Note that every request generates an HAResponse, regardless of the success/failure of the request.
 * <p>May be used directly for responses with no parsed data object, or can be used as the parent of
 * type HAResponseT.
 */
public class HAResponse {
	
	/** 
	 * Various overall status states of an HA response,
	 * Note that overall status also includes possible HA error code when failed status,
	 * please see {@link HAErrorCodes.Server} or {@link HAErrorCodes.Client} error codes values for client and server codes respectfully.  
	 */
	public enum HAResponseStatus {
		None,
		Completed,
		Error,
		TimedOut
	}
	
	/** Error messages should be in English (en) */
	
	public static final String TOS_RETRIEVAL_PROBLEM = "problem retrieving terms of service";
	public static final String STORAGE_RETRIEVAL_PROBLEM = "problem retrieving from storage";
	
	/** Message if null HAClient passed to a method that needs it */
	public static final String CLIENT_NULL_MUST_SET_CLIENT_PARMS = "mHAClient is null; init with HAService.setClientParameters()";
	
	public static final String REGISTER_NULL_OBJECT = "Attempting to register null object";
	
	/** The overall status of the HA response */
	public HAResponseStatus Status = HAResponseStatus.None;
	/** The HTTP error code related to an error status. Server-side error codes have the same value as the associated HTTP code. */
	public int ErrorCode;
	/** Detailed error message related to an error status. */
	public String ErrorMessage;
	
	/**
	 * This is the response code that comes from the HttpResponse if there was such a code.
	 */
	public int HttpStatusCode;

	/**
	 * HttpStatusDescription is the description associated with the HTTPStatusCode that came back.
	 * Please see <a href="http://www.ietf.org/rfc/rfc2616.txt" target="_blank">HTTP 1.1 RFC</a>
	 */
	public String HttpStatusDescription;
	
	/**
	 * ServerErrorId is the unique ID for the error that occurred, which can be used
	 * when identifying the error for submitting reports, etc.
	 */
	public String ErrorId;

    /**
     * This is the raw content of the server's 'message' field of the JSON object returned in an error response.
     */
    public String ServerErrorMessage;

    /** Constructor (default)*/
    public HAResponse() {
    }

    /** Constructor (full)*/
    public HAResponse(HAResponse from) {
        copy(from);
    }
    public void copy(HAResponse from) {
        if (from != null) {
            this.Status = from.Status;
            this.ErrorCode = from.ErrorCode;
            this.ErrorMessage = from.ErrorMessage;
            this.HttpStatusCode = from.HttpStatusCode;
            this.HttpStatusDescription = from.HttpStatusDescription;
            this.ErrorId = from.ErrorId;
            this.ServerErrorMessage = from.ServerErrorMessage;
        }
    }
    /** Optional helper for fields in error if have any */
    public FieldsInErrorHelper fieldsInErrorHelper;

    /**
     * Get a {@link FieldsInErrorHelper} instance to help parse "fieldsInError" objects from server errors.
     * @return a FieldsInErrorHelper instance if have one (has fieldsInError data)
     */
    public FieldsInErrorHelper getFieldsInErrorHelper() {

        // Only attempt to parse if a Server error
        if (Status != HAResponseStatus.Error) {
            fieldsInErrorHelper = null;
            return null;
        }

        // Already parsed, return it
        if (fieldsInErrorHelper != null) return fieldsInErrorHelper;

        // Nothing to parse
        if (ServerErrorMessage == null || ServerErrorMessage.isEmpty()) {
            fieldsInErrorHelper = null;
            return null;
        }

        FieldsInErrorHelper helper;
        try {
            helper = new FieldsInErrorHelper(ServerErrorMessage);
        } catch (Exception e) {
            fieldsInErrorHelper = null;
            return null;
        }
        if (helper.mFieldsInError == null) {
            fieldsInErrorHelper = null;
            return null;
        }

        // Cache the parse for reuse
        fieldsInErrorHelper = helper;

        return fieldsInErrorHelper;
    }


    /**
     * Sets/Updates both the Error Code and Message
     * 
     * @param code The HAResponse Error Code
     * @param message The HAResponse Error Message
     */
    public void setError(int code, String message) {
        this.ErrorCode = code;
        this.ErrorMessage = message;
    }

    /**
     * Overload of the setError method to also accept an error id
     * @param code The HAResponse Error Code
     * @param message The HAResponse Error Message
     * @param errorId error id that can be used for debugging (optional - can be null)
     */
    public void setError(int code, String message, String errorId) {
        this.ErrorId = errorId;
        this.setError(code, message);
    }

    public void setInternalError(String message) {
        Status = HAResponseStatus.Error;
        setError(HAErrorCodes.Client.HADROID_INTERNAL_ERROR, HAErrorCodes.Client.HADROID_INTERNAL_ERROR_MSG + message);
    }

    public void setNotLoggedInError() {
        Status =  HAResponse.HAResponseStatus.Error;
        setError(HAErrorCodes.Client.NOT_LOGGED_IN, HAErrorCodes.Client.NOT_LOGGED_IN_MSG);
    }
}
