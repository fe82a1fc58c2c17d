/*
 * A vertical drawer with four snap points: hidden, collapsed at a header height, expanded at 0.67
 * of its height, and fullscreen. It tracks the state it is leaving and the state it is heading to.
 * onDrawerStateAboutToChange records both, and getViewOffsetHeight reads them to tell an attached
 * bottom view how much room the drawer takes. toggle moves one step through getTransitionStates. A
 * drawer listener scrolls the content back to the top whenever the target state is not fullscreen.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.utils.ThemeUtils;
/**
 * A {@link HereDrawer} with hidden, collapsed, expanded and fullscreen positions which resets the
 * scroll position of its content when it moves to a state other than fullscreen.
 */
public class CardDrawer extends HereDrawer implements AttachedVerticalView.AttachedBottomView {

    /**
     * Pairs the state a toggle tries first with the state it uses when the first one has no snap
     * point; the constructor rejects a null for either.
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

    /**
     * Collapsed position sits at an absolute headerHeight pixels and allows a downward overscroll
     * capped by a dimension resource; the resource is read each time the cap is asked for.
     */
    @NonNull
    public static HereDrawerSnapPoint createCollapsedSnapPoint(Context context, int headerHeight) {
        HereDrawerSnapPoint drawerPosition = HereDrawerSnapPoint.makeAbsolute(headerHeight);
        drawerPosition.setOverscrollBehavior(new HereOverscrollBehavior(){
            @Override
            public HereDrawerOverscrollBehavior.OverScrollDirection getDirection() {
                return HereDrawerOverscrollBehavior.OverScrollDirection.DOWN;
            }

            @Override
            public float getMaximumOverscroll() {
                return context.getResources().getDimensionPixelSize(R.dimen.card_drawer_max_overscroll);
            }
        });
        return drawerPosition;
    }

    /**
     * The state the drawer was in when the latest change began. getViewOffsetHeight uses it while
     * the drawer heads to fullscreen.
     */
    @NonNull
    public DrawerState settledState;

    /**
     * Target of the change in progress, or null before any change has started; getNextState falls
     * back to getState while it is null.
     */
    public DrawerState pendingState;
    /**
     * Twice the drawer animation duration, passed to scrollTo as the scroll duration when content
     * is reset.
     */
    public int scrollOffset;
    public AttachedView.AttachedViewUpdateListener attachedViewUpdateListener;
    public boolean resetScrollPositionOnCollapse = true;

