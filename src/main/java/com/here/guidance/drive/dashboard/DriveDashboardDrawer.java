/*
 * Drawer whose content view has to be a DriveDashboardContentView; after inflation it sets the
 * expanded snap point from the content's offset, the collapsed snap point from the header height,
 * and a timed collapsed-to-hidden transition. Both offset heights it reports grow by a fixed
 * dashboard dimension. setLocationBar needs the content view from onFinishInflate, and attaching
 * the map canvas registers drawer listeners that animate the location bar and, in the full
 * variant, the map and dashboard menu. The location bar should be set before the canvas, because
 * the animator is built with whatever locationBar holds at that moment.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.animation.AnimationUtils;
import com.here.components.guidance.R;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerSnapPointTransition;
import com.here.mapcanvas.MapCanvasView;

import com.here.components.widget.DrawerState;

/**
 * Drawer that contains the drawer content view menu and supports animations specific for drive
 * dashboard view.
 */

public class DriveDashboardDrawer extends CardDrawer {

    public MapCanvasView mapCanvasView;
    public View locationBar;
    public DriveDashboardContentView contentView;

    public DriveDashboardDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DriveDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pixel offset added on top of both the view offset and the viewport offset.
     */
    private int getViewOffsetHeightExtra() {
        return this.getResources().
                getDimensionPixelOffset(R.dimen.drive_dashboard_offset);
    }

    @Override
    public int getViewOffsetHeight() {
        return super.getViewOffsetHeight() + getViewOffsetHeightExtra();
    }

    @Override
    public int getViewportOffsetHeight() {
        return super.getViewportOffsetHeight() + getViewOffsetHeightExtra();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the setup is skipped, so contentView stays null there.
        if (isInEditMode()) {
            return;
        }

        // The content view must be a DriveDashboardContentView; any other type fails this cast.
        contentView = (DriveDashboardContentView) getContentView();
        // The header height becomes the maximum overscroll height of the collapsed snap point.
        int maxOverscrollHeight = contentView.getHeaderHeight();
        setSnapPoint(DrawerState.EXPANDED,
                HereDrawerSnapPoint.makeAbsolute((float) contentView.getExpandedOffsetHeight()));
        // Collapsed to hidden animates over the drawer animation duration.
        HereDrawerSnapPointTransition transition =
                new HereDrawerSnapPointTransition(DrawerState.COLLAPSED, DrawerState.HIDDEN);
        transition.m_duration = AnimationUtils.getDrawerAnimationDuration(getContext());
        setTransition(transition);
        setCollapsedSnapPoint(maxOverscrollHeight);
    }

    private void setCollapsedSnapPoint(int maxOverscrollHeight) {
        setSnapPoint(DrawerState.COLLAPSED,
                CardDrawer.createCollapsedSnapPoint(getContext(), maxOverscrollHeight));
    }

    public void setBackgroundCanvasWithFullDrawerAnimation(MapCanvasView canvasView) {
        setBackgroundCanvasWithLocationBarAnimation(canvasView);
        // mapCanvasView is the value just stored by the call above, so these two steps must stay
        // in this order.
        addDrawerListener(new DriveDashboardStateAnimator(mapCanvasView,
                findViewById(R.id.dashboardMenu), getDashboard()));
    }

    private void setBackgroundCanvasWithLocationBarAnimation(MapCanvasView canvasView) {
        mapCanvasView = canvasView;

        // Attaching a canvas resets the arrival text to its not-available value.
        getDashboard().clearArrival();
        addDrawerListener(new LocationBarAnimator(locationBar));
    }

    public DriveDashboardView getDashboard() {
        return contentView.getDashboard();
    }

    /**
     * Uses contentView, so this works only after onFinishInflate outside edit mode; a click on the
     * bar fires the content view's drawer state trigger.
     */
    public void setLocationBar(View view) {
        locationBar = view;
        locationBar.setOnClickListener(contentView.getDrawerStateTrigger());
    }
}
