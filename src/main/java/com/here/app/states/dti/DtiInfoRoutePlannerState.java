/*
 * Route planner state in IN_PALM display mode that opens for the
 * DISPLAY_DTI_EVENT_IN_ROUTE_PLANNER action and shows one traffic event in a card drawer. It
 * follows the same presenter cycle as the map variant. The presenter is bound in onStart and
 * unbound in onStop, drawer setup waits for the card's first layout, and a dismiss while hidden is
 * deferred to onShow. It also takes waypoints from a ContextStateIntent into the waypoints
 * controller. It installs a waypoint chooser top bar whose close action dismisses the state, and
 * it links that chooser to the waypoints controller between resume and pause. Tapping traffic
 * markers opens a traffic events state that carries the same waypoint data.
 */
package com.here.app.states.dti;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.here.app.maps.R;
import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.automotive.dticlient.custom.DtiNotificationCard;
import com.here.automotive.dticlient.state.details.DtiEventDetailPresenter;
import com.here.automotive.dticlient.state.details.DtiEventView;
import com.here.components.data.DtiLink;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.units.DistanceFormatter;
import com.here.utils.Preconditions;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.WaypointsController;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;

import java.util.List;

/**
 * Route planner state that shows the details of a DTI traffic event in a card drawer.
 */
