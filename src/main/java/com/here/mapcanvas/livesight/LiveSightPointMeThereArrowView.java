/*
 * Shows one pointing arrow with a chained animation: it slides in from the parent's middle while
 * fading in, springs back to rest, and after a second plays a pulse of away, out and back. The
 * slide offsets depend on the direction, this view's width and the parent width set by the caller,
 * and show works them out again when needsUpdate is set. hide cancels whatever is running and
 * fades the arrow out. Separate listener objects, each built with this view, are attached to the
 * alpha animator and the pulse set.
 */
package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.here.components.animation.HereAccelerateInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.core.R;

public class LiveSightPointMeThereArrowView extends RelativeLayout {

    /**
     * rotation is in degrees and is applied to the arrow image, so LEFT is the image turned half a
     * turn.
     */
    public enum ArrowDirection {
        RIGHT(0),
        LEFT(180),;

        private float rotation;

        ArrowDirection(float rotation) {
            this.rotation = rotation;
        }

        final float getRotation() {
            return rotation;
        }
    }

    /**
     * Set by the parent view through setShowAnimationListener.
     */
    ShowAnimationListener showAnimationListener;
    /**
     * Set at start and whenever the direction or parent width changes, so that show recomputes the
     * slide offsets.
     */
    private boolean needsUpdate;
    ObjectAnimator alphaAnimator;

    private ObjectAnimator arrowSlideAnimator;
    private ObjectAnimator slideBackAnimator;
    private ObjectAnimator slideAwayAnimator;
    private ObjectAnimator slideOutAnimator;
    /**
     * show and hide remove sequenceListener from the old set before replacing or dropping it.
     */
    AnimatorSet pulseSet;
    private AnimatorSet showAnimators;

    private final Animator.AnimatorListener sequenceListener = new SequenceListener(this);

    private ImageView arrowImage;

    /**
     * Width of the parent in pixels, passed in by setParentWidth; zero until then.
     */
    private int parentWidth;

    private ArrowDirection direction = ArrowDirection.RIGHT;

    Animator.AnimatorListener showEndListener = new ShowEndListener(this);

    Animator.AnimatorListener hideListener = new HideListener(this);

