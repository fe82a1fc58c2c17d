/*
 * Landscape dashboard that places all three chosen item panels, starting at child index 0. They
 * land at indices 0, 2 and 4, with one remaining child between each pair.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.here.guidance.DashboardItem;

/**
 * This class represents the landscape variation of the dashboard layout.
 */
public class DriveDashboardViewLandscape extends DriveDashboardView {

    public DriveDashboardViewLandscape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardViewLandscape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Declared final, so subclasses cannot change this three-item placement.
     */
    @Override
    public final void layoutItems(final DashboardItem item1, final DashboardItem item2,
                                  final DashboardItem item3) {
        final LinearLayout[] items = new LinearLayout[]{findItemLayout(item1),
                findItemLayout(item2),
                findItemLayout(item3)};
        arrangeLayouts(itemsPanel, items, 0);
    }
}
