/*
 * A state where the driver picks a destination, either by searching or from recently used places.
 * The intent action decides the top bar: a recent-destinations controller, or a search controller
 * whose query listener drives the flow. While the user types, local suggestions appear at once and
 * an auto-suggest request replaces them when it returns. Submitting or choosing text runs
 * selectSuggestion and then a place search, and picking a place starts route calculation. Starting
 * a new request first cancels the old one, and the suppressSearch flag keeps query text set by the
 * code from starting searches. Lifecycle order matters: onDoCreate builds views and listeners,
 * onDoStart picks the first list, onDoResume attaches the listener and runs any query from the
 * intent, and onDoShow restores a saved query and focus.
 */
package com.here.routeplanner.planner.incar;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.recents.RecentsObjectType;
import com.here.components.states.StateIntent;
import com.here.components.widget.HereSearchView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.incar.DefaultInCarMapViewConfiguration;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.InCarRoutePlannerMapViewConfiguration;

import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.AutoSuggestSearch;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.PackageLoader;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.search.DiscoveryRequestProxy;
import com.here.components.search.InCarSuggestionHelper;
import com.here.components.search.SearchDataStore;
import com.here.components.search.SearchRequestProxy;
import com.here.components.search.SearchSuggestion;
import com.here.components.search.TextAutoSuggestionRequestProxy;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SearchTopBarController;
import com.here.routeplanner.DisplayMode;
import com.here.utils.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//-------------------------------------------------------------------------------------------------
// InCarSetDestinationState
//-------------------------------------------------------------------------------------------------
/**
 * State to handle picking a destination point for incar driving, either by searching or from
 * the recent destinations.
 */
public class InCarSetDestinationState extends AbstractRoutePlannerState<HereMapOverlayView>
{
    //---------------------------------------------------------------------------------------------
    // MATCHER
    //---------------------------------------------------------------------------------------------
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(InCarSetDestinationState.class) {
        // Intents with either action in the drive category reach this state; the last-destination
        // action also changes the top bar and the first list shown.
        @Override
        public void initialize() {
            addActions("com.here.intent.action.DRIVE_SEARCH");
            addActions("com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION");
            addCategories("com.here.intent.category.DRIVE");
        }
    };

    //---------------------------------------------------------------------------------------------
    // member variables
    //---------------------------------------------------------------------------------------------
    public static final String CLASS_NAME = InCarSetDestinationState.class.getName();

    /**
     * Created on first use in createTopBarController and reused after that.
     */
    public InCarRecentDestinationsTopBarController lastDestinationController;

    public InCarSetDestinationView suggestionView;
    public HereTopBarView topBarView;

    public static final String KEY_RESULTS_SIZE = CLASS_NAME + ".SEARCH_RESULTS_SIZE";
    public static final String KEY_SEARCH_TEXT = CLASS_NAME + ".SEARCH_TEXT";
    public static final String KEY_RESULT_PREFIX = CLASS_NAME + ".SEARCH_RESULT_";
    public static final String KEY_SEARCH_ERROR = CLASS_NAME + ".SEARCH_ERROR";

    /**
     * refreshSuggestions clears and refills this list in place and returns this same instance; the
     * search result listener clears it.
     */
    public final @NonNull List<Object> m_suggestionResults = new ArrayList<>();

    // Last error reported by search engine.
    public int m_searchErrorResId = -1;

    /**
     * Assigned in onDoCreate; null before that.
     */
    @Nullable
    public DiscoveryRequestProxy.RequestCompletedListener m_searchListener;

    @Nullable
    public TextAutoSuggestionRequestProxy.RequestCompletedListener m_suggestionListener;

    /**
     * Read from the intent in onDoCreate. It sets the analytics trigger and is passed on to route
     * calculation.
     */
    public boolean startedByCarMode;

    /**
     * Filled from the saved highlight text in onRestoreInstanceState, then applied and reset to ""
     * in onDoShow.
     */
    public String pendingQuery;
    public boolean searchBarFocused = true;        // bring up keyboard on show if appropriate

    // text listener
    public final HereSearchView.OnQueryEventListener m_searchViewOnQueryEventListener;

