package com.here.components.preferences.widget;

import com.here.components.utils.ThemeUtils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.here.components.preferences.data.Preference;
import com.here.components.preferences.data.PreferenceState;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.components.widget.ViewBackgrounds;
import com.here.resources.core.R;

/**
 * Preference row with a title, an optional subtitle, an optional left icon and a right image drawn
 * as a checkbox or a toggle.
 */
public final class BooleanPreferenceDriveItemView extends PreferenceItemView {

    private HereTextView titleView;
    private HereTextView subtitleView;
    private ImageView checkBox;
    private ImageView iconView;
    private boolean inverseBackground = false;
    protected boolean checked = false;

    public BooleanPreferenceDriveItemView(Context context,
                                     AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Only true applies a background. Passing false just records the flag and does not restore an
     * earlier background.
     */
    public void setBackgroundInverse(boolean whetherToInverse) {
        inverseBackground = whetherToInverse;
        if (inverseBackground) {
            ViewBackgrounds.setBackground(this, new ColorDrawable(ThemeUtils.getColor(getContext(), R.attr.colorBackgroundViewInverse)));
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
        // in, because bindPreference checks each view for null.
        if (preference != null) {
            bindPreference(preference);
        }
    }

    @Override
    public void setChecked(boolean value) {
        checked = value;
        updateCheckState(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void bindPreference(final Preference preference) {
        this.preference = preference;
        setBackgroundInverse(preference.isBackgroundInverse());

        // An empty title leaves the layout's text untouched. An empty subtitle or a missing icon
        // hides that view instead.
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
            // A resource id of 0 means no icon.
            if (preference.getIconResId() != 0) {
                iconView.setImageResource(preference.getIconResId());
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }
        setChecked(isPreferenceChecked(preference));
        // Only DISABLED turns the row off; every other state leaves it enabled.
        final boolean enabled = preference.getState() != PreferenceState.DISABLED;
        ViewUtils.setEnabled(enabled, this);
    }

    /**
     * Reads preference.isToggle(), so once the check box view exists a preference must be bound
     * before setChecked is called.
     */
    private void updateCheckState(final boolean checked) {
        if (checkBox != null) {
            if (!preference.isToggle()) {
                checkBox.setImageDrawable(checked ? ResourceUtils
                        .getDrawable(getContext(), R.drawable.checkbox_selected) : ResourceUtils
                        .getDrawable(getContext(), R.drawable.checkbox));
            } else {
                checkBox.setImageDrawable(checked ? ResourceUtils
                        .getDrawable(getContext(), R.drawable.toggle_on) : ResourceUtils
                        .getDrawable(getContext(), R.drawable.toggle_off));
            }
        }
        // Runs even when no check box view was found.
        refreshDrawableState();
    }
}
