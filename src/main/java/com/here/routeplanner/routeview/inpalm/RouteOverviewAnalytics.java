/*
 * Logs route-overview analytics events, each tagged with the presenter's current route where a
 * route is logged. Attaching to a CardFragment records its tag and, through the nested attachable,
 * registers a drawer listener on the fragment's CardDrawer. Drawer state changes are logged only
 * while that tag equals the route card fragment tag. The attached drawer also supplies the state
 * reported with maneuver card swipes, or HIDDEN when no drawer is attached.
 */
package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.Maneuver;
import com.here.components.widget.Action;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.CardFragment;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.experience.widget.Attachable;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.utils.Preconditions;

public final class RouteOverviewAnalytics implements Attachable<CardFragment> {

    @NonNull
    public final RouteOverviewContract.Presenter m_presenter;

    @NonNull
    public final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                                         @NonNull HereDrawerStateTransition transition) {
            if (RouteOverviewState.ROUTE_CARD_FRAGMENT_TAG.equals(m_tag)) {
                RouteAnalyticsUtils.logRouteCardDrawerStateChanged(
                        m_presenter.getRouteViewModel().getCurrent(), transition.getTargetState());
            }
        }
    };

    /**
     * Enforces one drawer at a time: attach fails if one is already held, and detach fails unless
     * it is given the same drawer.
     */
    @NonNull
    public final Attachable<CardDrawer> m_cardDrawerAttachable = new Attachable<CardDrawer>() {
        @Override
        public void onAttach(@NonNull CardDrawer cardDrawer) {
            Preconditions.checkState(m_delegate == null, "Delegate is already attached");
            m_delegate = cardDrawer;
            m_delegate.addDrawerListener(m_drawerListener);
        }

        @Override
        public void onDetach(@NonNull CardDrawer cardDrawer) {
            Preconditions.checkState(m_delegate == cardDrawer, "Delegate is not attached");
            m_delegate.removeDrawerListener(m_drawerListener);
            m_delegate = null;
        }
    };

    @Nullable
    public CardDrawer m_delegate;

    @Nullable
    public String m_tag;

    public RouteOverviewAnalytics(@NonNull RouteOverviewContract.Presenter presenter) {
        m_presenter = presenter;
    }

    @Override
    public void onAttach(@NonNull CardFragment cardFragment) {
        m_tag = cardFragment.getTag();
        cardFragment.onAttachCardDrawer(m_cardDrawerAttachable);
    }

    /**
     * The drawer is detached before the tag is cleared.
     */
    @Override
    public void onDetach(@NonNull CardFragment cardFragment) {
        cardFragment.onDetachCardDrawer(m_cardDrawerAttachable);
        m_tag = null;
    }

    public void onActionSelected(@NonNull Action action) {
        RouteAnalyticsUtils.logActionSelected(m_presenter.getRouteViewModel().getCurrent(), action);
    }

    public void onEditRoute() {
        RouteAnalyticsUtils.logEditRoute();
    }

    public void onManeuverCardSelected(@NonNull Maneuver maneuver) {
        RouteAnalyticsUtils.logManeuverCardSwipe(maneuver, getDrawerState());
    }

    public void onManeuverListSelected(@NonNull Maneuver maneuver) {
        RouteAnalyticsUtils.logManeuverListClicked(maneuver);
    }

    /**
     * HIDDEN when no drawer is attached, so swipe logging always has a state.
     */
    private DrawerState getDrawerState() {
        return m_delegate == null ? DrawerState.HIDDEN : m_delegate.getState();
    }

}
