package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drag handle as it is inflated, enabled as every view is, answers a tap. */
@RunWith(RobolectricTestRunner.class)
public class DragHandleTest {
    @Test
    public void aHandleNeverSetEnabledTakesATap() {
        DragHandle handle = new DragHandle(RuntimeEnvironment.getApplication());
        int[] taps = {0};
        handle.setDragTarget(new DragHandle.DragTarget() {
            @Override
            public void onStartScrollFromHandle() {
            }

            @Override
            public void onScrollFromHandle(float distanceX) {
            }

            @Override
            public void snap(float velocity, DragHandle.SnapState snapState) {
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

        long now = SystemClock.uptimeMillis();
        assertTrue(handle.isEnabled());
        assertTrue(handle.onTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0)));
        handle.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        assertEquals(1, taps[0]);
    }
}
