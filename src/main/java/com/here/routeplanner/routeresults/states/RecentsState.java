/*
 * Shows recent destinations and search suggestions while the user edits a waypoint, and turns a
 * tapped item into a waypoint or a search. The waypoint chooser listener is created lazily; it
 * attaches the item click listener when editing starts and removes it on cancel, and onExit
 * removes it too. A picked place replaces the waypoint at the edited index in the shared waypoint
 * data, then routing is attempted; if that fails, focus moves to the next query field. Info and
 * shortcut taps go to SearchState instead, carrying a query or a place link and the waypoint
 * index.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchSuggestion;
import com.here.components.search.SearchSuggestionHelper;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.routeplanner.routeresults.RecentsListAnalytics;
import com.here.routeplanner.routeresults.RecentsListController;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

public class RecentsState extends SubState {

    /**
     * Built from the content view's recent destinations; onEnter sets that list again on each
     * entry.
     */
    @NonNull
    public final RecentsListController m_controller;

    /**
     * Created on the first getWaypointChooserListener call and then reused.
     */
    @Nullable
    public SimpleWaypointChooserListener m_waypointChooserListener;

    public RecentsState(@NonNull SubStateContext subStateContext) {
        // Default suggestion helper bound to the activity; the other constructor lets tests pass
        // their own.
        this(subStateContext, new SearchSuggestionHelper(subStateContext.getActivity()));
    }

    @VisibleForTesting
    public RecentsState(@NonNull SubStateContext subStateContext,
                        @NonNull SearchSuggestionHelper searchSuggestionHelper) {
        super(subStateContext);
        m_controller = new RecentsListController(
                getContentView().getRecentDestinations(),
                searchSuggestionHelper);
    }

    @NonNull
    private AdapterView.OnItemClickListener createOnItemClickListener(
            @NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // Dispatches on the item type and on which child view was tapped; other combinations are
        // ignored.
        return (parent, v, position, rowId) -> {
            Object item = parent.getItemAtPosition(position);
            final int count = parent.getCount();

            final int viewId = v.getId();
            if (item instanceof SearchSuggestion) {
                SearchSuggestion suggestion = (SearchSuggestion) item;
                DisplayablePlaceLink placeLink = suggestion.getPlaceLink();
                // The info button opens details for the suggestion's place, which must be non-null
                // here or checkNotNull fails.
                if (viewId == R.id.infoButton) {
                    RecentsListAnalytics.waypointDetailsButtonClicked();
                    onInfoButtonClicked(Preconditions.checkNotNull(placeLink).getLink(),
                            queryAccessor.getIndex());
                } else if (viewId == R.id.shortcutButton) {
                    RecentsListAnalytics.waypointSuggestionShortcutClicked(
                            position, count, queryAccessor);
                    // The shortcut copies the suggestion text into the query field and searches
                    // for it.
                    queryAccessor.setQuery(suggestion.getText());
                    onInfoButtonClicked(suggestion.getText(), queryAccessor.getIndex());
                } else if (viewId == R.id.suggestionListItem || viewId == R.id.placeListItem) {
                    RecentsListAnalytics.waypointSuggestionClicked(
                            suggestion, position, count, queryAccessor);
                    // A suggestion without a place link is submitted as a query; one with a link
                    // becomes a waypoint directly.
                    if (placeLink == null) {
                        queryAccessor.submitQuery(suggestion.getText());
                    } else {
                        RouteWaypoint waypoint = new RouteWaypoint(placeLink.getLink());
                        setWaypoint(waypoint, queryAccessor);
                    }
                }
            } else if (item instanceof LocationPlaceLink) {
                // For a recent destination, info opens its details and a row tap makes it the
                // waypoint.
                if (viewId == R.id.infoButton) {
                    RecentsListAnalytics.waypointDetailsButtonClicked();
                    onInfoButtonClicked((LocationPlaceLink) item, queryAccessor.getIndex());
                } else if (viewId == R.id.placeListItem) {
                    RecentsListAnalytics.recentDestinationClicked(position, count, queryAccessor);
                    RouteWaypoint waypoint = new RouteWaypoint((LocationPlaceLink) item);
                    setWaypoint(waypoint, queryAccessor);
                }
            }
        };
    }

    /**
     * Query variant: clears any place link and asks the search to show details when the result is
     * exact.
     */
    private void onInfoButtonClicked(@NonNull final String query, int index) {
        SearchState searchState = getState(SearchState.class);
        searchState.withQuery(query);
        searchState.withPlaceLink(null);
        searchState.withShowPlaceDetailsForExactResult();
        searchState.withWaypointIndex(SubState.WaypointIndex.fromIndex(index));
        m_subStateContext.getStateTransitionFactory().getStateTransition(this).transition(searchState);
    }

    /**
     * Place variant: search opens directly on the given place for that waypoint slot.
     */
    private void onInfoButtonClicked(@NonNull final LocationPlaceLink placeLink, int index) {
        SearchState searchState = getState(SearchState.class);
        searchState.withPlaceLink(placeLink);
        searchState.withWaypointIndex(SubState.WaypointIndex.fromIndex(index));
        m_subStateContext.getStateTransitionFactory().getStateTransition(this).transition(searchState);
    }

    private void setWaypoint(@NonNull RouteWaypoint waypoint,
                             @NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // The list is changed in place at the edited index (index 1 replaces the second waypoint)
        // and then wrapped in a new RouteWaypointData set back on the context.
        RouteWaypointData routeWaypointData = m_subStateContext.getRouteWaypointData();
        int index = queryAccessor.getIndex();
        routeWaypointData.waypoints.set(index, waypoint);
        m_subStateContext.setRouteWaypointData(new RouteWaypointData(routeWaypointData.waypoints));
        // When routing cannot start yet, focus moves on so the user can fill the next waypoint.
        if (!tryEnterRouteState()) {
            queryAccessor.requestFocusNextQuery();
        }
    }

    private boolean tryEnterRouteState() {
        // Routes are cleared before every attempt, even when the transition then fails.
        m_subStateContext.clearRoutes();
        return getStateTransitionFactory().getRouteStateTransition(this).transition();
    }

    @Override
    public boolean getShowRoutingOptions() {
        return false;
    }

    @NonNull
    public final RecentsListController getController() {
        return m_controller;
    }

    /**
     * Listens to waypoint chooser changes during RecentsState
     */
    @Nullable
    @Override
    public SimpleWaypointChooserListener getWaypointChooserListener() {
        if (m_waypointChooserListener == null) {
            m_waypointChooserListener = new SimpleWaypointChooserListener(m_subStateContext) {
                @Override
                public void onCancelEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
                    // Detaching the click listener means list taps do nothing while no waypoint is
                    // being edited.
                    m_controller.onCancelEditWaypoint(queryAccessor);
                    m_controller.setOnItemClickListener(null);
                }

                @Override
                public void onQueryChanged(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
                    m_controller.onQueryChanged(queryAccessor);
                }

                @Override
                public void onQuerySubmitted(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
                    // Submitting first tries routing; only when that fails do the controller and
                    // the default listener handle the query.
                    if (tryEnterRouteState()) {
                        return;
                    }
                    m_controller.onQuerySubmitted(queryAccessor);
                    super.onQuerySubmitted(queryAccessor);
                }

                @Override
                public void onStartEditWaypoint(@NonNull TopBarWaypointChooserController.QueryAccessor queryAccessor) {
                    // The click listener is bound to this accessor so picks land in the waypoint
                    // being edited; it is set before the controller starts editing.
                    m_controller.setOnItemClickListener(createOnItemClickListener(queryAccessor));
                    m_controller.onStartEditWaypoint(queryAccessor);
                }

                @Override
                public void onWaypointsChanged() {
                    // Every waypoint change retries routing; the result is ignored here.
                    tryEnterRouteState();
                }
            };
        }

        return m_waypointChooserListener;
    }

    /**
     * Set the list of recent destinations and map center and show the {@code m_controller}.
     */
    @Override
    public void onEnter() {
        // Refreshing the list on every entry picks up destinations added since the controller was
        // built.
        m_controller.setDestinationsList(getContentView().getRecentDestinations());
        m_subStateContext.setHeaderVisibility(View.VISIBLE);
        m_controller.setMapCenter(m_subStateContext.getMapCenter());
        m_controller.show();
    }

    @Override
    public void onExit() {
        m_controller.hide();
        // Dropped so taps on the hidden list reach no stale accessor.
        m_controller.setOnItemClickListener(null);
    }

    /**
     * Does nothing here; HomeRecentsState overrides it to read its intent data.
     */
    public void setIntent(@NonNull GetDirectionsIntent intent) {}

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public boolean setWaypointAndTryEnterRouteState(@NonNull RouteWaypoint waypoint) {
        RouteWaypoint startWaypoint = m_subStateContext.getStartWaypoint();
        if ((startWaypoint == null || !startWaypoint.hasValidCoordinate()) && waypoint.type != RouteWaypoint.LocationType.MY_HOME) {
            m_subStateContext.setStartWaypoint(waypoint);
        } else {
            m_subStateContext.setDestinationWaypoint(waypoint);
        }
        return tryEnterRouteState();
    }

}
