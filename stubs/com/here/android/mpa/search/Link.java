/*
 * Stand-in for the map SDK's link to further content (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class Link {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getIconUrl();
}
