/*
 * Assigns each route a bar-width fraction from its duration and serves it as a Route-to-Float
 * converter. setRoutes computes and caches widths for a batch, and convert reads that cache.
 * Pedestrian routes are scaled with the multiplier of the other routes, so walking bars stay
 * comparable to them.
 */
package com.here.routeplanner.utils;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A provider of scale percentage of a route relative to other given routes, based on their duration.
 */
final public class RouteBarScaleProvider implements Converter<Route, Float> {
    public static final int MIN_DURATION_MILLISECONDS = 1000 * 60;
    /**
     * Twenty minutes: the longest non-pedestrian duration at which its bar reaches MAX_WIDTH; a
     * shorter maximum gets a proportionally narrower longest bar.
     */
    public static final int MAX_MIN_THRESHOLD_MILLISECONDS = 1000 * 20 * 60;
    public static final float MIN_WIDTH = 0.1f;
    public static final float MAX_WIDTH = 0.9f;

    @NonNull
    public final Map<Route, Float> m_scales = new HashMap<>();

    /**
     * Scales output bar widths so they grow proportionally to the input durations but
     * are still visible.
     *
     * @param routes routes whose scales to return
     * @return scales for given route durations
     */
    @NonNull
    public static Map<Route, Float> scaleRoutes(@NonNull Collection<Route> routes) {
        Map<Route, Float> scales = new HashMap<>(routes.size());
        int nonEcoRouteCount = 0, ecoRouteCount = 0;
        for (Route route : routes) {
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                ecoRouteCount++;
            } else {
                nonEcoRouteCount++;
            }
        }
        float[] nonEcoDurations = new float[nonEcoRouteCount];
        float[] ecoDurations = new float[ecoRouteCount];
        int i1 = 0, i2 = 0;
        for (Route route : routes) {
            // Durations under one minute count as one minute, which keeps the scaling multiplier
            // finite even when every duration is zero.
            float val = Math.max(route.getDurationInMilliSeconds(), MIN_DURATION_MILLISECONDS);
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                ecoDurations[i2++] = val;
            } else {
                nonEcoDurations[i1++] = val;
            }
        }

        // Example: a 10-minute car route and a 30-minute walk give a longest width of
        // 0.8/1,200,000 × 600,000 + 0.1 = 0.5. The car gets 0.5 and the walk 1.5, which is later
        // capped at 1. With only pedestrian routes, the longest walk sets the multiplier instead.
        if (nonEcoDurations.length == 0) {
            RouteBarScaler.scale(MIN_WIDTH, MAX_WIDTH,
                    MAX_MIN_THRESHOLD_MILLISECONDS, ecoDurations);
        } else {
            RouteBarScaler.scale(MIN_WIDTH, MAX_WIDTH,
                    MAX_MIN_THRESHOLD_MILLISECONDS, nonEcoDurations, ecoDurations);
        }
        i1 = 0;
        i2 = 0;
        // This pass pairs routes with scaled values by position, so the collection must iterate in
        // the same order as in the first two passes.
        for (Route route : routes) {
            if (route.getTransportMode() == TransportMode.PEDESTRIAN) {
                scales.put(route, Math.min(1, ecoDurations[i2++]));
            } else {
                scales.put(route, nonEcoDurations[i1++]);
            }
        }

        return scales;
    }

    public void setRoutes(@NonNull List<Route> routes) {
        m_scales.clear();
        m_scales.putAll(scaleRoutes(routes));
    }

    @Override
    @NonNull
    public Float convert(@NonNull Route route) {
        if (m_scales.containsKey(route)) {
            return m_scales.get(route);
        }

        // Routes not in the last setRoutes batch get the full width.
        return MAX_WIDTH;
    }
}
