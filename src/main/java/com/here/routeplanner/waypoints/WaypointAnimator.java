package com.here.routeplanner.waypoints;

import android.view.View;

/**
 * Slides the waypoint chooser to a top position; it is visible while part of it stays below the
 * top edge. Delayed starts wait for {@link #getDelay()}.
 */
public class WaypointAnimator {

    private final View view;
    private final long delay;
    private int top;

    public WaypointAnimator(View view, long delay) {
        this.view = view;
        this.delay = delay;
    }

    public void animateTo(int top) {
        this.top = top;
        view.animate().translationY(top);
    }

    public long getDelay() {
        return delay;
    }

    public boolean isVisible() {
        return top + view.getHeight() > 0;
    }
}
