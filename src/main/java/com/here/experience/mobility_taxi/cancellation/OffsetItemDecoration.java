/*
 * Divider decoration whose drawable can be replaced by the theme's list divider indented from the
 * left.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

public class OffsetItemDecoration extends DividerItemDecoration {

    public OffsetItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void setOffset(@NonNull Context context, int offset) {
        final TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = ta.getDrawable(0);
        // Insets only the left edge by offset pixels; for example 24 leaves the first 24 pixels of
        // each row without a line.
        divider = new InsetDrawable(divider, offset, 0, 0, 0);
        ta.recycle();
        setDrawable(divider);
    }
}
