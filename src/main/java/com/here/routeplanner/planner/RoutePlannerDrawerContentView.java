/*
 * Hosts the route planner drawer's content: after inflation it looks up the route tabs, the
 * routing error view, the recent destinations list and the intent resolver progress indicator. The
 * options calls go straight to the tabs view, and each getter returns its view as @NonNull after
 * passing it through Preconditions.checkNotNull.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteOptions;
import com.here.components.widget.HereDrawerContentView;
import com.here.routeplanner.routeresults.RoutingErrorView;
import com.here.routeplanner.widget.RouteTabsView;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;
import com.here.utils.Preconditions;

import java.util.EnumSet;
import java.util.List;

public class RoutePlannerDrawerContentView extends HereDrawerContentView {
    /**
     * These public fields are set in onFinishInflate and stay null until then.
     */
    public RouteTabsView routeTabsView;

    public RoutingErrorView routingErrorView;

    public RecentDestinationsList recentDestinations;

    public View intentResolverProgressIndicator;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the lookups are skipped, so every field stays null there.
        if (isInEditMode()) {
            return;
        }

        routeTabsView = (RouteTabsView) findViewById(R.id.routeTabsView);
        routingErrorView = (RoutingErrorView) findViewById(R.id.routingErrorView);
        recentDestinations = (RecentDestinationsList) findViewById(R.id.recentDestinationsListView);
        intentResolverProgressIndicator = findViewById(R.id.intentResolverProgressIndicator);
    }

    public RoutePlannerDrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutePlannerDrawerContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses routeTabsView directly, so inflation must have completed outside edit mode.
     */
    public void showOptions(@NonNull EnumSet<RouteOptions.RoutingOptions> enumSet,
            @NonNull List<TransportMode> list,
            @NonNull View.OnClickListener onClickListener) {
        routeTabsView.showOptions(enumSet, list, onClickListener);
    }

    public void hideOptions() {
        routeTabsView.hideOptions();
    }

    @NonNull
    public View getIntentResolverProgressIndicator() {
        // The field is copied to a local, checked and returned; the other getters below follow the
        // same pattern.
        View scrollLayoutList = intentResolverProgressIndicator;
        Preconditions.checkNotNull(scrollLayoutList);
        return scrollLayoutList;
    }

    @NonNull
    public RecentDestinationsList getRecentDestinations() {
        RecentDestinationsList recentDestinationsList = recentDestinations;
        Preconditions.checkNotNull(recentDestinationsList);
        return recentDestinationsList;
    }

    @NonNull
    public RouteTabsView getRouteResultsTabView() {
        RouteTabsView tabsView = routeTabsView;
        Preconditions.checkNotNull(tabsView);
        return tabsView;
    }

    @NonNull
    public RoutingErrorView getRoutingErrorView() {
        RoutingErrorView routingErrorView2 = routingErrorView;
        Preconditions.checkNotNull(routingErrorView2);
        return routingErrorView2;
    }
}
