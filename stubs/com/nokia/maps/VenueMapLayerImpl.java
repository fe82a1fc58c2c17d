/*
 * Stand-in for the map SDK's implementation of the venue layer (outside code that can't be had).
 * There is no venue renderer: the layer does its work on the plain map with the venues of its
 * venue service (the setting "venues", see VenueService). While visible, it draws each venue's
 * area as a light blue circle on its map, and an open venue's spaces of the shown level as grey
 * ones (the selected space in the app's selected colour). A tap of its map gesture inside a venue
 * tells of the venue tapped; inside the open venue, it selects the shown level's space there (off
 * any space, it deselects the space); outside, it closes the venue. Opening a venue (by controller,
 * or by id from the venue service) selects it, with its level 0 (else its lowest) shown; the
 * venue's controller chooses levels and selects and deselects spaces. With venues checked in the
 * viewport, a venue that comes into or leaves the map's view is told after the map moves. Opening
 * and closing tell the listeners within the call; the rest is told after it, posted to the main
 * thread as the SDK's events are, so that a tap's other listeners have heard the tap first.
 */
package com.nokia.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapCircle;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.PositionIndicator;
import com.here.android.mpa.venues3d.AnimationController;
import com.here.android.mpa.venues3d.AnimationParams;
import com.here.android.mpa.venues3d.CombinedNavigationManager;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Margin;
import com.here.android.mpa.venues3d.RoutingController;
import com.here.android.mpa.venues3d.Space;
import com.here.android.mpa.venues3d.StyleSettings;
import com.here.android.mpa.venues3d.Venue;
import com.here.android.mpa.venues3d.VenueController;
import com.here.android.mpa.venues3d.VenueControllerListener;
import com.here.android.mpa.venues3d.VenueInfo;
import com.here.android.mpa.venues3d.VenueLayerAdapter;
import com.here.android.mpa.venues3d.VenueLayerListener;
import com.here.android.mpa.venues3d.VenueMapLayer;
import com.here.android.mpa.venues3d.VenueNavigationManager;
import com.here.android.mpa.venues3d.VenueService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class VenueMapLayerImpl {
    private static final int AREA_FILL = Color.argb(60, 0, 120, 255);
    private static final int AREA_LINE = Color.rgb(0, 120, 255);
    private static final int SPACE_FILL = Color.rgb(170, 170, 170);
    private static final int SPACE_LINE = Color.rgb(90, 90, 90);

    private static ImplLookup<VenueMapLayer, VenueMapLayerImpl> s_lookup;
    private static ImplFactory<VenueMapLayer, VenueMapLayerImpl> s_factory;

    private final VenueService m_venueService = new VenueService();
    private final PositionIndicator m_positionIndicator = new PositionIndicator();
    private final CopyOnWriteArrayList<VenueLayerListener> m_listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VenueControllerListener> m_controllerListeners = new CopyOnWriteArrayList<>();
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final java.util.Map<Venue, GivenController> m_controllers = new HashMap<>();
    private final Set<Venue> m_inViewport = new HashSet<>();
    private final List<MapCircle> m_drawn = new ArrayList<>();
    private final AnimationController m_animationController = new GivenAnimationController();
    private final Map.OnTransformListener m_transformListener = new Map.OnTransformListener() {
        @Override
        public void onMapTransformStart() {
        }

        @Override
        public void onMapTransformEnd(MapState state) {
            m_handler.post(() -> {
                draw();
                checkViewport();
            });
        }
    };
    private final MapGesture.OnGestureListener m_gestureListener = new TapListener();
    private GivenController m_selected;
    private Map m_map;
    private MapGesture m_gesture;
    private Image m_venueImage;
    private boolean m_visible;
    private boolean m_checkVenuesInViewport;
    private boolean m_floorChangingAnimation = true;
    private boolean m_hideIconOnSelectedSpace;
    private boolean m_openMode;
    private boolean m_venueUpdates;

    public VenueMapLayerImpl(Map map, Context context) {
        setMap(map);
    }

    public VenueMapLayerImpl(VenueLayerAdapter adapter) {
    }

    public static void set(ImplLookup<VenueMapLayer, VenueMapLayerImpl> lookup,
                           ImplFactory<VenueMapLayer, VenueMapLayerImpl> factory) {
        s_lookup = lookup;
        s_factory = factory;
    }

    public void addListener(VenueLayerListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(VenueLayerListener listener) {
        m_listeners.remove(listener);
    }

    public void addVenueControllerListener(VenueControllerListener listener) {
        m_controllerListeners.addIfAbsent(listener);
    }

    public void removeVenueControllerListener(VenueControllerListener listener) {
        m_controllerListeners.remove(listener);
    }

    /** A venue opens within the call: no opening is ever pending. */
    public boolean cancelVenueOpening() {
        return false;
    }

    public void closeVenue() {
        close(DeselectionSource.PROGRAM);
    }

    public void openVenue(VenueController controller) {
        if (controller == m_selected) {
            return;
        }
        closeVenue();
        m_selected = (GivenController) controller;
        draw();
        for (VenueLayerListener listener : m_listeners) {
            listener.onVenueSelected(controller);
        }
    }

    /** Opens the venue of that id that the venue service returns; null when it has none. */
    public VenueInfo openAsync(String venueId, String wifiMacOrIps) {
        VenueController controller = getVenueController(venueId);
        if (controller == null) {
            return null;
        }
        openVenue(controller);
        return new VenueInfo() {
        };
    }

    public void dispose() {
        setMapGesture(null);
        setMap(null);
        m_listeners.clear();
        m_controllerListeners.clear();
    }

    public AnimationController getAnimationController() {
        return m_animationController;
    }

    /** No venue routing or navigation in the stand-in. */
    public CombinedNavigationManager getCombinedNavigationManager() {
        return null;
    }

    public VenueNavigationManager getNavigationManager() {
        return null;
    }

    public RoutingController getRoutingController() {
        return null;
    }

    public VenueController getSelectedVenue() {
        return m_selected;
    }

    public VenueController getVenueController(String id) {
        Venue venue = m_venueService.getVenue(id);
        return venue == null ? null : controller(venue);
    }

    public boolean isVenueVisible(String id) {
        Venue venue = m_venueService.getVenue(id);
        GeoBoundingBox view = m_map == null ? null : m_map.getBoundingBox();
        return m_visible && venue != null && view != null && view.intersects(venue.getBoundingBox());
    }

    public PositionIndicator getPositionIndicator() {
        return m_positionIndicator;
    }

    public VenueService getVenueService() {
        return m_venueService;
    }

    public boolean getVisible() {
        return m_visible;
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
        draw();
        checkViewport();
    }

    public boolean getCheckVenuesInViewport() {
        return m_checkVenuesInViewport;
    }

    public void setCheckVenuesInViewport(boolean value) {
        m_checkVenuesInViewport = value;
        checkViewport();
    }

    public boolean isFloorChangingAnimationEnabled() {
        return m_floorChangingAnimation;
    }

    public void setFloorChangingAnimation(boolean animation) {
        m_floorChangingAnimation = animation;
    }

    public boolean isHideIconOnSelectedSpaceEnabled() {
        return m_hideIconOnSelectedSpace;
    }

    public void setHideIconOnSelectedSpaceEnabled(boolean value) {
        m_hideIconOnSelectedSpace = value;
    }

    public boolean isOpenModeEnabled() {
        return m_openMode;
    }

    public void setOpenModeEnabled(boolean openMode) {
        m_openMode = openMode;
    }

    public boolean isVenueUpdatesEnabled() {
        return m_venueUpdates;
    }

    public void setVenueUpdatesEnabled(boolean enabled) {
        m_venueUpdates = enabled;
    }

    public void setMapGesture(MapGesture gesture) {
        if (m_gesture != null) {
            m_gesture.removeOnGestureListener(m_gestureListener);
        }
        m_gesture = gesture;
        if (gesture != null) {
            // first of all listeners, consuming nothing
            gesture.addOnGestureListener(m_gestureListener, Integer.MAX_VALUE, false);
        }
    }

    /** The plain map has no venue drawing for margins to shift. */
    public void setMargin(int left, int top, int right, int bottom) {
    }

    /** The venue's indicator isn't drawn: its area shows. */
    public void setVenueImage(Image image) {
        m_venueImage = image;
    }

    public void update(Map map, MapGesture gesture) {
        setMap(map);
        setMapGesture(gesture);
    }

    private void setMap(Map map) {
        if (m_map != null) {
            erase();
            m_map.removeTransformListener(m_transformListener);
        }
        m_map = map;
        if (map != null) {
            map.addTransformListener(m_transformListener);
            draw();
        }
    }

    private GivenController controller(Venue venue) {
        return m_controllers.computeIfAbsent(venue, GivenController::new);
    }

    /** The radius of the venue's area about its centre. */
    private static double radius(Venue venue) {
        GeoCoordinate center = venue.getCenter();
        return center.distanceTo(new GeoCoordinate(venue.getBoundingBox().getTopLeft().getLatitude(),
                center.getLongitude()));
    }

    private void close(DeselectionSource source) {
        GivenController controller = m_selected;
        if (controller == null) {
            return;
        }
        m_selected = null;
        controller.reset();
        draw();
        for (VenueLayerListener listener : m_listeners) {
            listener.onVenueUnselected(controller, source);
        }
    }

    /** Tells the listeners after the current call, on the main thread. */
    private void tell(Consumer<VenueLayerListener> event) {
        m_handler.post(() -> {
            for (VenueLayerListener listener : m_listeners) {
                event.accept(listener);
            }
        });
    }

    private void tapped(PointF point) {
        GeoCoordinate at = m_map == null ? null : m_map.pixelToGeo(point);
        if (!m_visible || at == null) {
            return;
        }
        GivenController open = m_selected;
        if (open != null && open.getVenue().getCenter().distanceTo(at) <= radius(open.getVenue())) {
            Space space = null;
            for (Space each : open.getSelectedLevel().getSortedSpaces()) {
                if (each.getCenter().distanceTo(at) <= VenueService.SPACE_RADIUS
                        && (space == null || each.getCenter().distanceTo(at) < space.getCenter().distanceTo(at))) {
                    space = each;
                }
            }
            if (space != null) {
                open.selectSpace(space);
            } else {
                open.deselectSpace();
            }
            return;
        }
        close(DeselectionSource.USER);
        for (Venue venue : m_venueService.getVenues()) {
            if (venue.getCenter().distanceTo(at) <= radius(venue)) {
                GivenController controller = controller(venue);
                tell(listener -> listener.onVenueTapped(controller, point.x, point.y));
                return;
            }
        }
    }

    /** Tells of the venues that came into or left the map's view. */
    private void checkViewport() {
        GeoBoundingBox view = m_map == null ? null : m_map.getBoundingBox();
        if (!m_checkVenuesInViewport || !m_visible || view == null) {
            return;
        }
        for (Venue venue : m_venueService.getVenues()) {
            boolean visible = view.intersects(venue.getBoundingBox());
            if (visible != m_inViewport.contains(venue)) {
                if (visible) {
                    m_inViewport.add(venue);
                } else {
                    m_inViewport.remove(venue);
                }
                GivenController controller = controller(venue);
                tell(listener -> listener.onVenueVisibleInViewport(controller, visible));
            }
        }
    }

    /** The venues' areas, and the open venue's spaces of its shown level, as circles on the map. */
    private void draw() {
        if (m_map == null) {
            return;
        }
        erase();
        if (!m_visible) {
            return;
        }
        for (Venue venue : m_venueService.getVenues()) {
            m_drawn.add(circle(radius(venue), venue.getCenter(), AREA_FILL, AREA_LINE));
        }
        GivenController open = m_selected;
        if (open != null) {
            for (Space space : open.getSelectedLevel().getSortedSpaces()) {
                boolean selected = space == open.getSelectedSpace() && open.m_style != null;
                m_drawn.add(circle(VenueService.SPACE_RADIUS, space.getCenter(),
                        selected ? open.m_style.getSelectedFillColor() : SPACE_FILL, SPACE_LINE));
            }
        }
        for (MapCircle circle : m_drawn) {
            m_map.addMapObject(circle);
        }
    }

    private void erase() {
        for (MapCircle circle : m_drawn) {
            m_map.removeMapObject(circle);
        }
        m_drawn.clear();
    }

    private static MapCircle circle(double radius, GeoCoordinate center, int fill, int line) {
        MapCircle circle = new MapCircle(radius, center);
        circle.setFillColor(fill);
        circle.setLineColor(line);
        circle.setLineWidth(2);
        return circle;
    }

    /** An opened venue's controller: its shown level and selected space. */
    private class GivenController extends VenueController {
        private final Venue m_venue;
        private Level m_level;
        private Space m_space;
        private StyleSettings m_style;

        GivenController(Venue venue) {
            m_venue = venue;
            reset();
        }

        /** Level 0 (else the lowest) shown, no space selected. */
        void reset() {
            m_space = null;
            m_level = m_venue.getLevels().get(0);
            for (Level level : m_venue.getLevels()) {
                if (level.getFloorNumber() == 0) {
                    m_level = level;
                }
            }
        }

        @Override
        public Venue getVenue() {
            return m_venue;
        }

        @Override
        public Level getSelectedLevel() {
            return m_level;
        }

        @Override
        public Space getSelectedSpace() {
            return m_space;
        }

        @Override
        public void selectLevel(Level level) {
            Level old = m_level;
            if (level == old) {
                return;
            }
            m_level = level;
            draw();
            tell(listener -> listener.onFloorChanged(this, old, level));
        }

        /** Shows the space's level, then selects it. */
        @Override
        public void selectSpace(Space space) {
            if (space == m_space) {
                return;
            }
            deselectSpace();
            for (Level level : m_venue.getLevels()) {
                if (level.getSortedSpaces().contains(space)) {
                    selectLevel(level);
                }
            }
            m_space = space;
            draw();
            tell(listener -> listener.onSpaceSelected(this, space));
        }

        @Override
        public void deselectSpace() {
            Space space = m_space;
            if (space == null) {
                return;
            }
            m_space = null;
            draw();
            tell(listener -> listener.onSpaceUnselected(this, space));
        }

        @Override
        public void setStyleSettings(StyleSettings settings, Space space) {
            m_style = settings;
            draw();
        }
    }

    /**
     * Enters a venue at the given centre, zoomed so that the venue's area lies in the map's free
     * part (inside the margins); levels change at once.
     */
    private class GivenAnimationController extends AnimationController {
        @Override
        public AnimationParams getEnteringParams(VenueController controller, GeoCoordinate center, Margin margin) {
            Venue venue = controller.getVenue();
            int free = Math.min(m_map.getWidth() - margin.getLeft() - margin.getRight(),
                    m_map.getHeight() - margin.getTop() - margin.getBottom());
            double extent = 2 * (radius(venue) + center.distanceTo(venue.getCenter()));
            double zoom = Math.log(m_map.getScaleFromZoomLevel(0) * Math.max(free, 1) / extent) / Math.log(2);
            double metersPerPixel = m_map.getScaleFromZoomLevel(zoom);
            // the given centre in the middle of the free part
            GeoCoordinate target = center
                    .moved((margin.getRight() - margin.getLeft()) / 2.0 * metersPerPixel, 90)
                    .moved((margin.getBottom() - margin.getTop()) / 2.0 * metersPerPixel, 180);
            float tilt = m_map.getTilt();
            return new AnimationParams() {
                @Override
                public GeoCoordinate getCenter() {
                    return target;
                }

                @Override
                public double getZoomLevel() {
                    return zoom;
                }

                @Override
                public float getTilt() {
                    return tilt;
                }
            };
        }

        @Override
        public void animateFloorChange(VenueController controller, Level from, Level to) {
        }
    }

    /** Hears the map's taps first, and consumes none: the tap's venue work is posted after it. */
    private class TapListener implements MapGesture.OnGestureListener {
        @Override
        public boolean onTapEvent(PointF point) {
            PointF at = new PointF(point.x, point.y);
            m_handler.post(() -> tapped(at));
            return false;
        }

        @Override
        public void onPanStart() {
        }

        @Override
        public void onPanEnd() {
        }

        @Override
        public void onMultiFingerManipulationStart() {
        }

        @Override
        public void onMultiFingerManipulationEnd() {
        }

        @Override
        public boolean onMapObjectsSelected(List<ViewObject> objects) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(PointF point) {
            return false;
        }

        @Override
        public void onPinchLocked() {
        }

        @Override
        public boolean onPinchZoomEvent(float scaleFactor, PointF point) {
            return false;
        }

        @Override
        public void onRotateLocked() {
        }

        @Override
        public boolean onRotateEvent(float angle) {
            return false;
        }

        @Override
        public boolean onTiltEvent(float angle) {
            return false;
        }

        @Override
        public boolean onLongPressEvent(PointF point) {
            return false;
        }

        @Override
        public void onLongPressRelease() {
        }

        @Override
        public boolean onTwoFingerTapEvent(PointF point) {
            return false;
        }
    }
}
