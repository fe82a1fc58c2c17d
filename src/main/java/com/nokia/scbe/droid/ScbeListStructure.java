package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

/**
 * Representation of ScbeObject list when parsing responses 
 *
 * It is used when parsing the structure corresponding to the list of ScbeObject data when retrieve-like 
 * operations (RetrieveAll, RetrieveByGroupId, etc.) are executed. Its attributes are filled using 
 * the Gson library.
 *
 * @param <T> The ScbeObject class type associated with the list
 */
public class ScbeListStructure<T extends ScbeObject> 
{
	/**
	 * For example, startIndex 20, count 10 and total 45 describe items 20 to 29 of 45.
	 */
	@Expose public int count; // Number of elements returned in List.
	@Expose public int startIndex; // Start index of subset associated to list
	@Expose public int total; // Total number of elements available for the object type.
	/**
	 * No initializer, so this is null, not empty, when the JSON has no data entry.
	 */
	@Expose public List<T> data; // List of objects				
	@Expose public String pageToken; // Token of the next page, if there is one
} // end class
