/*
 * Wraps an IconSet for Android Parcel transport. A presence marker, -1 for null and 1 otherwise,
 * comes before the svg, small and large strings. The Parcel constructor, reached through CREATOR,
 * reads them back in that order to rebuild the IconSet.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("UnusedDeclaration")
public class IconSet$$Parcelable implements Parcelable, ParcelWrapper<com.here.live.core.data.IconSet> {
    /**
     * Android looks up this public static field by name when unparceling, so its name and type
     * must stay as they are.
     */
    public static final com.here.live.core.data.IconSet$$Parcelable.ParcelCreator CREATOR = new ParcelCreator();
    private com.here.live.core.data.IconSet iconSet;

    public IconSet$$Parcelable(Parcel parcel) {
        iconSet = parcel.readInt() == -1 ? null : readIconSet(parcel);
    }

    public IconSet$$Parcelable(com.here.live.core.data.IconSet iconSet) {
        this.iconSet = iconSet;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (iconSet == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIconSet(iconSet, parcel, flags);
        }
    }

    /**
     * Reads must follow writeIconSet's order; all three values are strings, so a mismatch would
     * swap them without any error.
     */
    private com.here.live.core.data.IconSet readIconSet(Parcel parcel) {
        String svg;
        String small;
        String large;
        com.here.live.core.data.IconSet iconSet;
        svg = parcel.readString();
        small = parcel.readString();
        large = parcel.readString();
        iconSet = new com.here.live.core.data.IconSet(svg, small, large);
        return iconSet;
    }

    private void writeIconSet(com.here.live.core.data.IconSet iconSet, Parcel parcel, int flags) {
        parcel.writeString(iconSet.svg);
        parcel.writeString(iconSet.small);
        parcel.writeString(iconSet.large);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, hence no content flags.
        return 0;
    }

    @Override
    public com.here.live.core.data.IconSet getParcel() {
        return iconSet;
    }

    private static final class ParcelCreator implements Parcelable.Creator<IconSet$$Parcelable> {
        @Override
        public IconSet$$Parcelable createFromParcel(Parcel parcel) {
            return new IconSet$$Parcelable(parcel);
        }

        @Override
        public IconSet$$Parcelable[] newArray(int size) {
            return new IconSet$$Parcelable[size];
        }
    }
}
