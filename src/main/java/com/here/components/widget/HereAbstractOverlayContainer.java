package com.here.components.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.GraphicsUtils;
import com.here.components.utils.ThemeUtils;

/**
 * A container for views with a fading overlay and an optional cut out area.
 */
public abstract class HereAbstractOverlayContainer extends FrameLayout {
    /**
     * Enumeration of supported click behaviors.
     */
    public enum ClickBehavior {
        /**
         * The overlay will fade out when clicked anywhere.
         */
        DISMISS_ON_CLICK,

        /**
         * The overlay will fade out when clicked in the cut out area. The cut out rectangle must be
         * set in order to use this parameter.
         */
        DISMISS_ON_CUTOUT_AREA,

        /**
         * The overlay does not fade out when clicked.
         */
        DO_NOT_DISMISS
    }
    public static final float DEFAULT_OPACITY_MASK_ALPHA = 0.3f;
    public Paint m_backgroundPaint;
    public Rect m_cutOutArea;

    public final Rect m_clipBounds = new Rect();
    /**
     * Keeps the RGB channels from the base evaluator and replaces alpha with a linear blend of the
     * start and end alphas. For example, alphas 0 to 100 at fraction 0.25 give round(25.0) = 25.
     */
    public static class ArgbEvaluator extends android.animation.ArgbEvaluator {
        private ArgbEvaluator() {}

        @Override
        public Integer evaluate(float fraction, Object startValue, Object endValue) {
            int rgb = (Integer) super.evaluate(fraction, startValue, endValue);
            float startAlpha = Color.alpha((Integer)startValue);
            float endAlpha = Color.alpha((Integer)endValue);
            int interpolatedAplha = Math.round(startAlpha * (1.0f - fraction) + endAlpha * fraction);
            // The alpha never exceeds 255, so shifting it by 24 fills only the top byte.
            return (rgb & 0xffffff) | interpolatedAplha << 24;
        }
    }
    public ArgbEvaluator m_evaluator;
    public ValueAnimator m_fadeAnimator;
    public View m_cutOutView;
    public int m_backgroundColor;
    public int m_defaultBackgroundColor;
    @NonNull
    public ClickBehavior m_clickBehavior = ClickBehavior.DISMISS_ON_CLICK;

    public HereAbstractOverlayContainer(Context context) {
        super(context);
        init();
    }

