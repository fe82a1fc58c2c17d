package com.here.routeplanner.routeview.inpalm;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.intents.DisplayRouteIntent;

import e.a.b.b.g.h_2;
import g.g.c.b.k_2;

import app.maps.common.analytics.MenuEvent;
import app.maps.common.license.LicenseChecker;
import app.maps.common.resources.R;
import app.maps.common.routing.Maneuver;
import app.maps.common.routing.Route;
import app.maps.common.routing.RouteCache;
import com.here.components.routing.TransportMode;
import app.maps.common.states.ActivityIntentMatcher;
import app.maps.common.states.IntentMatcher;
import app.maps.common.states.State;
import app.maps.common.traffic.TrafficDisplaySettings;
import app.maps.common.utils.Preconditions;
import app.maps.common.widget.DialogBuilder;
import app.maps.common.widget.FragmentHelper;
import app.maps.common.widget.RouteAction;
import app.maps.common.widget.StateHost;
import app.maps.experience.MapObjectsController;
import app.maps.experience.MapObjectsDelegate;
import app.maps.experience.MapOverlayViewportHelper;
import app.maps.experience.topbar.TopBarController;
import app.maps.experience.topbar.WaypointChooserListener;
import app.maps.mapcanvas.MapEngine2;
import app.maps.mapcanvas.camera.CameraTransitions;
import app.maps.mapcanvas.mapobjects.MapObject2;
import com.here.mapcanvas.overlay.MapOverlayView;
import app.maps.routeplanner.RouteViewMode;
import app.maps.routeplanner.TransportModeInfo;
import com.here.routeplanner.WaypointsController;
import app.maps.routeplanner.WaypointsInfo;
import app.maps.routeplanner.dialogs.LicenseDialogs;
import app.maps.routeplanner.routeview.RouteSharer;
import app.maps.routeplanner.routeview.inpalm.ActivityNavigator;
import app.maps.routeplanner.routeview.inpalm.DefaultRouteOverviewPresenter;
import app.maps.routeplanner.routeview.inpalm.FragmentCreator;
import com.here.routeplanner.routeview.inpalm.ManeuverCardFragment;
import app.maps.routeplanner.routeview.inpalm.RouteCardFragment;
import com.here.iot.dtisdk2.internal.filter.route.RouteFilter;
import com.here.routeplanner.routeview.inpalm.RouteMapFragment;
import app.maps.routeplanner.routeview.inpalm.RouteOverviewController;
import app.maps.routeplanner.routeview.inpalm.RouteOverviewInteractor;
import com.here.routeplanner.routeview.inpalm.RouteOverviewPresenter;
import app.maps.routeplanner.routeview.inpalm.RouteOverviewView;
import com.here.automotive.dticlient.model.RouteProvider;
import com.here.routeplanner.routeview.inpalm.TrafficCardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * State that presents an overview of in-palm routes.
 * Routes can be recreated from the intent that initializes this state
 */
