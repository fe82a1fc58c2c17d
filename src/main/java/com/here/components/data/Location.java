package com.here.components.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.NavigationPosition;

import java.util.List;

/**
 * Wrapper for the HERE Mobile SDK Location class.
 */
public class Location {
    public final com.here.android.mpa.search.Location m_location;

    /**
     * Constructs a location object with maximum values for latitude and longitude.
     */
    @Deprecated
    public Location() {
        // Double.MAX_VALUE lies outside any real latitude or longitude, so this marks an unset
        // position.
        m_location = new com.here.android.mpa.search.Location(new GeoCoordinate(
                Double.MAX_VALUE, Double.MAX_VALUE));
    }

    /**
     * Constructs a location object with given coordinate.
     * @param coordinate {@code GeoCoordinate} which represents the location
     */
    public Location(@NonNull final GeoCoordinate coordinate) {
        m_location = new com.here.android.mpa.search.Location(coordinate);
    }

    @Override
    public boolean equals(final Object obj) {
        // equals and hashCode both delegate to the wrapped location, which keeps them consistent.
        // Null or any other type is never equal.
        if (obj instanceof Location) {
            return m_location.equals(((Location)obj).m_location);
        }
        return false;
    }

    /**
     * @return navigable accessible position on the direct route to/from this location,
     *                      or null if there are no accessible positions available
     */
    @Nullable
    public List<NavigationPosition> getAccessPoints() {
        return m_location.getAccessPoints();
    }

    @Nullable
    public Address getAddress() {
        return m_location.getAddress();
    }

    /**
     * Get bounding box instance for this location.
     * @return {@code GeoBoundingBox} which represents the geographic area covered by this location
     */
    @Nullable
    public GeoBoundingBox getBoundingBox() {
        return m_location.getBoundingBox();
    }

    /**
     * Get center coordinate of this location.
     * @return {@code GeoCoordinate} if any, null otherwise
     */
    @Nullable
    public GeoCoordinate getCoordinate() {
        return m_location.getCoordinate();
    }

    @Nullable
    public String getId() {
        return m_location.getId();
    }

    @Override
    public int hashCode() {
        return m_location.hashCode();
    }

    public void setAddress(@NonNull final Address address) {
        // Setters change the wrapped SDK object in place. Equality and hash follow it, so a
        // Location may compare differently after a setter call.
        Extras.Location.setAddress(m_location, address);
    }

    public void setBoundingBox(@NonNull final GeoBoundingBox boundingBox) {
        Extras.Location.setBoundingBox(m_location, boundingBox);
    }

    public void setCoordinate(@NonNull final GeoCoordinate coordinate) {
        Extras.Location.setCoordinate(m_location, coordinate);
    }

    public void setId(@Nullable final String id) {
        Extras.Location.setId(m_location, id);
    }
}
