/*
 * Resolves the normal and inverse text colors from the theme once at construction and switches
 * between them on request, invalidating the view only when the chosen color actually changes.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;

/**
 * TextView for place links that switches between the normal and the inverted text color.
 */
public class PlaceLinkTextView extends HereTextView {
    private int invertedTextColor;
    private int textColor;
    private int currentTextColor;
    private int invertedAccentColor;

    public PlaceLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        invertedTextColor = ThemeUtils.getColor(context, R.attr.colorTextInverse);
        textColor = ThemeUtils.getColor(context, R.attr.colorText);
        // Starts in the normal state, so a first setUseInvertedColors(false) call finds no change
        // and does not invalidate.
        currentTextColor = textColor;
        invertedAccentColor = ThemeUtils.getColor(context, R.attr.colorSecondaryAccent2Inverse);
    }

    public void setUseInvertedColors(boolean isInverted) {
        // The text color is applied on every call, but the previous value is kept so that the
        // redraw below runs only on a real switch.
        int oldTextColor = currentTextColor;

        if (!isInverted) {
            currentTextColor = textColor;
        } else {
            currentTextColor = invertedTextColor;
        }
        setTextColor(currentTextColor);

        if (oldTextColor != currentTextColor) {
            invalidate();
        }
    }
}
