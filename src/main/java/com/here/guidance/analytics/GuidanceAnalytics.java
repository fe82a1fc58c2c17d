/*
 * Listens to guidance state and logs one start event and one end event per guidance session to
 * Analytics. On a RUNNING state while the stopwatch is idle, it resets and starts the stopwatch
 * and records the route's type, planned duration and length. onGuidanceEnded stops the stopwatch
 * and logs destination reached or cancelled, with drive or walk variants chosen by transport mode.
 * The stopwatch's running state marks a session, so repeated RUNNING notifications log nothing
 * more and an end without a start logs nothing. End events combine the stored route figures with
 * elapsed time, elapsed distance, map perspective and screen rotation, and, for driving,
 * Bluetooth, HFP and power state.
 */
package com.here.guidance.analytics;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.core.PowerManagementController;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.experience.incar.DriveMapTrackingType;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

/**
 * Sends analytics events when guidance begins and ends.
 */
public class GuidanceAnalytics extends SimpleGuidanceManagerListener {

    /**
     * We don't have this field being sent to analytics right now. So it's kept 0 always not to break
     * anything.
     */
    public static final int HAC_PARAM_NOT_IMPLEMENTED_YET = 0;

    public final Context m_context;

    public final GuidancePersistentValueGroup m_guidanceSettings;

    public final PackageLoaderPersistentValueGroup m_packageLoaderSettings;

    public final Display m_display;

    /**
     * Injected and used as the session marker as well as the timer for driven time.
     */
    public final Stopwatch m_stopwatch;

    public final PowerManagementController m_powerManagement;

    /**
     * Route length captured at start; it is the 100 percent base for the driven distance share.
     */
    public int m_calculatedDistance;

    /**
     * Planned duration in milliseconds captured at start; it is the 100 percent base for driven
     * time.
     */
    public int m_calculatedTime;

    /**
     * Set in onStarted; it selects drive or walk events at the end of the session.
     */
    public GuidanceType m_type;

    @NonNull
    public final GuidanceManager m_guidanceManager;

    private boolean isHfpEnabled() {
        // TODO: implement
        return false;
    }

    private int getCalculatedTime() {
        // Converts milliseconds to whole minutes, truncating: 150000 ms gives 2500, then 2.
        return m_calculatedTime / 60 / 1000;
    }

    private int getCalculatedDistance() {
        return m_calculatedDistance;
    }

    private int getDrivenTime() {
        // The positive check avoids division by zero; for example, a plan of 600000 ms gives 75
        // after 450000 ms, and 900000 ms gives 150, which is capped to 100.
        if (m_calculatedTime > 0) {
            return (int) Math.min(m_stopwatch.elapsed(TimeUnit.MILLISECONDS) * 100 / m_calculatedTime, 100);
        } else {
            return 0;
        }
    }

    private int getDrivenDistanceInPercentage() {
        // The cast applies to the elapsed distance before multiplying; for example, 2500.7 elapsed
        // on a length of 10000 gives 2500 * 100 / 10000 = 25. A length of zero or less reports 0.
        int remaining = m_calculatedDistance > 0 ?
            (int) m_guidanceManager.getElapsedDistance() * 100 / m_calculatedDistance : 0;
        // when the elapsed distance is not accurate we might end with percentage > 100
        // Analytics expects val 0-100
        return Math.min(remaining, 100);

    }

    private AnalyticsEvent.ScreenRotation getOrientation() {
        // Rotations of 90 and 270 count as landscape; 0 and 180 count as portrait.
        return m_display.getRotation() == Surface.ROTATION_90 || m_display.getRotation() == Surface.ROTATION_270
            ? AnalyticsEvent.ScreenRotation.LANDSCAPE : AnalyticsEvent.ScreenRotation.PORTRAIT;
    }

    private AnalyticsEvent.Perspective getPerspective() {
        // Reads the setting when the end event is built, so a change made during guidance is what
        // gets reported.
        DriveMapTrackingType project = m_guidanceSettings.DriveMapTrackingMode.get();
        AnalyticsEvent.Perspective perspective;

        switch (project) {
            case TRACKUP_3D:
                perspective = AnalyticsEvent.Perspective._3D;
                break;
            case NORTHUP_2D:
                perspective = AnalyticsEvent.Perspective._2DNORTHUP;
                break;
            case TRACKUP_2D:
                perspective = AnalyticsEvent.Perspective._2DDIRECTIONUP;
                break;
            default:
                // Any tracking value without a case here throws, which aborts building the end
                // event.
                throw new UnrecognizedCaseException(m_guidanceSettings.DriveMapTrackingMode.get());
        }
        return perspective;
    }

    private AnalyticsEvent.DriveDestinationReached createDriveReached() {
        // Drive events carry Bluetooth, HFP and power-connected state in addition to the fields
        // shared with walk events.
        return new AnalyticsEvent.DriveDestinationReached(getCalculatedDistance(),
            getDrivenDistanceInPercentage(),
            getCalculatedTime(),
            getDrivenTime(),
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            getPerspective(),
            getOrientation(),
            isBluetoothEnabled(),
            isHfpEnabled(),
            m_powerManagement.getPowerConnected());
    }

