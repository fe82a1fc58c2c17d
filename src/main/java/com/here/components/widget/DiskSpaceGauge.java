/*
 * Draws a horizontal bar made of up to three used-space segments and then an unused remainder.
 * Each segment's length is its amount divided by total, times the view's measured width. Colors
 * are read from styled attributes once, in the constructor. setUsage replaces the four amounts and
 * invalidates the view, and onDraw then lays the segments end to end, each starting where the
 * previous one stopped.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * DiskSpaceGauge is a view that can be used to show a gauge that measures disk space,
 * visualizing a percentage of how much space is used versus available.
 */
public class DiskSpaceGauge extends View {

    public final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mapsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unusedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for the background's padding. It is only filled when a background exists;
     * otherwise it keeps its earlier contents, which start as all zero.
     */
    public final Rect padding = new Rect();

    /**
     * The defaults show a gauge before setUsage is called: 33, 12 and 4 of 100 leave 51 percent
     * unused.
     */
    public double total = 100;
    public double mapsUsed = 33;
    public double otherUsed = 12;
    public double newUsed = 4;

    public DiskSpaceGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiskSpaceGauge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.DiskSpaceGauge);
        final int mapsColor = a.getColor(R.styleable.DiskSpaceGauge_usedSpaceColorMaps, Color.RED);
        final int otherColor = a.getColor(R.styleable.DiskSpaceGauge_usedSpaceColorOther, Color.BLUE);
        final int newColor = a.getColor(R.styleable.DiskSpaceGauge_usedSpaceColorNew, Color.MAGENTA);
        final int unusedColor = a.getColor(R.styleable.DiskSpaceGauge_unusedSpaceColor, Color.BLACK);
        // The colors are copied out before the TypedArray is recycled, because it must not be read
        // afterwards.
        a.recycle();

        otherPaint.setColor(otherColor);
        mapsPaint.setColor(mapsColor);
        newPaint.setColor(newColor);
        unusedPaint.setColor(unusedColor);
    }

    /**
     * Set the amounts of space, relative to the total, that will be shown as in use by the gauge.
     */
    public void setUsage(double total, double mapsUsed, double otherUsed, double newDataUsed) {
        // The amounts only need to share a unit with total, since onDraw uses only their ratios.
        this.total = total;
        this.mapsUsed = mapsUsed;
        this.otherUsed = otherUsed;
        this.newUsed = newDataUsed;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        final Drawable background = getBackground();
        if (background != null) {
            background.getPadding(padding);
        }


        canvas.save();

        int left = padding.left;
        int top = padding.top;
        int bottom = h - padding.bottom;

        // Each width is a fraction of the full measured width, not the padded width. Example:
        // width 200 with no padding and mapsUsed 33 of 100 spans x from 0 to 66.
        float mapsFrac = (float) (mapsUsed / total);
        if (mapsFrac > 0) {
            final float rightFloat = left + mapsFrac * w;
            canvas.drawRect(left, top, rightFloat, bottom, otherPaint);
            // Truncated to int so the next segment starts on a whole pixel. A fraction of zero or
            // less draws nothing and leaves left unchanged.
            left = (int) rightFloat;
        }

        float otherFrac = (float) (otherUsed / total);
        if (otherFrac > 0) {
            final float rightFloat = left + otherFrac * w;
            canvas.drawRect(left, top, rightFloat, bottom, mapsPaint);
            left = (int) rightFloat;
        }

        float newFrac = (float) (newUsed / total);
        if (newFrac > 0) {
            final float rightFloat = left + newFrac * w;
            canvas.drawRect(left, top, rightFloat, bottom, newPaint);
            left = (int) rightFloat;
        }

        // The remainder runs from the end of the last drawn segment to the width minus the left
        // padding.
        canvas.drawRect(left, top, w - padding.left, bottom, unusedPaint);

        canvas.restore();
    }

}
