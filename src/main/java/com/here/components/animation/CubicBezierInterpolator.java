/*
 * Evaluates a cubic Bezier easing curve from (0,0) to (1,1) whose two inner control points are the
 * start and end points passed in. getInterpolation treats its input as the curve's x, finds the
 * curve parameter for it by Newton iteration in getXForTime, then returns the y at that parameter.
 * The coefficient fields m_a, m_b and m_c are scratch state rewritten on every coordinate call.
 * With precalc, 60 curve samples are stored once and later lookups interpolate linearly between
 * them instead of iterating.
 */
package com.here.components.animation;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.Locale;

/**
 * Generates Bezier based interpolation curves
 */
public class CubicBezierInterpolator implements TimeInterpolator {

    public static final double PRECISION = 1e-3;

    public static final int MAX_ITERATIONS = 14;

    public static final int PRECALC_VALUES_SIZE = 60;

    public static final float RELATIVE_FRAME_TIME = 1f / PRECALC_VALUES_SIZE;

    /**
     * Null unless precalculated; index i holds the curve value at input i/59, with the last slot
     * forced to 1.
     */
    public final float m_yValues[];

    @NonNull
    public PointF m_start;

    @NonNull
    public PointF m_end;

    @NonNull
    public final PointF m_a = new PointF();

    @NonNull
    public final PointF m_b = new PointF();

    @NonNull
    public final PointF m_c = new PointF();

    public CubicBezierInterpolator(float startX, float startY, float endX, float endY) {
        this(startX, startY, endX, endY, false);
    }

    public CubicBezierInterpolator(float startX, float startY, float endX, float endY, boolean precalc) {
        Preconditions.checkArgument(startX >= 0f && startX <= 1f);
        Preconditions.checkArgument(startY >= 0f && startY <= 1f);
        Preconditions.checkArgument(endX >= 0f && endX <= 1f);
        Preconditions.checkArgument(endY >= 0f && endY <= 1f);

        m_start = new PointF(startX, startY);
        m_end = new PointF(endX, endY);

        if (precalc) {
            float[] yValues = new float[PRECALC_VALUES_SIZE];
            yValues[yValues.length - 1] = 1f;

            // m_yValues is still unassigned here, so each getInterpolation call below takes the
            // exact Newton path; assigning the table only after the loop keeps it that way.
            float time = 0f;
            for (int index = 0;
                 index < yValues.length - 1;
                 index++) {
                yValues[index] = getInterpolation(time);
                time += 1f / (PRECALC_VALUES_SIZE - 1);
            }

            m_yValues = yValues;

        } else {
            m_yValues = null;
        }
    }

    @NonNull
    public static CubicBezierInterpolator create(float startX, float startY, float endX, float endY) {
        return new CubicBezierInterpolator(startX, startY, endX, endY);
    }

    @NonNull
    public static CubicBezierInterpolator createPrecalc(float startX, float startY, float endX, float endY) {
        return new CubicBezierInterpolator(startX, startY, endX, endY, true);
    }

    /**
     * Coefficients follow from the fixed end points (0,0) and (1,1): c=3*p1, b=3*(p2-p1)-c,
     * a=1-c-b; the polynomial is evaluated in Horner form.
     */
    private float getBezierCoordinateX(float t) {
        m_c.x = 3f * m_start.x;
        m_b.x = 3f * (m_end.x - m_start.x) - m_c.x;
        m_a.x = 1f - m_c.x - m_b.x;
        return ((m_a.x * t + m_b.x) * t + m_c.x) * t;
    }

    private float getBezierCoordinateY(float t) {
        m_c.y = 3f * m_start.y;
        m_b.y = 3f * (m_end.y - m_start.y) - m_c.y;
        m_a.y = 1f - m_c.y - m_b.y;
        return ((m_a.y * t + m_b.y) * t + m_c.y) * t;
    }

    private float getXForTime(float time) {
        float x = time;
        float z;
        // Starts from t=input and runs at most 13 Newton steps, stopping once x(t) is within 0.001
        // of the input.
        for (int i = 1; i < MAX_ITERATIONS; i++) {
            z = getBezierCoordinateX(x) - time;
            if (Math.abs(z) < PRECISION) {
                break;
            }
            // getXDerivate reads the x coefficients written by the getBezierCoordinateX call just
            // above, so that call must come first.
            x = x - z / getXDerivate(x);
        }
        return x;
    }

    private float getXDerivate(float t) {
        return m_c.x + (2f * m_b.x + 3f * m_a.x * t) * t;
    }

    /**
     * @return x-coordinate of end point
     */
    public float getEndX() {
        return m_end.x;
    }

    /**
     * @return y-coordinate of end point
     */
    public float getEndY() {
        return m_end.y;
    }

    @Override
    public float getInterpolation(float input) {
        if (m_yValues != null) {
            // E.g. input 0.5 gives 29.5: left 29, right 30, t=0.5, the average of the two samples;
            // input 1 clamps right to 59, gives t=0 and yields exactly 1.
            int leftIndex = (int) (input * (PRECALC_VALUES_SIZE - 1));
            int rightIndex = Math.min(leftIndex + 1, PRECALC_VALUES_SIZE - 1);

            float t = (input - ((float) leftIndex / (PRECALC_VALUES_SIZE - 1))) * (PRECALC_VALUES_SIZE - 1);

            return m_yValues[leftIndex] * (1f - t) + m_yValues[rightIndex] * t;
        }

        return getBezierCoordinateY(getXForTime(input));
    }

    /**
     * @return x-coordinate of start point
     */
    public float getStartX() {
        return m_start.x;
    }

    /**
     * @return y-coordinate of start point
     */
    public float getStartY() {
        return m_start.y;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (%.2f, %.2f, %.2f, %.2f)",
                CubicBezierInterpolator.class.getSimpleName(),
                m_start.x, m_start.y,
                m_end.x, m_end.y
        );
    }
}
