/*
 * Converts a TransitLocation into the values behind the public Location: a departure or arrival
 * type, an address and/or a station, a coordinate, name, access point, time and optional real-time
 * info. Nested parts are wrapped at once through the creators of their own Impl classes. The
 * result is exposed as Location through the creator set by setCreator. Construction fails when the
 * source has neither an address nor a station.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.model.DepartureLocation;
import com.here.transit.sdk.core.model.TransitLocation;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.AccessPoint;
import com.here.android.mpa.urbanmobility.Address;
import com.here.android.mpa.urbanmobility.Location;
import com.here.android.mpa.urbanmobility.Location.LocationType;
import com.here.android.mpa.urbanmobility.RealTimeInfo;
import com.here.android.mpa.urbanmobility.Station;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;

public class LocationImpl {
    private static Creator<Location, LocationImpl> creator;

    public AccessPoint accessPoint;
    public Address address;
    public GeoCoordinate coordinate;
    public boolean hasRealTimeInfo;
    public String name;
    public RealTimeInfo realTimeInfo;
    public Station station;
    public Date time;
    public LocationType type;

    static {
        MapsUtils.ensureClassLoaded(Location.class);
    }

    protected LocationImpl(TransitLocation locationProto) {
        // Only DepartureLocation counts as a departure; any other TransitLocation subtype is typed
        // ARRIVAL.
        this.type =
                locationProto instanceof DepartureLocation ? LocationType.DEPARTURE : LocationType.ARRIVAL;

        this.address = locationProto.address.isPresent()
                ? AddressImpl.wrap(new AddressImpl(locationProto.address.get())) : null;
        this.station = locationProto.station.isPresent()
                ? StationImpl.wrap(new StationImpl(locationProto.station.get())) : null;
        // Runs after both wraps because either one alone is enough; it also ensures there is a
        // source for the coordinate below.
        if (this.address == null && this.station == null) {
            throw new IllegalArgumentException("Both Address and Station can't be null.");
        }

        // The address's coordinate wins when both are present; the station's is used only when
        // there is no address.
        this.coordinate =
                this.address != null ? this.address.getCoordinate() : this.station.getCoordinate();
        this.name = locationProto.name.orElse("");
        this.accessPoint = locationProto.accessPoint.isPresent()
                ? AccessPointImpl.wrap(new AccessPointImpl(locationProto.accessPoint.get())) : null;
        // May be null when the source has no time.
        this.time = locationProto.time.orElse(null);
        // Flag and field are set together, so after construction realTimeInfo is null exactly when
        // hasRealTimeInfo is false.
        this.hasRealTimeInfo = locationProto.realTimeInfo.isPresent();
        this.realTimeInfo = this.hasRealTimeInfo
                ? RealTimeInfoImpl.wrap(new RealTimeInfoImpl(locationProto.realTimeInfo.get())) : null;
    }

    /**
     * Compares the flag, address, station, name, accessPoint, time and realTimeInfo, all
     * null-safely.
     * type and coordinate are not part of equality.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocationImpl location = (LocationImpl) obj;
        // name is non-null after construction, but the fields are public, so it is still checked
        // null-safely like the others.
        if (this.hasRealTimeInfo != location.hasRealTimeInfo
                || (this.address != null ? !this.address.equals(location.address)
                : location.address != null)
                || (this.station != null ? !this.station.equals(location.station)
                : location.station != null)
                || (this.name != null ? !this.name.equals(location.name)
                : location.name != null)
                || (this.accessPoint != null ? !this.accessPoint.equals(location.accessPoint)
                : location.accessPoint != null)
                || (this.time != null ? !this.time.equals(location.time)
                : location.time != null)) {
            return false;
        }
        // realTimeInfo is compared last and decides the result once everything else matches.
        if (this.realTimeInfo != null) {
            return this.realTimeInfo.equals(location.realTimeInfo);
        }
        return location.realTimeInfo == null;
    }

    /**
     * Uses the same fields as equals, each null counted as 0, in the order address, station, name,
     * accessPoint, time, the flag as 1 or 0, then realTimeInfo. Locations that compare equal
     * therefore hash equally.
     */
    @Override public final int hashCode() {
        int i = 0;
        int hashCode = ((((this.address != null ? this.address.hashCode() : 0) * 31)
                + (this.station != null ? this.station.hashCode() : 0)) * 31)
                + (this.name != null ? this.name.hashCode() : 0);
        AccessPoint accessPoint = this.accessPoint;
        int hashCode2 = (((hashCode * 31) + (accessPoint != null ? accessPoint.hashCode() : 0)) * 31)
                + (this.time != null ? this.time.hashCode() : 0);
        if (this.hasRealTimeInfo) {
            i = 1;
        }
        int i2 = ((hashCode2 * 31) + i) * 31;
        return i2 + (this.realTimeInfo != null ? this.realTimeInfo.hashCode() : 0);
    }

    public static void setCreator(Creator<Location, LocationImpl> cr) {
        creator = cr;
    }

    /**
     * Requires setCreator to have run first.
     */
    static Location wrap(LocationImpl locationImpl) {
        return creator.create(locationImpl);
    }
}
