/*
 * Shows a settings screen where the user chooses automatic or manual map update downloads with two
 * option views and turns the use of mobile data on or off with a switch. onFinishInflate looks up
 * the child views and wires the switch, both options, the OK and Cancel buttons and the top bar's
 * back action, so every other method depends on it having run. Changes made on screen are not
 * reported as they happen. Only OK hands the current choice to the listener as onOk(automatic,
 * mobileData), and Cancel only calls onCancel.
 */
package com.here.app.menu.preferences.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.here.app.maps.R;
import com.here.components.widget.TopBarView;


/**
 * View that displays the map updates download settings.
 */
public class MapUpdatesSettingsView extends RelativeLayout {
    /**
     * These child views are found in onFinishInflate and stay null until then, so setSettings and
     * the getters must not be called before inflation finishes.
     */
    public SwitchCompat mobileDataSwitch;
    public MapUpdatesOptionView automaticOption;
    public MapUpdatesOptionView manualOption;

    /**
     * Stays null until setListener is called, and until then taps on OK and Cancel do nothing.
     */
    @Nullable
    public MapSettingsViewListener listener;

    public MapUpdatesSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapUpdatesSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tapping anywhere on the automatic option selects it and unchecks the manual one.
     */
    @NonNull
    private View.OnClickListener getAutomaticUpdateClickListener() {
        return view -> setAutomaticUpdateRadioButton(true);
    }

    @NonNull
    private View.OnClickListener getCancelButtonClickListener() {
        return view -> {
            if (listener != null) {
                listener.onCancel();
            }
        };
    }

    @NonNull
    private View.OnClickListener getManualUpdateClickListener() {
        return view -> setAutomaticUpdateRadioButton(false);
    }

    /**
     * When this runs, the switch has already toggled itself, so isChecked gives the new value.
     * Writing it back does not notify the checked-change listener again, because setChecked only
     * reports real changes.
     */
    @NonNull
    private View.OnClickListener getMobileDataSwitchClickListener() {
        return view -> setMobileDataState(mobileDataSwitch.isChecked());
    }

    /**
     * Covers changes that reach the switch without a click, such as a swipe. It writes back the
     * value the switch already holds.
     */
    @NonNull
    private CompoundButton.OnCheckedChangeListener getMobileDataSwitchSwipeListener() {
        return (buttonView, isChecked) -> {
            setMobileDataState(isChecked);
        };
    }

    /**
     * Reads the on-screen state at the moment OK is tapped, so it reflects both the values from
     * setSettings and any later changes by the user.
     */
    @NonNull
    private View.OnClickListener getOkButtonClickListener() {
        return view -> {
            if (listener != null) {
                boolean automatic = isAutomaticUpdateEnabled();
                boolean mobileData = isMobileDataEnabled();
                listener.onOk(automatic, mobileData);
            }
        };
    }

    /**
     * Writes both options together so that exactly one of them is checked: true checks automatic
     * and unchecks manual, and false does the reverse.
     */
    private void setAutomaticUpdateRadioButton(boolean state) {
        automaticOption.setChecked(state);
        manualOption.setChecked(!state);
    }

    private void setMobileDataState(boolean state) {
        mobileDataSwitch.setChecked(state);
    }

    /**
     * Sets the state of the automatic updates option radio button
     * and the mobile data switch.
     * <p>
     * The manual updates option radio button is set to the opposite
     * of {@code automatic}.
     *
     * @param automatic    True if the automatic updates option is checked.
     * @param mobileEnable True if the mobile data is enabled.
     */
    public void setSettings(boolean automatic, boolean mobileEnable) {
        setAutomaticUpdateRadioButton(automatic);
        setMobileDataState(mobileEnable);
    }

    /**
     * Returns true if the automatic download map updates option is
     * checked.
     */
    public boolean isAutomaticUpdateEnabled() {
        return automaticOption.isChecked();
    }

    /**
     * Returns true if the mobile data should be used for downloading the map updates.
     */
    public boolean isMobileDataEnabled() {
        return mobileDataSwitch.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mobileDataSwitch = findViewById(R.id.map_update_option_settings_switch);
        automaticOption = findViewById(R.id.map_update_option_first_option);
        manualOption = findViewById(R.id.map_update_option_second_option);
        View okButton = findViewById(R.id.map_update_option_ok_button);
        View cancelButton = findViewById(R.id.map_update_option_cancel_button);
        TopBarView topBarView = findViewById(R.id.map_updates_options_top_bar_view);

        // The back action casts the context to Activity, so this view must be inflated with an
        // Activity context or tapping back throws a ClassCastException.
        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                ((Activity) getContext()).onBackPressed();
            }
        });

        mobileDataSwitch.setOnClickListener(getMobileDataSwitchClickListener());
        mobileDataSwitch.setOnCheckedChangeListener(getMobileDataSwitchSwipeListener());
        okButton.setOnClickListener(getOkButtonClickListener());
        cancelButton.setOnClickListener(getCancelButtonClickListener());

        // Each option gets its text here, and its click handler makes that option the selected
        // one.
        automaticOption.setTitle(R.string.app_appsettings_map_updates_option_automatic_title);
        automaticOption.setDescription(
                R.string.app_appsettings_map_updates_option_automatic_description);
        automaticOption.setOnClickListener(getAutomaticUpdateClickListener());

        manualOption.setTitle(R.string.app_appsettings_map_updates_option_manual_title);
        manualOption.setDescription(
                R.string.app_appsettings_map_updates_option_manual_description);
        manualOption.setOnClickListener(getManualUpdateClickListener());
    }

    public void setListener(@NonNull MapSettingsViewListener listener) {
        this.listener = listener;
    }
}
