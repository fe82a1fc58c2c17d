package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Container view for bar contents. Children are laid out either
 * by weight or with their own width.
 */
public class CompositeRouteBarContentView extends LinearLayout {

    public CompositeRouteBarContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositeRouteBarContentView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds a child view with match_parent height and the given weight to this view.
     */
    public void addWeightedView(View view, float weight) {
        // In a horizontal layout a zero width lets the weight alone decide the size, so weighted
        // children share whatever space the fixed children leave.
        LayoutParams contentLp = new LayoutParams(
                0, LayoutParams.MATCH_PARENT, weight);
        addView(view, contentLp);
    }

    /**
     * Adds a fixed width child view.
     */
    public void addFixedView(View view) {
        // With no weight, this child keeps its measured width; weighted siblings absorb the
        // remaining space.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }
}
