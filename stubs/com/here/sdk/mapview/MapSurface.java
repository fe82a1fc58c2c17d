// Stand-in for the map SDK's com.here.sdk.mapview.MapSurface (outside code that can't be had): the
// map rendered into an Android Surface. No renderer runs here; it keeps the surface state (attached,
// size, paused, destroyed) so that its owners run, and answers redraws at once.
package com.here.sdk.mapview;

import android.content.Context;
import android.view.Surface;

public final class MapSurface {
    private final MapViewOptions options;
    private final MapContext mapContext = new MapContext();
    private Surface surface;
    private int width;
    private int height;
    private boolean paused = true;
    private boolean destroyed;
    private Runnable onReadyListener;

    public MapSurface(MapViewOptions options) {
        this.options = options;
    }

    public void attachSurface(Context context, Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        if (onReadyListener != null) {
            onReadyListener.run();
        }
    }

    public void destroySurface() {
        surface = null;
    }

    public void destroy() {
        destroySurface();
        destroyed = true;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /** Valid while a surface is attached and the map is not destroyed. */
    public boolean isValid() {
        return surface != null && !destroyed;
    }

    /** The rate the map renders at, in frames per second. */
    public float getFrameRate() {
        return 60f;
    }

    public void redraw(Runnable onRedrawDone) {
        onRedrawDone.run();
    }

    public void setOnReadyListener(Runnable listener) {
        this.onReadyListener = listener;
    }

    public MapContext getMapContext() {
        return mapContext;
    }
}
