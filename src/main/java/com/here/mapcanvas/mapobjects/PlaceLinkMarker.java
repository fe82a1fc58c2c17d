package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.PlaceIconStorage;

public class PlaceLinkMarker extends InfoBubbleMarker<LocationPlaceLink>
        implements LocationPlaceLink.PlaceLinkListener {
    @NonNull
    public final PlaceIconStorage m_storage;

    /**
     * Creates a {@linkplain PlaceLinkMarker} object.
     * {@link #newInstance(LocationPlaceLink,
     * PlaceIconStorage)} should be used for creating instances of this class.
     *
     * @param data      underlying data that will be used to fetch the position
     * @param storage   used to obtain bitmaps for this marker
     */
    public PlaceLinkMarker(@NonNull LocationPlaceLink data,
                           @NonNull PlaceIconStorage storage) {

        // Starts with MAP_PIN usage, the same usage setSelected restores when the marker is
        // deselected.
        super(data, PlaceIconStorage.Usage.MAP_PIN);

        m_storage = storage;
    }

    /**
     * Creates a new {@link PlaceLinkMarker}.
     *
     * @param data      underlying data that is used for marker position and bubble content
     * @param iconStore store for providing place icons
     * @return new {@linkplain PlaceLinkMarker} instance
     */
    @NonNull
    public static PlaceLinkMarker newInstance(@NonNull LocationPlaceLink data,
                                              @NonNull PlaceIconStorage iconStore) {
        PlaceLinkMarker instance = new PlaceLinkMarker(data, iconStore);
        // YELLOW is set before the first updateIcons, so favorites load the favorite icon variant
        // from the start.
        if (data.isFavorite()) {
            instance.setInfoBubbleType(InfoBubbleType.YELLOW);
        }
        instance.updateIcons();
        return instance;
    }

    @Override
    @Nullable
    public Bitmap getBitmap(@NonNull PlaceIconStorage.Usage usage) {
        // The last argument is true only for a YELLOW bubble, which selects the favorite variant
        // of the icon.
        return m_storage.getBitmap(getData().getIconUrl(), usage,
                getInfoBubbleType() == InfoBubbleType.YELLOW);
    }

    @Override
    public PlaceLinkMarker onCreateInfoBubbleMarker() {
        // The bubble marker is a new instance with the same data and storage, and it derives its
        // own favorite state.
        return newInstance(getData(), m_storage);
    }

    @Override
    public void onFavoriteChanged() {
        // Non-favorites fall back to BLUE, even if the type was NONE before.
        setInfoBubbleType(getData().isFavorite() ? InfoBubbleType.YELLOW
                : InfoBubbleType.BLUE);
        updateIcons();
    }

    @Override
    public void onNameChanged() {
        // we listen only for favorite status changes
    }

    @Override
    public void onAddressChanged() {
        // we listen only for favorite status changes
    }

    @Override
    public void setSelected(boolean isSelected) {
        // An unchanged state returns early, so icons are not reloaded.
        if (m_isSelected == isSelected) {
            return;
        }
        m_isSelected = isSelected;
        // Selected markers use MAP icons, unselected ones use MAP_PIN.
        setUsage(isSelected ? PlaceIconStorage.Usage.MAP : PlaceIconStorage.Usage.MAP_PIN);
        updateIcons();
    }
}
