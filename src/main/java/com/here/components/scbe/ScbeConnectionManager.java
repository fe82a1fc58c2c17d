package com.here.components.scbe;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.account.HereAccountManager;
import com.here.components.backends.Servers;
import com.here.components.collections.CollectionManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.utils.HereLog;
import com.here.scbedroid.ScbeClient;
import com.here.utils.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A singleton class that forwards credential and connection settings to the {@link ScbeDelegate}
 * and keeps track of pending SCBE operations.
 */
public class ScbeConnectionManager {
    public static final String LOG_TAG = ScbeConnectionManager.class.getSimpleName();

    /**
     * Compile-time switch: while false, logd and logv print nothing, but callers still build their
     * message strings.
     */
    public static final boolean DEBUG = false;
    public static void logd(final String s) { if (DEBUG) Log.d(LOG_TAG, s); }
    public static void logv(final String s) { if (DEBUG) Log.v(LOG_TAG, s); }

    public interface EventListener {
        /**
         * Called after the user ID has changed.
         * @param oldUserId User ID before the change.
         * @param newUserId User ID after the change.
         */
        void onUserIdChanged(@Nullable String oldUserId, @Nullable String newUserId);
    }

    public interface OnCompleteHandler {
        void onComplete(@NonNull CollectionManager.ResponseStatus status);
    }

    /**
     * Volatile so instance() can read it without a lock after init() publishes it.
     */
    public static volatile ScbeConnectionManager s_instance;
    public final CopyOnWriteArrayList<EventListener> m_eventListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<OnCompleteHandler> m_pendingOpCompleteListeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by this: only changed inside synchronized methods. It never goes below zero because
     * completePendingOp checks for that first.
     */
    public int m_numPendingOps = 0;
    @NonNull
    public final ScbeDelegate m_scbe = ScbeProxy.INSTANCE;
    @NonNull
    public final ScbeDelegate.OnSyncCompletedListener m_onSyncCompletedListener = () -> {
        updateSetForceOffline();
    };

    /**
     * Creating the instance more than once is harmless: later calls keep the first instance.
     */
    public static synchronized void init() {
        if (s_instance == null) {
            s_instance = new ScbeConnectionManager(Servers.getScbeEnvironment());
        }
    }

    @VisibleForTesting
    public ScbeConnectionManager() {
        this(ScbeClient.ScbeEnvironment.ExternalTestingEnvironment);
    }

    /**
     * ScbeProxy must already have a delegate. setScbeEnvironment sits outside the try, so without
     * one it throws CollectionManagerNotInitializedException.
     */
    public ScbeConnectionManager(@NonNull ScbeClient.ScbeEnvironment env) {
        m_scbe.setScbeEnvironment(env);
        logd("ScbeConnectionManager is talking to " + env + " environment");
        // A RuntimeException while reading or setting credentials falls back to no user ID and no
        // token. That is the anonymous setup.
        try {
            m_scbe.setUserId(HereAccountManager.getAccountId());
            m_scbe.setBearerToken(HereAccountManager.getBearerToken());
        } catch (RuntimeException exp) {
            HereLog.wtf(LOG_TAG, "unable set credentials: ", exp);
            m_scbe.setUserId(null);
            m_scbe.setBearerToken(null);
        }
    }

    /**
     * @return Singleton instance, or null if not initialized by calling init().
     */
    @Nullable
    public static ScbeConnectionManager instance() {
        return s_instance;
    }

    /**
     * Only drops the singleton. The ScbeProxy delegate, the listeners and the pending-op counter
     * of the old instance are left as they are.
     */
    public static void reset() {
        s_instance = null;
    }

    /**
     * @return Current bearer token.
     */
    public @Nullable String getBearerToken() {
        return m_scbe.getBearerToken();
    }

    /**
     * @return Current user ID.
     */
    public @Nullable String getUserId() {
        return m_scbe.getUserId();
    }

    /**
     * Set the bearer token.
     *
     * This must be called with a valid token once we have obtained one from HERE or OAUTH.
     *
     * To clear the bearer token call with {@code null}. Typically this will only be for testing
     * with dummy accounts. In general, anonymous user connections are made with no bearer token
     * set.
     *
     * @param token New bearer token.
     */
    public void setBearerToken(/* final But must allow null! */@Nullable String token) {
        // Null is always forwarded. A non-null token is forwarded only when it differs from the
        // current one.
        if (null == token || !token.equals(getBearerToken())) {
            m_scbe.setBearerToken(token);
        }
    }

