/*
 * Projects points onto a route of latitude/longitude points and returns the fractional position on
 * the nearest segment within filterRangeMeters. For routes of two or more points, the constructor
 * boxes each segment, padded by the filter range, and adds the boxes to a quadtree whose root is a
 * square InternalNode covering the padded route bounds. A query fetches the boxes stored in the
 * leaf holding the point, checks containment, projects onto each matching segment and keeps the
 * closest. A position reads as segment start index plus a fraction from 0 to 1; negative infinity
 * means no segment is in range.
 */
package com.here.iot.dtisdk2.internal.filter.route;

import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import java.util.Collection;

class RouteMap {

    private static final String LOG_TAG = RouteMap.class.getSimpleName();


    /**
     * Split threshold for leaves and their initial list capacity.
     */
    static final int LEAF_CAPACITY=8;

    /**
     * Nodes at this level never split their leaves.
     */
    static final int MAX_LEVEL = 8;

    private final RoutePath route;
    private final Platform platform;
    private final Node rootNode;
    private final float filterRangeMeters;

    RouteMap(RoutePath route, Platform platform,float filterRangeMeters) {

        final long t0=System.nanoTime();

        this.route=route;
        this.platform=platform;
        this.filterRangeMeters =filterRangeMeters;
        double southPoleLatitude= Double.POSITIVE_INFINITY;
        double northPoleLatitude= Double.NEGATIVE_INFINITY;
        double westMeridianLongitude= Double.POSITIVE_INFINITY;
        double eastMeridianLongitude= Double.NEGATIVE_INFINITY;
        double maxAbsLatitude= Double.NEGATIVE_INFINITY;

        int maxAbsLatitudeIndex=-1;


        int routeSize=route.count();

        // With fewer than two points there is no segment: an empty leaf root makes every query
        // return negative infinity.
        if(routeSize<2){
            rootNode=new LeafNode();
            return;
        }

        double[] latitude=new double[routeSize];
        double[] longitude=new double[routeSize];


        for(int i=0;i<routeSize; i++){

            final double lat=route.getLatitudeAt(i);
            final double lon=route.getLongitudeAt(i);

            latitude[i]=lat;
            longitude[i]=lon;

            if(southPoleLatitude>lat){
                southPoleLatitude=lat;
            }


            if(northPoleLatitude<lat){
                northPoleLatitude=lat;
            }

            if(westMeridianLongitude>lon){
                westMeridianLongitude=lon;
            }

            if(eastMeridianLongitude<lon){
                eastMeridianLongitude=lon;
            }

            final double absLatitude=Math.abs(lat);

            if(absLatitude>maxAbsLatitude){
                maxAbsLatitude=absLatitude;
                maxAbsLatitudeIndex=i;
            }
        }

        log("Captured in "+(System.nanoTime()-t0)+" ns");


        // Longitude padding is converted at the point farthest from the equator, where a fixed
        // distance spans the most degrees of longitude, and is reused for every segment; latitude
        // padding needs no reference latitude.
        double longitudeFilterRange = platform.metersToLongitude(route.getLatitudeAt(maxAbsLatitudeIndex), filterRangeMeters);
        double latitudeFilterRange = platform.metersToLatitude(filterRangeMeters);

        double  latitudeDiff=northPoleLatitude-southPoleLatitude;
        double  latitudeDiffWithPadding=latitudeDiff+latitudeFilterRange*2.0;

        double longitudeDiff=eastMeridianLongitude-westMeridianLongitude;
        double longitudeDiffWithPadding=longitudeDiff+longitudeFilterRange*2.0;


        // The root cell is square in degrees, sized by the larger padded span; the quarter
        // dimension is a quarter of its side.
        double quarterDimension=Math.max(latitudeDiffWithPadding,longitudeDiffWithPadding)*0.25;

        // Midpoints of the padded bounds. E.g. latitudes 10 to 12 with padding 0.5 give span 3 and
        // center 12 + 0.5 - 1.5 = 11. Longitudes 20 to 26 with padding 1 give span 8 and center
        // 24, so the quarter dimension is max(3, 8) / 4 = 2 and the root covers latitude 7 to 15
        // and longitude 20 to 28.
        double rootCellCenterLatitude=northPoleLatitude+latitudeFilterRange-latitudeDiffWithPadding*.5;
        double rootCellCenterLongitude=westMeridianLongitude-longitudeFilterRange+longitudeDiffWithPadding*.5;

        rootNode= new InternalNode(0, rootCellCenterLatitude,rootCellCenterLongitude,quarterDimension);

        for(int i=0;i<routeSize-1;i++ ){
            final int nextIndex=i+1;

            double maxSegmentLatitude= Math.max(latitude[i], latitude[nextIndex]);


            final double segmentLatitudeDiff= Math.abs(latitude[i]- latitude[nextIndex]);
            final double segmentLatitudeDiffWithPadding= segmentLatitudeDiff+latitudeFilterRange*2.0;


            final double segmentLongitudeDiff= Math.abs(longitude[i]- longitude[nextIndex]);
            final double segmentLongitudeDiffWithPadding= segmentLongitudeDiff+longitudeFilterRange*2.0;

            // Box of segment i padded by the filter range on every side; e.g. points (10, 20) and
            // (11, 22) with padding 0.5 and 1 give north 11.5, west 19, height 2 and width 4. The
            // segment's points are read back later through index i and i + 1.
            Item routeItem=new Item(
                    maxSegmentLatitude+ latitudeFilterRange,
                    Math.min(longitude[i], longitude[nextIndex])-longitudeFilterRange,
                    segmentLatitudeDiffWithPadding,
                    segmentLongitudeDiffWithPadding,
                    i
            );

            rootNode.add(routeItem);
        }

        logStats(System.nanoTime()-t0);

    }

