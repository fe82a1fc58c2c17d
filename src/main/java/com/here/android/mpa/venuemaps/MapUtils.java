/*
 * Static geometry helpers with no shared state. They work on latitude/longitude values treated as
 * plane coordinates, and on a normalized [0,1] projected space where x grows eastward and y grows
 * southward. latitudeToNormalizedY and longitudeToNormalizedX map into that space and the
 * calculate*ForNormalizedCoord methods invert them. getTileCoords, the grid intersection test and
 * both point-in-polygon tests project through the same two functions. Centroid, bounds, area and
 * polyline interpolation use raw degrees directly.
 */
package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

class MapUtils {
    /**
     * Applies the Mercator formula y = ln((1+sin φ)/(1−sin φ))/2 and maps y from [π, −π] onto [0,
     * 1], so the north limit gives 0 and latitude 0 gives 0.5. Near ±85.05112878 the formula
     * reaches ±π, so latitudes beyond that are clamped to exactly ±π.
     */
    private static double latitudeToNormalizedY(double latitude) {
        double latY;

        if (latitude >= 85.05112878)
            latY = Math.PI;
        else {
            if (latitude <= -85.05112878)
                latY = -Math.PI;
            else {
                double sinLat = Math.sin(Math.PI * latitude / 180.0);
                latY = Math.log((1.0 + sinLat) / (1.0 - sinLat)) / 2.0;
            }
        }
        return (Math.PI - latY) / (2.0 * Math.PI);
    }

    /**
     * Linear mapping with clamping outside ±180: −180 gives 0, 0 gives 0.5, 180 gives 1.
     */
    private static double longitudeToNormalizedX(double longitude) {
        if (longitude > 180.0)
            return 1.0;
        if (longitude < -180.0) {
            return 0.0;
        }

        double delta = longitude + 180.0;
        return delta / 360.0;
    }

    /**
     * Inverse of latitudeToNormalizedY: 0 gives the north limit, 0.5 gives latitude 0 and 1 gives
     * the south limit. Out-of-range inputs clamp, with values above 1 mapping south.
     */
    public static double calculateLatForNormalizedCoord(float tileCoordLat) {
        double lat;

        if (tileCoordLat > 1.0f) {
            lat = -85.05112878d;
        } else if (tileCoordLat < 0.0f) {
            lat = 85.05112878d;
        } else {
            lat = (180.0d * Math.atan(Math.sinh(2.0d * Math.PI * (0.5d - tileCoordLat)))) / Math.PI;
        }

        return lat;
    }

    /**
     * Inverse of longitudeToNormalizedX, for example 0.25 gives −180 + 90 = −90.
     */
    public static double calculateLonForNormalizedCoord(float tileCoordLon) {
        double lon;
        if (tileCoordLon > 1.0f) {
            lon = 180.0d;
        } else if (tileCoordLon < 0.0f) {
            lon = -180.0d;
        } else {
            double delta = 360.0d * tileCoordLon;
            lon = -180.0d + delta;
        }

        return lon;
    }

    /**
     * Returns {north, south, west, east} over every vertex of every ring. With no vertices the
     * sentinels remain, so north stays −MAX_VALUE and south stays MAX_VALUE.
     */
    public static double[] computeBounds(List<List<GeoCoordinate>> polygons) {
        double[] bounds = new double[4];

        double latitudeMostNorth = -Double.MAX_VALUE;
        double latitudeMostSouth = Double.MAX_VALUE;
        double longitudeMostWest = Double.MAX_VALUE;
        double longitudeMostEast = -Double.MAX_VALUE;

        for (List geoGeometries : polygons) {

            for (GeoCoordinate aVertexGeoGeometriesL : (List<GeoCoordinate>) geoGeometries) {
                if (aVertexGeoGeometriesL.getLatitude() >= latitudeMostNorth) {
                    latitudeMostNorth = aVertexGeoGeometriesL.getLatitude();
                }
                if (aVertexGeoGeometriesL.getLatitude() <= latitudeMostSouth) {
                    latitudeMostSouth = aVertexGeoGeometriesL.getLatitude();
                }
                if (aVertexGeoGeometriesL.getLongitude() >= longitudeMostEast) {
                    longitudeMostEast = aVertexGeoGeometriesL.getLongitude();
                }
                if (aVertexGeoGeometriesL.getLongitude() <= longitudeMostWest) {
                    longitudeMostWest = aVertexGeoGeometriesL.getLongitude();
                }
            }
        }

        bounds[0] = latitudeMostNorth;
        bounds[1] = latitudeMostSouth;
        bounds[2] = longitudeMostWest;
        bounds[3] = longitudeMostEast;

        return bounds;
    }

