/*
 * Holds the images module's state for one place: the current images provider, its photo count, and
 * a preview built from the provider's first image. setResultSet detaches the old provider and
 * cancels any pending preview download. It then either clears everything and invalidates
 * observers, or attaches the new provider and calls loadPreview. The full-size download answers
 * through imageLoadListener, which stores the drawable and notifies observers again.
 * initialDataLoaded turns true when a different place is applied and stays so until a preview
 * download completes or another result set arrives.
 */
package com.here.placedetails.modules;

import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.imagestore.ImageStore;
import com.here.placedetails.ImagesProvider;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.photogallery.AttributionData;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;
import com.here.utils.Preconditions;

public class ImagesModuleData extends AbsModuleData {

    /**
     * Registered on the current provider in setResultSet and unregistered before the provider is
     * replaced.
     */
    @NonNull
    public final DataSetObserver providerListener = new DataSetObserver() {};

    @Nullable
    public ImagesProvider imagesProvider;

    @Nullable
    public LocationPlaceLink placeLink;

    @Nullable
    public ImageStore.LoadImageRequest pendingRequest;

    @Nullable
    public BitmapDrawable previewDrawable;

    @Nullable
    public String previewUrl;

    public int totalPhotoCount;

    public boolean initialDataLoaded;

    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        // Captured before the reset below so the new place link can be compared with the old one.
        final LocationPlaceLink previousPlaceLink = placeLink;

        if (imagesProvider != null) {
            imagesProvider.setOnDataChangedListener(null);
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            // With no drawable yet the download never finished, so the URL is forgotten and
            // loadPreview will request it again; a finished preview keeps its URL so the same
            // first image is not fetched twice.
            if (previewDrawable == null) {
                previewUrl = null;
            }
        }
        imagesProvider = null;
        placeLink = null;
        initialDataLoaded = false;

        if (!hasContent(resultSet)) {
            previewUrl = null;
            previewDrawable = null;
            notifyDataSetInvalidated();
        } else {
            // hasContent guarantees a provider with at least one photo and a non-null place link
            // here. Example: re-applying a result set for the same place gives initialDataLoaded
            // false, while a different place gives true.
            final ImagesProvider imagesProvider =
                    Preconditions.checkNotNull(resultSet.getImagesProvider());
            final LocationPlaceLink placeLink = resultSet.getPlaceLink();

            initialDataLoaded = placeLink != null && !placeLink.equals(previousPlaceLink);
            this.placeLink = placeLink;
            this.imagesProvider = imagesProvider;
            totalPhotoCount = imagesProvider.getTotalPhotoCount();
            imagesProvider.setOnDataChangedListener(providerListener);
            loadPreview();

            notifyDataSetChanged();
        }
    }

    public static boolean hasContent(@Nullable final ResultSet resultSet) {
        final ImagesProvider imagesProvider = resultSet == null ? null : resultSet.getImagesProvider();
        return imagesProvider != null && imagesProvider.getTotalPhotoCount() > 0 && resultSet.getPlaceLink() != null;
    }

    public final void loadPreview() {
        if (imagesProvider == null) {
            return;
        }

        final String request =
                imagesProvider.getImageUrl(0);
        // TextUtils.equals treats two nulls as equal and does not throw on null.
        if (TextUtils.equals(previewUrl, request)) {
            // Preview for this image is already requested
            return;
        }

        // Clearing the drawable first lets setResultSet tell that this request is still
        // outstanding.
        previewDrawable = null;
        previewUrl = request;
        pendingRequest = imagesProvider.getFullSizePhoto(0, imageLoadListener);
    }

    @NonNull
    public final PhotoGalleryAdapter.Listener imageLoadListener =
            new PhotoGalleryAdapter.Listener() {
                @Override
                public void thumbnailPhotoDownloaded(
                        final int imageIndex, @Nullable final BitmapDrawable thumbnail) {
                    // No-op
                }

                @Override
                public void fullSizePhotoDownloaded(final int imageIndex, @Nullable final BitmapDrawable image) {
                    // A null result becomes an empty drawable, so a non-null previewDrawable
                    // always marks the download as finished.
                    previewDrawable =  image;
                    if (previewDrawable == null) {
                        previewDrawable = new BitmapDrawable();
                    }

                    notifyDataSetChanged();
                    // Cleared only after observers are notified, so they still see the first-load
                    // flag during this notification.
                    initialDataLoaded = false;
                }

                @Override
                public void attributionDataUpdated(final int imageIndex, @NonNull final AttributionData data) {
                    // No-op
                }
            };

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @Nullable
    public Drawable getPreviewDrawable() {
        return previewDrawable;
    }

    public int getTotalPhotoCount() {
        return totalPhotoCount;
    }

    public boolean isInitialDataLoaded() {
        return initialDataLoaded;
    }
}
