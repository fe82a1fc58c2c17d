/*
 * Drive-guidance state that shows an overview of the remaining route. It leaves for the previous
 * state on a back press, a map tap, the position button, or auto zoom being turned on; a back
 * press first hides a visible overlay controller. The full constructor takes the shared guidance
 * manager and builds a presenter whose map update mode is NONE, so the camera is moved only by
 * this state's own zoomToBox calls. onDoShow zooms to a route box and wires the position button to
 * onBackPressed, and onDoHide unwires it. onDoResume and onDoPause pair the auto-zoom listener
 * with the presenter's resume and pause.
 */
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

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.navigation.RouteMapMarkerFactory;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.Route;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.MathUtils;
import com.here.components.widget.TransitionStyle;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.MapRouteFactory;
import com.here.guidance.VolumeViewManager;
import com.here.guidance.drive.guidance.GuidanceStatePresentable;
import com.here.guidance.drive.guidance.GuidanceStatePresenter;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.utils.DriveRouteHelper;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.layer.MapRouteLayer;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;


/**
 * The helicopter view state
 */
public class HelicopterViewState extends AbstractGuidanceState<DriveMapOverlayView> {

    /**
     * Declares the MAPS action and the DRIVE and TRAFFIC categories that this state is matched
     * against.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(HelicopterViewState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.MAPS");
            addCategories("com.here.intent.category.DRIVE", "com.here.intent.category.TRAFFIC");
        }
    };

    /**
     * The three nullable fields are set only by the full constructor; after the single-argument
     * constructor they stay null, which is why every use below checks them for null.
     */
    @Nullable
    public VolumeViewManager overlayController;
    @Nullable
    public GuidanceManager routeData;
    @Nullable
    public GuidanceStatePresenter mapController;

