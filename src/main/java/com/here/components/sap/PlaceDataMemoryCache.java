/*
 * Keeps LocationPlaceLink entries in an in-memory list and finds the first one matching a
 * PlaceData by place id or by hash code.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;

import java.util.LinkedList;
import java.util.List;

public class PlaceDataMemoryCache implements PlaceDataCache {
    public final @NonNull List<LocationPlaceLink> m_places = new LinkedList<>();

    @Override
    public boolean add(@NonNull final LocationPlaceLink _place) {
        // contains compares with equals and walks the whole list, so an equal entry is refused
        // with false.
        if (!m_places.contains(_place)) {
            m_places.add(_place);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        m_places.clear();
    }

    @Nullable
    @Override
    public LocationPlaceLink getByData(@NonNull final PlaceData _placeData) {
        final int hashcode = _placeData.getHashcode();
        final String placeId = _placeData.getPlaceId();

        for (final LocationPlaceLink place : m_places) {
            // Matches when the place id is non-empty and equals the entry's id, or when the
            // entry's hashCode() equals the received hash; && binds tighter than ||, so the hash
            // test also runs when the id is empty. Insertion order decides among several matches.
            if (!TextUtils.isEmpty(placeId) && placeId.equals(place.getId())
                    || place.hashCode() == hashcode) {
                return place;
            }
        }
        return null;
    }
}
