package com.here.hadroid.response;

import com.here.hadroid.dataobject.HAObject;

/**
 * HAResponseT<T> is the parsed response that returns to the developer. This will usually contain
 * additional, more specific information about the response/error. Although this is not 100% enforced
 * (for instance, in the case of HAUserAccount.authenticateFacebookLogin) it is assumed this will 
 * be related to dataObject HAObject
 * 
 * @param <T> the parsed data object that corresponds to this HA response
 */
public class HAResponseT<T extends HAObject> extends HAResponse {
	
	/** 
	 * The parsed data object that corresponds to this HA response.
	 */
	public T Data;


    /** Constructor (default) */
    public HAResponseT() {
    }

    /** Constructor (from base HAResponse) */
    public HAResponseT(HAResponse from) {
        copy(from);
    }
}
