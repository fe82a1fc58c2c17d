/*
 * Wraps a Geolocation for Android Parcel transport. writeToParcel writes a presence marker
 * followed by latitude, longitude and altitude as doubles. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order to rebuild the object. A null Geolocation travels as
 * the marker alone and comes back as null.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("UnusedDeclaration")
public class Geolocation$$Parcelable implements Parcelable, ParcelWrapper<com.here.live.core.data.Geolocation> {
    /**
     * Android finds this public static field by name to recreate wrappers from a Parcel, so its
     * name and type must stay as they are.
     */
    public static final com.here.live.core.data.Geolocation$$Parcelable.ParcelCreator CREATOR = new ParcelCreator();
    private com.here.live.core.data.Geolocation geolocation;

    public Geolocation$$Parcelable(Parcel parcel) {
        // Only -1 means absent; any other marker, including the 1 written below, leads to reading
        // three doubles.
        geolocation = parcel.readInt() == -1 ? null : readGeolocation(parcel);
    }

    public Geolocation$$Parcelable(com.here.live.core.data.Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (geolocation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGeolocation(geolocation, parcel, flags);
        }
    }

    /**
     * Reads must mirror writeGeolocation exactly; all three values are doubles, so swapping two
     * reads would silently exchange coordinates.
     */
    private com.here.live.core.data.Geolocation readGeolocation(Parcel parcel) {
        double latitude;
        double longitude;
        com.here.live.core.data.Geolocation geolocation;
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        double altitude;
        altitude = parcel.readDouble();
        geolocation = new com.here.live.core.data.Geolocation(latitude, longitude, altitude);
        return geolocation;
    }

    private void writeGeolocation(com.here.live.core.data.Geolocation geolocation, Parcel parcel, int flags) {
        parcel.writeDouble(geolocation.latitude);
        parcel.writeDouble(geolocation.longitude);
        parcel.writeDouble(geolocation.altitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.here.live.core.data.Geolocation getParcel() {
        return geolocation;
    }

    private static final class ParcelCreator implements Parcelable.Creator<Geolocation$$Parcelable> {
        @Override
        public Geolocation$$Parcelable createFromParcel(Parcel parcel) {
            return new Geolocation$$Parcelable(parcel);
        }

        @Override
        public Geolocation$$Parcelable[] newArray(int size) {
            return new Geolocation$$Parcelable[size];
        }
    }
}
