/*
 * Runs queued intents on the IntentService worker thread and passes each one to the handler
 * registered for its action. The action-to-handler map is built in onCreate from a channels sync
 * adapter, the content resolver, the shared core state and an HTTP client. The package-private
 * constructor builds the same map from injected objects instead. Through BusyIntentService, the
 * busy reporter, when one is set, is told when each intent begins and ends, even if handling
 * throws.
 */
package com.here.live.core.service;

import android.content.ContentResolver;
import android.content.Intent;
import android.util.Log;

import com.here.live.core.service.actionhandlers.channels.DeleteAllSubscriptionItemsHandler;
import com.here.live.core.service.actionhandlers.channels.FilterHandler;
import com.here.live.core.service.actionhandlers.channels.IntentActionHandler;
import com.here.live.core.service.actionhandlers.channels.SubscribeHandler;
import com.here.live.core.service.actionhandlers.channels.SubscribeLocallyHandler;
import com.here.live.core.service.actionhandlers.channels.SyncHandler;
import com.here.live.core.service.actionhandlers.channels.UnsubscribeHandler;
import com.here.live.core.service.actionhandlers.channels.UpdateInteractionTimestampHandler;
import com.here.live.core.service.actionhandlers.channels.UpdateSubscriptionOrderHandler;
import com.here.live.core.state.ILiveCoreState;
import com.here.live.core.state.LiveCoreState;
import com.here.live.core.utils.http.LiveSyncHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>This accepts Intents from startService, and goes through our
 * {@link IntentActionHandler}s in order to figure out what is supposed to happen.
 * There shouldn't be multiple callers of startService on this {@link BusyIntentService},
 * otherwise that will lead to a queue of service executions. During this, the
 * corresponding Service will be 'busy'.</p>
 */
public class ChannelSyncService extends BusyIntentService {

	private static final String TAG = ChannelSyncService.class.getCanonicalName();
	/**
	 * Keyed by each handler's getAction() value, so there is at most one handler per action.
	 */
	private final Map<String, IntentActionHandler> mIntentActionHandlers;

	public ChannelSyncService() {
		super(TAG);
		mIntentActionHandlers = new HashMap<String, IntentActionHandler>();
	}

	ChannelSyncService(final ChannelsSyncAdapter channelsSyncAdapterImpl, final ContentResolver contentResolver, 
						ILiveCoreState liveCoreState, final LiveSyncHttpClient liveSyncHttpClient) {
		// Delegates to the no-argument constructor so the service name and the empty map exist
		// before handlers are registered.
		this();

		setIntentActionHandlers(channelsSyncAdapterImpl, contentResolver, liveCoreState, liveSyncHttpClient);
	}
	private void setIntentActionHandlers(final ChannelsSyncAdapter channelsSyncAdapterImpl,
			final ContentResolver contentResolver, ILiveCoreState liveCoreState, final LiveSyncHttpClient liveSyncHttpClient) {
		// Clearing first means a second call, such as onCreate after the injecting constructor,
		// replaces the whole map instead of adding to it.
		mIntentActionHandlers.clear();
		addIntentActionHandler(new SyncHandler(channelsSyncAdapterImpl));
		addIntentActionHandler(new SubscribeHandler(contentResolver, channelsSyncAdapterImpl));
		addIntentActionHandler(new SubscribeLocallyHandler(contentResolver));
		addIntentActionHandler(new UnsubscribeHandler(contentResolver, channelsSyncAdapterImpl));
		addIntentActionHandler(new DeleteAllSubscriptionItemsHandler(contentResolver));
		addIntentActionHandler(new UpdateInteractionTimestampHandler(contentResolver));
		addIntentActionHandler(new UpdateSubscriptionOrderHandler(contentResolver));
		addIntentActionHandler(new FilterHandler(liveCoreState, liveSyncHttpClient));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Every handler that needs the sync adapter shares this one instance.
		final ChannelsSyncAdapterImpl channelsSyncAdapterImpl = new ChannelsSyncAdapterImpl(this);
		ContentResolver contentResolver = getContentResolver();
		LiveCoreState liveCoreState = LiveCoreState.getInstance(this);
		final LiveSyncHttpClient liveSyncHttpClient = new LiveSyncHttpClient(this);

		setIntentActionHandlers(channelsSyncAdapterImpl, contentResolver, liveCoreState, liveSyncHttpClient);
	}

	@Override
	protected void handleIntent(final Intent intent) {
		if (intent == null) {
			Log.w(TAG, "Intent is null");
			return;
		}

		dispatchIntent(intent);
	}
	
	boolean dispatchIntent(final Intent intent) {
		// Returns true only when a handler exists and finishes without throwing; a null or
		// unregistered action, or any Throwable from the handler, gives false.
		final String action = intent.getAction();
		if (action == null) {
			return false;
		}

		IntentActionHandler intentHandler = mIntentActionHandlers.get(action);
		if (intentHandler != null) {
			try {
				intentHandler.handleIntent(intent);
			} catch (Throwable t) {
				Log.e(TAG, "An error occurred while processing intent " + intent, t);
				return false;
			}
			return true;
		} else {
			Log.w(TAG, "Unhandled action: " + action);
			return false;
		}
	}
	
	void addIntentActionHandler(final IntentActionHandler actionHandler) {
		// A second handler with the same action replaces the first.
		mIntentActionHandlers.put(actionHandler.getAction(), actionHandler);
	}
}
