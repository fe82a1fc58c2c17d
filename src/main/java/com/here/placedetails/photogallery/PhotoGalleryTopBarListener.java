/*
 * PhotoGallery implements this by showing or hiding its attribution bar.
 */
package com.here.placedetails.photogallery;

public interface PhotoGalleryTopBarListener {
    void onTopBarVisibilityChange(boolean visible);
}
