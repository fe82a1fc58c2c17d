/*
 * Chooses which routing hint to show for a set of route results. determineHintType checks in a
 * fixed priority. Bicycle mode gets its disclaimer first. Public transport then gets a no-network
 * transit error or an unscheduled first route. After that come violated route options, and last
 * the connection state taken from the persisted online setting and the network manager. The helper
 * predicates keep no state of their own.
 */
package com.here.routeplanner.routeresults;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RouteResult;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.routing.Route;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteError;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RoutingHintView.HintType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public class RoutePlannerHintLogic {
    public static boolean areUserPreferencesViolated(@NonNull final Route route) {
        EnumSet<RouteResult.ViolatedOption> violatedOptions = route.getViolatedOptions();
        // A route whose only violation is BLOCKED_ROADS does not count. A set of BLOCKED_ROADS
        // plus any other option counts, BLOCKED_ROADS alone does not, and an empty set does not.
        boolean blockedRoadsViolated = violatedOptions.size() == 1 &&
                violatedOptions.contains(RouteResult.ViolatedOption.BLOCKED_ROADS);
        return violatedOptions.size() > 0 && !blockedRoadsViolated;
    }

    public static boolean areUserPreferencesViolated(@NonNull final Collection<Route> routes) {
        // Returns true at the first violating route. An empty collection gives false.
        for (Route route : routes) {
            if (areUserPreferencesViolated(route)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static HintType getTransitHintType(
            @NonNull Collection<RoutingException> routingErrors,
            @NonNull List<Route> routes) {
        // Gives NO_CONNECTIVITY only when the app setting is online, the device is connected, and
        // some transit error still reports no network connection.
        if (isAppOnline() && hasNetworkConnection() && hasTransitNoNetworkError(routingErrors)) {
            return HintType.NO_CONNECTIVITY;
        }

        if (routes.size() > 0) {
            Route firstRoute = routes.get(0);
            // Only the first route is inspected. Callers must pass TransitRoute instances, since
            // any other Route type fails this cast.
            TransitRoute route = (TransitRoute) firstRoute;
            if (!route.isScheduled()) {
                return HintType.ESTIMATED_ROUTING;
            }
        }

        // Null means no transit-specific hint, so the caller moves on to its later checks.
        return null;
    }

    public static boolean isAppOnline() {
        GeneralPersistentValueGroup generalPreferences =
                GeneralPersistentValueGroup.getInstance();
        final boolean appIsDeclaredOnline =
                generalPreferences.AllowOnlineConnection.get();
        return appIsDeclaredOnline;
    }

    public static boolean hasNetworkConnection() {
        return NetworkManager.getInstance().isConnected();
    }

    @NonNull
    public static HintType getConnectionBasedHintType() {
        // Online and connected gives NONE, and online without a network gives
        // DEVICE_OFFLINE_ROUTING. With the setting offline the result is APP_OFFLINE_ROUTING
        // whatever the network state.
        if (isAppOnline()) {
            if (hasNetworkConnection()) {
                return HintType.NONE;
            } else {
                return HintType.DEVICE_OFFLINE_ROUTING;
            }
        } else {
            return HintType.APP_OFFLINE_ROUTING;
        }
    }

    public static boolean hasTransitNoNetworkError(
            @NonNull Collection<RoutingException> routingErrors) {
        for (RoutingException error : routingErrors) {
            // Any single error with NO_NETWORK_CONNECTION is enough. An empty collection gives
            // false.
            if (error.getTransitRouteError() == TransitRouteError.NO_NETWORK_CONNECTION ) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    public static RoutingHintView.HintType determineHintType(
            @Nullable TransportMode transportMode,
            @NonNull Collection<RoutingException> routingErrors,
            @NonNull List<Route> routes) {
        // A null transport mode skips both mode-specific checks.
        if (transportMode == TransportMode.BICYCLE) {
            return HintType.BICYCLE_DISCLAIMER;
        }

        if (transportMode == TransportMode.PUBLIC_TRANSPORT) {
            if (isAppOnline() && hasNetworkConnection() && hasTransitNoNetworkError(routingErrors)) {
                return HintType.NO_CONNECTIVITY;
            }
            HintType transitHintType = getTransitHintType(routingErrors, routes);
            if (transitHintType != null) {
                return transitHintType;
            }
        }

        // Reached for any mode except bicycle, when no transit hint applies.
        if (RoutePlannerHintLogic.areUserPreferencesViolated(routes)) {
            return HintType.OPTIONS_VIOLATED;
        }

        return getConnectionBasedHintType();
    }
}
