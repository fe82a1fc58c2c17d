/*
 * Settings entry for voice guidance. The value is stored in the package loader's SelectedVoice,
 * but getState shows it as a language, gender and quality description of the current voice skin.
 */
package com.here.app.menu.preferences;

import android.content.Context;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.app.voice.VoiceSkinStringHelper;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.preferences.data.StringPreference;

/**
 * Custom preference class for the Voice Guidance option in settings.
 */

public class VoiceGuidancePreference extends StringPreference {

    public VoiceGuidancePreference() {
        super(PackageLoaderPersistentValueGroup.getInstance().SelectedVoice);
    }

    @Nullable
    @Override
    public String getState(final boolean definedByAdministrator) {
        // Without a context no voice skin can be looked up, so the state is null;
        // definedByAdministrator is not consulted in either case.
        final Context context = getContext();
        if (context != null) {
            final VoiceCatalogEntry voiceSkin = PackageLoaderPersistentValueGroup.getInstance().getVoiceSkin(context);
            return VoiceSkinStringHelper.getLanguageGenderQualityString(context, voiceSkin);
        }
        return null;
    }
}