    /**
     * Point x holds longitude and y holds latitude, so the result swaps them back into (latitude,
     * longitude).
     */
    public static GeoCoordinate computeCentroid(List<GeoCoordinate> polygon) {
        Point2D.Double polyCentroid = computeCentroid(wgs84CoordinatesToPointArray(polygon));
        return new GeoCoordinate(polyCentroid.y, polyCentroid.x);
    }

    /**
     * Area-weighted centroid from the shoelace terms. An empty array gives null, and a closing
     * point equal to the first is left out of the count. Dividing by 6 times the signed area makes
     * both orientations give the same point, while zero area gives non-finite values. Example:
     * square (0,0),(2,0),(2,2),(0,2) has a = 4, cx = cy = 24, so the result is (24/24, 24/24) =
     * (1,1).
     */
    public static Point2D.Double computeCentroid(Point2D.Double[] polygon) {
        if (polygon.length <= 0) {
            return null;
        }

        int nPts = 0;
        if (polygon[0].equals(polygon[(polygon.length - 1)])) {
            nPts = polygon.length - 1;
        } else {
            nPts = polygon.length;
        }

        double cx = 0.0D;
        double cy = 0.0D;
        double a = signedPolygonArea(polygon);

        int i = 0;
        for (nPts = nPts; i < nPts; i++) {
            int j = (i + 1) % nPts;
            double tmp = polygon[i].x * polygon[j].y - polygon[j].x * polygon[i].y;

            cx += (polygon[i].x + polygon[j].x) * tmp;
            cy += (polygon[i].y + polygon[j].y) * tmp;
        }
        double factor = 1.0D / (6.0D * a);
        cx *= factor;
        cy *= factor;

        return new Point2D.Double(cx, cy);
    }

    /**
     * Same centroid formula, but each coordinate is scaled by 1e7 and truncated to a long. area
     * accumulates twice the signed area, hence the area / 2. A repeated closing vertex adds only a
     * zero term. An empty list throws, and a single point is returned as a new copy.
     */
    public static GeoCoordinate computeCentroid2(List<GeoCoordinate> polygon) {
        int vCount = polygon.size();

        if (vCount <= 0) {
            throw new IllegalArgumentException("Geometry must have at least one point to compute centroid.");
        }
        if (vCount == 1) {
            GeoCoordinate p = (GeoCoordinate) polygon.get(0);
            return new GeoCoordinate(p.getLatitude(), p.getLongitude());
        }

        double cx = 0.0D;
        double cy = 0.0D;
        double area = 0.0D;

        for (int i = 0; i < vCount; i++) {
            GeoCoordinate p0 = polygon.get(i);
            GeoCoordinate p1 = polygon.get((i + 1) % vCount);

            long x0 = (long) (p0.getLongitude() * 10000000.0D);
            long y0 = (long) (p0.getLatitude() * 10000000.0D);
            long x1 = (long) (p1.getLongitude() * 10000000.0D);
            long y1 = (long) (p1.getLatitude() * 10000000.0D);

            double tmp = x0 * y1 - x1 * y0;

            cx += tmp * (x0 + x1);
            cy += tmp * (y0 + y1);
            area += x0 * y1 - y0 * x1;
        }

        cx = cx * (1.0D / (6.0D * (area / 2.0D)));
        cy = cy * (1.0D / (6.0D * (area / 2.0D)));
        return new GeoCoordinate(cy / 10000000.0D, cx / 10000000.0D);
    }

    /**
     * Centroid of the bounding rectangle of all rings, not of the shape's area. The rectangle
     * corners go (north,west), (south,west), (south,east), (north,east). Bounds north 2, south 0,
     * west 0, east 4 give (1, 2).
     */
    public static GeoCoordinate computeCentroidFromGeomList(List<List<GeoCoordinate>> geomList)
    {
        double[] bounds = computeBounds(geomList);
        List<GeoCoordinate> rect = new ArrayList<GeoCoordinate>();
        rect.add(new GeoCoordinate(bounds[0], bounds[2]));
        rect.add(new GeoCoordinate(bounds[1], bounds[2]));
        rect.add(new GeoCoordinate(bounds[1], bounds[3]));
        rect.add(new GeoCoordinate(bounds[0], bounds[3]));
        return computeCentroid2(rect);
    }

