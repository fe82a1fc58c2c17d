/*
 * Specializes a place-link marker to always draw the home pin drawable with the yellow bubble,
 * whatever the place's favorite status.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.mapcanvas.R;
import com.here.components.utils.PlaceIconStorage;

public class QuickAccessDestinationMarker extends PlaceLinkMarker {
    public QuickAccessDestinationMarker(LocationPlaceLink data, @NonNull PlaceIconStorage storage) {
        super(data, storage);
        // This constructor is called directly by onCreateInfoBubbleMarker, bypassing newInstance,
        // so the icons must be loaded here.
        updateIcons();
    }

    @Override
    @Nullable
    public Bitmap getBitmap(@NonNull PlaceIconStorage.Usage usage) {
        // true matches the YELLOW type that getInfoBubbleType always reports.
        return m_storage.getBitmap(R.drawable.home_pin, usage, true);
    }

    /**
     * A fixed YELLOW overrides the stored type, so setInfoBubbleType has no visible effect and
     * createInfoBubbleMarker never returns null.
     */
    @Override
    public InfoBubbleType getInfoBubbleType() {
        return InfoBubbleType.YELLOW;
    }

    @Override
    public QuickAccessDestinationMarker onCreateInfoBubbleMarker() {
        return new QuickAccessDestinationMarker(getData(), m_storage);
    }

    @Override
    public void onFavoriteChanged() {
        // Not used for the QuickAccessDestinationMarker
    }
}
