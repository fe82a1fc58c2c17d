package com.here.components.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.here.components.utils.ThemeUtils;

/**
 * Drawable that draws an arbitrary number of items side by side.
 */
public class HereSliderDrawable extends Drawable {

    public final Paint m_paint;
    public final RectF m_rect;
    public final int m_itemWidth; // full pixels
    public final int m_itemPadding; // full pixels
    public int m_topPadding; // full pixels
    public int m_bottomPadding; // full pixels

    public int m_items;
    public int m_fullWidth; // full pixels
    public boolean m_paddingEnabled = true;

    /**
     * @param items number of items, must be 1 or greater
     */
    public HereSliderDrawable(Context context, int items) {

        m_items = items;

        m_paint = new Paint();
        m_rect = new RectF();

        Resources resources = context.getResources();

        m_paint.setStyle(Paint.Style.FILL);
        m_paint.setColor(ThemeUtils.getColor(context, com.here.maps.components.R.attr.colorPrimaryAccent1));

        m_itemWidth = resources.getDimensionPixelSize(com.here.maps.components.R.dimen.progressbar_drawable_width);
        m_itemPadding = resources.getDimensionPixelSize(com.here.maps.components.R.dimen.progressbar_drawable_item_padding);

        // This runs after m_itemWidth and m_itemPadding are assigned, because it reads both.
        updateSize();

        m_topPadding = resources.getDimensionPixelSize(com.here.maps.components.R.dimen.progressbar_drawable_top_padding);
        m_bottomPadding = resources.getDimensionPixelSize(com.here.maps.components.R.dimen.progressbar_drawable_bottom_padding);
    }

    /**
     * The full width is the natural width of all items plus the gaps between them. For example, 3
     * items of 10 px with 4 px padding give 30 + 8 = 38 px. This must run again whenever m_items
     * changes, because draw and getLengthForItems divide by it.
     */
    private void updateSize() {

        int itemsWidth = m_itemWidth * m_items;
        int paddingWidth = m_itemPadding * (m_items - 1);

        m_fullWidth = itemsWidth + paddingWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        m_rect.left = bounds.left;
        m_rect.top = bounds.top + m_topPadding;
        m_rect.bottom = (bounds.bottom - m_bottomPadding);

        if (m_paddingEnabled) {
            // This scales the natural layout to the available width. For example, bounds.right 76
            // with m_fullWidth 38 gives a ratio of 2.0, so items are 20 px wide with 8 px gaps.
            float ratio = bounds.right * 1.0f / m_fullWidth;
            float width = m_itemWidth * ratio;
            float padding = m_itemPadding * ratio;

            // Each loop step moves both edges by one scaled item plus one scaled gap.
            m_rect.right = width;

            for(int i = 0; i < m_items; ++i) {
                canvas.drawRect(m_rect, m_paint);
                m_rect.left += (width + padding);
                m_rect.right += (width + padding);
            }
        } else {
            // Without padding, a single rectangle fills the bounds, whatever the item count.
            m_rect.right = bounds.right;
            canvas.drawRect(m_rect, m_paint);
        }
    }

    public void enablePadding(boolean hasPadding) {
        m_paddingEnabled = hasPadding;
    }

    /**
     * Get desired bounds to draw n items for maxWidth available pixels.
     * If resulting number is greater than maxWidth, it can be scaled down to fit.
     *
     * @param items number of items to draw
     * @param maxWidth number of pixels available to draw this
     * @return low approximation of bounds size to draw n items for maxWidth pixels available
     */
    public int getLengthForItems(int items, int maxWidth) {
        float ratio = maxWidth * 1.0f / m_fullWidth;
        float width = m_itemWidth * ratio;
        float padding = m_itemPadding * ratio;

        // The gap is folded into the item width, so the per-item total stays the same.
        if(!m_paddingEnabled) {
            width += padding;
            padding = 0;
        }

        // The cast truncates, so the result is a low estimate. For example, with ratio 2, width
        // 20, padding 8 and m_items 3, each item counts (10 + 20 + 8) = 38 px, so 2 items give 76.
        // With one item or fewer this returns 0.
        return m_items > 1 ? (int)((width / (m_items - 1) + width + padding) * items) : 0;
    }

    @Override
    public void setAlpha(int alpha) {
        m_paint.setAlpha(alpha);
    }

    public void setColor(int color) {
        m_paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        m_paint.setColorFilter(cf);
    }

    public void setDrawablePadding(int topPadding, int bottomPadding) {
        m_topPadding = topPadding;
        m_bottomPadding = bottomPadding;
        invalidateSelf();
    }

    /**
     * The full width is recomputed before the redraw so that draw scales by the new count.
     */
    public void setNumberOfItems(int items) {
        m_items = items;
        updateSize();
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
