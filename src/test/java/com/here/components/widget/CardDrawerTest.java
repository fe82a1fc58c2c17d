package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card drawer's states and the height it leaves to the view attached above it. */
@RunWith(RobolectricTestRunner.class)
public class CardDrawerTest {

    @Test
    public void toggleMovesThroughTheCardStatesAndTheAttachedViewFollows() {
        CardDrawer drawer = new CardDrawer(RuntimeEnvironment.getApplication(), null);
        drawer.setContentView(new FrameLayout(RuntimeEnvironment.getApplication()));
        drawer.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 500, 1000);
        final int[] updates = {0};
        drawer.setAttachedViewUpdateListener(() -> updates[0]++);

        drawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        drawer.toggle();
        assertEquals(DrawerState.EXPANDED, drawer.getNextState());
        // expanded covers 67% of the drawer: the attached view sits on top of that
        assertEquals(670, drawer.getViewOffsetHeight());

        drawer.setState(DrawerState.FULLSCREEN, TransitionStyle.INSTANT);
        // the attached view stays where the drawer settled before going fullscreen
        assertEquals(670, drawer.getViewOffsetHeight());
        drawer.toggle();
        assertEquals(DrawerState.COLLAPSED, drawer.getNextState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, updates[0]);
    }
}
