/*
 * Drives a StatefulActivity subclass that registers HomeState as the default and DetailState,
 * which matches the action test.SHOW_DETAIL. Setup marks the app as initialized so the activity
 * builds its content, and settle() advances the main looper by one second so state changes
 * complete. One test starts DetailState from an intent and returns with back. The other checks how
 * states are found by action, category and class, and that a class cannot be registered twice.
 */
package com.here.components.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.here.components.analytics.Analytics;
import com.here.components.core.AppInitManager;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatefulActivityTest {
    public static class HomeState extends ActivityState {
        /**
         * initialize adds no actions, so HomeState cannot be matched by an action.
         */
        public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(HomeState.class) {
            @Override
            public void initialize() {
            }
        };

        public HomeState(StatefulActivity activity) {
            super(activity);
        }
    }

    public static class DetailState extends ActivityState {
        public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(DetailState.class) {
            @Override
            public void initialize() {
                // This is the action the tests use to reach DetailState.
                addActions("test.SHOW_DETAIL");
            }
        };

        public DetailState(StatefulActivity activity) {
            super(activity);
        }
    }

    /**
     * Never registered. It shows that a lookup by class can resolve to the registered superclass
     * HomeState.
     */
    public static class SubHomeState extends HomeState {
        public SubHomeState(StatefulActivity activity) {
            super(activity);
        }
    }

    public static class TestActivity extends StatefulActivity {
        @Override
        public void doOnCreate(Bundle savedInstanceState) {
            super.doOnCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            // Registration happens after the base doOnCreate. Registering the same class again
            // throws, as matchingRules checks.
            registerState(HomeState.class);
            registerState(DetailState.class);
        }

        @Override
        public Class<? extends ActivityState> getDefaultState() {
            return HomeState.class;
        }

        @Override
        public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
            // Any class other than HomeState, including SubHomeState, gets a DetailState.
            return stateClass == HomeState.class ? new HomeState(this) : new DetailState(this);
        }
    }

    @Before
    public void appIsInitialized() {
        // As the application does on creation; BaseActivity creates its content only once the
        // app's init graph has finished.
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        // Marks the shared init manager INITIALIZED directly, without running its init graph.
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
    }

    private static void settle() {
        // Advances virtual time by one second so that posted state transitions and their lifecycle
        // callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void aStateStartedFromAnIntentIsLeftWithBack() {
        // setup() takes the activity through create, start and resume, which registers both states
        // and shows HomeState.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        settle();
        ActivityState home = activity.getCurrentState();
        assertTrue(home instanceof HomeState);

        StateIntent intent = new StateIntent();
        intent.setAction("test.SHOW_DETAIL");
        // The action matches DetailState, so start returns true and pushes it on top of HomeState,
        // making a stack of two.
        assertTrue(activity.start(intent));
        settle();
        assertTrue(activity.getCurrentState() instanceof DetailState);
        assertEquals(2, activity.getStackSize());
        assertTrue(activity.getCurrentState().isResumed());

        // Back pops DetailState and resumes the same HomeState instance. No new instance is
        // created.
        activity.onBackPressed();
        settle();
        assertSame(home, activity.getCurrentState());
        assertEquals(1, activity.getStackSize());
    }

    @Test
    public void matchingRules() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // By action: the intent's categories must all be the matcher's.
        StateIntent byAction = new StateIntent();
        byAction.setAction("test.SHOW_DETAIL");
        assertEquals(DetailState.class, activity.findStateClassForIntent(byAction));
        // A category the matcher does not list makes the intent match nothing, even though the
        // action matches.
        byAction.addCategory("test.NOWHERE");
        assertNull(activity.findStateClassForIntent(byAction));
        // By target class, also through a registered superclass.
        assertEquals(DetailState.class, activity.findStateClass(DetailState.class, false));
        // With true, the unregistered SubHomeState resolves to its registered superclass. With
        // false, it resolves to nothing.
        assertEquals(HomeState.class, activity.findStateClass(SubHomeState.class, true));
        assertNull(activity.findStateClass(SubHomeState.class, false));
        // HomeState was already registered in doOnCreate, so registering it again throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> activity.registerState(HomeState.class));
    }
}
