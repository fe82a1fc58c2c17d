/*
 * Bound service that keeps guidance running in the background. onCreate makes sure the guidance
 * engine is initialized, builds a BackgroundGuidanceController and listens to call state, which
 * onDestroy stops. Clients bind through LocalBinder to reach the service and switch guidance with
 * setGuidanceActive. If the engine's native library cannot be loaded, the service stops itself and
 * leaves the controller null.
 */
package com.here.guidance.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.CoreServices;
import com.here.components.routing.RoutingController;
import com.here.guidance.BackgroundGuidanceController;
import com.here.guidance.engine.GuidanceEngine;

public class BackgroundGuidanceService extends Service {
    private static final String LOG_TAG = BackgroundGuidanceService.class.getSimpleName();

    private final LocalBinder binder = new LocalBinder();
    private BackgroundGuidanceController guidanceController;
    boolean active = false;
    /**
     * Listener bound to this service; registered for call state in onCreate and unregistered in
     * onDestroy.
     */
    private final PhoneStateListener phoneStateListener = new CallStateListener(this);

    public final class LocalBinder extends Binder {
        public final BackgroundGuidanceService getService() {
            return BackgroundGuidanceService.this;
        }
    }

    /**
     * This does nothing unless onCreate built the controller; guidanceController stays null when
     * engine initialization failed.
     */
    public final void setGuidanceActive(boolean active) {
        if (guidanceController != null) {
            guidanceController.setActive(active);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();

        // The engine is initialized only when it has no navigation manager yet, so an engine the
        // activity already set up is reused.
        if (GuidanceEngine.INSTANCE.getNavigationManager() == null) {
            try {
                GuidanceEngine.INSTANCE.initialize(context);
            } catch (UnsatisfiedLinkError e) {
                // OK, mapping isn't present, API is unavailable.
                stopSelf();
                return;
            }
        }

        guidanceController = new BackgroundGuidanceController(context,
                GuidanceEngine.INSTANCE.getNavigationManager(), PositioningManager.getInstance(),
                CoreServices.getInstance(), RoutingController.getInstance(context));

        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // just to redeliver start commands.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // When the app's task is removed, the service leaves the foreground, stops and then kills
        // its own process, ending background guidance with it.
        stopForeground(true);
        stopSelf();
        Process.killProcess(Process.myPid());
    }
}
