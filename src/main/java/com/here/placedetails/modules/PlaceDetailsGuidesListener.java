/*
 * Listener for the guides module, told when the user opens a guide for a place.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;

public interface PlaceDetailsGuidesListener
        extends PlaceDetailsModuleListener {
    public void onGuidesOpened(@NonNull LocationPlaceLink locationPlaceLink);
}
