/*
 * Draws transit routes on a map layer as one colored polyline per route section, plus filled
 * circles at the stops each section passes after its first. onNewRoute builds these views from the
 * route's sections, adds them to the layer and records them in two maps keyed by route.
 * onRouteStateChanged and setRouteScheme later find the views through those maps, so a route must
 * pass through onNewRoute before its state changes. A selected route draws each section in its
 * line's own color above other routes, which take a theme color chosen by the route scheme;
 * onClear forgets the recorded views.
 */
package com.here.experience.markers;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;


import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.components.data.MapObjectData;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.utils.ThemeUtils;
import com.here.experience.R;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapCircleView;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.MapPolylineView;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransitMarkerViewHolder extends RouteMarkerViewHolder<TransitRoute> {

    /**
     * The radius goes to every stop circle; the two widths go to setLineWidth of section polylines
     * and of stop circles.
     */
    public static final double CIRCLE_RADIUS = .1;
    public static final int LINE_WIDTH = 12;
    public static final int CIRCLE_WIDTH = 25;

    /**
     * Line color for unselected polylines under every scheme except SATELLITE, which uses the
     * inverse color below.
     */
    @ColorInt
    public final int m_inactiveRouteColor;

    @ColorInt
    public final int m_inactiveRouteColorInverse;
    /**
     * Read by updatePolylineProperties to pick the inactive color; it starts as DEFAULT and
     * changes only through setRouteScheme.
     */
    @NonNull
    public RouteScheme m_routeScheme;

    /**
     * Filled by onNewRoute and emptied by onClear; a route never recorded has no entry here or in
     * m_routeCircles.
     */
    @NonNull
    public final HashMap<TransitRoute, List<PolylineData>> m_routePolylines = new HashMap<>();

    @NonNull
    public final HashMap<TransitRoute, List<MapObjectView<?>>> m_routeCircles = new HashMap<>();

    public TransitMarkerViewHolder(@NonNull Context context) {
        m_inactiveRouteColor = ThemeUtils.getColor(context, R.attr.colorRouteInactive);
        m_inactiveRouteColorInverse = ThemeUtils.getColor(context, R.attr.colorRouteInactiveInverse);
        m_routeScheme = RouteScheme.DEFAULT;
    }

    /**
     * Appends one polyline for the section to polylines, and one circle for each passed stop after
     * the first to circles, all in the section line's color; the caller adds both lists to the
     * layer.
     */
    private void createSectionMapObjectViews(@NonNull TransitRouteSection section,
            @NonNull List<PolylineData> polylines, @NonNull List<MapObjectView<?>> circles) {

        final int color = section.getLine().getColor();
        final MapPolylineView<MapObjectData> polyline =
                getMarkerViewFactory().createPolylineView(
                        new GeoPolyline(section.getGeometryAsList()));
        polyline.setLineColor(color);
        polyline.setLineWidth(LINE_WIDTH);
        // The color is stored beside the view so that reselecting a route can restore it after the
        // inactive color replaced it.
        polylines.add(new PolylineData(polyline, section.getLine().getColor()));

        List<GeoCoordinate> sectionStops = section.getPassedStopsGeoCoordinate();
        // No circle is drawn for the first passed stop
        if (!sectionStops.isEmpty()) {
            // Removes element 0 of the returned stop list, so stops A, B, C get circles only at B
            // and C.
            sectionStops.remove(0);
        }
        for (GeoCoordinate coordinate : sectionStops) {
            MapCircleView<MapObjectData> circle =
                    getMarkerViewFactory().createCircleView(coordinate);
            circle.setRadius(CIRCLE_RADIUS);
            circle.setLineWidth(CIRCLE_WIDTH);
            circle.setLineColor(color);
            circle.setFillColor(color);
            // The visible mask here is the same 15 to 20 that onRouteActivated passes when showing
            // the circles again.
            circle.setZIndex(253);
            circle.setVisibleMask(15, 20);
            circles.add(circle);
        }
    }

    /**
     * Restores each section's own color, raises the polylines to z-index 1, then shows the stop
     * circles.
     */
    private void onRouteActivated(@NonNull TransitRoute route) {
        setPolylinePropertiesForRoute(route, true);
        showMarkers(m_routeCircles.get(route), 15, 20);
    }

    /**
     * The polylines stay visible in the inactive color at z-index 0, while the stop circles are
     * hidden.
     */
    private void onRouteDeactivated(@NonNull TransitRoute route) {
        setPolylinePropertiesForRoute(route, false);
        hideMarkers(m_routeCircles.get(route));
    }

    private void onRouteHidden(@NonNull TransitRoute route) {
        final List<PolylineData> polylineDataList = m_routePolylines.get(route);
        // Maps each PolylineData to its view so hideMarkers receives map object views; polylines
        // and circles are both hidden.
        hideMarkers(Iterables.transform((Iterable) polylineDataList,
                (Function<PolylineData, MapObjectView<?>>) data -> data.view));
        hideMarkers(m_routeCircles.get(route));
    }

    private void setPolylinePropertiesForRoute(@NonNull TransitRoute route, boolean isSelected) {
        for (PolylineData data : m_routePolylines.get(route)) {
            updatePolylineProperties(data, isSelected);
        }
    }

    /**
     * Also resets the visible mask to 1 to 20 and stores the selection flag, which setRouteScheme
     * reads to restyle with the same selection.
     */
    private void updatePolylineProperties(PolylineData data, boolean isSelected) {
        if (m_routeScheme == RouteScheme.SATELLITE) {
            data.view.setLineColor(isSelected ? data.color : m_inactiveRouteColorInverse);
        } else {
            data.view.setLineColor(isSelected ? data.color : m_inactiveRouteColor);
        }
        data.view.setVisibleMask(1, 20);
        data.view.setZIndex(isSelected ? 1 : 0);
        data.setSelected(isSelected);
    }

    @Override
    public void onClear() {
        // Drops only the records; this method removes no view from any layer itself.
        m_routePolylines.clear();
        m_routeCircles.clear();
    }

    @Override
    public void setRouteScheme(@NonNull RouteScheme routeScheme) {
        // Restyles every recorded polyline with its remembered selection, so a switch to SATELLITE
        // changes only the inactive color and leaves selection unchanged.
        m_routeScheme = routeScheme;
        for (List<PolylineData> polylines : m_routePolylines.values()) {
            for (PolylineData polyline : polylines) {
                updatePolylineProperties(polyline, polyline.isSelected());
            }
        }
    }

    @NonNull
    @Override
    public List<MapMarkerView<?>> getMapMarkers(@NonNull TransitRoute route) {
        // Transit routes give no markers here; their views are the polylines and circles held in
        // the two maps.
        return new ArrayList<>();
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull TransitRoute route) {

        final List<TransitRouteSection> sections = route.getSections();
        final List<PolylineData> polylines = new ArrayList<>();
        final List<MapObjectView<?>> circles = new ArrayList<>();

        for (int i = 0; i < sections.size(); i++) {
            createSectionMapObjectViews(sections.get(i), polylines, circles);
        }

        // Circles are added to the layer first, then the polyline views.
        layer.add(circles);

        Function<PolylineData, MapObjectView<?>> viewMapper = data -> data.view;

        // Lists.transform presents each PolylineData as its MapPolylineView for the layer.
        layer.add(Lists.transform(polylines, viewMapper));
        m_routeCircles.put(route, circles);
        m_routePolylines.put(route, polylines);
    }

    @Override
    public void onRouteStateChanged(@NonNull TransitRoute route, @NonNull RouteState state) {
        // Although default is listed first, it catches only states other than ACTIVATED and
        // DEACTIVATED, since a switch matches by label and not by order.
        switch (state) {
            default:
                onRouteHidden(route);
                break;
            case ACTIVATED:
                onRouteActivated(route);
                break;
            case DEACTIVATED:
                onRouteDeactivated(route);
                break;
        }
    }

    /**
     * Pairs a section polyline with its line color and a selection flag, which
     * updatePolylineProperties sets.
     */
    public static class PolylineData {
        @NonNull
        public final MapPolylineView<?> view;
        @ColorInt
        public final int color;
        public boolean m_isSelected;

        private PolylineData(@NonNull MapPolylineView<?> view, @ColorInt int color) {
            this.view = view;
            this.color = color;
        }

        public boolean isSelected() {
            return m_isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.m_isSelected = isSelected;
        }
    }
}
