/*
 * Exposes internal controls of a HereMap through a native object created from that map: its
 * renderer controller, an offscreen render target, online mode and zoom simulation, plus queries
 * on whether the map is updating or loading mandatory or any tile data.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;
import com.here.sdk.mapview.HereMap;

/**
* @hide
*/
public final class MapInternals extends NativeBase {

    public MapInternals(HereMap hereMap) {
        // Will be allocated by native.
        this(create(hereMap), null);
        this.cacheThisInstance();
    }

    public MapInternals(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create(HereMap hereMap);

    /**
     * Gives the RendererControllerInternals used for update, render and frame scheduling of this
     * map.
     */
    public native RendererControllerInternals getRendererController();

    public native boolean setOffscreenRenderTarget(int width, int height, long fbo, boolean antialiasingEnabled);

    public native boolean setOnline(boolean online);

    public native boolean isUpdating();

    public native boolean isLoadingMandatoryTileData();

    public native boolean isLoadingAnyTileData();

    public native void setSimulateZoom(boolean simulateZoom);
}
