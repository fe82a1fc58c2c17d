package com.here.routeplanner.waypoints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.utils.ThemeUtils;

/**
 * Builds the rows while a waypoint is dragged: on the drag background, without the remove button
 * and the divider (the dragged row floats above the list).
 */
public class WaypointDragBuilder extends WaypointBuilder {

    public WaypointDragBuilder(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public View createView(int position, int count, RouteWaypoint waypoint) {
        WaypointView view = (WaypointView) super.createView(position, count, waypoint);
        view.setBackgroundColor(ThemeUtils.getColor(context, R.attr.colorBackground));
        view.getRemoveView().setVisibility(View.INVISIBLE);
        view.getDividerView().setVisibility(View.GONE);
        return view;
    }
}
