/*
 * Indexes a polyline route in a tree of padded segment boxes so a coordinate maps to a fractional
 * route position: segment start index plus the fraction along that segment. The constructor sizes
 * a square root cell around the route's bounding box, enlarged by the filter range in degrees, and
 * inserts one Item per segment. getClosestRoutePosition asks the tree for candidate items at the
 * point and projects the point onto each candidate segment in degree space. It then keeps the
 * nearest projection within range in meters. When nothing qualifies, the result is negative
 * infinity.
 */
package com.here.automotive.dticlient.model;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

class RouteMap {

    private static final String LOG_TAG = RouteMap.class.getSimpleName();

    static final int LEAF_CAPACITY = 8;

    static final int MAX_LEVEL = 8;

    private final ImmutableList<GeoCoordinate> m_route;

    private final Node m_rootNode;

    /**
     * Upper bound for any range passed to getClosestRoutePosition, because segment boxes are
     * padded only by this range.
     */
    private final float m_filterRangeMeters;

    RouteMap(ImmutableList<GeoCoordinate> route, float filterRangeMeters) {
        long timeStamp = System.nanoTime();
        m_route = route;
        m_filterRangeMeters = filterRangeMeters;
        final int elementsCount = route.size();
        // With fewer than two points there is no segment, so an empty leaf makes every query find
        // no items.
        if (elementsCount < 2) {
            m_rootNode = new LeafNode();
        } else {
            final double[] latitudes = new double[elementsCount];
            final double[] longitudes = new double[elementsCount];
            double minLatitude = Double.POSITIVE_INFINITY;
            double maxLatitude = Double.NEGATIVE_INFINITY;
            double minLongitude = Double.POSITIVE_INFINITY;
            double maxLongitude = Double.NEGATIVE_INFINITY;
            // The east padding is measured at the point of greatest absolute latitude, where a
            // fixed distance spans the most longitude degrees. The north padding is measured at
            // the point nearest the equator.
            double maxLatitudeEastDistance = Double.NEGATIVE_INFINITY;
            int indexOfPointWithMaxLatEastDistance = -1;
            double minLatitudeNorthDistance = Double.POSITIVE_INFINITY;
            int indexOfPointWithMinLatNorthDistance = -1;
            for (int i = 0; i < elementsCount; i++) {
                GeoCoordinate gc = route.get(i);
                double latitude = gc.getLatitude();
                double longitude = gc.getLongitude();
                latitudes[i] = latitude;
                longitudes[i] = longitude;
                if (minLatitude > latitude) {
                    minLatitude = latitude;
                }
                if (maxLatitude < latitude) {
                    maxLatitude = latitude;
                }
                if (minLongitude > longitude) {
                    minLongitude = longitude;
                }
                if (maxLongitude < longitude) {
                    maxLongitude = longitude;
                }
                double absolute = Math.abs(latitude);
                if (absolute > maxLatitudeEastDistance) {
                    maxLatitudeEastDistance = absolute;
                    indexOfPointWithMaxLatEastDistance = i;
                }
                if (absolute < minLatitudeNorthDistance) {
                    minLatitudeNorthDistance = absolute;
                    indexOfPointWithMinLatNorthDistance = i;
                }
            }
            log("Captured in " + (System.nanoTime() - timeStamp) + " ns");
            // Width in longitude degrees of a box built around that point with the filter range as
            // width and height.
            double eastRadiusDeg = new GeoBoundingBox(route.get(indexOfPointWithMaxLatEastDistance), m_filterRangeMeters, m_filterRangeMeters).getWidth();
            double northRadiusDeg = new GeoBoundingBox(route.get(indexOfPointWithMinLatNorthDistance), m_filterRangeMeters, m_filterRangeMeters).getHeight();
            double routeVerticalSizeDeg = maxLatitude - minLatitude;
            double routeVerticalSizePlusRadiusDeg = routeVerticalSizeDeg + (2 * northRadiusDeg);
            double routeHorizontalSizeDeg = maxLongitude - minLongitude;
            double routeHorizontalSizePlusRadiusDeg = routeHorizontalSizeDeg + (2 * eastRadiusDeg);
            double treeSizePlusRadiusDeg = Math.max(routeVerticalSizePlusRadiusDeg, routeHorizontalSizePlusRadiusDeg);
            // The root is a square whose side is the larger enlarged extent, centred on the route
            // box; it gets a quarter of that side. For latitudes 10 to 12 with north padding 0.1,
            // the enlarged height is 2.2 and the centre latitude is 12.1 - 1.1 = 11.0.
            double cellSizePlusRadiusDeg = treeSizePlusRadiusDeg / 4.0;
            // the route box is enlarged by the filter radius on every side
            m_rootNode = new InternalNode(0, maxLatitude + northRadiusDeg - (routeVerticalSizePlusRadiusDeg / 2.0), minLongitude - eastRadiusDeg + (routeHorizontalSizePlusRadiusDeg / 2.0), cellSizePlusRadiusDeg);
            // One item per segment i to i+1, carrying i so a hit can be mapped back to the route.
            for (int i = 0; i < elementsCount - 1; i++) {
                double minLat = Math.min(latitudes[i], latitudes[i + 1]);
                double maxLat = Math.max(latitudes[i], latitudes[i + 1]);
                double minLon = Math.min(longitudes[i], longitudes[i + 1]);
                double maxLon = Math.max(longitudes[i], longitudes[i + 1]);
                // Passes top latitude, west longitude, height and width. For a segment from (10,
                // 20) to (10.5, 20.2) with paddings 0.1 north and 0.2 east, that is 10.6, 19.8,
                // 0.7 and 0.6.
                m_rootNode.add(new Item(maxLat + northRadiusDeg, minLon - eastRadiusDeg, maxLat - minLat + 2 * northRadiusDeg, maxLon - minLon + 2 * eastRadiusDeg, i));
            }
            timeStamp = System.nanoTime() - timeStamp;
            logStats(timeStamp);
        }
    }

