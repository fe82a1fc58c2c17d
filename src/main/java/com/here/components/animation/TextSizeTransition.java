/*
 * Animates a TextView's text size, in pixels, when a transition runs between scenes. The start and
 * end capture both store getTextSize() under one key, and views that are not TextViews store
 * nothing. createAnimator compares the two captured sizes. If they differ, it puts the view back
 * at the start size and drives an ObjectAnimator through TEXT_SIZE_PROPERTY to the end size.
 * Ellipsizing is turned off for the run and restored after it ends.
 */
package com.here.components.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import android.text.TextUtils;
import android.util.Property;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextSizeTransition extends Transition {

    /**
     * Key for the captured size, namespaced by the class's simple name. getTransitionProperties
     * reports the same key to the framework.
     */
    private static final String  PROPERTY_TEXT_SIZE =
            "com.here.maps.components:"+TextSizeTransition.class.getSimpleName()+":textSize";


    @Override
    public String[] getTransitionProperties() {
        return new String[] {PROPERTY_TEXT_SIZE};
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            TextView textView = (TextView) transitionValues.view;
            transitionValues.values.put(PROPERTY_TEXT_SIZE, textView.getTextSize());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }

        Float startSize = (Float)startValues.values.get(PROPERTY_TEXT_SIZE);
        Float endSize = (Float)endValues.values.get(PROPERTY_TEXT_SIZE);

        // No animator when either side lacks a size or the sizes are equal. A view that is not a
        // TextView never stores a size, so it always ends here.
        if (startSize == null ||
                endSize == null ||
                startSize.floatValue() == endSize.floatValue()) {
            return null;
        }

        // The cast is safe only because a stored size implies captureValues saw a TextView.
        final TextView view = (TextView) endValues.view;
        final TextUtils.TruncateAt ellipsize = view.getEllipsize();
        // Disable ellipsizing while the text size is animated
        view.setEllipsize(null);
        // getTextSize() returns pixels, so the view is reset in COMPLEX_UNIT_PX. Without this
        // reset it would show the end size before the first frame.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize);
        Animator animator = ObjectAnimator.ofFloat(view,TEXT_SIZE_PROPERTY, startSize, endSize);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restore the original ellipsizing shortly after the animation ends
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEllipsize(ellipsize);
                    }
                },100);
            }
        });

        return animator;
    }

    /**
     * Reads and writes the size in pixels, the same unit as the captured values, so the animated
     * floats need no conversion.
     */
    private static final Property<TextView, Float> TEXT_SIZE_PROPERTY = new Property<TextView, Float>(Float.class, "textSize") {

        @Override
        public final Float get(TextView object) {
            return object.getTextSize();
        }

        @Override
        public final void set(TextView object, Float value) {
            object.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    };
}
