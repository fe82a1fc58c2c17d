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

import g.h.c.l.AppSettings;
import g.h.c.m0.ActivityIntentMatcher;
import g.h.c.m0.IntentMatcher;
import g.h.d.a0.ActivityOverlay;
import g.h.d.a0.DestinationOverlay;
import g.h.d.a0.Overlay;
import g.h.d.a0.OverlayMap;
import g.h.f.s.RouteKind;
import g.h.f.v.a.WalkGuidanceController;
import g.h.f.v.a.WalkGuidanceListener;
import g.h.h.s1.MapOverlayView;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Free-map walk state whose dialog and route-followed callbacks do nothing.
 */
public abstract class WalkFreeMapState extends FreeMapState implements WalkGuidanceListener {

    // Incoming intent matcher
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(WalkFreeMapState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.WALK_FREE_MAP");
            addCategory("com.here.intent.category.MAPS");
        }
    };

    public WalkGuidanceController guidanceController;

    public WalkFreeMapState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void removeDialogFragment(int dialogId) {
    }

    @Override
    public void showDialogFragment(int dialogId) {
    }

    @Override
    public void onRouteFollowed() {
    }

    /**
     * The controller is built here, so onDoResume and onDoPause depend on create having run first.
     */
    @Override
    public void onDoCreate() {
        StatefulActivity activity = m_activity;

        HashMap overlaysMap = new HashMap<>();
        DestinationOverlay<?> destinationOverlay = new DestinationOverlay<>(activity,
                                                                            EnumSet.of(DestinationOverlay.Flag.DESTINATION));
        ActivityOverlay<?> poiBubblesLayer = new ActivityOverlay<>(activity);

        // Both layers go under the foreground overlay type: POI bubbles first, then the
        // destination.
        overlaysMap.put(MapOverlayType.FOREGROUND_OVERLAY, g.g.c.b.k_2.a(new Overlay[]{poiBubblesLayer, destinationOverlay}));

        // NONE keeps guidance from moving the camera, so the map stays free to pan.
        guidanceController = new WalkGuidanceController(RouteKind.mode.currentRoute,
                                                        PositioningManager.getInstance(),
                                                        (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                                                        new OverlayMap(overlaysMap),
                                                        AppSettings.getInstance(),
                                                        mapCanvasView,
                                                        NavigationManager.MapUpdateMode.NONE,
                                                        this);
    }

    @Override
    public void onDoResume() {
        // Controls are shown and the hide timer restarted before guidance starts.
        showMapControls();
        resetHideTimer();
        guidanceController.start();
    }

    @Override
    public void onDoPause() {
        super.onDoPause();
        guidanceController.stop();
    }

    @Override
    public void showMapControls() {
        MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
        // Without an overlay view there are no controls to show.
        if (mapOverlay == null) {
            return;
        }

        mapOverlay.setControlVisible(MapOverlayView.Control.COMPASS, true);
        mapOverlay.setControlVisible(MapOverlayView.Control.LAYERS_BUTTON, true);
        mapOverlay.setControlVisible(MapOverlayView.Control.POSITION_BUTTON, true);
        mapOverlay.setControlVisible(MapOverlayView.Control.POSITION_DISTANCE, true);
    }

    @Override
    @NonNull
    public AbstractGuidanceState.StateConfiguration getStateConfiguration() {
        return new FreeMapConfiguration(this);
    }

}
