/*
 * Parses a JSON server error body into per-field error details, and separately fills a response's
 * error code and message from the same body. The constructor reads the errorFields array once and
 * builds two views of it: a name-to-entry object and an ordered array of names. The getters only
 * read those two fields and return 0 or null when a lookup fails. setConvenienceErrorFields is
 * static, works on its own, and writes into an HAResponse through setError.
 */
package com.nokia.hadroid.response;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldsInErrorHelper {

	private static String errorFieldsKey = "errorFields";
	private static String errorCodeKey = "errorCode";
	private static String messageKey = "message";
	private static String nameKey = "name";

	/**
	 * Maps each field name to its whole entry from errorFields. It stays null when parsing fails
	 * or the array is empty, because JSONArray.toJSONObject returns null for empty arrays.
	 */
	public JSONObject mFieldsInError;
	public String[] mNamesStrArray;
	
	public FieldsInErrorHelper(String serverErrorMessage) {
		
		try {
			JSONObject jsonServerError = new JSONObject(serverErrorMessage);
			JSONArray fieldsArray = jsonServerError.getJSONArray(errorFieldsKey);
			
			JSONArray fieldNames = new JSONArray();
			
			// Keeps array order and any duplicate names. mFieldsInError keeps only the last entry
			// for a repeated name, so the two can differ in size.
			mNamesStrArray = new String[fieldsArray.length()];
			for (int i = 0; i < fieldsArray.length(); i++) {
				
				// A non-object entry or a non-string name throws ClassCastException, which the
				// catch below does not handle; HAResponse.getFieldsInErrorHelper catches it.
				JSONObject field = (JSONObject) fieldsArray.get(i);
				String name = (String) field.get(nameKey);
				fieldNames.put(name);
				mNamesStrArray[i] = name;
			}
			
			mFieldsInError = fieldsArray.toJSONObject(fieldNames);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//
	// Create convenience fields for finding error code & message
	//
	public static void setConvenienceErrorFields(HAResponse resp) {
		
		if (resp.ServerErrorMessage != null && !resp.ServerErrorMessage.isEmpty()) {
		
			JSONObject jsonServerError;
			try {
				jsonServerError = new JSONObject(resp.ServerErrorMessage);
			} catch (JSONException e) {
				return; // Can't do anything with it
			} 
							
			int errorCode = 0;
			String message = null;
			
			try {
				errorCode = jsonServerError.getInt(errorCodeKey);
			} catch (JSONException e) {
			}
			
			// Fall back to the alternative error code key
			if (errorCode == 0) {
				try {
					errorCode = jsonServerError.getInt("hereErrorCode");
				} catch (JSONException e) {
				}
			}
			
			try {
				message = jsonServerError.getString(messageKey);
			} catch (JSONException e) {
			}
			
			// Runs whenever the body parsed, so a missing code or message overwrites earlier
			// values with 0 or null.
			resp.setError(errorCode, message);
		}
	}
	
	public int getErrorCodeForField(String name) {
		int ret = 0;
		if (mFieldsInError == null) return ret;
		try {
			JSONObject fieldError = mFieldsInError.getJSONObject(name);
			ret = fieldError.getInt(errorCodeKey);
		} catch (JSONException e) {
		}

		return ret;
	}
	
	public String getErrorForField(String name) {
		String ret = null;
		if (mFieldsInError == null) return ret;
		try {
			JSONObject fieldError = mFieldsInError.getJSONObject(name);
			Object obj = fieldError.get(messageKey);
			ret = obj.toString();
		} catch (JSONException e) {
		}
	
		return ret;
	}

	public String[] getFieldsInErrorArray() {
		return mNamesStrArray;
	}
	
	public Iterator<String> getFieldsInErrorIterator() {
		// Needs mFieldsInError to be non-null; helpers returned by
		// HAResponse.getFieldsInErrorHelper always have it set.
		return mFieldsInError.keys();
	}
	
	
	public int getNumFieldsInError() {
		int ret = 0;
		
		try {
			// The catch turns a null mFieldsInError into 0; the count is of distinct names.
			ret = mFieldsInError.length();
		} catch (Exception e) {
		}
	
		return ret;
	}
}
