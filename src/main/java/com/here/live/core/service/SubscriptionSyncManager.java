/*
 * Reconciles the subscription list fetched from the server with the local database rows through
 * one batch of content provider operations. Server subscriptions are copied with their list
 * position and keyed by id. Database rows found in that map become updates when they differ and
 * are removed from the map. Rows not in the map are deleted unless the local data adapter lists
 * their id. Whatever stays in the map is inserted. All operations are queued in one list and
 * applied by a single applyBatch call, and the counts are added to the caller's SyncResult stats.
 */
package com.here.live.core.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.net.Uri;
import android.os.RemoteException;

import com.here.live.core.data.Subscription;
import com.here.live.core.data.SubscriptionBuilder;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.local.LocalDataAdapter;
import com.here.live.core.provider.LiveProviderContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class implements the logic for syncing the subscriptions retrieved from the servers
 * with the subscriptions in the database by updating, deleting and inserting them.
 */
public class SubscriptionSyncManager {
    private static final String TAG = SubscriptionSyncManager.class.getCanonicalName();

    private static final boolean DEBUG = false;

    private final SyncLoader mSyncLoader;

    private final ContentResolver mContentResolver;

    /**
     * Supplies the subscription ids that stay in the database even when the server list no longer
     * contains them.
     */
    private final LocalDataAdapter mLocalDataAdapter;

    private final OperationCreator mOperationCreator;

    public SubscriptionSyncManager(ContentResolver contentResolver,
                                   SyncLoader syncLoader,
                                   LocalDataAdapter localDataAdapter) {
        mSyncLoader = syncLoader;
        mContentResolver = contentResolver;
        mLocalDataAdapter = localDataAdapter;
        // Created through an overridable factory method so a subclass can supply its own
        // OperationCreator; because it runs inside the constructor, an override cannot rely on the
        // subclass's own fields yet.
        mOperationCreator = getOperationCreator();
    }

    OperationCreator getOperationCreator() {
        return new OperationCreator();
    }

    public boolean syncSubscriptions(List<Subscription> serverSubscriptions, SyncResult syncResult) throws RemoteException, OperationApplicationException {
        // The sort index is added before mapping, so each copy carries its position in the
        // server's list, e.g. the third entry gets 2; if two entries share an id, the later one
        // wins in the map.
        Map<String, Subscription> serverSubscriptionsMap = createSubscriptionMap(injectOriginalSortIndex(serverSubscriptions));
        List<Subscription> databaseSubscriptions = mSyncLoader.loadSubscriptions();

        return syncSubscriptionsFromDatabase(databaseSubscriptions, serverSubscriptionsMap, syncResult);
    }

    /**
     * Builds one copy per input through SubscriptionBuilder into a new list, numbering them from 0
     * in iteration order.
     */
    private Collection<Subscription> injectOriginalSortIndex(List<Subscription> serverSubscriptions) {
        List<Subscription> serverSubscriptionsWithIndex = new ArrayList<>(serverSubscriptions.size());

        int index = 0;
        for (Subscription subscription : serverSubscriptions) {
            serverSubscriptionsWithIndex.add(new SubscriptionBuilder().
                    copy(subscription).
                    withOriginalSortIndex(index++).
                    build());
        }

        return serverSubscriptionsWithIndex;
    }

    /**
     * The server map is consumed here: the update pass removes matched entries, so it must run
     * before the insert pass, or every matched subscription would also be inserted.
     */
    boolean syncSubscriptionsFromDatabase(List<Subscription> databaseSubscriptions, Map<String, Subscription> serverSubscriptionMap, SyncResult syncResult) throws RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        updateOrDeleteSubscriptions(databaseSubscriptions, serverSubscriptionMap, syncResult, operations);

        // Inserts are counted when the operations are queued, before the batch is applied.
        syncResult.stats.numInserts += insertNewSubscriptions(serverSubscriptionMap, operations);
        // The queued deletes, updates and inserts go to the provider in the order they were added;
        // any exception from the batch propagates to the caller.
        ContentProviderResult[] contentProviderResults = mContentResolver.applyBatch(LiveProviderContract.Constants.AUTHORITY, operations);