    public static GeoCoordinate computeIntermediateCoordinates(List<GeoCoordinate> polyLine, float f)
    {
        return computeIntermediatePoint(polyLine, f).point;
    }

    /**
     * Result of walking a polyline: index is the start vertex of the chosen segment and
     * segmentFraction is the position along it, capped at 1.
     */
    static class IntermediatePoint
    {
        public int index;
        public double segmentFraction;
        public GeoCoordinate point;
    }

    /**
     * Finds the point at fraction f of the polyline's total planar length. Returns null for null
     * input or fewer than two points.
     */
    public static MapUtils.IntermediatePoint computeIntermediatePoint(List<GeoCoordinate> polyLine, float f)
    {
        if ((polyLine == null) || (polyLine.size() == 0)) {
            return null;
        }

        if (polyLine.size() == 1) {
            return (MapUtils.IntermediatePoint)null;
        }
        double[] segmentLength = new double[polyLine.size() - 1];

        double polyLength = 0.0D;

        for (int i = 1; i < polyLine.size(); i++) {
            GeoCoordinate a = (GeoCoordinate)polyLine.get(i - 1);
            GeoCoordinate b = (GeoCoordinate)polyLine.get(i);
            // Lengths are Euclidean distances in degrees, so a degree of latitude and a degree of
            // longitude weigh the same.
            double l = Math.sqrt(Math.pow(b.getLatitude() - a.getLatitude(), 2) + Math.pow(b.getLongitude() - a.getLongitude(), 2));

            segmentLength[(i - 1)] = l;
            polyLength += l;
        }

        int p = 0;
        double n = f;
        // Subtracts each segment's share of the total length until f falls inside a segment, never
        // moving past the last one. Example: lengths 1 and 3 (shares 0.25 and 0.75) with f = 0.5
        // leave n = 0.25 on segment 1, so x = 0.25/0.75 ≈ 0.333.
        while (p < segmentLength.length - 1 && n - segmentLength[p] / polyLength > 0.0D) {
            n -= segmentLength[p] / polyLength;
            p++;
        }

        // The cap at 1 makes any f above 1 land on the final vertex.
        double x = Math.min(n / (segmentLength[p] / polyLength), 1.0D);

        MapUtils.IntermediatePoint result = new MapUtils.IntermediatePoint();
        result.index = p;
        result.segmentFraction = x;
        GeoCoordinate a = (GeoCoordinate)polyLine.get(result.index);
        GeoCoordinate b = (GeoCoordinate)polyLine.get(result.index + 1);
        result.point = new GeoCoordinate(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * result.segmentFraction, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * result.segmentFraction);

        return result;
    }

    /**
     * Distance from a point to the segment, not to the infinite line. A zero-length segment falls
     * back to the point-to-point distance.
     */
    public static double computePointToLineDistance(double x1, double y1, double x2, double y2, double pt_x, double pt_y)
    {
        double difX = x2 - x1;
        double difY = y2 - y1;

        if ((difX == 0.0D) && (difY == 0.0D))
        {
            return Math.sqrt(Math.pow(x1 - pt_x, 2.0D) + Math.pow(y1 - pt_y, 2.0D));
        }

        // t is the projection parameter along the segment, and t outside [0,1] snaps to the nearer
        // endpoint. Example: segment (0,0)-(2,0) with point (1,1) gives t = 0.5 and distance 1,
        // while point (3,0) gives t = 1.5 and distance 1 to (2,0).
        double t = ((pt_x - x1) * difX + (pt_y - y1) * difY) / (difX * difX + difY * difY);

        if (t < 0.0D)
        {
            return Math.sqrt(Math.pow(x1 - pt_x, 2.0D) + Math.pow(y1 - pt_y, 2.0D));
        }
        if (t > 1.0D) {
            return Math.sqrt(Math.pow(x2 - pt_x, 2.0D) + Math.pow(y2 - pt_y, 2.0D));
        }
        return Math.sqrt(Math.pow(x1 + t * difX - pt_x, 2.0D) + Math.pow(y1 + t * difY - pt_y, 2.0D));
    }