    /**
     * Set the user ID.
     *
     * This must be called with a valid user ID provided with the bearer token.
     *
     * To clear the user ID call with {@code null}. Typically this will only be for testing
     * with dummy accounts. In general, anonymous user connections are made with no user
     * ID set.
     *
     * @param userId User ID.
     */
    public void setUserId(@Nullable String userId) {
        final String oldUserId = m_scbe.getUserId();

        // The identity check covers the case where both are null. Listeners fire only on a real
        // change, and only after the delegate holds the new ID.
        if (oldUserId != userId && (oldUserId == null || !oldUserId.equals(userId))) {
            m_scbe.setUserId(userId);
            notifyUserIdChanged(oldUserId, userId);
        }
    }

    /**
     * Add an object to receive event callbacks from this class.
     *
     * @param listener Listener to add.
     */
    public void addEventListener(@NonNull EventListener listener) {
        // Registering the same listener twice still gives one callback per change.
        m_eventListeners.addIfAbsent(listener);
    }

    /**
     * Remove an event listener previously registered via {@link #addEventListener(EventListener)}.
     * @param listener Listener to remove.
     * @see #addEventListener(EventListener)
     */
    public void removeEventListener(@NonNull EventListener listener) {
        m_eventListeners.remove(listener);
    }

    /**
     * Notify workers about pending operation.
     *
     * When registering a new pending operation, invoke this method before registering
     * the actual workers, so that their completion does not break the invariant of having a zero
     * counter before all workers finish. In other words, calling @ref completePendingOp cannot make
     * the m_numPendingOps equal to zero before all the workers have called newPendingOp. If this
     * invariant breaks, @see waitForPendingOperationsCompletion() becomes useless, because
     * the callback will be invoked before some of the operations have completed.
     */
    public synchronized void newPendingOp(@NonNull String operationName) {
        // Increment before raising the flag. An observer that reacts to the flag then already sees
        // a non-zero count.
        ++m_numPendingOps;
        logv("New pending op: " + operationName + " Number of pending ops = " + m_numPendingOps);
        ScbePendingOperationsObservable.getInstance().setHasPendingOperations(true);
    }

    /**
     * Notify the model about the completion of the a pending operation (if any).
     *
     * After the last pending operation has finished -- i.e. we are back in an "idle" state --
     * we will execute the handlers, if any, that were registered via call to
     * waitForPendingOperationsCompletion(). The handlers are called after the pending
     * operation has been removed from the counter.
     */
    public synchronized void completePendingOp(@NonNull String operationName) {
        //verify the pending counter is nonzero
        Preconditions.checkState(0 < m_numPendingOps);
        //decrement the counter
        --m_numPendingOps;
        logv("Completed pending op: " + operationName + " Number of pending ops = " +
                m_numPendingOps);
        //check is counter is now zero
        final boolean allOpsCompleted = 0 == m_numPendingOps;
        // Handlers run while this lock is held. If a handler calls newPendingOp on the same
        // thread, the lock is re-entered, and the loop below then stops early.
        if (allOpsCompleted) {
            //if it is, loop until all pending handlers were executed
            logd("completePendingOp: listeners=" + m_pendingOpCompleteListeners.size());
            // Handlers run in registration order. If a handler starts a new operation, the rest
            // stay queued until the count next returns to zero.
            while (m_pendingOpCompleteListeners.size() > 0) {
                //if a new pending operation was issued, exit the loop and wait for it to finish
                if (hasPendingOps()) {
                    logd("appeared to be more pending ops, exiting");
                    break;
                } else {
                    final OnCompleteHandler nextListener = m_pendingOpCompleteListeners.get(0);
                    // A throwing handler does not stop the others. It is still removed, so it
                    // never runs twice.
                    try {
                        nextListener.onComplete(CollectionManager.ResponseStatus.OK);
                    } catch (Exception e) {
                        // this is just in case handler throws an exception
                    }
                    logd("auto-removing pending op handler " + nextListener +
                            " (" + m_pendingOpCompleteListeners.size() + ")");
                    m_pendingOpCompleteListeners.remove(nextListener);
                }
            }
        }
        // The observing "entity saving" UI indications are turned off when no pending ops are left.
        // The "idle" state means just that we don't have any pending changes left to upload --
        // not that everything on the cloud has been updated yet.
        if (!hasPendingOps()) {
            // Only cleared when the count is zero. If the loop stopped because of a new operation,
            // the flag stays set.
            ScbePendingOperationsObservable.getInstance().setHasPendingOperations(false);
        }
    }

