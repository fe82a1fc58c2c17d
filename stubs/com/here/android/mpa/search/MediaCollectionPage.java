/*
 * Stand-in for the map SDK's page of a place's media (outside code that can't be had). The stand-in's places carry no
 * media: their pages are empty and have no next page.
 */
package com.here.android.mpa.search;

import java.util.Collections;
import java.util.List;

public class MediaCollectionPage<T extends Media> {
    public int getAvailable() {
        return 0;
    }

    public List<T> getItems() {
        return Collections.emptyList();
    }

    public MediaCollectionPageRequest<T> getNextPageRequest() {
        return null;
    }
}
