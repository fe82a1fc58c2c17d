package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.view.View;

/**
 * Listens to an arrow's fade-out: the faded arrow is made invisible. It detaches itself, since
 * hide() adds it again; a cancelled fade (show() took over) leaves the arrow as it is.
 */
class HideListener extends CancelTrackingListener {
    private final LiveSightPointMeThereArrowView view;

    HideListener(LiveSightPointMeThereArrowView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (!cancelled) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
