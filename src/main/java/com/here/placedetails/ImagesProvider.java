package com.here.placedetails;

import androidx.annotation.Nullable;

import com.here.placedetails.photogallery.PhotoGalleryAdapter;

public interface ImagesProvider<T> extends PhotoGalleryAdapter {

    int DEFAULT_IMAGE_WIDTH = 600;
    int DEFAULT_IMAGE_HEIGHT = 0;

    /**
     * Interface definition for a callback when thumbnails get updated.
     */
    interface ThumbnailUpdatedListener {
        void onThumbnailUpdated();
    }

    /**
     * Passing null detaches the provider from its current source. ImageProviderProxy relies on
     * this when switching providers.
     */
    void setSource(@Nullable T src);

    /**
     * Register the listener of thumbnail updates.
     */
    void setThumbnailUpdatedListener(@Nullable ThumbnailUpdatedListener listener);
}
