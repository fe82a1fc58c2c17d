package com.nokia.scbe.droid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of ScbeObject list response when invoking Operations 
 * 
 * It is used by the runtime's classes when parsing the response associated to a Retrieve 
 * or RetrieveAll Operation. The attributes are filled using the Gson library.
 * Representation of response when invoking Scbe operations. It provides 
 * details about the status of the operation and a list of ScbeObject returned by the 
 * execution of the operation.
 * 
 */
public class ScbeListResponse <T extends ScbeObject> extends ScbeResponse
{
	public int Count; // Number of elements returned in List.
	public int StartIndex; // Start index of subset associated to list
	public int Total; // Total number of elements available for the object type.
	/**
	 * Starts as an empty list so callers can iterate it even when nothing is added.
	 */
	public List<T> Data = new ArrayList<T>(); // List of objects returned by the operation. 
    
	/**
	 * Constructor. 
	 */
    public ScbeListResponse()
    {
    } // end constructor
    
    /**
     * Constructor
     * 
     * @param r - ScbeResponse instance. Used to copy the properties values to the new created object.
     */
    public ScbeListResponse(ScbeResponse r)
    {
    	// With a null r, the defaults stay: Status None, numeric fields 0, strings null and Data
    	// empty.
    	if(r != null)
    	{
	    	// Count, StartIndex, Total and Data are not taken from r. The copy is shallow, so
	    	// ErrorException is the same object as in r.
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
