/*
 * Turns the asynchronous stop lookup of the transit database into a blocking call that waits at
 * most MAX_SEARCH_TIME_MS. The listener writes its outcome into one-element arrays, because the
 * anonymous class can only capture effectively final locals. It also releases a semaphore that the
 * caller waits on. After the wait the caller returns the stop only if the error slot reads NONE.
 */
package com.here.components.transit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.TransitAccessInfo;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.android.mpa.mapping.TransitLineInfo;
import com.here.android.mpa.mapping.TransitStopInfo;
import com.here.android.mpa.mapping.TransitSystemInfo;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class TransitStopObjectFinder {
    
    public static final String LOG_TAG = TransitStopObjectFinder.class.getSimpleName();
    public static final long MAX_SEARCH_TIME_MS = 500;

    @Nullable
    public static TransitStopInfo getStopInfoSync(@NonNull Identifier identifier) {
        // Starts with zero permits, so tryAcquire blocks until the first callback releases one or
        // the time limit passes.
        final Semaphore searchLock = new Semaphore(0);
        TransitDatabase database = Extras.Transit.createHighPerformanceDB(1L);
        TransitStopInfo[] transitStopInfos = new TransitStopInfo[1];
        transitStopInfos[0] = null;
        TransitDatabase.Error[] searchErrors = new TransitDatabase.Error[1];
        // UNKNOWN is the starting value, so a search that has not called back before the timeout
        // yields null.
        searchErrors[0] = TransitDatabase.Error.UNKNOWN;

        database.getStopInfo(identifier, new TransitDatabase.OnGetTransitInfoListener() {
            @Override
            public void onTransitStopInfo(TransitStopInfo transitStopInfo) {
                transitStopInfos[0] = transitStopInfo;
                searchErrors[0] = TransitDatabase.Error.NONE;
                searchLock.release();
            }

            @Override
            public void onTransitAccessInfo(TransitAccessInfo transitAccessInfo) {
            }

            @Override
            public void onTransitLineInfo(TransitLineInfo transitLineInfo) {
            }

            @Override
            public void onTransitSystemInfo(TransitSystemInfo transitSystemInfo) {
            }

            @Override
            public void onEnd(TransitDatabase.Error error) {
                // onEnd replaces the error slot, so if it comes after onTransitStopInfo with an
                // error other than NONE, a stop that already arrived is dropped.
                searchErrors[0] = error;
                searchLock.release();
            }
        });

        try {
            // The boolean result is ignored. A timeout and a release lead to the same check below,
            // which decides only by the error slot.
            searchLock.tryAcquire(MAX_SEARCH_TIME_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // continue with whatever the search has produced so far
        }

        TransitStopInfo result = null;
        if (searchErrors[0] == TransitDatabase.Error.NONE) {
            result = transitStopInfos[0];
        }

        return result;
    }
}
