/*
 * Splits a subscription list into pages of rows × columns items and shows each page as a
 * MaplingsSubscriptionGridView inside a ViewPager, with an indicator that tracks the selected
 * page. setSubscriptions rebuilds the page map, resets the pager and indicator to page 0, and
 * prepares a row-by-row appear animation. The pager adapter hands that animation to the next
 * page-0 grid it creates. Taps in any grid go to the picker's listener. Page swipes and each new
 * list are logged to Analytics, and all grids share one PlaceIconStorage created with the picker.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.RelativeLayout;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.utils.Preconditions;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.widget.SelectedPageIndicatorView;
import com.here.experience.R;
import com.here.live.core.data.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaplingsSubscriptionsPickerView extends RelativeLayout {
    /**
     * Items per page, num_rows × num_columns, which defaults to 2 × 3 = 6.
     */
    private final int itemsPerPage;
    private final PlaceIconStorage iconStorage;
    /**
     * Maps a page index to that page's slice of subscriptions; keys run from 0 to size-1 because
     * each page is stored under the current size.
     */
    private final HashMap<Integer, List<Subscription>> pages;
    private final SelectedPageIndicatorView pageIndicator;
    private final ViewPager viewPager;
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Grids are never reused: each page gets a new grid in instantiateItem and that grid
            // is dropped here.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MaplingsSubscriptionGridView gridView = createGridView();
            gridView.setListener(gridListener);
            gridView.setIconStorage(iconStorage);
            gridView.setSubscriptions(Preconditions.checkNotNull(pages.get(position)));
            // Only the first creation of page 0 after a new list animates; clearing the controller
            // keeps later re-creations from replaying it.
            if (position == 0 && pendingLayoutAnimation != null) {
                gridView.setLayoutAnimation(pendingLayoutAnimation);
                pendingLayoutAnimation = null;
            }
            container.addView(gridView);
            return gridView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its grid view itself.
            return view == o;
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    };
    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Compared before selectedPage is updated, so moving from page 1 to page 2 logs RIGHT
            // and moving from 2 to 1 logs LEFT. The logged page number is 1-based.
            final AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction direction =
                    position > selectedPage ?
                            AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction.RIGHT : AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction.LEFT;
            Analytics.log(new AnalyticsEvent.MaplingsSubscriptionListSwipe(direction, position + 1, pages.size()));
            selectedPage = position;
            pageIndicator.setSelectedPageIndex(selectedPage);
        }
    };
    private final MaplingsSubscriptionGridView.SubscriptionClickListener gridListener =
            new MaplingsSubscriptionGridView.SubscriptionClickListener() {
                @Override
                public void onSubscriptionClicked(Subscription subscription) {
                    // The field is read at tap time, so a listener set after the grids exist still
                    // receives taps.
                    SubscriptionSelectionListener listener =
                            MaplingsSubscriptionsPickerView.this.listener;
                    if (listener != null) {
                        listener.onSubscriptionSelected(subscription);
                    }
                }
            };
    private final List<Subscription> subscriptions = new ArrayList<Subscription>();
    private GridLayoutAnimationController pendingLayoutAnimation;
    private SubscriptionSelectionListener listener;
    /**
     * Index of the shown page; setSubscriptions resets it to 0 for each new list.
     */
    private int selectedPage;

    public MaplingsSubscriptionsPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsSubscriptionsPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.MaplingsSubscriptionsPickerView, defStyle, 0);
        final int numRows = ta.getInteger(R.styleable.MaplingsSubscriptionsPickerView_num_rows, 2);
        final int numColumns = ta.getInteger(R.styleable.MaplingsSubscriptionsPickerView_num_columns, 3);
        ta.recycle();

        itemsPerPage = numRows * numColumns;

        // A single PlaceIconStorage is shared by all grids of this picker.
        iconStorage = new PlaceIconStorage(context);

        pages = new HashMap<Integer, List<Subscription>>(8);

        // The layout must be inflated here, before the pager and indicator are looked up in it.
        inflate(context, R.layout.maplings_subscriptions_picker_view, this);
        viewPager = createViewPager();
        pageIndicator = createPageIndicator();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        // Order-sensitive comparison; an equal list leaves the pages, the pager position and the
        // animation untouched.
        if (!this.subscriptions.equals(subscriptions)) {
            this.subscriptions.clear();
            this.subscriptions.addAll(subscriptions);

            pages.clear();
            int endIndex;
            // Example: 14 subscriptions at 6 per page give the ranges [0,6), [6,12) and [12,14),
            // so there are 3 pages and the last holds 2 items. An empty list gives no pages.
            for (int startIndex = 0; startIndex < subscriptions.size(); startIndex += itemsPerPage) {
                endIndex = startIndex + itemsPerPage;
                List<Subscription> pageData =
                        subscriptions.subList(startIndex, Math.min(endIndex, subscriptions.size()));
                pages.put(pages.size(), pageData);
            }

            Analytics.log(new AnalyticsEvent.MaplingsSubscriptionList(subscriptions.size(), pages.size()));

            final Animation animation = AnimationUtils.loadAnimation(
                    getContext(), R.anim.maplings_grid_item_appear);

            // Items of one row appear together; each row starts half an
            // animation duration after the previous one.
            pendingLayoutAnimation = new GridLayoutAnimationController(animation);
            pendingLayoutAnimation.setDirection(GridLayoutAnimationController.DIRECTION_LEFT_TO_RIGHT);
            pendingLayoutAnimation.setDirectionPriority(GridLayoutAnimationController.PRIORITY_NONE);
            pendingLayoutAnimation.setColumnDelay(0);
            pendingLayoutAnimation.setRowDelay(0.5f);

            pagerAdapter.notifyDataSetChanged();
            // Setting the adapter again makes ViewPager drop its current pages and rebuild them
            // from the new map starting at page 0, so page 0 is created anew and picks up the
            // pending animation.
            viewPager.setAdapter(pagerAdapter);

            pageIndicator.setNumPages(pages.size());
            selectedPage = 0;
            pageIndicator.setSelectedPageIndex(0);
            // With zero or one page the indicator is hidden but still keeps its space, because it
            // is made INVISIBLE rather than GONE.
            pageIndicator.setVisibility(pages.size() <= 1 ? INVISIBLE : VISIBLE);
        }
    }

    public void setListener(SubscriptionSelectionListener listener) {
        this.listener = listener;
    }

    SelectedPageIndicatorView createPageIndicator() {
        return Preconditions.checkNotNull((SelectedPageIndicatorView) findViewById(R.id.selectedPageIndicator));
    }

    ViewPager createViewPager() {
        return Preconditions.checkNotNull((ViewPager) findViewById(R.id.viewPager));
    }

    /**
     * Inflated without a parent; instantiateItem adds the grid to the pager itself.
     */
    MaplingsSubscriptionGridView createGridView() {
        return (MaplingsSubscriptionGridView) Preconditions.checkNotNull(View.inflate(
                getContext(), R.layout.maplings_subscription_grid_view, null));
    }

    public interface SubscriptionSelectionListener {
        void onSubscriptionSelected(Subscription subscription);
    }
}
