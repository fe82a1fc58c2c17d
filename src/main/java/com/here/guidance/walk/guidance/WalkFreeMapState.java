/*
 * Abstract walking state that shows a free-moving map while the walk guidance presenter keeps
 * running. onDoCreate builds that presenter from the shared guidance manager, positioning, the
 * system location service, and a marker container that puts the route layer and the destination
 * marker on the foreground overlay. onDoResume and onDoPause then resume and pause the presenter,
 * so onDoCreate must run first or those calls dereference a null field. The presenter's dialog and
 * guidance-end callbacks have no effect here, and the state configuration switches the map to free
 * tracking.
 */
package com.here.guidance.walk.guidance;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.states.StatefulActivity;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.states.MapStateActivity;

import com.google.common.collect.Lists;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routing.Route;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.experience.markers.MapRouteViewHolder;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.RouteMarkerViewHolder;
import com.here.experience.markers.WaypointMarkerViewHolder;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.overlay.MapOverlayView;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public abstract class WalkFreeMapState extends FreeMapState implements WalkGuidancePresentable {

    // Incoming intent matcher
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(WalkFreeMapState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.WALK_FREE_MAP");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Assigned in onDoCreate and null until then.
     */
    public WalkGuidancePresenter guidanceController;

    public WalkFreeMapState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    /**
     * The four WalkGuidancePresentable callbacks below are empty, so presenter requests for
     * dialogs and the route-followed and guidance-ended events do nothing in this state.
     */
    @Override
    public void removeDialogFragment(int dialogId) {
    }

    @Override
    public void showDialogFragment(int dialogId) {
    }

    @Override
    public void onRouteFollowed() {
    }

    @Override
    public void onGuidanceEnded() {
    }

    @Override
    public void onDoCreate() {
        StatefulActivity activity = m_activity;

        // Only the foreground overlay gets markers: the route view holder and a holder limited to
        // the destination waypoint, in that list order.
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> overlaysMap = new HashMap<>();
        WaypointMarkerViewHolder<Route> destinationOverlay = new WaypointMarkerViewHolder<>(activity,
                                                                            EnumSet.of(WaypointMarkerViewHolder.MarkerType.DESTINATION));
        MapRouteViewHolder<Route> poiBubblesLayer = new MapRouteViewHolder<>(activity);

        overlaysMap.put(MapOverlayType.FOREGROUND_OVERLAY, Lists.newArrayList(poiBubblesLayer, destinationOverlay));

        // MapUpdateMode NONE stops navigation from moving the map, leaving it in the free tracking
        // mode set by FreeMapConfiguration. This state is passed last as the presentable that
        // receives the presenter's callbacks.
        guidanceController = new WalkGuidancePresenter(GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                                                        PositioningManager.getInstance(),
                                                        (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                                                        new MarkerViewContainer<>(overlaysMap),
                                                        GeneralPersistentValueGroup.getInstance(),
                                                        mapCanvasView,
                                                        NavigationManager.MapUpdateMode.NONE,
                                                        this);
    }

    @Override
    public void onDoResume() {
        // On every resume, the controls are shown and the hide timer is reset before the presenter
        // resumes.
        showMapControls();
        resetHideTimer();
        guidanceController.resume();
    }

    @Override
    public void onDoPause() {
        // The superclass pause runs before the presenter is paused.
        super.onDoPause();
        guidanceController.pause();
    }

    @Override
    public void showMapControls() {
        MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
        // Without an overlay view there are no controls to show, so the call does nothing.
        if (mapOverlay == null) {
            return;
        }

        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.COMPASS, true);
        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, true);
        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, true);
        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.POSITION_DISTANCE, true);
    }

    @Override
    @NonNull
    public AbstractGuidanceState.StateConfiguration getStateConfiguration() {
        // Each call returns a new configuration bound to this state.
        return new FreeMapConfiguration(this);
    }

}
