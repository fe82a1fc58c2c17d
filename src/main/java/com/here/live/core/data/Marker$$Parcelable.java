/*
 * Parcelable wrapper for a Marker, shaped like the LiveResponse wrapper. writeToParcel emits a
 * -1/1 presence marker and then the eight fields, and the Parcel constructor reads the marker and,
 * if present, the fields back. getParcel returns the wrapped Marker, and CREATOR lets Android
 * rebuild the wrapper.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Marker$$Parcelable
        implements Parcelable, ParcelWrapper<Marker> {
    private Marker marker;

    public Marker$$Parcelable(Parcel parcel) {
        marker = parcel.readInt() == -1 ? null : this.<Marker>readMarker(parcel);
    }

    public Marker$$Parcelable(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (marker == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMarker(marker, parcel, flags);
        }
    }

    private Marker readMarker(Parcel parcel) {
        // Must match writeMarker exactly: two doubles, then six strings in the order color, shape,
        // buildingId, imageUrl, iconUrl, text. A reordering on one side only would swap string
        // fields without any error.
        double heading = parcel.readDouble();
        double speed = parcel.readDouble();
        String color = parcel.readString();
        String shape = parcel.readString();
        String buildingId = parcel.readString();
        String imageUrl = parcel.readString();
        String iconUrl = parcel.readString();
        String text = parcel.readString();
        return new Marker(heading, speed, color, shape, buildingId, imageUrl, iconUrl, text);
    }

    private void writeMarker(Marker marker, Parcel parcel, int flags) {
        parcel .writeDouble(marker.heading);
        parcel .writeDouble(marker.speed);
        // writeString accepts null, so a null string is carried across as null.
        parcel .writeString(marker.color);
        parcel .writeString(marker.shape);
        parcel .writeString(marker.buildingId);
        parcel .writeString(marker.imageUrl);
        parcel .writeString(marker.iconUrl);
        parcel .writeString(marker.text);
    }

    @Override
    public Marker getParcel() {
        return marker;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static final Creator<Marker$$Parcelable> CREATOR = new Creator<Marker$$Parcelable>() {
        @Override
        public Marker$$Parcelable createFromParcel(Parcel parcel) {
            return new Marker$$Parcelable (parcel);
        }

        @Override
        public Marker$$Parcelable[] newArray(int size) {
            return new Marker$$Parcelable[size];
        }
    };
}
