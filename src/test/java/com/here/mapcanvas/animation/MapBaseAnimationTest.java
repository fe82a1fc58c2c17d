/*
 * Checks how MapBaseAnimation turns posted frame times into progress: start delay, duration,
 * instant mode, and rejection of a negative delay. A recording subclass stores the progress of
 * each frame it is asked to draw.
 */
package com.here.mapcanvas.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MapBaseAnimationTest {
    private static final class RecordingAnimation extends MapBaseAnimation {
        final List<Double> progress = new ArrayList<>();

        @Override
        public void updateAnimationFrame(long position) {
            progress.add(getProgressAt(position));
        }
    }

    @Test
    public void startsOnTheFirstFrameAfterTheDelayAndStopsAfterTheDuration() {
        RecordingAnimation animation = new RecordingAnimation();
        animation.setStartDelay(100);
        // Frame times are in ms. 96 falls within the 100 ms start delay, so nothing is drawn, and
        // 112 becomes the start time.
        animation.postFrame(96);
        assertTrue(animation.progress.isEmpty());
        animation.postFrame(112);
        assertEquals(112, animation.getStartTime());
        // Progress 0.5 at 487 means a duration of (487 - 112) * 2 = 750 ms. So 900 is past the end
        // at 862 and draws 1.0, and the frame at 1000 draws nothing.
        animation.postFrame(487);
        assertFalse(animation.atEnd());
        animation.postFrame(900);
        assertTrue(animation.atEnd());
        animation.postFrame(1000);
        assertEquals(List.of(0.0, 0.5, 1.0), animation.progress);
    }

    @Test
    public void instantAnimationIsAtItsEndRightAway() {
        RecordingAnimation animation = new RecordingAnimation();
        animation.setInstant(true);
        animation.start(10);
        assertEquals(1.0, animation.getProgressAt(10), 0);
    }

    @Test
    public void negativeDelayIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> new RecordingAnimation().setStartDelay(-1));
    }
}
