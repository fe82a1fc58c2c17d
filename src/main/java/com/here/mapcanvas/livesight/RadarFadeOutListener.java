package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the radar once its fade-out has run to the end; a cancelled fade (a fade-in took over)
 * leaves it shown. Detaches itself, since fadeOut() adds it again.
 */
class RadarFadeOutListener extends CancelTrackingListener {
    private final LiveSightRadarView view;

    RadarFadeOutListener(LiveSightRadarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (!cancelled) {
            view.setVisibility(View.GONE);
        }
    }
}
