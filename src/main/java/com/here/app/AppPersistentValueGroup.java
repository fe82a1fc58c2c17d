/*
 * Keeps app-level settings and state flags in the "AppPreferences" store, each field a typed value
 * with a key and a default created through the base-class factories. The group is a lazily built
 * singleton on the application context. resetInstance drops it, so the next getInstance builds a
 * new group. The values cover the NPS survey, analytics id progress, first-run and terms state,
 * update and icon behavior and traffic probe settings.
 */
package com.here.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.utils.ApplicationContextProvider;
import com.here.mapcanvas.MapLocationPersistentValue;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;

/**
 * Persistent values saved within application context
 */
public class AppPersistentValueGroup extends AbstractPersistentValueGroup {

    /**
     * Synchronized like getInstance so that a reset cannot interleave with lazy creation.
     */
    public static synchronized void resetInstance() {
        AppPersistentValueGroup.s_instance = null;
    }

    /**
     * Builds the group on first use from the application context; later calls return the same
     * object until resetInstance runs.
     */
    public static synchronized @NonNull AppPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance = new AppPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    public AppPersistentValueGroup(Context context) {
        // PREFERENCES_FILE is a compile-time constant, so its value is available here even though
        // it is declared at the bottom of the class.
        super(context, PREFERENCES_FILE);
    }

    @NonNull
    public final MapLocationPersistentValue MapsModeLocation =
            new MapLocationPersistentValue("MAPS_MODE_LOCATION", getFilename(), null, getValueStore());

    @NonNull
    public final BooleanPersistentValue NpsEmailChecked =
            createBooleanPersistentValue("NPS_EMAIL_CHECKED", false);

    @NonNull
    public final BooleanPersistentValue NpsDone =
            createBooleanPersistentValue("NPS_DONE", false);

    @NonNull
    public final LongPersistentValue NpsDoneTime =
            createLongPersistentValue("NPS_DONE_TIME", 0);

    /**
     * Defaults to -1 rather than 0 while no rating has been stored.
     */
    @NonNull
    public final IntegerPersistentValue NpsRating =
            createIntegerPersistentValue("NPS_RATING", -1);

    @NonNull
    public final StringPersistentValue NpsFeedback =
            createStringPersistentValue("NPS_FEEDBACK", "");

    @NonNull
    public final StringPersistentValue NpsEmail =
            createStringPersistentValue("NPS_EMAIL", "");

    @NonNull
    public final BooleanPersistentValue AnalyticsAnonymousIdRegistered =
            createBooleanPersistentValue("ANALYTICS_ANONYMOUS_ID_REGISTERED", false);

    @NonNull
    public final BooleanPersistentValue AnalyticsAnonymousIdSynced =
            createBooleanPersistentValue("ANALYTICS_ANONYMOUS_ID_SYNCED", false);

    @NonNull
    public final BooleanPersistentValue FirstRun =
            createBooleanPersistentValue("FIRST_RUN", true);

    @NonNull
    public final BooleanPersistentValue FirstTimeSession =
            createBooleanPersistentValue("FIRST_TIME_SESSION", true);
	
	@NonNull
    public final BooleanPersistentValue FTUStartedEventLogged =
            createBooleanPersistentValue("FTU_STARTED_EVENT_LOGGED", false);

    @NonNull
    public final BooleanPersistentValue AppInitialStateShown =
            createBooleanPersistentValue("WELCOME_STATE", false);

    @NonNull
    public final BooleanPersistentValue MappingStateHandledFtuLocationRequest =
            createBooleanPersistentValue("MAPPING_STATE_HANDLED_FTU_LOCATION_REQUEST", false);

    @NonNull
    public final BooleanPersistentValue MappingStateLocationRequestHintShown =
            createBooleanPersistentValue("MAPPING_STATE_LOCATION_REQUEST_HINT", false);

    @NonNull
    public final IntegerPersistentValue Version =
            createIntegerPersistentValue("VERSION", 0);

    @NonNull
    public final BooleanPersistentValue TosAccepted =
            createBooleanPersistentValue("TOS_ACCEPTED", false);

    @NonNull
    public final BooleanPersistentValue FirstRunGDPRShown =
            createBooleanPersistentValue("FIRST_RUN_GDPR_SHOWN", false);

    /**
     * When the app first found itself expired, in milliseconds; 0 while it has not expired.
     */
    @NonNull
    public final LongPersistentValue ExpirationTime =
            createLongPersistentValue("EXPIRATION_TIME", 0);

    @NonNull
    public final BooleanPersistentValue FunnelingNpsWentToStore =
            createBooleanPersistentValue("FUNNELING_NPS_WENT_TO_STORE", false);

    @NonNull
    public final BooleanPersistentValue TrafficProbeGenerationAccepted =
            createBooleanPersistentValue("TRAFFIC_PROBE_GENERATION_ACCEPTED", false);

    @NonNull
    public final IntegerPersistentValue TrafficPGConnectionType =
            createIntegerPersistentValue("TRAFFIC_PG_CAR_CONNECTION_TYPE", 0);

    /**
     * Whether new place icons are downloaded when an icon update starts
     * (see {@code updater.PlacesIconUpdateReceiver}).
     */
    @NonNull
    public final BooleanPersistentValue IconUpdateEnabled =
            createBooleanPersistentValue("ICON_UPDATE_ENABLED", true);
    
    @NonNull
    public final LongPersistentValue TrafficPGPrivacyStartTime =
            createLongPersistentValue("TRAFFIC_PG_PRIVACY_START_TIME", 0);

    @NonNull
    public final IntegerPersistentValue TrafficPGPrivacyStartLatitude =
            createIntegerPersistentValue("TRAFFIC_PG_PRIVACY_START_LATITUDE", 0);

    @NonNull
    public final IntegerPersistentValue TrafficPGPrivacyStartLongitude =
            createIntegerPersistentValue("TRAFFIC_PG_PRIVACY_START_LONGITUDE", 0);

    @NonNull
    public final LongPersistentValue TrafficPGDeviceIdStartTime =
            createLongPersistentValue("TRAFFIC_PG_DEVICE_ID_START_TIME", 0);

    @NonNull
    public final StringPersistentValue TrafficPGDeviceId =
            createStringPersistentValue("TRAFFIC_PG_DEVICE_ID", "");

    /**
     * Name of the preferences store passed to the base class.
     */
    public static final String PREFERENCES_FILE = "AppPreferences";
    /**
     * Volatile, but both accessors that write it are also synchronized on the class.
     */
    public static volatile AppPersistentValueGroup s_instance;
}
