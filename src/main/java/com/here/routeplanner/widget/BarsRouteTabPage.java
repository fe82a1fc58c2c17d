/*
 * Shows routes as a ListView of bars whose lengths reflect route durations. setModel wraps each
 * route in a DisplayableRoute and replaces the data of the adapter's inner RouteListItemAdapter.
 * It then rebuilds the bar-length map held by the adapter's RouteBarScaleProvider: pedestrian and
 * other durations go into separate arrays, RouteBarScaler.scale normalizes them, and the results
 * are written back per route. A progress footer, inflated in onFinishInflate, is added by
 * showProgress and removed by hideProgress.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.widget.RouteListItemAdapter;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.routeresults.ConsolidatedRouteListItemAdapter;
import com.here.routeplanner.routeresults.RouteTabPageModel;
import com.here.routeplanner.utils.RouteBarScaleProvider;
import com.here.routeplanner.utils.RouteBarScaler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BarsRouteTabPage extends RouteTabPage {

    public ListView routeList;
    public View progressFooter;
    @NonNull
    public ConsolidatedRouteListItemAdapter adapter;

    public BarsRouteTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is created before inflation, so onFinishInflate can attach it to routeList.
        adapter = new ConsolidatedRouteListItemAdapter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        routeList = (ListView) findViewById(R.id.routeList);
        // The footer is inflated against routeList for its layout params but is not attached
        // (false); showProgress adds it later.
        progressFooter = LayoutInflater.from(getContext())
                .inflate(R.layout.progress_route_result_item, routeList, false);
        routeList.setFooterDividersEnabled(false);
        routeList.setAdapter(adapter);
    }

    /**
     * Set function that listens click events on route list items.
     * @param routeClickListener click listener
     */
    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void setRouteClickListener(@NonNull AdapterView.OnItemClickListener routeClickListener) {
        routeList.setOnItemClickListener(routeClickListener);
    }

    @Override
    public void hideProgress() {
        routeList.removeFooterView(progressFooter);
    }

    @Override
    public void showProgress() {
        routeList.removeFooterView(progressFooter);
        // Removing the footer first keeps at most one copy in the list. The footer is added as not
        // selectable, and the adapter is set again afterwards.
        routeList.addFooterView(progressFooter, null, false);
        routeList.setAdapter(adapter);
    }

    @Override
    public void setModel(@NonNull RouteTabPageModel model) {
        ConsolidatedRouteListItemAdapter adapter = this.adapter;
        Collection routes = model.m_routes;
        ArrayList<DisplayableRoute> entries = new ArrayList<>(routes.size());
        // Unchecked cast: model.routes must hold only Route items.
        for (Route route : (Collection<Route>) routes) {
            entries.add(new DisplayableRoute(route, null));
        }
        RouteListItemAdapter<DisplayableRoute> listAdapter = adapter.m_adapter;
        // The list data is replaced in place and the inner adapter is notified. The scale map is
        // filled afterwards, and the outer adapter is notified at the end.
        listAdapter.m_data.clear();
        listAdapter.m_data.addAll(entries);
        listAdapter.notifyDataSetChanged();

        RouteBarScaleProvider barLengths = adapter.m_scaleConverter;
        ArrayList<Route> entryRoutes = new ArrayList<>();
        for (DisplayableRoute entry : entries) {
            entryRoutes.add(entry.m_route);
        }
        // The map is cleared before recomputing, so routes from an earlier model keep no stale
        // lengths.
        barLengths.m_scales.clear();
        Map lengths = barLengths.m_scales;
        HashMap<Route, Float> scaledLengths = new HashMap<>(entryRoutes.size());

        // pedestrian routes are scaled separately from the other routes
        int otherCount = 0;
        // This first pass only counts each kind of route, so the two arrays can be sized exactly.
        int pedestrianCount = 0;
        for (Route route : entryRoutes) {
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                pedestrianCount++;
                continue;
            }
            otherCount++;
        }
        float[] otherDurations = new float[otherCount];
        float[] pedestrianDurations = new float[pedestrianCount];
        int otherIndex = 0;
        int pedestrianIndex = 0;
        // The arrays are filled in list order, and the read-back loop below walks the same order.
        // So the i-th slot of each array maps back to the i-th route of that kind.
        for (Route route : entryRoutes) {
            // a route counts as at least one minute long
            float duration = Math.max(route.getDurationInMilliSeconds(), RouteBarScaleProvider.MIN_DURATION_MILLISECONDS);
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                pedestrianDurations[pedestrianIndex] = duration;
                pedestrianIndex++;
                continue;
            }
            otherDurations[otherIndex] = duration;
            otherIndex++;
        }
        // With no other routes, the pedestrian durations are normalized on their own, with
        // RouteBarScaler.EMPTY_FLOAT_ARRAY in the second slot.
        if (otherDurations.length == 0) {
            RouteBarScaler.scale(RouteBarScaleProvider.MIN_WIDTH, RouteBarScaleProvider.MAX_WIDTH, RouteBarScaleProvider.MAX_MIN_THRESHOLD_MILLISECONDS, pedestrianDurations, RouteBarScaler.EMPTY_FLOAT_ARRAY);
        } else {
            // scale works on the arrays in place: after this call they hold scaled lengths, which
            // are read back below.
            RouteBarScaler.scale(RouteBarScaleProvider.MIN_WIDTH, RouteBarScaleProvider.MAX_WIDTH, RouteBarScaleProvider.MAX_MIN_THRESHOLD_MILLISECONDS, otherDurations, pedestrianDurations);
        }

        int otherResultIndex = 0;
        int pedestrianResultIndex = 0;
        for (Route route : entryRoutes) {
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                // Pedestrian bars are capped at 1.0, while other lengths are stored as scale left
                // them. For example, a scaled pedestrian value of 1.3 is stored as 1.0.
                scaledLengths.put(route, Math.min(1.0F, pedestrianDurations[pedestrianResultIndex]));
                pedestrianResultIndex++;
                continue;
            }
            scaledLengths.put(route, otherDurations[otherResultIndex]);
            otherResultIndex++;
        }
        // The map is keyed by Route objects, so lookups depend on Route's equals and hashCode.
        lengths.putAll(scaledLengths);
        adapter.notifyDataSetChanged();
    }

}
