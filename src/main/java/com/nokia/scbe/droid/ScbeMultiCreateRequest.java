package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

/**
 * Representation of Multi-Create data structure 
 * 
 * It is used to serialize the list of ScbeObject and be able to invoke Multi-Create operation. 
 * 
 * @param <T> The ScbeObject class type associated with the list
 */
public class ScbeMultiCreateRequest<T extends ScbeObject> 
{
	/**
	 * Must be set before serializing. With Gson's default settings, a null list is left out of the
	 * JSON.
	 */
	@Expose public List<T> data; // Collection of ScbeObject to create.
} // end class
