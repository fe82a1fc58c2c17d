package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.routing.RouteOptions;
import com.here.components.widget.HereDrawerContentView;
import com.here.routeplanner.routeresults.RoutingErrorView;
import com.here.routeplanner.widget.RouteTabsView;

import app.shared.core.resources.ResourceIds;
import com.here.components.routing.TransportMode;
import app.shared.core.util.Preconditions;

import java.util.EnumSet;
import java.util.List;

public class RoutePlannerDrawerContentView extends HereDrawerContentView {
    public RouteTabsView routeTabsView;

    public RoutingErrorView routingErrorView;

    public RecentDestinationsList recentDestinations;

    public View intentResolverProgressIndicator;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the child lookups are skipped, so every field stays null and the
        // getters below would throw.
        if (isInEditMode()) {
            return;
        }

        routeTabsView = (RouteTabsView) findViewById(ResourceIds.routeTabsView);
        routingErrorView = (RoutingErrorView) findViewById(ResourceIds.routingErrorView);
        recentDestinations = (RecentDestinationsList) findViewById(ResourceIds.recentDestinationsListView);
        intentResolverProgressIndicator = findViewById(ResourceIds.intentResolverProgressIndicator);
    }

    public RoutePlannerDrawerContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutePlannerDrawerContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * routeTabsView is only set after onFinishInflate, so both tab methods need an inflated,
     * non-editor view.
     */
    public void configureTabs(@NonNull EnumSet<RouteOptions.AvoidOption> enumSet,
            @NonNull List<TransportMode> list,
            @NonNull View.OnClickListener onClickListener) {
        routeTabsView.showOptions(enumSet, list, onClickListener);
    }

    public void resetTabs() {
        routeTabsView.hideOptions();
    }

    @NonNull
    public View getIntentResolverProgressIndicator() {
        View scrollLayoutList = intentResolverProgressIndicator;
        // Throws if called before inflation or in edit mode, so callers never get a null view.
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
    public RoutingErrorView getRoutingErrorView() {
        RoutingErrorView routingErrorView2 = routingErrorView;
        Preconditions.checkNotNull(routingErrorView2);
        return routingErrorView2;
    }
}
