package com.here.sdk.surroundings;

import com.here.NativeBase;

/**
 * @brief SurroundingStylesManager is used to specify a custom object visualization.
 */
public final class SurroundingStylesManager extends NativeBase {

    /**
     * Only wraps an existing native handle; this class never creates a native instance itself.
     */
    public SurroundingStylesManager(long handle, Object tag) {
        // The disposer is built in the super call, a static context, so it holds no reference to
        // the manager and cannot keep it reachable.
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                SurroundingStylesManager.disposeNativeHandle(handle);
            }
        });
    }

    /**
     * @brief Gets current styles strategy.
     * @return The style strategy
     */
    public native SurroundingStylesStrategyInterface getStylesStrategy();

    /**
     * @brief Sets the styles strategy.
     * @param strategy The style strategy.
     */
    public native void setStylesStrategy(SurroundingStylesStrategyInterface strategy);

    /**
     * @brief Gets a style for given object disposition.
     * @return The style
     */
    public native SurroundingObjectStyle getStyle(SurroundingObjectDisposition disposition);

    /**
     * @brief Sets a style for given object id.
     * @param id The object id.
     * @param style The style
     */
    public native void setStyle(int id,  SurroundingObjectStyle style);

    /**
     * @brief Resets the style for given object id.
     * @param id The object id.
     */
    public native void resetStyle(int id);

    private static native void disposeNativeHandle(long nativeHandle);
};
