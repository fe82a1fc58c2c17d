/*
 * Landscape dashboard that shows all three chosen items instead of two.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.here.guidance.drive.dashboard.settings.DashboardItemType;

/**
 * Specialized version of drive dashboard to support orientation landscape.
 */

public class DriveDashboardViewLandscape extends DriveDashboardView {

    public DriveDashboardViewLandscape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardViewLandscape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * All three panels go in from index 0, at positions 0, 2 and 4, so hideThirdElement and
     * showThirdElement reach the third one at index 4.
     */
    @Override
    public void setPanels(DashboardItemType panel1, DashboardItemType panel2, DashboardItemType panel3) {
        LinearLayout[] panels = {getPanel(panel1), getPanel(panel2), getPanel(panel3)};
        arrangePanels(itemsPanel, panels, 0);
    }
}
