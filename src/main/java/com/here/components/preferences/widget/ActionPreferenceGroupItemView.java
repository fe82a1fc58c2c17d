package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.widget.HereCheckedTextView;

import app.core.components.preferences.model.ActionPreference;
import com.here.components.preferences.data.PreferenceStatus;
import app.core.components.preferences.view.PreferenceItemView;
import com.here.utils.Preconditions;
public class ActionPreferenceGroupItemView extends PreferenceItemView {
    public HereCheckedTextView titleView;

    public ActionPreferenceGroupItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero resource ids leave the existing title text or drawable in place rather than clearing
     * them. The icon is drawn to the left of the title. Disabled preferences disable the whole
     * row.
     */
    public void bindData(@NonNull final ActionPreference actionPreference) {
        this.preference = actionPreference;
        if (titleView != null) {
            if (preference.titleResId != 0) {
                titleView.setText(preference.titleResId);
            }
            if (preference.iconResId != 0) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(preference.iconResId, 0, 0, 0);
            }
        }
        ViewUtils.setViewGroupEnabledStatus(actionPreference.getStatus() != PreferenceStatus.DISABLED, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // titleView stays null until this runs; bindData called earlier only updates the enabled
        // state.
        titleView = (HereCheckedTextView) findViewById(R.id.appsettings_menuitem_content);
    }

    @Override
    public void setData(@NonNull final ActionPreference data) {
        this.preference = data;
        bindData(data);
    }
}
