package com.here.components.mock;

import android.location.Location;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.FileUtils;

import java.io.IOException;

/**
 * @brief Implements logic replaying traces of different types: NMEA messages, Location and Extras objects
 * etc.
 */
public class TraceRunner implements Runnable
{
    public static final String LOG_TAG = TraceRunner.class.getSimpleName();

    @NonNull
    public final TraceReader m_reader;

    @NonNull
    public final Listener m_traceEventListener;

    /**
     * Written by stop() from another thread and read by the replay loop.
     */
    public volatile boolean m_run;

    public final float m_speedFac;

    public final boolean m_useTraceTime;

    public interface Listener
    {
        void onLocationManagerEvent(@NonNull final TraceRunner runner,
                                    @NonNull final LocationManagerEvent event);

        void onTraceRunnerFinished(@NonNull final TraceRunner runner);
    }

    public TraceRunner(@NonNull final Listener traceEventListener,
                       @NonNull final TraceReader reader,
                       final float speedFac,
                       final boolean useTraceTime)
    {
        m_traceEventListener = traceEventListener;
        m_reader = reader;
        m_speedFac = speedFac;
        m_useTraceTime = useTraceTime;
        m_run = true;
    }

    private void emitLocationManagerEvent(@NonNull final LocationManagerEvent event)
    {
        if (event instanceof OnLocationChangedEvent)
        {
            final Location location = ((OnLocationChangedEvent) event).getLocation();
            if (!m_useTraceTime)
            {
                // The event is modified in place before the listener sees it.
                location.setTime(System.currentTimeMillis());
            }

            // Speed is scaled by the replay factor; for example, 10 m/s at factor 2 becomes 20
            // m/s.
            location.setSpeed(location.getSpeed() * m_speedFac);
        }

        m_traceEventListener.onLocationManagerEvent(this, event);
    }

    private void sleepTraceEndDelay()
    {
        // Listen for more callbacks for 6 seconds after the trace ends before disabling the provider.
        for (int i = 0; i < 12 && m_run; ++i)
        {
            // m_run is checked every half second, so stop() cuts the 6-second delay short.
            SystemClock.sleep(DateUtils.SECOND_IN_MILLIS / 2);
        }
    }
    private void sleepUntilNextEvent(@Nullable final LocationManagerEvent event,
                                     @Nullable  final LocationManagerEvent nextEvent)
    {
        if (event != null && nextEvent != null) {

            // The recorded gap is divided by the speed factor. A 3000 ms gap at factor 2 sleeps
            // 1500 ms, and gaps of zero or less do not sleep.
            final long timeAdjustmentMillis = (long) ((nextEvent.getCallbackTimestamp()
                    - event.getCallbackTimestamp()) / m_speedFac);

            if (timeAdjustmentMillis > 0)
            {
                SystemClock.sleep(timeAdjustmentMillis);
            }
        }
    }

    /**
     * @brief Replays the events read from the reader one at a time. After emitting an event, it
     * sleeps for the time delta between this event and the next one, divided by the speed factor.
     *
     * Passes the events to the listener.
     */
    @Override
    public void run()
    {
        try
        {
            LocationManagerEvent event = m_reader.readNext();

            while (m_run && event != null)
            {
                emitLocationManagerEvent(event);

                // The next event is read before the sleep. A stop() during the sleep is noticed
                // only once the sleep ends.
                final LocationManagerEvent nextEvent = m_reader.readNext();
                sleepUntilNextEvent(event, nextEvent);
                event = nextEvent;
            }

            sleepTraceEndDelay();
        }
        catch (IOException e)
        {
            Log.e(LOG_TAG, "Reading the next trace event failed", e);
        }
        finally
        {
            FileUtils.safeCloseIfOpen(m_reader);
        }

        // Called after the reader is closed, on normal end, on stop, and after a read error alike.
        m_traceEventListener.onTraceRunnerFinished(this);
    }

    public void stop()
    {
        // This only sets a flag. A running sleep is not interrupted.
        m_run = false;
    }
}
