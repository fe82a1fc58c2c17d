/*
 * Keeps one color and tints the current drawable with it through a SRC_ATOP color filter.
 * setImageColor does nothing while no drawable is set, so imageColor keeps its old value and the
 * color must be set again once a drawable arrives.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Extension for ImageView, allowing to change the image color.
 */
public class ResourceImageView extends AppCompatImageView {
    /**
     * Starts as white, though no filter is applied until setImageColor succeeds.
     */
    public int imageColor = Color.WHITE;

    public ResourceImageView(Context context) {
        super(context);
    }

    public ResourceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getImageColor() {
        return imageColor;
    }

    public void setImageColor(int color) {
        if (getDrawable() == null) {
            return;
        }
        imageColor = color;
        setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }
}
