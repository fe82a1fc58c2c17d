/*
 * Extends the line departure row with a title and an icon. onFinishInflate looks up both views
 * once the layout is inflated, and the setters write the line's name, colour and icon into them.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.placedetails.widget.LineDeparturesItemView;

/**
 * A row of a station's departures: a line's departure with the line's name, colour and icon.
 */
public class DeparturesItemView extends LineDeparturesItemView {

    public TextView titleView;
    public ImageView iconView;

    public DeparturesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.departureLineName);
        iconView = findViewById(R.id.departureLineIcon);
    }

    /**
     * The setters need onFinishInflate to have run first; before that, titleView and iconView are
     * null.
     */
    public void setTitleText(@Nullable CharSequence text) {
        titleView.setText(text);
    }

    public void setLineColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setIcon(@DrawableRes int iconResId) {
        iconView.setImageResource(iconResId);
    }
}
