/*
 * Turns touches on a zoom control strip into continuous map zooming and a tilt animation toward
 * the touched side. onInterceptTouchEvent stores a normalized offset from the horizontal center in
 * touchOffset. It tilts the view by plus or minus 12 degrees when the touch crosses the middle or
 * a new gesture starts, and it posts zoomRunnable on every down or move. updateZoom reads
 * touchOffset and lastUpdateTime, the state it shares with the touch handler, and shifts the map
 * zoom by a tenth of the offset at most once per 20 ms. On release or cancel the view animates
 * back to level and lastUpdateTime is reset to 0.
 */
package com.here.mapcanvas.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.here.android.mpa.mapping.Map;

class ZoomControlsButton extends LinearLayout {
    /**
     * Null until setMap is called; while it is null, updateZoom only advances the throttle clock.
     */
    Map map;
    private com.here.components.animation.RotationAnimation zoomAnimation;
    private float startZoom = 0;
    /**
     * Uptime of the last zoom step. A value of 0 means no step has happened in the current
     * gesture, which forces the next touch to start a new tilt.
     */
    long lastUpdateTime = 0;
    boolean touching = false;
    private float lastTouchX = 0;
    /**
     * Distance of the touch from the center in half-widths, clamped to [-1.5, 1.5]; it is negative
     * left of center.
     */
    float touchOffset = 0;
    private final int animDuration;
    private final Runnable zoomRunnable = new ZoomRepeatRunnable(this);
    final Handler handler = new Handler();

    public ZoomControlsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twice the shared base duration; every tilt and every reset animation uses this duration.
        animDuration = (int) (com.here.components.animation.AnimationTimings.getBaseDuration(context) * 2);
        setFocusable(false);
    }

    /**
     * Shifts the map zoom level by the current touch offset, at most once every 20 ms.
     */
    static void updateZoom(ZoomControlsButton button) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Calls that arrive within 20 ms of the last step do nothing, so the zoom changes at most
        // about 50 times per second.
        if (uptimeMillis - button.lastUpdateTime >= 20L) {
            if (button.map != null) {
                // Example: with a width of 200, a touch at x=180 gives an offset of 0.8, so each
                // step adds 0.08 zoom levels; a touch at x=20 subtracts 0.08.
                double zoomLevel = button.map.getZoomLevel() + button.touchOffset * 0.1;
                button.map.setZoomLevel(zoomLevel);
            }
            // The timestamp advances even without a map, so the throttle still applies.
            button.lastUpdateTime = uptimeMillis;
        }
    }

    public final void setMap(Map map) {
        this.map = map;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true;
            final float middle = getWidth() / 2.0f;
            // Example with a width of 200 (middle 100): x=50 gives -0.5, and x=300 gives 2.0,
            // which is clamped to 1.5.
            touchOffset = Math.max(-1.5f, Math.min(1.5f, (event.getX() - middle) / middle));
            boolean currentIsRightSide = event.getX() >= middle;
            // lastTouchX starts at 0, so on a view of nonzero width the previous side is first
            // taken as the left half.
            boolean prevIsRightSide = lastTouchX >= middle;

            // The tilt restarts only when the touch crosses the center or no zoom step has run yet
            // in this gesture, so moves on one side do not restart it again and again.
            if (currentIsRightSide != prevIsRightSide || lastUpdateTime == 0) {
                if (zoomAnimation != null) {
                    // The new animation starts from the angle the running one has reached, so the
                    // tilt does not jump.
                    startZoom = zoomAnimation.getCurrentRotation();
                    zoomAnimation.cancel();
                }

                // The right half tilts to +12 degrees and the left half to -12, both pivoting at
                // the view center.
                if (currentIsRightSide) {
                    zoomAnimation = new com.here.components.animation.RotationAnimation(startZoom, 12.0f, middle, getHeight() / 2.0f, true);
                } else {
                    zoomAnimation = new com.here.components.animation.RotationAnimation(startZoom, -12.0f, middle, getHeight() / 2.0f, true);
                }
                zoomAnimation.setDuration(animDuration);
                // Keeps the end angle after the animation finishes, so the control stays tilted
                // while it is held.
                zoomAnimation.setFillAfter(true);
                startAnimation(zoomAnimation);
            }
            // Posted on every down and move event, not only when the tilt restarts.
            handler.post(zoomRunnable);
            lastTouchX = event.getX();
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            if (zoomAnimation != null) {
                startZoom = zoomAnimation.getCurrentRotation();
                zoomAnimation.cancel();
            }
            // Animates from the current angle back to 0, so the control returns to level after
            // release.
            zoomAnimation = new com.here.components.animation.RotationAnimation(startZoom, 0.0f, getWidth() / 2.0f, getHeight() / 2.0f, true);
            zoomAnimation.setDuration(animDuration);
            zoomAnimation.setFillAfter(true);
            startAnimation(zoomAnimation);
            touching = false;
            // Resetting to 0 makes the next touch count as a new gesture and restart the tilt.
            lastUpdateTime = 0;
        }
        // This method only watches the events; whether to intercept them is left to LinearLayout.
        return super.onInterceptTouchEvent(event);
    }
}
