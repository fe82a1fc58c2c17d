/*
 * Container view for the first-run pages. After inflation it binds a ViewPager and a page
 * indicator, fills the pager from a fixed two-fragment list, and keeps the indicator in step with
 * the selected page. It also turns a plain tap anywhere in the layout into a step forward.
 * dispatchTouchEvent passes each event to the children first, then to a GestureDetector whose
 * listener ignores the tap if the same event changed the page. The host context must be a
 * FragmentActivity, and the methods that touch the pager assume onFinishInflate has already run.
 */
package com.here.app.ftu.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.app.maps.R;
import com.here.components.widget.SelectedPageIndicatorView;
import com.here.utils.Preconditions;

import com.google.common.collect.Lists;

import java.util.List;

public class FtuLayout extends LinearLayout {

    public ViewPager m_viewPager;

    /**
     * Assigned only in onFinishInflate; atLastPage relies on its count.
     */
    public PagerAdapter m_pagerAdapter;

    public final @NonNull ClickGestureListener m_clickGestureListener = new ClickGestureListener();

    public final @NonNull GestureDetector m_gestureDetector = new GestureDetector(
            getContext(), m_clickGestureListener);

    public class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Reset to false at the start of every dispatched event and set to true when that event
         * moved the pager, so the event that ends a swipe is not also counted as a tap.
         */
        public boolean m_swiping;

        private ClickGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!m_swiping) {
                toNextPage();
            }
            return super.onSingleTapUp(e);
        }

        public void setSwiping(boolean swiping) {
            m_swiping = swiping;
        }
    }

    private @NonNull List<Fragment> chooseFragmentToDisplay() {
        return FtuPageListFactory.createFtuPageList();
    }

    private @NonNull PagerAdapter createPagerAdapter() {
        final FragmentManager fragmentManager =
                ((FragmentActivity) getContext()).getSupportFragmentManager();
        return new FragmentListPagerAdapter(fragmentManager, chooseFragmentToDisplay());
    }

    public FtuLayout(Context context) {
        super(context);
    }

    public FtuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FtuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a page change listener to the view pager.
     * @param listener to add
     */
    public void addPageChangeListener(@NonNull ViewPager.SimpleOnPageChangeListener listener) {
        m_viewPager.addOnPageChangeListener(listener);
    }

    /**
     * @return true when the last page is shown, false otherwise
     */
    public boolean atLastPage() {
        // With two pages the last index is 1; with an empty adapter the right side is -1, so this
        // never becomes true.
        return m_viewPager.getCurrentItem() == m_pagerAdapter.getCount() - 1;
    }

    // This override is required to catch touch events on the view pager to be able to advance pages
    // on simple click. Without, the viewpager eats most clicks as being potentially part of swipe
    // operation.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int page = m_viewPager.getCurrentItem();

        m_clickGestureListener.setSwiping(false);

        // Children, the pager included, handle the event first, so a swipe can change the current
        // item before the tap check below.
        super.dispatchTouchEvent(ev);

        // Example: on the event that ends a swipe from page 0 to page 1, page is 0 and the current
        // item is now 1. swiping becomes true, so onSingleTapUp does not also advance to page 2.
        if (page != m_viewPager.getCurrentItem()) {
            // pages changed on swipe. Block single tap:
            m_clickGestureListener.setSwiping(true);
        }
        m_gestureDetector.onTouchEvent(ev);
        // Always reports the event as consumed, whatever the children or the detector returned.
        return true;
    }

    public void toNextPage() {
        // No wrap-around: on the last page a tap or a timeout leaves the pager where it is.
        if (!atLastPage()) {
            m_viewPager.setCurrentItem(m_viewPager.getCurrentItem() + 1);
        }
    }

    public int getCurrentPageIndex() {
        return m_viewPager.getCurrentItem();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_viewPager = findViewById(R.id.ftu_view_pager);
        // Fails fast when the layout lacks the pager or the indicator, since every other method
        // depends on them.
        Preconditions.checkNotNull(m_viewPager, "layout must contain view pager");
        SelectedPageIndicatorView selectedPageIndicatorView =
                findViewById(R.id.ftu_selected_page_indicator);
        Preconditions.checkNotNull(selectedPageIndicatorView, "layout must contain page indicator");

        m_pagerAdapter = createPagerAdapter();

        int numPages = m_pagerAdapter.getCount();
        selectedPageIndicatorView.setNumPages(numPages);
        // Starts the indicator at index 0, matching the item the pager shows when the adapter is
        // first set.
        selectedPageIndicatorView.setSelectedPageIndex(0);
        // A single page needs no indicator, so it is hidden; INVISIBLE keeps the space it takes in
        // the layout.
        selectedPageIndicatorView.setVisibility(numPages <= 1 ?
                View.INVISIBLE : View.VISIBLE);
        m_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPageIndicatorView.setSelectedPageIndex(position);
            }
        });

        m_viewPager.setAdapter(m_pagerAdapter);
    }

    public static class FtuPageListFactory {

        public static @NonNull List<Fragment> createFtuPageList() {
            // The list order is the page order: message page at index 0, go page last. So
            // atLastPage is true on the go page, and the idle timer stops there.
            return Lists.newArrayList(
                    FtuMessageFragment.create(
                            R.string.app_repositionftu_newuser_msg,
                            com.here.ftu.R.drawable.ftu_message_all_modes,
                            Gravity.START),
                    FtuGoFragment.create(
                            R.string.app_repositionftu_newuser_tagline,
                            R.string.app_ftu_next_button));
        }
    }
}
