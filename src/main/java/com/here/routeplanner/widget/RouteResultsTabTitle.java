/*
 * A tab title text view that is fully opaque when selected and dims to 40% opacity otherwise.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title for route result tab. Adjusts alpha level depending on selection state.
 */
public class RouteResultsTabTitle extends AppCompatTextView {

    public RouteResultsTabTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteResultsTabTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // drawableStateChanged runs when the view's state changes, including selection, so the
        // alpha follows setSelected without any extra calls.
        setAlpha(isSelected() ? 1.0f : 0.4f);
    }
}
