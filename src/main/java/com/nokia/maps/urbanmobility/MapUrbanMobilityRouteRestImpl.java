/*
 * Draws an urban mobility route on the map as a chain of polylines. There is one line for each
 * section's geometry, plus short two-point connectors that join the route start, each section's
 * departure and arrival places, stations and access points, and the destination. createPolylines
 * walks the sections in order and feeds every point to a PolylineBuilder, which remembers the last
 * point and draws a connector whenever the next point differs from it. Transit lines and access
 * connectors get a color pair in colorsByPolyline, which updateColors reads to switch colors when
 * renderType changes; every other polyline takes getColor().
 */
package com.nokia.maps.urbanmobility;

import android.graphics.Color;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.urbanmobility.RouteSection;
import com.nokia.maps.MapTransitRouteRestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapUrbanMobilityRouteRestImpl extends MapTransitRouteRestImpl {
    // colors for the connecting lines at access points
    static final int primaryColor = Color.rgb(42, 52, 62); 	//  RGB 42,52,62
    static final int secondaryColor = Color.rgb(142, 152, 162); // RGB 142, 152, 162
    /**
     * ANDing a color with this mask keeps its RGB bits and caps the alpha bits at 0x88: an opaque
     * color with alpha 0xFF becomes alpha 0x88, a see-through version of the same hue.
     */
    private static int translucentMask = Color.argb(0x88, 0xFF, 0xFF, 0xFF);

    /**
     * Cleared at the start of each createPolylines run, so it holds pairs only for the polylines
     * built in the latest run.
     */
    private Map<MapPolyline, ColorPair> colorsByPolyline = new HashMap<MapPolyline, ColorPair>();

    @Override
    public final Route getRoute() {
        return (RouteImpl.wrap((RouteImpl) route));
    }

    @Override
    protected final void createPolylines() {
        // Routes of any other type get no polylines.
        if(!(route instanceof RouteImpl))
            return;

        RouteImpl routeImpl = (RouteImpl)route;
        colorsByPolyline.clear();

        PolylineBuilder polylineBuilder = new PolylineBuilder();

        List<RouteSection> sections = routeImpl.getSections();
        {
            GeoCoordinate origin = routeImpl.getStartCoordinate();
            // Setting the anchor draws nothing, so the first connector runs from the start
            // coordinate to the first departure point that differs from it.
            polylineBuilder.setLastPoint(origin);
        }

        for (RouteSection section : sections)
        {
            // Departure points go in as place, station, access point, then the first geometry
            // point; arrival points later go in the reverse order. Each connector therefore joins
            // neighbours in that chain, and any that are absent are skipped.
            if (section.getDeparture().getPlace() != null) {
                polylineBuilder.addPoint(section.getDeparture().getPlace().getAddress().getCoordinate());
            }
            if (section.getDeparture().getStation() != null) {
                polylineBuilder.addPoint(section.getDeparture().getStation().getAddress().getCoordinate());
            }
            if (section.getDeparture().getAccessPoint() != null) {
                // The mark comes before the access point is added, so it is the connector ending
                // at the access point that takes the access colors.
                polylineBuilder.markAccessPoint();
                polylineBuilder.addPoint(section.getDeparture().getAccessPoint().getCoordinate());
            }

            // A section with fewer than two geometry points gets no line of its own, but its
            // departure and arrival points are still chained by connectors.
            if (section.getGeometry().size() > 1) {
                List<GeoCoordinate> geometry = new ArrayList<GeoCoordinate>(section.getGeometry());
                // Add first point to polyline builder
                polylineBuilder.addPoint(geometry.get(0));

                MapPolyline polyline = new MapPolyline(new GeoPolyline(geometry));

                if (section.getDeparture().getTransport() != null) {
                    int primaryColor = section.getDeparture().getTransport().getColor();
                    // Within this block these locals hide the static color fields. The secondary
                    // color is the transport color with its alpha cut by translucentMask.
                    int secondaryColor = primaryColor & translucentMask;

                    // Both colors are stored whatever the render type, so updateColors can switch
                    // later; only the color drawn now depends on renderType.
                    colorsByPolyline.put(polyline, new ColorPair(primaryColor, secondaryColor));

                    if (renderType == MapRoute.RenderType.SECONDARY)
                        primaryColor = secondaryColor;

                    polyline.setLineColor(primaryColor);
                } else {
                    polyline.setLineColor(getColor());
                }

                polyline.setLineWidth(20);

                // Add polyline to the list
                polylineBuilder.polylines.add(polyline);
                // The section's last geometry point becomes the anchor, so the arrival points
                // connect to the end of the line rather than its start.
                polylineBuilder.setLastPoint(geometry.get(geometry.size() - 1));
            }

            if (section.getArrival().getAccessPoint() != null) {
                polylineBuilder.addPoint(section.getArrival().getAccessPoint().getCoordinate());
                // Here the mark comes after the access point, so the connector leaving the arrival
                // access point toward the station or place takes the access colors.
                polylineBuilder.markAccessPoint();
            }
            if (section.getArrival().getStation() != null) {
                polylineBuilder.addPoint(section.getArrival().getStation().getAddress().getCoordinate());
            }
            if (section.getArrival().getPlace() != null) {
                polylineBuilder.addPoint(section.getArrival().getPlace().getAddress().getCoordinate());
            }
        }

        // Add final polyline to last point
        {
            GeoCoordinate lastpoint = routeImpl.getDestinationCoordinate();
            // The destination closes the chain; if it matches the last point, no connector is
            // drawn.
            polylineBuilder.addPoint(lastpoint);
        }

        // The section lines are added straight to the builder's list, so this list holds
        // connectors and section lines in route order.
        mapPolylines.addAll(polylineBuilder.polylines);

        Iterator<MapPolyline> iterator = polylineBuilder.polylines.iterator();

        while (iterator.hasNext()) {
            MapPolyline polyline = iterator.next();
            container.add(polyline);
        }
    }

    @Override
    protected final void updateColors() {
        // Every polyline with a stored pair gets the color that renderType selects. All others get
        // getColor(). refresh then runs once after the whole pass.
        Iterator<MapPolyline> iterator = mapPolylines.iterator();

        while (iterator.hasNext()) {
            MapPolyline polyline = iterator.next();

            if (colorsByPolyline.containsKey(polyline)) {
                ColorPair colorPair = colorsByPolyline.get(polyline);
                int color = (renderType == MapRoute.RenderType.SECONDARY) ? colorPair.secondaryColor : colorPair.primaryColor;
                polyline.setLineColor(color);
            } else {
                polyline.setLineColor(getColor());
            }
        }

        refresh();
    }

    private static class ColorPair {
        public int primaryColor;
        public int secondaryColor;

        public ColorPair(int primaryColor, int secondaryColor) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }
    }

    private class PolylineBuilder {
        /**
         * Lets the builder read and fill the enclosing route's color map and render type.
         */
        private MapUrbanMobilityRouteRestImpl owner = MapUrbanMobilityRouteRestImpl.this;
        private GeoCoordinate lastPoint = null;
        private boolean accessPending = false;

        public List<MapPolyline> polylines = new ArrayList<MapPolyline>();

        public void markAccessPoint() {
            this.accessPending = true;
        }

        public void addPoint(GeoCoordinate geoCoordinate) {
            // With no anchor yet, the point only becomes the anchor and no connector is drawn.
            if (lastPoint == null) {
                lastPoint = geoCoordinate;
            } else {
                if (GeoCoordinateUtils.isDifferent(geoCoordinate, lastPoint)) {
                    GeoPolyline geoPolyline = new GeoPolyline();
                    geoPolyline.add(lastPoint);
                    geoPolyline.add(geoCoordinate);
                    MapPolyline polyline = new MapPolyline(geoPolyline);

                    if (accessPending) {
                        // Access connectors always use the fixed static colors, never a transport
                        // color.
                        ColorPair colorPair = new ColorPair(primaryColor, MapUrbanMobilityRouteRestImpl.secondaryColor);
                        owner.colorsByPolyline.put(polyline, colorPair);
                        polyline.setLineColor(owner.renderType == MapRoute.RenderType.SECONDARY ? MapUrbanMobilityRouteRestImpl.secondaryColor : MapUrbanMobilityRouteRestImpl.primaryColor);
                    } else {
                        polyline.setLineColor(owner.getColor());
                    }

                    polyline.setLineWidth(20);
                    this.polylines.add(polyline);

                    // The pending mark is cleared and the anchor moves only when a connector is
                    // drawn; a repeated point leaves both as they were, so the mark carries over
                    // to the next connector that is drawn.
                    this.accessPending = false;
                    this.lastPoint = geoCoordinate;
                }
            }
        }

        /**
         * Moves the anchor without drawing and without clearing a pending access mark.
         */
        public void setLastPoint(GeoCoordinate origin) {
            this.lastPoint = origin;
        }
    }
}
