package com.here.placedetails.photogallery;

/**
 * Implemented by the pager adapter. The fragment's tap and zoom listeners call it.
 */
public interface PhotoGalleryViewFragmentListener {

    /**
     * Toggles attribution state and notifies the top bar listener.
     */
    void changeAttributionState();
}
