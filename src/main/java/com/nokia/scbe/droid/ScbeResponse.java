package com.nokia.scbe.droid;

/**
 *  Representation of Response class when invoking operations 
 *
 * It is used by the runtime's classes when storing additional information 
 * relative to a response. It derives from ScbeResponseBase. The attributes
 * ServerErrorMessage and ServerErrorCode are filled by the Gson library when
 * parsing the data structure associated to the error stored in the server.
 *  
 */
public class ScbeResponse extends ScbeResponseBase
{
    /**
     * Leaves Status None and every other field 0 or null.
     */
    public ScbeResponse()
    {
    } // end constructor
    
    /**
     * Constructor 
     *
     * @param r instance of the original ScbeResponse to be copied
     */
    public ScbeResponse(ScbeResponse r)
    {
    	// Delegates so that this constructor and copyResponseProps copy the same fields.
    	copyResponseProps(r);
    }

    /**
     * Copies the response properties of another instance into this one
     *
     * @param r instance of the original ScbeResponse to be copied
     */
    public void copyResponseProps(ScbeResponse r)
    {
    	// A null r is ignored and the current values are kept.
    	if(r != null)
    	{
	    	// The copy is shallow: ErrorException is shared with r. Subclass fields such as Data
	    	// are not copied.
	    	Status = r.Status;
			ErrorMessage = r.ErrorMessage;
			ErrorException = r.ErrorException;
			HttpStatusCode = r.HttpStatusCode;
			HttpStatusDescription = r.HttpStatusDescription;
			ServerErrorMessage = r.ServerErrorMessage;
			ServerErrorCode = r.ServerErrorCode;
			Timestamp = r.Timestamp;
    	}
    } // end method
} // end class
