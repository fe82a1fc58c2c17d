/*
 * Card drawer that hosts the walk guidance dashboard, with scrolling turned off and snap points
 * recomputed on every size change.
 */
package com.here.guidance.walk.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.guidance.R;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;

public class WalkGuidanceDashboardDrawer extends CardDrawer {

    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScrollable(false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The collapsed point depends on the dashboard's measured height, which exists only after
        // measurement, so both points are set here rather than in the constructor. The layout must
        // contain a walkGuidanceDashboard view or this throws.
        setSnapPoint(DrawerState.HIDDEN, HereDrawerSnapPoint.makeRelative(0.0f));
        View dashboard = findViewById(R.id.walkGuidanceDashboard);
        int dashboardHeight = dashboard.getMeasuredHeight();
        setSnapPoint(DrawerState.COLLAPSED,
                     CardDrawer.createCollapsedSnapPoint(getContext(), dashboardHeight));
    }

}