    float getClosestRoutePosition(double latitude, double longitude ) {

        final long t0=System.nanoTime();

        double minDistance=Double.MAX_VALUE;
        double minRouteLocation=Double.NEGATIVE_INFINITY;

        // The leaf may hold boxes that do not contain the point, hence the contains check below.
        Collection<Item> segments=rootNode.getItems(latitude,longitude);

        for(Item i:segments){
            if(i.contains(latitude,longitude)) {
                int segmentStartIndex = i.getSegmentStartIndex();
                double  segmentStartLatitude=route.getLatitudeAt(segmentStartIndex);
                double  segmentStartLongitude=route.getLongitudeAt(segmentStartIndex);

                double  segmentStopLatitude=route.getLatitudeAt(segmentStartIndex+1);
                double  segmentStopLongitude=route.getLongitudeAt(segmentStartIndex+1);

                // Projection is done in raw degrees, treating latitude and longitude as plane
                // coordinates; only the final distance uses the platform's metric.
                final double closestPositionOnTheLineSegment = getClosestPositionOnTheLineSegment(
                        segmentStartLatitude,
                        segmentStartLongitude,
                        segmentStopLatitude,
                        segmentStopLongitude,
                        latitude,
                        longitude
                );

                final double[] closestPoint=getPointOnTheLineSegment(
                        segmentStartLatitude,
                        segmentStartLongitude,
                        segmentStopLatitude,
                        segmentStopLongitude,
                        closestPositionOnTheLineSegment
                );

                final double distance=platform.getDistanceM(closestPoint[0],closestPoint[1],latitude,longitude);

                // Accepts distances up to and including the range; a NaN distance fails both
                // tests, and ties keep the first segment found. E.g. start index 3 with fraction
                // 0.25 gives position 3.25.
                if(!(distance>filterRangeMeters) && distance<minDistance){
                    minDistance=distance;
                    minRouteLocation=segmentStartIndex+closestPositionOnTheLineSegment;
                }
            }
        }


        log("Found closest position "+minRouteLocation+" by "+minDistance+"m calculated in "+(System.nanoTime()-t0)+" ns");

        // Stays negative infinity when no segment qualified, which callers test against a small
        // negative threshold.
        return (float)minRouteLocation;
    }

    RoutePath getRoute() {
        return route;
    }

