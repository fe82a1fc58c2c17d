package com.here.routeplanner.routeresults;

import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;

/**
 * Enumerates all the routes screen tab types.
 */
public enum RouteTab {
    /**
     * Combination of the routes from all the transport modes enabled by the user.
     */
    CONSOLIDATED(
            null,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_all
    ),
    /**
     * Car routes.
     */
    DRIVE(
            TransportMode.CAR,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_drive
    ),
    /**
     * Public transit routes.
     */
    TRANSIT(
            TransportMode.PUBLIC_TRANSPORT,
            R.layout.bars_timetable_route_tab_page,
            R.drawable.routeplanner_tabs_transit
    ),
    /**
     * Car share routes.
     */
    CAR_SHARE(
            TransportMode.CAR_SHARE,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_carshare
    ),
    /**
     * Taxi routes.
     */
    TAXI(
            TransportMode.TAXI,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_taxi
    ),
    /**
     * Bicycle routes.
     */
    BICYCLE(
            TransportMode.BICYCLE,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_bike
    ),
    /**
     * Walking routes.
     */
    WALK(
            TransportMode.PEDESTRIAN,
            R.layout.bars_route_tab_page,
            R.drawable.routeplanner_tabs_walk
    );

    /**
     * Null only for CONSOLIDATED. Lookups by transport mode are given a non-null mode, so they
     * never match that tab.
     */
    public final TransportMode m_transportMode;
    /**
     * TRANSIT's layout must inflate a BarsTimeTableRouteTabPage, because the adapter casts its
     * page to that type. The other layouts only need to yield a RouteTabPage.
     */
    public final int m_layoutId;
    public final int m_iconResId;

    /**
     * Declaration order is the natural order of enum constants. A naturally ordered SortedSet
     * given to the adapter lists the tabs in this order, so moving a constant moves its tab.
     */
    RouteTab(@Nullable final TransportMode transportMode, final int layoutId, final int iconResId) {
        m_transportMode = transportMode;
        m_layoutId = layoutId;
        m_iconResId = iconResId;
    }

    /**
     * Gets the resource identifier for the icon for this tab.
     *
     * @return The icon resource.
     */
    public int getIconResId() {
        return m_iconResId;
    }

    /**
     * Gets the layout identifier which is used when creating the view for this route tab.
     *
     * @return The layout resource.
     */
    public int getLayoutId() {
        return m_layoutId;
    }

    /**
     * Gets the corresponding transport mode of this route tab.
     *
     * @return The transport mode or {@code null} for the consolidated tab.
     */
    @Nullable
    public TransportMode getTransportMode() {
        return m_transportMode;
    }
}
