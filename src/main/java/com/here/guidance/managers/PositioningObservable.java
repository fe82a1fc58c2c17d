/*
 * Tracks GPS signal loss reported by the navigation SDK and forwards each change to its listeners
 * as a boolean, where true means the signal was lost. It registers with the SDK on construction,
 * and destroy() unregisters it and drops all listeners. hasLostGps() reports the latest state,
 * which starts as false.
 */
package com.here.guidance.managers;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class PositioningObservable extends NavigationManager.GpsSignalListener {

    public static final String LOG_TAG = "PositioningObservable";
    public static final boolean DEBUG = false;

    public CopyOnWriteArrayList<PositioningManagerListener> m_listeners =
            new CopyOnWriteArrayList<PositioningManagerListener>();
    /**
     * Last reported state, written by the SDK callbacks. It is not synchronized or volatile.
     */
    public boolean m_lostGps;

    @NonNull
    public final NavigationManager m_navigationManager;

    public PositioningObservable(@NonNull final NavigationManager navigationManager) {
        m_navigationManager = navigationManager;
        // Registered through a weak reference, so another owner must keep this object strongly
        // reachable for the callbacks to keep arriving.
        m_navigationManager.addGpsSignalListener(
                new WeakReference<NavigationManager.GpsSignalListener>(this));
    }

    public void addListener(final PositioningManagerListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void destroy() {
        m_listeners.clear();
        m_navigationManager.removeGpsSignalListener(this);
    }

    public boolean hasLostGps() {
        return m_lostGps;
    }

    @Override
    public void onGpsLost() {
        m_lostGps = true;

        for (PositioningManagerListener listener : m_listeners) {
            listener.onGpsChanged(true);
        }
    }

    @Override
    public void onGpsRestored() {
        m_lostGps = false;

        for (PositioningManagerListener listener : m_listeners) {
            listener.onGpsChanged(false);
        }
    }

    public void removeListener(final PositioningManagerListener listener) {
        m_listeners.remove(listener);
    }

    public interface PositioningManagerListener {
        void onGpsChanged(boolean lostSignal);
    }
}
