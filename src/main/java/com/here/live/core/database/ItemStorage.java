/*
 * Runs insert, query, update and delete against the items table for the items collection URI and
 * the single-item URI, through one process-wide instance obtained from getInstance. Each public
 * operation is synchronized on that instance and fetches the helper's database on every call. The
 * single-item paths turn the URI's last segment into an _id = ? condition whose argument is placed
 * ahead of any caller arguments. Queries go through doQuery, which applies the items projection
 * map.
 */
package com.here.live.core.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.here.live.core.provider.LiveProviderContract;

import java.util.Map;

public class ItemStorage implements DatabaseStorage {

    private static final String TAG = ItemStorage.class.getCanonicalName();
    private static final boolean DEBUG = false;
    private final Context mContext;

    private static ItemStorage sInstance;

    /**
     * The instance keeps the application context rather than the one passed in, and only the first
     * call's context is used until resetInstance clears the field.
     */
    public synchronized static ItemStorage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ItemStorage(context.getApplicationContext());
        }
        
        return sInstance;
    }

    public synchronized static void resetInstance() {
        sInstance = null;
    }

    /* package */ItemStorage(Context context) {
        mContext = context;
    }
    
    @Override
    public synchronized int delete(Uri uri, String selection,
                                   String[] selectionArgs) {
        final SQLiteDatabase database = getHelper().getWritableDatabase();
        final String[] args;
        // For one item, the numeric id from the URI becomes the first argument and the caller's
        // selection is ANDed after it. For example, .../items/42 with selection score > ? and args
        // {5} deletes where (_id = ?) AND (score > ?) with {42, 5}.
        if (LiveProviderContract.URI_MATCHER.match(uri) == LiveProviderContract.URI_MATCHER_CODE_ITEM) {
            final String where = "_id" + " = ?";
            args = new String[] { String.valueOf(ContentUris.parseId(uri)) };
            String[] ar2 = args;
            if (selectionArgs != null) {
                ar2 = DatabaseUtils.appendSelectionArgs(args, selectionArgs);
            }
            selection = DatabaseUtils.concatenateWhere(where, selection);
            return database.delete("items", selection, ar2);
        } else {
            // Every other URI, matched or not, deletes from items with the caller's selection
            // unchanged, and a null selection removes all rows.
            return database
                    .delete("items", selection, selectionArgs);
        }

    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Only the collection URI inserts. Passing name as the null-column hack means empty values
        // still produce a row, and a constraint failure throws SQLException from insertOrThrow.
        if (LiveProviderContract.URI_MATCHER.match(uri) == LiveProviderContract.URI_MATCHER_CODE_ITEMS) {
            // Insert into database
            final SQLiteDatabase db = getHelper().getWritableDatabase();
            final long id = db.insertOrThrow("items", "name", values);

            // Return URI for row inserted
            return LiveProviderContract.Item.getContentUri(id);
        } else {
            throw new UnsupportedOperationException("Insert is not supported for "
                    + uri);
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection,
                                     String selection, String[] selectionArgs, String sortOrder,
                                     String limit) {

        switch (LiveProviderContract.URI_MATCHER.match(uri)) {
        // The single-item path ignores the caller's selection, sort order and limit.
        case LiveProviderContract.URI_MATCHER_CODE_ITEM:
            return queryItem(uri, projection);

        case LiveProviderContract.URI_MATCHER_CODE_ITEMS:
            return queryItems(projection, selection, selectionArgs, sortOrder,
                    limit);

        default:
            // Unknown URIs throw UnsupportedOperationException here, whereas ChannelStorage throws
            // IllegalArgumentException.
            final String msg = "Unsupported URI " + uri;
            throw new UnsupportedOperationException(msg);
        }

    }

    /**
     * Extracts the item id from an item URI
     *
     * @param uri ending with the item ID
     * @return the id of the item
     */
    private String getItemId(Uri uri) {
        // The segment is bound exactly as given, not parsed as a number the way delete and
        // updateItem parse it.
        return uri.getLastPathSegment();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (LiveProviderContract.URI_MATCHER.match(uri)) {
            case LiveProviderContract.URI_MATCHER_CODE_ITEM:
                return updateItem(uri, values, selection, selectionArgs);

            case LiveProviderContract.URI_MATCHER_CODE_ITEMS:
                // The collection URI updates with the caller's selection as given, and a null
                // selection updates all rows.
                return update(values, selection, selectionArgs);

            default:
                final String msg = "Unsupported URI " + uri;
                throw new UnsupportedOperationException(msg);
        }
    }

    private int updateItem(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final String itemId = ContentUris.parseId(uri) + "";
        final String where = "_id" + " = ?";
        selection = DatabaseUtils.concatenateWhere(where, selection);

        final String[] ids = { itemId };
        // The id must precede the caller's arguments because its placeholder comes first in the
        // concatenated where clause.
        final String[] args = (selectionArgs != null) ? DatabaseUtils.appendSelectionArgs(ids, selectionArgs) : ids;

        return update(values, selection, args);
    }

    private int update(ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase database = getHelper().getWritableDatabase();
        return database.update("items", values, selection, selectionArgs);
    }

    /**
     * Retrieves one single Item
     * @param uri an item URI ending with the item ID
     * @param projection The projection
     * @return A cursor that contains at most one item
     */
    private Cursor queryItem(Uri uri, String[] projection) {
        // Project the query on the database
        final String where = "_id" + " = ?";

        return doQuery(projection, where, new String[] {getItemId(uri)}, null, null);
    }

    private Cursor queryItems(String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, String limit) {

        // When the caller gives no order, results come newest _id first.
        if (sortOrder == null) {
            sortOrder = "_id" + " DESC";
        }

        return doQuery(projection, selection, selectionArgs, sortOrder, limit);
    }

    private Cursor doQuery(String[] projection, String selection,
                           String[] selectionArgs, String sortOrder, String limit) {

        final SQLiteDatabase database = getHelper().getReadableDatabase();
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        final Map<String, String> tableMap = LiveProviderContract.Items.PROJECTION_MAP;
        queryBuilder.setTables("items");
        // The projection is resolved through the items projection map rather than used as raw
        // column names.
        queryBuilder.setProjectionMap(tableMap);
        selection = LiveProviderContract.Utils.mapColumns(tableMap, selection);
        sortOrder = LiveProviderContract.Utils.mapColumns(tableMap, sortOrder);

        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs,
                null, null, sortOrder, limit);
        return cursor;
    }

    /*package*/SQLiteOpenHelper getHelper() {
        return LiveDatabaseHelper.getInstance(mContext);
    }
}
