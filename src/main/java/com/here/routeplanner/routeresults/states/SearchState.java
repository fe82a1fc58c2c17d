/*
 * Launches an external search screen for one route waypoint and writes the picked place back into
 * the shared route context. Callers set it up with the with... methods, and must set a valid
 * waypoint index, before it is entered. onEnter starts a plain search for the home-button case and
 * a search-result or place-details screen otherwise, using a request code that encodes the
 * waypoint index. onResult decodes that index, replaces the start or destination waypoint, clears
 * the computed routes and stores a route transition, which onReturn then runs. onExit resets the
 * per-search fields, but the quick-access destination is kept.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.components.search.SearchResultIntent;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.routeplanner.routeresults.states.transitions.RouteStateTransition;
import com.here.utils.Preconditions;

/**
 * State for sub flows of {@link SubStateContext} for achieving any
 * functionality / need of searching candidate waypoints.
 */
public class SearchState extends ExternalState {

    /**
     * Request codes are this base plus WaypointIndex.getIndex(), so START uses 0x110, DESTINATION
     * 0x111 and HOME_BUTTON 0x112; getWaypointIndex subtracts the base again.
     */
    public static final int REQUEST_CODE_SEARCH_BASE = 0x110;

    /**
     * When set, onEnter opens place details for this one place instead of running m_query.
     */
    @Nullable
    public LocationPlaceLink m_placeLink;

    @Nullable
    public String m_query;

    /**
     * Must differ from INVALID when the state is entered, because onEnter checks this; onExit sets
     * it back to INVALID.
     */
    @NonNull
    public WaypointIndex m_index = WaypointIndex.INVALID;

    /**
     * Set only in onResult after a waypoint was stored, so onReturn does nothing when the search
     * returned no place.
     */
    @Nullable
    public RouteStateTransition m_resultTransition;

    public boolean m_showPlaceDetailsForExactResult;

    /**
     * The place offered as the my-location suggestion; onResult compares the returned place with
     * it to detect that the user picked my location, then clears it.
     */
    @Nullable
    public LocationPlaceLink m_myLocationPlaceLink;

    /**
     * Passed to the search screen only in the HOME_BUTTON case.
     */
    @Nullable
    public QuickAccessDestination m_quickAccessDestination;

    public SearchState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    /**
     * When the context cannot create a my-location waypoint (null), no suggestion is added and
     * m_myLocationPlaceLink keeps whatever value it had.
     */
    private void addMyLocationSuggestion(@NonNull SearchIntent intent) {
        RouteWaypoint myLocationWaypoint = m_subStateContext.createMyLocationWaypoint();
        if (myLocationWaypoint == null) {
            return;
        }

        m_myLocationPlaceLink = myLocationWaypoint.getPlaceLink();
        intent.setMyLocationPlaceLink(m_myLocationPlaceLink);
    }

    /**
     * A set m_placeLink wins: the query, the exact-result flag and the coordinate are then
     * ignored, and a place-details intent for that single place opens with its drawer expanded.
     * Both branches get the waypoint data, the index and the callback state, so the result returns
     * to the context's state.
     */
    @NonNull
    private SearchResultIntent createSearchResultIntent(
            @Nullable String query, @Nullable GeoCoordinate geoCoordinate) {
        SearchResultIntent intent;

        if (m_placeLink != null) {
            PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent();
            placeDetailsIntent.setResultSet(new SearchResultSet(m_placeLink));
            intent = placeDetailsIntent;
            intent.setInitialDrawerState(DrawerState.EXPANDED);
        } else {
            intent = new SearchResultIntent();
            intent.setNewQuery(true);
            intent.setSearchQuery(query);

            if (m_showPlaceDetailsForExactResult) {
                intent.setShowPlaceDetailsForExactResult();
            }

            if (geoCoordinate != null) {
                intent.setCoordinate(geoCoordinate);
            }
        }

        intent.setWaypointData(m_subStateContext.getRouteWaypointData());
        intent.setWaypointIndex(m_index.getIndex());
        // The context's own class is used as the callback state; asSubclass throws
        // ClassCastException unless that class extends ActivityState.
        intent.setCallbackState(m_subStateContext.getClass().asSubclass(ActivityState.class));
        return intent;
    }

