package com.here.app.menu.preferences.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.here.app.maps.R;

/**
 *  View that contains a radio button and auxiliary information regarding the options.
 */
public class TrafficOptionView extends RelativeLayout {
    /**
     * Bound in onFinishInflate; every method below dereferences them, so calling one earlier
     * throws a NullPointerException.
     */
    public TextView titleView;
    public TextView descriptionView;
    public RadioButton radioButton;

    public TrafficOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true if the option is selected.
     */
    public boolean isChecked() {
        // Selection state lives only in the radio button.
        return radioButton.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child ids must be present in the inflated content, or the matching field stays null.
        titleView = findViewById(R.id.traffic_option_title);
        descriptionView = findViewById(R.id.traffic_option_description);
        radioButton = findViewById(R.id.traffic_option_radio_button);
    }

    /**
     * Sets the option as selected or unselected.
     *
     * @param flag The new state to be set.
     */
    public void setChecked(final boolean flag) {
        radioButton.setChecked(flag);
    }

    /**
     * Sets the text displayed below the title specified by {@code setTitle}.
     *
     * @param resId The resource Id of the string to be displayed.
     */
    public void setDescription(@StringRes final int resId) {
        descriptionView.setText(resId);
    }

    /**
     * Toggles only the children; the container keeps its enabled state, so clicks on it still
     * reach any listener set on it.
     */
    @Override
    public void setEnabled(final boolean flag) {
        titleView.setEnabled(flag);
        descriptionView.setEnabled(flag);
        radioButton.setEnabled(flag);
    }

    /**
     * Sets the text displayed in the title.
     *
     * @param resId The resource Id of the string to be displayed.
     */
    public void setTitle(@StringRes final int resId) {
        titleView.setText(resId);
    }
}
