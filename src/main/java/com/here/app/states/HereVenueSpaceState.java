/*
 * Venue space state that adds a collapsible details drawer and a directions button to the
 * inherited venue space behaviour. A DrawerStateController built in the constructor is configured
 * in onCreate, the drawer's content layout is set in onStart, and onResume attaches a directions
 * listener to the space card. startDirections launches route planning from the current location to
 * the state's space link and does nothing when no link is set.
 */
package com.here.app.states;

import com.here.app.MainActivity;
import com.here.app.MapStateFactory;
import com.here.app.maps.R;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.VenueSpaceState;
import com.here.routeplanner.intents.GetDirectionsIntent;

public class HereVenueSpaceState extends VenueSpaceState {
    public static final StateIntentMatcher MATCHER = new VenueSpaceStateMatcher(HereVenueSpaceState.class);
    private DrawerStateController spaceDrawer;

    public HereVenueSpaceState(MainActivity mainActivity, MapStateFactory mapStateFactory) {
        super(mainActivity);

        // The controller is only created here; onCreate configures it, and that must happen before
        // the drawer is used.
        spaceDrawer = new DrawerStateController(mainActivity, mapStateFactory, this);
    }

    // starts route planning towards the current space, if any
    static void startDirections(HereVenueSpaceState state) {
        VenueSpacePlaceLink spaceLink = state.m_spaceLink;
        if (spaceLink != null) {
            GetDirectionsIntent intent = new GetDirectionsIntent();
            // Route calculation starts automatically once the planner opens, with the current
            // location as the start.
            intent.setOptions(1024);
            intent.setAutoCalculate(true);
            intent.useCurrentLocationAsStart();
            intent.setDestination(spaceLink);
            state.m_activity.start(intent);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        spaceDrawer.initialize();
        spaceDrawer.setInitialState(DrawerState.COLLAPSED);
        spaceDrawer.setDrawer(m_spaceViewDrawer);
        spaceDrawer.setMode(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again on every resume, replacing any earlier one.
        m_spaceCard.setDirectionsButtonListener(new DirectionsButtonListener(this));
    }

    @Override
    protected void onShow(TransitionStyle animation, StateIntent lastActiveStateIntent) {
        super.onShow(animation, lastActiveStateIntent);
        getMapCanvasView().setConfiguration(getMapViewConfiguration());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The card layout is set on every start of the state.
        m_spaceViewDrawer.setContentView(R.layout.space_details_card);
    }
}
