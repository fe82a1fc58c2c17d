/*
 * Stops the positioning manager after a delay once the app is in the background and not
 * navigating, if the GPS powersave preference is on, and restarts it with GPS_NETWORK when the app
 * returns to the foreground. Foreground changes, navigation-flag changes and screen on/off
 * broadcasts all lead to updateGPSState. That method schedules or cancels a delayed runnable on a
 * main-looper handler, and when the runnable fires it stops positioning and then notifies the
 * registered listeners. Battery broadcasts only record the charging state, the level and a
 * threshold flag, which the getters expose. A lazily created singleton holds this state, and most
 * changes to it happen under the instance's monitor.
 */
package com.here.components.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.PositioningManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Allows GPS power management by shutting down the
 * GPS {@link com.here.android.mpa.common.PositioningManager}
 * PositioningManager.LocationMethod.GPS_NETWORK after a predefined timeout if the app is in
 * background.
 */
public class PowerManagementController  extends BroadcastReceiver implements
        ApplicationLifecycleManager.Listener{
    public static final String LOG_TAG = PowerManagementController.class.getSimpleName();
    public static final boolean DEBUG = false;
    /**
     * Fraction of full charge, from 0 to 1, that the level must exceed for m_batteryOK to be true;
     * 0.3 means more than 30 percent.
     */
    public static final double BATTERY_POWER_MANAGEMENT_THRESHOLD = 0.3;
    /**
     * Delay in milliseconds (30 seconds) between deciding to save power and actually stopping
     * positioning.
     */
    public static final long GPS_POWER_MANAGEMENT_TIMEOUT = 30 * 1000;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile PowerManagementController s_powerManager;
    public @NonNull final Handler m_powerManagementHandler;
    public boolean m_powerConnected;
    public boolean m_batteryOK;
    public boolean m_isForeground;
    public boolean m_isNavigating;
    /**
     * NaN until the first battery broadcast, so powerStatus can tell the first reading from a
     * later change; -1 when a broadcast lacks a usable level or scale.
     */
    public double m_batteryLevel;

    public interface Listener {
        void onShutdownGps();
    }

    /**
     * Copy-on-write, so a listener may add or remove itself inside onShutdownGps without breaking
     * the iteration in notifyGpsShutdown.
     */
    @VisibleForTesting
    public @NonNull final CopyOnWriteArrayList<Listener> m_listeners;

    /**
     * Runs on the main looper after the timeout. The stop happens under the instance lock, but
     * listeners are called after the lock is released, so their callbacks do not hold the
     * controller's monitor.
     */
    @VisibleForTesting
    public Runnable m_powerManagementRunnable =  () -> {
        synchronized (PowerManagementController.this) {
            shutdownPositioningManager();
        }
        notifyGpsShutdown();
    };

    public PowerManagementController(){
        // Binding the handler to the main looper makes the delayed stop run on the main thread,
        // whichever thread scheduled it.
        m_powerManagementHandler = new Handler(Looper.getMainLooper());
        m_isForeground = false;
        m_isNavigating = false;
        m_batteryLevel = Double.NaN;

        // make sure single instance is created.
        PowerPersistentValueGroup.getInstance();
        m_listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The unsynchronized first check skips the lock once an instance exists; the second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static PowerManagementController getInstance(){
        if (null == s_powerManager){
            synchronized (PowerManagementController.class) {
                if (null == s_powerManager) {
                    s_powerManager = new PowerManagementController();
                }
            }
        }

        return s_powerManager;
    }

    /**
     * Walks the snapshot taken when the iterator was created, so listeners added during
     * notification are not called this round.
     */
    private void notifyGpsShutdown() {
        Iterator<Listener> iterator = m_listeners.iterator();
        while(iterator.hasNext()) {
            Listener l = iterator.next();
            l.onShutdownGps();
        }
    }

    /**
     * Logs the level only on the first reading or when it differs from the stored one, then stores
     * all three values.
     */
    private void powerStatus(boolean powerConnected, double level, boolean batteryOK){
        m_powerConnected = powerConnected;
        m_batteryOK = batteryOK;

        if (Double.isNaN(m_batteryLevel)) {
            Log.v(LOG_TAG, "Current Battery level: " + level);
        } else if (m_batteryLevel != level) {
            Log.v(LOG_TAG, "Battery change" + ": from " + m_batteryLevel + " to "
                    + level);
        }

        m_batteryLevel = level;
    }

    /**
     * Clears the singleton instance.
     */
    public static synchronized void reset(){
        s_powerManager = null;
    }

    /**
     * Inject {@link PowerManagementController} for
     * testing purposes. Should not be used in production code.
     */
    @VisibleForTesting
    public static synchronized void setInstance(@Nullable final PowerManagementController instance){
        PowerManagementController.s_powerManager = instance;
    }

    /**
     * Calls stop repeatedly until isActive reports false, counting the calls; needing more than
     * one call is logged as a warning.
     */
    private synchronized void shutdownPositioningManager() {
        Log.v(LOG_TAG,"shutdown Positioning Manager - "+Thread.currentThread());

        int stopCount=0;
        while (PositioningManager.getInstance().isActive()) {
            PositioningManager.getInstance().stop();
            stopCount++;
        }

        if(stopCount>1){
            Log.w(LOG_TAG, "Needed "+stopCount
                    +" calls to PositioningManager.getInstance().stop() for stopping...");
        }

        Log.v(LOG_TAG,"PositioningManager active = "+PositioningManager.getInstance().isActive());
    }

    /**
     * The power-save branch needs the preference on, the app not in the foreground and no
     * navigation running. Otherwise any pending stop is cancelled, and positioning is started only
     * if the app is in the foreground, so being in the background while navigating cancels the
     * stop but does not restart GPS.
     */
    private synchronized void updateGPSState(){
        boolean foreground = isApplicationInForeground();

        if(PowerPersistentValueGroup.getInstance().GpsPowersaveEnabled.get()
            && !foreground && !m_isNavigating) {
            if (PositioningManager.getInstance().isActive()) {
                // Removing the runnable before posting it again restarts the 30-second timer on
                // each trigger instead of queuing several stops.
                m_powerManagementHandler.removeCallbacks(m_powerManagementRunnable);
                m_powerManagementHandler.postDelayed(m_powerManagementRunnable,
                    GPS_POWER_MANAGEMENT_TIMEOUT);
            }
        } else {
            m_powerManagementHandler.removeCallbacks(m_powerManagementRunnable);
            if(foreground && !PositioningManager.getInstance().isActive()){
                PositioningManager.getInstance().start(PositioningManager.LocationMethod.GPS_NETWORK);
                Log.v(LOG_TAG, "Started Positioning Manager with: "+
                        PositioningManager.getInstance().getLocationMethod());
            }
        }
    }

    @Override
    public void onApplicationStopped(@NonNull Context context) {

    }

    @Override
    public void onApplicationStarted(@NonNull Context context) {

    }

    @Override
    public synchronized void onForegroundChanged(boolean foreground) {
        Log.v(LOG_TAG, "onForegroundChanged: "+foreground);
        m_isForeground = foreground;
        updateGPSState();
    }

    @Override
    public void onApplicationRestarting() {
    }

    public void addListener(@NonNull Listener listener) {
        // A listener registered twice is still notified only once.
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    public boolean getBatteryOK() {
        return m_batteryOK;
    }

    public boolean getPowerConnected() {
        return m_powerConnected;
    }

    @VisibleForTesting
    public boolean isApplicationStarted(){
        return ApplicationLifecycleManager.getInstance().isStarted();
    }

    /**
     * The app counts as foreground only if the stored flag is set and the lifecycle manager also
     * reports it started.
     */
    public boolean isApplicationInForeground(){
        return m_isForeground && isApplicationStarted();
    }

    @VisibleForTesting
    public boolean isGpsActive(){
        return PositioningManager.getInstance().isActive();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Screen off and screen on are handled the same way: both simply re-evaluate the GPS
        // state.
        if (action.equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            updateGPSState();
        } else if (action.equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            updateGPSState();
        } else if (action.equalsIgnoreCase("android.intent.action.BATTERY_CHANGED")) {
            int rawlevel = intent.getIntExtra("level", -1);
            // Declared as double so rawlevel / scale is floating-point division; for example 45 /
            // 100.0 gives 0.45, where integer division would give 0.
            double scale = intent.getIntExtra("scale", -1);
            double level = -1;

            if (rawlevel >= 0 && scale > 0) {
                level = rawlevel / scale;
            }

            // A missing level stays -1 and always gives false; 0.25 gives false and 0.45 gives
            // true against the 0.3 threshold.
            boolean batteryOK = (level > -1) && (level > BATTERY_POWER_MANAGEMENT_THRESHOLD);
            // Only the charging status counts; full, discharging or a missing extra (-1) all give
            // false.
            boolean powerConnected = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING;
            powerStatus(powerConnected, level, batteryOK);
        }
    }

    /**
     * Start the Positioning Manager with PositioningManager.LocationMethod.GPS_NETWORK if the
     * GPS provider is not already up and running.
     */
    public synchronized void start() {
        if(!PositioningManager.getInstance().isActive()){
            PositioningManager.getInstance().start(PositioningManager.LocationMethod.GPS_NETWORK);
        }
    }

    /**
     * Stop the Positioning Manager.
     */
    public synchronized void stop() {
        // Stops positioning immediately; unlike the delayed runnable, it does not notify
        // listeners.
        shutdownPositioningManager();
    }

    public Handler getPowerManagementHandler(){
        return m_powerManagementHandler;
    }

    /**
     * Sets whether a navigation is in progress.
     */
    public synchronized void setIsNavigating(final boolean navigating) {
        // Setting true while in the background cancels a pending stop through the else branch of
        // updateGPSState.
        m_isNavigating = navigating;
        updateGPSState();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Do nothing
    }
}
