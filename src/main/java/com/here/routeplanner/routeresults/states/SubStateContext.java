/*
 * Shared data and services that every route-planner SubState reads and changes: waypoints,
 * computed routes, per-transport-mode errors, routing options, the active state and UI hooks.
 * States hold no route data of their own. For example, SearchState stores a picked waypoint with
 * setStartWaypoint or setDestinationWaypoint and then calls clearRoutes, and
 * TransitTimePickerState updates getTransitOptions and clears only public-transport routes.
 * SubState.enter and exit set and reset the active state through setActiveState.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.TaxiRouteOptions;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.routeplanner.planner.MultiRouteQueryFragment;
import com.here.routeplanner.planner.RoutePlannerDrawerContentView;
import com.here.routeplanner.planner.TransitRouteOptions;
import com.here.routeplanner.routeresults.states.transitions.StateTransitionFactory;
import com.here.routeplanner.widget.RouteErrorDialogFactory;

import java.util.List;

/**
 * Context for all the SubStates involved for Route planner feature
 */
public interface SubStateContext {

    void addErrorForTransportMode(@NonNull TransportMode transportMode,
            @NonNull RoutingException error);

    void addRoutes(@NonNull List<Route> routes);

    void calculateRoutes(@NonNull MultiRouter.Listener listener,
            @NonNull List<TransportMode> modes);

    void cancelRouteCalculation();

    void clearErrors();

    void clearErrorsForTransportMode(@NonNull TransportMode transportMode);

    /**
     * SearchState calls this after each new waypoint, since routes for the old waypoints no longer
     * apply.
     */
    void clearRoutes();

    /**
     * TransitTimePickerState drops only public-transport routes here after a time change.
     */
    void clearRoutesForTransportMode(TransportMode mode);

    @NonNull
    DisplayRouteIntent createDisplayRouteIntent(@NonNull Route route);

    /**
     * SearchState reads a null return as my location being unavailable and then offers no
     * suggestion.
     */
    RouteWaypoint createMyLocationWaypoint();

    @NonNull
    StateIntent createTaxiParamsIntent(@NonNull TaxiRouteOptions options);

    /**
     * TransitTimePickerState passes the current transit options, so the picker starts from them.
     */
    @NonNull
    StateIntent createTimePickerIntent(RouteOptions options);

    /**
     * Null while no state is entered; SubState.exit sets it to null, and
     * SimpleWaypointChooserListener then skips its actions.
     */
    @Nullable
    SubState getActiveState();

    @NonNull
    StatefulActivity getActivity();

    @NonNull
    RoutePlannerDrawerContentView getContentView();

    @NonNull
    Context getContext();

    /**
     * When null, or when its coordinate is invalid, SearchState searches around the map center
     * instead.
     */
    @Nullable
    RouteWaypoint getDestinationWaypoint();

    @Nullable
    RoutingException getErrorForTransportMode(@NonNull TransportMode transportMode);

    @NonNull
    List<RoutingException> getErrors();

    /**
     * Fallback center for searches; it may itself be null.
     */
    @Nullable
    GeoCoordinate getMapCenter();

    int getRouteCount(@NonNull List<TransportMode> transportModes);

    MultiRouteQueryFragment getRouteQueryFragment();

    /**
     * SimpleWaypointChooserListener reverses the returned waypoints list in place before storing a
     * new RouteWaypointData.
     */
    @NonNull
    RouteWaypointData getRouteWaypointData();

    List<DisplayableRoute> getRoutes(@NonNull List<TransportMode> transportModes);

    @Nullable
    RouteWaypoint getStartWaypoint();

    StateIntent getStateIntent();

    /**
     * SubState and the chooser listener build all their state changes through this factory.
     */
    @NonNull
    StateTransitionFactory getStateTransitionFactory();

    @NonNull
    TaxiRouteOptions getTaxiOptions();

    @NonNull
    TransitRouteOptions getTransitOptions();

    boolean hasRoutes();

    boolean isViolatedOptionsDialogShown();

    void resolveWaypointAddresses();

    /**
     * SubState.enter passes itself here, and exit passes null.
     */
    void setActiveState(@Nullable SubState subState);

    void setDefaultRouteWaypointData();

    void setDestinationWaypoint(@NonNull RouteWaypoint waypoint);

    void setHeaderVisibility(int visibility);

    void setIsViolatedOptionsDialogShown(boolean shown);

    void setRouteWaypointData(@Nullable RouteWaypointData waypointData);

    void setStartWaypoint(@NonNull RouteWaypoint waypoint);

    void showDialogFragment(@NonNull RouteErrorDialogFactory.Type type);
}
