/*
 * Brings the locally stored channels in line with a fresh channel list using one content-provider
 * batch. The new list is keyed by channel id. Each stored channel is then looked up in that map
 * and its entry removed, giving an update when the two differ or a delete when there is no entry.
 * Ids still left in the map afterwards are new and become inserts. All operations are applied
 * together under the provider authority, and the SyncResult stats count entries, updates, deletes
 * and inserts along the way.
 */
package com.here.live.core.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.net.Uri;
import android.os.RemoteException;

import com.here.live.core.data.Channel;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProviderContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelSyncManager  {

	private static final String TAG = ChannelSyncManager.class.getCanonicalName();
	private static final boolean DEBUG = false;

	private final SyncLoader mSyncLoader;
	private final ContentResolver mContentResolver;

	public ChannelSyncManager(final ContentResolver contentResolver, final SyncLoader syncLoader) {
		mSyncLoader = syncLoader;
		mContentResolver = contentResolver;
	}

	/**
	 * RemoteException and OperationApplicationException from applyBatch pass to the caller; a null
	 * element in the batch results gives false.
	 */
	public boolean syncChannels(final List<Channel> channels, final SyncResult syncResult)
	throws RemoteException, OperationApplicationException {
		final Map<String, Channel> channelMap = createChannelMap(channels);
		final List<Channel> oldChannels = mSyncLoader.loadChannels();
		return syncChannelsFromDatabase(oldChannels, channelMap, syncResult);
	}

	/**
	 * With duplicate ids the later channel in iteration order wins, because put replaces the
	 * earlier value; for example [A(x), A(y)] leaves one entry, A(y).
	 */
	Map<String, Channel> createChannelMap(final Collection<Channel> channels) {
		final Map<String, Channel> toBeAdded = new HashMap<String, Channel>(channels.size());
		for (Channel channel : channels) {
			toBeAdded.put(channel.id, channel);
		}
		return toBeAdded;
	}

	boolean syncChannelsFromDatabase(final List<Channel> oldChannels, final Map<String, Channel> channelMap,
			final SyncResult syncResult) throws RemoteException, OperationApplicationException {
		final ArrayList<ContentProviderOperation> updateSQLiteOperations = new ArrayList<ContentProviderOperation>();

		// Must run before insertNewChannels, because it removes every matched id from channelMap
		// and leaves only unmatched new channels to insert; in the other order, channels that
		// already exist would be inserted again.
		updateOrDeleteChannels(oldChannels, channelMap, syncResult, updateSQLiteOperations);

		syncResult.stats.numInserts += insertNewChannels(channelMap, updateSQLiteOperations);

		// Operations run in list order: updates and deletes for stored channels first, then
		// inserts.
		final ContentProviderResult[] applyBatch = mContentResolver.applyBatch(LiveProviderContract.Constants.AUTHORITY, updateSQLiteOperations);
		return checkEverythingSuccessful(applyBatch);
	}

	private boolean checkEverythingSuccessful(final ContentProviderResult[] applyBatch) {
		// A missing result array counts as success; only a null element inside it means failure.
		if (applyBatch == null) {
			return true;
		}
		for (ContentProviderResult result : applyBatch) {
			if (result == null) return false;
		}
		return true;
	}

	private void updateOrDeleteChannels(final List<Channel> oldChannels, final Map<String, Channel> channelMap,
			final SyncResult syncResult, final ArrayList<ContentProviderOperation> updateSQLiteOperations) {
		for (Channel oldChannel : oldChannels) {
			// numEntries counts the stored channels examined, not the incoming ones.
			syncResult.stats.numEntries += 1;
			final String channelId = oldChannel.id;
			final Channel newChannel = channelMap.get(channelId);
			if (newChannel != null) {
				// Removing the id marks it as handled; for example stored [A, B] and new {A, C}
				// leave only C in the map, giving one update if A changed, one delete for B and
				// one insert for C.
				channelMap.remove(channelId);
				final boolean needToUpdate = updateChannel(updateSQLiteOperations, oldChannel, newChannel);
				if (needToUpdate) {
					syncResult.stats.numUpdates += 1;
				}
			} else {
				deleteChannel(updateSQLiteOperations, oldChannel, channelId);
				syncResult.stats.numDeletes += 1;
			}
		}
	}

	private boolean updateChannel(final ArrayList<ContentProviderOperation> updateSQLiteOperations,
			final Channel oldChannel, final Channel newChannel) {
		// The row is addressed by the stored channel's sqliteId; the new channel supplies only the
		// values.
		final Uri channelSQLPartialUri = LiveProviderContract.Channel.getContentUri(oldChannel.sqliteId);
		// Equal channels produce no operation, so unchanged rows are left alone and numUpdates
		// counts only real changes.
		if (!oldChannel.equals(newChannel)) {
			scheduleChannelSQLiteUpdate(channelSQLPartialUri, newChannel, updateSQLiteOperations);
			return true;
		}
		return false;
	}

	private void deleteChannel(final ArrayList<ContentProviderOperation> updateSQLiteOperations,
			final Channel oldChannel, final String channelId) {
		final Uri channelSQLPartialUri = LiveProviderContract.Channel.getContentUri(oldChannel.sqliteId);
		updateSQLiteOperations.add(
				ContentProviderOperation.newDelete(channelSQLPartialUri).build());
	}

	private long insertNewChannels(final Map<String, Channel> channelMap, 
			final ArrayList<ContentProviderOperation> updateSQLiteOperations) {
		long insertedCount = 0;
		final Set<String> keySet = channelMap.keySet();
		for (String key : keySet) {
			// Each remaining entry becomes one insert, so the returned count equals the map's size
			// at this point.
			final Channel channel = channelMap.get(key);
			scheduleChannelSQLiteInsert(channel, updateSQLiteOperations);
			insertedCount += 1;
		}
		return insertedCount;
	}
	
	private void scheduleChannelSQLiteUpdate(final Uri channelSQLPartialUri, final Channel channel,
											final ArrayList<ContentProviderOperation> updateSQLiteOperations) {
		updateSQLiteOperations.add(
				ContentProviderOperation.newUpdate(channelSQLPartialUri)
				.withValues(channel.toContentValues())
				.build());
	}
	
	private void scheduleChannelSQLiteInsert(final Channel channel, 
											final ArrayList<ContentProviderOperation> updateSQLiteOperations) {
		updateSQLiteOperations.add(
				ContentProviderOperation.newInsert(LiveProviderContract.Channels.CONTENT_URI)
				.withValues(channel.toContentValues())
				.build());
	}
}
