package com.here.mobility.sdk.demand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Server messages decode into the model properties of the same meaning. */
public class DemandProtocolTest {

  @Test
  public void publicTransportLegKeepsTimesDurationAndLengthApart() {
    PublicTransportRouteLeg leg = DemandProtocol.decodePublicTransportLeg(
        com.here.mobility.demand.v2.common.PublicTransportRouteLeg.newBuilder().setMode(
            com.here.mobility.demand.v2.common.PublicTransportRouteLeg.PublicTransportMode.BUS)
            .setDepartureTimeMs(1000L).setArrivalTimeMs(4000L)
            .setDurationMs(3000L).setDistanceMeters(1200).build());
    assertEquals(Long.valueOf(1000L), leg.getEstimatedDepartureTime());
    assertEquals(Long.valueOf(4000L), leg.getEstimatedArrivalTime());
    assertEquals(Long.valueOf(3000L), leg.getEstimatedDurationMs());
    assertEquals(Long.valueOf(1200L), leg.getLength());
  }
}
