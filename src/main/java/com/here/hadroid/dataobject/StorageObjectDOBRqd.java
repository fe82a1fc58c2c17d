/*
 * Persists a single dobRequiredToken string, either parsed from a JSON service response or read
 * back from its stored text form.
 */
package com.here.hadroid.dataobject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StorageObjectDOBRqd extends StorageObject {

	public final String dobRequiredToken;
	public static final String dobRqdTokenKey = "dobRequiredToken";

	public StorageObjectDOBRqd(String dobRequiredToken) {

		this.dobRequiredToken = dobRequiredToken;
	}

	public static StorageObjectDOBRqd createStorageObject(String data) {
		final String token;
		// Reads up to the first space, matching the trailing separator that getData writes: "abc "
		// gives "abc". Text with no space makes substring(0, -1) throw.
		int index = data.indexOf(charSep);
		token = data.substring(0, index);

		return new StorageObjectDOBRqd(token);
	}

	/**
	 * Returns null instead of throwing when the key is absent (getString throws JSONException,
	 * caught below) or the token is blank. For example, {"dobRequiredToken":"abc"} gives token
	 * "abc".
	 */
	public static StorageObjectDOBRqd parseDOBRequiredResponse(String dobRqdResponse) {
		StorageObjectDOBRqd obj = null;

		try {
			JSONObject json = (JSONObject) new JSONTokener(dobRqdResponse).nextValue();
			String token = json.getString(dobRqdTokenKey);

			if ((null != token) && !token.trim().isEmpty()) {
				obj = new StorageObjectDOBRqd(token);
			}
		} catch (JSONException e) {
			// ignore bad formatted response, maybe error
		}

		return obj;
	}

	@Override
	public String getFileName() { 
		return DOBRqd_DATA_FILE; 
	}

	@Override
	public String getData() {
		StringBuilder builder = new StringBuilder();
		
		builder.append(dobRequiredToken).append(strSep);
		return builder.toString();
	}

}
