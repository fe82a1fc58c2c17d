/*
 * A frame that starts hidden and holds dropdown rows in an inner linear layout found after
 * inflation. Expanded means visible and collapsed means invisible, so isExpanded simply reads the
 * visibility back.
 */
package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.here.components.resources.R;

/**
 * A generic dropdown view.
 */
public class ExploreDropdown extends FrameLayout {
    /**
     * Set only in onFinishInflate, so addRow and clearRows must be called after inflation.
     */
    private LinearLayout rowContainer;

    /**
     * (Constructor documented in super)
     */
    public ExploreDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.INVISIBLE);
    }

    /**
     * Adds a row to the dropdown.
     */
    public final void addRow(ExploreDropdownRow row) {
        rowContainer.addView(row);
    }

    public final boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public final void clearRows() {
        rowContainer.removeAllViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rowContainer = (LinearLayout) findViewById(R.id.holder);
        // Hidden again once the children are inflated, so the dropdown always starts collapsed.
        setVisibility(View.INVISIBLE);

    }

    public void setExpanded(boolean visible) {
        // INVISIBLE rather than GONE keeps the dropdown's layout space while it is collapsed.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
