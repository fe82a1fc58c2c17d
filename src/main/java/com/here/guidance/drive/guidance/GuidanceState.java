/*
 * Runs the drive guidance screen of a map state activity. onDoCreate inflates the guidance panel,
 * dashboard drawer, maneuver panel and maneuver list and wires their drawer listeners, and
 * createComponents then builds the state components from those views, so it relies on onDoCreate
 * having run first. The show/hide and resume/pause callbacks pair up: show binds the DTI view and
 * shrinks the viewport, hide undoes both, resume adds listeners and pause removes them. Taps
 * toggle the dashboard. A pan that lasts past a short timer, or any multi-finger gesture, moves to
 * the free map state. Back unwinds the open drawers before it falls back to a dialog.
 */
package com.here.guidance.drive.guidance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.internal.Extras;
import com.here.components.HereComponentsFeatures;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.states.StateIntent;
import com.here.dti.DtiManager;
import com.here.dti.driving.DtiGuidanceLayout;
import com.here.dti.driving.DtiGuidancePresenter;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;
import com.here.guidance.drive.dashboard.DriveDashboardDrawer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.HelicopterViewState;
import com.here.guidance.widget.MapModeTextView;
import com.here.guidance.widget.maneuverlist.ManeuverListDrawer;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.location.AddressFormatter;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.navigation.RouteMapMarkerFactory;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.DriveTransformCenterAnimator;
import com.here.guidance.MapRouteFactory;
import com.here.guidance.StateEnterAnimator;
import com.here.guidance.VolumeViewManager;
import com.here.guidance.drive.dashboard.DriveDashboardController;
import com.here.guidance.drive.traffic.TrafficDialogFragmentHandler;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.states.StateComponent;
import com.here.guidance.states.StateComponentFactory;
import com.here.guidance.states.StateComposite;
import com.here.guidance.widget.DrawerFadeAnimator;
import com.here.guidance.widget.DrawerSlideAnimator;
import com.here.guidance.widget.locationbar.DriveLocationBarController;
import com.here.mapcanvas.layer.MapRouteLayer;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.traffic.TrafficLayerManager;

import java.util.List;

