/*
 * Free map view during walk guidance that goes back to walk guidance on a map tap, a back press or
 * a position button click. When guidance ends while this state is shown, it starts the default
 * state at once. When hidden, it sets a pending flag that the next onDoShow consumes.
 */
package com.here.app.states.guidance;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.StateIntent;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.walk.guidance.WalkFreeMapState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.experience.DrawerStateBehavior;

/**
 * Free map state shown during walk guidance.
 */
public class HereWalkFreeMapState extends WalkFreeMapState {

    /**
     * Only onGuidanceEnded sets this flag, and onDoShow clears it before acting, so the default
     * state is started once per ended guidance.
     */
    public boolean guidanceEndedPending;

    /**
     * Held in a field so the position button handler is the same instance on every call.
     */
    public final View.OnClickListener positionClickListener = view -> startWalkGuidance();

    public HereWalkFreeMapState(@NonNull final MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        final DrawerStateBehavior behavior = new DrawerStateBehavior(m_mapActivity, this);
        behavior.startListeningState();
    }

    @Override
    public void onDoShow(@NonNull final TransitionStyle oldState,
                         @Nullable final Class transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);

        if (guidanceEndedPending) {
            guidanceEndedPending = false;
            HereWalkGuidanceState.startDefaultState(this, mapCanvasView);
        }
        guidanceController.show();
    }

    @Override
    public void onGuidanceEnded() {
        if (isShown()) {
            HereWalkGuidanceState.startDefaultState(this, mapCanvasView);
        } else {
            guidanceEndedPending = true;
        }
    }

    @Override
    public boolean onTapEvent(final PointF tapLocation) {
        startWalkGuidance();
        return true;
    }

    @Override
    public View.OnClickListener getPositionButtonClickHandler() {
        return positionClickListener;
    }

    @Override
    public boolean onBackPressed() {
        startWalkGuidance();
        return true;
    }

    public final void startWalkGuidance() {
        StateIntent intent = new StateIntent(HereWalkGuidanceState.class);
        // Every return to guidance from this state sets the state flags extra to 256.
        intent.putExtra("com.here.intent.extra.STATE_FLAGS", 256);
        m_activity.start(intent);
    }
}
