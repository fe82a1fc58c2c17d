/*
 * Holds one access point copied out of an internal record: the constructor reads the coordinate
 * from its nested p value and the label and address through b(""), and no method changes the
 * fields afterwards. Equality and hashing cover all three fields, and fromImpl turns an instance
 * into the public AccessPoint through the creator stored by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.a_2;
import com.here.a.a.a.a.p;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.AccessPoint;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class AccessPointImpl {

    private GeoCoordinate coordinate;
    private String label;
    private String address;

    private static Creator<AccessPoint, AccessPointImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(AccessPoint.class);
    }

    protected AccessPointImpl(a_2 accessPoint) {
        p api = accessPoint.a;
        coordinate = new GeoCoordinate(api.a, api.b);
        label = accessPoint.c.b("");
        address = accessPoint.b.b("");
    }

    public final GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public final String getLabel() {
        return label;
    }

    public final String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals an AccessPointImpl.
        if (o == null || getClass() != o.getClass()) return false;

        AccessPointImpl that = (AccessPointImpl) o;

        return coordinate.equals(that.coordinate) && label.equals(that.label) && address.equals(that.address);
    }

    @Override
    public int hashCode() {
        int result = coordinate.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + address.hashCode();
        return result;
    }

    public static void setCreator(Creator<AccessPoint, AccessPointImpl> creator) {
        AccessPointImpl.creator = creator;
    }

    static AccessPoint fromImpl(AccessPointImpl impl) {
        // A null impl yields null without touching creator; otherwise creator must already have
        // been set through setCreator.
        return impl != null ? creator.create(impl) : null;
    }
}
