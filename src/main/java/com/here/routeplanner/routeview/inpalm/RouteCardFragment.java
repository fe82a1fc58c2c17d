/*
 * Fills the overview card with one page per route of the model and keeps the rest of the screen in
 * step with the page shown. When a page is selected, the button group is rebound to that route,
 * the drawer takes that page's maneuver list for scrolling, and the listener is told of the route.
 * Each page is built in instantiateItem from a RouteCardModel and tagged with its position, which
 * is how bindScrollAdapter later finds the page shown. Model or Gear changes rebind the buttons to
 * the model's current route.
 */
package com.here.routeplanner.routeview.inpalm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.RecyclerViewScrollAdapter;
import com.here.components.widget.RouteListItem;
import com.here.utils.Preconditions;

import java.util.List;

/**
 * Overview card with a page per route: the route's summary header and its maneuver list.
 */
public final class RouteCardFragment
        extends OverviewCardFragment<RouteCardFragment.Listener, RouteViewModel> {

    public interface Listener extends OverviewCardFragment.Listener {
        void onRouteCardSelected(@NonNull Route route);

        void onManeuverListSelected(@NonNull Maneuver maneuver);
    }

    /**
     * Held in a field as one instance, so the base class removes in onDestroyView exactly the
     * listener it added in onCreateView.
     */
    @NonNull
    public final ViewPager.SimpleOnPageChangeListener m_pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (m_model == null) {
                        return;
                    }
                    // position indexes the model's items, the same range getCount reports to the
                    // pager.
                    Route route = m_model.getItem(position);
                    bindButtonGroupModel(route);
                    // Switching pages moves the drawer's scrolling to the new page's maneuver
                    // list.
                    bindScrollAdapter(position);
                    Listener listener = getListener();
                    if (listener != null) {
                        listener.onRouteCardSelected(route);
                    }
                }
            };

    @NonNull
    @Override
    public Class<Listener> getListenerClass() {
        return Listener.class;
    }

    @NonNull
    @Override
    public ViewPager.SimpleOnPageChangeListener getPageChangeListener() {
        return m_pageChangeListener;
    }

    @Override
    public void onModelUpdated(@Nullable RouteViewModel model) {
        super.onModelUpdated(model);
        // super stores the model and refills the pager; the buttons then follow the current route,
        // or are cleared when there is none.
        bindButtonGroupModel(getSelectedRoute());
    }

    @Override
    public void onGearConnected(@Nullable GearConnectionSendAdapter adapter) {
        super.onGearConnected(adapter);
        // The converter now holds the new adapter, so rebinding updates the send-to-Gear button of
        // the current route.
        bindButtonGroupModel(getSelectedRoute());
    }

    @Nullable
    private Route getSelectedRoute() {
        // Null when there is no model or it has no routes, which empties the button group.
        return m_model != null && m_model.hasRoutes() ? m_model.getCurrent() : null;
    }

    /**
     * Only the page shown hands its maneuver list to the drawer.
     */
    private void bindScrollAdapter(int position) {
        // The pager also builds pages next to the one shown; the position check skips those, and
        // the tag lookup finds the page tagged in instantiateItem. Example: with page 2 shown and
        // page 3 preloaded, a call for 3 does nothing.
        View card = getCardPager().getCurrentItem() == position
                ? getCardPager().findViewWithTag(position) : null;
        if (card != null) {
            getDrawerContentView().setScrollAdapter(new RecyclerViewScrollAdapter(
                    card.findViewById(R.id.maneuversList)));
        }
    }

    @NonNull
    @Override
    public PagerAdapter getPagerAdapter() {
        // A new adapter per call; its count reads the model when asked, giving 0 pages without a
        // model.
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return m_model != null ? m_model.getSize() : 0;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(
                        R.layout.inpalm_overview_route_card_page, container, false);
                container.addView(page);
                // Added and tagged before bindScrollAdapter below, which looks the page up by this
                // tag inside the pager.
                page.setTag(position);

                final Route route =
                        Preconditions.checkNotNull(m_model, "Model not set").getItem(position);
                RouteCardModel model = new RouteCardModelConverter(getContext()).convert(route);
                RouteListItem header = page.findViewById(R.id.header);
                // The converter must have set a header model, or checkNotNull throws.
                header.bind(Preconditions.checkNotNull(model.getHeaderModel()));
                final List<com.here.routeplanner.ManeuverItemData> maneuvers = model.getManeuvers();
                RouteCardManeuverList maneuversList = page.findViewById(R.id.maneuversList);
                RouteCardManeuverList.setManeuvers(maneuversList, model.getHeaderView(),
                        maneuvers, model.getFooterView());
                RouteCardManeuverList.setOnItemSelectedListener(maneuversList, index -> {
                    Listener listener = getListener();
                    if (listener != null) {
                        // index is resolved in the maneuvers list captured above, the same list
                        // passed to setManeuvers.
                        listener.onManeuverListSelected(maneuvers.get(index).getManeuver());
                    }
                });

                HereDrawerHeaderView headerView = page.findViewById(R.id.drawerHeader);
                // Attached here and detached in destroyItem, so each page's header stays attached
                // to the drawer only while the page exists.
                headerView.onAttachedToDrawer(getCardDrawer());
                bindScrollAdapter(position);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                View page = (View) object;
                HereDrawerHeaderView headerView = page.findViewById(R.id.drawerHeader);
                headerView.onDetachedFromDrawer(getCardDrawer());
                container.removeView(page);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison matches them.
                return view == object;
            }
        };
    }
}
