/*
 * Checks a booked ride in two ways: a Parcel round trip of RideDetails, and StoreUtil.overlaps
 * against times around a prebooked pickup. Each parcel test writes, rewinds to position 0 and
 * reads back through CREATOR before recycling the parcel.
 */
package com.here.components.mobility.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.net.StoreUtil;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.units.Money;
import com.here.components.units.MoneyRange;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A booked taxi ride kept by the app: handed on in a parcel, and checked against new bookings. */
@RunWith(RobolectricTestRunner.class)
public class RideDetailsTest {
    /**
     * One minute in milliseconds, so Date values below are counted in minutes from the epoch.
     */
    private static final long MINUTE = 60_000L;

    @Test
    public void rideSurvivesTheParcelWithItsPriceAndStatus() {
        RideDetails ride = new RideDetails().setPreBooked(true);
        ride.setRideId("ride-1");
        // These setters return the ride and are chained, while setRideId, setRideStatus and
        // setCancellationReason are called as plain statements.
        ride.setPickupTime(new Date(1_000_000L)).setEta(new Date(2_000_000L))
                .setPickupGeoCoordinate(new GeoCoordinate(52.5, 13.4))
                .setPrice(new Money(new MoneyRange(new BigDecimal("12.50"), new BigDecimal("15.00")),
                        Currency.getInstance("EUR"), true));
        ride.setRideStatus(MobilityStatus.PASSENGER_ON_BOARD);
        ride.setCancellationReason(CancellationReason.SUPPLIER);

        Parcel parcel = Parcel.obtain();
        ride.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RideDetails read = RideDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("ride-1", read.getRideId());
        assertTrue(read.isPreBooked());
        assertEquals(new Date(1_000_000L), read.getPickupTime());
        assertEquals(52.5, read.getPickupGeoCoordinate().getLatitude(), 0);
        // Only the upper bound of the price range is checked; BigDecimal.equals also compares
        // scale, so "15.00" must come back with two decimals.
        assertEquals(new BigDecimal("15.00"), read.getPrice().amount.upper);
        assertEquals("EUR", read.getPrice().currency.getCurrencyCode());
        assertEquals(MobilityStatus.PASSENGER_ON_BOARD, read.getRideStatus());
        assertEquals(CancellationReason.SUPPLIER, read.getCancellationReason());
        // The cancellation category was never set and stays null after the parcel.
        assertNull(read.getCancellationCategory());
    }

    @Test
    public void aRideBookedForNowHasNoPickupTimeAfterTheParcel() {
        // This ride is not prebooked and has no pickup time; after the parcel the pickup time must
        // still be null, not some date.
        RideDetails ride = new RideDetails().setEta(new Date(2_000_000L)).setPrice(new Money(
                new MoneyRange(BigDecimal.ONE, BigDecimal.TEN), Currency.getInstance("EUR"), true));
        ride.setRideId("ride-3");
        ride.setCancellationReason(CancellationReason.SUPPLIER);

        Parcel parcel = Parcel.obtain();
        ride.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RideDetails read = RideDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertNull(read.getPickupTime());
    }

    @Test
    public void aBookingOverlapsOnlyStrictlyWithinHalfAnHourOfAPrebookedPickup() {
        // Pickup is at minute 600. Overlap holds strictly within 30 minutes: 571 and 629 are 29
        // minutes away and overlap, while 570 and 630 are exactly 30 away and do not.
        RideDetails ride = new RideDetails().setPreBooked(true).setPickupTime(new Date(600 * MINUTE));
        ride.setRideId("ride-2");

        assertTrue(StoreUtil.overlaps(Collections.singletonList(ride), new Date(571 * MINUTE)));
        assertTrue(StoreUtil.overlaps(Collections.singletonList(ride), new Date(629 * MINUTE)));
        assertFalse(StoreUtil.overlaps(Collections.singletonList(ride), new Date(570 * MINUTE)));
        assertFalse(StoreUtil.overlaps(Collections.singletonList(ride), new Date(630 * MINUTE)));
        // A prebooked ride without a pickup time overlaps nothing, not even at minute 600.
        assertFalse(StoreUtil.overlaps(Collections.singletonList(
                new RideDetails().setPreBooked(true)), new Date(600 * MINUTE)));
    }
}
