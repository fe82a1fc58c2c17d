/*
 * Shows place links as markers and updates them by id. merge builds an id-to-data map for the
 * current markers and another for the new list. It removes markers whose id is gone and adds data
 * whose id is new, leaving matching ids untouched. For example, current {a, b} and new {b, c}
 * remove a, add c and keep b as it was.
 */
package com.here.mapcanvas.layer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.mapobjects.PlaceLinkMarker;
import com.here.utils.Preconditions;


import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlaceLinkMarkerLayer extends MapDataLayer<PlaceLinkMarker, LocationPlaceLink> {
    @NonNull
    public final PlaceIconStorage m_iconStorage;


    public PlaceLinkMarkerLayer(@NonNull Context context, @NonNull HereMap map) {
        super(map, map.getMapViewportManager(), map.getMapGlobalCamera());
        m_iconStorage = new PlaceIconStorage(context);
    }

    @Override
    public PlaceLinkMarker createMapObjectView(LocationPlaceLink data) {
        return PlaceLinkMarker.newInstance(data, m_iconStorage);
    }

    /**
     * When ids repeat, only the first datum seen for an id is kept.
     */
    private void putToMap(@NonNull HashMap<String, LocationPlaceLink> map,
                          @NonNull Iterator<? extends LocationPlaceLink> iterator) {
        LocationPlaceLink data;

        while (iterator.hasNext()) {
            data = iterator.next();
            if (!map.containsKey(data.getId())) {
                map.put(data.getId(), data);
            }
        }
    }

    public void merge(List<? extends LocationPlaceLink> newDatas) {
        Function<PlaceLinkMarker, LocationPlaceLink> toData = marker -> Preconditions.checkNotNull(marker, "PlaceLinkMarker null").getData();
        // Both maps are sized by newDatas.size(), so a null list throws here.
        HashMap<String, LocationPlaceLink> placeLinkHashMap = new HashMap<>(newDatas.size());
        putToMap(placeLinkHashMap, Collections2.transform(getObjects(), toData).iterator());

        HashMap<String, LocationPlaceLink> newPlaceLinkDataHashMap = new HashMap<>(newDatas.size());
        putToMap(newPlaceLinkDataHashMap, newDatas.iterator());

        // Matching is by id only, so a datum whose id is unchanged but whose other fields differ
        // keeps its old marker.
        for (Map.Entry<String, LocationPlaceLink> items : placeLinkHashMap.entrySet()) {
            // remove item
            if (!newPlaceLinkDataHashMap.containsKey(items.getKey())) {
                // The layer is hidden before its first removal or addition and shown again at the
                // end.
                if (isVisible()) {
                    setVisible(false);
                }

                remove(items.getValue());
            }
        }

        for (Map.Entry<String, LocationPlaceLink> items : newPlaceLinkDataHashMap.entrySet()) {
            if (!placeLinkHashMap.containsKey(items.getKey())) {
                if (isVisible()) {
                    setVisible(false);
                }

                add(items.getValue());
            }
        }

        // Runs even when nothing changed, so a hidden layer is made visible by any merge.
        if (!isVisible()) {
            setVisible(true);
        }
    }
}
