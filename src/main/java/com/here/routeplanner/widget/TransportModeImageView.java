/*
 * An image view that, on construction, tints its drawable with the theme's colorPrimaryAccent1
 * attribute and uses CENTER_INSIDE scaling, so images are centred and scaled down to fit but never
 * enlarged.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;

public class TransportModeImageView extends AppCompatImageView {
    public TransportModeImageView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no default style is applied.
        this(context, attrs, 0);
    }

    public TransportModeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setColorFilter(ThemeUtils.getColor(context, R.attr.colorPrimaryAccent1));
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
