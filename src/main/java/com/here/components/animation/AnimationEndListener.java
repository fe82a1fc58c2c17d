package com.here.components.animation;

import android.view.animation.Animation;

/**
 * An animation listener for the end of an animation only.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
