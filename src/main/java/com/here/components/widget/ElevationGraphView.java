/*
 * Renders a filled elevation profile. setPoints stores a copy of the data and its Boundary,
 * onLayout derives a base strip height and a Scaler from the view size, and buildPath turns the
 * scaled points into an outline. onDraw shifts the canvas and flips it vertically, so larger y
 * values appear higher on screen. The path is rebuilt in every onLayout, and in setPoints once a
 * layout has set baseHeight; before the first layout, setPoints only stores the data.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class responsible for displaying elevation graph.
 *
 * Class recalculates graphPath after it's size has changed or new data points have arrived.
 */
public class ElevationGraphView extends View {

    public static final String TAG = ElevationGraphView.class.getSimpleName();

    /**
     * Both colors default to 0, which is fully transparent, when the attribute is absent.
     */
    public final int fillColor;
    public final int strokeColor;

    /**
     * An inset in pixels: 2.5dp converted and truncated, for example 7 pixels at density 3.
     */
    public final int padding;
    /**
     * Height of the strip drawn below the lowest point. It is 0 until the first onLayout, and
     * setPoints relies on that to tell whether layout has happened.
     */
    public int baseHeight;

    @NonNull
    public final Paint fillPaint = new Paint();

    @NonNull
    public final Paint strokePaint = new Paint();

    @NonNull
    public Path graphPath = new Path();

    /**
     * Maps data coordinates to pixels by multiplication only; all offsets are applied to the
     * canvas in onDraw.
     */
    public static class Scaler {
        public final float xScale;
        public final float yScale;

        public Scaler(final float xScale, final float yScale) {
            this.xScale = xScale;
            this.yScale = yScale;
        }

        public final float toScreenX(@NonNull final PointF point) {
            return xScale * point.x;
        }

        public final float toScreenY(@NonNull final PointF point) {
            return yScale * point.y;
        }

        @Override
        public String toString() {
            return "scaler: (" + xScale + "x, " + yScale + "x)";
        }
    }

    /**
     * Extremes of a point list: the first and last entries give the x extent, and the smallest and
     * largest y give the vertical range.
     */
    public static class Boundary {
        @NonNull
        public final PointF firstPoint;

        @NonNull
        public final PointF lastPoint;

        @NonNull
        public final PointF minYPoint;

        @NonNull
        public final PointF maxYPoint;

        public Boundary(@NonNull final List<PointF> points) {
            firstPoint = points.get(0);
            lastPoint = points.get(points.size() - 1);

            // On ties the earliest point is kept, because only a strictly smaller or larger y
            // replaces it.
            PointF yMinPoint = points.get(0);
            for (final PointF point : points) {
                if (point.y < yMinPoint.y) {
                    yMinPoint = point;
                }
            }
            minYPoint = yMinPoint;

            PointF yMaxPoint = points.get(0);
            for (final PointF point : points) {
                if (point.y > yMaxPoint.y) {
                    yMaxPoint = point;
                }
            }
            maxYPoint = yMaxPoint;

            // Only the first and last entries are compared, so a zero width is rejected before
            // createScaler divides by it.
            if (Math.abs(lastPoint.x - firstPoint.x) == 0) {
                throw new IllegalArgumentException("all the points have same x coordinate");
            }
        }

        public final float width() {
            return Math.abs(lastPoint.x - firstPoint.x);
        }

        @Override
        public String toString() {
            return "boundary: |" + firstPoint.x + "-" + lastPoint.x + "|, "
                    + "<" + minYPoint.y + "-" + maxYPoint.y + ">";
        }
    }

    /**
     * Placeholder with width 1 and no y range, so createScaler can run before any data arrives.
     */
    @NonNull
    public Boundary boundary =
            new Boundary(Arrays.asList(new PointF(0.0f, 1.0f), new PointF(1.0f, 1.0f)));

    @NonNull
    public Scaler scaler = new Scaler(1, 1);

    /**
     * The view's own copy of the latest data. setPoints replaces its contents instead of keeping
     * the caller's list.
     */
    @NonNull
    public final List<PointF> points = new ArrayList<>();

