/*
 * Draws a truck route on a map as two map objects: a road-overlay polyline for the route line and
 * a transit-stop-overlay container of numbered maneuver markers. setRoute accepts only routes
 * backed by TruckRouteRestImpl, rebuilds the line from the route geometry, clears the markers and
 * restores their earlier visibility, then refreshes both objects. The line colour follows the
 * render type; a custom type uses the custom colour once setColor has run, and otherwise the
 * colour of the type it replaced. m_needsRedraw is raised by new routes and by moves into or out
 * of SECONDARY, is cleared by a subleg change, and is read through isRedrawNeeded.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.MapContainer;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.nokia.maps.annotation.HybridPlus;

import java.util.List;

@HybridPlus
public class MapTruckRouteImpl extends MapRouteImpl {

    /**
     * previousType holds the type that was active before the last change. getColor reads it only
     * when the type is CUSTOM but no custom colour was ever set.
     */
    private MapRoute.RenderType type = MapRoute.RenderType.PRIMARY;
    private MapRoute.RenderType previousType = MapRoute.RenderType.PRIMARY;

    private MapPolylineImpl polyline;
    private MapContainerImpl container;
    private TruckRouteRestImpl route;

    private MapObjectImpl[] objects;

    private int m_customColor;
    /**
     * Turns true on the first setColor and stays true; nothing in this class clears it.
     */
    private boolean m_customColorSet;

    private int m_currentSubleg;

    /**
     * Whether markers exist for the current route; setRoute resets it so the next show builds
     * markers for the new maneuvers.
     */
    private boolean m_addedManeuverNumbers;
    private boolean m_needsRedraw;

    public MapTruckRouteImpl() {
        polyline = new MapPolylineImpl();
        polyline.setOverlayType(MapOverlayType.ROAD_OVERLAY);
        polyline.setVisible(false);
        container = new MapContainerImpl();
        container.setOverlayType(MapOverlayType.TRANSIT_STOP_OVERLAY);
        container.setVisible(false);
        m_addedManeuverNumbers = false;
        m_needsRedraw = false;
        objects = new MapObjectImpl[2];
        objects[0] = polyline;
        objects[1] = container;
        m_customColor = RouteUtils.PRIMARY_ROUTE_COLOR;
    }

    @Override
    public boolean isManeuverNumberVisible() {
    	return container.isVisible();
    }

    @Override
    public void setManeuverNumberVisible(boolean visible) {

        // setRoute relies on this early return for an unchanged visibility: it hides the container
        // first, so that this call sees a change and rebuilds the markers.
        if (container.isVisible() == visible) {
            return;
        }

        container.setVisible(visible);
        if (container.isVisible()) {

            // Maneuver number markers are created only once per route
            if (!m_addedManeuverNumbers) {
                // Needs a route set first, since the maneuvers come from this.route. Markers are
                // numbered from 0 by list position, so the third maneuver gets the image for 2.
                List<Maneuver> maneuvers = this.route.getManeuvers();
                for (int i = 0; i < maneuvers.size(); i++) {
                    MapMarker marker = new MapMarker(
                            maneuvers.get(i).getCoordinate(),
                            RouteUtils.createManeuverNumberImage(i));
                    container.addMapObject(marker);
                }

                m_addedManeuverNumbers = true;
                container.setVisible(true);
            }
        } else {
            container.setVisible(false);
        }
    }

    @Override
    public void enableTraffic(boolean enable) {

        // Traffic is not shown on truck routes
    }

    @Override
    public boolean isTrafficEnabled() {

        return false;
    }

    @Override
    public int getColor() {

        // Example: after setRenderType(CUSTOM) from SECONDARY with no setColor yet, type is
        // CUSTOM, m_customColorSet is false and previousType is SECONDARY, so the secondary route
        // colour is returned.
        final int color;
        if (type == MapRoute.RenderType.CUSTOM) {
            if (m_customColorSet) {
                color = m_customColor;
            } else {
                color = getColorForType(previousType);
            }
        } else {
            color = getColorForType(type);
        }
        return color;
    }

    private int getColorForType(MapRoute.RenderType type) {
        int color;
        switch (type) {
        case SECONDARY:
            color = RouteUtils.SECONDARY_ROUTE_COLOR;
            break;

        case PRIMARY:
        case CUSTOM:

        default:
            color = RouteUtils.PRIMARY_ROUTE_COLOR;
            break;
        }
        return color;
    }

    @Override
    public final void setColor(int color) {

        // Leaving SECONDARY flags a redraw, as setRenderType does for any move into or out of
        // SECONDARY.
        if (type == MapRoute.RenderType.SECONDARY) {
            m_needsRedraw = true;
        }
        previousType = type;
        type = MapRoute.RenderType.CUSTOM;
        // m_customColor starts as the primary colour, so the custom colour is recorded as set
        // even when that colour is passed first.
        m_customColorSet = true;
        // The line is recoloured when the colour changes, or when the colour is unchanged but the
        // route is only now becoming CUSTOM. Example: from PRIMARY, setColor(PRIMARY_ROUTE_COLOR)
        // matches the stored colour, but previousType is PRIMARY, so the line is set anyway. A
        // second identical call finds previousType CUSTOM and does nothing.
        if (m_customColor != color) {
            m_customColor = color;
            polyline.setLineColor(color);
        } else {
            if (previousType != MapRoute.RenderType.CUSTOM) {
                polyline.setLineColor(color);
            }
        }
    }

    @Override
    public final MapObject.Type getType() {
        return MapObject.Type.ROUTE;
    }

    @Override
    public final Route getRoute() {
        return RouteImpl.create(this.route);
    }

    @Override
    public final void setRoute(Route route) {
        Preconditions.checkNotNull(route, "Route is null");
        
        RouteImpl routeRef = RouteImpl.get(route);
        Preconditions.checkArgument(routeRef instanceof TruckRouteRestImpl,
                "Route is not a truck route");
        
        this.route = (TruckRouteRestImpl)routeRef;
        List<GeoCoordinate> geometry = this.route.getGeometry();
        // A null or empty geometry gives an empty polyline instead of failing, and the line is
        // still made visible.
        GeoPolyline geoPolyline = geometry != null && !geometry.isEmpty()
                ? new GeoPolyline(geometry)
                : new GeoPolyline();
        polyline.setGeoPolyline(geoPolyline);
        polyline.setVisible(true);
        polyline.setLineColor(this.getColor());
        m_addedManeuverNumbers = false;
        container.removeAllMapObjects();
        // Visibility is read before the container is hidden. Hiding it makes the next call see a
        // change, so markers for the new route are built exactly when markers were showing before.
        boolean maneuverNumbersVisible = container.isVisible();
        container.setVisible(false);
        this.setManeuverNumberVisible(maneuverNumbersVisible);
        m_needsRedraw = true;
        // Subleg selection restarts at 0 for a new route. Since setSublegIndex acts only on a
        // change, a later setSublegIndex(0) does not clear the redraw flag.
        this.m_currentSubleg = 0;
        this.refresh();
    }

    @Override
    public final void setRenderType(MapRoute.RenderType a_type) {
        // Same-type calls do nothing. A switch into or out of SECONDARY flags a redraw, and the
        // line takes the colour that getColor gives for the new type.
        if (type != a_type) {
	        if (type == MapRoute.RenderType.SECONDARY || a_type == MapRoute.RenderType.SECONDARY) {
	            m_needsRedraw = true;
	        }
	        
	        previousType = type;
	        type = a_type;
	        polyline.setLineColor(this.getColor());
        }
    }

    @Override
    public final MapRoute.RenderType getRenderType() {
        return type;
    }

    @Override
    public final MapContainer getContainer() {
        return polyline.getContainer();
    }

    @Override
    public MapContainerImpl getParentNative() {
        return polyline.getParentNative();
    }

    @Override
    public boolean isVisible() {
        return polyline.isVisible();
    }

    @Override
    public final void setVisible(boolean visible) {
        polyline.setVisible(visible);
    }

    @Override
    public final void setItemVisible(int index, boolean visible) {
        polyline.setItemVisible(index, visible);
    }

    @Override
    public final void setSegmentEnabled(int first, int last, boolean enabled) {
        polyline.setSegmentEnabled(first, last, enabled);
    }

    @Override
    public int getZIndex() {
        return polyline.getZIndex();
    }

    @Override
    public final void setZIndex(int zIndex) {
        polyline.setZIndex(zIndex);
    }

    @Override
    public final void setMap(MapImpl map) {
        // Attaching sets the map on this object before the polyline and container; detaching
        // clears it on them first and on this object last.
        if (map != null) {
        	super.setMap(map);
        }
        this.polyline.setMap(map);
        this.container.setMap(map);
        if (map == null) {
        	super.setMap((MapImpl) null);
        }
    }

	@Override
    protected final void refresh() {

        polyline.refresh();
        container.refresh();
    }

    @Override
    public final void setOverlayType(MapOverlayType overlayType) {
        polyline.setOverlayType(overlayType);
    }

    @Override
    public final MapOverlayType getOverlayType() {
        return polyline.getOverlayType();
    }

    final MapObjectImpl[] getObjects() {
        return this.objects;
    }

    final void setSublegIndex(int sublegIndex) {
        // Only a different index selects the subleg on the polyline and clears the redraw flag;
        // repeating the current index leaves the flag as it is.
        if (m_currentSubleg != sublegIndex) {
            polyline.selectSubleg(sublegIndex);
            m_currentSubleg = sublegIndex;
            m_needsRedraw = false;
        }
    }

    final boolean isRedrawNeeded() {
        return m_needsRedraw;
    }
}
