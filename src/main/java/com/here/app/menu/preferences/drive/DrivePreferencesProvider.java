/*
 * Builds a fresh tree of drive-mode preference items on each call to getPreferences, without
 * caching. Every leaf is bound to a persistent value held by the GuidancePersistentValueGroup,
 * RoutePersistentValueGroup or GeneralPersistentValueGroup singleton. getPreferences fills a root
 * drive group from six private builder methods in a fixed order, then adds a debug group only when
 * the build flag allows it. Some builders nest others: map options pulls in the orientation and
 * color entries, and the debug group pulls in natural guidance. The only instance state is the
 * activity, which resolves string resources for state labels and is passed on to build the traffic
 * entry.
 */
package com.here.app.menu.preferences.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.app.menu.preferences.VoiceGuidancePreference;
import com.here.app.menu.preferences.utils.CommonPreferencesUtils;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.app.wego.BuildConfig;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceEnabler;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.data.PreferenceUIData;
import com.here.components.preferences.data.PreferencesProvider;
import com.here.components.preferences.data.SpeedLimitDrivePreference;
import com.here.components.preferences.data.UnitsPreference;
import com.here.components.units.UnitSystem;
import com.here.experience.incar.DriveMapTrackingType;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.VisualMapLightMode;
import com.here.components.preferences.FloatPersistentValue;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Provides the preference items for the Drive mode settings.
 */
public class DrivePreferencesProvider implements PreferencesProvider {

    /**
     * Held for the provider's lifetime and used in two ways: getString resolves custom state
     * labels through it, and getTrafficPreference passes it to CommonPreferencesUtils.
     */
    @NonNull
    public final Activity m_activity;

    /**
     * Only stores the activity; no preference item is created until getPreferences runs.
     */
    public DrivePreferencesProvider(@NonNull Activity context) {
        m_activity = context;
    }

    /**
     * getNaturalGuidancePreference is called only from here, so the natural guidance page exists
     * only in builds where the debug group is added by getPreferences.
     */
    private BaseUIPreferenceItem getDriveDebugPreference() {
        PreferenceGroup driveDebugRef = new PreferenceGroup("com.here.intent.preferences.category.DRIVE_DEBUG_OPTIONS");
        // Negative priority, in contrast to the 1000 that getPreferences gives the main drive
        // group.
        driveDebugRef.setPriority(-100);
        driveDebugRef.setGroupHeader(R.string.drive_debug_options)
                .setTitle(R.string.drive_debug_options)
                .setIcon(R.drawable.settings_general_drive_settings);

        driveDebugRef.addPreference(getNaturalGuidancePreference());

        return driveDebugRef;
    }

    /**
     * Enum choice over DriveLightMode with three entries, AUTO, DAY and NIGHT, each paired with
     * its own label resource.
     */
    private BaseUIPreferenceItem getMapColorPreference() {
        EnumPreference<VisualMapLightMode, ?> mapColorPref =
                new EnumPreference<>(GuidancePersistentValueGroup.getInstance().DriveLightMode);
        mapColorPref.addConfigItem(VisualMapLightMode.AUTO,
                R.string.guid_drive_settings_MapOptions_DayNight_Auto_047)
                .addConfigItem(VisualMapLightMode.DAY,
                        R.string.guid_drive_settings_MapOptions_DayNight_Day_048)
                .addConfigItem(VisualMapLightMode.NIGHT,
                        R.string.guid_drive_settings_MapOptions_DayNight_Night_049);

        // With confirmation mode off, this wrapper supplies the title, header and icon, and the
        // enum preference is its only child; getMapOrientationPreference and
        // getUnitSystemPreference use the same wrapper pattern.
        PreferenceEntryBase mapColor = new PreferenceEntryBase()
                .setConfirmationMode(false)
                .setTitle(R.string.guid_drive_settings_MapOptions_DayNight_046)
                .setGroupHeader(R.string.guid_drive_settings_MapOptions_DayNight_046)
                .setIcon(R.drawable.drive_setting_mapcolor);

        mapColor.addPreference(mapColorPref);

        return mapColor;
    }