    /**
     * Constructor - called when inflating from XML
     *
     * @param context - the context
     * @param attrs   - xml attributes
     */
    public ElevationGraphView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.ElevationGraphView, 0, 0);
        fillColor = a.getColor(R.styleable.ElevationGraphView_fillColor, 0);
        strokeColor = a.getColor(R.styleable.ElevationGraphView_strokeColor, 0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        a.recycle();

        Resources r = getResources();
        final float paddingDp = 2.5f;
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                r.getDisplayMetrics());

        new StringBuilder().append("padding = ").append(padding).toString();
    }

    /**
     * The path starts at the canvas origin because no moveTo comes before the first lineTo. After
     * the points, it drops to baseHeight below the scaled lowest point under the last x, then runs
     * back under the first x, and filling closes the shape. These closing edges use the view's
     * boundary field, not the points argument.
     */
    public final Path buildPath(@NonNull final List<PointF> points,
                           final int baseHeight,
                           @NonNull final Scaler scaler) {
        final Path path = new Path();
        for (final PointF point : points) {
            path.lineTo(scaler.toScreenX(point), scaler.toScreenY(point));
        }
        new StringBuilder().append("path: ").append(path).toString();

        // Example: a minimum y of 50 with yScale 2 and baseHeight 58 gives bottomY 100 - 58 = 42.
        final float bottomY = scaler.toScreenY(boundary.minYPoint) - baseHeight;
        path.lineTo(scaler.toScreenX(boundary.lastPoint), bottomY);
        path.lineTo(scaler.toScreenX(boundary.firstPoint), bottomY);

        return path;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        new StringBuilder().append("drawing for screen: ")
                .append(getWidth())
                .append(",")
                .append(getHeight())
                .toString();

        super.onDraw(canvas);

        canvas.save();
        //aligning the view to lower edge of layout
        canvas.translate(0, scaler.toScreenY(boundary.minYPoint));
        // translate by applied padding
        canvas.translate(padding, -baseHeight);
        // flipping the path upside down
        canvas.scale(1, -1, (float) getWidth() / 2, (float) getHeight() / 2);
        new StringBuilder().append("drawing path: ").append(graphPath).toString();
        // Fill is drawn before stroke, so the outline stays visible on top of the filled area.
        canvas.drawPath(graphPath, fillPaint);
        canvas.drawPath(graphPath, strokePaint);
        canvas.restore();
    }

    @Override
    public void onLayout(final boolean changed,
                            final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Example: height 300 with padding 7 gives graphHeight 293 and baseHeight 58. At height
        // 20, 13 / 5 is 2, so baseHeight is raised to the padding, 7.
        int graphHeight = getHeight() - padding;
        baseHeight = graphHeight / 5;
        baseHeight = baseHeight >= padding ? baseHeight : padding;
        new StringBuilder().append("base height = ").append(baseHeight).toString();

        // The scaler gets the height left after the base strip, 235 in the example above.
        scaler = createScaler(getWidth(), graphHeight - baseHeight);
        new StringBuilder().append("scaler: ").append(scaler).toString();
        graphPath = buildPath(points, baseHeight, scaler);
    }

    /**
     * Set new points to draw.
     *
     * @param points - list of points float points
     *
     * @throws IllegalArgumentException if there are less than 2 points or if all the x coordinates
     * are equal
     */
    public void setPoints(@NonNull final List<PointF> points)
            throws IllegalArgumentException {
        new StringBuilder().append(points.size())
                .append(" elevation points: ")
                .append(points)
                .toString();

        // Both checks run before the stored points, boundary or path are touched.
        Preconditions.checkArgument(points.size() >= 2,
                new StringBuilder().append("expected >= 2 points, got: ")
                        .append(points.size())
                        .toString());

        float firstX = points.get(0).x;
        boolean differentXs = false;
        for (PointF point : points) {
            if (point.x != firstX) {
                differentXs = true;
                break;
            }
        }
        Preconditions.checkArgument(differentXs, "points must have at least 2 with different x coordinate");

        this.points.clear();
        this.points.addAll(points);
        // Built from the caller's list, which holds the same points as the stored copy at this
        // point.
        boundary = new Boundary(points);
        boundary.toString();

        // A nonzero baseHeight means onLayout has already run, so the path is rebuilt now;
        // otherwise the next onLayout builds it.
        if (baseHeight != 0) {
            // Same height arithmetic as onLayout, reusing the baseHeight it computed.
            int graphHeight = getHeight() - padding - baseHeight;
            scaler = createScaler(getWidth(), graphHeight);
            new StringBuilder().append("scaler: ").append(scaler).toString();
            graphPath = buildPath(this.points, baseHeight, scaler);
        }

        invalidate();
    }

    /**
     * Creates scaler which transforms from user domain point to screen point
     *
     * Note that padding is also taken into account here
     *
     * @return scaler the scaler
     */
    @NonNull
    public final Scaler createScaler(final int viewWidth, final int viewHeight) {
        // Example: view width 400, padding 7 and boundary width 100 give (400 - 14) / 100 = 3.86
        // pixels per x unit.
        final float xScale = (float) (viewWidth - padding * 2) / (float) boundary.width();

        // Adds 10 units above and below the y range so the extreme points sit away from the edges.
        // Example: y from 50 to 130 with height 200 gives 200 / (80 + 20) = 2. It also keeps the
        // divisor nonzero when all y values are equal.
        final int yShift = 10;
        float yScale = ((float) viewHeight)
                / (Math.abs(boundary.maxYPoint.y - boundary.minYPoint.y) + yShift * 2);

        return new Scaler(xScale, yScale);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        new StringBuilder().append("size changed: ")
                .append("w=")
                .append(w)
                .append(";")
                .append("h=")
                .append(h)
                .append(";")
                .append("oldw=")
                .append(oldw)
                .append(";")
                .append("oldh=")
                .append(oldh)
                .toString();
    }

}
