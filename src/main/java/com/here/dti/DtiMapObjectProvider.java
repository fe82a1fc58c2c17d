/*
 * Maps DTI causes to the DtiMapObject (title text, voice resource, icon and resolved color) used
 * to show them, and lists the causes the user may report. The constructor builds every table once
 * from resources: an exact-cause map, a per-category fallback map, the reportable list read from
 * an integer array, and a default object. get consults them in that order, so an exact entry wins
 * over its category and the default covers anything neither map knows. The three tables are
 * immutable Guava collections, so their contents do not change after construction.
 */
package com.here.dti;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.here.automotive.dticlient.R;
import com.here.components.data.DtiMapObject;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiCause.Accident;
import com.here.iot.dtisdk2.DtiCause.Animal;
import com.here.iot.dtisdk2.DtiCause.Category;
import com.here.iot.dtisdk2.DtiCause.ExtremeWeatherCondition;
import com.here.iot.dtisdk2.DtiCause.Human;
import com.here.iot.dtisdk2.DtiCause.Obstacle;
import com.here.iot.dtisdk2.DtiCause.PostCrash;
import com.here.iot.dtisdk2.DtiCause.Queue;
import com.here.iot.dtisdk2.DtiCause.Rescue;
import com.here.iot.dtisdk2.DtiCause.Roadworks;
import com.here.iot.dtisdk2.DtiCause.SlowVehicle;
import com.here.iot.dtisdk2.DtiCause.StationaryVehicle;
import com.here.iot.dtisdk2.DtiCause.SurfaceCondition;
import com.here.iot.dtisdk2.DtiCause.TrafficCondition;
import com.here.iot.dtisdk2.DtiCause.VehicleBreakdown;
import com.here.iot.dtisdk2.DtiCause.VisibilityCondition;
import com.here.iot.dtisdk2.DtiCause.WeatherAdhesionCondition;
import com.here.iot.dtisdk2.DtiCause.WeatherPrecipitationCondition;
import com.here.iot.dtisdk2.DtiCause.WrongWayDriver;

import java.util.List;
import java.util.Map;

/**
 * Responsible for providing {@link DtiMapObject DtiMapObjects}.
 */
public class DtiMapObjectProvider {

    /**
     * Log tag used by the unknown-cause warning in get.
     */
    private static final String TAG = "DtiMapObjectProvider";

    /**
     * Exact-cause overrides, checked before m_categoriesMap, so an entry here takes precedence
     * over its category's entry.
     */
    private final Map<DtiCause, DtiMapObject> m_causesMap;
    /**
     * Fallback keyed by Category, used when a cause has no entry of its own.
     */
    private final Map<Category, DtiMapObject> m_categoriesMap;
    /**
     * Causes in the order of the integer array resource, returned as is by getReportableCauses.
     */
    private final ImmutableList<DtiCause> m_reportableCauses;
    /**
     * Returned by get when neither map has an entry; it uses the caution icon and the generic
     * circle color.
     */
    private final DtiMapObject m_defaultMapObject;

    /**
     * All titles and colors are resolved once with the given context, so they reflect the
     * resources active at construction and later resource changes are not picked up by this
     * instance. A duplicate key in either map makes Guava's build() throw
     * IllegalArgumentException, which fails the constructor.
     */
    DtiMapObjectProvider(Context context) {
        m_causesMap = createCausesMap(context);
        m_categoriesMap = createCategoriesMap(context);
        m_reportableCauses = createReportableCausesList(context);

        m_defaultMapObject = createDtiMapObject(context, R.string.dtimod_event_cause_unknown,
                R.string.dtimod_event_voice_unknown, R.drawable.ic_dti_caution,
                R.color.dti_event_circle_color);
    }

