/*
 * Container for the start and destination waypoint rows, which are found by id after inflation
 * through findChildView; subclasses can override that method to look them up elsewhere. onChanged
 * gives the first waypoint of the route data to the start row and the last one to the destination
 * row, with the same position-fix flag, and each setter call schedules its own refresh. Clicks on
 * either row go to a single listener, which can tell the rows apart with indexOfWaypoint.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.waypoints.RouteWaypointDataController;

public class WaypointsChooser extends LinearLayout implements RouteWaypointDataController.Listener {
    protected WaypointView startWaypointView;
    protected WaypointView destinationWaypointView;

    @Override
    public void onChanged(RouteWaypointData routeWaypointData, boolean hasPosition) {
        startWaypointView.setWaypoint(routeWaypointData.getFirstWaypoint());
        startWaypointView.setHasPositionFix(hasPosition);
        destinationWaypointView.setWaypoint(routeWaypointData.getLastWaypoint());
        destinationWaypointView.setHasPositionFix(hasPosition);
    }

    public WaypointsChooser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaypointsChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected View findChildView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        startWaypointView = (WaypointView)findChildView(R.id.startWaypointRow);
        destinationWaypointView = (WaypointView)findChildView(R.id.destinationWaypointRow);

        if (isInEditMode()) {
            startWaypointView.setDesignTimeData("S+U Alexanderplatz (Berlin)");
            destinationWaypointView.setDesignTimeData("Potsdam, Park Sansouci");
        }
    }

    /**
     * Hides the start row's parent, not the chooser itself. When that parent is not a View, for
     * example null for a detached row, nothing happens.
     */
    public void hideContainer() {
        ViewParent vp = startWaypointView.getParent();

        if (vp instanceof View) {
            ((View)vp).setVisibility(GONE);
        }
    }

    public void setOnWaypointClickListener(OnClickListener onClickListener) {
        startWaypointView.setOnClickListener(onClickListener);
        destinationWaypointView.setOnClickListener(onClickListener);
    }

    /** Returns index of the waypoint view or -1 if the input is not a waypoint view */
    public int indexOfWaypoint(View v) {
        // The null checks stop a null v from matching the still-null rows before onFinishInflate,
        // which would otherwise return 0.
        return (startWaypointView != null && startWaypointView == v) ? 0 :
                (destinationWaypointView != null && destinationWaypointView == v) ? 1 : -1;
    }
}
