package com.here.mapcanvas.states;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.MapState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.mapcanvas.ActivityStateMapViewConfiguration;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegate;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.ReverseGeoLongPressController;
import com.here.mapcanvas.MapViewConfiguration;

import com.here.components.data.MapObjectData;
import com.here.components.states.ActivityState;
import com.here.utils.Preconditions;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.AttachedVerticalView;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.layer.ActiveMarkerLayer;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>A state of a {@link MapStateActivity}.</p>
 *
 * <p>A state receives callbacks from the map through the MapEventDelegate interface.</p>
 */
public abstract class MapActivityState extends ActivityState implements MapEventDelegate {

    @NonNull
    public final MapStateActivity m_mapActivity;

    @NonNull
    public final MapViewConfiguration mapViewConfiguration = new ActivityStateMapViewConfiguration();

    @NonNull
    public TrafficMapObjectHandler trafficEventsReceiver;

    @NonNull
    public final HereMap map;

    @NonNull
    public final MapCanvasView mapCanvasView;

    @Nullable
    public MapLongPressController longPressController;

    /**
     * Current map tilt angle.
     */
    public float tiltAngle = 0f;

	/** 
	 * The map location applied by {@link #setMapToRestoredLocation()}.
     */
    public MapLocation restoredLocation;

    // not notnull|nullok: since it may not be set during creating activity state
    public List<AttachedVerticalView.AttachedBottomView> bottomShrinkViewports;
    // not notnull|nullok: since it may not be set during creating activity state
    public List<AttachedVerticalView.AttachedTopView> topShrinkViewports;

    /**
     * The location method with which positioning is started when the state resumes.
     */
    @Nullable
    public PositioningManager.LocationMethod locationMethod = PositioningManager.LocationMethod.GPS_NETWORK;

    /**
     * Whether positioning was started by this state and has to be stopped when it pauses.
     */
    public boolean positioningStartedByState;

	@Nullable
    public MapMatcherMode requestedMapMatcherMode;

    /**
     * overlayViewId - The view id used by {@link com.here.mapcanvas.MapCanvasView#setOverlayView} in
     * {@link #onResume()}
     */
    public int overlayViewId;

    /**
     * Tilt starts from the stored preference, which onPause writes back. The canvas view must
     * already exist when the state is constructed.
     */
    public MapActivityState(@NonNull final MapStateActivity activity) {
        super(activity);
        m_mapActivity = activity;
        map = m_mapActivity.getMap();

        tiltAngle = MapPersistentValueGroup.getInstance().UserDefinedMapTilt.get();
        final MapCanvasView mapCanvasView = activity.getMapCanvasView();
        Preconditions.checkNotNull(mapCanvasView);
        this.mapCanvasView = mapCanvasView;

        trafficEventsReceiver = new TrafficMapObjectHandler(this,
                                          "com.here.intent.action.TRAFFIC_EVENTS_IN_PALM",
                                          512);

    }

    /**
     * Applies the restored location at most once and clears it afterwards. Nothing is applied
     * while the activity is finishing.
     */
    public void setMapToRestoredLocation() {
        if (restoredLocation != null && !m_activity.isFinishing()) {
            restoredLocation.applyToMap(map, TransitionStyle.INSTANT);
            restoredLocation = null;
        }
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> previousStateClass) {
        super.onShow(host, previousStateClass);

        showMapControls();
    }

    /**
     * Method which specifies how state can handle long press event.
     *
     * @return controller for this state.
     */
    @NonNull
    public MapLongPressController createLongPressController() {
        return new ReverseGeoLongPressController(this, m_mapActivity);
    }

    @NonNull
    public final MapLongPressController getLongPressController() {
        // Created lazily on first use, so subclasses can override createLongPressController.
        if (longPressController == null) {
            longPressController = createLongPressController();
        }

        Preconditions.checkNotNull(longPressController, "LongPressController not created");

        //noinspection ConstantConditions
        return longPressController;
    }

    /**
     * Sets the overlay layout that {@link #onResume()} shows on the map canvas.
     */
    public void setMapOverlayId(int overlayLayoutId) {
        overlayViewId = overlayLayoutId;
    }

    @Override
    public void onResume() {
        super.onResume();

        applyMapMatcherMode();

        // Sets positioningStartedByState when this call actually starts positioning, so onPause
        // knows to stop it.
        startPositioning();

        mapCanvasView.setOverlayView(overlayViewId);

        m_mapActivity.applyMapConfiguration(getMapViewConfiguration());

        getLongPressController().attach();
    }

