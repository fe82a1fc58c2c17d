package com.here.app.updater;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.IconStore;
import com.here.components.data.Category;
import com.here.components.utils.PlaceIconStorage;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Downloads the icons of the top-level place categories from the engine's icon store, in every
 * size that {@link PlaceIconStorage} draws them at, and tells how it ended: the progress
 * notification goes and the success or the error notification comes; after a success the app's
 * icon cache is dropped on the main thread. One download runs at a time; a cancelled one stops
 * before its next icon and tells nothing.
 */
final class IconDownloadTask implements Runnable {

    private static final AtomicReference<IconDownloadTask> s_running = new AtomicReference<>();

    @NonNull
    private final Context m_context;
    private volatile boolean m_cancelled;

    IconDownloadTask(@NonNull Context context) {
        m_context = context.getApplicationContext();
    }

    static void cancelRunning() {
        final IconDownloadTask task = s_running.get();
        if (task != null) {
            task.m_cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!s_running.compareAndSet(null, this)) {
            // the running download goes on with its own progress notification
            return;
        }
        try {
            final boolean complete = download();
            if (m_cancelled) {
                return;
            }
            PlacesIconUpdateReceiver.cancelDownloadProgressNotification(m_context);
            if (complete) {
                PlacesIconUpdateReceiver.showDownloadSuccessNotification(m_context);
                PlacesIconUpdateReceiver.postMainThreadTask(m_context);
            } else {
                PlacesIconUpdateReceiver.showDownloadErrorNotification(m_context);
            }
        } finally {
            s_running.compareAndSet(this, null);
        }
    }

    /**
     * @return true when every icon came, false at the first that did not, on a cancel or when the
     *     engine knows no category
     */
    private boolean download() {
        boolean fetched = false;
        final float density = m_context.getResources().getDisplayMetrics().density;
        for (com.here.android.mpa.search.Category.Global global
                : com.here.android.mpa.search.Category.Global.values()) {
            final Category category = Category.fromPlaceCategoryId(global.toString());
            if (category == null) {
                continue;
            }
            for (PlaceIconStorage.Usage usage : PlaceIconStorage.Usage.values()) {
                if (m_cancelled) {
                    return false;
                }
                if (usage.getSize() == 0) {
                    continue;
                }
                final byte[] icon = IconStore.getIcon(category.getIconUrl(), IconStore.IconType.BMP32,
                        (int) (usage.getSize() * density));
                if (icon == null || icon.length == 0) {
                    return false;
                }
                fetched = true;
            }
        }
        return fetched;
    }
}
