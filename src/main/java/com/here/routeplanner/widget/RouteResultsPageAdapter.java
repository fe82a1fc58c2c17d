/*
 * Supplies a ViewPager with one route results view per tab in the current tab list, inflating each
 * tab's view from its layout on first use and reusing it from a cache keyed by tab. setData swaps
 * the list and notifies the pager only when the new list differs. getItemPosition then maps each
 * cached view back to a position through the tab stored as the view's tag, so a view whose tab was
 * dropped reports POSITION_NONE. Page titles are tinted tab icons embedded in spannable text
 * rather than text labels.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.routeplanner.R;
import com.here.components.utils.ColorUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.routeplanner.routeresults.RouteResultsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter managing view pages for the route results tabs.
 */
public class RouteResultsPageAdapter extends PagerAdapter {
    private static final String LOG_TAG = RouteResultsPageAdapter.class.getSimpleName();

    /**
     * Views stay here after destroyItem removes them from the container, so a tab that is shown
     * again reuses the same view instance.
     */
    private final Map<RouteResultsTab, RouteResultsView> m_tabViewsCache;
    private Context m_context;
    /**
     * setData replaces this wholesale and keeps the caller's list reference without copying it.
     */
    private List<RouteResultsTab> m_tabs;

    RouteResultsPageAdapter(Context context) {
        m_context = context;
        m_tabViewsCache = new HashMap<>(4);
        m_tabs = new ArrayList<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RouteResultsView tabView = getTabView(m_tabs.get(position));
        // A cached view can still be attached to the container from an earlier instantiation, and
        // adding a view that already has a parent throws, so it is only added when detached.
        if (tabView.getParent() == null) {
            container.addView(tabView);
        }
        Log.v(LOG_TAG, "instantiateItem(" + position + ") returned " +
                tabView.getClass().getSimpleName());
        return tabView;
    }

    /**
     * Returns the cached view for the tab, or inflates the tab's layout with no parent, tags it
     * with the tab and caches it. Callers outside the pager therefore get the same instance the
     * pager shows.
     */
    public RouteResultsView getTabView(RouteResultsTab tab) {
        RouteResultsView tabView = m_tabViewsCache.get(tab);
        if (tabView == null) {
            tabView = (RouteResultsView) LayoutInflater.from(m_context).
                    inflate(tab.getLayoutId(), null);
            // The tag is how getItemPosition maps a view back to its tab.
            tabView.setTag(tab);
            m_tabViewsCache.put(tab, tabView);
        }

        return tabView;
    }

    @Override
    public int getItemPosition(Object object) {
        Log.v(LOG_TAG, "getItemPosition(" + object.getClass().getSimpleName() + ")");
        // The POSITION_NONE default tells the pager to drop a page whose tab is no longer listed.
        // With tabs [DRIVE, WALK], a view tagged TRANSIT returns POSITION_NONE and one tagged WALK
        // returns 1.
        int returnCode = POSITION_NONE;
        for (int i = 0; i < m_tabs.size(); ++i) {
            if (m_tabs.get(i) == ((View) object).getTag()) {
                returnCode = i;
                break;
            }
        }
        return returnCode;
    }

    @Override
    public int getCount() {
        return m_tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public boolean setData(List<RouteResultsTab> tabs) {
        boolean changed = false;
        // List equality compares elements in order, so the same tabs in a new order count as a
        // change. An equal list skips the notify and returns false, letting callers avoid
        // rebuilding the tab strip.
        if (!m_tabs.equals(tabs)) {
            m_tabs = tabs;
            notifyDataSetChanged();
            changed = true;
        }
        return changed;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Preconditions.checkElementIndex(position, m_tabs.size());
        RouteResultsTab tab = m_tabs.get(position);
        // Fails fast if the tab's icon resource yields no drawable.
        Drawable verticalDrawable = Preconditions.checkNotNull(
                ContextCompat.getDrawable(m_context, tab.getIconResId()));
        ColorUtils.setDrawableTintColor(
                verticalDrawable, ThemeUtils.getColor(m_context, R.attr.colorForegroundInverse));

        // The title is the tinted icon as an image span, not text.
        return ViewUtils.embedImageInSpannable(verticalDrawable);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached for reuse by a later instantiateItem or
        // getTabView.
        container.removeView((View) object);
    }
}
