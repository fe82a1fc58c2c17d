package com.here.app;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The start's background threads sleep as on Android: Robolectric's SystemClock.sleep moves its
 * clock on at once, so a thread that polls in a sleep loop (the traffic layer's availability check)
 * spins and races the main looper's clock ahead, and the app's timers fire at once.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowRealSleep extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
