/*
 * Connects a ViewPager of route pages to a SlidingTabLayout and shows or hides the routing options
 * summary. setAdapter must be called after onFinishInflate, because it uses the pager and tab
 * layout looked up there, and the tab strip is rebuilt on each data change the adapter reports.
 * showOptions and hideOptions show or hide the options area and attach or detach the settings
 * click listener.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.here.components.routing.RouteOptions;
import com.here.routeplanner.planner.RoutingOptionsSummaryView;
import com.here.routeplanner.routeresults.SlidingTabLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.routeresults.RouteTabPageAdapter;
import com.here.routeplanner.routeresults.RouteTabPageModel;

import java.util.EnumSet;
import java.util.List;

/**
 * A container for the route view pager with its tab layout and the routing options summary.
 */
public class RouteTabsView extends LinearLayout {
    public ViewPager pager;
    public View optionsView;
    public RoutingOptionsSummaryView summaryView;
    public SlidingTabLayout tabLayout;

    public RouteTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        pager = (ViewPager) findViewById(R.id.routeTabsPager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingRouteTabsLayout);
        tabLayout.setTabViewIds(R.layout.route_result_tab, 0);
        optionsView = findViewById(R.id.routingOptions);
        summaryView = (RoutingOptionsSummaryView) findViewById(
                R.id.routingOptionsSummary);
        // Icons are colored for DisplayMode.IN_PALM.
        summaryView.updateIconColor(DisplayMode.IN_PALM);
    }

    public void setAdapter(@NonNull RouteTabPageAdapter adapter) {
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        // Each call registers a new observer. On every change it runs setViewPager again, so the
        // tabs match the adapter's current pages.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                tabLayout.setViewPager(pager);
            }
        });
    }

    public void setTabChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        // Clearing first means only this listener receives page events, and any other listener
        // already on the pager is dropped.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(listener);
    }

    public void selectTab(int index) {
        // false switches pages without the smooth scroll animation.
        pager.setCurrentItem(index, false);
    }

    public void onRoutesUpdate(@NonNull RouteTabPageModel model) {
        // The model is not read here; only the summary is switched back to its regular options.
        summaryView.showRegularOptions();
    }

    public void showOptions(@NonNull EnumSet<RouteOptions.RoutingOptions> avoidOptions,
                            @NonNull List<TransportMode> transportModes,
                            @NonNull OnClickListener listener
    ) {
        optionsView.setVisibility(VISIBLE);
        summaryView.setSettingsButtonOnClickListener(listener);
        // The summary items shown depend on the given avoid options and transport modes.
        summaryView.updateVisibility(avoidOptions, transportModes);
    }

    public void hideOptions() {
        optionsView.setVisibility(GONE);
        // do not let hidden options react to clicks
        summaryView.setSettingsButtonOnClickListener(null);
    }
}
