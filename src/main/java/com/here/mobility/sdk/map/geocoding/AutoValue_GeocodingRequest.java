/*
 * Lets a geocoding request travel in an Android Parcel by writing and reading its five fields.
 * writeToParcel and CREATOR.createFromParcel must handle them in the same order: query, location,
 * country code, language code, result types. A single static adapter converts the result-type
 * collection both ways.
 */
package com.here.mobility.sdk.map.geocoding;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.core.geo.LatLng;

import java.util.Collection;

final class AutoValue_GeocodingRequest extends $AutoValue_GeocodingRequest {

    private static final GeocodingRequest.GeocodingResultTypeCollectionAdapter GEOCODING_RESULT_TYPE_COLLECTION_ADAPTER = new GeocodingRequest.GeocodingResultTypeCollectionAdapter();

    public static final Parcelable.Creator<AutoValue_GeocodingRequest> CREATOR = new Parcelable.Creator<AutoValue_GeocodingRequest>() {
        @Override
        public AutoValue_GeocodingRequest createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel wrote them; each nullable string is
            // preceded by an int flag, where 0 means a string follows and any other value yields
            // null.
            return new AutoValue_GeocodingRequest(in.readInt() == 0 ? in.readString() : null, in.<LatLng>readParcelable(GeocodingRequest.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, GEOCODING_RESULT_TYPE_COLLECTION_ADAPTER.fromParcel(in));
        }

        @Override
        public AutoValue_GeocodingRequest[] newArray(int size) {
            return new AutoValue_GeocodingRequest[size];
        }
    };

    AutoValue_GeocodingRequest(
            String query,
            LatLng location,
            String countryCode,
            String languageCode,
            Collection<GeocodingResult.Type> resultTypes) {
        super(query, location, countryCode, languageCode, resultTypes);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Example: a null query writes only the int 1, so the reader skips readString and passes
        // null; a query of "cafe" writes 0 and then the string.
        if (this.getQuery() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getQuery());
        }
        out.writeParcelable(this.getLocation(), flags);
        if (this.getCountryCode() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getCountryCode());
        }
        if (this.getLanguageCode() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.getLanguageCode());
        }
        GEOCODING_RESULT_TYPE_COLLECTION_ADAPTER.toParcel(this.getResultTypes(), out);
    }

}
