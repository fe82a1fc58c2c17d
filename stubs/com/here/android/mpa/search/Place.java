/*
 * Stand-in for the map SDK's place details (outside code that can't be had): a place of the
 * stand-in's list, with its category, location, address and phone; no media.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.mapping.LocationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Place {
    private final StandInPlaces m_place;

    Place(StandInPlaces place) {
        m_place = place;
    }

    /** The place of the stand-in's list with the given id, null if there is none. */
    public static Place byId(String id) {
        StandInPlaces place = StandInPlaces.byId(id);
        return place == null ? null : new Place(place);
    }

    public String getId() {
        return m_place.id;
    }

    public String getName() {
        return m_place.name;
    }

    public Map<String, List<String>> getAlternativeNames() {
        return Collections.emptyMap();
    }

    public List<Category> getCategories() {
        Category category = Category.find(m_place.categoryId);
        return category == null ? Collections.emptyList() : Collections.singletonList(category);
    }

    public List<ContactDetail> getContacts() {
        List<ContactDetail> contacts = new ArrayList<>();
        if (!m_place.phone.isEmpty()) {
            contacts.add(new ContactDetail("phone", "Phone", m_place.phone));
        }
        return contacts;
    }

    /**
     * Always the empty string in this stub, while the SDK's place gives the URL of its icon.
     */
    public String getIconUrl() {
        return "";
    }

    public Location getLocation() {
        Location location = new Location(m_place.coordinate);
        location.m_id = m_place.id;
        location.m_address = m_place.address();
        location.m_info.put(LocationInfo.Field.PLACE_NAME, m_place.name);
        location.m_info.put(LocationInfo.Field.PLACE_CATEGORY, m_place.categoryId);
        return location;
    }

    /**
     * This and the next three getters return an empty page with no next page, unlike the SDK,
     * whose pages list the place's media.
     */
    public MediaCollectionPage<ImageMedia> getImages() {
        return new MediaCollectionPage<>();
    }

    public MediaCollectionPage<ReviewMedia> getReviews() {
        return new MediaCollectionPage<>();
    }

    public MediaCollectionPage<EditorialMedia> getEditorials() {
        return new MediaCollectionPage<>();
    }

    public MediaCollectionPage<RatingMedia> getRatings() {
        return new MediaCollectionPage<>();
    }

    public List<ExtendedAttribute> getExtendedAttributes() {
        return Collections.emptyList();
    }

    public Map<String, DiscoveryLink> getRelated() {
        return Collections.emptyMap();
    }

    public Link getSupplier() {
        return null;
    }

    public String getViewUri() {
        return "";
    }
}
