package com.here.app.menu.preferences.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.here.app.maps.R;

/**
 * View that consists of a radio button and auxiliary information
 * regarding the option.
 */
public class MapUpdatesOptionView extends LinearLayout {
    /**
     * These stay null until onFinishInflate binds them, so no accessor below may be called before
     * inflation completes.
     */
    public TextView titleView;
    public TextView descriptionView;
    public RadioButton radioButton;

    public MapUpdatesOptionView(Context context, AttributeSet attrs) {
        // Chains with a default style attribute of 0, so only the attributes in attrs apply.
        this(context, attrs, 0);
    }

    public MapUpdatesOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true if the option is selected.
     */
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each id must be a child of this layout; a missing one leaves the field null and the
        // matching setter fails.
        titleView = findViewById(R.id.map_update_option_title);
        descriptionView = findViewById(R.id.map_update_option_description);
        radioButton = findViewById(R.id.map_update_option_radio_button);
    }

    /**
     * Sets the option as selected or unselected.
     *
     * @param flag The new state to be set.
     */
    public void setChecked(boolean flag) {
        radioButton.setChecked(flag);
    }

    /**
     * Sets the text displayed below the title specified by
     * {@link MapUpdatesOptionView#setTitle(int resId)}.
     *
     * @param resId The resource Id of the string to be displayed.
     */
    public void setDescription(@StringRes int resId) {
        descriptionView.setText(resId);
    }

    /**
     * Only the three children change; the layout itself keeps its own enabled state and can still
     * receive clicks.
     */
    @Override
    public void setEnabled(boolean flag) {
        titleView.setEnabled(flag);
        descriptionView.setEnabled(flag);
        radioButton.setEnabled(flag);
    }

    /**
     * Sets the text displayed in the title.
     *
     * @param resId The resource Id of the string to be displayed.
     */
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }
}
