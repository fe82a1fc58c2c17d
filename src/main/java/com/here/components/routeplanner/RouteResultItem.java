/*
 * Row view for one transport option, showing duration, arrival, distance, a mode icon and a route
 * bar. Children are looked up by id in onFinishInflate, so the setters assume inflation is done.
 * The text setters hide their view when given empty text. setDurations rebuilds the bar content as
 * proportional parts, one per leg with separators between them, and calls the overridable setIcon
 * hook for each part.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.widget.R;

import java.util.List;

/**
 * Item which contains visual information about found routes
 * to one of the transport medium types
 */
public class RouteResultItem extends RelativeLayout {

    private TextView m_duration;
    private TextView m_arrival;
    private TextView m_distance;
    private ImageView m_icon;
    private RouteBar m_barView;

    public RouteResultItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteResultItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    protected View getViewById(final int resourceId) {
        return findViewById(resourceId);
    }

    /**
     * Hook left empty here; subclasses put a mode icon on each part that setDurations builds.
     */
    public void setIcon(final IconRouteBarContentView view) {

    }

    @Override
    public void onFinishInflate() {

        super.onFinishInflate();

        m_icon = (ImageView) getViewById(R.id.transportIcon);
        // The barView child must implement RouteBar, and setDurations further needs its content
        // view to be a CompositeRouteBarContentView.
        m_barView = (RouteBar) getViewById(R.id.barView);
        m_arrival = (TextView) getViewById(R.id.arrivingText);
        m_distance = (TextView) getViewById(R.id.distanceText);
        m_duration = (TextView) getViewById(R.id.durationText);
    }

    /**
     * Scales the route bar by the given factor.
     */
    public void setBarScale(final float scale) {
        m_barView.scale(scale);
    }

    public void setArrival(final String arrival) {

        updateViewVisibility(m_arrival, !TextUtils.isEmpty(arrival));
        m_arrival.setText(arrival);
    }

    public void setDuration(final String duration) {
        updateViewVisibility(m_duration, !TextUtils.isEmpty(duration));
        m_duration.setText(duration);
    }

    /**
     * Sets bar to show durations of all parts of a certain route.
     * @param durations - List of times for different parts of a route
     */
    public void setDurations(final List<Long> durations) {

        CompositeRouteBarContentView view =
                (CompositeRouteBarContentView) m_barView.getBarContentView();

        // Clears the earlier parts so that repeated calls replace them rather than append.
        view.removeAllViews();

        // A double total makes duration / total divide in floating point instead of truncating to
        // 0.
        double total = 0;

        for (long duration : durations) {
            total += duration;
        }

        for (int i = 0; i < durations.size(); i++) {
            long duration = durations.get(i);

            IconRouteBarContentView iconBar = IconRouteBarContentView.create(getContext());

            setIcon(iconBar);

            // The weight is a whole percent with a floor of 1: durations 30, 60, 10 give weights
            // 30, 60, 10, and 1 out of 1000 gives 0.001, which is raised to 0.01 and so weight 1.
            // An all-zero list gives NaN ratios, which cast to weight 0.
            view.addBarPart(iconBar, (int) (100 * Math.max(0.01, duration / total)));

            // Adds a separator after every part except the last, so n legs give n - 1 separators.
            if (i != durations.size() - 1) {
                final View separatorView =
                        LayoutInflater.from(getContext()).inflate(
                                R.layout.icon_route_bar_waypoint_view, view, false);
                view.addBarPart(separatorView);
            }
        }
    }

    public void setDistance(final String distance) {

        updateViewVisibility(m_distance, !TextUtils.isEmpty(distance));
        m_distance.setText(distance);
    }

    public ImageView getIcon() {
        return m_icon;
    }

    public RouteBar getBarView() {
        return m_barView;
    }

    TextView getDuration() {
        return m_duration;
    }

    TextView getArrival() {
        return m_arrival;
    }

    TextView getDistance() {
        return m_distance;
    }

    @SuppressWarnings("WeakerAccess")
    protected void updateViewVisibility(final View view, final boolean visible) {
        // true maps to VISIBLE and false to GONE, so a hidden view takes no space.
        updateViewVisibility(view, toVisibility(visible));
    }

    @SuppressWarnings("WeakerAccess")
    protected void updateViewVisibility(final View view, final int visibility) {
        // A null view is skipped, e.g. a layout that lacks one of the looked-up ids.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected int toVisibility(final boolean visible) {
        return visible ? VISIBLE : GONE;
    }
}
