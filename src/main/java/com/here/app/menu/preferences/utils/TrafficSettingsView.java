/*
 * Shows the traffic settings: a switch that turns traffic on or off, a description, and two option
 * views, background (improve traffic) and foreground, which setTrafficOption keeps mutually
 * exclusive. onFinishInflate finds the children, wires the switch and the OK and Cancel buttons
 * and sets the option texts, so it must run before any other method. Both switch listeners go
 * through setTrafficState, which updates the switch text and the description and decides whether
 * the options can be used and picked. OK sends the current switch and option state to the
 * listener, and Cancel only calls onCancel.
 */
package com.here.app.menu.preferences.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.components.widget.TopBarView;


/**
 * View that displays the traffic settings.
 */
public class TrafficSettingsView extends RelativeLayout {
    /**
     * These stay null until onFinishInflate has run.
     */
    public SwitchCompat trafficSwitch;
    public TextView descriptionView;
    public TrafficOptionView backgroundOption;
    public TrafficOptionView foregroundOption;

    /**
     * Stays null until setListener is called, and until then taps on OK and Cancel do nothing.
     */
    @Nullable
    public TrafficSettingsViewListener listener;

    public TrafficSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private View.OnClickListener getCancelButtonClickListener() {
        return view -> {
            if (listener != null) {
                listener.onCancel();
            }
        };
    }

    /**
     * The foreground option means not improving traffic, so tapping it passes false.
     */
    @NonNull
    private View.OnClickListener getDefaultTrafficClickListener() {
        return view -> setTrafficOption(false);
    }

    @NonNull
    private View.OnClickListener getImproveTrafficClickListener() {
        return view -> setTrafficOption(true);
    }

    /**
     * Reads the switch and option at the moment OK is tapped, so the listener gets whatever is on
     * screen, including restored or user-changed values.
     */
    @NonNull
    private View.OnClickListener getOkButtonClickListener() {
        return view -> {
            if (listener != null) {
                boolean trafficEnabled = isTrafficEnabled();
                boolean backgroundSelected = isBackgroundOptionSelected();
                listener.onOk(trafficEnabled, backgroundSelected);
            }
        };
    }

    /**
     * When this runs, the switch has already toggled itself, so isChecked gives the new value.
     * setTrafficState then updates the text, the description and the options to match.
     */
    @NonNull
    private View.OnClickListener getTrafficSwitchClickListener() {
        return view -> setTrafficState(trafficSwitch.isChecked());
    }

    /**
     * Covers changes that reach the switch without a click, such as a swipe or a setChecked call
     * from setTrafficState itself.
     */
    @NonNull
    private CompoundButton.OnCheckedChangeListener getTrafficSwitchSwipeListener() {
        return (buttonView, isChecked) -> {
            setTrafficState(isChecked);
        };
    }

    /** Returns true if traffic is enabled. */
    public boolean isTrafficEnabled() {
        return trafficSwitch.isChecked();
    }

    /** Returns true if {@code improve traffic} option is selected. */
    public boolean isBackgroundOptionSelected() {
        return backgroundOption.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        trafficSwitch = findViewById(R.id.traffic_settings_switch);
        descriptionView = findViewById(R.id.traffic_settings_description_text_view);
        backgroundOption = findViewById(R.id.traffic_settings_first_option);
        foregroundOption = findViewById(R.id.traffic_settings_second_option);
        View okButton = findViewById(R.id.traffic_settings_ok_button);
        View cancelButton = findViewById(R.id.traffic_settings_cancel_button);
        TopBarView topBarView = findViewById(R.id.traffic_settings_top_bar_view);

        // The cast requires this view to be inflated with an AppCompatActivity context.
        TopBarHelper.setupBackButton(topBarView, (AppCompatActivity) getContext());

        trafficSwitch.setOnClickListener(getTrafficSwitchClickListener());
        trafficSwitch.setOnCheckedChangeListener(getTrafficSwitchSwipeListener());
        okButton.setOnClickListener(getOkButtonClickListener());
        cancelButton.setOnClickListener(getCancelButtonClickListener());

        // No click handlers are attached to the options here. setTrafficState attaches them, so
        // neither option can be picked until it has been called with true.
        backgroundOption.setTitle(R.string.guid_drive_settings_Traffic_probes_background_title);
        backgroundOption.setDescription(R.string.guid_drive_settings_Traffic_probes_background_text);

        foregroundOption.setTitle(R.string.guid_drive_settings_Traffic_probes_foreground_title);
        foregroundOption.setDescription(R.string.guid_drive_settings_Traffic_probes_foreground_text);
    }

    /**
     * Sets the {@link TrafficSettingsViewListener} that will be notified with setting update events.
     *
     * @param listener The {@link TrafficSettingsViewListener} to be set.
     */
    public void setListener(@NonNull TrafficSettingsViewListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the option for using traffic.
     *
     * @param useTraffic If {@code true} the option {@code improve traffic} will be selected.
     */
    public void setTrafficOption(boolean useTraffic) {
        // Checks one option and unchecks the other: true selects background and false selects
        // foreground. This also works while the options are disabled, so the choice is kept while
        // traffic is off.
        backgroundOption.setChecked(useTraffic);
        foregroundOption.setChecked(!useTraffic);
    }

    /**
     * Sets the traffic switch state and enables or disables the traffic options accordingly.
     *
     * @param enabled If {@code true} updates traffic options according to the enabled state.
     */
    public void setTrafficState(boolean enabled) {
        // If the value changes, setChecked fires the swipe listener, which calls this method again
        // with the same value. That nested call finds no change and does not notify again, so the
        // recursion stops after one level.
        trafficSwitch.setChecked(enabled);
        trafficSwitch.setText(
                enabled
                        ? R.string.guid_drive_settings_TrafficOn_05s
                        : R.string.guid_drive_settings_TrafficOff_05t);
        descriptionView.setText(
                enabled
                        ? R.string.guid_drive_settings_Traffic_01_05b
                        : R.string.guid_drive_settings_Traffic_04y);
        backgroundOption.setEnabled(enabled);
        foregroundOption.setEnabled(enabled);
        // A disabled state installs a null click listener, so tapping an option no longer changes
        // the selection, while the current selection stays as it is. Enabling again attaches fresh
        // listeners.
        backgroundOption.setOnClickListener(enabled ? getImproveTrafficClickListener() : null);
        foregroundOption.setOnClickListener(enabled ? getDefaultTrafficClickListener() : null);
    }
}
