package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.routeplanner.planner.RoutingTaxiParamsSelectionBarView;
import com.here.routeplanner.widget.BarsTimeTableRouteTabPage;
import com.here.routeplanner.widget.RouteTabPage;
import com.here.routeplanner.widget.RouteTabsView;
import com.here.routeplanner.widget.RoutingErrorActionListener;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * {@link androidx.viewpager.widget.PagerAdapter} implementation for the route tab pager.
 */
public class RouteTabPageAdapter extends PagerAdapter {

    public static final String LOG_TAG = "RouteTabPageAdapter";
    @NonNull
    public final Context m_context;
    /**
     * Current pages in display order, rebuilt by setTabs; pager positions index into it. Models in
     * m_tabModels are never removed, so a tab that is dropped and later re-added keeps its earlier
     * state.
     */
    @NonNull
    public final List<RouteTab> m_tabs = new ArrayList<>();
    /**
     * Models of the tabs, kept across instantiations of the tab pages.
     */
    @NonNull
    public final Map<RouteTab, RouteTabPageModel> m_tabModels = new HashMap<>();
    @Nullable
    public RoutingErrorActionListener m_errorActionListener;
    /**
     * The no-op default means page refreshes never need a null check.
     */
    @NonNull
    public OnTabRefreshListener m_refreshListener = (tabs) -> {
        // No-op until a refresh listener is set
    };
    public AdapterView.OnItemClickListener m_tabRouteClickListener;
    public View.OnClickListener m_timeSelectorListener;
    public View.OnClickListener m_taxiParamsListener;

    /**
     * Interface used for updating of the route tab page.
     */
    public interface OnTabRefreshListener {
        /**
         * Refreshes the routes for the given route tabs.
         *
         * @param requestingTabs the tabs and consequently transport modes whose routes should be
         *                       refreshed.
         */
        void onRefresh(@NonNull Collection<RouteTab> requestingTabs);
    }

    public RouteTabPageAdapter(@NonNull final Context context) {
        m_context = context;
    }

    @Override
    @NonNull
    public RouteTab instantiateItem(final ViewGroup container, final int position) {

        // Listeners are copied into the page here, so setting a listener after a page exists does
        // not reach that page.
        final RouteTab tab = m_tabs.get(position);
        final RouteTabPage routeTabPage =
                (RouteTabPage) LayoutInflater.from(m_context).inflate(tab.getLayoutId(), container, false);
        routeTabPage.setRefreshListener(() -> {
            // CONSOLIDATED asks for every current tab. It hands over m_tabs itself rather than a
            // copy, so the receiver sees later setTabs changes.
            final Collection<RouteTab> requestingTabs =
                    (tab == RouteTab.CONSOLIDATED)
                            ? m_tabs
                            : Collections.singleton(tab);
            m_refreshListener.onRefresh(requestingTabs);
        });
        routeTabPage.setRouteClickListener(m_tabRouteClickListener);
        routeTabPage.setErrorActionListener(m_errorActionListener);
        // This cast relies on TRANSIT's layout.
        if (tab == RouteTab.TRANSIT) {
            ((BarsTimeTableRouteTabPage) routeTabPage).setTimeSelectorListener(m_timeSelectorListener);
        } else if (tab == RouteTab.TAXI) {
            // The taxi page shows the passenger parameters, which open the taxi parameters.
            RoutingTaxiParamsSelectionBarView taxiParamsBar = routeTabPage.findViewById(R.id.taxiParamsSelectionBar);
            taxiParamsBar.setVisibility(View.VISIBLE);
            taxiParamsBar.setTaxiParamsSelectionClickListener(m_taxiParamsListener);
        }

        bindViewToModel(tab, routeTabPage);
        container.addView(routeTabPage);
        // The tab itself is the pager's key object. bindViewToModel tags the page with it, so
        // isViewFromObject can match by identity; this works because each enum constant is a
        // single instance.
        return tab;
    }

    @Override
    @NonNull
    public CharSequence getPageTitle(final int position) {
        final RouteTab tab = m_tabs.get(position);
        final Drawable tabIcon = ContextCompat.getDrawable(m_context, tab.getIconResId());
        ColorUtils.setDrawableTintColor(
                tabIcon,
                ThemeUtils.getColor(m_context, R.attr.colorForegroundInverse)
        );
        return ViewUtils.embedImageInSpannable(tabIcon);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.getTag() == object;
    }

