/*
 * The taxi quick-access button: through three overrides it gives the QuickAccessButton base its
 * layout, image view id and active color, and its two-argument constructor passes defStyle 0.
 */
package com.here.experience.widget.quickbuttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.here.experience.R;

public class QuickAccessTaxiButton extends QuickAccessButton {
    public QuickAccessTaxiButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickAccessTaxiButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getActiveColor() {
        // Returns a theme attribute id, not a resolved color value.
        return R.attr.colorForeground;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.quick_access_taxi_button;
    }

    @Override
    @IdRes
    public int getButtonRes() {
        return R.id.quickTaxiAccessButtonImage;
    }
}
