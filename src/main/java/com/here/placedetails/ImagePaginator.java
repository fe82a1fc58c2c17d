/*
 * Fetches a place's images page by page on demand, where each page covers COLLECTION_SIZE gallery
 * indexes. doImagePagination maps an image index to a page and records callers waiting on it in an
 * ImagePage kept in a sparse array. It then either requests the page following the last received
 * one or defers the request until the preceding page arrives. PageRequestResultListener routes
 * each response to handleMediaCollectionPage. On success it stores the page, adds its images to
 * the provider data, asks for each waiting drawable and follows a deferred request; on failure it
 * marks the page failed and tells every waiter no photo is coming. setPlace must be called first,
 * or pagination returns false.
 */
package com.here.placedetails;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Media;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.MediaCollectionPageRequest;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.PlaceIfc;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paginates images for a given Place.
 */
public class ImagePaginator {
    /**
     * An index maps to page index / 5, so index 12 falls on page 2.
     */
    public static final int COLLECTION_SIZE = 5;
    public static final String LOG_TAG = "ImagePaginator";

    @NonNull public final PlaceImageProvider m_imagesProvider;
    /**
     * Keyed by page number. An entry exists while a page is pending or after it failed; successful
     * pages are removed.
     */
    @NonNull public final SparseArray<ImagePage> m_pendingImagePageRequests = new SparseArray<>();
    /**
     * The newest page received. Requests are built from its next-page request, so pages follow one
     * another from the latest response rather than being addressed by number.
     */
    @Nullable public MediaCollectionPage<ImageMedia> m_lastMediaCollectionPage;
    @Nullable public PlaceIfc m_place;

    public ImagePaginator(@NonNull PlaceImageProvider placeImageProvider) {
        m_imagesProvider = placeImageProvider;
    }

    @NonNull
    public static PendingImagePageRequestListener createPendingImagePageRequestListener(int index,
            @NonNull PlacesImageDrawables.PhotoType photoType,
            @Nullable PhotoGalleryAdapter.Listener listener) {
        PendingImagePageRequestListener pendingListener = new PendingImagePageRequestListener();
        pendingListener.imageIndex = index;
        pendingListener.photoType = photoType;
        pendingListener.photoGalleryAdapterListener = listener;
        return pendingListener;
    }

    /**
     * True when some URL of the previous page is missing from the first min(previous size, new
     * size) entries of the new list. For example, previous [a, b] and new [b]: a is compared only
     * with new[0] = b, so the result is true. False when there is no previous page or every URL is
     * found.
     */
    public static boolean pageHasNewImages(
            @Nullable MediaCollectionPage<ImageMedia> currentMediaCollectionPage,
            @NonNull List<ImageMedia> newPagelist) {
        if (null == currentMediaCollectionPage) {
            return false;
        }
        List<? extends Media> previousList = currentMediaCollectionPage.getItems();
        if (null != previousList) {
            for (Media media : previousList) {
                int i = 0;
                boolean found = false;
                while (i < previousList.size() && i < newPagelist.size()) {
                    if (TextUtils.equals(((ImageMedia) media).getUrl(),
                            newPagelist.get(i).getUrl())) {
                        found = true;
                        break;
                    }
                    i++;
                }
                if (!found) {
                    return true; // url has been updated, or does not exist in the previous list
                }
            }
        }
        return false;
    }

    @NonNull
    public ImagePage addNewImagePageWithListener(int page,
            @NonNull PendingImagePageRequestListener listener) {
        ImagePage pendingPage = new ImagePage();
        // Stores the page under its number, replacing any entry already there, with the first
        // waiter attached.
        m_pendingImagePageRequests.append(page, pendingPage);
        pendingPage.pendingListeners.add(listener);
        return pendingPage;
    }

    /**
     * Keeps m_place, so the next pagination starts again from place.getImages().
     */
    public void clear() {
        m_pendingImagePageRequests.clear();
        m_lastMediaCollectionPage = null;
    }

