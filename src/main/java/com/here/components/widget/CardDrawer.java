package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.a.b.b.g.h_2;

import com.here.components.utils.ThemeUtils;
import app.shared.common.widget.AttachedViewHost;
import app.shared.common.widget.AttachedViewUpdater;
import app.shared.common.widget.Drawer;
import app.shared.common.widget.DrawerPosition;
import app.shared.common.widget.DrawerScrollAdapter;
import com.here.components.widget.DrawerState;
import app.shared.common.widget.DrawerStateChange;
import app.shared.common.widget.DrawerStateListener;
import app.shared.common.widget.DrawerStateListenerAdapter;
import app.shared.common.widget.DrawerViewAnimator;
import app.shared.common.widget.MaxOverscrollHandler;
import app.shared.common.widget.OverscrollHandler;
/**
 * A {@link Drawer} with hidden, collapsed, expanded and fullscreen positions which resets the
 * scroll position of its content when it moves to a state other than fullscreen.
 */
public class CardDrawer extends Drawer implements AttachedViewHost.Attachable {

    /**
     * Two candidate target states for one toggle. The primary is tried first; the fallback is used
     * when the primary has no position. Both must be non-null.
     */
    public static class StateTransition {

        @NonNull
        public final DrawerState primaryState;

        @NonNull
        public final DrawerState fallbackState;

        public StateTransition(@NonNull DrawerState primaryState, @NonNull DrawerState fallbackState) {
            if (primaryState == null) {
                throw new NullPointerException();
            }
            this.primaryState = primaryState;
            if (fallbackState == null) {
                throw new NullPointerException();
            }
            this.fallbackState = fallbackState;
        }
    }

    public static final String TAG = CardDrawer.class.getSimpleName();

    @NonNull
    public static DrawerPosition createDrawerPosition(Context context, int headerHeight) {
        DrawerPosition drawerPosition = DrawerPosition.fromPixels(headerHeight);
        drawerPosition.overscrollHandler = new MaxOverscrollHandler(){
            @Override
            public OverscrollHandler.Direction getDirection() {
                return OverscrollHandler.Direction.DOWN;
            }

            @Override
            public float getMaxOverscroll() {
                return context.getResources().getDimensionPixelSize(R.dimen.card_drawer_max_overscroll);
            }
        };
        return drawerPosition;
    }

    @NonNull
    public DrawerState settledState;

    public DrawerState pendingState;
    public int scrollOffset;
    public AttachedViewUpdater.Listener attachedViewUpdateListener;
    public boolean resetScrollPositionOnCollapse = true;

    @NonNull
    public final DrawerStateListener stateChangeListener = new DrawerStateListenerAdapter() {
        @Override
        public void onDrawerStateChanged(@NonNull final Drawer uiiDrawer, @NonNull DrawerStateChange newState) {
            // Any move to a state other than fullscreen scrolls the content to y = scrollOffset.
            // This needs a HereDrawerContentView with a scroll adapter, and
            // resetScrollPositionOnCollapse set.
            if (newState.newState != DrawerState.FULLSCREEN && getContentView() instanceof HereDrawerContentView) {
                DrawerScrollAdapter scrollAdapter =
                        ((HereDrawerContentView) getContentView()).getScrollAdapter();
                if (scrollAdapter != null && resetScrollPositionOnCollapse) {
                    scrollAdapter.scrollTo(0, scrollOffset);
                }
            }

        }
    };

    public CardDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setViewAnimator(new DrawerViewAnimator());
        scrollOffset = h_2.e(context) * 2;

        // Positions are set before the listener is added and before settledState is read from
        // getState.
        setupStatePositions();

        addStateListener(stateChangeListener);

