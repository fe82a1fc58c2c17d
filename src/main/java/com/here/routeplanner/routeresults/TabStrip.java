package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside a {@link SlidingTabLayout}. It draws the selection indicator under the
 * selected tab and, while the pager scrolls, slides it toward the next tab by
 * {@link #selectionOffset}.
 */
public class TabStrip extends LinearLayout {
    private static final int INDICATOR_THICKNESS_DIPS = 3;

    /** Colours the indicator when no custom colorizer is set; one colour per tab, repeating. */
    public static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] m_indicatorColors = {Color.WHITE};

        @Override
        public int getIndicatorColor(int position) {
            return m_indicatorColors[position % m_indicatorColors.length];
        }

        public void setIndicatorColors(int... colors) {
            m_indicatorColors = colors;
        }
    }

    public final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();
    public SlidingTabLayout.TabColorizer customTabColorizer;
    public int selectedPosition;
    public float selectionOffset;

    private final Paint m_indicatorPaint = new Paint();
    private final int m_indicatorThickness;

    public TabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        m_indicatorThickness =
                (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
            return;
        }
        SlidingTabLayout.TabColorizer colorizer =
                customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
        View selected = getChildAt(selectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        int color = colorizer.getIndicatorColor(selectedPosition);
        // Part way to the next tab: the indicator's edges move toward the next tab's edges and its
        // colour blends toward the next tab's colour.
        if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
            View next = getChildAt(selectedPosition + 1);
            left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
            right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            color = blendColors(colorizer.getIndicatorColor(selectedPosition + 1), color,
                    selectionOffset);
        }
        m_indicatorPaint.setColor(color);
        canvas.drawRect(left, getHeight() - m_indicatorThickness, right, getHeight(),
                m_indicatorPaint);
    }

    private static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        return Color.rgb(
                (int) (Color.red(color1) * ratio + Color.red(color2) * inverse),
                (int) (Color.green(color1) * ratio + Color.green(color2) * inverse),
                (int) (Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }
}
