package com.here.components.traffic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.Route;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routing.TransportMode;

/**
 * Whether routes take traffic into account: the user's traffic switch and the transport mode.
 */
public final class TrafficUtils {

    private TrafficUtils() {
    }

    /** The user's traffic switch (GeneralImprovementFeatureSwitches.TRAFFIC). */
    public static boolean isTrafficRoutingEnabled() {
        return GeneralPersistentValueGroup.getInstance().TrafficEnabled.get();
    }

    /** Traffic applies to the modes that drive on roads: car, taxi and car share. */
    public static boolean isTrafficEnabled(@Nullable TransportMode transportMode) {
        return transportMode == TransportMode.CAR
                || transportMode == TransportMode.TAXI
                || transportMode == TransportMode.CAR_SHARE;
    }

    /** OPTIMAL while the traffic switch is on, else DISABLED. */
    @NonNull
    public static Route.TrafficPenaltyMode getTrafficPenaltyMode() {
        return isTrafficRoutingEnabled() ? Route.TrafficPenaltyMode.OPTIMAL
                : Route.TrafficPenaltyMode.DISABLED;
    }
}
