package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

/**
 * Representation of Multi-Create response data structure 
 * 
 * It is used to de-serialize the result of a Multi-Create operation. Its 
 * attributes are filled using the Gson library
 * 
 * @param <T> The ScbeObject class type 
 */
public class ScbeMultiCreateResponseStructure <T extends ScbeObject> 
{
	/**
	 * Raw parsed form. Unlike ScbeMultiCreateResponse, both lists are null when the JSON omits
	 * them.
	 */
	@Expose public List<T> data; // list of objects
	@Expose public List<ScbeMultiCreateError> errors; // list of errors 
} // end class
