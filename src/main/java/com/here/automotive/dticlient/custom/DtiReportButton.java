package com.here.automotive.dticlient.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.here.automotive.dticlient.R;

/**
 * Floating report button that cross-fades icon changes, raises its elevation while pressed and
 * scales and fades in and out on show and hide.
 */
public class DtiReportButton extends ImageButton {
    /**
     * Whether the button is meant to be hidden, also while a show/hide animation is running.
     * Read in {@link #hide(boolean)} and {@link #show(boolean)}.
     */
    private boolean m_hide;

    /**
     * Resource id of the icon being shown or animated to. It becomes the first level of the next
     * cross-fade, so it must hold a valid drawable before setImageResource is first called.
     */
    private int m_currentImageId;
    private AnimatorSet m_imageAnimator;

    public DtiReportButton(@NonNull final Context context,
                           @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtiReportButton(@NonNull final Context context,
                           @Nullable final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.fab_background);
        // Internal setter: no cross-fade at construction, and m_currentImageId is set before any
        // animated change reads it.
        setImageResourceInternal(R.drawable.ic_report);
        ViewCompat.setElevation(
                DtiReportButton.this,
                getResources().getDimension(R.dimen.fab_elevation)
        );
        final int padding = (int) getResources().getDimension(R.dimen.fab_padding);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent ev) {
        // Unmasked action, so only primary pointer down, up and cancel change the elevation.
        final int motionEventType = ev.getAction();

        if (motionEventType == MotionEvent.ACTION_DOWN) {
            ViewCompat.setElevation(
                    DtiReportButton.this,
                    getResources().getDimension(R.dimen.fab_elevation_pressed)
            );
        } else if (motionEventType == MotionEvent.ACTION_UP
                || motionEventType == MotionEvent.ACTION_CANCEL) {
            ViewCompat.setElevation(
                    DtiReportButton.this,
                    getResources().getDimension(R.dimen.fab_elevation)
            );
        }

        // The base handling still runs, keeping click and pressed state working.
        return super.onTouchEvent(ev);
    }

    /**
     * Sets the icon for button
     *
     * @param imageResId Id of the drawable resource
     */
    @Override
    public void setImageResource(@DrawableRes final int imageResId) {
        // Same target icon: skip, instead of fading out and back in to the same image.
        if (m_currentImageId == imageResId) {
            return;
        }

        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        // Level 0 shows only the old icon; level 1 falls outside the old range, so it shows the
        // new one.
        levelListDrawable.addLevel(0, 0, getResources().getDrawable(m_currentImageId));
        levelListDrawable.addLevel(0, 1, getResources().getDrawable(imageResId));

        // Updated before the animation runs, so another call during the fade starts from this new
        // target.
        m_currentImageId = imageResId;

        final int duration = getResources()
                .getInteger(android.R.integer.config_longAnimTime);

        clearAnimation();
        if (m_imageAnimator != null) {
            m_imageAnimator.cancel();
        }
        setImageDrawable(levelListDrawable);
        setImageLevel(0);
        // The fade starts from the fully opaque old icon.
        setImageAlpha(255);

        final PropertyValuesHolder fadeOutAnimation =
                PropertyValuesHolder.ofInt("imageAlpha", 255, 0);
        final PropertyValuesHolder switchAnimation =
                PropertyValuesHolder.ofInt("imageLevel", 0, 1);
        final PropertyValuesHolder fadeInAnimation =
                PropertyValuesHolder.ofInt("imageAlpha", 0, 255);
        final AnimatorSet animatorSet = new AnimatorSet();

        // Fade out, switch level within 1 ms, fade in: with a 500 ms duration the whole change
        // takes 1001 ms. The property names must match the ImageView setters setImageAlpha and
        // setImageLevel.
        animatorSet.playSequentially(
                ObjectAnimator.ofPropertyValuesHolder(DtiReportButton.this, fadeOutAnimation)
                        .setDuration(duration),
                ObjectAnimator.ofPropertyValuesHolder(DtiReportButton.this, switchAnimation)
                        .setDuration(1),  // Sets immediate switch in the middle of animation.
                ObjectAnimator.ofPropertyValuesHolder(DtiReportButton.this, fadeInAnimation)
                        .setDuration(duration)
        );
        m_imageAnimator = animatorSet;
        animatorSet.start();
    }

