/*
 * Shows an action preference as a menu row with a checkable title that carries the icon, plus a
 * separate text view for the preference's current state. The views are found in onFinishInflate,
 * and setData stores and applies the preference. A zero title or icon id leaves its view
 * unchanged, and the row's enabled state follows the preference status.
 */
package com.here.components.preferences.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.widget.HereCheckedTextView;

import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.utils.Preconditions;
public class ActionPreferenceItemView extends ActionPreferenceItemViewBase {
    public HereCheckedTextView titleView;
    public TextView stateView;

    public ActionPreferenceItemView(final Context context, final AttributeSet attrs) {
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
        // The value from getState(true) is cast to String, so any other type throws
        // ClassCastException. A null value leaves the state text unchanged. Otherwise stateView
        // must already have been looked up in onFinishInflate.
        String value = (String) actionPreference.getState(true);
        if (value != null) {
            stateView.setText(value);
        }
        ViewUtils.setViewGroupEnabledStatus(actionPreference.getStatus() != PreferenceStatus.DISABLED, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = (HereCheckedTextView) findViewById(R.id.appsettings_menuitem_content);
        // applyData writes to this view whenever the state is non-null, so it has to be found here
        // before any such data is applied.
        stateView = (TextView) findViewById(R.id.appsettings_menuitem_state);
    }

    @Override
    public void setData(@NonNull final PersistentActionPreference data) {
        m_setting = data;
        applyData(data);
    }
}
