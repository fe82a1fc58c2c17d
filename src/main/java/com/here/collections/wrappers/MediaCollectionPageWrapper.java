/*
 * Wraps an optional MediaCollectionPage and turns its raw search media into MediaWrapper objects
 * through MediaWrapperFactory. getItems converts the page once and caches the result in m_items,
 * so later calls return the same list. getFirstItem reads that cache when it is non-empty and
 * otherwise wraps only the page's first raw item without filling the cache. A null page gives 0
 * available, a null item list and a null first item.
 */
package com.here.collections.wrappers;

import androidx.annotation.Nullable;

import com.here.android.mpa.search.Media;
import com.here.android.mpa.search.MediaCollectionPage;

import java.util.ArrayList;
import java.util.List;

public class MediaCollectionPageWrapper {

    @Nullable
    public final MediaCollectionPage<?> m_mediaCollectionPage;

    /**
     * Stays null until getItems runs with a non-null page, then holds only the wrapped items of
     * supported types.
     */
    public List<MediaWrapper> m_items;

    /**
     * Constructor
     *
     * @param mediaCollectionPage {@link MediaCollectionPage}
     */
    public MediaCollectionPageWrapper(@Nullable MediaCollectionPage<?> mediaCollectionPage) {
        m_mediaCollectionPage = mediaCollectionPage;
    }

    /**
     * Gets the total available count of media objects in the collection
     *
     * @return available count
     */
    public int getAvailable() {
        return m_mediaCollectionPage == null ? 0 : m_mediaCollectionPage.getAvailable();
    }

    @Nullable
    public MediaWrapper getFirstItem() {
        // Without a cache this wraps a new object on every call, and it returns null when the
        // first raw item is of an unsupported type even if later items are supported, whereas
        // getItems would skip that item.
        @Nullable MediaWrapper firstItem;
        if (m_items != null && !m_items.isEmpty()) {
            firstItem = m_items.get(0);
        } else {
            final List<? extends Media> items;
            if (m_mediaCollectionPage != null
                    && (items = m_mediaCollectionPage.getItems()) != null
                    && !items.isEmpty()) {
                firstItem = MediaWrapperFactory.createMediaWrapperFromMedia(items.get(0));
            } else {
                firstItem = null;
            }
        }

        return firstItem;
    }

    /**
     * Gets list of media objects within the current page
     *
     * @return a list of {@link ImageWrapper} or other media objects
     */
    @Nullable
    public List<MediaWrapper> getItems() {
        if (m_items != null) {
            return m_items;
        }

        final MediaCollectionPage<?> collectionPage = m_mediaCollectionPage;
        if (collectionPage == null) {
            return null;
        }

        // The total available count only sizes the list's initial capacity, so it may exceed the
        // number of items the page actually holds.
        m_items = new ArrayList<>(collectionPage.getAvailable());

        final List<?> items = m_mediaCollectionPage.getItems();
        if (items != null && !items.isEmpty()) {

            // Each item is cast to Media, so an item of any other type throws ClassCastException.
            // Items the factory cannot wrap are dropped: a page of [ImageMedia, other Media,
            // EditorialMedia] caches two wrappers.
            for (Object item : items) {
                @Nullable final MediaWrapper media
                        = MediaWrapperFactory.createMediaWrapperFromMedia((Media) item);
                if (media != null) {
                    m_items.add(media);
                }
            }
        }

        return m_items;
    }

    @Nullable
    public MediaCollectionPage<?> getMediaCollectionPage() {
        return m_mediaCollectionPage;
    }

}
