package com.nokia.scbe.droid;

import com.google.gson.annotations.Expose;

/**
 * Representation of Error data when responding from Operations 
 * 
 * It is used when parsing the structure corresponding to the Scbe error data when the operation 
 * fails. Its attributes are filled using the Gson library.
 * 
 */
public class ScbeErrorStructure 
{
	/**
	 * Both fields stay null when the error body omits them.
	 */
	@Expose public String errorCode; // Code associated to the error.
	@Expose public String errorMessage; // Error message.
} // end class