    public boolean doImagePagination(int index, @NonNull PlacesImageDrawables.PhotoType photoType,
            @Nullable PhotoGalleryAdapter.Listener listener, boolean isRetry) {
        final PlaceIfc place = m_place;
        if (place == null) {
            return false;
        }
        try {
            // The first call, or the first after clear, starts from the place's initial image
            // page.
            MediaCollectionPage<ImageMedia> currentMediaCollectionPage =
                    (null == m_lastMediaCollectionPage)
                            ? place.getImages()
                            : m_lastMediaCollectionPage;
            if (currentMediaCollectionPage == null) {
                // Check for null not only on the first call,
                // but also in-case place.getImages() returns null for some other reason.
                return false;
            }

            PendingImagePageRequestListener pendingListener =
                    createPendingImagePageRequestListener(index, photoType, listener);

            int collectionIndex = index / COLLECTION_SIZE;
            ImagePage imagePage = m_pendingImagePageRequests.get(collectionIndex);
            // A missing entry starts a new pending page. A failed page is answered with null at
            // once. A pending page just gains the waiter unless this is a retry.
            if (imagePage == null) {
                imagePage = addNewImagePageWithListener(collectionIndex, pendingListener);
            } else if (imagePage.failed) {
                // If we had already failed once for this page
                // don't try again, as we will eventually get a failed response again.
                m_imagesProvider.notifyPhotoDownloadCompleted(listener, photoType, index, null);
                return true;
            } else if (!isRetry) {
                // If we are already in the process of getting this page,
                // just add the listener and return;
                // it is served by handleMediaCollectionPage.
                imagePage.pendingListeners.add(pendingListener);
                return true;
            }
            // Reached for a new page or for a retry. A retry's listener is not added to the
            // waiters; it is carried by the request itself.
            ImagePage previousImagePage = m_pendingImagePageRequests.get(collectionIndex - 1);
            // Pages 0 and 1 always request directly. For index 12 (page 2), while page 1 is
            // pending, page 1 is flagged and this returns true; the request goes out when page 1's
            // response arrives.
            if (collectionIndex <= 1 || (previousImagePage == null)) {
                // Request directly if the previous image collection page is not pending
                // or if there are no previous pages.
                return requestNextPage(index, photoType, listener, currentMediaCollectionPage,
                        collectionIndex);
            } else {
                // Mark that we need to request the next page,
                // when the previous page has been fetched.
                previousImagePage.nextPageRequested = true;
                if (previousImagePage.failed) {
                    // If the previous page has already failed,
                    // stop retry requests and notify caller.
                    imagePage.failed = true;
                    m_imagesProvider.notifyPhotoDownloadCompleted(listener, photoType, index, null);
                    return true;
                }
            }
        } catch (Throwable t) {
            // Any throwable, including one from getImages or the request, reports false.
            return false;
        }
        // True here means the request was deferred behind the previous page.
        return true;
    }

    @Nullable
    public PlaceIfc getPlace() {
        return m_place;
    }

