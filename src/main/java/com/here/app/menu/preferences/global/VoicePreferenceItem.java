/*
 * Provides the voice settings entry as an action preference; choosing it starts the voice skin
 * selection screen from the given activity.
 */
package com.here.app.menu.preferences.global;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.preferences.data.PersistentActionPreference;

/**
 * Preference item for global voice (audio) settings in the preference menu.
 */
public class VoicePreferenceItem extends PersistentActionPreference {

    public VoicePreferenceItem(@NonNull Activity hostActivity) {
        // The lambda captures the host activity and uses it, not the context it is passed, both to
        // build the intent and to start the screen.
        setAction(context -> {
            Intent intent = new Intent(hostActivity, VoiceSkinSelectionActivity.class);
            // The started-by-car-mode extra is set to false because this entry belongs to the
            // general settings menu.
            intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
            hostActivity.startActivity(intent);
        }).setTitle(R.string.app_appsettings_drive_navigation_voice);
    }
}