    /**
     * Gets the center coordinate for the search.
     *
     * @return MapCenter if the coordinate of the selected waypoint is missing or invalid.
     */
    private GeoCoordinate getSearchCenter() {
        // Falls back to the map center when the waypoint has no coordinate or an invalid one; the
        // map center itself may be null.
        GeoCoordinate center = getWaypointCoordinate();
        if (center == null || !center.isValid()) {
            return m_subStateContext.getMapCenter();
        }
        return center;
    }

    /**
     * Gets the coordinate of the currently selected waypoint.
     *
     * @return Coordinate of waypoint if found. Otherwise, returns null.
     */
    private GeoCoordinate getWaypointCoordinate() {
        RouteWaypoint waypoint;

        // Only DESTINATION reads the destination; START and HOME_BUTTON both read the start
        // waypoint.
        if (m_index == WaypointIndex.DESTINATION) {
            waypoint = m_subStateContext.getDestinationWaypoint();
        } else {
            waypoint = m_subStateContext.getStartWaypoint();
        }

        if (waypoint == null) {
            return null;
        }

        return waypoint.getGeoCoordinate();
    }

    private WaypointIndex getWaypointIndex(int requestCode) {
        // For example, request code 0x111 gives 1, which is DESTINATION; a code matching no index
        // makes fromIndex throw IllegalArgumentException.
        return WaypointIndex.fromIndex(requestCode - REQUEST_CODE_SEARCH_BASE);
    }

    private boolean isMyLocationPartOfWaypoints() {
        RouteWaypointData wpData = m_subStateContext.getRouteWaypointData();

        // Null entries are skipped; the result is true as soon as any waypoint is my location.
        return Iterators.indexOf(
            wpData.waypoints.iterator(),
            (Predicate<RouteWaypoint>) waypoint -> waypoint != null && waypoint.isMyLocation()
        ) != -1;
    }

    @NonNull
    public SearchIntent createSearchIntent(@Nullable GeoCoordinate mapCenter) {
        SearchIntent intent = new SearchIntent();
        intent.setCoordinate(mapCenter);
        intent.setCallbackState(m_subStateContext.getClass().asSubclass(ActivityState.class));

        // The home button always gets the my-location suggestion, plus a hint and an empty-room
        // text and icon. Other indices get the suggestion only when no waypoint is my location
        // yet, so it is not offered twice.
        if (m_index == WaypointIndex.HOME_BUTTON) {
            intent.setQueryHint(m_subStateContext.getActivity().getString(R.string.rp_quickaccess_homeaddr_search_hint));
            intent.setQuickAccessDestination(m_quickAccessDestination);
            addMyLocationSuggestion(intent);

            intent.setEmptyRoomTitleStringResource(R.string.rp_quickaccess_set_home_emptyroom);
            intent.setEmptyRoomIconDrawableResource(R.drawable.empty_room_icon_setup_home);
        } else if (!isMyLocationPartOfWaypoints()) {
            addMyLocationSuggestion(intent);
        }

        return intent;
    }

    @Override
    public void onEnter() {
        // Entering without withWaypointIndex fails here.
        Preconditions.checkState(m_index != WaypointIndex.INVALID);

        StateIntent intent;

        if (m_index == WaypointIndex.HOME_BUTTON) {
            intent = createSearchIntent(getSearchCenter());
        } else {
            intent = createSearchResultIntent(m_query, getSearchCenter());
        }

        // The index travels in the request code because onExit resets m_index before the result
        // can arrive.
        getActivity().startForResult(intent, REQUEST_CODE_SEARCH_BASE + m_index.getIndex());

        if (m_index == WaypointIndex.HOME_BUTTON) {
            // After a home-button search started from RecentsState, going back skips recents and
            // returns to the state before it.
            if (m_from instanceof RecentsState && m_from.getFromState() != null) {
                //We skip recent state when search was started from recents state
                m_from = m_from.getFromState();
            }
        }
    }

