/*
 * A RelativeLayout that stores a checked flag and adds android's state_checked to its drawable
 * state while the flag is set. This lets state-list drawables used by the layout change with
 * setChecked and toggle.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Defines a {@link RelativeLayout} that provides checkable functionality.
 */
public class HereCheckRelativeLayout extends RelativeLayout implements Checkable {
    public static final int[] STATE_CHECKABLE = new int[]{android.R.attr.state_checked};

    public boolean m_checked = false;

    public HereCheckRelativeLayout(final Context context) {
        super(context);
    }

    public HereCheckRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HereCheckRelativeLayout(final Context context, final AttributeSet attrs,
                                   final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return m_checked;
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for the single checked entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, STATE_CHECKABLE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(final boolean checked) {
        m_checked = checked;
        // Rebuilds the drawable state through onCreateDrawableState so the drawables pick up the
        // new flag.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!m_checked);
    }
}
