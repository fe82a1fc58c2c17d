package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.widget.CardDrawer;
import com.here.mapcanvas.MapCanvasView;

import com.here.components.location.AddressFormatter;

import app.shared.components.res.Dimens;
import app.shared.components.res.Ids;
import com.here.components.widget.DrawerState;
import app.shared.components.drawer.Scroll;
import app.shared.components.drawer.SnapBehavior;
import app.shared.components.drawer.SnapPoint;
import app.shared.features.drive.dashboard.DashboardContentView;
import app.shared.features.drive.dashboard.FullDrawerAnimation;
import app.shared.features.drive.dashboard.LocationBarAnimation;

/**
 * Drawer that contains the drawer content view menu and supports animations specific for drive
 * dashboard view.
 */

public class DriveDashboardDrawer extends CardDrawer {

    public MapCanvasView mapCanvasView;
    public View locationBar;
    public DashboardContentView contentView;

    public DriveDashboardDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DriveDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Extra height from a dimension resource, added to both the view and the viewport offset so
     * the two stay in step.
     */
    private int getViewOffsetHeightExtra() {
        return this.getResources().
                getDimensionPixelOffset(Dimens.drive_dashboard_offset);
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

        // Skips the content view cast and snap setup in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        // The content view must be a DashboardContentView; any other type fails this cast.
        contentView = (DashboardContentView) getContentView();
        int maxOverscrollHeight = contentView.getHeaderHeight();
        setSnapPoint(DrawerState.EXPANDED, SnapPoint.of((float) contentView.getExpandedOffsetHeight()));
        // The range between collapsed and hidden starts at the navigation bar height.
        setSnapRange(DrawerState.COLLAPSED, DrawerState.HIDDEN, AddressFormatter.getNavigationBarHeight(getContext()), null);
        setCollapsedSnapPoint(maxOverscrollHeight);
    }

    /**
     * Collapsed snaps at the header height and allows overscroll only downward, up to the
     * card_drawer_max_overscroll dimension.
     */
    private void setCollapsedSnapPoint(int maxOverscrollHeight) {
        SnapPoint snapPoint = SnapPoint.of((float) maxOverscrollHeight);
        snapPoint.behavior = new SnapBehavior() {
            @Override
            public Scroll.Direction getDirection() {
                return Scroll.Direction.DOWN;
            }

            @Override
            public float getMaxOverscroll() {
                return getResources().getDimensionPixelSize(Dimens.card_drawer_max_overscroll);
            }
        };

        setSnapPoint(DrawerState.COLLAPSED, snapPoint);
    }

    /**
     * The location bar step has to run first: it assigns mapCanvasView, which the full drawer
     * animation then receives.
     */
    public void setBackgroundCanvasWithFullDrawerAnimation(MapCanvasView canvasView) {
        setBackgroundCanvasWithLocationBarAnimation(canvasView);
        startAnimation(new FullDrawerAnimation(mapCanvasView, findViewById(Ids.dashboardMenu),
                getDashboard()));
    }

    /**
     * setLocationBar has to be called beforehand, or the animation gets a null bar. The arrival
     * text is cleared on every call.
     */
    private void setBackgroundCanvasWithLocationBarAnimation(MapCanvasView canvasView) {
        mapCanvasView = canvasView;

        contentView.clearArrival();
        startAnimation(new LocationBarAnimation(locationBar));
    }

    public DriveDashboardView getDashboard() {
        return contentView.getDashboard();
    }

    /**
     * Needs contentView, so it only works after onFinishInflate has run.
     */
    public void setLocationBar(View view) {
        locationBar = view;
        locationBar.setOnClickListener(contentView.getDrawerStateTrigger());
    }
}
