/*
 * Declares the analytics client's operations: lifecycle (initialize, shutdown, enable, disable,
 * goOnline, goOffline), event logging and flushing, reset, identifiers, statistics and location
 * reporting. It also holds CppProxy, which implements all nineteen of them by passing its stored
 * native handle to a matching private native method. Instances come from the native create
 * factory, which takes PlatformCalls and an AnalyticsConfiguration. Results such as the initialize
 * flag, the ids and AnalyticsStatistics come straight back from native code. The Java side keeps
 * no state beyond the handle and a destroyed flag.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstraction to communicate with the analytics service
 */
public abstract class Analytics {

    /** Creates instance of Analytics */
    public static native Analytics create(PlatformCalls platform_calls, AnalyticsConfiguration config);

    /**
     * Initialize SDK for data sending
     * @return True when analytics was successfully initialized, false otherwise
     */
    public abstract boolean initialize();

    /**
     * Shutdown SDK for data sending
     */
    public abstract void shutdown();

    /**
     * A toggle with no argument and no result, paired with disable; in CppProxy its effect lies
     * entirely behind the native handle.
     */
    public abstract void enable();

    public abstract void disable();

    /**
     * Log event
     */
    public abstract void logEvent(EventData event);

    /**
     * Flush pending events
     */
    public abstract void flush();

    /**
     * Reset call
     */
    public abstract void reset();

    /**
     * Switch to offline mode
     */
    public abstract void goOffline();

    /**
     * Switch to online mode
     */
    public abstract void goOnline();

    /**
     * Return true if the last call failed, false otherwise
     */
    public abstract boolean isLastCallFailed();

    /**
     * Get the user id
     */
    public abstract String getUserId();

    /**
     * Change/Set user id
     */
    public abstract void setUserId(OptionalString newUserId);

    /**
     * Get anonymous id
     */
    public abstract String getAnonymousId();

    /**
     * Get current session identifier
     */
    public abstract String getSessionId();

    /**
     * Get statistics such as count of requested, successful and failed flushes
     */
    public abstract AnalyticsStatistics getStatistics();

    /**
     * enableAutomaticLocation, enableManualLocation and disableLocation take no arguments, so the
     * mode is chosen by which of them is called.
     */
    public abstract void enableAutomaticLocation();

    public abstract void enableManualLocation();

    public abstract void disableLocation();

    /**
     * The coordinates are raw doubles with no range check on the Java side; CppProxy forwards them
     * unchanged, after the handle.
     */
    public abstract void setLocation(double latitude, double longitude);

    /**
     * The Java face of a native object: it holds the object's handle and routes each abstract
     * method to a private native method named with a native_ prefix, always passing nativeRef
     * first.
     */
    public static final class CppProxy extends Analytics
    {
        /**
         * The handle of the native object, fixed at construction and never zero, because the
         * constructor rejects zero.
         */
        public final long nativeRef;
        /**
         * Flipped by the first destroy, so that the native release runs at most once per proxy.
         */
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so a proxy never wraps an empty
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the previous value atomically. The first caller sees false and
            // goes on to nativeDestroy; any later caller, whether concurrent or finalize after an
            // explicit destroy, sees true and returns.
            if (destroyed.getAndSet(true)) return;
            nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // The garbage-collection path: it frees the native object if nobody called destroy,
            // then runs Object's finalize.
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public boolean initialize()
        {
            // The result is returned as native code gives it, with no Java-side checks; the
            // getters below behave the same way.
            return native_initialize(this.nativeRef);
        }
        private native boolean native_initialize(long _nativeRef);

        @Override
        public void shutdown()
        {
            native_shutdown(this.nativeRef);
        }
        private native void native_shutdown(long _nativeRef);

        @Override
        public void enable()
        {
            native_enable(this.nativeRef);
        }
        private native void native_enable(long _nativeRef);

        @Override
        public void disable()
        {
            native_disable(this.nativeRef);
        }
        private native void native_disable(long _nativeRef);

        @Override
        public void logEvent(EventData event)
        {
            native_logEvent(this.nativeRef, event);
        }
        private native void native_logEvent(long _nativeRef, EventData event);

        @Override
        public void flush()
        {
            native_flush(this.nativeRef);
        }
        private native void native_flush(long _nativeRef);

        @Override
        public void reset()
        {
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        @Override
        public void goOffline()
        {
            native_goOffline(this.nativeRef);
        }
        private native void native_goOffline(long _nativeRef);

        @Override
        public void goOnline()
        {
            native_goOnline(this.nativeRef);
        }
        private native void native_goOnline(long _nativeRef);

        @Override
        public boolean isLastCallFailed()
        {
            return native_isLastCallFailed(this.nativeRef);
        }
        private native boolean native_isLastCallFailed(long _nativeRef);

        @Override
        public String getUserId()
        {
            return native_getUserId(this.nativeRef);
        }
        private native String native_getUserId(long _nativeRef);

        @Override
        public void setUserId(OptionalString newUserId)
        {
            // The OptionalString is passed as it is, with no null check here, and its isSet flag
            // is left for native code to read.
            native_setUserId(this.nativeRef, newUserId);
        }
        private native void native_setUserId(long _nativeRef, OptionalString newUserId);

        @Override
        public String getAnonymousId()
        {
            return native_getAnonymousId(this.nativeRef);
        }
        private native String native_getAnonymousId(long _nativeRef);

        @Override
        public String getSessionId()
        {
            return native_getSessionId(this.nativeRef);
        }
        private native String native_getSessionId(long _nativeRef);

        @Override
        public AnalyticsStatistics getStatistics()
        {
            return native_getStatistics(this.nativeRef);
        }
        private native AnalyticsStatistics native_getStatistics(long _nativeRef);

        @Override
        public void enableAutomaticLocation()
        {
            native_enableAutomaticLocation(this.nativeRef);
        }
        private native void native_enableAutomaticLocation(long _nativeRef);

        @Override
        public void enableManualLocation()
        {
            native_enableManualLocation(this.nativeRef);
        }
        private native void native_enableManualLocation(long _nativeRef);

        @Override
        public void disableLocation()
        {
            native_disableLocation(this.nativeRef);
        }
        private native void native_disableLocation(long _nativeRef);

        @Override
        public void setLocation(double latitude, double longitude)
        {
            native_setLocation(this.nativeRef, latitude, longitude);
        }
        private native void native_setLocation(long _nativeRef, double latitude, double longitude);
    }
}
