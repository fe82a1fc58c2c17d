package com.here.automotive.research;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;

import com.here.automotive.research.tape.ObjectQueue;
import com.squareup.tape2.QueueFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A durable queue for maintaining events in between app restarts.
 */
public class EventQueue {

    public static final String QUEUE_FILENAME = "research-analytics-disk-queue";
    public final int mMaxQueueSize;
    public final Object mQueueLock;
    public final @NonNull
    ObjectQueue<TrackEvent> mEventQueue;

    /**
     * If the file cannot be opened, events are kept only in memory and are lost on restart.
     */
    public static ObjectQueue<TrackEvent> createQueue(@NonNull File outDirectory, @NonNull Gson serializer) {
        try {
            File filename = new File(outDirectory, QUEUE_FILENAME);
            // The builder closes the opened file if the queue cannot be made. Only an IOException
            // reaches the in-memory fallback; anything else propagates to the caller.
            QueueFile queueFile = new QueueFile.Builder(filename).zero(true).forceLegacy(false).build();
            return ObjectQueue.create(queueFile, new GsonConverter<>(serializer, TrackEvent.class));
        } catch (IOException e) {
            // could not open queue file on disk, so fall back to in-memory queue
            return ObjectQueue.createInMemory();
        }
    }


    @VisibleForTesting
    public EventQueue(@NonNull ObjectQueue<TrackEvent> eventQueue, int maxQueueSize) {
        mEventQueue = eventQueue;
        mQueueLock = new Object();
        mMaxQueueSize = maxQueueSize;
    }

    public EventQueue(@NonNull File outFilesDir, @NonNull Gson serializer, int maxQueueSize) {
        this(createQueue(outFilesDir, serializer), maxQueueSize);
    }

    public boolean add(@NonNull TrackEvent trackEvent) {
        synchronized (getLock()) {
            // A loop rather than a single check, because a queue restored from disk may already
            // hold more than the limit, e.g. 5000 stored events with a new limit of 100.
            while (size() >= mMaxQueueSize) {
                // our queue is full, therefore pop first inserted element
                Log.i("Queue is at max capacity (%s), removing oldest event.", size());
                try {
                    mEventQueue.remove(1);
                } catch (Exception e) {
                    // if this fails something is wrong with the queue and we need to drop this event
                    Log.e("Unable to remove oldest event from queue.", e);
                    // When removal fails, the new event is dropped and the stored events are left
                    // as they are.
                    return false;
                }
            }

            try {
                mEventQueue.add(trackEvent);
            } catch (IOException e) {
                Log.e("Could not add event %s to queue: %s.", e, trackEvent, mEventQueue);
                return false;
            }
            Log.v("Enqueued %s event. %s elements in the queue.", trackEvent, size());
            return true;
        }
    }

    public void close() {
        try {
            mEventQueue.close();
        } catch (IOException e) {
            Log.w("could not close queue file");
        }
    }

    /**
     * Shared with NetworkDispatcher, which holds it for a whole upload, so add() blocks while a
     * batch is in flight.
     */
    public @NonNull
    Object getLock() {
        return mQueueLock;
    }

    @NonNull
    public List<TrackEvent> peek(int amount) throws IOException {
        synchronized (getLock()) {
            ObjectQueue<TrackEvent> queue = mEventQueue;
            // An amount larger than the queue returns every entry. Zero or a negative amount
            // returns an empty list.
            int limit = Math.min(amount, queue.size());
            List<TrackEvent> entries = new ArrayList<>(limit);
            Iterator<TrackEvent> iterator = queue.iterator();
            for (int index = 0; index < limit; index++) {
                entries.add(iterator.next());
            }
            return Collections.unmodifiableList(entries);
        }
    }

    public void remove(int amount) throws IOException {
        synchronized (getLock()) {
            // Clamped so the count passed on never exceeds the current size.
            int toRemove = Math.min(amount, size());
            mEventQueue.remove(toRemove);
        }
    }

    /**
     * Read without the lock; callers that need a value consistent with peek or remove must hold
     * getLock().
     */
    public int size() {
        return mEventQueue.size();
    }
}
