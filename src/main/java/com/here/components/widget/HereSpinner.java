/*
 * Spinner that reads one color attribute during construction and tints its current background
 * drawable with it.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.here.components.utils.ColorUtils;
/**
 * Custom spinner that tints its background with the configured color.
 */
public class HereSpinner extends AppCompatSpinner {

    public HereSpinner(Context context) {
        this(context, null);
    }

    public HereSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.HereSpinner, 0, 0);

        // Holds a color value, not a resource id. A missing attribute yields 0, and a background
        // set later is not tinted.
        int tintColorRes = typedArray.getColor(R.styleable.HereSpinner_backgroundTintColor, 0);
        ColorUtils.setDrawableTintColor(getBackground(), tintColorRes);

        typedArray.recycle();
    }
}
