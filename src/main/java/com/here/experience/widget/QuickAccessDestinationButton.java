package com.here.experience.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.here.components.animation.BounceScale;
import com.here.components.animation.HereAccelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.animation.SimpleAnimationListener;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.ResourceImageView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.R;

/**
 * Implements the Quick Access Destination button.
 */
public class QuickAccessDestinationButton extends FrameLayout {

    /**
     * These are theme attribute ids, not colors; setDimmed resolves them against the current
     * theme.
     */
    public static final int IMAGE_COLOR = R.attr.colorForeground3;
    public static final int DIMMED_IMAGE_COLOR = R.attr.colorForeground7;
    /**
     * All three are in milliseconds. With these values the pop starts after 500 ms, alpha reaches
     * 1 at 650 ms and the scale settles at 800 ms.
     */
    public static final int POP_START_DELAY = 500;
    public static final int POP_SCALE_ANIMATION_DURATION = 300;
    public static final int POP_ALPHA_ANIMATION_DURATION = 150;

    private final ResourceImageView m_buttonImage;
    private final Animation m_showAnimation;
    private final Animation m_hideAnimation;
    private final AnimatorSet m_popAnimator;

    /**
     * Becomes VISIBLE as soon as the fade-in starts, so the fade is seen.
     */
    private final SimpleAnimationListener m_showAnimationListener =
            new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisibility(VISIBLE);
                }
            };

    /**
     * Becomes INVISIBLE only after the fade-out ends, so the fade plays first. INVISIBLE keeps the
     * button's layout space.
     */
    private final SimpleAnimationListener m_hideAnimationListener =
            new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(INVISIBLE);
                }
            };

    /**
     * Constructs a QuickAccessDestinationButton instance and inflates its layout.
     *
     * @param context a Context to use for further calls.
     * @param attrs a set of view attributes.
     * @param defStyle the style resource of the button.
     */
    public QuickAccessDestinationButton(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        inflater.inflate(R.layout.quick_access_destination_button, this, true);

        m_buttonImage = (ResourceImageView) findViewById(R.id.quickAccessButtonImage);

        m_showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        m_hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        m_popAnimator = createPopAnimator();

        // Buttons always start with the undimmed color.
        setDimmed(false);
    }

    /**
     * Constructs a QuickAccessDestinationButton instance.
     *
     * @param context a Context to use for further calls.
     * @param attrs a set of view attributes.
     */
    public QuickAccessDestinationButton(final Context context, final AttributeSet attrs) {
        // 0 means no default style attribute.
        this(context, attrs, 0);
    }

    /**
     * Sets the dimmed look of the button, to indicate that it cannot be used currently.
     *
     * @param shouldSetDimmed a boolean value, whether the look should be set to dimmed.
     */
    public void setDimmed(final boolean shouldSetDimmed) {
        final int color = shouldSetDimmed ? DIMMED_IMAGE_COLOR : IMAGE_COLOR;
        m_buttonImage.setImageColor(ThemeUtils.getColor(getContext(), color));
    }

    /**
     * Initiates the button's animate show transition.
     *
     * @param transitionStyle the style of the transition (animated or immediate).
     */
    public void show(final TransitionStyle transitionStyle) {
        // Clears any pending hide or pop first, so an earlier transition cannot override this one.
        resetAnimations();

        if (transitionStyle == TransitionStyle.ANIMATED) {
            setAlpha(1);
            m_showAnimation.setAnimationListener(m_showAnimationListener);
            startAnimation(m_showAnimation);
        } else {
            // Alpha is reset because pop or a cancelled pop may have left it at 0.
            setAlpha(1);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Initiates the button's animate hide transition.
     *
     * @param transitionStyle the style of the transition (animated or immediate).
     */
    public void hide(final TransitionStyle transitionStyle) {
        resetAnimations();

        if (transitionStyle == TransitionStyle.ANIMATED) {
            m_hideAnimation.setAnimationListener(m_hideAnimationListener);
            startAnimation(m_hideAnimation);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Initiates the button's "pop" animation.
     */
    public void pop() {
        resetAnimations();

        // Alpha 0 keeps the button unseen during the pop's start delay, even though it is VISIBLE.
        setAlpha(0f);
        setVisibility(VISIBLE);

        // Starts the delayed pop animation.
        m_popAnimator.start();
    }

    /** Resets the animations to their initial state. */
    private void resetAnimations() {
        // Listeners are detached before clearAnimation, so ending the current animation does not
        // trigger a stale visibility change.
        m_showAnimation.setAnimationListener(null);
        m_hideAnimation.setAnimationListener(null);

        // Cancelling leaves the animated properties at their current values; show and pop set
        // alpha themselves.
        m_popAnimator.cancel();
        clearAnimation();
    }

    /**
     * Creates a "pop" animator set for when the button appears after a certain delay.
     *
     * @return the pop animator set that will be used later.
     */
    private AnimatorSet createPopAnimator() {
        final AnimatorSet popAnimator = new AnimatorSet();
        popAnimator.setStartDelay(POP_START_DELAY);

        // One interpolator is shared by X and Y, so both axes scale in step from 0 to 1 with
        // overshoot.
        final TimeInterpolator overshootInterpolator =
                new HereOvershootInterpolator.Builder()
                        .scale(0, 1, BounceScale.LARGE, POP_SCALE_ANIMATION_DURATION);

        final ObjectAnimator pressAnimatorX = ObjectAnimator.ofFloat(
                this, "scaleX", 0f, 1f);
        pressAnimatorX.setDuration(POP_SCALE_ANIMATION_DURATION);
        pressAnimatorX.setInterpolator(overshootInterpolator);

        final ObjectAnimator pressAnimatorY = ObjectAnimator.ofFloat(
                this, "scaleY", 0f, 1f);
        pressAnimatorY.setDuration(POP_SCALE_ANIMATION_DURATION);
        pressAnimatorY.setInterpolator(overshootInterpolator);

        // Only an end value is given, so alpha animates from its value at start (0, set by pop) to
        // 1.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                this, "alpha", 1f);
        alphaAnimator.setDuration(POP_ALPHA_ANIMATION_DURATION);
        alphaAnimator.setInterpolator(new HereAccelerateInterpolator());

        popAnimator.playTogether(pressAnimatorX, pressAnimatorY, alphaAnimator);

        return popAnimator;
    }
}
