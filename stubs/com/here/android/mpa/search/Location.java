/*
 * Stand-in for the map SDK's location of a place: coordinate, address and bounding box
 * (outside code that can't be had).
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.LocationInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Location {
    String m_id;
    GeoCoordinate m_coordinate;
    Address m_address;
    GeoBoundingBox m_boundingBox;
    final Map<LocationInfo.Field, String> m_info = new HashMap<>();

    public Location() {
    }

    public Location(GeoCoordinate coordinate) {
        m_coordinate = coordinate;
    }

    public void setId(String id) {
        m_id = id;
    }

    public void setCoordinate(GeoCoordinate coordinate) {
        m_coordinate = coordinate;
    }

    public void setAddress(Address address) {
        m_address = address;
    }

    public void setBoundingBox(GeoBoundingBox boundingBox) {
        m_boundingBox = boundingBox;
    }

    public String getId() {
        return m_id;
    }

    public GeoCoordinate getCoordinate() {
        return m_coordinate;
    }

    public Address getAddress() {
        return m_address;
    }

    public GeoBoundingBox getBoundingBox() {
        return m_boundingBox;
    }

    /** No access points in the stand-in's data. */
    public List<NavigationPosition> getAccessPoints() {
        return Collections.emptyList();
    }

    /** No references to outside catalogues in the stand-in's data. */
    public String getReference(String catalog) {
        return null;
    }

    public LocationInfo getInfo() {
        return new LocationInfo(m_info);
    }

    /** Locations of the same id, coordinate, address and bounding box are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Location && Objects.equals(m_id, ((Location) o).m_id)
                && Objects.equals(m_coordinate, ((Location) o).m_coordinate)
                && Objects.equals(m_address, ((Location) o).m_address)
                && Objects.equals(m_boundingBox, ((Location) o).m_boundingBox);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_id, m_coordinate, m_address, m_boundingBox);
    }
}