    /**
     * Presenter callbacks that this state ignores: it neither shows dialogs nor clears its intent.
     */
    @NonNull
    public final GuidanceStatePresentable dialogHost = new GuidanceStatePresentable() {
        @Override
        public void showDialogFragment(int dialogId) {
            // not used there
        }

        @Override
        public void clearIntent() {
            // not used there
        }
    };
    /**
     * Fires on any change of the auto-zoom preference, but reads the stored preference rather than
     * the passed value and pops back only when it is enabled. It is registered only between
     * onDoResume and onDoPause.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> popListener = value -> {
        if (getGuidancePreferences().AutoZoomEnabled.get()) {
            m_activity.popState();
        }
    };

    public HelicopterViewState(@NonNull MapStateActivity activity,
                               @NonNull GuidanceStatePresenter.FinishGuidanceListener callback,
                               @NonNull MapRouteLayer viewOptions,
                               @NonNull VolumeViewManager overlayController,
                               @NonNull Route routePath,
                               @NonNull LocationPlaceLink endPlace,
                               boolean mapFollowing) {
        this(activity);
        // Reads the process-wide guidance manager; the check below rejects a null one before the
        // presenter is built.
        routeData = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        this.overlayController = overlayController;
        GuidanceStatePresentable dialogHost = this.dialogHost;
        GuidanceManager routeData = this.routeData;
        Preconditions.checkNotNull(routeData);
        RoutePersistentValueGroup dataManager = RoutePersistentValueGroup.getInstance();
        Preconditions.checkNotNull(dataManager);
        GuidancePersistentValueGroup settingsStore = GuidancePersistentValueGroup.getInstance();
        Preconditions.checkNotNull(settingsStore);
        GeneralPersistentValueGroup appSettings = GeneralPersistentValueGroup.getInstance();
        Preconditions.checkNotNull(appSettings);
        mapController = new GuidanceStatePresenter(dialogHost,
                                          callback,
                                          routeData,
                                          routePath,
                                          endPlace,
                                          mapCanvasView,
                                          dataManager,
                                          settingsStore,
                                          appSettings,
                                          new RouteMapMarkerFactory(activity.getDisplayMetrics(), activity),
                                          new MapRouteFactory(),
                                          viewOptions,
                                          mapFollowing) {

            // Returning NONE keeps navigation from moving the map while the overview is shown, so
            // the camera is left to zoomToBox.
            @Override
            public NavigationManager.MapUpdateMode getMapUpdateMode() {
                return NavigationManager.MapUpdateMode.NONE;
            }
        };
    }

    public HelicopterViewState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    public boolean onBackPressed() {
        // A visible overlay controller absorbs the first back press by hiding itself; only a later
        // press leaves the state. Clicks on the position button also come through here.
        if (overlayController != null && overlayController.isVisible()) {
            overlayController.hide();
            return true;
        }

        // Return to previous state on back press
        m_activity.popState();
        return true;
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle launchingContext, @Nullable Class<? extends ActivityState> returnState) {

        // A non-null returnState takes the fixed 30000 box. A null one sizes the box from the
        // current viewport, and with no guidance manager no zoom happens at all.
        if (returnState != null) {
            // Restore the default pivot point (center of viewport) and zoom to the bounding box
            // of the current route
            MapViewport mapViewport = mapCanvasView.getMapViewport();

            if (!mapViewport.hasZeroMapWidthOrHeight()) {
                // Clamping 0.5 to the range 0 to 1 leaves 0.5, so the pivot is the viewport's
                // center; a zero-width or zero-height viewport skips the pivot reset.
                float x = MathUtils.clamp(0.5f, 0.0f, 1.0f);
                float y = MathUtils.clamp(0.5f, 0.0f, 1.0f);
                PointF pivot = mapViewport.getPositionInViewport(x, y);

                if (pivot != null) {
                    mapViewport.setTransformCenterInternal(pivot);
                }
            }

            // With no route, createBoundingBox returns null and zoomToBox falls back to zoom level
            // 13 at the map center.
            zoomToBox(createBoundingBox(30000));
        } else if (routeData != null) {
            // Try to retain the viewport's bounding box size
            GeoBoundingBox viewPort = getMapViewport().getViewportBoundingBox();
            Route routePath = routeData.getRoute();
            int boxSize = 30000;

            // If no viewport or route path available use default box size above
            if (viewPort != null && routePath != null) {
                GeoBoundingBox routeBoundingBox = routePath.getBoundingBox();
                boolean boxWidthProportional = this.isOrientationPortrait();
                boolean routeTooTall = routeBoundingBox.getHeight() > routeBoundingBox.getWidth();
                boolean routeTooWide = routeBoundingBox.getWidth() > routeBoundingBox.getHeight();

                // Use the larger viewport side when the route's longer side matches the orientation
                if (routeTooTall && boxWidthProportional || routeTooWide && !boxWidthProportional) {
                    // Example: in portrait, with a route box 2 high by 1 wide and a viewport box
                    // 800 wide by 1500 high, the size is 1500; the same route in landscape gives
                    // 800. A square route always takes the smaller side, and the int cast drops
                    // any fraction.
                    boxSize = (int) Math.max(viewPort.getWidth(), viewPort.getHeight());
                } else {
                    boxSize = (int) Math.min(viewPort.getWidth(), viewPort.getHeight());
                }
            }

            GeoBoundingBox box = createBoundingBox(boxSize);

            // Unlike the branch above, a null box here means no zoom at all.
            if (box != null) {
                zoomToBox(box);
            }
        }

        // The button is hooked on every show and unhooked in onDoHide, so it acts as a back press
        // only while this state is shown.
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();

        if (mapOverlayView != null) {
            PositionButton btn = (PositionButton) mapOverlayView.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
            btn.setOnClickListener((view) -> {
                HelicopterViewState.this.onBackPressed();
            });
        }
    }

    @Override
    public void onDoHide(@NonNull TransitionStyle nextState, @Nullable Class<? extends ActivityState> returnState) {
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();

        if (mapOverlayView != null) {
            PositionButton btn = (PositionButton) mapOverlayView.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
            // Clearing the listener stops the button from calling into this state after it is
            // hidden.
            btn.setOnClickListener(null);
        }
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any tap on the map leaves the overview and is reported as handled.
        m_activity.popState();
        return true;
    }

    /**
     * Returns null when there is no guidance manager or no route. Otherwise it passes the route
     * length minus getDestinationDistance, truncated to int, together with boxSize; for example,
     * length 12000 with 4500 left gives 7500.
     */
    public final GeoBoundingBox createBoundingBox(int boxSize) {
        Route routePath = (routeData != null) ? routeData.getRoute() : null;
        return (routePath != null) ? DriveRouteHelper.createRouteBoundingBox(routePath, (int) (routePath.getLength() - routeData.getDestinationDistance()), boxSize) : null;
    }

    /**
     * A null box falls back to zoom level 13 centred on the current map center; in both cases the
     * animation starts immediately.
     */
    public final void zoomToBox(GeoBoundingBox box) {
        Map2DOverviewAnimator request;
        if (box != null) {
            request = Map2DOverviewAnimator.create(getMapViewport(),
                                                   mapCanvasView.getMapGlobalCamera(), box);
        } else {
            request = Map2DOverviewAnimator.create(getMapViewport(),
                                            mapCanvasView.getMapGlobalCamera(),
                                            13,
                                            map.getCenter());
        }

        request.start();
    }

    @Override
    @NonNull
    public StateConfiguration getStateConfiguration() {
        return new DriveArrowStateConfiguration();
    }

    @Override
    public void onDoResume() {
        // Adding the listener here and removing it in onDoPause keeps popListener active only
        // while resumed, so a preference change made in the background does not pop this state.
        getGuidancePreferences().AutoZoomEnabled.addListener(popListener);

        if (mapController != null) {
            mapController.resume();
        }
    }

    @Override
    public void onDoPause() {
        getGuidancePreferences().AutoZoomEnabled.removeListener(popListener);

        if (mapController != null) {
            mapController.pause();
        }
    }
}
