package com.here.routeplanner.routeview.inpalm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.a.b.b.g.h_2;

import app.maps.common.analytics.AnalyticsTransportMode;
import app.maps.common.analytics.ManeuverListScrollEvent;
import app.maps.common.analytics.ScrollDirection;
import app.maps.common.routing.Maneuver;
import app.maps.common.routing.Route;
import com.here.components.routing.TransportMode;
import app.maps.common.utils.Preconditions;
import app.maps.common.widget.FragmentHelper;
import app.maps.routeplanner.ManeuverItem;
import app.maps.routeplanner.routeview.inpalm.DefaultRouteOverviewPresenter;
import app.maps.routeplanner.routeview.inpalm.FragmentCreator;
import com.here.routeplanner.routeview.inpalm.ManeuverCardFragment;
import app.maps.routeplanner.routeview.inpalm.ManeuverListAdapter;
import app.maps.routeplanner.routeview.inpalm.ManeuverListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of route maneuvers. It opens a maneuver card on item click and reports scroll
 * direction to analytics.
 */
public final class RouteCardManeuverList extends RecyclerView {
    @NonNull
    public final ManeuverListAdapter adapter;

    @Nullable
    public ItemSelectedListener itemSelectedListener;

    @Nullable
    public TransportMode maneuverRoute;

    public RouteCardManeuverList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteCardManeuverList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new ManeuverListAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter position of the clicked item view, taken from the layout manager that
                // owns it.
                int position = layoutManager.getPosition(v);
                RouteCardManeuverList list = RouteCardManeuverList.this;
                ItemSelectedListener listener = list.itemSelectedListener;
                // Clicks do nothing until a listener has been set.
                if (listener != null) {
                    Maneuver maneuver = list.adapter.getItem(position).maneuver;
                    // The selection listener is the route overview state
                    RouteOverviewState state = (RouteOverviewState) listener;
                    state.controller.selectManeuver(maneuver);
                    DefaultRouteOverviewPresenter presenter =
                            (DefaultRouteOverviewPresenter) state.presenter;
                    Route route = (Route) presenter.routeModel.getSelectedItem();
                    // The maneuver model is rebuilt from the selected route's hashCode. This works
                    // only if that route was put into RouteCache. If the clicked maneuver is not
                    // in that route's list, indexOf gives -1.
                    presenter.maneuverModel = new ManeuverViewModel(route.hashCode());
                    ViewModel maneuverModel = presenter.maneuverModel;
                    maneuverModel.selectedIndex = maneuverModel.indexOf(maneuver);
                    FragmentHelper overlayFragments =
                            ((RouteOverviewState) presenter.getView()).getOverlayFragments();
                    String maneuverCardTag = RouteOverviewState.maneuverCardTag;
                    ManeuverCardFragment maneuverCard = new ManeuverCardFragment();
                    overlayFragments.showFragment(maneuverCardTag, new FragmentCreator(maneuverCard));
                }
            }
        });

        setLayoutManager(layoutManager);
        setAdapter(adapter);

        addOnScrollListener(new OnScrollListener() {

            // 0 equals SCROLL_STATE_IDLE, so the first scroll counts as leaving idle.
            private int scrollState = 0;
            private int lastVisiblePosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When a scroll starts from idle, record the last fully visible item as the
                // baseline.
                if (scrollState == SCROLL_STATE_IDLE && newState != SCROLL_STATE_IDLE) {
                    lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                }
                // When a scroll settles back to idle, compare against the baseline. For example,
                // baseline 3 and now 7 sends DOWN, 7 to 3 sends UP, and an equal position sends
                // nothing.
                if (newState == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE) {
                    int currentLastVisiblePosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();

                    // No event is sent while the transport mode is unknown, that is, when the last
                    // update had no items.
                    if (maneuverRoute != null) {
                        AnalyticsTransportMode mapMode =
                                Preconditions.toAnalyticsMode(maneuverRoute);
                        if (currentLastVisiblePosition > lastVisiblePosition) {
                            h_2.a(
                                    new ManeuverListScrollEvent(mapMode, ScrollDirection.DOWN));
                        } else if (currentLastVisiblePosition < lastVisiblePosition) {
                            h_2.a(
                                    new ManeuverListScrollEvent(mapMode, ScrollDirection.UP));
                        }
                    }
                }
                // Updated after both checks, so each check compares against the state before this
                // change.
                scrollState = newState;
            }
        });
    }

    public void updateManeuvers(@NonNull ManeuverListInfo maneuverViewInfo) {
        List<ManeuverItem> maneuverWrappers =
                maneuverViewInfo.maneuverItems;

        maneuverRoute = null;
        // The transport mode comes from the first item only. A null or empty list leaves it null,
        // which turns off scroll analytics.
        if (maneuverWrappers != null && maneuverWrappers.size() > 0) {
            maneuverRoute = maneuverWrappers.get(0).route
                    .getTransportMode();
        }

        adapter.startItem = maneuverViewInfo.startItem;
        adapter.endItem = maneuverViewInfo.endItem;
        // A null list is treated as empty, so the adapter is still cleared.
        if (maneuverWrappers == null) {
            maneuverWrappers = new ArrayList<>();
        }

        // The items are replaced wholesale, so a full data-set change is notified.
        adapter.items.clear();
        adapter.items.addAll(maneuverWrappers);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(@Nullable ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Receiver of maneuver selections in the list
     */
    public interface ItemSelectedListener {
    }
}