    @Override
    public void onPause() {
        super.onPause();

        getMapCanvasView().resetOverlayView();

        // Stops positioning only if this state started it. Clearing the flag keeps a later pause
        // from stopping positioning that another state owns.
        if (positioningStartedByState) {
            PositioningManager posManager = PositioningManager.getInstance();
            posManager.stop();
            positioningStartedByState = false;
            String message = getClass().getSimpleName() + " calling stop on PositioningManager. IsActive: "
                    + posManager.isActive();
        }

        if (bottomShrinkViewports != null) {
            // The list is a CopyOnWriteArrayList, so it can be iterated safely even if the
            // called methods modify it.
            List<AttachedVerticalView.AttachedBottomView> viewports = bottomShrinkViewports;
            // Each revert removes its entry from this list, so the list is empty after the loop.
            for (AttachedVerticalView.AttachedBottomView viewport : viewports) {
                revertShrinkViewportBottom(viewport);
            }
        }

        if (topShrinkViewports != null) {
            // The list is a CopyOnWriteArrayList, so it can be iterated safely even if the
            // called methods modify it.
            List<AttachedVerticalView.AttachedTopView> topViewports = topShrinkViewports;
            for (AttachedVerticalView.AttachedTopView viewport : topViewports) {
                revertShrinkViewportTop(viewport);
            }
        }

        // Saves the tilt so the next state's constructor starts from it.
        MapPersistentValueGroup.getInstance().UserDefinedMapTilt.setAsync(tiltAngle);

        getLongPressController().detach();
    }

    @NonNull
    public MapCanvasView getMapCanvasView() {
        return mapCanvasView;
    }

