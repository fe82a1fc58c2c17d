/*
 * Keeps a process-wide current time truncated to the minute and, while started, refreshes it on
 * the main thread at each minute boundary and notifies one listener. resume starts the cycle only
 * when RouteStorage holds routes and no handler exists. m_updateTime then sets the time, calls the
 * listener and reposts itself with the delay left in the current minute. pause cancels the pending
 * post and drops the handler, so a later resume starts a fresh cycle. The static time is shared by
 * all instances; getTime computes it lazily and reset forces the next read to recompute it.
 */
package com.here.routeplanner;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.here.components.routing.RouteStorage;

import java.util.Calendar;

/**
 * Provides current time rounded to full minutes and
 * triggers listeners on time change.
 */
public class RouteTimeProvider {
    public static final String LOG_TAG = "RouteTimeProvider";
    public static final long MINUTE_IN_MILLISECONDS = 60000L;
    /**
     *  Current time in milliseconds, rounded down to the full minute.
     */
    public static Long s_lastTime;
    public static final long SECOND_IN_MILLISECONDS = 1000L;

    @Nullable
    public Handler m_handler;
    @Nullable
    public Listener m_listener;

    private long getDelay() {
        Calendar calendar = Calendar.getInstance();
        int seconds = calendar.get(Calendar.SECOND);
        int milliseconds = calendar.get(Calendar.MILLISECOND);
        // Example: at 12:00:42.300 the delay is 60000 - (42*1000 + 300) = 17700 ms, which lands on
        // the next full minute.
        long delay = MINUTE_IN_MILLISECONDS - (seconds * SECOND_IN_MILLISECONDS + milliseconds);
        String message = "updateTimesTask will be run again in " + delay + "ms";
        return delay;
    }

    public static long getTime() {
        // With no running cycle the value stays at the minute of the first read until reset or
        // setTime is called.
        if (s_lastTime == null) {
            setTime();
        }
        return  s_lastTime;
    }

    public static void reset(){
        s_lastTime = null;
    }

    public static void setTime() {
        Calendar calendar = Calendar.getInstance();
        s_lastTime = calendar.getTimeInMillis();
        // Seconds and milliseconds come from the same Calendar reading as the timestamp; a reading
        // at 12:00:42.300 is moved back 42300 ms to 12:00:00.000.
        s_lastTime -= (calendar.get(Calendar.SECOND) * SECOND_IN_MILLISECONDS +
                       calendar.get(Calendar.MILLISECOND));
    }

    public Runnable m_updateTime = new Runnable() {
        @Override
        public void run() {
            setTime();
            if (m_listener != null) {
                m_listener.onTimeChanged();
            }
            // Removing before reposting keeps a single pending run of this task on the handler.
            m_handler.removeCallbacks(this);
            m_handler.postDelayed(this, getDelay());
        }
    };

    public RouteStorage getRouteStorage() {
        return RouteStorage.INSTANCE;
    }

    /**
     * Stops regular checks of route times.
     */
    public void pause() {
        if (m_handler != null) {
            m_handler.removeCallbacks(m_updateTime);
            m_handler = null;
        }
    }

    /**
     * Starts regular checks of current time for route time.
     */
    public void resume() {
        // A non-null handler means the cycle is already running, and with no stored routes nothing
        // is started.
        if (m_handler == null && getRouteStorage().getRoutes().size() > 0) {
            m_handler = new Handler(Looper.getMainLooper());
            // Runs immediately on the calling thread so the time and the listener update at once;
            // the run then reschedules itself on the main looper.
            m_updateTime.run();
        }
    }

    public void setListener(@Nullable Listener listener) {
        m_listener = listener;
    }

    public interface Listener {
        void onTimeChanged();
    }
}