    @Override
    public void onExit() {
        // Each new entry must set its index, query and place link again; m_quickAccessDestination
        // is not reset here.
        m_index = WaypointIndex.INVALID;
        m_query = null;
        m_placeLink = null;
        m_resultTransition = null;
        m_showPlaceDetailsForExactResult = false;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Codes below the base belong to other states (the time picker uses 257, below 272), and
        // failed searches are ignored; both return false, marking the result as not handled here.
        if (requestCode < REQUEST_CODE_SEARCH_BASE ||
            resultCode != SearchIntentResult.NO_ERROR.getNumVal()) {
            return false;
        }

        LocationPlaceLink placeLink = data.getParcelableExtra(SearchIntent.getResultKey());
        // With no place in the result, nothing changes, but the result still counts as handled.
        if (placeLink != null) {
            // Must be computed before the suggestion link is cleared on the next line.
            boolean isMyLocation = placeLink.equals(m_myLocationPlaceLink);
            m_myLocationPlaceLink = null;

            // Picking my location when it is already a waypoint leaves the route untouched instead
            // of adding it twice.
            if (isMyLocation && isMyLocationPartOfWaypoints()) {
                return true;
            }

            RouteWaypoint waypoint = new RouteWaypoint(placeLink);
            SubState.WaypointIndex waypointIndex = getWaypointIndex(requestCode);

            // My location takes precedence over the home tag when both could apply.
            if (isMyLocation) {
                waypoint.type = RouteWaypoint.LocationType.MY_LOCATION;
            } else if (waypointIndex == WaypointIndex.HOME_BUTTON) {
                waypoint.type = RouteWaypoint.LocationType.MY_HOME;
            }

            switch (waypointIndex) {
            case START:
                m_subStateContext.setStartWaypoint(waypoint);
                break;
            case DESTINATION:
                m_subStateContext.setDestinationWaypoint(waypoint);
                break;
            // A home-button result becomes the route destination.
            case HOME_BUTTON:
                m_subStateContext.setDestinationWaypoint(waypoint);
                break;
            case INVALID:
            default:
                throw new IllegalStateException("Received result for invalid index");
            }

            // Old routes no longer match the changed waypoints; the prepared transition is run
            // later by onReturn.
            m_subStateContext.clearRoutes();
            m_resultTransition = getStateTransitionFactory().getRouteStateTransition(this);
        }

        return true;
    }

    @Override
    public boolean onReturn() {
        // False when no waypoint was stored or when the transition itself reports false.
        return m_resultTransition != null && m_resultTransition.transition();
    }

    /**
     * Sets the optional quick access destination.
     */
    public void setQuickAccessDestination(QuickAccessDestination quickAccessDestination) {
        m_quickAccessDestination = quickAccessDestination;
    }

    @NonNull
    public SearchState withPlaceLink(@Nullable LocationPlaceLink placeLink) {
        // A null argument switches onEnter back to a query search.
        m_placeLink = placeLink;
        return this;
    }

    @NonNull
    public SearchState withQuery(@NonNull String query) {
        m_query = query;
        return this;
    }

    @NonNull
    public SearchState withShowPlaceDetailsForExactResult() {
        // Only affects query searches; it is ignored when a place link is set.
        m_showPlaceDetailsForExactResult = true;
        return this;
    }

    @NonNull
    public SearchState withWaypointIndex(WaypointIndex index) {
        // Required before entering; INVALID makes onEnter fail its state check.
        m_index = index;
        return this;
    }

}
