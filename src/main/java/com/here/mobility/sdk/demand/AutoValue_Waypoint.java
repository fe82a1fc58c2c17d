/*
 * Lets a waypoint cross Parcels. The location and optional address are nested Parcelables, and the
 * optional description uses a 0/1 null marker. CREATOR must read the fields in the order
 * writeToParcel writes them.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.geo.LatLng;

public final class AutoValue_Waypoint extends $AutoValue_Waypoint {

    public static final Parcelable.Creator<AutoValue_Waypoint> CREATOR = new Parcelable.Creator<AutoValue_Waypoint>() {
        @Override
        public AutoValue_Waypoint createFromParcel(Parcel in) {
            return new AutoValue_Waypoint(
                in.readParcelable(Waypoint.class.getClassLoader()), 
                in.readParcelable(Waypoint.class.getClassLoader()), 
                in.readInt() == 0 ? in.readString() : null        );
        }

        @Override
        public AutoValue_Waypoint[] newArray(int size) {
            return new AutoValue_Waypoint[size];
        }
    };

    public AutoValue_Waypoint(
        LatLng location,
        @Nullable Address address,
        @Nullable String description) {
        super(location, address, description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getLocation(), flags);
        // writeParcelable records a null address by itself, so unlike the description the address
        // needs no separate marker.
        dest.writeParcelable(getAddress(), flags);
        // A marker of 1 means no description follows, and 0 means the string comes next.
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);            dest.writeString(getDescription());
        }
    }
}
