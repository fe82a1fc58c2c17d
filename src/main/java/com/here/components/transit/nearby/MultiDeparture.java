/*
 * Pairs one station with its upcoming departures and turns them into a NearbyStation for display.
 * toNearbyStation copies the station fields, picks one icon from the departures' transit types,
 * and groups departures by Line into NearbyLine entries. Departures with no available time are
 * dropped. Each line's times are then sorted, and after that the lines themselves, by earliest
 * available time.
 */
package com.here.components.transit.nearby;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.here.components.transit.TransitType;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiDeparture {

    @SerializedName("Stn")
    public Station m_station;

    @SerializedName("NextDepartures")
    public DepartureWrapper m_departureWrapper;

    @VisibleForTesting
    public void setStation(Station station) {
        m_station = station;
    }

    public Station getStation() {
        return m_station;
    }

    @VisibleForTesting
    public void setDepartureWrapper(DepartureWrapper departureWrapper) {
        m_departureWrapper = departureWrapper;
    }

    @NonNull
    public NearbyStation toNearbyStation() {
        NearbyStation result = new NearbyStation();
        result.setId(m_station.getId());
        result.setName(m_station.getName());
        // getDurationMinutes parses the station's duration string, so a malformed duration makes
        // the whole conversion throw.
        result.setDurationMinutes(Integer.toString(m_station.getDurationMinutes()));
        result.setLatitude(m_station.getLatitude());
        result.setLongitude(m_station.getLongitude());
        result.setTransitType(getTransitIcon());
        result.setLines(toNearbyLines());
        return result;
    }

    private int getTransitIcon() {
        final List<Departure> departures = m_departureWrapper.getDepartures();
        // The first departure's type is the reference, and any different type switches to
        // MULTIPLE_TYPES and ends the scan; for types 3, 3, 5 the icon is the one for
        // MULTIPLE_TYPES. An empty departure list throws here.
        int transitType = departures.get(0).getLine().getTransitType();
        for (final Departure departure : departures) {
            if (departure.getLine().getTransitType() != transitType) {
                transitType = TransitType.MULTIPLE_TYPES.getValue();
                break;
            }
        }
        return TransitType.getResourceIcon(transitType);
    }

    @NonNull
    private @Size(min = 1) List<NearbyLine> toNearbyLines() {
        // Because Line equality uses direction, name and type, departures of the same line land in
        // one list even when their Line objects are separate instances.
        final Map<Line, List<DepartureTime>> groupedDepartures = new HashMap<>();
        for (final Departure departure : m_departureWrapper.getDepartures()) {
            final Line line = departure.getLine();
            if (null == departure.getAvailableTime()) {
                continue;
            }
            // Keeps the planned time together with the real-time date when one exists, so a
            // cancelled departure that still has a date is kept with that date.
            final DepartureTime departureTime = new DepartureTime(
                departure.getTime(),
                departure.getRealTime() != null ? departure.getRealTime().getDate() : null);
            if (groupedDepartures.containsKey(line)) {
                groupedDepartures.get(line).add(departureTime);
            } else {
                groupedDepartures.put(line, Lists.newArrayList(departureTime));
            }
        }

        List<NearbyLine> nearbyLines = new ArrayList<>();
        for (final Map.Entry<Line, List<DepartureTime>> entry : groupedDepartures.entrySet()) {
            final Line line = entry.getKey();
            NearbyLine nearbyLine = new NearbyLine();
            nearbyLine.setName(line.getName());
            nearbyLine.setDirection(line.getDirection());
            nearbyLine.setColor(line.getColor());
            nearbyLine.setDepartureTimes(entry.getValue());
            nearbyLines.add(nearbyLine);
        }

        // Lines are sorted by departure time and departure times are sorted by available time
        for (final NearbyLine nearbyLine : nearbyLines) {
            final Comparator<DepartureTime> departureTimeComparator =
                (first, second) -> first.getAvailableTime().compareTo(second.getAvailableTime());
            Collections.sort(nearbyLine.getDepartureTimes(), departureTimeComparator);
        }

        // A key is only put together with its first departure, so every list has an entry 0, which
        // after the sort above is its earliest time; lines are therefore ordered by their next
        // departure.
        final Comparator<NearbyLine> lineComparator =
            (first, second) ->
                first.getDepartureTimes().get(0).getAvailableTime().compareTo(
                    second.getDepartureTimes().get(0).getAvailableTime());
        Collections.sort(nearbyLines, lineComparator);

        return nearbyLines;
    }
}
