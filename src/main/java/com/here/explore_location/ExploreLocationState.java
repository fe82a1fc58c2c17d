/*
 * A map state in which the user searches for a location or picks one from suggestions. onCreate
 * registers the explore view and builds two suggestion adapters, a suggestion source and provider,
 * and listener objects that call back into this state. onResume wires the query and selection
 * listeners into the view and hands the position listener to ac, while onPause and onStop undo
 * parts of that wiring. callbackState holds the class name of the state passed to onShow and
 * survives through the saved instance bundle. handleSearch sends each non-empty query to a search
 * environment and counts it in the shared busy counter.
 */
package com.here.explore_location;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.BaseAdapter;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ac;
import com.here.components.core.NetworkStatus;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkFetcher;
import com.here.components.explore.R;
import com.here.components.search.api.SearchMode;
import com.here.components.search.api.SearchRequest;
import com.here.components.states.ActivityState;
import com.here.components.states.InstanceState;
import com.here.components.states.StateMatcher;
import com.here.components.utils.BusyCounter;
import com.here.components.utils.MapUtils;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.placedetails.PlaceDetailsHelper;
import com.here.search.ESearchAnalyticsEvent;
import com.here.search.ESearchEnvironment;
import com.here.search.suggestions.SuggestionProvider;
import com.here.search.suggestions.SuggestionSource;

import java.lang.ref.WeakReference;

/**
 * State where the user may select a location.
 */
public class ExploreLocationState extends MapActivityState {

    static final String TAG = ExploreLocationState.class.getSimpleName();
    /**
     * Static and not final, so it can be switched at run time; while false every Log.d call in
     * this class is skipped.
     */
    static boolean loggingEnabled = false;

    /**
     * Class name of the last non-null state given to onShow; written to and read from the bundle
     * under KEY_CALLBACK_STATE.
     */
    String callbackState;
    Drawable listDivider;
    ExploreLocationView exploreView;
    /**
     * The list starts with suggestionsAdapter; onResume checks whether the view currently shows
     * searchAdapter to decide about search field focus.
     */
    SuggestionAdapter searchAdapter;
    SuggestionAdapter suggestionsAdapter;
    SuggestionSource suggestionSource;
    SuggestionProvider suggestionProvider;

    /**
     * Prefixing with the fully qualified class name keeps these bundle keys distinct from keys
     * used by other classes.
     */
    private final static String KEY_PREFIX = ExploreLocationState.class.getName();
    public final static String KEY_MAP_POSITION_SEARCH =
            KEY_PREFIX + ".MAP_POSITION_SEARCH";
    public final static String KEY_ZOOM =
            KEY_PREFIX + ".ZOOM";
    public final static String KEY_DOCENTERSEARCH =
            KEY_PREFIX + ".DOCENTERSEARCH";
    private final static String KEY_CALLBACK_STATE =
            KEY_PREFIX + ".CALLBACKSTATE";
    public final static String KEY_ANALYTICS_SEARCHCENTER =
            KEY_PREFIX + ".ANALYTICS_SEARCHCENTER";

    public static final StateMatcher MATCHER = new ExploreLocationStateMatcher(ExploreLocationState.class);

    /**
     * Static and shared by every instance; handleSearch increments it once for each non-empty
     * query it starts.
     */
    public static final BusyCounter BUSY_COUNTER = new BusyCounter(ExploreLocationState.class.getSimpleName());
    private ExploreLocationView.SelectionListener selectionListener;
    private ac.c_2 locationListener;
    private PlaceDetailsHelper placeDetailsHelper;

    protected ExploreLocationState() {
        super(null);
    }

    /**
     * Fetches the given place link for the explore source on behalf of the given state.
     */
    static void fetchPlaceLink(ExploreLocationState state, LocationPlaceLink link) {
        // The callback is given both this state and the link, so the fetch result is routed back
        // to the state that asked for it.
        PlaceLinkFetcher.create(state.m_activity, PlaceLinkFetcher.Source.EXPLORE.toString(), -1)
                .fetch(link, new ExplorePlaceLinkCallback(state, link));
    }

