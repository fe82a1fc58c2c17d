package com.here.iot.dtisdk2;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.errorprone.annotations.Immutable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Immutable representation of a location (a set of longitude, latitude, speed and bearing values,
 * aligned to be used with the client's location provider.)
 */
@Immutable
@AutoValue
public abstract class DtiLocation implements Parcelable {
    /**
     * Returns builder of this class.
     * @return new instance of Builder
     */
    public static Builder builder() {
        // Speed, bearing and time are preset to 0 with both has-flags false, matching the
        // accessors' "0 if not set". Latitude and longitude have no preset, so build() fails
        // unless both are set, because an AutoValue builder rejects unset properties.
        return new AutoValue_DtiLocation.Builder()
                .setHasBearing(false)
                .setBearing(0)
                .setHasSpeed(false)
                .setTimeMs(0)
                .setSpeed(0);
    }

    /**
     * Returns gson serialization type adapter of this class.
     * @param gson the GSON instance
     * @return new instance of type adapter
     */
    public static TypeAdapter<DtiLocation> typeAdapter(final Gson gson) {
        // auto-value-gson picks up a class for the generated DtiTypeAdapterFactory through a
        // public static method with this signature. Renaming or removing it leaves DtiLocation
        // without a registered adapter.
        return new AutoValue_DtiLocation.GsonTypeAdapter(gson);
    }

    /**
     * Returns the latitude.
     * @return latitude value
     */
    public abstract double latitude();

    /**
     * Returns the longitude.
     * @return longitude value
     */
    public abstract double longitude();

    /**
     * Returns the flag indicating whether speed is set.
     * @return the flag indicating whether speed is set
     */
    public abstract boolean hasSpeed();

    /**
     * Returns the speed or 0 if speed is not set.
     * @return the speed or 0 if speed is not set
     */
    public abstract float speed();

    /**
     * Returns the flag indicating whether bearing is set.
     * @return the flag indicating whether bearing is set
     */
    public abstract boolean hasBearing();

    /**
     * Returns the bearing or 0 if bearing is not set.
     * @return the bearing or 0 if bearing is not set
     */
    public abstract float bearing();

    /**
     * Returns the time.
     * @return the time
     */
    public abstract long timeMs();

    /**
     * Returns new builder of this class with the same values set.
     * @return new builder instance with same values set
     */
    public abstract Builder toBuilder();



    /**
     * Location builder.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        /**
         * Sets the latitude.
         * @param latitude latitude
         * @return builder instance for chaining
         */
        public abstract Builder setLatitude(double latitude);

        /**
         * Sets the longitude.
         * @param longitude longitude
         * @return builder instance for chaining
         */
        public abstract Builder setLongitude(double longitude);

        /**
         * Sets the speed.
         * @param speed speed
         * @return builder instance for chaining
         */
        public abstract Builder setSpeed(float speed);

        /**
         * Sets the flag indicating whether speed is set.
         * @param hasSpeed the flag indicating whether speed is set
         * @return builder instance for chaining
         */
        public abstract Builder setHasSpeed(boolean hasSpeed);

        /**
         * Sets the bearing.
         * @param bearing bearing
         * @return builder instance for chaining
         */
        public abstract Builder setBearing(float bearing);

        /**
         * Sets the flag indicating whether bearing is set.
         * @param hasBearing hasBearing
         * @return builder instance for chaining
         */
        public abstract Builder setHasBearing(boolean hasBearing);

        /**
         * Sets the time in milliseconds.
         * @param timeMs time in milliseconds
         * @return builder instance for chaining
         */
        public abstract Builder setTimeMs(long timeMs);

        /**
         * Builds new instance of location.
         * @return the new location object
         */
        public abstract DtiLocation build();
    }
}
