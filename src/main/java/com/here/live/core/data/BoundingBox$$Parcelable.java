/*
 * Writes a BoundingBox into an Android Parcel and reads it back, so it can be passed where a
 * Parcelable is required. Each nullable object is preceded by an int flag, -1 for null and 1
 * otherwise, and each Geolocation is three doubles: latitude, longitude, altitude. A box with both
 * corners set is therefore written as 1, then 1 and three doubles, then 1 and three doubles.
 */
package com.here.live.core.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BoundingBox$$Parcelable implements Parcelable, ParcelWrapper<BoundingBox> {
    private BoundingBox boundingBox;
    public static final Parcelable.Creator<BoundingBox$$Parcelable> CREATOR = new Creator<BoundingBox$$Parcelable>() {
        @Override
        public BoundingBox$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BoundingBox$$Parcelable(parcel);
        }

        @Override
        public BoundingBox$$Parcelable[] newArray(int size) {
            return new BoundingBox$$Parcelable[size];
        }
    };

    public BoundingBox$$Parcelable(android.os.Parcel parcel) {
        // Only -1 means null; any other flag value is read as a present box.
        boundingBox = parcel.readInt() == -1 ? null : readBoundingBox(parcel);
    }

    public BoundingBox$$Parcelable(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        if (boundingBox == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBoundingBox(boundingBox, parcel, i);
        }
    }

    /**
     * Reads must follow exactly the order writeBoundingBox writes, north-west before south-east,
     * or the doubles would be assigned to the wrong corner.
     */
    private BoundingBox readBoundingBox(android.os.Parcel parcel) {
        Geolocation northWest = parcel.readInt() == -1 ? null : readGeolocation(parcel);
        Geolocation southEast = parcel.readInt() == -1 ? null : readGeolocation(parcel);
        return new BoundingBox(northWest, southEast);
    }

    private Geolocation readGeolocation(android.os.Parcel parcel) {
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        double altitude = parcel.readDouble();
        return new Geolocation(latitude, longitude, altitude);
    }

    private void writeBoundingBox(BoundingBox box, android.os.Parcel parcel, int i) {
        if (box.northWest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGeolocation(box.northWest, parcel, i);
        }
        if (box.southEast == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGeolocation(box.southEast, parcel, i);
        }
    }

    private void writeGeolocation(Geolocation geolocation, android.os.Parcel parcel, int i) {
        parcel.writeDouble(geolocation.latitude);
        parcel.writeDouble(geolocation.longitude);
        parcel.writeDouble(geolocation.altitude);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and doubles, with no file descriptors.
        return 0;
    }

    @Override
    public BoundingBox getParcel() {
        return boundingBox;
    }

}
