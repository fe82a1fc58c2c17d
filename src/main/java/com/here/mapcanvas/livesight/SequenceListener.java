package com.here.mapcanvas.livesight;

import android.animation.Animator;

/**
 * Repeats an arrow's pulse: when the pulse set has run to its end it is started again on the next
 * frame, until show() or hide() drops the set (they detach this listener first).
 */
class SequenceListener extends CancelTrackingListener {
    private final LiveSightPointMeThereArrowView view;

    SequenceListener(LiveSightPointMeThereArrowView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (cancelled) {
            return;
        }
        view.postOnAnimation(() -> {
            if (view.pulseSet == animation) {
                animation.start();
            }
        });
    }
}
