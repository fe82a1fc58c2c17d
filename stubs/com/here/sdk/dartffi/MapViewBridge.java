// Stand-in for the map SDK's com.here.sdk.dartffi.MapViewBridge (outside code that can't be had):
// the bridge between a map view of the SDK's Dart side and a native render target, found by the
// map view's id. No renderer runs here; it keeps whether a render target is attached.
package com.here.sdk.dartffi;

import java.util.HashMap;
import java.util.Map;

public class MapViewBridge {
    private static final Map<Integer, MapViewBridge> BRIDGES = new HashMap<>();

    private Long renderTarget;

    public static void setMapViewBridge(int id, MapViewBridge bridge) {
        BRIDGES.put(id, bridge);
    }

    public static void deleteMapViewBridge(int id) {
        BRIDGES.remove(id);
    }

    public void attachHarpToRenderTarget(long nativeSurface) {
        renderTarget = nativeSurface;
    }

    public void detachHarpFromRenderTarget() {
        renderTarget = null;
    }

    public void redraw() {
    }

    public void destroy() {
        detachHarpFromRenderTarget();
    }
}