    /**
     * Searching for the proper {@link DtiMapObject} representing this {@link DtiCause}.
     *
     * <p>Will search for the {@link Category Category}, if there is no
     * {@link DtiMapObject} provided for the exact {@link DtiCause}.
     *
     * @param cause {@link DtiCause} to look up
     * @return The {@link DtiMapObject} that represent this {@link DtiCause},
     *         or a default one if not found
     */
    public DtiMapObject get(DtiCause cause) {
        // Exact lookup first: for example, TrafficCondition.TRAFFIC_JAM_INCREASING has its own
        // entry and yields the heavy-traffic title, while a TrafficCondition cause without its own
        // entry misses here.
        DtiMapObject dtiMapObject = m_causesMap.get(cause);

        if (dtiMapObject == null) {
            // The second lookup uses the cause's category, so the missed TrafficCondition cause
            // above gets the slow-traffic entry. The cause must not be null, because category() is
            // called on it here.
            dtiMapObject = m_categoriesMap.get(cause.category());

            if (dtiMapObject == null) {
                // Only the category's cause code is logged, and the warning is written on every
                // call for an unmapped cause, not just the first.
                Log.w(TAG, "Unknown cause code: " + cause.category().causeCode());
                // The default is one shared instance, so every unknown cause receives the same
                // object.
                dtiMapObject = m_defaultMapObject;
            }
        }

        // Not null: map values and the default are all built in the constructor, so one of the
        // three sources always supplies a value.
        return dtiMapObject;
    }

    /**
     * Will return all the {@link DtiCause DtiCauses} that can be reported, as configured
     * in the resources.
     *
     * @return List of {@link DtiCause DtiCauses} that can be reported
     */
    public List<DtiCause> getReportableCauses() {
        // The list is immutable, so a caller that tries to add or remove entries gets an
        // UnsupportedOperationException.
        return m_reportableCauses;
    }

    /**
     * Every entry builds a fresh DtiMapObject even when resources repeat. For example, Rescue and
     * PostCrash both use the accident title, emergency-response voice and accident icon, and
     * VehicleBreakdown and StationaryVehicle share the disabled-vehicle set.
     */
    private static ImmutableMap<Category, DtiMapObject> createCategoriesMap(Context context) {
        final ImmutableMap.Builder<Category, DtiMapObject> builder = ImmutableMap.builder();

        // Generic traffic conditions fall back to the slow-traffic look. The jam-increasing and
        // stationary causes are overridden in createCausesMap.
        builder.put(TrafficCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_slow_traffic,
                        R.string.dtimod_event_voice_slow_traffic, R.drawable.ic_dti_tj_low,
                        R.color.dti_event_traffic_color));

