/*
 * Turns JSON into Java objects, and objects back into JSON, through one shared Gson instance that
 * getGson builds on first use. Stream variants first read the whole stream into a string with
 * readStream. Parameterized variants build a generic Type from a raw class and one type argument
 * before handing the string to Gson.
 */
package com.nokia.scbe.droid.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class ScbeJsonConverter {
	/**
	 * Null until the first getGson call; every converter method goes through getGson rather than
	 * reading this field directly.
	 */
	private static Gson gson = null;
	
	private static Gson getGson() {
		if (gson == null) {
			gson = new GsonBuilder().a().c().create();
		}
		return gson;
	}
	
	private static String readStream(InputStream in) throws IOException {
	    // Uses the platform default charset and adds a newline after every line, so non-empty
	    // output always ends in one, and an empty stream yields an empty string.
	    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	    StringBuilder sb = new StringBuilder();
	    try{
	    	String line = null;
	    	while ((line = reader.readLine()) != null) {
	    		sb.append(line + "\n");
	    	}
	    } finally {
	    	try {
				// Closing the reader also closes the caller's stream; a failure to close is only
				// printed, so the text already read is still returned.
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	    return sb.toString();
	}
	
	/*
	 * Convert json stream to an object of responseType parameterized with type
	 */
	public static Object deserializeParamObject(InputStream jsonStream, Class<?> responseType, Class<?> type) throws IOException {
		String jsonStr = readStream(jsonStream);
		// For example, a responseType of Foo.class with a type of Bar.class gives the Type
		// Foo<Bar>, which Gson needs to fill in the generic field types.
		Type paramType = TypeToken.getParameterized(responseType, type).getType();
        return deserializeParamObject(jsonStr, paramType);
	}

	/*
	 * Convert json string to an object of responseType parameterized with type
	 */
	public static Object deserializeParamObject(String json, Class<?> responseType, Class<?> type) {
		Type paramType = TypeToken.getParameterized(responseType, type).getType();
        return deserializeParamObject(json, paramType);
	}
	
	public static Object deserializeParamObject(String json, Type paramType) {
        return getGson().fromJson(json, paramType);
	}
	
	/*
	 * convert json stream to simple object
	 */
	public static <T> T deserializeSimpleObject(InputStream jsonStream, Class<T> oClass) throws IOException {
		String jsonStr = readStream(jsonStream);
        return getGson().fromJson(jsonStr, oClass);		
	}
	
	/*
	 * convert json string to simple object
	 */
	public static <T> T deserializeSimpleObject(String json, Class<T> oClass) {
		return getGson().fromJson(json, oClass);
	}
		
	/*
	 * convert POJO to json string
	 */
	public static <T> String serialize(T t) {
		return getGson().toJson(t);
	}
}
