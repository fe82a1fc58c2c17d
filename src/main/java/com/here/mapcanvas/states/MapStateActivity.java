package com.here.mapcanvas.states;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.MapState;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.MapObjectData;
import com.here.components.states.ActivityState;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegate;
import com.here.mapcanvas.MapEventDelegateAdapter;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapProvider;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link StatefulActivity} that hosts a {@link MapCanvasView}. Subclasses set their layout in
 * doOnCreate and hand the canvas view to {@link #registerMapCanvasView}; from then on the map's
 * events go to the current state when it is a {@link MapEventDelegate} (a map state).
 */
public abstract class MapStateActivity extends StatefulActivity
        implements MapProvider, MapEventDelegate {

    /**
     * Told of every touch, key or trackball interaction of the user with the activity.
     */
    public interface ActivityUserInteractionListener {
        void onUserInteraction();
    }

    /** Zoom level of the map when it is centered on the last known position. */
    public static final double POSITION_ZOOM_LEVEL = 16;

    private static final MapEventDelegate NO_DELEGATE = new MapEventDelegateAdapter();

    protected HereMap m_map;

    private MapCanvasView m_mapCanvasView;

    private final CopyOnWriteArrayList<ActivityUserInteractionListener> m_userInteractionListeners =
            new CopyOnWriteArrayList<>();

    /** The state that owns each map layer id, see {@link #acquireMapLayerOwnership}. */
    private final HashMap<Integer, ActivityState> m_mapLayerOwners = new HashMap<>();

    /**
     * Sets the map canvas of this activity; the map's events are delegated to the current state.
     */
    public void registerMapCanvasView(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        m_map = mapCanvasView.getMap();
        mapCanvasView.setMap(m_map.getMpaMap());
        mapCanvasView.setMapEventDelegate(this);
        mapCanvasView.setAllowOnline(GeneralPersistentValueGroup.getInstance().AllowOnlineConnection);
    }

    public MapCanvasView getMapCanvasView() {
        return m_mapCanvasView;
    }

    @NonNull
    @Override
    public HereMap getMap() {
        return m_map;
    }

    @NonNull
    public MapViewportManager getMapViewportManager() {
        return m_mapCanvasView.getMapViewportManager();
    }

    @NonNull
    public CompassHeadingMapRotator getCompassMapRotator() {
        return m_mapCanvasView.getCompassMapRotator();
    }

    /**
     * Turns the compass mode off without animation, as a switch of context.
     */
    public void turnCompassOff() {
        getCompassMapRotator().turnCompassOff(TransitionStyle.INSTANT,
                CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
    }

    public void applyMapConfiguration(@NonNull MapViewConfiguration configuration) {
        m_mapCanvasView.setConfiguration(configuration);
    }

    public void addUserInteractionListener(@NonNull ActivityUserInteractionListener listener) {
        m_userInteractionListeners.addIfAbsent(listener);
    }

    public void removeUserInteractionListener(@NonNull ActivityUserInteractionListener listener) {
        m_userInteractionListeners.remove(listener);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        for (ActivityUserInteractionListener listener : m_userInteractionListeners) {
            listener.onUserInteraction();
        }
    }

    /**
     * Makes the state the owner of the map layer. The layer is removed from the map when its owner
     * state is removed, or by {@link #clearResults()}.
     */
    public void acquireMapLayerOwnership(@NonNull ActivityState state, int layerId) {
        m_mapLayerOwners.put(layerId, state);
    }

    /**
     * Gives up the state's ownership of the layer; the layer stays on the map. Does nothing when
     * another state owns the layer.
     */
    public void releaseMapLayerOwnership(@NonNull ActivityState state, int layerId) {
        if (m_mapLayerOwners.get(layerId) == state) {
            m_mapLayerOwners.remove(layerId);
        }
    }

    /**
     * Removes the layers of results that states own from the map.
     */
    public void clearResults() {
        for (Integer layerId : m_mapLayerOwners.keySet()) {
            removeMapLayer(layerId);
        }
        m_mapLayerOwners.clear();
    }

    @Override
    public void onStateRemoved(@NonNull ActivityState state) {
        super.onStateRemoved(state);
        Iterator<java.util.Map.Entry<Integer, ActivityState>> owners =
                m_mapLayerOwners.entrySet().iterator();
        while (owners.hasNext()) {
            java.util.Map.Entry<Integer, ActivityState> owner = owners.next();
            if (owner.getValue() == state) {
                removeMapLayer(owner.getKey());
                owners.remove();
            }
        }
    }

    private void removeMapLayer(int layerId) {
        m_mapCanvasView.getLayers().remove(layerId);
    }

    /**
     * The canvas renders while the activity is resumed, before the current state resumes.
     */
    @Override
    public void doOnResume() {
        super.doOnResume();
        if (m_mapCanvasView != null) {
            m_mapCanvasView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (m_mapCanvasView != null) {
            m_mapCanvasView.pause();
        }
        // The stored center is where setupInitialMapLocation puts the map on the next start.
        if (m_map != null) {
            MapPersistentValueGroup values = MapPersistentValueGroup.getInstance();
            values.LastMapCenter.setAsync(new MapLocation(m_map));
            values.LastMapCenterTimestamp.setAsync(System.currentTimeMillis());
        }
    }

    /**
     * Puts the map at the last stored center, else at the last known position when the app may
     * read it.
     *
     * @return false when neither was available and the map was left where it was.
     */
    public static boolean setupInitialMapLocation(@NonNull Context context, @NonNull HereMap map,
            @NonNull MapPersistentValueGroup values) {
        MapLocation location = values.LastMapCenter.get();
        if (location == null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            GeoPosition position = PositioningManager.getInstance().getLastKnownPosition();
            if (position == null || !position.isValid()) {
                return false;
            }
            location = new MapLocation(position.getCoordinate().getLatitude(),
                    position.getCoordinate().getLongitude(), POSITION_ZOOM_LEVEL, 0, 0);
        }
        location.applyToMap(map, TransitionStyle.INSTANT);
        return true;
    }

    @NonNull
    private MapEventDelegate getStateDelegate() {
        ActivityState state = getCurrentState();
        return state instanceof MapEventDelegate ? (MapEventDelegate) state : NO_DELEGATE;
    }

    @Override
    public void onTouch(MotionEvent e) {
        getStateDelegate().onTouch(e);
    }

    @Override
    public boolean onTapEvent(PointF pt) {
        return getStateDelegate().onTapEvent(pt);
    }

    @Override
    public boolean onDoubleTapEvent(PointF pt) {
        return getStateDelegate().onDoubleTapEvent(pt);
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF centerPoint) {
        return getStateDelegate().onTwoFingerTapEvent(centerPoint);
    }

    @Override
    public boolean onLongPressEvent(PointF pt) {
        return getStateDelegate().onLongPressEvent(pt);
    }

    @Override
    public void onLongPressRelease() {
        getStateDelegate().onLongPressRelease();
    }

    @Override
    public boolean onPinchZoomEvent(float endscale, PointF pt) {
        return getStateDelegate().onPinchZoomEvent(endscale, pt);
    }

    @Override
    public void onPinchLocked() {
        getStateDelegate().onPinchLocked();
    }

    @Override
    public boolean onRotateEvent(float degrees) {
        return getStateDelegate().onRotateEvent(degrees);
    }

    @Override
    public void onRotateLocked() {
        getStateDelegate().onRotateLocked();
    }

    @Override
    public boolean onTiltEvent(float degrees) {
        return getStateDelegate().onTiltEvent(degrees);
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> objects) {
        return getStateDelegate().onMapObjectsSelected(objects);
    }

    @Override
    public void onShowPress(MotionEvent event,
            @NonNull List<MapObjectView<? extends MapObjectData>> viewObjects) {
        getStateDelegate().onShowPress(event, viewObjects);
    }

    @Override
    public void onPanStart() {
        getStateDelegate().onPanStart();
    }

    @Override
    public void onPanEnd() {
        getStateDelegate().onPanEnd();
    }

    @Override
    public void onMultiFingerManipulationStart() {
        getStateDelegate().onMultiFingerManipulationStart();
    }

    @Override
    public void onMultiFingerManipulationEnd() {
        getStateDelegate().onMultiFingerManipulationEnd();
    }

    @Override
    public void onMapTransformStart() {
        getStateDelegate().onMapTransformStart();
    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
        getStateDelegate().onMapTransformEnd(mapState);
    }

    @Override
    public void onThemeModeChanged(@NonNull MapScheme.ThemeMode oldThemeMode,
            @NonNull MapScheme.ThemeMode newThemeMode) {
        getStateDelegate().onThemeModeChanged(oldThemeMode, newThemeMode);
    }

    @Override
    public void onLightModeChanged(@NonNull MapScheme.LightMode oldLightMode,
            @NonNull MapScheme.LightMode newLightMode) {
        getStateDelegate().onLightModeChanged(oldLightMode, newLightMode);
    }

    @Override
    public void onOverlayModeChanged(@NonNull MapScheme.OverlayMode oldOverlayMode,
            @NonNull MapScheme.OverlayMode newOverlayMode) {
        getStateDelegate().onOverlayModeChanged(oldOverlayMode, newOverlayMode);
    }
}
