/*
 * Stand-in for the map SDK's map (outside code that can't be had). There is no renderer: the map
 * keeps its camera (centre, zoom, orientation, tilt), size, scheme and objects, converts between
 * pixels and coordinates in Web Mercator at its zoom level, and tells its listeners of each change.
 * While its traffic info is visible, the traffic updater's events are among its objects: all of
 * them with the traffic layer's incidents on, else with its on-route part those on a route of the
 * map. A MapView draws it as a plain picture.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.guidance.TrafficUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Map {
    public enum Animation {
        NONE, BOW, LINEAR
    }

    public enum Projection {
        MERCATOR, GLOBE
    }

    public enum PedestrianFeature {
        CROSSWALK, STAIRS, ESCALATOR, ELEVATOR, TUNNEL, BRIDGE
    }

    public static class Scheme {
        public static final String NORMAL_DAY = "normal.day";
        public static final String NORMAL_NIGHT = "normal.night";
        public static final String SATELLITE_DAY = "satellite.day";
        public static final String HYBRID_DAY = "hybrid.day";
        public static final String TERRAIN_DAY = "terrain.day";
    }

    public interface OnTransformListener {
        void onMapTransformStart();

        void onMapTransformEnd(MapState mapState);
    }

    public interface OnSchemeChangedListener {
        void onMapSchemeChanged(String scheme);
    }

    public static class PixelResult {
        public enum Error {
            NONE, INVALID, OUT_OF_RANGE
        }

        private final PointF m_result;
        private final Error m_error;

        PixelResult(PointF result, Error error) {
            m_result = result;
            m_error = error;
        }

        public PointF getResult() {
            return m_result;
        }

        public Error getError() {
            return m_error;
        }
    }

    static final double TILE_SIZE = 256;
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 20;
    private static final float MAX_TILT = 60;
    /** How near a route a traffic event lies that is on it. */
    private static final double ON_ROUTE_METERS = 50;

    private GeoCoordinate m_center = new GeoCoordinate(0, 0);
    private double m_zoomLevel = 2;
    private float m_orientation;
    private float m_tilt;
    private int m_width;
    private int m_height;
    private PointF m_transformCenter;
    private String m_scheme = Scheme.NORMAL_DAY;
    private Projection m_projection = Projection.MERCATOR;
    private boolean m_trafficInfoVisible;
    private boolean m_landmarksVisible;
    private boolean m_extrudedBuildingsVisible = true;
    private boolean m_fadingAnimations = true;
    private final List<MapObject> m_objects = new ArrayList<>();
    private final MapTrafficLayer m_trafficLayer = new MapTrafficLayer();
    private final MapTransitLayer m_transitLayer = new MapTransitLayer();
    private final MapBuildingLayer m_buildingLayer = new MapBuildingLayer();
    private final CopyOnWriteArrayList<OnTransformListener> m_transformListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnSchemeChangedListener> m_schemeListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Runnable> m_changeListeners = new CopyOnWriteArrayList<>();
    /** Whether this thread is telling the listeners of a transform's end, and whether one came meanwhile. */
    private final ThreadLocal<boolean[]> m_ending = ThreadLocal.withInitial(() -> new boolean[2]);

    public Map() {
    }

    // camera

    public GeoCoordinate getCenter() {
        return new GeoCoordinate(m_center);
    }

    public double getZoomLevel() {
        return m_zoomLevel;
    }

    public float getOrientation() {
        return m_orientation;
    }

    public float getTilt() {
        return m_tilt;
    }

    public double getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public double getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinTilt() {
        return 0;
    }

    public float getMaxTilt() {
        return MAX_TILT;
    }

    public MapState getMapState() {
        return new MapState(m_center, m_zoomLevel, m_orientation, m_tilt);
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        setCenter(center, animation, -1, -1, -1);
    }

    /** Negative zoom level, orientation or tilt keep the current value. */
    public void setCenter(GeoCoordinate center, Animation animation, double zoomLevel, float orientation, float tilt) {
        // The animation argument is ignored, so the camera jumps to its new values at once, unlike
        // the map SDK, which moves it over time for BOW or LINEAR.
        transform(() -> {
            m_center = new GeoCoordinate(center);
            if (zoomLevel >= 0) {
                m_zoomLevel = clampZoom(zoomLevel);
            }
            if (orientation >= 0) {
                m_orientation = orientation % 360;
            }
            if (tilt >= 0) {
                m_tilt = Math.min(MAX_TILT, tilt);
            }
        });
    }

    /** Moves the map so that the given point of the view becomes its centre. */
    public void setCenter(PointF point, Animation animation, double zoomLevel, float orientation, float tilt) {
        GeoCoordinate center = pixelToGeo(point);
        if (center != null) {
            setCenter(center, animation, zoomLevel, orientation, tilt);
        }
    }

    public void setZoomLevel(double zoomLevel) {
        transform(() -> m_zoomLevel = clampZoom(zoomLevel));
    }

    public void setZoomLevel(double zoomLevel, Animation animation) {
        // The animation argument is dropped here, so the zoom changes at once, unlike the map SDK,
        // which can animate it.
        setZoomLevel(zoomLevel);
    }

    public void setOrientation(float orientation) {
        transform(() -> m_orientation = ((orientation % 360) + 360) % 360);
    }

    public void setTilt(float tilt) {
        transform(() -> m_tilt = Math.max(0, Math.min(MAX_TILT, tilt)));
    }

    public void setTilt(float tilt, Animation animation) {
        // The animation argument is dropped here, so the tilt changes at once, unlike the map SDK,
        // which can animate it.
        setTilt(tilt);
    }

    /**
     * Centres the box at the zoom level at which it fills the map, turned to the orientation (as
     * its callers pass the map's own to keep it); a negative orientation keeps the current one.
     */
    public void zoomTo(GeoBoundingBox box, Animation animation, float orientation) {
        zoomTo(box, new ViewRect(0, 0, m_width, m_height), animation, orientation);
    }

    public void zoomTo(GeoBoundingBox box, ViewRect viewRect, Animation animation, float orientation) {
        setCenter(box.getCenter(), animation, fitZoom(box, viewRect.getWidth(), viewRect.getHeight()), orientation, -1);
    }

    public void zoomTo(GeoBoundingBox box, Animation animation, float hAspect, float vAspect) {
        setCenter(box.getCenter(), animation,
                fitZoom(box, (int) (m_width * Math.max(hAspect, 0.01f)), (int) (m_height * Math.max(vAspect, 0.01f))), -1, -1);
    }

    public void zoomTo(GeoBoundingBox box, int paddingLeft, int paddingRight, Animation animation, float orientation) {
        zoomTo(box, new ViewRect(paddingLeft, 0, m_width - paddingLeft - paddingRight, m_height), animation, orientation);
    }

    public void pan(PointF from, PointF to) {
        PixelResult center = projectToPixel(m_center);
        GeoCoordinate target = pixelToGeo(new PointF(center.getResult().x + from.x - to.x, center.getResult().y + from.y - to.y));
        if (target != null) {
            setCenter(target, Animation.NONE);
        }
    }

    public GeoBoundingBox getBoundingBox() {
        GeoCoordinate topLeft = pixelToGeo(new PointF(0, 0));
        GeoCoordinate bottomRight = pixelToGeo(new PointF(m_width, m_height));
        return topLeft == null || bottomRight == null ? null : new GeoBoundingBox(topLeft, bottomRight);
    }

    /** Meters per pixel at the centre latitude for the given zoom level. */
    public double getScaleFromZoomLevel(double zoomLevel) {
        return Math.cos(Math.toRadians(m_center.getLatitude())) * 2 * Math.PI * 6378137
                / (TILE_SIZE * Math.pow(2, zoomLevel));
    }

    // size and projection

    public int getWidth() {
        return m_width;
    }

    public int getHeight() {
        return m_height;
    }

    /** Set by the view that shows the map. */
    void setSize(int width, int height) {
        m_width = width;
        m_height = height;
        notifyChanged();
    }

    public PointF getTransformCenter() {
        return m_transformCenter != null ? new PointF(m_transformCenter.x, m_transformCenter.y)
                : new PointF(m_width / 2f, m_height / 2f);
    }

    public void setTransformCenter(PointF transformCenter) {
        m_transformCenter = transformCenter == null ? null : new PointF(transformCenter.x, transformCenter.y);
    }

    public Projection getProjectionMode() {
        return m_projection;
    }

    public void setProjectionMode(Projection projection) {
        // The mode is only stored: projectToPixel and pixelToGeo stay flat Web Mercator even for
        // GLOBE, unlike the map SDK, which draws a globe in that mode.
        m_projection = projection;
    }

    public PixelResult projectToPixel(GeoCoordinate coordinate) {
        if (coordinate == null || !coordinate.isValid()) {
            return new PixelResult(null, PixelResult.Error.INVALID);
        }
        double[] c = world(m_center);
        double[] p = world(coordinate);
        PointF origin = getTransformCenter();
        return new PixelResult(new PointF((float) (origin.x + p[0] - c[0]), (float) (origin.y + p[1] - c[1])),
                PixelResult.Error.NONE);
    }

    public GeoCoordinate pixelToGeo(PointF pixel) {
        double size = TILE_SIZE * Math.pow(2, m_zoomLevel);
        double[] c = world(m_center);
        PointF origin = getTransformCenter();
        double x = c[0] + pixel.x - origin.x;
        double y = c[1] + pixel.y - origin.y;
        if (y < 0 || y > size) {
            return null;
        }
        double lon = x / size * 360 - 180;
        lon = ((lon + 180) % 360 + 360) % 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new GeoCoordinate(lat, lon);
    }

    public List<GeoCoordinate> pixelToGeo(List<PointF> pixels) {
        List<GeoCoordinate> result = new ArrayList<>();
        for (PointF pixel : pixels) {
            result.add(pixelToGeo(pixel));
        }
        return result;
    }

    /** Objects whose anchor lies within 20 pixels of the point, nearest first. */
    public List<ViewObject> getSelectedObjects(PointF point) {
        return getSelectedObjects(new ViewRect((int) point.x - 20, (int) point.y - 20, 40, 40));
    }

    public List<ViewObject> getSelectedObjects(ViewRect rect) {
        List<ViewObject> result = new ArrayList<>();
        for (MapObject object : getMapObjects()) {
            GeoCoordinate anchor = object.anchor();
            if (anchor != null && object.isVisibleAt(m_zoomLevel)) {
                PointF p = projectToPixel(anchor).getResult();
                if (p.x >= rect.getX() && p.x <= rect.getX() + rect.getWidth()
                        && p.y >= rect.getY() && p.y <= rect.getY() + rect.getHeight()) {
                    result.add(object);
                }
            }
        }
        return result;
    }

    // objects

    public synchronized boolean addMapObject(MapObject object) {
        boolean added = !m_objects.contains(object) && m_objects.add(object);
        notifyChanged();
        return added;
    }

    public synchronized boolean removeMapObject(MapObject object) {
        boolean removed = m_objects.remove(object);
        notifyChanged();
        return removed;
    }

    /** The objects on the map, containers opened, in z order. */
    synchronized List<MapObject> getMapObjects() {
        List<MapObject> result = new ArrayList<>();
        for (MapObject object : m_objects) {
            if (object instanceof MapContainer) {
                if (object.isVisible()) {
                    result.addAll(((MapContainer) object).getAllMapObjects());
                }
            } else {
                result.add(object);
            }
        }
        if (m_trafficInfoVisible) {
            result.addAll(trafficEventObjects(result));
        }
        result.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        return result;
    }

    /** The events that the traffic layer shows among the given objects. */
    private List<MapObject> trafficEventObjects(List<MapObject> objects) {
        List<MapObject> result = new ArrayList<>();
        for (TrafficEventObject event : TrafficUpdater.getInstance().getEventObjects()) {
            if (m_trafficLayer.isEnabled(MapTrafficLayer.RenderLayer.INCIDENT)
                    || m_trafficLayer.isEnabled(MapTrafficLayer.RenderLayer.ONROUTE) && onRoute(event.getCoordinate(), objects)) {
                result.add(event);
            }
        }
        return result;
    }

    /** Whether a route among the objects passes within ON_ROUTE_METERS of the coordinate. */
    private static boolean onRoute(GeoCoordinate coordinate, List<MapObject> objects) {
        for (MapObject object : objects) {
            List<GeoCoordinate> line = object instanceof MapRoute && ((MapRoute) object).getRoute() != null
                    ? ((MapRoute) object).getRoute().getRouteGeometry() : new ArrayList<>();
            for (int i = 1; i < line.size(); i++) {
                // meters east and north of the coordinate, near enough to be flat
                double[] a = meters(coordinate, line.get(i - 1));
                double[] b = meters(coordinate, line.get(i));
                double dx = b[0] - a[0];
                double dy = b[1] - a[1];
                double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(a[0] * dx + a[1] * dy) / (dx * dx + dy * dy)));
                if (Math.hypot(a[0] + t * dx, a[1] + t * dy) <= ON_ROUTE_METERS) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double[] meters(GeoCoordinate from, GeoCoordinate to) {
        double perDegree = Math.PI * 6378137 / 180;
        return new double[] { (to.getLongitude() - from.getLongitude()) * perDegree * Math.cos(Math.toRadians(from.getLatitude())),
                (to.getLatitude() - from.getLatitude()) * perDegree };
    }

    public void executeSynchronized(Runnable runnable) {
        synchronized (this) {
            runnable.run();
        }
    }

    // scheme and layers

    public String getMapScheme() {
        return m_scheme;
    }

    public Map setMapScheme(String scheme) {
        m_scheme = scheme;
        for (OnSchemeChangedListener listener : m_schemeListeners) {
            listener.onMapSchemeChanged(scheme);
        }
        notifyChanged();
        return this;
    }

    public List<String> getMapSchemes() {
        // A fixed list of five schemes, whereas the map SDK offers more, such as its car
        // navigation and traffic schemes.
        return Arrays.asList(Scheme.NORMAL_DAY, Scheme.NORMAL_NIGHT, Scheme.SATELLITE_DAY, Scheme.HYBRID_DAY,
                Scheme.TERRAIN_DAY);
    }

    public boolean isTrafficInfoVisible() {
        return m_trafficInfoVisible;
    }

    public Map setTrafficInfoVisible(boolean visible) {
        m_trafficInfoVisible = visible;
        return this;
    }

    public boolean areLandmarksVisible() {
        return m_landmarksVisible;
    }

    public Map setLandmarksVisible(boolean visible) {
        m_landmarksVisible = visible;
        return this;
    }

    public boolean areExtrudedBuildingsVisible() {
        return m_extrudedBuildingsVisible;
    }

    public Map setExtrudedBuildingsVisible(boolean visible) {
        m_extrudedBuildingsVisible = visible;
        return this;
    }

    /** Carto markers, pedestrian features and safety spots are not drawn by the plain map. */
    public Map setCartoMarkersVisible(boolean visible) {
        return this;
    }

    public Map setCartoMarkersVisible(IconCategory category, boolean visible) {
        return this;
    }

    public Map setPedestrianFeaturesVisible(EnumSet<PedestrianFeature> features) {
        return this;
    }

    public Map setSafetySpotsVisible(boolean visible) {
        return this;
    }

    public Map setFadingAnimations(boolean animate) {
        m_fadingAnimations = animate;
        return this;
    }

    public boolean getFadingAnimations() {
        return m_fadingAnimations;
    }

    public MapTrafficLayer getMapTrafficLayer() {
        return m_trafficLayer;
    }

    public MapTransitLayer getMapTransitLayer() {
        return m_transitLayer;
    }

    public MapBuildingLayer getMapBuildingLayer() {
        return m_buildingLayer;
    }

    // listeners

    public void addTransformListener(OnTransformListener listener) {
        m_transformListeners.addIfAbsent(listener);
    }

    public void removeTransformListener(OnTransformListener listener) {
        m_transformListeners.remove(listener);
    }

    public void addSchemeChangedListener(OnSchemeChangedListener listener) {
        m_schemeListeners.addIfAbsent(listener);
    }

    public void removeSchemeChangedListener(OnSchemeChangedListener listener) {
        m_schemeListeners.remove(listener);
    }

    /** For the view that draws the map: called after each change. */
    void addChangeListener(Runnable listener) {
        m_changeListeners.addIfAbsent(listener);
    }

    void removeChangeListener(Runnable listener) {
        m_changeListeners.remove(listener);
    }

    private void transform(Runnable change) {
        // As the engine's, listeners hear on the main thread: a change from another thread is told there.
        // A transform ends once the map stands still: a change made on a looper thread (an animation's
        // frame) is told after that message, when the animation has stopped playing.
        Looper looper = Looper.myLooper();
        if (looper != Looper.getMainLooper()) {
            synchronized (this) {
                change.run();
            }
            Runnable tell = () -> new Handler(Looper.getMainLooper()).post(() -> transform(() -> { }));
            if (looper != null) {
                new Handler(looper).post(tell);
            } else {
                tell.run();
            }
            return;
        }
        for (OnTransformListener listener : m_transformListeners) {
            listener.onMapTransformStart();
        }
        synchronized (this) {
            change.run();
        }
        endTransform();
        notifyChanged();
    }

    private void endTransform() {
        // As the engine's, the end of a change that a listener makes comes after the listeners return.
        boolean[] ending = m_ending.get();
        if (ending[0]) {
            ending[1] = true;
        } else {
            ending[0] = true;
            try {
                do {
                    ending[1] = false;
                    MapState state = getMapState();
                    for (OnTransformListener listener : m_transformListeners) {
                        listener.onMapTransformEnd(state);
                    }
                } while (ending[1]);
            } finally {
                ending[0] = false;
            }
        }
    }

    private void notifyChanged() {
        for (Runnable listener : m_changeListeners) {
            listener.run();
        }
    }

    private double clampZoom(double zoomLevel) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
    }

    private double fitZoom(GeoBoundingBox box, int width, int height) {
        double[] tl = world(box.getTopLeft(), 0);
        double[] br = world(box.getBottomRight(), 0);
        double dx = Math.max(Math.abs(br[0] - tl[0]), 1e-9);
        double dy = Math.max(Math.abs(br[1] - tl[1]), 1e-9);
        double zoom = Math.min(Math.log(Math.max(width, 1) / dx), Math.log(Math.max(height, 1) / dy)) / Math.log(2);
        return clampZoom(zoom);
    }

    private double[] world(GeoCoordinate coordinate) {
        return world(coordinate, m_zoomLevel);
    }

    /** Web Mercator pixel position of a coordinate at a zoom level. */
    static double[] world(GeoCoordinate coordinate, double zoomLevel) {
        double size = TILE_SIZE * Math.pow(2, zoomLevel);
        double lat = Math.max(-85.05112878, Math.min(85.05112878, coordinate.getLatitude()));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (coordinate.getLongitude() + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] { x, y };
    }
}