    public void setErrorActionListener(@Nullable final RoutingErrorActionListener errorActionListener) {
        m_errorActionListener = errorActionListener;
    }

    @Override
    public void destroyItem(final ViewGroup container,
                            final int position,
                            final Object object) {
        // No position-to-view map is kept, so the page is found by scanning the container's
        // children for its tag.
        final View view = findViewForObject(container, object);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Nullable
    @VisibleForTesting
    public RoutingErrorActionListener getErrorActionListener() {
        return m_errorActionListener;
    }

    @Nullable
    @VisibleForTesting
    public OnTabRefreshListener getRefreshListener() {
        return m_refreshListener;
    }

    @Override
    public int getCount() {
        return m_tabs.size();
    }

    @Override
    public int getItemPosition(final Object object) {
        int position = m_tabs.indexOf(object);
        // Tabs removed by setTabs report POSITION_NONE, which makes the ViewPager destroy their
        // pages after notifyDataSetChanged.
        position = (position == -1) ? POSITION_NONE : position;
        return position;
    }

    /**
     * Notifies the adapter that the route calculation of the consolidated tab has been completed.
     */
    public void notifyConsolidatedOnCompletion(@Nullable final Collection<RoutingException> errors) {
        // Refreshing is cleared on every tab, not only on CONSOLIDATED.
        hideRefreshingStateForTabs(m_tabs);

        final RouteTabPageModel model = m_tabModels.get(RouteTab.CONSOLIDATED);
        if (model == null) {
            return;
        }

        // Errors are shown only when no route arrived. With any routes the tab completes and the
        // errors are dropped. A non-null but empty collection with no routes leaves the state
        // unchanged, because setErrors ignores empty input.
        if (model.getRoutes().isEmpty() && errors != null) {
            model.setErrors(errors);
        } else {
            model.setCompleted();
        }
    }

    public void notifyOnTimeChanged() {
        for (final RouteTab tab : m_tabs) {
            final RouteTabPageModel model = getModel(tab);
            if (model != null) {
                model.notifyOnTimeChanged();
            }
        }
    }

    /**
     * Notifies about routing failure.
     *
     * @param mode  The transport mode associated with the failed route calculation.
     * @param error The routing error.
     */
    public void routingFailed(@NonNull final TransportMode mode, @NonNull final RoutingException error) {
        final RouteTabPageModel model = findModelForTransportMode(mode);
        if (model != null) {
            // Replaces any earlier errors of that tab. When no current tab has this mode, the
            // lookup yields null and the error is dropped.
            model.setErrors(ImmutableList.of(error));
        }
    }

    public void setRefreshListener(@NonNull final OnTabRefreshListener refreshListener) {
        m_refreshListener = refreshListener;
    }

    /**
     * Sets list of best (ranked) sorted routes. The list should be sorted from the highest rank
     * to the lowest rank.
     *
     * @param sortedBestRoutes non-empty route list produces by ranking.
     * @param routeTabsView    The tabs view being used.
     */
    public void setSortedBestRoutesForConsolidatedTab(
            @NonNull @Size(min = 1) final List<Route> sortedBestRoutes,
            @NonNull final RouteTabsView routeTabsView
    ) {
        final RouteTabPageModel model = getModel(RouteTab.CONSOLIDATED);
        if (model != null) {
            // setRoutes does not complete the consolidated model; notifyConsolidatedOnCompletion
            // does that.
            model.setRoutes(sortedBestRoutes);
            routeTabsView.onRoutesUpdate(model);
        }
    }

    /**
     * Sets the non-empty ordered list of routes to show.
     *
     * @param sortedRoutes  The non-empty collection of routes to set to the model.
     * @param transportMode The mode associated to the tab.
     * @param routeTabsView The tabs view being used.
     */
    public void setSortedRoutesForTransportModeTab(
            @NonNull @Size(min = 1) final Collection<Route> sortedRoutes,
            @NonNull final TransportMode transportMode,
            @NonNull final RouteTabsView routeTabsView
    ) {
        final RouteTabPageModel model = findModelForTransportMode(transportMode);
        if (model != null) {
            model.setRoutes(sortedRoutes);
            routeTabsView.onRoutesUpdate(model);
        }
    }

    public void setTabRouteClickListener(@NonNull final AdapterView.OnItemClickListener tabRouteClickListener) {
        m_tabRouteClickListener = tabRouteClickListener;
    }

    public void setTabs(@NonNull final SortedSet<RouteTab> tabs) {
        m_tabs.clear();
        m_tabs.addAll(tabs);

        for (final RouteTab tab : tabs) {
            // Existing models are kept, so their routes and state survive a change of the tab set.
            if (m_tabModels.get(tab) == null) {
                m_tabModels.put(tab, new RouteTabPageModel(tab.getTransportMode()));
            }
        }

        notifyDataSetChanged();
    }

    public void setTimeSelectorListener(@NonNull final View.OnClickListener timeSelectorListener) {
        m_timeSelectorListener = timeSelectorListener;
    }

    public void setTaxiParamsListener(@NonNull final View.OnClickListener taxiParamsListener) {
        m_taxiParamsListener = taxiParamsListener;
    }

    /**
     * Sets the requesting tabs to the "calculating" state, takes care that any currently-showing
     * results are properly cleared.
     *
     * @param requestingTabs the tabs to update the state for
     */
    public void showCalculatingStateForTabs(@NonNull final Collection<RouteTab> requestingTabs) {
        for (final RouteTab tab : requestingTabs) {
            final RouteTabPageModel model = getModel(tab);
            if (model != null) {
                // Clears routes and errors but leaves the refreshing flag as it was.
                model.setCalculating();
            }
        }
    }

    /**
     * Sets the requesting tabs to the "refreshing" state.
     *
     * @param requestingTabs the tabs to update the state for
     */
    public void showRefreshingStateForTabs(@NonNull final Collection<RouteTab> requestingTabs) {
        for (final RouteTab tab : requestingTabs) {
            final RouteTabPageModel model = getModel(tab);
            if (model != null) {
                model.setRefreshing(true);
            }
        }
    }

    /**
     * Binds given model to the given route tab view and sets the model's currently attached view
     * to the route tab view.
     *
     * @param tab         The route tab mapped to given view.
     * @param routeTabPage The route tab view corresponding to given route tab.
     */
    private void bindViewToModel(@NonNull final RouteTab tab, @NonNull final RouteTabPage routeTabPage) {
        final RouteTabPageModel model = getModel(tab);
        if (model != null) {
            // The tag is set only when a model exists. setObserver pushes the current state into
            // the page at once.
            routeTabPage.setTag(tab);
            model.setObserver(routeTabPage);
        }
    }

    @Nullable
    private RouteTabPageModel findModelForTransportMode(@NonNull final TransportMode transportMode) {
        // With no matching tab the key is null. HashMap accepts a null key and, since none is ever
        // stored, returns null.
        return m_tabModels.get(findTabForTransportMode(transportMode));
    }

    @Nullable
    private RouteTab findTabForTransportMode(@NonNull final TransportMode mode) {
        for (final RouteTab tab : m_tabs) {
            if (tab.getTransportMode() == mode) {
                return tab;
            }
        }
        return null;
    }

    @Nullable
    private View findViewForObject(@NonNull final ViewGroup container, @NonNull final Object object) {
        for (int position = 0; position < container.getChildCount(); ++position) {
            final View view = container.getChildAt(position);
            if (isViewFromObject(view, object)) {
                return view;
            }
        }
        return null;
    }

    @Nullable
    private RouteTabPageModel getModel(@NonNull final RouteTab routeTab) {
        return m_tabModels.get(routeTab);
    }

    @NonNull
    public Map<RouteTab, RouteTabPageModel> getTabModels() {
        // Returns the live map, not a copy, so changes made by callers affect the adapter.
        return m_tabModels;
    }

    private void hideRefreshingStateForTabs(@NonNull final Collection<RouteTab> requestingTabs) {
        for (final RouteTab tab : requestingTabs) {
            final RouteTabPageModel model = getModel(tab);
            if (model != null) {
                model.setRefreshing(false);
            }
        }
    }
}
