package com.here.placedetails;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * POJO storage for a places image.
 */
public class PlacesImageDrawables {
    /**
     * Both slots stay null until set; a null slot means that image is not cached.
     */
    public BitmapDrawable m_thumbnailPhoto;
    public BitmapDrawable m_fullSizePhoto;

    /**
     * Returns the full size photo without triggering a download request.
     */
    @Nullable
    public BitmapDrawable getFullSizePhoto() {
        return m_fullSizePhoto;
    }

    /**
     * Sets the full size photo.
     *
     * @param fullSizePhotoDrawable the full size photo drawable
     */
    public void setFullSizePhoto(@Nullable BitmapDrawable fullSizePhotoDrawable) {
        m_fullSizePhoto = fullSizePhotoDrawable;
    }

    @Nullable
    public BitmapDrawable getPhoto(@NonNull PhotoType type) {
        // Any type other than THUMBNAIL reads the full-size slot; setPhoto writes with the same
        // mapping.
        return type == PhotoType.THUMBNAIL ? m_thumbnailPhoto : m_fullSizePhoto;
    }

    @Nullable
    public BitmapDrawable getThumbnailPhoto() {
        return m_thumbnailPhoto;
    }

    public void setPhoto(@NonNull PhotoType type, @Nullable BitmapDrawable photo) {
        if (type == PhotoType.THUMBNAIL) {
            m_thumbnailPhoto = photo;
        } else {
            m_fullSizePhoto = photo;
        }
    }

    public void setThumbnailPhoto(@Nullable BitmapDrawable thumbnailPhoto) {
        m_thumbnailPhoto = thumbnailPhoto;
    }

    public enum PhotoType {
        THUMBNAIL, FULL_SIZE
    }
}
