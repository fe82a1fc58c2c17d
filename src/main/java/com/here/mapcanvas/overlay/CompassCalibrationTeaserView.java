/*
 * A layout inflated from compass_calibration_teaser that fades in and out by animating its alpha
 * with one linear 300 ms animator. When an animation ends or is cancelled, the view becomes GONE
 * if alpha reached zero and stays VISIBLE otherwise. The animator is built in onFinishInflate, so
 * fadeIn and fadeOut depend on that having run first.
 */
package com.here.mapcanvas.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;


public class CompassCalibrationTeaserView extends RelativeLayout
        implements MapModeListener {

    public ObjectAnimator fadeAnimator;

    public CompassCalibrationTeaserView(Context context) {
        super(context);
        inflateLayout();
    }

    public CompassCalibrationTeaserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CompassCalibrationTeaserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void fadeOut() {
        // Ignored while the view is not visible or any fade is still running, so a fade out never
        // interrupts a fade in.
        if (getVisibility() == View.VISIBLE && !fadeAnimator.isStarted()) {
            fadeAnimator.setFloatValues(1f, 0f);
            fadeAnimator.setStartDelay(0);
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        }
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.compass_calibration_teaser, this, true);
    }

    public void fadeIn() {
        if (getVisibility() != VISIBLE && !fadeAnimator.isStarted()) {
            // Made visible before the 0 to 1 animation starts, since a GONE view would not show
            // the fade.
            setVisibility(VISIBLE);
            fadeAnimator.setFloatValues(0f, 1f);
            fadeAnimator.setStartDelay(0);
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return; // no fade animator in edit mode
        }
        // The end value 0 is replaced by setFloatValues before every start.
        fadeAnimator =
                ObjectAnimator.ofFloat(this, "alpha", 0f);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                updateVisibility(CompassCalibrationTeaserView.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateVisibility(CompassCalibrationTeaserView.this);
            }
        });
    }

    public static void updateVisibility(CompassCalibrationTeaserView view) {
        // For example, a fade out that ends at alpha 0 gives GONE, while one cancelled midway at
        // alpha 0.4 leaves the view VISIBLE.
        view.setVisibility(view.getAlpha() > 0f ? View.VISIBLE : View.GONE);
    }

    public void setNight(boolean night) {
        // no-op
    }

    public void setSatellite(boolean satellite) {
        // no-op
    }
}
