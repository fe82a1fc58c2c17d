/*
 * Builds the Navigation settings group in flat mode with voice, drive map light mode and speed
 * limit warning items. The activity is passed to the voice item and is also used to resolve the
 * speed limit strings.
 */
package com.here.app.menu.preferences.global;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.PreferenceGroup;

/*
 * Group of Navigation preferences applied globally.
 */
public class NavigationPreferencesGroupItem extends PreferenceGroup {

    public NavigationPreferencesGroupItem(@NonNull final Activity activity) {
        super("com.here.intent.preferences.category.NAVIGATION");

        setGroupHeader(R.string.app_preferences_category_navigation)
                .setTitle(R.string.app_preferences_category_navigation);
        setIcon(R.drawable.settings_navigation);
        setFlatMode(true);
        addPreference(new VoicePreferenceItem(activity));
        addPreference(new LightModePreferenceItem());
        addPreference(getSpeedLimitPreference(activity));
    }

    /**
     * Resolves both summary strings from the context before the item is created and passes them to
     * SpeedLimitPreferenceItem as plain text. Their wording is therefore fixed when this group is
     * built.
     */
    private BaseUIPreferenceItem getSpeedLimitPreference(@NonNull Context context) {
        String speedLimitWarnOnSummary = context.getString(R.string.guid_drive_settings_SpeedLimit_WarnOn_05q);
        String speedLimitWarnOffSummary = context.getString(R.string.guid_drive_settings_SpeedLimit_WarnOff_05r);
        return new SpeedLimitPreferenceItem(speedLimitWarnOnSummary, speedLimitWarnOffSummary);
    }
}
