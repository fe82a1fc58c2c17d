/*
 * An abstract adapter that adds replacing and clearing of the shown route list to BaseAdapter.
 */
package com.here.routeplanner.routeresults;

import android.widget.BaseAdapter;

import com.here.routeplanner.DisplayableRoute;

import java.util.List;

public abstract class RouteResultListAdapter extends BaseAdapter {
    public abstract void setRoutes(List<DisplayableRoute> routes);
    public abstract void clearRoutes();
}
