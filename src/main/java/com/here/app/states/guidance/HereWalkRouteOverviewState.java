/*
 * Walk route overview where the position button pops this state while it is shown and gets its
 * default click listener back when hidden. Creation ties a new drawer behavior to the dashboard
 * drawer, landing collapsed. Guidance ending is handled as in the other walk states: the default
 * state starts at once if this state is shown, otherwise on the next show.
 */
package com.here.app.states.guidance;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.ActivityState;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.guidance.walk.guidance.WalkRouteOverviewState;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * State that displays the walk route overview.
 */
public class HereWalkRouteOverviewState
        extends WalkRouteOverviewState {

    public boolean defaultStatePending;

    /**
     * Pops back to the state below; used as the position button click while this state is shown.
     */
    public final View.OnClickListener backClickListener = view -> m_activity.popState();

    /**
     * Does nothing if the overlay or its position button is absent; a null listener restores the
     * button's default listener.
     */
    public final void setPositionButtonListener(@Nullable final View.OnClickListener listener) {
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();
        if (mapOverlayView == null) {
            return;
        }
        PositionButton positionButton =
                (PositionButton) mapOverlayView.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
        if (positionButton == null) {
            return;
        }
        if (listener != null) {
            positionButton.setOnClickListener(listener);
        } else {
            positionButton.useDefaultClickListener();
        }
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        // Only a local reference is kept, and the behavior is not stored on the state.
        final DrawerStateBehavior dashboardBehavior = new DrawerStateBehavior(m_mapActivity, this);
        dashboardBehavior.startListeningState();
        dashboardBehavior.setDrawer(m_dashboardDrawer);
        dashboardBehavior.setAttachDrawerToMapOverlay(3);
        dashboardBehavior.setDrawerLandingState(DrawerState.COLLAPSED);
    }

    public HereWalkRouteOverviewState(@NonNull final MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @Override
    public void onDoShow(@NonNull final TransitionStyle oldState,
                            @Nullable final Class<? extends ActivityState> transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);
        setPositionButtonListener(backClickListener);
        if (defaultStatePending) {
            defaultStatePending = false;
            HereWalkGuidanceState.startDefaultState(this, mapCanvasView);
        }
    }

    /**
     * Runs without calling super and only resets the position button, so the back listener does
     * not stay after the state hides.
     */
    @Override
    public void onDoHide(@NonNull final TransitionStyle transitionState,
                            @Nullable final Class<? extends ActivityState> transitionStateClass) {
        setPositionButtonListener(null);
    }

    @Override
    public void onGuidanceEnded() {
        if (isShown()) {
            HereWalkGuidanceState.startDefaultState(this, mapCanvasView);
        } else {
            defaultStatePending = true;
        }
    }
}
