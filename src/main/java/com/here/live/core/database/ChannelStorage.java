package com.here.live.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.here.live.core.provider.LiveProviderContract;

/**
 * Storage for the channels table. One instance is shared per process and built on the application
 * context.
 */
public class ChannelStorage implements DatabaseStorage {

	private final Context mContext;
	private static ChannelStorage sInstance;

	/*package*/ChannelStorage(Context context) {
		mContext = context;
	}
	
	/**
	 * Synchronized so two concurrent first calls cannot create two instances. The application
	 * context is kept so the singleton never holds on to an Activity.
	 */
	public synchronized static ChannelStorage getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new ChannelStorage(context.getApplicationContext());
		}
		
		return sInstance;
	}

	/**
	 * The next getInstance call builds a fresh instance.
	 */
	public synchronized static void resetInstance() {
		sInstance = null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder, String limit) {
		// Get a SQLite database handle with queryBuilder
		SQLiteQueryBuilder queryBuilder = getSqLiteQueryBuilder();
		// The query below groups by channels._id, qualified with this table name, so each channel
		// row is returned once.
		queryBuilder.setTables(ChannelsTable.TABLE_NAME);

		// If the query ends in an ID, restrict the results to just that one row.
		int match = LiveProviderContract.URI_MATCHER.match(uri);
		switch (match) {
			// If the query does not specify an ID, return all results.
			case LiveProviderContract.URI_MATCHER_CODE_CHANNELS: {
                // Do nothing here
				break;
			}
			// If the query specifies a Channel ID, return only the corresponding Channel.
			case LiveProviderContract.URI_MATCHER_CODE_CHANNEL: {
                final String channelId = uri.getLastPathSegment();
                // The last path segment is appended as a quoted SQL string literal, not as raw SQL
                // text.
                queryBuilder.appendWhere(ChannelsTable.Columns._ID + "=");
                queryBuilder.appendWhereEscapeString(channelId);
                break;
            }
			default: {
				// Throw an exception for an unknown URI.
				throw new IllegalArgumentException("Unknown URI: " + uri);
			}
		}
		
		// Execute the query.
		Cursor cursor = queryBuilder.query(getHelper().getReadableDatabase(), 
				projection, 
				selection, 
				selectionArgs,
				ChannelsTable.TABLE_NAME + "." + ChannelsTable.Columns._ID,
				null,
				sortOrder,
				limit);	
		
		return cursor;
	}
	
	/*package*/ SQLiteQueryBuilder getSqLiteQueryBuilder() {
		return new SQLiteQueryBuilder();
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Check that the uri matches a resource.
		int match = LiveProviderContract.URI_MATCHER.match(uri);
		final SQLiteDatabase database = getHelper().getWritableDatabase();
		switch (match) {
			case LiveProviderContract.URI_MATCHER_CODE_CHANNELS: {
                // insertOrThrow throws an SQLException on constraint failures instead of returning
                // -1. This happens, for example, with a duplicate channel_id (UNIQUE) or a missing
                // NOT NULL column.
                final long id = database.insertOrThrow(ChannelsTable.TABLE_NAME, null, values);
                return LiveProviderContract.Channel.getContentUri(id);
			}
            default: {
                // Throw an exception for an unknown URI.
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
		}
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
	    // Check that the uri matches a resource.
        int match = LiveProviderContract.URI_MATCHER.match(uri);
        // Handle the URI.
        SQLiteDatabase database = getHelper().getWritableDatabase();
        switch (match) {
            // For a Channel item, change the selection to select that Channel by ID.
            case LiveProviderContract.URI_MATCHER_CODE_CHANNEL: {
                String channelId = uri.getLastPathSegment();
                // The id condition comes first, so the id must also be the first argument for the
                // ? placeholders to line up.
                if (TextUtils.isEmpty(selection)) {
                   return database.delete(ChannelsTable.TABLE_NAME, ChannelsTable.Columns._ID + "=?",
                           new String[] { channelId });
                } else {
                    return database.delete(ChannelsTable.TABLE_NAME, ChannelsTable.Columns._ID + "=?" +
                            " and (" + selection + ")", withIdArg(channelId, selectionArgs));
                }
            }
            // For all Channel items, use the given selection as is.
            case LiveProviderContract.URI_MATCHER_CODE_CHANNELS: {
                // A null selection deletes every channel row.
                return database.delete(ChannelsTable.TABLE_NAME, selection, selectionArgs);
            }
            // Throw an exception for an unknown URI.
            default: {
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int match = LiveProviderContract.URI_MATCHER.match(uri);
		SQLiteDatabase database = getHelper().getWritableDatabase();
		// Update the row(s).
		switch (match) {
			case LiveProviderContract.URI_MATCHER_CODE_CHANNEL: {
				// Get the ID of the item to update.
				String channelId = uri.getLastPathSegment();
				if (TextUtils.isEmpty(selection)) {
					return database.update(ChannelsTable.TABLE_NAME, values, ChannelsTable.Columns._ID
							+ "=?", new String[] { channelId });
				} else {
					return database.update(ChannelsTable.TABLE_NAME, values, ChannelsTable.Columns._ID + "=?"
							+ " and (" + selection + ")", withIdArg(channelId, selectionArgs));
				}
			}
            case LiveProviderContract.URI_MATCHER_CODE_CHANNELS: {
                return database.update(ChannelsTable.TABLE_NAME, values, selection, selectionArgs);
            }
			default: {
				// Throw an exception for an unknown URI.
				throw new IllegalArgumentException("Unknown URI: " + uri);
			}
		}
	}
	
	/**
	 * Puts the id in front of the caller's arguments to match the id placeholder leading the where
	 * clause. For example, id "7" with {"x"} gives {"7","x"}, and null args give {"7"}.
	 */
	private static String[] withIdArg(String id, String[] selectionArgs) {
		final String[] ids = { id };
		return (selectionArgs != null) ? DatabaseUtils.appendSelectionArgs(ids, selectionArgs) : ids;
	}

	/*package*/SQLiteOpenHelper getHelper() {
		// Every storage shares the single database helper.
		return LiveDatabaseHelper.getInstance(mContext);
	}
}
