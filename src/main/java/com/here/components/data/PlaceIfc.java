/*
 * Read-only view of a search place: names, categories, contacts, media pages, location, supplier
 * and related links. Contacts are exposed as ContactDetailIfc wrappers instead of raw search
 * types, so callers can work against this interface alone.
 */
package com.here.components.data;

import androidx.annotation.Nullable;

import com.here.android.mpa.search.DiscoveryLink;
import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.ExtendedAttribute;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Link;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.RatingMedia;
import com.here.android.mpa.search.ReviewMedia;

import java.util.List;
import java.util.Map;

/**
 * Interface from com.here.android.mpa.search.Place
 */
public interface PlaceIfc {
    Map<String, List<String>> getAlternativeNames();

    List<com.here.android.mpa.search.Category> getCategories();

    /**
     * Implementations may build this list anew on each call, so callers should not rely on getting
     * the same instance back.
     */
    List<ContactDetailIfc> getContacts();

    MediaCollectionPage<EditorialMedia> getEditorials();

    List<ExtendedAttribute> getExtendedAttributes();

    /**
     * Returns the first of place categories
     *
     * @return The category or null if no category present
     */
    @Nullable
    com.here.android.mpa.search.Category getFirstCategory();

    String getIconUrl();

    String getId();

    MediaCollectionPage<ImageMedia> getImages();

    com.here.android.mpa.search.Location getLocation();

    String getName();

    MediaCollectionPage<RatingMedia> getRatings();

    Map<String, DiscoveryLink> getRelated();

    MediaCollectionPage<ReviewMedia> getReviews();

    Link getSupplier();

    String getViewUri();
}
