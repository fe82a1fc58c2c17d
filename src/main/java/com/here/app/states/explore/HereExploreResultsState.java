/*
 * Shows explore results in an ExploreResultsDrawer and maps the inherited results state's display
 * calls onto that drawer. onCreate inflates the drawer and hands it to a drawer controller. Across
 * the lifecycle, onStart attaches the list, onResume sets the listener and reports the map as
 * shown, onPause resets the search, onStop unregisters the viewport and onDestroy closes the list.
 * Incoming results are posted to the UI thread. Choosing a place opens place details with the
 * drawer's current result set, or with a single-place set when the place is not in it.
 */
package com.here.app.states.explore;

import android.util.Log;
import android.view.MotionEvent;

import com.here.app.MainActivity;
import com.here.app.components.widget.DrawerUi;
import com.here.app.components.widget.HereMapOverlayView;
import com.here.app.maps.R;
import com.here.app.states.DrawerStateController;
import com.here.app.states.placedetails.PlaceDetailsStateIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.explore.ExploreResultSet;
import com.here.explore.states.ExploreResultsState;
import com.here.explore.widget.ExploreResultsDrawer;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.placedetails.PlaceDetailsConfig;
import com.here.search.SearchResultSet;

/**
 * Map state that displays explore results in a drawer.
 */
public class HereExploreResultsState
        extends ExploreResultsState
        implements DrawerStateController.DrawerStateListener
        {
    public static final DrawerUi UI_STUB = new ExploreResultsUiStub();
    static final String logTag = HereExploreResultsState.class.getSimpleName();
    static final DrawerState initialDisplayState = DrawerState.COLLAPSED;

    ExploreResultsDrawer resultsDrawer;

    private DrawerStateController panelPresenter;
    private MainActivity mainActivity;

    private ExploreResultsDrawer.DrawerListener drawerListener;

    @Override
    protected void clearDisplayedResults() {
        resultsDrawer.showList();
    }

    @Override
    protected void displayResults(final ExploreResultSet results) {
        // Results are wrapped in a runnable and run on the activity's UI thread, so the drawer is
        // only touched there, whatever thread delivers them.
        m_mapActivity.runOnUiThread(new DisplayResultsRunnable(this, results));
    }

    @Override
    protected ResultsDisplayState getResultsDisplayState() {
        // EXPANDED and FULLSCREEN report EXPANDED; every other drawer state, e.g. COLLAPSED,
        // reports VISIBLE.
        return (resultsDrawer.getState() != DrawerState.EXPANDED
                && resultsDrawer.getState() != DrawerState.FULLSCREEN)
                ? ResultsDisplayState.VISIBLE : ResultsDisplayState.EXPANDED;
    }

    @Override
    protected int getSelectedItemIndex() {
        // -1 means no selection and is returned when the drawer or its result set is missing.
        int selection = -1;
        if (resultsDrawer != null) {
            SearchResultSet searchResult = resultsDrawer.getResultSet();
            if (searchResult != null) {
                selection = searchResult.selectedIndex;
            }
        }

        return selection;
    }

    @Override
    protected boolean handleBackInResults() {
        // Back is consumed here only while the drawer has an open dropdown.
        return resultsDrawer.hasOpenDropdown();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MapStateActivity mapStateActivity = m_mapActivity;
        Preconditions.checkNotNull(mapStateActivity);

        // registerView inflates the drawer contents; the drawer is given the activity right away,
        // and mainActivity is the same activity cast to MainActivity.
        resultsDrawer = (ExploreResultsDrawer) registerView(R.layout.explore_results_state_contents);
        resultsDrawer.setMapStateActivity(mapStateActivity);
        mainActivity = (MainActivity) mapStateActivity;

        panelPresenter.initialize();
        panelPresenter.setDrawer(resultsDrawer);
        panelPresenter.setActive(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resultsDrawer.closeList();
    }

    @Override
    protected void onLocationStringChanged() {
        // The null check lets this be called before onCreate has created the drawer.
        if (resultsDrawer != null) {
            resultsDrawer.refreshResults();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        resultsDrawer.resetSearch();
    }

    @Override
    public void onPlaceLinkSelected(LocationPlaceLink placeLink) {
        PlaceDetailsStateIntent placeDetailsIntent = new PlaceDetailsStateIntent();

        SearchResultSet currentResults = resultsDrawer.getResultSet();
        // When the place is already in the current results it is updated inside that set, so place
        // details keeps the whole list; otherwise a set holding only this place is built.
        if (currentResults != null && currentResults.placeLinks.contains(placeLink)) {
            currentResults.updatePlaceLink(placeLink);
        } else {
            currentResults = new SearchResultSet(placeLink);
        }

        placeDetailsIntent.setResultSet(currentResults);

        // Place details opens without zooming to the results and is marked as coming from explore.
        placeDetailsIntent.setZoomToResults(false);
        placeDetailsIntent.setOrigin(PlaceDetailsConfig.Origin.EXPLORE);
        m_mapActivity.start(placeDetailsIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        resultsDrawer.setListener(drawerListener);
        resultsDrawer.onMapShown();
    }

    @Override
    protected void onShow(TransitionStyle animation, StateIntent lastActiveStateIntent) {
        super.onShow(animation, lastActiveStateIntent);
        HereMapOverlayView mapOverlayView =
                (HereMapOverlayView) getMapCanvasView().getMapOverlayView();

        if (mapOverlayView != null) {
            mapOverlayView.getTopBarView().showAnimated();

            // Each show animates the top bar in and collapses its search field; a null overlay
            // skips both steps.
            mapOverlayView.getTopBarView().collapseSearch();
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // A show-press on the map is forwarded to the main activity as a long press at the touch
        // coordinates.
        mainActivity.onLongPressed(e.getX(), e.getY());
    }

    @Override
    protected void onStart() {
        super.onStart();
        resultsDrawer.attachList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resultsDrawer.unregisterViewport();
    }

    @Override
    protected void setResultsDisplayState(ResultsDisplayState state) {
        // Only VISIBLE (collapse instantly) and COLLAPSED (hide) change the drawer; any other
        // state, e.g. EXPANDED, only logs a warning and leaves the drawer as it is.
        switch (state) {
            case VISIBLE:
                resultsDrawer.collapse(TransitionStyle.INSTANT);
                break;
            case COLLAPSED:
                resultsDrawer.hide();
                break;
            default:
                Log.w(logTag, "setResultsDisplayState with not supported state: " + state);
                break;
        }
    }

    @Override
    public void onReadyToLoadContent() {
    }
}
