package com.here.routeplanner.routeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.routeplanner.widget.AdapterFlowLayout;

import app.core.common.res.Ids;
import app.core.common.route.RoadType;
import app.core.common.route.Route;
import com.here.routeplanner.DisplayMode;
import app.core.navigation.adapter.SegmentSummaryAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to display route segment summary information in a single view.
 */
public class RouteSegmentSummaryView extends LinearLayout {

    public SegmentSummaryAdapter adapter;

    public RouteSegmentSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sample distances, for example 10 * 1000 = 10,000 and 2000 * 1000 = 2,000,000.
     * showSampleSegments also creates the adapter through setDisplayMode.
     */
    public void showSampleSegments() { // for layout preview
        setDisplayMode(DisplayMode.IN_CAR);
        Map<RoadType, Double> segments = new HashMap<>();
        segments.put(RoadType.CAR_SHUTTLE_TRAIN, (double) 10 * 1000);
        segments.put(RoadType.DIRTROAD, (double) 200);
        segments.put(RoadType.FERRY, (double) 120 * 1000);
        segments.put(RoadType.HIGHWAY, (double) 2000 * 1000);
        segments.put(RoadType.TUNNEL, (double) 12 * 1000);
        adapter.setSegments(segments);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            showSampleSegments();
        }
    }

    /**
     * adapter is only created by setDisplayMode, so setDisplayMode must be called before setRoute.
     */
    public void setRoute(@NonNull Route route) {
        adapter.setRoute(route);
    }

    /**
     * Each call creates a new adapter and attaches it to the grid, so segments set on the old
     * adapter are not kept.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        AdapterFlowLayout grid = (AdapterFlowLayout) findViewById(Ids.segmentTypesGrid);
        adapter = new SegmentSummaryAdapter(getContext(), displayMode);
        grid.setAdapter(adapter);
    }
}