    float getClosestRoutePosition(GeoCoordinate gc) {
        return getClosestRoutePosition(gc, m_filterRangeMeters);
    }

    float getClosestRoutePosition(GeoCoordinate gc, float currentFilterRangeMeters) {
        // A larger range could reach segments whose boxes were padded less and so were never
        // returned as candidates.
        if (Float.compare(currentFilterRangeMeters, m_filterRangeMeters) > 0) {
            throw new IllegalArgumentException("Custom range should not be greater than filter range specified in the constructor");
        }
        long timeStamp = System.nanoTime();
        double latitude = gc.getLatitude();
        double longitude = gc.getLongitude();
        // Negative infinity marks "not near the route"; callers treat any result below -0.0001 as
        // off-route.
        double closestRouteSection = Double.NEGATIVE_INFINITY;
        double closestDistance = Double.MAX_VALUE;
        for (Item item : m_rootNode.getItems(latitude, longitude)) {
            // Candidates from the tree are filtered again against each item's own padded box.
            if (item.contains(latitude, longitude)) {
                final int startIndex = item.getSegmentStartIndex();
                GeoCoordinate start = m_route.get(startIndex);
                GeoCoordinate end = m_route.get(startIndex + 1);
                double pointOnTheSegmentPosition = getClosestPositionOnTheLineSegment(
                        start.getLatitude(), start.getLongitude(),
                        end.getLatitude(), end.getLongitude(),
                        latitude, longitude);
                GeoCoordinate closestRouteCoordinate = getPointOnTheLineSegment(start, end, pointOnTheSegmentPosition);
                // Real distance in meters, while the projection itself was computed on raw
                // degrees.
                double distance = closestRouteCoordinate.distanceTo(gc);
                if (distance > currentFilterRangeMeters) {
                    // point is not on the route
                    continue;
                }
                if (distance < closestDistance) {
                    // point is on the route and is closer to this item
                    closestDistance = distance;
                    // Start index 3 with fraction 0.25 gives 3.25, so positions grow steadily
                    // along the route.
                    closestRouteSection = startIndex + pointOnTheSegmentPosition;
                }
            }
        }
        timeStamp = System.nanoTime() - timeStamp;
        log("Found closest position " + closestRouteSection + " by " + closestDistance + "m calculated in " + timeStamp + " ns");
        return (float) closestRouteSection;
    }

