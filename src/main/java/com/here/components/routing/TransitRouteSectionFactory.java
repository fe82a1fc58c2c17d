/*
 * Derives extra CHANGE sections that model waiting: one spanning the gap between two consecutive
 * sections, and one split off from a section's initial WAIT departure activity. Both are made
 * through the TransitRouteSection builder and take their geometry from createFallbackGeometry,
 * which prefers passed-stop coordinates and otherwise joins start and end positions.
 * hasWaitBetween tests whether two sections leave a time gap, and isInvalidGeometry tests whether
 * a geometry has fewer than two points.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class TransitRouteSectionFactory {

    @NonNull
    public static TransitRouteSection createAsWaitBetween(
            final @NonNull TransitRouteSection firstSection,
            final @NonNull TransitRouteSection secondSection ) {

        // The wait runs from where and when the first section arrives to where and when the second
        // one departs. The casts hold for TransitRouteSection, whose location fields are
        // LocationPlaceLink.
        LocationPlaceLink startLocation = (LocationPlaceLink) firstSection.getArrivalLocation();
        LocationPlaceLink arrivalLocation = (LocationPlaceLink) secondSection.getStartLocation();
        Date startTime = firstSection.getArrivalTime();
        Date arrivalTime = secondSection.getStartTime();

        TransitRouteSection.Builder builder = TransitRouteSection.getBuilder()
                .withStartTime( startTime )
                .withArrivalTime( arrivalTime )
                .withStartLocation(startLocation)
                .withArrivalLocation(arrivalLocation)
                .withTransitAction( TransitManeuverAction.CHANGE )
                .withScheduleType( firstSection.getScheduleType() );

        // default duration is 0, but if none of the time stamps is null, set the value to
        // measured time
        long duration = 0;
        if ( startTime != null && arrivalTime != null ) {
            // Example: an arrival at 1,000,000 ms and a next start at 1,300,000 ms give a duration
            // of 300,000 ms.
            duration = arrivalTime.getTime() - startTime.getTime();
        }
        builder.withDuration( duration );

        List<GeoCoordinate> geometry;
        // Passing no stops forces the geometry to run from the first section's arrival to the
        // second section's start.
        geometry = createFallbackGeometry( null, startLocation, arrivalLocation );
        builder.withGeometry( geometry );

        return builder.build();
    }

    /**
     * @return a geometry for a transit section
     */
    @NonNull
    public static List<GeoCoordinate> createFallbackGeometry(
            @Nullable List<PassedTransitStop> stops,
            @Nullable LocationPlaceLink start,
            @Nullable LocationPlaceLink end) {

        List<GeoCoordinate> geometry = new ArrayList<>();

        // A single stop is not enough, so it is ignored and the location-based branch runs
        // instead.
        if ( stops != null && stops.size() >= 2 ) {
            // if we have at least two stops, create the geometry directly from those
            for ( PassedTransitStop stop : stops ) {
                geometry.add( stop.getCoordinate() );
            }
        } else {
            // otherwise build the geometry from the given locations, start location first
            if ( end != null ) {
                // Appending the end before inserting the start at index 0 yields [start, end],
                // [start] or [end]; when both locations are null the list stays empty.
                geometry.add( end.getPosition() );
            }
            if ( start != null ) {
                geometry.add( 0, start.getPosition() );
            }
        }

        return geometry;
    }

    @SuppressFBWarnings( "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE" )
    public static boolean hasWaitBetween( final @NonNull TransitRouteSection section,
                                          final @NonNull TransitRouteSection nextSection ) {

        boolean hasWait = false;
        // A null arrival time on the first section means no wait. Otherwise any difference counts
        // as a wait, including a null start time on the next section.
        if (section.getArrivalTime() != null) {
            hasWait = ! section.getArrivalTime().equals(nextSection.getStartTime());
        }
        return hasWait;
    }

    public static boolean isInvalidGeometry( List<GeoCoordinate> geometry ) {
        return ( geometry == null || geometry.size() < 2 );
    }

    @Nullable
    public static TransitRouteSection splitInitialRouteSectionActivity(
            @NonNull TransitRouteSection section) {

        final TransitActivity waitActivity =
                section.getDepartureActivity(TransitActivityType.WAIT);

        if (waitActivity == null) {
            return null;
        }

        // Example: a start at 1,000,000 ms with a 120,000 ms wait gives an arrival at 1,120,000
        // ms, and a null start time leaves the arrival null. The new section starts and ends at
        // the original start location, and the input section is not modified.
        final long activityDuration = waitActivity.getDuration();
        final Date originalStartTime = section.getStartTime();
        LocationPlaceLink startLocation = (LocationPlaceLink) section.getStartLocation();
        LocationPlaceLink arrivalLocation = startLocation;
        Date arrivalTime;
        if (originalStartTime != null) {
            arrivalTime = new Date(originalStartTime.getTime() + activityDuration);
        } else {
            arrivalTime = null;
        }

        TransitRouteSection.Builder builder = TransitRouteSection.getBuilder()
                .withDuration(activityDuration)
                .withTransitAction(TransitManeuverAction.CHANGE)
                .withStartLocation(startLocation)
                .withArrivalLocation(arrivalLocation)
                .withStartTime(originalStartTime)
                .withArrivalTime(arrivalTime)
                .withScheduleType(section.getScheduleType())
                .withGeometry(createFallbackGeometry(null, startLocation, arrivalLocation));

        return builder.build();
    }

}