    /**
     * Set icon without any animation.
     *
     * @param imageResId id of the drawable resource
     */
    private void setImageResourceInternal(@DrawableRes final int imageResId) {
        m_currentImageId = imageResId;
        super.setImageResource(imageResId);
    }

    /**
     * Shows the button
     *
     * @param animate true to show the button with an animation, false otherwise
     */
    public void show(final boolean animate) {
        // m_hide is true while a hide animation runs and the view is still VISIBLE; show() must
        // still proceed then to reverse it.
        final boolean shouldShow = (getVisibility() != VISIBLE) || m_hide;

        // Skip if we already know we want to show the button
        if (!shouldShow) {
            return;
        }

        m_hide = false;

        // Setup target values and animation
        if (!animate || !ViewCompat.isLaidOut(this) || isInEditMode()) {
            // Views that aren't laid out can't be animated
            // Cancel possible hide animations before making the button visible
            animate().cancel();
            setVisibility(VISIBLE);
            // An earlier animated hide leaves scale and alpha at 0, so both are restored as well.
            updateState(1.0f);
        } else {
            // Cancel possible hide animations
            animate().cancel();

            if (getVisibility() != VISIBLE) {
                // Coming from hidden, grow from nothing; a view caught mid-hide continues from its
                // current scale.
                updateState(0.0f);
            }

            animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(
                            getResources().getInteger(android.R.integer.config_mediumAnimTime)
                    )
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(@NonNull final Animator animation) {
                            // Make sure the button ends up fully visible.
                            setVisibility(VISIBLE);
                            // hide() cancels this animation before starting its own, so the button
                            // snaps to full size before it shrinks.
                            updateState(1.0f);
                        }

                        @Override
                        public void onAnimationStart(@NonNull final Animator animation) {
                            // Becomes visible only when the animation starts, after the initial
                            // scale of 0 is in place.
                            setVisibility(VISIBLE);
                        }
                    });
        }
    }

    /**
     * Scale and alpha share one value: 0.5 means half size and half opaque.
     */
    private void updateState(final float scale) {
        setScaleX(scale);
        setScaleY(scale);
        setAlpha(scale);
    }

    /**
     * Hides the button
     *
     * @param animate true to hide the button with an animation, false otherwise
     */
    public void hide(final boolean animate) {
        // Returns early only when the view is not VISIBLE and already marked hidden. A hide()
        // during a running hide animation starts it again, and an invisible button that was never
        // hidden still gets hidden.
        final boolean shouldHide = (getVisibility() == VISIBLE) || !m_hide;

        // Skip if we already know we want to hide the button
        if (!shouldHide) {
            return;
        }

        m_hide = true;

        if (!animate || !ViewCompat.isLaidOut(this) || isInEditMode()) {
            // Views that aren't laid out can't be animated
            setVisibility(GONE);
        } else {
            // Cancel possible show animations
            animate().cancel();
            // The view stays VISIBLE while shrinking and is set to GONE only in the callbacks
            // below.
            animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .alpha(0.0f)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setDuration(
                            getResources().getInteger(android.R.integer.config_mediumAnimTime)
                    )
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(@NonNull final Animator animation) {
                            // Make sure the button ends up hidden.
                            setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationEnd(@NonNull final Animator animation) {
                            // The view property animator keeps its listener for later animations,
                            // so it is cleared to keep this callback from running again.
                            setVisibility(GONE);
                            // Release listener after animation end.
                            animate().setListener(null);
                        }
                    });
        }
    }
}
