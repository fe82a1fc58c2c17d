/*
 * Holds the DTI feature's persisted settings in the DtiPreferences file as one lazily created,
 * process-wide instance. DtiAlertsCoordinator reads the three alert switches together and treats
 * alerts as enabled only when crowd notifications are on and either route or sound alerts are on.
 * The last station ID and last sequence number default to -1. Changes to crowd notifications and
 * route alerts are also logged to analytics.
 */
package com.here.automotive.dticlient;

import android.content.Context;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.utils.ApplicationContextProvider;
import com.here.utils.Preconditions;

public class DtiPersistentValueGroup extends AbstractPersistentValueGroup {
    private static final String FILE_NAME = "DtiPreferences";

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DtiPersistentValueGroup s_instance;

    /**
     * Boolean telling to show/hide the Cloud notifications.
     */
    public final BooleanPersistentValue crowdNotificationsEnabled =
            createBooleanPersistentValue("CROWD_NOTIFICATIONS",
                    true);

    /**
     * Boolean telling to show/hide the Route alerts.
     */
    public final BooleanPersistentValue routeAlertsEnabled =
            createBooleanPersistentValue("ROUTE_ALERTS",
                    true);

    /**
     * Boolean telling to use sound the Route alerts.
     */
    public final BooleanPersistentValue soundAlertsEnabled =
            createBooleanPersistentValue("SOUND_ALERTS",
                    true);

    /**
     * Boolean telling to show/hide the Voice Input entry point..
     */
    public final BooleanPersistentValue voiceInputEnabled =
            createBooleanPersistentValue("VOICE_INPUT",
                    true);

    /**
     * Long telling the Last Station Id.
     */
    public final LongPersistentValue lastStationId =
            createLongPersistentValue("LAST_STATION_ID",
                    -1);

    /**
     * Integer telling the Last sequence number.
     */
    public final IntegerPersistentValue lastSequenceNumber =
            createIntegerPersistentValue("LAST_SEQUENCE_NUMBER",
                    -1);

    /**
     * The field is copied into a local at each check, so the fast path reads the volatile field
     * only once. First creation needs an application context and fails the not-null check without
     * one.
     */
    public static DtiPersistentValueGroup getInstance() {
        DtiPersistentValueGroup instance;
        if ((instance = s_instance) == null) {
            synchronized (DtiPersistentValueGroup.class) {
                if ((instance = s_instance) == null) {
                    Context context = ApplicationContextProvider.getApplicationContext();
                    instance = s_instance = new DtiPersistentValueGroup(Preconditions.checkNotNull(context));
                }
            }
        }

        return instance;
    }

    /**
     * Drops the cached instance so the next getInstance call builds a new one. Listeners
     * registered on the old instance stay attached to that old object.
     */
    public static void resetInstance() {
        s_instance = null;
    }

    /**
     * Package-private, so code in this package can build an instance outside the singleton. Every
     * construction registers its own analytics listeners.
     */
    DtiPersistentValueGroup(final Context context) {
        super(context, DtiPersistentValueGroup.FILE_NAME);

        // Only crowd notifications and route alerts report their changes to analytics. Sound
        // alerts, voice input and the stored IDs do not.
        crowdNotificationsEnabled.addListener(new PersistentValueChangeListener<Boolean>() {
            @Override
            public void onPreferenceValueChanged(final Boolean item) {
                Analytics.log(new AnalyticsEvent.DTICrowdNotification(item));
            }
        });

        routeAlertsEnabled.addListener(new PersistentValueChangeListener<Boolean>() {
            @Override
            public void onPreferenceValueChanged(final Boolean item) {
                Analytics.log(new AnalyticsEvent.DTIAlertNotification(item));
            }
        });
    }
}
