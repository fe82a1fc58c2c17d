/*
 * Shows one ImageView per page inside a container taken from its own layout, and marks the current
 * page through each child's activated state. setNumPages rebuilds all indicators, while
 * setSelectedPageIndex only changes existing children, so it must be called after setNumPages to
 * have any effect.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.utils.Preconditions;
import com.here.experience.R;

public class SelectedPageIndicatorView extends LinearLayout {

    private final ViewGroup indicatorContainer;

    private static final int pageIconResId = R.drawable.selected_page_indicator_icon;

    public SelectedPageIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectedPageIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.selected_page_indicator_view, this);
        setOrientation(VERTICAL);

        indicatorContainer = Preconditions.checkNotNull((ViewGroup) findViewById(R.id.viewContainer));
    }

    /**
     * A package-private factory, so a subclass in this package can supply its own ImageView.
     */
    ImageView createPageIcon() {
        return new ImageView(getContext());
    }

    /**
     * Old indicators are removed first so that repeated calls don't stack up; a count of zero or
     * less leaves the container empty.
     */
    public void setNumPages(int numPages) {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < numPages; i++) {
            ImageView indicator = createPageIcon();
            indicator.setImageDrawable(getContext().getResources().getDrawable(pageIconResId));
            indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Converts 1 dp to pixels and truncates it; for example, at a density of 2.0 each side
            // gets 2 px.
            int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1, getResources().getDisplayMetrics());
            indicator.setPadding(spacing, 0, spacing, 0);
            indicatorContainer.addView(indicator);
        }
    }

    /**
     * Exactly one child is activated; an index outside 0..count-1 deactivates all of them.
     */
    public void setSelectedPageIndex(int index) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            indicatorContainer.getChildAt(i).setActivated(i == index);
        }
    }
}
