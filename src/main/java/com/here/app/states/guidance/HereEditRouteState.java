package com.here.app.states.guidance;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.HereInCarRoutePreviewState;
import com.here.components.routing.RouteOptions;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.mapcanvas.states.MapStateActivity;

import app.core.components.routing.RouteMatcher;
import app.core.components.routing.RouteRegistry;
import app.core.components.routing.RoutingDoneEvent;
import app.core.components.routing.pendingRequest;
import app.core.components.settings.RouteSettings;
import app.core.data.BooleanSetting;
import app.core.guidance.routing.RouteMatchers;
import com.here.android.mpa.urbanmobility.RouteResult;
import app.core.results.RoutingResponse;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Route preview used to edit a route: it returns either the chosen route or a cancelled result to
 * the calling activity.
 */
public class HereEditRouteState extends HereInCarRoutePreviewState {
    @Nullable
    public pendingRequest pendingRoute;


    @NonNull
    public final RouteMatcher routeSelector;

    public HereEditRouteState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
        routeSelector = RouteMatchers.createDefault();
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        RouteRegistry
                routeController =
                RouteRegistry.INSTANCE;

        Intent intent =
                getIntent();

        // A missing extra gives route id 0.
        int routeId =
                intent.getIntExtra("com.here.intent.extra.ROUTE_ID",
                                   0);

        // The route to select again once routing finishes; may be null.
        pendingRoute = routeController.getRoute(routeId);

    }

    @Override
    public void handleRoutingDone(RoutingDoneEvent event) {
        super.handleRoutingDone(event);

        // After a recalculation, the result matching the route this state was opened with becomes
        // active.
        if (pendingRoute != null) {

            RoutingResponse response = routingController.response;
            int routeId = -1;
            List<RouteResult> routes = null;
            if (response != null) {
                routes = response.results;
            }

            // Order of results is kept so the index found below is the result index.
            List<pendingRequest> routeResults = new ArrayList<>();
            if (routes != null) {
                for (RouteResult routeResult : routes) {
                    routeResults.add(routeResult.route);
                }
            }

            pendingRequest
                    matchingRoute
                    = ((RouteMatchers.DefaultMatcher) routeSelector)
                              .findMatchingRoute(pendingRoute,
                                 routeResults,
                                 0);

            if (matchingRoute != null) {
                // indexOf gives -1 if the match is not in the list, which leaves the active route
                // unchanged.
                routeId = routeResults.indexOf(matchingRoute);
            }


            if(routeId != -1) {
                setActiveRoute(routeId);
            }
        }
        // Cleared in every case, so only the first routing-done event restores the selection.
        pendingRoute = null;
    }

    @Override
    public void startGuidance(@NonNull pendingRequest pendingRoute) {
        finishWithRoute(pendingRoute);
    }

    @Override
    public boolean startGuidanceLongClick(final pendingRequest pendingRoute) {
        finishWithRoute(pendingRoute);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        finishWithRoutingOptions();
        return true;
    }

    @Override
    public void onCancelButtonClick() {
        finishWithRoutingOptions();
    }

    /**
     * Finishes activity by calling {@link android.app.Activity#setResult} with the provided route.
     *
     * (If the pendingRoute is null, then this call
     * {@link #finishWithRoutingOptions()} instead)
     *
     * @param pendingRoute route to return with {@link android.app.Activity#setResult}.
     */
    public final void finishWithRoute(pendingRequest pendingRoute) {
        // A null route falls back to returning only the routing options.
        if (pendingRoute == null) {
            finishWithRoutingOptions();
        } else {
            Intent intent =
                    new EditRouteIntent(pendingRoute);
            m_activity.setResult(Activity.RESULT_OK, intent);
            m_activity.finish();
        }
    }

    /** Applies the routing options from the intent and finishes the activity without a route. */
    public final void finishWithRoutingOptions() {
        Intent intent =
                getIntent();

        // The extra must be an EnumSet of AvoidOption; any other type makes this cast fail.
        EnumSet<RouteOptions.AvoidOption>
                avoids =
                (EnumSet<RouteOptions.AvoidOption>) intent
                        .getSerializableExtra("com.here.intent.extra.ROUTING_OPTIONS");

        if (avoids != null) {
            // Store each avoid option as enabled or disabled according to the intent's set
            Map<RouteOptions.AvoidOption, BooleanSetting>
                    dataSets =
                    RouteSettings.getInstance().avoidOptions;
            // Every known option is written: those in the set are enabled, all others disabled. A
            // missing extra leaves settings untouched.
            for (final Map.Entry<RouteOptions.AvoidOption, BooleanSetting>
                         avoidOptionDataSetEntry : dataSets.entrySet()) {
                avoidOptionDataSetEntry.getValue()
                        .setValue(avoids.contains(avoidOptionDataSetEntry.getKey()));
            }
        }

        m_activity.setResult(Activity.RESULT_CANCELED, null);
        m_activity.finish();
    }

    /**
     * Any finish goes through the routing-options path, so it always ends with RESULT_CANCELED.
     */
    @Override
    public void finish() {
        finishWithRoutingOptions();
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        // The map is flattened on every resume.
        map.setTilt(0.0f);
    }

}
