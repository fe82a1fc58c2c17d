/*
 * Static helpers that build Android animators and read animation timing values from resources and
 * system settings. slideAnimator is the common path: it creates a float ObjectAnimator, then
 * applies the resource-based slide duration and a decelerating interpolator, and alphaAnimator
 * reuses it. createListenerAdapter forwards one animator's callbacks to the listeners registered
 * on another, wrapping animator.
 */
package com.here.components.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.here.components.widget.R;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {
    // Animation duration multiplier
    public static final float ANIMATION_DURATION_MULTIPLIER = 1.0f;
    public static final float MAP_ANIMATION_DURATION_MULTIPLIER = 1.0f;

    public static ObjectAnimator alphaAnimator(View target) {
        // With the single target value 0, the animator runs from the view's current alpha down to
        // 0, a fade-out.
        return slideAnimator(target, "alpha");
    }

    /**
     * Animation listener adapter to propagate onXxx() callbacks from wrapper animator to
     * client listeners.
     * @return Listener instance
     */
    public static Animator.AnimatorListener createListenerAdapter(@NonNull final Animator wrapperAnimator) {
        // Each callback ignores the animator it received and reports wrapperAnimator instead, so
        // client listeners see the wrapper as the source; a null listener list is skipped.
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                List<Animator.AnimatorListener> listeners = wrapperAnimator.getListeners();

                if (listeners != null) {
                    for (Animator.AnimatorListener listener : listeners) {
                        listener.onAnimationStart(wrapperAnimator);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                List<Animator.AnimatorListener> listeners = wrapperAnimator.getListeners();

                if (listeners != null) {
                    // Iterates a copy because a listener may remove itself from wrapperAnimator
                    // when the animation ends, which would otherwise change the list during the
                    // loop.
                    for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                        listener.onAnimationEnd(wrapperAnimator);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                List<Animator.AnimatorListener> listeners = wrapperAnimator.getListeners();

                if (listeners != null) {
                    for (Animator.AnimatorListener listener : listeners) {
                        listener.onAnimationCancel(wrapperAnimator);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                List<Animator.AnimatorListener> listeners = wrapperAnimator.getListeners();

                if (listeners != null) {
                    for (Animator.AnimatorListener listener : listeners) {
                        listener.onAnimationRepeat(wrapperAnimator);
                    }
                }
            }
        };
    }

    /**
     * Creates delay animator, which does not
     * actually animate anything. Call e.g. addListener()
     * on the object to invoke some future action.
     * @param delay Delay in ms
     * @return Animator instance
     */
    @NonNull
    public static ValueAnimator delayAnimator(int delay) {
        // The animated int values are never used; only the duration matters, so listeners added by
        // the caller fire after delay ms.
        ValueAnimator delayer = ValueAnimator.ofInt(0, delay);
        delayer.setDuration(delay);
        return delayer;
    }

    /**
     * @return false if the device's animator duration scale is 0 (animations turned off).
     */
    public static boolean areAnimationsEnabled(Context context) {
        // A missing setting falls back to 1.0 and counts as enabled; only a scale of exactly 0
        // returns false.
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
    }

    public static float getButtonPressedAlpha(Context context) {
        // Converts a 0..255 alpha resource to a 0..1 float, e.g. 204 gives 0.8.
        return (float) context.getResources().getInteger(R.integer.button_pressed_alpha) / 255f;
    }

    public static int getDrawerAnimationDuration(Context context) {
        return (int) ((float) context.getResources().getInteger(R.integer.drawer_animation_duration)
                * ANIMATION_DURATION_MULTIPLIER);
    }

    public static int getSlideAnimationDuration(Context context) {
        return (int) ((float) context.getResources().getInteger(R.integer.base_animation_duration) * ANIMATION_DURATION_MULTIPLIER);
    }

    public static Interpolator slideAnimationInterpolator() {
        return new DecelerateInterpolator();
    }

    public static int slideAnimationSnapVelocity(Context context)
    {
        return context.getResources().getInteger(R.integer.menu_snap_velocity);
    }

    @NonNull
    public static ObjectAnimator slideAnimator(View target, String propertyName) {
        return slideAnimator(target, propertyName, 0f);
    }

    @NonNull
    public static ObjectAnimator slideAnimator(View target, String propertyName, float... values) {
        // Checked first because target.getContext() below needs a non-null view.
        Preconditions.checkNotNull(target);

        // With one value ObjectAnimator starts from the property's current value; with several it
        // passes through each in order.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setDuration(getSlideAnimationDuration(target.getContext()));
        animator.setInterpolator(slideAnimationInterpolator());
        return animator;
    }
}
