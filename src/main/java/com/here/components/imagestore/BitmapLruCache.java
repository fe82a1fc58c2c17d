/*
 * An LRU memory cache of bitmaps keyed by string id, with its budget and entry sizes both in
 * bytes. newInstance sizes the cache to one eighth of the app's memory class, copies entries from
 * the previous instance, destroys that instance, and records the new cache through a static weak
 * reference. destroy evicts everything and clears that reference only when it points at this
 * cache.
 */
package com.here.components.imagestore;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Memory cache for downloaded images.
 *
 * Images are dropped from the cache according to LRU eviction policy.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = BitmapLruCache.class.getSimpleName();
    /**
     * Weak, so the static field does not keep an otherwise dropped cache and its bitmaps in
     * memory.
     */
    public static WeakReference<BitmapLruCache> s_previousInstance;

    public BitmapLruCache(final int maxSize) {
        super(maxSize);
    }

    /**
     * Copy contents of the given source cache by creating new map entries with the same keys.
     *
     * @param srcCache source cache to copy data from.
     */
    private void copyContents(@NonNull final BitmapLruCache srcCache) {
        // Iterates a snapshot, so puts into this cache, which may evict its own entries, do not
        // disturb the source map.
        final Map<String, Bitmap> map = srcCache.snapshot();
        for (Map.Entry<String, Bitmap> entry : map.entrySet()) {
            final Bitmap bitmap = entry.getValue();
            if (bitmap != null) {
                put(entry.getKey(), bitmap);
            }
        }
    }

    @Nullable
    public static BitmapLruCache getPreviousInstance() {
        return s_previousInstance == null ? null : s_previousInstance.get();
    }

    @NonNull
    public static BitmapLruCache newInstance(@NonNull final Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final int maxMemoryMegs = am.getMemoryClass();

        // Example: a memory class of 64 gives 64*1024*1024/8 = 8,388,608 bytes.
        final BitmapLruCache cache = new BitmapLruCache(maxMemoryMegs*1024*1024/8);

        final BitmapLruCache previousCache = getPreviousInstance();
        if (previousCache != null) {
            cache.copyContents(previousCache);
            // The source is destroyed only after copying, because destroy evicts all of its
            // entries.
            previousCache.destroy();
        }

        s_previousInstance = new WeakReference<>(cache);
        return cache;
    }

    /**
     * Forgets the previously created instance.
     */
    public static void reset() {
        s_previousInstance = null;
    }

    @Override
    public void clear() {
        evictAll();
    }

    @Override
    public void destroy() {
        clear();
        // Clearing only when this is the recorded instance keeps an older cache's destroy from
        // dropping the reference to a newer one.
        if (this == getPreviousInstance()) {
            s_previousInstance.clear();
            s_previousInstance = null;
        }
    }

    @Nullable
    @Override
    public Bitmap getBitmap(final String id) {
        return get(id);
    }

    @Override
    public void putBitmap(final String id, @NonNull final Bitmap bitmap) {
        put(id, bitmap);
    }

    @Override
    public int sizeOf(final String id, @NonNull final Bitmap bitmap) {
        // Bytes per bitmap, matching the byte budget: 100 rows of 400 bytes count as 40,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