    /**
     * Returns the clamped parameter of the perpendicular foot, with x as latitude and y as
     * longitude. E.g. segment (0, 0) to (0, 2) and point (1, 1) give lengthSquare 4 and scalar
     * (1*0 + 1*2) / 4 = 0.5. A zero-length segment yields 0.
     */
    private  double  getClosestPositionOnTheLineSegment( double startLat, double startLong, double stopLat, double stopLong, double x, double y) {
        double latDiff= stopLat - startLat;
        double longDiff= stopLong - startLong;
        double lengthSquare= latDiff * latDiff + longDiff * longDiff;
        if( lengthSquare <= 0) return 0f;


        final double scalar=((x - startLat) *  latDiff + (y - startLong) * longDiff) / lengthSquare;

        return  Math.max(0,Math.min(1.0,scalar));
    }



    private double[] getPointOnTheLineSegment(
            double startLat,
            double startLong,
            double stopLat,
            double stopLong,
            double closestPositionOnTheSegment
    ) {
        // Fractions within 0.0001 of an end snap to that endpoint instead of interpolating.
        if(closestPositionOnTheSegment<0.0001){
            return new double[]{startLat,startLong};
        }else if(closestPositionOnTheSegment>0.9999){
            return new double[]{stopLat,stopLong};
        }

        double closestLatitude=interpolateLinear(startLat,stopLat,closestPositionOnTheSegment);
        double closestLongitude=interpolateLinear(startLong,stopLong,closestPositionOnTheSegment);

        return new double[]{closestLatitude,closestLongitude};
    }

    private static double interpolateLinear(double startValue, double stopValue, double t ){
        return startValue+t*(stopValue-startValue);
    }



    private void logStats( long initTime ) {
        log("Route elements count: " + route.count());
        log("SubTrees count: " + countSubTrees(rootNode));
        log("Leafs count: " + countLeafs(rootNode));
        log("Leaf elements count: " + countLeafElements(rootNode));
        log("Initialization time ns: " + initTime);

    }

    // rough per-object byte estimates for sub trees, leafs and route elements
    int getApproximateMemoryConsuptionInBytes() {
        // Tree sizes are counted with full walks from the root on every call.
        return countSubTrees(rootNode) * 60
                + countLeafs(rootNode) * 48
                + getRoute().count() * 64;
    }

    /**
     * Counts InternalNodes including the root; null quadrants add nothing.
     */
    private static int countSubTrees( Node node ) {
        if(node instanceof InternalNode) {
            InternalNode iNode = (InternalNode) node;

            int count=1; // count self

            InternalNode.CellType  [] types=InternalNode.CellType.values();

            for(InternalNode.CellType type: types ){
                count+=countSubTrees(iNode.get(type));
            }

            return count;
        }

        return 0;
    }

    /**
     * Counts LeafNodes only; quadrants never filled are null and are not counted.
     */
    private static int countLeafs( Node node ) {
        if(node instanceof InternalNode) {
            InternalNode iNode = (InternalNode) node;

            int childLeafCount=0;

            InternalNode.CellType  [] types=InternalNode.CellType.values();

            for(InternalNode.CellType type: types ){
                childLeafCount+=countLeafs(iNode.get(type));
            }

            return childLeafCount;
        }else if(node instanceof LeafNode){
            return 1;
        }

        return 0;
    }

    /**
     * Sums leaf list sizes; a box stored in several leaves is counted in each, so the total can
     * exceed the segment count.
     */
    private static int countLeafElements( Node node ) {
        if(node instanceof InternalNode) {
            InternalNode iNode = (InternalNode) node;

            int childLeafCount=0;

            InternalNode.CellType  [] types=InternalNode.CellType.values();

            for(InternalNode.CellType type: types ){
                childLeafCount+=countLeafElements(iNode.get(type));
            }

            return childLeafCount;
        }else if(node instanceof LeafNode){
            LeafNode lNode= (LeafNode) node;
            return lNode.getItems().size();
        }

        return 0;
    }

    private static void log( String message ) {
    }
}
