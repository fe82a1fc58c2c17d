package com.here.automotive.dtisdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * This class can run regular tasks after a specified time. It runs the task repeatedly at the
 * specified delay, as long as its task returns true.
 *
 *  As a convenience, methods pertaining to running the task on the main thread are included here.
 */
public class PeriodicTask {

    private final long delayInMillis;
    private final Task task;

    private final Handler handler;

    public PeriodicTask(Looper looper, long delayInMillis, Task task) {
        handler = new Handler(looper);
        this.task = task;
        this.delayInMillis = delayInMillis;
    }

    public PeriodicTask(long delayInMillis, Task task) {
        this(Looper.getMainLooper(), delayInMillis, task);
    }

    /**
     * The task reposts itself only after it has run and returned true. Each delay is therefore
     * measured from the end of the previous run, and runs on the looper never overlap.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (task.run()) { // repeat task if true
                handler.postDelayed(this, delayInMillis);
            }
        }
    };

    /**
     * Start the task after the first delay.
     */
    public void start() {
        // Removing pending callbacks first means a second start restarts the countdown rather than
        // running two chains side by side.
        stop();
        handler.postDelayed(runnable, delayInMillis);
    }

    /**
     * Stop the task.
     */
    public void stop() {
        // This removes only a queued run. A run already executing on the looper thread finishes,
        // and it reposts itself if it returns true.
        handler.removeCallbacks(runnable);
    }

    /**
     * The task to be performed.
     */
    public interface Task {

        /**
         * Run a task.
         * @return true to schedule a new run, false to skip next execution
         */
        boolean run();
    }
}
