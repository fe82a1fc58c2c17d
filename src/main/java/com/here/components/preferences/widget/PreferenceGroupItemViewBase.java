/*
 * List row view for a preference group. A tap on a group that is not in flat mode starts a
 * PreferencesIntent for the group's category, carrying the car-mode flag, through the context,
 * which must be a StatefulActivity. setData stores the group and hands it to the subclass's
 * applyData.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.states.StatefulActivity;

public abstract class PreferenceGroupItemViewBase extends RelativeLayout implements
                                      DataAssignableView<PreferenceGroup>,
                                      View.OnClickListener {

    public PreferenceGroup m_setting;

    public PreferenceGroupItemViewBase(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PreferenceGroupItemViewBase(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    @Override
    public void onClick(View view) {
        // Clicks before setData, or on flat-mode groups, do nothing.
        if (m_setting!=null)
            if (!m_setting.getFlatMode()) {
                // The intent targets the group's category and passes on the subclass's car-mode
                // flag. The cast below requires the view's context to be a StatefulActivity.
                PreferencesIntent intent = new PreferencesIntent();
                intent.addCategory(m_setting.getGroupCategory());
                intent.setInCarMode(getInCarMode());
                ((StatefulActivity)getContext()).start(intent);
            }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The click handler is attached only after inflation completes.
        setOnClickListener(this);
    }

    public abstract boolean getInCarMode();

    @Override
    public void setData(@NonNull PreferenceGroup setting) {
        m_setting = setting;
        applyData(setting);
    }

    public abstract void applyData(@NonNull PreferenceGroup setting);
}
