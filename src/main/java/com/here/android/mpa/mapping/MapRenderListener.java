package com.here.android.mpa.mapping;

import com.nokia.maps.annotation.Online;

/**
 * The listener can be registered and get notified when the Map state changes.
 */
@Deprecated
@Online
public interface MapRenderListener {
    /**
     * Called when the map size changes.
     *
     * @param width  the new width of the map
     * @param height the new height of the map
     */
    void onSizeChanged(int width, int height);

    /**
     * Called when the graphics are detached.
     */
    @Deprecated
    void onGraphicsDetached();

    /**
     * Callback prior to the map being redrawn.
     */
    void onPreDraw();

    /**
     * Callback triggered after the map draw has completed.
     *
     * @param redrawRequired indicates whether or not a re-render is required
     * @param frameTimeMillis the frame time in milliseconds
     */
    void onPostDraw(boolean redrawRequired, long frameTimeMillis);
}
