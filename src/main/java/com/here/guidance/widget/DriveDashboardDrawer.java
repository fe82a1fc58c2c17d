/*
 * Configures a card drawer for the drive dashboard. The constructor sets pixel offsets for the
 * expanded and fullscreen states and a timed collapsed-to-hidden transition, and onFinishInflate
 * sizes the collapsed state to the content view's header. After inflation, setLocationBar wires
 * the bar's click to the content's drawer trigger. setBackgroundCanvas then hands the map canvas
 * to the content view and registers a menu binder as a state listener. Both offset heights
 * reported to callers include an extra fixed dashboard dimension.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.animation.AnimationDurations;
import com.here.components.guidance.R;
import com.here.components.utils.AssertUtils;
import com.here.components.utils.FeatureUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerCallbacks;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateConfiguration;
import com.here.components.widget.DrawerTransition;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.widget.MapCanvasView;

/**
 * Drawer view for drive dashboard.
 */
public class DriveDashboardDrawer extends CardDrawer {
    private MapCanvasView canvasView;
    private DriveDashboardContentView contentView;
    private DashboardMenuBinder drawerMenuBinder;
    private View locationBar;

    public DriveDashboardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setStateConfiguration(DrawerState.EXPANDED, DrawerStateConfiguration.fromPixels(
                getResources().getDimensionPixelSize(R.dimen.drive_drawer_expanded_offset)));

        final DrawerStateConfiguration fullscreenConfig = DrawerStateConfiguration.fromFraction(1.0f);
        // Each listed state sets the bit at its ordinal. For instance, if EXPANDED had ordinal 1
        // and FULLSCREEN ordinal 3, the mask would be 2 | 8 = 10.
        final DrawerState[] fullscreenStates = {DrawerState.EXPANDED, DrawerState.FULLSCREEN};
        // One bit per state, indexed by the state's ordinal
        fullscreenConfig.stateMask = 0;
        for (DrawerState state : fullscreenStates) {
            if (state != null) {
                fullscreenConfig.stateMask |= 1 << state.ordinal();
            }
        }
        fullscreenConfig.callback = new DrawerCallbacks.FullscreenCallback();
        setStateConfiguration(DrawerState.FULLSCREEN, fullscreenConfig);

        DrawerState state1 = DrawerState.COLLAPSED;
        DrawerState state2 = DrawerState.HIDDEN;
        long duration = AnimationDurations.getTransitionDuration(context);

        // Clears any previous transition before installing the collapsed-to-hidden one. The
        // duration comes from the shared transition setting and must not be negative.
        super.resetTransition();
        AssertUtils.check(duration >= 0);
        AssertUtils.check(state1 != state2);
        DrawerTransition transition = new DrawerTransition(state1, state2);
        transition.setDuration(duration);
        transition.lock();
        this.setTransition(transition);
    }

    /**
     * Read from resources on each call, and added to both offset heights below.
     */
    private int getViewOffsetHeightExtra() {
        return getResources().getDimensionPixelOffset(R.dimen.drive_dashboard_offset);
    }

    public DriveDashboardView getDashboard() {
        return contentView.getDashboard();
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
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor contentView stays null, and the collapsed state keeps its earlier
        // configuration.
        if (!isInEditMode()) {
            contentView = (DriveDashboardContentView) getContentView();
            final DrawerStateConfiguration drawerCollapsedStateConfig =
                    DrawerStateConfiguration.fromPixels(contentView.getHeaderHeight());
            drawerCollapsedStateConfig.callback = new DrawerHeaderCallback(this);
            setStateConfiguration(DrawerState.COLLAPSED, drawerCollapsedStateConfig);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the current state without animation, so state positions are recomputed for
        // the new size.
        setState(getState(), TransitionStyle.INSTANT);
    }

    /**
     * Requires contentView, which onFinishInflate sets. The canvas is given to the content view
     * before setupDashboard, and the binder is built afterwards from getDashboard(). locationBar
     * is read here, so setLocationBar must run first or the binder receives null.
     */
    public void setBackgroundCanvas(MapCanvasView mapCanvasView) {
        canvasView = mapCanvasView;
        contentView.setMapCanvasView(canvasView);
        contentView.setupDashboard();

        final View dashboardMenuView = findViewById(R.id.dashboardMenu);
        drawerMenuBinder =
                new DashboardMenuBinder(canvasView, dashboardMenuView, getDashboard(), locationBar);
        addStateListener(drawerMenuBinder);
    }

    public void setLocationBar(View locationBar) {
        this.locationBar = locationBar;

        // remove the start margin if contextual objects are disabled
        if (!FeatureUtils.isEnabled(getContext(), R.bool.feature_guidance_contextual_objects)) {
            // The cast requires the bar's parent to use margin layout params. setLayoutParams is
            // called again so the changed margin is applied.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) this.locationBar.getLayoutParams();
            params.leftMargin = 0;
            this.locationBar.setLayoutParams(params);
        }

        // Tapping the location bar triggers the drawer state change.
        this.locationBar.setOnClickListener(contentView.getDrawerStateTrigger());
    }
}
