package com.here.guidance.states;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.data.LocationPlaceLink;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

import g.h.c.i0.RoutePath;
import g.h.c.l.AppSettings;
import g.h.c.m0.ActivityIntentMatcher;
import g.h.c.m0.IntentMatcher;
import g.h.c.n0.Preconditions;
import g.h.c.q0.PreferenceListenerRegistry;
import g.h.c.s0.StateHost;
import g.h.c.w.ScreenInfo;
import g.h.c.d0.DataManager;
import g.h.c.m0.State;
import g.h.d.z.SettingsStore;
import g.h.f.OverlayController;
import g.h.f.RouteMatcher;
import g.h.f.r.c.DialogHost;
import g.h.f.r.c.MapController;
import g.h.f.s.RouteData;
import g.h.f.s.RouteKind;
import g.h.f.u.RouteBoundsUtil;
import g.h.h.n1.BoxCameraRequest;
import g.h.h.n1.CameraRequest;
import g.h.h.n1.CameraRequests;
import g.h.h.o1.ViewOptions;
import g.h.h.s1.MapOverlayView;
import g.h.h.MapViewport;
import g.h.o.MathUtils;

import java.util.ArrayList;

/**
 * The helicopter view state
 */
public class HelicopterViewState extends AbstractGuidanceState<DriveMapOverlayView> {

    /**
     * Routes intents with the MAPS action and the DRIVE and TRAFFIC categories to this state.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(HelicopterViewState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.MAPS");
            addCategory("com.here.intent.category.DRIVE", "com.here.intent.category.TRAFFIC");
        }
    };

    @Nullable
    public OverlayController overlayController;
    @Nullable
    public RouteData routeData;
    @Nullable
    public MapController mapController;

    /**
     * MapController needs a DialogHost, but this state shows no dialogs, so both calls are no-ops.
     */
    @NonNull
    public final DialogHost dialogHost = new DialogHost() {
        @Override
        public void showDialogFragment(int dialogId) {
            // not used there
        }

        @Override
        public void clearIntent() {
            // not used there
        }
    };
    @NonNull
    public final PreferenceListenerRegistry listenerRegistry = new PreferenceListenerRegistry();
    /**
     * Leaves the helicopter view whenever the guidance preference ends up enabled, whether it was
     * changed or reset.
     */
    @NonNull
    public final PreferenceListenerRegistry.Listener popListener = new PreferenceListenerRegistry.Listener() {
        @Override
        public void onPreferencesChanged() {
            if (getGuidancePreferences().preference.isEnabled()) {
                m_activity.popState();
            }
        }

        @Override
        public void onPreferencesReset() {
            if (getGuidancePreferences().preference.isEnabled()) {
                m_activity.popState();
            }
        }
    };

    /**
     * Builds the MapController from the current route. The two-argument states below get no
     * controller, so mapController stays null for them.
     */
    public HelicopterViewState(@NonNull MapStateActivity activity,
                               @NonNull MapController.Callback callback,
                               @NonNull ViewOptions viewOptions,
                               @NonNull OverlayController overlayController,
                               @NonNull RoutePath routePath,
                               @NonNull LocationPlaceLink endPlace,
                               boolean mapFollowing) {
        // Registers popListener before any route state is read.
        this(activity);
        routeData = RouteKind.mode.currentRoute;
        this.overlayController = overlayController;
        DialogHost dialogHost = this.dialogHost;
        RouteData routeData = this.routeData;
        // The route and the three singletons are checked here, before MapController receives them.
        Preconditions.checkNotNull(routeData);
        DataManager dataManager = DataManager.getInstance();
        Preconditions.checkNotNull(dataManager);
        SettingsStore settingsStore = SettingsStore.getInstance();
        Preconditions.checkNotNull(settingsStore);
        AppSettings appSettings = AppSettings.getInstance();
        Preconditions.checkNotNull(appSettings);
        mapController = new MapController(dialogHost,
                                          callback,
                                          routeData,
                                          routePath,
                                          endPlace,
                                          mapCanvasView,
                                          dataManager,
                                          settingsStore,
                                          appSettings,
                                          new ScreenInfo(activity.getDisplayMetrics(), activity),
                                          new RouteMatcher(),
                                          viewOptions,
                                          mapFollowing) {

            // NONE keeps guidance from moving the map, so the camera set by zoomToBox stays where
            // it was put.
            @Override
            public NavigationManager.MapUpdateMode getMapUpdateMode() {
                return NavigationManager.MapUpdateMode.NONE;
            }
        };
    }

    public HelicopterViewState(@NonNull MapStateActivity activity) {
        super(activity);
        listenerRegistry.registerListener(popListener);
    }

