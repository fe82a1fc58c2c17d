/*
 * Image view that reads an optional tint color from its layout attributes at construction and
 * applies it as an SRC_IN color filter only when one is given. Without the attribute, no filter is
 * set and tintColor stays 0.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that supports tinting.
 */
public class TintedImageView extends AppCompatImageView {

    public int tintColor;

    public TintedImageView(Context context) {
        this(context, null);
    }

    public TintedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle isn't passed here, so the tint can only come from the attribute set itself, not
        // from a default style.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.TintedImageView,
                0,
                0);

        if (typedArray.hasValue(R.styleable.TintedImageView_tintColor)) {
            tintColor = typedArray.getColor(R.styleable.TintedImageView_tintColor, 0);
            // Use SRC_IN to avoid tint color to be applied to regions with
            // transparency in the image.
            setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }
        typedArray.recycle();
    }

    public int getTintColor() {
        return tintColor;
    }
}
