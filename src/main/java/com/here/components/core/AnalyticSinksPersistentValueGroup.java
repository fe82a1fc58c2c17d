/*
 * Process-wide group of persisted boolean flags, one per analytics sink, stored in the preferences
 * file named by PREFERENCES_FILE. getInstance builds the group lazily on first use from the
 * application context, and resetInstance drops it. Both accessors are synchronized on the class,
 * so only one instance is created at a time.
 */
package com.here.components.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;

public class AnalyticSinksPersistentValueGroup extends AbstractPersistentValueGroup {

    @NonNull
    public static final String PREFERENCES_FILE = "AnaliticSinksPreferences";
    /**
     * Written only inside the synchronized accessors; volatile makes each new value visible to
     * other threads.
     */
    public static volatile AnalyticSinksPersistentValueGroup s_instance;

    /**
     * All flags are created with false as their default.
     */
    public final BooleanPersistentValue AmplitudeEnabled =
            createBooleanPersistentValue("AMPLITUDE_ENABLED", false);

    public final BooleanPersistentValue NpsAmplitudeEnabled =
            createBooleanPersistentValue("NPS_AMPLITUDE_ENABLED", false);

    public final BooleanPersistentValue AppsFlyerEnabled =
            createBooleanPersistentValue("APPSFLYER_ENABLED", false);

    public AnalyticSinksPersistentValueGroup(@NonNull Context context) {
        super(context, PREFERENCES_FILE);
    }

    @NonNull
    public synchronized static AnalyticSinksPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new AnalyticSinksPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    public synchronized static void resetInstance() {
        // The next getInstance builds a new group; references that callers already hold stay in
        // use.
        s_instance = null;
    }

}
