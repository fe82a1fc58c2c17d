/*
 * Draws a stroked ring filled with a sweep gradient and can spin it with a view animation.
 * readAttributes loads the stroke width, the two gradient colors and the turn duration once, from
 * the constructor. onSizeChanged derives the center and the oval bounds, and onDraw uses them
 * after moving the canvas origin to the center. Rotation runs until stopRotate, a visibility
 * change or detachment from the window clears it.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

/**
 * Circular progress indicator drawn with a sweep gradient.
 */
public class SweepGradientCircleProgress extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    /**
     * Built around the origin (0, 0), which matches the view center only because onDraw translates
     * the canvas there first.
     */
    public SweepGradient gradient;
    public int halfStroke;
    public int strokeWidth;
    /**
     * Extra canvas rotation in degrees, applied in onDraw on top of any running animation.
     */
    public int rotation;
    /**
     * Milliseconds the circle takes for one turn while rotating.
     */
    public int fullCircleDuration;

    public int centerY;
    public int centerX;

    public SweepGradientCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(attrs, 0);
    }

    public SweepGradientCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    public void cancelAnimation() {
        Animation animation = getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Turns the circle about its center, one full turn per fullCircleDuration, until stopped.
     */
    public void startRotate() {
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeating with a linear interpolator gives constant speed; a fullCircleDuration of 1000
        // means one turn per second.
        animation.setDuration(fullCircleDuration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        startAnimation(animation);
    }

    public void stopRotate() {
        clearAnimation();
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SweepGradientCircleProgress, defStyleAttr, 0);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The default stroke of 5 dp is converted to pixels for the current display.
        int defaultStroke = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
        strokeWidth = array.getDimensionPixelOffset(
                R.styleable.SweepGradientCircleProgress_strokeWidth, defaultStroke);

        int startColor = array.getColor(
                R.styleable.SweepGradientCircleProgress_startColor, 0x0);
        int stopColor = array.getColor(
                R.styleable.SweepGradientCircleProgress_startEnd, 0xffff0000);
        gradient = new SweepGradient(0, 0, startColor, stopColor);

        fullCircleDuration = array.getInteger(
                R.styleable.SweepGradientCircleProgress_fullCircleDuration, 1000);

        // Half the stroke, rounded down; a stroke of 5 px gives 2.
        halfStroke = strokeWidth >> 1;
        array.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        canvas.translate(centerX, centerY);
        canvas.rotate(rotation);
        canvas.drawOval(arcBounds, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int prevW, int prevH) {
        super.onSizeChanged(w, h, prevW, prevH);
        centerX = w >> 1;
        centerY = h >> 1;

        // Insets the oval by half the stroke, because the stroke is centered on the outline and
        // must stay inside the view. For example, 100 x 100 px with a 10 px stroke gives a center
        // of 50 and bounds from -45 to 45, so the stroke reaches -50 to 50.
        arcBounds.set(-centerX + halfStroke,
                -centerY + halfStroke, centerX - halfStroke, centerY - halfStroke);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Any visibility change ends the rotation, so startRotate has to be called again once the
        // view is shown.
        clearAnimation();
        super.onVisibilityChanged(changedView, visibility);
    }
}