    public HereAbstractOverlayContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        m_backgroundColor = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundInverse);
        // The theme color with its alpha cleared is the fully transparent start and end state of
        // the fade.
        m_defaultBackgroundColor = m_backgroundColor & 0x00FFFFFF;
        setBackgroundColor(m_defaultBackgroundColor);
        m_evaluator = new ArgbEvaluator();
        m_fadeAnimator = new ValueAnimator();
        m_fadeAnimator.setInterpolator(new HereDecelerateInterpolator());
        m_fadeAnimator.setDuration(AnimationUtils.getSlideAnimationDuration(getContext()));
        m_fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // onDraw reads the animated color, so every animation frame needs a redraw.
                invalidate();
            }
        });
        m_backgroundPaint = new Paint();
        m_backgroundPaint.setColor(m_defaultBackgroundColor);
        // Without this, FrameLayout skips onDraw and the overlay would never be painted.
        setWillNotDraw(false);
        // Must run after m_defaultBackgroundColor is set, because the fade-in target color is
        // derived from it.
        setOpacityMaskAlpha(DEFAULT_OPACITY_MASK_ALPHA);
    }

    private void recalculateCutOutViewBounds() {
        if (m_cutOutView != null) {
            setCutOutArea(GraphicsUtils.hitRectLocalToLocal(m_cutOutView, this));
        }
    }

    public void fadeIn() {
        // Fades from the transparent version of the target color to the target color.
        m_fadeAnimator.setObjectValues((m_backgroundColor & 0x00FFFFFF), m_backgroundColor);
        m_fadeAnimator.setEvaluator(m_evaluator);
        m_fadeAnimator.start();
    }

    /**
     * Returns the shared animator so callers can react when the fade ends.
     */
    public ValueAnimator fadeOut() {
        m_fadeAnimator.setObjectValues(m_backgroundColor, (m_backgroundColor & 0x00FFFFFF));
        m_fadeAnimator.setEvaluator(m_evaluator);
        m_fadeAnimator.start();
        return m_fadeAnimator;
    }

    /**
     * Gets the cutout area for this overlay container.
     * @return The cut out area for this container, or null if not set.
     */
    @Nullable
    public Rect getCutOutArea() {
        return m_cutOutArea;
    }

    /**
     * Gets the value animator that is used when fading in and out occurs.
     * @return An instance of ValueAnimator, never null.
     */
    public ValueAnimator getFadeAnimator() {
        return m_fadeAnimator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the reused rect rather than allocating one on every draw.
        canvas.getClipBounds(m_clipBounds);

        if (m_cutOutArea != null) {
            // The drawable region becomes the clip bounds minus the cut-out, so no background is
            // painted there.
            canvas.clipRect(m_clipBounds, Region.Op.INTERSECT);
            canvas.clipRect(m_cutOutArea, Region.Op.DIFFERENCE);
        }

        // This is null until the animator has run once, so the paint keeps its initial transparent
        // color.
        final Object color = m_fadeAnimator.getAnimatedValue();
        if (color != null) {
            m_backgroundPaint.setColor((int) color);
        }

        canvas.drawRect(m_clipBounds, m_backgroundPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-derives the cut-out after every measure pass so it follows the cut-out view.
        recalculateCutOutViewBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final boolean eventConsumed = super.onTouchEvent(event);
        final boolean actionDown = (event.getAction() == MotionEvent.ACTION_DOWN);

        if (m_clickBehavior == ClickBehavior.DISMISS_ON_CLICK) {
            if (!eventConsumed && actionDown) {
                fadeOut();
                return true;
            }
            return false;
        } else if (m_clickBehavior == ClickBehavior.DISMISS_ON_CUTOUT_AREA) {
            // With no cut-out area set, this mode never dismisses. Touch coordinates are truncated
            // to ints.
            final boolean cutOutAreaContains = m_cutOutArea != null && m_cutOutArea.contains(
                    (int)event.getX(), (int)event.getY());

            // An unconsumed down inside the cut-out is consumed; other events report false.
            if (!eventConsumed && actionDown && cutOutAreaContains) {
                fadeOut();

                if (m_cutoutAreaListener != null) {
                    m_cutoutAreaListener.onClick(this);
                }
                return true;
            }
            return false;
        }

        return eventConsumed;
    }

    /**
     * Sets a click behavior.
     * If the DISMISS_ON_CUTOUT_AREA is used, the cutout area must be set using setCutOutArea or
     * setCutOutView.
     *
     * @param clickBehavior A session click behavior.
     */
    public void setClickBehavior(@NonNull final ClickBehavior clickBehavior) {
        m_clickBehavior = clickBehavior;
    }

    /**
     * Sets the rectangle in which the background is not drawn on and the touch events
     * are propagated. Set this to null to remove the cut out area.
     * @param area The area to cut out from this container. The coordinates of the rectangle are
     *             local to this container.
     */
    public void setCutOutArea(@Nullable final Rect area) {
        if (area == null) {
            m_cutOutArea = null;
        } else {
            // Copies the rect so later changes to the caller's instance don't move the cut-out.
            m_cutOutArea = new Rect(area);
        }
        invalidate();
    }

    /**
     * Sets the view which should be used to define the transparent area of the background. This
     * overrides setCutOutArea so use one or the other.
     * @param cutOutView View to use for the transparent background area.
     */
    public void setCutOutView(@Nullable final View cutOutView) {
        if (cutOutView == null) {
            setCutOutArea(null);
        } else {
            m_cutOutView = cutOutView;
            // From here on, the area is recomputed from this view on each measure.
            recalculateCutOutViewBounds();
        }
    }

    public View.OnClickListener m_cutoutAreaListener;

    /**
     * Sets a callback that will be invoked when a click in the cut out area has occurred.
     * @param listener Click listener to be invoked on click.
     */
    public void setOnCutOutAreaClickListener(@Nullable View.OnClickListener listener) {
        m_cutoutAreaListener = listener;
    }

    /**
     * Sets the opacity for the mask alpha value to be used.
     * @param alpha Alpha value in range [0, 1].
     */
    public void setOpacityMaskAlpha(final float alpha) {
        // Only changes the fade-in target color. Nothing is redrawn until the next fadeIn or
        // fadeOut.
        m_backgroundColor = ColorUtils.getColorWithAlpha(alpha, m_defaultBackgroundColor);
    }
}