    // search state
    public boolean suppressSearch;
    /**
     * Holds the place search in flight; cancelSearches cancels it and sets it to null.
     */
    @Nullable
    public SearchRequestProxy m_searchRequest;
    /**
     * Its search center is set only once, in the constructor.
     */
    public final InCarSuggestionHelper suggestionHelper;
    /**
     * Holds the auto-suggest request in flight; cancelSearches cancels it and sets it to null.
     */
    public TextAutoSuggestionRequestProxy suggestionRequest;

    // top bar controller
    public String m_intentSearchTerm;
    /**
     * Null until createTopBarController runs for a non-last-destination action, which is why every
     * use checks for null.
     */
    public SearchTopBarController m_searchTopBarController;

    // suggestion list listener
    public InCarSetDestinationView.Listener m_setDestinationViewListener;

    /**
     * Same activity as the one passed to super; the top bar controllers are built with it.
     */
    public final MapStateActivity stateActivity;

    public enum DestinationMode {
        RECENT_DESTINATIONS,
        SEARCH
    }

    /**
     * The list view's listener: the view also reaches its owner (this state) for the suggestion
     * completion button.
     */
    public abstract class ListListener implements InCarSetDestinationView.Listener {
        /**
         * Gives the view's listener a direct reference to the enclosing state.
         */
        public final InCarSetDestinationState owner = InCarSetDestinationState.this;
    }

    //---------------------------------------------------------------------------------------------
    // InCarSetDestinationState
    //---------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param activity reference to the state activity.
     */
    public InCarSetDestinationState(MapStateActivity activity)
    {
        // Runs the route-planner base in its in-car display mode.
        super(activity, DisplayMode.IN_CAR);

        stateActivity = activity;
        suggestionHelper = new InCarSuggestionHelper(m_activity);
        // The center is the device position if it is valid, otherwise the map center, as it stands
        // at construction time.
        suggestionHelper.setSearchCenter(getSearchCenter());

        m_searchViewOnQueryEventListener = new HereSearchView.OnQueryEventListener() {
            @Override
            public boolean onQueryChanged(final @NonNull String query)
            {
                // An emptied bar stops the spinner, cancels requests, removes the highlight and
                // shows the default suggestions (suggestionsFor(null)).
                if (TextUtils.isEmpty(query)) {
                    suggestionView.setProgressIndicator(false);
                    cancelSearches();
                    suggestionView.setHighlightString("");
                    suggestionView.setSuggestionData(suggestionsFor(null));
                } else {
                    // When the code itself sets the query text, it raises suppressSearch first so
                    // no new request starts.
                    if (!suppressSearch) {
                        // Local suggestions show at once; m_suggestionListener replaces them when
                        // the auto-suggest reply arrives.
                        suggestionView.setSuggestionData(refreshSuggestions(
                                InCarSetDestinationState.this,
                                query));

                        suggestionView.setHighlightString(query);

                        searchAutoSuggest(
                                query,
                                getSearchCenter(),
                                m_suggestionListener);
                    }
                }
                // Both branches report the query change as handled.
                return true;
            }

            @Override
            public boolean onQuerySubmitted(final @NonNull String query)
            {
                // Submitting runs the full place search, not auto-suggest.
                selectSuggestion(query);
                return true;
            }
        };
    }

    //---------------------------------------------------------------------------------------------
    // refreshSuggestions
    //---------------------------------------------------------------------------------------------
    public static List refreshSuggestions(
            final InCarSetDestinationState destinationState,
            final String query)
    {
        // Static, so it works on the state passed in rather than on this.
        destinationState.m_suggestionResults.clear();
        destinationState.m_suggestionResults.addAll(destinationState.suggestionsFor(query));
        return destinationState.m_suggestionResults;
    }

