package com.here.experience.widget.quickbuttons;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.here.components.animation.BounceScale;
import com.here.components.animation.HereAccelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.animation.SimpleAnimationListener;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.ResourceImageView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.R;

/**
 * Base class for quick access buttons.
 * Implements the show and hide animations and provides a function to toggle whether the button is
 * drawn dimmed or not.
 */
public abstract class QuickAccessButton extends FrameLayout {
    /**
     * pop waits 500 ms, then scales from 0 to 1 over 300 ms with overshoot, while alpha reaches 1
     * within the first 150 ms.
     */
    public static final int POP_START_DELAY = 500;
    public static final int POP_ALPHA_ANIMATION_DURATION = 150;
    public static final int POP_SCALE_ANIMATION_DURATION = 300;

    @AttrRes
    public static final int DIMMED_IMAGE_COLOR = R.attr.colorForeground7;

    /**
     * Makes the view visible when the fade-in starts, so the fade is seen from the beginning.
     */
    public final SimpleAnimationListener m_showAnimationListener = new SimpleAnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            setVisibility(VISIBLE);
        }
    };

    /**
     * Sets INVISIBLE only when the fade-out ends. INVISIBLE keeps the view's layout space.
     */
    public final SimpleAnimationListener m_hideAnimationListener = new SimpleAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(INVISIBLE);
        }
    };

    public final AnimatorSet m_popAnimator;
    public final Animation m_showAnimation;
    public final Animation m_hideAnimation;
    public final ResourceImageView m_buttonImage;

    /**
     * Last state requested through show or hide, not the actual View visibility. pop does not
     * change it.
     */
    public boolean m_isVisible = false;

    /**
     * @param context The context.
     * @param attrs   The attribute set.
     */
    public QuickAccessButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  The context.
     * @param attrs    The attribute set.
     * @param defStyle The style.
     */
    public QuickAccessButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated into this view with attachToRoot true, so findViewById below can find the
        // button. Subclass methods run here before subclass field initializers, so they must
        // return constants.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);

        m_buttonImage = (ResourceImageView) findViewById(getButtonRes());
        m_showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        m_hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        m_popAnimator = createPopAnimator();

        // Needs m_buttonImage to be set already, and applies the active color as the starting
        // tint.
        setDimmed(false);
    }

    private AnimatorSet createPopAnimator() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(POP_START_DELAY);

        // One interpolator instance is shared by both scale animators, so X and Y grow
        // identically.
        final TimeInterpolator timeInterpolator = new HereOvershootInterpolator.Builder()
                .scale(0.0f, 1.0f, BounceScale.LARGE, POP_SCALE_ANIMATION_DURATION);

        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f);
        scaleXAnimator.setDuration(POP_SCALE_ANIMATION_DURATION);
        scaleXAnimator.setInterpolator(timeInterpolator);

        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f);
        scaleYAnimator.setDuration(POP_SCALE_ANIMATION_DURATION);
        scaleYAnimator.setInterpolator(timeInterpolator);

        // A single value animates from the current alpha. pop sets alpha to 0 first, so this fades
        // in from 0.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f);
        alphaAnimator.setDuration(POP_ALPHA_ANIMATION_DURATION);
        alphaAnimator.setInterpolator(new HereAccelerateInterpolator());

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);

        return animatorSet;
    }

    /**
     * Listeners are removed before cancelling. Clearing an unfinished fade can fire its end
     * callback, and a stale hide listener would then set INVISIBLE after a new show.
     */
    private void resetAnimations() {
        m_showAnimation.setAnimationListener(null);
        m_hideAnimation.setAnimationListener(null);

        m_popAnimator.cancel();
        clearAnimation();
    }

    /**
     * Hides the button.
     * @param transitionStyle the animation used to transition to this state
     */
    public void hide(@NonNull TransitionStyle transitionStyle) {
        resetAnimations();

        m_isVisible = false;

        if (transitionStyle == TransitionStyle.ANIMATED) {
            m_hideAnimation.setAnimationListener(m_hideAnimationListener);
            startAnimation(m_hideAnimation);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Checks if the button is visible
     * @return True if visible. False otherwise.
     */
    public boolean isVisible() {
        return m_isVisible;
    }

    /**
     * Bounces the button.
     */
    public void pop() {
        resetAnimations();

        // Alpha is 0 before VISIBLE so the button does not appear at full opacity during the 500
        // ms start delay.
        setAlpha(0f);
        setVisibility(VISIBLE);

        m_popAnimator.start();
    }

    /**
     * Toggles if the image is dimmed or not.
     * @param dimmed if true, image is dimmed. If false, image is rendered normal.
     */
    public void setDimmed(boolean dimmed) {
        // Both choices are theme attributes, resolved to a color through the context theme.
        final @AttrRes int overlayColor = (dimmed) ? DIMMED_IMAGE_COLOR : getActiveColor();
        m_buttonImage.setImageColor(ThemeUtils.getColor(getContext(), overlayColor));
    }

    /**
     * Shows the button.
     * @param transitionStyle the animation used to transition to this state
     */
    public void show(@NonNull TransitionStyle transitionStyle) {
        resetAnimations();

        m_isVisible = true;

        if (transitionStyle == TransitionStyle.ANIMATED) {
            setAlpha(1f);
            m_showAnimation.setAnimationListener(m_showAnimationListener);
            startAnimation(m_showAnimation);
        } else {
            // Restores full alpha, which a cancelled pop may have left lower.
            setAlpha(1f);
            setVisibility(VISIBLE);
        }
    }

    /**
     * @return the active color for this button
     */
    @AttrRes
    public abstract int getActiveColor();

    /**
     * @return the button resource ID
     */
    @IdRes
    public abstract int getButtonRes();

    /**
     * @return the layout resource ID
     */
    @LayoutRes
    public abstract int getLayoutRes();
}
