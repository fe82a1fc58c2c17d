/*
 * Immutable holder of four URL strings, tosURL, ppURL and their JSON counterparts. They are copied
 * field by field from a StorageObjectTOS or taken from explicit arguments.
 */
package com.here.hadroid;

import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.dataobject.StorageObjectTOS;

public class TOSObject extends HAObject {
	/**
	 * Same value as StorageObjectTOS.INVALID_URL, so any URL field here can be compared against
	 * it.
	 */
	public final static String INVALID_URL = StorageObjectTOS.INVALID_URL;
	
	public final String tosURL;
	public final String ppURL;
	public final String tosJsonURL;
	public final String ppJsonURL;

	public TOSObject(StorageObjectTOS obj) {
		this.tosURL = obj.tosURL;
		this.ppURL = obj.ppURL;
		this.tosJsonURL = obj.tosJsonURL;
		this.ppJsonURL = obj.ppJsonURL;
	}
	
	public TOSObject(String tosURL, String ppURL, String tosJsonURL, String ppJsonURL) {
		this.tosURL = tosURL;
		this.ppURL = ppURL;
		this.tosJsonURL = tosJsonURL;
		this.ppJsonURL = ppJsonURL;
	}
}
