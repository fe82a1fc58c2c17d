/*
 * Holds terms-of-service and privacy-policy URLs, each in a page form and a JSON form, all final.
 */
package com.nokia.hadroid;

import com.nokia.hadroid.dataobject.HAObject;
import com.nokia.hadroid.dataobject.StorageObjectTOS;

public class TOSObject extends HAObject {
	public static final String INVALID_URL = "Invalid_URL";
	public final String tosURL;
	public final String ppURL;
	public final String tosJsonURL;
	public final String ppJsonURL;

	public TOSObject(final String tosURL,final String ppURL,final String tosJsonURL,final String ppJsonURL) {
		this.tosURL = tosURL;
		this.ppURL = ppURL;
		this.tosJsonURL = tosJsonURL;
		this.ppJsonURL = ppJsonURL;
	}

	/**
	 * Copies the four URLs from a StorageObjectTOS, such as the one HAClient saves when login
	 * returns a terms re-acceptance response.
	 */
	public TOSObject(final StorageObjectTOS wrapper) {
		this.tosURL = wrapper.tosURL;
		this.ppURL = wrapper.ppURL;
		this.tosJsonURL = wrapper.tosJsonURL;
		this.ppJsonURL = wrapper.ppJsonURL;
	}

}
