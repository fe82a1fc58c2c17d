/*
 * Exposes the "live_rules" table of RuleDatabase as a content provider, matching URIs as either
 * the whole table or one row addressed by a numeric id. onCreate must set the database field
 * before any other call, since every operation reads it. Insert, update and delete notify
 * observers on the URI they were given, and query registers its cursor on that same URI, so
 * observers of a URI see later changes. applyBatch wraps the default per-operation dispatch in one
 * SQLite transaction, so the batch's writes are committed only if no OperationApplicationException
 * is thrown.
 */
package com.here.live.core.enabler.rule.sqlite;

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

import com.here.live.core.LiveCoreConfig;
import com.here.live.core.enabler.database.RuleDatabase;

import java.util.ArrayList;

public class RuleContentProvider extends ContentProvider {

    /**
     * Unregistered URIs make match() return NO_MATCH, which reaches each method's default case and
     * throws IllegalArgumentException.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);


    public static final String AUTHORITY = LiveCoreConfig.AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/live_rules");

    private static final int RULE_ALL = 10;
    private static final int RULE_SINGLE = 20;

    static {
        URI_MATCHER.addURI(AUTHORITY, "live_rules", RULE_ALL);
        // The "#" wildcard only matches a numeric segment, so a path such as live_rules/abc
        // matches neither pattern.
        URI_MATCHER.addURI(AUTHORITY, "live_rules/#", RULE_SINGLE);
    }

    private RuleDatabase database;

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) {
        ContentProviderResult[] contentProviderResult = null;

        // The transaction is opened on the helper's connection. super.applyBatch then calls back
        // into insert, update and delete here, whose writes run inside it.
        database.getReadableDatabase().beginTransaction();
        try {
            // If an operation throws OperationApplicationException, setTransactionSuccessful is
            // skipped, endTransaction rolls back, and the method returns null.
            contentProviderResult = super.applyBatch(operations);
            database.getReadableDatabase().setTransactionSuccessful();
        } catch (OperationApplicationException ignored) {
        } finally {
            database.getReadableDatabase().endTransaction();
        }
        return contentProviderResult;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int type = URI_MATCHER.match(uri);
        int rowsDeleted = 0;

        SQLiteDatabase writableDatabase = database.getWritableDatabase();

        switch (type) {
            case RULE_ALL:
                rowsDeleted = writableDatabase.delete("live_rules", selection, selectionArgs);
                break;

            case RULE_SINGLE:
                String id = uri.getLastPathSegment();

                // With no extra selection only the id restricts the delete. Otherwise the caller's
                // clause is parenthesised, so "a=1 or b=2" becomes "_id=5 and (a=1 or b=2)" and
                // its OR cannot widen past the id.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = writableDatabase.delete("live_rules", "_id=" + id, null);
                } else {
                    rowsDeleted = writableDatabase.delete("live_rules", "_id=" + id + " and (" + selection + ")", selectionArgs);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Observers are notified even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Only the collection URI accepts inserts. The returned Uri is CONTENT_URI/<id>.
     * SQLiteDatabase.insert returns -1 on failure, giving CONTENT_URI/-1.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int type = URI_MATCHER.match(uri);
        Uri result = null;
        long id = 0;

        SQLiteDatabase writableDatabase = database.getWritableDatabase();

        switch (type) {
            case RULE_ALL:
                // The new row id from insert becomes the last segment of the returned URI.
                id = writableDatabase.insert("live_rules", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                result = Uri.parse(CONTENT_URI + "/" + id);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }


        return result;
    }

    @Override
    public boolean onCreate() {
        // The helper is fetched once here and reused by every later call on this provider.
        database = RuleDatabase.getInstance(getContext());

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the table
        queryBuilder.setTables("live_rules");

        int match = URI_MATCHER.match(uri);
        switch (match) {
            case RULE_SINGLE:
                // SQLiteQueryBuilder ANDs this appended clause with any selection passed to query,
                // so a single-row query still honours the caller's filter.
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;

            case RULE_ALL:
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }


        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        // No GROUP BY or HAVING is applied.
        Cursor cursor = queryBuilder.query(writableDatabase, projection, selection, selectionArgs, null, null, sortOrder);

        // Register to watch a content URI for changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int type = URI_MATCHER.match(uri);
        int rowsUpdated = 0;
        SQLiteDatabase writableDatabase = database.getWritableDatabase();

        switch (type) {
            case RULE_ALL:
                rowsUpdated = writableDatabase.update("live_rules", values, selection, selectionArgs);
                break;

            case RULE_SINGLE:
                String id = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = writableDatabase.update("live_rules", values, "_id=" + id, null);
                } else {
                    // Like delete, the caller's selection is parenthesised and ANDed with the id,
                    // and selectionArgs are passed only when a selection is present.
                    rowsUpdated = writableDatabase.update("live_rules", values, "_id=" + id + " and (" + selection + ")", selectionArgs);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Observers of the given URI are notified even when no rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
