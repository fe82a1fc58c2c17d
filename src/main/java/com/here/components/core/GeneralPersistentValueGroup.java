package com.here.components.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.backends.DtiEnvironment;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;
import com.here.components.backends.SmartMobilityEnvironment;
import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.GeoCoordinatePersistentValue;
import com.here.components.traffic.TrafficPromptState;
import com.here.components.units.UnitSystem;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.utils.UnitsUtils;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.utils.Preconditions;

/**
 * Persisted general settings stored in the preferences file "GeneralPreferences". Each value is
 * found by its key string, so renaming a key makes the value stored under the old key unreachable.
 * Changing a default only affects installs that have never stored that key.
 */
public class GeneralPersistentValueGroup extends AbstractPersistentValueGroup {

    public static final @NonNull String PREFERENCES_FILE = "GeneralPreferences";

    /**
     * Written only by the synchronized getInstance and resetInstance. It is volatile so that
     * direct reads of the field see the latest assignment.
     */
    public static volatile @Nullable GeneralPersistentValueGroup s_instance;

    public final @NonNull EnumPersistentValue<UnitSystem> UnitSystem;
    /**
     * Stored under "ALLOW_ANALYTICS" and read by HERE_IMPROVEMENT_PROGRAM. The default false keeps
     * the program off until the user opts in.
     */
    public final @NonNull BooleanPersistentValue HereImprovementProgram =
            createBooleanPersistentValue("ALLOW_ANALYTICS", false);
    public final @NonNull BooleanPersistentValue AllowOnlineConnection =
            createBooleanPersistentValue("ONLINE", true);
    public final @NonNull BooleanPersistentValue AllowLandscapeNewFtu =
            createBooleanPersistentValue("ALLOW_LANDSCAPE_NEW_FTU", false);
    public final @NonNull BooleanPersistentValue AllowBackgroundTasks =
            createBooleanPersistentValue("BACKGROUND_TASKS", true);
    public final @NonNull EnumPersistentValue<Theme> AppTheme =
            createEnumPersistentValue("APP_THEME_STYLE_ID", Theme.DEFAULT);
    public final @NonNull BooleanPersistentValue AppUpgrade;
    public final @NonNull GeoCoordinatePersistentValue LastKnownPosition =
            createGeoCoordinatePersistentValue("LAST_KNOWN_POSITION", null);
    public final IntegerPersistentValue PlaceDetailsSwipeHintDisplayCounter =
            createIntegerPersistentValue("PLACE_DETAILS_SWIPE_HINT_DISPLAY_COUNTER", 0);
    public final @NonNull StringPersistentValue UserId;

    public final @NonNull StringPersistentValue SearchAnalyticsUserId =
            createStringPersistentValue("SEARCH_ANALYTICS_USER_ID", null);

    public final @NonNull LongPersistentValue SearchAnalyticsUserIdCreationTime =
            createLongPersistentValue("SEARCH_ANALYTICS_USER_ID_CREATION_TIME", 0L);

    /**
     * Servers.getServerConfig() must return non-null before the first getInstance call. The check
     * rejects null while the group is being constructed.
     */
    public final @NonNull EnumPersistentValue<ServerConfig> ServerConfig =
            createEnumPersistentValue(
                    "SERVER_CONFIG",
                    Preconditions.checkNotNull(
                            Servers.getServerConfig()));

    /**
     * Backs GeneralImprovementFeatureSwitches.TRAFFIC. It is separate from ShowTraffic below.
     */
    public final BooleanPersistentValue TrafficEnabled =
            createBooleanPersistentValue("TRAFFIC_STATUS", false); // Real feature switch

    public final BooleanPersistentValue ShowTraffic =
            createBooleanPersistentValue("SHOW_TRAFFIC", false); // Show incidents toggle state

    public final BooleanPersistentValue TrafficWarningShown =
            createBooleanPersistentValue("TRAFFIC_WARNING_SHOWN", false);

    public final BooleanPersistentValue DevOptionEnableDynamicTrafficAvoidanceMode =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_DYNAMIC_TRAFFIC_AVOIDANCE_MODE", false);

    public final EnumPersistentValue<TrafficPromptState> TrafficSettingsPromptState;

    public final BooleanPersistentValue ShouldDisplayMapRequiresUpdateIndicator;

    /**
     * This toggle can be used to enable/disable the Map update feature and map
     * update support.
     *
     * Note: This will be enabled by default.
     */
    public final BooleanPersistentValue DevOptionEnableMapUpdateFeature;

    /**
     * Controls whether a favorite gets completely deleted, or is kept alive
     * but removed from any collection.
     */
    public final BooleanPersistentValue DevOptionDeleteFavoriteRecordOnRemoveFromLastCollection;

