/*
 * Draws a bubble's tail as a filled right triangle whose side length comes from a theme dimension,
 * placed in the top-left square of the drawable's bounds. The corner named by m_tailPosition picks
 * which half of that square is filled, and a one-pixel outline in a second theme color is stroked
 * over the fill. The fill color, border paint and position can be changed after construction, and
 * each takes effect on the next draw call. The static helper appends similar tail segments to a
 * path owned by the caller.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * Shape of the tail of a bubble.
 */

public class HereBubbleTail extends Drawable {

    /**
     * Scratch rectangle that draw overwrites on every call, so drawing needs no new Rect.
     */
    public final Rect m_rect = new Rect();

    /**
     * Rebuilt from scratch on every draw; the fill and the border stroke use the same outline.
     */
    @NonNull
    public final Path m_path = new Path();

    public final Paint m_paint;

    /**
     * Side length of the triangle in pixels, taken from the contentMarginLargeHorizontal theme
     * attribute. The intrinsic width and height report this value too.
     */
    public final int m_size;

    @NonNull
    public HereBubbleTailPosition m_tailPosition = HereBubbleTailPosition.BOTTOM_LEFT;

    public Paint m_borderPaint = new Paint();

    /**
     * Creates a simple triangle shaped bubble tail.
     */
    public HereBubbleTail(final Context context) {
        Preconditions.checkNotNull(context);

        m_size = ThemeUtils.getDimensionPixelSize(context,
                R.attr.contentMarginLargeHorizontal);

        m_paint = new Paint();
        m_paint.setStyle(Paint.Style.FILL);
        m_paint.setColor(ThemeUtils.getColor(context, R.attr.colorPrimaryAccent1));

        // A stroke width above zero is what makes draw stroke the border at all. A paint later
        // passed to setBorderPaint with width 0 turns the outline off.
        m_borderPaint.setStrokeWidth(1);
        m_borderPaint.setColor(
                ThemeUtils.getColor(context, R.attr.colorForeground7));
        m_borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Appends two lineTo segments starting from the path's current point and never calls moveTo.
     * The caller must already have placed the pen and must close or continue the path itself.
     */
    public static void applyTailToPath(@NonNull final Rect rect, @NonNull final Path path,
                                       @NonNull HereBubbleTailPosition tailPosition) {
        switch (tailPosition) {
            case TOP_LEFT:
                path.lineTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.bottom);
                break;
            case TOP_RIGHT:
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                break;
            case BOTTOM_LEFT:
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.left, rect.top);
                break;
            case BOTTOM_RIGHT:
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.top);
                break;
            default:
                throw new RuntimeException("unsupported tail position");
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.save();
        copyBounds(m_rect);
        // Clamps the area to a square of m_size anchored at the bounds' top-left corner, whatever
        // size the bounds have. For example, bounds (10, 20, 100, 100) with m_size 16 give (10,
        // 20, 26, 36).
        m_rect.right = m_rect.left + m_size;
        m_rect.bottom = m_rect.top + m_size;

        m_path.reset();

        // Top positions put the base along the square's bottom edge with the tip at the named top
        // corner. Bottom positions put the base along the top edge with the tip at the named
        // bottom corner. With the square above, TOP_LEFT uses the points (10,36), (10,20) and
        // (26,36).
        switch (m_tailPosition) {
            case TOP_LEFT:
                m_path.moveTo(m_rect.left, m_rect.bottom);
                m_path.lineTo(m_rect.left, m_rect.top);
                m_path.lineTo(m_rect.right, m_rect.bottom);
                break;
            case TOP_RIGHT:
                m_path.moveTo(m_rect.left, m_rect.bottom);
                m_path.lineTo(m_rect.right, m_rect.top);
                m_path.lineTo(m_rect.right, m_rect.bottom);
                break;
            case BOTTOM_LEFT:
                m_path.moveTo(m_rect.left, m_rect.top);
                m_path.lineTo(m_rect.left, m_rect.bottom);
                m_path.lineTo(m_rect.right, m_rect.top);
                break;
            case BOTTOM_RIGHT:
                m_path.moveTo(m_rect.left, m_rect.top);
                m_path.lineTo(m_rect.right, m_rect.bottom);
                m_path.lineTo(m_rect.right, m_rect.top);
                break;
            default:
                throw new RuntimeException("unsupported tail position");
        }
        canvas.drawPath(m_path, m_paint);
        if (m_borderPaint.getStrokeWidth() > 0) {
            canvas.drawPath(m_path, m_borderPaint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(final int alpha) {
        //do nothing.
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        //do nothing.
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only half the square is painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return m_size;
    }

    @Override
    public int getIntrinsicWidth() {
        return m_size;
    }

    public int getSize() {
        return m_size;
    }

    public void setBorderPaint(@NonNull Paint paint) {
        m_borderPaint = paint;
    }

    public void setColor(final int color) {
        m_paint.setColor(color);
    }

    public void setTailPosition(@NonNull HereBubbleTailPosition tailPosition) {
        m_tailPosition = tailPosition;
    }
}