    @NonNull
    public final HereDrawerListener stateChangeListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull final HereDrawer drawer, @NonNull HereDrawerStateTransition newState) {
            // Any move to a state other than fullscreen scrolls the content back to the top, over
            // scrollOffset milliseconds. This needs a HereDrawerContentView with a scroll adapter,
            // and resetScrollPositionOnCollapse set.
            if (newState.getTargetState() != DrawerState.FULLSCREEN && getContentView() instanceof HereDrawerContentView) {
                HereDrawerScrollAdapter scrollAdapter =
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
        setViewAnimator(HereDrawerTranslationAnimator.createVertical());
        // Snap points are set before the listener is added and before settledState is read, so the
        // first getState already reflects a configured drawer.
        scrollOffset = AnimationUtils.getDrawerAnimationDuration(context) * 2;

        applyDefaultSnapPoints();

        addDrawerListener(stateChangeListener);

        settledState = getState();
    }

    @Override
    public void removeAttachedViewUpdateListener() {
        attachedViewUpdateListener = null;
    }

    /**
     * Replaces all four snap points, so it also undoes expandFullscreen.
     */
    public void applyDefaultSnapPoints() {
        HereDrawerSnapPoint hiddenDrawerPosition = HereDrawerSnapPoint.makeRelative(0f);

        HereDrawerSnapPoint fullscreenDrawerPosition = HereDrawerSnapPoint.makeRelative(1f);
        // Pulls fullscreen down by the theme's top-bar content height so the top bar stays
        // visible.
        fullscreenDrawerPosition.setOffset(-ThemeUtils.getDimensionPixelSize(getContext(), R.attr.topBarContentHeight));
        // Fullscreen overscrolls upward but with a delta of 0, so dragging past it moves nothing.
        fullscreenDrawerPosition.setOverscrollBehavior(new HereDrawerOverscrollBehavior() {
            @Override
            public float getDelta(float offset) {
                return 0;
            }

            @Override
        public HereDrawerOverscrollBehavior.OverScrollDirection getDirection() {
            return HereDrawerOverscrollBehavior.OverScrollDirection.UP;
        }
            });

        int headerHeight = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.drawerHeaderHeightSmall);

        HereDrawerSnapPoint collapsedPosition = createCollapsedSnapPoint(getContext(), headerHeight);
        setSnapPoint(DrawerState.HIDDEN, hiddenDrawerPosition);
        setSnapPoint(DrawerState.COLLAPSED, collapsedPosition);
        setSnapPoint(DrawerState.EXPANDED, HereDrawerSnapPoint.makeRelative(0.67f));
        setSnapPoint(DrawerState.FULLSCREEN, fullscreenDrawerPosition);
    }

    @Override
    public void onDrawerStateAboutToChange(@NonNull DrawerState newState) {
        super.onDrawerStateAboutToChange(newState);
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
        // HIDDEN, EXPANDED and any other state go to COLLAPSED for both choices. Only COLLAPSED
        // has a distinct fallback, FULLSCREEN, for when no expanded snap point is set.
        switch(startingState) {
            case HIDDEN:
                return new StateTransition(DrawerState.COLLAPSED, DrawerState.COLLAPSED);
            case COLLAPSED:
                return new StateTransition(DrawerState.EXPANDED, DrawerState.FULLSCREEN);
            case EXPANDED:
                return new StateTransition(DrawerState.COLLAPSED, DrawerState.COLLAPSED);
            default:
                return new StateTransition(DrawerState.COLLAPSED, DrawerState.COLLAPSED);
        }
    }

    @NonNull
    public DrawerState getNextState() {
        return pendingState == null ? getState() : pendingState;
    }

    /**
     * Drops the fullscreen top-bar offset and keeps its overscroll handler. It lasts until
     * applyDefaultSnapPoints runs again.
     */
    public void expandFullscreen() {

        // Reuses the current fullscreen overscroll handler; getSnapPoint(FULLSCREEN) must not be
        // null here, which applyDefaultSnapPoints ensures.
        HereDrawerSnapPoint position = HereDrawerSnapPoint.makeRelative(1f);
        position.setOverscrollBehavior(getSnapPoint(DrawerState.FULLSCREEN).getOverscrollBehavior());

        setSnapPoint(DrawerState.FULLSCREEN, position);
    }

    /**
     * Toggles from the current state to the primary transition state. From the collapsed and
     * expanded states the fallback state is used if the primary state has no position.
     * @see CardDrawer#getTransitionStates(DrawerState) for specifics on how to use this.
     */
    public void toggle() {
        // A disabled drawer ignores toggles. For example, from COLLAPSED it goes to EXPANDED if
        // that snap point exists and otherwise to FULLSCREEN. From EXPANDED or FULLSCREEN it goes
        // to COLLAPSED, and from HIDDEN it only logs an error.
        if (isEnabled()) {
            StateTransition transitionStates = getTransitionStates(getState());
            switch (getState()) {
                case COLLAPSED:
                case EXPANDED: {
                    DrawerState nextState = transitionStates.primaryState;
                    if (getSnapPoint(nextState) == null) {
                        nextState = transitionStates.fallbackState;
                    }
                    setState(nextState);
                    break;
                }
                case FULLSCREEN: {
                    setState(transitionStates.primaryState);
                    break;
                }
                default:
                    Log.e(TAG, "toggle(): Invalid ExpandedState: " + getState());
            }
        }
    }

    @Override
    public int getViewOffsetHeight() {
        // Picks which snap point the attached view should follow for the pending state; HIDDEN is
        // used when pendingState is null or no other match has a snap point.
        HereDrawerSnapPoint viewPosition = null;
        if (pendingState == DrawerState.HIDDEN) {
            viewPosition = getSnapPoint(DrawerState.HIDDEN);
        }
        // While heading to fullscreen the attached view stays at the position being left, rather
        // than jumping with the drawer.
        if (pendingState == DrawerState.FULLSCREEN) {
            viewPosition = getSnapPoint(settledState);
        }
        if (pendingState == DrawerState.EXPANDED || pendingState == DrawerState.COLLAPSED) {
            viewPosition = getSnapPoint(pendingState);
        }
        if (viewPosition == null) {
            viewPosition = getSnapPoint(DrawerState.HIDDEN);
        }
        // The offset is the measured height minus the absolute snap position. For example, a
        // measured height of 1000 and a snap point at 300 give 700, and with no snap point at all
        // the offset is 0.
        return viewPosition != null
                ? (int)(getMeasuredHeight() - viewPosition.getAbsoluteSnapPoint(getMeasuredHeight()))
                : 0;
    }

    @Override
    public int getViewportOffsetHeight() {
        // The viewport offset is the same as the view offset.
        return getViewOffsetHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAttachedView();
    }

    public final void updateAttachedView() {
        // Skipped until the drawer has a non-zero size; onSizeChanged calls this again once layout
        // gives it one.
        if (attachedViewUpdateListener != null && getWidth() != 0 && getHeight() != 0) {
            attachedViewUpdateListener.onUpdate();
        }
    }

    @Override
    public void setAttachedViewUpdateListener(@Nullable AttachedView.AttachedViewUpdateListener attachedViewUpdateListener) {
        this.attachedViewUpdateListener = attachedViewUpdateListener;
    }

    public void setResetScrollPositionOnCollapse(boolean reset) {
        resetScrollPositionOnCollapse = reset;
    }
}
