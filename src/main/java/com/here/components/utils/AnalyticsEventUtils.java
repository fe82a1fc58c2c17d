/*
 * Converts app and platform state into the AnalyticsEvent enums used to build analytics events,
 * and logs deep-link events. Most methods are stateless static mappers from one enum or flag to
 * another. A few read live state instead: the active network, per-UID traffic counters, the
 * persisted unit setting, or extras on an Intent. The two trigger helpers also change the Intent
 * they read. logExternalIntent relies on mapIntentSource to decide whether to call Analytics.log,
 * and isConnectionFaster compares two results of getConnectionType.
 */
package com.here.components.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.LocationDataSource;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.routing.TransportMode;
import com.here.components.units.UnitSystem;

/**
 * Helper class for mapping data to {@link AnalyticsEvent} enums
 */
public class AnalyticsEventUtils {
    public static final String LOG_TAG = "AnalyticsEventUtils";

    @NonNull
    public static final String SUCCESS_RESULT = "Success";

    /**
     * Returns OFFLINE for a null context, when there is no active network or it is not connected,
     * and for any connected type other than Wi-Fi or mobile. A mobile network is sorted by its
     * subtype into LTE, _2G or _3G, and any subtype not listed keeps the OFFLINE default.
     */
    @NonNull
    public static AnalyticsEvent.ConnectionType getConnectionType(Context context) {
        if (context == null) {
            return AnalyticsEvent.ConnectionType.OFFLINE;
        }

        AnalyticsEvent.ConnectionType connectionType = AnalyticsEvent.ConnectionType.OFFLINE;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                connectionType = AnalyticsEvent.ConnectionType.WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetwork.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        connectionType = AnalyticsEvent.ConnectionType.LTE;
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        connectionType = AnalyticsEvent.ConnectionType._2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        connectionType = AnalyticsEvent.ConnectionType._3G;
                        break;
                }
            }
        }

        return connectionType;
    }

    /**
     * Maps each of the three known sources one-to-one; any other constant falls to the default
     * unknown value.
     */
    @NonNull
    public static AnalyticsEvent.LocationAcquired.LocationSource getLocationSource(
            @NonNull LocationDataSource.LocationSource locationSource
    ) {
        switch (locationSource) {
            case Automotive:
                return AnalyticsEvent.LocationAcquired.LocationSource.AUTOMOTIVE;
            case Here:
                return AnalyticsEvent.LocationAcquired.LocationSource.HERE;
            case Platform:
                return AnalyticsEvent.LocationAcquired.LocationSource.PLATFORM;
            default:
                return AnalyticsEvent.LocationAcquired.LocationSource.UNKNONWN;
        }
    }

    /**
     * A null method is reported as MIXED, the same as GPS_NETWORK, while NONE and any unlisted
     * method report NONE.
     */
    @NonNull
    public static AnalyticsEvent.LocationAcquired.LocationType getLocationType(
            @Nullable PositioningManager.LocationMethod locationMethod
    ) {
        if (locationMethod == null) {
            return AnalyticsEvent.LocationAcquired.LocationType.MIXED;
        }

        switch (locationMethod) {
            case GPS_NETWORK:
                return AnalyticsEvent.LocationAcquired.LocationType.MIXED;
            case GPS:
                return AnalyticsEvent.LocationAcquired.LocationType.GPS;
            case NETWORK:
                return AnalyticsEvent.LocationAcquired.LocationType.NETWORK;
            case NONE:
                return AnalyticsEvent.LocationAcquired.LocationType.NONE;
            default:
                return AnalyticsEvent.LocationAcquired.LocationType.NONE;
        }
    }

    /**
     * Reads the car-mode extra and then overwrites it with false, so the flag is consumed. A first
     * call on an intent started by car mode yields CARMODE, and a second call on the same intent
     * yields INCAR. An intent without the extra yields INCAR.
     */
    public static AnalyticsEvent.Trigger getRoutesCalculatedTrigger(
            @NonNull Intent intent
    ) {
        boolean isFromCarMode = intent.getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE",
                false
        );

        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);

        return isFromCarMode ? AnalyticsEvent.Trigger.CARMODE : AnalyticsEvent.Trigger.INCAR;
    }

    /**
     * Looks up this app's UID from its own package info and returns TrafficStats' received-byte
     * count for that UID, which is cumulative since device boot rather than per session. A device
     * without per-UID stats reports TrafficStats.UNSUPPORTED, which is passed through unchanged.
     * If the package cannot be found, 0 is returned.
     */
    public static long getTotalDownloadConsumptionInBytes(
            @NonNull Context context
    ) {
        try {
            int applicationUid = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0
            ).applicationInfo.uid;

            return TrafficStats.getUidRxBytes(applicationUid);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Same lookup as the download method but returns transmitted bytes; the same since-boot
     * meaning and 0 fallback apply.
     */
    public static long getTotalUploadConsumptionInBytes(
            @NonNull Context context
    ) {
        try {
            int applicationUid = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0
            ).applicationInfo.uid;

            return TrafficStats.getUidTxBytes(applicationUid);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Each listed mode has an analytics counterpart. Any other constant throws
     * UnrecognizedCaseException, and a null argument throws NullPointerException from the enum
     * switch, so callers must pass a supported, non-null mode.
     */
    @NonNull
    public static AnalyticsEvent.TransportMode getTransportMode(
            TransportMode transportMode
    ) {
        switch (transportMode) {
            case CAR:
                return AnalyticsEvent.TransportMode.DRIVE;
            case PUBLIC_TRANSPORT:
                return AnalyticsEvent.TransportMode.TRANSIT;
            case PEDESTRIAN:
                return AnalyticsEvent.TransportMode.WALK;
            case BICYCLE:
                return AnalyticsEvent.TransportMode.BIKE;
            case CAR_SHARE:
                return AnalyticsEvent.TransportMode.CARSHARING;
            case TAXI:
                return AnalyticsEvent.TransportMode.TAXI;
            default:
                throw new UnrecognizedCaseException("Unsupported transport mode:" + transportMode);
        }
    }

    /**
     * Reads the persisted setting from the shared GeneralPersistentValueGroup instance. An unset
     * (null) value and anything other than the two imperial variants report METRIC; IMPERIAL maps
     * to the UK variant.
     */
    @NonNull
    public static AnalyticsEvent.SessionBackground.Units getUnitSystem() {

        UnitSystem unitSystem = GeneralPersistentValueGroup.getInstance().UnitSystem.get();

        if (unitSystem == null) {
            return AnalyticsEvent.SessionBackground.Units.METRIC;
        }

        switch (unitSystem) {
            case IMPERIAL:
                return AnalyticsEvent.SessionBackground.Units.IMPERIALUK;
            case IMPERIAL_US:
                return AnalyticsEvent.SessionBackground.Units.IMPERIALUS;
            default:
                return AnalyticsEvent.SessionBackground.Units.METRIC;
        }
    }

    /**
     * Branch order matters. An entry flagged both isNuance and isPreRecorded skips the first
     * branch and returns PRERECORDED. NONE is reached only when the entry is none of the first
     * three kinds, and UNKNOWN when no flag matches at all.
     */
    @NonNull
    public static AnalyticsEvent.DriveGuidanceStarted.VoicePackageType getVoicePackageType(
            VoiceCatalogEntry voiceCatalogEntry
    ) {

        if (voiceCatalogEntry.isNuance() && !voiceCatalogEntry.isPreRecorded()) {
            return AnalyticsEvent.DriveGuidanceStarted.VoicePackageType.NUANCETTS;

        } else if (voiceCatalogEntry.isPreRecorded()) {
            return AnalyticsEvent.DriveGuidanceStarted.VoicePackageType.PRERECORDED;

        } else if (voiceCatalogEntry.isNative()) {
            return AnalyticsEvent.DriveGuidanceStarted.VoicePackageType.NATIVETTS;

        } else if (voiceCatalogEntry.isIdNone()) {
            return AnalyticsEvent.DriveGuidanceStarted.VoicePackageType.NONE;

        } else {
            return AnalyticsEvent.DriveGuidanceStarted.VoicePackageType.UNKNOWN;
        }
    }

    /**
     * Only isNuance or pre-recorded entries carry a gender: MALE when getGender is MALE, and
     * FEMALE for any other value, including null. Native entries and all others stay NONE, so the
     * native branch leaves the result unchanged.
     */
    @NonNull
    public static AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender getVoiceGender(
            VoiceCatalogEntry voiceCatalogEntry
    ) {

        AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender gender =
                AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender.NONE;

        if (voiceCatalogEntry.isNuance() || voiceCatalogEntry.isPreRecorded()) {
            if (voiceCatalogEntry.getGender() == VoicePackage.Gender.MALE) {
                gender = AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender.MALE;
            } else {
                gender = AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender.FEMALE;
            }
        } else if (voiceCatalogEntry.isNative()) {
            gender = AnalyticsEvent.DriveGuidanceStarted.VoicePackageGender.NONE;
        }

        return gender;
    }

    /**
     * Uses the same order as getVoicePackageType for the first two kinds but has no NONE or
     * UNKNOWN result. Every other entry is reported as NATIVETTS.
     */
    @NonNull
    public static AnalyticsEvent.VoicePackageDownload.VoiceType getVoiceType(
            VoiceCatalogEntry voiceCatalogEntry
    ) {
        if (voiceCatalogEntry.isNuance() && !voiceCatalogEntry.isPreRecorded()) {
            return AnalyticsEvent.VoicePackageDownload.VoiceType.NUANCETTS;
        }
        if (voiceCatalogEntry.isPreRecorded()) {
            return AnalyticsEvent.VoicePackageDownload.VoiceType.PRERECORDED;
        }

        return AnalyticsEvent.VoicePackageDownload.VoiceType.NATIVETTS;
    }

    /**
     * Consumes the same car-mode extra as getRoutesCalculatedTrigger but reports USER when the
     * flag is absent or already cleared. On one intent, whichever of the two methods is called
     * first sees CARMODE, and the other sees false.
     */
    public static AnalyticsEvent.SearchResultsReturned.Trigger getTrigger(
            @NonNull Intent intent
    ) {
        boolean startedFromCarMode = intent.getBooleanExtra(
                "com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE",
                false
        );

        intent.putExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);

        if (startedFromCarMode) {
            return AnalyticsEvent.SearchResultsReturned.Trigger.CARMODE;
        }
        return AnalyticsEvent.SearchResultsReturned.Trigger.USER;
    }

    /**
     * Treats the types as the ranking OFFLINE < _2G < _3G < LTE < WIFI and returns true when
     * newType ranks the same as or above oldType, so an unchanged type also counts as faster. For
     * example, with oldType _3G, LTE or _3G gives true and _2G gives false. A null oldType gives
     * true, and a constant outside these five gives false.
     */
    public static boolean isConnectionFaster(
            @Nullable AnalyticsEvent.ConnectionType oldType,
            @NonNull AnalyticsEvent.ConnectionType newType
    ) {
        if (oldType == null) {
            return true;
        }
        switch (oldType) {
            case _2G:
                return !newType.equals(AnalyticsEvent.ConnectionType.OFFLINE);
            case LTE:
                return newType.equals(AnalyticsEvent.ConnectionType.WIFI)
                        || newType.equals(AnalyticsEvent.ConnectionType.LTE);

            case WIFI:
                return newType.equals(AnalyticsEvent.ConnectionType.WIFI);

            case _3G:
                return !(newType.equals(AnalyticsEvent.ConnectionType._2G)
                        || newType.equals(AnalyticsEvent.ConnectionType.OFFLINE));

            // An OFFLINE oldType returns true for every newType, since OFFLINE ranks lowest.
            case OFFLINE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Passes a null vehicle and the NONE transport mode, and forwards subType as the
     * targetStartPoint argument.
     */
    public static void logExternalIntent(
            @NonNull HereIntent hereIntent,
            @NonNull AnalyticsEvent.DeepLink.TargetUseCase targetUseCase,
            @NonNull String subType
    ) {
        logExternalIntent(
                hereIntent,
                targetUseCase,
                null,
                AnalyticsEvent.DeepLink.RoutePlannerTransportMode.NONE,
                subType
        );
    }

    /**
     * Logs only when mapIntentSource recognises the intent's source; for any other source nothing
     * is logged. The referrer string and the sharing flag come from the intent's extras, and the
     * flag defaults to false.
     */
    public static void logExternalIntent(
            @NonNull HereIntent hereIntent,
            @NonNull AnalyticsEvent.DeepLink.TargetUseCase targetUseCase,
            @Nullable String vehicle,
            @NonNull AnalyticsEvent.DeepLink.RoutePlannerTransportMode transportMode,
            @NonNull String targetStartPoint
    ) {
        @Nullable
        AnalyticsEvent.DeepLink.IntentType intentType = mapIntentSource(
                hereIntent.getIntentSource()
        );

        if (intentType != null) {
            Analytics.log(
                    new AnalyticsEvent.DeepLink(
                            targetUseCase,
                            vehicle,
                            targetStartPoint,
                            intentType,
                            hereIntent.getStringExtra("com.here.intent.extra.EXTERNAL_REFERRER"),
                            transportMode,
                            hereIntent.getBooleanExtra("com.here.intent.extra.EXTERNAL_SHARING_ID",
                                    false
                            )
                    )
            );
        }
    }

    /**
     * Each of the four recognised sources maps to its own intent type, with EXTERNAL reported as
     * UNKNOWN. Any other source returns null, which logExternalIntent uses to skip logging.
     */
    @Nullable
    public static AnalyticsEvent.DeepLink.IntentType mapIntentSource(
            @NonNull HereIntent.IntentSource intentSource
    ) {
        if (intentSource == HereIntent.IntentSource.EXTERNAL) {
            return AnalyticsEvent.DeepLink.IntentType.UNKNOWN;
        }
        if (intentSource == HereIntent.IntentSource.GOOGLE) {
            return AnalyticsEvent.DeepLink.IntentType.GOOGLE;
        }
        if (intentSource == HereIntent.IntentSource.HERE_INTENT) {
            return AnalyticsEvent.DeepLink.IntentType.HERE;
        }
        if (intentSource == HereIntent.IntentSource.HERE_URI) {
            return AnalyticsEvent.DeepLink.IntentType.URI;
        }

        return null;
    }
}
