/*
 * Activity state that lists traffic events in a card drawer over the map and is opened by the
 * in-palm traffic events action. Most lifecycle callbacks forward to one
 * TrafficEventsDrawerController built in the constructor. onCreate inflates the drawer, wires an
 * InPalmDrawerStateBehavior to it and hands the controller the state intent. Venue selection and
 * tap listeners are added on resume and removed on pause, so they act only while the state is
 * resumed. A tap on the map dismisses the drawer and pops the state, while a selected place link
 * starts place details.
 */
package com.here.app.states.traffic;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.mapcanvas.traffic.TrafficEventsStateIntent;

import com.here.utils.Preconditions;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.contextmenu.ContextMenuAnalyticsLogger;
import com.here.experience.traffic.TrafficEventsDrawerController;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.ContextTopBarController;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * State showing information about traffic events in a card drawer.
 */
public class InPalmTrafficEventsState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Routes intents carrying the in-palm traffic events action to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(InPalmTrafficEventsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.TRAFFIC_EVENTS_IN_PALM");
        }
    };

    @NonNull
    public final MapStateActivity stateActivity;
    @NonNull
    public final TrafficEventsDrawerController m_drawerController;
    @NonNull
    public final VenueSelectionDefaultListener venueLayerListener;
    /**
     * Assigned at the end of onCreate and null before then, which is why getDrawer is nullable.
     */
    public CardDrawer m_drawer;

    public InPalmTrafficEventsState(@NonNull MapStateActivity stateActivity) {
        super(stateActivity);
        this.stateActivity = stateActivity;
        // Built once per state instance from the inherited mapCanvasView, the in-palm details
        // layout and a white theme colour.
        m_drawerController =
                new TrafficEventsDrawerController(
                        this,
                        stateActivity,
                        mapCanvasView,
                        R.layout.in_palm_traffic_event_details,
                        R.color.here_theme_private_white100);
        venueLayerListener = new VenueSelectionDefaultListener(stateActivity);
    }

    @NonNull
    @Override
    public MapLongPressController createLongPressController() {
        // Preconditions.checkNotNull throws if contextMenuOverlay is still null when this
        // controller is created.
        return new InPalmTrafficEventsContextMenuLongPressController(this,
                m_mapActivity,
                Preconditions.checkNotNull(contextMenuOverlay),
                new ContextMenuAnalyticsLogger());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // Any other intent type, or none, falls back to a fresh in-palm intent, so the controller
        // and top bar always receive a TrafficEventsStateIntent.
        TrafficEventsStateIntent intent = null;
        if (getStateIntent() instanceof TrafficEventsStateIntent) {
            intent = (TrafficEventsStateIntent) getStateIntent();
        }
        if (intent == null) {
            intent = new TrafficEventsStateIntent("com.here.intent.action.TRAFFIC_EVENTS_IN_PALM", 512);
        }
        // The cast throws if the registered view is not a CardDrawer, and the null check throws if
        // nothing was registered.
        CardDrawer drawer = Preconditions.checkNotNull((CardDrawer) registerView(R.layout.drive_traffic_events_list_drawer));
        DrawerStateBehavior behavior =
                new InPalmDrawerStateBehavior(stateActivity, this, drawer, m_drawerController);
        // The behavior listens to this state's lifecycle.
        behavior.startListeningState();
        // These are the same attach value and collapsed landing state that the walk traffic state
        // applies on each show.
        behavior.setAttachDrawerToMapOverlay(3);
        behavior.setDrawerLandingState(DrawerState.COLLAPSED);
        m_drawerController.onCreate(intent, drawer);
        // The field is set only after the controller has taken the drawer, so getDrawer returns
        // null until onCreate completes.
        m_drawer = drawer;
        // The field is non-null only if createTopBarController has run. Otherwise the top bar
        // never receives the intent.
        if (topBarController != null) {
            topBarController.setIntent(intent);
        }
    }

    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        // Wraps the single link in a result set with that link selected. The set is passed both as
        // an extra and through setResultSet, and the current intent is recorded as the source.
        SearchResultSet resultSet = new SearchResultSet(placeLink);
        resultSet.selectLink(placeLink);
        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        intent.putExtra(PlaceDetailsIntent.EXTRA_RESULT_SET, resultSet);
        intent.setResultSet(resultSet);
        intent.setSourceIntent(getStateIntent());
        m_activity.start(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        m_drawerController.onPause();
        // Undoes both registrations from onResume, and the tap listener is cleared by passing
        // null.
        mapCanvasView.getVenueLayerManager().removeVenueSelectionListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One listener object serves both venue selection and venue taps. It is added here and
        // removed in onPause.
        mapCanvasView.getVenueLayerManager().addVenueSelectionListener(venueLayerListener);
        mapCanvasView.getVenueLayerManager().setOnTapListener(venueLayerListener);
        m_drawerController.onResume();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Every map tap is consumed. The drawer is dismissed first, and then this state is popped
        // off the stack.
        m_drawerController.dismissDrawer();
        m_activity.popState();
        return true;
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> mapObjects) {
        // The controller returns false for objects it does not handle, and only then does the
        // inherited handling run.
        if (!m_drawerController.onTrafficEventSelected(mapObjects)) {
            super.onTrafficEventSelected(mapObjects);
        }
    }

    @Nullable
    public ContextTopBarController topBarController;

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        topBarController = new ContextTopBarController(m_activity);
        return topBarController;
    }

    @Override
    public boolean onBackPressed() {
        // The drawer is dismissed, but the method returns false, so back handling still continues
        // elsewhere.
        m_drawerController.dismissDrawer();
        return false;
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle savedInstanceState) {
        // Controller state is restored before the superclass's own, and onSaveInstanceState saves
        // in the same order.
        m_drawerController.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        m_drawerController.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onShow(@NonNull TransitionStyle transitionStyle,
                       @Nullable Class<? extends ActivityState> sourceStateClass) {
        super.onShow(transitionStyle, sourceStateClass);
        m_drawerController.onShow(transitionStyle, sourceStateClass);
    }

    /** Map movement is off while the context menu collapses the drawer. */
    @Nullable
    public CardDrawer getDrawer() {
        return m_drawer;
    }

    public void setMapMovementBehaviorEnabled(boolean enabled) {
        // Forwards the flag unchanged to the drawer controller.
        m_drawerController.setMapMovementBehaviorEnabled(enabled);
    }
}
