package com.here.components.imagestore;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images from URLs into image views: a cached image is shown at once, otherwise the loading
 * placeholder is shown while {@link DownloadImageTask} fetches it. Each view has at most one
 * pending download; a new request or a cancel for the view drops the previous one, so a late
 * result never lands in a reused view.
 */
public class ImageDownloader {

    /**
     * The box an image is scaled down to fit into (its aspect ratio is kept).
     */
    public static class BitmapDimension {
        public final int width;
        public final int height;

        public BitmapDimension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @NonNull
    private final Resources m_resources;
    @NonNull
    private final Map<ImageView, DownloadImageTask> m_pending = new WeakHashMap<>();
    @Nullable
    private ImageCache m_imageCache;
    private int m_sampleSize = 1;
    private boolean m_downloadingEnabled = true;
    private boolean m_fadeInEnabled;

    public ImageDownloader(@NonNull Resources resources) {
        m_resources = resources;
    }

    /**
     * Downloaded images are reduced by this factor in each dimension (1 keeps them as they are).
     */
    public void setBitmapSampleSize(int sampleSize) {
        m_sampleSize = Math.max(1, sampleSize);
    }

    public void setImageCache(@Nullable ImageCache cache) {
        m_imageCache = cache;
    }

    /**
     * While downloading is off, only cached images are shown; the others keep the loading
     * placeholder.
     */
    public void disableDownloading() {
        m_downloadingEnabled = false;
    }

    public void enableDownloading() {
        m_downloadingEnabled = true;
    }

    public boolean isDownloadingEnabled() {
        return m_downloadingEnabled;
    }

    public void enableFadeIn() {
        m_fadeInEnabled = true;
    }

    public void disableFadeIn() {
        m_fadeInEnabled = false;
    }

    public boolean isFadeInEnabled() {
        return m_fadeInEnabled;
    }

    public void cancelDownload(@NonNull ImageView view, @Nullable Bitmap placeholder) {
        cancel(view);
        view.setImageBitmap(placeholder);
    }

    public void cancelDownloadAndShowDrawable(@NonNull ImageView view, @Nullable Drawable drawable) {
        cancel(view);
        view.setImageDrawable(drawable);
    }

    /**
     * Shows the image at the URL in the view, scaled down to fit the target dimension. The error
     * placeholder is shown when the URL is malformed or the download fails, the out of memory one
     * when the image is too large to scale.
     */
    public void loadImageInto(@NonNull String url, @NonNull final ImageView view,
            @Nullable Bitmap loadingPlaceholder, @NonNull final BitmapDimension target,
            @Nullable final Bitmap oomPlaceholder, @Nullable final Bitmap errorPlaceholder) {
        cancel(view);
        final ImageCache cache = m_imageCache;
        final Bitmap cached = cache != null ? cache.getBitmap(url) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageBitmap(loadingPlaceholder);
        if (!m_downloadingEnabled) {
            return;
        }
        final URL imageUrl;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            view.setImageBitmap(errorPlaceholder);
            return;
        }
        final DownloadImageTask[] task = new DownloadImageTask[1];
        task[0] = new DownloadImageTask(m_resources, drawable -> {
            if (m_pending.get(view) != task[0]) {
                return;
            }
            m_pending.remove(view);
            Bitmap bitmap;
            try {
                bitmap = drawable != null ? scale(drawable, target) : errorPlaceholder;
            } catch (OutOfMemoryError e) {
                bitmap = oomPlaceholder;
            }
            if (drawable != null && bitmap != oomPlaceholder && cache != null) {
                cache.putBitmap(url, bitmap);
            }
            view.setImageBitmap(bitmap);
            if (m_fadeInEnabled) {
                view.setAlpha(0f);
                view.animate().alpha(1f);
            }
        });
        m_pending.put(view, task[0]);
        task[0].execute(imageUrl);
    }

    private void cancel(@NonNull ImageView view) {
        final DownloadImageTask task = m_pending.remove(view);
        if (task != null) {
            task.cancel(true);
        }
    }

    @NonNull
    private Bitmap scale(@NonNull BitmapDrawable drawable, @NonNull BitmapDimension target) {
        final Bitmap bitmap = drawable.getBitmap();
        final float scale = Math.min(1f / m_sampleSize, Math.min(
                (float) target.width / bitmap.getWidth(), (float) target.height / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
