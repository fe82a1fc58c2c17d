/*
 * onMeasure measures every child with the parent's specs, then runs flow without placing to get
 * the rows' extent. onLayout runs the same flow with placing, so both passes break rows at the
 * same children when their widths agree. Gone children take no space, and padding surrounds the
 * rows.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out its children left to right and starts a new row when the next child doesn't fit the
 * width. Children are apart by the horizontal spacing, rows by the vertical spacing
 * (android:horizontalSpacing, android:verticalSpacing).
 */
public class FlowLayout extends ViewGroup {
    private final int m_horizontalSpacing;
    private final int m_verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both spacings default to 0 when the attribute is absent. The TypedArray is recycled once
        // its two values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        m_horizontalSpacing =
                a.getDimensionPixelSize(R.styleable.FlowLayout_android_horizontalSpacing, 0);
        m_verticalSpacing =
                a.getDimensionPixelSize(R.styleable.FlowLayout_android_verticalSpacing, 0);
        a.recycle();
    }

    public int getHorizontalSpacing() {
        return m_horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return m_verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width nothing ever wraps, so every visible child lands on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int[] size = flow(maxWidth, false);
        // resolveSize fits the wanted size, padding included, to the parent's constraint: it is
        // capped under AT_MOST and replaced under EXACTLY.
        setMeasuredDimension(
                resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width here is the laid-out width less padding, which matches onMeasure's maxWidth
        // under an exact width spec.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the visible children in rows of at most maxWidth, placing them if asked.
     *
     * @return the width and height the rows take, without padding
     */
    private int[] flow(int maxWidth, boolean place) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // A child wraps only when the row already holds one, so a child wider than maxWidth
            // still gets a row to itself. Example: maxWidth 100, horizontal spacing 10, children
            // 60 and 50 wide and 30 high. After the first child x is 70, and 70 + 50 > 100, so the
            // second child starts at x 0, y 30 + vertical spacing.
            if (x > 0 && x + width > maxWidth) {
                x = 0;
                y += rowHeight + m_verticalSpacing;
                rowHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + width, top + height);
            }
            // usedWidth leaves out the trailing spacing, since the spacing is added to x only
            // after this line.
            usedWidth = Math.max(usedWidth, x + width);
            x += width + m_horizontalSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
        // The height is the last row's top plus its height, with no trailing vertical spacing.
        // With no visible child, both sizes are 0.
        return new int[] {usedWidth, y + rowHeight};
    }
}
