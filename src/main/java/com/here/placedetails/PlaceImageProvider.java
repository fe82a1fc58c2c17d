package com.here.placedetails;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.PlaceIfc;
import com.here.components.imagestore.ImageStore;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;
import com.here.utils.Preconditions;

import static core.lib.components.checks.Preconditions.reportError;

import java.net.URL;
import java.util.List;

/**
 * Implementation of the {@link ImagesProvider} interface using {@link PlaceIfc} objects
 * as the data source.
 */
public class PlaceImageProvider
        implements ImagesProvider<PlaceIfc> {
    /**
     * m_imagesData is created by the middle constructor unless one is passed in.
     */
    @NonNull
    public final ImagesData m_imagesData;
    @NonNull
    public final ImageStore m_imageStore;
    @NonNull
    public final AttributionDataProvider m_attributionDataProvider;
    @NonNull
    public final ImagePaginator m_imagePaginator;

    @Nullable
    public ThumbnailUpdatedListener m_thumbnailUpdatedListener;

    public static final String LOG_TAG = "PlaceImageProvider";

    /**
     * Constructs a new PlaceImageProvider instance.
     *
     * @param context context used by the attribution data provider
     */
    public PlaceImageProvider(@NonNull Context context) {
        // Uses the shared image store, which must already be registered under ImageStore.STORE.
        this(context, Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE)));
    }

    /**
     * Constructs a new PlaceImageProvider instance with the supplied {@link ImageStore} instance.
     *
     * @param context    context used by the attribution data provider
     * @param imageStore The image store instance to use to load images.
     */
    public PlaceImageProvider(@NonNull Context context, @NonNull ImageStore imageStore) {
        this(context, imageStore, new ImagesData());
    }

    /**
     * Constructs a new PlaceImageProvider instance with the supplied {@link ImageStore} instance
     * and {@link ImagesData} for storing the photos.
     *
     * @param context    context used by the attribution data provider
     * @param imageStore The image store instance to use to load images.
     * @param imagesData storage for the photos
     */
    public PlaceImageProvider(@NonNull Context context, @NonNull ImageStore imageStore,
                              @NonNull ImagesData imagesData) {
        m_imageStore = imageStore;
        // m_imageStore is assigned first because the attribution provider is built with it.
        m_attributionDataProvider = new AttributionDataProvider(context, m_imageStore);
        m_imagesData = imagesData;
        // Built last: the paginator receives this provider, so every other field is already set
        // when it gets it.
        m_imagePaginator = new ImagePaginator(this);
    }

    @Override
    public void setSource(@Nullable PlaceIfc source) {
        // Clearing first drops the previous place's images and notifies the thumbnail listener,
        // even when the new source is null.
        clear();
        // The place is set before images are extracted, so getTitle and getPlace reflect the new
        // source; a null source leaves the provider empty.
        m_imagePaginator.setPlace(source);
        if (source != null) {
            extractImages(source);
        }
    }

    /**
     * Clears the stored images and the paginator state, and notifies the thumbnail listener.
     */
    public void clear() {
        m_imagesData.clear();
        m_imagePaginator.clear();
        notifyThumbnailUpdated();
    }

    /**
     * Discards cached photo drawables based on the given selected image index.
     * Does nothing for index 0.
     *
     * @param selectedImageIndex index of the recently selected place image in the gallery adapter
     */
    @Override
    public void discardPlacesImagePhoto(int selectedImageIndex) {
        // Index 0 is never discarded here; every other index is passed on to the images data.
        if (selectedImageIndex == 0) {
            return;
        }
        m_imagesData.discardPlacesImagePhoto(selectedImageIndex);
    }

    /**
     * Returns a request loading the photo. This method initiates the download if photo
     * is not cached.
     *
     * @param index    photo index.
     * @param type     indicates whether the thumbnail or full size bitmap should be returned
     * @param listener callback to be notified when image download completes, can be {@code null}
     * @return the image load request, or null if no image load was started
     */
    @Nullable
    public ImageStore.LoadImageRequest getDrawable(int index, @NonNull PlacesImageDrawables.PhotoType type,
                                                   @Nullable PhotoGalleryAdapter.Listener listener,
                                                   boolean isHidden) {
        ImageStore.LoadImageRequest imageLoadRequest = null;

        // An out-of-range index starts no load and never calls the listener, so the method returns
        // null.
        if (index < 0 || index >= m_imagesData.getTotalAvailableImages()) {
            reportError(LOG_TAG, "getDrawable was called with invalid index " + index);
        } else {
            PlacesImageDrawables placesImageDrawables =
                m_imagesData.getOrCreatePlacesImageDrawables(index, !isHidden);

            // No drawables entry for this index: return without notifying the listener or updating
            // attribution.
            if (placesImageDrawables == null) {
                return null;
            }

            boolean imageLoadTriggered = false;
            BitmapDrawable photo = placesImageDrawables.getPhoto(type);

            // Only a missing drawable of the requested type triggers work; a cached one is
            // delivered synchronously below.
            if (photo == null) {
                // We don't have a Drawable in the store yet
                URL currentUrl = m_imagesData.getPlacesImageUrlForIndex(index);
                // With no URL, pagination is tried only past the downloaded images; below that
                // count the listener gets whatever photo is cached, possibly null.
                if (currentUrl != null) {
                    // Load the image from its URL
                    imageLoadTriggered = true;
                    // This request is the only non-null value the method ever returns.
                    imageLoadRequest = m_imageStore.loadImage(
                        currentUrl,
                        drawable -> handleLoadImageRequestResult(drawable, index, type, listener));
                } else if (index >= m_imagesData.getNumberOfDownloadedImages()) {
                    // Do we have any images to paginate?
                    imageLoadTriggered = doImagePagination(index, type, listener, false);
                }
            }

            // Attribution is updated whether or not a load was started, and before the synchronous
            // notification below.
            updateAttributionData(index, listener);

            // When a load or pagination was started, the listener is notified from that path
            // instead of here.
            if (!imageLoadTriggered) {
                // Calling method does not need to wait for a callback, just notify with
                // the data that we have.
                notifyPhotoDownloadCompleted(listener, type, index, photo);
            }
        }

        return imageLoadRequest;
    }

    @Nullable
    @Override
    public ImageStore.LoadImageRequest getFullSizePhoto(int index,
                                                        @Nullable PhotoGalleryAdapter.Listener listener) {
        // Full-size requests are never treated as hidden.
        return getDrawable(index, PlacesImageDrawables.PhotoType.FULL_SIZE, listener, false);
    }

    @Override
    @Nullable
    public String getTitle() {
        PlaceIfc place = m_imagePaginator.getPlace();
        return (place != null) ? place.getName() : null;
    }

    /**
     * @return the total number of available photos
     */
    @Override
    public int getTotalPhotoCount() {
        return m_imagesData.getTotalAvailableImages();
    }

    /**
     * Gets the full size photo cache for the specified index if it has been previously downloaded.
     * If no photo is cached, null is returned. This method will never attempt to initiate
     * the download of a photo.
     *
     * @param index photo index
     */
    @Override
    @Nullable
    public BitmapDrawable getFullSizePhotoCache(int index) {
        // Never creates an entry; an index without one yields null.
        PlacesImageDrawables placesImageDrawables = m_imagesData.getPlacesImageDrawables(index);
        return placesImageDrawables != null ? placesImageDrawables.getFullSizePhoto() : null;
    }

    /**
     * Returns the URL of the image at the specified index.
     *
     * @param index the index of the image URL to retrieve
     */
    @Override
    @Nullable
    public String getImageUrl(int index) {
        ImageMedia imageMedia = m_imagesData.getImageMedia(index);
        return imageMedia != null ? imageMedia.getUrl() : null;
    }

    @Override
    public void setFirstPhoto(int index) {
        // The thumbnail listener fires only when the images data reports that the first photo
        // changed.
        if (m_imagesData.setFirstPhoto(index)) {
            notifyThumbnailUpdated();
        }
    }

    /**
     * Sets the observer, used to trigger updates in adapters, for the data store of this provider.
     *
     * @param observer observer used to trigger updates of UI components
     */
    @Override
    public void setOnDataChangedListener(@Nullable DataSetObserver observer) {
        m_imagesData.setOnDataChangedListener(observer);
    }

    /**
     * Sets the listener which is triggered when the thumbnail has been changed.
     *
     * @param listener listener
     */
    @Override
    public void setThumbnailUpdatedListener(@Nullable ThumbnailUpdatedListener listener) {
        m_thumbnailUpdatedListener = listener;
    }

    @Nullable
    public PlaceIfc getPlace() {
        return m_imagePaginator.getPlace();
    }

    @NonNull
    public SparseArray<PlacesImageDrawables> getPlacesImageDrawables() {
        return m_imagesData.getPlacesImageDrawables();
    }

    @NonNull
    public ImagesData getImagesProviderData() {
        return m_imagesData;
    }

    @NonNull
    public List<ImageMedia> getImageMediaList() {
        return m_imagesData.getImages();
    }

    private void extractImages(@NonNull PlaceIfc place) {
        MediaCollectionPage<ImageMedia> newImagePage = place.getImages();
        // Images are added only when the page holds ones not already in the list.
        if (ImagePaginator.pageHasNewImages(newImagePage, m_imagesData.getImages())) {
            m_imagesData.addToImages(newImagePage, true);
        }
    }

    private void notifyThumbnailUpdated() {
        if (m_thumbnailUpdatedListener != null) {
            m_thumbnailUpdatedListener.onThumbnailUpdated();
        }
    }

    private void updateAttributionData(int index,
                                       @Nullable PhotoGalleryAdapter.Listener listener) {
        if (listener == null || index >= m_imagesData.getNumberOfDownloadedImages()) {
            // we won't need the attribution data if there's nowhere to display it
            // or we exceed the number of downloaded images
            return;
        }
        ImageMedia imageMedia = m_imagesData.getImageMedia(index);
        if (imageMedia == null) {
            return;
        }
        m_attributionDataProvider.updateAttributionData(imageMedia, index, listener);
    }

    /**
     * Stores the loaded drawable for the given index and notifies the listener.
     * This method will be called via the loadImage callback of the current {@link ImageStore}.
     */
    public void handleLoadImageRequestResult(@Nullable BitmapDrawable drawable,
                                             int index,
                                             @NonNull PlacesImageDrawables.PhotoType type,
                                             @Nullable PhotoGalleryAdapter.Listener listener) {
        // Results for an index with no drawables entry, or with no listener, are dropped without
        // being stored.
        PlacesImageDrawables item = m_imagesData.getPlacesImageDrawables(index);
        if (item != null && listener != null) {
            item.setPhoto(type, drawable);
            // A thumbnail result also fills the full-size slot, so getFullSizePhotoCache returns
            // it until a full-size image replaces it.
            if (type == PlacesImageDrawables.PhotoType.THUMBNAIL) {
                item.setFullSizePhoto(drawable);
            }
            notifyPhotoDownloadCompleted(listener, type, index, drawable);
        }
    }

    public void notifyPhotoDownloadCompleted(@Nullable PhotoGalleryAdapter.Listener listener,
                                             @NonNull PlacesImageDrawables.PhotoType type,
                                             int index,
                                             @Nullable BitmapDrawable drawable) {
        // A null listener makes this a no-op; any type other than THUMBNAIL is reported as full
        // size.
        if (listener != null) {
            if (type == PlacesImageDrawables.PhotoType.THUMBNAIL) {
                listener.thumbnailPhotoDownloaded(index, drawable);
            } else {
                listener.fullSizePhotoDownloaded(index, drawable);
            }
        }
    }

    private boolean doImagePagination(int index,
                                      @NonNull PlacesImageDrawables.PhotoType type,
                                      @Nullable PhotoGalleryAdapter.Listener listener,
                                      boolean expectResultsInListener) {
        // getDrawable always passes false for expectResultsInListener.
        return m_imagePaginator.doImagePagination(index, type, listener, expectResultsInListener);
    }
}
