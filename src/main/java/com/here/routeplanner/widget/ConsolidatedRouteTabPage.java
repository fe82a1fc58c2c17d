/*
 * Route tab page that, after the BarsRouteTabPage constructor runs, sets the inherited adapter to
 * a RouteResultsAdapter drawing its rows through a RouteResultsView built from the context.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.here.routeplanner.routeresults.RouteResultsAdapter;
import com.here.routeplanner.routeresults.RouteResultsView;

public class ConsolidatedRouteTabPage extends BarsRouteTabPage {

    public ConsolidatedRouteTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new RouteResultsAdapter(new RouteResultsView(context, LayoutInflater.from(context)));
    }
}
