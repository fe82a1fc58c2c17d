package com.here.automotive.research;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class manages uploading events from the event queue to the network.
 * It can be thought of the 'impure' side of things in which the rest of the research analytics
 * library is the 'pure' or easier to test side.
 */
public class NetworkDispatcher {

    public static final int DEFAULT_BATCH_SIZE = 100;
    /**
     * One format per thread, so concurrent flushes never share an instance.
     */
    public static final ThreadLocal<DateFormat> DATE_FORMAT = new ISO8601DateFormat();

    public final EventQueue mEventQueue;
    public final ConnectivityChecker mConnectivityChecker;
    public final Gson mGson;
    public final ExecutorService mNetworkExecutor;
    public final int mMaxBatchSize;
    public final ConnectionClient mConnectionClient;

    public NetworkDispatcher(@NonNull EventQueue eventQueue,
                             @NonNull String analyticsApiUrl,
                             @NonNull String userWriteKey,
                             @NonNull ConnectivityChecker connectivityChecker,
                             @NonNull Gson gson) throws MalformedURLException {
        // With an unbounded work queue the pool never grows past its single core thread, so
        // flushes run one at a time.
        this(eventQueue,
                new ThreadPoolExecutor(/*central pool size*/1, /*max pool size*/2, /*keep alive*/0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingDeque<Runnable>(), new BackgroundThreadFactory("NetworkDispatcher")),
                gson,
                new ConnectionClient(analyticsApiUrl, userWriteKey),
                connectivityChecker,
                DEFAULT_BATCH_SIZE);
    }

    @VisibleForTesting
    public NetworkDispatcher(@NonNull EventQueue eventQueue,
                             @NonNull ThreadPoolExecutor threadPoolExecutor,
                             @NonNull Gson gson,
                             @NonNull ConnectionClient connectionClient,
                             @NonNull ConnectivityChecker connectivityChecker,
                             int maxBatchSize) {
        mEventQueue = eventQueue;
        mNetworkExecutor = threadPoolExecutor;
        mGson = gson;
        mConnectionClient = connectionClient;
        mConnectivityChecker = connectivityChecker;
        mMaxBatchSize = maxBatchSize;
    }

    private void performFlush() {
        if (!shouldFlush()) {
            return;
        }

        Log.v("Uploading events in queue to HAC.");
        // Counts the peeked entries including nulls, so nulls are removed together with the sent
        // events. For example, 100 peeked with 3 nulls sends 97 and removes 100.
        int queueSizeAtStartOfMethod = 0;
        int itemsFlushedToNetwork = 0;
        try {
            List<TrackEvent> peek = mEventQueue.peek(mMaxBatchSize);
            queueSizeAtStartOfMethod = peek.size();

            List<TrackEvent> events = new ArrayList<>(peek);
            events.removeAll(Collections.singleton(null));
            if (events.isEmpty()) {
                // nothing left to send once null entries are dropped, so drop them from the queue
                mEventQueue.remove(queueSizeAtStartOfMethod);
                submitFlush();
                return;
            }
            itemsFlushedToNetwork = events.size();
            String payload = prepareRequestPayload(events);
            int responseCode = mConnectionClient.post(payload);
            // A non-2xx response still falls through to removal below, so rejected events are not
            // retried.
            if (responseCode < 200 || responseCode >= 300) {
                // in case the server rejects our event we can't do much other than drop it
                // and keep flushing
                Log.w("Events were rejected by the server [%d] and will be removed.", responseCode);
            }
        } catch (IOException e) {
            // Returning before removal keeps the batch queued for the next flush.
            Log.w("Error while uploading events. %s", e.getMessage());
            return;
        } catch (Exception e) {
            Log.e("General error while flushing.", e);
            return;
        }
        try {
            // Removing by count is only correct because the queue lock has been held since peek,
            // so nothing else changed the queue in between.
            mEventQueue.remove(queueSizeAtStartOfMethod);
        } catch (IOException e) {
            // at this point we have flushed the events to the network but don't really know-no way to
            // check whether they've been sent properly or not.
            // something has gone seriously wrong so we throw in the towel.
            Log.e("Failed to remove %d events from the queue.", e, queueSizeAtStartOfMethod);
            return;
        }
        Log.v("Sent %s events. %s remaining in queue", itemsFlushedToNetwork, mEventQueue.size());

        // Resubmitting as a new task rather than looping releases the queue lock between batches,
        // so pending adds can run.
        if (shouldFlush()) {
            // looks like the queue still has items ready to flush so we continue
            submitFlush();
        }
    }

    private String prepareRequestPayload(@NonNull List<TrackEvent> events) {
        JsonArray jsonEvents = mGson.toJsonTree(events).getAsJsonArray();
        for (int index = 0; index < jsonEvents.size(); index++) {
            // JSON array is index based so we can simply add the index of the item to the actual event
            JsonObject jsonObject = jsonEvents.get(index).getAsJsonObject();
            // seqId is the position within this request and restarts at 0 for every batch.
            jsonObject.addProperty("seqId", index);
        }

        JsonObject jsonPayload = new JsonObject();
        jsonPayload.add("batch", jsonEvents);
        // one format per thread because DateFormat is not thread safe
        jsonPayload.addProperty("sentAt", DATE_FORMAT.get().format(new Date()));
        jsonPayload.addProperty("version", 1.0);
        return String.valueOf(jsonPayload);
    }

    /**
     * Also called outside the queue lock from submitFlush, so its answer may be stale by the time
     * the task runs; performFlush checks again.
     */
    private boolean shouldFlush() {
        if (mEventQueue.size() == 0) {
            return false;
        } else if (!mConnectivityChecker.isConnected()) {
            Log.i("Not connected therefore events are not flushed to network.");
            return false;
        }
        return true;
    }

    /**
     * Schedules an upload on the network executor if the queue has events and we are connected.
     * The upload itself runs while holding the event queue lock.
     */
    public void submitFlush() {
        if (!shouldFlush()) {
            return;
        }

        mNetworkExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The lock is taken here and not inside performFlush, so the follow-up submitFlush
                // call happens while the lock is still held but only queues a task.
                synchronized (mEventQueue.getLock()) {
                    performFlush();
                }
            }
        });
    }
}
