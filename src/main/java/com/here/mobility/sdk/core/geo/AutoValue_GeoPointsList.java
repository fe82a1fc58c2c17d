/*
 * Makes GeoPointsList Parcelable by writing its point list with Parcel.writeList and rebuilding it
 * in CREATOR.
 */
package com.here.mobility.sdk.core.geo;

import android.os.Parcel;

import java.util.List;

public final class AutoValue_GeoPointsList extends $AutoValue_GeoPointsList {

    public AutoValue_GeoPointsList(List<LatLng> geoPointsSequence) {
        super(geoPointsSequence);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getGeoPointsSequence());
    }

    public static final Creator<AutoValue_GeoPointsList> CREATOR
            = new Creator<AutoValue_GeoPointsList>() {
        @Override
        public AutoValue_GeoPointsList createFromParcel(Parcel in) {
            // The GeoPointsList class loader is used to rebuild the LatLng elements, and the list
            // order is preserved.
            return new AutoValue_GeoPointsList(
                    in.readArrayList(GeoPointsList.class.getClassLoader()));
        }

        @Override
        public AutoValue_GeoPointsList[] newArray(int size) {
            return new AutoValue_GeoPointsList[size];
        }
    };
}
