/*
 * Header that holds the start/destination chooser and a swap button. Setting a click listener on
 * the header hands it to the waypoint rows and the swap button instead of to the header itself,
 * and a click handler can then tell them apart with isSwapButton and getWaypointIndex. Waypoint
 * data changes are passed straight to the chooser.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.waypoints.RouteWaypointDataController;

public class RoutePlannerHeader extends LinearLayout implements RouteWaypointDataController.Listener {
    protected WaypointsChooser waypointsChooser;
    protected View swapButton;

    /**
     * This constructor builds the view without inflation, so waypointsChooser and swapButton stay
     * null unless a subclass overrides the methods that use them.
     */
    public RoutePlannerHeader(Context context) {
        super(context);
    }

    public RoutePlannerHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutePlannerHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            waypointsChooser = (WaypointsChooser)findViewById(R.id.routeStartDestinationDialog);
            swapButton = findViewById(R.id.swapStartDestinationButton);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        waypointsChooser.setOnWaypointClickListener(onClickListener);
        swapButton.setOnClickListener(onClickListener);
    }

    public boolean isSwapButton(View view) {
        return swapButton == view;
    }

    public int getWaypointIndex(View v) {
        return waypointsChooser.indexOfWaypoint(v);
    }

    @Override
    public void onChanged(RouteWaypointData routeWaypointData, boolean hasPosition) {
        waypointsChooser.onChanged(routeWaypointData, hasPosition);
    }
}
