/*
 * Callback with one no-argument method, the type that
 * Renderer.setRendererPreparingNextFrameListener accepts.
 */
package com.here.sdk.mapview;

public interface RendererPreparingNextFrameListener {
    void onRendererPreparingNextFrame();
}
