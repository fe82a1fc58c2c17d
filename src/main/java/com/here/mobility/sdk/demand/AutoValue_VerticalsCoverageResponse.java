/*
 * Lets a coverage response carrying a list of transit types cross Parcels. The list is written
 * with writeList and read back by CREATOR as an ArrayList.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AutoValue_VerticalsCoverageResponse extends $AutoValue_VerticalsCoverageResponse {

    public static final Parcelable.Creator<AutoValue_VerticalsCoverageResponse> CREATOR = new Parcelable.Creator<AutoValue_VerticalsCoverageResponse>() {
        @Override
        public AutoValue_VerticalsCoverageResponse createFromParcel(Parcel in) {
            return new AutoValue_VerticalsCoverageResponse(
                in.readArrayList(VerticalsCoverageResponse.class.getClassLoader())        );
        }

        @Override
        public AutoValue_VerticalsCoverageResponse[] newArray(int size) {
            return new AutoValue_VerticalsCoverageResponse[size];
        }
    };

    public AutoValue_VerticalsCoverageResponse(
        List<RideOffer.TransitType> transitTypes) {
        super(transitTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element according to its runtime type. A null
        // list is written as size -1 and is read back as null.
        dest.writeList(getTransitTypes());
    }
}
