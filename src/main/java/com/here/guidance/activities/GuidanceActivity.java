/*
 * Hosts the guidance screen as a stack of map states. The activity lays out the map canvas, starts
 * the guidance engine and owns a LayerManager and a GuidanceBackHandler that its inner states
 * share. GuidanceState is the default state. While navigation runs, panning in it starts
 * FreeMapState and tapping starts HelicopterViewState, and those two return to the previous state
 * through popState. onCreateState maps a requested state class to one of three abstract factory
 * methods, so subclasses decide how each state is built.
 */
package com.here.guidance.activities;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.components.core.AppState;
import com.here.components.core.CoreServices;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.LocationFallback;
import com.here.components.resources.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteTimeSettings;
import com.here.components.search.ESearchEnvironment;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.widget.DrawerState;
import com.here.components.widget.PositionUpdateHint;
import com.here.components.widget.StateTransition;
import com.here.guidance.GuidanceBackHandler;
import com.here.guidance.GuidanceHelper;
import com.here.guidance.GuidanceMapViewConfiguration;
import com.here.guidance.engine.GuidanceEngine;
import com.here.mapcanvas.MapPositionStore;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.animation.ZoomAnimator;
import com.here.mapcanvas.guidance.GuidancePreferences;
import com.here.mapcanvas.layers.LayerManager;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;

import java.lang.ref.WeakReference;

