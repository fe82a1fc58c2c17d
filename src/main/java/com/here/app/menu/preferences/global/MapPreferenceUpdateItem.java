/*
 * Settings item that opens MapUpdatesActivity when tapped and shows, as its state, whether
 * automatic map updates are on or off.
 */
package com.here.app.menu.preferences.global;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.app.menu.preferences.MapUpdatesActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.PersistentActionPreference;

/**
 * Preference item for map update settings.
 */
public class MapPreferenceUpdateItem extends PersistentActionPreference {

    @NonNull
    public final Context m_context;

    public MapPreferenceUpdateItem(@NonNull final Context context) {
        m_context = context;
        // The action starts the activity with the context passed in when the item is tapped, not
        // with the stored m_context.
        setAction(ctx -> ctx.startActivity(new Intent(ctx, MapUpdatesActivity.class)))
                .setTitle(R.string.app_appsettings_map_updates);
    }

    @Nullable
    @Override
    public Object getState(final boolean isRestrictedProfile) {
        // Reads the persisted flag on every call, so the state shown follows the current setting:
        // true gives the automatic label and false gives the manual one. The isRestrictedProfile
        // argument is not used.
        return GeneralPersistentValueGroup.getInstance().MapAutomaticUpdateEnable.get()
                ? m_context.getString(R.string.app_appsettings_map_updates_option_automatic)
                : m_context.getString(R.string.app_appsettings_map_updates_option_manual);
    }
}
