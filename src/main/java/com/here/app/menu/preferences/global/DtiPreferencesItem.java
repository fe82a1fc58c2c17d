/*
 * Builds the crowd-notifications settings entry: a single toggle bound to
 * DtiPersistentValueGroup's crowdNotificationsEnabled flag. Its labels and descriptions are read
 * from string resources through the supplied context.
 */
package com.here.app.menu.preferences.global;

import android.content.Context;

import com.here.app.maps.R;
import com.here.components.preferences.data.BooleanDescribedPreference;
import com.here.components.preferences.data.PreferenceEntryBase;
import com.here.dti.DtiPersistentValueGroup;

class DtiPreferencesItem extends PreferenceEntryBase {
    DtiPreferencesItem(final Context context) {
        setGroupHeader(R.string.dtimod_settings_crowd_notifications_title)
                .setTitle(R.string.dtimod_settings_crowd_notifications_title)
                .setIcon(R.drawable.settings_crowd_notifications);

        BooleanDescribedPreference crowdNotificationsPreference = new BooleanDescribedPreference(
                DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled);
        crowdNotificationsPreference.setPriority(1);
        // In state-only mode, true and false are shown with the custom on and off label strings
        // given here.
        crowdNotificationsPreference.showStateOnly(true)
                .addCustomState(true, context.getString(R.string.dtimod_settings_crowd_notifications_on_label))
                .addCustomState(false, context.getString(R.string.dtimod_settings_crowd_notifications_off_label));
        crowdNotificationsPreference.setDescriptionOn(context.getString(
                R.string.dtimod_settings_crowd_notifications_off_description))
                .setDescriptionOff(context.getString(
                        R.string.dtimod_settings_crowd_notifications_on_description));

        // The toggle is the only preference this entry adds.
        addPreference(crowdNotificationsPreference);
    }
}
