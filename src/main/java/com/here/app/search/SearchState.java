/*
 * Runs the map search screen, where the user types a query, sees recent searches plus live
 * suggestions, and either starts a text search or picks a place. Query edits from the top bar go
 * to the suggestion helper, which calls back onRecents, onSuggestions or onRequestFailed; those
 * merge recents and suggestions into the list shown by the suggestions controller. Submitting or
 * picking leads to startSearch or showPlace, which either hand the result back to a calling state
 * when started for a result or open a results or details state. Lifecycle order matters: onCreate
 * builds the views and controller, onStart stores searchIntent, and onShow and getSearchCenter
 * read it.
 */
package com.here.app.search;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.components.search.SearchResultIntent;
import com.here.components.search.SearchSuggestion;
import com.here.components.search.SearchSuggestionHelper;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.HereSearchView;
import com.here.experience.HereMapActivityState;
import com.here.experience.InputFocusController;
import com.here.experience.search.SearchSuggestionsController;
import com.here.experience.search.SearchSuggestionsView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SearchTopBarController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchState extends HereMapActivityState implements SearchSuggestionHelper.Listener {

    /**
     * Routes intents carrying the standard SEARCH action and the MAPS category to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(SearchState.class) {
                @Override
                public void initialize() {
                    addActions("android.intent.action.SEARCH");
                    addCategories("com.here.intent.category.MAPS");
                }
            };

    public SearchSuggestionsView suggestionsView;

    public SearchSuggestionsController suggestions;

    /**
     * Built during construction, after the superclass constructor has returned. It delivers the
     * recents at once and the suggestions for the query later.
     */
    public final SearchSuggestionHelper recentsController = new SearchSuggestionHelper(m_activity);

    public SearchIntent searchIntent;

    @NonNull
    public Collection<SearchSuggestion> recentResults = new ArrayList<>();

    @NonNull
    public List<SearchSuggestion> suggestionResults = new ArrayList<>();

    /**
     * True until the first recents delivery; onRecents uses it so the recents-shown event is
     * logged at most once per state instance.
     */
    public boolean recentsPending = true;

    public SearchTopBarController searchTopBarController;

    @NonNull
    public String savedQuery = "";

    @NonNull
    public final PositioningManager.OnPositionChangedListener positionListener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionFixChanged(
                        PositioningManager.LocationMethod method,
                        PositioningManager.LocationStatus status) {
                    // Losing positioning drops the my-location entry, refetches so the list no
                    // longer shows it, and stops listening, so this runs at most once per
                    // registration.
                    if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
                        recentsController.setMyLocationSuggestion(null);
                        recentsController.getSearchSuggestions();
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
                    // The center is refreshed before each fetch so suggestions follow the current
                    // map or intent coordinate.
                    recentsController.setSearchCenter(getSearchCenter());
                    recentsController.setSuggestionQuery(query);
                    recentsController.getSearchSuggestions();
                    setSuggestionsQuery(query);
                    // Returning false leaves default handling of the change to the search view,
                    // while true on submit marks the event as handled.
                    return false;
                }

                @Override
                public boolean onQuerySubmitted(@NonNull String query) {
                    logSubmittedQuery(SearchState.this, query);
                    startSearch(query);
                    return true;
                }
            };

    /**
     * A picked place is returned to the state that asked for it, or shown; any other suggestion
     * is searched for.
     */
    @NonNull
    public final SearchSuggestionsController.SearchSuggestionListener suggestionListener =
            (suggestion, position) -> {
                DisplayablePlaceLink place = suggestion.getPlaceLink();
                if (place == null) {
                    startSearch(suggestion.getText());
                } else {
                    // Only suggestions with a place link reach here; text-only suggestions search
                    // by their text instead.
                    showPlace(place.getMapObjectData());
                }
            };

    public SearchState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseTopBarController<TopBarView> createTopBarController() {
        // Other methods dereference searchTopBarController without a null check, so they depend on this
        // having run first. The overlay's top bar is a HereTopBarView.
        searchTopBarController = new SearchTopBarController(m_mapActivity, searchListener);
        searchTopBarController.showBackCustomAction();
        // The raw cast bridges SearchTopBarController's generic type to the declared return type.
        return (BaseTopBarController) searchTopBarController;
    }

    @Override
    public boolean onBackPressed() {
        // Logged before the state is popped, while the suggestion count is still available.
        logQueryEvent(recentsController.getSuggestionQuery());
        // A quick-access destination marks a set-home flow; cancelling it records whether the user
        // had typed anything (suggestions screen) or not (plain search screen).
        if (getSearchIntent().getQuickAccessDestination() != null) {

            AnalyticsEvent.SetHomeCanceled.HighestScreen type;
            if (!TextUtils.isEmpty(searchTopBarController.getQueryText())) {
                type = AnalyticsEvent.SetHomeCanceled.HighestScreen.SUGGESTIONSTATE;
            } else {
                type = AnalyticsEvent.SetHomeCanceled.HighestScreen.SEARCHSTATE;
            }
            Analytics.log(new AnalyticsEvent.SetHomeCanceled(type));
        }
        suggestions.hideSearchSuggestions();
        searchTopBarController.clearFocus();

        m_activity.popState();
        // Returning true consumes the back press, since popState already handled navigation.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        suggestionsView =
                (SearchSuggestionsView) registerView(
                        com.here.app.maps.R.layout.search_state_contents);

        // This state receives the helper's recents, suggestions and failure callbacks from here
        // on.
        recentsController.setListener(this);
        suggestions = new SearchSuggestionsController(suggestionsView);
        suggestions.setSearchSuggestionListener(suggestionListener);

        overlayViewId = com.here.app.maps.R.layout.map_overlay_buttons;
    }

    @Override
    public void onHide(
            @NonNull TransitionStyle animation, @Nullable Class<? extends ActivityState> targetState) {
        super.onHide(animation, targetState);
        m_activity.hideSoftKeyboard();
        suggestions.hideSearchSuggestions();
    }

    @Override
    public void onRecents(@NonNull List<SearchSuggestion> placeLinks) {
        int count = placeLinks.size();
        // Logged only on the first delivery and only while no query is typed, so recents fetched
        // for a query are not counted.
        if (recentsPending && TextUtils.isEmpty(recentsController.getSuggestionQuery())) {
            Analytics.log(new AnalyticsEvent.SearchRecentsShown(
                    AnalyticsEvent.Ui.INPALM, getNetworkStatus(), count));
        }

        recentsPending = false;
        // A LinkedHashSet drops duplicate recents but keeps their order; for example recents [A,
        // B, A] become {A, B}.
        recentResults = new LinkedHashSet<>(placeLinks);
        suggestions.setSuggestionData(recentResults);
        final List<SearchSuggestion> combinedList = new ArrayList<>(suggestionResults);
        // Continuing the example, with suggestions [B, C] only C is appended, so the list reads A,
        // B, C.
        combinedList.removeAll(recentResults);
        suggestions.appendSuggestionData(combinedList);
    }

    @Override
    public void onRequestFailed() {
        // On failure, stale suggestions are cleared and only recents stay shown; if none were
        // listed the display is left untouched.
        if (!suggestionResults.isEmpty()) {
            suggestionResults.clear();
            suggestions.setSuggestionData(recentResults);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle inState) {
        super.onRestoreInstanceState(inState);
        // A missing key yields an empty string, which onResume treats as nothing to restore.
        savedQuery = inState.getBundle().getString("SearchState.Query", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Links focus requests from the suggestion list to the top bar; clearing focus also hides
        // the soft keyboard. onPause detaches it again.
        suggestions.setInputFocusAdapter(
                new InputFocusController.Adapter() {
                    @Override
                    public void requestInputFocus() {
                        SearchState.this.searchTopBarController.requestInputFocus();
                    }

                    @Override
                    public void clearInputFocus() {
                        SearchState.this.searchTopBarController.clearFocus();
                        SearchState.this.m_activity.hideSoftKeyboard();
                    }
                });

        // A restored query overrides the bar text.
        if (!TextUtils.isEmpty(savedQuery)) {
            searchTopBarController.setQuery(savedQuery);
        }

        // The dot indicator is chosen each time the state resumes.
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);
        CharSequence query = searchTopBarController.getQueryText();
        // A null query is stored as an empty string so the key is always present for
        // onRestoreInstanceState.
        outState.getBundle().putString("SearchState.Query", query == null ? "" : query.toString());
    }

    @Override
    public void onShow(
            @NonNull TransitionStyle animation, @Nullable Class<? extends ActivityState> previousState) {
        super.onShow(animation, previousState);
        suggestions.showSearchSuggestions();

        // When started for a result without an explicit callback state, the previous state becomes
        // the callback, so showPlace and startResults return results to it.
        if (getRequestCode() != -1
                && searchIntent.getCallbackState() == null
                && previousState != null) {

            searchIntent.setCallbackState(previousState);
        }

        if (!TextUtils.isEmpty(searchIntent.getQuery())) {
            suggestions.setQueryText(searchIntent.getQuery());
        }

        // Sets the query, its selection (applied once) and the hint from the intent.
        searchTopBarController.initQueryFromIntent(searchIntent);

        // Deferred via post so it runs after the current UI work; recents are fetched only if the
        // list is still empty, avoiding a refetch when it is already populated.
        m_activity.post(
                () -> {
                    recentsController.setSearchCenter(getSearchCenter());
                    if (suggestions.getSuggestionItemsCount() == 0) {
                        recentsController.getSearchSuggestions();
                    }
                });
        Analytics.log(new AnalyticsEvent.SearchScreenLoaded(AnalyticsEvent.Ui.INPALM, getNetworkStatus()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // searchIntent is assigned here, before onShow and getSearchCenter dereference it.
        setStateIntent(searchIntent = getSearchIntent());

        LocationPlaceLink myLocationPlaceLink =
                searchIntent.getParcelableExtra(SearchIntent.MY_LOCATION_PLACE_LINK);
        recentsController.setMyLocationSuggestion(myLocationPlaceLink);
        if (myLocationPlaceLink != null) {
            // The listener is added through a WeakReference and only when a my-location entry
            // exists, since it exists only to drop that entry when positioning fails.
            PositioningManager.getInstance().addListener(new WeakReference<>(positionListener));
        }

        int drawable = searchIntent.getIntExtra(SearchIntent.EMPTY_ROOM_ICON_DRAWABLE_RESOURCE, 0);

        // A value of 0 is the default for an absent extra, so only positive resource ids replace
        // the empty-list icon.
        if (drawable > 0) {
            suggestionsView.setEmptyRoomIcon(m_activity.getDrawable(drawable));
        }

        // The variable is reused for a string resource id, with the same rule that 0 means absent.
        drawable = searchIntent.getIntExtra(SearchIntent.EMPTY_ROOM_TITLE_STRING_RESOURCE, 0);

        if (drawable > 0) {
            suggestionsView.setEmptyRoomTitle(m_activity.getString(drawable));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed on every stop whether or not onStart added it.
        PositioningManager.getInstance().removeListener(positionListener);
    }

    @Override
    public void onSuggestions(@NonNull List<SearchSuggestion> placeLinks) {
        // The list is stored as given, not copied; an empty list leaves the shown items unchanged
        // but means later onRecents calls append nothing.
        suggestionResults = placeLinks;
        if (!placeLinks.isEmpty()) {
            // The list is rebuilt from recents first, so suggestions always follow recents.
            suggestions.setSuggestionData(recentResults);

            // Suggestions that are already listed as recents are not listed twice.
            final List<SearchSuggestion> combinedList = new ArrayList<>(suggestionResults);
            combinedList.removeAll(recentResults);
            suggestions.appendSuggestionData(combinedList);
        }
    }

    public static void logSubmittedQuery(@NonNull final SearchState searchState, @NonNull String query) {
        searchState.logQueryEvent(query);
    }

    public final void setSuggestionsQuery(@NonNull String query) {
        // Before onCreate has registered the view there is nothing to update, so the call is
        // skipped.
        if (suggestionsView != null) {
            suggestions.setQueryText(query);
        }
    }

    public final void logQueryEvent(@Nullable String query) {
        // Logs only when a query was typed and at least one suggestion is listed; for query "cafe"
        // with 5 items it reports count 5 and length 4.
        if (!TextUtils.isEmpty(query)) {

            final int suggestionsCount = suggestions.getSuggestionItemsCount();
            if (suggestionsCount > 0) {
                Analytics.log(
                        new AnalyticsEvent.SearchSuggestionsShown(
                                AnalyticsEvent.Ui.INPALM,
                                getNetworkStatus(),
                                suggestionsCount,
                                query.length()));
            }
        }
    }

    public final void startSearch(@NonNull String query) {
        // The event is logged before the empty check, so it is recorded even when the call then
        // throws.
        Analytics.log(
                new AnalyticsEvent.SearchTriggered(
                        AnalyticsEvent.Ui.INPALM,
                        getNetworkStatus(),
                        suggestions.getSuggestionItemsCount(),
                        query.length()));
        // Callers must pass a non-empty query; an empty one throws IllegalArgumentException.
        if (TextUtils.isEmpty(query)) {
            throw new IllegalArgumentException("query=" + query);
        }
        SearchResultIntent searchResult = new SearchResultIntent();
        searchResult.setSearchQuery(query);
        searchResult.setNewQuery(true);
        // The results use the intent coordinate when given, otherwise the map center, via
        // getSearchCenter.
        searchResult.setCoordinate(getSearchCenter());
        startResults(searchResult);
    }

    /**
     * Returns the place to the state that asked for a search, or shows its details.
     */
    public final void showPlace(@NonNull LocationPlaceLink placeLink) {
        suggestions.hideSearchSuggestions();
        // A place goes back to the caller only when this state was started for a result and has a
        // callback state; the result extra uses SearchIntent's result key with the no-error code.
        if (getRequestCode() != -1 && getStateIntent().getCallbackState() != null) {
            Intent result = new Intent();
            result.putExtra(SearchIntent.getResultKey(), placeLink);
            setResult(SearchIntentResult.NO_ERROR.getNumVal(), result);
            m_activity.popState();
        } else {
            PlaceDetailsIntent details = new PlaceDetailsIntent();
            details.setPlaceLink(placeLink);
            startResults(details);
        }
    }

    private void startResults(@NonNull SearchResultIntent searchResult) {
        suggestions.hideSearchSuggestions();
        // Same caller test as showPlace: results states launched for a result inherit the callback
        // state, quick-access destination and request code so the result flows back through them.
        if (getRequestCode() != -1
                && getStateIntent().getCallbackState() != null) {
            searchResult.setCallbackState(getStateIntent().getCallbackState());
            searchResult.setQuickAccessDestination(getSearchIntent().getQuickAccessDestination());
            m_activity.startStateForResult(searchResult, getRequestCode());
        } else {
            // Outside a result flow, earlier map results are cleared before the new results state
            // starts with its state flags set.
            m_mapActivity.clearResults();
            searchResult.setStateFlags(1024);
            m_activity.start(searchResult);
        }
    }

    /**
     * Reports the persisted setting for allowing online connections, not the device's actual
     * connectivity.
     */
    public final AnalyticsEvent.ConnectionAllowed getNetworkStatus() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                ? AnalyticsEvent.ConnectionAllowed.ONLINE
                : AnalyticsEvent.ConnectionAllowed.OFFLINE;
    }

    public final void removePositionListener() {
        PositioningManager.getInstance().removeListener(positionListener);
    }

    public GeoCoordinate getSearchCenter() {
        GeoCoordinate center;
        // A coordinate array in the intent wins; if it is absent or GeoCoordinateUtils returns
        // null, the current map center is used.
        double[] coordinate = searchIntent.getDoubleArrayExtra(SearchIntent.COORDINATE);
        if (coordinate != null) {
            center = GeoCoordinateUtils.newGeoCoordinate(coordinate);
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
        StateIntent intent = getStateIntent();
        // A plain StateIntent is wrapped in a new SearchIntent on each call, so the same object is
        // returned only when the state intent already is a SearchIntent.
        if (intent instanceof SearchIntent) {
            return (SearchIntent) intent;
        }
        return new SearchIntent(intent);
    }

    @Override
    public void onPause() {
        // Pending recents are cancelled and the focus adapter is detached. onResume installs a
        // new one.
        if (recentsController != null) {
            recentsController.cancel();
        }
        // Guards against onPause running before onCreate has built the controller.
        if (suggestions != null) {
            suggestions.setInputFocusAdapter(null);
        }
        super.onPause();
    }
}
