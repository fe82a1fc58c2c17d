/*
 * A menu entry for traffic settings that opens TrafficSettingsActivity when triggered and shows
 * the current TrafficEnabled value as on or off text. The constructor wires up the header, title
 * and action. getState reads the flag on every call, so the text follows changes made in the
 * opened screen.
 */
package com.here.app.menu.preferences.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.data.PersistentActionPreference;

public class TrafficActionPreference extends PersistentActionPreference {
    public final @NonNull Context m_context;

    public TrafficActionPreference(@NonNull Context context) {
        m_context = context;
        setGroupHeader(R.string.guid_drive_settings_Traffic_059);
        setTitle(R.string.guid_drive_settings_Traffic_059);
        setAction(ctx -> ctx.startActivity(new Intent(ctx, TrafficSettingsActivity.class)));
    }

    @Override
    public Object getState(boolean isTwoPane) {
        // isTwoPane is ignored, so the same label is returned in both layouts.
        return GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()
                ? m_context.getString(R.string.guid_drive_settings_TrafficOn_05s)
                : m_context.getString(R.string.guid_drive_settings_TrafficOff_05t);
    }
}
