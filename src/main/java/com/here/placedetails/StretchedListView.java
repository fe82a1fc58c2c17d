/*
 * A vertical LinearLayout that creates one child view per adapter item, without scrolling or
 * recycling. Each call to rebuildItemViews removes all children and asks the adapter for a fresh
 * view for every index. It runs when the adapter is replaced, when the item click listener is set,
 * and when the adapter reports a change or an invalidation through dataObserver. AdapterHost is an
 * AdapterView that forwards to this layout, so item click listeners receive an AdapterView parent
 * as they expect.
 */
package com.here.placedetails;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.here.utils.Preconditions;

/**
 * A vertical layout that shows one view for every item of its adapter, without scrolling or
 * view recycling.
 */
public class StretchedListView extends LinearLayout {
    public static final String TAG = StretchedListView.class.getSimpleName();

    public ListAdapter adapter;
    public final DataSetObserver dataObserver;
    public AdapterView.OnItemClickListener itemClickListener;

    public StretchedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A change and an invalidation are treated the same way: both rebuild all children.
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuildViewsOf(StretchedListView.this);
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                rebuildViewsOf(StretchedListView.this);
                super.onInvalidated();
            }
        };
        adapterHost = new AdapterHost(this);
    }

    public final AdapterHost adapterHost;

    public static void rebuildViewsOf(StretchedListView slv) {
        slv.rebuildItemViews();
    }

    public final void rebuildItemViews() {
        removeAllViews();

        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                // Passing null as the convert view means views are never reused; the adapter must
                // return a non-null view for every index.
                final View view = adapter.getView(i, null, this);
                Preconditions.checkNotNull(view);

                if (itemClickListener != null) {
                    // The index is copied for the lambda, and the item id is read from the adapter
                    // at click time, not when the view is built.
                    final int finalI = i;
                    view.setOnClickListener(v -> itemClickListener
                            .onItemClick(adapterHost, view, finalI, adapter.getItemId(finalI)));
                }

                addView(view);
            }
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * The old adapter is unregistered first, so its later changes no longer rebuild this layout; a
     * null adapter leaves the layout empty.
     */
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }

        rebuildItemViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        // Triggers a rebuild, so existing children get the new listener; a null listener rebuilds
        // the views without click handlers.
        dataObserver.onInvalidated();
    }

    /**
     * Selection is not supported: there is never a selected view and setSelection does nothing.
     */
    public static class AdapterHost extends AdapterView {
        public final StretchedListView owner;

        @Override
        public Adapter getAdapter() {
            return owner.getAdapter();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setAdapter(Adapter adapter) {
            owner.setAdapter((ListAdapter) adapter);
        }

        public AdapterHost(StretchedListView owner) {
            super(owner.getContext());
            this.owner = owner;
        }

        @Override
        public View getSelectedView() {
            return null;
        }

        @Override
        public void setSelection(int i) {
            //noop
        }
    }
}
