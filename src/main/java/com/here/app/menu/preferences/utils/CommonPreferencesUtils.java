/*
 * Builds the two traffic preference items for the settings menu: a dialog-style boolean item bound
 * directly to the shared TrafficEnabled persistent value, and an entry item that opens a separate
 * traffic settings screen. Both label the on and off states with the same two strings, so the
 * dialog's state text and the entry's summary always agree.
 */
package com.here.app.menu.preferences.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.BooleanDescribedPreference;

public class CommonPreferencesUtils {

    @NonNull
    public static BaseUIPreferenceItem getTrafficDialogPreference(@NonNull Context context) {
        Resources resources = context.getResources();
        BooleanDescribedPreference trafficItem = new BooleanDescribedPreference(
            GeneralPersistentValueGroup.getInstance().TrafficEnabled);
        trafficItem.setPriority(1);
        // Each boolean value of TrafficEnabled maps to its own label, and these are the same
        // strings TrafficActionPreference.getState returns.
        trafficItem
            .showStateOnly(true)
            .addCustomState(true, context.getString(R.string.guid_drive_settings_TrafficOn_05s))
            .addCustomState(false, context.getString(R.string.guid_drive_settings_TrafficOff_05t));
        trafficItem
            .setDescriptionOn(resources.getString(R.string.guid_drive_settings_Traffic_04y))
            .setDescriptionOff(resources.getString(R.string.guid_drive_settings_Traffic_01_05b));
        return trafficItem;
    }

    @NonNull
    public static BaseUIPreferenceItem getTrafficPreferenceEntryItem(@NonNull Context context) {
        return new TrafficActionPreference(context);
    }
}
