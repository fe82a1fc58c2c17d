/*
 * Builds the list row for a walking route. It keeps the base row's duration, arrival and distance
 * texts, fills them with placeholder data in a layout preview, and makes the bar icon always the
 * walking drawable.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.util.AttributeSet;

import com.here.utils.Preconditions;
import com.here.components.widget.R;

public class WalkRouteResultItem extends RouteResultItem {

    public static final int LAYOUT_ID = R.layout.walk_route_result_item;

    public WalkRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            // IDE specific code
            setDesignTimeData();
        }
    }

    @Override
    public void setIcon(IconRouteBarContentView iconView) {
        // The passed view's icon is always replaced by the walking drawable, whatever it showed
        // before.
        iconView.setIcon(getResources().getDrawable(R.drawable.transport_mode_walk));
    }

    private void setDesignTimeData() {
        // IDE specific code
        Preconditions.checkState(isInEditMode());

        setDuration("1 hr 2 min");
        setArrival("arrive at 13:33");
        setDistance("17 km");
    }
}
