/*
 * Holds the DTI settings in one preference file, through a single lazily created instance built
 * from the application context. The notification, route, sound, voice and motion flags default to
 * true, and the last station id and sequence number default to -1. DtiMessageCoordinator listens
 * on three of these flags and combines them to decide whether alerts are enabled.
 */
package com.here.dti;

import android.content.Context;

import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.utils.ApplicationContextProvider;

/**
 * Contains values to be persisted locally on the device for later retrieval.
 */
public class DtiPersistentValueGroup extends AbstractPersistentValueGroup {

    private static final String FILE_NAME = "DtiPreferences";
    /**
     * Set and cleared only inside the synchronized methods below.
     */
    private static volatile DtiPersistentValueGroup s_instance;

    public final BooleanPersistentValue crowdNotificationsEnabled =
            createBooleanPersistentValue("CROWD_NOTIFICATIONS", true);

    public final BooleanPersistentValue routeAlertsEnabled =
            createBooleanPersistentValue("ROUTE_ALERTS", true);

    public final BooleanPersistentValue soundAlertsEnabled =
            createBooleanPersistentValue("SOUND_ALERTS", true);

    public final BooleanPersistentValue voiceInputEnabled =
            createBooleanPersistentValue("VOICE_INPUT", true);

    public final BooleanPersistentValue motionRecognitionEnabled =
            createBooleanPersistentValue("MOTION_RECOGNITION", true);

    public final LongPersistentValue lastStationId =
            createLongPersistentValue("LAST_STATION_ID", -1);

    public final IntegerPersistentValue lastSequenceNumber =
            createIntegerPersistentValue("LAST_SEQUENCE_NUMBER", -1);

    DtiPersistentValueGroup(Context context) {
        super(context, FILE_NAME);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized DtiPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new DtiPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * Clears the shared instance so the next getInstance builds a new one. Code that kept a
     * reference to the old instance, or registered listeners on its values, stays attached to the
     * old one.
     */
    public static synchronized void resetInstance() {
        s_instance = null;
    }
}
