/*
 * Forwards acquire, timed acquire and release unchanged to the wrapped PowerManager.WakeLock; with
 * the timed variant the lock is released automatically after the given milliseconds.
 */
package com.here.live.core.utils;

import android.os.PowerManager;

public class WakeLockWrapper {

    private final PowerManager.WakeLock mWakeLock;

    public WakeLockWrapper(PowerManager.WakeLock wakeLock) {
        this.mWakeLock = wakeLock;
    }

    public void acquire() {
        mWakeLock.acquire();
    }

    public void acquire(long timeout) {
        mWakeLock.acquire(timeout);
    }

    public void release() {
        mWakeLock.release();
    }
}
