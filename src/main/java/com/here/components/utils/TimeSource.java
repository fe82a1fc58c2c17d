/*
 * Supplies wall-clock milliseconds since the epoch and milliseconds since boot, excluding deep
 * sleep.
 */
package com.here.components.utils;

import android.os.SystemClock;

public class TimeSource {

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getUpTime() {
        return SystemClock.uptimeMillis();
    }
}
