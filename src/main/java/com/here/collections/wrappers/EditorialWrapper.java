/*
 * Holds an EditorialMedia behind the MediaWrapper type so it can sit in a mixed list of media. The
 * Media constructor casts its argument, so passing any other Media subtype throws
 * ClassCastException.
 */
package com.here.collections.wrappers;

import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.Media;

public class EditorialWrapper implements MediaWrapper {

    public EditorialMedia m_editorial;

    @SuppressWarnings("unused")
    public EditorialWrapper() {
    }

    public EditorialWrapper(Media editorial) {
        m_editorial = (EditorialMedia) editorial;
    }

    /**
     * Returns null while no media is set, for example after the no-argument constructor.
     */
    public String getDescription() {
        return m_editorial == null ? null : m_editorial.getDescription();
    }

    public EditorialMedia getEditorial() {
        return m_editorial;
    }

    public void setEditorial(EditorialMedia editorial) {
        m_editorial = editorial;
    }

}
