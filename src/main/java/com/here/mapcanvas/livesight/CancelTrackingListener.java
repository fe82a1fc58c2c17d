package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that knows, when a run ends, whether that run was cancelled (a cancel is
 * reported before the end).
 */
abstract class CancelTrackingListener extends AnimatorListenerAdapter {
    boolean cancelled;

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }
}
