package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.utils.Preconditions;
import com.here.routeplanner.planner.IconTarget;

/**
 * List item view used on route results view to display
 * information for walking route mode.<br/>
 * <b>NOTE:</b> Use {@link #LAYOUT_RES} to inflate correct layout xml.
 */
public class WalkRouteResultItem extends RouteResultItem {

    public static final int LAYOUT_RES = R.layout.walk_route_result_item;

    public WalkRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Sample values are only filled in the layout editor. Unlike the drive item, no via or
        // traffic text is set.
        if (isInEditMode()) showPreview();
    }

    @Override protected void setIcon(IconTarget iconTarget) {
        iconTarget.setIcon(getResources().getDrawable(R.drawable.transport_mode_walk));
    }

    private void showPreview() {
        // Guards against calling the preview outside the layout editor.
        Preconditions.checkState(isInEditMode());

        setDuration("1 hr 2 min");
        setArrival("arrive at 13:33");
        setDistance("17 km");
    }
}
