/*
 * Binds one BooleanPreference to a clickable settings row with a title, an optional subtitle, an
 * optional icon and a check box or toggle image. setData binds the preference and registers the
 * row as its listener. Value callbacks then update the checked state, and config callbacks rebind
 * the whole row. A click asks the preference for the opposite value and shows it at once. The
 * preference field is shared by every path, so it must be set through setData, or a bind during
 * inflation, before a click or a callback arrives.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ThemeUtils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.BooleanPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.resources.core.R;

public final class BooleanPreferenceDriveItemView extends LinearLayout implements Checkable,
        DataAssignableView<BooleanPreference>, PreferenceChangeListener<Boolean>, View.OnClickListener {

    private BooleanPreference preference;
    private HereTextView titleView;
    private HereTextView subtitleView;
    private ImageView checkBox;
    private ImageView iconView;
    private boolean inverseBackground = false;
    /**
     * Holds the state shown on screen, which can run ahead of the preference's stored value after
     * a click.
     */
    protected boolean checked = false;

    public BooleanPreferenceDriveItemView(Context context,
                                     AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Only a true argument changes the background; false just records the flag and leaves the
     * current background as it is.
     */
    public void setBackgroundInverse(boolean whetherToInverse) {
        inverseBackground = whetherToInverse;
        if (inverseBackground) {
            setBackground(new ColorDrawable(ThemeUtils.getColor(getContext(), R.attr.colorBackgroundViewInverse)));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content);
        subtitleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content_subtitle);
        iconView = (ImageView) findViewById(R.id.appsettings_menuitem_left_icon);
        checkBox = (ImageView) findViewById(R.id.appsettings_menuitem_right_checkbox);

        // A preference bound before inflation found null child views. Rebinding here fills them
        // in, because bindPreference checks each view for null. The whole row is clickable.
        if (preference != null) {
            bindPreference(preference);
        }
        setOnClickListener(this);
    }

    /**
     * Binding comes before registering, so the first listener callback finds the views already
     * filled from this preference.
     */
    @Override
    public void setData(@NonNull BooleanPreference data) {
        bindPreference(data);
        data.setListener(this);
    }

    /**
     * The view flips at once rather than waiting for the preference. For example, with the row
     * unchecked it requests true and shows true; a later onPreferenceValueChanged(true) just sets
     * the same state again.
     */
    @Override
    public void onClick(View v) {
        boolean wasChecked = isChecked();
        preference.requestChangeValue(!wasChecked);
        setChecked(!wasChecked);
    }

    @Override
    public void onPreferenceValueChanged(Boolean value) {
        setChecked(value);
    }

    @Override
    public void onPreferenceConfigChanged() {
        bindPreference(preference);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /**
     * Unlike a change-only guard, the image is redrawn on every call, so rebinding the same value
     * still refreshes the check box.
     */
    @Override
    public void setChecked(boolean value) {
        checked = value;
        updateCheckState(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    private void bindPreference(final BooleanPreference preference) {
        this.preference = preference;

        // An empty title leaves any earlier text in place, while an empty subtitle hides its view.
        if (titleView != null && !TextUtils.isEmpty(preference.getTitle(getContext()))) {
            titleView.setText(preference.getTitle(getContext()));
        }
        if (subtitleView != null) {
            if (!TextUtils.isEmpty(preference.getSubtitle())) {
                subtitleView.setText(preference.getSubtitle());
                subtitleView.setVisibility(VISIBLE);
            } else {
                subtitleView.setVisibility(GONE);
            }
        }
        if (iconView != null) {
            // An icon id of 0 means there is no icon, so the view is hidden rather than given an
            // invalid resource.
            if (preference.getIcon() != 0) {
                iconView.setImageResource(preference.getIcon());
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }
        // A buffered value (a choice not yet confirmed) wins over the stored value.
        setChecked(preference.getBufferingMode() && preference.getBufferedValue() != null
                ? preference.getBufferedValue() : preference.getValue());
        // Every status other than DISABLED enables the row; the flag is passed with this whole
        // group to ViewUtils.
        final boolean enabled = preference.getStatus() != PreferenceStatus.DISABLED;
        ViewUtils.setViewGroupEnabledStatus(enabled, this);
    }

    /**
     * Reads the preference's switch mode, so once the check box view exists a preference must be
     * bound before setChecked is called.
     */
    private void updateCheckState(final boolean checked) {
        // Before inflation the check box is null, so only the checked field changes and the image
        // is applied on the rebind in onFinishInflate.
        if (checkBox != null) {
            if (!preference.getSwitchMode()) {
                checkBox.setImageDrawable(checked ? getContext()
                        .getDrawable(R.drawable.checkbox_selected) : getContext()
                        .getDrawable(R.drawable.checkbox));
            } else {
                checkBox.setImageDrawable(checked ? getContext()
                        .getDrawable(R.drawable.toggle_on) : getContext()
                        .getDrawable(R.drawable.toggle_off));
            }
        }
        refreshDrawableState();
    }
}
