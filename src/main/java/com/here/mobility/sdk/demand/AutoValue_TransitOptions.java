/*
 * Lets transit options cross Android Parcels. writeToParcel writes the three nullable fields in a
 * fixed order, and CREATOR reads them back in that same order. Each field starts with an int
 * marker: 0 means a value follows, and 1 means null with nothing after it.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_TransitOptions extends $AutoValue_TransitOptions {

    public static final Parcelable.Creator<AutoValue_TransitOptions> CREATOR = new Parcelable.Creator<AutoValue_TransitOptions>() {
        @Override
        public AutoValue_TransitOptions createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel exactly. For each field the marker is read first,
            // and the value only when the marker is 0. For example, a null transfer limit and a
            // walking distance of 500 arrive as 1, 0, 500, then the locale's marker.
            return new AutoValue_TransitOptions(
                in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, 
                in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, 
                in.readInt() == 0 ? in.readString() : null        );
        }

        @Override
        public AutoValue_TransitOptions[] newArray(int size) {
            return new AutoValue_TransitOptions[size];
        }
    };

    public AutoValue_TransitOptions(
        @Nullable Integer maxAllowedTransfers,
        @Nullable Integer maxWalkingDistance,
        @Nullable String locale) {
        super(maxAllowedTransfers, maxWalkingDistance, locale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getMaxAllowedTransfers() == null) {
            dest.writeInt(1);
        } else {
            // Unboxing happens only in this branch, where the getter is known to be non-null.
            dest.writeInt(0);            dest.writeInt(getMaxAllowedTransfers());
        }
        if (getMaxWalkingDistance() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);            dest.writeInt(getMaxWalkingDistance());
        }
        if (getLocale() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);            dest.writeString(getLocale());
        }
    }
}
