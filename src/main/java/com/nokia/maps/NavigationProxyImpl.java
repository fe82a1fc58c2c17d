/*
 * Adapts the platform NavigationManager to the NavigationProxy interface behind one lazily created
 * static instance. Each query fetches the manager on first use, then translates its running state
 * and map update mode into the proxy's own enums, falling back to IDLE and NONE when no manager
 * was obtained. Listeners are wrapped in adapters that forward callbacks. The manager receives
 * weak references to the adapters, while the lists here hold strong ones and keep them reachable
 * for as long as this instance lives.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.UpdateInfo;
import com.here.android.mpa.guidance.NavigationManager;
import com.nokia.maps.annotation.HybridPlusNative;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Hybrid implementation of the interface that provides access to the navigation
 * functionality.
 */
@HybridPlusNative
public class NavigationProxyImpl extends NavigationProxy {

    private static Object lock = new Object();
    private static volatile NavigationProxyImpl instance = null;
    private NavigationManager navigationManager;
    private List<ListenerAdapter> navigationListeners = new ArrayList<ListenerAdapter>();
    private List<PositionAdapter> positionListeners = new ArrayList<PositionAdapter>();
    private boolean initialized = false;

    private static final class ListenerAdapter extends
            NavigationManager.UpdateListenerBase {
        private final NavigationProxy.Listener listener;

        ListenerAdapter(NavigationProxy.Listener listener) {
            this.listener = listener;
        }

        @Override
        public final void onUpdate(UpdateInfo value) {
            // Forwards each update unchanged to the wrapped proxy listener.
            listener.onUpdate(value);
        }
    }

    private static final class PositionAdapter extends
            NavigationManager.PositionTracker.BaseListener {
        private final NavigationProxy.PositionListener listener;

        PositionAdapter(NavigationProxy.PositionListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onPositionUpdated(GeoCoordinate coordinate) {
            listener.onPositionUpdated(coordinate);
        }
    }

    private NavigationProxyImpl() {
    }

    /**
     * Obtains the NavigationManager on first use.
     */
    private void ensureNavigationManager() {
        // The manager is fetched once. If getInstance returned null, initialized still becomes
        // true, and later calls take the null branches instead of asking again.
        if (!initialized) {
            navigationManager = NavigationManager.getInstance();
            initialized = true;

        }
    }

    @HybridPlusNative
    static NavigationProxy instance() {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the volatile field makes the fully constructed instance visible to other threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NavigationProxyImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public final State getState() {
        ensureNavigationManager();
        // Default for a null manager or an unmatched running state.
        State navigationState = State.IDLE;

        if (navigationManager != null) {

            switch (navigationManager.getRunningState()) {
                case IDLE:
                    navigationState = State.IDLE;
                    break;
                case RUNNING:
                    navigationState = State.RUNNING;
                    break;
                case PAUSED:
                    navigationState = State.PAUSED;
                    break;
            }
        }

        return navigationState;
    }

    @Override
    public final void addListener(Listener listener) {
        ensureNavigationManager();

        if (navigationManager != null) {
            ListenerAdapter adapter = new ListenerAdapter(listener);
            // The manager gets only a weak reference, which alone would let the adapter be
            // collected; adding it to navigationListeners below keeps a strong reference.
            navigationManager.addUpdateListener(new WeakReference<NavigationManager.UpdateListener>(
                    adapter));
            navigationListeners.add(adapter);
        }
    }

    @Override
    public final void addPositionListener(PositionListener listener) {
        ensureNavigationManager();

        if (navigationManager != null) {
            PositionAdapter adapter = new PositionAdapter(listener);
            navigationManager.getPositionTracker().addListener(
                    new WeakReference<NavigationManager.PositionTracker.Listener>(
                            adapter));
            positionListeners.add(adapter);
        }
    }

    @Override
    public final MapUpdateMode getMapUpdateMode() {
        ensureNavigationManager();
        // Stays NONE when there is no manager or the mode is not one listed below.
        MapUpdateMode navigationMode = MapUpdateMode.NONE;

        if (navigationManager != null) {

            switch (navigationManager.getMapUpdateMode()) {
                case NONE:
                    navigationMode = MapUpdateMode.NONE;
                    break;
                case POSITION:
                    navigationMode = MapUpdateMode.POSITION;
                    break;
                case POSITION_ANIMATION:
                    navigationMode = MapUpdateMode.POSITION_ANIMATION;
                    break;
                case ROADVIEW:
                    navigationMode = MapUpdateMode.ROADVIEW;
                    break;
                case ROADVIEW_NOZOOM:
                    navigationMode = MapUpdateMode.ROADVIEW_NOZOOM;
                    break;
                case OVERVIEW:
                    navigationMode = MapUpdateMode.OVERVIEW;
                    break;
            }
        }

        return navigationMode;
    }

    @Override
    public final boolean isSimulating() {
        // The null check runs before getState, so this returns false until some other call has
        // fetched the manager. Otherwise it requires a running session in simulation mode.
        return navigationManager != null
                && getState() == State.RUNNING
                && navigationManager.getNavigationMode() == NavigationManager.NavigationMode.SIMULATION;
    }

    @Override
    public final boolean isPositionTrackingActive() {
        // Reads the manager field without fetching it, so this is false before the first fetch.
        return navigationManager != null ? navigationManager.getPositionTracker().isActive() : false;
    }
    
    @Override
    public final Object getNavigationManagerImpl() {
      // Returns NavigationManagerImpl.getInstance() directly, not the manager field used by the
      // other methods.
      return NavigationManagerImpl.getInstance();
    }
}
