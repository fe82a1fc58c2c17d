/*
 * Builds MultiDeparture objects from stations, lines and departures made by small helpers, then
 * checks what toNearbyStation makes of them. Departures are grouped into one NearbyLine per line
 * name, and lines are ordered by their earliest departure. The station's icon follows the transit
 * types present, and its walking duration is given in whole minutes.
 */
package com.here.components.transit.nearby;

import static org.junit.Assert.assertEquals;

import com.here.components.transit.TransitType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;

/** A station's next departures become the nearby list entry: lines grouped and ordered by time. */
public class MultiDepartureTest {

    /**
     * The line's only attribute has the id "color", and the nearby entry takes the line's color
     * from it.
     */
    private static Line line(String name, TransitType type, String color) {
        Line line = new Line("Center", name, type.getValue());
        At at = new At();
        at.m_id = "color";
        at.m_value = color;
        line.setAts(Collections.singletonList(at));
        return line;
    }

    private static Departure departure(Line line, long minute) {
        Departure departure = new Departure();
        departure.setLine(line);
        // Times are whole minutes since the epoch, so departure(..., 601) is 601 × 60,000 ms.
        departure.setTime(new Date(minute * 60_000L));
        return departure;
    }

    private static MultiDeparture station(List<Departure> departures) {
        Station station = new Station();
        station.setId("st1");
        station.setName("Main Square");
        // This is 12 min 30 s in ISO-8601 form.
        station.setDuration("PT0H12M30S");
        DepartureWrapper wrapper = new DepartureWrapper();
        wrapper.setDepartures(departures);
        MultiDeparture multiDeparture = new MultiDeparture();
        multiDeparture.setStation(station);
        multiDeparture.setDepartureWrapper(wrapper);
        return multiDeparture;
    }

    @Test
    public void groupsDeparturesByLineAndOrdersByEarliestTime() {
        // each departure of the answer carries its own copy of the line
        NearbyStation result = station(Arrays.asList(
                departure(line("100", TransitType.BUS, "#ff0000"), 605),
                departure(line("200", TransitType.BUS, "#00ff00"), 603),
                departure(line("100", TransitType.BUS, "#ff0000"), 601)))
                .toNearbyStation();

        assertEquals("st1", result.getId());
        // 12.5 minutes are reported as "13".
        assertEquals("13", result.getDurationMinutes());
        assertEquals(TransitType.getResourceIcon(TransitType.BUS.getValue()), result.getTransitType());
        // Three departures with two line names collapse into two lines, even though each departure
        // carries its own Line object.
        assertEquals(2, result.getLines().size());
        NearbyLine first = result.getLines().get(0);
        assertEquals("100", first.getName());
        assertEquals("#ff0000", first.getColor());
        // Within a line the times are sorted, 601 before 605, although 605 came first in the
        // input.
        assertEquals(new Date(601 * 60_000L), first.getDepartureTimes().get(0).getAvailableTime());
        assertEquals(new Date(605 * 60_000L), first.getDepartureTimes().get(1).getAvailableTime());
        assertEquals("200", result.getLines().get(1).getName());
    }

    @Test
    public void mixedTransitTypesShowTheMultipleTypesIcon() {
        // When all departures share one type, that type's icon is shown (BUS above); a bus and a
        // subway together switch the icon to MULTIPLE_TYPES.
        NearbyStation result = station(Arrays.asList(
                departure(line("1", TransitType.BUS, "#000000"), 600),
                departure(line("U2", TransitType.SUBWAY, "#000000"), 601))).toNearbyStation();

        assertEquals(TransitType.getResourceIcon(TransitType.MULTIPLE_TYPES.getValue()),
                result.getTransitType());
    }
}
