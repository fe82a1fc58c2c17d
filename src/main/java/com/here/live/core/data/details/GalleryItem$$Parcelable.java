/*
 * Carries a GalleryItem, or null, across Android parcels. writeToParcel puts a marker int, -1 for
 * null and 1 otherwise, then url and text as two strings. The Parcel constructor reads the marker
 * and, unless it is -1, the two strings in that same order. CREATOR lets Android recreate the
 * wrapper, and getParcel() returns the wrapped item.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GalleryItem$$Parcelable implements Parcelable, ParcelWrapper<GalleryItem> {

    public static final GalleryItemParcelCreator CREATOR = new GalleryItemParcelCreator();

    private GalleryItem galleryItem;

    public GalleryItem$$Parcelable(Parcel parcel) {

        // -1 marks a null value
        this.galleryItem = parcel.readInt() == -1 ? null : readGalleryItem(parcel);
    }

    public GalleryItem$$Parcelable(GalleryItem galleryItem) {

        this.galleryItem = galleryItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        if (this.galleryItem == null) {
            parcel.writeInt(-1);

        } else {
            parcel.writeInt(1);
            this.writeGalleryItem(this.galleryItem, parcel, flags);
        }
    }

    private GalleryItem readGalleryItem(Parcel parcel) {

        // The order must match writeGalleryItem, url then text; swapping either side would
        // silently exchange the two fields.
        String url = parcel.readString();
        String text = parcel.readString();

        return new GalleryItem(url, text);
    }

    private void writeGalleryItem(GalleryItem galleryItem, Parcel parcel, int i) {

        parcel.writeString(galleryItem.url);
        parcel.writeString(galleryItem.text);
    }

    @Override
    public GalleryItem getParcel() {

        return this.galleryItem;
    }

    @Override
    public int describeContents() {

        // Zero declares no file descriptors among the contents, which hold only strings.
        return 0;
    }

    private static final class GalleryItemParcelCreator implements Parcelable.Creator<GalleryItem$$Parcelable> {

        @Override
        public GalleryItem$$Parcelable createFromParcel(Parcel parcel) {

            return new GalleryItem$$Parcelable(parcel);
        }

        @Override
        public GalleryItem$$Parcelable[] newArray(int size) {

            return new GalleryItem$$Parcelable[size];
        }
    }
}
