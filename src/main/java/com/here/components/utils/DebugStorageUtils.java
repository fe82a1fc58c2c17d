/*
 * Resolves fixed debug file and folder names to paths in a "debug" subfolder of the app's primary
 * external files directory. Every getter goes through getExternalPath, which fails when that
 * storage is unavailable. Only File objects are built; no directory or file is created. All
 * members are static, and the constructor throws to block instances.
 */
package com.here.components.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.utils.Preconditions;

import java.io.File;

public class DebugStorageUtils {

    public static final String DEBUG_DIR = "debug";

    public static final String LOG_DIR = "logs";
    public static final String TRACES_DIR = "traces";
    public static final String SERVER_CONFIG_FILE = "configuration.txt";
    public static final String SERVICE_NOT_STICKY_FILE = "service_not_sticky";
    public static final String WIFI_FILE = "wifi_test.txt";
    public static final String PING_FILE = "ping_test.txt";
    public static final String DTI_CONFIG_FILE = "dti_config.json";

    public DebugStorageUtils() {
        // Throws AssertionError so that the class is used only through its static members.
        throw new AssertionError();
    }

    @NonNull
    public static File getDebugPath(@NonNull final Context context, @NonNull final String path) {
        // For example, "logs" resolves to <external files dir>/debug/logs.
        final File debugBase = getExternalPath(context, DEBUG_DIR);
        return new File(debugBase, path);
    }

    @NonNull
    public static File getExternalPath(@NonNull final Context context, @NonNull final String path) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        // Element 0 is the primary external storage. Entries of this array can be null when a
        // volume is unavailable, and the check below rejects that case.
        File dir = dirs[0];
        Preconditions.checkNotNull(dir, "External storage is unavailable!");

        return new File(dir, path);
    }

    @NonNull
    public static File getLogDirectory(@NonNull final Context context) {
        return DebugStorageUtils.getDebugPath(context, DebugStorageUtils.LOG_DIR);
    }

    @NonNull
    public static File getTracesDirectory(@NonNull final Context context) {
        return DebugStorageUtils.getDebugPath(context, DebugStorageUtils.TRACES_DIR);
    }

    @NonNull
    public static File getServerConfigFilePath(@NonNull final Context context) {
        return DebugStorageUtils.getDebugPath(context, DebugStorageUtils.SERVER_CONFIG_FILE);
    }

    @NonNull
    public static File getServiceNonStickyFile(@NonNull final Context context) {
        return  DebugStorageUtils.getDebugPath(context, DebugStorageUtils.SERVICE_NOT_STICKY_FILE);
    }

    @NonNull
    public static File getWifiFile(@NonNull final Context context) {
        return  DebugStorageUtils.getDebugPath(context, DebugStorageUtils.WIFI_FILE);
    }

    @NonNull
    public static File getPingFile(@NonNull final Context context) {
        return  DebugStorageUtils.getDebugPath(context, DebugStorageUtils.PING_FILE);
    }

    @NonNull
    public static File getDtiConfigurationFile(@NonNull final Context context) {
        return DebugStorageUtils.getDebugPath(context, DebugStorageUtils.DTI_CONFIG_FILE);
    }
}
