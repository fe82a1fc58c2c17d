/*
 * Serves subscription rows for content URIs. Delete, query and update each handle one of three URI
 * shapes: one subscription by the row _id in the last path segment, all subscriptions, or the
 * subscriptions of a channel whose row _id is the second path segment. Each narrows the caller's
 * selection to match, while insert takes only the collection URI. Reads go through a join with
 * channels and a per-subscription count of in-range items; writes touch the subscriptions table
 * alone. The database comes from the LiveDatabaseHelper singleton on every call.
 */
package com.here.live.core.database;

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

public class SubscriptionStorage implements DatabaseStorage {

    private static final boolean DEBUG = false;

    private static final String TAG = SubscriptionStorage.class.getCanonicalName();

    private static SubscriptionStorage sInstance;

    /**
     * Application context set by getInstance, used only to reach the database helper.
     */
    private final Context mContext;

    SubscriptionStorage(Context context) {
        mContext = context;
    }

    public static synchronized SubscriptionStorage getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SubscriptionStorage(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Only forgets this object; the shared database helper stays open.
     */
    public static synchronized void resetInstance() {
        sInstance = null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = getHelper().getWritableDatabase();

        int count;

        // Extra conditions are ANDed onto the caller's selection, and their arguments are appended
        // after the caller's so placeholders stay aligned. Selection "color = ?" with [red] on a
        // URI ending in 5 becomes "(color = ?) AND (_id = ?)" with [red, 5].
        switch (LiveProviderContract.URI_MATCHER.match(uri)) {
            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTION: { // single subscription
                selection = DatabaseUtils.concatenateWhere(
                        selection, "_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(
                        selectionArgs, new String[] { getSubscriptionId(uri) });
                break;
            }

            // The caller's selection is used unchanged, so a null selection deletes every
            // subscription.
            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTIONS: { // all subscriptions
                // Nothing to do
                break;
            }

            case LiveProviderContract.URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS: { // subscriptions of a channel
                selection = concatenateChannelSubscriptionsSelection(selection);
                selectionArgs = appendChannelSubscriptionsSelectionArgs(uri, selectionArgs);
                break;
            }

            default: {
                throw new UnsupportedOperationException(
                        "Delete is not supported for " + uri);
            }
        }

        count = db.delete(SubscriptionsTable.TABLE_NAME, selection, selectionArgs);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the collection URI accepts inserts; a URI for one subscription or for a channel's
        // subscriptions is refused.
        if (LiveProviderContract.URI_MATCHER.match(uri) != LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTIONS) {
            throw new UnsupportedOperationException(
                    "Insert is not supported for " + uri);
        }

        final SQLiteDatabase db = getHelper().getWritableDatabase();

        // insertOrThrow throws on a constraint failure, such as a repeated subscription_id or,
        // with foreign keys on, a channel_id absent from channels. The triggers in
        // SubscriptionsTable then set the sort indexes and both timestamps of the new row.
        final long rowId = db.insertOrThrow(SubscriptionsTable.TABLE_NAME, null, values);
        return LiveProviderContract.Subscription.getContentUri(rowId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit) {
        Cursor cursor;

        switch (LiveProviderContract.URI_MATCHER.match(uri)) {
            // A single subscription ignores the caller's selection, arguments, sort order and
            // limit.
            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTION: {
                cursor = querySubscription(uri, projection);

                break;
            }

            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTIONS: {
                cursor = querySubscriptions(
                        projection, selection, selectionArgs, sortOrder, limit);
                break;
            }
            case LiveProviderContract.URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS: {
                cursor = queryChannelSubscriptions(
                        uri, projection, selection, selectionArgs, sortOrder, limit);
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unsupported URI " + uri);
            }
        }
        return cursor;
    }

    /**
     * synchronized serializes updates made through this instance; queries, inserts and deletes are
     * not covered by it.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int count;

        switch (LiveProviderContract.URI_MATCHER.match(uri)) {
            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTION: {
                count = updateSubscription(uri, values, selection, selectionArgs);
                break;
            }

            case LiveProviderContract.URI_MATCHER_CODE_SUBSCRIPTIONS: {
                count = update(values, selection, selectionArgs);
                break;
            }

            case LiveProviderContract.URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS: {
                count = updateChannelSubscriptions(uri, values, selection, selectionArgs);
                break;
            }

            default: {
                final String message = "Unsupported URI " + uri;
                throw new UnsupportedOperationException(message);
            }
        }
        return count;
    }

    private String getChannelId(Uri uri) {
        // The second path segment is taken as the channel's row _id, which
        // concatenateChannelSubscriptionsSelection turns into its channel_id.
        return uri.getPathSegments().get(1);
    }

    private String getSubscriptionId(Uri uri) {
        return uri.getLastPathSegment();
    }

    private Cursor querySubscription(Uri uri, String[] projection) {
        String selection = "_id = ?";

        String[] selectionArgs = new String[] { getSubscriptionId(uri) };

        return doQuery(projection, selection, selectionArgs, null, null);
    }

    /**
     * Without a sort order, rows come by user sort index, then by subscription sort index.
     */
    private Cursor querySubscriptions(String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit) {
        if (sortOrder == null) {
            sortOrder = SubscriptionsTable.Columns.DEFAULT_SORT_ORDER;
        }

        return doQuery(projection, selection, selectionArgs, sortOrder, limit);
    }

    private Cursor queryChannelSubscriptions(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit) {
        selection = concatenateChannelSubscriptionsSelection(selection);
        selectionArgs = appendChannelSubscriptionsSelectionArgs(uri, selectionArgs);

        if (sortOrder == null) {
            sortOrder = SubscriptionsTable.Columns.DEFAULT_SORT_ORDER;
        }

        return doQuery(projection, selection, selectionArgs, sortOrder, limit);
    }

    private Cursor doQuery(String[] projection, String selection, String[] selectionArgs,
            String sortOrder, String limit) {
        final SQLiteDatabase db = getHelper().getReadableDatabase();

        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        // The inner JOIN keeps only subscriptions whose channel_id exists in channels. The LEFT
        // OUTER JOIN adds, for each subscription id, the count of items with in_range 1 whose type
        // is not group. A subscription with no such item keeps its row, with a NULL count rather
        // than 0.
        final String subscriptionIdJoin =
                SubscriptionsTable.TABLE_NAME + " JOIN channels"
                        + " ON (" + SubscriptionsTable.TABLE_NAME + "."
                        + SubscriptionsTable.Columns.CHANNEL_ID + " == "
                        + "channels.channel_id)"
                        + " LEFT OUTER JOIN (SELECT " + ItemsTable.Columns.SUBSCRIPTION
                        + " AS join_subscription,  COUNT(*)"
                        + " AS " + SubscriptionsTable.Columns.CALCULATED_IN_RANGE_ITEM_COUNT
                        + " FROM " + ItemsTable.TABLE_NAME
                        + " WHERE " + ItemsTable.Columns.IN_RANGE + " == 1"
                        + " AND " + ItemsTable.Columns.TYPE + " != 'group'"
                        + " GROUP BY join_subscription)"
                        + " ON (" + SubscriptionsTable.TABLE_NAME + "."
                        + SubscriptionsTable.Columns.SUBSCRIPTION_ID
                        + "==join_subscription)";
        builder.setTables(subscriptionIdJoin);
        final Map<String, String> projectionMap = LiveProviderContract.Subscriptions.PROJECTION_MAP;
        builder.setProjectionMap(projectionMap);

        // Both joined tables have _id and channel_id columns, so caller column names in the
        // selection and sort order go through the same projection map used for the output columns.
        selection = LiveProviderContract.Utils.mapColumns(projectionMap, selection);
        sortOrder = LiveProviderContract.Utils.mapColumns(projectionMap, sortOrder);

        return builder.query(
                db, projection, selection, selectionArgs, null, null, sortOrder, limit);
    }

    private int updateSubscription(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Same narrowing as delete: the row _id argument goes after the caller's arguments.
        selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
        selectionArgs = DatabaseUtils.appendSelectionArgs(
                selectionArgs, new String[] { getSubscriptionId(uri) });

        return update(values, selection, selectionArgs);
    }

    private int updateChannelSubscriptions(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        selection = concatenateChannelSubscriptionsSelection(selection);
        selectionArgs = appendChannelSubscriptionsSelectionArgs(uri, selectionArgs);

        return update(values, selection, selectionArgs);
    }

    /**
     * Runs on the subscriptions table without the join, so column names here are unmapped and _id
     * means subscriptions._id.
     */
    private int update(ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = getHelper().getWritableDatabase();
        return db.update(SubscriptionsTable.TABLE_NAME, values, selection, selectionArgs);
    }

    /**
     * The subquery turns the channel's row _id into its channel_id. If no channel has that _id it
     * yields NULL, and the comparison then matches no rows.
     */
    private String concatenateChannelSubscriptionsSelection(String selection) {
        String channelIdColumn = "(SELECT channels.channel_id"
                + " FROM channels"
                + " WHERE channels._id == ?)";

        String channelColumn = SubscriptionsTable.Columns.CHANNEL_ID;
        return DatabaseUtils.concatenateWhere(
                selection, channelColumn + " == " + channelIdColumn);
    }

    private String[] appendChannelSubscriptionsSelectionArgs(
            Uri uri, String[] selectionArgs) {
        return DatabaseUtils.appendSelectionArgs(
                selectionArgs, new String[] { getChannelId(uri) });
    }

    /**
     * Not cached, so a reset LiveDatabaseHelper singleton is picked up on the next call.
     */
    SQLiteOpenHelper getHelper() {
        return LiveDatabaseHelper.getInstance(mContext);
    }
}
