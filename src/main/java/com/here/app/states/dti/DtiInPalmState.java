/*
 * Shows the details of a DTI event on the map for intents with the DISPLAY_DTI_EVENT_IN_MAP
 * action. onCreate inflates a card drawer and wraps it, with a DrawerStateBehavior, in a
 * DefaultDtiEventView. A DtiEventDetailPresenter is bound to that view in onStart and unbound in
 * onStop. onCreate must therefore run before onStart or onShow, because the view field is null
 * until then. Map taps go to the presenter, and a selected place link opens a place-details state
 * built from this state's intent.
 */
package com.here.app.states.dti;

import android.graphics.PointF;

import com.here.app.maps.R;
import com.here.automotive.dticlient.state.details.DtiEventDetailPresenter;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.dti.DefaultDtiEventView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

public class DtiInPalmState extends HereMapActivityState<HereMapOverlayView> {
    /**
     * Action of this DtiInPalmState matcher.
     *
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DtiInPalmState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.DISPLAY_DTI_EVENT_IN_MAP");
        }
    };

    private final DtiEventDetailPresenter m_presenter;
    private final DrawerStateBehavior m_drawerBehavior;
    private DefaultDtiEventView m_defaultDtiEventView;

    public DtiInPalmState(MapStateActivity mapActivity) {
        // Builds the default presenter from a DistanceFormatter and the activity's resources; the
        // package-private constructor takes any presenter instead.
        this(mapActivity, new DtiEventDetailPresenter(new DistanceFormatter(mapActivity), mapActivity.getResources()));
    }

    /**
     * Constructs a new instance of state with given activity and a presenter.
     *
     * @param mapActivity where state operates
     * @param presenter   that is used for controlling the view
     */
    DtiInPalmState(MapStateActivity mapActivity, DtiEventDetailPresenter presenter) {
        super(mapActivity);
        m_presenter = presenter;
        // Created once per state and passed to the event view in onCreate.
        m_drawerBehavior = new DrawerStateBehavior(mapActivity, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The cast requires the root of this layout to be a CardDrawer; any other type throws
        // ClassCastException.
        CardDrawer drawer = (CardDrawer) registerView(R.layout.dti_inpalm_event_detail_drawer_container);
        m_defaultDtiEventView = new DefaultDtiEventView(m_mapActivity, this, m_drawerBehavior, drawer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding after the base onStart and unbinding in onStop pair each bind with one unbind
        // for every started period.
        m_presenter.bindView(m_defaultDtiEventView);
    }

    @Override
    public void onShow(final TransitionStyle transitionStyle,
                          final Class<? extends ActivityState> previousClass) {
        super.onShow(transitionStyle, previousClass);
        m_defaultDtiEventView.onDoShow();
    }

    @Override
    public void onStop() {
        super.onStop();
        m_presenter.unbindView(m_defaultDtiEventView);
    }

    @Override
    public boolean onTapEvent(PointF originDisplay) {
        // The presenter's result is returned unchanged, so it alone decides the tap outcome for
        // this state.
        return m_presenter.onTapEvent(originDisplay);
    }

    @Override
    public void onMapPlaceLinkSelected(LocationPlaceLink locationPlaceLink) {
        // Wraps the one link in a result set and selects it, so the details state opens on exactly
        // that place.
        SearchResultSet searchResultSet = new SearchResultSet(locationPlaceLink);
        searchResultSet.selectLink(locationPlaceLink);
        PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent();
        placeDetailsIntent.setSearchResults(searchResultSet);
        placeDetailsIntent.setResultSet(searchResultSet);
        // Runs after the setters and copies from the intent that started this state.
        placeDetailsIntent.copyFrom(getStateIntent());
        m_mapActivity.start(placeDetailsIntent);
    }

}
