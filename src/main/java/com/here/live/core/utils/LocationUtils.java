/*
 * Converts between Geolocation and android Location. locationFromString parses text through
 * GeolocationString and returns null for empty input or when either coordinate came out NaN.
 * toLocation and toLocationBuilder seed a LocationBuilder with a geolocation, and build copies its
 * fields onto a new Location.
 */
package com.here.live.core.utils;

import android.location.Location;
import android.text.TextUtils;

import com.here.live.core.data.Geolocation;

public class LocationUtils {

    /**
     * Default provider name given to every built Location unless withProvider replaces it.
     */
    public static final String LOCATION_PROVIDER = LocationUtils.class.getCanonicalName();

    /**
     * @param location geolocation string to parse
     * @return the parsed Geolocation or NULL
     */
    public static Geolocation locationFromString(String location) {
        if (!TextUtils.isEmpty(location)) {
            GeolocationString geolocation = new GeolocationString(location);
            // NaN in either coordinate marks a failed parse, so no Geolocation is made.
            if (!Double.isNaN(geolocation.latitude) && !Double.isNaN(geolocation.longitude)) {
                return new Geolocation(geolocation.latitude, geolocation.longitude);
            }
        }
        return null;
    }

    public static Location toLocation(final Geolocation geolocation) {
        return toLocationBuilder(geolocation).build();
    }

    public static LocationBuilder toLocationBuilder(final Geolocation geolocation) {
        return new LocationBuilder().withGeolocation(geolocation);
    }

    public static final class LocationBuilder {

        private String mProvider;

        private Geolocation mGeolocation;

        private float mAccuracy;

        private float mBearing;

        private float mSpeed;

        private long mTime;

        public LocationBuilder() {
            this.mProvider = LOCATION_PROVIDER;
            // Unless overridden through the with-methods, accuracy defaults to -1 and bearing,
            // speed and time to 0.
            this.mAccuracy = -1;
            this.mBearing = 0;
            this.mSpeed = 0;
            this.mTime = 0;
        }

        public final LocationBuilder withProvider(final String provider) {
            this.mProvider = provider;
            return this;
        }

        public final LocationBuilder withGeolocation(final Geolocation geolocation) {
            this.mGeolocation = geolocation;
            return this;
        }

        public final LocationBuilder withAccuracy(final float accuracy) {
            this.mAccuracy = accuracy;
            return this;
        }

        public final LocationBuilder withBearing(final float bearing) {
            this.mBearing = bearing;
            return this;
        }

        public final LocationBuilder withSpeed(final float speed) {
            this.mSpeed = speed;
            return this;
        }

        public final LocationBuilder withTime(final long time) {
            this.mTime = time;
            return this;
        }

        public final Location build() {
            // build throws NullPointerException when no geolocation was set, including after
            // withGeolocation(null).
            Preconditions.checkNotNull(mGeolocation);

            final Location location = new Location(mProvider);

            location.setLatitude(mGeolocation.latitude);
            location.setLongitude(mGeolocation.longitude);
            // Altitude is taken from the geolocation; the builder has no separate setter for it.
            location.setAltitude(mGeolocation.altitude);
            location.setAccuracy(mAccuracy);
            location.setBearing(mBearing);
            location.setSpeed(mSpeed);
            location.setTime(mTime);

            return location;
        }
    }

}