        return checkEverythingSuccessful(contentProviderResults);
    }

    /**
     * A null result array counts as success, and so does an empty one; the first null slot makes
     * the result false.
     */
    private boolean checkEverythingSuccessful(ContentProviderResult[] contentProviderResults) {
        if (contentProviderResults == null) {
            return true;
        }
        boolean successful = true;

        for (ContentProviderResult contentProviderResult : contentProviderResults) {
            if (contentProviderResult == null) {
                successful = false;
                break;
            }
        }

        return successful;
    }

    /**
     * Later entries with the same id replace earlier ones, so the map holds at most one
     * subscription per id.
     */
    Map<String, Subscription> createSubscriptionMap(Collection<Subscription> serverSubscriptions) {
        Map<String, Subscription> serverSubscriptionsMap = new HashMap<>();

        for (Subscription subscription : serverSubscriptions) {
            serverSubscriptionsMap.put(subscription.id, subscription);
        }
        return serverSubscriptionsMap;
    }

    private void updateOrDeleteSubscriptions(List<Subscription> databaseSubscriptions, Map<String, Subscription> serverSubscriptionMap, SyncResult syncResult, ArrayList<ContentProviderOperation> operations) {
        Collection<String> localSubscriptions = mLocalDataAdapter.getSubscriptionIds();

        for (Subscription databaseSubscription : databaseSubscriptions) {
            // numEntries counts every database row examined, whether it ends up updated, deleted
            // or left alone.
            syncResult.stats.numEntries++;
            String subscriptionId = databaseSubscription.id;


            Subscription serverSubscription = serverSubscriptionMap.get(subscriptionId);

            if (serverSubscription != null) {
                /* Update */
                serverSubscriptionMap.remove(subscriptionId);
                // With the matched entry removed, only server subscriptions that have no database
                // row are left for the insert pass.
                if (updateSubscription(operations, databaseSubscription, serverSubscription))
                    syncResult.stats.numUpdates++;
            } else if (!localSubscriptions.contains(databaseSubscription.id)) {
                /* Delete */
                operations.add(mOperationCreator.delete(databaseSubscription));
                // A row the server no longer returns is deleted only if its id is not among the
                // local adapter's ids; otherwise it is kept and counted only in numEntries.
                syncResult.stats.numDeletes++;
            }
        }
    }

    /**
     * An equal subscription produces no operation; otherwise the update targets the row by its
     * database sqliteId and takes all its values from the server copy.
     */
    private boolean updateSubscription(ArrayList<ContentProviderOperation> operations, Subscription databaseSubscription, Subscription serverSubscription) {
        boolean updateSubscription = false;
        if (!databaseSubscription.equals(serverSubscription)) {
            operations.add(mOperationCreator.update(databaseSubscription.sqliteId, serverSubscription));
            updateSubscription = true;
        }

        return updateSubscription;
    }

    /**
     * Returns how many insert operations were queued, one for each entry still in the map.
     */
    private long insertNewSubscriptions(Map<String, Subscription> serverSubscriptionMap, ArrayList<ContentProviderOperation> operations) {
		long insertedSubscriptions = 0;
        Collection<Subscription> newSubscriptions = serverSubscriptionMap.values();
        for (Subscription newSubscription : newSubscriptions) {
            operations.add(mOperationCreator.insert(newSubscription));
			insertedSubscriptions++;
        }
		return insertedSubscriptions;
    }


    /**
     * Builds single-row update and delete operations addressed by the row's sqlite id, and insert
     * operations against the collection URI.
     */
    static class OperationCreator {
        public ContentProviderOperation update(long databaseId, Subscription newSubscriptionObject) {
            Uri itemUri = LiveProviderContract.Subscription.getContentUri(databaseId);
            ContentValues contentValues = newSubscriptionObject.toContentValues();
            // Dropping user_sort_order keeps a user-chosen order from being overwritten by the
            // server values on update; inserts still write the full content values.
            contentValues.remove("user_sort_order");
            return ContentProviderOperation.newUpdate(itemUri).
                    withValues(contentValues).
                    build();
        }

        public ContentProviderOperation delete(Subscription databaseSubscription) {
            Uri itemUri = LiveProviderContract.Subscription.getContentUri(databaseSubscription.sqliteId);
            return ContentProviderOperation.newDelete(itemUri).
                    build();
        }

        public ContentProviderOperation insert(Subscription newSubscriptionObject) {
            return ContentProviderOperation.newInsert(LiveProviderContract.Subscriptions.CONTENT_URI).
                    withValues(newSubscriptionObject.toContentValues()).
                    build();
        }
    }
}
