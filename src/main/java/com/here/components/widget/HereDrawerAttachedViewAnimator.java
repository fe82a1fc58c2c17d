/*
 * Moves a view vertically to follow a drawer, keeping the view's translation at min(0, drawer
 * position minus the snap point of the chosen state). With that snap point at 300, a position of
 * 200 gives -100, and any position of 300 or more gives 0. The view therefore never moves below
 * its laid-out place. Scrolls apply the translation at once, while state changes animate toward
 * the transition's target over its duration. The snap point is looked up from the drawer on each
 * call.
 */
package com.here.components.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;

/**
 * Defines an animator that animates its attached view such as it is entering into view when the
 * attached drawer snaps up from its hidden state, and exiting from view when the drawer snaps
 * down to hide.
 */
public class HereDrawerAttachedViewAnimator extends SimpleHereDrawerListener {

    @NonNull
    public final View m_view;

    @NonNull
    public final DrawerState m_showState;

    public HereDrawerAttachedViewAnimator(@NonNull final View view,
                                          @NonNull final DrawerState state) {
        m_view = view;
        m_showState = state;
    }

    private float getExpectedTranslationY(@NonNull final HereDrawer drawer,
                                          @NonNull final HereDrawerStateTransition transition) {
        return Math.min(0, transition.getTargetTranslation()
                - getSnapPoint(drawer).getAbsoluteSnapPointFromOrigin());
    }

    private HereDrawerSnapPoint getSnapPoint(final HereDrawer drawer) {
        return drawer.getSnapPoint(m_showState);
    }

    @Override
    public void onDrawerScrolled(@NonNull final HereDrawer drawer,
                                 final float deltaDistance) {
        final float translationY = Math.min(0, deltaDistance
                - getSnapPoint(drawer).getAbsoluteSnapPointFromOrigin());
        m_view.setTranslationY(translationY);
    }

    @Override
    public void onDrawerStateChanged(@NonNull final HereDrawer drawer,
                                     @NonNull final HereDrawerStateTransition state) {
        startAnimation(state, getExpectedTranslationY(drawer, state));
    }

    public void startAnimation(@NonNull final HereDrawerStateTransition state,
                               final float translationY) {
        m_view.animate()
                .translationY(translationY)
                .setDuration(state.getDuration())
                .setInterpolator(AnimationUtils.slideAnimationInterpolator());
    }
}