    /**
     * Returns {tileX, tileY, pixelX within tile, pixelY within tile, zoom}. Example: lon 0, lat 0,
     * zoom 1, tileSize 256 gives mapSize 512, tile (1,1) and pixel (0,0).
     */
    public static int[] getTileCoords(double lon, double lat, int zoomLevel, int tileSize)
    {
        int[] output = new int[5];
        int mapSize = (1 << zoomLevel) * tileSize;
        double normX = longitudeToNormalizedX(lon);
        double normY = latitudeToNormalizedY(lat);
        output[0] = (int)(mapSize * normX / tileSize);
        output[1] = (int)(mapSize * normY / tileSize);
        output[2] = (int)(normX * mapSize % tileSize);
        output[3] = (int)(normY * mapSize % tileSize);
        output[4] = zoomLevel;
        return output;
    }

    /**
     * Returns true when any polygon edge, in tile units (normalized value × 2^zoom), crosses one
     * of the four borders of tile (tilex, tiley). Only crossings count, so a ring lying wholly
     * inside or around the tile gives false.
     */
    public static boolean outerAreaIntersectWithGrid(List<List<GeoCoordinate>> polygon, int tilex, int tiley, int zoomLevel)
    {
        int mapSize = 1 << zoomLevel;
        boolean intersect = false;
        // Four borders, four values each: top, left, right, bottom. Top uses tiley because y grows
        // southward.
        int[] gridEdges = {
                tilex, tiley, tilex + 1, tiley, tilex, tiley, tilex, tiley + 1, tilex + 1, tiley, tilex + 1, tiley + 1, tilex, tiley + 1, tilex + 1, tiley + 1
        };

        for (List<GeoCoordinate> vertexList : polygon) {
            int idx = vertexList.size() - 1;

            // idx trails i and starts at the last vertex, so the first pass checks the closing
            // edge of the ring.
            for (int i = 0; i < vertexList.size(); idx = i++) {
                GeoCoordinate p = (GeoCoordinate)vertexList.get(i);
                double px = longitudeToNormalizedX(p.getLongitude()) * mapSize;
                double py = latitudeToNormalizedY(p.getLatitude()) * mapSize;
                p = (GeoCoordinate)vertexList.get(idx);
                double pxIdx = longitudeToNormalizedX(p.getLongitude()) * mapSize;
                double pyIdx = latitudeToNormalizedY(p.getLatitude()) * mapSize;

                for (int k = 0; k < 4; k++) {
                    double x1 = gridEdges[(k * 4 + 0)];
                    double y1 = gridEdges[(k * 4 + 1)];
                    double x2 = gridEdges[(k * 4 + 2)];
                    double y2 = gridEdges[(k * 4 + 3)];

                    // A zero determinant means the two lines are parallel, and that pair is
                    // skipped.
                    double det = (px - pxIdx) * (y1 - y2) - (py - pyIdx) * (x1 - x2);
                    if (det != 0.0D)
                    {
                        // Intersection of the two infinite lines. The range checks below then
                        // limit it to both segments.
                        double xPt = ((px * pyIdx - py * pxIdx) * (x1 - x2) - (px - pxIdx) * (x1 * y2 - y1 * x2)) / det;

                        double yPt = ((px * pyIdx - py * pxIdx) * (y1 - y2) - (py - pyIdx) * (x1 * y2 - y1 * x2)) / det;

                        // the intersection point must lie on both the polygon edge and the grid edge
                        if (((xPt <= px && xPt >= pxIdx) || (xPt >= px && xPt <= pxIdx))
                                && ((yPt <= py && yPt >= pyIdx) || (yPt >= py && yPt <= pyIdx))
                                && ((xPt <= x1 && xPt >= x2) || (xPt >= x1 && xPt <= x2))
                                && ((yPt <= y1 && yPt >= y2) || (yPt >= y1 && yPt <= y2)))
                        {
                            intersect = true;
                            break;
                        }
                    }

                }

                if (intersect) {
                    break;
                }
            }
            if (intersect) {
                break;
            }
        }
        return intersect;
    }

