/*
 * Supplies the destination variant of QuickAccessButton with its layout, its image view id and the
 * attribute for its active colour.
 */
package com.here.experience.widget.quickbuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.here.experience.R;

public class QuickAccessDestinationButton extends QuickAccessButton {
    public QuickAccessDestinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickAccessDestinationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getActiveColor() {
        // This is a theme attribute id, not a colour value, so it has to be resolved against the
        // theme before use.
        return R.attr.colorForeground3;
    }

    @Override
    @IdRes
    public int getButtonRes() {
        return R.id.quickAccessButtonImage;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.quick_access_destination_button;
    }
}
