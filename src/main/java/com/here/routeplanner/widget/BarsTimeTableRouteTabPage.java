/*
 * Adds a time selection bar to the bar list and shows it only for scheduled transit results.
 * setModel first fills the list through the parent, then inspects the first route. It either shows
 * the bar with the stored click listener and the date and time type from TransitRouteOptions, or
 * hides it.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteOptions;
import com.here.routeplanner.planner.RoutingTimeSelectionBarView;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitRoute;
import com.here.routeplanner.planner.TransitRouteOptions;
import com.here.routeplanner.routeresults.RouteTabPageModel;

public class BarsTimeTableRouteTabPage extends BarsRouteTabPage {

    public RoutingTimeSelectionBarView timeSelectionBar;
    public OnClickListener timeSelectorListener;

    public BarsTimeTableRouteTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // This runs after the parent's lookup, and the inflated layout must contain
        // timeSelectionBar.
        timeSelectionBar = (RoutingTimeSelectionBarView) findViewById(R.id.timeSelectionBar);
    }

    public void setTimeSelectorListener(@NonNull OnClickListener clickListener) {
        timeSelectorListener = clickListener;
    }

    @Override
    public void setModel(@NonNull RouteTabPageModel model) {
        super.setModel(model);

        // Only the first route decides, and it must be a TransitRoute for the cast to hold.
        if (model.m_routes.size() > 0
            && (((TransitRoute) model.m_routes.get(0)).isScheduled())) {
            timeSelectionBar.setVisibility(VISIBLE);
            // The listener is copied onto the bar here, so a later setTimeSelectorListener call
            // only takes effect on the next setModel.
            timeSelectionBar.setTimeSelectionClickListener(timeSelectorListener);
            // Set the time label on the time selection bar
            RouteOptions options = TransitRouteOptions.getInstance().getOptions();
            if (options != null) { //Options can be null
                timeSelectionBar.setTimeSelection(options.getDate(),
                        options.timeSetToNow,
                        options.timeType);
            } else {
                // With no stored options, the bar falls back to showNow.
                timeSelectionBar.showNow();
            }
        } else {
            // An empty result, or a transit result that is not scheduled, hides the bar
            // completely.
            timeSelectionBar.setVisibility(GONE);
        }
    }
}
