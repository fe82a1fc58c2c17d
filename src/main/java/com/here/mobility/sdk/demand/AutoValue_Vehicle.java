/*
 * Lets vehicle details cross Parcels. writeToParcel writes five strings, with the type stored as
 * its enum name, then a marker and the optional identifier; CREATOR reads them back in the same
 * order.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_Vehicle extends $AutoValue_Vehicle {

    public static final Parcelable.Creator<AutoValue_Vehicle> CREATOR = new Parcelable.Creator<AutoValue_Vehicle>() {
        @Override
        public AutoValue_Vehicle createFromParcel(Parcel in) {
            return new AutoValue_Vehicle(
                in.readString(), 
                Enum.valueOf(Vehicle.Type.class, in.readString()), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readInt() == 0 ? in.readString() : null        );
        }

        @Override
        public AutoValue_Vehicle[] newArray(int size) {
            return new AutoValue_Vehicle[size];
        }
    };

    public AutoValue_Vehicle(
        String licensePlateNumber,
        Vehicle.Type vehicleType,
        String manufacturer,
        String model,
        String color,
        @Nullable String identifier) {
        super(licensePlateNumber, vehicleType, manufacturer, model, color, identifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLicensePlateNumber());
        // Writing name() ties the stored value to the constant's name rather than its position in
        // the enum. A null vehicle type would throw NullPointerException here.
        dest.writeString(getVehicleType().name());
        dest.writeString(getManufacturer());
        dest.writeString(getModel());
        dest.writeString(getColor());
        // Only the identifier carries a null marker (1 for null, 0 when a value follows). The
        // other strings are written directly with no marker.
        if (getIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);            dest.writeString(getIdentifier());
        }
    }
}
