/*
 * Runs the whole set-home flow on MainActivity under Robolectric with native graphics and a
 * 480×800 dp screen. setUp opens the first session. The test then destroys that activity by hand
 * and builds a new one to count a second session. In that session it answers the prompt, searches
 * for a place, confirms it as home, goes back to the map and uses the home button to reach the
 * planner again. MainScreen supplies the helpers that open, await, tap, type into and settle the
 * screen.
 */
package com.here.app.quickaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.routeplanner.HereRoutePlannerState;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.routeplanner.planner.SetupQuickAccessDestinationState;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the SDK's feature check: the home set from the map's prompt in the second session,
 * through the search, kept, and routed to from the map's home button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class HomeJobsTest {
    /**
     * The activity under test. It is replaced when the second session starts, so shownById always
     * looks in the current one.
     */
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        // the first session on the map counts, and shows no prompt
        m_activity = MainScreen.open();
    }

    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void theSecondSessionsPromptSetsASearchedPlaceAsHomeWhichTheHomeButtonRoutesTo() throws Exception {
        assertNull(shownById(R.id.quick_access_button_prompt_yes));
        // the user leaves the map and opens it again
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy run in the platform's order, so the first session has fully
        // ended before the new activity is set up.
        instrumentation.callActivityOnPause(m_activity);
        instrumentation.callActivityOnStop(m_activity);
        instrumentation.callActivityOnDestroy(m_activity);
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The yes button is awaited rather than looked up once, so the tap waits until the prompt
        // appears in the new session.
        MainScreen.tap(m_activity, MainScreen.await(m_activity,
                view -> view.getId() == R.id.quick_access_button_prompt_yes));

        MainScreen.type(shownById(R.id.searchView), "cafe");
        MainScreen.enter(m_activity, (TextView) shownById(R.id.searchView));
        MainScreen.tap(m_activity, MainScreen.shown(m_activity, "Museum Island Cafe"));
        // Picking a result while setting home leads to the confirm state, which shows the place's
        // full address before anything is stored.
        assertTrue(m_activity.getCurrentState() instanceof SetupQuickAccessDestinationState);
        assertNotNull(MainScreen.shown(m_activity, "Museum Island Cafe, Bodestrasse 5, Berlin"));
        MainScreen.tap(m_activity, shownById(R.id.confirmButton));
        // the planner routes from here to the new home
        assertTrue(m_activity.getCurrentState() instanceof HereRoutePlannerState);
        assertNotNull(MainScreen.shown(m_activity, "Home"));
        assertNotNull(MainScreen.shown(m_activity, "4 min"));
        assertEquals("Museum Island Cafe",
                QuickAccessDestinationPersistentValueGroup.getInstance().HomePlaceLinkName.get());

        m_activity.onBackPressed();
        MainScreen.settle(m_activity);
        assertTrue(m_activity.getCurrentState() instanceof MappingState);
        MainScreen.tap(m_activity, shownById(R.id.quickAccessHomeButton));
        assertTrue(m_activity.getCurrentState() instanceof HereRoutePlannerState);
        assertNotNull(MainScreen.shown(m_activity, "Home"));
    }

    private View shownById(int id) {
        return MainScreen.shownById(m_activity, id);
    }
}
