package com.here.routeplanner.routeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.SegmentType;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;

/**
 * Used to display summary information about a single route segment type.
 *
 * In particular, shows the size of a road type (such as ferry or highways)
 * present on the route and an icon next to it.
 */
public class RouteSegmentSummaryItem extends LinearLayout {

    public TextView distanceText;

    public ImageView segmentTypeIcon;

    public SegmentType segmentType;

    public final DistanceFormatter formatter;

    public RouteSegmentSummaryItem(Context context, AttributeSet attributeSet) {
        // A defStyle of 0 means no default style attribute is applied.
        this(context, attributeSet, 0 /* defStyle */);
    }

    public RouteSegmentSummaryItem(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A single formatter is created per view and reused for every setDistance call.
        formatter = new DistanceFormatter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.distanceText = (TextView) findViewById(R.id.segmentDistance);
        this.segmentTypeIcon = (ImageView) findViewById(R.id.segmentTypeIcon);
    }

    public void setIconResource(@DrawableRes int resId) {
        segmentTypeIcon.setImageResource(resId);

    }

    /**
     * Null is accepted. The value is only stored and changes neither the icon nor the text.
     */
    public void setSegmentType(@Nullable SegmentType segmentType) {
        this.segmentType = segmentType;
    }

    /**
     * In edit mode metric units are used. Otherwise the unit system is read from the general preferences on
     * each call.
     */
    public void setDistance(double d) {
        distanceText.setText(formatter.formatDistance(d,
                isInEditMode() ? UnitSystem.METRIC : GeneralPersistentValueGroup.getInstance().UnitSystem.get(), true));
    }

    @Nullable
    @VisibleForTesting
    public SegmentType getSegmentType() {
        return segmentType;
    }

    @VisibleForTesting
    public String getDistanceText() {
        return distanceText.getText().toString();
    }
}
