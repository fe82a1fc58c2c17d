package com.here.components.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteOptions.RoutingOptions;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Preferences for route avoid options, stored in the RoutePreferences file.
 */
public class RoutePersistentValueGroup extends AbstractPersistentValueGroup {
    @NonNull
    public static final String ROUTE_PREFERENCES_FILE = "RoutePreferences";
    /**
     * Accessed through the synchronized getInstance() and resetInstance().
     */
    public static volatile RoutePersistentValueGroup s_instance;
    public final BooleanPersistentValue AvoidBoatFerry =
            createBooleanPersistentValue("AVOID_BOATFERRY", false);
    /**
     * Dirt roads are the only option avoided by default.
     */
    public final BooleanPersistentValue AvoidDirtRoad =
            createBooleanPersistentValue("AVOID_DIRTROAD", true);
    public final BooleanPersistentValue AvoidHighway =
            createBooleanPersistentValue("AVOID_HIGHWAY", false);
    public final BooleanPersistentValue AvoidPark =
            createBooleanPersistentValue("AVOID_PARK, ROUTE_PREFERENCES_FILE", false);
    public final BooleanPersistentValue AvoidTollRoad =
            createBooleanPersistentValue("AVOID_TOLLROAD", false);
    public final BooleanPersistentValue AvoidTunnel =
            createBooleanPersistentValue("AVOID_TUNNEL", false);
    public final BooleanPersistentValue AvoidMotorailTrain =
            createBooleanPersistentValue("AVOID_MOTORAIL_TRAIN", false);
    public final BooleanPersistentValue AvoidCarPool =
            createBooleanPersistentValue("AVOID_CAR_POOL", false);
    public final IntegerPersistentValue AltRouteSwipeHintDisplayCounter =
            createIntegerPersistentValue("ALT_ROUTE_SWIPE_HINT_DISPLAY_COUNTER", 0);

    /**
     * Only options present here are read by getRoutingOptionsForDrive() or written by
     * setRoutingOptions().
     */
    public final Map<RoutingOptions, BooleanPersistentValue>
            m_routingOptionsPersistentValuesMap = new HashMap<>();

    public RoutePersistentValueGroup(@NonNull final Context context) {
        super(context, ROUTE_PREFERENCES_FILE);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_BOATFERRY, AvoidBoatFerry);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_DIRTROAD, AvoidDirtRoad);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_HIGHWAY, AvoidHighway);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_PARK, AvoidPark);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_TOLLROAD, AvoidTollRoad);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_TUNNEL, AvoidTunnel);
        // The AVOID_CAR_SHUTTLE_TRAIN option is stored under the AVOID_MOTORAIL_TRAIN key.
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_CAR_SHUTTLE_TRAIN, AvoidMotorailTrain);
        m_routingOptionsPersistentValuesMap.
                put(RoutingOptions.AVOID_CAR_POOL, AvoidCarPool);
    }

    public synchronized static RoutePersistentValueGroup getInstance() {
        if (null == s_instance) {
            s_instance = new RoutePersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * Resets current instance, so that next time getInstance() is called, it creates a new instance
     * with current settings.
     */
    public synchronized static void resetInstance() {
        // Callers that still hold the old instance keep using it.
        s_instance = null;
    }

    /**
     * Check if option set passed is equal to the currently enabled routing options.
     *
     * @param options set of options to compare against.
     * @return true if both sets contain same options, false otherwise.
     */
    public boolean areEqualOptions(final EnumSet<RoutingOptions> options) {
        EnumSet<RoutingOptions> routeOptions = getRoutingOptionsForDrive();
        // A null set never matches. Equal size plus containment in both directions means the sets
        // are equal.
        return
                options != null &&
                routeOptions.size() == options.size() &&
                options.containsAll(routeOptions) &&
                routeOptions.containsAll(options);
    }

    /**
     * Check if the currently enabled routing options match the options of the passed route.
     *
     * @param route the route to check options against.
     * @return true if route's options match the enabled routing options, false otherwise.
     */
    public boolean checkIfOptionsMatch(@NonNull final Route route) {
        final RouteOptions routeOptions = route.getRouteOptions();
        // A route without options never matches.
        if (routeOptions == null) {
            return false;
        }
        return checkIfOptionsMatch(routeOptions);
    }

    /**
     * Method returns a set of routingOptions with flag that are
     * currently enabled.
     *
     * @return Set of RoutingOptions
     */
    @NonNull
    public EnumSet<RoutingOptions> getRoutingOptionsForDrive() {
        EnumSet<RoutingOptions> routingOptions =
                EnumSet.noneOf(RoutingOptions.class);
        // Every iteration reads each stored flag again.
        for (Map.Entry<RoutingOptions, BooleanPersistentValue> entry:
                m_routingOptionsPersistentValuesMap.entrySet()) {
            if (entry.getValue().get()) {
                routingOptions.add(entry.getKey());
            }
        }
        return routingOptions;
    }

    /**
     * Method enables the given routingOptions and disables all others.
     *
     * @param routingOptions Set of RoutingOptions that should be enabled.
     */
    public void setRoutingOptions(EnumSet<RoutingOptions> routingOptions) {
        for (Map.Entry<RoutingOptions, BooleanPersistentValue> entry:
                m_routingOptionsPersistentValuesMap.entrySet()) {
            // Each flag is saved on its own, so the options are not written as one unit. Options
            // missing from the map are ignored. A null set throws NullPointerException.
            entry.getValue().set(routingOptions.contains(entry.getKey()));
        }
    }

    /**
     * Compare the enabled routing options with route options of a specific route.
     *
     * @param routeOptions options set to check against the enabled set.
     * @return true if routeOptions match the enabled ones.
     */
    public boolean checkIfOptionsMatch(@NonNull final RouteOptions routeOptions) {
        return areEqualOptions(RoutingOptions.fromRouteOptions(routeOptions));
    }
}
