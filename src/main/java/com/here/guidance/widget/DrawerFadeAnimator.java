package com.here.guidance.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;

/**
 * Animates the alpha value on the given view with regards to the state of the drawer.
 *
 * The view should be the one that fades when the drawer state changes, not a drawer itself.
 */
public class DrawerFadeAnimator extends SimpleHereDrawerListener {

    @NonNull
    public final View m_view;

    @NonNull
    public final DrawerState m_visibleState;

    @NonNull
    public final DrawerState m_nonVisibleState;

    public DrawerFadeAnimator(View view) {
        // By default the view is fully shown while the drawer is collapsed and fully faded once it
        // is expanded.
        this(view, DrawerState.COLLAPSED, DrawerState.EXPANDED);
    }

    /**
     * Construct a {@link DrawerFadeAnimator} with specified drawer states.
     *
     * The drawer should have all of the states' snap points defined.
     *
     * @param view The view to fade.
     * @param visibleState The drawer state which is visible on screen. Should correspond
     *                     to alpha value of 1.
     * @param nonVisibleState The drawer state which is not visible on screen. Should correspond
     *                        to alpha value of 0.
     */
    public DrawerFadeAnimator(@NonNull View view, @NonNull DrawerState visibleState,
            @NonNull DrawerState nonVisibleState) {
        m_view = view;
        m_visibleState = visibleState;
        m_nonVisibleState = nonVisibleState;
    }

    /**
     * Maps the drawer translation linearly onto 0..1: 1 at the visible state's snap point, 0 at
     * the non-visible one. Example: visible snap at 400, non-visible at 1000, translation 700
     * gives (700 - 1000) / (400 - 1000) = 0.5.
     */
    private float calculateDrawerSlidePercentage(@NonNull HereDrawer drawer, float translation) {
        float collapsedPosition = drawer.getSnapPoint(m_visibleState).
                getAbsoluteSnapPointFromOrigin();
        float hiddenPosition = drawer.getSnapPoint(m_nonVisibleState).
                getAbsoluteSnapPointFromOrigin();
        return (translation - hiddenPosition) /
                (collapsedPosition - hiddenPosition);
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float translation) {
        float percentage = calculateDrawerSlidePercentage(drawer, translation);
        // The drawer position drives alpha directly while dragging, so the fade tracks the finger.
        m_view.setAlpha(percentage);
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer,
            @NonNull HereDrawerStateTransition transition) {
        long duration = transition.getDuration();
        // Every target other than the non-visible state fades fully in, including states between
        // the two snap points.
        float targetAlpha =
                transition.getTargetState() == m_nonVisibleState ? 0.0f : 1.0f;
        // Uses the transition's own duration so the fade ends together with the drawer's settle
        // animation.
        m_view.animate()
                .alpha(targetAlpha)
                .setDuration(duration);
    }
}
