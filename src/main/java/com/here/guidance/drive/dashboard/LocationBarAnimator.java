/*
 * Moves and fades the location bar that sits on top of the drive drawer. During a drag,
 * onDrawerScrolled places the bar one bar height above the drawer's offset and sets its alpha and
 * visibility directly. On a state change, a set that first slides and then fades the bar is
 * retargeted and restarted, with its timing taken from the transition.
 */
package com.here.guidance.drive.dashboard;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;

public class LocationBarAnimator extends SimpleHereDrawerListener {

    public final View m_locationBar;
    public final ValueAnimator m_locationBarAnimator;
    public final ValueAnimator m_locationBarAlphaAnimator;
    public final AnimatorSet m_combineAnimator;

    public LocationBarAnimator(View locationBar) {
        m_locationBar = locationBar;
        m_locationBarAnimator = AnimationUtils.slideAnimator(m_locationBar, "translationY");
        m_locationBarAlphaAnimator = AnimationUtils.slideAnimator(m_locationBar, "alpha");

        m_combineAnimator = new AnimatorSet();
        // Sequential play starts the fade only after the slide ends. The duration set on the whole
        // set applies to each of the two animations, so a full run takes twice that time.
        m_combineAnimator.playSequentially(
                m_locationBarAnimator,
                m_locationBarAlphaAnimator
        );

    }

    private void animateLocationBar(HereDrawer drawer,
            HereDrawerStateTransition stateTransition) {
        int locationBarOffset = getLocationBarOffset();

        float targetLocationBarTranslation;

        // When the drawer is hidden, the bar goes to the drawer's target offset itself rather than
        // resting above it.
        if (stateTransition.getTargetState() == DrawerState.HIDDEN) {
            targetLocationBarTranslation = stateTransition.getTargetTranslation();
        } else {
            // except for DrawerState.HIDDEN, this is at the top of the drawer
            targetLocationBarTranslation =
                    stateTransition.getTargetTranslation() - locationBarOffset;
        }

        m_locationBar.setVisibility(drawer.getState() == DrawerState.FULLSCREEN ? View.GONE : View.VISIBLE);

        float expandedPoint =
                drawer.getSnapPoint(DrawerState.EXPANDED).getAbsoluteSnapPointFromOrigin();
        float collapsedPoint =
                drawer.getSnapPoint(DrawerState.COLLAPSED).getAbsoluteSnapPointFromOrigin();
        long animatorDuration = 0;
        // If the expanded point is not above the collapsed one, the duration stays 0 and the bar
        // jumps to its target.
        if (expandedPoint < collapsedPoint) {
            float dragDelta = collapsedPoint - expandedPoint;
            // Example: expanded at 300, collapsed at 800 and a 100 px bar give a 500 px span and a
            // ratio of 0.8, so a 250 ms transition runs each animation for 200 ms. A bar taller
            // than the span makes the ratio negative, and the duration becomes 0.
            float collapseRatio = (dragDelta - locationBarOffset) / dragDelta;

            animatorDuration = Math.max(0, (long) (collapseRatio * stateTransition.getDuration()));
        }

        float lSourceAlpha = m_locationBar.getAlpha();
        float lTargetAlpha = drawer.getState() == DrawerState.FULLSCREEN ? 0.0f : 1.0f;
        m_locationBarAlphaAnimator.setFloatValues(lSourceAlpha, lTargetAlpha);

        m_locationBarAnimator.setFloatValues(
                m_locationBar.getTranslationY(),
                targetLocationBarTranslation
        );
        m_combineAnimator.setDuration(animatorDuration);
        // a set that still runs (the instant hide's) would ignore the start
        m_combineAnimator.cancel();
        m_combineAnimator.start();
    }

    private int getLocationBarOffset() {
        return m_locationBar.getMeasuredHeight();
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float translation) {
        m_locationBar.setTranslationY(translation - getLocationBarOffset());
        // The bar stays fully opaque below the expanded point or at offset 0. The zero check also
        // keeps the other branch from dividing by zero.
        if (translation > drawer.getSnapPoint(DrawerState.EXPANDED)
                .getAbsoluteSnapPointFromOrigin()
                || translation == 0) {
            m_locationBar.setAlpha(1.0f);
        } else {
            float fullScreenThreshold =
                    drawer.getSnapPoint(DrawerState.FULLSCREEN).getAbsoluteSnapPointFromOrigin();
            // Example: with the fullscreen point at 100, offset 200 gives alpha 0.5 and offset 100
            // gives 0, so the bar fades out as the drawer nears fullscreen.
            float lTargetAlpha = 1.0f - (fullScreenThreshold / translation);
            m_locationBar.setAlpha(lTargetAlpha);
        }

        final float absoluteSnapPointFromOrigin = drawer.getSnapPoint(DrawerState.FULLSCREEN).getAbsoluteSnapPointFromOrigin();
        m_locationBar.setVisibility(translation == absoluteSnapPointFromOrigin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer,
            @NonNull HereDrawerStateTransition stateTransition) {
        animateLocationBar(drawer, stateTransition);
    }
}
