/*
 * RenderTarget made only by the native create factory from a window handle passed as a long.
 */
package com.here.sdk.mapview;

public final class WindowRenderTarget extends RenderTarget {
    protected WindowRenderTarget(long handle, Object options) {
        super(handle, options);
    }

    public static native WindowRenderTarget create(long window);
}
