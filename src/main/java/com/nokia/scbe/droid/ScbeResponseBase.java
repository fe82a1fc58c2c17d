package com.nokia.scbe.droid;

/**
 * Representation of Base Response invoking any operation 
 * 
 * It is used by the runtime's classes when storing the information 
 * relative to a response. Its attributes are filled using the Gson library.
 * 
 */
public abstract class ScbeResponseBase 
{
    /**
     * Possible Status values returned when invoking response class
     */
    public enum ScbeResponseStatus 
    {
    	None, // Not assigned value.
    	Completed, // successfully completion of the operation. 
    	Error, // Internal/server error in Scbe.
    	TimedOut, // Connection timeout.
    	Aborted // Task aborted. 
    } // end enum
	
    /**
     * Starts as None, so code that tests for Completed treats a response that was never set as
     * unsuccessful.
     */
    public ScbeResponseStatus Status = ScbeResponseStatus.None; // Operation status when response is completed
	public String ErrorMessage; // Error message returned by the runtime.
    public Exception ErrorException; // Exception in case of error.
    /**
     * Stays 0 until set, since an int has no null value.
     */
    public int HttpStatusCode; // HTTP status code returned from the server when operation completed.
    public String HttpStatusDescription; // HTTP status description returned from the server when operation completes.
    public String ServerErrorMessage; // Error message returned by the server.
    public String ServerErrorCode; // Error code returned by the server.
    public long Timestamp; // Epoch time associated with the response.
} // end class
