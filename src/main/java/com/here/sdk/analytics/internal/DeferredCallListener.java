/*
 * A single callback fired after a deferred call; CppProxy wraps a native listener handle, forwards
 * onDeferredCall to it and frees the native side once.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Deferred call listener which triggers an action after deferred call. */
public abstract class DeferredCallListener {
    /** Method to call after delayed call */
    public abstract void onDeferredCall();

    /**
     * The constructor rejects a zero handle, and destroy flips the AtomicBoolean first, so
     * nativeDestroy runs only on the first call, whether explicit or from finalize.
     */
    public static final class CppProxy extends DeferredCallListener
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
        public void onDeferredCall()
        {
            native_onDeferredCall(this.nativeRef);
        }
        private native void native_onDeferredCall(long _nativeRef);
    }
}
