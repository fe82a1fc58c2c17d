/*
 * Stand-in for the map SDK's request of the next page of a place's media (outside code that can't be had). Pages
 * of the stand-in have no next page, so no instance of it is made.
 */
package com.here.android.mpa.search;

public abstract class MediaCollectionPageRequest<T extends Media> extends Request<MediaCollectionPage<T>> {
}
