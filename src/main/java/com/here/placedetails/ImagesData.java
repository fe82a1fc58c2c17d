/*
 * Holds the image list of one place and a cache of drawables keyed by list position. Pages of
 * ImageMedia are appended by addToImages, which can move a random photo to the front;
 * setFirstPhoto moves the cached drawables along with the list so both stay aligned. A single
 * DataSetObserver is told when the list is filled or cleared. The methods that read or change the
 * drawable cache lock on the cache object, while the image list and count are used without a lock.
 */
package com.here.placedetails;

import android.database.DataSetObserver;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.Size;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Media;
import com.here.android.mpa.search.MediaCollectionPage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImagesData {
    @NonNull
    public static final Size IMAGE_DIMENSION = new Size(600, 0);
    public static final String LOG_TAG = "ImagesData";

    @Nullable
    public static String getDimensionHref(@NonNull ImageMedia imageMedia,
                                           @NonNull Size dimension) {
        return imageMedia.getDimensionHref(dimension.width, dimension.height);
    }

    @Nullable
    public static String getPlacesImageUrl(@Nullable ImageMedia imageMedia) {
        if (imageMedia != null) {
            String imageUrl = getDimensionHref(imageMedia, IMAGE_DIMENSION);

            if (imageUrl == null) {
                imageUrl = imageMedia.getUrl();
            }

            return imageUrl;
        }

        return null;
    }

    @NonNull
    public final List<ImageMedia> m_images = new ArrayList<>();
    @NonNull
    public final SparseArray<PlacesImageDrawables> m_placesImageDrawables
            = new SparseArray<>();
    @Nullable
    public DataSetObserver m_dataSetObserver;
    /**
     * Total number of images the service reports as available, which can be larger than the number
     * held in m_images.
     */
    public int m_totalImages;

    /**
     * A null page, or one with no items, changes nothing and sends no notification.
     */
    public void addToImages(@Nullable MediaCollectionPage<ImageMedia> mediaCollectionPage,
                     boolean setRandomPhoto) {
        if (null != mediaCollectionPage) {
            List<? extends Media> mediaList = mediaCollectionPage.getItems();
            if (null != mediaList && mediaList.size() > 0) {
                // Overwritten with each page's count, not summed.
                m_totalImages = mediaCollectionPage.getAvailable();

                for (Media media : mediaList) {
                    m_images.add((ImageMedia) media);
                }

                // nextInt(size - 1) yields an index from 0 to size minus 2; for a page of 4 items
                // that is 0, 1 or 2, and 0 leaves the order as it is.
                if (setRandomPhoto && mediaList.size() > 1) {
                    setFirstPhoto(new Random().nextInt(mediaList.size() - 1));
                }

                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        synchronized (m_placesImageDrawables) {
            m_placesImageDrawables.clear();
        }

        m_images.clear();
        // The drawable cache is emptied under its lock before the list and count are reset, then
        // the observer is notified once.
        m_totalImages = 0;
        notifyDataSetChanged();
    }

    public void discardPlacesImagePhoto(int position) {
        synchronized (m_placesImageDrawables) {
            m_placesImageDrawables.remove(position);
        }
    }

    @Nullable
    public ImageMedia getImageMedia(int position) {
        if (position < m_images.size()) {
            return m_images.get(position);
        }

        return null;
    }

    @NonNull
    public List<ImageMedia> getImages() {
        return m_images;
    }

    public int getNumberOfDownloadedImages() {
        return m_images.size();
    }

    @Nullable
    public PlacesImageDrawables getOrCreatePlacesImageDrawables(int position, boolean create) {
        synchronized (m_placesImageDrawables) {
            PlacesImageDrawables placesImageDrawable = m_placesImageDrawables.get(position);

            if (null == placesImageDrawable && create) {
                placesImageDrawable = new PlacesImageDrawables();
                m_placesImageDrawables.put(position, placesImageDrawable);
            }

            return placesImageDrawable;
        }
    }

    @Nullable
    public PlacesImageDrawables getPlacesImageDrawables(int position) {
        synchronized (m_placesImageDrawables) {
            return m_placesImageDrawables.get(position);
        }
    }

    @Nullable
    public URL getPlacesImageUrlForIndex(int position) {
        URL placesUrl = null;

        if (position < m_images.size()) {
            String placesImageUrl = getPlacesImageUrl(m_images.get(position));
            if (null != placesImageUrl) {
                try {
                    placesUrl = new URL(placesImageUrl);
                } catch (MalformedURLException e) {
                    // Malformed URL, no URL is returned
                }
            }
        }

        return placesUrl;
    }

    public int getTotalAvailableImages() {
        return m_totalImages;
    }

    public void notifyDataSetChanged() {
        if (null != m_dataSetObserver) {
            m_dataSetObserver.onChanged();
        }
    }

    public void putPlacesImageDrawables(int position, @NonNull PlacesImageDrawables placesDrawable) {
        synchronized (m_placesImageDrawables) {
            m_placesImageDrawables.put(position, placesDrawable);
        }
    }

    /**
     * Position 0 or a position not below the list size returns false and changes nothing.
     */
    public boolean setFirstPhoto(int position) {
        if (position == 0) {
            return false;
        }

        if (m_images.size() > position) {
            // Read before the loop, because the loop overwrites this slot first.
            PlacesImageDrawables placesImageDrawables =
                    getPlacesImageDrawables(position);
            // Move the cached drawables along with the photos: the earlier ones up by one and
            // this one to the first position
            for (int i = position; i >= 0; i--) {
                PlacesImageDrawables moved =
                        (i > 0) ? getPlacesImageDrawables(i - 1) : placesImageDrawables;
                if (null != moved) {
                    putPlacesImageDrawables(i, moved);
                } else {
                    discardPlacesImagePhoto(i);
                }
            }

            // The image list gets the same move so photo and drawable keep matching indexes.
            ImageMedia firstPhoto = m_images.get(position);
            if (null != firstPhoto) {
                m_images.remove(position);
                m_images.add(0, firstPhoto);
            }

            return true;
        }

        return false;
    }

    public void setOnDataChangedListener(@Nullable DataSetObserver dataSetObserver) {
        m_dataSetObserver = dataSetObserver;
    }

    @NonNull
    public SparseArray<PlacesImageDrawables> getPlacesImageDrawables() {
        return m_placesImageDrawables;
    }
}
