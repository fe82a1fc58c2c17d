/*
 * Wraps a native simulator that is handed a SurroundingTrackIterator through start and holds a
 * SurroundingsManagerInterface set through setSurroundingsManager. Pause, resume, stop, isRunning
 * and the speed factor methods all act on native state. The public constructor gets its handle
 * from make() and then calls cacheThisInstance(). CompletionCallback is a single-method interface,
 * so a lambda can be passed where start expects one.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.errors.InstantiationErrorException;

public final class SurroundingsSimulator extends NativeBase {

public SurroundingsSimulator(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SurroundingsSimulator.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

public SurroundingsSimulator() throws InstantiationErrorException {
    this(make(), null);
    cacheThisInstance();
}

private static native long make() throws InstantiationErrorException;

public native void start(SurroundingTrackIterator iterator);

/**
 * This overload differs from the one above only by the CompletionCallback argument.
 */
public native void start(SurroundingTrackIterator iterator, CompletionCallback callback);

public native void stop();

public native void pause();

public native void resume();

public native boolean isRunning();

public native double getSpeedFactor();

public native void setSpeedFactor(double speedFactor);

public native SurroundingsManagerInterface getSurroundingsManager();

public native void setSurroundingsManager(SurroundingsManagerInterface surroundingsManager);

@FunctionalInterface
public interface CompletionCallback
{

    public void apply();

}

/**
 * Native-backed form of CompletionCallback: it wraps a handle and forwards apply to native code,
 * so it can be held wherever the functional interface is expected.
 */
public static class CompletionCallbackImpl extends NativeBase implements CompletionCallback {

    public CompletionCallbackImpl(long nativeHandle, Object lock) {
        super(nativeHandle, new Disposer() {
            public void disposeNative(long handle) {
                CompletionCallbackImpl.disposeNativeHandle(handle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);

    @Override
    public native void apply();

}

private native void cacheThisInstance();

}
