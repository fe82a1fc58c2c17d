/*
 * Decides at inflation time which of two header layouts is real. In in-palm mode it inflates a
 * large WaypointChooserView and pairs it with a do-nothing RoutePlannerHeader; otherwise it
 * inflates the route planner header and pairs it with a do-nothing WaypointChooserView. Only the
 * inflated view is added as a child, yet both getters return an object, so callers can use either
 * one without checking the mode.
 */
package com.here.routeplanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.here.components.routeplanner.R;
import com.here.experience.ExperienceConfig;
import com.here.routeplanner.planner.RoutePlannerHeader;
import com.here.routeplanner.waypoints.WaypointChooserView;
import com.here.routeplanner.waypoints.WaypointListView;
import com.here.utils.Preconditions;

public class RoutePlannerHeaderContainer extends RelativeLayout {
    private RoutePlannerHeader header;
    private WaypointChooserView waypointChooser;

    public RoutePlannerHeaderContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoutePlannerHeaderContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child;
        if (ExperienceConfig.isInPalm()) {
            header = new StubRoutePlannerHeader(getContext());
            child = waypointChooser = (WaypointChooserView)LayoutInflater.from(getContext())
                    .inflate(R.layout.inpalm_waypoint_chooser_large, this, false);
        } else {
            waypointChooser = new StubWaypointChooser(getContext());
            child = header = (RoutePlannerHeader) LayoutInflater.from(getContext())
                    .inflate(R.layout.route_planner_header, this, false);
        }
        addView(child);
    }

    /**
     * Both fields are set only in onFinishInflate, so calling either getter before inflation has
     * finished fails the null check.
     */
    public WaypointChooserView getWaypointChooser() {
        return Preconditions.checkNotNull(waypointChooser);
    }

    public RoutePlannerHeader getHeaderView() {
        return Preconditions.checkNotNull(header);
    }

    /**
     * Ignores the listener and the background, so code written for the non-palm layout can
     * configure a chooser that is never shown.
     */
    static class StubWaypointChooser extends WaypointChooserView {
        public StubWaypointChooser(Context context) {
            super(context);
        }

        @Override
        public void setListener(WaypointListView.WaypointListener listener){
        }

        @Override
        public void setBackground(Drawable background) {
        }
    }

    /**
     * Built through the one-argument constructor, which never runs
     * RoutePlannerHeader.onFinishInflate, so the inherited swap button and chooser stay null. The
     * overrides answer without touching those fields, returning false and -1 to mean no swap
     * button and no waypoint.
     */
    static class StubRoutePlannerHeader extends RoutePlannerHeader {
        public StubRoutePlannerHeader(Context context) {
            super(context);
        }

        @Override
        public void setOnClickListener(OnClickListener onClickListener) {
        }

        @Override
        public boolean isSwapButton(View view) {
            return false;
        }

        @Override
        public int getWaypointIndex(View v) {
            return -1;
        }
    }
}
