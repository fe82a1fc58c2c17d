package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs loader tasks for one package type one at a time: one current task plus a FIFO queue. All
 * state is guarded by m_lock. The lock is reentrant, so public methods can call each other while
 * holding it.
 */
public class TaskScheduler {

    public static final String LOG_TAG = TaskScheduler.class.getSimpleName();

    public final CatalogEntry.PackageType m_packageType;

    public final NotificationListener m_notificationListener;

    @NonNull
    public final Lock m_lock = new ReentrantLock();

    public final LinkedList<LoaderTask> m_taskQueue = new LinkedList<>();

    /**
     * Keyed by target entry id. A later task for the same id replaces the earlier mapping.
     */
    public final HashMap<String, LoaderTask> m_packageTasks = new HashMap<>();

    public LoaderTask m_currentTask = null;

    public TaskScheduler(@NonNull CatalogEntry.PackageType packageType,
                  @NonNull NotificationListener notificationListener) {
        m_packageType = packageType;
        m_notificationListener = notificationListener;
    }

    /**
     * This call is blocking, calling this inside callback may cause dead locks!
     */
    private void enqueue(LoaderTask task) {

        try {
            m_lock.lock();

            if (task.getTargetEntryId() != null) {
                m_packageTasks.put(task.getTargetEntryId(), task);
            }
            m_taskQueue.add(task);
            // Called before the task can be started, so the entry shows its enqueued state before
            // doWork changes it.
            task.onEnqueue();
            // If a task is running, nothing starts and no state change is reported. If none is
            // running, this task starts and its operation is reported.
            executeNext(m_currentTask);
        } finally {
            m_lock.unlock();
        }
    }

    private void executeNext(LoaderTask previousTask) {

        try {
            m_lock.lock();

            // Starts the next task only when none is current, so at most one runs.
            if (!m_taskQueue.isEmpty() && m_currentTask == null) {
                m_currentTask = m_taskQueue.removeFirst();
                m_currentTask.execute();
            }

            // Idle followed by idle, or two consecutive tasks with the same operation, are not
            // reported. Otherwise the new operation is reported, or IDLE when nothing is left. For
            // example, when an uninstall finishes and another uninstall follows, no event is sent.
            boolean isPreviousTaskIdle = previousTask == null && m_currentTask == null;

            boolean isNextTaskSameOperation = previousTask != null && m_currentTask != null
                    && previousTask.getOperationType() == m_currentTask.getOperationType();

            if (!isNextTaskSameOperation && !isPreviousTaskIdle) {
                Operation currentOp = m_currentTask == null ? Operation.IDLE : m_currentTask.getOperationType();
                m_notificationListener.onStateChanged(currentOp);
            }
        } finally {
            m_lock.unlock();
        }
    }

    private void removeTaskFromMap(LoaderTask task) {
        try {
            m_lock.lock();

            // Removes the mapping only if it still points to this task, so a newer task for the
            // same id keeps its entry.
            if (task.getTargetEntryId() != null &&
                    task.equals(m_packageTasks.get(task.getTargetEntryId()))) {
                m_packageTasks.remove(task.getTargetEntryId());
            }
        } finally {
            m_lock.unlock();
        }
    }

    /**
     * A cancelled current task remains m_currentTask until finishTask() is called for it.
     * onTaskFinished() fires on every path, and CANCEL_PACKAGE is reported even when the task was
     * not found.
     */
    public boolean cancel(LoaderTask task) {
        try {
            m_lock.lock();

            if (m_currentTask.equals(task)) {
                task.cancel();
                m_notificationListener.onStateChanged(Operation.CANCEL_PACKAGE);
                return true;
            } else if (m_taskQueue.remove(task)) {
                task.cancel();
                removeTaskFromMap(task);
                m_notificationListener.onStateChanged(Operation.CANCEL_PACKAGE);
                return true;
            }
        } finally {
            m_lock.unlock();
            m_notificationListener.onTaskFinished();
        }

        m_notificationListener.onStateChanged(Operation.CANCEL_PACKAGE);

        return false;
    }

