package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.here.components.widget.FlowLayout;

/**
 * Flow layout that draws grid lines between items.
 */
public class DriveDashboardFlowLayout extends FlowLayout {

    public DriveDashboardFlowLayout(Context context, AttributeSet attrs) {
        // paint is already built here, because field initializers run before the constructor body
        // whatever their position in the file.
        super(context, attrs);

        // Setup a paint for drawing grid lines
        paint.setAntiAlias(true);
        paint.setColor(0xff273142);
        paint.setStrokeWidth(2);

        // ViewGroups skip onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    public Paint paint = new Paint();

    public final Rect clipBounds = new Rect();

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int columnCount;

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int itemWidth;

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int itemHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        canvas.getClipBounds(clipBounds);

        // Count a partly visible row as a full one
        float visibleItemsHeight = clipBounds.height() - getPaddingTop();
        // Example: clip height 500, top padding 20, item height 100 and spacing 10 give 480 / 110
        // = 4.36, so 5 rows and lines at y = 130, 240, 350, 460.
        int rows = (int) Math.ceil(visibleItemsHeight / (itemHeight + getVerticalSpacing()));
        int startY;

        // Draw horizontal lines between the visible rows, none above the first row
        for (int i = 1; i < rows; i++) {
            startY = getPaddingTop() + (itemHeight + getVerticalSpacing()) * i;

            canvas.drawLine(clipBounds.left + getPaddingLeft(), startY,
                    clipBounds.right - getPaddingRight(), startY, paint);
        }

        // Draw vertical lines between the columns
        int startX;
        for (int i = 1; i < columnCount; i++) {
            // Lines sit in the middle of the horizontal gap: item width 200, spacing 10 and three
            // columns give x = 205 and 415.
            startX = (itemWidth + getHorizontalSpacing()) * i - getHorizontalSpacing() / 2;

            canvas.drawLine(startX, clipBounds.top + getPaddingTop(),
                    startX, clipBounds.bottom - getPaddingBottom(), paint);
        }

        canvas.restore();
    }
}
