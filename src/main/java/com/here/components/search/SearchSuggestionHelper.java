package com.here.components.search;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.AutoSuggestSearch;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.MyLocationDisplayablePlaceLink;
import com.here.components.network.NetworkManager;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The public API should be called from main thread only.
 */
public class SearchSuggestionHelper extends SuggestionHelper {
    /**
     * Debounce window: each doRequest() removes the queued runnable and reposts it, so keystrokes
     * less than 250 ms apart produce only one request, for the last query.
     */
    public static final long SUGGESTION_REQUEST_DELAY_MS = 250;

    /**
     * Listener used in UI automation tests to learn when suggestion data has been updated.
     */
    @Nullable
    public static SearchSuggestionDataLoaded s_uiAutomationListener;

    @NonNull
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    @NonNull
    public final Runnable m_requestRunnable = new Runnable() {
        @Override
        public void run() {
            // m_query is read when the runnable runs, not when it was posted, so the latest query
            // set by setSuggestionQuery() is used.
            final String query = m_query;

            // The query may have been cleared after posting; cancel() then notifies the UI
            // automation listener and drops all request state.
            if (TextUtils.isEmpty(query)) {
                cancel();
                return;
            }

            // Auto suggestions need online connections to be allowed and a live network; otherwise
            // plain text suggestions are requested.
            if (canUseAutoSuggestion()) {
                doAutoSuggestionsRequest(query);
            } else {
                doSuggestionsRequest(query);
            }
        }
    };
    @Nullable
    public Listener m_listener;
    @Nullable
    public String m_query;
    @Nullable
    public TextSuggestionRequestProxy m_suggestionRequest;
    @Nullable
    public TextAutoSuggestionRequestProxy m_autoSuggestionRequest;
    @Nullable
    public SearchSuggestion m_myLocationSuggestion;
    /**
     * True only between posting m_requestRunnable and starting the actual request, so
     * isRequesting() also covers the delay window.
     */
    public boolean m_isRequestPending;

    public interface SearchSuggestionDataLoaded {
        /**
         * Called when the suggestions can be displayed
         */
        void onSuggestionDataLoaded();

        /**
         * Called when some action is taken(eg. pressing search button on keyboard)
         * to get the suggestions.
         */
        void onSuggestionSubmitted();
    }

    public interface Listener {
        /**
         * Called when suggestions have been received.
         *
         * @param suggestions List of suggestions. Must NOT be null if there are no items in
         * this list should be empty list.
         */
        void onSuggestions(@NonNull List<SearchSuggestion> suggestions);

        /**
         * Called when suggestion request has failed
         */
        void onRequestFailed();

        /**
         * Called when recent suggestions have been received.
         *
         * @param recents List of recents. Must NOT be null if there are no items in this list
         * then list should be empty list.
         */
        void onRecents(@NonNull List<SearchSuggestion> recents);
    }

    public SearchSuggestionHelper(@NonNull final Activity activity) {
        super(activity);
    }

    /**
     * Register for UI automation callback. This method is only for UI automation. Release version of
     * app doesn't need to register for this.
     *
     * @param uiAutomationListener Callback to be invoked to notify the line items are updated.
     */
    @VisibleForTesting
    public synchronized static void registerDataLoadedListener(
            @Nullable final SearchSuggestionDataLoaded uiAutomationListener) {
        s_uiAutomationListener = uiAutomationListener;
    }

    /**
     * Unregisters the UI automation listener.
     */
    public static void reset() {
        s_uiAutomationListener = null;
    }

    /**
     * Sets a new suggestion listener.
     *
     * @param listener The listener to be registered as suggestion listener.
     */
    public void setListener(@Nullable final Listener listener) {
        m_listener = listener;
    }

    /**
     * Sets the My Location suggestion
     *
     * @param myLocation This is the most recent location detected.
     */
    public void setMyLocationSuggestion(@Nullable final LocationPlaceLink myLocation) {
        // A null location clears the My Location suggestion.
        m_myLocationSuggestion = (myLocation == null) ? null :
                new SearchSuggestion(new MyLocationDisplayablePlaceLink(m_activity, myLocation));
    }

    /**
     * Sets current search query.
     *
     * @param query Search query.
     */
    public void setSuggestionQuery(@Nullable final String query) {
        m_query = query;
    }

    @Nullable
    public String getSuggestionQuery() {
        return m_query;
    }

