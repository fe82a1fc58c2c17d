/*
 * Immutable latitude and longitude pair with value equality over both coordinates.
 * getDefaultBuilder seeds a WaypointBuilder from the private instance at 0,0, so both coordinates
 * start out set.
 */
package com.here.live.core.data.details;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Waypoint implements Serializable {

	private static final long serialVersionUID = -2357337647713919531L;

    public final double latitude;

    public final double longitude;

    public static WaypointBuilder getDefaultBuilder() {
        return new WaypointBuilder().copy(new Waypoint());
    }

    public Waypoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private Waypoint() {
        this.latitude = 0;
        this.longitude = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Waypoint rhs = (Waypoint) other;
        // EqualsBuilder compares doubles by Double.doubleToLongBits, so NaN equals NaN while 0.0
        // and -0.0 differ. HashCodeBuilder hashes the same bit patterns, which keeps equals and
        // hashCode consistent.
        return new EqualsBuilder()
                .append(this.latitude, rhs.latitude)
                .append(this.longitude, rhs.longitude)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // 17 and 37 are HashCodeBuilder's odd seed and multiplier.
        return new HashCodeBuilder(17, 37)
                .append(latitude)
                .append(longitude)
                .toHashCode();
    }
}