public final class RouteOverviewState
        extends AbstractRoutePlannerState<HereMapOverlayView>
        implements RouteOverviewView, RouteMapFragment.Listener, RouteCardFragment.Listener,
        ManeuverCardFragment.Listener,
        TrafficCardFragment.Listener, RouteCardManeuverList.ItemSelectedListener {

    /**
     * Fragment tags are built from the simple class name, for example
     * "RouteOverviewState.ROUTE_CARD_FRAGMENT". The same tags are used to look fragments up and to
     * remove them.
     */
    public static final String classTag
            = RouteOverviewState.class.getSimpleName();
    public static final String routeCardTag
            = classTag + ".ROUTE_CARD_FRAGMENT";
    public static final String maneuverCardTag
            = classTag + ".MANEUVER_CARD_FRAGMENT";
    public static final String trafficCardTag
            = classTag + ".TRAFFIC_CARD_FRAGMENT";
    public static final String routeMapTag
            = classTag + ".ROUTE_MAP_FRAGMENT";
    /**
     * Matches intents carrying this action and category.
     */
    @NonNull
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(RouteOverviewState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.DISPLAY_ROUTE_OVERVIEW");
            addCategory("com.here.intent.category.MAPS");
        }
    };

    public RouteOverviewPresenter presenter;
    public TopBarWaypointChooserController topBarController;
    public MapObjectsController mapObjectsController;
    public MapOverlayViewportHelper mapOverlayHelper;
    public FragmentHelper overlayFragments;
    public RouteOverviewController controller;
    @NonNull
    public final RouteOverviewPresenter.Listener routeCardListener =
            new RouteOverviewPresenter.Listener() {
            };

    public RouteOverviewState(@NonNull MapStateActivity activity) {
        super(activity, RouteViewMode.IN_PALM);

        overlayViewId = R.layout.map_overlay_buttons;
        // Map matching is set to pedestrian for this in-palm state.
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
        applyMapMatcherMode();
    }

    /**
     * The camera is freed from tracking on every call. The runnable runs only if the map fragment
     * already exists. On the call that adds the fragment, it is not run.
     */
    public final void runWhenMapFragmentReady(@NonNull Runnable runnable) {
        mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
        if (getOverlayFragments().findFragment(routeMapTag) == null) {
            FragmentHelper overlayFragments = getOverlayFragments();
            RouteMapFragment mapFragment = new RouteMapFragment();
            // The map fragment is added without a container view
            if (overlayFragments.fragmentManager.findFragmentByTag(routeMapTag) == null) {
                // commitNow makes the fragment findable by tag straight away. Container id 0 adds
                // it without a view.
                overlayFragments.fragmentManager.beginTransaction()
                        .add(0, mapFragment, routeMapTag).commitNow();
            }
        } else {
            runnable.run();
        }
    }

    @Override
    @Nullable
    public TopBarController<TopBarView> createTopBarController() {
        topBarController = new TopBarWaypointChooserController(
                m_activity,
                new WaypointChooserListener() {
                    @Override
                    public void onCancel() {
                        RouteOverviewState state = RouteOverviewState.this;
                        state = (RouteOverviewState) ((DefaultRouteOverviewPresenter) state.presenter).getView();
                        // Cancel has effect only while the presenter's view state is active. It
                        // sets result 1 and starts the result intent.
                        if (state.active) {
                            state.controller.cancel();
                            state.setResult(1, state.stateIntent);

                            state.m_activity.start(state.createResultIntent());
                        }
                    }
                });
        topBarController.menuObserver =
                new HereTopBarView.ShareAction(m_activity) {
                    @Override
                    public void onActionClicked() {
                        DefaultRouteOverviewPresenter presenter =
                                (DefaultRouteOverviewPresenter) RouteOverviewState.this.presenter;
                        // Sharing needs an attached view and uses the route selected at click
                        // time.
                        if (presenter.view != null) {
                            RouteOverviewState routeOverviewState =
                                    (RouteOverviewState) presenter.getView();
                            Route route = (Route) ((DefaultRouteOverviewPresenter) routeOverviewState.presenter)
                                    .routeModel.getSelectedItem();
                            Preconditions.startShare(
                                    routeOverviewState.m_activity,
                                    new RouteSharer(route, routeOverviewState.m_activity));
                        }
                    }
                };
        return topBarController;
    }

    @Override
    @NonNull
    public MapCanvasView getMapCanvasView() {
        return mapCanvasView;
    }

    @Override
    @NonNull
    public MapViewConfiguration getMapViewConfiguration() {
        // Without a selected route, the base configuration is returned unchanged.
        if (((DefaultRouteOverviewPresenter) presenter).routeModel.hasSelection()) {
            updateMapViewConfiguration(
                    ((Route) ((DefaultRouteOverviewPresenter) presenter).routeModel.getSelectedItem())
                            .getTransportMode());
        }
        return super.getMapViewConfiguration();
    }

    @NonNull
    public final MapObjectsController getMapObjectsController() {
        // Created once, on first use, and kept for the state's lifetime.
        if (mapObjectsController == null) {
            mapObjectsController = new MapObjectsController(
                    new MapObjectsDelegate(m_mapActivity, this));
            mapObjectsController.alignBoundsWhenVisible = true;
        }
        return mapObjectsController;
    }

    @NonNull
    public final WaypointsInfo getRouteIntentWaypoints() {
        // Check if we are coming from DisplayRouteIntent
        StateIntent displayRouteIntent = stateIntent;
        // Waypoints come from the DisplayRouteIntent when that started this state. Otherwise a new
        // WaypointsInfo wraps the current waypoint controller data.
        if (displayRouteIntent instanceof DisplayRouteIntent) {
            return ((DisplayRouteIntent) displayRouteIntent).waypointsInfo;
        }
        return new WaypointsInfo(getWaypointsController().getWaypointData());
    }

    @Override
    public void onActionSelected(@NonNull RouteAction action) {
        // Assumes a route is selected, because getTransportMode is called on it directly.
        Route route = (Route) ((DefaultRouteOverviewPresenter) controller.presenter).routeModel.getSelectedItem();

        TransportMode transportMode = route.getTransportMode();
        String modeLabel = Preconditions.getRouteLabel(route);
        action.setData(new TransportModeInfo(transportMode, modeLabel));
        ((DefaultRouteOverviewPresenter) presenter).onActionSelected(action);
    }

    @Override
    public boolean onBackPressed() {
        RouteCardFragment routeCard = (RouteCardFragment) getOverlayFragments().findFragment(routeCardTag);
        // With no visible route card, back goes to map objects first, then the fragment back
        // stack.
        if (routeCard == null || !routeCard.isVisible()) {
            return getMapObjectsController().onBackPressed()
                    || getOverlayFragments().fragmentManager.popBackStackImmediate();
        }

        boolean handled = false;
        // An open menu panel takes the back press first and logs a cancel menu event.
        if (routeCard.menuPanel.isOpen()) {
            routeCard.menuPanel.setVisibility(View.GONE);
            h_2.a(new MenuEvent(MenuEvent.Action.CANCEL));
            handled = true;
        }
        return handled
                || getMapObjectsController().onBackPressed()
                || getOverlayFragments().fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        WaypointsInfo waypoints = getRouteIntentWaypoints();
        RouteViewModel routeViewModel;

        // Routes are built only when there are waypoints and a selected route. Only routes of the
        // selected route's transport mode are kept, after passing through RouteFilter.
        if (!waypoints.isEmpty() && waypoints.getSelectedRoute() != null) {
            Route selectedRoute = waypoints.getSelectedRoute();
            Preconditions.checkNotNull((Object) selectedRoute);
            List<Route> dedupedRoutes =
                    k_2.a(h_2.a(waypoints.getRoutes(selectedRoute.getTransportMode()),
                            RouteFilter.INSTANCE));
            // Caching the routes lets ManeuverViewModel find them later by hashCode.
            RouteCache.INSTANCE.putRoutes(dedupedRoutes);

            routeViewModel = RouteViewModel.fromRoutes(dedupedRoutes);
            // This is -1 if the selected route did not survive filtering.
            routeViewModel.selectedIndex = dedupedRoutes.indexOf(waypoints.getSelectedRoute());
        } else {
            // An empty model has no selection, so onShow pops this state.
            routeViewModel = RouteViewModel.fromRoutes(new ArrayList<Route>());
        }

        RouteOverviewInteractor interactor =
                new RouteOverviewInteractor(m_activity,
                        routeViewModel,
                        new RouteProvider(getRouteIntentWaypoints()));

        presenter = new DefaultRouteOverviewPresenter(
                routeViewModel,
                new ActivityNavigator(m_activity),
                LicenseChecker.forActivity(m_activity),
                interactor,
                routeCardListener);
        controller = new RouteOverviewController(presenter);
    }

    @Override
    public void onPause() {
        // Undoes the listener registrations made in onPostResume. The two methods must stay
        // paired.
        super.onPause();

        getWaypointsController().listeners.remove(topBarController);
        mapCanvasView.getMapViewportManager().removeViewportListener(getTopBarView());
        mapCanvasView.getMapViewportManager().removeViewportListener(getMapOverlayHelper());
        // Removes the same four tagged fragments as onHide.
        removeOverlayFragments();
    }

    @Override
    public void onPostResume() {
        needsUpdate = true;
        runWhenMapFragmentReady(
                new Runnable() {
                    @Override
                    public void run() {
                        final RouteMapFragment mapFragment =
                                (RouteMapFragment) getOverlayFragments().getFragment(routeMapTag);
                        final Route route = (Route) ((DefaultRouteOverviewPresenter) presenter).routeModel.getSelectedItem();

                        if (mapFragment.routeViewModel != null) {
                            mapFragment.runWhenReady(new Runnable() {
                                @Override
                                public void run() {
                                    mapFragment.showRoute(route);
                                }
                            });
                        }
                    }
                });
        FragmentHelper overlayFragments = getOverlayFragments();
        String routeCardTag = RouteOverviewState.routeCardTag;
        RouteCardFragment routeCard = new RouteCardFragment();
        // A new card instance is created each time but is added only when none with this tag
        // exists.
        if (overlayFragments.fragmentManager.findFragmentByTag(routeCardTag) == null) {
            overlayFragments.fragmentManager.beginTransaction()
                    .add(overlayFragments.containerId,
                            routeCard, routeCardTag).commitNow();
        }

        // The top bar listens to waypoint changes only between onPostResume and onPause.
        topBarController.waypointPanel.collapse();
        getWaypointsController().addListener(topBarController);

        WaypointsController waypointsController = getWaypointsController();
        RouteWaypointData routeWaypointData = getRouteIntentWaypoints().getWaypointData();
        // Waypoint data must be present, from the intent or the waypoint controller.
        Preconditions.checkNotNull((Object) routeWaypointData, (Object) "WaypointData not found");
        //noinspection ConstantConditions
        waypointsController.setWaypointData(routeWaypointData);
        mapCanvasView.getMapViewportManager().addViewportListener(getTopBarView());
        mapCanvasView.getMapViewportManager().addViewportListener(getMapOverlayHelper());
    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> extra) {
        super.onShow(stateHost, extra);

        // Nothing selected means nothing to show, so the state removes itself.
        if (!((DefaultRouteOverviewPresenter) presenter).routeModel.hasSelection()) {
            m_activity.popState();
        }
    }

    @Override
    public void onStop() {
        // Pairs with attachView in onStart.
        needsUpdate = true;
        presenter.detachView();
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObject2<?>> mapObjects) {
        DefaultRouteOverviewPresenter presenter = (DefaultRouteOverviewPresenter) this.presenter;

        Context context = m_activity;
        presenter.trafficEventSelector.displaySettings = TrafficDisplaySettings
                .fromContext(context);

        presenter.trafficModel =
                presenter.trafficEventSelector.select(mapObjects);
        // Only a non-empty selection shows traffic. The first event is selected and the camera
        // moves to it.
        if (presenter.trafficModel.getCount() > 0) {
            presenter.trafficModel.selectedIndex = 0;

            RouteOverviewState state =
                    (RouteOverviewState) presenter.getView();
            state.showTrafficOnMap();

            RouteOverviewState state2 =
                    (RouteOverviewState) presenter.getView();
            // An existing traffic card gets the new model instead of a second card being added.
            if (state2.getOverlayFragments().findFragment(trafficCardTag) != null) {
                ((TrafficCardFragment) state2.getOverlayFragments().getFragment(trafficCardTag))
                        .setTrafficModel(((DefaultRouteOverviewPresenter) state2.presenter).trafficModel);
            } else {
                TrafficCardFragment trafficCard = new TrafficCardFragment();
                state2.getOverlayFragments().showFragment(trafficCardTag,
                        new FragmentCreator(trafficCard));
            }
        }
    }

    public void onDetach(@NonNull RouteMapFragment fragment) {
    }

    @Override
    public void onHide(@NonNull StateHost stateHost, @Nullable Class<? extends State> extra) {
        super.onHide(stateHost, extra);
        // Same fragment cleanup as onPause.
        removeOverlayFragments();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    public void showActivateGpsForTransportMode(@NonNull TransportMode transportMode) {
        // The choice depends on the declaration order of the TransportMode constants. Reordering
        // them changes which modes get the walk dialog.
        int ordinal = transportMode.ordinal();
        if (ordinal == 1 || ordinal == 2) {
            FragmentActivity activity = m_activity;
            DialogInterface.OnClickListener listener = settingsClickListener;
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setMessage(R.string.experience_gd_no_gps_dialog_walk);
            builder.setPositiveButtonText(R.string.comp_confirmation_dialog_settings);
            DialogBuilder dialogBuilder = builder.setPositiveButtonListener(listener);
            dialogBuilder.setCancelable(true);
            dialogBuilder.setNegativeButtonText(android.R.string.ok);
            // The fragment tag tells the two dialog variants apart.
            dialogBuilder.build().show(activity.getSupportFragmentManager(), "ACTIVATE_GPS_FOR_WALK");
        } else {
            FragmentActivity activity = m_activity;
            DialogInterface.OnClickListener listener = settingsClickListener;
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setMessage(R.string.experience_gd_no_gps_dialog);
            builder.setPositiveButtonText(R.string.comp_confirmation_dialog_settings);
            DialogBuilder dialogBuilder = builder.setPositiveButtonListener(listener);
            dialogBuilder.setCancelable(true);
            dialogBuilder.setNegativeButtonText(android.R.string.ok);
            dialogBuilder.build().show(activity.getSupportFragmentManager(), "ACTIVATE_GPS_FOR_DRIVE");
        }
    }

    public void showManeuverOnMap() {
        runWhenMapFragmentReady(
                new Runnable() {
                    @Override
                    public void run() {
                        final RouteMapFragment mapFragment =
                                (RouteMapFragment) getOverlayFragments().getFragment(routeMapTag);
                        final Maneuver maneuver =
                                (Maneuver) ((DefaultRouteOverviewPresenter) presenter).maneuverModel.getSelectedItem();

                        ViewModel routeModel = mapFragment.routeViewModel;
                        if (routeModel != null) {
                            final Route route = (Route) routeModel.getSelectedItem();
                            mapFragment.runWhenReady(new Runnable() {
                                @Override
                                public void run() {
                                    mapFragment.showManeuver(route, maneuver);
                                }
                            });
                        }
                    }
                });
    }

    public void showResolveNavigationLicense(
            @NonNull LicenseChecker.Status state) {

        // Nothing is shown while the activity disallows fragment transactions.
        if (!this.m_mapActivity.isFragmentTransactionsAllowed()) {
            return;
        }
        // PENDING shows a cancellable progress dialog. Cancelling drops the license request and
        // refreshes the presenter state.
        if (state == LicenseChecker.Status.PENDING) {

            DialogInterface.OnCancelListener cancelListener =
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            DefaultRouteOverviewPresenter p =
                                    (DefaultRouteOverviewPresenter) RouteOverviewState.this.presenter;
                            p.licenseRequest = null;
                            p.refreshState();
                        }
                    };

            this.m_activity.getDialogManager()
                    .showProgressDialog(this.getString(R.string.rp_navigation_license_check_pending),
                            cancelListener);

        } else {
            // Any non-pending status closes the progress dialog. Only the DENIED statuses go on to
            // show a dialog.
            this.m_mapActivity.getDialogManager().dismissProgressDialog();
            if (state == LicenseChecker.Status.DENIED) {
                LicenseDialogs.showDeniedDialog(
                        this.m_activity,
                        this.getDialogSize());
            } else if (state == LicenseChecker.Status.DENIED_INVALID_INPUT
                    || state == LicenseChecker.Status.DENIED_COUNTRY_NOT_RESOLVED) {
                LicenseDialogs.showUnavailableDialog(
                        this.m_activity,
                        this.getDialogSize());
            }
        }
    }

    public void showRouteOnMap() {
        runWhenMapFragmentReady(
                new Runnable() {
                    @Override
                    public void run() {
                        final RouteMapFragment mapFragment =
                                (RouteMapFragment) getOverlayFragments().getFragment(routeMapTag);
                        final Route route = (Route) ((DefaultRouteOverviewPresenter) presenter).routeModel.getSelectedItem();

                        if (mapFragment.routeViewModel != null) {
                            mapFragment.runWhenReady(new Runnable() {
                                @Override
                                public void run() {
                                    mapFragment.showRoute(route);
                                }
                            });
                        }
                    }
                });
    }

    public void showTrafficOnMap() {
        runWhenMapFragmentReady(
                new Runnable() {
                    @Override
                    public void run() {
                        RouteMapFragment mapFragment =
                                (RouteMapFragment) getOverlayFragments().getFragment(routeMapTag);
                        MapTrafficEvent currentTrafficEvent =
                                (MapTrafficEvent) ((DefaultRouteOverviewPresenter) presenter).trafficModel.getSelectedItem();

                        // Any running transition is stopped before it is replaced.
                        mapFragment.stopCameraTransition();
                        MapCanvasView mapCanvasView
                                = ((RouteOverviewState) mapFragment.getHostState()).mapCanvasView;
                        mapFragment.cameraTransition =
                                CameraTransitions.forLocation(
                                        mapCanvasView.getMapViewportManager().viewport,
                                        mapCanvasView.getMapGlobalCamera(),
                                        mapCanvasView.getMap().getMapState(),
                                        currentTrafficEvent.location);
                        mapFragment.cameraTransition.start();
                    }
                });
    }

    @NonNull
    public final MapOverlayViewportHelper getMapOverlayHelper() {
        // Created once. It requires the map overlay view to be set.
        if (mapOverlayHelper == null) {
            MapOverlayView mapOverlayView = getMapOverlayView();
            Preconditions.checkNotNull((Object) mapOverlayView, (Object) "MapOverlayView not set");
            //noinspection ConstantConditions
            mapOverlayHelper =
                    new MapOverlayViewportHelper((HereMapOverlayView) mapOverlayView);
        }

        return mapOverlayHelper;
    }

    @NonNull
    public final FragmentHelper getOverlayFragments() {
        // Created once. Cards are placed in stateViewContainer.
        if (overlayFragments == null) {
            overlayFragments =
                    new FragmentHelper(
                            m_activity.getSupportFragmentManager(),
                            R.id.stateViewContainer);
        }

        return overlayFragments;
    }

    public final void removeOverlayFragments() {
        // Removes all four tagged fragments, including the map fragment.
        getOverlayFragments().removeFragments(
                routeCardTag,
                maneuverCardTag,
                trafficCardTag,
                routeMapTag);
    }
}
