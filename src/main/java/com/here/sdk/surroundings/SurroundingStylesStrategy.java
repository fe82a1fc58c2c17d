package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.util.Map;

/**
 * Default strategy backed by a native instance; every strategy call goes to native code.
 */
public final class SurroundingStylesStrategy extends NativeBase implements com.here.sdk.surroundings.SurroundingStylesStrategyInterface {
    /**
     * @brief Creates default implementation of surroundings styles strategy.
     * @throws InstantiationErrorException if the instance could not be created.
     */
    public SurroundingStylesStrategy() throws InstantiationErrorException {
        // make() runs before any wrapper exists, so if it throws, no object is constructed.
        this(make(), null);
        // Runs only after the delegating constructor has handed the handle to the base class.
        cacheThisInstance();
    }

    public SurroundingStylesStrategy(long nativeHandle, Object tag) {
        // Because it is created inside the super call, the disposer has no enclosing instance and
        // refers only to the handle.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingStylesStrategy.disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * @brief Creates an instance and returns its address in memory as a "handle" to the instance.
     */
    private static native long make() throws InstantiationErrorException;
    private native void cacheThisInstance();
    private static native void disposeNativeHandle(long nativeHandle);


    /**
     * @brief Applies style based on the object disposition.
     * @param objectDisposition Target object disposition.
     * @return The style for the object disposition.
     */
    @Override
    public native SurroundingObjectStyle applyStyle(SurroundingObjectDisposition objectDisposition);

    /**
     * @brief Sets action styles.
     * @param styles Map of action styles where key is an action and value is a style.
     */
    @Override
    public native void setActionStyles(Map<String, SurroundingObjectStyle> styles);

    /**
     * @brief Sets default styles based on SurroundingObjectType.
     * @param defaultStyles Map of default styles where key is object type and value is a style.
     */
    @Override
    public native void setDefaultStyles(Map<SurroundingObjectType, SurroundingObjectStyle> defaultStyles);
}
