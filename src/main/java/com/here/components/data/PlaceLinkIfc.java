/*
 * Read-only view of a search place link, adding bounding box, category, distance, position,
 * vicinity, sponsorship and a details request to the shared discovery-result members.
 */
package com.here.components.data;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.PlaceRequest;

/**
 * Interface from com.here.android.mpa.search.PlaceLink
 */
public interface PlaceLinkIfc extends DiscoveryResultIfc {
    GeoBoundingBox getBoundingBox();

    @Nullable
    CategoryIfc getCategory();

    PlaceRequest getDetailsRequest();

    double getDistance();

    GeoCoordinate getPosition();

    String getReference(String catalogId);

    String getVicinity();

    boolean isSponsored();
}