    /**
     * Request for suggestions based on recents and collection manager
     */
    @MainThread
    public void getSearchSuggestions() {
        if (s_uiAutomationListener != null) {
            s_uiAutomationListener.onSuggestionSubmitted();
        }

        final List<SearchSuggestion> suggestionList =
                getSuggestionsFromCollectionsAndRecents(m_query);

        // Inserted at index 0 after the merge, so My Location always leads the list when it is
        // added.
        addMyLocationToSuggestion(suggestionList);
        // Recents, collected places and My Location reach the listener synchronously, before any
        // delayed network request.
        sendRecents(suggestionList);
        // An empty query never starts a network request; reporting failure still ends the loading
        // cycle for the listener and UI automation.
        if (!TextUtils.isEmpty(m_query)) {
            doRequest();
        } else {
            notifyOnRequestFailed();
        }
    }

    /**
     * Cancels any suggestions that may be in progress, as well as any pending requests for suggestions.
     */
    @MainThread
    public void cancel() {
        if (s_uiAutomationListener != null) {
            s_uiAutomationListener.onSuggestionDataLoaded();
        }

        m_query = null;
        cancelRequest();
    }

    /**
     *  Method is called to check if Suggestion Helper is requesting
     *
     * @return true: if Suggestion Helper is requesting, false:
     *          if Suggestion Helper is not requesting
     */
    @MainThread
    public boolean isRequesting() {
        // Covers all three stages: delay pending, text request in flight, auto-suggest request in
        // flight.
        return m_suggestionRequest != null || m_autoSuggestionRequest != null || m_isRequestPending;
    }

    /**
     * Set My Location suggestion only if the search string typed in by the user is a substring of
     * My Location string; otherwise don't put it at all.
     *
     * @param list List of suggestions
     */
    private void addMyLocationToSuggestion(final List<SearchSuggestion> list) {
        if (m_myLocationSuggestion == null) {
            //my location has not been set
            return;
        }

        // With an empty query My Location is always shown. Otherwise it is shown only for a
        // case-insensitive substring match, e.g. "loc" matches "My Location".
        if (TextUtils.isEmpty(m_query)) {
            list.add(0, m_myLocationSuggestion);
        } else {
            final String lowerCaseMyLocationString =
                    m_myLocationSuggestion.getText().toLowerCase(Locale.getDefault());
            final String lowerCaseSearchString = m_query.toLowerCase(Locale.getDefault());

            if (lowerCaseMyLocationString.contains(lowerCaseSearchString)) {
                list.add(0, m_myLocationSuggestion);
            }
        }
    }

    @NonNull
    @Override
    public List<Object> getRecents(@Nullable String query) {
        // At most RECENT_SIZE (20) recents, filtered by the query.
        return m_recentsManager.getRecents(RECENT_SIZE, query, null, null);
    }

    private void sendRecents(@NonNull final List<SearchSuggestion> suggestions) {
        if (m_listener != null) {
            m_listener.onRecents(suggestions);
        }
    }

    private void doRequest() {
        // Only one request at a time: any queued or in-flight request is dropped before the new
        // one is scheduled.
        cancelRequest();
        m_isRequestPending = true;
        m_handler.postDelayed(m_requestRunnable, SUGGESTION_REQUEST_DELAY_MS);
    }

    private void doSuggestionsRequest(@NonNull final String query) {
        // Clearing the flag here keeps isRequesting() true through m_suggestionRequest, which is
        // set on the next statement.
        m_isRequestPending = false;
        final SearchDataStore searchDataStore =
                Preconditions.checkNotNull(DataStoreProvider.getStore(SearchDataStore.STORE));
        m_suggestionRequest = searchDataStore.suggest(
                query, getSuggestionOptions(),
                (TextSuggestionRequestProxy.RequestCompletedListener) (list, errorCode) -> {
                    // Cleared before handling, so isRequesting() already reports false when the
                    // listener receives the results.
                    m_suggestionRequest = null;
                    handleStringResults(list, errorCode);
                });
    }

    private void doAutoSuggestionsRequest(@NonNull final String query) {
        m_isRequestPending = false;
        final SearchDataStore searchDataStore =
                Preconditions.checkNotNull(DataStoreProvider.getStore(SearchDataStore.STORE));
        m_autoSuggestionRequest = searchDataStore.suggest(
                query, getSuggestionOptions(),
                (TextAutoSuggestionRequestProxy.RequestCompletedListener) (list, errorCode) -> {
                    m_autoSuggestionRequest = null;
                    handleAutoSuggestResults(list, errorCode);
                });
    }

    @NonNull
    private SearchDataStore.SuggestOptions getSuggestionOptions() {
        SearchDataStore.SuggestOptions suggestOptions = new SearchDataStore.SuggestOptions();
        suggestOptions.m_collectionsSize = SUGGESTION_SIZE;
        // Without a search center the options keep their default center.
        if (m_searchCenter != null) {
            suggestOptions.m_suggestCenter = m_searchCenter;
        }
        return suggestOptions;
    }

