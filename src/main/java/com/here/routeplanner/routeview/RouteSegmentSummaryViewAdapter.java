/*
 * Feeds a list view with one row per route segment type, each row showing the type, its distance
 * and, when one applies, an icon. setRoute stores the route's transport mode and hands its segment
 * summary to setData, which rebuilds the rows and notifies observers. getView reads rows back
 * through getItem and picks icons with resolveSegmentIconResId, whose unpaved-road choice depends
 * on the stored transport mode.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.SegmentType;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteSegmentSummaryViewAdapter extends BaseAdapter {

    public static final String LOG_TAG = RouteSegmentSummaryViewAdapter.class.getSimpleName();

    /**
     * Sentinel from resolveSegmentIconResId for segment types without an icon; getView then leaves
     * the row's icon alone.
     */
    public static final int NO_ICON = -1;

    /**
     * Min length of segment.
     */
    public static final int MINIMUM_SEGMENT_LENGTH = 10;

    // map of segment types to the icon resource IDs representing them
    public static final HashMap<SegmentType, Integer> ICON_MAP =
            new HashMap<SegmentType, Integer>() {{
                put(SegmentType.CAR_SHUTTLE_TRAIN, R.drawable.routeoptions_car_shuttle_train);
                put(SegmentType.DIRTROAD, R.drawable.routeoptions_dirtroad);
                put(SegmentType.FERRY, R.drawable.routeoptions_ferry);
                put(SegmentType.HIGHWAY, R.drawable.routeoptions_highway);
                put(SegmentType.TOLLROAD, R.drawable.routeoptions_toll);
                put(SegmentType.TUNNEL, R.drawable.routeoptions_tunnel);
            }};

    @NonNull
    public final Context m_context;
    public final int m_itemResourceId;
    /**
     * Null until setRoute runs; setData alone does not change it, so icons then come only from
     * ICON_MAP.
     */
    public TransportMode m_transportMode;
    /**
     * Null before the first setData call, which getCount and getItem treat as an empty list.
     */
    public List<SegmentWithDistance> m_segments;

    public RouteSegmentSummaryViewAdapter(@NonNull Context context, DisplayMode displayMode) {
        m_context = context;
        // The in-car display mode inflates the in-car row layout; every other mode uses the
        // standard one.
        m_itemResourceId = displayMode == DisplayMode.IN_CAR ?
                R.layout.incar_route_segment_summary_item :
                R.layout.route_segment_summary_item;
    }

    private int resolveSegmentIconResId(@NonNull SegmentType segmentType, @Nullable TransportMode transportMode) {
        if (!ICON_MAP.containsKey(segmentType)) {
            return NO_ICON;
        }

        // Unpaved roads get a bike or walking icon for those two modes; any other mode, or none,
        // falls through to the generic dirt-road entry in ICON_MAP.
        if (transportMode != null && segmentType == SegmentType.DIRTROAD) {
            if (transportMode == TransportMode.BICYCLE) {
                return R.drawable.bike_unpavedroad_icon;
            } else if (transportMode == TransportMode.PEDESTRIAN) {
                return R.drawable.walk_unpavedroad_icon;
            }
        }

        return ICON_MAP.get(segmentType);
    }

    @Override
    public int getCount() {
        return m_segments == null ? 0 : m_segments.size();
    }

    @Override
    @Nullable
    public SegmentWithDistance getItem(int position) {
        // Out-of-range positions and a missing list yield null instead of throwing, and getView
        // then returns the row without binding data.
        if (m_segments == null || position < 0 || position >= m_segments.size()) {
            return null;
        }

        return m_segments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteSegmentSummaryItem summaryItem;

        // A recycled row is reused only if it is already a RouteSegmentSummaryItem; otherwise the
        // constructor's layout is inflated without attaching it, leaving that to the list.
        if (convertView instanceof RouteSegmentSummaryItem) {
            summaryItem = (RouteSegmentSummaryItem) convertView;
        } else {
            summaryItem = (RouteSegmentSummaryItem) LayoutInflater.from(m_context).inflate(m_itemResourceId, parent, false);
        }

        SegmentWithDistance segmentWithDistance = getItem(position);
        if (segmentWithDistance != null) {
            summaryItem.setSegmentType(segmentWithDistance.segmentType);
            summaryItem.setDistance(segmentWithDistance.distance);
            int iconResourceId = resolveSegmentIconResId(segmentWithDistance.segmentType, m_transportMode);
            if (iconResourceId != NO_ICON) {
                summaryItem.setIconResource(iconResourceId);
            }
        }

        return summaryItem;
    }

    /**
     * Set data with predetermined ordering.
     */
    public void setData(Map<SegmentType, Double> segmentData) {
        // A fresh list replaces the old one on each call, so a null map leaves the adapter empty
        // rather than showing stale rows.
        m_segments = new ArrayList<>();
        if (segmentData != null) {
            // Walking SegmentType.values() instead of the map fixes row order to enum declaration
            // order, whatever the map's iteration order.
            for (SegmentType segmentType : SegmentType.values()) {
                if (segmentData.containsKey(segmentType)) {
                    // Distances are clamped up to MINIMUM_SEGMENT_LENGTH: a segment of 3.5 is
                    // stored as 10, while 42.0 stays 42.0.
                    m_segments.add(new SegmentWithDistance(segmentType,
                            Math.max(MINIMUM_SEGMENT_LENGTH, segmentData.get(segmentType))));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setRoute(@NonNull Route route) {
        m_transportMode = route.getTransportMode();
        // The mode is stored first so that the rebuild and the getView calls triggered by its
        // notification already use it for icons.
        setData(route.getSegmentSummary());
    }

    @VisibleForTesting
    public static class SegmentWithDistance {
        @NonNull
        public final SegmentType segmentType;

        public final double distance;

        private SegmentWithDistance(@NonNull SegmentType segmentType, double distance) {
            this.segmentType = segmentType;
            this.distance = distance;
        }
    }

}
