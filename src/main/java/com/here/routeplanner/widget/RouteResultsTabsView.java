/*
 * Hosts the route results pager, its sliding tab strip and a routing options summary inside a
 * linear layout. Child views are looked up in onFinishInflate, so the public methods rely on
 * inflation having completed. Tab contents and selection come from the shared
 * RouteResultsTabSelector. showTabs pushes the selector's current tabs into the page adapter and
 * moves the pager to the state's tab. Swiping writes the new position back to the selector and
 * logs the tab change. The options panel is either shown with a settings listener and summary, or
 * hidden with the listener cleared.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.RoutePlannerAnalytics;
import com.here.routeplanner.planner.RoutingOptionsSummaryView;
import com.here.routeplanner.routeresults.RouteResultsTabSelector;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.SlidingTabLayout;
import com.here.routeplanner.routeresults.states.RouteState;

import java.util.EnumSet;
import java.util.List;

public class RouteResultsTabsView extends LinearLayout {
    private ViewPager m_routeResultsTabPager;
    private SlidingTabLayout m_slidingTabLayout;
    private View m_routingOptions;
    private RoutingOptionsSummaryView m_routingOptionsSummary;

    private final ViewPager.SimpleOnPageChangeListener m_tabChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The old tab must be read before the selector is updated, because afterwards
            // getSelectedTab already returns the new one and the analytics call needs both.
            RouteResultsTab oldSelectedTab = getSelectedTab();

            m_routeResultsTabSelector.setSelectedTab(position);

            RoutePlannerAnalytics.logRoutePlannerTabChanged(oldSelectedTab, getSelectedTab());
        }
    };

    /**
     * Field initializers run after the LinearLayout super constructor, so getContext() already
     * returns the context here.
     */
    private final RouteResultsPageAdapter m_routeResultsPageAdapter =
            new RouteResultsPageAdapter(getContext());
    /**
     * A shared instance from getInstance, not owned by this view; tab list and selection live
     * there.
     */
    private final RouteResultsTabSelector m_routeResultsTabSelector =
            RouteResultsTabSelector.getInstance();

    public RouteResultsTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RouteResultsTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        m_routeResultsTabPager = (ViewPager) findViewById(R.id.routeResultsPager);
        m_slidingTabLayout = (SlidingTabLayout) findViewById(R.id.routeResultsSlidingTabs);
        m_slidingTabLayout.setCustomTabView(R.layout.route_result_tab, 0);
        // This internal listener keeps the selector in sync; outside listeners are added
        // separately through addOnTabChangeListener.
        m_routeResultsTabPager.addOnPageChangeListener(m_tabChangeListener);
        m_routeResultsTabPager.setAdapter(m_routeResultsPageAdapter);

        m_routingOptions = findViewById(R.id.routingOptions);
        m_routingOptionsSummary = (RoutingOptionsSummaryView) findViewById(R.id.routingOptionsSummary);
        m_routingOptionsSummary.init(DisplayMode.IN_PALM);
    }

    /**
     * Updates the tabs if they changed and selects the tab of the given state.
     * @param state route state whose tab gets selected
     */
    public void showTabs(RouteState state) {
        // setData returns false for an equal list, so the strip is only reconfigured when the tabs
        // actually changed.
        if (m_routeResultsPageAdapter.setData(m_routeResultsTabSelector.getCurrentTabs())) {
            // With one tab, or none, there is nothing to switch between, so the strip is hidden.
            m_slidingTabLayout.setVisibility(m_routeResultsPageAdapter.getCount() > 1 ? VISIBLE : GONE);
            // Bound only after the adapter holds the new tabs.
            m_slidingTabLayout.setViewPager(m_routeResultsTabPager);
        }
        // Runs on every call, even when the tabs did not change, and jumps without animation. If
        // this changes the page, the pager calls onPageSelected on the listener above, which
        // updates the selector and logs a tab change.
        m_routeResultsTabPager.setCurrentItem(m_routeResultsTabSelector.getStateTabPosition(state), false);
    }

    /**
     * Returns the view the pager shows for that tab, inflating and caching it if the tab has not
     * been shown yet.
     */
    public RouteResultsView getRouteResultsView(RouteResultsTab forRouteResultsTab) {
        return m_routeResultsPageAdapter.getTabView(forRouteResultsTab);
    }

    public void addOnTabChangeListener(ViewPager.OnPageChangeListener onTabChangeListener) {
        m_routeResultsTabPager.addOnPageChangeListener(onTabChangeListener);
    }

    public void removeOnTabChangeListener(ViewPager.OnPageChangeListener onTabChangeListener) {
        m_routeResultsTabPager.removeOnPageChangeListener(onTabChangeListener);
    }

    /**
     * Unlike showTabs, this uses the pager's default smooth scroll.
     */
    public void setCurrentSelectedItem(int position) {
        m_routeResultsTabPager.setCurrentItem(position);
    }

    public void suspendSwipe() {
        m_routeResultsTabPager.setEnabled(false);
    }

    public void allowSwipe() {
        m_routeResultsTabPager.setEnabled(true);
    }

    public RouteResultsTab getSelectedTab(){
        return m_routeResultsTabSelector.getSelectedTab();
    }

    public void showOptions(EnumSet<RouteOptions.RoutingOptions> routingOptions,
                            List<TransportMode> transportModes,
                            View.OnClickListener settingsButtonOnClickListener) {

        m_routingOptions.setVisibility(VISIBLE);
        m_routingOptionsSummary.setSettingsButtonOnClickListener(settingsButtonOnClickListener);
        m_routingOptionsSummary.setRoutingOptions(routingOptions, transportModes);
    }

    public void hideOptions() {
        m_routingOptions.setVisibility(GONE);
        // Clearing the listener drops the reference to the caller's listener while the options are
        // hidden.
        m_routingOptionsSummary.setSettingsButtonOnClickListener(null);
    }
}
