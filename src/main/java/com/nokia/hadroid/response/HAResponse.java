/*
 * Carries a request's outcome: a status, an error code and message, the HTTP status, and the raw
 * server error body. The code and message are set either by the local error methods here or, from
 * the raw body, by FieldsInErrorHelper.setConvenienceErrorFields. The per-field view is built
 * lazily from the same body and cached.
 */
package com.nokia.hadroid.response;

// Top-level class for account responses.
//
// This class is wrapped (HAResponseT) on responses that include data.
//
public class HAResponse {

    /**
     * Cache for getFieldsInErrorHelper. The copy constructor does not copy it, so a copy rebuilds
     * it on first use.
     */
    private FieldsInErrorHelper fieldsInErrorHelper;
	public HAResponseStatus Status = HAResponseStatus.None;

    public int ErrorCode;
    public String ErrorMessage;
    public int HttpStatusCode;
    public String HttpStatusDescription;
    /**
     * Raw server body, expected to be JSON; it is parsed by the field helper and by
     * setConvenienceErrorFields.
     */
    public String ServerErrorMessage; 
    
    public HAResponse() {
    }

	public HAResponse(HAResponse other) {
		if (other != null) {
			this.Status = other.Status;
			this.ErrorCode = other.ErrorCode;
			this.ErrorMessage = other.ErrorMessage;
		
			this.HttpStatusCode = other.HttpStatusCode;
			this.HttpStatusDescription = other.HttpStatusDescription;
			this.ServerErrorMessage = other.ServerErrorMessage;
		}
	}
    
    // Server error message is expected to be JSON; the helper is only
    // available for error responses whose message lists fields in error.
	//
    public FieldsInErrorHelper getFieldsInErrorHelper() {
    	FieldsInErrorHelper result = null;
    	
    	// Any status other than Error drops the cache, so a response that leaves Error and returns
    	// to it parses the body again.
    	if (Status != HAResponseStatus.Error) {
    		fieldsInErrorHelper = null;
    	} else if (fieldsInErrorHelper != null) {
    		result = fieldsInErrorHelper;
    	} else {
    	
	    	if (ServerErrorMessage == null || ServerErrorMessage.isEmpty()) {
	    		fieldsInErrorHelper = null;
	    	} else {
	    		FieldsInErrorHelper tmpFieldsInErrorHelper = null;
	    		try {
	    			tmpFieldsInErrorHelper = new FieldsInErrorHelper(ServerErrorMessage);
	    		} catch (Exception e) {
	    			tmpFieldsInErrorHelper = null;
	    		}
					
				// A body with no errorFields, or an empty one, leaves mFieldsInError null. This
				// returns null and caches nothing, so later calls parse again.
				if (tmpFieldsInErrorHelper == null
						|| tmpFieldsInErrorHelper.mFieldsInError == null) {
						
					fieldsInErrorHelper = null;
				} else {
					fieldsInErrorHelper = tmpFieldsInErrorHelper;
					result = fieldsInErrorHelper;
				}	
	    	}
    	}
    	
    	return result;
    }

    public void setError(int errorCode, String message) {
    	ErrorCode = errorCode;
    	ErrorMessage = message;		
	}

    public void setInternalError(String extraInfo) {
    	Status = HAResponseStatus.Error;
	    setError(HAErrorCodes.Client.HADROID_INTERNAL_ERROR, HAErrorCodes.Client.HADROID_INTERNAL_ERROR_MSG + extraInfo);
	}

	public void setNotLoggedInError() {
    	Status = HAResponseStatus.Error;
    	setError(HAErrorCodes.Client.NOT_LOGGED_IN, HAErrorCodes.Client.NOT_LOGGED_IN_MSG);
	}

	public enum HAResponseStatus {
        None,
        Completed,
        Error,
        TimedOut
    }
    
    // Errors that can be reported by the Client
    // 
    public static final String CLIENT_NULL_MUST_SET_CLIENT_PARMS = "mHAClient is null; init with HAService.setClientParameters()";
    
    public static final String REGISTER_NULL_OBJECT = "Attempting to register null object";
    public static final String STORAGE_RETRIEVAL_PROBLEM = "problem retrieving from storage";
    public static final String TOS_RETRIEVAL_PROBLEM = "problem retrieving terms of service";

}
