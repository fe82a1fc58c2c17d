/*
 * Turns a press held on the button into continuous map zooming with a tilt animation. Down and
 * move events set zoomDirection from the finger's offset from the centre and post repeatRunnable,
 * which calls zoomStep and reposts itself every 20 ms while zooming is true and the view is
 * enabled. Up and cancel events clear zooming, which ends that loop, and tilt the button back to
 * flat. zoomStep changes the zoom of the map passed to setMap.
 */
package com.here.mapcanvas.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;


import com.here.components.animation.Rotate3dAnimation;
import com.here.mapcanvas.HereMap;

/**
 * This class overrides onInterceptTouchEvent to enable continuous zoom when the ZoomControlsButton is hold.
 *
 */
public class ZoomControlsButton extends LinearLayout {

    private static final long sZoomInterval = 20; // the interval between zoom steps (ms).
    private static final double sZoomDelta = 0.1; // the delta by which each zoom step changes the zoom level
    public HereMap map;

    public float zoomDirection;
    public Rotate3dAnimation animation;
    public float lastTouchX;

    /* The last time the transform was adjusted */
    public long lastUpdateTime;

    public boolean zooming; // indicates that there is an ongoing zoom operation.
    /**
     * Length of the tilt animation in ms: twice the display density, so 6 ms at density 3.
     */
    public final int animationDuration;
    public float animationScale = 0.f;
    public final Handler handler = new Handler();

    public ZoomControlsButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        float density = context.getResources().getDisplayMetrics().density;
        animationDuration = (int)(2 * density);
        setFocusable(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                zooming = true;
                float middle = getWidth() / 2f;
                // The offset from the centre as a fraction of half the width, clamped to ±1.5. For
                // width 200, a touch at x=150 gives 0.5 and a touch at x=300 gives 2, clamped to
                // 1.5.
                zoomDirection = Math.max(-1.5f, Math.min(1.5f, (ev.getX() - middle) / middle));

                // Direction changed, restart zooming animation.
                boolean currentDirection = ev.getX() >= middle;
                boolean previousDirection = lastTouchX >= middle;
                // lastUpdateTime is 0 before the first step of a press, so every new press starts
                // the tilt. During a press, the tilt restarts only when the finger crosses the
                // centre.
                if (currentDirection != previousDirection || lastUpdateTime == 0) {
                    if (animation != null) {
                        animationScale = animation.getCurrentAngle();
                        animation.cancel();
                    }

                    if (currentDirection) {
                        animation = new Rotate3dAnimation(animationScale, 12,
                            middle, getHeight() / 2f, 0, true);
                    } else {
                        animation = new Rotate3dAnimation(animationScale, -12,
                            middle, getHeight() / 2f, 0, true);
                    }
                    animation.setDuration(animationDuration);
                    animation.setFillAfter(true);
                    this.startAnimation(animation);
                }
                // A post happens on every down and move event, so several repeat loops can be
                // queued. The time check in zoomStep still limits zoom changes to at most one per
                // 20 ms.
                handler.post(repeatRunnable);
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (animation != null) {
                    animationScale = animation.getCurrentAngle();
                    animation.cancel();
                }
                animation = new Rotate3dAnimation(animationScale, 0,
                    getWidth() / 2f, getHeight() / 2f, 0, true);
                animation.setDuration(animationDuration);
                animation.setFillAfter(true);
                this.startAnimation(animation);

                zooming = false;
                // Resetting to 0 makes the next press restart the tilt and take its first zoom
                // step at once.
                lastUpdateTime = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final Runnable repeatRunnable = new Runnable() {
        public void run() {
            if (zooming && isEnabled()) {
                zoomStep();

                handler.postDelayed(this, sZoomInterval);
            }
        }
    };

    public final void zoomStep() {
        long currentTime = SystemClock.uptimeMillis();

        if (currentTime - lastUpdateTime < sZoomInterval) {
            return;
        }

        if (map != null) {
            // With zoomDirection 0.5, the zoom level rises by 0.05 per step.
            double zoom = map.getZoomLevel() + zoomDirection * sZoomDelta;
            map.setZoomLevel(zoom);
        }

        lastUpdateTime = currentTime;
    }

    public void setMap(HereMap map) {
        this.map = map;
    }
}
