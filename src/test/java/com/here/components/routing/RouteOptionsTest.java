/*
 * Builds RouteOptions in three ways and checks which ones report a departure time of "now". It
 * then writes car options that avoid toll roads to a Parcel and reads them back through CREATOR.
 * The copy must keep its mode, both in the wrapper and in the map SDK options beneath it, along
 * with its time type and its avoid flags.
 */
package com.here.components.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Date;
import java.util.EnumSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route options and requests as the routers read them, also after a trip through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class RouteOptionsTest {

    @Test
    public void timeIsNowOnlyWhenNoTimeWasGiven() {
        assertTrue(new RouteOptions().isTimeSetToNow());
        assertTrue(new RouteOptions(TransportMode.CAR, null).isTimeSetToNow());
        // An explicit date, even the epoch, with the ARRIVAL time type counts as a set time, so
        // isTimeSetToNow is false.
        assertFalse(new RouteOptions(new Date(0),
                com.here.android.mpa.routing.RouteOptions.TimeType.ARRIVAL).isTimeSetToNow());
    }

    @Test
    public void parcelKeepsModeTimeAndAvoidOptions() {
        RouteOptions options = new RouteOptions(TransportMode.CAR,
                EnumSet.of(RouteOptions.RoutingOptions.AVOID_TOLLROAD));
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // The read position must return to 0 after writing, or createFromParcel would begin
        // reading past the written data.
        parcel.setDataPosition(0);
        RouteOptions copy = RouteOptions.CREATOR.createFromParcel(parcel);
        // The copy is fully built before the parcel goes back to the pool.
        parcel.recycle();

        assertEquals(TransportMode.CAR, copy.getTransportMode());
        // The mode must also reach the underlying map SDK options that getNativeRouteOptions
        // exposes, not just the wrapper's own field.
        assertEquals(com.here.android.mpa.routing.RouteOptions.TransportMode.CAR,
                copy.getNativeRouteOptions().getTransportMode());
        // No time was given to the source options, so the copy is still "now" after the round
        // trip.
        assertTrue(copy.isTimeSetToNow());
        assertEquals(options.getTimeType(), copy.getTimeType());
        assertEquals(EnumSet.of(RouteOptions.RoutingOptions.AVOID_TOLLROAD),
                RouteOptions.RoutingOptions.fromRouteOptions(copy));
    }
}
