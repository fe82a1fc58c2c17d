// Stand-in for the map SDK's com.here.NativeBase (outside code that can't be had): the base of the
// SDK classes that wrap a native object. It keeps the handle and runs the disposer once, on close
// or when the wrapper is collected.
package com.here;

import java.lang.ref.Cleaner;

public abstract class NativeBase implements AutoCloseable {
    private static final Cleaner CLEANER = Cleaner.create();

    private final long nativeHandle;
    private final Cleaner.Cleanable cleanable;

    protected NativeBase(long nativeHandle, Disposer disposer) {
        this.nativeHandle = nativeHandle;
        this.cleanable = CLEANER.register(this, () -> disposer.disposeNative(nativeHandle));
    }

    protected long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void close() {
        cleanable.clean();
    }

    protected interface Disposer {
        void disposeNative(long handle);
    }
}
