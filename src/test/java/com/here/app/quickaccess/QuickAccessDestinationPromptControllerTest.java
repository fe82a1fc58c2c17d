/*
 * Builds a QuickAccessDestinationPromptController by hand from a minimal map activity, a hidden
 * prompt, a home button and a data store whose home storage never answers. The test then calls
 * scheduleShow twice to stand for two sessions. The first call leaves the prompt HIDDEN, the
 * second moves it to SCHEDULED_SHOW with the session count at 2, and a user interaction on the
 * activity hides it. tearDown resets the background executor, the general values and the init
 * manager that the test replaced.
 */
package com.here.app.quickaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.quickaccess.HomeDataAdapter;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.states.ActivityState;
import com.here.experience.widget.QuickAccessDestinationPrompt;
import com.here.experience.widget.quickbuttons.QuickAccessDestinationButton;
import com.here.mapcanvas.states.MapStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The set-home prompt is scheduled from the second session on, and a user interaction cancels it. */
@RunWith(RobolectricTestRunner.class)
public class QuickAccessDestinationPromptControllerTest {
    /**
     * A MapStateActivity with no default state and no states of its own. It is just enough to host
     * the controller and deliver onUserInteraction, and it is public and static so the taxi button
     * test can reuse it.
     */
    public static class TestActivity extends MapStateActivity {
        @Override
        public Class<? extends ActivityState> getDefaultState() {
            return null;
        }

        @Override
        public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
            return null;
        }
    }

    /** A home storage that has not answered yet. */
    private static class NoHomeYet implements HomeDataAdapter {
        /**
         * readHome never calls its callback, so the home storage gives the controller no answer
         * during the test.
         */
        @Override
        public void readHome(ReadHomeCompletedCallback callback) {
        }

        @Override
        public void writeHome(QuickAccessDestination destination) {
        }

        @Override
        public void setListener(OnHomeUpdatedListener listener) {
        }
    }

    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void promptIsScheduledOnTheSecondSessionAndCancelledByInteraction() {
        // Background work runs inline on the calling thread, so anything handed to the executor
        // has finished when the call returns.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        GeneralPersistentValueGroup.resetInstance();
        // A fresh manager marked INITIALIZED replaces the singleton so code that waits for app
        // init goes ahead; tearDown clears it again with setInstance(null).
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // The activity is only built, not set up, so its lifecycle callbacks do not run.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).get();
        Context context = activity;
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
        // The network manager reads the connection only once the device is up for 5 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        QuickAccessDestinationPersistentValueGroup values =
                new QuickAccessDestinationPersistentValueGroup(context);
        // main_content.xml lays the prompt out hidden
        QuickAccessDestinationPrompt prompt = new QuickAccessDestinationPrompt(context, null);
        prompt.setVisibility(View.GONE);
        QuickAccessDestinationPromptController controller =
                new QuickAccessDestinationPromptController(activity,
                        new Handler(Looper.getMainLooper()),
                        new QuickAccessDestinationButton(context, null),
                        prompt,
                        new QuickAccessDestinationsDataStore(values, new NoHomeYet()),
                        values);

        controller.scheduleShow();
        assertEquals(QuickAccessDestinationPromptController.PromptState.HIDDEN,
                controller.m_promptState);

        controller.scheduleShow();
        assertEquals(QuickAccessDestinationPromptController.PromptState.SCHEDULED_SHOW,
                controller.m_promptState);
        assertEquals(2, values.HomeSessionCount.get());

        activity.onUserInteraction();
        assertTrue(controller.isPromptHidden());
    }
}
