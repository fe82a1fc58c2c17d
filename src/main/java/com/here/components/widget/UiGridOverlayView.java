/*
 * Draws evenly spaced horizontal and vertical lines across the canvas clip area. Vertical lines
 * are inset from the left and right edges, and the line width, spacing and inset come from
 * dimension resources read once at construction.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.here.maps.components.R;

/**
 * A view drawing a grid of vertical and horizontal lines over the UI.
 */
public class UiGridOverlayView extends View {

    // 999DA4 with 20 % opacity
    public static final int STROKE_COLOR = 0x33999DA4;
    // 666C77 with 20 % opacity
    public static final int COLUMN_COLOR = 0x33666C77;

    public final Rect m_bounds = new Rect();
    public final Paint m_linePaint = new Paint();
    public final Paint m_columnPaint = new Paint();
    public int m_strokeWidth;
    public int m_lineGap;
    public int m_edgeGapX;

    public UiGridOverlayView(Context context) {
        super(context);
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        Resources resources = getResources();
        m_strokeWidth = resources.getDimensionPixelSize(R.dimen.ui_grid_stroke_width);
        m_linePaint.setStrokeWidth(m_strokeWidth);
        m_linePaint.setColor(STROKE_COLOR);
        m_columnPaint.setColor(COLUMN_COLOR);
        m_lineGap = resources.getDimensionPixelSize(R.dimen.ui_grid_line_gap);
        m_edgeGapX = resources.getDimensionPixelSize(R.dimen.ui_grid_edge_x_gap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Reuses one Rect for the clip bounds so that drawing allocates nothing per frame.
        canvas.getClipBounds(m_bounds);

        // Draw default vertical lines
        for (int x = m_edgeGapX; x <= m_bounds.width() - m_edgeGapX; x += m_lineGap) {
            // The last line may sit exactly at the right inset: width 100, inset 10 and gap 40
            // give lines at x = 10, 50 and 90.
            canvas.drawLine(x, m_bounds.top, x, m_bounds.bottom, m_linePaint);
        }

        // Draw default horizontal lines
        for (int y = m_lineGap; y < m_bounds.height(); y += m_lineGap) {
            // Horizontal lines start one gap below the top and stop before the clip height, so
            // neither the top edge nor the bottom edge gets a line.
            canvas.drawLine(m_bounds.left, y, m_bounds.right, y, m_linePaint);
        }
    }
}
