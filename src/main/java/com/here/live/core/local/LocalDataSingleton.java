/*
 * Hands out one lazily created LocalDataAdapterImpl per process, built from the application
 * context rather than the caller's context.
 */
package com.here.live.core.local;

import android.content.Context;

/**
 * A Singleton instance of {@link LocalDataAdapterImpl}.
 */
public class LocalDataSingleton {
    private static LocalDataAdapter sInstance;

    public static synchronized LocalDataAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalDataAdapterImpl(context.getApplicationContext());
        }
        return sInstance;
    }
}