    /**
     * This toggle can be used to turn on/off the compass
     */
    public final BooleanPersistentValue DevOptionEnableCompass;

    /**
     * This toggle can be used to turn off setting up a logger which
     * logs into file.
     *
     * Note: This will by default be on.
     */
    public final BooleanPersistentValue DevOptionEnableFileLogging;

    /**
     * This toggle can be used to turn on/off displaying UI grid overlay.
     *
     * Note: This will by default be off.
     */
    public final BooleanPersistentValue DevOptionShowUiGrid;

    /**
     * This toggle can be used to turn on/off the support for landscape
     * for all screens.
     */
    public final BooleanPersistentValue DevOptionEnableLandscape;

    /**
     * This toggle can be used to turn on or off the gpx-logging
     *
     * Note: This will by default be off
     */
    public final BooleanPersistentValue DevOptionEnableGpx;

    /**
     * This toggle can be used to turn on/off the use of default positioning source
     *
     * Note: This will by default be off
     */
    public final BooleanPersistentValue DevOptionUseDefaultPositioningSource;

    /**
     * This toggle can be used to select transit backend
     *
     * Note: This will by default be PRODUCTION
     */
    public final EnumPersistentValue<SmartMobilityEnvironment> DevOptionTransitBackend;

    /**
     * Developer option map version
     */
    public final StringPersistentValue DevMapVersion;

    /**
     * Automatic map update enabling flag.
     */
    @NonNull
    public final BooleanPersistentValue MapAutomaticUpdateEnable;

    /**
     * Mobile data map update enabling flag.
     */
    @NonNull
    public final BooleanPersistentValue MapMobileDataUpdateEnable;

    /**
     * Construct an instance of GeneralPersistentValueGroup.
     * @param activityContext A context
     */
    public final @NonNull BooleanPersistentValue UpdatedTermsDialogShown =
            createBooleanPersistentValue("UPDATED_TERMS_DIALOG_SHOWN", false);

    public final @NonNull BooleanPersistentValue DismissOfflineHint =
            createBooleanPersistentValue("DISMISS_OFFLINE_HINT", false);

    public final @NonNull BooleanPersistentValue SendToGearButtonHintShown =
            createBooleanPersistentValue("SEND_TO_GEAR_BUTTON_HINT_SHOWN", false);

    /** Whether the location sharing screen has shown its introduction. */
    public final @NonNull BooleanPersistentValue BrirotoFtuShown =
            createBooleanPersistentValue("BRIROTO_FTU_SHOWN", false);

    public final @NonNull BooleanPersistentValue ShowMobilityOnboarding =
            createBooleanPersistentValue("SHOW_MOBILITY_ONBOARDING", true);

    /** Seconds since the epoch at which the mobility service's authorization runs out. */
    public final @NonNull LongPersistentValue MobilityAuthExpiriationTime =
            createLongPersistentValue("MOBILITY_AUTH_EXPIRATION_TIME", 0L);

    /** A push campaign received before analytics was up, logged once it is. */
    public final @NonNull StringPersistentValue PushNotificationReceivedCampaignId =
            createStringPersistentValue("PUSH_NOTIFICATION_RECEIVED_CAMPAIGN_ID", null);

    public final @NonNull BooleanPersistentValue ApptimizeEnabled =
            createBooleanPersistentValue("APPTIMIZE_ENABLED", true);

    public final @NonNull StringPersistentValue DevOptionApptimizeDeviceName =
            createStringPersistentValue("DEVELOPER_OPTION_APPTIMIZE_DEVICE_NAME", null);

    /** A variant id to force; zero or less forces none. */
    public final @NonNull LongPersistentValue DevOptionApptimizeForcedVariant =
            createLongPersistentValue("DEVELOPER_OPTION_APPTIMIZE_FORCED_VARIANT", 0L);

    /** Developer layers of the feature checks: on, so the build and backend flags decide. */
    public final @NonNull BooleanPersistentValue DevOptionEnableResearchAnalytics =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_RESEARCH_ANALYTICS", true);

    public final @NonNull BooleanPersistentValue DevOptionEnableSpeechToTextSearch =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_SPEECH_TO_TEXT_SEARCH", true);

    public final @NonNull BooleanPersistentValue DevOptionEnableRoutePlannerWaypoints =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_ROUTE_PLANNER_WAYPOINTS", false);

    public final @NonNull BooleanPersistentValue DevOptionEnableOnTheGoForWalk =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_ON_THE_GO_FOR_WALK", true);

    /** Whether browsing search categories opens a category's subcategories instead of its search. */
    public final @NonNull BooleanPersistentValue ShowSubcategories =
            createBooleanPersistentValue("SHOW_SUBCATEGORIES", false);

