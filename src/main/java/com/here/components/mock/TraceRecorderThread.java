/*
 * Collects location events from other threads in a lock-free queue and writes them, on this
 * thread, to a TraceWriter that is created only when run begins. Every two seconds the queue is
 * drained and the writer flushed. Interrupting the thread ends the loop after one final drain and
 * flush, and the writer is then closed. If the writer cannot be created, nothing is written and
 * queued events stay in the queue.
 */
package com.here.components.mock;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.here.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Writes all enqueued events of the ConcurrentLinkedQueue to a TraceWriter periodically.
 */
public class TraceRecorderThread extends Thread
{
    public static final long WRITE_CYCLE_MILLIS = 2 * DateUtils.SECOND_IN_MILLIS;

    @NonNull
    public static final String LOG_TAG = TraceRecorderThread.class.getSimpleName();

    @NonNull
    public final ConcurrentLinkedQueue<LocationManagerEvent> m_eventQueue;

    @NonNull
    public final TraceWriterFactory m_traceWriterFactory;

    public TraceRecorderThread(@NonNull final TraceWriterFactory traceWriterFactory)
    {
        super("TraceRecorder");
        m_traceWriterFactory = traceWriterFactory;
        m_eventQueue = new ConcurrentLinkedQueue<>();
    }

    private void flushQueue(@NonNull final TraceWriter writer)
    {
        LocationManagerEvent event;

        // Keeps polling until the queue is empty, so events offered during the drain are written
        // in the same pass; an event of any other type is polled and dropped.
        while ((event = m_eventQueue.poll()) != null)
        {
            try
            {
                if (event instanceof OnNmeaReceivedEvent)
                {
                    writer.append((OnNmeaReceivedEvent) event);
                }
                else if (event instanceof OnLocationChangedEvent)
                {
                    writer.append((OnLocationChangedEvent) event);
                }
                else if (event instanceof OnProviderStatusChangedEvent)
                {
                    writer.append((OnProviderStatusChangedEvent) event);
                }
            }
            catch (IOException e)
            {
                // A failed append loses only that event and the drain goes on with the next one.
                Log.e(LOG_TAG, "Failed to append event to trace", e);
            }
        }
    }

    private void flushWriter(@NonNull final TraceWriter writer)
    {
        try
        {
            writer.flush();
        }
        catch (IOException e)
        {
            Log.e(LOG_TAG, "Failed to flush trace writer", e);
        }
    }

    public void enqueue(@NonNull final LocationManagerEvent event)
    {
        // Callable from any thread without locking, even before the thread starts, because the
        // queue is concurrent.
        m_eventQueue.offer(event);
    }

    @Override
    public void run()
    {
        TraceWriter traceWriter = null;
        try
        {
            traceWriter = m_traceWriterFactory.createTraceWriter();

            while (!isInterrupted())
            {
                flushQueue(traceWriter);
                flushWriter(traceWriter);
                // SystemClock.sleep does not throw on interrupt but keeps the interrupt flag set,
                // so a stop request is seen at the next loop check after the full sleep.
                SystemClock.sleep(WRITE_CYCLE_MILLIS);
            }
            // Writes events that arrived during the last sleep before the writer is closed.
            flushQueue(traceWriter);
            flushWriter(traceWriter);
        }
        catch (IOException e)
        {
            Log.e(LOG_TAG, "Failed to create trace writer, nothing will be recorded", e);
        }
        finally
        {
            FileUtils.safeCloseIfOpen(traceWriter);
        }
    }

    public interface TraceWriterFactory
    {
        @NonNull
        TraceWriter createTraceWriter() throws IOException;
    }
}
