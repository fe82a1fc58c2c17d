/*
 * Receives coordinate updates as latitude and longitude doubles; CppProxy forwards them with its
 * native handle and frees the native object once.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Listener which is called with location coordinates */
public abstract class LocationRequestListener {
    /**
     * The coordinates get no range check in Java and are passed on unchanged.
     */
    public abstract void onLocationUpdate(double latitude, double longitude);

    public static final class CppProxy extends LocationRequestListener
    {
        public final long nativeRef;
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes the release idempotent: the first destroy calls nativeDestroy, and
            // repeated calls or the finalizer return.
            if (destroyed.getAndSet(true)) return;
            nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public void onLocationUpdate(double latitude, double longitude)
        {
            native_onLocationUpdate(this.nativeRef, latitude, longitude);
        }
        private native void native_onLocationUpdate(long _nativeRef, double latitude, double longitude);
    }
}