public class DtiInfoRoutePlannerState extends AbstractRoutePlannerState<HereMapOverlayView>
        implements DtiEventView {

    /**
     * Sends state intents with this action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            DtiInfoRoutePlannerState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_EVENT_IN_ROUTE_PLANNER");
        }
    };

    private final DtiEventDetailPresenter dtiClient;
    private final DrawerStateBehavior overlayController;
    private CardDrawer cardDrawer;
    private DtiNotificationCard notificationCard;
    private boolean dismissRequested;
    /**
     * Created in createTopBarController and null until then, which is why onDoResume and onDoPause
     * check it.
     */
    private TopBarWaypointChooserController topBarController;

    DtiInfoRoutePlannerState(MapStateActivity activity, DtiEventDetailPresenter dtiClient) {
        // Lets the caller supply the presenter, and builds the drawer behaviour around this state.
        super(activity, DisplayMode.IN_PALM);
        this.dtiClient = dtiClient;
        this.overlayController = new DrawerStateBehavior(activity, this);
    }

    /**
     * Builds the default presenter from a distance formatter on this activity and the activity's
     * resources.
     */
    public DtiInfoRoutePlannerState(MapStateActivity activity) {
        this(activity, new DtiEventDetailPresenter(new DistanceFormatter(activity),
                activity.getResources()));
    }

    @Override
    protected void onDoCreate() {
        super.onDoCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        // take over waypoints passed with the state intent, if any
        RouteWaypointData routeWaypointData = getRouteWaypointData();
        // Only a ContextStateIntent carries waypoint data. For any other intent the waypoints
        // controller is left as it is.
        if (routeWaypointData != null) {
            getWaypointsController().setRouteWaypointData(routeWaypointData);
        }

        // checkNotNull fails at once if the drawer or its content view is missing. Later callbacks
        // rely on both fields and assert them with checkState.
        cardDrawer = Preconditions.checkNotNull((CardDrawer) registerView(
                R.layout.dti_inpalm_event_detail_drawer_container));
        notificationCard = Preconditions.checkNotNull((DtiNotificationCard) cardDrawer.getContentView());
    }

    @Override
    public WaypointsController getWaypointsController() {
        return super.getWaypointsController();
    }

    /**
     * Returns the waypoint data of a ContextStateIntent, or null for a missing intent or any other
     * type. It is read again each time, both at creation and when traffic events are forwarded.
     */
    private RouteWaypointData getRouteWaypointData() {
        StateIntent intent = getStateIntent();
        RouteWaypointData routeWaypointData = null;
        if (intent instanceof ContextStateIntent) {
            ContextStateIntent ctxIntent = (ContextStateIntent) intent;
            routeWaypointData = ctxIntent.getWaypointData();
        }
        return routeWaypointData;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop attaches the presenter to this view only while the
        // state is started.
        dtiClient.bindView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        dtiClient.unbindView(this);
    }

    @Override
    protected void onDoResume() {
        super.onDoResume();

        if (topBarController != null) {
            // While the state is resumed, the chooser shows the destination waypoint in its small
            // form and listens to waypoint changes. onDoPause removes the same listener, so each
            // add is paired with a remove.
            topBarController.showSmallChooserDestinationWaypoint();
            getWaypointsController().addListener(topBarController);
        }
    }

    @Override
    protected void onDoPause() {
        super.onDoPause();

        if (topBarController != null) {
            getWaypointsController().removeListener(topBarController);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false without doing anything, so this state takes no action on back.
        return false;
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The chooser starts with a plain SimpleActionListener. initView then sets topBarListener
        // as the top bar's action, so the close button calls dismiss.
        topBarController = new TopBarWaypointChooserController(m_activity,
                new SimpleActionListener()) {
            @Override
            public void initView(TopBarView topBarView) {
                super.initView(topBarView);
                topBarView.setAction(topBarListener);
            }
        };
        return topBarController;
    }

    @Override
    public boolean onTapEvent(PointF origin) {
        return dtiClient.onTapEvent(origin);
    }

    @Override
    public void startStateIntent(StateIntent intent) {
        start(intent);
    }

    @Override
    public void setupDrawer(final DrawerState overlayMode, final boolean showDtiLink) {
        // Throws IllegalStateException if the presenter calls this before onDoCreate has set the
        // card.
        Preconditions.checkState(notificationCard != null);

        // The card's height is known only after layout, so the snap point is computed in a global
        // layout listener that removes itself on its first call.
        notificationCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This is checked inside the listener because the listener runs after the
                        // call that registered it has returned.
                        Preconditions.checkState(cardDrawer != null);

                        // Calling removeOnGlobalLayoutListener on a ViewTreeObserver that is no
                        // longer alive throws IllegalStateException, so the check comes first.
                        if (notificationCard.getViewTreeObserver().isAlive()) {
                            notificationCard.getViewTreeObserver().
                                    removeOnGlobalLayoutListener(this);
                        }

                        // The collapsed snap point matches the card's measured height, and
                        // showDtiLink decides whether the drawer scrolls. The drawer is then given
                        // to overlayController, attached to the map overlay and sent to the
                        // requested landing state.
                        HereDrawerSnapPoint snapPoint = CardDrawer.createCollapsedSnapPoint(
                                m_mapActivity, notificationCard.getHeight());
                        cardDrawer.setSnapPoint(overlayMode, snapPoint);
                        cardDrawer.setScrollable(showDtiLink);
                        overlayController.startListeningState();
                        overlayController.setDrawer(cardDrawer);
                        overlayController.attachDrawerToMapOverlay();
                        overlayController.setDrawerLandingState(overlayMode);
                    }
                });
    }

    @Override
    public void setDtiEventInfo(String cause, String confidence, String distance,
            String nearestStreet, int status) {
        // Event details can be shown only after onDoCreate has set the card. Otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(notificationCard != null);

        notificationCard.setCause(cause);
        notificationCard.setConfidence(confidence);
        notificationCard.setDistance(distance);
        notificationCard.setNearbyStreet(nearestStreet);
    }

    @Override
    public void selectMarker(final DtiLink link,
            final AnimatableMapLayer.TransitionOptions location) {
        // Shows the info bubble for the event's link and moves the map focus with the given
        // transition options.
        m_mapActivity.getMapCanvasView().getLayers().showInfoBubble(link);
        m_mapActivity.getMapCanvasView().getLayers().focus(location);
    }

    @Override
    public void deselectMarker(final DtiLink link) {
        m_mapActivity.getMapCanvasView().getLayers().hideInfoBubble(link);
    }

    @Override
    public void dismiss() {
        // The state is popped at once only when it is shown; otherwise dismissRequested makes
        // onShow pop it.
        if (isShown()) {
            popState();
        } else {
            dismissRequested = true;
        }
    }

    @Override
    public void onShow(TransitionStyle stateView, Class<? extends ActivityState> clazz) {
        super.onShow(stateView, clazz);
        // Carries out a dismiss that came from the presenter or the top bar while the state was
        // hidden.
        if (dismissRequested) {
            popState();
        }
    }

    @Override
    public DtiLink getDtiLink() {
        StateIntent intent = getStateIntent();
        // Any other intent type, including a null intent, fails the instanceof check and ends in
        // IllegalStateException.
        if (intent instanceof DtiEventDetailStateIntent) {
            return ((DtiEventDetailStateIntent) intent).getDtiLink();
        }
        throw new IllegalStateException("Intent must not be null");
    }

    @Override
    public void onTrafficEventSelected(List<MapObjectView<?>> mapMarkers) {
        // Keeps only the traffic event objects among the tapped markers. If there are none,
        // nothing happens. Otherwise the traffic events state starts with those events and the
        // waypoint data, which may be null.
        List<TrafficEventMapObject> events = TrafficMapObjectHandler.getTrafficEvents(mapMarkers);
        if (!events.isEmpty()) {
            RouteViewTrafficEventsIntent.startTrafficEventsState(m_activity, events,
                    getRouteWaypointData());
        }
    }

    /**
     * The top bar's close action. It goes through dismiss, so it behaves the same whether or not
     * the state is shown.
     */
    private final TopBarView.CloseCustomAction topBarListener = new TopBarView.CloseCustomAction() {
        @Override
        public void onClick() {
            dismiss();
        }
    };
}
