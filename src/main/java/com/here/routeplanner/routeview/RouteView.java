/*
 * Hosts a card list inside a drawer, showing one card per route that shares the active route's
 * transport mode. onFinishInflate must run before the other methods that touch m_routeList: it
 * looks up the list, wraps it in a drawer scroll adapter and attaches m_routeCardAdapter, which
 * the constructor built. A hierarchy listener keeps the scroll adapter and each card's drawer
 * attachment in step as cards come and go. Selection and the m_gearConnected flag are written
 * straight into the card adapter's presenter factory, and refresh rebinds the cards so they pick
 * up the change.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerListViewScrollAdapter;
import com.here.components.widget.HereSwipeHintView;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.DisplayableRouteStorage;
import com.here.routeplanner.routeview.presenters.RouteCardPresenterFactory;
import com.here.routeplanner.widget.CardListView;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class RouteView extends HereDrawerContentView {

    public CardListView m_routeList;
    public HereDrawerListViewScrollAdapter m_drawerScrollAdapter;
    public List<DisplayableRoute> m_routes;
    public HereSwipeHintView m_swipeHintView;

    public final RouteCardAdapter m_routeCardAdapter;

    public RouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created in the constructor so it already exists when onFinishInflate attaches it to the
        // list.
        m_routeCardAdapter = createRouteCardAdapter(context);
    }

    public RouteCardAdapter createRouteCardAdapter(Context context) {
        return new RouteCardAdapter(context, new RouteCardPresenterFactory.InPalm());
    }

    public HereDrawerListViewScrollAdapter getDrawerScrollAdapter() {
        // Returns a new wrapper on each call and reads m_routeList, so it only works after
        // getRouteList has assigned the list.
        return new HereDrawerListViewScrollAdapter(m_routeList);
    }

    public CardListView getRouteList() {
        return (CardListView) findViewById(R.id.routeCardList);
    }

    /**
     * Returns currently selected route
     *
     * @return selected route index
     */
    public int getSelectedRouteIndex() {
        return m_routeList.getSelectedIndex();
    }

    @Override
    public void attachDrawer(@NonNull HereDrawer drawer) {
        super.attachDrawer(drawer);
        // The scroll adapter re-reads the list's current adapter before being installed, so the
        // drawer scrolls against the present cards.
        m_drawerScrollAdapter.updateCurrentAdapter();
        setScrollAdapter(m_drawerScrollAdapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_routeList = getRouteList();
        // Must follow the m_routeList assignment above, because the scroll adapter wraps that
        // list.
        m_drawerScrollAdapter = getDrawerScrollAdapter();
        m_routeList.setAdapter(m_routeCardAdapter);
        m_routeList.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                m_drawerScrollAdapter.updateCurrentAdapter();
                // Cards are told which drawer they belong to as they enter the list, and told to
                // detach as they leave.
                if (child instanceof RouteCard) {
                    ((RouteCard) child).onAttachedToDrawer(getDrawer());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof RouteCard) {
                    ((RouteCard) child).onDetachedFromDrawer(getDrawer());
                }
                // Update the scroll adapter later on the main thread, after the removal
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The field is read when the posted task runs, not when the child was removed.
                    if (m_drawerScrollAdapter != null) {
                        m_drawerScrollAdapter.updateCurrentAdapter();
                    }
                });
            }
        });
    }

    /**
     * Call this method to update time-related values in the route cards.
     */
    public void onTimeChanged() {
        // Rebinding every card lets the presenters recompute time-dependent text; refresh does the
        // same.
        m_routeCardAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        m_routeCardAdapter.notifyDataSetChanged();
    }

    /**
     * Calling this method unregisters the selected card listener
     */
    public void removeSelectedCardListener() {
        m_routeList.setListener(null);
    }

    public void setRouteCardListener(RouteCardListener listener) {
        m_routeCardAdapter.setListener(listener);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void setRoutes(DisplayableRouteStorage displayableRoutes) {
        // With no routes or no active route, the cards are cleared and m_routes becomes null.
        if (displayableRoutes.isEmpty() || displayableRoutes.getActiveDisplayableRoute() == null) {
            m_routes = null;
            m_routeCardAdapter.setRoutes(new ArrayList<>());
        } else {
            DisplayableRoute activeRoute = displayableRoutes.getActiveDisplayableRoute();

            // Only routes sharing the active route's transport mode become cards, and m_routes
            // keeps the card order, so card positions are indices into it.
            m_routes = displayableRoutes.getDisplayableRoutesForTransportMode(
                    activeRoute.getTransportMode());
            List<Route> routes = new ArrayList<>();
            for (DisplayableRoute route : m_routes) {
                routes.add(route.getRoute());
            }
            m_routeCardAdapter.setRoutes(routes);
            // Swiping is enabled only when there are at least two cards.
            m_routeList.setScrollingEnabled(m_routes.size() > 1);

            // The active route's index in the filtered list picks the card to snap to; an active
            // route listed third of three gives position 2.
            int toPos = m_routes.indexOf(activeRoute);
            // Scrolls to the active route's card.
            m_routeList.snapToPosition(toPos);
            // Presenters read the selected route when they bind, which is how the selected card is
            // told apart.
            m_routeCardAdapter.m_presenterFactory.m_selectedRoute = activeRoute.getRoute();
        }
    }

    public void setSelectedCardListener(CardListView.PageSelectionListener listener) {
        m_routeList.setListener(listener);
    }

    /**
     * Sets the route that is shown as selected and scroll to that
     *
     * @param index route index
     */
    public void setSelectedRouteIndex(int index) {
        // Snaps only when the requested index differs from the list's current selection.
        if (getSelectedRouteIndex() != index) {
            m_routeList.snapToPosition(index);
        }
    }

    /**
     * The cards show the send-to-Gear button only while a Gear is connected.
     */
    public void setGearConnected(boolean connected) {
        // Presenters read this flag at bind time, so the refresh that follows is what updates
        // visible cards.
        m_routeCardAdapter.m_presenterFactory.m_gearConnected = connected;
        refresh();
    }

    /**
     * Called when the user selected another card; the send-to-Gear hint moves to that card.
     */
    public void onSelectedIndexChanged(int index) {
        // The index is a position in m_routes, which matches card order as set by setRoutes.
        m_routeCardAdapter.m_presenterFactory.m_selectedRoute = m_routes.get(index).getRoute();
        refresh();
    }

    public void setSwipeHintView(HereSwipeHintView swipeHintView) {
        m_swipeHintView = swipeHintView;

        if (swipeHintView != null) {
            // A null view skips setTargetView, and showSwipeHint then does nothing.
            swipeHintView.setTargetView(m_routeList);
        }
    }

    public void showSwipeHint() {
        if (m_swipeHintView != null) {
            m_swipeHintView.showSwipeHintDelayed();
        }
    }

}