    /**
     * Without attributes the arrow keeps the default RIGHT direction.
     */
    public LiveSightPointMeThereArrowView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.livesight_point_me_there_arrow, this, true);
        arrowImage = findViewById(R.id.point_me_there_arrow_image);
        initAnimators();
    }

    public LiveSightPointMeThereArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveSightPointMeThereArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.livesight_point_me_there_arrow, this, true);
        arrowImage = findViewById(R.id.point_me_there_arrow_image);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LiveSightPointMeThereArrowView, 0, 0);
        // The attribute is compared with LEFT's ordinal, 1; a missing attribute gives 0 and leaves
        // RIGHT.
        int arrowDirection = typedArray.getInt(R.styleable.LiveSightPointMeThereArrowView_arrowDirection, 0);
        typedArray.recycle();
        if (arrowDirection == ArrowDirection.LEFT.ordinal()) {
            setArrowDirection(ArrowDirection.LEFT);
        }
        initAnimators();
    }

    private void initAnimators() {
        // Initialize animators used to show and hide the view.
        needsUpdate = true;

        // Each animator starts with a single target of 0; show and hide set the real start and end
        // values before use.
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(300);

        arrowSlideAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f);
        arrowSlideAnimator.setInterpolator(new HereDecelerateInterpolator());
        arrowSlideAnimator.setDuration(600);

        slideBackAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f);
        slideBackAnimator.setDuration(300);

        slideAwayAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f);
        slideAwayAnimator.setInterpolator(new HereAccelerateInterpolator());
        slideAwayAnimator.setDuration(300);

        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f);
        slideOutAnimator.setInterpolator(new HereDecelerateInterpolator());
        slideOutAnimator.setDuration(300);
    }

    public final void show() {
        float initialAlpha;
        // If a fade is running, for instance from hide, it is stopped and the new fade starts from
        // the current alpha instead of jumping to 0.
        if (alphaAnimator.isStarted()) {
            alphaAnimator.cancel();
            initialAlpha = getAlpha();
        } else {
            initialAlpha = 0;
        }
        // The old pulse set loses sequenceListener, so it no longer reports.
        if (pulseSet != null) {
            pulseSet.removeListener(sequenceListener);
            pulseSet = null;
        }
        if (showAnimators != null && showAnimators.isStarted()) {
            // end() snaps a running show sequence to its final values before a new one is built.
            showAnimators.end();
            showAnimators = null;
        }

        // Initialize the view until the end of the show animation.
        setVisibility(INVISIBLE);
        setAlpha(initialAlpha);

        alphaAnimator.setFloatValues(initialAlpha, 1);
        alphaAnimator.addListener(showEndListener);
        // The fade starts 100 ms after the slide.
        alphaAnimator.setStartDelay(100);

        if (needsUpdate) {
            float width = getWidth();
            float floatParentWidth = parentWidth;
            float startX;
            float endX;
            if (direction == ArrowDirection.RIGHT) {
                // Example for RIGHT with parentWidth 1000 and width 100: the slide runs from -400
                // to 50, springs back from 50 to 0, and the pulse goes 0 to -50, -50 to 50, then
                // 50 to 0.
                startX = -(floatParentWidth / 2) + width;
                endX = width / 2;
            } else {
                startX = floatParentWidth / 2 - width;
                endX = -width / 2;
            }
            arrowSlideAnimator.setFloatValues(startX, endX);
            slideBackAnimator.setFloatValues(endX, 0);
            // The overshoot interpolator is built for the move from endX to 0 over the back
            // animator's 300 ms.
            slideBackAnimator.setInterpolator(new HereOvershootInterpolator.Builder().translate(
                    getContext(), endX, 0, slideBackAnimator.getDuration()));

            float awayX;
            if (direction == ArrowDirection.RIGHT) {
                awayX = -width / 2;
            } else {
                awayX = width / 2;
            }
            slideAwayAnimator.setFloatValues(0, awayX);
            slideOutAnimator.setFloatValues(awayX, endX);
        }

        // Assemble the show animation sequence, followed by the pulse sequence.
        showAnimators = new AnimatorSet();
        // The pulse waits 1000 ms after the spring back ends.
        pulseSet = new AnimatorSet();
        pulseSet.setStartDelay(1000);
        pulseSet.addListener(sequenceListener);
        pulseSet.playSequentially(slideAwayAnimator, slideOutAnimator, slideBackAnimator);

        // Order: the 600 ms slide together with the fade, then the spring back, then the pulse
        // set.
        showAnimators.play(arrowSlideAnimator).with(alphaAnimator);
        showAnimators.play(slideBackAnimator).after(arrowSlideAnimator);
        showAnimators.play(pulseSet).after(slideBackAnimator);
        showAnimators.start();
    }

    public final void hide() {
        if (pulseSet != null) {
            pulseSet.removeListener(sequenceListener);
            pulseSet = null;
        }
        if (showAnimators != null && showAnimators.isStarted()) {
            // hide uses cancel rather than end, so the arrow stops where it is instead of jumping
            // to the end of the sequence.
            showAnimators.cancel();
            showAnimators = null;
        }

        if (alphaAnimator.isStarted()) {
            alphaAnimator.cancel();
        }
        // Fades from the current alpha to 0 over 300 ms, with no delay, replacing the 100 ms delay
        // that show set.
        alphaAnimator.setFloatValues(getAlpha(), 0);
        alphaAnimator.setStartDelay(0);
        alphaAnimator.addListener(hideListener);
        alphaAnimator.start();
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public void setArrowDirection(final ArrowDirection newDirection) {
        // Only a real change rotates the image and asks for new offsets.
        if (direction != newDirection) {
            direction = newDirection;
            arrowImage.setRotation(direction.getRotation());
            needsUpdate = true;
        }
    }

    public void setParentWidth(final int newParentWidth) {
        if (parentWidth != newParentWidth) {
            parentWidth = newParentWidth;
            needsUpdate = true;
        }
    }

    void setShowAnimationListener(ShowAnimationListener showAnimationListener) {
        this.showAnimationListener = showAnimationListener;
    }


    /**
     * Implemented by LiveSightPointMeThereView, which receives onShowAnimationEnd.
     */
    interface ShowAnimationListener {
        void onShowAnimationEnd();
    }
}
