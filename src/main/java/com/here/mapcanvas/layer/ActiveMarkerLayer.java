package com.here.mapcanvas.layer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.mapobjects.MapObjectDelegate;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.PlaceLinkMarker;

/**
 * Holds at most one marker at a time, and the marker is tied to the info bubble shown for it.
 */
public class ActiveMarkerLayer extends MapLayer<MapObjectView<LocationPlaceLink>> {

    @NonNull
    public final PlaceIconStorage m_iconStorage;

    @NonNull
    public final InfoBubbleLayer m_infoBubbleLayer;

    public ActiveMarkerLayer(@NonNull final Context context,
            @NonNull final InfoBubbleLayer infoBubbleLayer) {
        m_iconStorage = new PlaceIconStorage(context);
        m_infoBubbleLayer = infoBubbleLayer;

        m_infoBubbleLayer.addObserver(new ObservableMapLayer.Observer() {
            @Override
            public void onAttached(@NonNull final MapObjectDelegate mapObject) {
            }

            @Override
            public void onDetached(@NonNull final MapObjectDelegate mapObject) {
                // When the bubble for this layer's marker is detached, the marker is cleared too,
                // so the two never outlive each other.
                if (mapObject instanceof MapObjectView
                        && containsMapObject(((MapObjectView)mapObject).getData())) {
                    clear();
                }
            }
        });

        setVisible(false); // by default, not visible
    }

    private boolean containsMapObject(@Nullable final MapObjectData data) {
        return data != null && getMapObject(data) != null;
    }

    /**
     * Adds active marker to the map.
     *
     * The following happens depending on the current state:
     *
     * - No marker active: just add marker
     * - Same marker active: do nothing
     * - Other marker active: clears the previous marker, adds the new one
     *
     * @param placeLink new marker info
     */
    public void add(final LocationPlaceLink placeLink) {
        // Adding the same place again keeps the existing marker and bubble.
        if (containsMapObject(placeLink)) {
            return;
        }

        // Clearing first keeps at most one marker. The bubble is shown only after the new marker
        // is in the layer.
        clear();

        final MapObjectView<LocationPlaceLink> markerView =
            createMapObjectView(placeLink);
        super.add(markerView);

        m_infoBubbleLayer.show(markerView);
    }

    public MapObjectView<LocationPlaceLink> createMapObjectView(final LocationPlaceLink placeLink) {
        return PlaceLinkMarker.newInstance(placeLink, m_iconStorage);
    }

    @Override
    public void setVisible(boolean visible) {
        // the layer itself is always kept invisible
        super.setVisible(false);
    }
}
