/*
 * A callback for two no-argument events, entering background and entering foreground. CppProxy
 * implements both by forwarding them with its native handle, and it frees the native object once,
 * on destroy or finalization.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** App lifecycle listener. */
public abstract class AppLifecycleListener {
    /** Invoked when app goes into background */
    public abstract void onEnterBackground();

    /** Invoked when app goes into foreground (foregrounding) */
    public abstract void onEnterForeground();

    /**
     * Same pattern as Analytics.CppProxy: a non-zero handle plus an AtomicBoolean that guards a
     * single nativeDestroy.
     */
    public static final class CppProxy extends AppLifecycleListener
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
            // Only the first destroy reaches nativeDestroy; later calls, including the one from
            // finalize, return early.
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
        public void onEnterBackground()
        {
            native_onEnterBackground(this.nativeRef);
        }
        private native void native_onEnterBackground(long _nativeRef);

        @Override
        public void onEnterForeground()
        {
            native_onEnterForeground(this.nativeRef);
        }
        private native void native_onEnterForeground(long _nativeRef);
    }
}
