/*
 * Holds a truck route as fields and answers route queries from them: length, endpoints, maneuvers,
 * geometry, travel-time estimates, ETA and slices of its route elements. Travel times are added up
 * per maneuver from each TruckManeuverRestImpl's static, historical or traffic time, grouped by
 * subleg index. TTA details are gathered from each counted maneuver's route elements through
 * getElementsForManeuver. Range queries walk routeElements and read each TruckRouteElementRestImpl
 * offset, stopping at the first element past the range. The TTA and range queries cast maneuvers
 * and elements to these truck types without checks. Apart from the geometry cache, the class only
 * reads its fields.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteElements;
import com.here.android.mpa.routing.RouteIntersection;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteTta;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public class TruckRouteRestImpl extends RouteImpl {
    private Double totalLength;
    private List<Maneuver> maneuvers;
    private List<GeoCoordinate> routeCoordinates;
    private RoutePlan routePlan;
    private GeoBoundingBox boundingBox;
    private RouteElements routeElements;
    private Double totalTravelTime;
    private int sublegCount;
    private List<GeoCoordinate> maneuverGeometry;

    @Override
    public int getLength() {
        // Truncates the boxed total, for example 1234.9 to 1234; a null total throws
        // NullPointerException.
        return totalLength.intValue();
    }

    @Override
    public final Maneuver getFirstManeuver() {
        return !maneuvers.isEmpty() ? maneuvers.get(0) : null;
    }

    @Override
    public final List<GeoCoordinate> getRouteCoordinates() {
        return routeCoordinates;
    }

    @Override
    public final GeoCoordinate getStartPoint() {
        // The start and end points come from the first and last route coordinates; an empty list
        // makes List.get throw.
        return routeCoordinates.get(0);
    }

    @Override
    public final GeoCoordinate getEndPoint() {
        return routeCoordinates.get(routeCoordinates.size() - 1);
    }

    @Override
    public final GeoBoundingBox getBoundingBox() {
        return boundingBox;
    }

    @Override
    public final List<GeoCoordinate> getGeometry() {
        // Filled on first use by joining each maneuver's geometry. If that yields nothing, the
        // join is tried again on the next call. The cached list itself is returned.
        if (maneuverGeometry.isEmpty()) {
            for (Maneuver maneuver : maneuvers) {
                maneuverGeometry.addAll(maneuver.getManeuverGeometry());
            }
        }
        return maneuverGeometry;
    }

    @Override
    public final List<Maneuver> getManeuvers() {
        return maneuvers;
    }

    @Override
    @Deprecated
    public final RouteTta getTta(Route.SpeedType type, int sublegCount) {
        // 268435455 selects the whole route
        Preconditions.checkArgument(sublegCount == Route.WHOLE_ROUTE || sublegCount <= this.sublegCount,
                "Sub-leg is out-of-range. Use Route.WHOLE_ROUTE to calculate duration for the whole route");

        EnumSet<RouteTta.Detail> detailSet = EnumSet.noneOf(RouteTta.Detail.class);
        Double duration = 0.0;

        // Legs from leg to maxLeg are summed in turn, inclusive at both ends, so WHOLE_ROUTE
        // covers legs 0 through sublegCount. For each leg, the maneuver scan stops at the first
        // maneuver of a higher leg and adds only maneuvers of this leg, which requires maneuvers
        // sorted by subleg index. Example: with subleg indices 0, 0, 1 and a sublegCount argument
        // of 1, only the third maneuver is added.
        int leg = (sublegCount == Route.WHOLE_ROUTE) ? 0 : sublegCount;
        int maxLeg = (sublegCount == Route.WHOLE_ROUTE) ? this.sublegCount : sublegCount;

        for (; leg <= maxLeg; ++leg) {
            Iterator<Maneuver> mit = maneuvers.iterator();
            while (mit.hasNext()) {
                Maneuver m = mit.next();
                TruckManeuverRestImpl tm = (TruckManeuverRestImpl) ManeuverImpl.get(m);

                if (tm.getSublegIndex() > leg) {
                    break;
                }

                if (tm.getSublegIndex() >= leg) {
                    // STATIC and HISTORICAL pick their own times, and any other speed type uses
                    // the traffic time. A null time for the chosen type throws
                    // NullPointerException when unboxed.
                    switch (type) {
                    case STATIC:
                        duration += tm.getStaticTime();
                        break;
                    case HISTORICAL:
                        duration += tm.getHistoricalTime();
                        break;
                    default:
                        duration += tm.getTrafficTime();
                        break;
                    }
                    // Details are merged as a set across all counted maneuvers, so a detail shared
                    // by several maneuvers appears once.
                    detailSet.addAll(RouteUtils.getTtaDetails(getElementsForManeuver(m).getElements()));
                }
            }
        }

        RouteTtaRestImpl tta = new RouteTtaRestImpl();
        tta.setDetails(detailSet);
        tta.setDuration(duration.intValue());
        return RouteTtaRestImpl.create(tta);
    }

    /**
     * Same leg walk as the speed-type version; only the time chosen for each maneuver differs.
     */
    @Override
    public final RouteTta getTta(Route.TrafficPenaltyMode penaltyMode, int sublegCount) {
        // 268435455 selects the whole route
        Preconditions.checkArgument(sublegCount == Route.WHOLE_ROUTE || sublegCount <= this.sublegCount,
                "Sub-leg is out-of-range. Use Route.WHOLE_ROUTE to calculate duration for the whole route");

        EnumSet<RouteTta.Detail> detailSet = EnumSet.noneOf(RouteTta.Detail.class);
        Double duration = 0.0;

        int leg = (sublegCount == Route.WHOLE_ROUTE) ? 0 : sublegCount;
        int maxLeg = (sublegCount == Route.WHOLE_ROUTE) ? this.sublegCount : sublegCount;

        for (; leg <= maxLeg; ++leg) {
            Iterator<Maneuver> mit = maneuvers.iterator();
            while (mit.hasNext()) {
                Maneuver m = mit.next();
                TruckManeuverRestImpl tm = (TruckManeuverRestImpl) ManeuverImpl.get(m);

                if (tm.getSublegIndex() > leg) {
                    break;
                }

                if (tm.getSublegIndex() >= leg) {
                    switch (penaltyMode) {
                    case AVOID_CONGESTION:
                        duration += tm.getHistoricalTime();
                        break;
                    case OPTIMAL:
                        duration += tm.getTrafficTime();
                        break;
                    case DISABLED:
                    default:
                        duration += tm.getStaticTime();
                        break;
                    }
                    detailSet.addAll(RouteUtils.getTtaDetails(getElementsForManeuver(m).getElements()));
                }
            }
        }

        RouteTtaRestImpl tta = new RouteTtaRestImpl();
        tta.setDetails(detailSet);
        tta.setDuration(duration.intValue());
        return RouteTtaRestImpl.create(tta);
    }

    @Override
    public int getSublegCount() {
        return sublegCount;
    }

    @Override
    public final Route.EtaValidity computeEta(Date predictedDta, Date predictedEta, Date now,
            Route.TrafficPenaltyMode mode) {
        Route.EtaValidity result;
        // A null now falls back to the current time. Example: a reference time T with a
        // 1800-second TTA gives an arrival of T plus 1,800,000 ms. The arrival is written into
        // predictedEta, which, like predictedDta, must be a non-null object that the caller reads
        // back.
        Date timeReference = (now != null) ? now : new Date();

        long duration = getTta(mode, Route.WHOLE_ROUTE).getDuration() * 1000;
        Date endTime = new Date(timeReference.getTime() + duration);
        predictedEta.setTime(endTime.getTime());

        Date current = new Date();
        // For an arrival-time plan, an arrival already before the current clock gives a departure
        // of the current time minus the duration, with DTA_VALID. Otherwise the departure is set
        // to the current time with DTA_LATE, or with DTA_IN_PAST when the reference time lies
        // after the current clock. Other plans report departure at the reference time and VALID.
        if (routePlan.getRouteOptions().getTime(current) == RouteOptions.TimeType.ARRIVAL) {
            long startTimeTs = timeReference.getTime();
            long endTimeTs = endTime.getTime();
            long currentTimeTs = current.getTime();

            if (endTimeTs < currentTimeTs) {
                Date departureTime = new Date(currentTimeTs - duration);
                predictedDta.setTime(departureTime.getTime());
                result = Route.EtaValidity.DTA_VALID;
            } else {
                predictedDta.setTime(new Date().getTime());
                result = Route.EtaValidity.DTA_LATE;
                if (currentTimeTs < startTimeTs) {
                    result = Route.EtaValidity.DTA_IN_PAST;
                }
            }
        } else {
            predictedDta.setTime(timeReference.getTime());
            result = Route.EtaValidity.VALID;
        }

        return result;
    }

    @Override
        public final RouteElements getElementsForManeuver(Maneuver maneuver) {
        RouteElements elements = null;
        ManeuverImpl maneuverImpl = ManeuverImpl.get(maneuver);

        // Returns null for a maneuver not backed by TruckManeuverRestImpl; otherwise the wrapper
        // shares that maneuver's route element list.
        if (maneuverImpl instanceof TruckManeuverRestImpl) {
            TruckManeuverRestImpl rm = (TruckManeuverRestImpl) maneuverImpl;
            elements = RouteElementsImpl.create(new TruckRouteElementsRestImpl(rm));
        }

        return elements;
    }

    @Override
    public final RouteElements getRouteElements() {
        return this.routeElements;
    }

    @Override
    public final RouteElements getElementsUpTo(long distance) {
        return getElementsBetween(0L, distance);
    }

    @Override
    public final RouteElements getElementsBetween(long start, long end) {
        // Both bounds are measured down from totalTravelTime. An element is kept when its start
        // offset lies between endRange and startRange inclusive. An offset above startRange is
        // skipped, and the first offset below endRange ends the scan, so offsets must decrease
        // along the list. Example: totalTravelTime 100, start 10 and end 30 give 90 and 60;
        // offsets 95, 80, 60, 50 keep 80 and 60 and stop at 50.
        double startRange = totalTravelTime - start;
        double endRange = startRange - end;
        List<RouteElement> oRouteElements = new ArrayList<>();

        for (RouteElement re : routeElements.getElements()) {
            TruckRouteElementRestImpl trerimpl = (TruckRouteElementRestImpl) RouteElementImpl.get(re);
            Double so = trerimpl.getStartOffset();

            if (startRange < so || so < endRange) {
                if (endRange > so) {
                    break;
                } else {
                    continue;
                }
            }

            oRouteElements.add(RouteElementImpl.create(trerimpl));
        }

        // When no element matches, the result is null rather than an empty RouteElements.
        return oRouteElements.isEmpty() ? null : RouteElementsImpl.create(new TruckRouteElementsRestImpl(oRouteElements));
    }

    @Override
    public final RouteElements getSublegElementsUpTo(int sublegIdx) {
        return getSublegElementsBetween(0, sublegIdx);
    }

    @Override
    public final RouteElements getSublegElementsBetween(int sublegIdxLow, int sublegIdxHig) {
        // Same windowing as getElementsBetween, but measured down from totalLength and tested
        // against each element's end offset, with the two indices subtracted as the start and the
        // width.
        double startRange = totalLength - sublegIdxLow;
        double endRange = startRange - sublegIdxHig;
        List<RouteElement> oRouteElements = new ArrayList<>();

        for (RouteElement re : routeElements.getElements()) {
            TruckRouteElementRestImpl trerimpl = (TruckRouteElementRestImpl) RouteElementImpl.get(re);
            Double eo = trerimpl.getEndOffset();

            if (startRange < eo || eo < endRange) {
                if (endRange > eo) {
                    break;
                } else {
                    continue;
                }
            }

            oRouteElements.add(RouteElementImpl.create(trerimpl));
        }

        return oRouteElements.isEmpty() ? null : RouteElementsImpl.create(new TruckRouteElementsRestImpl(oRouteElements));
    }

    /**
     * Route Intersections do not return intersections for truck route.
     *
     */
    @Override
    public final RouteIntersection getFirstIntersectionAfter(RoadElement roadElement, int sublegIndex,
            int distanceFromStart) {
        Preconditions.checkArgument(false, "getFirstIntersectionAfter operation is not supported for truck route.");
        return null;
    }

    @Override
    public final List<RouteIntersection> getAllIntersectionsAfter(RoadElement roadElement, int sublegIndex,
            int distanceFromStart) {
        Preconditions.checkArgument(false, "getAllIntersectionsAfter operation is not supported for truck route.");
        return new ArrayList<>();
    }

    @Override
    public final RoutePlan getRoutePlan() {
        return routePlan;
    }

    protected TruckRouteRestImpl() {
        super((RouteImpl.Type) null);
    }
}
