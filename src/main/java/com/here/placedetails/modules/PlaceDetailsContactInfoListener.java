/*
 * Callbacks a contact-info module reports to, one for each user action, each given the place acted
 * on.
 */
package com.here.placedetails.modules;

import com.here.components.data.LocationPlaceLink;

public interface PlaceDetailsContactInfoListener extends PlaceDetailsModuleListener {

    void onWebsiteOpened(LocationPlaceLink place);

    void onPhoneCalled(LocationPlaceLink place);

    void onMapCodeWebsiteOpened(LocationPlaceLink place);

}
