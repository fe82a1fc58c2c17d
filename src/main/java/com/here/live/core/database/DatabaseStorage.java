/*
 * Contract for the per-table storage classes, shaped like ContentProvider operations with an extra
 * limit string on query; ChannelStorage and ItemStorage implement it.
 */
package com.here.live.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A storage for all objects stored in a LiveDatabase
 */
public interface DatabaseStorage {

	int delete(Uri uri, String selection, String[] selectionArgs);

	Uri insert(Uri uri, ContentValues values);

	Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit);

	int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