    public void handleMediaCollectionPage(
            @Nullable MediaCollectionPage<ImageMedia> mediaCollectionPage,
            @Nullable ErrorCode errorCode, int page, int imageIndex,
            @Nullable PhotoGalleryAdapter.Listener listener,
            @NonNull PlacesImageDrawables.PhotoType photoType) {
        // Looked up before deletion so its waiters can still be served below.
        ImagePage pendingImagePage = m_pendingImagePageRequests.get(page);
        if (mediaCollectionPage != null && errorCode == ErrorCode.NONE) {
            m_lastMediaCollectionPage = mediaCollectionPage;
            // Stored before the getDrawable calls below, so each waiter is served after the page's
            // images are added.
            m_imagesProvider.getImagesProviderData().addToImages(mediaCollectionPage, false);
            // remove pending request data
            m_pendingImagePageRequests.delete(page);
            if (pendingImagePage != null) {
                // Load all pending images for this page
                for (PendingImagePageRequestListener pendingListener : pendingImagePage.pendingListeners) {
                    if (pendingListener != null) {
                        m_imagesProvider.getDrawable(pendingListener.imageIndex,
                                pendingListener.photoType,
                                pendingListener.photoGalleryAdapterListener, true);
                    }
                }
                // A deferred request starts at the next page's first index, e.g. page 1 leads to
                // index 10. isRetry is true so the already pending entry is actually requested
                // instead of being joined again.
                if (pendingImagePage.nextPageRequested) {
                    // Request the next page
                    doImagePagination((page + 1) * COLLECTION_SIZE, photoType, listener, true);
                }
            }
        } else {
            String msg = "Image Paging failed for page " + page + " index " + imageIndex
                    + " errorCode " + errorCode;
            if (pendingImagePage != null) {
                pendingImagePage.failed = true;
                for (PendingImagePageRequestListener pendingListener : pendingImagePage.pendingListeners) {
                    // Skips the waiter that matches the failing call, since that one is notified
                    // once below; each other waiter gets a null result.
                    if (pendingListener != null && !(pendingListener.imageIndex == imageIndex
                            && pendingListener.photoType == photoType
                            && pendingListener.photoGalleryAdapterListener == listener)) {
                        m_imagesProvider.notifyPhotoDownloadCompleted(
                                pendingListener.photoGalleryAdapterListener,
                                pendingListener.photoType, pendingListener.imageIndex, null);
                    }
                }
            }
            // notify the caller to remove the loading image from page
            m_imagesProvider.notifyPhotoDownloadCompleted(listener, photoType, imageIndex, null);
        }
    }

    public void setPlace(@Nullable PlaceIfc place) {
        m_place = place;
    }

    /**
     * The last parameter is the page number used to route the response. Returns false when no
     * next-page request exists or execute returns an error other than NONE.
     */
    public boolean requestNextPage(final int index, @NonNull final PlacesImageDrawables.PhotoType photoType,
            @Nullable final PhotoGalleryAdapter.Listener listener,
            @NonNull MediaCollectionPage<ImageMedia> currentMediaCollectionPage,
            final int requestNextPage) {
        MediaCollectionPageRequest<ImageMedia> nextPageRequest =
                currentMediaCollectionPage.getNextPageRequest();
        if (nextPageRequest != null) {
            if (nextPageRequest.execute(
                    new PageRequestResultListener(requestNextPage, index, listener, photoType))
                    == ErrorCode.NONE) {
                return true;
            }
        }
        // return false so that the caller knows that the request
        // has failed and must stop trying;
        return false;
    }

    /**
     * Inner rather than static, so each response reaches this paginator's
     * handleMediaCollectionPage.
     */
    public class PageRequestResultListener
            implements ResultListener<MediaCollectionPage<ImageMedia>> {

        public final int m_page;
        public final int m_index;
        @Nullable
        public final PhotoGalleryAdapter.Listener m_listener;
        @NonNull
        public final PlacesImageDrawables.PhotoType m_photoType;

        public PageRequestResultListener(final int page, final int index,
                @Nullable final PhotoGalleryAdapter.Listener listener,
                @NonNull PlacesImageDrawables.PhotoType photoType) {
            m_page = page;
            m_index = index;
            m_listener = listener;
            m_photoType = photoType;
        }

        @Override
        public void onCompleted(MediaCollectionPage<ImageMedia> mediaCollectionPage,
                ErrorCode errorCode) {
            handleMediaCollectionPage(mediaCollectionPage, errorCode, m_page, m_index,
                    m_listener, m_photoType);
        }
    }

    /**
     * failed persists, so later calls for that page answer null at once; nextPageRequested makes a
     * successful response trigger the following page.
     */
    public static class ImagePage {
        public boolean failed = false;
        public boolean nextPageRequested = false;
        @NonNull
        public List<PendingImagePageRequestListener> pendingListeners = new ArrayList<>();
    }

    public static class PendingImagePageRequestListener {
        @NonNull
        public PlacesImageDrawables.PhotoType photoType;
        public int imageIndex;
        @Nullable
        public PhotoGalleryAdapter.Listener photoGalleryAdapterListener;
    }
}
