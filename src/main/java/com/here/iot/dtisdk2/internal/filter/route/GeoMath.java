/*
 * Converts a box of given north and east extents in metres, centred on lat/lon, into its height
 * and width in degrees. Each method turns half of each extent into degrees on a sphere with the
 * equatorial radius. It builds NW and SE corners and shifts them through normalize into
 * non-negative ranges before subtracting.
 */
package com.here.iot.dtisdk2.internal.filter.route;

class GeoMath {
    private static final double EQUATORIAL_RADIUS = 6378137.0;

    static double calculateWidth(final double lat, final double lon, final double distanceNorth, final double distanceEast) {
        final double deltaLat = getDeltaLat(distanceNorth);
        final double deltaLon = getDeltaLng(lat, distanceEast);

        final double[] nwCorner = normalize(lat + deltaLat, lon - deltaLon);
        final double[] seCorner = normalize(lat - deltaLat, lon + deltaLon);

        if (nwCorner[1] <= seCorner[1]) {
            return seCorner[1] - nwCorner[1];
        }

        // When the NW longitude lies past the SE one, the width counts from NW up to 360 and then
        // on to SE.
        return seCorner[1] + (360 - nwCorner[1]);
    }

    static double calculateHeight(final double lat, final double lon, final double distanceNorth, final double distanceEast) {
        final double deltaLat = getDeltaLat(distanceNorth);
        final double deltaLon = getDeltaLng(lat, distanceEast);

        final double[] nwCorner = normalize(lat + deltaLat, lon - deltaLon);
        final double[] seCorner = normalize(lat - deltaLat, lon + deltaLon);

        if (nwCorner[0] >= seCorner[0]) {
            return nwCorner[0] - seCorner[0];
        }

        return nwCorner[1] + (180 - seCorner[1]);
    }

    private static double getDeltaLat(final double distanceNorth) {
        // Half the distance in radians, converted to degrees. For example, 2000 m gives 1000 /
        // 6378137 × 57.2958 ≈ 0.008983°.
        return (180 / Math.PI) * ((distanceNorth / 2 / EQUATORIAL_RADIUS));
    }

    private static double getDeltaLng(final double lat, final double distanceEast) {
        // Longitude degrees shrink with cos(lat). At lat 60, cos = 0.5, so 2000 m gives ≈
        // 0.017966°, twice the equatorial value.
        return (180 / Math.PI) * ((distanceEast / 2 / EQUATORIAL_RADIUS) / Math.cos(Math.toRadians(lat)));
    }

    private static double[] normalize(final double lat, final double lon) {
        // Shifts latitude by 90 and longitude by 180, so in-range inputs land in 0..180 and
        // 0..360.
        return new double[]{90 + lat, 180 + lon};
    }
}
