/*
 * Resolves debug file locations for traces, logs and a forced-variant file under the app's primary
 * external files directory. Every getter passes a relative path to getExternalPath, which appends
 * it to the first directory returned by ContextCompat.getExternalFilesDirs.
 */
package com.here.components.utils;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.here.utils.Preconditions;

import java.io.File;

/**
 * Helper class for storage.
 */
public class StorageUtils {
    /**
     * Paths relative to the external files directory, for example traces resolve to
     * <externalFilesDir>/debug/traces.
     */
    private static final String DEBUG_DIR = "debug";
    private static final String TRACES_DIR = DEBUG_DIR + "/traces";
    private static final String LOG_DIR = DEBUG_DIR + "/logs";
    private static final String APPTIMIZE_FORCED_VARIANT_FILE = DEBUG_DIR + "/apptimize.txt";

    private StorageUtils() {
        // Throwing here blocks instances even when the constructor is reached through reflection.
        throw new AssertionError();
    }

    /**
     * @return trace's directory.
     */
    public static File getTracesDirectory(final Context context) {
        return getExternalPath(context, TRACES_DIR);
    }

    /**
     * @return log's directory.
     */
    public static File getLogDirectory(final Context context) {
        return getExternalPath(context, LOG_DIR);
    }

    /**
     * @return file where the forced Apptimize variant is stored.
     */
    public static File getApptimizeForcedVariantFile(final Context context) {
        return getExternalPath(context, APPTIMIZE_FORCED_VARIANT_FILE);
    }


    private static File getExternalPath(final Context context, final String path) {
        File[] availableDirectories = ContextCompat.getExternalFilesDirs(context, null);

        // Index 0 is the primary external storage. Entries can be null when that storage is
        // unavailable.
        File deviceMostSuitablePath = availableDirectories[0]; // most suitable

        // Fails here with a clear message instead of an unexplained failure later when the path is
        // used.
        Preconditions.checkNotNull(
                deviceMostSuitablePath,
                "The storage device is unavailable!"
        );

        // Only builds a File path and does not create any directory or file.
        return new File(deviceMostSuitablePath, path);
    }
}