    /**
     * Return truth value depending on whether we have pending operations or not
     */
    public synchronized boolean hasPendingOps() {
        return 0 < m_numPendingOps;
    }

    /**
     * Add the given handler to the list of pending operation handlers.
     *
     * @param onCompleteHandler callback that will be executed once there are no more
     *                          pending operations
     */
    public void waitForPendingOperationsCompletion(
            @NonNull final OnCompleteHandler onCompleteHandler
    ) {
        // When idle, the handler runs at once on the calling thread with OK and is not stored.
        if (!hasPendingOps()) {
            callOnCompleteHandler(onCompleteHandler, CollectionManager.ResponseStatus.OK);
        } else {
            synchronized (this) {
                // The same handler is queued at most once.
                if (!hasPendingOps()) {
                    callOnCompleteHandler(onCompleteHandler, CollectionManager.ResponseStatus.OK);
                } else if (m_pendingOpCompleteListeners.contains(onCompleteHandler)) {
                    logd("Wait handler " + onCompleteHandler + " already added");
                } else {
                    logd("Adding wait handler " + onCompleteHandler +
                            " (" + m_pendingOpCompleteListeners.size() + ")");
                    m_pendingOpCompleteListeners.add(onCompleteHandler);
                }
            }
        }
    }

    /**
     * Unregisters given callback from list. Does nothing if callback was not registered.
     * @param onCompleteHandler callback to unregister
     */
    public synchronized void stopWaitingForPendingOperationsCompletion(
            @NonNull final OnCompleteHandler onCompleteHandler
    ) {
        if (m_pendingOpCompleteListeners.contains(onCompleteHandler)) {
            logd("Removing wait handler " + onCompleteHandler +
                    " (" + m_pendingOpCompleteListeners.size() + ")");
            m_pendingOpCompleteListeners.remove(onCompleteHandler);
        } else {
            logd("Wait handler " + onCompleteHandler + " was already removed");
        }
    }

    public synchronized void requestSetForceOffline() {
        // No sync is running, so the offline flag can be applied now. During a sync the change
        // waits for the sync-completed callback.
        if (!m_scbe.isInSync()) {
            // It could be the case that this is the first observer to be notified about
            // the AllowOnlineConnection option change and we need to effect change on Scbe.
            updateSetForceOffline();
        } else {
            // ScbeService is currently trying to send queued updates
            // Postpone changing force_offline until this queue is emptied...
            m_scbe.addSyncCompletedListener(m_onSyncCompletedListener);
        }
    }

    @NonNull
    public ScbeDelegate getService() {
        return ScbeProxy.INSTANCE;
    }

    /**
     * Exceptions from the handler are only logged, so the caller continues.
     */
    private static void callOnCompleteHandler(@Nullable OnCompleteHandler onCompleteHandler,
                                              @NonNull CollectionManager.ResponseStatus status) {
        if (onCompleteHandler != null) {
            try {
                onCompleteHandler.onComplete(status);
            } catch (Exception e) {
                logd("Error calling " + onCompleteHandler + ": " + e.getMessage());
            }
        }
    }

    /**
     * Runs both directly and as the sync-completed callback. It rechecks isInSync because a new
     * sync may have started in between.
     */
    private synchronized void updateSetForceOffline() {
        if (m_scbe.isInSync()) {
            return;
        }
        boolean forceOffline = !GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();

        ScbeDelegate scbe = getService();

        // Writes only when the stored setting differs from AllowOnlineConnection. For example,
        // with AllowOnlineConnection false and the library not forced offline, this sets
        // forceOffline to true.
        if (scbe.isForcedOffline() != forceOffline) {
            try {
                scbe.setForceOffline(forceOffline);
            } catch (UnsupportedOperationException e) {
                HereLog.wtf(LOG_TAG, "Unexpected sync operation in progress", e);
            }
        }

        // Also runs on the direct path, where no listener may have been added.
        m_scbe.removeSyncCompletedListener(m_onSyncCompletedListener);
    }

    /**
     * Iterates a snapshot of the list, so listeners may add or remove listeners during the
     * callback. An exception from a listener reaches the setUserId caller.
     */
    private void notifyUserIdChanged(@Nullable String oldUserId, @Nullable String newUserId) {
        for (final EventListener listener : m_eventListeners) {
            listener.onUserIdChanged(oldUserId, newUserId);
        }
    }
}
