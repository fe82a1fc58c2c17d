/*
 * Contract for one URI handler inside a content provider: the four content-provider operations,
 * change notification, location input, the MIME type, and the code it is registered under with a
 * UriMatcher.
 */
package com.here.live.core.provider.uriprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.Geolocation;

public interface UriProvider {

	int delete(Uri uri, String selection, String[] selectionArgs);
	Uri insert(Uri uri, ContentValues values);
	Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
	int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
	void notifyChange();
	void setLocation(Geolocation location);
	
	/**
	 * @see android.content.UriMatcher
	 */
	int getUriCode();
	
	String getType();
}
