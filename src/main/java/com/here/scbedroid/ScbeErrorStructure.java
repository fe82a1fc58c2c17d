/*
 * Holds an error code and error message as two Gson @Expose string fields.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;

public class ScbeErrorStructure
{
	@Expose
	public String	errorCode;
	@Expose
	public String	errorMessage;
}
