package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Repeats an arrow's pulse: when the pulse set has run to its end it is started again on the next
 * frame, until show() or hide() drops the set (they detach this listener first).
 */
class SequenceListener extends AnimatorListenerAdapter {
    private final LiveSightPointMeThereArrowView view;
    private boolean cancelled;

    SequenceListener(LiveSightPointMeThereArrowView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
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
