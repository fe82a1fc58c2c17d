/*
 * Shows a route in compact form: the first waypoint, the last waypoint, and how many stopovers lie
 * between them. onFinishInflate binds the three text views and sets their empty hints. The
 * waypoint data controller then pushes data through onChanged. onChanged keeps a private copy of
 * the waypoint list and the selected flag, and relabels only when either one changes. Labels are
 * bound only once at least two waypoints are present.
 */
package com.here.routeplanner.waypoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.waypoints.RouteWaypointDataController;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows start waypoint text/view destination waypoint text/view and stopovers count
 */
public class WaypointChooserCompactView extends LinearLayout
        implements RouteWaypointDataController.Listener {

    /**
     * Private snapshot of the last waypoint list received, so a new list can be compared against
     * it.
     */
    private final List<RouteWaypoint> waypoints = new ArrayList<>();
    private TextView startWaypointView;
    private TextView destinationWaypointView;
    private TextView waypointCountView;
    /**
     * Selection state. It changes the text colour that WaypointTextFormatter picks for both
     * labels.
     */
    private boolean selected;

    public WaypointChooserCompactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaypointChooserCompactView(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        startWaypointView = findViewById(com.here.components.routeplanner.R.id.startWaypoint);
        destinationWaypointView = findViewById(com.here.components.routeplanner.R.id.destinationWaypoint);
        waypointCountView = findViewById(com.here.components.routeplanner.R.id.waypointCount);

        // The hints show while a waypoint text is still empty.
        startWaypointView.setHint(com.here.components.routeplanner.R.string.experience_empty_start_watermark);
        destinationWaypointView.setHint(com.here.components.routeplanner.R.string.experience_empty_destination_watermark);
    }

    private void updateLabels() {
        // With fewer than two waypoints nothing is updated, so the labels keep their earlier text.
        if(waypoints.size() >= 2) {
            bindWaypoint(startWaypointView, waypoints.get(0));
            bindWaypoint(destinationWaypointView, waypoints.get(waypoints.size() - 1));

            if (waypoints.size() > 2) {
                waypointCountView.setVisibility(View.VISIBLE);
                // Only the stopovers are counted: 4 waypoints give "2", and with exactly 2
                // waypoints the counter is hidden.
                waypointCountView.setText(Integer.toString(waypoints.size() - 2));
            } else {
                waypointCountView.setVisibility(View.GONE);
            }
        }
    }
    
    private void bindWaypoint(TextView view, RouteWaypoint waypoint) {
        view.setText(WaypointTextFormatter.getText(getContext(), waypoint));
        // The text colour depends on both the waypoint and the selected flag, which is why a
        // change of selection alone also triggers updateLabels.
        view.setTextColor(WaypointTextFormatter.getTextColor(getContext(), waypoint, selected));
    }

    @Override
    public void onChanged(RouteWaypointData data, boolean selected) {
        List<RouteWaypoint> waypoints = data.waypoints;

        boolean dirty = false;
        // The waypoints are compared with equals, and on a change they are copied into the private
        // list. Data that has not changed causes no rebinding.
        if (!waypoints.equals(this.waypoints)) {
            this.waypoints.clear();
            this.waypoints.addAll(waypoints);

            dirty = true;
        }

        if (selected != this.selected) {
            this.selected = selected;
            dirty = true;
        }
        
        if (dirty) {
            updateLabels();
        }
    }
}
