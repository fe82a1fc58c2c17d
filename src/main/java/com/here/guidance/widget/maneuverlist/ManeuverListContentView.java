/*
 * Drawer content that hosts the maneuver list and its header. onFinishInflate wires everything: it
 * finds the list and header, asks the subclass for an adapter and then a presenter, links them,
 * attaches the adapter to the list, and wraps the list in a scroll adapter. Subclasses supply the
 * factories, the header panel and the per-row layout ids. tryShow and hide forward to the
 * presenter's start and stop.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.here.components.guidance.R;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerScrollAdapter;
import com.here.components.widget.HereListView;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

/**
 * ManeuverListContentView represent the content view of a drawer.
 */
public abstract class ManeuverListContentView extends HereDrawerContentView {

    /**
     * These view fields stay null until onFinishInflate runs, and stay null in the layout editor.
     */
    public HereListView m_maneuverList;
    public ManeuverListHeader m_header;
    public ManeuverListAdapter m_listAdapter = null;
    public ManeuverListContentPresenter m_contentPresenter;
    public HereDrawerScrollAdapter m_scrollAdapter;
    public Context m_context;

    public ManeuverListContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverListContentView(Context context,
                                   AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        m_context = context;
    }

    public abstract ManeuverListAdapter createListAdapter(LayoutInflater layoutInflater);

    public abstract ManeuverListContentPresenter createPresenter();

    public abstract ManeuverPanelView getHeaderView();

    /**
     * The adapter calls this for every row. Returning a different id for a position makes the
     * adapter inflate a new row instead of reusing one.
     */
    public abstract int getListItemViewResourceId(final int position, final int count);

    public void clear() {
        m_maneuverList.clearChoices();
        m_maneuverList.clearFooterViews();
    }

    public ManeuverListAdapter getAdapter() {
        return m_listAdapter;
    }

    public void hide() {
        m_contentPresenter.stop();
    }

    /**
     * Depends on onFinishInflate having set the header and scroll adapter. Otherwise those calls
     * get null.
     */
    @Override
    public void attachDrawer(@NonNull HereDrawer drawer) {
        super.attachDrawer(drawer);
        m_header.onAttachedToDrawer(drawer);
        setScrollAdapter(m_scrollAdapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            // Skip the setup inside the layout editor
            return;
        }

        m_maneuverList = findViewById(R.id.maneuverList);
        m_header = findViewById(R.id.maneuverListHeader);

        // The adapter must exist before createPresenter, because the presenter's constructor reads
        // it through getAdapter.
        m_listAdapter = createListAdapter(LayoutInflater.from(getContext()));
        m_contentPresenter = createPresenter();
        m_listAdapter.setPresenter(m_contentPresenter);
        m_maneuverList.setAdapter(m_listAdapter);

        m_scrollAdapter = new AbsListViewScrollAdapter(m_maneuverList);
    }

    public void resetList() {
        // Unchecks the row at position 0.
        m_maneuverList.setItemChecked(0, false);
    }

    public void resetScroll() {
        m_scrollAdapter.scrollTo(0, 0);
    }

    public boolean tryShow() {
        return m_contentPresenter.tryStart();
    }
}
