/*
 * Subscribes to a channel by first writing the subscription into the local database through
 * SubscribeLocallyHandler and then running a forced sync through the channels sync adapter.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.service.ChannelsSyncAdapter;

/**
 * Implements the subscribe action, which subscribes to a channel
 */
public class SubscribeHandler extends AbstractIntentActionHandler {

    private final ChannelsSyncAdapter mSyncAdapter;

    private final SubscribeLocallyHandler mSubscribeLocallyHandler;

    public SubscribeHandler(ContentResolver contentResolver, ChannelsSyncAdapter syncAdapter) {
        this(syncAdapter, new SubscribeLocallyHandler(contentResolver));
    }

    /**
     * Package-private constructor that lets a different SubscribeLocallyHandler be supplied.
     */
    SubscribeHandler(ChannelsSyncAdapter syncAdapter, SubscribeLocallyHandler subscribeLocallyHandler) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_SUBSCRIBE);
        mSyncAdapter = syncAdapter;
        mSubscribeLocallyHandler = subscribeLocallyHandler;
    }

    @Override
    public void handleIntent(Intent intent) {
        mSubscribeLocallyHandler.handleIntent(intent);

        // The SyncResult is local and never handed back, so the sync's statistics and errors are
        // not reported to the caller.
        SyncResult result = new SyncResult();
        mSyncAdapter.performSync(result, true);
    }
}
