/*
 * A radio button for one transport choice. Its top compound drawable is tinted once with a theme
 * accent colour when the button is built, and its background switches between two theme colours as
 * the checked state changes, first after inflation and then on every setChecked.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.here.components.resources.R;
import com.here.components.utils.ThemeUtils;

public class TransportModeButton extends RadioButton {

    public TransportModeButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransportModeButton(final Context context, final AttributeSet attributeSet,
                               final int defStyle) {
        super(context, attributeSet, defStyle);

        // Index 1 is the top compound drawable; mutating it first keeps the colour filter from
        // spreading to other views that share the same drawable state.
        final Drawable d = getCompoundDrawables()[1];
        d.mutate();
        d.setColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1),
                PorterDuff.Mode.SRC_ATOP);

        setClickable(true);
    }

    private void updateBackgroundColor() {

        setBackgroundColor(isChecked() ?
                ThemeUtils.getColor(getContext(), R.attr.colorBackgroundViewInverse) :
                ThemeUtils.getColor(getContext(), R.attr.colorBackgroundInverse));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Sets the initial background once inflation has finished, before any check change.
        updateBackgroundColor();
    }

    @Override
    public void setChecked(boolean checked) {
        // Recolours on every call, so the background follows checks made by a RadioGroup as well
        // as direct calls.
        super.setChecked(checked);

        updateBackgroundColor();
    }
}
