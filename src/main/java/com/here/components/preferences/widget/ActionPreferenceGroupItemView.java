/*
 * Shows an action preference as a checkable menu row whose single text view holds both the title
 * and a left compound drawable. setData stores the preference and applies it at once. Title and
 * icon are set only when their resource ids are non-zero, while the enabled state follows the
 * preference status on every call.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.components.widget.HereCheckedTextView;

import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.utils.Preconditions;
public class ActionPreferenceGroupItemView extends ActionPreferenceItemViewBase {
    public HereCheckedTextView titleView;

    public ActionPreferenceGroupItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyData(@NonNull final PersistentActionPreference actionPreference) {
        if (titleView != null) {
            if (actionPreference.getTitle() != 0) {
                titleView.setText(actionPreference.getTitle());
            }
            if (actionPreference.getIcon() != 0) {
                // The icon is placed on the left; passing 0 for the other three sides means no
                // drawable there.
                titleView.setCompoundDrawablesWithIntrinsicBounds(actionPreference.getIcon(), 0, 0, 0);
            }
        }
        ViewUtils.setViewGroupEnabledStatus(actionPreference.getStatus() != PreferenceStatus.DISABLED, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // titleView stays null until this runs; applyData called earlier only updates the enabled
        // state.
        titleView = (HereCheckedTextView) findViewById(R.id.appsettings_menuitem_content);
    }

    @Override
    public void setData(@NonNull final PersistentActionPreference data) {
        m_setting = data;
        applyData(data);
    }
}
