/*
 * Resolves a PlaceData by asking a list of PlaceDataCache instances in the order they were added
 * and returning the first non-null match.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;

import java.util.LinkedList;
import java.util.List;

public class PlaceDataCacheResolver implements PlaceDataResolver {
    public final @NonNull List<PlaceDataCache> m_caches = new LinkedList<>();

    public boolean add(@NonNull final PlaceDataCache _dataCache) {
        // An equal cache already in the list is rejected with false, so no cache is asked twice in
        // one resolve.
        if (!m_caches.contains(_dataCache)) {
            m_caches.add(_dataCache);
            return true;
        } else {
            return false;
        }
    }

    public void clear() {
        m_caches.clear();
    }

    @Nullable
    @Override
    public LocationPlaceLink resolve(@NonNull final PlaceData _placeData) {
        // The first hit wins, so earlier caches take priority; null results when no cache matches
        // or the list is empty.
        for (final PlaceDataCache cache : m_caches) {
            final LocationPlaceLink result = cache.getByData(_placeData);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
