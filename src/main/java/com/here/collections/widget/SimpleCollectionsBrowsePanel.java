/*
 * Presents a list of collections inside a drawer, with a header row that holds an FTU placeholder
 * and a separate empty view for when there are none. The three-argument constructor builds the
 * header layout and inflates the FTU view into it, starting hidden. onFinishInflate then finds the
 * list and empty view among the inflated children and attaches the header. Any method that needs
 * the list does nothing until onFinishInflate has found it. bindScrollView gives the drawer an
 * AbsListViewScrollAdapter over the list, and unbindScrollView removes it again.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.collections.adapters.SimpleCollectionsBrowseAdapter;
import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HerePlaceholderView;

public class SimpleCollectionsBrowsePanel extends HereDrawerContentView {

    @Nullable
    public ListView m_listView;

    // this empty view is used if there are no collections
    @Nullable
    public View m_emptyView;

    /**
     * The layout in which to put the FTU view in the list's header view.
     */
    @NonNull
    public final LinearLayout m_headerLayout = new LinearLayout(getContext());

    /**
     * Scroll adapter tracking the {@code ListView} while the panel is bound to a drawer.
     */
    @Nullable
    public AbsListViewScrollAdapter listScrollAdapter;

    /**
     * Inflated once in the three-argument constructor and never replaced; it lives inside
     * m_headerLayout, so it scrolls with the list as its first row.
     */
    @NonNull
    public final HerePlaceholderView ftuView;

    @Nullable
    public CollectionModel getCollectionAt(int index) {
        // index is a ListView position, so header rows count: with the header attached,
        // collections start at position 1, and the header position yields a non-collection item
        // that maps to null.
        Object item = (m_listView == null) ? null : m_listView.getItemAtPosition(index);

        return ((item instanceof CollectionModel) ? ((CollectionModel)item) : null);
    }

    /**
     * Both arguments are string resource ids passed straight to the FTU view.
     */
    public void setPlaceholderText(int titleId, int subtitleId) {
        ftuView.setTitleText(titleId);
        ftuView.setSubtitleText(subtitleId);
    }

    public void hideEmptyView() {
        if (null != m_emptyView) {
            m_emptyView.setVisibility(GONE);
        }
    }

    public void hideFtu() {
        ftuView.setVisibility(GONE);
    }

    public SimpleCollectionsBrowsePanel(Context ctx) {
        this(ctx, null);
    }

    public SimpleCollectionsBrowsePanel(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    @Override
    public void bindScrollView(@NonNull HereDrawer drawer) {
        super.bindScrollView(drawer);

        // Create and set new adapters.
        if (m_listView != null) {
            // A fresh adapter is created on each bind and dropped again in unbindScrollView.
            listScrollAdapter = new AbsListViewScrollAdapter(m_listView);
            setScrollAdapter(listScrollAdapter);
        }
    }

    @Override
    public void unbindScrollView(@NonNull HereDrawer drawer) {
        // The adapter is cleared when the base class has a scroll view id, and again when this
        // class installed a list adapter, so neither source leaves one set.
        if (View.NO_ID != scrollViewId) {
            setScrollAdapter(null);
        }
        if (listScrollAdapter != null) {
            setScrollAdapter(null);
            listScrollAdapter = null;
        }
    }

    public SimpleCollectionsBrowsePanel(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        // Full width and content height, given as AbsListView params because the layout becomes a
        // ListView header row.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        m_headerLayout.setLayoutParams(layoutParams);

        // Add the FTU view which always exists but we may set it to hide
        // or show at any time.
        ftuView = (HerePlaceholderView) LayoutInflater.from(getContext())
                .inflate(R.layout.collections_browse_ftu, null);
        // Inflated with no parent, so it gets default params from the addView call below; hidden
        // until showFtu is called.
        ftuView.setVisibility(GONE);

        // Add the FTU view to the header.
        m_headerLayout.addView(ftuView);
    }

    /**
     * With no empty view found, this is a no-op and the FTU view keeps its current visibility.
     */
    public void showEmptyView() {
        if (m_emptyView != null) {
            hideFtu();
            m_emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Showing the FTU also hides the empty view, so the two are never shown together by these
     * calls.
     */
    public void showFtu() {
        ftuView.setVisibility(VISIBLE);
        hideEmptyView();
    }

    @Nullable
    public View getEmptyView() {
        return m_emptyView;
    }

    @NonNull
    public HerePlaceholderView getFtuView() {
        return ftuView;
    }

    @Nullable
    public ListView getListView() {
        return m_listView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_listView = (ListView)findViewById(R.id.browse_collections_list);

        m_emptyView = findViewById(R.id.browse_collections_grid_empty);

        // Add the header to the list view.
        if (m_listView != null && m_listView.getHeaderViewsCount() == 0) {
            m_listView.addHeaderView(m_headerLayout);
        }
    }

    /**
     * Before onFinishInflate, or when the list id is missing from the layout, the adapter is
     * silently not set.
     */
    public void setAdapter(@Nullable SimpleCollectionsBrowseAdapter collectionsListAdapter) {
        if (m_listView != null)
            m_listView.setAdapter(collectionsListAdapter);
    }

    public void setListViewOnItemClickListener(@Nullable AdapterView.OnItemClickListener onClickListener) {
        if (m_listView != null)
            m_listView.setOnItemClickListener(onClickListener);
    }
}
