package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;

import c.a.a.c_2;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.utils.Preconditions;

import f.h.c.a.b;
import f.h.c.b.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the route model from the routes sharing the active route's transport mode and publishes
 * them to RouteStorage.
 */
public final class RouteViewModelConverter implements Converter<DisplayableRouteStorage, RouteViewModel> {

    @NonNull
    @Override
    public RouteViewModel convert(@NonNull DisplayableRouteStorage routeStorage) {
        // An empty storage or one with no active route gives an empty model and leaves
        // RouteStorage unchanged.
        if (!routeStorage.isEmpty() && routeStorage.getActiveRoute() != null) {
            final List<Route> routes = toList(routeStorage);
            RouteStorage.INSTANCE.setRoutes(routes);
            final RouteViewModel viewModel = RouteViewModel.create(routes);
            viewModel.setSelectedIndex(routes.indexOf(routeStorage.getActiveRoute()));
            return viewModel;
        }
        return RouteViewModel.create(new ArrayList<>());
    }

    @NonNull
    public static List<Route> toList(@NonNull DisplayableRouteStorage displayableRouteStorage) {
        return k_2.a(c_2.a(
                displayableRouteStorage.getDisplayableRoutesForTransportMode(
                        Preconditions.checkNotNull(displayableRouteStorage.getActiveRoute())
                                .getTransportMode()),
                (b<DisplayableRoute, Route>) DisplayableRoute::getRoute));
    }
}
