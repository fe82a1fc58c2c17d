package com.here.guidance.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.here.components.core.HereIntent;
import com.here.components.states.StateIntent;

import com.here.guidance.GuidanceFeatures;
import com.here.components.routing.TransportMode;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

/**
 * Bound service that watches call state while guidance runs and reopens the guidance screen when a
 * call ends.
 */
public class BackgroundGuidanceService extends Service {
    public static final String TAG = BackgroundGuidanceService.class.getSimpleName();

    public class LocalBinder extends Binder {
        public BackgroundGuidanceService getService() {
            return BackgroundGuidanceService.this;
        }
    }

    public final LocalBinder binder = new LocalBinder();
    public boolean wasInCall = false;

    /**
     * When a call ends while guidance is running, the matching guidance
     * screen is brought back to the front.
     */
    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // A call is in progress: remember it and wait for the state to go back to idle.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (!wasInCall) {
                    wasInCall = true;
                    return;
                }
            }

            // Only an idle that follows an off-hook counts as a call end; idle without a prior
            // call does nothing.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (wasInCall) {
                    wasInCall = false;

                    final Context appContext = getApplicationContext();
                    final GuidanceManager manager = getGuidanceManager();
                    // The flag is already cleared, so a call that ends without active guidance is
                    // dropped, not replayed later.
                    if (manager == null || !manager.isGuiding()) {
                        return;
                    }

                    // The call finished - bring back the guidance screen for the current transport mode.
                    if (manager.getTransportMode() == TransportMode.CAR) {
                        Intent mainActivityIntent = HereIntent.createExplicitIntent(appContext,
                                "com.here.intent.action.GUIDANCE");
                        // NEW_TASK is needed because the activity is started from a Service
                        // context, outside any task.
                        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(mainActivityIntent);

                    } else if (manager.getTransportMode() == TransportMode.PEDESTRIAN) {
                        final StateIntent intent = new StateIntent(HereIntent.createExplicitIntent(appContext,
                                "com.here.intent.action.WALK_GUIDANCE"));

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addStateFlags(256);

                        startActivity(intent);
                    }
                }
            }
        }
    };

    public GuidanceManager getGuidanceManager() {
        return GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
    }

     @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system won't recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        String message = "onCreate " + this;

        super.onCreate();
        // With background guidance disabled the service stops at once and never registers the
        // phone listener.
        if (!GuidanceFeatures.isBackgroundGuidanceEnabled()) {
            stopSelf();
            return;
        }

        // Initializes the managers only once; getGuidanceManager reads the guidance manager.
        if (!GuidanceLifecycleManager.INSTANCE.isCreated()) {
            // Initialize the guidance manager if that hasn't happened yet.
            GuidanceLifecycleManager.INSTANCE.create(getApplicationContext());
        }


        final TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The anonymous listener holds a reference to this service, so it must be removed again in
        // onDestroy.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        String message = "onDestroy " + this;

        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
                phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }
}
