package com.here.routeplanner.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Adapter;

import androidx.annotation.NonNull;

import com.here.components.widget.FlowLayout;

/**
 * FlowLayout that works like list view or grid view i.e. can refresh content based on adapter.
 * Does not implement external recycling logic with recycle bin.
 */
public class AdapterFlowLayout extends FlowLayout {

    public Adapter adapter;

    @NonNull
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public AdapterFlowLayout(Context context) {
        this(context, null);
    }

    public AdapterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds every child from the adapter. Views are requested with no convertView, so each call
     * creates fresh ones. A null adapter leaves the layout empty.
     */
    public void refresh() {
        // no recycling for now, only writing layout from adapter
        removeAllViews();
        if (adapter != null) {
            for (int i = 0, count = adapter.getCount(); i < count; i++) {
                addView(adapter.getView(i, null, AdapterFlowLayout.this));
            }
        }
        // Layout is requested from a posted runnable, so it runs after the current message is
        // handled.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        // Unhook the old adapter first, so its later changes no longer refresh this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        refresh();
    }
}
