/*
 * Lazily created singleton holding the map preferences, each a typed persistent value stored in
 * the MapPreferences file under a fixed key. Construction links traffic flow to the general
 * traffic switch and resets three developer options. MapOptions and other map code read and write
 * these values directly, and setMapOptions copies a MapOptions snapshot into them.
 */
package com.here.mapcanvas;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.map.MapCanvasTheme;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.FloatPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.utils.Preconditions;

public class MapPersistentValueGroup extends AbstractPersistentValueGroup {
    @NonNull
    public static final String PREFERENCES_FILE = "MapPreferences";
    public static final String MAP_TILT = "MAP_TILT";
    public static final String LAST_MAP_CENTER = "LAST_MAP_CENTER";
    public static final String LAST_MAP_CENTER_TIMESTAMP = "LAST_MAP_CENTER_TIMESTAMP";
    public static final String MAP_TRACKING_MODE = "MAP_TRACKING_MODE";
    public static final String TRAFFIC_FLOW_ON = "TRAFFIC_FLOW_ON";
    public static final String TRANSIT_ENABLED = "TRANSIT_ENABLED";
    public static final String TRANSIT_LINE_ENABLED = "TRANSIT_LINE_ENABLED";
    public static final String MAP_OPTIONS_THEME = "MAP_OPTIONS_THEME";
    public static final String MAP_SCHEME = "MAP_SCHEME";
    /**
     * Volatile so a reference written inside the synchronized getInstance is seen by other
     * threads; resetInstance clears it.
     */
    public static volatile MapPersistentValueGroup s_instance;

    public final FloatPersistentValue UserDefinedMapTilt =
            createFloatPersistentValue(MAP_TILT, 0.0f);

    /**
     * Default is null, so an absent or unreadable stored location loads as null.
     */
    public final MapLocationPersistentValue LastMapCenter =
            createMapLocationPersistentValue(LAST_MAP_CENTER, null);

    public final LongPersistentValue LastMapCenterTimestamp =
            createLongPersistentValue(LAST_MAP_CENTER_TIMESTAMP, 0L);

    public final EnumPersistentValue<HereMap.TrackingMode> MapTrackingMode =
            createEnumPersistentValue(MAP_TRACKING_MODE, HereMap.TrackingMode.FREE_MODE);

    public final BooleanPersistentValue ShowTrafficFlow =
            createBooleanPersistentValue(TRAFFIC_FLOW_ON, false);

    /**
     * Default is true only when the TRANSIT overlay mode's string form equals "NONE", otherwise
     * false.
     */
    public final BooleanPersistentValue TransitEnabled =
            createTransitEnabledValue();

    public final BooleanPersistentValue TransitLineEnabled =
            createBooleanPersistentValue(TRANSIT_LINE_ENABLED, false);

    /**
     * Default is SATELLITE only when the HYBRID theme mode's string form equals "PEDESTRIAN",
     * otherwise MAP.
     */
    public final EnumPersistentValue<MapCanvasTheme> MapOptionsTheme =
            createMapOptionsThemeValue();

    /**
     * Stored as the string form of a newly constructed MapScheme, so the default follows
     * MapScheme's own defaults.
     */
    public final StringPersistentValue MapSchemeValue =
            createStringPersistentValue(MAP_SCHEME, new MapScheme().toString());

    /**
     * Enable this, if you need to see the map properties.
     **/
    public final BooleanPersistentValue DevOptionShowMapProperties =
            createBooleanPersistentValue("DEVELOPER_OPTION_SHOW_MAP_PROPERTIES", false);

    /**
     * Enable this, if you need to see the viewport of the map.
     **/
    public final BooleanPersistentValue DevOptionVisualizeMapViewport =
            createBooleanPersistentValue("DEVELOPER_OPTION_VISUALIZE_MAP_VIEWPORT", false);

    /**
     * Enable this if you need the log statistic about when and how much MapObject get added
     **/
    public final BooleanPersistentValue DevOptionMOSRenderingStatistic =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_MOS_RENDERING_STATISTIC", false);

    /**
     * Enable this if you need to use Staging environment for venues
     **/
    public final BooleanPersistentValue DevOptionUseStagingEnvForVenues =
            createBooleanPersistentValue("DEVELOPER_OPTION_USE_STAGING_ENV_FOR_VENUES", false);

    /**
     * You can disable the map animation e.g. for test, by set this to false.
     **/
    public final BooleanPersistentValue DevOptionEnableMapAnimation =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_MAP_ANIMATION", true);

    /**
     * You can disable the long press e.g. for test, by set this to false.
     **/
    public final BooleanPersistentValue DevOptionEnableLongPress =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_LONG_PRESS", true);

    public MapPersistentValueGroup(@NonNull Context context,
                                   @NonNull GeneralPersistentValueGroup generalPersistence) {
        super(context, PREFERENCES_FILE);

        // Turning general traffic off also clears ShowTrafficFlow; turning it on leaves
        // ShowTrafficFlow as it was.
        generalPersistence.TrafficEnabled.addListener(enable -> {
            if (!enable) {
                ShowTrafficFlow.set(enable);
            }
        });

        // These three developer options are written false on each construction, so they never
        // carry over to a new instance; the other developer options keep their stored values.
        DevOptionShowMapProperties.set(false);
        DevOptionVisualizeMapViewport.set(false);
        DevOptionMOSRenderingStatistic.set(false);
    }

    @NonNull
    private BooleanPersistentValue createTransitEnabledValue() {
        return createBooleanPersistentValue(
                TRANSIT_ENABLED,
                "NONE".equals(MapScheme.OverlayMode.TRANSIT.toString()));
    }

    @NonNull
    private EnumPersistentValue<MapCanvasTheme> createMapOptionsThemeValue() {
        return createEnumPersistentValue(MAP_OPTIONS_THEME,
                    "PEDESTRIAN".equals(MapScheme.ThemeMode.HYBRID.toString()) ?
                            MapCanvasTheme.SATELLITE :
                            MapCanvasTheme.MAP
        );
    }

    /**
     * Synchronized so only one instance is built even when several threads call it at once. It
     * fails through checkNotNull if the general group has no instance.
     */
    @NonNull
    public static synchronized MapPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new MapPersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext(),
                    Preconditions.checkNotNull(
                            GeneralPersistentValueGroup.getInstance(),
                            "GeneralPersistentValueGroup instance is null"
                    )
            );
        }

        return s_instance;
    }

    /**
     * The next getInstance builds a fresh group, which registers its traffic listener again and
     * resets the developer options.
     */
    public static synchronized void resetInstance() {
        s_instance = null;
    }

    /**
     * Uses the group's filename and value store, so the location is saved in the same preferences
     * file as the other values.
     */
    private MapLocationPersistentValue createMapLocationPersistentValue(String key,
                                                                        @Nullable MapLocation defaultValue) {
        return new MapLocationPersistentValue(key,
                getFilename(),
                defaultValue,
                getValueStore()
        );
    }

    /**
     * Copies traffic, scheme, transit line and transit state from the options; only the scheme
     * string is written asynchronously.
     */
    public void setMapOptions(MapOptions option){
        ShowTrafficFlow.set(option.isTrafficFlowEnabled());
        MapSchemeValue.setAsync(option.getMapScheme().toString());
        TransitLineEnabled.set(option.isTransitLineEnabled());
        TransitEnabled.set(option.isTransitEnabled());
    }
}