    /**
     * Map options group: three boolean toggles built here plus two enum entries built by helper
     * methods, five children in all.
     */
    private BaseUIPreferenceItem getMapOptionsPreference() {
        PreferenceGroup mapOptionsPref = new PreferenceGroup("com.here.intent.preferences.category.MAP_OPTIONS");
        mapOptionsPref
                .setGroupHeader(R.string.guid_drive_settings_MapOptions_044)
                .setTitle(R.string.guid_drive_settings_MapOptions_044)
                .setIcon(R.drawable.drive_setting_map_options);

        // Each of the three toggles in this group sets switch mode off and gets true and false
        // labels. The labels are resolved right away through getString, so they reflect the
        // activity's resources at the time getPreferences runs.
        BooleanPreference mapLandmarksPref =
                new BooleanPreference(GuidancePersistentValueGroup.getInstance().ShowLandmarks);
        mapLandmarksPref
                .setTitle(R.string.guid_drive_settings_MapOptions_Landmarks_04c)
                .setIcon(R.drawable.drive_setting_map_landmark)
                .setSwitchMode(false)
                .addCustomState(true, getString(R.string.guid_drive_settings_MapOptions_LandmarksOn_069))
                .addCustomState(false, getString(R.string.guid_drive_settings_MapOptions_LandmarksOff_06a));

        BooleanPreference mapAutozoomPref =
                new BooleanPreference(
                        GuidancePersistentValueGroup.getInstance().AutoZoomEnabled);
        mapAutozoomPref.setTitle(R.string.guid_drive_settings_MapOptions_AutoZoom_045)
                .setIcon(R.drawable.drive_setting_map_autozoom)
                .setSwitchMode(false)
                .addCustomState(true,
                        getString(R.string.guid_drive_settings_MapOptions_AutoZoomOn_06d))
                .addCustomState(false,
                        getString(R.string.guid_drive_settings_MapOptions_AutoZoomOff_06e));

        BooleanPreference mapExtrudedBuildingsPref =
                new BooleanPreference(
                        GuidancePersistentValueGroup.getInstance().ShowExtrudedBuildings);
        mapExtrudedBuildingsPref.setTitle(
                R.string.guid_drive_settings_MapOptions_ExtrudedBuildings_04a)
                .setIcon(R.drawable.drive_setting_map_extruded)
                .setSwitchMode(false)
                .addCustomState(true,
                        getString(R.string.guid_drive_settings_MapOptions_ExtrudedBuildingsOn_06f))
                .addCustomState(false,
                        getString(R.string.guid_drive_settings_MapOptions_ExtrudedBuildingsOff_06g));

        // The order of these calls sets the order in which children are added: orientation, color,
        // landmarks, auto zoom, extruded buildings.
        mapOptionsPref.addPreference(getMapOrientationPreference());
        mapOptionsPref.addPreference(getMapColorPreference());
        mapOptionsPref.addPreference(mapLandmarksPref);
        mapOptionsPref.addPreference(mapAutozoomPref);
        mapOptionsPref.addPreference(mapExtrudedBuildingsPref);
        return mapOptionsPref;
    }

    /**
     * Enum choice over DriveMapTrackingMode with three entries, TRACKUP_3D, TRACKUP_2D and
     * NORTHUP_2D, wrapped like the map color entry below.
     */
    private BaseUIPreferenceItem getMapOrientationPreference() {
        EnumPreference<DriveMapTrackingType, ?> mapOrientationPref =
                new EnumPreference<>(GuidancePersistentValueGroup.getInstance().DriveMapTrackingMode);
        mapOrientationPref.addConfigItem(DriveMapTrackingType.TRACKUP_3D,
                R.string.guid_drive_settings_MapOptions_MapOrientation_3d_04g)
                .addConfigItem(DriveMapTrackingType.TRACKUP_2D,
                        R.string.guid_drive_settings_MapOptions_MapOrientation_2DTrackUp_04f)
                .addConfigItem(DriveMapTrackingType.NORTHUP_2D,
                        R.string.guid_drive_settings_MapOptions_MapOrientation_2DNorthUp_04e);

        PreferenceEntryBase mapOrientationItem = new PreferenceEntryBase()
                .setConfirmationMode(false)
                .setTitle(R.string.guid_drive_settings_MapOptions_MapOrientation_04d)
                .setGroupHeader(R.string.guid_drive_settings_MapOptions_MapOrientation_04d)

                .setIcon(R.drawable.drive_setting_maporientation);
        mapOrientationItem.addPreference(mapOrientationPref);
        return mapOrientationItem;
    }

