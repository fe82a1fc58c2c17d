/*
 * Receives an animator's start, cancel and finish events, each naming the animator concerned.
 */
package com.here.mapcanvas.animation;

/**
 * animator event listener interface
 */
public interface MapAnimatorListener {
    void onAnimationStarted(AbstractMapAnimator animator);

    void onAnimationCanceled(AbstractMapAnimator animator);

    void onAnimationFinished(AbstractMapAnimator animator);
}
