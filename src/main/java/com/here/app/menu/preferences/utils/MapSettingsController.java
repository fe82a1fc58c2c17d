/*
 * Connects the map update settings view to two shared persistent flags: automatic updates and
 * updates over mobile data. The view reads the current values through the two getters and reports
 * the user's choice through onOk or onCancel. Either call finishes the hosting activity, but only
 * onOk writes the flags.
 */
package com.here.app.menu.preferences.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;

public class MapSettingsController implements MapSettingsViewListener {
    public final @NonNull Activity m_activity;
    public final @NonNull BooleanPersistentValue m_mapAutomaticUpdateEnable;
    public final @NonNull BooleanPersistentValue m_mapMobileDataUpdateEnable;

    public MapSettingsController(@NonNull Activity activity) {
        m_activity = activity;
        m_mapAutomaticUpdateEnable =
            GeneralPersistentValueGroup.getInstance().MapAutomaticUpdateEnable;
        m_mapMobileDataUpdateEnable =
            GeneralPersistentValueGroup.getInstance().MapMobileDataUpdateEnable;
    }

    public boolean isAutomaticUpdateEnable() {
        return m_mapAutomaticUpdateEnable.get();
    }

    public boolean isMobileDataUpdateEnable() {
        return m_mapMobileDataUpdateEnable.get();
    }

    @Override
    public void onCancel() {
        m_activity.finish();
    }

    @Override
    public void onOk(boolean isAutomaticUpdateEnabled, boolean isMobileDataUpdateEnabled) {
        // The values are stored before finish() so the choice is recorded even though the screen
        // closes in the same call.
        m_mapMobileDataUpdateEnable.setAsync(isMobileDataUpdateEnabled);
        m_mapAutomaticUpdateEnable.setAsync(isAutomaticUpdateEnabled);
        m_activity.finish();
    }
}
