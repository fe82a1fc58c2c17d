/*
 * An edit text that adds a custom error drawable state, so its outline can change look while a
 * caller has flagged it as wrong.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeCellView extends AppCompatEditText {

    public static final int[] ERROR_STATE = {R.attr.state_error};
    public boolean m_error = false;

    public CodeCellView(final Context context) {
        super(context);
    }

    public CodeCellView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeCellView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for the single entry in
        // ERROR_STATE.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (m_error) {
            mergeDrawableStates(drawableState, ERROR_STATE);
        }
        return drawableState;
    }

    public void setError(final boolean error) {
        m_error = error;
        // refreshDrawableState makes onCreateDrawableState run again, so a change of the flag
        // shows at once.
        refreshDrawableState();
    }
}
