/*
 * Lets a coverage request holding a single location cross Parcels. writeToParcel stores the LatLng
 * as a nested Parcelable, and CREATOR reads it back with readParcelable.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.core.geo.LatLng;

public final class AutoValue_VerticalsCoverageRequest extends $AutoValue_VerticalsCoverageRequest {

    public static final Parcelable.Creator<AutoValue_VerticalsCoverageRequest> CREATOR = new Parcelable.Creator<AutoValue_VerticalsCoverageRequest>() {
        @Override
        public AutoValue_VerticalsCoverageRequest createFromParcel(Parcel in) {
            // The class loader of VerticalsCoverageRequest lets readParcelable resolve the nested
            // LatLng class while unmarshalling.
            return new AutoValue_VerticalsCoverageRequest(
                in.readParcelable(VerticalsCoverageRequest.class.getClassLoader())        );
        }

        @Override
        public AutoValue_VerticalsCoverageRequest[] newArray(int size) {
            return new AutoValue_VerticalsCoverageRequest[size];
        }
    };

    public AutoValue_VerticalsCoverageRequest(
        LatLng coverageLocation) {
        super(coverageLocation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags through gives the nested LatLng the same write context as the outer
        // object.
        dest.writeParcelable(getCoverageLocation(), flags);
    }
}
