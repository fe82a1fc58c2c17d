/*
 * Runs a small init graph on a two-thread pool. Stub tasks publish fixed results under the
 * map-factory and app keys, EvaluateInitErrorsTask turns those results into the manager's state,
 * and waitForAll ends the sequence. After each run the main looper is idled before the list of
 * reported states is read. The tests cover three outcomes: success, an engine error, and a failing
 * app flow whose own state is what gets reported.
 */
package com.here.components.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The init graph run to its end: its error evaluation sets the manager's state and tells the listeners. */
@RunWith(RobolectricTestRunner.class)
public class AppInitManagerTest {
    /**
     * Two threads let graph tasks run off the test thread; tearDown stops the pool with
     * shutdownNow so no pool outlives a test.
     */
    private final ExecutorService m_executor = Executors.newFixedThreadPool(2);

    @After
    public void tearDown() {
        m_executor.shutdownNow();
    }

    /**
     * Builds a task with no work but returning the given value under the given key, so each test
     * picks the outcome of each init step.
     */
    private static <V> InitGraph.BaseCallable<V> task(InitGraph.DependencyKey<V> key, V result) {
        return new InitGraph.BaseCallable<V>() {
            @NonNull
            @Override
            public InitGraph.DependencyKey<V> getDependencyKey() {
                return key;
            }

            @Override
            public V doCall() {
                return result;
            }
        };
    }

    private List<AppInitManager.InitState> runGraph(AppInitManager manager,
            OnEngineInitListener.Error mapError, InitStateEngineError appResult) throws Exception {
        List<AppInitManager.InitState> reported = new ArrayList<>();
        manager.addInitListener(reported::add);
        List<InitGraph.BaseCallable<?>> tasks = new ArrayList<>();
        tasks.add(task(AppInitManager.INIT_MAP_FACTORY_FUTURE, mapError));
        // The app-flow result is added only when one is given; with null, the graph holds just the
        // map result, the evaluation and the wait.
        if (appResult != null) {
            tasks.add(task(AppInitManager.INIT_APP_FUTURE, appResult));
        }
        // The evaluation is placed after both result tasks in the list handed to sequence.
        tasks.add(new EvaluateInitErrorsTask(manager));
        tasks.add(InitGraph.waitForAll());
        new InitGraph(m_executor).executeGraph(InitGraph.sequence(tasks));
        shadowOf(Looper.getMainLooper()).idle();
        return reported;
    }

    @Test
    public void graphEndsInitializedAndTellsTheListenerOnce() throws Exception {
        AppInitManager manager = new AppInitManager();

        List<AppInitManager.InitState> reported = runGraph(manager, OnEngineInitListener.Error.NONE, null);

        assertEquals(1, reported.size());
        assertEquals(AppInitManager.InitState.INITIALIZED, reported.get(0));
        assertTrue(manager.isInitialized());
        // listeners are told once; a later state change reaches nobody
        manager.setInitState(AppInitManager.InitState.FAILED, OnEngineInitListener.Error.NONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
    }

    @Test
    public void failedTaskIsReported() throws Exception {
        AppInitManager engineFailed = new AppInitManager();
        // A map engine error other than NONE is expected to give FAILED, and the same error is
        // kept for getMapFactoryInitError.
        assertEquals(AppInitManager.InitState.FAILED, runGraph(engineFailed,
                OnEngineInitListener.Error.FILE_RW_ERROR, null).get(0));
        assertEquals(OnEngineInitListener.Error.FILE_RW_ERROR, engineFailed.getMapFactoryInitError());

        AppInitManager appFlowFailed = new AppInitManager();
        // With the map factory fine, the app result's own state, FAILED_SHARED_STORAGE, is the one
        // reported, and the manager does not count as initialized.
        assertEquals(AppInitManager.InitState.FAILED_SHARED_STORAGE, runGraph(appFlowFailed,
                OnEngineInitListener.Error.NONE, new InitStateEngineError(
                        AppInitManager.InitState.FAILED_SHARED_STORAGE, OnEngineInitListener.Error.NONE)).get(0));
        assertFalse(appFlowFailed.isInitialized());
    }
}
