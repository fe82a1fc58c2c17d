/*
 * Checks how ArcDistanceRankingStrategy ranks a message by its distance from a vehicle at 52.5 N,
 * 13.4 E, using the real Platform's geometry. Each message is placed a given number of metres due
 * north (negative values go south) by converting metres to latitude. A moving vehicle heads north
 * at 20 m/s, while a standing vehicle has no speed or bearing.
 */
package com.here.iot.dtisdk2.internal.filter.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.Platform;
import com.here.iot.dtisdk2.internal.ReceivedMessageImpl;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArcDistanceRankingStrategyTest {

    /**
     * An approximate figure, which is why the assertions allow small tolerances.
     */
    private static final double METERS_PER_DEGREE_LATITUDE = 111_200;

    private final ArcDistanceRankingStrategy strategy =
            new ArcDistanceRankingStrategy(Platform.Real.getInstance());

    private static ReceivedMessage messageAt(double northMeters) {
        return ReceivedMessageImpl.builder()
                .setId(ReceivedMessageImpl.Id.create(1, 2))
                .setCause(DtiCause.getCause(2, 0))
                .setEventLocation(DtiLocation.builder()
                        .setLatitude(52.5 + northMeters / METERS_PER_DEGREE_LATITUDE)
                        .setLongitude(13.4).build())
                .setLocationHistory(new ArrayList<DtiLocation>())
                .setDetectionTimeMs(0).setReferenceTimeMs(0).setValidityDurationMs(0)
                .setConfidenceLevel(1)
                .build();
    }

    private static DtiLocation vehicle(boolean moving) {
        DtiLocation.Builder builder = DtiLocation.builder().setLatitude(52.5).setLongitude(13.4);
        if (moving) {
            // heading north at 20 m/s: the reach is 2400 m
            builder.setHasSpeed(true).setSpeed(20).setHasBearing(true).setBearing(0);
        }
        return builder.build();
    }

    @Test
    public void movingVehicleRanksOnlyWhatLiesAheadWithinReach() {
        float near = strategy.getRelevanceRank(messageAt(500), vehicle(true));
        float far = strategy.getRelevanceRank(messageAt(2000), vehicle(true));
        // The rank is the inverse distance in metres: 500 m gives 1/500 = 0.002.
        assertEquals(1f / 500, near, 1e-5f);
        // A message 2000 m ahead is inside the 2400 m reach but farther away, so its rank is
        // positive and smaller.
        assertTrue(far > 0 && far < near);
        // A message 500 m behind the heading ranks 0, and so does one 3000 m ahead, beyond the
        // reach.
        assertEquals(0f, strategy.getRelevanceRank(messageAt(-500), vehicle(true)), 0f);
        assertEquals(0f, strategy.getRelevanceRank(messageAt(3000), vehicle(true)), 0f);
    }

    @Test
    public void standingVehicleRanksAnyDirectionWithinAKilometre() {
        // A standing vehicle accepts any direction: 800 m south ranks 1/800, while 1200 m is
        // beyond one kilometre and ranks 0.
        assertEquals(1f / 800, strategy.getRelevanceRank(messageAt(-800), vehicle(false)), 1e-5f);
        assertEquals(0f, strategy.getRelevanceRank(messageAt(1200), vehicle(false)), 0f);
    }
}
