/*
 * Groups a CompassIndicator and its calibration teaser, inflated from one layout, and fades both
 * together. fadeIn and fadeOut each cancel the opposite fade. Each then builds a fresh AnimatorSet
 * that starts from the children's current alpha and carries over the old set's listeners, so those
 * listeners keep receiving events. The other setters forward to the indicator; alpha, night and
 * satellite changes also go to the teaser.
 */
package com.here.mapcanvas.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.here.components.res.R;

public class CompassIndicatorView extends RelativeLayout {
    private CompassIndicator compassIndicator;
    private CompassCalibrationTeaserView calibrationTeaser;
    private AnimatorSet hideAnimatorSet;
    private AnimatorSet showAnimatorSet;

    public CompassIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public CompassIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompassIndicatorView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.compass_indicator_view, this, true);

        // The layout must contain both ids with these view types, or the casts fail. Wiring the
        // teaser here lets the indicator send calibration clicks to it.
        compassIndicator = (CompassIndicator) findViewById(R.id.compassIndicator);
        calibrationTeaser = (CompassCalibrationTeaserView) findViewById(R.id.compassTeaser);
        compassIndicator.setCalibrationTeaserView(calibrationTeaser);
        // Empty sets are created up front so that isStarted, cancel and the listener calls work
        // before the first fade.
        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.setInterpolator(new LinearInterpolator());
        hideAnimatorSet = new AnimatorSet();
        hideAnimatorSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Add a listener to both fade animations.
     */
    public final void addAnimationListener(Animator.AnimatorListener listener) {
        showAnimatorSet.addListener(listener);
        hideAnimatorSet.addListener(listener);
    }

    /**
     * Start the animation to fade out the indicator view.
     */
    public final void fadeOut() {
        // Ignored while not visible or already fading out. Starting from the current alpha means a
        // fade-in stopped at 0.6 fades out from 0.6, not from 1.
        if (getVisibility() == View.VISIBLE && !hideAnimatorSet.isStarted()) {
            if (showAnimatorSet.isStarted()) {
                showAnimatorSet.cancel();
            }
            ObjectAnimator hideCompassFadeOut = ObjectAnimator
                    .ofFloat(compassIndicator, "alpha", compassIndicator.getAlpha(), 0f);
            ObjectAnimator hideCompassCalibrationFadeOut = ObjectAnimator
                    .ofFloat(calibrationTeaser, "alpha", calibrationTeaser.getAlpha(), 0f);

            hideAnimatorSet = renewAnimatorSet(hideAnimatorSet);
            // Waits 1000 ms, then fades over 500 ms. Visibility is not changed here; the children
            // only reach alpha 0.
            hideAnimatorSet.setStartDelay(1000);
            hideAnimatorSet.setDuration(500);
            hideAnimatorSet.playTogether(hideCompassFadeOut, hideCompassCalibrationFadeOut);
            hideAnimatorSet.start();
        }
    }

    /**
     * Start the animation to fade in the indicator view.
     */
    public final void fadeIn() {
        // Runs only when visibility is exactly INVISIBLE; a GONE view is not faded in.
        if (getVisibility() == View.INVISIBLE && !showAnimatorSet.isStarted()) {
            if (hideAnimatorSet.isStarted()) {
                hideAnimatorSet.cancel();
            }
            // Made visible before the fade starts so the rising alpha can be seen; this also
            // reaches the indicator through the setVisibility override.
            setVisibility(View.VISIBLE);
            ObjectAnimator showCompassFadeIn = ObjectAnimator
                    .ofFloat(compassIndicator, "alpha", compassIndicator.getAlpha(), 1f);
            ObjectAnimator showCompassCalibrationFadeIn = ObjectAnimator
                    .ofFloat(calibrationTeaser, "alpha", calibrationTeaser.getAlpha(), 1f);

            showAnimatorSet = renewAnimatorSet(showAnimatorSet);
            showAnimatorSet.setStartDelay(0);
            // Fades in with no delay over 1000 ms.
            showAnimatorSet.setDuration(1000);
            showAnimatorSet
                    .playTogether(showCompassFadeIn, showCompassCalibrationFadeIn);
            showAnimatorSet.start();
        }
    }

    /**
     * Remove the listener from both fade animations.
     */
    public final void removeAnimationListener(Animator.AnimatorListener listener) {
        // Removes the listener from the current sets; since renewAnimatorSet copies from these, it
        // is not carried into later fades.
        showAnimatorSet.removeListener(listener);
        hideAnimatorSet.removeListener(listener);
    }

    /**
     * Cancels the running fade animations.
     */
    public final void cancelAnimations() {
        if (showAnimatorSet.isStarted()) {
            showAnimatorSet.cancel();
        }
        if (hideAnimatorSet.isStarted()) {
            hideAnimatorSet.cancel();
        }
    }

    /**
     * Each fade gets a new set instead of calling playTogether again on a set that still holds the
     * previous fade's animators. Copying the listeners keeps those added through
     * addAnimationListener.
     */
    private static AnimatorSet renewAnimatorSet(AnimatorSet oldSet) {
        AnimatorSet newSet = new AnimatorSet();
        newSet.setInterpolator(new LinearInterpolator());
        // getListeners returns null when no listener was ever added, hence the check.
        if (oldSet.getListeners() != null) {
            for (Animator.AnimatorListener listener : oldSet.getListeners()) {
                newSet.addListener(listener);
            }
        }
        return newSet;
    }

    public final void release() {
        compassIndicator.release();
    }

    public final void attach() {
        compassIndicator.attach();
    }

    public final void detach() {
        compassIndicator.detach();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        compassIndicator.setOnClickListener(onClickListener);
    }

    public void setSkin(CompassIndicator.SkinType skinType) {
        compassIndicator.setSkin(skinType);
    }

    public void setMap(MapCanvasView mapCanvasView) {
        compassIndicator.setMap(mapCanvasView);
    }

    public void setNorthUpOnClickEnabled(boolean northUpOnClickEnabled) {
        compassIndicator.setNorthUpOnClickEnabled(northUpOnClickEnabled);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The teaser does not receive this; its visibility comes from its own show and hide.
        compassIndicator.setVisibility(visibility);
    }

    @Override
    public void setAlpha(float alpha) {
        // Alpha is applied to the container and to both children directly.
        super.setAlpha(alpha);
        compassIndicator.setAlpha(alpha);
        calibrationTeaser.setAlpha(alpha);
    }

    public void setSatellite(boolean isSatellite) {
        compassIndicator.setSatellite(isSatellite);
        calibrationTeaser.setSatellite(isSatellite);
    }

    public void setNight(boolean isNight) {
        compassIndicator.setNight(isNight);
        calibrationTeaser.setNight(isNight);
    }
}
