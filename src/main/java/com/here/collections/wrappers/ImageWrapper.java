/*
 * Holds an ImageMedia behind the MediaWrapper type. The Media constructor casts, so a non-image
 * Media throws ClassCastException, and getUrl returns null until an image is set.
 */
package com.here.collections.wrappers;

import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.Media;

public class ImageWrapper implements MediaWrapper {

    public ImageMedia m_image;

    @SuppressWarnings("unused")
    public ImageWrapper() {
    }

    public ImageWrapper(Media image) {
        m_image = (ImageMedia) image;
    }

    public ImageMedia getImage() {
        return m_image;
    }

    public String getUrl() {
        return m_image == null ? null : m_image.getUrl();
    }

    public void setImage(ImageMedia image) {
        m_image = image;
    }

}