    /**
     * A null or empty query does nothing: no busy count, no request. A null searchCenter falls
     * back to the current map center.
     */
    public void handleSearch (String query, GeoCoordinate searchCenter,
                              ESearchAnalyticsEvent.AutoCompleteType searchAutoComplete,
                              SearchRequest.Listener searchListener) {
        if (loggingEnabled) {
            Log.d(TAG, "handleSearch: " + query + " / " + searchCenter);
        }

        if (query != null && !query.isEmpty()) {
            BUSY_COUNTER.increment();
            if(searchCenter == null){
                searchCenter = this.getMap().getCenter();
            }

            // The mode is chosen from the connection at call time, so the same query may run
            // online once and offline later.
            SearchMode searchMode = NetworkStatus.getInstance().connection.isOnline() ? SearchMode.ONLINE
                    : SearchMode.OFFLINE;

            // Two listeners take part: ExploreSearchListener is given to the environment, while
            // the caller's searchListener is passed to start.
            ESearchEnvironment.create(m_activity, query, searchCenter,
                    placeDetailsHelper.searchContext, new ExploreSearchListener(this))
                    .newRequest().start(searchMode, searchAutoComplete, searchListener);
        }
    }

    @Override
    protected void onCreate () {
        super.onCreate();

        if (loggingEnabled) {
            Log.d(TAG, "OnCreate");
        }

        // The cast requires the root of explore_location_view to be an ExploreLocationView.
        exploreView = (ExploreLocationView) registerView(R.layout.explore_location_view);
        suggestionProvider = new SuggestionProvider(m_activity, MapUtils.wrap(getMap()));

        selectionListener = new ExploreSelectionListener(this);

        suggestionsAdapter = new SuggestionAdapter(m_activity);
        searchAdapter = new SuggestionAdapter(m_activity);

        suggestionSource = new SuggestionSource(m_activity);

        suggestionSource.setListener(new SuggestionSourceListener(this));

        // The list opens on the suggestions adapter with no divider and with the current-location
        // row shown.
        exploreView.setAdapter(suggestionsAdapter);
        exploreView.setListDivider(null);
        exploreView.setCurrentLocationWidgetVisible(true);

        suggestionProvider.setListener(new SuggestionProviderListener(this));

        locationListener = new ExplorePositionListener(this);
        listDivider = m_activity.getResources().getDrawable(R.drawable.list_divider_dark);
    }

    @Override
    protected void onHide (TransitionStyle overlay, ActivityState nextState) {
        super.onHide(overlay, nextState);
        exploreView.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception is printed and swallowed, so the pause still completes.
        try {
            ac.a().a(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestoreInstanceState (InstanceState savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is absent, callbackState becomes null.
        callbackState = savedInstanceState.getBundle().getString(KEY_CALLBACK_STATE);
    }

    @Override
    protected void onResume () {
        super.onResume();

        suggestionsAdapter.refresh();

        // Focus and indicator style are only set on a new start. If search results are already on
        // screen, the search field loses focus; otherwise it requests it.
        if (getStartData().isNewStart()) {
            getMapCanvasView().setPositionIndicatorStyle(MapCanvasView.PositionIndicatorStyle.DOT);

            BaseAdapter adapter = exploreView.getAdapter();
            if (searchAdapter.equals(adapter)) {
                if (loggingEnabled) {
                    Log.d(TAG, "Skip Setfocus");
                }

                exploreView.setSearchViewFocus(false);

            } else {
                if (loggingEnabled) {
                    Log.d(TAG, "Setfocus");
                }

                exploreView.setSearchViewFocus(true);

            }
        }

        // onStop clears the selection listener, so it is installed again on every resume, together
        // with a new query listener.
        exploreView.setOnQueryTextListener(new ExploreQueryTextListener(this));

        exploreView.setOnSelectionListener(selectionListener);

        try {
            // The indicator image follows ac.a().d(): true selects the valid-position drawable,
            // false the no-position one.
            if (ac.a().d()) {
                exploreView.setCurrentLocationValid(true);
            } else {
                exploreView.setCurrentLocationValid(false);
            }
            // The listener is passed in a WeakReference; the locationListener field holds the
            // strong reference that keeps it alive while this state exists.
            ac.a().a(new WeakReference<ac.c_2>(locationListener));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState (InstanceState outInstanceState) {
        super.onSaveInstanceState(outInstanceState);
        outInstanceState.getBundle().putString(KEY_CALLBACK_STATE, callbackState);
    }

    @Override
    public void onShow (TransitionStyle overlay, ActivityState nextState) {
        super.onShow(overlay, nextState);

        // A null nextState leaves the previous callbackState unchanged.
        if (nextState != null) {
            callbackState = nextState.getClass().getName();
        }

        exploreView.show();
    }

    @Override
    protected void onStop () {
        super.onStop();
        exploreView.setOnSelectionListener(null);
    }

    @Override
    protected void showMapControls () {
        // do nothing
    }

}
