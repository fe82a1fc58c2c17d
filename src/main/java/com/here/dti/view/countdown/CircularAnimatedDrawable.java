package com.here.dti.view.countdown;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Draws an arc over the circle that shrinks from a full ring down to nothing over the given
 * duration.
 */
class CircularAnimatedDrawable extends Drawable implements Animatable {
    /**
     * Also used by DtiCountdownButton as a corner radius, so changing it affects the button shape.
     */
    static final float COMPLETE_ANGLE = 360.0f;
    private static final Interpolator ANGLE_INTERPOLATOR = new LinearInterpolator();
    /**
     * On an Android canvas 0 degrees points right and positive sweeps go clockwise. -90 therefore
     * starts the arc at the top.
     */
    private static final float START_ANGLE_DEGREES = -90.0f;
    // Extra inset applied to each side of the arc bounds
    private static final float PADDING_OFFSET = 0.5f;

    private final RectF m_bounds = new RectF();
    private final Paint m_paint;
    private float m_currentGlobalAngle;
    private final ObjectAnimator m_angleAnimator;
    private final float m_borderWidth;
    private boolean m_isRunning;

    /**
     * Constructor for this custom drawable element.
     * @param color the color to be used for the ring, this includes the arc, not the background.
     * @param strokeWidth the thickness of the drawn ring.
     * @param duration of the animation in milliseconds.
     */
    public CircularAnimatedDrawable(int color, float strokeWidth, long duration) {
        m_borderWidth = strokeWidth;
        m_paint = new Paint();
        m_paint.setAntiAlias(true);
        m_paint.setStyle(Paint.Style.STROKE);
        m_paint.setStrokeWidth(strokeWidth);
        m_paint.setColor(color);

        // This property adapter lets the animator drive the angle through the getter and setter.
        // The angle runs from 360 down to 0, so the ring shrinks.
        m_angleAnimator = ObjectAnimator.ofFloat(this, new Property<CircularAnimatedDrawable, Float>(
                Float.class, "angle") {
            @Override
            public Float get(final CircularAnimatedDrawable object) {
                return object.getCurrentGlobalAngle();
            }

            @Override
            public void set(final CircularAnimatedDrawable object, final Float value) {
                object.setCurrentGlobalAngle(value);
            }
        }, COMPLETE_ANGLE, 0.0f);

        // The linear interpolator removes the angle at a constant rate. For example, 10000 ms
        // loses 36 degrees per second.
        m_angleAnimator.setInterpolator(ANGLE_INTERPOLATOR);
        m_angleAnimator.setDuration(duration);
    }

    @Override
    public void draw(final Canvas canvas) {
        // The sweep is the current angle, so 360 draws a full ring and 0 draws nothing. With
        // useCenter set to false, only the stroked arc is drawn, not a wedge.
        canvas.drawArc(m_bounds, START_ANGLE_DEGREES, m_currentGlobalAngle, false, m_paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        m_paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        m_paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The stroke is centred on the path, so a half-stroke inset keeps it inside the bounds.
        // For example, bounds 0..100 with stroke 8 give an arc rectangle of 4.5..95.5.
        m_bounds.left = bounds.left + m_borderWidth / 2f + PADDING_OFFSET;
        m_bounds.right = bounds.right - m_borderWidth / 2f - PADDING_OFFSET;
        m_bounds.top = bounds.top + m_borderWidth / 2f + PADDING_OFFSET;
        m_bounds.bottom = bounds.bottom - m_borderWidth / 2f - PADDING_OFFSET;
    }

    @Override
    public void start() {
        // m_isRunning is cleared only by stop(), not when the animation ends. A finished drawable
        // therefore ignores start() until stop() is called.
        if (isRunning()) {
            return;
        }
        m_isRunning = true;
        m_angleAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        m_isRunning = false;
        // Cancelling leaves the angle at its current value. Callers reset it if needed.
        m_angleAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return m_isRunning;
    }

    /**
     * This getter/setter in combination with the angle animator allows the current angle of the
     * arc to be animated from 360 to 0. It is a nice effect useful to describe the countdown
     * progress.
     *
     * @return the angle that defines the current arc.
     */
    public float getCurrentGlobalAngle() {
        return m_currentGlobalAngle;
    }

    /**
     * The angle is modified by the {@link ObjectAnimator} @m_angleAnimator when it starts, each
     * angle set will perform a repaint.
     *
     * @param currentGlobalAngle current angle of the arc.
     */
    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.m_currentGlobalAngle = currentGlobalAngle;
        // invalidateSelf only reaches a view when a callback has been set on this drawable.
        invalidateSelf();
    }

    /**
     * Sets the color to use by the progress circle. Watch the alpha channel if needed.
     *
     * @param colorIndicator the color to set as indicator.
     */
    public void setColorIndicator(int colorIndicator) {
        m_paint.setColor(colorIndicator);
    }
}
