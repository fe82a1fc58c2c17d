package com.here.components.imagestore;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.net.URL;

/**
 * An image store implementation that downloads images from an online resource.
 */
public class OnlineImageStore implements ImageStore {
    @NonNull
    public final Resources m_resources;

    public OnlineImageStore(@NonNull Resources resources) {
        m_resources = Preconditions.checkNotNull(resources);
    }

    @NonNull
    @Override
    public LoadImageRequest loadImage(
            @NonNull URL imageUrl, @NonNull Listener listener) {
        // Every call starts its own download. Identical URLs are not shared here.
        DownloadImageTask downloadImageTask = newDownloadImageTask(listener::onImageLoaded);
        downloadImageTask.execute(imageUrl);

        // The handle cancels the task at most once. Repeated calls to cancel do nothing.
        return new LoadImageRequest() {
            public boolean m_canceled;

            @Override
            public synchronized void cancel() {
                if (!m_canceled) {
                    downloadImageTask.cancel(true);
                    m_canceled = true;
                }
            }
        };
    }

    /**
     * Constructs a new implementation of {@link DownloadImageTask}.
     *
     * @param listener Listener to be notified when the image has been downloaded
     * @return A new instance of DownloadImageTask
     */
    @NonNull
    public DownloadImageTask newDownloadImageTask(
            @NonNull final DownloadImageTask.Listener listener) {
        // Public and non-final so a subclass can supply a different task. Each task gets this
        // store's resources.
        return new DownloadImageTask(m_resources, listener);
    }
}
