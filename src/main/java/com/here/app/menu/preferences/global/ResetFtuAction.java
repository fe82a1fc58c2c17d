package com.here.app.menu.preferences.global;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.app.ftu.activities.FtuStateController;
import com.here.components.preferences.data.PersistentActionPreference;

/**
 * Developer option: turns the first run experience on again, so the next start goes through it.
 */
public enum ResetFtuAction implements PersistentActionPreference.PreferenceAction {
    INSTANCE;

    @Override
    public void execute(@NonNull Context context) {
        FtuStateController.enableFtu(true);
    }
}
