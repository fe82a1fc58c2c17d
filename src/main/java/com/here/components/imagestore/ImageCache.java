package com.here.components.imagestore;

import android.graphics.Bitmap;

/**
 * getBitmap returns null on a miss. In BitmapLruCache, destroy also empties the cache.
 */
public interface ImageCache {
    /**
     * Get bitmap.
     *
     * @param id image identifier
     * @return Bitmap for a given identifier or null if not found.
     */
    Bitmap getBitmap(String id);

    /**
     * Put the bitmap to the cache.
     *
     * @param id hash key for bitmap to be stored.
     * @param bitmap image itself.
     */
    void putBitmap(String id, Bitmap bitmap);

    /**
     * Clear cache.
     */
    void clear();

    /**
     * Clean up and get ready to destroy.
     */
    void destroy();
}
