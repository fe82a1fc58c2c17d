package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract  class BookingConstraints implements Parcelable {

    /**
     * Creates a constraint with the provided values
     * @param passengerCount number of passengers in a ride offer request
     * @param suitcaseCount number of suitcases in a ride offer request
     * @return booking constraint with the provided values
     */
    public static BookingConstraints create(int passengerCount, int suitcaseCount) {
        // Counts are stored as given. Zero or negative values are not rejected here.
        return new AutoValue_BookingConstraints(passengerCount, suitcaseCount);
    };

    /**
     * @return Number of passengers in request
     */
    public abstract int getPassengerCount();

    /**
     * @return Number of suitcases in request
     */
    public abstract int getSuitcaseCount();
}
