/*
 * Venue state that shows venue details in a drawer and leaves the venue when a space inside it is
 * chosen. Selecting a space forwards it to the main activity and sets exitPending; on the next
 * resume the flag is cleared and exitSpace runs once. onResume also binds the details view to the
 * venue controller and the drawer. The back key first leaves the details view's search mode, and
 * only otherwise falls back to the base handling.
 */
package com.here.app.states;

import com.here.app.MainActivity;
import com.here.app.MapStateFactory;
import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.VenueState;
import com.here.mapcanvas.venues3d.VenueDetailsView;

public class HereVenueState extends VenueState {
    public static final StateIntentMatcher MATCHER = new VenueStateMatcher(HereVenueState.class);
    private static final String logTag = VenueState.class.getSimpleName();
    private final MainActivity mainActivity;
    /**
     * Set only when a space link is selected and consumed by the next onResume, so exitSpace runs
     * at most once per selection.
     */
    private boolean exitPending = false;
    private DrawerStateController drawer;
    private VenueDetailsView venueDetailsView;

    public HereVenueState(MainActivity mainActivity, MapStateFactory mapStateFactory) {
        super(mainActivity);
        this.mainActivity = mainActivity;

        drawer = new DrawerStateController(mainActivity, mapStateFactory, this);
    }

    @Override
    protected boolean onBackPressed() {
        boolean handled;

        // venueDetailsView stays null until the first onResume, so until then back goes straight
        // to the base class.
        if (venueDetailsView != null && venueDetailsView.getSearchMode()) {
            venueDetailsView.setSearchMode(false);
            handled = true;
        } else {
            handled = super.onBackPressed();
        }

        return handled;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        String tag = logTag;

        drawer.initialize();
        drawer.setInitialState(DrawerState.COLLAPSED);
        drawer.setDrawer(m_venueDetailsViewDrawer);
        drawer.setMode(1);
        // Unlike the space state's drawer, this controller is also activated at creation.
        drawer.activate();
    }

    @Override
    public void onPlaceLinkSelected(LocationPlaceLink placeLink) {
        // Links that are not spaces are ignored here.
        if (placeLink instanceof VenueSpacePlaceLink) {
            exitPending = true;
            mainActivity.onPlaceLinkSelected(placeLink, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exitPending) {
            exitPending = false;
            exitSpace();
        }

        // The content view is the layout set in onStart, so this cast relies on onStart having run
        // before onResume.
        venueDetailsView = (VenueDetailsView) m_venueDetailsViewDrawer.getContentView();
        venueDetailsView.setData(m_venueController);
        venueDetailsView.attachDrawer(m_venueDetailsViewDrawer);
    }

    @Override
    protected void onShow(TransitionStyle animation, StateIntent lastActiveIntent) {
        super.onShow(animation, lastActiveIntent);
        String tag = logTag;
        getMapCanvasView().setConfiguration(getMapViewConfiguration());
    }

    @Override
    protected void onStart() {
        super.onStart();
        String tag = logTag;

        m_venueDetailsViewDrawer.setContentView(R.layout.venue_details_view);
    }
}
