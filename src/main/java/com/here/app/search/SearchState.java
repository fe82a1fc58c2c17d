package com.here.app.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.search.SearchIntent;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.HereSearchView;
import com.here.components.widget.HereTopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.search.SearchSuggestionsView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;

import com.here.components.analytics.Analytics;

import app.core.common.analytics.ConnectionMode;
import app.core.common.analytics.QuickAccessSearchEvent;
import app.core.common.analytics.SearchClosedEvent;
import app.core.common.analytics.SearchOrigin;
import app.core.common.analytics.SearchRecentsShownEvent;
import app.core.common.analytics.SearchShownEvent;
import app.core.common.analytics.SearchSubmittedEvent;
import app.core.common.search.RecentsController;
import app.core.common.search.SearchItem;
import app.core.common.settings.AppSettings;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import app.core.common.states.State;
import com.here.components.states.StateBundle;
import app.core.common.ui.SearchBarHolder;
import app.core.common.ui.StateHost;
import app.core.common.utils.Preconditions;
import app.core.features.KeyboardHelper;
import app.core.features.StateController;
import app.core.features.suggestions.SuggestionsController;
import app.core.features.topbar.SearchBarController;
import com.here.experience.topbar.SearchTopBarController;
import app.core.features.topbar.TopBarBackAction;
import app.core.features.topbar.TopBarController;
import com.here.android.mpa.common.MapSettings;
import app.core.maps.layers.SearchLayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchState extends HereMapActivityState
        implements SuggestionsController.Listener, RecentsController.Listener {

    /**
     * This state handles intents with the SEARCH action and the MAPS category.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(SearchState.class) {
                @Override
                public void initialize() {
                    addActions("android.intent.action.SEARCH");
                    addCategories("com.here.intent.category.MAPS");
                }
            };

    public StateController stateController;

    public SearchSuggestionsView suggestionsView;

    public SuggestionsController suggestions;

    /**
     * Built during construction, after the superclass constructor has returned.
     */
    public final RecentsController recentsController = new RecentsController(m_activity);

    public SearchIntent searchIntent;

    @NonNull
    public Collection<SearchItem> recentResults = new ArrayList<>();

    @NonNull
    public List<SearchItem> suggestionResults = new ArrayList<>();

    /**
     * Stays true until the first recents arrive. The recents-shown event is therefore tracked at
     * most once per instance, and only while the query is empty.
     */
    public boolean recentsPending = true;

    public SearchTopBarController topBarController2;

    @NonNull
    public String savedQuery = "";

    @NonNull
    public final PositioningManager.OnPositionChangedListener positionListener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionFixChanged(
                        PositioningManager.LocationMethod method,
                        PositioningManager.LocationStatus status) {
                    // Handled only once: once positioning is out of service, the my-location entry
                    // is dropped, recents are fetched again without it, and the listener
                    // unregisters itself.
                    if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
                        recentsController.setMyLocation((LocationPlaceLink) null);
                        recentsController.requestItems();
                        removePositionListener();
                    }
                }

                @Override
                public void onPositionUpdated(
                        PositioningManager.LocationMethod method,
                        GeoPosition position,
                        boolean isMapMatched) {}
            };

    @NonNull
    public final HereSearchView.OnQueryEventListener searchListener =
            new HereSearchView.OnQueryEventListener() {
                @Override
                public boolean onQueryChanged(@NonNull String query) {
                    // The center is re-read on every keystroke, because the intent coordinate
                    // takes priority over the current map center.
                    recentsController.center = getSearchCenter();
                    RecentsController controller = recentsController;
                    controller.query = query;
                    controller.requestItems();
                    setSuggestionsQuery(query);
                    return false;
                }

                @Override
                public boolean onQuerySubmitted(@NonNull String query) {
                    logSubmittedQuery(SearchState.this, query);
                    startSearch(query);
                    return true;
                }
            };

    @NonNull
    public final SearchLayer mapLayerListener = new SearchLayer(m_activity, map);

    public SearchState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @Nullable
    public TopBarController<HereTopBarView> createTopBarController() {
        // Other methods dereference topBarController2 without a null check, so they depend on this
        // having run first.
        topBarController2 = new SearchTopBarController(m_mapActivity, searchListener);

        SearchTopBarController controller = topBarController2;
        StatefulActivity activity = controller.activity;

        controller.backAction = new TopBarBackAction(controller, activity);

        return topBarController2;
    }

    @Override
    public boolean onBackPressed() {
        // Logged while the suggestions are still in place, since logQueryEvent reads their count.
        logQueryEvent(recentsController.query);
        if (getSearchIntent().getQuickAccessDestination() != null) {

            QuickAccessSearchEvent.Screen type;
            // The screen is reported as SUGGESTIONSTATE when the bar holds text and SEARCHSTATE
            // when it is empty.
            if (!TextUtils.isEmpty(topBarController2.getQuery())) {
                type = QuickAccessSearchEvent.Screen.SUGGESTIONSTATE;
            } else {
                type = QuickAccessSearchEvent.Screen.SEARCHSTATE;
            }
            Analytics.log(new QuickAccessSearchEvent(type));
        }
        suggestions.hide();
        SearchBarHolder holder = topBarController2.searchBarController;
        if (holder != null) {
            HereSearchBar searchBar = holder.getSearchBar();
            if (searchBar != null) {
                searchBar.dismissSearch();
            }
        }

        m_activity.popState();
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stateController = new StateController(m_mapActivity, this);

        stateController.owner.controller = stateController;
        stateController.active = false;

        suggestionsView =
                (SearchSuggestionsView) registerView(
                        com.here.app.maps.R.layout.search_state_contents);

        recentsController.listener = this;
        suggestions = new SuggestionsController(suggestionsView);
        suggestions.callback = this;

        overlayViewId = com.here.app.maps.R.layout.map_overlay_buttons;
    }

    @Override
    public void onDestroy() {
        stateChanged = true;
        // The search layer is cleared and detached here and again in onResume, so it is not on the
        // map while this state is resumed.
        mapLayerListener.clear();
        mapCanvasView.getLayers().remove(mapLayerListener);
    }

    @Override
    public void onHide(
            @NonNull StateHost stateHost, @Nullable Class<? extends State> targetState) {
        stateChanged = true;
        m_activity.hideSoftKeyboard();
        suggestions.hide();
    }

    @Override
    public void onRecents(@NonNull List<SearchItem> placeLinks) {
        int count = placeLinks.size();
        if (recentsPending && TextUtils.isEmpty(recentsController.query)) {
            Analytics.log(
                    new SearchRecentsShownEvent(SearchOrigin.INPALM, getNetworkStatus(), count));
        }

        recentsPending = false;
        // The LinkedHashSet drops repeated items and keeps the order in which they first appear.
        // Recents are pushed before suggestions, matching onSuggestions.
        recentResults = new LinkedHashSet<>(placeLinks);
        suggestions.setItems(recentResults, false);
        suggestions.setItems(suggestionResults, true);
    }

    @Override
    public void onRequestFailed() {
        // A failed request drops the suggestions and shows only recents. If there were no
        // suggestions, the list is left unchanged.
        if (!suggestionResults.isEmpty()) {
            suggestionResults.clear();
            suggestions.setItems(recentResults, false);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle inState) {
        super.onRestoreInstanceState(inState);
        // The key must match onSaveInstanceState. The "" default keeps savedQuery non-null.
        savedQuery = inState.bundle.getString("SearchState.Query", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapLayerListener.clear();
        mapCanvasView.getLayers().remove(mapLayerListener);
        suggestions.setKeyboardListener(
                new KeyboardHelper.Listener() {
                    @Override
                    public void showKeyboard() {
                        SearchBarHolder holder = SearchState.this.topBarController2.searchBarController;
                        if (holder != null) {
                            HereSearchBar searchBar = holder.getSearchBar();
                            if (searchBar != null) {
                                // Posted so that focus is requested on a later pass of the message
                                // loop rather than during the current callback.
                                searchBar.post(() -> searchBar.requestSearchFocus());
                            }
                        }
                    }

                    @Override
                    public void hideKeyboard() {
                        SearchState.this.topBarController2.clearSearchFocus();
                        SearchState.this.m_activity.hideSoftKeyboard();
                    }
                });

        StateIntentMatcher matcher = stateMatcher;
        // The bar, the keyboard and the position dot are restored only when the state matcher
        // matches.
        if (matcher != null && matcher.matches()) {

            SearchTopBarController topBarController = topBarController2;
            SearchBarController controller = topBarController.searchBarController;
            if (controller != null) {
                HereSearchBar searchBar = controller.getSearchBar();
                if (searchBar != null) {
                    searchBar.refreshQuery();
                    controller.setQueryText(searchBar.getQueryText());
                }
                // The keyboard opens only when a back action is set, which createTopBarController
                // always provides.
                if (topBarController.backAction != null) {
                    searchBar = topBarController.searchBarController.getSearchBar();
                    if (searchBar != null) {
                        searchBar.openKeyboard();
                    }
                }
            }

            // Applied after refreshQuery, so a restored query overrides the refreshed bar text.
            if (!TextUtils.isEmpty(savedQuery)) {
                topBarController2.setQuery(savedQuery);
            }

            mapCanvasView.setPositionIndicatorType(MapCanvasView.PositionIndicatorType.DOT);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);
        outState.bundle.putString(
                "SearchState.Query",
                topBarController2.getQuery().toString());
    }

    @Override
    public void onShow(
            @NonNull StateHost stateHost, @Nullable Class<? extends State> previousState) {
        super.onShow(stateHost, previousState);
        SuggestionsController suggestionsController = suggestions;
        KeyboardHelper.Listener keyboardListener = suggestionsController.keyboardHelper.listener;
        if (keyboardListener != null) {
            keyboardListener.showKeyboard();
        }
        suggestionsController.view.setListViewAdapter(suggestionsController.adapter);
        // 0 is View.VISIBLE.
        suggestionsController.view.setVisibility(0);

        // A real request code with no callback yet makes the previous state the callback.
        // startSearch then returns the result there instead of starting a fresh result state.
        if (requestCode != -1
                && searchIntent.getCallbackState() == null
                && previousState != null) {

            searchIntent.setCallbackState(previousState);
        }

        if (!TextUtils.isEmpty(searchIntent.getQuery())) {

            String query = searchIntent.getQuery();

            if (suggestionsView != null) {
                suggestions.setQuery(query);
            }
        }

        SearchTopBarController controller = topBarController2;
        SearchIntent searchIntent = this.searchIntent;
        SearchBarController searchBarController = controller.searchBarController;

        if (searchBarController != null) {
            HereSearchBar searchBar = searchBarController.getSearchBar();
            if (searchBar != null) {
                HereSearchView searchView = searchBar.getSearchView();

                String query = searchIntent.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    // Identical text is not set again.
                    if (!query.equals(searchView.getQuery())) {
                        searchView.setQuery(query);
                    }
                    int selectionStart =
                            searchIntent.getIntExtra(SearchIntent.SELECTION_START_INDEX, -1);
                    int selectionEnd =
                            searchIntent.getIntExtra(SearchIntent.SELECTION_END_INDEX, -1);
                    // The selection is applied once. Both extras are reset to -1 first, so a later
                    // onShow with the same intent leaves the user's cursor alone.
                    if (selectionStart != -1 && selectionEnd != -1) {
                        searchIntent.putExtra(SearchIntent.SELECTION_START_INDEX, -1);
                        searchIntent.putExtra(SearchIntent.SELECTION_END_INDEX, -1);
                        searchBar.setSelection(selectionStart, selectionEnd);
                    }
                }

                String queryHint = searchIntent.getStringExtra(SearchIntent.QUERY_HINT);

                if (!TextUtils.isEmpty(queryHint)) {
                    searchBarController.queryHint = queryHint;
                    searchBar.setQueryHint(queryHint);
                }
            }
        }

        MapSettings.instance.setEnabled(false);

        // Deferred to a later pass of the message loop. Recents are requested only if no items are
        // listed by then, using the center computed at that moment.
        m_activity.post(
                () -> {
                    recentsController.center = getSearchCenter();
                    if (suggestions.getCount() == 0) {
                        recentsController.requestItems();
                    }
                });
        Analytics.log(new SearchShownEvent(SearchOrigin.INPALM, getNetworkStatus()));
    }

    @Override
    public void onStart() {
        stateChanged = true;
        // Assigns the searchIntent field that onShow, getSearchCenter and startSearch read, so
        // those must run after onStart.
        setStateIntent(searchIntent = getSearchIntent());

        LocationPlaceLink myLocationPlaceLink =
                searchIntent.getParcelableExtra(SearchIntent.MY_LOCATION_PLACE_LINK);
        recentsController.setMyLocation(myLocationPlaceLink);
        if (myLocationPlaceLink != null) {
            // The listener is held only weakly by the positioning manager, but it stays reachable
            // through this final field. It is removed in onStop or on the first out-of-service
            // status.
            PositioningManager.getInstance().addListener(new WeakReference<>(positionListener));
        }

        // A value of 0 means the extra is absent, so only positive resource ids are used. The same
        // variable later holds a string resource id.
        int drawable = searchIntent.getIntExtra(SearchIntent.EMPTY_ROOM_ICON_DRAWABLE_RESOURCE, 0);

        if (drawable > 0) {
            suggestionsView.setEmptyRoomIcon(m_activity.getDrawable(drawable));
        }

        drawable = searchIntent.getIntExtra(SearchIntent.EMPTY_ROOM_TITLE_STRING_RESOURCE, 0);

        if (drawable > 0) {
            suggestionsView.setEmptyRoomTitle(m_activity.getString(drawable));
        }
    }

    @Override
    public void onStop() {
        stateChanged = true;
        PositioningManager.getInstance().removeListener(positionListener);
    }

    @Override
    public void onSuggestions(@NonNull List<SearchItem> placeLinks) {
        suggestionResults = placeLinks;
        // An empty suggestion list is stored but not pushed, so the list on screen keeps its
        // previous contents.
        if (!placeLinks.isEmpty()) {
            suggestions.setItems(recentResults, false);

            final Collection<SearchItem> combinedList =
                    Preconditions.merge(suggestionResults, recentResults);
            suggestions.setItems(combinedList, true);
        }
    }

    @Override
    public void showMapControls() {
        mapCanvasView.showControls();
    }

    public static void logSubmittedQuery(@NonNull final SearchState searchState, @NonNull String query) {
        searchState.logQueryEvent(query);
    }

    public final void setSuggestionsQuery(@NonNull String query) {
        if (suggestionsView != null) {
            suggestions.setQuery(query);
        }
    }

    public final void logQueryEvent(@NonNull String query) {
        // Tracked only for a non-empty query with at least one suggestion shown. For example,
        // "cafe" with 3 suggestions logs a count of 3 and a length of 4.
        if (!TextUtils.isEmpty(query)) {

            final int suggestionsCount = suggestions.getCount();
            if (suggestionsCount > 0) {
                Analytics.log(
                        new SearchClosedEvent(
                                SearchOrigin.INPALM,
                                getNetworkStatus(),
                                suggestionsCount,
                                query.length()));
            }
        }
    }

    public final void startSearch(@NonNull String query) {
        Analytics.log(
                new SearchSubmittedEvent(
                        SearchOrigin.INPALM,
                        getNetworkStatus(),
                        suggestions.getCount(),
                        query.length()));
        // An empty query is rejected here, after the submitted event above has already been
        // tracked.
        if (TextUtils.isEmpty(query)) {
            throw new IllegalArgumentException(
                    Preconditions.format("query=%s", new Object[] {query}));
        }
        SearchResultIntent searchResult = new SearchResultIntent();
        searchResult.putExtra(ContextStateIntent.SEARCH_QUERY, query);
        searchResult.putExtra(SearchResultIntent.EXTRA_FROM_SEARCH, true);
        searchResult.setSearchCenter(getSearchCenter());
        suggestions.hide();
        // This is the result path, used only when a callback state exists. Otherwise earlier map
        // results are cleared and the result state is started directly.
        if (requestCode != -1
                && stateIntent.getCallbackState() != null) {
            searchResult.setCallbackState(stateIntent.getCallbackState());
            QuickAccessDestination quickAccessDestination = getSearchIntent().getQuickAccessDestination();
            searchResult.putExtra(SearchResultIntent.EXTRA_QUICK_ACCESS_DESTINATION, quickAccessDestination);
            m_activity.startStateForResult(searchResult, requestCode);
        } else {
            m_mapActivity.clearResults();
            searchResult.setStateFlags(1024);
            m_activity.start(searchResult);
        }
    }

    public final ConnectionMode getNetworkStatus() {
        return AppSettings.getInstance().connectivity.isOnline()
                ? ConnectionMode.ONLINE
                : ConnectionMode.OFFLINE;
    }

    public final void removePositionListener() {
        PositioningManager.getInstance().removeListener(positionListener);
    }

    /**
     * The intent's COORDINATE extra takes priority. The map center is used when that extra is
     * absent or does not convert.
     */
    public GeoCoordinate getSearchCenter() {
        GeoCoordinate center;
        double[] coordinate = searchIntent.getDoubleArrayExtra(SearchIntent.COORDINATE);
        if (coordinate != null) {
            center = Preconditions.toGeoCoordinate(coordinate);
        } else {
            center = null;
        }
        if (center == null) {
            center = map.getCenter();
        }
        return center;
    }

    @NonNull
    public SearchIntent getSearchIntent() {
        StateIntent intent = stateIntent;
        // Any other intent is wrapped in a new SearchIntent on each call.
        if (intent instanceof SearchIntent) {
            return (SearchIntent) intent;
        }
        return new SearchIntent(intent);
    }

    @Override
    public void onPause() {
        // Pending recents are cancelled and the keyboard listener is detached. onResume installs a
        // new one.
        if (recentsController != null) {
            recentsController.cancel();
        }
        if (suggestions != null) {
            suggestions.setKeyboardListener((KeyboardHelper.Listener) null);
        }
        super.onPause();
    }
}