        // This gives settledState a value before the first state change.
        settledState = getState();
    }

    @Override
    public void clearAttachedViewUpdateListener() {
        attachedViewUpdateListener = null;
    }

    public void setupStatePositions() {
        DrawerPosition hiddenDrawerPosition = DrawerPosition.fromFraction(0f);
        // Hidden is at fraction 0 with no velocity.
        hiddenDrawerPosition.velocity = 0;

        DrawerPosition fullscreenDrawerPosition = DrawerPosition.fromFraction(1f);
        // expandFullscreen later replaces this position with one that has no offset but keeps its
        // overscroll handler.
        fullscreenDrawerPosition.offset = -ThemeUtils.getDimensionPixelSize(getContext(), R.attr.topBarContentHeight);
        fullscreenDrawerPosition.overscrollHandler = new OverscrollHandler() {
            @Override
            public float getOverscroll(float offset) {
                // Zero overscroll means fullscreen cannot be pulled past its position upward.
                return 0;
            }

            @Override
        public OverscrollHandler.Direction getDirection() {
            return OverscrollHandler.Direction.UP;
        }
            };

        int headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightSmall);

        DrawerPosition collapsedPosition = createDrawerPosition(getContext(), headerHeight);
        setStatePosition(DrawerState.HIDDEN, hiddenDrawerPosition);
        setStatePosition(DrawerState.COLLAPSED, collapsedPosition);
        setStatePosition(DrawerState.EXPANDED, DrawerPosition.fromFraction(0.67f));
        setStatePosition(DrawerState.FULLSCREEN, fullscreenDrawerPosition);
    }

    @Override
    public void onStateChanged(@NonNull DrawerState newState) {
        super.onStateChanged(newState);
        // Both fields are updated before updateAttachedView, because getViewOffsetHeight reads
        // them.
        settledState = getState();
        pendingState = newState;
        updateAttachedView();
    }

    /**
     * Gets the default states for toggling from a given state in one "click".
     * Should an expanded state be possible from the current state then it will be set
     * as first state.
     * @param startingState the state to transition from
     * @return a transitioning state pair
     */
    @NonNull
    public StateTransition getTransitionStates(DrawerState startingState) {
        // From HIDDEN the target is COLLAPSED. From COLLAPSED it is EXPANDED, else FULLSCREEN.
        // FULLSCREEN and any other state go to COLLAPSED.
        switch(startingState) {
            case HIDDEN:
                return new StateTransition(DrawerState.COLLAPSED, DrawerState.COLLAPSED);
            case COLLAPSED:
                return new StateTransition(DrawerState.EXPANDED, DrawerState.FULLSCREEN);
            case EXPANDED:
                return new StateTransition(DrawerState.EXPANDED, DrawerState.COLLAPSED);
            default:
                return new StateTransition(DrawerState.COLLAPSED, DrawerState.COLLAPSED);
        }
    }

    @NonNull
    public DrawerState getNextState() {
        // pendingState is null until the first state change.
        return pendingState == null ? getState() : pendingState;
    }

    /**
     * Drops the fullscreen top-bar offset and keeps its overscroll handler. It lasts until
     * setupStatePositions runs again.
     */
    public void expandFullscreen() {

        DrawerPosition position = DrawerPosition.fromFraction(1f);
        position.overscrollHandler = getStatePosition(DrawerState.FULLSCREEN).overscrollHandler;

        setStatePosition(DrawerState.FULLSCREEN, position);
    }

    /**
     * Toggles from the current state to the primary transition state. From the collapsed and
     * expanded states the fallback state is used if the primary state has no position.
     * @see CardDrawer#getTransitionStates(DrawerState) for specifics on how to use this.
     */
    public void toggle2() {
        // A disabled drawer ignores toggles. HIDDEN falls to the default branch: it is logged and
        // does not move.
        if (isEnabled()) {
            StateTransition transitionStates = getTransitionStates(getState());
            switch (getState()) {
                case COLLAPSED:
                case EXPANDED: {
                    DrawerState nextState = transitionStates.primaryState;
                    if (getStatePosition(nextState) == null) {
                        nextState = transitionStates.fallbackState;
                    }
                    moveToState(nextState);
                    break;
                }
                case FULLSCREEN: {
                    moveToState(transitionStates.primaryState);
                    break;
                }
                default:
                    Log.e(TAG, "toggle(): Invalid ExpandedState: " + getState());
            }
        }
    }

    @Override
    public int getViewOffsetHeight() {
        DrawerPosition viewPosition = null;
        // HIDDEN uses the hidden position. FULLSCREEN uses the settled state's position, so the
        // attached view does not follow to fullscreen. EXPANDED and COLLAPSED use their own. A
        // null pendingState falls back to hidden.
        if (pendingState == DrawerState.HIDDEN) {
            viewPosition = getStatePosition(DrawerState.HIDDEN);
        }
        if (pendingState == DrawerState.FULLSCREEN) {
            viewPosition = getStatePosition(settledState);
        }
        if (pendingState == DrawerState.EXPANDED || pendingState == DrawerState.COLLAPSED) {
            viewPosition = getStatePosition(pendingState);
        }
        if (viewPosition == null) {
            viewPosition = getStatePosition(DrawerState.HIDDEN);
        }
        // Measured height minus pixel position: 1000 and 400 give 600. With no hidden position the
        // result is 0.
        return viewPosition != null
                ? (int)(getMeasuredHeight() - viewPosition.getPixelPosition())
                : 0;
    }

    @Override
    public int getViewportOffsetHeight() {
        return getViewOffsetHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAttachedView();
    }

    public final void updateAttachedView() {
        // Skipped before layout, while width or height is 0, because the offsets depend on the
        // measured size.
        if (attachedViewUpdateListener != null && getWidth() != 0 && getHeight() != 0) {
            attachedViewUpdateListener.onUpdate();
        }
    }

    @Override
    public void setAttachedViewUpdateListener(@Nullable AttachedViewUpdater.Listener attachedViewUpdateListener) {
        this.attachedViewUpdateListener = attachedViewUpdateListener;
    }

    public void setResetScrollPositionOnCollapse(boolean reset) {
        resetScrollPositionOnCollapse = reset;
    }
}
