/*
 * Contract for syncing channels and subscriptions into a SyncResult, and for unsubscribing one
 * subscription by id.
 */
package com.here.live.core.service;

import android.content.SyncResult;

/**
 * Interface for {@link ChannelsSyncAdapterImpl}
 */
public interface ChannelsSyncAdapter {

	void performSync(SyncResult syncResult, final boolean hintThatChannelListHasBeenChanged);
	
	void performUnsubscribe(final String subscriptionId);
}
