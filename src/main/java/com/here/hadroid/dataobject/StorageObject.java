/*
 * Base for records saved to named files as space-separated text. Each subclass writes itself with
 * getData and names its file with getFileName, and createStorageObject turns a file name plus that
 * text back into the matching subclass.
 */
package com.here.hadroid.dataobject;

public abstract class StorageObject {
	public static final String TOKEN_DATA_FILE = "tokenDataFile";
	public final static String TOS_DATA_FILE = "TOSDataFile";
	public final static String DOBRqd_DATA_FILE = "DOBRqdDataFile";
	public static final String INVALID_URL = "Invalid_URL";

	public static final int charSep = ' ';
	public static final String strSep = " ";

	/**
	 * Any other file name throws UnsupportedOperationException instead of returning null.
	 */
	public static StorageObject createStorageObject(String fileName, String data) {
		if (fileName.equals(TOKEN_DATA_FILE))
			return StorageObjectLogin.createStorageObject(data);
		else if (fileName.equals(TOS_DATA_FILE))
			return StorageObjectTOS.createStorageObject(data);
		else if (fileName.equals(DOBRqd_DATA_FILE))
			return StorageObjectDOBRqd.createStorageObject(data);
		else
			throw new UnsupportedOperationException("Unsupported Storage Object type specified");
	}

	public abstract String getData();
	public abstract String getFileName();
}