    /**
     * Cancels all queued tasks and the current task.
     */
    public void cancelAllTasks() {
        try {
            m_lock.lock();
            LoaderTask task;
            // Works from the tail. Each cancel() removes the task from the queue, which ends the
            // loop. The current task is cancelled last.
            while ((task = m_taskQueue.peekLast()) != null) {
                cancel(task);
            }
            if (m_currentTask != null) {
                cancel(m_currentTask);
            }
        } finally {
            m_lock.unlock();
            m_notificationListener.onTaskFinished();
        }
    }

    public void cancelCurrentTask(Operation operation) {
        try {
            m_lock.lock();
            if (m_currentTask != null && m_currentTask.getOperationType() == operation) {
                cancel(m_currentTask);
            }
        } finally {
            m_lock.unlock();
            m_notificationListener.onTaskFinished();
        }
    }

    /**
     * Cancels the task for the given package if it has the given operation type.
     *
     * @param packageId ID of the task to be canceled
     * @param operation type of operation
     * @return whether or not the task cancel was a success
     */
    public boolean cancelTask(String packageId, Operation operation) {
        try {
            m_lock.lock();
            LoaderTask task = m_packageTasks.get(packageId);
            if (task == null || task.getOperationType() != operation) {
                return false;
            } else {
                return cancel(task);
            }
        } finally {
            m_lock.unlock();
            m_notificationListener.onTaskFinished();
        }
    }

    /**
     * Removes the finished current task and starts the next queued one.
     *
     * @param finishedTask task that just finished
     */
    public void finishTask(@NonNull LoaderTask finishedTask) {
        try {
            m_lock.lock();

            // A task must have left the running state before it can free the scheduler. Calls made
            // for tasks other than the current one are ignored.
            if (finishedTask.isRunning()) {
                return;
            }

            if (!finishedTask.equals(m_currentTask)) {
                return;
            }

            removeTaskFromMap(finishedTask);
            // Cleared before executeNext() so the next queued task can start.
            m_currentTask = null;

            executeNext(finishedTask);
        } finally {
            m_lock.unlock();
            m_notificationListener.onTaskFinished();
        }
    }

    public Operation getCurrentOperation() {
        try {
            m_lock.lock();

            return m_currentTask == null ? Operation.IDLE : m_currentTask.getOperationType();
        } finally {
            m_lock.unlock();
        }
    }

    public @Nullable
    LoaderTask getCurrentTask() {
        return m_currentTask;
    }

    @NonNull
    /**
     * It's recommended to use {@link #getCurrentOperation()} instead of locking explicitly
     */ public Lock getLock() {
        return m_lock;
    }

    /**
     * Enqueues the task if no task is running, if no task for the same target entry is pending,
     * or if the type is SUGGEST_PACKAGE. This call is blocking, calling this inside callback
     * may cause dead locks!
     *
     * @param task task to be scheduled
     * @return whether or not the task was successfully scheduled
     */
    public boolean schedule(LoaderTask task) {
        // Null is rejected without taking the lock.
        if (task == null) {
            return false;
        }
        try {
            m_lock.lock();

            // Accepted when idle; when both tasks have a target entry and none is pending for this
            // id; or always for SUGGEST_PACKAGE. For example, a second uninstall of an entry that
            // is still pending returns false.
            if (m_currentTask == null) {
                enqueue(task);
                return true;
            } else if (task.getTargetEntryId() != null && m_currentTask.getTargetEntryId() != null &&
                    m_packageTasks.get(task.getTargetEntryId()) == null) {
                enqueue(task);
                return true;
            } else if (task.getOperationType() == Operation.SUGGEST_PACKAGE) {
                enqueue(task);
                return true;
            }
            return false;
        } finally {
            m_lock.unlock();
        }
    }

    public interface NotificationListener {

        void onStateChanged(@NonNull Operation operation);

        void onTaskFinished();
    }
}
