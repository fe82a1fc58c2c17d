/*
 * Supplies a photo gallery with a place item's images, one Image entry per CommonImage in the
 * item's detailed data. setSource discards every loaded image, cancels any attribution load,
 * rebuilds the list and notifies the data set observer. Requesting a full-size photo also requests
 * the subscription's attribution icon. Each Image keeps its own pending request and loaded
 * drawable, so a cached photo is delivered at once and repeated loads reuse one request. Image
 * URLs pass through a URL processor built from the server environment at construction.
 */
package com.here.placedetails;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.here.components.backends.Servers;
import com.here.components.backends.VcdnEnvironment;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.imagestore.ImageStore;
import com.here.live.core.data.Subscription;
import com.here.live.core.data.details.CommonImage;
import com.here.placedetails.photogallery.AttributionData;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;
import com.here.utils.Preconditions;
import com.here.vcdnenabler.ExternalUrlProcessor;
import com.here.vcdnenabler.UrlProcessor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaplingsImageProvider implements ImagesProvider<ItemLocationPlaceLink> {
    private static final String LOG_TAG = MaplingsImageProvider.class.getSimpleName();

    private final ImageStore m_imageStore;
    private final MaplingsAttributionProvider m_attributionProvider;
    private final UrlProcessor m_urlProcessor;
    /**
     * Gallery order; setFirstPhoto swaps entries, so an index means the current position, not the
     * source order.
     */
    private final List<Image> m_images;

    private ItemLocationPlaceLink m_source;
    private DataSetObserver m_dataSetObserver;
    private ThumbnailUpdatedListener m_thumbnailUpdatedListener;

    public MaplingsImageProvider(Context context) {
        this(context,
            Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE)),
            new MaplingsAttributionProvider(context));
    }

    /**
     * The URL processor takes the schema, server, app id and app token from the current VCDN
     * environment for this context.
     */
    MaplingsImageProvider(Context context, ImageStore store, MaplingsAttributionProvider provider) {
        m_imageStore = store;
        m_attributionProvider = provider;
        m_images = new ArrayList<>();

        VcdnEnvironment vcdnEnv = Servers.getVcdnEnvironment();
        m_urlProcessor = new ExternalUrlProcessor(
            vcdnEnv.getSchema(), vcdnEnv.getServer(), vcdnEnv.getAppId(context), vcdnEnv.getAppToken(context));
    }

    @Override
    public void setSource(ItemLocationPlaceLink source) {
        // Compares by identity, so passing the same object again causes no reset and no
        // notification.
        if (m_source == source) {
            return;
        }

        // Each pending load is cancelled and each cached drawable dropped before the list is
        // replaced.
        for (Image image : m_images) {
            image.discard();
        }
        m_images.clear();

        m_attributionProvider.cancel();

        m_source = source;

        // A null source leaves the list empty, so every index check afterwards throws.
        if (m_source != null) {
            for (CommonImage image : source.getItem().detailed.images) {
                m_images.add(new Image(image));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void setThumbnailUpdatedListener(ThumbnailUpdatedListener listener) {
        m_thumbnailUpdatedListener = listener;
    }

    @Override
    public String getTitle() {
        return m_source != null ? m_source.getName() : null;
    }

    @Override
    public ImageStore.LoadImageRequest getFullSizePhoto(int index, PhotoGalleryAdapter.Listener listener) {
        // Throws for an index outside the list; with 3 images, index 3 fails. The attribution is
        // requested before the image.
        Preconditions.checkElementIndex(index, m_images.size(), "getFullSizePhoto: invalid index");

        loadAttribution(index, listener);
        return loadImage(index, listener);
    }

    @Override
    public BitmapDrawable getFullSizePhotoCache(int index) {
        Preconditions.checkElementIndex(index, m_images.size(), "getFullSizePhotoCache: invalid index");

        // Null until the image has loaded, and again after discard.
        return m_images.get(index).get();
    }

    @Override
    public String getImageUrl(int index) {
        Preconditions.checkElementIndex(index, m_images.size(), "getImageUrl: invalid index");

        return m_images.get(index).getUrl();
    }

    @Override
    public int getTotalPhotoCount() {
        return m_images.size();
    }

    @Override
    public void discardPlacesImagePhoto(int index) {
        Preconditions.checkElementIndex(index, m_images.size(), "discardPlacesImagePhoto: invalid index");

        m_images.get(index).discard();
    }

    @Override
    public void setFirstPhoto(int index) {
        Preconditions.checkElementIndex(index, m_images.size(), "setFirstPhoto: invalid index");

        // Index 0 is already first, and returning early also skips the thumbnail notification.
        // Index 2, for example, swaps entries 0 and 2, so the old third image becomes the
        // thumbnail.
        if (index == 0) {
            return;
        }

        Collections.swap(m_images, 0, index);

        notifyThumbnailUpdated();
    }

    @Override
    public void setOnDataChangedListener(DataSetObserver observer) {
        m_dataSetObserver = observer;
    }

    private void notifyThumbnailUpdated() {
        if (m_thumbnailUpdatedListener != null) {
            m_thumbnailUpdatedListener.onThumbnailUpdated();
        }
    }

    private void notifyDataSetChanged() {
        if (m_dataSetObserver != null) {
            m_dataSetObserver.onChanged();
        }
    }

    /**
     * A cached photo reaches the listener synchronously and null is returned; otherwise the result
     * of Image.request is returned.
     */
    private ImageStore.LoadImageRequest loadImage(final int index, final PhotoGalleryAdapter.Listener listener) {
        BitmapDrawable cache = getFullSizePhotoCache(index);
        if (cache != null) {
            listener.fullSizePhotoDownloaded(index, cache);
            return null;
        }

        final Image image = m_images.get(index);
        return image.request(drawable -> listener.fullSizePhotoDownloaded(index, drawable));
    }

    private void loadAttribution(final int index, final PhotoGalleryAdapter.Listener listener) {
        // m_source is not null in practice, since with no source the list is empty and the index
        // check in getFullSizePhoto throws first.
        Subscription subscription = Preconditions.checkNotNull(m_source).getSubscription();
        // The provider cancels its previous request on each call, so only the latest index asked
        // for receives attribution data.
        m_attributionProvider.request(subscription,
            (drawable, text) -> {
                AttributionData data = new AttributionData();
                data.drawable = drawable;
                data.text = text;

                listener.attributionDataUpdated(index, data);
            });
    }

    /**
     * One gallery entry: its source image, its loaded drawable and its in-flight request.
     */
    private class Image {
        private final CommonImage m_imageSource;
        private BitmapDrawable m_drawable;
        private ImageStore.LoadImageRequest m_request;

        private Image(CommonImage image) {
            m_imageSource = image;
        }

        private ImageStore.LoadImageRequest request(final ImageStore.Listener listener) {
            // Reuses a pending load so repeated calls start no second download.
            if (m_request != null) {
                return m_request;
            }

            try {
                // The callback clears the request, caches the drawable for getFullSizePhotoCache,
                // then passes it on.
                m_request = m_imageStore.loadImage(new URL(getUrl()), drawable -> {
                    m_request = null;
                    m_drawable = drawable;
                    listener.onImageLoaded(drawable);
                });
            } catch (MalformedURLException e) {
                // On a bad URL nothing is loaded and the method returns null.
                Log.e(LOG_TAG, "Invalid image url: " + getUrl());
            }

            return m_request;
        }

        private String getUrl() {
            // Processes the source URL and appends a format=jpg query parameter to the result.
            return m_urlProcessor.processUrl(m_imageSource.url, 600, 0, false) + "&format=jpg";
        }

        /**
         * Cancels any pending load and drops the cached drawable, so a later request downloads
         * again.
         */
        private void discard() {
            if (m_request != null) {
                m_request.cancel();
                m_request = null;
            }

            m_drawable = null;
        }

        private BitmapDrawable get() {
            return m_drawable;
        }
    }
}
