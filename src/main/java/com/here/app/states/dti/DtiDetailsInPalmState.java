/*
 * Map state that shows a DTI message's details in a card drawer for the DISPLAY_DTI_DETAILS_IN_MAP
 * action. The presenter is built from the DtiManager singleton and a formatter, and the view
 * wrapping the drawer is created in onCreate. The presenter attaches to that view in onStart and
 * detaches in onStop, so onCreate must run before onStart and onShow. DTI marker selections and
 * map taps go to the presenter first, and a selected place link starts the place-details state.
 */
package com.here.app.states.dti;

import android.graphics.PointF;

import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TransitionStyle;
import com.here.dti.DtiFormatter;
import com.here.dti.DtiManager;
import com.here.dti.details.DtiMessageDetailContract;
import com.here.dti.details.DtiMessageDetailPresenter;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.dti.DefaultDtiMessageDetailView;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

public class DtiDetailsInPalmState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Routes state intents carrying this action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(
            DtiDetailsInPalmState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_DETAILS_IN_MAP");
        }
    };

    private DefaultDtiMessageDetailView m_view;
    private final DtiMessageDetailContract.Presenter m_presenter;
    private final DrawerStateBehavior m_drawerBehavior;

    /**
     * Builds the default presenter from the shared DtiManager and a formatter on the application
     * context.
     */
    public DtiDetailsInPalmState(MapStateActivity activity) {
        this(activity, new DtiMessageDetailPresenter(
                DtiManager.getInstance(),
                new DtiFormatter(activity.getApplicationContext())
        ));
    }

    /**
     * Creates the drawer behavior up front because the view built in onCreate needs it.
     */
    private DtiDetailsInPalmState(MapStateActivity aActivity, final DtiMessageDetailContract.Presenter presenter) {
        super(aActivity);
        m_presenter = presenter;
        m_drawerBehavior = new DrawerStateBehavior(aActivity, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers the drawer layout as this state's view; the cast expects its root to be a
        // CardDrawer.
        CardDrawer drawerView =
                (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        m_view = new DefaultDtiMessageDetailView(
                m_presenter, m_mapActivity, this, m_drawerBehavior, drawerView);
    }

    @Override
    protected boolean onDtiMarkerSelected(DtiMapMarker marker) {
        // The presenter handles the marker first; the base class sees it only when the presenter
        // returns false.
        return m_presenter.onDtiMarkerSelected(marker) || super.onDtiMarkerSelected(marker);
    }

    @Override
    public void onMapPlaceLinkSelected(LocationPlaceLink location) {
        // A one-item result set with that link selected, so the details state opens on this place.
        SearchResultSet results = new SearchResultSet(location);
        results.selectLink(location);

        PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent();
        placeDetailsIntent.setSearchResults(results);
        placeDetailsIntent.setResultSet(results);
        // Copies data from this state's own intent into the new place-details intent.
        placeDetailsIntent.copyFrom(getStateIntent());
        m_mapActivity.start(placeDetailsIntent);
    }

    @Override
    public void onShow(
            TransitionStyle transitionStyle, Class<? extends ActivityState> stateClass) {
        super.onShow(transitionStyle, stateClass);
        // Uses the view made in onCreate; reaching here before onCreate would throw a
        // NullPointerException.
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
        // Pairs with attachView in onStart, so the presenter holds the view only while the state
        // is started.
        m_presenter.detachView();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Tap handling depends only on the presenter; the tap point and the base-class handler are
        // not used.
        return m_presenter.onTapEvent();
    }
}
