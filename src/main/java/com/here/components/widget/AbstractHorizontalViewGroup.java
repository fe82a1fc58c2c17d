/*
 * Lays out children in a row of equal widths and draws a full-width top border plus a vertical
 * divider before each shown child except the first. Drawing uses the paints and sizes held in the
 * public fields.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractHorizontalViewGroup extends LinearLayout {

    public Paint m_dividerPaint;

    public Paint m_topBorderPaint;

    public int m_dividerHeight;

    public int m_topBorderSize;

    public AbstractHorizontalViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Cleared so that the group's own onDraw runs; view groups skip their own drawing
        // otherwise.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setWillNotDraw(false);

        // Draw the top border
        canvas.drawRect(0, 0, getMeasuredWidth(), m_topBorderSize, m_topBorderPaint);

        // The divider is centred vertically: a 48px-high group with 24px dividers draws from y 12
        // to 36.
        final int top = (getMeasuredHeight() - m_dividerHeight) / 2;
        final int bottom = top + m_dividerHeight;
        boolean isFirstVisibleView = true;

        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);

            // Gone children take no space and get no divider; invisible ones still count and get
            // one.
            if (view.getVisibility() == View.GONE) {
                // skip; we don't draw separator for gone views
                continue;
            }

            if (!isFirstVisibleView) {
                // draw separator only for views on the right side
                float right = view.getLeft();
                canvas.drawLine(right, top, right, bottom, m_dividerPaint);
            } else {
                isFirstVisibleView = false;
            }

        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Replaces each inflated child's params with zero width, match-parent height and
            // weight 1, so the row's width is split equally.
            LinearLayout.LayoutParams lp = generateDefaultLayoutParams();
            child.setLayoutParams(lp);
        }
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }
}
