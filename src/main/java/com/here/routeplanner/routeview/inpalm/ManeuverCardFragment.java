/*
 * Shows a route's maneuvers as pages in a ViewPager, one card per maneuver, built by
 * RouteManeuverCardAdapter and wrapped in a PagerAdapter. Selecting a page notifies the listener
 * with that maneuver and points the drawer's scroll handling at the visible card's scroll view.
 * The button group is rebound lazily: model updates and Gear connection set a flag. The next bind
 * attempt, made on Gear connection or whenever a page is instantiated, binds it once for the
 * current route, provided a model exists.
 */
package com.here.routeplanner.routeview.inpalm;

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
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.ScrollViewScrollAdapter;
import com.here.routeplanner.routemaneuverview.RouteManeuverCardAdapter;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Overview mode card with maneuvers list.
 */
public final class ManeuverCardFragment
        extends OverviewCardFragment<ManeuverCardFragment.Listener, ManeuverViewModel> {

    public interface Listener extends OverviewCardFragment.Listener {
        void onManeuverCardSelected(@NonNull Maneuver maneuver);
    }

    /**
     * This starts true so that the first page instantiated binds the button group.
     */
    public boolean m_bindButtonGroupModel = true;

    @NonNull
    public final ViewPager.SimpleOnPageChangeListener m_pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {

                @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
                @Override
                public void onPageSelected(int position) {

                    // Selections that arrive before a model exists are ignored.
                    if (m_model == null) {
                        return;
                    }

                    bindScrollAdapter(position);

                    Listener listener = getListener();
                    if (listener != null) {
                        // The pager position is used directly as the index into the model's
                        // maneuvers.
                        listener.onManeuverCardSelected(m_model.getItem(position));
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
    public PagerAdapter getPagerAdapter() {
        RouteManeuverCardAdapter maneuverCardAdapter =
                new RouteManeuverCardAdapter(getContext());
        maneuverCardAdapter.setRoute(getRoute());
        return getPagerAdapter(maneuverCardAdapter);
    }

    @Override
    public void onGearConnected(@Nullable GearConnectionSendAdapter adapter) {

        super.onGearConnected(adapter);
        // the button group has to be bound again
        m_bindButtonGroupModel = true;
        // Gear connection binds immediately, while onModelUpdated only sets the flag and waits for
        // the next page to be instantiated.
        bindButtonGroupModel();
    }

    @Override
    public void onModelUpdated(@Nullable ManeuverViewModel model) {

        super.onModelUpdated(model);
        // the button group has to be bound again
        m_bindButtonGroupModel = true;
    }

    @NonNull
    @Override
    public ViewPager.SimpleOnPageChangeListener getPageChangeListener() {
        return m_pageChangeListener;
    }

    private void bindButtonGroupModel() {

        // When the model is still null the flag stays set, so a later call retries.
        if (!m_bindButtonGroupModel) {
            return;
        }

        if (m_model == null) {
            return;
        }

        // The flag is cleared before binding, so repeated page instantiations bind only once until
        // an update sets it again.
        m_bindButtonGroupModel = false;
        bindButtonGroupModel(getRoute());
    }

    private void bindScrollAdapter(int position) {
        int currentItem = getCardPager().getCurrentItem();
        View currentCard = null;
        // The lookup happens only when the position is the pager's current item; a neighbouring
        // page instantiated off screen leaves the scroll adapter unchanged.
        if (currentItem == position) {
            // The lookup relies on the position tag set in instantiateItem.
            currentCard = getCardPager().findViewWithTag(position);
        }
        if (null == currentCard) {
            return;
        }
        ObservableScrollView contentScrollView =
                (ObservableScrollView) currentCard.findViewById(R.id.scrollView);

        // A card without a scroll view sets a null adapter, which replaces whatever adapter was
        // set for the previous card.
        ScrollViewScrollAdapter scrollViewScrollAdapter =
                (contentScrollView == null) ? null :
                        new ScrollViewScrollAdapter(contentScrollView);

        getDrawerContentView().setScrollAdapter(scrollViewScrollAdapter);
    }

    @Nullable
    private Route getRoute() {
        // This is null until a model arrives, so getPagerAdapter can give the card adapter a null
        // route.
        return m_model != null ? m_model.route : null;
    }

    @NonNull
    private PagerAdapter getPagerAdapter(@NonNull final RouteManeuverCardAdapter adapter) {

        return new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // No convert view is passed, so each page gets a fresh view, tagged with its
                // position for findViewWithTag.
                View view = adapter.getView(position, null, container);
                container.addView(view);
                view.setTag(position);

                HereDrawerHeaderView headerView =
                        (HereDrawerHeaderView) view.findViewById(R.id.maneuverViewHeader);
                // Attaching here is paired with detaching in destroyItem, so a header is attached
                // only while its page exists.
                headerView.onAttachedToDrawer(getCardDrawer());

                bindButtonGroupModel();
                // This runs after the view is added and tagged, so the new page can be found if it
                // is the current item.
                bindScrollAdapter(position);

                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup collection, int position, Object view) {

                HereDrawerHeaderView headerView =
                        (HereDrawerHeaderView) ((View) view).findViewById(R.id.maneuverViewHeader);
                headerView.onDetachedFromDrawer(getCardDrawer());

                collection.removeView((View) view);
            }
        };
    }
}
