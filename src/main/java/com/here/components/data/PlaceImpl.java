/*
 * Wraps one search Place and passes most getters straight through to it. getContacts builds a
 * fresh list, wrapping each native contact in a ContactDetailImpl. getFirstCategory is computed
 * from getCategories, and hashCode is computed from the wrapped place.
 */
package com.here.components.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ContactDetail;
import com.here.android.mpa.search.DiscoveryLink;
import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.ExtendedAttribute;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Link;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.RatingMedia;
import com.here.android.mpa.search.ReviewMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class for com.here.android.mpa.search.Place
 */
public class PlaceImpl implements PlaceIfc {
    @NonNull
    public final Place m_place;

    /**
     * Keeps a reference to the given place; every getter reads from it.
     */
    public PlaceImpl(@NonNull Place place) {
        m_place = place;
    }

    @Override
    public Map<String, List<String>> getAlternativeNames() {
        return m_place.getAlternativeNames();
    }

    @Override
    public List<com.here.android.mpa.search.Category> getCategories() {
        return m_place.getCategories();
    }

    // stores native instances in wrapper classes
    // TODO: make this lazy.
    @Override
    public List<ContactDetailIfc> getContacts() {
        // A new list and new wrappers are created on every call, so two calls return different
        // objects holding the same contacts.
        final List<ContactDetailIfc> list = new ArrayList<>();

        if (m_place != null) {
            for (ContactDetail detail : m_place.getContacts()) {
                list.add(new ContactDetailImpl(detail));
            }
        }
        return list;
    }

    @Override
    public MediaCollectionPage<EditorialMedia> getEditorials() {
        return m_place.getEditorials();
    }

    @Override
    public List<ExtendedAttribute> getExtendedAttributes() {
        return m_place.getExtendedAttributes();
    }

    @Nullable
    @Override
    public com.here.android.mpa.search.Category getFirstCategory() {
        // Going through getCategories keeps this consistent with it; for example, categories
        // [Cafe, Bar] give Cafe, and a null or empty list gives null.
        final List<com.here.android.mpa.search.Category> categories = getCategories();
        if(categories == null || categories.isEmpty()) {
            return null;
        }
        return categories.get(0);
    }

    @Override
    public String getIconUrl() {
        return m_place.getIconUrl();
    }

    @Override
    public String getId() {
        return m_place.getId();
    }

    @Override
    public MediaCollectionPage<ImageMedia> getImages() {
        return m_place.getImages();
    }

    @Override
    public com.here.android.mpa.search.Location getLocation() {
        return m_place.getLocation();
    }

    @Override
    public String getName() {
        return m_place.getName();
    }

    @Override
    public MediaCollectionPage<RatingMedia> getRatings() {
        return m_place.getRatings();
    }

    @Override
    public Map<String, DiscoveryLink> getRelated() {
        return m_place.getRelated();
    }

    @Override
    public MediaCollectionPage<ReviewMedia> getReviews() {
        return m_place.getReviews();
    }

    @Override
    public Link getSupplier() {
        return m_place.getSupplier();
    }

    @Override
    public String getViewUri() {
        return m_place.getViewUri();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        // With the fixed seed this is 31 * 17 + the place's hash, i.e. 527 + m_place.hashCode().
        result = prime * result + m_place.hashCode();
        return result;
    }
}
