/*
 * Moves a view up and down with a drawer by setting its translationY, so the view rides above the
 * drawer once the drawer rises past its collapsed snap point. The constructor captures the view's
 * starting translationY as its resting position; drag events set the position at once and state
 * changes animate to it, both through calcEndPosition.
 */
package com.here.guidance.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;

/**
 * Animates the translationY value on the view attached to the drawer.
 */
public class DrawerSlideAnimator extends SimpleHereDrawerListener {

    public final View m_view;

    public final float m_initialViewPositionY;

    public DrawerSlideAnimator(View view) {
        m_view = view;
        // Read once here, so any starting offset must already be applied to the view before
        // construction.
        m_initialViewPositionY = m_view.getTranslationY();
    }

    private float calcEndPosition(float drawerTranslationY, HereDrawer drawer) {
        float collapsedPosition = drawer.getSnapPoint(DrawerState.COLLAPSED).
                getAbsoluteSnapPointFromOrigin();
        // Example: resting offset 0, collapsed snap point 800, drawer at 600 gives -200, lifting
        // the view 200 pixels; drawer at 900 gives 100, which the min below caps back to 0, so the
        // view never drops below its resting position.
        float distanceFromTop = m_initialViewPositionY + drawerTranslationY - collapsedPosition;

        return Math.min(m_initialViewPositionY, distanceFromTop);
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer drawer, float translation) {
        float newPosition = calcEndPosition(translation, drawer);

        m_view.setTranslationY(newPosition);
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer,
            @NonNull HereDrawerStateTransition transition) {
        float newPosition =
                calcEndPosition(transition.getTargetTranslation(), drawer);

        // Uses the transition's target translation so the view arrives with the drawer in the same
        // duration.
        m_view.animate()
            .translationY(newPosition)
            .setDuration(transition.getDuration());
    }
}
