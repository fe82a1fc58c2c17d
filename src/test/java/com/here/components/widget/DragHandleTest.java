/*
 * Drives a DragHandle with synthetic MotionEvents and counts what it reports to its DragTarget.
 * The counters are one-element arrays so the anonymous target can increment them. JUnit makes a
 * new test object for each method, so the counters start at zero in every test. Events come from
 * MotionEvent.obtain(downTime, eventTime, action, x, y, metaState), and the drags run along x.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A drag handle as it is inflated, enabled as every view is, answers a tap; a drag after a fling
 * starts as a new drag.
 */
@RunWith(RobolectricTestRunner.class)
public class DragHandleTest {
    private final int[] taps = {0};
    private final int[] starts = {0};
    private final int[] snaps = {0};

    private DragHandle newHandle() {
        DragHandle handle = new DragHandle(RuntimeEnvironment.getApplication());
        handle.setDragTarget(new DragHandle.DragTarget() {
            @Override
            public void onStartScrollFromHandle() {
                starts[0]++;
            }

            @Override
            public void onScrollFromHandle(float distanceX) {
            }

            @Override
            public void snap(float velocity, DragHandle.SnapState snapState) {
                snaps[0]++;
            }

            @Override
            public boolean onTapScrollArea(DragHandle h) {
                taps[0]++;
                return true;
            }

            @Override
            public void handleGestureScrollFinished() {
            }
        });
        return handle;
    }

    @Test
    public void aHandleNeverSetEnabledTakesATap() {
        DragHandle handle = newHandle();
        long now = SystemClock.uptimeMillis();
        // No setEnabled call was made, so this is the handle's default state.
        assertTrue(handle.isEnabled());
        // The down event is consumed (returns true), and the up 50 ms later at the same point
        // counts as one tap.
        assertTrue(handle.onTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0)));
        handle.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        assertEquals(1, taps[0]);
    }

    @Test
    public void aDragAfterAFlingStartsAgain() {
        DragHandle handle = newHandle();
        long t = SystemClock.uptimeMillis();
        handle.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        // Moving 198 px within 20 ms is a drag whose up event ends in exactly one snap call.
        handle.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 2, 0));
        handle.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 2, 0));
        handle.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 2, 0));
        assertEquals(1, snaps[0]);

        // A second gesture one second later, starting where the first one ended.
        t += 1000;
        handle.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 2, 0));
        // Moving back 50 px over 300 ms begins a drag again, so the start callback has now run
        // once for each gesture.
        handle.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 150, 2, 0));
        assertEquals(2, starts[0]);
    }
}
