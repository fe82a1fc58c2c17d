/*
 * Checks how a MAP TaskScheduler orders its tasks. The listener logs each operation change, and
 * each task logs its work or cancel with its package id, so m_events holds one combined order.
 * Scheduling on an idle scheduler runs doWork at once, before the operation is reported. Later
 * tasks wait. A task for a package already waiting is refused. finish starts the next waiting
 * task. The scheduler reports IDLE once nothing remains.
 */
package com.here.components.packageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** One package task runs at a time; the others wait their turn, one per package. */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    /**
     * Shared by the listener and every task, so a single list shows how their calls interleave.
     */
    private final List<String> m_events = new ArrayList<>();
    private final TaskScheduler m_scheduler = new TaskScheduler(CatalogEntry.PackageType.MAP,
            new TaskScheduler.NotificationListener() {
                @Override
                public void onStateChanged(@NonNull Operation operation) {
                    m_events.add(operation.name());
                }

                @Override
                public void onTaskFinished() {
                }
            });

    /**
     * Builds a task that logs its work and cancel under its id; finish comes unchanged from
     * LoaderTask.
     */
    private LoaderTask task(Operation operation, String id) {
        return new LoaderTask(CatalogEntry.PackageType.MAP, m_scheduler, operation) {
            @Override
            public void cancel() {
                m_events.add("cancel " + id);
            }

            @Override
            public void doWork() {
                m_events.add("work " + id);
            }

            @Override
            public String getTargetEntryId() {
                return id;
            }
        };
    }

    @Test
    public void tasksRunOneAfterAnotherAndAPackageIsQueuedOnlyOnce() {
        LoaderTask first = task(Operation.INSTALL_PACKAGE, "de");
        LoaderTask second = task(Operation.INSTALL_PACKAGE, "fr");
        assertTrue(m_scheduler.schedule(first));
        assertTrue(m_scheduler.schedule(second));
        // "fr" is already waiting, so this task is refused even though its operation differs.
        assertFalse(m_scheduler.schedule(task(Operation.UNINSTALL_PACKAGE, "fr")));
        assertEquals(List.of("work de", "INSTALL_PACKAGE"), m_events);

        first.finish();
        // The second install adds only its work line; no new state event comes between the
        // installs, and IDLE follows the last finish.
        second.finish();

        assertEquals(List.of("work de", "INSTALL_PACKAGE", "work fr", "IDLE"), m_events);
        assertEquals(Operation.IDLE, m_scheduler.getCurrentOperation());
    }

    @Test
    public void aWaitingTaskIsCancelledByPackageAndOperation() {
        m_scheduler.schedule(task(Operation.INSTALL_PACKAGE, "de"));
        m_scheduler.schedule(task(Operation.INSTALL_PACKAGE, "fr"));
        m_events.clear();

        // A cancel must match both the package id and the operation, so the wrong operation is
        // refused.
        assertFalse(m_scheduler.cancelTask("fr", Operation.UNINSTALL_PACKAGE));
        assertTrue(m_scheduler.cancelTask("fr", Operation.INSTALL_PACKAGE));
        m_scheduler.getCurrentTask().finish();

        // The cancelled task logs its cancel and never its work; CANCEL_PACKAGE is reported, and
        // IDLE follows once the running task finishes.
        assertEquals(List.of("cancel fr", "CANCEL_PACKAGE", "IDLE"), m_events);
        // After its cancel, "fr" no longer counts as waiting, so it can be queued again.
        assertTrue(m_scheduler.schedule(task(Operation.UNINSTALL_PACKAGE, "fr")));
    }

    @Test
    public void aTaskFinishesAfterALaterSuggestionForItsPackageWasCancelled() {
        LoaderTask install = task(Operation.INSTALL_PACKAGE, "de");
        m_scheduler.schedule(install);
        // A package whose task is running can still have another task queued behind it.
        assertTrue(m_scheduler.schedule(task(Operation.SUGGEST_PACKAGE, "de")));
        assertTrue(m_scheduler.cancelTask("de", Operation.SUGGEST_PACKAGE));

        install.finish();

        // The cancelled suggestion does not keep the scheduler busy once the install finishes.
        assertEquals(Operation.IDLE, m_scheduler.getCurrentOperation());
    }
}
