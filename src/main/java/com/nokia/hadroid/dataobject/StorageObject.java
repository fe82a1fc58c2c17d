/*
 * Base for objects persisted as one space-separated line, with one subclass for the token file and
 * one for the terms file. getData produces the line and getFileName names the file it belongs to.
 */
package com.nokia.hadroid.dataobject;

public abstract class StorageObject {
    public final static String TOS_DATA_FILE = "TOSDataFile";
    public final static String TOKEN_DATA_FILE = "tokenDataFile";
    public final static String INVALID_URL = "Invalid_URL";
    final static String strSep = " ";
    /**
     * 32 is the character code of the space in strSep; the parsers pass it to String.indexOf(int).
     */
    final static int charSep = 32;

    /**
     * Any name other than TOKEN_DATA_FILE, including TOS_DATA_FILE, yields a StorageObjectTOS; a
     * null name throws NullPointerException.
     */
    public static StorageObject createStorageObject(String fileName, String data) {
        if(fileName.equals(TOKEN_DATA_FILE))
            return StorageObjectLogin.createStorageObject(data);
        else
            return StorageObjectTOS.createStorageObject(data);
    }

    public abstract String getData();
    public abstract String getFileName();
}