        builder.put(Accident.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_accident,
                        R.string.dtimod_event_voice_accident, R.drawable.ic_dti_accident,
                        R.color.dti_event_accident_color));

        // Roadworks without a more specific entry show the roadworks-in-progress text. Major and
        // short-term roadworks have their own entries.
        builder.put(Roadworks.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_making_roadworks,
                        R.string.dtimod_event_voice_making_roadworks,
                        R.drawable.ic_dti_roadworks_white,
                        R.color.dti_event_road_conditions_color));

        // Slippery road uses the road-conditions color. Ice on the road overrides this with the
        // weather color.
        builder.put(WeatherAdhesionCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_slippery_road,
                        R.string.dtimod_event_voice_slippery_road,
                        R.drawable.ic_dti_slipperyroad,
                        R.color.dti_event_road_conditions_color));

        builder.put(SurfaceCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_poor_surface_conditions,
                        R.string.dtimod_event_voice_poor_surface_conditions,
                        R.drawable.ic_dti_surfaceissues_white,
                        R.color.dti_event_road_conditions_color));

        builder.put(Obstacle.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_obstacle,
                        R.string.dtimod_event_voice_obstacle, R.drawable.ic_dti_obstacle,
                        R.color.dti_event_road_conditions_color));

        // Animal causes use the obstructions color, which they share with human causes.
        builder.put(Animal.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_animal,
                        R.string.dtimod_event_voice_animal, R.drawable.ic_dti_reindeer,
                        R.color.dti_event_obstructions_color));

        builder.put(Human.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_person,
                        R.string.dtimod_event_voice_person, R.drawable.ic_dti_person,
                        R.color.dti_event_obstructions_color));

        // Wrong-way drivers reuse the caution icon of the default object but take the accident
        // color, so they look different from unknown causes.
        builder.put(WrongWayDriver.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_wrong_direction,
                        R.string.dtimod_event_voice_wrong_direction, R.drawable.ic_dti_caution,
                        R.color.dti_event_accident_color));

        builder.put(Rescue.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_accident,
                        R.string.dtimod_event_voice_emergency_response, R.drawable.ic_dti_accident,
                        R.color.dti_event_accident_color));

        // Extreme weather defaults to heavy rain. Hail, heavy snow and strong winds override it.
        builder.put(ExtremeWeatherCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_heavy_rain,
                        R.string.dtimod_event_voice_heavy_rain, R.drawable.ic_dti_rain_white,
                        R.color.dti_event_weather_color));

        builder.put(VisibilityCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_visibility,
                        R.string.dtimod_event_voice_visibility, R.drawable.ic_dti_visability,
                        R.color.dti_event_weather_color));

        // Precipitation uses the same rain icon as extreme weather, but with the plain rain title
        // and voice.
        builder.put(WeatherPrecipitationCondition.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_rain,
                        R.string.dtimod_event_voice_rain, R.drawable.ic_dti_rain_white,
                        R.color.dti_event_weather_color));

        builder.put(SlowVehicle.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_maintenance_vehicle,
                        R.string.dtimod_event_voice_maintenance_vehicle,
                        R.drawable.ic_dti_slowmovvehicle,
                        R.color.dti_event_road_conditions_color));

        // The Queue category pairs the moving-traffic text with the standstill traffic icon.
        builder.put(Queue.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_moving_traffic,
                        R.string.dtimod_event_voice_moving_traffic, R.drawable.ic_dti_tj_standstill,
                        R.color.dti_event_traffic_color));

        builder.put(VehicleBreakdown.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_disabled_vehicle,
                        R.string.dtimod_event_voice_disabled_vehicle,
                        R.drawable.ic_dti_brokendown_white,
                        R.color.dti_event_accident_color));

        builder.put(PostCrash.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_accident,
                        R.string.dtimod_event_voice_emergency_response, R.drawable.ic_dti_accident,
                        R.color.dti_event_accident_color));

        builder.put(StationaryVehicle.CATEGORY,
                createDtiMapObject(context, R.string.dtimod_event_cause_disabled_vehicle,
                        R.string.dtimod_event_voice_disabled_vehicle,
                        R.drawable.ic_dti_brokendown_white,
                        R.color.dti_event_accident_color));

        // build() rejects duplicate keys, so adding a second entry for any category listed here
        // fails construction.
        return builder.build();
    }

    /**
     * Only the causes listed here look different from their category. Keys are single DtiCause
     * constants, so only a cause equal to one of them hits this map.
     */
    private static ImmutableMap<DtiCause, DtiMapObject> createCausesMap(Context context) {
        final ImmutableMap.Builder<DtiCause, DtiMapObject> builder = ImmutableMap.builder();

        builder.put(TrafficCondition.TRAFFIC_JAM_INCREASING,
                createDtiMapObject(context, R.string.dtimod_event_cause_heavy_traffic,
                    R.string.dtimod_event_voice_heavy_traffic, R.drawable.ic_dti_tj_heavy,
                    R.color.dti_event_traffic_color));
        builder.put(TrafficCondition.TRAFFIC_STATIONARY,
                createDtiMapObject(context, R.string.dtimod_event_cause_still_traffic,
                    R.string.dtimod_event_voice_still_traffic, R.drawable.ic_dti_tj_standstill,
                    R.color.dti_event_traffic_color));

        // Accident.UNSECURED_ACCIDENT and Obstacle.UNSECURED_ACCIDENT are separate keys with
        // identical resources, so an unsecured accident looks the same whichever category reports
        // it.
        builder.put(Accident.UNSECURED_ACCIDENT,
                createDtiMapObject(context, R.string.dtimod_event_cause_accident,
                    R.string.dtimod_event_voice_unprotected_accident, R.drawable.ic_dti_accident,
                    R.color.dti_event_accident_color));

        builder.put(Roadworks.MAJOR_ROADWORKS,
                createDtiMapObject(context, R.string.dtimod_event_cause_major_roadworks,
                    R.string.dtimod_event_voice_major_roadworks, R.drawable.ic_dti_roadworks_white,
                    R.color.dti_event_road_conditions_color));
        builder.put(Roadworks.SHORT_TERM_ROADWORKS,
                createDtiMapObject(context, R.string.dtimod_event_cause_short_term_roadworks,
                    R.string.dtimod_event_voice_short_term_roadworks,
                    R.drawable.ic_dti_roadworks_white, R.color.dti_event_road_conditions_color));

        // Ice switches to the weather color, whereas the category default for adhesion conditions
        // uses the road-conditions color.
        builder.put(WeatherAdhesionCondition.ICE_ON_THE_ROAD,
                createDtiMapObject(context, R.string.dtimod_event_cause_ice,
                    R.string.dtimod_event_voice_ice, R.drawable.ic_dti_slipperyroad,
                    R.color.dti_event_weather_color));

        builder.put(Obstacle.SHED_LOAD,
                createDtiMapObject(context, R.string.dtimod_event_cause_debris,
                    R.string.dtimod_event_voice_debris, R.drawable.ic_dti_debris,
                    R.color.dti_event_obstructions_color));
        builder.put(Obstacle.UNSECURED_ACCIDENT,
                createDtiMapObject(context, R.string.dtimod_event_cause_accident,
                    R.string.dtimod_event_voice_unprotected_accident, R.drawable.ic_dti_accident,
                    R.color.dti_event_accident_color));

        // Hail reuses the snow icon but keeps its own title and voice.
        builder.put(ExtremeWeatherCondition.DAMAGING_HAIL,
                createDtiMapObject(context, R.string.dtimod_event_cause_hail,
                    R.string.dtimod_event_voice_hail, R.drawable.ic_dti_snow_white,
                    R.color.dti_event_weather_color));
        builder.put(ExtremeWeatherCondition.HEAVY_SNOWFALL,
                createDtiMapObject(context, R.string.dtimod_event_cause_heavy_snow,
                    R.string.dtimod_event_voice_heavy_snow, R.drawable.ic_dti_snow_white,
                    R.color.dti_event_weather_color));
        builder.put(ExtremeWeatherCondition.STRONG_WINDS,
                createDtiMapObject(context, R.string.dtimod_event_cause_strong_wind,
                    R.string.dtimod_event_voice_strong_wind, R.drawable.ic_dti_strongwind_white,
                    R.color.dti_event_weather_color));

        builder.put(VisibilityCondition.SMOKE,
                createDtiMapObject(context, R.string.dtimod_event_cause_smoke,
                    R.string.dtimod_event_voice_smoke, R.drawable.ic_dti_smog_white,
                    R.color.dti_event_weather_color));
        // Low sun glare shares the visibility icon of its category but has its own sun title and
        // voice.
        builder.put(VisibilityCondition.LOW_SUN_GLARE,
                createDtiMapObject(context, R.string.dtimod_event_cause_sun,
                    R.string.dtimod_event_voice_sun, R.drawable.ic_dti_visability,
                    R.color.dti_event_weather_color));

        // The snow plow keeps the slow-vehicle icon and color but gets its own title and voice.
        builder.put(SlowVehicle.SNOW_PLOW,
                createDtiMapObject(context, R.string.dtimod_event_cause_snowplow,
                    R.string.dtimod_event_voice_snowplow, R.drawable.ic_dti_slowmovvehicle,
                    R.color.dti_event_road_conditions_color));

        // The same duplicate-key rule applies here as in createCategoriesMap.
        return builder.build();
    }

    /**
     * Maps each integer from the resource array to a DtiCause, keeping array order and any
     * duplicates. An empty array yields an empty list.
     */
    private static ImmutableList<DtiCause> createReportableCausesList(Context context) {
        final ImmutableList.Builder<DtiCause> builder = ImmutableList.builder();
        // Read once at construction, so changing the reportable set means editing the
        // dti_reportable_causes array resource.
        final int[] causeCodes = context.getResources().getIntArray(R.array.dti_reportable_causes);

        for (int causeCode : causeCodes) {
            // The second argument is always 0. Guava's builder rejects null elements, so a code
            // for which getCause returned null would throw NullPointerException here.
            builder.add(DtiCause.getCause(causeCode, 0));
        }

        return builder.build();
    }

    /**
     * Only the title is turned into text now. The voice stays a string resource id and the icon a
     * drawable id, while the color is resolved to an int.
     */
    private static DtiMapObject createDtiMapObject(Context context, @StringRes int title,
            @StringRes int voice, @DrawableRes int icon, @ColorRes int color) {
        // Passing null as the theme resolves the color without theme attributes.
        return new DtiMapObject(context.getString(title), voice, icon,
                ResourcesCompat.getColor(context.getResources(), color, null));
    }
}
