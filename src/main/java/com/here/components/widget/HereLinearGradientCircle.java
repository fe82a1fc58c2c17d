/*
 * Custom view that strokes a circle, sized to the view's height, with a vertical linear gradient
 * that can slide upward to show a fill level. The constructor builds the color stops from styled
 * attributes. animateToPercent animates the shared shift value, and each update triggers a redraw
 * in which onDraw rebuilds the gradient from the current shift.
 */
package com.here.components.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class HereLinearGradientCircle extends View {

    public static final String TAG = HereLinearGradientCircle.class.getSimpleName();
    /**
     * Gradient colors from the attribute array, followed by the background color as the final
     * stop; the array has the same length as colorPositions.
     */
    public int[] colors;
    public float[] colorPositions;

    public final RectF ovalBounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int strokeWidth;
    public int halfStrokeWidth;
    /**
     * Pixels the gradient has moved upward. At 0 the circle shows only the background color, and
     * at the view's height it shows the full gradient.
     */
    public int shift;
    public final ValueAnimator.AnimatorUpdateListener shiftUpdateListener;
    public ValueAnimator shiftAnimator;

    public HereLinearGradientCircle(Context context) {
        this(context, null);
    }

    public HereLinearGradientCircle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HereLinearGradientCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // animateToPercent runs its animators with this listener
        shiftUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shift = (int) animation.getAnimatedValue();
                String message = "Shift: " + shift;
                invalidate();
            }
        };
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.HereLinearGradientCircle,
                defStyle,
                0
        );

        int colorArrayId = ta.getResourceId(R.styleable.HereLinearGradientCircle_colors, 0);
        int colorPositionsArrayId = ta.getResourceId(R.styleable.HereLinearGradientCircle_colorPositions, 0);
        // Both array attributes are required and must have equal lengths, otherwise an
        // IllegalArgumentException is thrown. Color.parseColor also throws one for an unparseable
        // color string.
        if (colorArrayId != 0 && colorPositionsArrayId != 0) {
            String[] colorsString = getResources().getStringArray(colorArrayId);
            int[] colorPositions = getResources().getIntArray(colorPositionsArrayId);
            if (colorsString.length == colorPositions.length) {
                // One extra slot in each array holds the background stop added at position 1.
                colors = new int[colorsString.length + 1];
                this.colorPositions = new float[colorPositions.length + 1];

                for (int i = 0; i < colorsString.length; i++) {
                    colors[i] = Color.parseColor(colorsString[i]);
                    // Resource positions are divided by 200, so a value of 100 lands at 0.5,
                    // halfway along a gradient one view-height long.
                    this.colorPositions[i] = ((float) colorPositions[i]) / 200F;
                }

                final int backgroundColor = ta.getColor(R.styleable.HereLinearGradientCircle_backgroundColor, Color.BLACK);

                colors[colors.length - 1] = backgroundColor;
                this.colorPositions[this.colorPositions.length - 1] = 1;

                int defaultWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()));
                strokeWidth = ta.getDimensionPixelOffset(R.styleable.HereLinearGradientCircle_strokeWidth, defaultWidth);
                // Insetting the oval by half the stroke keeps the stroke, which is centered on the
                // outline, inside the view.
                halfStrokeWidth = strokeWidth >> 1;
            } else {
                throw new IllegalArgumentException("Color array and color positions array have different sizes.");
            }
        } else {
            throw new IllegalArgumentException("You have to specify color array and color positions");
        }

        ta.recycle();
    }

    /**
     * Moves the gradient so that the given percentage of the circle's height is filled.
     */
    public void animateToPercent(int percent) {
        if (shiftAnimator != null) {
            shiftAnimator.cancel();
        }
        // The animation starts from the current shift, so an interrupted animation continues from
        // where it was. Integer math truncates: height 250 at 33 percent gives 82.
        shiftAnimator = ValueAnimator.ofInt(shift, getMeasuredHeight() * percent / 100);
        shiftAnimator.addUpdateListener(shiftUpdateListener);
        shiftAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int myMeasuredHeight = getMeasuredHeight();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        ovalBounds.set(halfStrokeWidth, halfStrokeWidth, myMeasuredHeight - halfStrokeWidth, myMeasuredHeight - halfStrokeWidth);

        // The gradient runs from y = 2h - shift up to y = h - shift, and pixels above its end
        // clamp to the background color. With h 100 at 50 percent, shift is 50, so the upper half
        // shows background and the lower half shows the stops from 0.5 to 1.
        float circleTop = myMeasuredHeight * 2 - shift;
        float circleBottom = myMeasuredHeight - shift;
        String message = "From To: " + circleTop + " " + circleBottom;

        LinearGradient linearGradient = new LinearGradient(0, circleTop, 0, circleBottom, colors, colorPositions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);

        canvas.drawOval(ovalBounds, paint);
    }


}
