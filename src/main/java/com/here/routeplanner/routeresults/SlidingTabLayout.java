package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.here.components.utils.ViewUtils;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your {@link
 * androidx.fragment.app.Fragment} or {@link android.app.Activity} onCreate method (or
 * onViewCreated for Fragment) simply pass the {@link ViewPager} to the {@link
 * SlidingTabLayout#setViewPager(ViewPager)} method.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colorizer for the selected indicators. Set with {@link
     * #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {
        /**
         * @return the indicator colour of the tab at the position
         */
        int getIndicatorColor(int position);
    }

    /**
     * A layout id of 0 makes every tab a default bold TextView and ignores the title id.
     */
    public int tabTitleResId;
    public int tabLayoutResId;

    public int tabPadding;

    public boolean distributeEvenly;

    public final TabStrip tabStrip;

    public ViewPager viewPager;
    public SparseArray<String> contentDescriptions = new SparseArray<>();
    public ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24 dp converted to pixels, e.g. density 2.0 gives 48 px.
        float density = getResources().getDisplayMetrics().density;
        tabPadding = (int) (density * 24);

        tabStrip = new TabStrip(context);
        // The strip is the scroll view's only child and fills its width because fillViewport is
        // set.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the color used for the selected indicator instead of using the default values.
     *
     * @param colors - the colors for the selected indicators.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // Setting plain colors drops any custom colorizer, and setCustomTabColorizer overrides the
        // colors, so the last call wins.
        tabStrip.customTabColorizer = null;
        tabStrip.defaultTabColorizer.setIndicatorColors(colors);
        tabStrip.invalidate();
    }

    /**
     * Set the {@link TabColorizer} to be used used to provide fancier selected indicators.
     * <p>
     * Important: Provide either this, or selected indicator colors. Don't do both.
     *
     * @param tabColorizer - the tab colorizer to use.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.customTabColorizer = tabColorizer;
        tabStrip.invalidate();
    }

    /**
     * Sets whether the tabs should be split evenly across the width of the tab layout.
     *
     * @param value <code>true</code> if the tabs should be split evenly
     */
    public void setDistributeEvenly(boolean value) {
        distributeEvenly = value;
    }

    /**
     * Set the {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener}. When using {@link
     * SlidingTabLayout} you are required to set any {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener}
     * through this method. This is so that the layout can update it's scroll position correctly.
     *
     * @see androidx.viewpager.widget.ViewPager.OnPageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    @SuppressWarnings("deprecation")
    public void setViewPager(@NonNull ViewPager viewPager) {
        // Each call rebuilds all tabs from scratch, so it can be repeated after the adapter
        // changes.
        tabStrip.removeAllViews();

        tabStrip.selectedPosition = viewPager.getCurrentItem();
        tabStrip.selectionOffset = 0f;

        this.viewPager = viewPager;

        // With one page or fewer the strip is hidden and no tabs or pager listener are created.
        // The pager must already have an adapter.
        boolean hasTabs = viewPager.getAdapter().getCount() > 1;
        setVisibility(ViewUtils.toVisibility(hasTabs));

        if (hasTabs) {
            // This replaces any listener set directly on the pager. Other listeners must go
            // through setOnPageChangeListener, which this one forwards to.
            viewPager.setOnPageChangeListener(new TabPageChangeListener());

            final PagerAdapter adapter = this.viewPager.getAdapter();
            final TabClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = null;
                TextView tabTitleView = null;

                // attachToRoot is false, so the tab gets tabStrip's layout params but is added
                // only after its setup below.
                if (tabLayoutResId != 0) {
                    tabView = LayoutInflater.from(getContext())
                            .inflate(
                                    tabLayoutResId,
                                    tabStrip,
                                    false
                            );
                    tabTitleView = tabView.findViewById(tabTitleResId);
                }

                if (tabView == null) {
                    tabView = createTextView(getContext());
                }

                // If the custom layout has no view with the title id, its root is used when it is
                // a TextView.
                if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                    tabTitleView = (TextView) tabView;
                }

                if (distributeEvenly) {
                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Zero width plus equal weight splits the strip width equally among all tabs.
                    lp.width = 0;
                    lp.weight = 1;
                }

                tabTitleView.setText(adapter.getPageTitle(i));
                tabView.setOnClickListener(tabClickListener);
                // Content descriptions are keyed by tab position. Positions without one keep the
                // view's own description.
                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }

                tabStrip.addView(tabView);
                // This marks the starting tab. Later changes go through onPageSelected.
                if (i == viewPager.getCurrentItem()) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    private TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
        );
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // 16 dp on every side, e.g. density 3.0 gives 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * positionOffset is in pixels, not a page fraction.
     */
    public final void scrollToTab(int position, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Positions outside the current tabs are ignored, including any position while no tabs
        // exist.
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild != null) {
            // Worked example: a tab at left 300, an offset of 50 and padding 48 give a scroll of
            // 302. The padding keeps part of the previous tab in view.
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // The first tab at rest scrolls to exactly its left edge with no padding subtracted.
            if (position > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= tabPadding;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    public void setTabViewIds(int onTabViewLayoutId, int onTabViewTitleId) {
        tabLayoutResId = onTabViewLayoutId;
        tabTitleResId = onTabViewTitleId;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This restores the scroll to the current page when the view is attached again.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This starts at 0, which equals SCROLL_STATE_IDLE, until the first state change arrives.
         */
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();

            View selectedTitle = tabStrip.getChildAt(position);
            // The page fraction is converted to pixels of the current tab's width, e.g. 0.5 × 200
            // px = 100 px.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While dragging or settling, onPageScrolled already moves the indicator. Only an idle
            // selection, such as a direct setCurrentItem, positions it here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position;
                tabStrip.selectionOffset = 0f;
                tabStrip.invalidate();
                scrollToTab(position, 0);
            }

            // The selected state is updated in every scroll state, so exactly one tab is marked
            // selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    public class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // A click is matched by view identity. Views that are not tabs leave the page
            // unchanged.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (view == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }

    }

}
