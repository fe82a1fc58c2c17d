package com.here.app.components.widget;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.search.SearchIntent;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.BaseTopBarWithIndicatorController;

/**
 * Defines how the control for
 * "Search" and "Route planner"
 * shall be initialized and managed.
 */
public class DestinationSearchTopBarController
        extends BaseTopBarWithIndicatorController<TopBarView> {

    /**
     * Tag passed to the DestinationSearchAction base class together with the directions icon.
     */
    public static final String ICON_DESCRIPTION_DESTINATION_SEARCH =
            "ICON_DESCRIPTION_DESTINATION_SEARCH";

    /**
     * Tag passed to the SearchAction base class together with the search title layout.
     */
    public static final String TITLE_DESCRIPTION_SEARCH = "TITLE_DESCRIPTION_SEARCH";

    /**
     * The custom search action used to indicate that the
     * controller should spawn the custom "search" button.
     */
    public static class SearchAction extends TopBarView.StyledCustomAction {

        public SearchAction() {
            super(TITLE_DESCRIPTION_SEARCH,
                    R.layout.top_bar_search_title);
        }

    }

    /**
     * The custom route planner action used to indicate that the
     * controller should spawn the custom "destination search" button.
     */
    public static class DestinationSearchAction extends TopBarView.SecondaryRightAction {

        public DestinationSearchAction() {
            super(ICON_DESCRIPTION_DESTINATION_SEARCH,
                    R.drawable.topbar_directions);
        }

    }

    @NonNull
    public final StatefulActivity m_activity;

    public DestinationSearchTopBarController(@NonNull StatefulActivity activity) {
        m_activity = activity;
    }

    /**
     * Logs the click, then has the activity start search with state flag 1024, the same flag the
     * route planner entry uses.
     */
    private void startSearchState() {
        Analytics.log(new AnalyticsEvent.SearchBarClick());

        StateIntent intent = new SearchIntent();
        intent.addStateFlags(1024);
        m_activity.start(intent);
    }

    /**
     * Logs the click, then has the activity start the route planner with the same state flag as
     * search.
     */
    private void startRoutePlannerState() {
        Analytics.log(new AnalyticsEvent.RoutePlannerClick());

        GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(1024);
        m_activity.start(intent);
    }

    @Override
    public void initView(@NonNull TopBarView view) {
        // Clearing every action first means the bar ends up with only the menu and the two actions
        // below, whatever it showed before.
        view.hideAllSlots();
        view.setMenuAction();

        // adding custom "search" action
        view.setAction(new SearchAction() {
            @Override
            public void onClick() {
                // Each anonymous action forwards its click to this controller, which owns the
                // activity used to start states.
                startSearchState();
            }
        });

        // adding custom "destination search" action
        view.setAction(new DestinationSearchAction() {
            @Override
            public void onClick() {
                startRoutePlannerState();
            }
        });
    }

}
