/*
 * Shows the traffic events along a route in a card drawer, with the route's start and destination
 * in the top bar. onDoCreate inflates the drawer, builds a TrafficEventsDrawerController and an
 * InPalmDrawerStateBehavior around it, and loads waypoint data from the intent. Resume and pause
 * add and remove the waypoint chooser as a waypoints listener and forward to the details
 * controller. Show, save, restore and traffic-event selection are also forwarded to that
 * controller. Map taps dismiss the drawer and pop the state.
 */
package com.here.app.states.routeplanner;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;

import com.here.app.states.traffic.InPalmDrawerStateBehavior;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.traffic.TrafficEventsDrawerController;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.routeplanner.DisplayMode;

import java.util.List;

public class HereRouteViewTrafficEventsState
        extends AbstractRoutePlannerState<HereMapOverlayView> {

    /**
     * Routes intents with the traffic-events-in-route-view action and the MAPS category to this
     * state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            HereRouteViewTrafficEventsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.ACTION_TRAFFIC_EVENTS_IN_ROUTE_VIEW");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    // To setup the Top Bar UI to display the Source and Destination when opening the State
    public TopBarWaypointChooserController waypointChooserController;

    /**
     * The {@link CardDrawer} used to show the list of traffic events.
     */
    public CardDrawer trafficEventsDrawer;

    /**
     * {@link DrawerStateBehavior} for {@link #trafficEventsDrawer}.
     */
    public DrawerStateBehavior cardDrawerController;

    /**
     * A controller for showing details for a Traffic Event.
     */
    public TrafficEventsDrawerController trafficEventDetailsController;

    public HereRouteViewTrafficEventsState(MapStateActivity activity) {
        // The base planner state runs in the IN_PALM display mode.
        super(activity, DisplayMode.IN_PALM);
    }

    @Override
    public boolean onBackPressed() {
        // Back dismisses the details drawer and returns false, leaving the press unhandled here so
        // handling outside this state can still run.
        trafficEventDetailsController.dismissDrawer();
        return false;
    }

    @Override
    public boolean onTapEvent(final PointF pointF) {
        // Any map tap closes the drawer and leaves the state, and the tap is consumed.
        dismissAndPop(this);
        return true;
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController(){
       // To display the Source and Destination waypoints on the Top Bar UI
        waypointChooserController = new TopBarWaypointChooserController(this.m_activity,
                new SimpleActionListener());
        return waypointChooserController;
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        setMapOverlayId(com.here.app.maps.R.layout.map_overlay_buttons);

        // The drawer layout must inflate to a CardDrawer, since both controllers below are built
        // around it.
        trafficEventsDrawer = (CardDrawer) registerView(com.here.app.maps.R.layout.drive_traffic_events_list_drawer);
        Preconditions.checkNotNull(trafficEventsDrawer);

        final StateIntent intent = getStateIntent();
        // A state intent of any other type is replaced by an empty RouteViewTrafficEventsIntent,
        // so the controller always gets an intent of this type; its waypoint data may then be
        // null.
        RouteViewTrafficEventsIntent stateIntent = (RouteViewTrafficEventsIntent)(
                (intent instanceof RouteViewTrafficEventsIntent) ? intent :
                        new RouteViewTrafficEventsIntent()
        );

        // Create the controller for the traffic event details.
        HereRouteViewTrafficEventsState state = this;
        // Built after the drawer exists and before the drawer behavior, which takes both the
        // drawer and this controller.
        TrafficEventsDrawerController trafficEventDetailsController = new TrafficEventsDrawerController(this, this.m_mapActivity, this.mapCanvasView, com.here.app.maps.R.layout.in_palm_traffic_event_details, com.here.app.maps.R.color.here_theme_private_white100);
        state.trafficEventDetailsController = trafficEventDetailsController;
        trafficEventDetailsController.onCreate(stateIntent, trafficEventsDrawer);

        // The drawer starts collapsed and is attached to the map overlay.
        cardDrawerController = new InPalmDrawerStateBehavior(m_mapActivity, this,
                trafficEventsDrawer, trafficEventDetailsController);
        cardDrawerController.startListeningState();
        cardDrawerController.setAttachDrawerToMapOverlay(3);
        cardDrawerController.setDrawerLandingState(DrawerState.COLLAPSED);

        // Setup the Waypoint Top Bar view
        RouteWaypointData wpData = stateIntent.getWaypointData();
        // Without waypoint data, the waypoints controller is left as it is.
        if(wpData != null) {
            getWaypointsController().setRouteWaypointData(wpData);
        }
    }

    @Override
    public void onDoPause() {
        super.onDoPause();

        // Stop updating the Top Bar with the Source and Destination
        getWaypointsController().removeListener(waypointChooserController);

        // Pause mirrors resume: the waypoint listener is removed first, then the details
        // controller is paused.
        trafficEventDetailsController.onPause();
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        // To setup the Source and Destination to UI Top Bar
        waypointChooserController.showSmallChooserDestinationWaypoint();
        getWaypointsController().addListener(waypointChooserController);
        trafficEventDetailsController.onResume();
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle previousStateHost,
                            @Nullable Class<? extends ActivityState> previousStateClass) {
        // Showing is delegated entirely to the details controller.
        trafficEventDetailsController.onShow(previousStateHost, previousStateClass);
    }

    @Override
    public void onRestoreInstanceState(@NonNull final StateBundle state) {
        // The details controller restores before the base state, matching the order used when
        // saving.
        trafficEventDetailsController.onRestoreInstanceState(state);
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle state) {
        trafficEventDetailsController.onSaveInstanceState(state);
        super.onSaveInstanceState(state);
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> mapObject2List) {
        // Selection goes straight to the details controller, without the base state's handling.
        trafficEventDetailsController.onTrafficEventSelected(mapObject2List);
    }

    /**
     * Dismisses the details drawer and then pops this state; onTapEvent uses it.
     */
    public static void dismissAndPop(final HereRouteViewTrafficEventsState state) {
        state.trafficEventDetailsController.dismissDrawer();
        state.m_activity.popState();
    }
}