    /**
     * Even-odd ray casting in normalized space for each ring. The parity flag is not reset between
     * rings, and the loop stops after the first ring that leaves it true.
     */
    public static boolean pointInOuterareas(List<List<GeoCoordinate>> polygon, GeoCoordinate pt)
    {
        boolean inside = false;
        double pX = longitudeToNormalizedX(pt.getLongitude());
        double pY = latitudeToNormalizedY(pt.getLatitude());

        for (List<GeoCoordinate> vertexList : polygon) {
            int idx = vertexList.size() - 1;

            for (int i = 0; i < vertexList.size(); idx = i++) {
                GeoCoordinate p = (GeoCoordinate)vertexList.get(i);
                double pi_lat = latitudeToNormalizedY(p.getLatitude());
                double pi_lon = longitudeToNormalizedX(p.getLongitude());

                p = (GeoCoordinate)vertexList.get(idx);
                double pj_lat = latitudeToNormalizedY(p.getLatitude());
                double pj_lon = longitudeToNormalizedX(p.getLongitude());

                // An edge counts when it straddles the horizontal line through the point and
                // crosses it left of the point. The half-open test (< on one end, >= on the other)
                // counts a shared vertex only once.
                if ((((pi_lat < pY) && (pj_lat >= pY)) || ((pj_lat < pY) && (pi_lat >= pY))) && (pi_lon + (pY - pi_lat) / (pj_lat - pi_lat) * (pj_lon - pi_lon) < pX))
                {
                    inside = !inside;
                }
            }
            if (inside) {
                break;
            }
        }
        return inside;
    }

    /**
     * Single-ring ray casting. The point is first shifted by 1e-9 normalized units along (sin,
     * cos) of bearing, so a point lying exactly on an edge falls to one side.
     */
    public static boolean pointInPolygon(List<GeoCoordinate> polygon, GeoCoordinate pt, double bearing)
    {
        boolean inside = false;
        int idx = polygon.size() - 1;
        double px = longitudeToNormalizedX(pt.getLongitude()) + 1.0E-009D * Math.sin(Math.toRadians(bearing));
        double py = latitudeToNormalizedY(pt.getLatitude()) + 1.0E-009D * Math.cos(Math.toRadians(bearing));

        for (int i = 0; i < polygon.size(); idx = i++) {
            GeoCoordinate p = (GeoCoordinate)polygon.get(i);
            double pi_lat = latitudeToNormalizedY(p.getLatitude());
            double pi_lon = longitudeToNormalizedX(p.getLongitude());

            p = (GeoCoordinate)polygon.get(idx);
            double pj_lat = latitudeToNormalizedY(p.getLatitude());
            double pj_lon = longitudeToNormalizedX(p.getLongitude());

            if ((((pi_lat < py) && (pj_lat >= py)) || ((pj_lat < py) && (pi_lat >= py))) && (pi_lon + (py - pi_lat) / (pj_lat - pi_lat) * (pj_lon - pi_lon) < px))
            {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Builds points with x = longitude and y = latitude, the order that computeCentroid and
     * signedPolygonArea expect.
     */
    public static Point2D.Double[] wgs84CoordinatesToPointArray(List<GeoCoordinate> wgs84Coords)
    {
        Point2D.Double[] output = new Point2D.Double[wgs84Coords.size()];

        for (int i = 0; i < wgs84Coords.size(); i++) {
            output[i] = new Point2D.Double(((GeoCoordinate)wgs84Coords.get(i)).getLongitude(), ((GeoCoordinate)wgs84Coords.get(i)).getLatitude());
        }

        return output;
    }

    /**
     * Shoelace formula, positive for counterclockwise rings in x-right/y-up axes. Example:
     * (0,0),(1,0),(1,1),(0,1) sums 0+1+1+0 = 2, giving area 1. Fewer than two points give 0.
     */
    public static double signedPolygonArea(Point2D.Double[] poly)
    {
        double area = 0.0D;
        if (poly.length < 2) {
            return 0.0D;
        }
        int vCount = 0;
        if (poly[0].equals(poly[(poly.length - 1)])) {
            vCount = poly.length - 1;
        } else {
            vCount = poly.length;
        }
        for (int p = 0; p < vCount; p++) {
            int q = (p + 1) % vCount;
            area += poly[p].x * poly[q].y;
            area -= poly[q].x * poly[p].y;
        }
        return area / 2.0D;
    }
}
