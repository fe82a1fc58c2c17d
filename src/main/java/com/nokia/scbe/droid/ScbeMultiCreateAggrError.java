package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;

/**
 * Representation of MultiCreate Aggregated Error when parsing MultiCreate responses. 
 * 
 * It is used when parsing the structure corresponding to the Aggregated Error information 
 * associated to a Multi-Create operation that fails during execution. Its attributes are filled 
 * using the Gson library.
 */
public class ScbeMultiCreateAggrError 
{
	/**
	 * One entry of ScbeMultiCreateError.aggregateErrors. Each field stays null when the server
	 * leaves it out.
	 */
	@Expose public String description; // Text providing details when the associated error occurs.
	@Expose public String attributeName; // Attribute name associated to the error.
	@Expose public String offendingPropertyName; // Name of the property that caused the error.
} // end class