    /**
     * Treats latitude and longitude as plane axes and clamps the projection factor to 0..1. For a
     * = (0, 0), b = (0, 2) and point (1, 1): norm2 is 4 and u = (0 + 2) / 4 = 0.5.
     */
    private double getClosestPositionOnTheLineSegment(double aLatInDeg, double aLonInDeg, double bLatInDeg, double bLonInDeg, double latInDeg, double lonInDeg) {
        double diffX = bLatInDeg - aLatInDeg;
        double diffY = bLonInDeg - aLonInDeg;
        double norm2 = diffX * diffX + diffY * diffY;
        if (norm2 <= 0f) {
            return 0; // Dot is at the start point of the line (ie. there is zero-length)
        }
        double u = ((latInDeg - aLatInDeg) * diffX + (lonInDeg - aLonInDeg) * diffY) / norm2;
        return Math.max(0, Math.min(1, u));
    }

    /**
     * Near either end the endpoint itself is returned instead of an interpolated new coordinate.
     */
    private GeoCoordinate getPointOnTheLineSegment(GeoCoordinate a, GeoCoordinate b, double u) {
        if (u < 1e-4) {
            return a;
        } else if (u > 0.9999) {
            return b;
        }
        double latInDeg = interpolateLinear(a.getLatitude(), b.getLatitude(), u);
        double lonInDeg = interpolateLinear(a.getLongitude(), b.getLongitude(), u);
        return new GeoCoordinate(latInDeg, lonInDeg);
    }

    private static double interpolateLinear(double y0, double y1, double x) {
        return (y1 - y0) * x + y0;
    }

    /**
     * Counts internal nodes, including the one passed in; this and the two counters below feed
     * only logStats.
     */
    private static int countSubTrees(Node aNode) {
        int result = 0;
        if (aNode instanceof InternalNode) {
            InternalNode inode = (InternalNode) aNode;
            ++result;
            for (InternalNode.CellType t : InternalNode.CellType.values()) {
                result += countSubTrees(inode.get(t));
            }
        }
        return result;
    }

    /**
     * Counts leaf nodes reachable from the given node.
     */
    private static int countLeafs(Node aNode) {
        int result = 0;
        if (aNode instanceof InternalNode) {
            InternalNode inode = (InternalNode) aNode;
            for (InternalNode.CellType t : InternalNode.CellType.values()) {
                result += countLeafs(inode.get(t));
            }
        } else if (aNode instanceof LeafNode) {
            ++result;
        }
        return result;
    }

    /**
     * Sums the item counts of all leaves, so a segment stored in several leaves is counted once
     * per leaf.
     */
    private static int countLeafElements(Node aNode) {
        int result = 0;
        if (aNode instanceof InternalNode) {
            InternalNode inode = (InternalNode) aNode;
            for (InternalNode.CellType t : InternalNode.CellType.values()) {
                result += countLeafElements(inode.get(t));
            }
        } else if (aNode instanceof LeafNode) {
            result = ((LeafNode) aNode).getItems().size();
        }
        return result;
    }

    private void logStats(long initTime) {
        log("Route elements count: " + m_route.size());
        log("SubTrees count: " + countSubTrees(m_rootNode));
        log("Leafs count: " + countLeafs(m_rootNode));
        log("Leaf elements count: " + countLeafElements(m_rootNode));
        log("Initialization time ns: " + initTime);
    }

    ImmutableList<GeoCoordinate> getRoute() {
        return m_route;
    }

    @SuppressWarnings("unused")
    private static void log(String message) {
    }

}
