/*
 * Runs the channels sync adapter on request. The sync is forced when the intent's force-sync flag
 * is set, which defaults to false. The filled SyncResult is reported back through a ResultReceiver
 * when the intent carries one.
 */
package com.here.live.core.service.actionhandlers.channels;

import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.service.ChannelsSyncAdapter;

/**
 * This class implements the actual sync action by asking the sync adapter to do the needed synchronization job
 */
public class SyncHandler extends AbstractIntentActionHandler {

    private final ChannelsSyncAdapter mSyncAdapter;

    public SyncHandler(ChannelsSyncAdapter syncAdapter) {
        super(LiveChannelsAPI.LIVE_CHANNELS_ACTION_SYNC);
        mSyncAdapter = syncAdapter;
    }

    @Override
    public void handleIntent(Intent intent) {
        actionSync(getResultReceiver(intent), getForceSync(intent));
    }

    /**
     * Synchronise with live server.
     */
    private void actionSync(ResultReceiver resultReceiver, boolean forceSync) {
        SyncResult result = new SyncResult();
        mSyncAdapter.performSync(result, forceSync);

        // Without a receiver in the intent the sync still runs; only the report is skipped.
        if (resultReceiver != null) {
            Bundle resultData = new Bundle();
            resultData.putParcelable(LiveChannelsAPI.LIVE_CHANNELS_ACTION_RESULT, result);
            // The code is 0 when the SyncResult has an error and 1 when it has none; the
            // SyncResult itself travels in the bundle as a Parcelable.
            resultReceiver.send(result.hasError() ? 0 : 1, resultData);
        }
    }

    private ResultReceiver getResultReceiver(Intent intent) {
        return intent.getParcelableExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_RESULT_RECEIVER);
    }

    private boolean getForceSync(Intent intent) {
        return (intent.getBooleanExtra(LiveChannelsAPI.LIVE_CHANNELS_ACTION_PARAM_FORCE_SYNC, false));
    }

}
