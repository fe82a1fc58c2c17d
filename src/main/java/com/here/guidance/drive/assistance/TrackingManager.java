/*
 * Starts and stops tracking by resuming and pausing the navigation manager. startTracking resumes
 * it and applies a local voice skin, the preferred distance unit and the speed warning options. If
 * resume fails with POSITIONING_FAILED, a position listener is registered; it calls startTracking
 * again once a GPS fix becomes available, and any other resume outcome unregisters it.
 * m_isTracking records whether the last resume succeeded and keeps the listener from restarting
 * tracking while it is already running. stopTracking pauses navigation only when it is not idle,
 * and always unregisters the listener.
 */
package com.here.guidance.drive.assistance;

import android.util.Log;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.packageloader.VoiceCatalogDelegate;
import com.here.components.utils.UnitsUtils;
import com.here.guidance.managers.SpeedWarningManager;

import java.lang.ref.WeakReference;

public class TrackingManager {

    @NonNull
    public final NavigationManager m_navigationManager;

    @NonNull
    public final SpeedWarningManager m_speedWarningManager;

    @NonNull
    public final GeneralPersistentValueGroup m_generalPreferences;

    @NonNull
    public final VoiceCatalogDelegate m_voiceCatalog;

    @NonNull
    public final PositioningManager m_positionManager;

    /**
     * Written only in startTrackingInternal, from the result of the latest resume.
     */
    public boolean m_isTracking;

    @NonNull
    public final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {

        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod method,
                                      GeoPosition position, boolean isMapMatched) {
            // not needed, only fix changes matter
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
            //start tracking when GPS position is AVAILABLE
            if (locationStatus == PositioningManager.LocationStatus.AVAILABLE
                    && locationMethod == PositioningManager.LocationMethod.GPS
                    && !m_isTracking) {
                // Retries the whole startTracking, so the voice, unit and speed settings are
                // applied again on the retry.
                startTracking();
            }
        }
    };

    public static final String LOG_TAG = TrackingManager.class.getSimpleName();

    public TrackingManager(@NonNull NavigationManager navigationManager,
                           @NonNull SpeedWarningManager speedWarningManager,
                           @NonNull GeneralPersistentValueGroup generalPreferences,
                           @NonNull VoiceCatalogDelegate voiceCatalog,
                           @NonNull PositioningManager positionManager) {
        m_navigationManager  =  navigationManager;
        m_speedWarningManager = speedWarningManager;
        m_generalPreferences = generalPreferences;
        m_voiceCatalog = voiceCatalog;
        m_positionManager = positionManager;
    }

    /**
     * Resumes the navigation manager; waits for a GPS fix if positioning failed.
     */
    private boolean startTrackingInternal() {
        final NavigationManager.Error error = m_navigationManager.resume();

        // Any result other than NONE leaves this false. For example, POSITIONING_FAILED sets it
        // false and, below, registers the fix listener.
        m_isTracking = (error == NavigationManager.Error.NONE);

        // The library receives only a WeakReference, so the final field m_positionListener is what
        // keeps the listener reachable while this manager exists.
        if (error == NavigationManager.Error.POSITIONING_FAILED) {
            //try to receive positioning events
            m_positionManager.addListener(new WeakReference<>(m_positionListener));
        } else {
            // Any outcome other than a positioning failure drops the listener, ending further
            // retries.
            m_positionManager.removeListener(m_positionListener);
        }

        return m_isTracking;
    }

    /**
     * Starts tracking and applies voice, distance unit and speed warning settings.
     */
    public void startTracking() {
        // The result is ignored, so voice, unit and speed options are applied even while tracking
        // still waits for a GPS fix.
        startTrackingInternal();

        // set local voice skin as navigation voice
        VoiceSkin voiceSkin = m_voiceCatalog.getLocalVoiceSkin(100003001L);
        // Without a local skin for this id, the current navigation voice is left unchanged.
        if (voiceSkin != null) {
            Enum<?> error = m_voiceCatalog.setNavigationVoice(voiceSkin);
            // setNavigationVoice returns a generic Enum. Any value other than
            // NavigationManager.Error.NONE is only logged and does not stop the rest of the setup.
            if (error != NavigationManager.Error.NONE) {
                Log.d(LOG_TAG,"Error " + error.toString() + " while setting navigation voice ID "
                      + voiceSkin.getId());
            }
        }

        // The unit preference is read on every start, so a change made while tracking is stopped
        // applies on the next start.
        m_navigationManager.setDistanceUnit(
                UnitsUtils.toMpaUnitSystem(m_generalPreferences.UnitSystem.get()));

        // Speed Warning Manager setup
        m_speedWarningManager.setSpeedWarningOptions();
    }

    /**
     * Pauses the navigation manager and stops listening for position fixes.
     */
    public void stopTracking() {
        // Map update mode is set to NONE before pausing, so the navigation manager no longer moves
        // the map; both steps are skipped when it is already IDLE.
        if (m_navigationManager.getRunningState() != NavigationManager.NavigationState.IDLE) {
            m_navigationManager
                    .setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
            m_navigationManager.pause();
        }

        // Done even when navigation is idle, so a pending wait for a GPS fix cannot restart
        // tracking after a stop.
        m_positionManager.removeListener(m_positionListener);
    }

    public void destroy() {
    }
}
