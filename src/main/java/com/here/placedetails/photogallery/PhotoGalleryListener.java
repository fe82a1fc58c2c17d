/*
 * Single callback receiving whether attribution is present.
 */
package com.here.placedetails.photogallery;

public interface PhotoGalleryListener {
    void attributionStateChange(boolean hasAttribution);
}
