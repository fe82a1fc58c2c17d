package com.here.guidance.walk.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.widget.CardDrawer;

import g.h.c.p.ViewIds;
import g.h.c.s0.DrawerPosition;
import g.h.c.s0.DrawerState;

public class WalkGuidanceDashboardDrawer extends CardDrawer {

    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkGuidanceDashboardDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawer only snaps between fixed positions and does not scroll.
        setScrollable(false);
    }

    /**
     * Positions are recomputed on every resize because the collapsed height follows the
     * dashboard's measured height. A child with the walkGuidanceDashboard id must exist.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setStatePosition(DrawerState.HIDDEN, DrawerPosition.of(0.0f));
        View dashboard = findViewById(ViewIds.walkGuidanceDashboard);
        int dashboardHeight = dashboard.getMeasuredHeight();
        setStatePosition(DrawerState.COLLAPSED,
                         CardDrawer.createDrawerPosition(getContext(), dashboardHeight));
    }

}
