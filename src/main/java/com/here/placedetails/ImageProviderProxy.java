/*
 * Shows the photos of whatever place a ResultSet carries by passing every ImagesProvider call to
 * the provider picked for the current source, with m_impl holding that pick. setSource must come
 * first: until it selects a provider, every getter returns 0 or null and every setter, including
 * the listener setters, is dropped and not replayed later. Only a ResultSet with a place selects
 * the PlaceImageProvider; any other source leaves the proxy empty.
 */
package com.here.placedetails;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.imagestore.ImageStore;
import com.here.placedetails.datalayer.RequestProcessorProxy;
import com.here.placedetails.datalayer.ResultSet;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;

/**
 * Proxy class for the places image provider, allowing the underlying image provider
 * to be swapped out depending on the source.
 */
public class ImageProviderProxy implements ImagesProvider<ResultSet> {
    /**
     * Created once and reused for every source with a place, so switching places resets this same
     * provider and does not make a new one.
     */
    @NonNull
    public final PlaceImageProvider m_placeImageProvider;

    /**
     * Null whenever no source with a place is set; the forwarding methods below all check it.
     */
    @Nullable
    public ImagesProvider<?> m_impl;

    public ImageProviderProxy(@NonNull Context context) {
        // Obtains the provider from the shared RequestProcessorProxy instance; the second
        // constructor lets a provider be passed in directly.
        this(RequestProcessorProxy.INSTANCE.createPlaceImageProvider(context));
    }

    public ImageProviderProxy(@NonNull PlaceImageProvider placeImageProvider) {
        m_placeImageProvider = placeImageProvider;
    }

    @Override
    public void setSource(@Nullable ResultSet source) {
        // The previous provider is reset with a null source before any new source is handled, so
        // it stops serving the old place even when the new source is null or has no place.
        if (m_impl != null) {
            m_impl.setSource(null);
            m_impl = null;
        }

        if (source == null) {
            return;
        }

        if (source.getPlace() != null) {
            m_impl = m_placeImageProvider;
            m_placeImageProvider.setSource(source.getPlace());
        }
    }

    @Override
    public int getTotalPhotoCount() {
        return null != m_impl ? m_impl.getTotalPhotoCount() : 0;
    }

    @Nullable
    @Override
    public BitmapDrawable getFullSizePhotoCache(int photoIndex) {
        return null != m_impl ? m_impl.getFullSizePhotoCache(photoIndex) : null;
    }

    @Nullable
    @Override
    public ImageStore.LoadImageRequest getFullSizePhoto(
            int photoIndex,
            @NonNull PhotoGalleryAdapter.Listener listener) {
        return null != m_impl ? m_impl.getFullSizePhoto(photoIndex, listener) : null;
    }

    @Override
    public void discardPlacesImagePhoto(int position) {
        if (null != m_impl) {
            m_impl.discardPlacesImagePhoto(position);
        }
    }

    @Override
    public void setFirstPhoto(int position) {
        if (null != m_impl) {
            m_impl.setFirstPhoto(position);
        }
    }

    @Override
    public void setOnDataChangedListener(@Nullable DataSetObserver observer) {
        if (null != m_impl) {
            m_impl.setOnDataChangedListener(observer);
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        return null != m_impl ? m_impl.getTitle() : null;
    }

    @Nullable
    @Override
    public String getImageUrl(int index) {
        return null != m_impl ? m_impl.getImageUrl(index) : null;
    }

    @Override
    public void setThumbnailUpdatedListener(
            @Nullable ThumbnailUpdatedListener thumbnailUpdatedListener) {
        if (null != m_impl) {
            m_impl.setThumbnailUpdatedListener(thumbnailUpdatedListener);
        }
    }
}
