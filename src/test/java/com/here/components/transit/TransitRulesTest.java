/*
 * Checks three plain value rules without Android. The first is how operator data types map to
 * schedule types and how those types compare. The second is how CarDetails reads fuel and surge
 * price from what it is given, and the third is how transit type codes convert to and from numbers
 * and bit strings.
 */
package com.here.components.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.components.restclient.common.model.response.common.OpType;
import org.junit.Test;

/** Rules of the transit value types: schedule precision, car details and transit type codes. */
public class TransitRulesTest {

    @Test
    public void scheduleTypeFollowsOperatorDataAndOrdersByPrecision() {
        assertEquals(TransitScheduleType.ESTIMATED, TransitScheduleType.from(OpType.ESTIMATED_ROUTING));
        assertEquals(TransitScheduleType.TIMETABLE, TransitScheduleType.from(OpType.TIMETABLE));
        assertEquals(TransitScheduleType.REALTIME, TransitScheduleType.from(OpType.REAL_TIME));
        // the route factories keep the type that compares lowest as the route's worst one
        assertTrue(TransitScheduleType.ESTIMATED.compareTo(TransitScheduleType.TIMETABLE) < 0);
        assertTrue(TransitScheduleType.TIMETABLE.compareTo(TransitScheduleType.REALTIME) < 0);
    }

    @Test
    public void carDetailsTellLowFuelAndSurge() {
        CarDetails details = new CarDetails();
        // A fresh CarDetails has no fuel value and does not report low fuel.
        assertFalse(details.hasLowFuel());
        details.setFuel("10");
        assertTrue(details.hasLowFuel());
        details.setFuel("80");
        assertFalse(details.hasLowFuel());
        // Fuel text that is not a number does not count as low fuel.
        details.setFuel("n/a");
        assertFalse(details.hasLowFuel());

        assertNull(details.getSurgePrice());
        // The surge price goes in as an int and comes back as its decimal text, and it is null
        // until set.
        details.setSurgePrice(25);
        assertEquals("25", details.getSurgePrice());
    }

    @Test
    public void transitTypeCodes() {
        // The two types together give one 16-character string with a '1' for each of them.
        assertEquals("0000010100000000",
                TransitType.to16BitBinaryString(new TransitType[] {TransitType.BUS, TransitType.SUBWAY}));
        assertEquals(TransitType.UM_WALK, TransitType.valueOf(0x14));
        // A code outside the known ones gives UNKNOWN instead of failing.
        assertEquals(TransitType.UNKNOWN, TransitType.valueOf(999));
        assertTrue(TransitType.isWalk(TransitType.UM_WALK));
    }
}