    //---------------------------------------------------------------------------------------------
    // createTopBarController (override)
    //---------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController()
    {
        // The controller is chosen by intent action. Each one is created once and then reused.
        // Both run on this state's own top bar, a HereTopBarView (getTopBarView).
        if ("com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION".equals(getStateIntent().getAction())) {
            // Built once, the first time the last-destination action is seen.
            if (lastDestinationController == null) {
                lastDestinationController = new InCarRecentDestinationsTopBarController(stateActivity);
            }
            // Raw cast so the controller fits the declared return type.
            return (BaseTopBarController) lastDestinationController;
        } else {
            // The search controller is built once and given the query listener created in the
            // constructor.
            if (m_searchTopBarController == null) {
                m_searchTopBarController = new SearchTopBarController(stateActivity,
                        m_searchViewOnQueryEventListener);
            }
            return (BaseTopBarController) m_searchTopBarController;
        }
    }

    //---------------------------------------------------------------------------------------------
    // getMapViewConfiguration (override)
    //---------------------------------------------------------------------------------------------
    @NonNull
    @Override
    public MapViewConfiguration getMapViewConfiguration()
    {
        // The in-car configuration takes the light variant of the map's current scheme.
        DefaultInCarMapViewConfiguration configuration = new InCarRoutePlannerMapViewConfiguration();
        configuration.setColorScheme(mapCanvasView.getMapScheme().getLightMode());

        return configuration;
    }

    //---------------------------------------------------------------------------------------------
    // getSearchCenter
    //
    // Returns the center for searches: the last known position if it is valid, otherwise the
    // center of the map.
    //---------------------------------------------------------------------------------------------
    @Nullable
    public final GeoCoordinate getSearchCenter()
    {
        GeoCoordinate result = PositioningManagerAdapter.getPosition(m_activity);
        // For example, no position fix (null) or an invalid coordinate makes the search use
        // map.getCenter() instead.
        if (result == null || !result.isValid()) {
            result = map.getCenter();
        }
        return result;
    }

