package com.here.components.routeplanner;

import android.view.View;

/**
 * Simple interface for views which show route summary and whose content
 * view can be modified by outside entities.
 */
public interface RouteBar extends Scalable {
    /**
     * Returns inner view of this view.
     */
    View getBarContentView();
}
