/*
 * Drawer header view for the ride tracker summary that turns on the drag handle in both
 * constructors and otherwise keeps HereDrawerHeaderView's behavior.
 */
package com.here.experience.ride_tracker;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.HereDrawerHeaderView;

public class RideTrackerSummaryHeader extends HereDrawerHeaderView {
    public RideTrackerSummaryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawHandle(true);
    }

    public RideTrackerSummaryHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawHandle(true);
    }
}