    private BaseUIPreferenceItem getNaturalGuidancePreference() {
        // Natural guidance
        PreferenceGroup naturalGuidancePref = new PreferenceGroup("com.here.intent.preferences.category.NATURAL_GUIDANCE");
        // Marked as a page entry, as the speed limit and traffic groups are.
        naturalGuidancePref
                .setGroupHeader(R.string.guid_drive_settings_Voice_NaturalGuid_05k)
                .setTitle(R.string.guid_drive_settings_Voice_NaturalGuid_05k)
                .setIcon(R.drawable.drive_setting_natural_guidance)
                .setAsPageEntry(true);

        // Described toggle bound to NaturalGuidanceEnabled, showing state only, with on and off
        // labels.
        BooleanDescribedPreference ngData =
                new BooleanDescribedPreference(
                        GuidancePersistentValueGroup.getInstance().NaturalGuidanceEnabled);
        ngData.showStateOnly(true)
                .addCustomState(true,
                        getString(R.string.guid_drive_settings_Voice_NaturalGuidOn_06h))
                .addCustomState(false,
                        getString(R.string.guid_drive_settings_Voice_NaturalGuidOff_06i));
        // Both description setters receive the same resource, so the description text is identical
        // whether the toggle is on or off.
        ngData.setDescriptionOff(
                getString(R.string.guid_drive_settings_Voice_NaturalGuid_01_05l));
        ngData.setDescriptionOn(
                getString(R.string.guid_drive_settings_Voice_NaturalGuid_01_05l));

        // Added with a second argument of true, the same form getSpeedLimitPreference uses for its
        // master toggle.
        naturalGuidancePref.addPreference(ngData, true);

        return naturalGuidancePref;
    }

    /**
     * Action entry with a VoiceGuidancePreference child; the action opens voice selection and does
     * not change a value by itself.
     */
    private BaseUIPreferenceItem getNavigationVoicePreference() {
        PersistentActionPreference voiceActionPreference = new PersistentActionPreference();

        // The lambda uses the context handed to it when the action runs, not m_activity. The
        // launch therefore depends on whatever context the caller supplies at that moment.
        voiceActionPreference.setAction((context) -> {
            Intent intent = new Intent(context, VoiceSkinSelectionActivity.class);
            // The boolean extra is the only data sent with the launch besides the target class.
            intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", true);
            context.startActivity(intent);
        })
        .setTitle(R.string.guid_drive_settings_Voice_05j)
        .setIcon(R.drawable.settings_drive_navigation_voice);

        voiceActionPreference.addPreference(new VoiceGuidancePreference());
        return voiceActionPreference;
    }

    /**
     * Route group with six toggles from RoutePersistentValueGroup, added in this order: highways,
     * toll roads, ferries, tunnels, unpaved roads, motorail trains.
     */
    private BaseUIPreferenceItem getRouteSettingsPreference() {
        PreferenceGroup routePref = new PreferenceGroup("com.here.intent.preferences.category.ROUTE");
        routePref
                .setGroupHeader(R.string.app_appsettings_drive_route_settings)
                .setTitle(R.string.app_appsettings_drive_route_settings)
                .setIcon(R.drawable.drive_setting_route_options);

        // Each toggle is bound to an Avoid value while its title names the road type, and all six
        // set switch mode off with reversed logic on. A new route toggle added here should follow
        // the same pattern to match its siblings.
        BooleanPreference avoidHighwaysPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidHighway);
        avoidHighwaysPref.setTitle(R.string.app_appsettings_route_highways)
                .setIcon(R.drawable.drive_setting_route_highway)
                .setSwitchMode(false)
                .setReversedLogic(true);

