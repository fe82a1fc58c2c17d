/*
 * Route-planner variant of the DTI details state: it shows the same message-details drawer inside
 * the route planner in palm display mode. It uses a waypoint-chooser top bar, and the incoming
 * intent's waypoints seed the waypoints controller in onDoCreate. The top-bar controller is
 * registered as a waypoints listener on resume and removed on pause. The presenter follows the
 * same attach-on-start, detach-on-stop cycle as the map variant, and tapped traffic events open
 * the traffic-events state with the same waypoint data.
 */
package com.here.app.states.dti;

import android.graphics.PointF;

import com.here.app.maps.R;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.ActivityState;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.dti.DtiFormatter;
import com.here.dti.DtiManager;
import com.here.dti.details.DtiMessageDetailContract;
import com.here.dti.details.DtiMessageDetailPresenter;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapOverlayView;
import com.here.experience.dti.DefaultDtiMessageDetailView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.WaypointsController;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;

import java.util.List;

public class DtiDetailsRoutePlannerState
        extends AbstractRoutePlannerState<HereMapOverlayView> {

    /**
     * Routes state intents carrying the route-planner DTI action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            DtiDetailsRoutePlannerState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_DETAILS_IN_ROUTE_PLANNER");
        }
    };

    private DefaultDtiMessageDetailView m_view;
    private final DtiMessageDetailContract.Presenter m_presenter;
    private final DrawerStateBehavior m_drawerBehavior;
    private TopBarWaypointChooserController m_topBarController;

    public DtiDetailsRoutePlannerState(MapStateActivity activity) {
        this(activity, new DtiMessageDetailPresenter(
                DtiManager.getInstance(),
                new DtiFormatter(activity.getApplicationContext())
        ));
    }

    private DtiDetailsRoutePlannerState(MapStateActivity aActivity,
            final DtiMessageDetailContract.Presenter presenter) {
        // Runs the planner in IN_PALM display mode; the drawer behavior is created here because
        // the view built in onDoCreate needs it.
        super(aActivity, DisplayMode.IN_PALM);
        m_presenter = presenter;
        m_drawerBehavior = new DrawerStateBehavior(aActivity, this);
    }

    /**
     * Only a ContextStateIntent carries waypoint data; any other intent, or none, yields null, so
     * callers must check.
     */
    private RouteWaypointData getWaypointData() {
        final StateIntent stateIntent = getStateIntent();
        RouteWaypointData lastWaypointData = null;
        if (stateIntent instanceof ContextStateIntent) {
            lastWaypointData = ((ContextStateIntent)stateIntent).getWaypointData();
        }
        return lastWaypointData;
    }

    /**
     * Returns a new behavior on each call, separate from the m_drawerBehavior instance that the
     * details view uses.
     */
    protected DrawerStateBehavior createDrawerStateBehavior() {
        return new DrawerStateBehavior(m_mapActivity, this);
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The controller is kept in a field so onDoResume and onDoPause can register it; it stays
        // null until this factory is called.
        m_topBarController = new TopBarWaypointChooserController(
                m_activity, new SimpleActionListener());
        return m_topBarController;
    }

    @Override
    public WaypointsController getWaypointsController() {
        return super.getWaypointsController();
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as not handled by this state.
        return false;
    }

    @Override
    protected void onDoCreate() {
        super.onDoCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        RouteWaypointData routeWaypointData = getWaypointData();
        // Waypoints from the intent replace the controller's data only when present; otherwise the
        // controller keeps what it had.
        if (routeWaypointData != null) {
            getWaypointsController().setRouteWaypointData(routeWaypointData);
        }

        CardDrawer drawerView =
                (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        m_view = new DefaultDtiMessageDetailView(
                m_presenter, m_mapActivity, this, m_drawerBehavior, drawerView);
    }

    @Override
    protected void onDoPause() {
        super.onDoPause();

        // The null check covers the case where no top bar was created. Removing the listener on
        // pause balances the add on resume, so it is never registered twice.
        if (m_topBarController != null) {
            getWaypointsController().removeListener(m_topBarController);
        }
    }

    @Override
    protected void onDoResume() {
        super.onDoResume();

        if (m_topBarController != null) {
            // The small chooser with the destination waypoint is shown again before the controller
            // resumes listening to waypoint changes.
            m_topBarController.showSmallChooserDestinationWaypoint();
            getWaypointsController().addListener(m_topBarController);
        }
    }

    @Override
    protected boolean onDtiMarkerSelected(DtiMapMarker marker) {
        // The presenter gets the marker first; the route-planner base handles it only when the
        // presenter declines.
        return m_presenter.onDtiMarkerSelected(marker) || super.onDtiMarkerSelected(marker);
    }

    @Override
    public void onShow(
            TransitionStyle transitionStyle, Class<? extends ActivityState> stateClass) {
        super.onShow(transitionStyle, stateClass);
        // Relies on onDoCreate having created the view.
        m_view.onDoShow();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_presenter.attachView(m_view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the view attached in onStart.
        m_presenter.detachView();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        return m_presenter.onTapEvent();
    }

    @Override
    public void onTrafficEventSelected(List<MapObjectView<?>> clickedMapObjects) {
        // Keeps only traffic events from the clicked map objects; if none remain, nothing is
        // started.
        List<TrafficEventMapObject> trafficEvents = TrafficMapObjectHandler.getTrafficEvents(
                clickedMapObjects
        );

        if (!trafficEvents.isEmpty()) {
            // Passes the current waypoint data, which may be null, so the traffic-events state
            // keeps the route context.
            RouteViewTrafficEventsIntent.startTrafficEventsState(
                    m_activity,
                    trafficEvents,
                    getWaypointData()
            );
        }
    }
}
