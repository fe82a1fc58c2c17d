/*
 * Converts next-departure responses into the station and line models the nearby list displays.
 * toNearbyStation copies the station's own fields and then derives the icon with getTransitIcon
 * and the lines with toNearbyLines from the same departures. getDurationInMinutes turns the
 * station's walking time into a string of minutes.
 */
package com.here.experience.nearby;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.common.Departure;
import com.here.components.restclient.common.model.response.common.MultiNextDeparture;
import com.here.components.restclient.common.model.response.common.NextDepartures;
import com.here.components.restclient.common.model.response.common.Station;
import com.here.components.restclient.common.model.response.common.TimeDelta;
import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.transit.nearby.NearbyStation;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NearbyModelUtils {

    /**
     * Adds the hours as minutes to the minutes, so 1 h 25 min gives "85"; null gives "0", and
     * hours that are not positive add nothing.
     */
    @NonNull
    public static String getDurationInMinutes(@Nullable TimeDelta timeDelta) {
        long duration = 0;
        if (timeDelta != null) {
            if (timeDelta.getHours() > 0) {
                duration += TimeUnit.HOURS.toMinutes(timeDelta.getHours());
            }
            duration += timeDelta.getMinutes();
        }
        return Long.toString(duration);
    }

    /**
     * Reads departure 0 first, so it needs at least one departure.
     */
    @DrawableRes
    public static int getTransitIcon(NextDepartures nextDepartures) {
        // Set the icon from the first one but if there are multiple type of transports then
        // get the TRANSIT asset icon

        ModeType firstDepartureModeType = nextDepartures.getDeps().get(0).getTransport().getMode();
        // For bus, bus, tram this returns the TRANSIT icon; for bus, bus it returns the bus icon.
        for (Departure departure : nextDepartures.getDeps()) {
            if (departure.getTransport().getMode() != firstDepartureModeType) {
                return ModeType.TRANSIT.getResourceIcon();
            }
        }

        return firstDepartureModeType.getResourceIcon();
    }

    @NonNull
    @Size(min = 1)
    public static List<NearbyLine> toNearbyLines(NextDepartures nextDepartures) {
        // Create a Map for each line with a list of departures
        Map<Transport, List<DepartureTime>> lines = new HashMap<>();
        // Departures are grouped with Transport as the map key, so which departures share a line
        // depends on Transport's equality.
        for (Departure departure : nextDepartures.getDeps()) {
            Transport transport = departure.getTransport();

            // A departure with no available time is skipped and appears in no line.
            if (departure.getAvailableTime() == null) {
                continue;
            }

            // The real-time departure is passed only when real-time data is present, otherwise
            // null.
            DepartureTime departureTime = new DepartureTime(
                    departure.getTime(),
                    departure.getRealTime() != null ? departure.getRealTime().getDep() : null);

            if (lines.containsKey(transport)) {
                lines.get(transport).add(departureTime);
            } else {
                lines.put(transport, Lists.newArrayList(departureTime));
            }
        }

        // HashMap order is unspecified, so the final line order comes only from the sorts below.
        List<NearbyLine> nearbyLines = new ArrayList<>();
        // Create the Nearby Line object
        for (Map.Entry<Transport, List<DepartureTime>> entry : lines.entrySet()) {
            Transport transport = entry.getKey();
            NearbyLine nearbyLine = new NearbyLine();
            nearbyLine.setName(transport.getName());
            nearbyLine.setDirection(transport.getDir());
            nearbyLine.setColor(transport.getAttribute().getColor());
            nearbyLine.setDepartureTimes(entry.getValue());
            nearbyLines.add(nearbyLine);
        }

        // Sort all the departure times
        for (NearbyLine nearbyLine : nearbyLines) {
            // Each list holds at least its first departure, and after this sort element 0 is the
            // earliest, which the line sort that follows compares; the per-line sort must
            // therefore run first.
            Collections.sort(nearbyLine.getDepartureTimes(),
                    (o1, o2) -> o1.getAvailableTime().compareTo(o2.getAvailableTime()));
        }

        // Sort all the lines based on the first departure
        Collections.sort(nearbyLines,
                (o1, o2) ->
                        o1.getDepartureTimes().get(0).getAvailableTime().compareTo(
                                o2.getDepartureTimes().get(0).getAvailableTime()));

        // Lines come back earliest first: a line leaving at 10:05 precedes one whose first
        // departure is 10:12.
        return nearbyLines;
    }

    public static NearbyStation toNearbyStation(MultiNextDeparture nextDeparture) {
        // Extract the station information and the list of departures
        Station station = nextDeparture.getStation();
        NearbyStation nearbyStation = new NearbyStation();
        nearbyStation.setId(station.getId());
        nearbyStation.setName(station.getName());
        nearbyStation.setDurationMinutes(getDurationInMinutes(station.getDuration()));
        // Latitude is taken from the station's y and longitude from its x.
        nearbyStation.setLatitude(station.getY());
        nearbyStation.setLongitude(station.getX());

        // Icon and lines are both derived from the same next-departures object.
        nearbyStation.setTransitType(getTransitIcon(nextDeparture.getNextDepartures()));
        nearbyStation.setLines(toNearbyLines(nextDeparture.getNextDepartures()));
        return nearbyStation;
    }
}
