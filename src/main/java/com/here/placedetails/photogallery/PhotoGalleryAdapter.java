/*
 * Data source for the gallery: photo count, image URLs, full-size loading with a separate cache
 * lookup, the title, and a call naming the photo shown when the gallery closes. Listener receives
 * per-position thumbnail, full-size and attribution results.
 */
package com.here.placedetails.photogallery;

import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.imagestore.ImageStore;

public interface PhotoGalleryAdapter {
    interface Listener {
        void thumbnailPhotoDownloaded(int position, @Nullable BitmapDrawable thumbnail);

        void fullSizePhotoDownloaded(int position, @Nullable BitmapDrawable fullSizeDrawable);

        void attributionDataUpdated(int position, @NonNull AttributionData attributionData);
    }

    void setOnDataChangedListener(@Nullable DataSetObserver observer);

    void discardPlacesImagePhoto(int position);

    int getTotalPhotoCount();

    @Nullable
    String getImageUrl(int index);

    @Nullable
    ImageStore.LoadImageRequest getFullSizePhoto(int index, Listener listener);

    /**
     * When this returns null for the current page, PhotoGallery removes the gallery without the
     * reverse animation.
     */
    @Nullable
    BitmapDrawable getFullSizePhotoCache(int index);

    @Nullable
    String getTitle();

    void setFirstPhoto(int index);
}
