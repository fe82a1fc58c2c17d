/*
 * Stand-in for the map SDK's implementation of the venue layer (outside code that can't be had):
 * a layer without venue data. It keeps its settings and listeners; no venue is ever found, opened
 * or selected, and its venue service finds none.
 */
package com.nokia.maps;

import android.content.Context;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.PositionIndicator;
import com.here.android.mpa.venues3d.AnimationController;
import com.here.android.mpa.venues3d.CombinedNavigationManager;
import com.here.android.mpa.venues3d.RoutingController;
import com.here.android.mpa.venues3d.VenueController;
import com.here.android.mpa.venues3d.VenueControllerListener;
import com.here.android.mpa.venues3d.VenueInfo;
import com.here.android.mpa.venues3d.VenueLayerAdapter;
import com.here.android.mpa.venues3d.VenueLayerListener;
import com.here.android.mpa.venues3d.VenueMapLayer;
import com.here.android.mpa.venues3d.VenueNavigationManager;
import com.here.android.mpa.venues3d.VenueService;

import java.util.concurrent.CopyOnWriteArrayList;

public class VenueMapLayerImpl {
    private static ImplLookup<VenueMapLayer, VenueMapLayerImpl> s_lookup;
    private static ImplFactory<VenueMapLayer, VenueMapLayerImpl> s_factory;

    private final VenueService m_venueService = new VenueService();
    private final PositionIndicator m_positionIndicator = new PositionIndicator();
    private final CopyOnWriteArrayList<VenueLayerListener> m_listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VenueControllerListener> m_controllerListeners = new CopyOnWriteArrayList<>();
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
        m_map = map;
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

    /** No venue opens: nothing to cancel or close. */
    public boolean cancelVenueOpening() {
        return false;
    }

    public void closeVenue() {
    }

    public void openVenue(VenueController controller) {
    }

    /** No venue data: no venue opens. */
    public VenueInfo openAsync(String venueId, String wifiMacOrIps) {
        return null;
    }

    public void dispose() {
        m_listeners.clear();
        m_controllerListeners.clear();
        m_map = null;
    }

    public AnimationController getAnimationController() {
        return null;
    }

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
        return null;
    }

    public VenueController getVenueController(String id) {
        return null;
    }

    public boolean isVenueVisible(String id) {
        return false;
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
    }

    public boolean getCheckVenuesInViewport() {
        return m_checkVenuesInViewport;
    }

    public void setCheckVenuesInViewport(boolean value) {
        m_checkVenuesInViewport = value;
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
        m_gesture = gesture;
    }

    /** The plain map has no venue drawing for margins to shift. */
    public void setMargin(int left, int top, int right, int bottom) {
    }

    public void setVenueImage(Image image) {
        m_venueImage = image;
    }

    public void update(Map map, MapGesture gesture) {
        m_map = map;
        m_gesture = gesture;
    }
}
