package com.here.live.core.data.extended;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

/**
 * An image URL with an optional thumbnail URL, transportable as a Parcel or as a Pack. Both fields
 * are plain strings with no validation.
 */
public class CommonImage implements Parcelable, Packable {

    /**
     * Shared placeholder with empty URLs; its setters would change it for every holder.
     */
    public static final CommonImage NULL = new CommonImage();
    /**
     * A parcel creator that unparcels a CommonImage from a Parcel.
     */
    public static final Parcelable.Creator<CommonImage> CREATOR =
    new Parcelable.Creator<CommonImage>() {
        /**
         * Retrieves a CommonImage from a Parcel.
         * @param parcel parcel to read the information from
         * @return parceled information
         */
        @Override
        public CommonImage createFromParcel(final Parcel parcel) {
            // Reads url then thumb, the order writeToParcel writes them; swapping either side
            // would silently swap the two values, since both are strings.
            final String url = parcel.readString();
            final String thumb = parcel.readString();
            return new CommonImage(url, thumb);
        }

        /**
         * Create an array of CommonImage instances.
         * @param size size of the array to create
         * @return array representation of the metadata
         */
        @Override
        public CommonImage[] newArray(final int size) {
            return new CommonImage[size];
        }
    };

    /**
     * Defaults to empty strings, so a new image reports no thumb.
     */
    private String url = "";
    private String thumb = "";

    public CommonImage() {
        // Empty constructor.
    }

    /**
     * Create an image with all its parts.
     * @param url image URL
     * @param thumb thumb URL
     */
    public CommonImage(final String url, final String thumb) {
        this.url = url;
        this.thumb = thumb;
    }

    /**
     * Describe contents of this class.
     * @return 0
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Get the thumb URL.
     * @return image thumb URL
     */
    public String getThumb() {
        return thumb;
    }

    /**
     * Get the image URL
     * @return the image URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * Determine if this image has a thumb.
     * @return true if has thumb, false otherwise.
     */
    public boolean hasThumb() {
        // Treats both null and "" as no thumb, since setThumb and unpack can store null.
        return thumb != null && thumb.length() > 0;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.URL, url);
        pack.put(PACKED_KEYS.THUMB, thumb);
        return pack;
    }

    /**
     * Set the image thumb URL
     * @param thumb image thumb URL
     */
    public void setThumb(final String thumb) {
        this.thumb = thumb;
    }

    /**
     * Set the image URL
     * @param url image URL
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    @Override
    public void unpack(final Pack pack) {
        // Uses the same keys as pack(), so a pack produced there restores both fields.
        url = (String) pack.get(PACKED_KEYS.URL);
        thumb = (String) pack.get(PACKED_KEYS.THUMB);
    }

    /**
     * Write the object fields to the parcel.
     * @param parcel parcel object to write the fields to
     * @param flags additional flags
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(url);
        parcel.writeString(thumb);
    }

    /**
     * Internal class holding the pack keys.
     */
    private static final class PACKED_KEYS {
        public static final String URL = "URL";
        public static final String THUMB = "THUMB";
    }
}
