/*
 * Builds a RouteViewModel from the displayable route storage, keeping only the routes with the
 * same transport mode as the active route. As a side effect, the same list is published to the
 * shared RouteStorage.INSTANCE.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class RouteViewModelConverter implements Converter<DisplayableRouteStorage, RouteViewModel> {

    @NonNull
    @Override
    public RouteViewModel convert(@NonNull DisplayableRouteStorage routeStorage) {
        // An empty storage, or one without an active route, yields an empty model and leaves
        // RouteStorage unchanged. toList depends on this check because it needs a non-null active
        // route.
        if (!routeStorage.isEmpty() && routeStorage.getActiveRoute() != null) {
            final List<Route> routes = toList(routeStorage);
            RouteStorage.INSTANCE.setRoutes(routes);
            final RouteViewModel viewModel = RouteViewModel.fromRoutes(routes);
            viewModel.selectedIndex = routes.indexOf(routeStorage.getActiveRoute());
            return viewModel;
        }
        return RouteViewModel.fromRoutes(new ArrayList<>());
    }

    @NonNull
    public static List<Route> toList(@NonNull DisplayableRouteStorage displayableRouteStorage) {
        List<Route> routes = new ArrayList<>();
        for (DisplayableRoute route : displayableRouteStorage.getDisplayableRoutesForTransportMode(
                Preconditions.checkNotNull(displayableRouteStorage.getActiveRoute())
                        .getTransportMode())) {
            routes.add(route.getRoute());
        }
        return routes;
    }
}
