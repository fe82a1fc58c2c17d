/*
 * Shows in-palm routes, their maneuvers and traffic events as map highlights and stacked cards
 * driven by a presenter. onDoCreate builds the route storage, a route view model, the presenter
 * and analytics, so getPresenter is usable only after it. The presenter is attached from onStart
 * to onStop and calls back through the show methods. Those methods add or update tagged fragments,
 * or forward the current item to the map fragment. Fragments pull their model from the presenter
 * when they attach. Card selections are logged to analytics first and then passed to the
 * presenter.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.components.navigation.NavigationLicenseResolver.LicenseCheckState;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.widget.Action;
import com.here.components.widget.CardFragment;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.experience.share.ShareRequestHelper;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.routeplanner.routeview.ShareRouteContentCreator;
import com.here.routeplanner.widget.RouteErrorDialogFactory;

import java.util.List;

/**
 * State that presents an overview of in-palm routes: the routes on the map and a card per route,
 * a maneuver card for a maneuver picked in a route's list, and a traffic card for traffic events
 * tapped on the map. The routes come from the {@link DisplayRouteIntent} that starts this state.
 */
public final class RouteOverviewState
        extends AbstractRoutePlannerState<HereMapOverlayView>
        implements RouteOverviewContract.View, RouteMapFragment.Controller,
        RouteCardFragment.Listener, ManeuverCardFragment.Listener, TrafficCardFragment.Listener {

    /**
     * Each fragment is found again by its tag, so a card or the map fragment is only added when
     * nothing is registered under that tag.
     */
    public static final String ROUTE_CARD_FRAGMENT_TAG =
            RouteOverviewState.class.getSimpleName() + ".ROUTE_CARD_FRAGMENT";
    public static final String MANEUVER_CARD_FRAGMENT_TAG =
            RouteOverviewState.class.getSimpleName() + ".MANEUVER_CARD_FRAGMENT";
    public static final String TRAFFIC_CARD_FRAGMENT_TAG =
            RouteOverviewState.class.getSimpleName() + ".TRAFFIC_CARD_FRAGMENT";
    public static final String ROUTE_MAP_FRAGMENT_TAG =
            RouteOverviewState.class.getSimpleName() + ".ROUTE_MAP_FRAGMENT";

    /**
     * Routes state intents that carry this action and category to this state class.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(RouteOverviewState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_ROUTE_OVERVIEW");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Created in onDoCreate and null before it, which is why access goes through getPresenter.
     */
    @Nullable
    public RouteOverviewPresenter m_presenter;

    /**
     * May be null, so every use is guarded.
     */
    @Nullable
    public RouteOverviewAnalytics m_analytics;

    /**
     * Holds the waypoint data that onDoResume pushes back into the waypoints controller.
     */
    @Nullable
    public DisplayableRouteStorage m_routeStorage;

    /**
     * Set only when createTopBarController runs; resume and pause skip the listener work while it
     * is null.
     */
    @Nullable
    public TopBarWaypointChooserController m_topBarController;

    /**
     * Last Gear connection status the presenter reported; cards attached later get it too.
     */
    public boolean m_gearConnected;

    public RouteOverviewState(@NonNull MapStateActivity activity) {
        super(activity, DisplayMode.IN_PALM);
        setMapOverlayId(R.layout.map_overlay_buttons);
        // In-palm routes are matched to the map in pedestrian mode.
        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
    }

    @NonNull
    public RouteOverviewPresenter getPresenter() {
        // Fails the not-null check when called before onDoCreate has built the presenter.
        return com.here.utils.Preconditions.checkNotNull(m_presenter, "Presenter not created");
    }

    @Override
    protected void onDoCreate() {
        StateIntent intent = getStateIntent();
        // Without a DisplayRouteIntent the storage is empty, the model has no routes and onDoShow
        // pops this state.
        m_routeStorage = intent instanceof DisplayRouteIntent
                ? ((DisplayRouteIntent) intent).getRouteStorage()
                : new DisplayableRouteStorage(getWaypointsController().createDefaultRouteWaypointData());
        // The same route view model goes to both the presenter and the Gear connection adapter, so
        // both work on one route selection.
        RouteViewModel routeViewModel = new RouteViewModelConverter().convert(m_routeStorage);
        m_presenter = new RouteOverviewPresenter(
                routeViewModel,
                new TrafficViewModelConverter(m_activity),
                navigationCountryChecker,
                new RouteOverviewGearConnectionAdapter(m_activity, routeViewModel,
                        new DisplayableRouteConverter(m_routeStorage)),
                new RouteOverviewContract.Presenter.PositionProvider() {
                    @Nullable
                    @Override
                    public GeoCoordinate getCurrentPosition() {
                        // Returns null while the positioning manager has no fix, so the presenter
                        // must handle a missing position.
                        GeoPosition position = PositioningManager.getInstance().getPosition();
                        return position != null ? position.getCoordinate() : null;
                    }

                    @Override
                    public boolean isGpsAvailable() {
                        return PositioningManagerAdapter.isGpsAvailable(m_activity);
                    }
                });
        // Analytics reads from the presenter, so it is created after it.
        m_analytics = new RouteOverviewAnalytics(m_presenter);
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        m_topBarController = new TopBarWaypointChooserController(m_activity, new SimpleActionListener() {
            @Override
            public void onSmallChooserClicked() {
                // Logs the edit first and then lets the presenter decide how the edit proceeds.
                if (m_analytics != null) {
                    m_analytics.onEditRoute();
                }
                getPresenter().onEditRoute();
            }
        });
        return m_topBarController;
    }

    @Override
    protected void onDoShow(@NonNull TransitionStyle transitionStyle,
                            @Nullable Class<? extends ActivityState> returnTo) {
        // Nothing to show means the state removes itself.
        if (!getPresenter().getRouteViewModel().hasRoutes()) {
            popState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until detachView in onStop, the presenter may call the show methods below.
        getPresenter().attachView(this);
    }

    @Override
    protected void onDoResume() {
        getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        // When transactions are not allowed nothing is added now, and the null checks let a later
        // resume add the fragments.
        if (m_activity.isFragmentTransactionsAllowed()) {
            FragmentManager fragments = m_activity.getSupportFragmentManager();
            // The map fragment has no view: it draws the routes on the state's map.
            if (fragments.findFragmentByTag(ROUTE_MAP_FRAGMENT_TAG) == null) {
                // commitNow makes the map fragment findable by tag at once, before the route card
                // is added.
                fragments.beginTransaction().add(new RouteMapFragment(), ROUTE_MAP_FRAGMENT_TAG)
                        .commitNow();
            }
            if (fragments.findFragmentByTag(ROUTE_CARD_FRAGMENT_TAG) == null) {
                fragments.beginTransaction().add(R.id.stateViewContainer, new RouteCardFragment(),
                        ROUTE_CARD_FRAGMENT_TAG).commitNow();
            }
        }
        // The top bar listens to waypoint changes only between resume and pause.
        if (m_topBarController != null) {
            m_topBarController.showSmallChooser();
            // Paired with removeListener in onDoPause, so the top bar follows waypoint changes
            // only while resumed.
            getWaypointsController().addListener(m_topBarController);
        }
        RouteWaypointData waypointData =
                m_routeStorage != null ? m_routeStorage.getWaypointData() : null;
        if (waypointData != null) {
            // Runs after the top bar is registered as a listener, and only when the storage has
            // waypoint data.
            getWaypointsController().setRouteWaypointData(waypointData);
        }
    }

    @Override
    protected void onDoPause() {
        if (m_topBarController != null) {
            getWaypointsController().removeListener(m_topBarController);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the presenter callbacks started in onStart.
        getPresenter().detachView();
    }

    @Override
    protected void onDoHide(@NonNull TransitionStyle transitionStyle,
                            @Nullable Class<? extends ActivityState> showNext) {
        // All four fragments go on hide. onDoResume adds the map fragment and route card again,
        // but a maneuver or traffic card only comes back through its show method.
        removeFragments(ROUTE_CARD_FRAGMENT_TAG, MANEUVER_CARD_FRAGMENT_TAG,
                TRAFFIC_CARD_FRAGMENT_TAG, ROUTE_MAP_FRAGMENT_TAG);
    }

    /**
     * Back closes a maneuver or traffic card first and shows the selected route again.
     */
    @Override
    public boolean onBackPressed() {
        if (findFragment(MANEUVER_CARD_FRAGMENT_TAG) != null
                || findFragment(TRAFFIC_CARD_FRAGMENT_TAG) != null) {
            removeFragments(MANEUVER_CARD_FRAGMENT_TAG, TRAFFIC_CARD_FRAGMENT_TAG);
            setFragmentShown(ROUTE_CARD_FRAGMENT_TAG, true);
            // The route card is attached again, and the map goes back from the maneuver or traffic
            // highlight to the current route.
            showRouteOnMap();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> mapObjects) {
        // Map objects tapped on the map are handed to the presenter unfiltered.
        getPresenter().onMapObjectsSelected(mapObjects);
    }

    @Nullable
    private Fragment findFragment(@NonNull String tag) {
        return m_activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void removeFragments(@NonNull String... tags) {
        // Does nothing while transactions are not allowed. Otherwise each tag present is removed
        // with its own synchronous commit, and missing tags are skipped.
        if (!m_activity.isFragmentTransactionsAllowed()) {
            return;
        }
        FragmentManager fragments = m_activity.getSupportFragmentManager();
        for (String tag : tags) {
            Fragment fragment = fragments.findFragmentByTag(tag);
            if (fragment != null) {
                fragments.beginTransaction().remove(fragment).commitNow();
            }
        }
    }

    /**
     * A card not shown is detached, so that it leaves the card drawer (and the analytics that
     * follow it) to the card shown over it.
     */
    private void setFragmentShown(@NonNull String tag, boolean shown) {
        Fragment fragment = findFragment(tag);
        // Does nothing when no fragment has the tag or transactions are not allowed.
        if (fragment != null && m_activity.isFragmentTransactionsAllowed()) {
            FragmentManager fragments = m_activity.getSupportFragmentManager();
            if (shown) {
                fragments.beginTransaction().attach(fragment).commitNow();
            } else {
                fragments.beginTransaction().detach(fragment).commitNow();
            }
        }
    }

    /**
     * Shows the card of the given tag above the route card: an existing card gets the new model,
     * otherwise a new card is added and takes the model when it attaches.
     */
    private <M extends ViewModel<?>> void showCard(@NonNull String tag,
                                                   @NonNull OverviewCardFragment<?, M> newCard,
                                                   @NonNull M model) {
        @SuppressWarnings("unchecked")
        OverviewCardFragment<?, M> card = (OverviewCardFragment<?, M>) findFragment(tag);
        if (card != null) {
            // An existing card takes the model in place; the route card was already detached when
            // that card was first added.
            card.onModelUpdated(model);
        } else if (m_activity.isFragmentTransactionsAllowed()) {
            // The route card is detached before the new card is added. newCard is used only when
            // no card exists under the tag and transactions are allowed.
            setFragmentShown(ROUTE_CARD_FRAGMENT_TAG, false);
            m_activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.stateViewContainer, newCard, tag).commitNow();
        }
    }

    @Nullable
    private RouteMapFragment getRouteMapFragment() {
        return (RouteMapFragment) findFragment(ROUTE_MAP_FRAGMENT_TAG);
    }

    // RouteMapFragment.Controller

    @Override
    public void onAttach(@NonNull RouteMapFragment fragment) {
        // Gives the map fragment all routes, then highlights the current one.
        fragment.onModelUpdated(getPresenter().getRouteViewModel());
        // The card's pager tells of later pages only, not of the one it opens on.
        showRouteOnMap();
    }

    @Override
    public void onDetach(@NonNull RouteMapFragment fragment) {
    }

    // CardFragment.Listener: the card takes its model and the Gear connection when it attaches.

    @Override
    public void onAttach(@NonNull CardFragment cardFragment) {
        RouteOverviewPresenter presenter = getPresenter();
        // Each card type gets its own model from the presenter, so a card added or attached again
        // always shows the presenter's current data.
        if (cardFragment instanceof RouteCardFragment) {
            ((RouteCardFragment) cardFragment).onModelUpdated(presenter.getRouteViewModel());
        } else if (cardFragment instanceof ManeuverCardFragment) {
            ((ManeuverCardFragment) cardFragment).onModelUpdated(presenter.getManeuverViewModel());
        } else if (cardFragment instanceof TrafficCardFragment) {
            ((TrafficCardFragment) cardFragment).onModelUpdated(presenter.getTrafficViewModel());
        }
        // The presenter is passed only while Gear is connected, and null otherwise, matching what
        // showGearConnected sends to cards already attached.
        if (cardFragment instanceof OverviewCardFragment) {
            ((OverviewCardFragment<?, ?>) cardFragment).onGearConnected(
                    m_gearConnected ? presenter : null);
        }
        if (m_analytics != null) {
            // Analytics tracks which card is attached; this pairs with onDetach, which
            // setFragmentShown triggers when the route card is covered.
            m_analytics.onAttach(cardFragment);
        }
    }

    @Override
    public void onDetach(@NonNull CardFragment cardFragment) {
        if (m_analytics != null) {
            m_analytics.onDetach(cardFragment);
        }
    }

    // Card listeners

    @Override
    public void onActionSelected(@NonNull Action action) {
        if (m_analytics != null) {
            // Logged before the presenter acts on the action.
            m_analytics.onActionSelected(action);
        }
        getPresenter().onActionSelected(action);
    }

    @Override
    public void onRouteCardSelected(@NonNull Route route) {
        // Route card selections reach the presenter without an analytics event.
        getPresenter().onRouteCardSelected(route);
    }

    @Override
    public void onManeuverListSelected(@NonNull Maneuver maneuver) {
        if (m_analytics != null) {
            m_analytics.onManeuverListSelected(maneuver);
        }
        getPresenter().onManeuverListSelected(maneuver);
    }

    @Override
    public void onManeuverCardSelected(@NonNull Maneuver maneuver) {
        if (m_analytics != null) {
            m_analytics.onManeuverCardSelected(maneuver);
        }
        getPresenter().onManeuverCardSelected(maneuver);
    }

    @Override
    public void onTrafficCardSelected(@NonNull MapTrafficEvent event) {
        getPresenter().onTrafficCardSelected(event);
    }

    // RouteOverviewContract.View

    @Override
    public void showActivateGpsForTransportMode(@NonNull TransportMode mode) {
        showActivateGpsDialogForTransportMode(mode);
    }

    @Override
    public void showResolveNavigationLicense(@NonNull LicenseCheckState licenseCheckState) {
        // No dialog is touched while transactions are not allowed.
        if (!m_activity.isFragmentTransactionsAllowed()) {
            return;
        }
        // PENDING shows a cancellable progress dialog; cancelling drops the license request.
        if (licenseCheckState == LicenseCheckState.PENDING) {
            m_activity.getDialogManager().showProgressDialog(
                    getString(R.string.rp_navigation_license_check_pending),
                    dialog -> getPresenter().onCancelResolveNavigationLicense());
            return;
        }
        // Any other status closes the progress dialog (dismissDialogs) first; only the denied ones show a dialog.
        m_activity.getDialogManager().dismissDialogs();
        // The plain denial shows the region dialog. Invalid input and an unresolved country show
        // the check-failed dialog. Any other status only dismisses dialogs.
        if (licenseCheckState == LicenseCheckState.DENIED) {
            RouteErrorDialogFactory.showRegionNotSupportedDialog(m_activity, getDialogSize());
        } else if (licenseCheckState == LicenseCheckState.DENIED_INVALID_INPUT
                || licenseCheckState == LicenseCheckState.DENIED_COUNTRY_NOT_RESOLVED) {
            RouteErrorDialogFactory.showRegionCheckFailedDialog(m_activity, getDialogSize());
        }
    }

    @Override
    public void showGearConnected(final boolean active) {
        // The connection may report off the UI thread.
        m_activity.runOnUiThread(() -> {
            // Stored so that cards attached later get the same state in onAttach; the loop updates
            // the three cards that may already be attached.
            m_gearConnected = active;
            for (String tag : new String[]{ROUTE_CARD_FRAGMENT_TAG, MANEUVER_CARD_FRAGMENT_TAG,
                    TRAFFIC_CARD_FRAGMENT_TAG}) {
                Fragment card = findFragment(tag);
                if (card instanceof OverviewCardFragment) {
                    ((OverviewCardFragment<?, ?>) card).onGearConnected(active ? m_presenter : null);
                }
            }
        });
    }

    @Override
    public void showRouteOnMap() {
        RouteMapFragment mapFragment = getRouteMapFragment();
        RouteViewModel model = getPresenter().getRouteViewModel();
        // Skipped when the map fragment is absent or there is no current route to select.
        if (mapFragment != null && model.hasRoutes()) {
            mapFragment.onRouteSelected(model.getCurrent());
        }
    }

    @Override
    public void showTrafficView() {
        showCard(TRAFFIC_CARD_FRAGMENT_TAG, new TrafficCardFragment(),
                getPresenter().getTrafficViewModel());
    }

    @Override
    public void showTrafficOnMap() {
        RouteMapFragment mapFragment = getRouteMapFragment();
        if (mapFragment != null) {
            // Needs the map fragment; without it the traffic highlight is simply not drawn.
            mapFragment.onTrafficEventSelected(getPresenter().getTrafficViewModel().getCurrent());
        }
    }

    @Override
    public void showManeuverView() {
        showCard(MANEUVER_CARD_FRAGMENT_TAG, new ManeuverCardFragment(),
                getPresenter().getManeuverViewModel());
    }

    @Override
    public void showManeuverOnMap() {
        RouteMapFragment mapFragment = getRouteMapFragment();
        if (mapFragment != null) {
            // Highlights the presenter's current maneuver on the map when the map fragment exists.
            mapFragment.onManeuverSelected(getPresenter().getManeuverViewModel().getCurrent());
        }
    }

    /**
     * Editing goes back to the planner only when it started this state for a result.
     */
    @Override
    public void showEditRoute() {
        if (isStartedForResult()) {
            // Returns result code 1 with this state's intent, so the starting state gets the same
            // routes back.
            setResult(1, getStateIntent());
            m_activity.start(createResultIntent());
        }
    }

    @Override
    public void showShareRoute() {
        RouteViewModel model = getPresenter().getRouteViewModel();
        // Sharing needs a current route; with no routes nothing is shared.
        if (model.hasRoutes()) {
            ShareRequestHelper.share(m_activity,
                    new ShareRouteContentCreator(model.getCurrent(), m_activity));
        }
    }
}
