package com.nokia.scbe.droid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 *  Representation of Multi-Create call when invoking operations 
 * 
 * It is used by the ScbeClient class when parsing the response associated to a Multi-Create 
 * Operation. Its attributes are filled using the Gson library.
 * 
 *
 * @param <T> The ScbeObject class type associated with the list
 */
public class ScbeMultiCreateResponse<T extends ScbeObject> extends ScbeResponse
{
	/**
	 * Both lists start empty so callers get non-null collections even when the operation returns
	 * nothing.
	 */
	public List<T> Data = new ArrayList<T>(); // List of ScbeObjects returned by the operation.
	public List<ScbeMultiCreateError> Errors = new ArrayList<ScbeMultiCreateError>(); // List of ScbeMultiCreateErrors returned by the operation.
	
	/**
	 * Constructor 
	 */
	public ScbeMultiCreateResponse()
	{
	} // end constructor
	
	/**
     * Constructor
     * 
     * @param r - ScbeResponse instance. Used to copy the properties values to the new created object.
     */
	public ScbeMultiCreateResponse(ScbeResponse r)
	{
		// With a null r, Status stays None and both lists stay empty.
		if(r != null)
		{
	    	// Data and Errors are never taken from r. Keep this field list in step with
	    	// ScbeResponseBase when fields are added.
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
