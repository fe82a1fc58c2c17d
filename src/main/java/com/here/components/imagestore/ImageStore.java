package com.here.components.imagestore;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;

/**
 * Base interface for various store implementations to retrieve images from URLs.
 */

public interface ImageStore {
    /**
     * Store's class identifier.
     */
    Class<ImageStore> STORE = ImageStore.class;

    /**
     * Callback interface used by an image store to report the result of an invocation to
     * {@link #loadImage(URL, Listener)}
     */
    interface Listener {
        /**
         * Called whenever an image load request has been completed.
         *
         * @param drawable Returned image or NULL in case of error
         */
        void onImageLoaded(@Nullable BitmapDrawable drawable);
    }

    /**
     * A reference to a pending image load request
     */
    interface LoadImageRequest {

        /**
         * Cancels processing of this request
         */
        void cancel();
    }

    /**
     * Requests an image load operation.
     *
     * @param imageUrl Resource url
     * @param callback Listener notified when the load has completed
     * @return A instance to operate on the request that was made
     */
    @NonNull
    LoadImageRequest loadImage(@NonNull URL imageUrl, @NonNull Listener callback);
}
