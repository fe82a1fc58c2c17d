/*
 * Checks that the swipe hint view counts its showings in a persistent integer and refuses to show
 * again once that count reaches the configured maximum. The test gives the view a fresh preference
 * group with its counter at 0, caps the count at 2, then shows and finishes one hint and simulates
 * a user swipe, reading the stored count after each step.
 */
package com.here.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.here.components.preferences.AbstractPersistentValueGroup;
import com.here.components.preferences.IntegerPersistentValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The swipe hint stops once it was shown often enough or the user swiped on their own. */
@RunWith(RobolectricTestRunner.class)
public class HereSwipeHintViewTest {

    /**
     * Preference group that owns the counter the view writes to; its value starts at 0 under the
     * key "SHOWN".
     */
    static class Group extends AbstractPersistentValueGroup {
        final IntegerPersistentValue shown = createIntegerPersistentValue("SHOWN", 0);

        Group(Context context) {
            super(context, "HereSwipeHintViewTest");
        }
    }

    @Test
    public void finishedHintsCountTowardTheLimitAndAUserSwipeEndsThem() {
        Context context = RuntimeEnvironment.getApplication();
        IntegerPersistentValue shown = new Group(context).shown;
        HereSwipeHintView view = new HereSwipeHintView(context);
        view.setSwipeHintDisplayCounter(shown);
        // With a maximum of 2, the finished hint brings the count to 1 and the user swipe brings
        // it to 2, which makes the last show request return false.
        view.setMaxSwipeHelpShowCount(2);

        assertTrue(view.showSwipeHintDelayed());
        view.onHintFinished();
        assertEquals(1, shown.get());

        // A swipe by the user also raises the stored count, here from 1 to the maximum of 2, so no
        // further hint is offered.
        view.onUserInteractionDone();
        assertEquals(2, shown.get());
        assertFalse(view.showSwipeHintDelayed());
    }
}