public abstract class GuidanceActivity extends MapStateActivity
        implements PositioningManager.OnPositionChangedListener {

    private static final String LOG_TAG = GuidanceActivity.class.getSimpleName();

    /**
     * Built in doOnCreate from the canvas's layers and scheme and handed to each state's
     * controller or parent state; paused, resumed and destroyed along with the activity.
     */
    private LayerManager layerManager;
    /**
     * Rebuilt in doOnCreate and reset on each resume. Key-downs reach it first, and each state's
     * back press only deactivates it while it is active instead of doing the state's own back
     * action.
     */
    GuidanceBackHandler backHandler;
    private MapCanvasView mapCanvasView;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.basemapstate_guidance);
        mapCanvasView = findViewById(R.id.mapOverlay);
        // The canvas must be looked up here because layerManager is built from its layers and
        // scheme further down.
        registerMapCanvasView(mapCanvasView);
        GuidanceEngine.INSTANCE.initialize(this);
        // setupInitialMapLocation reports whether it could place the map from the position store;
        // when it returns false, LocationFallback positions the map instead.
        boolean mapInitialized = MapStateActivity.setupInitialMapLocation(this, m_map,
                MapPositionStore.getInstance());
        if (!mapInitialized) {
            LocationFallback.apply(this);
        }

        backHandler = new GuidanceBackHandler(this);
        layerManager = new LayerManager(mapCanvasView.getLayers(), mapCanvasView.getMapScheme());
    }

    @Override
    protected void doOnDestroy() {
        layerManager.destroy();
        super.doOnDestroy();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        backHandler.reset();
        layerManager.resume();
        // The listener is wrapped in a WeakReference, so the positioning manager's hold on it does
        // not by itself keep the activity reachable; onPause removes it by the plain reference.
        PositioningManager.getInstance().addListener(new WeakReference<>(this));
        // The scheme mode is read from guidance preferences on every resume, so a change made
        // while the activity was paused takes effect when it returns.
        this.getMapCanvasView().getMapScheme().setMode(GuidancePreferences.getInstance().schemeMode.get());
    }

    @Override
    protected Class<? extends ActivityState> getDefaultState() {
        return GuidanceState.class;
    }

    @Override
    protected ViewGroup getRootView() {
        return findViewById(R.id.stateViewContainer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PositioningManager.getInstance().removeListener(this);
        layerManager.pause();
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                     PositioningManager.LocationStatus locationStatus) {
    }

    /**
     * Each position update shows the update hint, but only while AppState reports the app as
     * enabled; the map-matched flag and the location method are not consulted.
     */
    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition,
                                  boolean mapMatched) {
        if (AppState.getInstance().isEnabled()) {
            PositionUpdateHint.show(this);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // Every prepared dialog gets a key listener bound to this activity, replacing any key
        // listener the dialog already had.
        dialog.setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * Free-panning map state opened from GuidanceState when the user pans during running
     * navigation. It hands pause, resume and show to a FreeMapGuidanceController, and any tap
     * returns to the previous state.
     */
    public class FreeMapState extends com.here.mapcanvas.states.FreeMapState implements
            com.here.guidance.view.GuidanceView {
        private final com.here.guidance.controller.GuidanceController guidanceController;
        private final View.OnClickListener positionButtonClickListener = new PositionButtonClickListener(this);

        public FreeMapState(MapStateActivity activity, com.here.guidance.config.GuidanceParams guidanceParams,
                            Route route,
                            RouteTimeSettings rts, LocationPlaceLink destination) {
            super(activity);
            // The controller receives this state twice, once as the state and once as its
            // GuidanceView, together with the activity's shared layerManager and the outer
            // activity.
            guidanceController = new FreeMapGuidanceController(this, this, guidanceParams,
                    GuidanceEngine.INSTANCE.getNavigationManager(),
                    route, destination, getMapCanvasView(),
                    com.here.components.preferences.GeneralPreferences.getInstance(),
                    GuidancePreferences.getInstance(),
                    CoreServices.getInstance(), com.here.components.map.MapOptions.getInstance(),
                    new ESearchEnvironment(activity.getDisplayMetrics(), activity), new GuidanceHelper(),
                    layerManager, GuidanceActivity.this);
        }

        @Override
        public void clearIntent() {
        }

        @Override
        public int getAllowedOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        @Override
        public String getAnalyticsName() {
            return GuidanceActivity.class.getSimpleName() + "." +
                    FreeMapState.class.getSimpleName();
        }

        @Override
        public MapViewConfiguration getMapViewConfiguration() {
            return new GuidanceMapViewConfiguration();
        }

        @Override
        protected View.OnClickListener getPositionButtonClickHandler() {
            return positionButtonClickListener;
        }

        @Override
        protected boolean onBackPressed() {
            // Back first dismisses an active back handler and only otherwise pops the state.
            // Returning true in both branches keeps the press from reaching default handling.
            if (backHandler.isActive()) {
                backHandler.deactivate();
            } else {
                popState();
            }

            return true;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Fixes GPS positioning, the CAR map matcher mode and the drive overlay buttons layout
            // when the state is created, before it is shown.
            setLocationMethod(PositioningManager.LocationMethod.GPS);
            setMapMatcherMode(com.here.android.mpa.guidance.d.CAR);
            setMapOverlayId(R.layout.drive_overlay_buttons);
        }

        @Override
        protected void onPause() {
            super.onPause();
            guidanceController.onPause();
        }

        @Override
        protected void onResume() {
            super.onResume();
            guidanceController.onResume();
        }

        @Override
        protected void onShow(StateTransition transaction, ActivityState previousState) {
            super.onShow(transaction, previousState);

            // The position indicator is set on every show to a tracking arrow without heading,
            // before the controller's onShow runs.
            getMapCanvasView().setPositionHeadingIndicator(false);
            getMapCanvasView().setNavigationTrackingIndicator(true);
            getMapCanvasView().setPositionIndicatorType(MapCanvasView.PositionIndicatorType.ARROW);

            guidanceController.onShow();
        }

        @Override
        public boolean onTapEvent(PointF touch) {
            // Any tap leaves free map mode and returns to the previous state, consuming the event.
            popState();
            return true;
        }

        @Override
        public void showDialogFragment(int id) {
            // We don't have dialogs.
        }
    }

    /**
     * Default state of the activity, built on the shared layerManager. Panning and tapping lead
     * from it to the other two states, but only while the navigation manager is running.
     */
    public class GuidanceState extends com.here.guidance.states.GuidanceState {
        public GuidanceState(MapStateActivity activity, com.here.guidance.config.GuidanceParams guidanceParams,
                             Route route, RouteTimeSettings rts, LocationPlaceLink destination,
                             boolean restarted) {
            super(activity, layerManager, guidanceParams, route, rts, destination, restarted);
        }

        @Override
        public String getAnalyticsName() {
            return GuidanceActivity.class.getSimpleName() + "." +
                    GuidanceState.class.getSimpleName();
        }

        @Override
        public MapViewConfiguration getMapViewConfiguration() {
            return new GuidanceMapViewConfiguration();
        }

        @Override
        protected boolean onBackPressed() {
            // Back goes to an active back handler first, then to the parent's handleBackPressed.
            // When neither takes it, dialog 4099 is shown; the press is consumed in every case.
            if (backHandler.isActive()) {
                backHandler.deactivate();
            } else if (!handleBackPressed()) {
                showDialogFragment(4099);
            }

            return true;
        }

        @Override
        protected boolean onKeyUp(int keyCode, KeyEvent event) {
            boolean consumed = false;

            // The menu key toggles the bottom drawer: EXPANDED or FULLSCREEN collapse it, and any
            // other drawer state expands it. Other keys go to the parent, whose result is
            // returned.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                DrawerState state = getBottomDrawer().getState();
                boolean stateActive = (state == DrawerState.EXPANDED) ||
                        (state == DrawerState.FULLSCREEN);

                if (stateActive) {
                    getBottomDrawer().moveTo(DrawerState.COLLAPSED);
                } else {
                    getBottomDrawer().moveTo(DrawerState.EXPANDED);
                }

                consumed = true;
            } else {
                consumed = super.onKeyUp(keyCode, event);
            }

            return consumed;
        }

        @Override
        public void onPanStart() {
            super.onPanStart();

            // Panning opens FreeMapState only while the navigation manager is running; otherwise
            // the pan stays in this state.
            if (GuidanceEngine.INSTANCE.getNavigationManager().isRunning()) {
                StateIntent intent = new StateIntent(FreeMapState.class);
                start(intent);
            }
        }

        @Override
        public boolean onTapEvent(PointF touch) {
            // Only an EXPANDED drawer is collapsed by a tap, not a FULLSCREEN one. Otherwise, with
            // navigation running, the tap opens HelicopterViewState. The tap is consumed in every
            // case.
            if (getBottomDrawer().getState() == DrawerState.EXPANDED) {
                getBottomDrawer().collapse();
            } else if (GuidanceEngine.INSTANCE.getNavigationManager().isRunning()) {
                StateIntent intent = new StateIntent(HelicopterViewState.class);
                start(intent);
            }

            return true;
        }
    }

    /**
     * Overview state opened by tapping GuidanceState. Like FreeMapState, it hands pause, resume
     * and show to its own controller, here a HelicopterGuidanceController, and back returns to the
     * previous state.
     */
    public class HelicopterViewState extends com.here.guidance.states.HelicopterViewState
            implements com.here.guidance.view.GuidanceView {
        private final com.here.guidance.controller.GuidanceController guidanceController;

        public HelicopterViewState(MapStateActivity activity,
                com.here.guidance.config.GuidanceParams guidanceParams, Route route,
                RouteTimeSettings rts, LocationPlaceLink destination) {
            super(activity);
            guidanceController = new HelicopterGuidanceController(this, this, guidanceParams,
                    GuidanceEngine.INSTANCE.getNavigationManager(), route, destination, getMapCanvasView(),
                    com.here.components.preferences.GeneralPreferences.getInstance(),
                    GuidancePreferences.getInstance(),
                    CoreServices.getInstance(), com.here.components.map.MapOptions.getInstance(),
                    new ESearchEnvironment(activity.getDisplayMetrics(), activity),
                    new GuidanceHelper(), layerManager, GuidanceActivity.this);
        }

        @Override
        public void clearIntent() {
        }

        @Override
        protected ZoomAnimator createZoomAnimator(Map map) {
            // When the controller offers a zoom area, the animator fits that area using the
            // viewport and the canvas's global camera. A null area falls back to the parent's
            // animator.
            com.here.android.mpa.common.b_2 zoomBox = guidanceController.getZoomArea();
            return (zoomBox == null) ? super.createZoomAnimator(map) :
                ZoomAnimator.forArea(getMapViewport(), mapCanvasView.getMapGlobalCamera(), zoomBox);
        }

        @Override
        protected boolean onBackPressed() {
            if (backHandler.isActive()) {
                backHandler.deactivate();
            } else {
                popState();
            }

            return true;
        }

        @Override
        protected void onPause() {
            super.onPause();
            guidanceController.onPause();
        }

        @Override
        protected void onResume() {
            super.onResume();
            guidanceController.onResume();
        }

        @Override
        protected void onShow(StateTransition transaction, ActivityState previousState) {
            super.onShow(transaction, previousState);
            guidanceController.onShow();
        }

        @Override
        public void showDialogFragment(int id) {
            // We don't have dialogs.
        }
    }

    /**
     * Subclasses build each state here; onCreateState calls these when the state stack asks for
     * one of the three inner classes.
     */
    protected abstract FreeMapState createFreeMapState();

    protected abstract GuidanceState createGuidanceState();

    protected abstract HelicopterViewState createHelicopterViewState();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back handler sees every key-down first; the default key handling runs only when the
        // back handler returns false.
        return backHandler.onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> clazz) {
        ActivityState state;

        // Classes are matched exactly with equals, so a subclass of an inner state is not
        // recognised; any other class yields null.
        if (clazz.equals(FreeMapState.class)) {
            state = createFreeMapState();
        } else if (clazz.equals(GuidanceState.class)) {
            state = createGuidanceState();
        } else if (clazz.equals(HelicopterViewState.class)) {
            state = createHelicopterViewState();
        } else {
            state = null;
        }

        return state;
    }
}
