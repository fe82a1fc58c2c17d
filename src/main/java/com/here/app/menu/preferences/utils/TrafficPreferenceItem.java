/*
 * Preference entry that shows the traffic dialog preference under a traffic group header, with the
 * same string as title and a traffic icon; the context only builds that preference.
 */
package com.here.app.menu.preferences.utils;

import android.content.Context;

import com.here.app.maps.R;
import com.here.components.preferences.data.PreferenceEntryBase;

class TrafficPreferenceItem extends PreferenceEntryBase {
    TrafficPreferenceItem(Context context) {
        setGroupHeader(R.string.guid_drive_settings_Traffic_059)
                .setTitle(R.string.guid_drive_settings_Traffic_059)
                .setIcon(R.drawable.drive_setting_traffic);
        addPreference(CommonPreferencesUtils.getTrafficDialogPreference(context));
    }
}
