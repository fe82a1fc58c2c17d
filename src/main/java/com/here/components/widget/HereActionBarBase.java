package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;
import com.here.components.animation.HereDecelerateAltInterpolator;
import com.here.components.utils.ColorUtils;
import com.here.utils.MathUtils;

/**
 * Equivalent of ActionBar that maintains animation behaviour.
 */
public abstract class HereActionBarBase extends HereActionBar {
    public static final long OPEN_DURATION = 225;
    public static final float MIN_DURATION_FACTOR = 0.3f;

    public static final float NOMINAL_VELOCITY = 1000.0f;

    public final TimeInterpolator m_openInterpolator = new HereDecelerateAltInterpolator();
    public final TimeInterpolator m_closeInterpolator = new HereDecelerateAltInterpolator();
    public final ObjectAnimator m_animator;

    public HereActionBarBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereActionBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The duration set here is replaced on each show or hide.
        m_animator = AnimationUtils.slideAnimator(this, "translationY");
        m_animator.setDuration(OPEN_DURATION);
    }

    /**
     * 0 means fully shown and 1 fully hidden. The duration scales with the remaining distance. For
     * example, velocity 2000 at half height gives clamp(0.5 × 0.5) = 0.3, so 225 × 0.3 ≈ 67 ms. A
     * velocity of 0 gives infinity, which clamps to 1.
     */
    private long calculateAnimationDuration(final float velocity, final boolean isOpen) {
        final float currentTranslation = getTranslationY();
        final float normalizedTranslation = currentTranslation / getTranslationHeight();
        final float normalizedVelocity = 1.0f - normalizedTranslation;
        // Speed factor to compute the expected time that the user will take to swipe the rest of
        // the height. It is also bounded by .3f and 1 dragging the view up or down the same
        // distance will yield the same time to perform the animation.
        final float secondsPerHeight = MathUtils.clamp(NOMINAL_VELOCITY / Math.abs(velocity), MIN_DURATION_FACTOR, 1);
        return (long)(OPEN_DURATION *
                (isOpen ?
                        MathUtils.clamp(secondsPerHeight * normalizedTranslation, MIN_DURATION_FACTOR, 1):
                        MathUtils.clamp(secondsPerHeight * normalizedVelocity, MIN_DURATION_FACTOR, 1)));
    }

    /**
     * Before the first measure pass the measured height is 0, so the layout params height is used.
     */
    private int getTranslationHeight() {
        int height = getMeasuredHeight();

        if (height == 0 && getLayoutParams() != null) {
            height = getLayoutParams().height;
        }
        return height;
    }

    public void hide(@NonNull final TransitionStyle transition) {
        hide(transition, NOMINAL_VELOCITY);
    }

    public void hide(@NonNull final TransitionStyle transition, final float velocity) {
        if (transition == TransitionStyle.INSTANT) {
            // Only the instant hide sets GONE. An animated hide leaves the view visible at full
            // translation.
            setTranslationY(getTranslationHeight());
            setVisibility(GONE);
        } else {
            hide(velocity);
        }
    }

    /**
     * Show the action bar with an animation.
     */
    public void showWithAnimation() {
        show(TransitionStyle.ANIMATED);
    }

    /**
     * Show the action bar either instantly or with an animation.
     * @param transition TransitionStyle of the show.
     */
    public void show(@NonNull final TransitionStyle transition) {
        // Made visible first so the slide-in can be seen.
        setVisibility(VISIBLE);

        if (transition == TransitionStyle.INSTANT) {
            setTranslationY(0);
        } else {
            // With a single value, the animation starts from the current translation.
            m_animator.setFloatValues(0);
            m_animator.setInterpolator(m_openInterpolator);
            m_animator.setDuration(calculateAnimationDuration(NOMINAL_VELOCITY, true));
            m_animator.start();
        }
    }

    /**
     * Hide the action bar with an animation whose duration is derived from the given velocity.
     */
    private void hide(final float velocity) {
        m_animator.setFloatValues(getTranslationHeight());
        m_animator.setInterpolator(m_closeInterpolator);
        m_animator.setDuration(calculateAnimationDuration(velocity, false));
        m_animator.start();
    }

    /**
     * Move the action bar up or down, cancelling any running animation. The position is clamped
     * to the bar's height.
     * @param pos The position to set to the action bar.
     */
    public void setScrollPosition(float pos) {
        // Cancelled so a running slide does not overwrite the dragged position.
        if (m_animator.isRunning()) {
            m_animator.cancel();
        }

        // Ranges from 0 (fully shown) to the bar height (fully hidden).
        setTranslationY(MathUtils.clamp(pos, 0, getTranslationHeight()));
    }

    /**
     * Tints the top compound drawable of the given button with the color.
     */
    protected void findTopDrawableAndChangeColor(@NonNull final TextView button,
            @ColorInt final int color) {
        ColorUtils.setDrawableTintColor(button.getCompoundDrawables()[1], color);
    }
}
