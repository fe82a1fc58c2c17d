/*
 * Keeps power-related settings in the "PowerPreferences" preference file; for now that is one
 * boolean, the GPS powersave flag. getInstance lazily builds a single shared group from the
 * application context under the class lock, and resetInstance clears it so the next call builds a
 * fresh one.
 */
package com.here.components.core;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;

/**
 * Shared preference group for power settings.
 */
public class PowerPersistentValueGroup extends AbstractPersistentValueGroup {
    public static final String GENERAL_PREFERENCES_FILE = "PowerPreferences";
    public static volatile PowerPersistentValueGroup s_instance;

    /**
     * Defaults to true, so GPS power saving applies until a false value is stored.
     */
    public final BooleanPersistentValue GpsPowersaveEnabled =
        createBooleanPersistentValue("GPS_POWERSAVE_ENABLED", true);

    public PowerPersistentValueGroup(Context context) {
        super(context, GENERAL_PREFERENCES_FILE);
    }

    public synchronized static PowerPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance =
                    new PowerPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /*
     * Used for testing.
     */
    @VisibleForTesting
    public synchronized static void resetInstance() {
        s_instance = null;
    }
}
