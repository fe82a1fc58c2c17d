/*
 * Native frame driver offering two ways to produce a frame: one updateAndRender call, or the
 * separate beginFrame, update, render and endFrame calls, with updateAndRender, render and
 * getRenderResult each reporting through RenderResult. start, stop and the invalidation listener
 * setter also go straight to native code.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;

import java.util.Date;

public final class RendererController extends NativeBase {
    protected RendererController(long handle, Object options) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long internalNativeHandle) {
                RendererController.disposeNativeHandle(internalNativeHandle);
            }
        });
    }

    /**
     * Plain value holder with public mutable fields; the constructors store nextFrameTime as the
     * given Date reference rather than a copy.
     */
    public final static class RenderResult {
        public boolean rendered;
        public boolean invalidated;
        public Date nextFrameTime;

        /**
         * Sets both flags to false, so a result built with only a time reports nothing rendered
         * and no invalidation.
         */
        public RenderResult(Date nextFrameTime) {
            this.nextFrameTime = nextFrameTime;
            rendered = false;
            invalidated = false;
        }

        public RenderResult(boolean rendered, boolean invalidated, Date nextFrameTime) {
            this.rendered = rendered;
            this.invalidated = invalidated;
            this.nextFrameTime = nextFrameTime;
        }
    }

    /**
     * The bound goes to native code as a long count of milliseconds.
     */
    public native RenderResult getRenderResult(long maxPrepareNextFrameDurationMs);

    public native RenderResult updateAndRender();

    public native void setRendererInvalidatedListener(RendererInvalidatedListener listener);

    public native boolean start();

    public native void stop();

    public native void beginFrame();

    public native boolean update();

    public native RenderResult render();

    public native void endFrame();

    private static native void disposeNativeHandle(long nativeHandle);
}
