/*
 * Switches into a tunnel extrapolation mode when GPS is not available and the road element adapter
 * reports a tunnel, and switches back when GPS returns or the tunnel ends. Position callbacks and
 * start() both call updateTunnelExtrapolationMode, which flips m_tunnelExtrapolationMode, starts
 * or cancels a one-second self-reposting tick, mutes or unmutes speed warning audio and notifies
 * listeners. Positioning is watched only while at least one listener is registered: the first
 * addListener calls start and removing the last listener calls stop.
 */
package com.here.guidance;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.positioning.RoadElementAdapter;
import com.here.guidance.managers.SpeedWarningManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class TunnelExtrapolationUpdater {
    /**
     * Copy-on-write lets the fire methods iterate while listeners are added or removed during a
     * callback; its size going from 0 to 1 and back to 0 drives start and stop.
     */
    @NonNull
    public final CopyOnWriteArrayList<TunnelExtrapolationListener> m_listeners
            = new CopyOnWriteArrayList<>();
    @NonNull
    public final Handler m_handler;
    @NonNull
    public final PositioningManager m_positionManager;
    @NonNull
    public final RoadElementAdapter m_roadElementAdapter;
    @NonNull
    public final SpeedWarningManager m_speedWarningManager;
    /**
     * Milliseconds, used both as the delay before the first tick after entering the tunnel and as
     * the gap between later ticks.
     */
    public static final long TUNNEL_POSITION_UPDATE_INTERVAL = 1000L;

    /**
     * Guards the enter branch, so repeated position updates inside a tunnel neither post a second
     * tick runnable nor mute audio again.
     */
    public boolean m_tunnelExtrapolationMode;

    public static final String LOG_TAG = "TunnelExtrapolationUpdater";

    public final Runnable m_tunnelPositionUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before notifying, so ticks keep coming every interval until the leave
            // branch or stop removes the callback.
            m_handler.postDelayed(m_tunnelPositionUpdateRunnable, TUNNEL_POSITION_UPDATE_INTERVAL);
            onTunnelPositionUpdated();
        }
    };

    /**
     * Both callbacks ignore their arguments and re-read tunnel and GPS state, so a change in
     * either can move the mode.
     */
    public final PositioningManager.OnPositionChangedListener m_positionListener
            = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(final PositioningManager.LocationMethod method,
                                      final GeoPosition position, boolean isMapMatched) {
            // check if we entered or left tunnel
            updateTunnelExtrapolationMode();

        }

        @Override
        public void onPositionFixChanged(final PositioningManager.LocationMethod method,
                                         final PositioningManager.LocationStatus status) {
            // check if fix is lost or available again
            updateTunnelExtrapolationMode();
        }
    };

    public TunnelExtrapolationUpdater(@NonNull final PositioningManager positionManager,
                                      @NonNull final SpeedWarningManager speedWarningManager) {
        // Default handler runs the ticks on the main thread.
        this(positionManager, speedWarningManager, new Handler(Looper.getMainLooper()));
    }

    @VisibleForTesting
    public TunnelExtrapolationUpdater(@NonNull final PositioningManager positionManager,
                               @NonNull final SpeedWarningManager speedWarningManager,
                               @NonNull final Handler handler) {
        this.m_positionManager = positionManager;
        // The adapter is built on the same positioning manager that feeds the location status.
        this.m_roadElementAdapter = new RoadElementAdapter(positionManager);
        this.m_speedWarningManager = speedWarningManager;
        this.m_handler = handler;
    }

    private void onTunnelPositionUpdated() {
        for (TunnelExtrapolationListener listener : m_listeners) {
            listener.onTunnelPositionUpdated();
        }
    }

    private void onSpeedWarning(SpeedWarningManager.SpeedWarning speedExtrapolationWarning) {
        for (TunnelExtrapolationListener listener : m_listeners) {
            listener.onSpeedWarning(speedExtrapolationWarning);
        }
    }

    private void onSpeedUpdateRequested(double speed) {
        for (TunnelExtrapolationListener listener : m_listeners) {
            listener.onSpeedUpdateRequested(speed);
        }
    }

    private void start() {
        // The final field keeps a strong reference to the listener, so the weak reference stays
        // valid for this object's lifetime.
        m_positionManager.addListener(new WeakReference<>(m_positionListener));
        // Evaluates at once, so a tunnel already in effect when the first listener arrives is
        // detected without waiting for a position update.
        updateTunnelExtrapolationMode();
    }

    private void stop() {
        m_positionManager.removeListener(m_positionListener);
        m_handler.removeCallbacks(m_tunnelPositionUpdateRunnable);
        // Audio is restored only when the enter branch muted it.
        if (m_tunnelExtrapolationMode) {
            // give audio for speed warnings again
            m_speedWarningManager.setSpeedWarningAudioEnabled(true);
        }
        m_tunnelExtrapolationMode = false;
    }

    private void updateTunnelExtrapolationMode() {
        boolean isInTunnel = m_roadElementAdapter.isInTunnel();
        PositioningManager.LocationStatus locationStatus
                = m_positionManager.getLocationStatus(PositioningManager.LocationMethod.GPS);

        //enter tunnel
        if (locationStatus != PositioningManager.LocationStatus.AVAILABLE && isInTunnel
                && !m_tunnelExtrapolationMode) {
            // Entering needs all three conditions: GPS status not AVAILABLE, inside a tunnel, and
            // not already in the mode.
            m_tunnelExtrapolationMode = true;
            m_handler.postDelayed(m_tunnelPositionUpdateRunnable, TUNNEL_POSITION_UPDATE_INTERVAL);
            onSpeedUpdateRequested(-1); // drop speed
            // mute speed warning audio while in the tunnel
            m_speedWarningManager.setSpeedWarningAudioEnabled(false);
            // drop speed warnings while in the tunnel
            onSpeedWarning(null);
        //leave tunnel, either by regaining GPS or leaving the tunnel
        } else if ((locationStatus == PositioningManager.LocationStatus.AVAILABLE || !isInTunnel)
                && m_tunnelExtrapolationMode) {
            // Leaving happens when either GPS is AVAILABLE or the tunnel ends; for example, with
            // GPS still lost but isInTunnel false, the mode is left.
            m_handler.removeCallbacks(m_tunnelPositionUpdateRunnable);
            m_tunnelExtrapolationMode = false;
            // report the current speed warning state
            onSpeedWarning(m_speedWarningManager.getSpeedWarning());
            // give audio for speed warnings again
            m_speedWarningManager.setSpeedWarningAudioEnabled(true);
        }
    }

    public boolean isInExtrapolationMode() {
        return m_tunnelExtrapolationMode;
    }

    public void addListener(@NonNull TunnelExtrapolationListener listener) {
        // addIfAbsent ignores a duplicate, so re-adding the same listener does not run start
        // again; start runs only on the first listener.
        if (m_listeners.addIfAbsent(listener)) {
            if (m_listeners.size() == 1) {
                start();
            }
        }
    }

    public void removeListener(@NonNull TunnelExtrapolationListener listener) {
        // remove returns false for an unknown listener, so stop runs only when a registered last
        // listener goes away.
        if (m_listeners.remove(listener)) {
            if (m_listeners.size() == 0) {
                stop();
            }
        }
    }

    public interface TunnelExtrapolationListener {

        /**
         *  Callback when new extrapolated position available
         */
        void onTunnelPositionUpdated();

        /**
         *  Callback when speed warning has been updated
         * @param warning  SpeedWarning data structure with warning information, or null
         */
        void onSpeedWarning(SpeedWarningManager.SpeedWarning warning);

        /**
         * Callback when the speed is requested to be updated from the outside,
         * e.g. with -1 when entering a tunnel.
         */
        void onSpeedUpdateRequested(double warningSpeed);
    }
}
