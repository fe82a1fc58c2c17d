/*
 * Immutable geographic position made of latitude, longitude and altitude as doubles. It can be
 * built from raw numbers or an Android Location. Equality and hashing cover all three coordinates,
 * and toString gives a fixed five-decimal text form.
 */
package com.here.live.core.data;

import android.location.Location;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Geolocation implements Serializable {
    private static final String TAG = Geolocation.class.getCanonicalName();
    private static final long serialVersionUID = 7636593045482189826L;

    public final double latitude, longitude, altitude;

    /**
     * Starts a GeolocationBuilder preloaded with an all-zero position, so coordinates left unset
     * build as 0.0.
     */
    public static GeolocationBuilder getDefaultBuilder() {
        return new GeolocationBuilder().copy(new Geolocation());
    }

    Geolocation() {
        latitude = longitude = altitude = 0.0d;
    }

    public Geolocation(final Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.getAltitude();
    }

    /**
     * Altitude defaults to 0.
     */
    public Geolocation(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    public Geolocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    @Override
    public String toString() {
        // The pattern gives exactly five decimals and omits a zero integer part: 52.5 gives
        // 52.50000 and 0.25 gives .25000. Separators follow the default locale.
        DecimalFormat format = new DecimalFormat("#.00000");
        return "(" + format.format(latitude) + "," + format.format(longitude) + ","
                + format.format(altitude) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // Geolocation.
        if (o != null && getClass() == o.getClass()) {
            Geolocation other = (Geolocation) o;
            // compares the three coordinates in turn
            return new EqualsBuilder().append(latitude, other.latitude).append(longitude, other.longitude)
                    .append(altitude, other.altitude).isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal positions hash alike.
        return new HashCodeBuilder(17, 37).append(latitude).append(longitude).append(altitude).toHashCode();
    }

}
