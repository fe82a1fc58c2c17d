/*
 * Stand-in for the map SDK's descriptive content of a venue or space (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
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
