/*
 * Picks a wrapper by the runtime type of a search Media object. ImageMedia becomes an ImageWrapper
 * and EditorialMedia becomes an EditorialWrapper. Any other type gives null, and so does null
 * itself, because instanceof is false for null.
 */
package com.here.collections.wrappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Media;

public class MediaWrapperFactory {

    @Nullable
    public static MediaWrapper createMediaWrapperFromMedia(@NonNull Media mediaObject) {
        MediaWrapper mediaWrapper = null;

        if (mediaObject instanceof ImageMedia) {
            mediaWrapper = new ImageWrapper(mediaObject);
        } else if (mediaObject instanceof EditorialMedia) {
            mediaWrapper = new EditorialWrapper(mediaObject);
        }

        return mediaWrapper;
    }
}
