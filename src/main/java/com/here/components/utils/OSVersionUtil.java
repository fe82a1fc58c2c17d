/*
 * Answers whether the running platform's API level is at least that of Android M, N or O by
 * comparing Build.VERSION.SDK_INT with each release's version code.
 */
package com.here.components.utils;

import android.os.Build;

/**
 * The Android release the app runs on.
 */
public final class OSVersionUtil {

    private OSVersionUtil() {
    }

    public static boolean isAtLeastAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