    //---------------------------------------------------------------------------------------------
    // onBackPressed (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public boolean onBackPressed()
    {
        final boolean result;

        // When the search bar holds text, back clears it and returns true to consume the press; an
        // empty bar returns false, leaving back to the default handling.
        if (m_searchTopBarController != null && !TextUtils.isEmpty(m_searchTopBarController.getQueryText())) {
            m_searchTopBarController.resetSilently();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    //---------------------------------------------------------------------------------------------
    // onDoCreate (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onDoCreate()
    {
        // Positioning starts with GPS and network, then the map matcher is set to car mode.
        locationMethod = PositioningManager.LocationMethod.GPS_NETWORK;

        startPositioning();

        requestedMapMatcherMode = MapMatcherMode.CAR;
        applyMapMatcherMode();

        // Defaults to false when the extra is missing.
        startedByCarMode = getStateIntent().getBooleanExtra(
                "com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE",
                false);

        // The list view and the top bar both come from this one layout; getTopBarView returns the
        // top bar, so both controllers run on it.
        View rootView = registerView(R.layout.incar_set_destination_view);
        suggestionView = (InCarSetDestinationView) rootView.findViewById(R.id.internalInCarSetDestinationView);
        topBarView = (HereTopBarView) rootView.findViewById(R.id.topBarView);

        // Logs the result count, then clears the local suggestion list, stops the spinner, shows
        // the results and sets or clears the error message.
        m_searchListener = (list, errorCode) -> {
            // log search results
            int totalAvailable = list.getPlaceLinks().size();
            AnalyticsEvent.SearchResultsReturned.Trigger origin = startedByCarMode
                    ? AnalyticsEvent.SearchResultsReturned.Trigger.CARMODE
                    : AnalyticsEvent.SearchResultsReturned.Trigger.USER;

            // The trigger is CARMODE when the state was started by car mode, otherwise USER.
            Analytics.log(new AnalyticsEvent.SearchResultsReturned(
                    totalAvailable,
                    -1,
                    false,
                    origin));

            // update the UI
            m_suggestionResults.clear();
            suggestionView.setProgressIndicator(false);
            suggestionView.setSearchResultData(list);

            // display an error or undo the current error
            m_searchErrorResId = errorMessageResId(errorCode, totalAvailable > 0);
            suggestionView.setErrorMessage(m_searchErrorResId);
        };

        // Replaces the list with the auto-suggest reply once it arrives.
        m_suggestionListener = (list, errorCode) -> {
            suggestionView.setProgressIndicator(false);

            List<Object> data = new ArrayList<>(list.size());

            // Suggestions are resolved (a place to its link, a search to its text) only when the
            // device is online and offline maps exist; other types are dropped. Otherwise every
            // suggestion is shown as its text.
            if (NetworkManager.getInstance().isAppAndDeviceOnline() && hasOfflineMaps()) {
                LocationPlaceLinkFactory linkFactory = new LocationPlaceLinkFactory(m_activity);
                for (AutoSuggest suggestion : list) {
                    if (suggestion instanceof AutoSuggestPlace) {
                        data.add(linkFactory.fromAutoSuggestPlace((AutoSuggestPlace) suggestion));
                    } else if (suggestion instanceof AutoSuggestSearch) {
                        data.add(suggestion.getTitle());
                    }
                }
            } else {
                for (AutoSuggest item : list) {
                    data.add(item.getTitle());
                }
            }

            suggestionView.setSuggestionData(data);
            // A null code always maps to -1, so this call clears any error message shown.
            suggestionView.setErrorMessage(errorMessageResId(null, !list.isEmpty()));
        };

        // Tapping a place starts routing, and tapping a text suggestion runs selectSuggestion.
        m_setDestinationViewListener = new ListListener() {
            @Override
            public void onLocationPicked(final LocationPlaceLink link)
            {
                InCarSetDestinationState.this.startRouteCalculation(link);
            }

            @Override
            public void onSuggestionSelected(final String query)
            {
                InCarSetDestinationState.this.selectSuggestion(query);
            }

            @Override
            public void onSearchTextChanged(final String query)
            {
                // The previous flag is saved and restored so this works when nested. While the
                // flag is up, any onQueryChanged that the controller fires does not search.
                boolean wasSuppressed = suppressSearch;

                suppressSearch = true;

                if (m_searchTopBarController != null) {
                    m_searchTopBarController.setQuery(query);
                }
                suppressSearch = wasSuppressed;
            }

            @Override
            public void onClearFocus()
            {
                clearFocus();
            }
        };
    }

    //---------------------------------------------------------------------------------------------
    // onDoPause (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onDoPause()
    {
        // Remembers whether the bar had focus so onDoShow can restore it. The view listener is
        // detached until onDoResume attaches it again.
        if (m_searchTopBarController != null) {
            searchBarFocused = m_searchTopBarController.hasInputFocus();
        }
        suggestionView.setListener(null);
    }

    //---------------------------------------------------------------------------------------------
    // onDoStart (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onDoStart()
    {
        StateIntent intent = getStateIntent();
        {

            // The search term is checked only when the action is not last-destination.
            String searchTerm = intent.getStringExtra("com.here.intent.extra.DRIVE_SEARCH_QUERY");

            if ("com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION".equals(intent.getAction())) {
                DestinationMode destinationMode = DestinationMode.RECENT_DESTINATIONS;
                suggestionView.setHighlightString("");
                // Shows only places from the recents store, in its guidance context.
                suggestionView.setSuggestionData(RecentsManager.instance().getRecents(
                        null,
                        null,
                        Collections.singletonList(RecentsObjectType.PLACE),
                        RecentsContext.GUIDANCE));
            } else if (!TextUtils.isEmpty(searchTerm)) {
                // The intent's search term is stored here and taken off the intent so it runs
                // once. It runs in onDoResume, after the view listener is attached.
                m_intentSearchTerm = searchTerm;
                intent.removeExtra("com.here.intent.extra.DRIVE_SEARCH_QUERY");
            } else {
                DestinationMode destinationMode = DestinationMode.SEARCH;
                // The default list is shown only when the search bar exists and is empty, so a
                // list for text the user already typed is kept.
                if (m_searchTopBarController != null && TextUtils.isEmpty(m_searchTopBarController.getQueryText())) {
                    suggestionView.setHighlightString("");
                    suggestionView.setSuggestionData(suggestionsFor(null));
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    // onDoResume (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onDoResume()
    {
        // The listener is attached before the intent query runs, so results and taps are handled.
        suggestionView.setListener(m_setDestinationViewListener);
        if (!TextUtils.isEmpty(m_intentSearchTerm)) {
            // For example, a term "cafe" from the intent runs one place search, and the field is
            // then reset so a later resume does nothing.
            selectSuggestion(m_intentSearchTerm);

            // clear the search term once it has been handled
            m_intentSearchTerm = "";
        }
    }

    //---------------------------------------------------------------------------------------------
    // onDoShow (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onDoShow(@NonNull TransitionStyle fromHost,
                            @Nullable Class<? extends ActivityState> fromState)
    {
        // A query restored from saved state is highlighted and put back in the bar with searching
        // suppressed, so the restored list is not replaced.
        if (!TextUtils.isEmpty(pendingQuery)) {
            // set the suggestion view to preload the current query string
            suggestionView.setHighlightString(pendingQuery);
            suppressSearch = true;
            setQuery(pendingQuery);
            suppressSearch = false;
            pendingQuery = "";
        }
        // The bar gets focus only if it had focus at the last pause; it is true by default on
        // first show.
        if (searchBarFocused) {
            requestInputFocus();
        }
    }

    //---------------------------------------------------------------------------------------------
    // onRestoreInstanceState (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onRestoreInstanceState(@NonNull StateBundle savedInstanceState)
    {
        // Indices without a key are skipped, so the list can be shorter than the saved size. For
        // example, size 3 with item 1 not saved gives 2 items.
        Bundle savedBundle = savedInstanceState.getBundle();
        int size = savedBundle.getInt(KEY_RESULTS_SIZE);
        List<Object> suggestions = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (savedBundle.containsKey(KEY_RESULT_PREFIX + i)) {
                suggestions.add(savedBundle.get(KEY_RESULT_PREFIX + i));
            }
        }
        m_searchErrorResId = savedBundle.getInt(KEY_SEARCH_ERROR);
        // The saved highlight text becomes pendingQuery and is applied in onDoShow.
        pendingQuery = savedBundle.getString(KEY_SEARCH_TEXT);

        suggestionView.setErrorMessage(m_searchErrorResId);
        suggestionView.setSuggestionData(suggestions);

        // Runs after this state's own fields and view are restored.
        super.onRestoreInstanceState(savedInstanceState);
    }

    //---------------------------------------------------------------------------------------------
    // onSaveInstanceState (override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void onSaveInstanceState(@NonNull StateBundle savedInstanceState)
    {
        Bundle savedBundle = savedInstanceState.getBundle();
        // Saves the list the view currently shows, whether it holds suggestions or search results.
        List<Object> expandableSuggestions = suggestionView.getData();
        int size = expandableSuggestions.size();
        savedBundle.putInt(KEY_RESULTS_SIZE, size);
        for (int i = 0; i < size; i++) {
            Object suggestion = expandableSuggestions.get(i);
            // Serializable is checked before Parcelable; an item that is neither gets no key but
            // still counts in the saved size.
            if (suggestion instanceof Serializable) {
                savedBundle.putSerializable(KEY_RESULT_PREFIX + i, (Serializable) suggestion);
            } else if (suggestion instanceof Parcelable) {
                savedBundle.putParcelable(KEY_RESULT_PREFIX + i, (Parcelable) suggestion);
            }
        }
        savedBundle.putInt(KEY_SEARCH_ERROR, m_searchErrorResId);
        // The saved text is the view's highlight string, not the top bar's query.
        savedBundle.putString(KEY_SEARCH_TEXT, suggestionView.getHighlightString());
        super.onSaveInstanceState(savedInstanceState);
    }

    //----------------------------------------------------------------------------------------------
    // requestInputFocus
    //----------------------------------------------------------------------------------------------
    public void requestInputFocus()
    {
        if (m_searchTopBarController != null) {
            // Focus is requested later on the view's message queue instead of within the current
            // call.
            m_searchTopBarController.requestInputFocus();
        }
    }

    /**
     * Records the query in recents, highlights it and shows it in the bar with searching
     * suppressed, then starts a place search around the current center.
     */
    public void selectSuggestion(final String query)
    {
        m_mapActivity.hideSoftKeyboard();
        RecentsManager.instance().addQuery(query, RecentsContext.ROUTE_PLANNER);
        // highlight the picked query in the suggestion view
        suggestionView.setHighlightString(query);
        suppressSearch = true;
        m_mapActivity.hideSoftKeyboard();
        if (m_searchTopBarController != null) {
            // The bar is reset and then given the query, with searching suppressed, so it shows
            // exactly this text and no auto-suggest request starts.
            m_searchTopBarController.resetSilently();
        }

        if (m_searchTopBarController != null) {
            m_searchTopBarController.setQuery(query);
        }
        suppressSearch = false;
        // Results arrive in m_searchListener.
        searchPlaces(query, getSearchCenter(), m_searchListener);
    }

    //----------------------------------------------------------------------------------------------
    // errorMessageResId
    //----------------------------------------------------------------------------------------------
    /**
     * Determines the error message resource id based on the given error code.
     *
     * @param errorCode to get the message for.
     * @param hasResults flag, true indicates the search returned valid results,
     * false if no results were obtained for the search.
     *
     * @return String resource id for the text message.
     */
    public final int errorMessageResId(final ErrorCode errorCode, final boolean hasResults)
    {
        // default case
        int messageIdx = -1;

        // A null code gives -1, meaning no message.
        if (errorCode != null) {
            // error codes are told apart by their ordinal
            switch (errorCode.ordinal()) {
                // Ordinal 0 gives no message when there are results. Without results it picks: no
                // network if offline, the offline-search text if no map packages are active,
                // otherwise no results.
                case 0:
                    if (!hasResults) {
                        if (!NetworkManager.getInstance().isAppAndDeviceOnline()) {
                            messageIdx = R.string.rp_error_no_network_text;
                        } else if (!hasOfflineMaps()) {
                            messageIdx = R.string.rp_error_search_offline_text;
                        } else {
                            messageIdx = R.string.rp_searchNoResult;
                        }
                    }
                    break;
                // The matching uses ErrorCode's declaration order, so the case numbers follow the
                // enum's ordinal positions.
                case 5:
                    messageIdx = R.string.rp_error_search_offline_text;
                    break;
                case 12:
                case 37:
                    messageIdx = R.string.rp_error_no_network_text;
                    break;
                // Every ordinal not listed above gets the general error text.
                default:
                    messageIdx = R.string.rp_error_general_text;
                    break;
            }
        }
        return messageIdx;
    }

    /**
     * True when map data is installed on the device (the package loader lists active maps).
     */
    private static boolean hasOfflineMaps()
    {
        // A missing package loader counts as having no maps.
        PackageLoader packageLoader = DataStoreProvider.getStore(PackageLoader.class);
        return packageLoader != null && !packageLoader.getActiveMapCatalogEntries().isEmpty();
    }

    public final List<Object> suggestionsFor(final String query)
    {
        // null is passed when the bar is empty.
        List<SearchSuggestion> items = suggestionHelper.getSuggestionsFromCollectionsAndRecents(query);
        List<Object> result = new ArrayList<>();

        // For example, a suggestion that has a place adds its link object, and one without a place
        // adds its text string.
        for (SearchSuggestion item : items) {
            // The place link is used when there is a place. Otherwise the suggestion's text is
            // used, so the list holds objects of both types.
            result.add(item.getPlaceLink() != null ? item.getPlaceLink().getLink() : item.getText());
        }

        return result;
    }

    /**
     * Send results to route calculation state.
     *
     * @param destinationLink LocationPlaceLink
     */
    public void startRouteCalculation(LocationPlaceLink destinationLink)
    {
        // The place is added to recents before route calculation starts.
        RecentsManager.instance().addPlace(destinationLink, RecentsContext.ROUTE_PLANNER);

        // INCAR_ONLY is copied from this state's own intent (false if absent), and the car-mode
        // flag is passed on as well.
        StateIntent intent = new StateIntent("com.here.intent.action.ROUTE_CALCULATION");
        intent.putExtra("com.here.intent.extra.PLACE_LINK", destinationLink);
        intent.putExtra("com.here.intent.extra.NO_ANALYTICS", false);
        intent.putExtra("com.here.intent.extra.INCAR_ONLY",
                getStateIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));
        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", this.startedByCarMode);
        m_activity.start(intent);
    }

    //----------------------------------------------------------------------------------------------
    // searchAutoSuggest
    //----------------------------------------------------------------------------------------------
    /**
     * Initiates the given request for auto suggest text in the auto suggest text field.
     *
     * @param textQuery text to search for.
     * @param center of search operation.
     * @param suggestionListener listener callback when results arrive.
     */
    public void searchAutoSuggest(
            final String textQuery,
            @Nullable final GeoCoordinate center,
            @NonNull final TextAutoSuggestionRequestProxy.RequestCompletedListener suggestionListener)
    {
        // Clears the stored error and cancels any earlier request, so at most one request,
        // auto-suggest or place search, is held at a time.
        m_searchErrorResId = -1;
        cancelSearches();

        final SearchDataStore.SuggestOptions suggestOptions = new SearchDataStore.SuggestOptions();
        suggestOptions.m_suggestCenter = center;

        SearchDataStore searchService = DataStoreProvider.getStore(SearchDataStore.STORE);
        // Fails at once if no search store is registered.
        Preconditions.checkNotNull(searchService);
        suggestionRequest =
                searchService.suggest(
                        textQuery,
                        suggestOptions,
                        suggestionListener);
    }

    //----------------------------------------------------------------------------------------------
    // searchPlaces
    //----------------------------------------------------------------------------------------------
    /**
     * Searches for the specified location matching the search query around the given center.
     *
     * @param textQuery search query to look for matching search locations
     * @param center of search operation.
     * @param resultListener ResultListener to receive the found search locations
     */
    public void searchPlaces(
            final String textQuery,
            @Nullable final GeoCoordinate center,
            final DiscoveryRequestProxy.RequestCompletedListener resultListener)
    {
        m_searchErrorResId = -1;
        // The spinner is turned off by m_searchListener, or by onQueryChanged when the query is
        // emptied.
        suggestionView.setProgressIndicator(true);
        cancelSearches();

        final SearchDataStore.SearchOptions searchOptions = new SearchDataStore.SearchOptions();
        searchOptions.m_searchCenter = center;
        SearchDataStore searchService = DataStoreProvider.getStore(SearchDataStore.STORE);
        Preconditions.checkNotNull(searchService);
        m_searchRequest = searchService
                .search(textQuery, searchOptions, resultListener);
    }

    //----------------------------------------------------------------------------------------------
    // clearFocus
    //----------------------------------------------------------------------------------------------
    /**
     * Hide the soft keyboard and reset the search bar.
     */
    public void clearFocus()
    {
        // Resetting is done silently, as in selectSuggestion and onBackPressed.
        m_mapActivity.hideSoftKeyboard();

        if (m_searchTopBarController != null) {
            m_searchTopBarController.resetSilently();
        }
    }

    //----------------------------------------------------------------------------------------------
    // cancelSearches
    //----------------------------------------------------------------------------------------------
    /**
     * Cancel any searches currently in-flight.
     */
    public final void cancelSearches()
    {
        // Both fields are set to null after cancelling, so calling this again does nothing.
        if (suggestionRequest != null) {
            suggestionRequest.cancel();
            suggestionRequest = null;
        }
        if (m_searchRequest != null) {
            m_searchRequest.cancel();
            m_searchRequest = null;
        }
    }

    //---------------------------------------------------------------------------------------------
    // getTopBarView (Override)
    //---------------------------------------------------------------------------------------------
    @Override
    public TopBarView getTopBarView()
    {
        // The view from the layout registered in onDoCreate; null before that.
        return topBarView;
    }


    //---------------------------------------------------------------------------------------------
    // setQuery
    //---------------------------------------------------------------------------------------------
    /**
     * Set the query.
     *
     * @param query to set.
     */
    public void setQuery(@NonNull final String query)
    {
        // Does nothing when no search controller has been created.
        if (m_searchTopBarController != null) {
            m_searchTopBarController.setQuery(query);
        }
    }
}
