/*
 * Ties research analytics together: events passed to track are added to a durable EventQueue on a
 * dedicated handler thread, and uploads go through a NetworkDispatcher. A flush is requested
 * whenever the queue reaches the flush threshold after an add, and also on a fixed-rate timer. If
 * the server URL is malformed, the dispatcher stays null; flush requests are then ignored while
 * events keep queueing. shutdown stops the timer, quits the handler looper and closes the queue,
 * so the tracker is not meant to be used afterwards.
 */
package com.here.automotive.research;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ResearchAnalyticsTracker {

    public static final String SCHEDULER_THREAD_PREFIX = "Research-Analytics-Scheduler";
    public static final String THREAD_NAME = "Research-Analytics-Dispatcher";
    public final EventQueue mEventQueue;
    public final Handler mEnqueueThreadHandler;
    /**
     * Not final because construction leaves it null when the URL is malformed; submitFlush checks
     * for that case.
     */
    public NetworkDispatcher mNetworkDispatcher;
    public final ScheduledExecutorService mFlushScheduler;
    public final int mFlushQueueSize;

    public ResearchAnalyticsTracker(@NonNull Context context,
                                    @NonNull ConnectivityChecker connectivityChecker,
                                    @NonNull String apiUrl,
                                    @NonNull String writeKey,
                                    int queueSize,
                                    int flushQueueSize,
                                    int flushInterval) {
        Gson gson = new Gson();

        mEventQueue = new EventQueue(context.getFilesDir(), gson, queueSize);

        HandlerThread thread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        mEnqueueThreadHandler = new Handler(thread.getLooper());
        try {
            mNetworkDispatcher = new NetworkDispatcher(mEventQueue, apiUrl, writeKey, connectivityChecker, gson);
        } catch (MalformedURLException e) {
            Log.w("Server url is malformed. Analytics won't be able to send any event.");
        }

        mFlushScheduler = Executors.newScheduledThreadPool(1, new BackgroundThreadFactory(ResearchAnalyticsTracker.SCHEDULER_THREAD_PREFIX));
        mFlushQueueSize = flushQueueSize;
        // Example: with flushQueueSize 2500 and 2600 events left from an earlier run, the first
        // flush check runs at once; with fewer events, it waits one full interval in minutes.
        long initialDelay = mEventQueue.size() >= flushQueueSize ? 0 : flushInterval;
        mFlushScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                submitFlush();
            }
        }, initialDelay, flushInterval, TimeUnit.MINUTES);
    }


    @VisibleForTesting
    public ResearchAnalyticsTracker(EventQueue eventQueue,
                                    Handler handler,
                                    NetworkDispatcher networkDispatcher,
                                    ScheduledExecutorService scheduler,
                                    int flushSize) {
        mEventQueue = eventQueue;
        mEnqueueThreadHandler = handler;
        mNetworkDispatcher = networkDispatcher;
        mFlushScheduler = scheduler;
        mFlushQueueSize = flushSize;
    }

    private void submitFlush() {
        if (mNetworkDispatcher != null) {
            mNetworkDispatcher.submitFlush();
        }
    }

    /**
     * Shutdown the event queue. You definitely don't want to call this if you only need to flush
     * your events.
     */
    public void shutdown() {
        Log.v("shutting down research analytics");
        mFlushScheduler.shutdownNow();
        // Quitting the looper discards track runnables that were posted but have not yet run.
        mEnqueueThreadHandler.getLooper().quit();
        mEventQueue.close();
    }

    /**
     * Store a new event that we want to upload to our research analytics servers.
     * @param event the event to enqueue
     */
    public void track(@NonNull final TrackEvent event) {
        mEnqueueThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // This is reached only if a caller passes null despite the NonNull annotation.
                if (event == null) {
                    Log.w("Got sent a null track event. Not enqueuing.");
                    return;
                }
                mEventQueue.add(event);
                // The size check follows the add on the same thread, so reaching the threshold
                // triggers a flush request; the dispatcher still rechecks queue size and
                // connectivity itself.
                if (mEventQueue.size() >= mFlushQueueSize) {
                    submitFlush();
                }
            }
        });
    }
}
