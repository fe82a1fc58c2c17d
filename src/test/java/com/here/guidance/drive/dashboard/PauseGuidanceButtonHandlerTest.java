/*
 * Checks that a pause made with the dashboard button is not undone by an automatic resume. The
 * test creates the lifecycle manager on the application and empties the guidance manager's
 * listeners. It then starts tracking on the shared navigation manager and forces the state to
 * RUNNING. Clicking the pause view gives PAUSED and shows the resume view. After that,
 * resumeGuidance() returns false and leaves the state PAUSED. Clicking the resume view returns to
 * RUNNING and shows the pause view. tearDown destroys the lifecycle manager and stops the
 * navigation manager so tracking does not carry into later tests.
 */
package com.here.guidance.drive.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppInitManager;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's pause button: a pause made by the user stays until the user resumes. */
@RunWith(RobolectricTestRunner.class)
public class PauseGuidanceButtonHandlerTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        NavigationManager.getInstance().stop();
        AppInitManager.setInstance(null);
    }

    @Test
    public void userPauseIsKeptUntilTheUserResumes() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        Application app = RuntimeEnvironment.getApplication();
        GuidanceLifecycleManager.INSTANCE.create(app);
        GuidanceManager manager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        // Without a route there is nothing for the guidance listeners (analytics, ...) to report.
        manager.m_listeners.clear();
        NavigationManager.getInstance().startTracking();
        // The state is forced to RUNNING directly, with no route and no guidance started through
        // the manager.
        manager.m_guidanceState = GuidanceManager.State.RUNNING;
        View pause = new View(app);
        View resume = new View(app);
        PauseGuidanceButtonHandler handler = new PauseGuidanceButtonHandler(pause, resume, manager);

        handler.onClick(pause);
        assertEquals(GuidanceManager.State.PAUSED, manager.getGuidanceState());
        assertEquals(View.VISIBLE, resume.getVisibility());
        // resumeGuidance() is a resume not made by the user. It must refuse, returning false and
        // leaving the state PAUSED, because the pause came from the user.
        assertFalse(manager.resumeGuidance());
        assertEquals(GuidanceManager.State.PAUSED, manager.getGuidanceState());

        // The handler takes the clicked view to tell pause from resume, so the same handler serves
        // both buttons.
        handler.onClick(resume);
        assertEquals(GuidanceManager.State.RUNNING, manager.getGuidanceState());
        assertEquals(View.VISIBLE, pause.getVisibility());
    }
}
