package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Representation of MultiCreate Error when parsing MultiCreate responses. 
 * 
 * It is used when parsing the structure corresponding to the Error information associated 
 * to a Multi-Create operation that fails during execution. Its attributes are filled using the 
 * Gson library.
 */
public class ScbeMultiCreateError 
{
	/**
	 * No initializer, so this is null, not empty, when the JSON has no aggregateErrors entry.
	 */
	@Expose public List<ScbeMultiCreateAggrError> aggregateErrors; // Collection of aggregated error objects.
	@Expose public String errorCode; // Error code associated to the error.
	@Expose public String instanceId; // Instance Identifier associated to the error.
	/**
	 * Stays 0 when absent, since an int cannot be null.
	 */
	@Expose public int responseCode; // Response code returned by the server.
} // end class
