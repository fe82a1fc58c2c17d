/*
 * Lists the route's waypoints. Each row is built through whichever WaypointBuilder is set, then
 * its text is coloured and its remove button wired. Each setter stores its value and calls
 * notifyDataSetChanged, so the list rebuilds its rows. setBuilder must be called before rows are
 * requested, since getView calls the builder without a check.
 */
package com.here.routeplanner.waypoints;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;

import java.util.ArrayList;
import java.util.List;

/**
 * The route's waypoints, one row each, built by the current builder (the drag builder while a
 * row is dragged).
 */
public class WaypointListAdapter extends BaseAdapter {

    private final List<RouteWaypoint> waypoints = new ArrayList<>();
    private boolean hasPositionFix;
    private WaypointBuilder builder;
    private View.OnClickListener removeClickListener;

    /**
     * @param hasPositionFix whether "my location" has a fix: its row is then in the location colour.
     */
    public void setWaypointData(RouteWaypointData data, boolean hasPositionFix) {
        waypoints.clear();
        // Copies the waypoints into the adapter's own list, so later changes to data's list are
        // not seen until the next call.
        waypoints.addAll(data.waypoints);
        this.hasPositionFix = hasPositionFix;
        notifyDataSetChanged();
    }

    public RouteWaypoint getWaypoint(int position) {
        return waypoints.get(position);
    }

    public void setBuilder(WaypointBuilder builder) {
        this.builder = builder;
        notifyDataSetChanged();
    }

    public void setRemoveClickListener(View.OnClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return waypoints.size();
    }

    @Override
    public Object getItem(int position) {
        return getWaypoint(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow rows rather than waypoints when waypoints are
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteWaypoint waypoint = getWaypoint(position);
        // convertView is not reused, so a new row is built each time. The count is passed so the
        // builder shows the remove and drag controls only when there are more than two waypoints.
        WaypointView view = (WaypointView) builder.createView(position, getCount(), waypoint);
        // Set after building, so this colour replaces any the builder set.
        view.getWaypointView().setTextColor(
                WaypointTextFormatter.getTextColor(parent.getContext(), waypoint, hasPositionFix));
        view.getRemoveView().setOnClickListener(removeClickListener);
        return view;
    }
}
