package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.base.components.res.Ids;
import app.base.components.res.Layouts;
import com.here.components.routing.TransportMode;
import app.base.components.routing.pendingRequest;
import app.base.components.widget.ItemListAdapter;
import app.base.planner.RouteEntry;
import app.base.planner.bars.BarScaling;
import app.base.planner.bars.RouteBarLengths;
import app.base.planner.results.RouteBarsAdapter;
import app.base.planner.results.RoutesModel;
import com.here.routeplanner.widget.RouteTabPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BarsRouteTabPage extends RouteTabPage {

    public ListView routeList;
    public View progressFooter;
    @NonNull
    public RouteBarsAdapter adapter;

    public BarsRouteTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new RouteBarsAdapter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        routeList = (ListView) findViewById(Ids.routeList);
        progressFooter = LayoutInflater.from(getContext())
                .inflate(Layouts.progress_route_result_item, routeList, false);
        routeList.setFooterDividersEnabled(false);
        routeList.setAdapter(adapter);
    }

    /**
     * Set function that listens click events on route list items.
     * @param routeClickListener click listener
     */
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
        // Removing first keeps the footer from being added twice. It is added as not selectable.
        routeList.removeFooterView(progressFooter);
        routeList.addFooterView(progressFooter, null, false);
        // Setting the adapter again makes the list pick up the newly added footer.
        routeList.setAdapter(adapter);
    }

    /**
     * Fills the list and computes bar lengths from route durations. Pedestrian routes and other
     * routes are normalized as separate groups.
     */
    @Override
    public void setModel(@NonNull RoutesModel model) {
        RouteBarsAdapter adapter = this.adapter;
        Collection routes = model.routes;
        ArrayList<RouteEntry> entries = new ArrayList<>(routes.size());
        // Unchecked cast: model.routes must hold only pendingRequest items.
        for (pendingRequest route : (Collection<pendingRequest>) routes) {
            entries.add(new RouteEntry(route, null));
        }
        ItemListAdapter listAdapter = adapter.listAdapter;
        listAdapter.items.clear();
        listAdapter.items.addAll(entries);
        listAdapter.notifyDataSetChanged();

        RouteBarLengths barLengths = adapter.barLengths;
        ArrayList<pendingRequest> entryRoutes = new ArrayList<>();
        for (RouteEntry entry : entries) {
            entryRoutes.add(entry.route);
        }
        // Old lengths are dropped, so routes that are no longer shown keep no entry.
        barLengths.lengths.clear();
        Map lengths = barLengths.lengths;
        // Keyed by route, so routes that are equal to each other share one length.
        HashMap<pendingRequest, Float> scaledLengths = new HashMap<>(entryRoutes.size());

        // pedestrian routes are scaled separately from the other routes
        int otherCount = 0;
        int pedestrianCount = 0;
        for (pendingRequest route : entryRoutes) {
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
        // Iterates in the same order as the counting pass, so each group's index runs from 0 to
        // its count.
        for (pendingRequest route : entryRoutes) {
            // a route counts as at least one minute long
            float duration = Math.max(route.getDuration(), 60000L);
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                pedestrianDurations[pedestrianIndex] = duration;
                pedestrianIndex++;
                continue;
            }
            otherDurations[otherIndex] = duration;
            otherIndex++;
        }
        // With no other routes, the pedestrian durations are normalized on their own, with
        // BarScaling.DEFAULTS in the second slot.
        if (otherDurations.length == 0) {
            BarScaling.normalize(0.1F, 0.9F, 1.2E06F, pedestrianDurations, BarScaling.DEFAULTS);
        } else {
            BarScaling.normalize(0.1F, 0.9F, 1.2E06F, otherDurations, pedestrianDurations);
        }

        // normalize overwrites the arrays in place. This pass reads them back in the same route
        // order, so the indexes line up.
        int otherResultIndex = 0;
        int pedestrianResultIndex = 0;
        for (pendingRequest route : entryRoutes) {
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                // Pedestrian bars are capped at full length 1.0.
                scaledLengths.put(route, Math.min(1.0F, pedestrianDurations[pedestrianResultIndex]));
                pedestrianResultIndex++;
                continue;
            }
            scaledLengths.put(route, otherDurations[otherResultIndex]);
            otherResultIndex++;
        }
        lengths.putAll(scaledLengths);
        adapter.notifyDataSetChanged();
    }

}
