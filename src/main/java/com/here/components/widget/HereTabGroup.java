/*
 * Draws a RadioGroup whose checkable children act as tabs, adding vertical dividers between
 * children and a line under the checked child after the normal drawing. Divider width and color
 * come from styled attributes or the setters, and draw reads both paints on every frame. An
 * internal listener on the parent class redraws on each selection change and then forwards to any
 * listener set through setOnCheckedChangeListener.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RadioGroup;

/**
 * Version of Android's {@link RadioGroup} with support for radio dividers.
 * <p>
 * Just specify pairs of {@code dividerStrokeWidth} and {@code dividerColor} and get dividers.
 * <p>
 * You can use any checkable views as children to the this group. They will represent the tabs.
 */
public class HereTabGroup extends RadioGroup {
    public final Paint dividerPaint = new Paint();
    public final Paint indicatorPaint = new Paint();
    /**
     * Reused by each draw call to receive the canvas clip, so drawing allocates no Rect.
     */
    public final Rect clipBounds = new Rect();
    public OnCheckedChangeListener checkedChangeListener;

    /**
     * Invalidating first lets the indicator move to the newly checked child; the outside listener,
     * if set, then gets the same arguments.
     */
    public final OnCheckedChangeListener internalCheckedListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            invalidate();
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(group, checkedId);
            }
        }
    };

    public HereTabGroup(Context context) {
        super(context);
        setWillNotDraw(false);
        // Registered through super so the override below cannot replace it.
        super.setOnCheckedChangeListener(internalCheckedListener);
    }

    public HereTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HereTabGroup);
        // A missing attribute gives width 0 or color 0, which keeps dividers off in draw.
        setDividerStrokeWidth(a.getDimensionPixelSize(R.styleable.HereTabGroup_dividerStrokeWidth, 0));
        setDividerColor(a.getColor(R.styleable.HereTabGroup_dividerColor, 0));
        a.recycle();
        super.setOnCheckedChangeListener(internalCheckedListener);
    }

    /**
     * Only records the caller's listener for forwarding; null just stops forwarding.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerStrokeWidth(float width) {
        dividerPaint.setStrokeWidth(width);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Color 0 is fully transparent, so it disables dividers like a zero width.
        if (dividerPaint.getStrokeWidth() > 0 && dividerPaint.getColor() != 0) {
            canvas.getClipBounds(clipBounds);
            int xloc = clipBounds.left;

            if (getChildCount() > 1) {
                // add a divider after each but the last view
                for (int i = 0; i < getChildCount() - 1; i++) {
                    // Positions are summed measured widths from the clip's left edge: widths 100,
                    // 120 and 80 with left 0 give lines at x 100 and 220, none after the last
                    // child.
                    xloc += getChildAt(i).getMeasuredWidth();
                    canvas.drawLine(xloc, clipBounds.top, xloc, clipBounds.bottom, dividerPaint);
                }
            }
        }
        // Only the first checked Checkable child gets a line along its bottom edge; with none
        // checked nothing is drawn.
        if (indicatorPaint.getStrokeWidth() > 0 && indicatorPaint.getColor() != 0) {
            View selectedView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Checkable) {
                    if (((Checkable) child).isChecked()) {
                        // Found the selected one
                        selectedView = child;
                        break;
                    }
                }
            }

            if (selectedView != null) {
                int left = selectedView.getLeft();
                int right = selectedView.getRight();
                int bottom = selectedView.getBottom();
                canvas.drawLine(left, bottom, right, bottom, indicatorPaint);
            }
        }
    }
}
