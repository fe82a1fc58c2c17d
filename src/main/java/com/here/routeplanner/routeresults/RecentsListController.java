/*
 * Drives the list shown under a waypoint input. An empty query loads recent places in a background
 * task. Text asks SearchSuggestionHelper for suggestions and highlights the query in the list.
 * m_suggestions is the working list pushed to the view. Each helper callback rebuilds it from the
 * latest recents reply followed by the latest suggestions reply, without duplicates. Query changes
 * from the top bar switch between the two modes and cancel the other request first, and hide
 * cancels both. The constructor calls setDestinationsList, which sets the list view and info
 * button adapter that the other methods use.
 */
package com.here.routeplanner.routeresults;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.recents.RecentsObjectType;
import com.here.components.routeplanner.R;
import com.here.components.search.SearchSuggestion;
import com.here.components.search.SearchSuggestionHelper;
import com.here.components.utils.CollectionUtils;
import com.here.components.utils.Strings;
import com.here.components.widget.OnItemClickListenerAdapter;
import com.here.experience.InputFocusController;
import com.here.experience.PlaceListItemInfoButtonListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.routeplanner.planner.RecentDestinationsList;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressFBWarnings(justification = "NonNull m_list and m_infoButtonClickAdapter are initialized" +
        " in method called by constructor",  value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
public class RecentsListController implements TopBarWaypointChooserController.QueryListener {
    @NonNull
    public final SearchSuggestionHelper m_suggestionHelper;
    @NonNull
    public final List<SearchSuggestion> m_suggestions;
    @Nullable
    public FetchRecentsTask m_recentsHelper;
    @NonNull
    public RecentDestinationsList m_list;
    @NonNull
    public OnItemClickListenerAdapter m_infoButtonClickAdapter;
    /**
     * Latest suggestions reply. It is appended again when recents arrive, so both groups stay
     * visible.
     */
    @NonNull
    public List<SearchSuggestion> m_previousSuggestionList = new ArrayList<>();
    /**
     * Latest recents reply from the helper. A suggestions reply uses it to put the recents first.
     */
    @NonNull
    public List<SearchSuggestion> m_recents = new ArrayList<>();
    @NonNull
    public final SearchSuggestionHelper.Listener m_suggestionListener
            = new SearchSuggestionHelper.Listener() {
        @Override
        public void onRecents(@NonNull List<SearchSuggestion> recents) {
            m_recents = recents;
            setRecents(recents, false);
            appendSuggestions(m_previousSuggestionList);
        }

        @Override
        public void onRequestFailed() {
            // With no earlier suggestions, the current list is shown again unchanged. Otherwise
            // the suggestions are dropped and the view shows only the stored recents, with
            // replaceSuggestions set to true.
            if (m_previousSuggestionList.isEmpty()) {
                m_list.setRecentDestinations(Lists.newArrayList((Iterable) m_suggestions));
            } else {
                m_previousSuggestionList.clear();
                setRecents(m_recents, true);
            }
        }

        @Override
        public void onSuggestions(@NonNull List<SearchSuggestion> suggestions) {
            // The rebuilt list is the recents first, then this reply appended after them.
            m_previousSuggestionList = suggestions;
            setRecents(m_recents, false);
            appendSuggestions(suggestions);
        }
    };

    @SuppressLint("StaticFieldLeak")
    public class FetchRecentsTask extends HereAsyncTask<Void, Void, List<Object>> {
        public FetchRecentsTask() {
            super(RecentsListController.class.getSimpleName() + ":"
                    + FetchRecentsTask.class.getSimpleName());
        }

        @Override
        public List<Object> executeInBackground(Void... params) {
            // Fetches place-type recents for the route planner context. It fails with the given
            // message if no RecentsManager instance exists.
            return Preconditions.checkNotNull(
                    RecentsManager.instance(),
                    "RecentsManager not set").getRecents(
                    null,
                    null,
                    Collections.singletonList(RecentsObjectType.PLACE),
                    RecentsContext.ROUTE_PLANNER);
        }

        @Override
        public void doPostExecute(@NonNull AsyncTaskResult<List<Object>> asyncTaskResult) {
            // Shows the result as returned and logs its size. An empty result is not logged,
            // because recentDestinationsShown skips zero.
            m_list.setRecentDestinations(asyncTaskResult.result);
            RecentsListAnalytics.recentDestinationsShown(asyncTaskResult.result.size());
        }
    }

    public RecentsListController(
            @NonNull RecentDestinationsList list,
            @NonNull SearchSuggestionHelper suggestionHelper) {
        m_suggestionHelper = suggestionHelper;
        m_suggestions = new ArrayList<>();
        setDestinationsList(list);
    }

    private void appendSuggestions(@NonNull List<SearchSuggestion> suggestions) {
        if (!suggestions.isEmpty()) {
            // The new entries come from CollectionUtils.except applied against the current
            // contents, and are placed after the entries already there.
            m_suggestions.addAll(CollectionUtils.except(suggestions, m_suggestions));
        }
        // The view is refreshed even when nothing was appended.
        m_list.setRecentDestinations(Lists.newArrayList((Iterable) m_suggestions));
    }

    private void cancelGetRecents() {
        if (m_recentsHelper != null) {
            m_recentsHelper.cancel(true);
            // Clearing the field lets the next getRecents start a fresh task.
            m_recentsHelper = null;
        }
    }

    private void cancelGetSuggestions(@NonNull String query) {
        m_list.clearHighlight();
        // The helper state is read before cancelling. If a request was in flight, the stored query
        // becomes null; otherwise it becomes query. This matters because onQueryChanged returns
        // early when the new query equals the stored one.
        boolean wasRequesting = m_suggestionHelper.isRequesting();
        // The listener is detached first, so a late reply from the cancelled request cannot change
        // the list.
        m_suggestionHelper.setListener(null);
        m_suggestionHelper.setSuggestionQuery(wasRequesting ? null : query);
        m_suggestionHelper.cancel();
    }

    private void getRecents() {
        if (m_recentsHelper == null) {
            m_recentsHelper = new FetchRecentsTask();
            m_recentsHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Entries from text mode are dropped from the working list. The view itself changes when
        // the task delivers its result.
        m_suggestions.clear();
    }

    private void getSuggestions(@NonNull String query) {
        m_list.setHighlightString(query);
        m_suggestionHelper.setListener(m_suggestionListener);
        m_suggestionHelper.setSuggestionQuery(query);
        m_suggestionHelper.getSearchSuggestions();
    }

    private void setRecents(
            @NonNull List<SearchSuggestion> recents,
            boolean replaceSuggestions) {
        m_suggestions.clear();
        // Duplicates are removed from the recents before the list is pushed. replaceSuggestions is
        // passed through to the view.
        m_suggestions.addAll(CollectionUtils.distinct(recents));
        m_list.setDestinations(Lists.newArrayList((Iterable) m_suggestions), replaceSuggestions);
    }

    public void hide() {
        m_list.setVisibility(View.GONE);
        cancelGetRecents();
        // A null stored query is treated as an empty string.
        cancelGetSuggestions(Strings.nullToEmpty(m_suggestionHelper.getSuggestionQuery()));
    }

    @Override
    public void onCancelEditWaypoint(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        m_list.setInputFocusAdapter(null);
        // Logs how many entries the working list holds when editing is cancelled.
        RecentsListAnalytics.waypointSuggestionsShown(queryAccessor, m_suggestions.size());
    }

    @Override
    public void onQueryChanged(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        final String query = queryAccessor.getQuery();
        // A query equal to the helper's stored query changes nothing. For example, the same text
        // arriving again after its suggestions were requested is ignored.
        if (query.equals(m_suggestionHelper.getSuggestionQuery())) {
            return;
        }
        // Non-empty text stops the recents fetch and requests suggestions. Empty text cancels
        // suggestions and loads recents.
        if (!TextUtils.isEmpty(query)) {
            cancelGetRecents();
            getSuggestions(query);
        } else {
            cancelGetSuggestions(query);
            getRecents();
        }
    }

    @Override
    public void onQuerySubmitted(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        RecentsListAnalytics.waypointSearchTriggered(queryAccessor, m_suggestions.size());
    }

    @Override
    public void onStartEditWaypoint(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        RecentsListAnalytics.waypointFocusGained(queryAccessor);
        // Lets the list show or hide the soft keyboard through the waypoint field being edited.
        m_list.setInputFocusAdapter(new InputFocusController.Adapter() {
            @Override
            public void clearInputFocus() {
                queryAccessor.hideSoftKeyboard();
            }

            @Override
            public void requestInputFocus() {
                queryAccessor.showSoftKeyboard();
            }
        });
        // Fills the list for the current query as soon as editing starts.
        onQueryChanged(queryAccessor);
    }

    public void setDestinationsList(@NonNull final RecentDestinationsList list) {
        m_list = list;

        // The given list must contain an AdapterView with id recentDestinationsList.
        final AdapterView view = m_list.findViewById(R.id.recentDestinationsList);
        m_infoButtonClickAdapter =
                PlaceListItemInfoButtonListener.createListenerAdapter(view);
        // The info button adapter is notified as child views are added to or removed from the list
        // view.
        view.setOnHierarchyChangeListener(m_infoButtonClickAdapter);
    }

    public void setMapCenter(@Nullable GeoCoordinate mapCenter) {
        m_suggestionHelper.setSearchCenter(mapCenter);
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        m_list.setOnItemClickListener(listener);
        // The same listener receives both row clicks and clicks routed through the info button
        // adapter.
        m_infoButtonClickAdapter.setOnItemClickListener(listener);
    }

    public void show() {
        RecentsListAnalytics.recentDestinationsScreenShown();
        m_list.setVisibility(View.VISIBLE);
    }
}