    /**
     * An active overlay consumes back first. Otherwise the state pops. Back is always reported as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        if (overlayController != null && overlayController.isActive()) {
            overlayController.backHandler.handleBack();
            return true;
        }

        // Return to previous state on back press
        m_activity.popState();
        return true;
    }

    @Override
    public void onDoShow(@NonNull StateHost launchingContext, @Nullable Class<? extends State> returnState) {

        // When returning from another state, the pivot is recentred and a fixed 30000 box is used.
        // On the first show the current viewport size is kept where possible.
        if (returnState != null) {
            // Restore the default pivot point (center of viewport) and zoom to the bounding box
            // of the current route
            MapViewport mapViewport = mapCanvasView.getMapViewport();

            if (mapViewport.isEnabled()) {
                float x = MathUtils.clamp(0.5f, 0.0f, 1.0f);
                float y = MathUtils.clamp(0.5f, 0.0f, 1.0f);
                PointF pivot = mapViewport.toPixel(x, y);

                if (pivot != null) {
                    mapViewport.setPivot(pivot);
                }
            }

            // If there is no route path this passes null, and zoomToBox then falls back to zoom
            // level 13 at the map position.
            zoomToBox(createBoundingBox(30000));
        } else if (routeData != null) {
            // Try to retain the viewport's bounding box size
            GeoBoundingBox viewPort = getMapViewport().getVisibleBox();
            RoutePath routePath = routeData.path;
            int boxSize = 30000;

            // If no viewport or route path available use default box size above
            if (viewPort != null && routePath != null) {
                GeoBoundingBox routeBoundingBox = routePath.getBoundingBox();
                // A square route is neither too tall nor too wide, so it always takes the smaller
                // side.
                boolean boxWidthProportional = this.isOrientationPortrait();
                boolean routeTooTall = routeBoundingBox.getHeight() > routeBoundingBox.getWidth();
                boolean routeTooWide = routeBoundingBox.getWidth() > routeBoundingBox.getHeight();

                // Use the larger viewport side when the route's longer side matches the orientation
                if (routeTooTall && boxWidthProportional || routeTooWide && !boxWidthProportional) {
                    boxSize = (int) Math.max(Preconditions.widthOf(viewPort), Preconditions.heightOf(viewPort));
                } else {
                    boxSize = (int) Math.min(Preconditions.widthOf(viewPort), Preconditions.heightOf(viewPort));
                }
            }

            GeoBoundingBox box = createBoundingBox(boxSize);

            // Unlike the return branch, a missing path here skips zooming entirely.
            if (box != null) {
                zoomToBox(box);
            }
        }

        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();

        // The position button leaves the view like back does. onDoHide clears the listener so it
        // does not outlive the state.
        if (mapOverlayView != null) {
            PositionButton btn = (PositionButton) mapOverlayView.getControl(MapOverlayView.Control.POSITION_BUTTON);
            btn.setOnClickListener((view) -> {
                HelicopterViewState.this.onBackPressed();
            });
        }
    }

    @Override
    public void onDoHide(@NonNull StateHost nextState, @Nullable Class<? extends State> returnState) {
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();

        if (mapOverlayView != null) {
            PositionButton btn = (PositionButton) mapOverlayView.getControl(MapOverlayView.Control.POSITION_BUTTON);
            btn.setOnClickListener(null);
        }
    }

    /**
     * Any tap on the map leaves the helicopter view.
     */
    @Override
    public boolean onTapEvent(PointF point) {
        m_activity.popState();
        return true;
    }

    /**
     * Covers only the part of the route still ahead, i.e. length minus progress, truncated to int.
     * Example: length 12000 and progress 4500 give 7500. Returns null without a route path.
     */
    public final GeoBoundingBox createBoundingBox(int boxSize) {
        RoutePath routePath = (routeData != null) ? routeData.path : null;
        return (routePath != null) ? RouteBoundsUtil.boundingBoxOf(routePath, (int) (routePath.getLength() - routeData.getProgress()), boxSize) : null;
    }

    /**
     * A box becomes a BoxCameraRequest with an empty road path. A null box becomes a zoom-13
     * request at the current map position.
     */
    public final void zoomToBox(GeoBoundingBox box) {
        CameraRequest request;
        if (box != null) {
            BoxCameraRequest boxRequest = new BoxCameraRequest(getMapViewport(),
                                                               mapCanvasView.getMapGlobalCamera());
            request = boxRequest;
            boxRequest.bounds = box;
            boxRequest.setRoadPath(new ArrayList<>());
        } else {
            request = CameraRequests.create(getMapViewport(),
                                            mapCanvasView.getMapGlobalCamera(),
                                            (double) 13,
                                            map.getPosition());
        }

        request.execute();
    }

    @Override
    @NonNull
    public StateConfiguration getStateConfiguration() {
        return new DriveArrowStateConfiguration();
    }

    @Override
    public void onDoResume() {
        // The registry and the controller are resumed here and paused together in onDoPause.
        listenerRegistry.resume();

        if (mapController != null) {
            mapController.resume();
        }
    }

    @Override
    public void onDoPause() {
        listenerRegistry.pause();

        if (mapController != null) {
            mapController.pause();
        }
    }
}