    private AnalyticsEvent.DriveGuidanceCancelled createDriveCanceled() {
        return new AnalyticsEvent.DriveGuidanceCancelled(getCalculatedDistance(),
            getDrivenDistanceInPercentage(),
            getCalculatedTime(),
            getDrivenTime(),
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            getPerspective(),
            getOrientation(),
            isBluetoothEnabled(),
            isHfpEnabled(),
            m_powerManagement.getPowerConnected());
    }

    private AnalyticsEvent.WalkDestinationReached createWalkReached() {
        // Walk events take the same distance, time and view fields as drive events, without the
        // connectivity and power flags.
        return new AnalyticsEvent.WalkDestinationReached(getCalculatedDistance(),
            getDrivenDistanceInPercentage(),
            getCalculatedTime(),
            getDrivenTime(),
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            getPerspective(),
            getOrientation());
    }

    private AnalyticsEvent.WalkGuidanceCancelled createWalkCanceled() {
        return new AnalyticsEvent.WalkGuidanceCancelled(getCalculatedDistance(),
            getDrivenDistanceInPercentage(),
            getCalculatedTime(),
            getDrivenTime(),
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            HAC_PARAM_NOT_IMPLEMENTED_YET,
            getPerspective(),
            getOrientation());
    }

    public GuidanceAnalytics(@NonNull Context context,
                             @NonNull GuidanceManager guidanceManager,
                             @NonNull GuidancePersistentValueGroup guidanceSettings,
                             @NonNull PackageLoaderPersistentValueGroup packageLoaderSettings,
                             @NonNull Display display,
                             @NonNull PowerManagementController powerManagement,
                             @NonNull Stopwatch stopwatch) {
        m_context = context;
        m_guidanceManager = guidanceManager;
        m_guidanceSettings = guidanceSettings;
        m_packageLoaderSettings = packageLoaderSettings;
        m_display = display;
        m_powerManagement = powerManagement;
        m_stopwatch = stopwatch;
    }

    @NonNull
    public static GuidanceType getMode(@NonNull Route route) {
        // Only CAR maps to DRIVE; every other transport mode is reported as WALK.
        return route.getTransportMode() == TransportMode.CAR ? GuidanceType.DRIVE : GuidanceType.WALK;
    }

    private boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which is reported as
        // disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void onStarted(@NonNull Route route) {
        m_type = getMode(route);
        m_calculatedTime = (int) route.getDurationInMilliSeconds();
        m_calculatedDistance = route.getLength();
        // The voice skin is read for both modes, but its title, id, type and gender are used only
        // in the drive start event.
        VoiceCatalogEntry voiceSkin = m_packageLoaderSettings.getVoiceSkin(m_context);
        AnalyticsEvent.DriveGuidanceStarted.VoicePackageType voicePackageType =
            AnalyticsEventUtils.getVoicePackageType(voiceSkin);
        AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender voiceGender =
            AnalyticsEventUtils.getVoiceGender(voiceSkin);
        String title = voiceSkin.getTitle();
        String id = voiceSkin.getId();
        if (m_type == GuidanceType.DRIVE) {
            log(new AnalyticsEvent.DriveGuidanceStarted(title, id,
                voicePackageType, voiceGender));
        } else {
            AnalyticsEvent.WalkGuidanceStarted.EntryPoint entryPoint =
                AnalyticsEvent.WalkGuidanceStarted.EntryPoint.WALKROUTE;
            // Walk starts always report the WALKROUTE entry point.
            log(new AnalyticsEvent.WalkGuidanceStarted(entryPoint));
        }
    }

    private void onDestinationReached() {
        if (m_type == GuidanceType.DRIVE) {
            log(createDriveReached());
        } else {
            log(createWalkReached());
        }
    }

    private void onCanceled() {
        if (m_type == GuidanceType.DRIVE) {
            log(createDriveCanceled());
        } else {
            log(createWalkCanceled());
        }
    }

    private void log(@NonNull BaseAnalyticsEvent event) {
        Analytics.log(event);
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void onGuidanceStateChanged(GuidanceManager.State state) {
        if (state == GuidanceManager.State.RUNNING) {
            // Only the first RUNNING of a session passes this check; reset clears the previous
            // session's elapsed time before the timer restarts.
            if (!m_stopwatch.isRunning()) {
                m_stopwatch.reset().start();
                onStarted(m_guidanceManager.getRoute());
            }
        }
    }

    @Override
    public void onGuidanceEnded() {
        // An end with no running stopwatch, such as a second end or an end before any start, logs
        // nothing.
        if (m_stopwatch.isRunning()) {
            m_stopwatch.stop();
            // The manager's destination flag decides between the reached and cancelled events.
            if (m_guidanceManager.isDestinationReached()) {
                onDestinationReached();
            } else {
                onCanceled();
            }
        }
    }

    public enum GuidanceType {
        DRIVE,
        WALK
    }
}
