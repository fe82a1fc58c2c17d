/*
 * Shows one swipeable card per traffic event of a TrafficViewModel in a ViewPager managed by the
 * OverviewCardFragment base. Each card is inflated from a details layout, tagged with its position
 * and attached to the card drawer header. The page listener rebinds the drawer's scroll adapter to
 * the card now shown and reports the selected event to the listener.
 */
package com.here.routeplanner.routeview.inpalm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.components.routeplanner.R;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.traffic.TrafficEventDetailsView;
import com.here.components.traffic.TrafficEventWrapper;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.ObservableScrollView;
import com.here.components.widget.ScrollViewScrollAdapter;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

public final class TrafficCardFragment
        extends OverviewCardFragment<TrafficCardFragment.Listener, TrafficViewModel> {

    public interface Listener extends OverviewCardFragment.Listener {
        void onTrafficCardSelected(@NonNull MapTrafficEvent event);
    }

    @NonNull
    public final ViewPager.SimpleOnPageChangeListener m_pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
        @Override
        public void onPageSelected(int index) {
            // Page changes can arrive before a model is bound; they are ignored in that case.
            if (m_model == null) {
                return;
            }
            bindScrollAdapter(index);
            bindButtonGroupModel(null);
            Listener listener = getListener();
            if (listener != null) {
                listener.onTrafficCardSelected(m_model.getItem(index));
            }
        }
    };

    /**
     * The scroll adapter is bound only for the page currently shown, found by the position tag set
     * in instantiateItem. If that card is not in the pager yet nothing changes, and a card without
     * a scroll view clears the adapter.
     */
    private void bindScrollAdapter(final int index) {
        View cardView = null;
        if (getCardPager().getCurrentItem() == index) {
            cardView = getCardPager().findViewWithTag(index);
        }
        if (cardView == null) {
            return;
        }
        ObservableScrollView scrollView = cardView.findViewById(R.id.scrollView);
        getDrawerContentView().setScrollAdapter(
                scrollView != null ? new ScrollViewScrollAdapter(scrollView) : null
        );
    }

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

    @NonNull
    @Override
    public PagerAdapter getPagerAdapter() {
        return new PagerAdapter() {
            @NonNull
            public final LayoutInflater m_inflater =
                    LayoutInflater.from(getContext());

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                HereDrawerHeaderView headerView = view.findViewById(R.id.drawerHeader);
                // Detaches the header from the drawer before the view is removed, matching the
                // attach in instantiateItem.
                headerView.onDetachedFromDrawer(getCardDrawer());
                container.removeView(view);
            }

            @Override
            public int getCount() {
                // With no model there are zero pages, so instantiateItem and its not-null check
                // are not reached in that case.
                return m_model != null ? m_model.getSize() : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TrafficEventDetailsView view = (TrafficEventDetailsView) m_inflater.inflate(
                        R.layout.in_palm_traffic_event_details,
                        container,
                        false
                );
                container.addView(view);

                view.setTag(position);
                view.setTrafficEvent(
                        new TrafficEventWrapper(Preconditions.checkNotNull(m_model, "Model not set").getItem(position)));

                HereDrawerHeaderView headerView = view.findViewById(R.id.drawerHeader);
                headerView.onAttachedToDrawer(getCardDrawer());

                // Binding here covers the first page shown, which gets no onPageSelected call. It
                // takes effect only when this position is the pager's current item.
                bindButtonGroupModel(null);
                bindScrollAdapter(position);
                return view;
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes every page be destroyed and recreated when the adapter is notified, so the
                // cards always reflect the latest model.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }
}
