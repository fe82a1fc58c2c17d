/*
 * Moves all analytics work onto one dedicated handler thread, so callers never block except in
 * flushBlocking. Events are queued and handed on only once a dispatcher is set and the flush guard
 * allows it; until then they wait in order. Activity resume and online state are kept on the
 * worker thread and replayed to a dispatcher when it is set, so a late dispatcher still starts in
 * the right mode.
 */
package com.here.components.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.utils.Preconditions;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class BackgroundAnalyticsDispatcher {
    public static final String THREAD_NAME = "BackgroundAnalyticsDispatcher";
    @Nullable public AnalyticsDispatcher m_dispatcher;

    @NonNull @VisibleForTesting public final Handler m_handler;
    @NonNull public final FlushGuard m_flushGuard;
    /**
     * Guarded by its own lock as well as the worker thread, since reset clears it from the calling
     * thread.
     */
    @NonNull public final List<BaseAnalyticsEvent> m_queue = new LinkedList<>();
    @NonNull public final HandlerThread m_workerThread = new HandlerThread(THREAD_NAME);
    /**
     * Read and written only inside posted tasks, so the worker thread serializes them; both start
     * as false.
     */
    public boolean m_isActivityResumed;
    public boolean m_isOnline;

    public BackgroundAnalyticsDispatcher(@NonNull FlushGuard flushGuard) {
        m_workerThread.start();
        m_handler = new Handler(m_workerThread.getLooper());
        m_flushGuard = Preconditions.checkNotNull(flushGuard);
    }

    /**
     * Runs on the worker thread. If the guard refuses or no dispatcher is set, events stay queued
     * and are retried on the next log, setDispatcher or flushBlocking.
     */
    private void flush() {
        if(m_flushGuard.canFlush() && m_dispatcher != null) {
            synchronized(m_queue) {
                while(!m_queue.isEmpty()) {
                    m_dispatcher.log(m_queue.remove(0));
                }
            }
        }
    }

    public void activityPause() {
        m_handler.post(() -> {
            m_isActivityResumed = false;
            if(m_dispatcher != null) {
                m_dispatcher.activityPause();
            }
        });
    }

    public void activityResume() {
        m_handler.post(() -> {
            m_isActivityResumed = true;
            if(m_dispatcher != null) {
                m_dispatcher.activityResume();
            }
        });
    }

    /**
     * Unlike log, this method and trackingConsentEvent skip the queue and the flush guard. Their
     * event is dropped if no dispatcher is set yet.
     */
    public void firstTimeSessionEvent() {
        m_handler.post(() -> {
            if(m_dispatcher != null) {
                m_dispatcher.log(new AnalyticsEvent.FirstSession());
            }
        });
    }

    /**
     * Blocks the caller until the worker has run a flush. Calling it from the worker thread itself
     * would wait forever, because the posted task cannot run while that thread is blocked.
     */
    public void flushBlocking() {
        Semaphore waitForFlush = new Semaphore(0);
        m_handler.post(() -> {
            flush();
            waitForFlush.release();
        });
        waitForFlush.acquireUninterruptibly();
    }

    public void log(@NonNull BaseAnalyticsEvent event) {
        m_handler.post(() -> {
            synchronized(m_queue) {
                m_queue.add(event);
            }
            flush();
        });
    }

    /**
     * Quits the looper, so tasks posted afterwards do not run, and drops events still waiting.
     */
    public void reset() {
        m_workerThread.quit();
        synchronized(m_queue) {
            m_queue.clear();
        }
    }

    /**
     * The first flush drains pending events to the previous dispatcher, if any. The new dispatcher
     * then gets the stored online and resume state before the second flush sends anything still
     * queued.
     */
    public void setDispatcher(@NonNull AnalyticsDispatcher dispatcher) {
        m_handler.post(() -> {
            flush();
            m_dispatcher = dispatcher;
            dispatcher.setOnlineMode(m_isOnline);
            if(m_isActivityResumed) {
                m_dispatcher.activityResume();
            }
            flush();
        });
    }

    public void setExternalUserId(@NonNull final Context context, @NonNull final String id) {
        m_handler.post(() -> {
            if(m_dispatcher != null) {
                m_dispatcher.setExternalUserId(context, id);
            }
        });
    }

    public void setOnline(boolean loggingEnabled) {
        m_handler.post(() -> {
            m_isOnline = loggingEnabled;

            if(m_dispatcher != null) {
                m_dispatcher.setOnlineMode(m_isOnline);
            }
        });
    }

    public void trackingConsentEvent() {
        m_handler.post(() -> {
            if(m_dispatcher != null) {
                GeneralPersistentValueGroup persistentValueGroup = GeneralPersistentValueGroup.getInstance();
                m_dispatcher.log(AnalyticsHelper.createTrackingConsentEvent(
                    persistentValueGroup.TrafficEnabled.get(),
                    persistentValueGroup.HereImprovementProgram.get()));
            }
        });
    }
}
