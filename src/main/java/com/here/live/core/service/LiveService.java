/*
 * Processes intents sent to the live core in the background. Each intent's action string selects
 * one registered handler, which runs against a lazily created LiveCore. The core state is then
 * saved, and the wakeful-broadcast wake lock tied to the intent is released. The static helpers
 * build location and response intents and start this service through WakefulBroadcastReceiver, so
 * the device stays awake until handleIntent finishes. A bound client gets the running instance
 * through LiveServiceBinder.
 */
package com.here.live.core.service;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import com.here.live.core.LiveCore;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.service.actionhandlers.live.AuthenticateHandler;
import com.here.live.core.service.actionhandlers.live.HandleResponseHandler;
import com.here.live.core.service.actionhandlers.live.IntentActionHandler;
import com.here.live.core.service.actionhandlers.live.PushNewItemHandler;
import com.here.live.core.service.actionhandlers.live.RemoveClientItemHandler;
import com.here.live.core.service.actionhandlers.live.ResetClientStateHandler;
import com.here.live.core.service.actionhandlers.live.SensorDataHandler;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class LiveService extends BusyIntentService {

    private static final String TAG = LiveService.class.getCanonicalName();

    public static final String ACTION_SENSORDATA = TAG + ".ACTION_SENSORDATA";

    public static final String ACTION_HANDLE_RESPONSE = TAG + ".ACTION_HANDLE_RESPONSE";
    public static final String EXTRA_RESPONSE = TAG + ".EXTRA_RESPONSE";
    public static final String EXTRA_RECEIVER = TAG + ".EXTRA_RECEIVER";
    public static final String EXTRA_LOCAL_DATA = TAG + ".EXTRA_LOCAL_DATA";

    protected LiveCore mLiveCore;

    private final IBinder mServiceBinder = new LiveServiceBinder();
    /**
     * Maps an action string to its handler, filled through addIntentActionHandler with one entry
     * per handler's getAction(). A later handler with the same action replaces an earlier one.
     */
    private final Map<String, IntentActionHandler> mIntentActionHandlers
            = new HashMap<String, IntentActionHandler>();

    public LiveService() {
        super(TAG);

        addIntentActionHandler(new AuthenticateHandler());
        addIntentActionHandler(new HandleResponseHandler());
        addIntentActionHandler(new PushNewItemHandler());
        addIntentActionHandler(new RemoveClientItemHandler());
        addIntentActionHandler(new ResetClientStateHandler());
        addIntentActionHandler(new SensorDataHandler());
    }

    /**
     * Creates the core on first use and reuses it afterwards. It is synchronized so that
     * concurrent callers cannot create two instances.
     */
    protected synchronized LiveCore getLiveCore() {
        if (mLiveCore == null) {
            mLiveCore = new LiveCore(this);
        }
        return mLiveCore;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceBinder;
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            dispatchIntent(intent);
            // State is saved after every dispatch, including when the action is missing or unknown
            // or its handler failed, because dispatchIntent logs those cases instead of throwing.
            getLiveCore().saveState();
        } finally {
            // Runs in finally so the wake lock from startWakefulService is released even if
            // dispatch or saveState throws.
            tryCompleteWakefulIntent(intent);
        }
    }

    private void tryCompleteWakefulIntent(Intent intent) {
        try {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "tryCompleteWakefulIntent", e);
        }
    }

    private void dispatchIntent(Intent intent) {
        final String action = intent.getAction();
        if (action == null) {
            return;
        }

        final LiveCore liveCore = getLiveCore();
        IntentActionHandler handler =  mIntentActionHandlers.get(intent.getAction());
        if (handler != null) {
            try {
                handler.handleIntent(liveCore, intent);
            } catch (Throwable error) {
                Log.e(TAG, "An error occurred while processing intent " + intent, error);
            }
        } else {
            Log.w(TAG, "Unhandled action: " + action);
        }
    }

    public static void sendLocationIntent(Context context, Location location) {
        final Context applicationContext = context.getApplicationContext();
        final Intent intent = new Intent(applicationContext, LiveService.class);
        intent.setAction(ACTION_SENSORDATA);
        intent.putExtra(LiveCoreAPI.EXTRA_LOCATION, location);

        WakefulBroadcastReceiver.startWakefulService(applicationContext, intent);
    }

    /**
     * Called by RequestService once the backend and local responses are joined. Both responses are
     * wrapped with Parceler so they can travel as intent extras, and the receiver is passed
     * through for the response handler.
     */
    static void sendResponseIntent(Context context, LiveResponse response, LiveResponse localData,
                                   ResultReceiver resultReceiver) {
        final Context applicationContext = context.getApplicationContext();
        final Intent intent = new Intent(applicationContext, LiveService.class);
        intent.setAction(ACTION_HANDLE_RESPONSE);
        intent.putExtra(EXTRA_RESPONSE, Parcels.wrap(response));
        intent.putExtra(EXTRA_LOCAL_DATA, Parcels.wrap(localData));
        intent.putExtra(EXTRA_RECEIVER, resultReceiver);

        WakefulBroadcastReceiver.startWakefulService(applicationContext, intent);
    }

    void addIntentActionHandler(IntentActionHandler handler) {
        mIntentActionHandlers.put(handler.getAction(), handler);
    }

    public class LiveServiceBinder extends Binder {
        public LiveService getService() {
            return LiveService.this;
        }
    }
}
