/*
 * Horizontal bar container that splits its width among parts: weighted parts share the width left
 * over after the wrap-content parts. RouteResultItem.setDurations fills it with one weighted part
 * per route leg and a separator between legs.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CompositeRouteBarContentView extends LinearLayout {

    public CompositeRouteBarContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositeRouteBarContentView(
            final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("WeakerAccess")
    public void addBarPart(final View barPartView, final float weight) {

        // Zero width with a weight takes the width purely from the weight share, e.g. weights 30
        // and 70 get 30% and 70% of the leftover width.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                weight);
        addView(barPartView, layoutParams);
    }

    @SuppressWarnings("WeakerAccess")
    public void addBarPart(final View barPartView) {

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(barPartView, layoutParams);
    }
}
