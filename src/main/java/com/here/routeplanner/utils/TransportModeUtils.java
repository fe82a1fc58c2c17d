/*
 * Translates deep-link transport codes into routing modes and into analytics route-planner modes,
 * and supplies the active and display-ordered transport modes. The two maps share the same seven
 * keys, so a code resolves consistently in both. The code "mix" maps to the undefined or combined
 * mode. Both maps are built once in static initializers and are immutable afterwards.
 */
package com.here.routeplanner.utils;

import static com.here.components.routing.TransportMode.BICYCLE;
import static com.here.components.routing.TransportMode.CAR;
import static com.here.components.routing.TransportMode.CAR_SHARE;
import static com.here.components.routing.TransportMode.PEDESTRIAN;
import static com.here.components.routing.TransportMode.PUBLIC_TRANSPORT;
import static com.here.components.routing.TransportMode.TAXI;
import static com.here.components.routing.TransportMode.UNDEFINED;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.here.components.analytics.AnalyticsEvent.DeepLink.RoutePlannerTransportMode;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;

import java.util.ArrayList;
import java.util.List;

public class TransportModeUtils {

    public static final ImmutableMap<String, TransportMode> DEEPLINK_TRANSPORT_MODES;
    public static final ImmutableMap<String, RoutePlannerTransportMode>
            DEEPLINK_ROUTEPLANNER_TRANSPORT_MODES;

    static {
        // Guava's builder rejects duplicate keys at build time, so a repeated code would make
        // class initialisation fail.
        ImmutableMap.Builder<String, TransportMode> builder = ImmutableMap.builder();
        builder.put("d", CAR);
        builder.put("w", PEDESTRIAN);
        builder.put("pt", PUBLIC_TRANSPORT);
        builder.put("b", BICYCLE);
        builder.put("cs", CAR_SHARE);
        builder.put("t", TAXI);
        builder.put("mix", UNDEFINED);
        DEEPLINK_TRANSPORT_MODES = builder.build();
    }

    static {
        ImmutableMap.Builder<String, RoutePlannerTransportMode> builder = ImmutableMap.builder();
        builder.put("d",
                RoutePlannerTransportMode.DRIVE);
        builder.put("w",
                RoutePlannerTransportMode.WALK);
        builder.put("pt",
                RoutePlannerTransportMode.TRANSIT);
        builder.put("b",
                RoutePlannerTransportMode.BIKE);
        builder.put("cs",
                RoutePlannerTransportMode.CARSHARING);
        builder.put("t",
                RoutePlannerTransportMode.TAXI);
        builder.put("mix",
                RoutePlannerTransportMode.COMBINED);
        DEEPLINK_ROUTEPLANNER_TRANSPORT_MODES = builder.build();
    }

    @NonNull
    public static ImmutableSet<TransportMode> getActiveTransportModes() {
        // Takes an immutable snapshot, so later preference changes don't alter the returned set;
        // copyOf rejects null elements and keeps the source iteration order.
        return ImmutableSet.copyOf(
                TransportModePersistentValueGroup.getInstance().getActiveTransportModes());
    }

    public static @NonNull List<TransportMode> getOrderedTransportModes() {
        // A fresh mutable list is built on each call, so callers may reorder it freely; UNDEFINED
        // is deliberately absent from the display order.
        List<TransportMode> transportModes = new ArrayList<>();
        transportModes.add(CAR);
        transportModes.add(PUBLIC_TRANSPORT);
        transportModes.add(CAR_SHARE);
        transportModes.add(TAXI);
        transportModes.add(BICYCLE);
        transportModes.add(PEDESTRIAN);
        return transportModes;
    }



    /**
     * Returns route planner transport mode used in the deep link.
     * @param transportMode transport mode from the deep link
     * @return corresponding transport mode
     */
    @NonNull
    public static RoutePlannerTransportMode getRoutePlannerTransportMode(
            @Nullable String transportMode) {
        // Null or unknown codes find no entry and yield NONE. For example, "pt" gives TRANSIT,
        // while "x" gives NONE.
        RoutePlannerTransportMode mode =
                DEEPLINK_ROUTEPLANNER_TRANSPORT_MODES.get(transportMode);
        return mode != null ? mode : RoutePlannerTransportMode.NONE;
    }

}
