/*
 * Shows the distances of special road types on a route in a flow grid whose items come from a
 * RouteSegmentSummaryViewAdapter. setDisplayMode builds a new adapter for the given mode and
 * attaches it to the segmentTypesGrid child, while setRoute only forwards to that adapter, so
 * setDisplayMode must be called first. In the layout editor the view fills itself with fixed
 * sample distances.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.routeplanner.widget.AdapterFlowLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.SegmentType;
import com.here.routeplanner.DisplayMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to display route segment summary information in a single view.
 */
public class RouteSegmentSummaryView extends LinearLayout {

    public RouteSegmentSummaryViewAdapter adapter;

    public RouteSegmentSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates an IN_CAR adapter first and then gives it five sample segment types, so it does not
     * depend on an earlier setDisplayMode call.
     */
    public void showSampleSegments() { // for layout preview
        setDisplayMode(DisplayMode.IN_CAR);
        Map<SegmentType, Double> segments = new HashMap<>();
        segments.put(SegmentType.CAR_SHUTTLE_TRAIN, (double) 10 * 1000);
        segments.put(SegmentType.DIRTROAD, (double) 200);
        segments.put(SegmentType.FERRY, (double) 120 * 1000);
        segments.put(SegmentType.HIGHWAY, (double) 2000 * 1000);
        segments.put(SegmentType.TUNNEL, (double) 12 * 1000);
        adapter.setData(segments);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            showSampleSegments();
        }
    }

    public void setRoute(@NonNull Route route) {
        adapter.setRoute(route);
    }

    public void setDisplayMode(DisplayMode displayMode) {
        AdapterFlowLayout grid = (AdapterFlowLayout) findViewById(R.id.segmentTypesGrid);
        adapter = new RouteSegmentSummaryViewAdapter(getContext(), displayMode);
        grid.setAdapter(adapter);
    }
}
