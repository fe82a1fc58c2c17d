/*
 * Fetches the channel list and the combined subscription and feature data from the server, then
 * writes them to the local database. performSync checks network capability, makes both requests
 * with the stored bearer token and channel etag, and hands channels and subscriptions to their
 * sync managers after merging in locally held channels. The channel etag is stored only when both
 * syncs succeed, so a failed run repeats the same conditional request next time. Failures are
 * reported by setting databaseError on the SyncResult, not by throwing.
 */
package com.here.live.core.service;

import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.database.SQLException;
import android.os.RemoteException;
import android.util.Log;

import com.here.live.core.client.SyncClient;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Combined;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.Subscriptions;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.local.LocalDataAdapter;
import com.here.live.core.local.LocalDataSingleton;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.Capabilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChannelsSyncAdapterImpl implements ChannelsSyncAdapter {

	public static final String TAG = ChannelsSyncAdapterImpl.class.getCanonicalName();
	private static final boolean DEBUG = false;

	private final ChannelSyncManager mChannelSyncManager;
	private final SubscriptionSyncManager mSubscriptionSyncManager;
	private final SyncClient mSyncClient;
	private final ILiveCoreState mLiveCoreState;
	private final LocalDataAdapter mLocalDataAdapter;
	private final Capabilities mCapabilities;

	/**
	 * Both sync managers share one SyncLoader built over the context's content resolver.
	 */
	public ChannelsSyncAdapterImpl(final Context context) {
		final ContentResolver contentResolver = context.getContentResolver();
		final SyncLoader syncLoader = new SyncLoader(contentResolver);
		mLocalDataAdapter = LocalDataSingleton.getInstance(context);
		mChannelSyncManager = new ChannelSyncManager(contentResolver, syncLoader);
		mSubscriptionSyncManager = new SubscriptionSyncManager(contentResolver, syncLoader, mLocalDataAdapter);
		mLiveCoreState = LiveCoreState.getInstance(context);
		mSyncClient = new SyncClient(context);
		mCapabilities = new Capabilities(context);
	}

	ChannelsSyncAdapterImpl(final ChannelSyncManager channelSyncManager, final SubscriptionSyncManager subscriptionSyncManager,
			ILiveCoreState liveCoreState, final SyncClient syncClient, final LocalDataAdapter localDataAdapter, final Capabilities capabilities) {
		mChannelSyncManager = channelSyncManager;
		mSubscriptionSyncManager = subscriptionSyncManager;
		mLiveCoreState = liveCoreState;
		mSyncClient = syncClient;
		mLocalDataAdapter = localDataAdapter;
		mCapabilities = capabilities;
	}

	@Override
	public void performSync(final SyncResult syncResult, 
							final boolean hintThatChannelListHasBeenChanged) {
		// Without network capability nothing is requested and the stored etag stays as it is.
		if (!mCapabilities.canDoNetworkRequest()) {
			syncResult.databaseError = true;
			Log.e(TAG, "No network capability. Sync failed");
			return;
		}
		
		final String bearerToken = mLiveCoreState.getBearerToken();
		final String channelEtag;
		if (hintThatChannelListHasBeenChanged) {
			// Request without an etag so the full channel list is returned.
			channelEtag = null;
		} else {
			channelEtag = mLiveCoreState.getChannelEtag();
		}
		
		// Both requests are made before either result is checked, so a failed channel request does
		// not stop the subscriptions from syncing.
		final SyncClient.ChannelsSyncResult channelResponse = mSyncClient.getChannels(bearerToken, channelEtag);
		final Combined combined = mSyncClient.getCombined(bearerToken);
		if (combined != null) {
			// Feature flags are updated as soon as the combined response arrives, even if the
			// syncs below then fail.
			mLiveCoreState.setFeatureFlags(combined.features);
		}

		boolean syncChannelsSuccess = true;
		if (channelResponse == null) {
			Log.e(TAG, "No response for the channels");
			syncChannelsSuccess = false;
		} else {
			syncChannelsSuccess = syncChannels(channelResponse, syncResult);
		}
		
		boolean syncSubscriptionsSuccess = syncSubscriptions(combined, syncResult);
		
		// Either failure marks the whole sync as failed. Getting past this check means
		// channelResponse was not null, because a null response sets syncChannelsSuccess to false.
		if (!syncSubscriptionsSuccess | !syncChannelsSuccess) {
			syncResult.databaseError = true;
			Log.e(TAG, "Sync failed");
			return;
		}
		
		// Save etag if there are no errors
		mLiveCoreState.setChannelEtag(channelResponse.etag);
		// Called after setChannelEtag so that the saved state includes the new etag.
		mLiveCoreState.save();
	}

	private boolean syncChannels(final SyncClient.ChannelsSyncResult syncResult, final SyncResult syncResultMetaData) {
		// HTTP 304 means the channel list has not changed since the sent etag, so nothing is
		// written and this step counts as success.
		if (syncResult.statusCode == 304) {
			return true;
		} else if (syncResult.result == null) {
			Log.e(TAG, "Could not get the list of channels from the response");
			return false;
		} else {
			final List<Channel> channels = createChannelList(syncResult.result);
			return trySyncChannels(channels, syncResultMetaData);
		}
	}

	private List<Channel> createChannelList(final List<Channel> channels) {
		final Collection<Channel> onDeviceChannels = mLocalDataAdapter.getChannels();
		
		// Server channels come first and on-device channels after them; when ChannelSyncManager
		// keys the list by id, an on-device channel with the same id as a server channel replaces
		// it.
		final List<Channel> toBeAdded = new ArrayList<Channel>(channels.size() + onDeviceChannels.size());
		toBeAdded.addAll(channels);
		toBeAdded.addAll(onDeviceChannels);
		
		return toBeAdded;
	}

	private boolean syncSubscriptions(final Combined combined, final SyncResult syncResultMetaData) {
		if (combined == null) {
			Log.e(TAG, "No response for the subscriptions");
			return false;
		} else {
			final List<Subscription> combinedSubscriptions = createSubscriptionList(combined.subscriptions);
			return trySyncSubscriptions(combinedSubscriptions, syncResultMetaData);
		}
	}

	private List<Subscription> createSubscriptionList(final Subscriptions source) {
		// Plain subscriptions come first, then bundles, all handled as Subscription entries; both
		// lists must be non-null.
		final int combinedSubscriptionListSize = source.subscriptions.size() + source.bundles.size();
		final List<Subscription> combinedSubscriptions = new ArrayList<Subscription>(combinedSubscriptionListSize);
		combinedSubscriptions.addAll(source.subscriptions);
		combinedSubscriptions.addAll(source.bundles);
		return combinedSubscriptions;
	}

	@Override
	public void performUnsubscribe(final String subscriptionId) {
		// Ids held by the local data adapter are on-device subscriptions and get no server call
		// here.
		final Collection<String> onDeviceSubscriptionIds = mLocalDataAdapter.getSubscriptionIds();
		if (onDeviceSubscriptionIds.contains(subscriptionId)) {
			return;
		}

		// Without network capability the unsubscribe is skipped silently, and this method does not
		// retry it.
		if (mCapabilities.canDoNetworkRequest()) {
			String bearerToken = mLiveCoreState.getBearerToken();
			mSyncClient.unsubscribe(bearerToken, subscriptionId);
		}
	}
	
	boolean trySyncChannels(final List<Channel> channels, final SyncResult syncResultMetaData) {
		// Checked batch exceptions and SQLException are logged and turned into false; any other
		// runtime exception still reaches the caller.
		try {
			return mChannelSyncManager.syncChannels(channels, syncResultMetaData);
		} catch (RemoteException e) {
			Log.e(TAG, "syncChannels failed", e);
		} catch (OperationApplicationException e) {
			Log.e(TAG, "syncChannels failed", e);
		} catch (final SQLException e) {
			Log.e(TAG, "SQLException while syncing channels", e);
		}
		return false;
	}
	
	boolean trySyncSubscriptions(final List<Subscription> subscriptions, final SyncResult syncResultMetaData) {
		try {
			return mSubscriptionSyncManager.syncSubscriptions(subscriptions, syncResultMetaData);
		} catch (RemoteException e) {
			Log.e(TAG, "syncSubscriptions failed", e);
		} catch (OperationApplicationException e) {
			Log.e(TAG, "syncSubscriptions failed", e);
		} catch (final SQLException e) {
			Log.e(TAG, "SQLException while syncing subscriptions", e);
		}
		return false;
	}
}
