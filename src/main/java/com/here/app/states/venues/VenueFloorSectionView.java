/*
 * Shows a venue level's title as a section row, with one text view found after inflation and
 * filled through setText.
 */
package com.here.app.states.venues;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.app.maps.R;

/**
 * Directory implementation of a venue level viewType.
 */
public class VenueFloorSectionView extends LinearLayout {

    public TextView titleView;

    public VenueFloorSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueFloorSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Requires the inflated layout to contain this id; otherwise setText fails on a null view.
        this.titleView = (TextView) findViewById(R.id.venueLevelTitleTextView);
        // Only in the layout editor's preview does the title get this fixed text.
        if (this.isInEditMode()) {
            setText("Floor 115");
        }
    }

    public void setText(@Nullable CharSequence text) {
        this.titleView.setText(text);
    }
}
