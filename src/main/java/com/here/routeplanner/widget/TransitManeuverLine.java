/*
 * Draws the vertical strip beside one transit route section: a solid bar, or a dashed path for a
 * walk, an outlined circle at the top, an optional larger circle at the bottom, a stub in the
 * previous section's colour above, filled dots level with intermediate stop views, and an optional
 * waypoint number. The constructor reads sizes from styled attributes with dp defaults.
 * setManeuver sets the colours and builds dashPaint, and it must run before a walk section is
 * drawn. onSizeChanged centres every drawable horizontally and builds the walk path, and onDraw
 * paints them in order. Bounds are computed only in onSizeChanged, so they follow the flags set at
 * that time.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTypefaceCreator;

public class TransitManeuverLine extends View {
    /**
     * Set in setManeuver; when true, onDraw skips the stub in the previous section's colour.
     */
    public boolean previousWalk;
    public boolean isWalk;
    public boolean needsLargeCircle;
    public boolean showBottomCircle;

    /**
     * setManeuver adjusts the colours against this, so setBackgroundForColorAdaption must be
     * called before setManeuver to have an effect.
     */
    public int backgroundColor = Color.TRANSPARENT;
    public int waypointIndex;
    public int lineColor;
    /**
     * Color.TRANSPARENT when there is no previous section; onSizeChanged then gives
     * previousLineDrawable no bounds.
     */
    public int previousLineColor;

    /**
     * Views whose on-screen vertical positions place the stop dots; may be null, which draws no
     * dots.
     */
    public Iterable<View> intermediateStops;

    public float topCircleMargin;
    public float bottomCircleMargin;

    public float lineWidth;

    public float largeCircleDiameter;
    public float smallCircleDiameter;

    /**
     * Size of the rounded rectangle stamped along the walk path, and the distance between stamps.
     */
    public float dashWidth;
    public float dashHeight;
    public float dashRadius;
    public float dashSpacing;

    public int textSize;

    /**
     * Null until setManeuver runs; a new one is built on each call.
     */
    public Paint dashPaint;

    public ShapeDrawable lineDrawable;
    public ShapeDrawable previousLineDrawable;

    public ShapeDrawable topCircleDrawable;
    public ShapeDrawable bottomCircleDrawable;
    public ShapeDrawable intermediateStopDrawable;

    public Path path;
    public Paint textPaint;

    public TransitManeuverLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitManeuverLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The finally block recycles the TypedArray even if a lookup throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TransitManeuverLine, 0, 0);
        try {
            topCircleMargin = a.getDimension(R.styleable.TransitManeuverLine_topCircleMargin, dpToPx(0));
            bottomCircleMargin = a.getDimension(R.styleable.TransitManeuverLine_bottomCircleMargin, dpToPx(0));

            lineWidth = a.getDimension(R.styleable.TransitManeuverLine_lineWidth, dpToPx(3));

            largeCircleDiameter = a.getDimension(R.styleable.TransitManeuverLine_largeCircleDiameter, dpToPx(15));
            smallCircleDiameter = a.getDimension(R.styleable.TransitManeuverLine_smallCircleDiameter, dpToPx(10));

            dashRadius = a.getDimension(R.styleable.TransitManeuverLine_dashRadius, dpToPx(2));
            dashSpacing = a.getDimension(R.styleable.TransitManeuverLine_dashSpacing, dpToPx(14));
            dashWidth = a.getDimension(R.styleable.TransitManeuverLine_dashWidth, dpToPx(3));
            dashHeight = a.getDimension(R.styleable.TransitManeuverLine_dashHeight, dpToPx(8));

            // Read from a theme attribute rather than from this view's styled attributes.
            textSize = ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraTiny);
        } finally {
            a.recycle();
        }

        lineDrawable = new ShapeDrawable(new RectShape());
        previousLineDrawable = new ShapeDrawable(new RectShape());
        topCircleDrawable = new ShapeDrawable(new OvalShape());
        bottomCircleDrawable = new ShapeDrawable(new OvalShape());
        intermediateStopDrawable = new ShapeDrawable(new OvalShape());

        path = new Path();

        // The circles are drawn as outlines, so their stroke matches the bar's thickness.
        topCircleDrawable.getPaint().setStrokeWidth(lineWidth);
        bottomCircleDrawable.getPaint().setStrokeWidth(lineWidth);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.BOLD));
    }

    /**
     * An index of 0 or below draws no number.
     */
    public void setWaypointIndex(int index) {
        waypointIndex = index;
        requestLayout();
    }

    public void setNeedsLargeCircle(boolean value) {
        if (value == needsLargeCircle) {
            return;
        }

        needsLargeCircle = value;
        requestLayout();
    }

    public void setShowBottomCircle(boolean value) {
        if (value == showBottomCircle) {
            return;
        }

        showBottomCircle = value;
        requestLayout();
    }

    /**
     * Neither invalidates nor requests layout, so the new stops show on the next draw.
     */
    public void setIntermediateStops(Iterable<View> stops) {
        intermediateStops = stops;
    }

    /**
     * previous may be null for the first section, which leaves the stub transparent and
     * previousWalk false.
     */
    public void setManeuver(TransitRouteSection previous, @NonNull TransitRouteSection current) {
        isWalk = current.getTransitAction() == TransitManeuverAction.WALK;
        lineColor = ColorUtils.getColorAdjustedForBackground(current.getLine().getColor(), backgroundColor);
        previousLineColor = previous == null ? Color.TRANSPARENT : ColorUtils.getColorAdjustedForBackground(previous.getLine().getColor(), backgroundColor);

        lineDrawable.getPaint().setColor(lineColor);
        previousLineDrawable.getPaint().setColor(previousLineColor);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        Path dashPath = new Path();
        // PathDashPathEffect with TRANSLATE stamps this rectangle every dashSpacing pixels along
        // the path without rotating it.
        dashPath.addRoundRect(new RectF(0, 0, dashWidth, dashHeight), dashRadius, dashRadius, Path.Direction.CW);
        dashPaint.setPathEffect(new PathDashPathEffect(dashPath, dashSpacing, 0.0f, PathDashPathEffect.Style.TRANSLATE));

        dashPaint.setStrokeWidth(lineWidth);
        dashPaint.setColor(lineColor);

        previousWalk = previous != null && previous.getTransitAction() == TransitManeuverAction.WALK;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With density 1, lineWidth 3, a small top circle, topCircleMargin 0, bottomCircleMargin
        // 0, showBottomCircle set and h 100: the bottom circle is 13.5 pixels, placed at top 85,
        // and the bar runs 71.5 pixels from y 9.
        boolean bottom = showBottomCircle;
        float halfLine = lineWidth / 2;
        float circle = needsLargeCircle ? largeCircleDiameter : smallCircleDiameter;
        float smallCircle = circle - halfLine;
        // A large circle gets only half the top margin.
        float topMargin = needsLargeCircle ? topCircleMargin / 2 : topCircleMargin;

        if (previousLineColor != Color.TRANSPARENT) {
            // The stub runs from y 0 to topCircleMargin, so it has height only when that margin is
            // positive.
            layoutDrawable(previousLineDrawable, w, lineWidth, topCircleMargin, 0);
        }

        layoutDrawable(topCircleDrawable, w, smallCircle, smallCircle, halfLine + topMargin);
        layoutDrawable(intermediateStopDrawable, w, smallCircleDiameter - halfLine,
                smallCircleDiameter - halfLine, halfLine + topMargin);

        if (bottom) {
            float bottomCircle = largeCircleDiameter - halfLine;
            layoutDrawable(bottomCircleDrawable, w, bottomCircle, bottomCircle,
                    h - bottomCircle - halfLine - bottomCircleMargin);

            layoutDrawable(lineDrawable, w, lineWidth, h - 2 * bottomCircle - halfLine - topMargin,
                    topMargin + circle - 1);
        } else {
            layoutDrawable(lineDrawable, w, lineWidth, h - halfLine - topMargin,
                    topMargin + circle - 1);
        }

        // The walk path runs at bar centre minus dashWidth / 2, because each stamp extends
        // dashWidth to the right of its path point, which centres the dashes on the bar.
        if (isWalk) {
            path.rewind();
            path.moveTo(lineDrawable.getBounds().exactCenterX() - dashWidth / 2,
                    lineDrawable.getBounds().top + topCircleMargin + lineWidth / 2);

            // With a bottom circle, the path stops short of the bar's end by both margins.
            if (showBottomCircle) {
                path.lineTo(lineDrawable.getBounds().exactCenterX() - dashWidth / 2,
                        lineDrawable.getBounds().bottom - bottomCircleMargin - topCircleMargin);
            } else {
                path.lineTo(lineDrawable.getBounds().exactCenterX() - dashWidth / 2,
                        lineDrawable.getBounds().bottom);
            }
        }
    }

    /**
     * For example, 3 dp at density 2 gives 6 pixels.
     */
    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Changes the shape's own paint, so the style and colour stay in place after the call.
     */
    public final void drawShape(Canvas canvas, ShapeDrawable shape, Paint.Style style, int color) {
        shape.getPaint().setStyle(style);
        shape.getPaint().setColor(color);
        shape.draw(canvas);
    }

    /**
     * thick is the horizontal size and length the vertical one; the casts truncate, so (20 - 3) /
     * 2 = 8.5 gives a left edge of 8.
     */
    public final void layoutDrawable(Drawable drawable, float width, float thick, float length, float topOffset) {
        drawable.setBounds((int) ((width - thick) / 2),
                (int) topOffset,
                (int) ((width + thick) / 2),
                (int) (topOffset + length)
        );
    }

    /**
     * Places one dot per stop by comparing screen positions, so the stops must already be laid
     * out. For example, with the view at y 300, a stop at y 340 with height 40 and a dot 9 pixels
     * high, the dot top is 40 + (40 - 9) / 2 = 55.
     */
    public void drawIntermediateStops(@Nullable Iterable<View> stops, Canvas canvas, ShapeDrawable shape, int color) {
        if (stops == null) {
            return;
        }

        Rect stopBounds = new Rect();

        // Saved so the shared drawable gets its layout bounds back after the loop.
        Rect originalBounds = shape.copyBounds();

        int[] selfOnScreenPos = {0, 0};
        getLocationOnScreen(selfOnScreenPos);

        for (View stop : stops) {
            stopBounds.set(originalBounds);

            int[] stopOnScreenPos = {0, 0};
            stop.getLocationOnScreen(stopOnScreenPos);

            int deltaY = stopOnScreenPos[1] - selfOnScreenPos[1];

            int centerVerticallyOffset = (stop.getMeasuredHeight() - stopBounds.height()) / 2;
            int top = deltaY + centerVerticallyOffset;

            stopBounds.offsetTo(stopBounds.left, top);
            shape.setBounds(stopBounds);
            drawShape(canvas, shape, Paint.Style.FILL, color);
        }

        shape.setBounds(originalBounds);
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Later draws cover earlier ones: the stub, then the bar or dashes, then the circle outlines,
     * the waypoint number and the stop dots.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (!previousWalk) {
            previousLineDrawable.draw(canvas);
        }

        if (isWalk) {
            canvas.drawPath(path, dashPaint);
        } else {
            lineDrawable.draw(canvas);
        }

        drawShape(canvas, topCircleDrawable, Paint.Style.STROKE, lineColor);
        if (showBottomCircle) {
            drawShape(canvas, bottomCircleDrawable, Paint.Style.STROKE, lineColor);
        }

        // The text is left-aligned at x = largeCircleDiameter / 2 - lineWidth / 2 with its
        // baseline below the circle's centre; with 15 and 3 that is x 6 and baseline
        // topCircleMargin + 9.
        if (waypointIndex > 0) {
            textPaint.setColor(lineColor);
            String waypointText = String.valueOf(waypointIndex);
            canvas.drawText(waypointText,
                    largeCircleDiameter / 2 - lineWidth / 2,
                    topCircleMargin + largeCircleDiameter / 2 + lineWidth / 2,
                    textPaint);
        }

        drawIntermediateStops(intermediateStops, canvas, intermediateStopDrawable, lineColor);
    }

    /**
     * Only stores the colour; it takes effect on the next setManeuver call.
     */
    public void setBackgroundForColorAdaption(int color) {
        backgroundColor = color;
    }
}
