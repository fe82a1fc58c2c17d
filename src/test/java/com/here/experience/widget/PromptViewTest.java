/*
 * Shows a PromptView with two buttons and checks that it becomes visible and displays the message
 * text. It also checks that tapping the second button passes that button's ActionId to the
 * callback, and that the view becomes GONE after hide. The PromptMessage arguments reuse waypoint
 * hint strings only as distinct resource ids; the second one is expected to appear as the message
 * text.
 */
package com.here.experience.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.here.experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PromptViewTest {
    @Test
    public void aShownPromptPassesItsButtonsActionAndFadesOutOnHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromptView prompt = new PromptView(activity, null);
        List<ActionId> actions = new ArrayList<>();
        // Every action the prompt passes on is collected in order.
        prompt.setCallback(actions::add);

        prompt.show(new PromptMessage(R.string.exp_waypoint_chooser_from_hint,
                R.string.exp_waypoint_chooser_to_hint,
                new PromptButton(R.string.exp_waypoint_chooser_from_hint, ActionId.START_TRAFFIC_SETTINGS),
                new PromptButton(R.string.exp_waypoint_chooser_to_hint,
                        ActionId.START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE),
                null, 0));
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(activity.getString(R.string.exp_waypoint_chooser_to_hint),
                prompt.messageView.getText().toString());
        // Tapping the second button must pass only START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE to
        // the callback.
        prompt.secondButton.performClick();
        assertEquals(Collections.singletonList(ActionId.START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE), actions);

        prompt.hide(false);
        // Advances the main looper's clock by one second so the delayed fade-out can finish and
        // leave the view GONE.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, prompt.getVisibility());
    }
}
