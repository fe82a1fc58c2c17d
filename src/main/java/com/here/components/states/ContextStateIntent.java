/*
 * Carries a search context between activity states as intent extras: a context title, a search
 * query, route waypoint data and a waypoint index. These sit on top of the target and callback
 * state handled by StateIntent. Setters write the extras and getters read them back. copyFrom
 * moves all of them, with the callback state, from another ContextStateIntent.
 */
package com.here.components.states;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.RouteWaypointData;

public class ContextStateIntent extends StateIntent {

    public static final String TAG = ContextStateIntent.class.getSimpleName();

    public static final String CONTEXT_TITLE = TAG + ".CONTEXT_TITLE";

    public static final String SEARCH_QUERY = TAG + ".SEARCH_QUERY";

    public static final String WAYPOINT_DATA = TAG + ".WAYPOINT_DATA";

    public static final String WAYPOINT_INDEX = TAG + ".KEY_WAYPOINT_INDEX";

    public ContextStateIntent() {
    }

    public ContextStateIntent(@NonNull Class<? extends ActivityState> targetStateClass) {
        super(targetStateClass);
    }

    public ContextStateIntent(Intent intent) {
        super(intent);
    }

    public ContextStateIntent(String targetStateClassname) {
        super(targetStateClassname);
    }

    /**
     * Copies the context extras of another ContextStateIntent into this one.
     *
     * @param intent intent whose extras are copied
     */

    public void copyFrom(@NonNull StateIntent intent) {

        // Any other StateIntent subtype is ignored, and this intent is left unchanged.
        if (!(intent instanceof ContextStateIntent)) {
            return;
        }

        ContextStateIntent contextStateIntent = (ContextStateIntent) intent;

        String query = contextStateIntent.getSearchQuery();
        // The query and the title are copied even when null, so a value missing in the source also
        // makes the getter here return null.
        putExtra(SEARCH_QUERY, query);
        String contextTitle = contextStateIntent.getContextTitle();
        putExtra(CONTEXT_TITLE, contextTitle);
        RouteWaypointData waypointData = contextStateIntent.getWaypointData();
        // Waypoint data is written only when present, so waypoint data already stored here
        // survives a source that has none.
        if (waypointData != null) {
            putExtra(WAYPOINT_DATA, waypointData);
        }
        int waypointIndex = contextStateIntent.getWaypointIndex();
        // A source without an index yields -1, and that -1 is stored here explicitly.
        putExtra(WAYPOINT_INDEX, waypointIndex);
        Class<? extends ActivityState> stateClass = contextStateIntent.getCallbackState();
        // The callback state is written only when the source's name resolves to a class, so an
        // existing callback here is kept otherwise.
        if (stateClass != null) {
            setCallbackState(stateClass);
        }
    }

    public void setWaypointData(@NonNull RouteWaypointData waypointData) {
        putExtra(WAYPOINT_DATA, waypointData);
    }

    public void setWaypointIndex(int index) {
        putExtra(WAYPOINT_INDEX, index);
    }

    /**
     * @return null if no such extra set
     */
    @Nullable
    public String getContextTitle() {
        return getStringExtra(CONTEXT_TITLE);
    }

    @Nullable
    public RouteWaypointData getWaypointData() {
        return getParcelableExtra(WAYPOINT_DATA);
    }

    public String getSearchQuery() {
        return getStringExtra(SEARCH_QUERY);
    }

    public void setSearchQuery(@Nullable String query) {
        putExtra(SEARCH_QUERY, query);
    }

    public int getWaypointIndex() {
        // -1 marks that no index was ever set.
        return getIntExtra(WAYPOINT_INDEX, -1);
    }
}