    public final @NonNull EnumPersistentValue<DtiEnvironment> DevOptionDtiEnvironment =
            createEnumPersistentValue("DEVELOPER_OPTION_DTI_ENVIRONMENT", DtiEnvironment.CDOT_SIT_V2);

    public final @NonNull BooleanPersistentValue DevOptionEnableDtiServiceAreaCheck =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_DTI_SERVICE_AREA_CHECK", true);

    public final @NonNull BooleanPersistentValue DevOptionEnableDtiHandsFree =
            createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_DTI_HANDS_FREE", false);

    /**
     * Whether the user has joined the improvement program and lets the app go online: what an
     * analytics backend needs before it may send anything.
     */
    public static boolean hasAnalyticsAndOnlineModeApproved() {
        final GeneralPersistentValueGroup group = getInstance();
        return group.HereImprovementProgram.get() && group.AllowOnlineConnection.get();
    }

    public GeneralPersistentValueGroup(final @NonNull Context activityContext) {
        // Field initializers run after this super call and before the rest of the body, so every
        // create call, including those in field declarations, runs after the base class has set up
        // the preferences file.
        super(activityContext, PREFERENCES_FILE);
        // The default depends on the constructor's context, which is why this is assigned here
        // rather than at the field declaration.
        UnitSystem =
                createEnumPersistentValue(
                        "UNIT_PREFERENCES", UnitsUtils.determineDistanceUnit(activityContext));
        TrafficSettingsPromptState =
                createEnumPersistentValue("TRAFFIC_SETTINGS_PROMPT_STATE",
                        TrafficPromptState.WAITING_FOR_FIRST_TRAFFIC_USE);
        AppUpgrade = createBooleanPersistentValue("APP_UPGRADE", false);
        UserId = createStringPersistentValue("USER_ID", null);
        ShouldDisplayMapRequiresUpdateIndicator = createBooleanPersistentValue(
                "SHOULD_DISPLAY_MAP_REQUIRES_INDICATOR", false);
        DevOptionEnableMapUpdateFeature = createBooleanPersistentValue(
                "DEVELOPER_OPTION_ENABLE_MAP_UPDATE_FEATURE", true);
        DevOptionDeleteFavoriteRecordOnRemoveFromLastCollection =
                createBooleanPersistentValue("DELETE_FAVORITE_ON_REMOVE_LAST_COLLECTION", true);

        // Developer options section
        DevOptionEnableCompass =
                createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_COMPASS", true);
        DevOptionEnableFileLogging =
                createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_FILE_LOGGING", true);
        DevOptionShowUiGrid = createBooleanPersistentValue("DEVELOPER_OPTION_SHOW_UI_GRID", false);
        DevOptionEnableLandscape =
                createBooleanPersistentValue("DEVELOPER_OPTION_ENABLE_LANDSCAPE", false);
        DevOptionEnableGpx = createBooleanPersistentValue("DEVELOPER_OPTION_GPX_ENABLED", false);

        DevOptionUseDefaultPositioningSource =
                createBooleanPersistentValue("DEVELOPER_OPTION_USE_DEFAULT_POSITIONING_SOURCE", false);

        DevOptionTransitBackend = createEnumPersistentValue("DEVELOPER_OPTION_TRANSIT_BACKEND",
                SmartMobilityEnvironment.PRODUCTION);

        DevMapVersion = createStringPersistentValue("DEVELOPER_MAP_VERSION", null);

        MapAutomaticUpdateEnable = createBooleanPersistentValue(
                "MAP_AUTOMATIC_UPDATE_ENABLE", true);
        MapMobileDataUpdateEnable = createBooleanPersistentValue(
                "MAP_MOBILE_DATA_UPDATE_ENABLE", false);

        // Runs on every construction and overwrites the stored values. The compass therefore stays
        // enabled and the transit backend stays PRODUCTION, whatever was stored before.
        DevOptionEnableCompass.setAsync(true); // Always enabled.
        DevOptionTransitBackend.setAsync(SmartMobilityEnvironment.PRODUCTION);
    }

    /**
     * Creates the group lazily from the application context. Synchronization makes concurrent
     * first calls share one instance.
     */
    public static synchronized @NonNull GeneralPersistentValueGroup getInstance() {
        if (s_instance == null) {
            s_instance =
                    new GeneralPersistentValueGroup(ApplicationContextProvider.getApplicationContext());
        }
        return s_instance;
    }

    /**
     * The next getInstance builds a fresh group from the stored values. Callers that still hold
     * the old instance keep using it.
     */
    public static synchronized void resetInstance() {
        s_instance = null;
    }
}
