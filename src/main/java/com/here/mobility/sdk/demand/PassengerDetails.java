package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * The details of the passenger of the ride.
 */
@AutoValue
public abstract class PassengerDetails implements Parcelable {

    /**
     * @deprecated Name and Phone should be given in the constructor
     */
    @Deprecated
    @NonNull
    public static Builder builder() {
        // Leaves name and phone unset. AutoValue's build() throws IllegalStateException if either
        // is still missing.
        return new $AutoValue_PassengerDetails.Builder();
    }

    /**
     * @param name name of passenger
     * @param phoneNumber phone number of a passenger
     */
    @NonNull
    public static Builder builder(@NonNull final String name, @NonNull final String phoneNumber) {
        // Sets both required properties at once, so only the optional ones remain.
        return new $AutoValue_PassengerDetails.Builder().setName(name).setPhoneNumber(phoneNumber);
    }

    /**
     * @return name of passenger
     */
    @NonNull
    public abstract String getName();

    /**
     * @return phone number of a passenger
     */
    @NonNull
    public abstract String getPhoneNumber();

    /**
     * Optional; null when not given.
     */
    @Nullable
    public abstract String getEmail();

    /**
     * @return passenger's photo URL
     */
    @Nullable
    public abstract String getPhotoUrl();

    /**
     * setName and setPhoneNumber stay public because the no-argument builder still needs them.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * @deprecated Name and Phone should be given in the builder constructor
         */
        @Deprecated
        public abstract Builder setName(@NonNull String name);

        /**
         * @deprecated Name and Phone should be given in the builder constructor
         */
        @Deprecated
        public abstract Builder setPhoneNumber(@NonNull String phoneNumber);

        public abstract Builder setEmail(@Nullable String email);

        public abstract Builder setPhotoUrl(@Nullable String photoUrl);

        @NonNull
        public abstract PassengerDetails build();
    }
}
