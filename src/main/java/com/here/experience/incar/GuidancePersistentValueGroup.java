package com.here.experience.incar;

import android.content.Context;

import com.here.components.utils.ApplicationContextProvider;
import com.here.mapcanvas.VisualMapLightMode;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.FloatPersistentValue;

/**
 * Persistent values used in the navigation modes.
 */
public class GuidancePersistentValueGroup extends AbstractPersistentValueGroup {
    /**
     * A name of preference storage file
     */
    public static final String GUIDANCE_PREFERENCES_FILE = "GuidancePreferences";

    /**
     * Volatile, but every read and write goes through synchronized methods.
     */
    public static volatile GuidancePersistentValueGroup s_instance = null;

    /**
     * A condition to enable simulation navigation mode (instead of real one). Should be used for
     * any testing.
     */
    public final BooleanPersistentValue SimulationEnabled =
            createBooleanPersistentValue("simulationMode", false);

    /**
     * Whether guidance was started muted (a long click on the route's start button).
     */
    public final BooleanPersistentValue GuidanceMuted =
            createBooleanPersistentValue("guidanceMuted", false);


    /**
     * A flag of no voice skin dialog has shown.
     */
    public final BooleanPersistentValue GuidanceNoVoiceSkinDialogShown =
            createBooleanPersistentValue("noVoiceSkinDialogShown", false);
    {
        // Persisted synchronously
        GuidanceNoVoiceSkinDialogShown.setAsync(false);
    }


    /**
     * A flag of download new voice dialog has been shown.
     */
    public final BooleanPersistentValue GuidanceDownloadNewVoiceDialogShown =
            createBooleanPersistentValue("downloadNewVoiceDialogShown", false);

    /**
     * Enables speed limit alerts.
     */
    public final BooleanPersistentValue SpeedLimitAlertEnabled =
            createBooleanPersistentValue("SPEED_LIMIT_ALERT_ENABLED", true);

    /**
     * Enables sound speed limit alerts.
     */
    public final BooleanPersistentValue SpeedLimitSoundAlertEnabled =
            createBooleanPersistentValue("SPEED_LIMIT_SOUND_ALERT_ENABLED", true);

    /**
     * The speed limit partition value, separating the low and the high speed limit alert margins.
     * Meters/second.
     */
    public final FloatPersistentValue SpeedLimitAlertHighBoundaryMs =
            createFloatPersistentValue("SPEED_LIMIT_ALERT_PARTITION", 22.22222222f);

    /**
     * Speed limit alert low margin, used below the speed limit partition value. Meters/second.
     */
    public final FloatPersistentValue SpeedLimitAlertLowMs =
            createFloatPersistentValue("SPEED_LIMIT_ALERT_LOW", 0f);

    /**
     * Speed limit alert high margin, used above the speed limit partition value. Meters/second.
     */
    public final FloatPersistentValue SpeedLimitAlertHighMs =
            createFloatPersistentValue("SPEED_LIMIT_ALERT_HIGH", 0f);

    /**
     * Enables natural guidance.
     */
    public final BooleanPersistentValue NaturalGuidanceEnabled =
            createBooleanPersistentValue("NATURAL_GUIDANCE_ENABLED", false);
    {
        // Persisted synchronously
        NaturalGuidanceEnabled.setAsync(false);
    }

    /**
     * Describes light mode for Drive map.
     */
    public final EnumPersistentValue<VisualMapLightMode> DriveLightMode =
            createEnumPersistentValue("DRIVE_LIGHT_MODE", VisualMapLightMode.AUTO);

    /**
     * Describes tracking mode for Drive map.
     */
    public final EnumPersistentValue<DriveMapTrackingType> DriveMapTrackingMode =
            createEnumPersistentValue("DRIVE_MAP_TRACKING_MODE", DriveMapTrackingType.TRACKUP_3D);

    /**
     * Describes whether the 3D landmarks on the map should be displayed.
     */
    public final BooleanPersistentValue ShowLandmarks =
            createBooleanPersistentValue("SHOW_LANDMARKS", true);

    /**
     * Describes whether automatic zooming is enabled.
     */
    public final BooleanPersistentValue AutoZoomEnabled =
            createBooleanPersistentValue("AUTOZOOM_ENABLED", true);

    /**
     * Describes whether free map is left when the car starts or stops moving.
     */
    public final BooleanPersistentValue LeaveFreeMapOnMotion =
            createBooleanPersistentValue("LEAVE_FREE_MAP_ON_MOTION", true);

    /**
     * Describes whether the extruded buildings on the map should be displayed.
     */
    public final BooleanPersistentValue ShowExtrudedBuildings =
            createBooleanPersistentValue("SHOW_EXTRUDED_BUILDINGS", false);

    /**
     * All values live in the GuidancePreferences file under their key strings, so renaming a key
     * loses the stored value. The speed limit partition default of 22.22222222 m/s is 80 km/h
     * (22.22 × 3.6).
     */
    public GuidancePersistentValueGroup(Context context) {
        super(context, GUIDANCE_PREFERENCES_FILE);
    }

    /**
     * Created lazily with the application context. Callers that already hold the old instance keep
     * it after resetInstance.
     */
    public static synchronized GuidancePersistentValueGroup getInstance() {
        if (s_instance == null) {
            GuidancePersistentValueGroup newInstance = new GuidancePersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext());
            s_instance = newInstance;
        }
        return s_instance;
    }

    public static synchronized void resetInstance() {
        // The next getInstance call builds a fresh group that reads from the same preferences
        // file.
        s_instance = null;
    }
}
