package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * The details of the driver of the ride.
 */
@AutoValue
public abstract class DriverDetails implements Parcelable {

    /**
     * Name and phone are required; AutoValue throws NullPointerException if either is null. The
     * licence id and photo URL may be null.
     */
    public static DriverDetails create(@NonNull final String name,
                                @NonNull final String phoneNumber,
                                @Nullable final String drivingLicenseId,
                                @Nullable final String photoUrl) {
        return new AutoValue_DriverDetails(name, phoneNumber, drivingLicenseId, photoUrl);
    }

    /**
     * @return name of driver
     */
    @NonNull
    public abstract String getName();

    /**
     * @return phone number of driver
     */
    @NonNull
    public abstract String getPhoneNumber();

    /**
     * @return driver's driving license id
     */
    @Nullable
    public abstract String getDrivingLicenseId();

    /**
     * @return driver's picture URL
     */
    @Nullable
    public abstract String getPhotoUrl();
}
