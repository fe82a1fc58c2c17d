package com.here.components.imagestore;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares one underlying load among all callers asking for the same URL at once. Each caller gets
 * its own cancel handle, and the shared load is cancelled only when every caller has cancelled.
 */
public class MultiplexImageStore implements ImageStore {

    public static final String LOG_TAG = "MultiplexImageStore";

    public static class Entry {
        /**
         * List of listeners that have requested to be notified when this request has finished
         */
        @NonNull
        public final List<Listener> m_listeners = new CopyOnWriteArrayList<>();
        public LoadImageRequest m_request;
    }

    @NonNull
    public final HashMap<String, Entry> m_requests;

    @NonNull
    public final ImageStore m_imageStore;

    public MultiplexImageStore(@NonNull ImageStore imageStore) {
        m_imageStore = imageStore;
        m_requests = new HashMap<>();
    }

    @NonNull
    @Override
    public synchronized LoadImageRequest loadImage(@NonNull final URL imageUrl,
            @NonNull final Listener listener) {
        // Requests are matched by the URL's string form, so two URLs match only if they render to
        // the same text.
        final String key = imageUrl.toString();
        Entry entry;

        if (m_requests.containsKey(key)) {
            // There is a request pending so reuse its context
            entry = m_requests.get(key);
        } else {
            entry = new Entry();

            // The entry is registered before the inner load starts, so later calls for the same
            // URL join it instead of starting a second load.
            m_requests.put(key, entry);

            entry.m_request = m_imageStore.loadImage(imageUrl, drawable ->
                    handleRequestResult(imageUrl, drawable));

            logv("#ongoing requests: " + m_requests.size());
        }

        entry.m_listeners.add(listener);

        // Create a stable reference to the entry we want to cancel
        final Entry entryCopy = entry;

        // Cancelling removes only this caller's listener. Other callers still waiting on the same
        // URL keep receiving the result.
        return () -> {
            synchronized (MultiplexImageStore.this) {
                entryCopy.m_listeners.remove(listener);

                if (entryCopy.m_listeners.isEmpty()) {
                    // This was the last listener so cancel the request
                    entryCopy.m_request.cancel();
                    if (m_requests.get(key) == entryCopy) {
                        m_requests.remove(key);
                    }
                }
            }
        };
    }

    private synchronized void handleRequestResult(
            @NonNull URL imageUrl, @Nullable BitmapDrawable drawable) {
        // Removing the entry first means a later request for this URL starts a fresh load rather
        // than joining a finished one.
        Entry entry = m_requests.remove(imageUrl.toString());

        if (entry == null) {
            // The request is no longer tracked, e.g. because it has been cancelled
            return;
        }

        // Notify all the listeners
        if (entry.m_listeners.size() > 1) {
            logv("de-multiplexed " + entry.m_listeners.size()
                    + " requests to: " + imageUrl + ", " + entry.m_listeners);
        }
        // The copy-on-write list lets a listener cancel during this loop without disturbing the
        // iteration.
        for (Listener listener: entry.m_listeners) {
            listener.onImageLoaded(drawable);
        }
    }

    public static void logv(@NonNull final String message) {
    }
}
