/*
 * Wraps a compass indicator and a calibration teaser, inflated from a layout, and fades the two in
 * and out together. It also passes map, day/night, satellite, lifecycle and click settings on to
 * them. The fades change the children's alpha, not this layout's. fadeIn first makes the view
 * VISIBLE, while fadeOut lowers alpha and leaves visibility unchanged. Each fade rebuilds its
 * AnimatorSet through renewAnimatorSet and cancels the opposite fade, so the two fades do not run
 * at once.
 */
package com.here.mapcanvas.overlay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapCanvasView;


public class CompassIndicatorView extends RelativeLayout implements MapModeListener {
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public CompassIndicator compassIndicator;

    public CompassCalibrationTeaserView compassCalibrationTeaser;

    public CompassIndicatorView(Context context) {
        super(context);
        initViews();
    }

    public CompassIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompassIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs only from INVISIBLE, so a view that is GONE or already VISIBLE is left alone. It then
     * takes 1000 ms, with no delay, from each child's current alpha up to 1.
     */
    public void fadeIn() {
        // Only start the animation if it's not in progress or already finished one.
        if (getVisibility() != INVISIBLE || showAnimator.isStarted()) {
            return;
        }
        // Abort the hide animation if it's in progress.
        if (hideAnimator.isStarted()) {
            hideAnimator.cancel();
        }
        // Make the view visible so it can be animated.
        setVisibility(VISIBLE);

        /* The fade starts from the current alpha, which may be above zero
        if a hide animation was interrupted. */
        ObjectAnimator compassIndicatorAppearAnimator = ObjectAnimator
                .ofFloat(compassIndicator, "alpha", compassIndicator.getAlpha(), 1.0f);
        ObjectAnimator compassCalibrationTeaserAppearAnimator = ObjectAnimator
                .ofFloat(compassCalibrationTeaser, "alpha", compassCalibrationTeaser.getAlpha(), 1.0f);
        // playTogether adds to whatever a set already holds, so each fade starts from a fresh set
        // that keeps only the old set's listeners.
        showAnimator = renewAnimatorSet(showAnimator);
        showAnimator.setStartDelay(0);
        showAnimator.setDuration(1_000);
        showAnimator.playTogether(compassIndicatorAppearAnimator, compassCalibrationTeaserAppearAnimator);
        showAnimator.start();
    }

    /**
     * The listener goes on the current sets, and renewAnimatorSet carries it forward, so it gets
     * events from every later fade until it is removed.
     */
    public void addAnimationListener(@NonNull Animator.AnimatorListener animationListener) {
        showAnimator.addListener(animationListener);
        hideAnimator.addListener(animationListener);
    }

    /**
     * Runs only from VISIBLE. It waits 1000 ms, then takes 500 ms to reach alpha 0, so the compass
     * is gone 1.5 s after the call unless fadeIn interrupts it.
     */
    public void fadeOut() {
        // Only start the animation if it's not in progress or already finished one.
        if (getVisibility() != VISIBLE || hideAnimator.isStarted()) {
            return;
        }
        // Abort the show animation if it's in progress.
        if (showAnimator.isStarted()) {
            showAnimator.cancel();
        }
        ObjectAnimator compassIndicatorDisappearAnimator = ObjectAnimator
                .ofFloat(compassIndicator, "alpha", compassIndicator.getAlpha(), 0.0f);
        ObjectAnimator compassCalibrationTeaserDisappearAnimator = ObjectAnimator
                .ofFloat(compassCalibrationTeaser, "alpha", compassCalibrationTeaser.getAlpha(), 0.0f);
        hideAnimator = renewAnimatorSet(hideAnimator);
        hideAnimator.setStartDelay(1_000);
        hideAnimator.setDuration(500);
        hideAnimator.playTogether(compassIndicatorDisappearAnimator, compassCalibrationTeaserDisappearAnimator);
        hideAnimator.start();
    }

    /**
     * Only listeners on the current sets get copied, so removing the listener here also keeps it
     * out of later fades.
     */
    public void removeAnimationListener(@NonNull Animator.AnimatorListener animationListener) {
        showAnimator.removeListener(animationListener);
        hideAnimator.removeListener(animationListener);
    }

    /**
     * getListeners returns null when no listener was ever added, hence the null check before
     * copying.
     */
    private static AnimatorSet renewAnimatorSet(AnimatorSet oldSet) {
        AnimatorSet newSet = new AnimatorSet();
        newSet.setInterpolator(new LinearInterpolator());
        if (oldSet.getListeners() != null) {
            for (Animator.AnimatorListener listener : oldSet.getListeners()) {
                newSet.addListener(listener);
            }
        }
        return newSet;
    }

    /**
     * Runs from every constructor. Being final, it cannot be overridden by a subclass whose own
     * fields are not yet set at that point.
     */
    public final void initViews() {
        // Attaching the inflated views to this layout makes the compass and teaser its children,
        // which the findViewById lookups below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.compass_indicator_view, this, true);
        compassIndicator =
                (CompassIndicator) findViewById(R.id.compassIndicator);
        compassCalibrationTeaser =
                (CompassCalibrationTeaserView) findViewById(R.id.compassTeaser);

        compassIndicator.setCalibrationTeaserView(compassCalibrationTeaser);

        // Every fade renews its set with the listeners of the old one, so listeners added once stay
        // attached across runs.
        showAnimator = new AnimatorSet();
        showAnimator.setInterpolator(new LinearInterpolator());

        hideAnimator = new AnimatorSet();
        hideAnimator.setInterpolator(new LinearInterpolator());
    }

    public void pause() {
        compassIndicator.pause();
    }

    public void resume() {
        compassIndicator.registerListeners();
    }

    public void stop() {
        compassIndicator.reset();
    }

    /**
     * Also pushes the alpha to both children, so the next fade starts from this value through
     * their getAlpha.
     */
    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        compassIndicator.setAlpha(alpha);
        compassCalibrationTeaser.setAlpha(alpha);
    }

    public void setMap(MapCanvasView view) {
        compassIndicator.setMap(view);
    }

    public void setNight(boolean night) {
        compassIndicator.setNight(night);
        compassCalibrationTeaser.setNight(night);
    }

    public void setNorthUpOnClickEnabled(boolean enabled) {
        compassIndicator.setNorthUpOnClickEnabled(enabled);
    }

    /**
     * The listener is set on the compass indicator alone, so taps on the teaser or elsewhere in
     * this layout do not reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        compassIndicator.setOnClickListener(listener);
    }

    public void setSatellite(boolean satellite) {
        compassIndicator.setSatellite(satellite);
        compassCalibrationTeaser.setSatellite(satellite);
    }

    public void setSkin(CompassIndicator.Skin skin) {
        compassIndicator.setSkin(skin);
    }

    /**
     * Visibility reaches the compass indicator but not the teaser. DriveMapOverlayView switches
     * the compass between VISIBLE and INVISIBLE through this method.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        compassIndicator.setVisibility(visibility);
    }
}
