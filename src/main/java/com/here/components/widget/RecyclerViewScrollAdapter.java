/*
 * Runs SimpleScrollAdapter's vertical scroll operations on a RecyclerView, answering top and
 * bottom checks from the layout manager's completely visible item positions.
 */
package com.here.components.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.utils.Preconditions;

public class RecyclerViewScrollAdapter extends SimpleScrollAdapter {
    @NonNull
    public final RecyclerView m_recyclerView;
    @NonNull
    public final LinearLayoutManager m_layoutManager;

    public RecyclerViewScrollAdapter(@NonNull RecyclerView view) {
        super(view);
        Preconditions.checkArgument(
                view.getLayoutManager() instanceof LinearLayoutManager,
                "Only LinearLayoutManager is supported.");
        this.m_recyclerView = view;
        this.m_layoutManager = (LinearLayoutManager)view.getLayoutManager();
    }

    @Override
    public boolean fling(float velocityX, float velocityY) {
        m_recyclerView.fling((int) velocityX, -((int) velocityY));
        return true;
    }

    @Override
    public boolean isAtBottom() {
        int adapterCount = m_recyclerView.getAdapter().getItemCount();
        // An empty adapter counts as at the bottom; otherwise the last item must be fully visible,
        // e.g. position 9 of 10 items.
        return adapterCount == 0 ||
                m_layoutManager.findLastCompletelyVisibleItemPosition() == adapterCount - 1;
    }

    @Override
    public boolean isAtTop() {
        return m_layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void scrollBy(int distance, int duration) {
        // Zero jumps at once; any other duration starts a smooth scroll whose length the value
        // does not set.
        if (duration == 0) {
            m_recyclerView.scrollBy(0, distance);
        } else {
            m_recyclerView.smoothScrollBy(0, distance);
        }
    }

    @Override
    public void scrollTo(int y, int duration) {
        // Turns the absolute target into a distance from the current offset, e.g. target 500 from
        // offset 200 scrolls by 300.
        m_recyclerView.scrollBy(0, y - m_recyclerView.computeVerticalScrollOffset());
    }
}