    @NonNull
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        return mapViewConfiguration;
    }

    @NonNull
    public MapViewport getMapViewport() {
        return mapCanvasView.getMapViewport();
    }

    /**
     * Shows the default map controls.
     */
    public void showMapControls() {
        MapOverlayView overlayView = mapCanvasView.getMapOverlayView();
        if (overlayView != null) {
            overlayView.showDefaultControls();
        }
    }

    public final void startPositioning() {
        final PositioningManager posManager = PositioningManager.getInstance();
        // Starts only when a method is set and positioning is inactive or runs a different one. If
        // that method is already active, the state does not take ownership and will not stop it
        // on pause.
        if (locationMethod != null
                && (!posManager.isActive() || posManager.getLocationMethod() != locationMethod)) {
            positioningStartedByState = true;
            posManager.start(locationMethod);
        }
    }

    public final void applyMapMatcherMode() {
        if (requestedMapMatcherMode != null) {
            MapMatcherMode currentMapMatcherMode = Extras.PositioningManager.getMapMatcherMode();
            if (currentMapMatcherMode != requestedMapMatcherMode) {
                Extras.PositioningManager.setMapMatcherMode(requestedMapMatcherMode);
            }
        }
    }

    public void shrinkViewportTop(@NonNull AttachedVerticalView.AttachedTopView shrinkViewport) {
        if (topShrinkViewports == null) {
            // Created lazily as a CopyOnWriteArrayList, which onPause relies on while the revert
            // calls remove entries.
            topShrinkViewports = new CopyOnWriteArrayList<AttachedVerticalView.AttachedTopView>();
        }

        topShrinkViewports.add(shrinkViewport);
        getMapViewportManager().addAttachedTopView(shrinkViewport);
    }

    public void shrinkViewportBottom(@NonNull AttachedVerticalView.AttachedBottomView shrinkViewport) {
        if (bottomShrinkViewports == null) {
            bottomShrinkViewports = new CopyOnWriteArrayList<AttachedVerticalView.AttachedBottomView>();
        }

        bottomShrinkViewports.add(shrinkViewport);
        getMapViewportManager().addAttachedBottomView(shrinkViewport);
    }

    public void revertShrinkViewportTop(@NonNull AttachedVerticalView.AttachedTopView shrinkViewport) {
        if (topShrinkViewports != null) {
            // The manager updates only if it still held this view, so a second revert is a no-op
            // there. The local list entry is removed either way.
            getMapViewportManager().removeAttachedTopView(shrinkViewport);
            topShrinkViewports.remove(shrinkViewport);
        }
    }

    public void revertShrinkViewportBottom(@NonNull AttachedVerticalView.AttachedBottomView shrinkViewport) {
        if (bottomShrinkViewports != null) {
            getMapViewportManager().removeAttachedBottomView(shrinkViewport);
            bottomShrinkViewports.remove(shrinkViewport);
        }
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public void onLightModeChanged(@NonNull final MapScheme.LightMode previousMode, @NonNull final MapScheme.LightMode lightMode) {
        // Empty implementation, descendant classes may override.
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public void onMapTransformStart() {
        // Empty implementation, descendant classes may override.
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public void onMapTransformEnd(final MapState mapState) {
        // Empty implementation, descendant classes may override.
    }

    public void onMapSizeChanged(final int width, final int height) {
        // Empty implementation, descendant classes may override.
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public boolean onPinchZoomEvent(final float scaleFactor, final PointF pinchCenterCoordinate) {
        return false;
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public boolean onRotateEvent(final float rotationAngle) {
        return false;
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public boolean onTiltEvent(final float tiltAngle) {
        // Recorded so onPause can store it. Returning false leaves the event unconsumed.
        this.tiltAngle = tiltAngle;
        return false;
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public void onThemeModeChanged(@NonNull final MapScheme.ThemeMode previousMode, @NonNull final MapScheme.ThemeMode themeMode) {
        // Empty implementation, descendant classes may override.
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public void onOverlayModeChanged(@NonNull final MapScheme.OverlayMode previousOverlayMode, @NonNull final MapScheme.OverlayMode overlayMode) {
        // Empty implementation, descendant classes may override.
    }

    /**
     * Override from MapEventDelegate.
     */
    @Override
    public boolean onLongPressEvent(final PointF point) {
        return getLongPressController().onLongPress();
    }

    @Override
    public void onLongPressRelease() {
        // Empty implementation, descendant classes may override.
    }

    @Override
    public void onPinchLocked() {
        // Empty implementation, descendant classes may override.
    }

    @Override
    public void onTouch(MotionEvent ev) {
        // Empty implementation, descendant classes may override.
    }

    @Override
    public void onMultiFingerManipulationStart() {
        // A pending long press is cancelled once more fingers join, so it cannot fire
        // mid-gesture.
        getLongPressController().onCancelLongPress();
    }

    @Override
    public void onMultiFingerManipulationEnd() {
        // Empty implementation, descendant classes may override.
    }

    @Override
    public void onPanStart() {
        getLongPressController().onCancelLongPress();
        // Panning leaves any tracking mode for free mode.
        mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
    }

    @Override
    public void onPanEnd() {
        // Empty implementation, descendant classes may override.
    }

    @Override
    public void onRotateLocked() {
        // Empty implementation, descendant classes may override.
    }

    public boolean allowMapInteractions() {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final PointF pt) {
        // override to change default behaviour
        return false;
    }

    @Override
    public boolean onTwoFingerTapEvent(final PointF pt) {
        // override to change default behaviour
        return false;
    }

    @Override
    public boolean onTapEvent(final PointF pt) {
        // Any tap closes the open info bubble; returning false leaves the tap unconsumed.
        mapCanvasView.getLayers().hideInfoBubble();
        // override to change default behaviour
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent ev, final @NonNull List<MapObjectView<? extends MapObjectData>> mapObjects) {
        getLongPressController().onShowPress(ev, mapObjects);
    }

    @Override
    public boolean onMapObjectsSelected(final @NonNull List<MapObjectView<?>> mapObjects) {
        // An empty selection is not handled; otherwise only the first object is considered.
        if (mapObjects.isEmpty()) {
            return false;
        }

        MapObjectView<?> mapObject = mapObjects.get(0);
        Preconditions.checkNotNull(mapObject);

        boolean isRotated = mapCanvasView.getCompassMapRotator().isCompassOn();
        // This check must come before the LocationPlaceLink branch, because a TransitStopPlaceLink
        // is also a LocationPlaceLink and would otherwise skip being added to the places layer.
        if (mapObject.getData() instanceof TransitStopPlaceLink) {
            LocationPlaceLink placeLink = (TransitStopPlaceLink) mapObject.getData();
            ActiveMarkerLayer placesLayer = mapCanvasView.getLayers().getActiveMarkerLayer();

            // Added only when absent, so repeated selections do not duplicate the place on the
            // layer.
            if (placesLayer.getMapObject((MapObjectData) placeLink) == null) {
                placesLayer.add(placeLink);
            }

            onMapPlaceLinkSelected(placeLink);
        } else if (mapObject.getData() instanceof LocationPlaceLink) {
            onMapPlaceLinkSelected((LocationPlaceLink) mapObject.getData());
        } else if (mapObject instanceof TrafficEventMapObject) {
            onTrafficEventSelected(mapObjects);
            return true;
        } else if (mapObject instanceof DtiMapMarker && onDtiMarkerSelected((DtiMapMarker) mapObject)) {
            return true;
        }

        // Tracking mode is kept while the compass rotation is active.
        if (!isRotated) {
            mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        }

        return onShowInfoBubbleOnMapObjectSelection(mapObject);
    }

    /**
     * Can be overridden to determine whether an info bubble is shown for the selected map object.
     *
     * @return Defines whether an info bubble was shown or not.
     */
    public boolean onShowInfoBubbleOnMapObjectSelection(final MapObjectView<?> mapObject) {
        return mapCanvasView.getLayers().showInfoBubble(mapObject);
    }

    /**
     * @return The instance of the map viewport manager used for this state. This default implementation returns
     * the map viewport manager used in the mapCanvasView.
     */
    @NonNull
    public MapViewportManager getMapViewportManager() {
        return mapCanvasView.getMapViewportManager();
    }

    public void onMapPlaceLinkSelected(@NonNull final LocationPlaceLink mapLink) {
        // Empty implementation, descendant classes may override.
    }

    /**
     * A DTI alert marker was selected; returns true when handled. Descendant classes may override.
     */
    protected boolean onDtiMarkerSelected(@NonNull final DtiMapMarker marker) {
        return false;
    }

    public void onTrafficEventSelected(@NonNull final List<MapObjectView< ?>> mapObjects) {
        trafficEventsReceiver.onMapObjectsSelected(mapObjects);
    }
}
