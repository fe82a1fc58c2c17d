package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.network.NetworkManager;

/**
 * A class that implementors will use to represent a single
 * operation that the package manager must perform.
 * It handles holding the wifi lock for the duration
 * of network operations.
 */
public abstract class LoaderTask {

    public boolean m_wifiLockHeld;
    public boolean m_isRunning;
    public boolean m_isFinished;

    @NonNull
    public final Operation m_operationType;
    @NonNull
    public final CatalogEntry.PackageType m_packageType;
    @NonNull
    public final TaskScheduler m_scheduler;

    /**
     * Creates a task with a particular operation type and package type (voice/map)
     *
     * @param packageType Package type (map/voice)
     * @param scheduler Task scheduler
     * @param operationType Operation type
     */
    public LoaderTask(@NonNull CatalogEntry.PackageType packageType,
                         @NonNull TaskScheduler scheduler,
                         @NonNull Operation operationType) {
        m_packageType = packageType;
        m_scheduler = scheduler;
        m_operationType = operationType;
        m_isRunning = false;
        m_isFinished = false;
    }

    private boolean acquireWifiLock() {
        NetworkManager networkManager = NetworkManager.getInstance();
        // Reports false when no NetworkManager instance exists, which leaves m_wifiLockHeld false.
        return networkManager != null && networkManager.acquireWifiLock();
    }

    /**
     * Operations not listed here run without the wifi lock, so a new network operation has to be
     * added to this list.
     */
    private boolean isNetworkOperation() {
        return m_operationType == Operation.DOWNLOAD_CATALOG
                || m_operationType == Operation.CHECK_FOR_UPDATES
                || m_operationType == Operation.DOWNGRADE_PACKAGES
                || m_operationType == Operation.SUGGEST_PACKAGE
                || m_operationType == Operation.INSTALL_PACKAGE
                || m_operationType == Operation.UPDATE_PACKAGES;
    }

    private void releaseWifiLock() {
        NetworkManager networkManager = NetworkManager.getInstance();
        if (networkManager != null) {
            networkManager.releaseWifiLock();
        }
    }

    /**
     * Cancels the running operation for this task
     */
    public abstract void cancel();

    /**
     * Actually does the work of doing the task
     */
    public abstract void doWork();

    /**
     * Returns the identifier of the package managed by this task,
     * for uniqueness, matching, or identifying in errors
     *
     * @return The identifier of the package managed by this task
     */
    public abstract @Nullable String getTargetEntryId();

    /*
     * Does some pre work before doWork is called.
     */
    public void onPreDoWork() {
        // Can be overriden if not all tasks require it
    }

    /**
     * Executes this task
     */
    public final synchronized void execute() {
        // A task runs at most once: calls on a running or finished task are ignored, so they
        // neither take the wifi lock again nor repeat the work.
        if (!m_isRunning && !m_isFinished) {
            m_isRunning = true;

            if (isNetworkOperation()) {
                // Records whether the lock was actually obtained, so finish releases only a lock
                // this task holds.
                m_wifiLockHeld = acquireWifiLock();
            }

            // onPreDoWork always runs after the wifi lock decision and before doWork.
            onPreDoWork();
            doWork();
        }
    }

    /**
     * Called when this task is enqueued. Does nothing by default.
     */
    public void onEnqueue() {
        // Can be overriden
    }

    /**
     * Releases the wifi lock if this task took it, then marks the task finished so execute never
     * runs it again, and only then returns it to the scheduler.
     */
    public synchronized void finish() {
        if (m_wifiLockHeld) {
            releaseWifiLock();
        }

        m_isRunning = false;
        m_isFinished = true;
        m_scheduler.finishTask(this);
    }

    /**
     * Returns the operation which is being performed by this task.
     *
     * @return the operation which is being performed by this task.
     */
    public final @NonNull Operation getOperationType() {
        return m_operationType;
    }

    /**
     * Returns the package type which is being managed by this task.
     *
     * @return the package type which is being managed by this task.
     */
    public final @NonNull CatalogEntry.PackageType getPackageType() {
        return m_packageType;
    }

    public final boolean isFinished() {
        return m_isFinished;
    }

    public final boolean isRunning() {
        return m_isRunning;
    }

    @Override
    public String toString() {
        // getTargetEntryId may return null, which shows here as "null".
        return "[" + m_packageType + ", " + m_operationType + ", " + getTargetEntryId() + "]";
    }
}
