/*
 * Keeps the mock playback settings (trace name, speed factor and whether trace time is used) in a
 * preferences file named MockPreferences, through the persistent-value helpers of its base class.
 * getInstance lazily builds one shared group from the application context. resetInstance drops
 * that group, so the next getInstance call builds a new one.
 */
package com.here.components.mock;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.FloatPersistentValue;
import com.here.components.preferences.StringPersistentValue;

/**
 * A persistent value group. That is where data can be persisted between sessions.
 */
public class MockPersistentValueGroup extends AbstractPersistentValueGroup {

    public static final @NonNull String MOCK_PREFERENCES_FILE = "MockPreferences";
    /**
     * volatile together with the synchronized accessors makes the lazily created instance visible
     * across threads.
     */
    public static volatile MockPersistentValueGroup s_instance;

    /**
     * The currently selected trace/mock
     */
    public final StringPersistentValue MockTraceName =
            createStringPersistentValue("MOCK_TRACE_NAME", null);

    /**
     * The trace/mock playback speed
     */
    public final FloatPersistentValue MockTraceSpeed =
            createFloatPersistentValue("MOCK_TRACE_SPEED", 1.0f);

    /**
     * Whether trace time is "on"
     */
    public final BooleanPersistentValue MockUseTraceTime =
            createBooleanPersistentValue("USE_TRACE_TIME", false);

    public MockPersistentValueGroup(@NonNull Context context) {
        super(context, MOCK_PREFERENCES_FILE);
    }

    public synchronized static MockPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new MockPersistentValueGroup(
                    ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    public synchronized static void resetInstance() {
        s_instance = null;
    }
}
