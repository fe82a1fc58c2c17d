package com.here.experience.topbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;
import com.here.experience.R;
import com.here.experience.waypoints.RouteWaypointDataController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Controls the {@link TopBarWaypointChooser} shown in the TopBarView: shows the waypoints it is
 * told about, and turns the chooser's swap, clear and location picker buttons into waypoint
 * changes for its {@link ActionListener}. The top bar is as high as the chooser's contents.
 */
public class TopBarWaypointChooserController extends BaseTopBarController<TopBarView>
        implements RouteWaypointDataController.Listener {

    @NonNull
    public final StatefulActivity m_activity;
    @NonNull
    public final ActionListener m_actionListener;
    /** Told about query edits of the chooser; none until set. */
    @Nullable
    public QueryListener m_queryListener;
    /** The query state saved by the chooser, restored when the large chooser shows again. */
    @Nullable
    public TopBarWaypointChooser.QueryState m_queryState;
    @Nullable
    public TopBarWaypointChooser m_waypointChooser;
    @NonNull
    public List<RouteWaypoint> m_waypoints = new ArrayList<>();
    public boolean m_myLocationEnabled;
    /** Set while the rows show the waypoints: their text changes are no query edits then. */
    public boolean m_updating;
    /** The view under the top bar (the planner's drawer): its top padding keeps it below the chooser. */
    @Nullable
    public View shadowView;

    public TopBarWaypointChooserController(@NonNull StatefulActivity activity,
                                           @NonNull ActionListener actionListener) {
        m_activity = activity;
        m_actionListener = actionListener;
    }

    @Override
    public void initView(@NonNull TopBarView topBarView) {
        topBarView.resetToDefault();
        m_waypointChooser = new TopBarWaypointChooser(
                () -> setLayoutParams(getLayoutParams()),
                new TopBarWaypointChooser.ActionListener() {
                    @Override
                    public void onSwapButtonClicked() {
                        // [A, B] becomes [B, A]; the listener gets the new order before it is
                        // told a swap happened.
                        List<RouteWaypoint> waypoints = new ArrayList<>(m_waypoints);
                        Collections.reverse(waypoints);
                        setWaypoints(waypoints);
                        m_actionListener.onSwapButtonClicked();
                    }

                    @Override
                    public void onSmallChooserClicked() {
                        m_actionListener.onSmallChooserClicked();
                    }
                },
                new TopBarWaypointChooser.QueryListener() {
                    @Override
                    public void onQueryChanged(@NonNull QueryAccessor accessor) {
                        // The typed text stands for the row's waypoint until a place is chosen.
                        if (!m_updating) {
                            setWaypoint(accessor.getIndex(), new QueryWaypoint(accessor.getQuery()));
                        }
                        if (m_queryListener != null) {
                            m_queryListener.onQueryChanged(accessor);
                        }
                    }

                    @Override
                    public void onQuerySubmitted(@NonNull QueryAccessor accessor) {
                        if (m_queryListener != null) {
                            m_queryListener.onQuerySubmitted(accessor);
                        }
                    }

                    @Override
                    public void onStartEditWaypoint(@NonNull QueryAccessor accessor) {
                        if (m_queryListener != null) {
                            m_queryListener.onStartEditWaypoint(accessor);
                        }
                    }

                    @Override
                    public void onCancelEditWaypoint(@NonNull QueryAccessor accessor) {
                        if (m_queryListener != null) {
                            m_queryListener.onCancelEditWaypoint(accessor);
                        }
                    }
                },
                new TopBarWaypointChooser.QueryStateObserver() {
                    @Nullable
                    @Override
                    public TopBarWaypointChooser.QueryState onTakeQueryState() {
                        TopBarWaypointChooser.QueryState queryState = m_queryState;
                        m_queryState = null;
                        return queryState;
                    }

                    @Override
                    public void onSaveQueryState(@NonNull TopBarWaypointChooser.QueryState queryState) {
                        m_queryState = queryState;
                    }

                    @Override
                    public void onRestoreQueryState() {
                        if (m_queryState != null && m_waypointChooser != null) {
                            m_waypointChooser.apply(m_queryState);
                        }
                    }
                },
                accessor -> {
                    // The row becomes my location and focus moves on to the next row.
                    RouteWaypoint waypoint = new RouteWaypoint();
                    waypoint.type = RouteWaypoint.LocationType.MY_LOCATION;
                    setWaypoint(accessor.getIndex(), waypoint);
                    accessor.requestFocusNextQuery();
                },
                // The chooser has emptied the row's text already.
                accessor -> setWaypoint(accessor.getIndex(), new QueryWaypoint("")));
        topBarView.setAction(m_waypointChooser);
        topBarView.setAction(createDefaultBackButtonBehavior(m_activity));
        updateChooser();
    }

    @Override
    @NonNull
    public ViewGroup.LayoutParams getLayoutParams() {
        // Before the chooser is shown the default top bar height is used.
        if (m_waypointChooser == null || m_waypointChooser.getRootView() == null) {
            return super.getLayoutParams();
        }
        int height = m_waypointChooser.getMeasuredHeight();
        if (shadowView != null) {
            shadowView.setPadding(shadowView.getPaddingLeft(), height, shadowView.getPaddingRight(),
                    shadowView.getPaddingBottom());
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Called with the waypoints to show; {@code isFinal} tells whether positioning is on, which
     * offers the location picker.
     */
    @Override
    public void onChanged(@NonNull RouteWaypointData routeWaypointData, boolean isFinal) {
        m_waypoints = new ArrayList<>(routeWaypointData.waypoints);
        m_myLocationEnabled = isFinal;
        updateChooser();
    }

    public void setQueryListener(@Nullable QueryListener queryListener) {
        m_queryListener = queryListener;
    }

    public void showLargeChooser() {
        if (m_waypointChooser != null) {
            m_waypointChooser.showLargeChooser();
        }
    }

    public void showSmallChooser() {
        if (m_waypointChooser != null) {
            m_waypointChooser.showSmallChooser();
        }
    }

    public void showSmallChooserDestinationWaypoint() {
        if (m_waypointChooser != null) {
            m_waypointChooser.showSmallChooserDestinationWaypoint();
        }
    }

    private void setWaypoint(int index, @NonNull RouteWaypoint waypoint) {
        List<RouteWaypoint> waypoints = new ArrayList<>(m_waypoints);
        // The second row shows the last waypoint, so it stands for that entry.
        if (index == 1 && waypoints.size() > 2) {
            index = waypoints.size() - 1;
        }
        // The list is filled with empty queries up to the row, so a row past the end can be set.
        while (waypoints.size() <= index) {
            waypoints.add(new QueryWaypoint(""));
        }
        waypoints.set(index, waypoint);
        setWaypoints(waypoints);
    }

    private void setWaypoints(@NonNull List<RouteWaypoint> waypoints) {
        m_waypoints = waypoints;
        updateChooser();
        m_actionListener.onWaypointDataChanged(new RouteWaypointData(waypoints));
    }

    /**
     * Writes the waypoints into the chooser's rows: the first is the start, the last the
     * destination. My location is shown in the location colour while it is offered.
     */
    private void updateChooser() {
        TopBarWaypointChooser chooser = m_waypointChooser;
        if (chooser == null || chooser.getRootView() == null) {
            return;
        }
        chooser.setLocationPickerEnabled(m_myLocationEnabled);
        m_updating = true;
        int last = m_waypoints.size() - 1;
        for (int row = 0; row < 2; row++) {
            RouteWaypoint waypoint = null;
            if (row == 0 && last >= 0) {
                waypoint = m_waypoints.get(0);
            } else if (row == 1 && last >= 1) {
                waypoint = m_waypoints.get(last);
            }
            chooser.setQueryText(waypoint != null ? waypoint.getDisplayName(m_activity) : "", row);
            chooser.setQueryTextColor(waypoint != null && waypoint.isMyLocation() && m_myLocationEnabled
                    ? R.attr.colorLocation : R.attr.colorTextInverse, row);
        }
        m_updating = false;
    }

    /**
     * Receives the chooser's actions and the waypoint changes they make.
     */
    public interface ActionListener extends TopBarWaypointChooser.ActionListener {
        void onWaypointDataChanged(@NonNull RouteWaypointData waypointData);
    }

    /**
     * Receives the query edits of the chooser's rows.
     */
    public interface QueryListener extends TopBarWaypointChooser.QueryListener {
    }

    /**
     * Access to the query row being edited.
     */
    public interface QueryAccessor {
        @NonNull
        String getQuery();

        void setQuery(@NonNull String query);

        void requestFocusNextQuery();

        void submitQuery(@NonNull String query);

        int getIndex();

        void showSoftKeyboard();

        void hideSoftKeyboard();

        boolean isSoftKeyboardShown();
    }

    /**
     * Route waypoint that only holds the text the user typed into the panel.
     */
    public static class QueryWaypoint extends RouteWaypoint {
        @NonNull
        public final String query;

        public QueryWaypoint() {
            this.query = "";
        }

        @VisibleForTesting
        public QueryWaypoint(@NonNull String query) {
            this.query = query;
        }

        @NonNull
        @Override
        public String getDisplayName(@NonNull Context context) {
            return query;
        }

        /**
         * Query waypoints are never added to recents.
         */
        @Override
        public void addToRecents(@NonNull RecentsManager recents,
                                 @NonNull RecentsContext recentsContext) {
        }

        /**
         * Equality and hash depend only on the typed text. Two empty queries are equal whatever
         * else the waypoints hold.
         */
        @Override
        public boolean equals(Object object) {
            if (!(object instanceof QueryWaypoint)) {
                return false;
            }

            QueryWaypoint that = (QueryWaypoint) object;
            return this.query.equals(that.query);
        }

        @Override
        public int hashCode() {
            return this.query.hashCode();
        }
    }
}
