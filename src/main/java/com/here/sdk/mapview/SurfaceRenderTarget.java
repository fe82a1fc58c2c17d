/*
 * RenderTarget made only by native factories, from a surface handle passed as a long or from the
 * active surface.
 */
package com.here.sdk.mapview;

public final class SurfaceRenderTarget extends RenderTarget {
    protected SurfaceRenderTarget(long handle, Object options) {
        super(handle, options);
    }

    public static native SurfaceRenderTarget create(long surface);

    public static native SurfaceRenderTarget createFromActiveSurface();
}
