/*
 * Routes each content provider operation to a child provider chosen by the code the URI matcher
 * returns, and keeps a location shared with every child. Queries, inserts, updates and deletes go
 * to the matched child, and writes notify that child of the change; unknown URIs throw, except in
 * getType. Batches and bulk inserts apply each operation separately, logging failures and leaving
 * null results instead of aborting the rest. The call method adds three commands: store a
 * location, delete expired items, and recompute every stored item's in_range flag from the stored
 * location, notifying the items URI when data changed.
 */
package com.here.live.core.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.here.live.core.data.Geolocation;
import com.here.live.core.database.LiveDatabaseHelper;
import com.here.live.core.provider.uriprovider.ChannelProvider;
import com.here.live.core.provider.uriprovider.ChannelSubscriptionsProvider;
import com.here.live.core.provider.uriprovider.ChannelsProvider;
import com.here.live.core.provider.uriprovider.ItemProvider;
import com.here.live.core.provider.uriprovider.ItemsProvider;
import com.here.live.core.provider.uriprovider.SubscriptionProvider;
import com.here.live.core.provider.uriprovider.SubscriptionsProvider;
import com.here.live.core.provider.uriprovider.UriProvider;
import com.here.live.core.utils.ItemContentValuesHelper;
import com.here.live.core.utils.ItemExpirationUtils;
import com.here.live.core.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class LiveProvider extends ContentProvider {
    private static final String TAG = LiveProvider.class.getCanonicalName();

    private static final boolean WRAP_BATCH_OPERATION_IN_TRANSACTION = false;
    private static boolean DEBUG = false;

    /**
     * Read and written only under this object's lock, through getLocation and setLocation.
     */
    Geolocation mGeolocation;
    /**
     * Kept apart from the map because queryAllItems needs its queryWithoutLimit method.
     */
    private ItemsProvider mItemsProvider;

    /**
     * Keyed by each child's URI code, the value URI_MATCHER.match returns for the URIs that child
     * serves.
     */
    final SparseArray<UriProvider> mUriProviders = new SparseArray<UriProvider>();

    // @formatter:off

    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        // Cleared first so a repeated onCreate does not keep children from an earlier run.
        mUriProviders.clear();
        mItemsProvider = new ItemsProvider(context);
        appendChildProvider(new ItemProvider(context));
        appendChildProvider(mItemsProvider);
        appendChildProvider(new ChannelProvider(context));
        appendChildProvider(new ChannelsProvider(context));
        appendChildProvider(new SubscriptionProvider(context));
        appendChildProvider(new SubscriptionsProvider(context));
        appendChildProvider(new ChannelSubscriptionsProvider(context));
        return true;
    }

    // @formatter:on

    void appendChildProvider(UriProvider childProvider) {
        // SparseArray.append falls back to put when the key is not larger than the last one, so a
        // later child with the same code replaces the earlier one.
        mUriProviders.append(childProvider.getUriCode(), childProvider);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (DEBUG) {
            new StringBuilder("call(").append(method).append(")");
        }
        boolean notifyChange = false;

        // Missing extras or a missing location key unwrap to null, which clears the location here
        // and in every child.
        if (LiveProviderContract.METHOD_SET_LOCATION.equals(method)) {
            setLocation(unwrapLocationFromExtras(extras));
        } else if (LiveProviderContract.METHOD_DELETE_EXPIRED_ITEMS.equals(method)) {
            // Notifies only when at least one row was deleted; a failed delete counts as zero.
            notifyChange = deleteExpiredItems() > 0;
        } else if (LiveProviderContract.METHOD_UPDATE_IN_RANGE_FLAG.equals(method)) {
            // With no stored location the in-range update is skipped and nothing is notified.
            Geolocation location = getLocation();
            if (location != null) {
                updateInRangeFlagForStoredItems(location);
                notifyChange = true;
            }
        } else {
            Log.e(TAG, "Unsupported method call: " + method);
        }

        if (notifyChange) {
            notifyChange(LiveProviderContract.Items.CONTENT_URI);
        }
        // Every command returns null; callers get no result bundle.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Unlike the other dispatchers, an unknown URI here is logged and yields null instead of
        // throwing.
        UriProvider uriProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));
        if (uriProvider != null) {
            return uriProvider.getType();
        } else {
            Log.e(TAG, "Unsupported URI: " + uri);
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        UriProvider childProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));

        if (null == childProvider) {
            throw new UnsupportedOperationException("Unsupported URI " + uri);
        } else {
            int rowsAffected = childProvider.delete(uri, selection, selectionArgs);
            // Notifies only when rows changed, so a delete that matched nothing stays silent.
            if (rowsAffected > 0) {
                notifyChange(uri);
            }
            return rowsAffected;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        UriProvider childProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));

        if (null == childProvider) {
            throw new UnsupportedOperationException("Unsupported URI " + uri);
        } else {
            Uri insertedUri = childProvider.insert(uri, values);

            // Notifies even when the child returns a null URI.
            notifyChange(uri);
            return insertedUri;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        UriProvider childProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));

        if (null == childProvider) {
            throw new UnsupportedOperationException("Unsupported URI " + uri);
        } else {
            Cursor cursor = childProvider.query(uri, projection, selection, selectionArgs,
                    sortOrder);

            int queryResultCount = cursor != null ? cursor.getCount() : 0;
            if (DEBUG) {
                new StringBuilder("Query returned ").append(queryResultCount).append(" row(s)");
            }

            return cursor;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UriProvider childProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));

        if (null == childProvider) {
            throw new UnsupportedOperationException("Unsupported URI " + uri);
        } else {
            int rowAffected = childProvider.update(uri, values, selection, selectionArgs);
            if (rowAffected > 0) {
                notifyChange(uri);
            }

            return rowAffected;
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {

        // Failed operations leave null entries instead of failing the whole batch, and only
        // providers of successful operations are notified.
        ContentProviderResult[] results = applyBatchIgnoreErrors(operations);
        notifyUris(operations, results);

        return results;
    }

    /**
     * Determines which uris need to be updated after batch operation was
     * performed and notifies their providers.
     */
    private void notifyUris(List<ContentProviderOperation> operations,
            ContentProviderResult[] results) {
        // On a size mismatch nothing is notified, since results could not be paired with their
        // operations.
        if (operations.size() != results.length) {
            Log.w(TAG, "The number of operations and the number or results are different: "
                    + operations.size() + " != " + results.length);
            return;
        }

        // A set, so a batch touching one provider many times notifies it once; e.g. 50 inserts
        // into items give one notification.
        Set<UriProvider> providersToNotify = new HashSet<UriProvider>();

        for (int i = 0, length = results.length; i < length; i++) {
            ContentProviderOperation cpo = operations.get(i);
            ContentProviderResult cpr = results[i];
            // A null result marks a failed operation, which triggers no notification.
            if (cpo == null || cpr == null) {
                continue;
            }

            Uri uri = cpo.getUri();
            UriProvider provider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));
            if (provider != null) {
                providersToNotify.add(provider);
            }
        }

        for (UriProvider provider : providersToNotify) {
            provider.notifyChange();
        }
    }

    /**
     * Runs the framework's batch inside one database transaction: setTransactionSuccessful is
     * reached only if every operation succeeds, so on a caught failure endTransaction rolls all of
     * them back and null is returned.
     */
    protected ContentProviderResult[] applyBatchWithTransaction(
            ArrayList<ContentProviderOperation> operations) {
        Context context = getContext();
        ContentProviderResult[] results = null;

        if (context == null) {
            Log.w(TAG, "Ignoring batch: null context");
            return null;
        }

        LiveDatabaseHelper dbHelper = LiveDatabaseHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            results = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } catch (OperationApplicationException e) {
            Log.e(TAG, "applyBatch failed", e);
        } catch (SQLException e) {
            Log.e(TAG, "applyBatch failed", e);
        } finally {
            db.endTransaction();
        }
        return results;
    }

    /**
     * Does the same as super.applyBatch but logs if any of the operations
     * failed (without failing the entire batch).
     */
    protected ContentProviderResult[] applyBatchIgnoreErrors(List<ContentProviderOperation> batch) {
        int size = batch.size();
        ContentProviderResult[] results = new ContentProviderResult[size];
        for (int i = 0; i < size; i++) {
            ContentProviderOperation operation = batch.get(i);

            try {
                // Passing the shared results array and the index lets an operation resolve
                // back-references to results of earlier operations in the same batch.
                results[i] = operation.apply(this, results, i);
            } catch (OperationApplicationException e) {
                Log.e(TAG, "Operation failed: " + operation);
                Log.e(TAG, "applyBatchIgnoreErrors", e);
            } catch (SQLException e) {
                Log.e(TAG, "Operation failed: " + operation);
                Log.e(TAG, "applyBatchIgnoreErrors", e);
            }
        }
        return results;
    }

    private synchronized Geolocation getLocation() {
        return mGeolocation;
    }

    synchronized void setLocation(Geolocation location) {
        if (location == null) {
            mGeolocation = null;
        } else {
            // Copies latitude and longitude into a new object, so later changes to the caller's
            // instance do not reach the stored location.
            mGeolocation = new Geolocation(location.latitude, location.longitude);
        }
        // Pushes the same location to every child, so their queries agree on it.
        for (int i = 0; i < mUriProviders.size(); i++) {
            mUriProviders.valueAt(i).setLocation(mGeolocation);
        }
    }

    private void notifyChange(Uri uri) {
        UriProvider uriProvider = mUriProviders.get(LiveProviderContract.URI_MATCHER.match(uri));
        // Throws for unmatched URIs; callers pass URIs that already matched or the items URI.
        if (null == uriProvider) {
            throw new UnsupportedOperationException("Unsupported URI " + uri);
        }
        uriProvider.notifyChange();
    }

    private Geolocation unwrapLocationFromExtras(Bundle extras) {
        Geolocation location = null;
        if (extras != null && extras.containsKey(LiveProviderContract.EXTRA_GEOLOCATION)) {
            location = Parcels.unwrap(extras.getParcelable(LiveProviderContract.EXTRA_GEOLOCATION));
        }
        return location;
    }

    /**
     * Uses the error-tolerant batch path, so a failing delete is logged and reported as zero
     * deleted items.
     */
    private int deleteExpiredItems() {
        ContentProviderResult[] results = applyBatchIgnoreErrors(ImmutableList.of(ItemExpirationUtils
                .createDeleteExpiredItemsOperation()));

        int deletedItems = 0;
        // Takes the count only from a single non-null result that carries one; anything else
        // reports 0.
        if (results.length == 1 && results[0] != null && results[0].count != null) {
            deletedItems = results[0].count;
        }

        if (DEBUG) {
            new StringBuilder("deleteExpiredItems() deleted ").append(deletedItems)
                    .append(" expired items");
        }

        return deletedItems;
    }

    /**
     * Formats ids as an SQL list in the set's iteration order, e.g. {3, 7} gives "(3, 7)"; an
     * empty set gives "()".
     */
    private static String toSqlSet(Set<Long> items) {
        return new StringBuilder().append("(").append(TextUtils.join(", ", items)).append(")")
                .toString();
    }

    Set<Long> findInRangeItemIds(Geolocation location) {
        String[] projection = {
            "_id",
            "latitude",
            "longitude",
            "radius",
        };
        Set<Long> itemIds = new HashSet<Long>();
        // Scans every stored item through the items provider's queryWithoutLimit and keeps the ids
        // that isInRange accepts for the location.
        Cursor cursor = queryAllItems(projection);
        if (cursor != null) {
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
            int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
            int radiusIndex = cursor.getColumnIndexOrThrow("radius");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                double radius = cursor.getDouble(radiusIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);

                // checkNotNull runs per row, so a null location throws only when at least one item
                // exists.
                if (ItemContentValuesHelper.isInRange(Preconditions.checkNotNull(location), latitude,
                        longitude, radius)) {
                    itemIds.add(id);
                }
            }
            cursor.close();
        }
        return itemIds;
    }

    private Cursor queryAllItems(String[] projection) {
        Cursor cursor = Preconditions.checkNotNull(mItemsProvider).queryWithoutLimit(
                LiveProviderContract.Items.CONTENT_URI, projection, null, null, null);
        int queryResultCount = cursor != null ? cursor.getCount() : 0;
        if (DEBUG) {
            new StringBuilder("Query returned ").append(queryResultCount).append(" row(s)");
        }

        return cursor;
    }

    private void updateInRangeFlagForStoredItems(Geolocation location) {
        // Two updates split the table: for ids {3, 7} rows matching "_id IN (3, 7)" get in_range 1
        // and rows matching "_id NOT IN (3, 7)" get 0, so every row gets a fresh flag.
        String setOfInRangeItemIds = toSqlSet(findInRangeItemIds(location));
        String whereIdInSet = new StringBuilder().append("_id IN ")
                .append(setOfInRangeItemIds).toString();
        String whereIdNotInSet = new StringBuilder().append("_id NOT IN ")
                .append(setOfInRangeItemIds).toString();
        ContentValues values = new ContentValues(1);
        values.put("in_range", 1);
        // Goes through this provider's update, which also notifies the items URI whenever rows
        // change.
        update(LiveProviderContract.Items.CONTENT_URI, values, whereIdInSet, null);
        // put replaces the earlier value, so one ContentValues serves both updates.
        values.put("in_range", 0);
        update(LiveProviderContract.Items.CONTENT_URI, values, whereIdNotInSet, null);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(
                valuesArray.length);
        // One insert operation per value set, so each row succeeds or fails on its own.
        for (ContentValues values : valuesArray) {
            ContentProviderOperation insertOp = ContentProviderOperation.newInsert(uri)
                    .withValues(values).build();
            ops.add(insertOp);
        }

        ContentProviderResult[] results = applyBatchIgnoreErrors(ops);
        // Notifies even when no row was inserted.
        notifyChange(uri);

        int insertedCount = 0;
        for (ContentProviderResult result : results) {
            // Counts non-null results, each marking an operation that did not throw; e.g. 5 value
            // sets with 2 failures return 3.
            insertedCount += result != null ? 1 : 0;
        }
        return insertedCount;
    }
}
