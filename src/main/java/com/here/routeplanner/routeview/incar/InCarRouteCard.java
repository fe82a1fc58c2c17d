/*
 * A route card for in-car display that adds a routing options summary and a button that opens the
 * route options. Views are looked up in onFinishInflate, and setRoute then passes the route's
 * options to the summary view, so setRoute must not run before inflation finishes.
 */
package com.here.routeplanner.routeview.incar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.widget.HereDrawerScrollableContentView;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.routeview.RouteCard;
import com.here.routeplanner.routeview.RouteSegmentSummaryView;
import com.here.routeplanner.planner.RoutingOptionsSummaryView;

public class InCarRouteCard extends RouteCard implements HereDrawerScrollableContentView {
    public RoutingOptionsSummaryView routingOptionsSummaryView;

    public InCarRouteCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InCarRouteCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The summary icons take their in-car colouring once here, not on each route update.
        routingOptionsSummaryView = findViewById(R.id.routingOptionsSummary);
        routingOptionsSummaryView.updateIconColor(DisplayMode.IN_CAR);
        // The listener set on this card must implement
        // InCarRoutePreviewState.RouteOptionsListener, because the click casts to it; with no
        // listener set, the tap does nothing.
        findViewById(R.id.routingOptionsButton).setOnClickListener(view -> {
            if (m_listener != null) {
                ((InCarRoutePreviewState.RouteOptionsListener) m_listener).openRouteOptions();
            }
        });
        m_routeSegmentSummary = (RouteSegmentSummaryView) findViewById(R.id.routeSegmentSummary);
        // Runs after the segment summary view has been assigned.
        setDisplayMode(DisplayMode.IN_CAR);
    }

    @Override
    public void setRoute(@NonNull Route route) {
        super.setRoute(route);
        routingOptionsSummaryView.setRoutingOptions(route.getRouteOptions());
    }
}
