/*
 * Static helpers for the DTI feature: distance of an event from the device, mapping a DTI cause to
 * an analytics code, coordinate conversion, and the connectivity mode taken from a setting.
 * readConfiguration builds the DTI Configuration from an environment; the FILE environment instead
 * loads a debug file and, if that fails, falls back to a fixed environment. getMessageConverter
 * loads the converter class by name and hands back a stub that throws on use when the class cannot
 * be created.
 */
package com.here.dti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.DtiEnvironment;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.units.DistanceFormatter;
import com.here.components.utils.DebugStorageUtils;
import com.here.components.utils.VersionUtils;
import com.here.iot.dtisdk2.Configuration;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LogLevel;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.internal.MessageConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * DTI utility class
 */
class DtiUtils {
    private static final String TAG = "DtiUtils";

    static String getEventDistance(final DistanceFormatter distanceFormatter, final GeoCoordinate coords) {
        // When no position is known the formatter receives -1; the unit system comes from the
        // persisted settings.
        return distanceFormatter.formatDistance(getDistanceFromCurrentPosition(coords),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
    }

    static double getDistanceFromCurrentPosition(final GeoCoordinate coords) {
        // Straight-line distance via GeoCoordinate.distanceTo; -1 marks that no current position
        // is available.
        GeoCoordinate position = PositioningManagerAdapter.getCurrentPosition();
        if (position != null) {
            return position.distanceTo(coords);
        }
        return -1;
    }

    /**
     * The cause codes of the DTI cause categories, in the order of AnalyticsEvent.CauseCode.
     */
    private static final int[] CATEGORY_CAUSE_CODES =
            { 0, 1, 2, 3, 6, 9, 10, 11, 12, 14, 15, 17, 18, 19, 26, 27, 91, 92, 93, 94, 95, 96, 97, 98, 99 };

    /**
     * A category that is not known is reported as RESERVED.
     */
    static AnalyticsEvent.CauseCode toCauseCode(final DtiCause cause) {
        // Linear search: the index of the matching code is used as an ordinal into
        // AnalyticsEvent.CauseCode, so the array and the enum must keep the same order and length.
        // A cause code of 6 matches at index 4 and returns values()[4]; a code such as 50 matches
        // nothing and yields RESERVED.
        for (int i = 0; i < CATEGORY_CAUSE_CODES.length; i++) {
            if (CATEGORY_CAUSE_CODES[i] == cause.category().causeCode()) {
                return AnalyticsEvent.CauseCode.values()[i];
            }
        }
        return AnalyticsEvent.CauseCode.RESERVED;
    }

    static DtiLocation toDtiLocation(final GeoCoordinate coord) {
        return DtiLocation.builder().setLatitude(coord.getLatitude()).setLongitude(coord.getLongitude()).build();
    }

    static Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        // ONLINE when the AllowOnlineConnection setting is true, OFFLINE otherwise.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() ?
                Extras.RequestCreator.ConnectivityMode.ONLINE :
                Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    private static Configuration readConfiguration(final Context context,
            final DtiEnvironment dtiEnv) {
        // Builds a configuration with no service area.
        return readConfiguration(context, dtiEnv, null);
    }

    static Configuration readConfiguration(final Context context, final DtiEnvironment dtiEnv,
            final DtiArea area) {
        // The FILE environment ignores the area; every other environment is built from its own
        // ids, endpoint and layer name, with SDK logging turned off.
        if (dtiEnv == DtiEnvironment.FILE) {
            return readConfigurationForTesting(context);
        } else {
            return Configuration.builder()
                    .setAppId(dtiEnv.getAppId(context))
                    .setAppCode(dtiEnv.getAppCode(context))
                    .setClientId(dtiEnv.getClientId())
                    .setApplicationVersion(getDtiAppVersion(context))
                    .setEndpoint(dtiEnv.getEndpoint())
                    .setLogLevel(LogLevel.NONE)
                    .setLayerName(dtiEnv.getLayerName())
                    .setServiceArea(area)
                    .build();
        }
    }

    static MessageConverter getMessageConverter(String layerName) {
        try {
            // Loaded by name at run time so the app still runs when the class is absent; the class
            // needs a public constructor taking the layer name.
            final Class<?> cls = Class.forName("com.here.dti.proto.ProtoConverter");
            return (MessageConverter) cls.getConstructor(String.class).newInstance(layerName);
        } catch (Exception e) {
            Log.w(TAG, "No MessageConverter found: ", e);
            // Return an approximate (but shouldn't be used) and non-null implementation instead
            return new MessageConverter() {
                @Override
                public final String getPath() {
                    throw new IllegalStateException("This converter should not be used");
                }

                @Override
                public final String getMediaType() {
                    throw new IllegalStateException("This converter should not be used");
                }

                @Override
                public final ReceivedMessage convert(byte[] bytes) throws IOException {
                    throw new IllegalStateException("This converter should not be used");
                }

                @Override
                public final byte[] convert(long l, long l1, SubmittedMessage submittedMessage) {
                    throw new IllegalStateException("This converter should not be used");
                }
            };
        }
    }

    private static String getDtiAppVersion(final Context context) {
        // Strip any suffix starting with "-" from the app version
        final String appVersion = VersionUtils.getAppVersion(context);
        // Keeps only the text before the first hyphen, so "3.1-rc2" becomes "3.1"; a version
        // without a hyphen is returned unchanged.
        final int index = appVersion.indexOf("-");
        if (index >= 0) {
            return appVersion.substring(0, index);
        } else {
            return appVersion;
        }
    }

    private static Configuration readConfigurationForTesting(Context context) {
        try {
            Configuration ret = readFileConfiguration(context);
            // Reached only after a successful load, because readFileConfiguration throws first
            // otherwise.
            showToast(context, "Using DTI configuration from FILE");
            return ret;
        } catch (Exception e) {
            Log.e(TAG, "Read Configuration from file failed", e);
            showToast(context, "Read Configuration from file failed " + e.getMessage());
        }
        // On any failure falls back to the CDOT_SIT_V2 environment, built without a service area;
        // as that environment is not FILE, the call does not come back here.
        return readConfiguration(context, DtiEnvironment.CDOT_SIT_V2);
    }

    private static void showToast(final Context context, String message) {
        // Posting to the main looper lets the toast be requested from any thread; it is shown
        // later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        });
    }

    private static Configuration readFileConfiguration(final Context context) throws IllegalStateException {
        try {
            File dtiConfigFile = DebugStorageUtils.getDtiConfigurationFile(context);
            // Every load error, such as a missing file or unreadable content, is wrapped in
            // IllegalStateException, which readConfigurationForTesting catches.
            return Configuration.loadFromStream(new FileInputStream(dtiConfigFile));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the file configuration", e);
        }
    }
}
