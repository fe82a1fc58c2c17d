package com.here.sdk.mapview;

/**
 * Listener notified when the renderer is invalidated.
 */
public interface RendererInvalidatedListener {
    /**
     * Called when the rendering state is invalidated.
     */
    void onRendererInvalidated();
}