        BooleanPreference avoidTollRoadsPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidTollRoad);
        avoidTollRoadsPref.setTitle(R.string.app_appsettings_route_toll_roads)
                .setIcon(R.drawable.drive_setting_route_toll)
                .setSwitchMode(false)
                .setReversedLogic(true);

        BooleanPreference avoidFerriesPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidBoatFerry);
        avoidFerriesPref.setTitle(R.string.app_appsettings_route_ferries)
                .setIcon(R.drawable.drive_setting_route_ferry)
                .setSwitchMode(false)
                .setReversedLogic(true);

        BooleanPreference avoidTunnelsPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidTunnel);
        avoidTunnelsPref.setTitle(R.string.app_appsettings_route_tunnels)
                .setIcon(R.drawable.drive_setting_route_tunnel)
                .setSwitchMode(false)
                .setReversedLogic(true);

        BooleanPreference avoidDirtRoadsPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidDirtRoad);
        avoidDirtRoadsPref.setTitle(R.string.app_appsettings_route_unpaved_roads)
                .setIcon(R.drawable.drive_setting_route_unpaved)
                .setSwitchMode(false)
                .setReversedLogic(true);

        BooleanPreference avoidTrainsPref =
                new BooleanPreference(
                        RoutePersistentValueGroup.getInstance().AvoidMotorailTrain);
        avoidTrainsPref.setTitle(R.string.app_appsettings_route_motorrail_trains)
                .setIcon(R.drawable.drive_setting_route_motorail)
                .setSwitchMode(false)
                .setReversedLogic(true);

        routePref.addPreference(avoidHighwaysPref);
        routePref.addPreference(avoidTollRoadsPref);
        routePref.addPreference(avoidFerriesPref);
        routePref.addPreference(avoidTunnelsPref);
        routePref.addPreference(avoidDirtRoadsPref);
        routePref.addPreference(avoidTrainsPref);

        return routePref;
    }

    /**
     * Speed limit page: a master alert toggle, a sound toggle and a low/high range. The last two
     * share one enabler, which ties them to the master toggle.
     */
    private BaseUIPreferenceItem getSpeedLimitPreference() {
        PreferenceGroup speedLimitGroupPref = new PreferenceGroup("com.here.intent.preferences.category.SPEED_LIMIT");
        speedLimitGroupPref
                .setGroupHeader(R.string.guid_drive_settings_SpeedLimit_05a)
                .setTitle(R.string.guid_drive_settings_SpeedLimit_05a)
                .setIcon(R.drawable.drive_setting_speedlimit);
        speedLimitGroupPref.setAsPageEntry(true);

        // Master toggle bound to SpeedLimitAlertEnabled, the same value the enabler below reads.
        BooleanPreference speedLimitPref =
                new BooleanPreference(
                        GuidancePersistentValueGroup.getInstance().SpeedLimitAlertEnabled);
        // Priority 1 here and on the sound toggle; the range preference sets none.
        speedLimitPref.setPriority(1);
        speedLimitPref.showStateOnly(true)
                .addCustomState(true,
                        getString(R.string.guid_drive_settings_SpeedLimit_WarnOn_05q))
                .addCustomState(false,
                        getString(R.string.guid_drive_settings_SpeedLimit_WarnOff_05r));

        // getStatus reads SpeedLimitAlertEnabled on every call rather than capturing it at build
        // time. If the alert value is false, it returns DISABLED for both the sound toggle and the
        // range; once the value becomes true, the next call returns ENABLED. The same instance is
        // attached to both.
        PreferenceEnabler speedWarningEnabler = new PreferenceEnabler() {
            @NonNull
            @Override
            public PreferenceStatus getStatus() {
                if (!GuidancePersistentValueGroup.getInstance().SpeedLimitAlertEnabled.getValue()) {
                    return PreferenceStatus.DISABLED;
                }
                return PreferenceStatus.ENABLED;
            }
        };

        // Sound toggle bound to SpeedLimitSoundAlertEnabled, reusing the master toggle's WarnOn
        // and WarnOff labels.
        BooleanPreference soundWarningPref =
                new BooleanPreference(
                        GuidancePersistentValueGroup.getInstance().SpeedLimitSoundAlertEnabled);
        soundWarningPref.setTitle(R.string.guid_drive_settings_SpeedLimit_WarningSound_058)
                .setSwitchMode(false)
                .addCustomState(true,
                        getString(R.string.guid_drive_settings_SpeedLimit_WarnOn_05q))
                .addCustomState(false,
                        getString(R.string.guid_drive_settings_SpeedLimit_WarnOff_05r))
                .setPreferenceEnabler(speedWarningEnabler)
                .setPriority(1);

        // The array holds the low value at index 0 and the high value at index 1, matching the
        // subtitle indexes 0 and 1 set below. Keep the array order and the subtitle indexes in
        // step if either changes.
        SpeedLimitDrivePreference speedLimitVal =
                new SpeedLimitDrivePreference(
                        new FloatPersistentValue[]{
                                GuidancePersistentValueGroup.getInstance().SpeedLimitAlertLowMs,
                                GuidancePersistentValueGroup.getInstance().SpeedLimitAlertHighMs
                        });
        // The range gets its boundary from SpeedLimitAlertHighBoundaryMs and its unit from the
        // same UnitSystem value that getUnitSystemPreference edits.
        speedLimitVal.setTitle(R.string.app_drive_settings_SpeedLimit_Warn01_04i)
                .setSubtitle(0,
                        R.string.app_drive_settings_SpeedLimit_Warn02_054)
                .setSubtitle(1,
                        R.string.app_drive_settings_SpeedLimit_Warn03_057)
                .setLimitBoundary(GuidancePersistentValueGroup.getInstance().SpeedLimitAlertHighBoundaryMs)
                .setUnit(GeneralPersistentValueGroup.getInstance().UnitSystem);
        speedLimitVal.setPreferenceEnabler(speedWarningEnabler);
        // Children are added in this order: the master toggle with the extra true argument, then
        // the sound toggle, then the range.
        speedLimitGroupPref.addPreference(speedLimitPref, true);
        speedLimitGroupPref.addPreference(soundWarningPref);
        speedLimitGroupPref.addPreference(speedLimitVal);

        return speedLimitGroupPref;
    }

    /**
     * Delegates to the activity, so labels follow its current resources. An id missing from the
     * resources makes Android throw Resources.NotFoundException.
     */
    private String getString(int id) {
        return m_activity.getString(id);
    }

    /**
     * Traffic page entry whose single child comes from CommonPreferencesUtils, built with the held
     * activity.
     */
    private BaseUIPreferenceItem getTrafficPreference() {
        PreferenceGroup trafficRef = new PreferenceGroup("com.here.intent.preferences.category.TRAFFIC");
        trafficRef
                .setGroupHeader(R.string.guid_drive_settings_Traffic_059)
                .setTitle(R.string.guid_drive_settings_Traffic_059)
                .setIcon(R.drawable.drive_setting_traffic)
                .setAsPageEntry(true);

        trafficRef.addPreference(CommonPreferencesUtils.getTrafficDialogPreference(m_activity));
        return trafficRef;
    }

    private BaseUIPreferenceItem getUnitSystemPreference() {
        // LinkedHashMap keeps insertion order, so iterating the config yields METRIC, IMPERIAL,
        // IMPERIAL_US in that sequence; a HashMap would give no fixed order.
        LinkedHashMap<UnitSystem, PreferenceUIData> units = new LinkedHashMap<>();
        // Each entry gets two string resources and 0 as its third argument.
        units.put(UnitSystem.METRIC,
                new PreferenceUIData(R.string.guid_drive_settings_Units_01_05d,
                        R.string.guid_drive_settings_Units_02_05e, 0));
        units.put(UnitSystem.IMPERIAL,
                new PreferenceUIData(R.string.guid_drive_settings_Units_03_05f,
                        R.string.guid_drive_settings_Units_04_05g, 0));
        units.put(UnitSystem.IMPERIAL_US,
                new PreferenceUIData(R.string.guid_drive_settings_Units_05_05h,
                        R.string.guid_drive_settings_Units_06_05i, 0));

        // Bound to GeneralPersistentValueGroup.UnitSystem, the same value passed to the speed
        // limit range through setUnit.
        UnitsPreference unitSystem =
                new UnitsPreference(GeneralPersistentValueGroup.getInstance().UnitSystem).
                        setConfig(units);

        PreferenceEntryBase unitSystemRef = new PreferenceEntryBase()
                .setConfirmationMode(false)
                .setTitle(R.string.guid_drive_settings_Units_05c)
                .setGroupHeader(R.string.guid_drive_settings_Units_05c)
                .setIcon(R.drawable.drive_setting_units);

        unitSystemRef.addPreference(unitSystem);
        return unitSystemRef;
    }

    /**
     * Returns a new LinkedHashSet on each call, so every item is rebuilt each time. Iteration
     * yields the drive group first and, when the flag is set, the debug group second.
     */
    @NonNull
    @Override
    public Set<BaseUIPreferenceItem> getPreferences() {
        Long startTime = SystemClock.uptimeMillis();
        // Main drive settings
        Set<BaseUIPreferenceItem> rootCollections = new LinkedHashSet<>();
        // Root drive group; the six sections below become its children.
        PreferenceGroup driveSettings = (PreferenceGroup) new PreferenceGroup("com.here.intent.preferences.category.DRIVE")
                .setGroupHeader(R.string.guid_drive_settings_DriveSettings_04h)
                .setTitle(R.string.guid_drive_settings_DriveSettings_04h)
                .setIcon(R.drawable.settings_general_drive_settings);

        // Priority 1000, compared with the -100 that getDriveDebugPreference gives the debug
        // group.
        driveSettings.setPriority(1000);
        // The call order fixes the order in which sections are added: map options, route, speed
        // limit, traffic, units, navigation voice.
        driveSettings.addPreference(getMapOptionsPreference());
        driveSettings.addPreference(getRouteSettingsPreference());
        driveSettings.addPreference(getSpeedLimitPreference());
        driveSettings.addPreference(getTrafficPreference());
        driveSettings.addPreference(getUnitSystemPreference());
        driveSettings.addPreference(getNavigationVoicePreference());

        // Added before the debug group, so the set's insertion order always puts the drive group
        // first.
        rootCollections.add(driveSettings);
        // The debug group only in builds that have developer options, as the global provider does.
        if (BuildConfig.DEVELOPER_OPTIONS_FEATURE_ENABLED) {
            rootCollections.add(getDriveDebugPreference());
        }
        Long endTime = SystemClock.uptimeMillis();
        String timingMessage = "getPreferences on DriveProvider took: " + (endTime - startTime) + "ms";
        return rootCollections;
    }
}
