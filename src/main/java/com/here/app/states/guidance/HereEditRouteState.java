/*
 * Route preview used to edit an existing route, started by the edit-route action. onDoCreate looks
 * up the route to edit by the id extra. When the first routing results arrive, handleRoutingDone
 * selects the result similar to that route and then forgets it. Starting guidance returns the
 * chosen route to the caller as an OK result. Back, cancel and finish instead store the intent's
 * avoid options and return a cancelled result.
 */
package com.here.app.states.guidance;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.HereInCarRoutePreviewState;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.SimilarRouteMatcher;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.guidance.utils.DriveRouteHelper;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class HereEditRouteState extends HereInCarRoutePreviewState {
    /**
     * Sends intents with the edit-route action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(HereEditRouteState.class) {
        @Override
        public void initialize() {
            addActions(EditRouteIntent.ACTION_EDIT_ROUTE);
        }
    };

    /**
     * Route being edited; set from storage in onDoCreate and cleared after the first routing
     * result.
     */
    @Nullable
    public Route pendingRoute;


    /**
     * Matcher used to pick the recalculated route that corresponds to pendingRoute.
     */
    @NonNull
    public final SimilarRouteMatcher routeSelector;

    public HereEditRouteState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
        routeSelector = DriveRouteHelper.getMatcher();
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        RouteStorage
                routeController =
                RouteStorage.INSTANCE;

        Intent intent =
                getIntent();

        // A missing extra reads as 0, which is then looked up like any other id.
        int routeId =
                intent.getIntExtra("com.here.intent.extra.ROUTE_ID",
                                   0);

        pendingRoute = routeController.getRouteForId(routeId);

    }

    @Override
    public void handleRoutingDone(RoutingResults event) {
        super.handleRoutingDone(event);

        // Only the first result after creation reselects a route, because pendingRoute is cleared
        // at the end whether or not a match was found.
        if (pendingRoute != null) {

            int routeId = -1;
            List<RoutingResult> routes = event.getRoutes();

            // The results are flattened into routes so that a matched route's position is its
            // index in the results. A null result list gives an empty list.
            List<Route> routeResults = new ArrayList<>();
            if (routes != null) {
                for (RoutingResult routeResult : routes) {
                    routeResults.add(routeResult.getRoute());
                }
            }

            Route
                    matchingRoute
                    = routeSelector
                              .match(pendingRoute,
                                 routeResults,
                                 0);

            // Example: results [r0, r1, r2] with r1 matching give index 1, so setActiveRoute(1)
            // runs. No match leaves -1 and the active route unchanged.
            if (matchingRoute != null) {
                routeId = routeResults.indexOf(matchingRoute);
            }


            if(routeId != -1) {
                setActiveRoute(routeId);
            }
        }
        pendingRoute = null;
    }

    @Override
    public void startGuidance(@NonNull Route pendingRoute) {
        // A null route falls back to returning only the routing options.
        finishWithRoute(pendingRoute);
    }

    @Override
    public boolean startGuidanceLongClick(final Route pendingRoute) {
        finishWithRoute(pendingRoute);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed: the options are saved and the activity finishes as cancelled.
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
    public final void finishWithRoute(Route pendingRoute) {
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

        // The extra must be an EnumSet of RoutingOptions; any other type makes this cast fail.
        EnumSet<RouteOptions.RoutingOptions>
                avoids =
                (EnumSet<RouteOptions.RoutingOptions>) intent
                        .getSerializableExtra("com.here.intent.extra.ROUTING_OPTIONS");

        // Example: with stored options A, B and C and a set holding only B, B becomes true and A
        // and C become false. Without the extra, the stored values are left untouched.
        if (avoids != null) {
            // Store each avoid option as enabled or disabled according to the intent's set
            Map<RouteOptions.RoutingOptions, BooleanPersistentValue>
                    dataSets =
                    RoutePersistentValueGroup.getInstance().m_routingOptionsPersistentValuesMap;
            for (final Map.Entry<RouteOptions.RoutingOptions, BooleanPersistentValue>
                         avoidOptionDataSetEntry : dataSets.entrySet()) {
                avoidOptionDataSetEntry.getValue()
                        .set(avoids.contains(avoidOptionDataSetEntry.getKey()));
            }
        }

        // No result intent is returned on this path.
        m_activity.setResult(Activity.RESULT_CANCELED, null);
        m_activity.finish();
    }

    @Override
    public void finish() {
        // Every finish of this state goes through the options path, so a plain finish never
        // returns a route.
        finishWithRoutingOptions();
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        // Tilt is reset to 0 on every resume, so the preview shows a flat map.
        getMapCanvasView().getMap().setTilt(0.0f);
    }

}