public class GuidanceState extends AbstractGuidanceState<DriveMapOverlayView>
        implements GuidanceStatePresentable {
    /**
     * Matches a state intent only when it carries both the guidance action and the drive category.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(GuidanceState.class) {
                @Override
                public void initialize() {
                    addActions("com.here.intent.action.GUIDANCE");
                    addCategories("com.here.intent.category.DRIVE");
                }
            };

    /**
     * Destination link: recorded in recents when the state is created and handed to the presenter
     * in the constructor.
     */
    public final LocationPlaceLink placeLink;
    /**
     * Added to the dashboard drawer in onDoCreate, so the maneuver panel slides along with the
     * dashboard.
     */
    public HereDrawerListener maneuverPanelExpandedCallback;
    /**
     * Added to the maneuver list drawer in onDoResume and removed in onDoPause, so it is only
     * active while the state is resumed.
     */
    public HereDrawerListener maneuverPanelHiddenCallback;
    public DriveManeuverPanelView m_maneuverPanelView;

    public DriveDashboardDrawer dashboardDrawer;
    public ViewGroup locationBar;
    public MapModeTextView currentStreetView;
    public ManeuverListDrawer maneuverListDrawer;
    public DriveLocationBarController mapModeComponent;
    /**
     * Built in the constructor. It is also added to the enter animator as a listener and to the
     * component set in createComponents.
     */
    @NonNull public final GuidanceStatePresenter guidancePresenter;
    @Nullable
    public final RecentsManager recentsManager;
    public VolumeViewManager overlayManager;
    /**
     * DTI's alerts, tapped alert details and report, while crowd notifications run.
     */
    @Nullable
    public DtiGuidancePresenter dtiPresenter;
    public DtiGuidanceLayout dtiView;


    public ViewGroup guidancePanel;
    /**
     * Taken from the lifecycle singleton. The maneuver panel touch handler reads it to block the
     * list while rerouting.
     */
    public final GuidanceManager settings;
    /**
     * Called by the enter animator. It switches the frame rate limit back on and, when the camera
     * is not tracking, moves the map to the restored location.
     */
    public final StateEnterAnimator.Listener viewportListener = (viewportManager, isTracking) -> {
        Extras.Map.enableMaximumFpsLimit(true);
        if (!isTracking) {
            setMapToRestoredLocation();
        }
    };



    /**
     * The phone state listener that will listen to calls only if car mode is on.
     */
    @NonNull
    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            // The dashboard's third element only changes in landscape. In portrait the call state
            // is ignored.
            final boolean isInLandscape = getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            if (isInLandscape) {
                // Ringing or an active call hides the third element. Any other state, such as
                // idle, shows it again.
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        dashboardDrawer.getDashboard().hideThirdElement();
                        break;
                    default:
                        dashboardDrawer.getDashboard().showThirdElement();
                }
            }
        }
    };

    /**
     * Kept as one instance because removeCallbacks matches the exact Runnable object. A fresh
     * method reference each time could not cancel the one already posted.
     */
    @NonNull
    public final Runnable panTimeoutRunnable = this::openFreeMapAfterPan;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * state.
     */
    @NonNull
    public final Handler handler = new Handler();

    public GuidanceState(@NonNull final MapStateActivity activity,
            @NonNull final GuidanceStatePresenter.FinishGuidanceListener presenterBuilder,
            @NonNull final MapRouteLayer locationSource, @NonNull final VolumeViewManager overlayManager,
            @NonNull final Route route,
            @NonNull final LocationPlaceLink placeLink,
            @Nullable final RecentsManager recentsManager, boolean playAlert) {
        super(activity);
        // Assigned before the presenter is built because the presenter receives it. mapCanvasView
        // is already set by the superclass constructor.
        this.settings = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        this.placeLink = placeLink;
        this.guidancePresenter = new GuidanceStatePresenter(this, presenterBuilder, settings,
                route, placeLink, mapCanvasView, RoutePersistentValueGroup.getInstance(),
                GuidancePersistentValueGroup.getInstance(),
                GeneralPersistentValueGroup.getInstance(), new RouteMapMarkerFactory(activity.getDisplayMetrics(), activity),
                new MapRouteFactory(), locationSource, playAlert);
        this.overlayManager = overlayManager;
        this.recentsManager = recentsManager;
    }

    /**
     * Does nothing unless the state is resumed. The helicopter switch is further gated by
     * startState on map interaction being enabled.
     */
    public final void toggleDashboard() {
        if (!isResumed()) {
            return;
        }

        // Collapse the expanded dashboard, otherwise move to helicopter view.
        if (dashboardDrawer.getState() == DrawerState.EXPANDED) {
            dashboardDrawer.setState(DrawerState.COLLAPSED);
        } else {
            startState(HelicopterViewState.class);
        }
    }

    @VisibleForTesting
    public boolean isCarModeOn() {
        // Reads the setting as an integer, and any nonzero value counts as on. If the setting does
        // not exist, the exception is caught and car mode is treated as off.
        try {
            return Settings.System.getInt(m_activity.getContentResolver(), "car_mode_on") != 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is offered to each layer from the top down: DTI presenter, then volume overlay,
        // then dashboard and maneuver list drawers. The first one that handles it ends the chain.
        if (dtiPresenter != null && dtiPresenter.onBackPressed()) {
            return true;
        }
        if (overlayManager.isVisible()) {
            overlayManager.hide();
            return true;
        }

        boolean consumed = false;
        // The dashboard steps back one level, FULLSCREEN to EXPANDED to COLLAPSED. A fullscreen
        // maneuver list is hidden and the dashboard collapsed together.
        if (dashboardDrawer.getState() == DrawerState.FULLSCREEN) {
            dashboardDrawer.setState(DrawerState.EXPANDED);
            consumed = true;
        } else if (dashboardDrawer.getState() == DrawerState.EXPANDED) {
            dashboardDrawer.setState(DrawerState.COLLAPSED);
            consumed = true;
        } else if (maneuverListDrawer.getState() == DrawerState.FULLSCREEN) {
            maneuverListDrawer.setState(DrawerState.HIDDEN);
            dashboardDrawer.setState(DrawerState.COLLAPSED);
            return true;
        }

        // Reached only when no drawer changed. The dialog is shown instead, and since every path
        // returns true, back is never passed to the default handling here.
        if (!consumed) {
            showDialogFragment(4099);
        }
        return true;
    }

    @NonNull
    @Override
    public AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        // A new configuration object is returned on each call.
        return new AbstractGuidanceState.DriveArrowStateConfiguration();
    }

    @Override
    public void onDoCreate() {
        // The destination is added to recents under the guidance context on each creation, and
        // only when a recents manager was supplied.
        if (recentsManager != null) {
            recentsManager.addPlace(placeLink, RecentsContext.GUIDANCE);
        }
        guidancePanel = (ViewGroup) registerView(R.layout.drive_dashboard_guidance_panel);

        // These views all come from the one guidance panel layout, and later methods assume they
        // are non-null.
        m_maneuverPanelView = (DriveManeuverPanelView) guidancePanel.findViewById(R.id.gd_maneuver_panel);
        dashboardDrawer = (DriveDashboardDrawer) guidancePanel.findViewById(R.id.drive_dashboard_panel);
        locationBar = (ViewGroup) guidancePanel.findViewById(R.id.gd_location_bar);
        currentStreetView = (MapModeTextView) guidancePanel.findViewById(R.id.gd_current_street);

        // The drawer gets the location bar and the map canvas for its full-drawer animation before
        // its content handlers are attached.
        dashboardDrawer.setLocationBar(locationBar);
        dashboardDrawer.setBackgroundCanvasWithFullDrawerAnimation(mapCanvasView);
        dashboardDrawer.contentView.attachHandlers();

        maneuverPanelExpandedCallback
                = new DrawerSlideAnimator(m_maneuverPanelView) {

            @Override
            public void onDrawerScrolled(@NonNull HereDrawer callbackTheState,
                                     float lastOpaqueHeight) {
                // When the drawer is hidden, pass the negative panel height instead.
                if(callbackTheState.getState() == DrawerState.HIDDEN){
                    // A hidden dashboard reports its panel offset as minus the panel's measured
                    // height. For example, a 120 pixel panel gives -120, so the slide animator
                    // moves it fully out of view.
                    lastOpaqueHeight = -m_maneuverPanelView.getMeasuredHeight();
                }

                super.onDrawerScrolled(callbackTheState, lastOpaqueHeight);
            }
        };
        dashboardDrawer.addDrawerListener(maneuverPanelExpandedCallback);

        // The maneuver list comes from its own layout and starts hidden without animation.
        maneuverListDrawer = (ManeuverListDrawer) ((ViewGroup) registerView(R.layout.drive_maneuver_list_drawer))
                .findViewById(R.id.gd_maneuver_list_drawer);
        maneuverListDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        // Fades the maneuver panel between the list's HIDDEN and FULLSCREEN states.
        maneuverPanelHiddenCallback = new DrawerFadeAnimator(m_maneuverPanelView, DrawerState.HIDDEN,
                DrawerState.FULLSCREEN);
        m_maneuverPanelView.setManeuverPanelTouchListener((view, event) -> {
            // Only ACTION_DOWN is handled. Other actions return false so they are not consumed.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // While rerouting, the list does not toggle, but the touch is still consumed.
            if (!settings.isRerouting()) {
                maneuverListDrawer.toggle();
            }
            return true;
        });
        // warm up the address formatter when the state is created
        AddressFormatter.warmUp();
        // DTI views exist only when the feature is enabled and the manager is initialized.
        // Otherwise dtiView and dtiPresenter stay null, and later callers check dtiPresenter
        // first.
        if (HereComponentsFeatures.isDtiEnabled() && DtiManager.isInitialized()) {
            dtiView = (DtiGuidanceLayout) registerView(R.layout.dti_guidance);
            dtiPresenter = DtiGuidancePresenter.newInstance(m_activity);
            dtiView.setPresenter(dtiPresenter);
        }
    }

    @Override
    public void onDoHide(@NonNull final TransitionStyle host,
            @Nullable final Class<? extends ActivityState> upcomingState) {
        // Hides the dashboard with the caller's transition and reverts the viewport shrinks
        // applied in onDoShow.
        dashboardDrawer.setState(DrawerState.HIDDEN, host);
        revertShrinkViewportBottom(dashboardDrawer);
        revertShrinkViewportTop(m_maneuverPanelView);
        if (dtiPresenter != null) {
            dtiPresenter.unbindView(dtiView);
        }
    }

    @Override
    public void onDoPause() {
        // Cancels a pending pan timeout so a pan started before pausing cannot open the free map
        // afterwards.
        handler.removeCallbacks(panTimeoutRunnable);
        maneuverListDrawer.removeDrawerListener(maneuverPanelHiddenCallback);
        Extras.Map.enableMaximumFpsLimit(false);
        // Unregistering does not depend on car mode, since it may have changed since onDoResume.
        TelephonyManager telephonyManager
                = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onDoResume() {
        // Turns the frame rate limit on and resets the dashboard to hidden without animation.
        // onDoPause turns the limit off again.
        Extras.Map.enableMaximumFpsLimit(true);
        dashboardDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        maneuverListDrawer.addDrawerListener(maneuverPanelHiddenCallback);
        // The call state listener is registered only when car mode is on at resume time.
        if (isCarModeOn()) {
            TelephonyManager telephonyManager
                    = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    @Override
    public void onDoShow(@NonNull final TransitionStyle host,
            @Nullable final Class<? extends ActivityState> upcomingState) {
        // Reserves viewport space for the dashboard at the bottom and the maneuver panel at the
        // top. onDoHide reverts both.
        shrinkViewportBottom(dashboardDrawer);
        shrinkViewportTop(m_maneuverPanelView);
        // An expanded dashboard collapses instantly. Any other state, such as the hidden state set
        // on resume, collapses with the default animation.
        if (dashboardDrawer.getState() == DrawerState.EXPANDED) {
            //Collapse without animation
            dashboardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        } else {
            dashboardDrawer.setState(DrawerState.COLLAPSED);
        }

        maneuverListDrawer.invalidate();
        NetworkManager connectionState = NetworkManager.getInstance();
        // The presenter decides whether a dialog is needed from the traffic layer, network state,
        // location service and general settings.
        guidancePresenter.showDialogIfNeeded(TrafficLayerManager.getInstance(m_activity), connectionState,
                (LocationManager) m_activity.getSystemService(Context.LOCATION_SERVICE),
                GeneralPersistentValueGroup.getInstance());
        guidancePresenter.show();
        if (dtiPresenter != null) {
            dtiPresenter.bindView(dtiView);
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // MENU toggles the dashboard: EXPANDED or FULLSCREEN goes to COLLAPSED, and COLLAPSED or
        // HIDDEN goes to EXPANDED. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            final DrawerState state = dashboardDrawer.getState();
            DrawerState newState;
            if (state == DrawerState.EXPANDED
                    || state == DrawerState.FULLSCREEN) {
                newState = DrawerState.COLLAPSED;
            } else {
                newState = DrawerState.EXPANDED;
            }
            dashboardDrawer.setState(newState);
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showMapControls() {
        // Controls are shown only if the canvas currently has an overlay view.
        MapOverlayView mapOverlayView = mapCanvasView.getMapOverlayView();
        if (mapOverlayView != null) {
            mapOverlayView.showDefaultControls();
        }
    }

    public final void startState(@NonNull final Class<? extends ActivityState> stateClass) {
        // Does nothing while map interaction is disabled, so gestures and the dashboard toggle
        // cannot leave the state then.
        if (mapCanvasView.interactionEnabled) {
            final StateIntent stateIntent = new StateIntent(stateClass);
            m_activity.start(stateIntent);
        }
    }

    @Override
    public void clearIntent() {
        // Clear the route id from the intent.
        m_activity.getIntent().putExtra("com.here.intent.extra.ROUTE_ID", 0);
    }

    @Override
    @NonNull
    public SimpleDialogFragmentHandler getDialogHandler() {
        // Builds a new handler on every call. showDialogFragment goes through the cached handler
        // instead.
        return new GuidanceDialogFragmentHandler(m_activity, guidancePresenter,
                new TrafficDialogFragmentHandler(m_activity));
    }

    @Override
    public void showDialogFragment(final int dialogIdentifier) {
        getCachedDialogHandler().showDialogFragmentById(dialogIdentifier);
    }

    @Override
    @NonNull
    public StateComposite createComponents() {
        // Uses dashboardDrawer, currentStreetView and m_maneuverPanelView, so onDoCreate must
        // already have run.
        StateComponentFactory c = getComponentFactory();
        final DriveDashboardDrawer drawer = dashboardDrawer;
        final DriveTransformCenterAnimator dashMapComp
                = c.createTransformCenterAnimator(drawer);

        // The enter animator's listeners are notified in this order: viewportListener, the center
        // animator, then the presenter. The contains check keeps the center animator from being
        // registered twice.
        final StateEnterAnimator viewport_component = c.createEnterStateAnimator();
        viewport_component.addListener(viewportListener);
        if (!viewport_component.m_listeners.contains(dashMapComp)) {
            viewport_component.m_listeners.add(dashMapComp);
        }
        viewport_component.addListener(guidancePresenter);

        mapModeComponent = (DriveLocationBarController) c.createLocationBarController(currentStreetView);

        //Start to fill in the new component set
        final StateComposite componentSet = new StateComposite();

        // The components are added in this order: presenter, center animator, enter animator,
        // maneuver panel presenter, dashboard controller, location bar controller, destination
        // marker controller. The direct list inserts skip any component already present.
        componentSet.add(guidancePresenter);
        if (!componentSet.m_components.contains(dashMapComp)) {
            componentSet.m_components.add(dashMapComp);
        }
        if (!componentSet.m_components.contains(viewport_component)) {
            componentSet.m_components.add(viewport_component);
        }

        final StateComponent maneuverPanelComponent =
                c.createManeuverPanelPresenter(m_maneuverPanelView);
        if (!componentSet.m_components.contains(maneuverPanelComponent)) {
            componentSet.m_components.add(maneuverPanelComponent);
        }

        final StateComponent dashboardComponent =
                c.createDashboardController(drawer, DriveDashboardController.Mode.GUIDANCE);
        if (!componentSet.m_components.contains(dashboardComponent)) {
            componentSet.m_components.add(dashboardComponent);
        }

        componentSet.add(mapModeComponent);

        final StateComponent overlayComponent = c.createDestinationMapMarkerController(this);
        if (!componentSet.m_components.contains(overlayComponent)) {
            componentSet.m_components.add(overlayComponent);
        }

        return componentSet;
    }

    /**
     * Calls the superclass pan start directly, because this class's override would post the timer
     * again instead of handling the pan.
     */
    public final void openFreeMapAfterPan() {
        super.onPanStart();
        startState(GuidanceFreeMapState.class);
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull final List<MapObjectView<?>> mapObjects) {
        // A tapped DTI alert's details show in guidance.
        return dtiPresenter != null && dtiPresenter.onMapObjectsSelected(mapObjects)
                || super.onMapObjectsSelected(mapObjects);
    }

    @Override
    public boolean onTapEvent(final PointF p) {
        // Clears the active marker layer before toggling, so a tap also dismisses any selected
        // marker.
        mapCanvasView.getLayers().getActiveMarkerLayer().clear();

        toggleDashboard();
        return true;
    }

    @Override
    public boolean onTwoFingerTapEvent(final PointF p) {
        toggleDashboard();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final PointF p) {
        toggleDashboard();
        return true;
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode,
            final Intent intentForResult) {
        // Only a successful result for request code 257 is handled. The route is read from the
        // intent, or looked up by its id in storage if the intent has none.
        if (requestCode == 257
                && resultCode == Activity.RESULT_OK) {
            final EditRouteIntent alternateSelectedIntent
                    = new EditRouteIntent(intentForResult);
            Route route = alternateSelectedIntent.route;
            if (route == null) {
                route = RouteStorage.INSTANCE.getRouteForId(
                    alternateSelectedIntent.getRouteId());
            }
            // If neither source yields a route, the result is left unhandled and false is
            // returned.
            if (route != null) {
                guidancePresenter.updateRoute(route);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPanStart() {
        // Only a resumed state starts the timer. Removing before posting restarts the 50
        // millisecond window on repeated pans, so only the latest pan counts.
        if (isResumed()) {
            // start timer and open free map state after timeout
            handler.removeCallbacks(panTimeoutRunnable);
            handler.postDelayed(panTimeoutRunnable, 50L);
        }
    }

    @Override
    public void onPanEnd() {
        // A pan that ends within 50 milliseconds cancels the timer and stays in guidance.
        handler.removeCallbacks(panTimeoutRunnable);
    }

    @Override
    public void onMultiFingerManipulationStart() {
        // Multi-finger gestures skip the timer and switch at once, still subject to the
        // interaction check in startState.
        super.onMultiFingerManipulationStart();
        // open free map state
        startState(GuidanceFreeMapState.class);
    }
}
