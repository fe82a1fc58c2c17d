/*
 * Holds an immutable rectangle given by its north-west and south-east Geolocation corners, with
 * value equality over both corners. Either corner may be null. The package-private no-argument
 * constructor supplies the zero box that getDefaultBuilder copies into a new BoundingBoxBuilder.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BoundingBox implements Serializable {

    /**
     * Fixed so serialized boxes stay readable as long as the class's serialized form is
     * compatible.
     */
    private static final long serialVersionUID = 818453146275898669L;

    public final Geolocation northWest;
    public final Geolocation southEast;

    public static BoundingBoxBuilder getDefaultBuilder() {
        return new BoundingBoxBuilder().copy(new BoundingBox());
    }

    /**
     * Both corners point to the same Geolocation instance at latitude, longitude and altitude 0.
     */
    BoundingBox() {
        northWest = southEast = new GeolocationBuilder().withAltitude(0).withLatitude(0).withLongitude(0).build();
    }

    public BoundingBox(final Geolocation northWest, final Geolocation southEast) {
        this.northWest = northWest;
        this.southEast = southEast;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a plain BoundingBox.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final BoundingBox other = (BoundingBox)obj;
        // EqualsBuilder compares the corners through their own equals and accepts nulls, so two
        // boxes with null corners in the same places are equal.
        return new EqualsBuilder().append(northWest, other.northWest).append(southEast, other.southEast).isEquals();
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal boxes give equal hash codes.
        return new HashCodeBuilder().append(northWest).append(southEast).toHashCode();
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("[").append(northWest).append(", ").append(southEast).append("]");
        return b.toString();
    }
}
