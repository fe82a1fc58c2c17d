/*
 * Shows DTI event details inside the route planner, in the in-palm display mode, for intents with
 * the DISPLAY_DTI_EVENT_IN_ROUTE_PLANNER action. On creation it sets the map overlay and seeds the
 * waypoints controller when the starting intent carries waypoint data. It then builds the event
 * view around a card drawer. The presenter is bound to that view between onStart and onStop. The
 * top bar controller is registered as a waypoints listener while the state is resumed. Selecting
 * traffic events on the map starts a traffic-events state that carries the same waypoint data.
 */
package com.here.app.states.dti;

import android.graphics.PointF;

import com.here.app.maps.R;
import com.here.automotive.dticlient.state.details.DtiEventDetailPresenter;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.ActivityState;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapOverlayView;
import com.here.experience.dti.DefaultDtiEventView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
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
 * DtiRoutePlannerState responsible of handling the DTI event details inside the route planner.
 */
public class DtiRoutePlannerState extends AbstractRoutePlannerState<HereMapOverlayView> {
    /**
     * Action of this DtiRoutePlannerState matcher.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(DtiRoutePlannerState.class) {
                @Override
                public final void initialize() {
                    addActions("com.here.intent.action.DISPLAY_DTI_EVENT_IN_ROUTE_PLANNER");
                }
            };

    private final DtiEventDetailPresenter m_presenter;
    private final DrawerStateBehavior m_drawerBehavior;

    private DefaultDtiEventView m_defaultDtiEventView;
    private TopBarWaypointChooserController m_topBarController;

    public DtiRoutePlannerState(MapStateActivity mapActivity) {
        this(mapActivity, new DtiEventDetailPresenter(new DistanceFormatter(mapActivity), mapActivity.getResources()));
    }

    /**
     * Constructs a new instance of state with given activity and a presenter.
     *
     * @param mapActivity where state operates
     * @param presenter   that is used for controlling the view
     */
    DtiRoutePlannerState(MapStateActivity mapActivity, DtiEventDetailPresenter presenter) {
        // Fixes the route planner base to DisplayMode.IN_PALM for this state.
        super(mapActivity, DisplayMode.IN_PALM);
        m_presenter = presenter;
        m_drawerBehavior = new DrawerStateBehavior(mapActivity, this);
    }

    @Override
    protected void onDoCreate() {
        super.onDoCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        // Null when the intent is not a ContextStateIntent or carries no waypoint data; the
        // controller then keeps whatever data it already had.
        RouteWaypointData data = getRouteWaypointData();
        if (data != null) {
            getWaypointsController().setRouteWaypointData(data);
        }

        // As in the map variant, the layout root must be a CardDrawer for this cast to succeed.
        CardDrawer drawer = (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        m_defaultDtiEventView = new DefaultDtiEventView(m_mapActivity, this, m_drawerBehavior, drawer);
    }

    @Override
    public WaypointsController getWaypointsController() {
        return super.getWaypointsController();
    }

    /**
     * Reads the current state intent on every call, so onDoCreate and onTrafficEventSelected both
     * see the intent in effect at that moment.
     */
    private RouteWaypointData getRouteWaypointData() {
        StateIntent intent = getStateIntent();
        if (intent instanceof ContextStateIntent) {
            ContextStateIntent contextIntent = (ContextStateIntent) intent;
            return contextIntent.getWaypointData();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        m_presenter.bindView(m_defaultDtiEventView);
    }

    @Override
    public void onStop() {
        super.onStop();
        m_presenter.unbindView(m_defaultDtiEventView);
    }

    @Override
    protected void onDoResume() {
        super.onDoResume();
        // The controller exists only after createTopBarController has run; until then, resume and
        // pause skip the listener work.
        if (m_topBarController != null) {
            m_topBarController.showSmallChooserDestinationWaypoint();
            // Adding here and removing in onDoPause keeps a single registration for each resumed
            // period, so waypoint changes reach the top bar only while the state is resumed.
            getWaypointsController().addListener(m_topBarController);
        }
    }

    @Override
    protected void onDoPause() {
        super.onDoPause();
        if (m_topBarController != null) {
            getWaypointsController().removeListener(m_topBarController);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false and does not call the base implementation, so nothing in this state
        // handles back.
        return false;
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // Kept in a field so that onDoResume and onDoPause can register and unregister the same
        // instance that was returned.
        m_topBarController = new TopBarWaypointChooserController(m_activity, new SimpleActionListener());
        return m_topBarController;
    }

    /**
     * Returns a new instance on each call, separate from m_drawerBehavior.
     */
    protected DrawerStateBehavior createDrawerStateBehavior() {
        return new DrawerStateBehavior(m_mapActivity, this);
    }

    @Override
    public boolean onTapEvent(PointF originDisplay) {
        return m_presenter.onTapEvent(originDisplay);
    }

    @Override
    public void onShow(final TransitionStyle transitionStyle,
                          final Class<? extends ActivityState> previousClass) {
        super.onShow(transitionStyle, previousClass);
        // Runs after the base onShow; it relies on onDoCreate having already built the event view.
        m_defaultDtiEventView.onDoShow();
    }

    @Override
    public void onTrafficEventSelected(final List<MapObjectView<?>> mapObjectViews) {
        // Keeps only the traffic-event objects from the selected map views.
        List<TrafficEventMapObject> trafficEventMapObjects = TrafficMapObjectHandler.getTrafficEvents(mapObjectViews);

        // If the selection holds no traffic events, for example a tap on other map objects, no
        // state is started.
        if (!trafficEventMapObjects.isEmpty()) {
            RouteViewTrafficEventsIntent.startTrafficEventsState(m_activity,
                    trafficEventMapObjects, getRouteWaypointData());
        }
    }

}
