/*
 * Builds a display-ready snapshot of a Route: formatted and raw duration, distance, arrival time,
 * destination, geometry, traffic delay, transport mode and, for public transport, a per-section
 * list of transit segments. create reads the route once and fills a new instance through its
 * setters. The static helpers turn each TransitRouteSection into either a walk segment or a ride
 * segment. Departure times are stored relative to the moment they are computed, so
 * appendDepartureTimesForPtRoutes can later add fresh ones to an existing RouteData by matching
 * segments to sections by index.
 */
package com.here.components.routing;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LinkIfc;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.sap.NavigationTransportationMode;
import com.here.components.sap.RouteData;
import com.here.components.transit.TransitLine;
import com.here.components.units.DateTimeFormatter;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.maps.components.R;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FormattedRouteData {

    /**
     * Passes the route's own duration and the arrival time from getArrivalTime as the override
     * values.
     */
    @NonNull
    public static FormattedRouteData create(
            @NonNull final Context context,
            @NonNull final Route route,
            @Nullable final String destinationText,
            @Nullable final Location destinationPosition) {
        return create(context, route, destinationText, destinationPosition,
                route.getDurationInMilliSeconds(), getArrivalTime(route));
    }

    @NonNull
    public static FormattedRouteData create(
            @NonNull final Context context,
            @NonNull final Route route,
            @Nullable final String destinationText,
            @Nullable final Location destinationPosition,
            final long overrideDuration,
            final long overrideEta) {
        final FormattedRouteData formattedRouteData = new FormattedRouteData();

        // The converted mode, together with the route's class, decides whether transit segments
        // are built.
        final NavigationTransportationMode mode = NavigationTransportationMode.fromMPATransportMode(
                route.getTransportMode());
        formattedRouteData.setMode(mode);

        if (isValidTransitRoute(route, mode)) {
            final TransitRouteData transitRouteData = getTransitRouteData(
                    (TransitRoute) route,
                    destinationText,
                    context);
            formattedRouteData.setTransitRouteData(transitRouteData);

            // The unformatted ETA is set only for transit routes and only for a positive ETA;
            // otherwise it stays null.
            if (overrideEta > 0) {
                formattedRouteData.setUnformattedEta(getUnformattedEta(context, overrideEta));
            }
        }

        formattedRouteData.setRouteGeometry(route.getRouteGeometry());

        // The override duration feeds both the text and the raw value, so a caller-supplied
        // duration replaces the route's in both.
        final String durationStr = UnitValueFormatter.formatDuration(
                context, overrideDuration, DurationFormatType.LONG);
        formattedRouteData.setDurationText(durationStr);

        formattedRouteData.setDuration(overrideDuration);

        if (destinationText != null) {
            formattedRouteData.setDestinationText(destinationText);
        }

        if (destinationPosition != null) {
            formattedRouteData.setDestinationPosition(destinationPosition);
        }

        // An ETA of zero or less leaves m_eta null and m_etaTimestamp at 0; an empty formatted
        // string leaves m_eta null but still stores the timestamp.
        if (overrideEta > 0) {
            final String formattedEta = getArrivingAtString(
                    context,
                    overrideEta);
            if (!TextUtils.isEmpty(formattedEta)) {
                formattedRouteData.setETA(formattedEta);
            }
            formattedRouteData.setEtaTimestamp(overrideEta);
        }

        // The raw distance is clamped at 0, while the text below is formatted from the unclamped
        // length in the unit system from the persistent settings.
        formattedRouteData.setDistance(Math.max(0, route.getLength()));

        String distanceString = new DistanceFormatter(context).formatDistance(
                route.getLength(),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        formattedRouteData.setDistanceText(distanceString);

        formattedRouteData.setHashcode(route.hashCode());

        formattedRouteData.setTrafficDelay(route.getTrafficDelay());

        return formattedRouteData;

    }

    @VisibleForTesting
    public static boolean isValidTransitRoute(
            @NonNull final Route route,
            @NonNull final NavigationTransportationMode mode) {
        // True only when the mode says public transport and the route is a TransitRoute, which
        // guards the cast in create.
        return mode == NavigationTransportationMode.PUBLIC_TRANSPORT
                && route instanceof TransitRoute;
    }

    public static long getArrivalTime(@NonNull final Route route) {
        final Date arrivalDate = route.getArrivalTime();

        // A known arrival time from the route is returned unchanged as epoch milliseconds.
        if (arrivalDate != null) {
            return arrivalDate.getTime();
        }

        // Current time truncated to the full minute, plus the route duration
        final long duration = route.getDurationInMilliSeconds();
        final Calendar c = Calendar.getInstance();
        // Example: at 10:15:42.300 the offset is 42,300 ms, giving 10:15:00.000, and a 20-minute
        // duration adds 1,200,000 ms for 10:35:00.000.
        final long offset = TimeUnit.SECONDS.toMillis(c.get(Calendar.SECOND))
                + c.get(Calendar.MILLISECOND);
        return c.getTimeInMillis() - offset + duration;
    }

    @NonNull
    @VisibleForTesting
    public static TransitRouteData getTransitRouteData(
            @NonNull TransitRoute bestRoute,
            @Nullable String destinationText,
            @NonNull final Context context) {
        final TransitRouteData data = new TransitRouteData();
        final DistanceFormatter distanceFormatter = new DistanceFormatter(context);

        final LinkIfc arrivalLocation = bestRoute.getArrivalLocation();
        // Without an arrival location the overall destination stays unset.
        if (arrivalLocation != null) {
            data.setDestination(arrivalLocation.getName());
        }

        final List<TransitRouteSection> routeSections = bestRoute.getSections();
        final int routeSectionsLength = routeSections.size();
        // One segment is added per section, in section order, so segment i describes section i;
        // appendDepartureTimesForPtRoutes relies on that pairing.
        final List<TransitRouteSegment> segments = new ArrayList<>(routeSectionsLength);

        for (int i = 0; i < routeSectionsLength; i++) {
            TransitRouteSection section = routeSections.get(i);
            // Walk sections get a walk segment with a distance but no line, platform or stop data,
            // and the loop then moves straight to the next section.
            if (section.getTransitAction() == TransitManeuverAction.WALK) {
                TransitRouteWalkSegmentData segment = new TransitRouteWalkSegmentData(
                        section.getTransitAction());

                final PlaceLinkIfc destinationPlaceLink = section.getArrivalLocation();
                if (hasValidDestination(destinationPlaceLink)) {
                    segment.setDestination(destinationPlaceLink.getName());
                } else {
                    // Only the final walk falls back to the caller's destination text when its
                    // arrival place has no name; earlier unnamed walks keep no destination.
                    if (i == routeSectionsLength - 1 && destinationText != null) {
                        segment.setDestination(destinationText);
                    }
                }

                segment.setDuration(section.getDuration());
                setDepartureTimeFor(segment, section);
                setDistanceFor(segment, section, distanceFormatter);

                // Because i equals the list size at this point, inserting at i appends.
                segments.add(i, segment);
                continue;
            }

            TransitRouteSegmentData segment = new TransitRouteSegmentData(
                    section.getTransitAction());

            setArrivalLocationFor(segment, section);

            setDepartureTimeFor(segment, section);

            segment.setDuration(section.getDuration());

            setLineInformationFor(segment, section);

            setDeparturePlatformFor(segment, section);

            setPassedStopsFor(segment, section);

            // Station name, position and id come from the section's start location and are skipped
            // when it is null.
            final PlaceLinkIfc startLocation = section.getStartLocation();
            if (startLocation != null) {
                setStartLocationFor(segment, startLocation);
            }

            segments.add(i, segment);
        }

        data.setSegments(segments);

        return data;
    }

    /**
     * Null links and links with a null or empty name both count as having no destination.
     */
    public static boolean hasValidDestination(@Nullable PlaceLinkIfc destinationPlaceLink) {
        return destinationPlaceLink != null
                && !TextUtils.isEmpty(destinationPlaceLink.getName());
    }

    @VisibleForTesting
    public static void setArrivalLocationFor(
            @NonNull TransitRouteSegmentData segment,
            @NonNull TransitRouteSection section) {
        PlaceLinkIfc placeLink = section.getArrivalLocation();
        if (hasValidDestination(placeLink)) {
            segment.setDestination(placeLink.getName());
        }

        // Only transit-stop links carry an id, and only a non-empty one becomes the destination
        // station id.
        if (placeLink instanceof TransitStopPlaceLink) {
            TransitStopPlaceLink tsPlaceLink = (TransitStopPlaceLink) placeLink;
            String id = tsPlaceLink.getId();
            if (!TextUtils.isEmpty(id)) {
                segment.setDestinationStationId(id);
            }
        }
    }

    /**
     * Adds the section's departure time relative to now, so the value ages;
     * appendDepartureTimesForPtRoutes adds newer ones.
     */
    public static void setDepartureTimeFor(
            @NonNull TransitRouteSegment segment,
            @NonNull TransitRouteSection section) {
        segment.addDepartureTime(getRelativeDepartureTimeFrom(section));
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static long getRelativeDepartureTimeFrom(@NonNull TransitRouteSection section) {
        // Milliseconds from now until the section starts, e.g. 300,000 for a start five minutes
        // ahead and negative once it has passed; with no start time the result is -1.
        if (section.getStartTime() != null) {
            final Date departureTime = section.getStartTime();
            final Date now = new Date();
            return departureTime.getTime() - now.getTime();
        }
        return -1;
    }

    public static void setDistanceFor(
            @NonNull TransitRouteWalkSegmentData segment,
            @NonNull TransitRouteSection section,
            @NonNull DistanceFormatter distanceFormatter) {
        // Both walk segment fields come from the same section distance; the text uses the unit
        // system stored in the persistent settings.
        String distanceStr = distanceFormatter.formatDistance(
                section.getDistance(),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        segment.setDistanceText(distanceStr);
        segment.setDistance(section.getDistance());
    }

    @NonNull
    @VisibleForTesting
    public static String getUnformattedEta(
            @NonNull final Context context,
            final long forecastTime) {
        String unformattedEta;

        // Today's times show only hour, minute and AM/PM; other days add month, day and year after
        // the time.
        if (DateTimeFormatter.isToday(new Date(forecastTime))) {
            unformattedEta = DateTimeFormatter.formatDate(
                    new Date(forecastTime), context, "h:mm a");
        } else {
            unformattedEta = DateTimeFormatter.formatDate(
                    new Date(forecastTime), context, "h:mm a, MMM d, yyyy");
        }
        return unformattedEta;
    }

    @VisibleForTesting
    public static void setLineInformationFor(
            @NonNull TransitRouteSegmentData segment,
            @NonNull TransitRouteSection section) {
        TransitLine transitLine = section.getLine();
        if (transitLine != null) {
            segment.setLineName(transitLine.getName());
            segment.setLineDirection(transitLine.getDirection());
            // Masking with 0xFFFFFF drops the alpha byte, so a color of 0xFF1E88E5 becomes
            // "#1E88E5"; %06X zero-pads, so 0x0000FF gives "#0000FF".
            segment.setLineColor(String.format("#%06X", 0xFFFFFF & transitLine.getColor()));
            segment.setLineTransitType(transitLine.getTransitType());
        }
    }

    @VisibleForTesting
    public static void setDeparturePlatformFor(
            @NonNull TransitRouteSegmentData segment,
            @NonNull TransitRouteSection section) {
        // A null or empty platform leaves the segment's platform unset.
        if (!TextUtils.isEmpty(section.getDeparturePlatform())) {
            segment.setDeparturePlatform(section.getDeparturePlatform());
        }
    }

    @VisibleForTesting
    public static void setPassedStopsFor(
            @NonNull TransitRouteSegmentData segment,
            @NonNull TransitRouteSection section) {
        List<PassedTransitStop> passedTransitStops = section.getPassedStops();
        if (passedTransitStops != null) {
            // The stop count is one less than the number of passed stops, e.g. a list of 5 gives
            // 4; a null list leaves the count unset.
            segment.setStopsCount(passedTransitStops.size() - 1);
        }
    }

    @VisibleForTesting
    public static void setStartLocationFor(
            @NonNull TransitRouteSegmentData segment,
            @NonNull PlaceLinkIfc startLocation) {
        // Name and position are copied as returned, with no null check; only a transit-stop
        // location with a non-empty id adds a station id.
        GeoCoordinate startPosition = startLocation.getPosition();
        segment.setStationName(startLocation.getName());
        segment.setStationLocation(startPosition);

        if (startLocation instanceof TransitStopPlaceLink) {
            TransitStopPlaceLink tsPlaceLink = (TransitStopPlaceLink) startLocation;
            String id = tsPlaceLink.getId();
            if (!TextUtils.isEmpty(id)) {
                segment.setStationId(id);
            }
        }
    }

    @NonNull
    @VisibleForTesting
    public static String getArrivingAtString(@NonNull Context context, long eta) {
        String arrivingAtString;

        // Unlike getUnformattedEta, the pattern for other days puts the date before the time, and
        // the comp_arriving_at_time string resource is handed to the formatter along with it.
        int resourceId = R.string.comp_arriving_at_time;
        if (DateTimeFormatter.isToday(new Date(eta))) {
            arrivingAtString = DateTimeFormatter.formatDate(new Date(eta), context, "h:mm a", resourceId);
        } else {
            arrivingAtString = DateTimeFormatter.formatDate(
                    new Date(eta), context, "MMM d, yyyy h:mm a", resourceId);
        }

        return arrivingAtString;
    }

    @Nullable public List<GeoCoordinate> m_routeGeometry = null;

    /**
     * Taken from overrideDuration in create.
     */
    public long m_duration;
    @Nullable public String m_durationText;

    public long m_delay;

    /**
     * Arriving-at text from getArrivingAtString; null when create got no positive ETA or the text
     * came out empty.
     */
    @Nullable public String m_eta;

    /**
     * Epoch milliseconds of arrival; stays 0 when the ETA passed to create was not positive.
     */
    public long m_etaTimestamp;

    /**
     * Time-only or time-and-date text without the arriving-at string; set only for public
     * transport routes.
     */
    @Nullable public String m_unformattedEta;

    /**
     * Route length clamped to at least 0, while m_distanceText is formatted from the raw length.
     */
    public long m_distance;
    @Nullable public String m_distanceText;

    @Nullable public String m_destinationText;
    @Nullable public Location m_destinationPosition;

    /**
     * Non-null only for public transport routes built from a TransitRoute.
     */
    @Nullable public TransitRouteData m_transitRouteData;

    @Nullable public NavigationTransportationMode m_mode;

    public int m_hashcode;

    /**
     * Gets the destination location of the route.
     * @return The destination location of the route.
     */
    @Nullable
    public Location getDestinationPosition() {
        return m_destinationPosition;
    }

    /**
     * Gets the destination address of the route.
     * @return The destination address of the route.
     */
    @Nullable
    public String getDestinationText() {
        return m_destinationText;
    }

    /**
     * Gets the distance of the route.
     * @return The distance of the route.
     */
    public long getDistance() {
        return m_distance;
    }

    /**
     * Gets the formatted distance text of the route.
     * @return The formatted distance text of the route.
     */
    @Nullable
    public String getDistanceText() {
        return m_distanceText;
    }

    /**
     * Gets the duration of the route in milliseconds.
     * @return The duration of the route in milliseconds.
     */
    public long getDuration() {
        return m_duration;
    }

    /**
     * Gets the formatted duration text of the route.
     * @return The formatted duration text of the route.
     */
    @Nullable
    public String getDurationText() {
        return m_durationText;
    }

    /**
     * Gets the formatted arriving-at text for the route.
     * @return the formatted arriving-at text for the route.
     */
    @Nullable
    public String getETA() {
        return m_eta;
    }

    /**
     * Gets the raw arrival timestamp.
     * @return the raw arrival timestamp.
     */
    public long getEtaTimestamp() {
        return m_etaTimestamp;
    }

    /**
     * Gets the hash code of the Route used to generate this object.
     * @return The hash code of the Route used to generate this object.
     */
    public int getHashcode() {
        return m_hashcode;
    }

    /**
     * Gets the mode of the route (i.e. public transit, bike, etc.)
     * @return The mode of the route (i.e. public transit, bike, etc.)
     */
    @Nullable
    public NavigationTransportationMode getMode() {
        return m_mode;
    }

    /**
     * Gets the set of geo-coordinates representing the route.
     * @return The set of geo-coordinates representing the route.
     */
    @Nullable public List<GeoCoordinate> getRouteGeometry() {
        return m_routeGeometry;
    }

    /**
     * Gets the traffic delay of the route.
     * @return The traffic delay of the route.
     */
    public long getTrafficDelay() {
        return m_delay;
    }

    public void setDestinationPosition(@NonNull Location destinationPosition) {
        m_destinationPosition = destinationPosition;
    }

    public void setDestinationText(@NonNull String destinationText) {
        m_destinationText = destinationText;
    }

    public void setDistance(long distance) {
        m_distance = distance;
    }

    public void setDistanceText(@NonNull String distanceText) {
        m_distanceText = distanceText;
    }

    public void setDuration(long duration) {
        m_duration = duration;
    }

    public void setDurationText(@NonNull String durationText) {
        m_durationText = durationText;
    }

    public void setETA(@NonNull String eta) {
        m_eta = eta;
    }

    public void setEtaTimestamp(long etaTimestamp) {
        m_etaTimestamp = etaTimestamp;
    }

    public void setHashcode(int hashcode) {
        m_hashcode = hashcode;
    }

    public void setMode(@NonNull NavigationTransportationMode mode) {
        m_mode = mode;
    }

    public void setRouteGeometry(@Nullable List<GeoCoordinate> routeGeometry) {
        m_routeGeometry = routeGeometry;
    }

    public void setTrafficDelay(long trafficDelay) {
        m_delay = trafficDelay;
    }

    public void setUnformattedEta(@NonNull String unformattedEta) {
        m_unformattedEta = unformattedEta;
    }

    @Nullable
    public String getUnformattedEta() {
        return m_unformattedEta;
    }

    @Nullable
    public TransitRouteData getTransitRouteData() {
        return m_transitRouteData;
    }

    public void setTransitRouteData(@NonNull TransitRouteData transitRouteData) {
        m_transitRouteData = transitRouteData;
    }

    public static void appendDepartureTimesForPtRoutes(@NonNull TransitRoute bestRoute,
                                                       @NonNull RouteData routeData) {
        // Nothing happens unless the RouteData already holds transit data with a segment list.
        TransitRouteData transitRouteData =
                routeData.getFormattedRouteData().getTransitRouteData();
        if (transitRouteData == null) {
            return;
        }
        final List<TransitRouteSegment> segments = transitRouteData.getSegments();
        if (segments == null) {
            return;
        }

        final List<TransitRouteSection> sections = bestRoute.getSections();
        // Segments and sections are paired by index, so this expects segments built by
        // getTransitRouteData from the same route's sections in the same order; each call adds
        // another departure time computed against the current moment.
        for (int i = 0, size = segments.size(); i < size; i++) {
            setDepartureTimeFor(segments.get(i), sections.get(i));
        }
    }

}
