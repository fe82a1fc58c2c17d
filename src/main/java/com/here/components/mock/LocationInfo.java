/*
 * Holds one trace sample in final fields and converts it into an android.location.Location.
 * toLocation copies each coordinate and motion value unless it is NaN, so a reader can mark a
 * value as missing, as NmeaSentenceReader does for altitude. The time is always set from absTime.
 * The elapsed realtime is stamped from the current clock, and toString lists every field.
 */
package com.here.components.mock;

import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * Immutable class holding location information.
 * Contains the same information as used by {@link android.location.Location Location} except
 * of the provider.
 *
 * @see Location
 */
public class LocationInfo {

    public static final String LOG_TAG = LocationInfo.class.getSimpleName();
    // Relative time in milliseconds since the last event
    public final long relTime;

    // Absolute time in milliseconds since the epoch
    public final long absTime;

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float accuracy, speed, bearing;

    public LocationInfo(double latitude, double longitude, double altitude, long relTime, long absTime,
                        float accuracy, float speed, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.relTime = relTime;
        this.absTime = absTime;
        this.accuracy = accuracy;
        this.speed = speed;
        this.bearing = bearing;
    }

    @NonNull
    public Location toLocation(@NonNull String provider) {
        Location location = new Location(provider);
        // A NaN value leaves the Location's own default for that field in place.
        if (!Double.isNaN(latitude)) {
            location.setLatitude(latitude);
        }
        if (!Double.isNaN(longitude)) {
            location.setLongitude(longitude);
        }
        if (!Double.isNaN(altitude)) {
            location.setAltitude(altitude);
        }
        // The float fields widen to double for the NaN check, and a NaN float stays NaN after
        // widening.
        if (!Double.isNaN(accuracy)) {
            location.setAccuracy(accuracy);
        }
        if (!Double.isNaN(speed)) {
            location.setSpeed(speed);
        }
        if (!Double.isNaN(bearing)) {
            location.setBearing(bearing);
        }
        // absTime is set unconditionally, even when it is 0.
        location.setTime(absTime);
        try {
            // The elapsed realtime is the moment toLocation runs, not a time from the trace. Both
            // methods are looked up by reflection, so if either is missing the exception is caught
            // and the field stays unset.
            long elapsedRealtimeNanos = (long) SystemClock.class
                    .getMethod("elapsedRealtimeNanos")
                    .invoke(SystemClock.class);
            Location.class.getMethod("setElapsedRealtimeNanos", long.class)
                    .invoke(location, elapsedRealtimeNanos);

        } catch (NoSuchMethodException | InvocationTargetException |
                IllegalAccessException e) {
            // The elapsed realtime stays unset.
        }
        return location;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("(latitude=");
        buf.append(latitude);
        buf.append(", longitude=");
        buf.append(longitude);
        buf.append(", altitude=");
        buf.append(altitude);
        buf.append(", relTime=");
        buf.append(relTime);
        buf.append(", absTime=");
        buf.append(absTime);
        buf.append(", accuracy=");
        buf.append(accuracy);
        buf.append(", speed=");
        buf.append(speed);
        buf.append(", bearing=");
        buf.append(bearing);
        buf.append(")");
        return buf.toString();
    }

}
