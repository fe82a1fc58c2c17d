/*
 * Wraps a Gallery, possibly null, for Android parcels. writeToParcel writes a marker int, -1 for
 * null and 1 otherwise, followed by the source string and then the items list as one Serializable,
 * and the Parcel constructor reads them back in the same order. CREATOR is the factory Android
 * looks up to rebuild the wrapper, and getParcel() hands the Gallery back out.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class Gallery$$Parcelable implements Parcelable, ParcelWrapper<Gallery> {

    public static final GalleryParcelCreator CREATOR = new GalleryParcelCreator();

    private Gallery gallery;

    public Gallery$$Parcelable(Parcel parcel) {

        // -1 marks a null value
        this.gallery = parcel.readInt() == -1 ? null : this.readGallery(parcel);
    }

    public Gallery$$Parcelable(Gallery gallery) {

        this.gallery = gallery;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        if (this.gallery == null) {
            parcel.writeInt(-1);

        } else {
            parcel.writeInt(1);
            this.writeGallery(this.gallery, parcel, flags);
        }
    }

    private Gallery readGallery(Parcel parcel) {

        // Any marker other than -1 leads here; reads must follow writeGallery's order, string
        // first, or the fields come back misread.
        String source = parcel.readString();
        ImmutableList<GalleryItem> items = (ImmutableList<GalleryItem>) parcel.readSerializable();

        return new Gallery(source, items);
    }

    private void writeGallery(Gallery gallery, Parcel parcel, int i) {

        parcel.writeString(gallery.source);
        // The whole ImmutableList goes through Java serialization, so each GalleryItem is
        // serialized with it rather than written field by field.
        parcel.writeSerializable(gallery.items);
    }

    @Override
    public Gallery getParcel() {

        return this.gallery;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    private static final class GalleryParcelCreator implements Parcelable.Creator<Gallery$$Parcelable> {

        @Override
        public Gallery$$Parcelable createFromParcel(Parcel parcel) {

            return new Gallery$$Parcelable(parcel);
        }

        @Override
        public Gallery$$Parcelable[] newArray(int size) {

            return new Gallery$$Parcelable[size];
        }
    }
}
