/*
 * Inflates the teaser layout into itself and fades it in or out with one reusable linear alpha
 * animator. When a fade ends, the view's visibility is set to match the final alpha. show starts a
 * 300 ms fade only when the view is not visible, and hide only when it is. Each also requires that
 * no fade is already running, so overlapping calls are dropped, not queued.
 */
package com.here.mapcanvas.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.here.components.res.R;

/**
 * Compass calibration teaser that fades in and out.
 */
public class CompassCalibrationTeaserView extends RelativeLayout {
    private ObjectAnimator fadeAnimator;
    private AnimatorListenerAdapter fadeListener;

    public CompassCalibrationTeaserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    public CompassCalibrationTeaserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CompassCalibrationTeaserView(Context context) {
        super(context);
        inflateLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The animator and its listener exist only after inflation outside edit mode, so show and
        // hide need onFinishInflate to have run first.
        if (!isInEditMode()) {
            fadeListener = new TeaserVisibilityListener();
            // Only the target property is fixed here; show and hide set the start and end values
            // on each call.
            fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.addListener(fadeListener);
        }
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.compass_calibration_teaser, this, true);
    }

    /**
     * Fades in this teaser view.
     */
    public final void show() {
        if (getVisibility() != VISIBLE && !fadeAnimator.isStarted()) {
            setVisibility(View.VISIBLE);
            fadeAnimator.setFloatValues(0f, 1f);
            fadeAnimator.setStartDelay(0);
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        }
    }

    /**
     * Fades out this teaser view.
     */
    public final void hide() {
        if (getVisibility() == VISIBLE && !fadeAnimator.isStarted()) {
            fadeAnimator.setFloatValues(1f, 0f);
            fadeAnimator.setStartDelay(0);
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        }
    }

    public void setSatellite(boolean isSatellite) {
    }

    public void setNight(boolean isNight) {
    }

    private final class TeaserVisibilityListener extends AnimatorListenerAdapter {
        @Override
        public final void onAnimationEnd(Animator animation) {
            // A fade-in ends at alpha 1 and stays VISIBLE. A fade-out ends at 0 and becomes GONE,
            // which lets show's visibility check pass the next time.
            setVisibility(getAlpha() > 0 ? VISIBLE : GONE);
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            // A cancelled fade keeps the visibility that its partial alpha implies; for example, a
            // fade-out stopped at alpha 0.4 stays VISIBLE.
            setVisibility(getAlpha() > 0f ? View.VISIBLE : GONE);
        }
    }
}