    private void handleStringResults(@NonNull final List<String> results,
                                     @NonNull final ErrorCode error) {
        // An empty result counts as a failure, so this path never delivers an empty list to
        // onSuggestions().
        if (error != ErrorCode.NONE || results.isEmpty()) {
            notifyOnRequestFailed();
            return;
        }

        final List<SearchSuggestion> suggestions = new ArrayList<>(results.size());
        for (String result : results) {
            suggestions.add(new SearchSuggestion(result));
        }
        notifyOnSuggestions(suggestions);
    }

    private void handleAutoSuggestResults(@NonNull final List<AutoSuggest> results,
                                          @NonNull final ErrorCode error) {
        if (error != ErrorCode.NONE || results.isEmpty()) {
            notifyOnRequestFailed();
            return;
        }

        // Unsized because unsupported result types are dropped. If every result is unsupported, an
        // empty list is still delivered as a success.
        final List<SearchSuggestion> suggestions = new ArrayList<>();

        for (AutoSuggest result : results) {
            final SearchSuggestion searchSuggestion = createSearchSuggestion(result);
            if (searchSuggestion != null) {
                suggestions.add(searchSuggestion);
            }
        }
        notifyOnSuggestions(suggestions);
    }

    /**
     * Returns null for any AutoSuggest that is neither a search nor a place.
     */
    @Nullable
    private SearchSuggestion createSearchSuggestion(@NonNull final AutoSuggest result) {
        if (result instanceof AutoSuggestSearch) {
            SearchSuggestion searchSuggestion = new SearchSuggestion(
                    Preconditions.checkNotNull(result.getTitle()));
            searchSuggestion.setType(SearchSuggestion.AutoSuggestType.SEARCH);
            searchSuggestion.setUrl(result.getUrl());
            return searchSuggestion;
        } else if (result instanceof AutoSuggestPlace) {
            final AutoSuggestPlace autoSuggestPlace = (AutoSuggestPlace) result;
            final DisplayablePlaceLink displayablePlaceLink =
                    createDisplayablePlaceLink(autoSuggestPlace);
            SearchSuggestion searchSuggestion = new SearchSuggestion(displayablePlaceLink);
            searchSuggestion.setType(SearchSuggestion.AutoSuggestType.PLACE);
            searchSuggestion.setUrl(result.getUrl());
            return searchSuggestion;
        } else {
            // unsupported suggestion type
            return null;
        }
    }

    @NonNull
    private DisplayablePlaceLink createDisplayablePlaceLink(@NonNull AutoSuggestPlace place) {
        final LocationPlaceLinkFactory linkFactory = new LocationPlaceLinkFactory(m_activity);

        final DisplayablePlaceLink result =
                new DisplayablePlaceLink(m_activity, linkFactory.fromAutoSuggestPlace(place));
        // Uses the last known position, whereas place links built from recents and collections use
        // the current position.
        result.updateDistance(m_activity, DisplayableMapObject.DistanceUpdateType.USE_LAST_KNOWN_POSITION);
        return result;
    }

    /**
     * runOnUiThread runs the callback at once on the UI thread and queues it otherwise. m_listener
     * is read at delivery, so a listener set in between receives the result.
     */
    private void notifyOnSuggestions(@NonNull final List<SearchSuggestion> suggestions) {
        Runnable runnable = () -> {
            if (s_uiAutomationListener != null) {
                s_uiAutomationListener.onSuggestionDataLoaded();
            }

            if (m_listener != null) {
                m_listener.onSuggestions(suggestions);
            }
        };
        m_activity.runOnUiThread(runnable);
    }

    private void notifyOnRequestFailed() {
        Runnable runnable = () -> {
            if (s_uiAutomationListener != null) {
                s_uiAutomationListener.onSuggestionDataLoaded();
            }

            if (m_listener != null) {
                m_listener.onRequestFailed();
            }
        };
        m_activity.runOnUiThread(runnable);
    }

    private void cancelRequest() {
        m_isRequestPending = false;
        // The queued runnable must be removed as well as the in-flight requests; otherwise a stale
        // query could still start a request later.
        m_handler.removeCallbacks(m_requestRunnable);
        if (m_suggestionRequest != null) {
            m_suggestionRequest.cancel();
            m_suggestionRequest = null;
        }
        if (m_autoSuggestionRequest != null) {
            m_autoSuggestionRequest.cancel();
            m_autoSuggestionRequest = null;
        }
    }

    /**
     * Both conditions must hold to use auto suggestions.
     */
    private boolean canUseAutoSuggestion() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() &&
                NetworkManager.getInstance().isConnected();
    }
}
