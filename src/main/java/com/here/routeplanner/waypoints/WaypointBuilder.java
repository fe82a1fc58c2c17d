package com.here.routeplanner.waypoints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;

/**
 * Builds a row of the waypoint list: its letter, the waypoint's name (or the start/destination
 * hint while unset), the remove button while there are stopovers, and the divider between rows.
 */
public class WaypointBuilder {

    protected final Context context;
    private final LayoutInflater inflater;

    public WaypointBuilder(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    public View createView(int position, int count, RouteWaypoint waypoint) {
        WaypointView view = (WaypointView) inflater.inflate(R.layout.waypoint_list_item, null);
        view.getLabelView().setText(String.valueOf((char) ('A' + position)));
        view.getWaypointView().setText(WaypointTextFormatter.getText(context, waypoint));
        view.getWaypointView().setHint(position == 0 ? R.string.exp_waypoint_chooser_from_hint
                : R.string.exp_waypoint_chooser_to_hint);
        // start and destination can't be removed while they are the only two waypoints
        view.getRemoveView().setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        view.getDragHandleView().setVisibility(count > 2 ? View.VISIBLE : View.INVISIBLE);
        view.getDividerView().setVisibility(position < count - 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
