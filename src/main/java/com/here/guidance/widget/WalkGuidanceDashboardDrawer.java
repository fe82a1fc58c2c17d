/*
 * A card drawer for the walk guidance dashboard that never scrolls and recomputes its snap points
 * from its measured content each time its size changes.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;

/**
 * Drawer for the walk guidance widget.
 */
public class WalkGuidanceDashboardDrawer extends CardDrawer {
    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScrollable(false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Snap points are reset on every size change so the collapsed point follows the
        // dashboard's current height. The hidden point sits at relative position 0.
        setSnapPoint(DrawerState.HIDDEN, HereDrawerSnapPoint.makeRelative(0.0F));
        // Needs a child with ID walkGuidanceDashboard, and uses that child's measured height from
        // the last measure pass.
        setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(getContext(),
                findViewById(R.id.walkGuidanceDashboard).getMeasuredHeight()));
    }
}
