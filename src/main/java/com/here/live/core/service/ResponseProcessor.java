/*
 * Turns a server response into one content-provider batch. Each item becomes an update when its
 * hash already exists in the store. It becomes an insert when it is new, unexpired and not yet
 * seen in the same response. When a device location is given, each item's in-range flag is
 * recomputed first. The batch ends with an operation that deletes expired items, so cleanup also
 * runs for failed responses. The batch is applied under the provider authority, and failures are
 * only logged.
 */
package com.here.live.core.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.location.Location;
import android.os.RemoteException;
import android.util.Log;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.ItemBuilder;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.Relevance;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.ItemContentValuesHelper;
import com.here.live.core.utils.ItemExpirationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A processor of a server response. The processor extracts items from a response and
 * applies their content to the {@link ContentResolver}.
 */
public class ResponseProcessor {
    private static final String TAG = ResponseProcessor.class.getCanonicalName();

    private final ContentResolver mContentResolver;
    private final SyncLoader mSyncLoader;

    public ResponseProcessor(Context context) {
        this(context.getContentResolver(), new SyncLoader(context.getContentResolver()));
    }

    ResponseProcessor(ContentResolver contentResolver, SyncLoader syncLoader) {
        mContentResolver = contentResolver;
        mSyncLoader = syncLoader;
    }

    /**
     * Processes and assembles the content of a {@link LiveResponse} to ContentProviderOperations
     * list.
     */
    public void processResponse(LiveResponse response, Location location) {
        ArrayList<ContentProviderOperation> operations;
        // An invalid response, or one without a payload, yields a batch containing only the expiry
        // cleanup.
        if (isValidResponse(response) && response.response != null) {
            operations = processItems(response.response.items, location);
        } else {
            Log.e(TAG, "Live response returned an exception");
            operations = new ArrayList<ContentProviderOperation>(1);
        }
        // Added after the item operations, so the cleanup runs after the inserts and updates in
        // the same batch.
        operations.add(createDeleteExpiredItemsOperation());

        try {
            mContentResolver.applyBatch(LiveProviderContract.Constants.AUTHORITY, operations);
        } catch (RemoteException e) {
            Log.e(TAG, "postNewItems failed", e);
        } catch (OperationApplicationException e) {
            Log.e(TAG, "postNewItems failed", e);
        }
    }

    private boolean isValidResponse(LiveResponse response) {
        // Invalid means either the WITH_EXCEPTION sentinel or a meta code of -1.
        return !(LiveResponse.WITH_EXCEPTION.equals(response) || response.meta.code == -1);
    }

    ContentProviderOperation createInsertOperation(Item item) {
        return ContentProviderOperation.newInsert(LiveProviderContract.Items.CONTENT_URI)
                .withValues(item.toContentValues()).build();
    }

    ContentProviderOperation createUpdateOperation(Item item, long id) {
        return ContentProviderOperation.newUpdate(LiveProviderContract.Item.getContentUri(id))
                .withValues(item.toContentValues()).build();
    }

    ContentProviderOperation createDeleteExpiredItemsOperation() {
        return ItemExpirationUtils.createDeleteExpiredItemsOperation();
    }

    /**
     * Processes a collection of Item instances and fills a list of ContentProviderOperation
     * instances.
     */
    private ArrayList<ContentProviderOperation> processItems(Collection<Item> itemsCollection,
                                                             Location location) {
        final int collectionSize = itemsCollection.size();

        /* New items with duplicate hashes are ignored, keeping
           only the first occurrence. */
        int dropCounter = 0;
        Set<String> previousHashes = new HashSet<String>();

        Geolocation deviceLocation = null;
        if (location != null) {
            deviceLocation = new Geolocation(location);
        }

        // We cannot know how many items to add/update, we just expect
        // to not have to resize the list based on the number of incoming
        // items
        final ArrayList<ContentProviderOperation> operationList =
                new ArrayList<ContentProviderOperation>(collectionSize);

        for (Item currentItem : itemsCollection) {
            final String hash = currentItem.hash;

            // If the location is not known the in range flag will be ignored.
            if (deviceLocation != null) {
                currentItem = updateInRangeFlag(currentItem, deviceLocation);
            }

            // Looks up the stored row by hash; a positive id means the item is already stored.
            final long id = mSyncLoader.getExistingItemId(hash);

            // Existing items are updated even if expired or repeated in this response, and each
            // repeat adds another update for the same row.
            if (id > 0) {
                operationList.add(createUpdateOperation(currentItem, id));
            } else if (!previousHashes.contains(hash)) {
                // Expired new items are skipped without recording their hash or counting as
                // dropped, so a later unexpired item with that hash is still inserted. For hashes
                // h (expired) then h (fresh), the second is inserted and dropCounter stays 0.
                if (!ItemExpirationUtils.isExpired(currentItem)) {
                    previousHashes.add(hash);
                    operationList.add(createInsertOperation(currentItem));
                }
            } else {
                // Reached only for a new hash already inserted in this batch. For two fresh items
                // with hash h, the first is inserted and dropCounter becomes 1.
                dropCounter++;
            }
        }

        if (dropCounter > 0) {
            Log.w(TAG, "Dropped " + dropCounter + " items with duplicate hashes");
        }
        return operationList;
    }

    private Item updateInRangeFlag(Item currentItem, Geolocation deviceLocation) {
        final Relevance relevance = currentItem.relevance;
        final Geolocation position = currentItem.position;
        // An item without a radius always counts as in range. Otherwise the helper checks the
        // device location against the item's position and radius.
        final boolean isInRange = relevance.radius == null || ItemContentValuesHelper.isInRange(
                deviceLocation, position.latitude, position.longitude, relevance.radius);
        // Builds a copy carrying the new flag instead of changing the incoming item.
        return new ItemBuilder().copy(currentItem).withInRange(isInRange).build();
    }
}
