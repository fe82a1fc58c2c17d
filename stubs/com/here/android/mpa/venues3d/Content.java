/*
 * Stand-in for the map SDK's descriptive content of a venue or space (outside code that can't be had).
 * The venue service makes its instances from the setting "venues" (see VenueService).
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.search.Address;

public abstract class Content {
    public abstract String getContentId();

    public abstract String getName();

    public abstract Address getAddress();

    public abstract String getPlaceCategoryId();

    public abstract java.util.List<String> getSearchTags();
}
