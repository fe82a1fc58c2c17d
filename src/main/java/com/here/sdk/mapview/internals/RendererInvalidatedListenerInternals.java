/*
 * Callback interface with a single method, invoked when the renderer is invalidated.
 */
package com.here.sdk.mapview.internals;

/**
* @hide
*/
public interface RendererInvalidatedListenerInternals {
    void onRendererInvalidated();
}
