package com.here.mapcanvas.livesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveSightPointMeThereViewTest {
    @Test
    public void onlyTheLastOfQuickDirectionChangesStartsItsArrowAfter200Ms() {
        // The arrows pulse until hidden, so no frames run: a started slide-in shows as the
        // arrow's start offset.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveSightPointMeThereView view = new LiveSightPointMeThereView(activity);
        activity.setContentView(view);

        view.setDirection(LiveSightPointMeThereView.Direction.TO_LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        view.setDirection(LiveSightPointMeThereView.Direction.TO_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(150, TimeUnit.MILLISECONDS);
        assertEquals(0f, view.rightArrow.getTranslationX(), 0f);

        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The right arrow slides in from the left; the left one (which would come from the
        // right) never started.
        assertTrue(view.rightArrow.getTranslationX() < 0);
        assertEquals(0f, view.leftArrow.getTranslationX(), 0f);
    }
}
