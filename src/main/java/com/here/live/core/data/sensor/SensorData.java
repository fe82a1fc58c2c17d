/*
 * Holds one sensor reading: two optional positions, an optional bounding box, speed, bearing,
 * distance, a driver string, two long timestamps and an optional server context. Instances come
 * either from the full constructor, which the Parcel reader uses, or from getDefaultBuilder. That
 * method seeds a SensorDataBuilder from a private all-defaults instance, so callers override only
 * the fields they need.
 */
package com.here.live.core.data.sensor;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.GeolocationBuilder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SensorData {

    public static class BoundingBox {
        public final Geolocation northWest;
        public final Geolocation southEast;

        /**
         * Both corners point to the same Geolocation, with altitude, latitude and longitude all 0,
         * so the default box has zero size.
         */
        BoundingBox() {
            Geolocation tmp = new GeolocationBuilder().withAltitude(0.).withLatitude(0.).withLongitude(0.).build();
            this.northWest = tmp;
            this.southEast = tmp;
        }

        BoundingBox(final Geolocation northWest, final Geolocation southEast) {
            this.northWest = northWest;
            this.southEast = southEast;
        }

        public static BoundingBoxBuilder getDefaultBuilder() {
            return new BoundingBoxBuilder().copy(new BoundingBox());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The getClass comparison means a subclass instance never equals a plain BoundingBox;
            // corners are compared with their own equals, and two null corners count as equal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            BoundingBox box = (BoundingBox) o;
            return new EqualsBuilder().append(northWest, box.northWest).append(southEast, box.southEast).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder().append(northWest).append(southEast).toHashCode();
        }

        @Override
        public String toString() {
            // A box read back from a Parcel can hold null corners; a null corner is shown as
            // "null".
            return "[" + northWest + ", " + southEast + "]";
        }
    }

    public final Geolocation position;
    public final Geolocation userPosition;
    public final BoundingBox boundingBox;
    public final double speed;
    public final double bearing;
    public final double distance;
    public final String driver;
    public final long timeSince;
    public final long time;
    /**
     * This is the only non-final field, so it can be replaced after construction; the private
     * constructor leaves it null.
     */
    public ServerContext server;

    private SensorData() {
        position = null;
        userPosition = null;
        boundingBox = null;
        speed = 0.;
        // These are the defaults that getDefaultBuilder hands out: bearing -1 and both timestamps
        // at Long.MAX_VALUE, while positions and box stay null.
        bearing = -1.;
        distance = 0.;
        driver = "";
        timeSince = Long.MAX_VALUE;
        time = Long.MAX_VALUE;
    }

    public SensorData(final Geolocation position, final Geolocation userPosition,
        final BoundingBox boundingBox, final double speed,
        final double bearing, final double distance,
        final String driver, final long timeSince, final long time, final ServerContext server) {
        this.position = position;
        this.userPosition = userPosition;
        this.boundingBox = boundingBox;
        this.speed = speed;
        this.bearing = bearing;
        this.distance = distance;
        this.driver = driver;
        this.timeSince = timeSince;
        this.time = time;
        this.server = server;
    }

    public static SensorDataBuilder getDefaultBuilder() {
        return new SensorDataBuilder().copy(new SensorData());
    }
}
