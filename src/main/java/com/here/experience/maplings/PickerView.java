/*
 * Base for a paged grid picker. The item list is cut into pages of rows × columns items, and each
 * page is shown as a GridView inside a ViewPager above a page indicator. setItems rebuilds the
 * page map and resets the pager. The pager adapter then builds one grid per page on demand, using
 * an item adapter from the subclass, and forwards taps to the Listener. Subclasses also supply the
 * analytics hooks called when a list is shown and when the user swipes to another page.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.here.utils.Preconditions;
import com.here.components.widget.SelectedPageIndicatorView;
import com.here.experience.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base view for pickers like categories or subscriptions picker.
 */
public abstract class PickerView<T> extends RelativeLayout {

    /**
     * Delays for the grid layout animation, as fractions of one item animation: all columns start
     * together, and each row starts half an animation after the one above.
     */
    private static final float ANIMATION_COLUMN_DELAY = 0.f;
    private static final float ANIMATION_ROW_DELAY = 0.5f;

    public static final int SWIPE_DIRECTION_LEFT = -1;
    public static final int SWIPE_DIRECTION_RIGHT = 1;

    private final int m_rows;
    private final int m_columns;
    private final int m_itemsPerPage;
    /**
     * Maps each page index to the sublist of items on that page; keys run from 0 to page count
     * minus 1.
     */
    private final HashMap<Integer, List<T>> m_pageModels;
    private final ViewPager m_viewPager;
    private final SelectedPageIndicatorView m_selectedPageIndicatorView;
    private final List<T> m_items = new ArrayList<>();
    /**
     * Entrance animation created by setItems and consumed the first time page 0 is instantiated;
     * null once used.
     */
    private GridLayoutAnimationController m_animationController;
    private Listener<T> m_listener;
    /**
     * The last selected page, compared with the newly selected one to derive the swipe direction.
     */
    private int m_pageIndex;
    private final ViewPager.OnPageChangeListener m_onPageChangeListener = new ViewPager
            .SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // Example: moving from page 0 to 1 gives RIGHT, and from 2 to 1 gives LEFT. The
            // comparison must happen before m_pageIndex is updated.
            int swipeDirection = position > m_pageIndex ? SWIPE_DIRECTION_RIGHT :
                    SWIPE_DIRECTION_LEFT;

            logSwipeDirection(position, swipeDirection, m_pageModels.size());

            m_pageIndex = position;
            m_selectedPageIndicatorView.setSelectedPageIndex(m_pageIndex);
        }
    };

    private final PagerAdapter m_viewPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return m_pageModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final GridView pageView = newPageView();
            pageView.setNumColumns(m_columns);
            final PickerItemAdapter<T> pickerItemAdapter = createItemAdapter();
            pickerItemAdapter.setItems(Preconditions.checkNotNull(m_pageModels.get(Integer.valueOf(
                    position))));
            pageView.setAdapter(pickerItemAdapter);
            pageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (m_listener != null) {
                        // This position is relative to the page's own adapter, so the item is
                        // looked up there rather than in m_items.
                        m_listener.onItemClick(pickerItemAdapter.getItem(position));
                    }
                }
            });
            // Only page 0 gets the animation, and only once per setItems, because the controller
            // is cleared after use.
            if (position == 0 && m_animationController != null) {
                pageView.setLayoutAnimation(m_animationController);
                m_animationController = null;
            }
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PickerView, defStyle, 0);
        // Rows and columns come from styled attributes and default to 2 and 3, so a page holds 6
        // items by default.
        m_rows = typedArray.getInteger(R.styleable.PickerView_num_rows, 2);
        m_columns = typedArray.getInteger(R.styleable.PickerView_num_columns, 3);
        typedArray.recycle();
        m_itemsPerPage = m_rows * m_columns;
        m_pageModels = new HashMap<>(8);

        inflate(context, R.layout.maplings_subscriptions_picker_view, this);
        m_viewPager = findViewPagerViewById();
        m_selectedPageIndicatorView = findSelectedPageIndicatorViewById();

        m_viewPager.addOnPageChangeListener(m_onPageChangeListener);
    }

    /**
     * Does nothing if the new list equals the current one, so an equal refresh keeps the current
     * page; an empty first call equals the initial empty list and is ignored. Example with 2 rows
     * and 3 columns: 7 items give pages [0,6) and [6,7), so the indicator shows two pages. A later
     * empty list gives no pages and an invisible indicator.
     */
    public void setItems(List<T> items) {
        if (!m_items.equals(items)) {
            m_items.clear();
            m_items.addAll(items);

            m_pageModels.clear();
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i += m_itemsPerPage) {
                int toIndex = Math.min(i + m_itemsPerPage, itemCount);
                List<T> pageModel = items.subList(i, toIndex);
                // Using the current map size as the key numbers the pages 0, 1, 2 in order.
                m_pageModels.put(m_pageModels.size(), pageModel);
            }

            int pageCount = m_pageModels.size();

            logShowList(itemCount, pageCount);

            m_animationController = new GridLayoutAnimationController(
                    AnimationUtils.loadAnimation(getContext(), R.anim.maplings_grid_item_appear));
            m_animationController.setDirection(GridLayoutAnimationController.DIRECTION_LEFT_TO_RIGHT);
            m_animationController.setDirectionPriority(GridLayoutAnimationController
                    .PRIORITY_NONE);
            m_animationController.setColumnDelay(ANIMATION_COLUMN_DELAY);
            m_animationController.setRowDelay(ANIMATION_ROW_DELAY);

            m_viewPagerAdapter.notifyDataSetChanged();
            // Setting the adapter again makes the pager create its page views anew. m_pageIndex
            // and the indicator are then reset to the first page to match.
            m_viewPager.setAdapter(m_viewPagerAdapter);

            m_pageIndex = 0;
            m_selectedPageIndicatorView.setNumPages(pageCount);
            m_selectedPageIndicatorView.setSelectedPageIndex(0);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout when there is
            // one page or none.
            m_selectedPageIndicatorView.setVisibility(pageCount <= 1 ? View.INVISIBLE : View
                    .VISIBLE);
        }
    }

    public void setListener(Listener<T> listener) {
        m_listener = listener;
    }

    /**
     * Null-checked lookups that run in the constructor right after the layout is inflated.
     */
    SelectedPageIndicatorView findSelectedPageIndicatorViewById() {
        return Preconditions.checkNotNull((SelectedPageIndicatorView)
                findViewById(R.id.selectedPageIndicator));
    }

    ViewPager findViewPagerViewById() {
        return Preconditions.checkNotNull((ViewPager) findViewById(R.id.viewPager));
    }

    GridView newPageView() {
        return (GridView) Preconditions.checkNotNull(View.inflate(getContext(),
                R.layout.maplings_subscription_grid_view, null));
    }

    abstract PickerItemAdapter<T> createItemAdapter();

    protected abstract void logShowList(int itemCount, int pageCount);

    protected abstract void logSwipeDirection(int position, int swipeDirection,
            int pageCount);

    public interface Listener<T> {
        void onItemClick(T item);
    }
}
