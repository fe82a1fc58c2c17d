package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ExpandedListView is a ListView that sets height wrapping content if expanded state is set.
 */

public class ExpandedListView extends ListView {

    public boolean expanded = false;

    public ExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ExpandedListView, 0, 0);
        expanded = a.getBoolean(R.styleable.ExpandedListView_expanded, false);
        a.recycle();
    }

    /**
     * Reads no attributes, so expanded stays false until setExpanded is called.
     */
    public ExpandedListView(Context context) {
        super(context, null);
    }

    /**
     * Returns the view expanded state.
     *
     * @return true if the view is expanded, false otherwise.
     */
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Set the height based on content height, using following spec which allows any height
            // applies only when isExpanded() is true
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0x00FFFFFF,
                    MeasureSpec.AT_MOST);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Set the measured height as self height
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Layout params must already exist. Writing the height fixes it for later layout
            // passes.
            layoutParams.height = getMeasuredHeight();
        } else {
            // normal view behaviour
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets expanded state
     * @param isExpanded if true, view is expanded otherwise it is not
     */
    public void setExpanded(boolean isExpanded) {
        // No relayout is requested here; the new state applies at the next measure pass.
        this.expanded = isExpanded;
    }
}
