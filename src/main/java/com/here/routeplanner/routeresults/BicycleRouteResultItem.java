/*
 * A bicycle route result row that adds an elevation summary line to the base row and uses the bike
 * icon. The summary view is looked up in onFinishInflate, so showElevationSummary and
 * hideElevationSummary only work after inflation has finished. In a layout editor the row fills in
 * sample duration, arrival and distance text.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.components.routeplanner.IconRouteBarContentView;
import com.here.components.routeplanner.R;
import com.here.components.routeplanner.RouteResultItem;
import com.here.utils.Preconditions;

public class BicycleRouteResultItem extends RouteResultItem {

    public static final int LAYOUT_ID = R.layout.bicycle_route_result_item;

    private TextView m_elevationSummary;

    public BicycleRouteResultItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BicycleRouteResultItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Sample text is set only in edit mode, so real rows get their values from the builder.
        if (isInEditMode()) {
            setDesignTimeData();
        }

        m_elevationSummary = (TextView) findViewById(R.id.elevationSummary);
    }

    @Override
    protected void setIcon(IconRouteBarContentView iconView) {
        Drawable drawable = getResources().getDrawable(R.drawable.routeplanner_resultlist_bike);
        iconView.setIcon(drawable);
    }

    /**
     * strResId is a string resource id, which setText resolves to the text shown.
     */
    public void showElevationSummary(int strResId) {
        m_elevationSummary.setText(strResId);
        m_elevationSummary.setVisibility(VISIBLE);
    }

    public void hideElevationSummary() {
        m_elevationSummary.setVisibility(GONE);
    }

    private void setDesignTimeData() {
        // Fails fast if this is ever reached outside edit mode.
        Preconditions.checkState(isInEditMode());

        setDuration("1 hr 2 min");
        setArrival("arrive at 13:33");
        setDistance("17 km");
    }
}
