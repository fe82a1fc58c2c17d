package com.nokia.scbe.droid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 *  Representation of Generic Response class when invoking operations 
 * 
 * It is used by the runtime's classes when storing additional information 
 * relative to a response. It derives from ScbeResponse. Its attributes are filled using the 
 * Gson library.
 *
 * @param <T> The ScbeObject class type associated with the response
 */
public class ScbeResponseT<T extends ScbeObject> extends ScbeResponse
{
    /**
     * Null until set. The copy constructor below does not fill it.
     */
    public T Data; // ScbeObject associated with the response.
    
    public ScbeResponseT()
    {
    	
    } // end constructor

     /**
      * Constructor 
      * 
      * @param r ScbeResponse instance 
      */
    public ScbeResponseT(ScbeResponse r)
    {
    	// With a null r, Status stays None and the other fields stay unset.
    	if(r != null)
    	{
	    	// Same field list as ScbeResponse.copyResponseProps. A field added to ScbeResponseBase
	    	// must be copied here as well.
	    	Status = r.Status;
			ErrorMessage = r.ErrorMessage;
			ErrorException = r.ErrorException;
			HttpStatusCode = r.HttpStatusCode;
			HttpStatusDescription = r.HttpStatusDescription;
			ServerErrorMessage = r.ServerErrorMessage;
			ServerErrorCode = r.ServerErrorCode;
			Timestamp = r.Timestamp;
    	}
    } // end constructor
} // end class
