/*
 * Wires a QuickAccessTaxiButtonController to a taxi button on the shared test map activity, with
 * taxi turned off in the transport mode values. A tap must open a confirm dialog and leave the
 * setting off; only the dialog's OK turns taxi on.
 */
package com.here.app.quickaccess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.widget.TransitionStyle;
import com.here.experience.widget.quickbuttons.QuickAccessTaxiButton;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** With taxi off in the route planner, a tap on the taxi button asks to turn it on first. */
@RunWith(RobolectricTestRunner.class)
public class QuickAccessTaxiButtonControllerTest {

    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
        TransportModePersistentValueGroup.resetInstance();
    }

    @Test
    public void tapWithTaxiOffOffersToTurnItOn() {
        // Inline execution and a freshly reset value group give each run new transport settings,
        // with background work finished before the asserts.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        TransportModePersistentValueGroup.resetInstance();
        QuickAccessDestinationPromptControllerTest.TestActivity activity =
                Robolectric.buildActivity(QuickAccessDestinationPromptControllerTest.TestActivity.class).get();
        // The activity is never set up, so its theme is set by hand before the button and dialog
        // views are created from it.
        activity.setTheme(R.style.Theme_Here);
        TransportModePersistentValueGroup.getInstance().TaxiEnabled.set(false);
        QuickAccessTaxiButton button = new QuickAccessTaxiButton(activity, null);
        QuickAccessTaxiButtonController controller = new QuickAccessTaxiButtonController(activity, button);
        // Shown with INSTANT so that no transition is pending when the button is tapped.
        controller.onShow(TransitionStyle.INSTANT);

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(TransportModePersistentValueGroup.getInstance().TaxiEnabled.get());

        dialog.findViewById(R.id.dialog_confirm_ok).performClick();
        assertTrue(TransportModePersistentValueGroup.getInstance().TaxiEnabled.get());
    }
}
