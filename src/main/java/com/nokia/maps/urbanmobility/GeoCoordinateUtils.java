/*
 * Static helpers that turn p model points and q geometries into GeoCoordinate objects and compare
 * two coordinates within a fixed tolerance.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.p;
import com.here.a.a.a.a.q;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class GeoCoordinateUtils {

    public static GeoCoordinate toGeoCoordinate(p latitude0Longitude0Altitude0) {
        // Altitude is used only when the model's c field reports one; otherwise the two-argument
        // constructor is used.
        return latitude0Longitude0Altitude0.c.c() ? new GeoCoordinate(latitude0Longitude0Altitude0.a, latitude0Longitude0Altitude0.b, latitude0Longitude0Altitude0.c.b()) : new GeoCoordinate(latitude0Longitude0Altitude0.a, latitude0Longitude0Altitude0.b);
    }

    public static boolean isDifferent(GeoCoordinate coord0, GeoCoordinate coord1) {
        // Coordinates count as different when any axis differs by more than 0.000001. For
        // latitudes 52.1 and 52.1000005 the gap is 0.0000005, so with equal longitude and altitude
        // the result is false.
        return Math.abs(coord0.getLongitude() - coord1.getLongitude()) > 0.000001 || Math.abs(coord0.getLatitude() - coord1.getLatitude()) > 0.000001 || Math.abs(coord0.getAltitude() - coord1.getAltitude()) > 0.000001;
    }

    public static List<GeoCoordinate> toGeoCoordinateList(q geojsonGeometry) {
        // The list is presized to the point count, and its order follows the geometry's a() list.
        List<GeoCoordinate> geoCoordinates = new ArrayList<GeoCoordinate>(geojsonGeometry.a().size());
        for (p modelGeoCoordinate : geojsonGeometry.a())
            geoCoordinates.add(GeoCoordinateUtils.toGeoCoordinate(modelGeoCoordinate));

        return geoCoordinates;
    }
}
