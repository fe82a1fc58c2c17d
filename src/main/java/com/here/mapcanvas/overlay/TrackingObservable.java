package com.here.mapcanvas.overlay;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interpreter of tracking mode basing on underlying map canvas and navigation manager.
 */
public class TrackingObservable {

    public interface Listener {

        /**
         * Called when an observable indicates a change in tracking state.
         */
        void onTrackingChanged(boolean isTracking);
    }

    @NonNull
    public final MapCanvasView m_mapCanvasView;

    @NonNull
    public final NavigationManager m_navigationManager;

    /**
     * Listeners are always called asynchronously on the main thread, whatever thread the change
     * came from.
     */
    @NonNull
    public final Handler m_handler = new Handler(Looper.getMainLooper());

    /** Map canvas tracking state listeners. */
    @NonNull
    public final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();

    @NonNull
    public final MapCanvasView.TrackingChangedListener m_trackingChangedListener =
        mode -> updateState();

    @NonNull
    public final NavigationManager.NavigationManagerEventListener m_navigationManagerEventListener =
        new NavigationManager.NavigationManagerEventListener() {
            @Override
            public void onMapUpdateModeChanged(NavigationManager.MapUpdateMode mapUpdateMode) {
                updateState();
            }

            @Override
            public void onNavigationModeChanged() {
                updateState();
            }

            @Override
            public void onRunningStateChanged() {
                updateState();
            }
        };

    /**
     * Whether we can see the user position, considering if the map has user position tracking
     * mode or not.
     */
    public boolean m_isTracking;

    public boolean m_isStarted;

    public TrackingObservable(@NonNull MapCanvasView mapCanvasView,
                              @NonNull NavigationManager navigationManager) {
        m_mapCanvasView = mapCanvasView;
        m_navigationManager = navigationManager;
    }

    /**
     * Returns true if the map is in user position fixed mode.
     * The map directly asks for that.
     */
    private boolean isMapCanvasViewTracking() {
        // The map directly asks for that.
        return m_mapCanvasView.getTrackingMode().isSet(HereMap.TrackingMode.TRACKING_MODE);
    }

    /**
     * Returns true if the map is in user position fixed mode.
     * We check the states of the navigation manager.
     */
    private boolean isNavigationManagerTracking() {
        // All three conditions are required: a navigation mode, a map update mode and a running
        // state.
        return m_navigationManager.getNavigationMode() != NavigationManager.NavigationMode.NONE
            && m_navigationManager.getMapUpdateMode() != NavigationManager.MapUpdateMode.NONE
            && m_navigationManager.getRunningState() == NavigationManager.NavigationState.RUNNING;
    }

    private void notifyListeners(boolean isTracking) {
        // The value is captured when posting, so a listener may get a value older than
        // isTracking(). Listeners are read when the task runs, so removed ones are skipped.
        m_handler.post(() -> {
            for (Listener listener : m_listeners) {
                listener.onTrackingChanged(isTracking);
            }
        });
    }

    /**
     * Tracking is true if either the navigation manager or the map canvas tracks. Changes before
     * start or after stop update the flag but notify no one.
     */
    private synchronized void updateState() {
        boolean wasTracking = m_isTracking;
        m_isTracking = isNavigationManagerTracking() || isMapCanvasViewTracking();
        if (m_isTracking != wasTracking) {
            if (m_isStarted) {
                notifyListeners(m_isTracking);
            }
        }
    }

    public void addListener(@NonNull Listener listener) {
        // Adding an already registered listener is ignored.
        m_listeners.addIfAbsent(listener);
    }

    public synchronized boolean isTracking() {
        return m_isTracking;
    }

    public void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Starts observing tracking state.
     */
    public synchronized void start() {
        if (m_isStarted) {
            return;
        }
        m_mapCanvasView.addTrackingChangedListener(m_trackingChangedListener);
        // Only a weak reference is handed over. The field keeps the listener alive as long as this
        // object.
        m_navigationManager.addNavigationManagerEventListener(
            new WeakReference<>(m_navigationManagerEventListener));
        // The initial value is computed before m_isStarted is set, so it is never notified.
        // Callers read isTracking() instead.
        updateState();
        m_isStarted = true;
    }

    /**
     * Stops observing tracking state.
     */
    public synchronized void stop() {
        if (!m_isStarted) {
            return;
        }
        m_mapCanvasView.removeTrackingChangedListener(m_trackingChangedListener);
        m_navigationManager.removeNavigationManagerEventListener(
            m_navigationManagerEventListener);
        // The flag is reset without notifying listeners.
        m_isTracking = false;
        m_isStarted = false;
    }
}
