package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the radar visible when its fade-in starts; detaches itself, since fadeIn() adds it again.
 */
class RadarFadeInListener extends AnimatorListenerAdapter {
    private final LiveSightRadarView view;

    RadarFadeInListener(LiveSightRadarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
    }
}
