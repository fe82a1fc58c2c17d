/*
 * Lets a geocoding response travel in a Parcel by writing its result list with writeList and
 * rebuilding it with readArrayList.
 */
package com.here.mobility.sdk.map.geocoding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_GeocodingResponse extends $AutoValue_GeocodingResponse {

    public static final Parcelable.Creator<AutoValue_GeocodingResponse> CREATOR = new Parcelable.Creator<AutoValue_GeocodingResponse>() {
        @Override
        public AutoValue_GeocodingResponse createFromParcel(Parcel in) {
            // Uses the GeocodingResponse class loader to re-create each list element.
            return new AutoValue_GeocodingResponse(in.<GeocodingResult>readArrayList(GeocodingResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_GeocodingResponse[] newArray(int size) {
            return new AutoValue_GeocodingResponse[size];
        }
    };

    AutoValue_GeocodingResponse(
            List<GeocodingResult> results) {
        super(results);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The result list is the only field, so this single write is the whole parcel layout
        // CREATOR reads back.
        out.writeList(this.getResults());
    }

}
