/*
 * Base frame layout for dialog content; an empty click listener makes the view clickable, so taps
 * on it are consumed instead of reaching views underneath.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class HereAbstractDialog extends FrameLayout {

    public HereAbstractDialog(final Context context, final AttributeSet attrs) {
        // Delegates with a default style of 0.
        this(context, attrs, 0);
    }

    public HereAbstractDialog(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // notice tap on dialog, to prevent tap on map underneath
        setOnClickListener((final View view) -> {});
    }
}
