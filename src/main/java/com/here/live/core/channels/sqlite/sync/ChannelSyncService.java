/*
 * Runs channel work requested through intents. A sync action runs the channel syncer and reports
 * its SyncResult to an optional ResultReceiver. The subscribe, unsubscribe, activate and
 * deactivate actions each set one flag on the rows whose channel_id matches the intent's extra.
 * Row changes go through the channels content provider, so its change notifications reach
 * observers. The syncer and resolver can be injected through the protected constructor and are
 * otherwise created on first use.
 */
package com.here.live.core.channels.sqlite.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.here.live.core.channels.ChannelConstants;
import com.here.live.core.channels.sqlite.provider.ChannelsContentProvider;
import com.here.live.core.service.BusyIntentService;

public class ChannelSyncService extends BusyIntentService {

	private static final String TAG = ChannelSyncService.class.getCanonicalName();

	private ChannelSyncer syncer = null;

    private ContentResolver resolver = null;


    public ChannelSyncService() {
		super(TAG);
	}

    /**
     * Supplies the syncer and resolver up front, so the lazy defaults in getSyncer and
     * updateChannel are skipped.
     */
    protected ChannelSyncService(ChannelSyncer syncer, ContentResolver resolver) {
        super(TAG);

        this.syncer = syncer;
        this.resolver = resolver;
    }

    /**
     * Synchronized, so two threads arriving at once still create only one DefaultChannelSyncer.
     */
    private synchronized ChannelSyncer getSyncer() {
        // Lazy instantiation
        if (syncer == null) {
            syncer = new DefaultChannelSyncer(this);
        }

        return syncer;
    }

    private void updateChannel(String channelId, ContentValues contentValues) {
        if (resolver == null) {
            resolver = getContentResolver();
        }

        // Matches by the channel_id column with a bound argument rather than by row _id, so every
        // row carrying that channel id is updated.
        resolver.update(ChannelsContentProvider.CONTENT_URI, contentValues,
                "channel_id" + " = ?", new String[]{ channelId });
    }

    private static String getChannelIdExtra(Intent intent) {
        // Throws IllegalArgumentException when the extra is absent; an extra that is present with
        // a null value still returns null.
        String channelId = null;
        if (intent.hasExtra(ChannelConstants.EXTRA_CHANNEL_ID)) {
            channelId = intent.getStringExtra(ChannelConstants.EXTRA_CHANNEL_ID);
        } else {
            throw new IllegalArgumentException("missing 'channel id' parameter");
        }

        return channelId;
    }

	@Override
	protected final void handleIntent(Intent intent) {
		String action = intent.getAction();
		if (action == null) {
            Log.w(TAG, "Action is null");
        } else if (action.equals(ChannelConstants.ACTION_SYNC)) {
			ResultReceiver receiver = intent.getParcelableExtra(ChannelConstants.EXTRA_RECEIVER);

            SyncResult result = new SyncResult();
            // sync records into this same result object, which is then sent to the receiver and
            // decides the result code.
            getSyncer().sync(result);

            if (receiver != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(ChannelConstants.EXTRA_RESULT, result);
                // 1 on success, 0 on error
                receiver.send(result.hasError() ? 0 : 1, bundle);
            }
		} else if (action.equals(ChannelConstants.ACTION_SUBSCRIBE)) {
            String channelId = getChannelIdExtra(intent);

            ContentValues contentValues = new ContentValues();
            contentValues.put("channel_subscribed", Integer.valueOf(1));
            // Subscribe and unsubscribe stamp channel_last_modified with the current time;
            // activate and deactivate leave it unchanged.
            contentValues.put("channel_last_modified", Long.valueOf(System.currentTimeMillis()));
            updateChannel(channelId, contentValues);

        } else if (action.equals(ChannelConstants.ACTION_UNSUBSCRIBE)) {
            String channelId = getChannelIdExtra(intent);

            ContentValues contentValues = new ContentValues();
            contentValues.put("channel_subscribed", Integer.valueOf(0));
            contentValues.put("channel_last_modified", Long.valueOf(System.currentTimeMillis()));
            updateChannel(channelId, contentValues);

        } else if (action.equals(ChannelConstants.ACTION_ACTIVATE)) {
            String channelId = getChannelIdExtra(intent);

            ContentValues contentValues = new ContentValues();
            contentValues.put("channel_active", Integer.valueOf(1));
            updateChannel(channelId, contentValues);

        } else if (action.equals(ChannelConstants.ACTION_DEACTIVATE)) {
            String channelId = getChannelIdExtra(intent);

            ContentValues contentValues = new ContentValues();
            contentValues.put("channel_active", Integer.valueOf(0));
            updateChannel(channelId, contentValues);

        } else {
            // Unknown actions are logged and otherwise ignored, as is a null action above.
            Log.w(TAG, "Unrecognized action " + action);
        }
	}
	
}
