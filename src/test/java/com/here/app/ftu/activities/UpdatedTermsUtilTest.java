/*
 * Walks through accepting updated terms. TosAccepted is set and ScbeProxy gets a delegate built on
 * a real ScbeService, and at that point the updated-terms dialog is due. The dialog is shown on
 * the map download activity and its positive button is clicked. Afterwards the dialog is no longer
 * due and both analytics sinks report initialized. Sink start-up is awaited by polling, and
 * tearDown resets every singleton the test touches.
 */
package com.here.app.ftu.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.AmplitudeSink;
import com.here.components.analytics.NPSAmplitudeSink;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.components.scbe.SdkScbeDelegate;
import com.here.components.widget.HereAlertDialog;
import com.here.components.widget.HereAlertDialogFragment;
import com.here.components.widget.HereDialog;

import com.here.scbedroid.ScbeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Accepting the updated terms stores the acceptance and starts the analytics sinks (the one on
 * the native analytics library stays idle where the library is missing).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatedTermsUtilTest {

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
        ScbeProxy.reset();
        ScbeConnectionManager.reset();
        AmplitudeSink.reset();
        NPSAmplitudeSink.reset();
        GeneralPersistentValueGroup.resetInstance();
        AppPersistentValueGroup.resetInstance();
    }

    @Test
    public void acceptingTheUpdatedTermsStartsTheAnalyticsSinks() throws Exception {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // TosAccepted is stored as true before the activity is built; in that state
        // shouldShowUpdatedtermsDialog returns true.
        AppPersistentValueGroup.getInstance().TosAccepted.set(true);
        ScbeProxy.INSTANCE.setDelegate(
                new SdkScbeDelegate(Robolectric.setupService(ScbeService.class)));
        FtuMapDownloadActivity activity =
                Robolectric.buildActivity(FtuMapDownloadActivity.class).setup().get();
        assertTrue(UpdatedTermsUtil.shouldShowUpdatedtermsDialog());

        // Idling the main looper runs pending fragment transactions, so the dialog fragment can
        // then be found by its tag.
        UpdatedTermsUtil.tryShowingUpdatedTermsDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Reaches the positive button through the fragment's HereDialog and the HereAlertDialog
        // view inside it; the casts fail if the dialog is of another type.
        HereAlertDialogFragment fragment = (HereAlertDialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag(UpdatedTermsUtil.TAG_DIALOG_FRAGMENT);
        ((HereAlertDialog) ((HereDialog) fragment.getDialog()).getDialogView())
                .positiveButton.performClick();

        // Once accepted, the dialog is no longer due.
        assertFalse(UpdatedTermsUtil.shouldShowUpdatedtermsDialog());
        // The sinks are not ready straight after the click, so the test polls for up to 60 s of
        // real time, idling the main looper and sleeping 50 ms each round.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!AmplitudeSink.getInstance().isInitialized()
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AmplitudeSink.getInstance().isInitialized());
        // Only the first sink is polled. The second is checked once, right after the first reports
        // initialized.
        assertTrue(NPSAmplitudeSink.getInstance().isInitialized());
    }
}
