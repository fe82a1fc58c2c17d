/*
 * Shows a boolean preference as a clickable row with a title, a subtitle, an icon and either a
 * checkbox or a switch, chosen by the preference's switch mode. bindPreference fills every view
 * and sets the checked state. It runs from setData, and from onFinishInflate when data was set
 * earlier. The view then listens to the preference: value changes update the check mark, and
 * configuration changes rebind everything. A click on the row requests the inverted value and
 * updates the control at once.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
public class BooleanPreferenceItemView extends RelativeLayout implements Checkable,
        DataAssignableView<BooleanPreference>, View.OnClickListener, PreferenceChangeListener<Boolean> {
    public BooleanPreference preference;
    public ImageView iconView;
    public HereTextView titleView;
    public HereTextView subtitleView;
    public CheckBox checkBox;
    public SwitchCompat switchView;
    /**
     * The checked state reported by isChecked; the visible control is updated only when checkBox
     * was found.
     */
    public boolean checked = false;

    public BooleanPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean newChecked) {
        checked = newChecked;
        boolean value = checked;
        // Both controls are expected in the layout, and the one that does not match the switch
        // mode is hidden on every call, so a change of mode followed by setChecked swaps them.
        // preference must already be set here.
        if (checkBox != null) {
            if (!preference.getSwitchMode()) {
                switchView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(value);
            } else {
                checkBox.setVisibility(View.GONE);
                switchView.setVisibility(View.VISIBLE);
                switchView.setChecked(value);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void bindPreference(@NonNull final BooleanPreference preference) {
        // Stores the preference itself, so bindPreference can also be called directly and not only
        // through setData.
        this.preference = preference;
        if (titleView != null && !TextUtils.isEmpty(preference.getTitle(getContext()))) {
            titleView.setText(preference.getTitle(getContext()));
        }

        if (subtitleView != null) {
            // An empty subtitle hides the view with GONE, so the row collapses to the title alone.
            if (!TextUtils.isEmpty(preference.getSubtitle())) {
                subtitleView.setText(preference.getSubtitle());
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }

        if (iconView != null) {
            // A zero icon id means there is no icon, so the view is hidden.
            if (preference.getIcon() != 0) {
                iconView.setImageResource(preference.getIcon());
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }

        // The buffered value (a choice not yet confirmed) wins over the stored value, the same
        // rule as in BooleanDescribedItemView.
        setChecked(readPreferenceValue(preference));
        ViewUtils.setViewGroupEnabledStatus(preference.getStatus() != PreferenceStatus.DISABLED, this);
    }

    /**
     * Uses the buffered value when buffering mode is on and one exists, and otherwise the stored
     * value; unboxing to boolean throws NullPointerException if the chosen value is null.
     */
    public boolean readPreferenceValue(final BooleanPreference preference) {
        Boolean output;
        if (preference.getBufferingMode() && preference.getBufferedValue() != null) {
            output = preference.getBufferedValue();
        } else {
            output = preference.getValue();
        }
        return output;
    }


    @Override
    public void setData(@NonNull BooleanPreference data) {
        this.preference = data;
        bindPreference(data);
        this.preference.setListener(this);
    }

    /**
     * Called when the value of the preference changes.
     *
     * @param booleanValue
     *            The new value.
     */
    @Override
    public void onPreferenceValueChanged(final Boolean booleanValue) {
        setChecked(booleanValue);
    }

    /**
     * A configuration change rebinds everything: title, subtitle, icon and enabled state, not only
     * the check mark.
     */
    @Override
    public void onPreferenceConfigChanged() {
        bindPreference(preference);
    }

    public BooleanPreference getData() {
        return preference;
    }

    @Override
    public void onClick(View v) {
        // A checked row requests false and unchecks at once; the request goes to the preference,
        // and the control is updated without waiting for a callback.
        boolean wasChecked = isChecked();
        preference.requestChangeValue(Boolean.valueOf(!wasChecked));
        setChecked(!wasChecked);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content);
        subtitleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content_subtitle);
        iconView = (ImageView) findViewById(R.id.appsettings_menuitem_left_icon);
        checkBox = (CheckBox) findViewById(R.id.appsettings_menuitem_right_checkbox);
        switchView = (SwitchCompat) findViewById(R.id.appsettings_menuitem_right_switch);
        // Binds data set before inflation finished, when the views were still null.
        if (preference != null) {
            bindPreference(preference);
        }
        // The whole row handles clicks through onClick.
        setOnClickListener(this);
    }
}
