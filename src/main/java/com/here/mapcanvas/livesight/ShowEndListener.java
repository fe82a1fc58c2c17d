package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.view.View;

/**
 * Listens to an arrow's fade-in: the arrow becomes visible when the fade starts, and its show
 * animation listener is told when the fade has run to its end. It detaches itself, since show()
 * adds it again.
 */
class ShowEndListener extends CancelTrackingListener {
    private final LiveSightPointMeThereArrowView view;

    ShowEndListener(LiveSightPointMeThereArrowView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (!cancelled && view.showAnimationListener != null) {
            view.showAnimationListener.onShowAnimationEnd();
        }
    }
}
