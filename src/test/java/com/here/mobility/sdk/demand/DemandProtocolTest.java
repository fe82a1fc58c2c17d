/*
 * Decodes version-2 server messages into the SDK's models and checks that each field lands in the
 * property with the same meaning. Every value is distinct, so any mix-up between fields shows up
 * as a failed check.
 */
package com.here.mobility.sdk.demand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Server messages decode into the model properties of the same meaning. */
public class DemandProtocolTest {

  @Test
  public void publicTransportLegKeepsTimesDurationAndLengthApart() {
    // The server message type is fully qualified because its simple name is the same as the model
    // class in this package.
    PublicTransportRouteLeg leg = DemandProtocol.decodePublicTransportLeg(
        com.here.mobility.demand.v2.common.PublicTransportRouteLeg.newBuilder().setMode(
            com.here.mobility.demand.v2.common.PublicTransportRouteLeg.PublicTransportMode.BUS)
            .setDepartureTimeMs(1000L).setArrivalTimeMs(4000L)
            .setDurationMs(3000L).setDistanceMeters(1200).build());
    // 1000, 4000, 3000 and 1200 are all different, and 3000 equals 4000 minus 1000. The int
    // distance of 1200 comes back as a Long length.
    assertEquals(Long.valueOf(1000L), leg.getEstimatedDepartureTime());
    assertEquals(Long.valueOf(4000L), leg.getEstimatedArrivalTime());
    assertEquals(Long.valueOf(3000L), leg.getEstimatedDurationMs());
    assertEquals(Long.valueOf(1200L), leg.getLength());
  }

  @Test
  public void rideLocationKeepsPickupAndDropOffSecondsApart() {
    // The estimated times arrive as UInt32Value wrappers and come back as Integer values. The last
    // update time is set here but not checked.
    RideLocation location = DemandProtocol.decodeRideLocation(
        com.here.mobility.demand.v2.common.RideLocation.newBuilder().setRideId("ride-1")
            .setEstimatedPickupTimeSeconds(com.google.protobuf.UInt32Value.newBuilder().setValue(300))
            .setEstimatedDropoffTimeSeconds(com.google.protobuf.UInt32Value.newBuilder().setValue(1200))
            .setLastUpdateTimeMs(5000L).build());
    // 300 and 1200 differ, so swapping the pickup and drop-off times would fail.
    assertEquals(Integer.valueOf(300), location.getEstimatedPickupTimeSeconds());
    assertEquals(Integer.valueOf(1200), location.getEstimatedDropOffTimeSeconds());
  }
}
