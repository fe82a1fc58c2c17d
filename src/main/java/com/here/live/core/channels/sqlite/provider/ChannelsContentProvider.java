/*
 * Exposes the live_channels table through a content provider. The collection URI supports queries,
 * inserts, updates and deletes, while a URI ending in a numeric id narrows queries, updates and
 * deletes to that _id. Each update or delete that changes at least one row, and each insert, calls
 * notifyChange on CONTENT_URI. Every query cursor watches that same URI, so open cursors hear of
 * any change to the table. The database comes from RuleDatabase.getInstance in onCreate, which
 * must run before any other call.
 */
package com.here.live.core.channels.sqlite.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.here.live.core.LiveCoreConfig;

import java.util.ArrayList;

public class ChannelsContentProvider extends ContentProvider {

    public static final String AUTHORITY = LiveCoreConfig.AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + "live_channels");

    private com.here.live.core.enabler.database.RuleDatabase database;

    /**
     * Code 10 is the whole table and code 20 a single row. '#' matches only digits, so when code
     * 20 is chosen the last path segment is a number.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, "live_channels", 10);
        URI_MATCHER.addURI(AUTHORITY, "live_channels" + "/#", 20);
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ChannelsContentProvider.CONTENT_URI, null);
    }

    /**
     * Runs every operation inside one transaction, so a batch is kept only if all of it succeeds.
     * A failing operation's OperationApplicationException reaches the caller.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        ContentProviderResult[] result = null;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            result = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } catch (OperationApplicationException e) {
            Log.e(AUTHORITY, "applyBatch failed", e);
            throw e;
        } finally {
            // Ending without setTransactionSuccessful rolls back every operation in the batch,
            // including when an unchecked exception escapes.
            db.endTransaction();
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = URI_MATCHER.match(uri);
        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        int rowsDeleted = 0;
        switch (uriType) {
            case 10:
                rowsDeleted = sqLiteDatabase.delete("live_channels", selection, selectionArgs);
                break;
            case 20:
                // The id is a digit string, since the matcher accepted it for code 20. For
                // example, .../live_channels/7 gives the clause _id=7.
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqLiteDatabase.delete("live_channels",
                            "_id" + "=" + id, null);
                } else {
                    // The caller's selection is wrapped in parentheses so that an OR inside it
                    // cannot widen the delete beyond this _id.
                    rowsDeleted = sqLiteDatabase.delete("live_channels",
                            "_id" + "=" + id + " and (" + selection + ")", selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (rowsDeleted > 0) {
            notifyChange();
        }

        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for either URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = URI_MATCHER.match(uri);
        SQLiteDatabase sqliteDatabase = database.getWritableDatabase();
        switch (uriType) {
            case 10:
                // insertOrThrow raises SQLException on failure instead of returning -1, so the
                // appended id below is a real row id.
                long id = sqliteDatabase.insertOrThrow("live_channels", null, values);
                notifyChange();
                // The returned Uri is CONTENT_URI with the new row's id appended.
                return Uri.parse(CONTENT_URI + "/" + id);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        database = com.here.live.core.enabler.database.RuleDatabase.getInstance(getContext());
        // Returning true reports the provider as successfully loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("live_channels");
        int uriType = URI_MATCHER.match(uri);
        switch (uriType) {
            case 10:
                break;
            case 20:
                // appendWhere is joined to the caller's selection with AND, so a selection can
                // only narrow the single-row result.
                queryBuilder.appendWhere("_id" + "=" + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // A writable handle is used even for reads.
        SQLiteDatabase db = database.getWritableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Cursors re-query whenever notifyChange fires, for any change to the table.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = URI_MATCHER.match(uri);
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsUpdated = 0;
        switch (uriType) {
            case 10:
                rowsUpdated = db.update("live_channels", values, selection, selectionArgs);
                break;
            case 20:
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = db.update("live_channels", values, "_id" + "=" + id, null);
                } else {
                    // As in delete, the parentheses keep the caller's selection from escaping the
                    // _id restriction.
                    rowsUpdated = db.update("live_channels", values, "_id" + "=" + id + " and ("
                            + selection + ")", selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (rowsUpdated > 0) {
            notifyChange();
        }

        return rowsUpdated;
    }
}
