/*
 * Declares a single boolean callback, onDatabaseCreated. The CppProxy subclass forwards it to a
 * native object held by a long handle, and it frees that object at most once.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SQLiteDatabaseConnectListener {

    public abstract boolean onDatabaseCreated();

    public static final class CppProxy extends SQLiteDatabaseConnectListener
    {
        public final long nativeRef;
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            // A zero handle is refused here because every later native call passes nativeRef
            // along.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet lets only the first caller reach nativeDestroy, whether destroy is called
            // directly, from finalize, or from two threads at once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public boolean onDatabaseCreated()
        {
            return native_onDatabaseCreated(this.nativeRef);
        }
        private native boolean native_onDatabaseCreated(long _nativeRef);
    }
}
