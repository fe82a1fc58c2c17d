/*
 * Drives map rendering through a native controller. update reports whether a frame can be drawn,
 * and render and updateAndRender return a RenderResult with the next scheduled frame time. An
 * optional RendererInvalidatedListenerInternals receives invalidation callbacks. start, stop,
 * beginFrame, endFrame and getCurrentTime make up the rest of the scheduling calls. Instances come
 * only from a native handle, and there is no Java-side create.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;

import java.util.Date;

/**
* @hide
* Class managing renderer scheduling
*/
public final class RendererControllerInternals extends NativeBase {
    public RendererControllerInternals(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                RendererControllerInternals.disposeNativeHandle(handle);
            }
        });
    }
    
    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);
    
    public native UpdateResult update();
    
    /**
    * Result of a render call; nextFrameTime is the scheduled time of the next frame.
    */
    public static final class RenderResult {
        public boolean rendered;
        
        public boolean invalidated;
        
        public Date nextFrameTime;
        
        public RenderResult(boolean rendered,
                                 boolean invalidated,
                                 Date nextFrameTime) {
            this.rendered = rendered;
            this.invalidated = invalidated;
            this.nextFrameTime = nextFrameTime;
        }
        /**
         * Shorthand for a result that was neither rendered nor invalidated and keeps only the next
         * frame time.
         */
        public RenderResult(Date nextFrameTime) {
            this.rendered = false;
            this.invalidated = false;
            this.nextFrameTime = nextFrameTime;
        }
        
    }
    
    public native RenderResult render();
    
    public native RenderResult updateAndRender();
    
    /**
     * Result of update: whether a frame can be rendered and whether the state was invalidated,
     * without a frame time.
     */
    public static final class UpdateResult {
        public boolean canRender;
        
        public boolean invalidated;
        
        public UpdateResult(boolean canRender,
                                 boolean invalidated) {
            this.canRender = canRender;
            this.invalidated = invalidated;
        }
        
    }
    
    public native void setRendererInvalidatedListener(RendererInvalidatedListenerInternals listener);
    
    public native boolean start();
    
    public native void stop();
    
    public native void beginFrame();
    
    public native void endFrame();
    
    public native Date getCurrentTime();
    
}
