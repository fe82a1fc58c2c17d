/*
 * Draws separator lines over a flow layout. Horizontal lines are placed from the clip height
 * divided by the row pitch, and vertical lines from the column count and item width that callers
 * set. Those setters must be called before drawing: with a column count of 0 or 1, no vertical
 * lines are drawn.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.here.components.widget.FlowLayout;

/**
 * A special flow layout that draws its items in a flow, and then adds the appropriate line
 * separators to the panel based on the number of columns used and how much space it would take to
 * draw.
 */
public class DriveDashboardFlowLayout extends FlowLayout {
    private final Rect bounds = new Rect();
    private Paint paint;
    private int columnCount;
    private int itemWidth;
    private int itemHeight;

    public DriveDashboardFlowLayout(final Context context,
                                    final AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF273142);
        paint.setStrokeWidth(2.0f);

        // Layout containers skip onDraw by default, and clearing this flag lets the separators be
        // drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        final Rect bounds = this.bounds;
        canvas.getClipBounds(bounds);

        // Example: a clip height of 300, itemHeight 90 and vertical spacing 10 give ceil(300 /
        // 100) = 3 rows, with lines at y = 100 and 200.
        final int rowCount = (int) Math.ceil((float) bounds.height() / (itemHeight + getVerticalSpacing()));
        for (int i = 1; i < rowCount; i++) {
            final int y = i * (itemHeight + getVerticalSpacing());
            canvas.drawLine(bounds.left + getPaddingLeft(), y,
                    bounds.right - getPaddingRight(), y, paint);
        }

        // Vertical lines are shifted left by half the spacing to sit in the gap. With itemWidth
        // 100, spacing 20 and 3 columns, lines fall at x = 110 and 230.
        final int translationX = getHorizontalSpacing() / 2;
        for (int i = 1; i < columnCount; i++) {
            final int x = i * (itemWidth + getHorizontalSpacing()) - translationX;
            canvas.drawLine(x, bounds.top + getPaddingTop(), x,
                    bounds.bottom - getPaddingBottom(), paint);
        }

        canvas.restore();
    }

    public void setColumnCount(final int columnCount) {
        this.columnCount = columnCount;
    }

    public void setItemHeight(final int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemWidth(final int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
