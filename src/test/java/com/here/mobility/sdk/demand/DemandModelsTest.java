/*
 * Checks that the Vehicle and RideStatusLog factories put each argument into the getter of the
 * same meaning. Values that could be swapped by mistake are given distinct values.
 */
package com.here.mobility.sdk.demand;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/** The models' factories hand each value to the property of the same name. */
public class DemandModelsTest {

  @Test
  public void vehicleKeepsEachStringInItsProperty() {
    // Only the four strings are checked; the type and the final argument are not.
    Vehicle vehicle = Vehicle.create("red", Vehicle.Type.VAN, "B-AB 123", "Ford", "Transit", "v1");
    assertEquals("red", vehicle.getColor());
    assertEquals("B-AB 123", vehicle.getLicensePlateNumber());
    assertEquals("Ford", vehicle.getManufacturer());
    assertEquals("Transit", vehicle.getModel());
  }

  @Test
  public void statusLogKeepsCreateAndUpdateTimesApart() {
    // 1000 and 2000 differ, so swapping the create time and the last update time would fail. The
    // status is just the first enum constant, and the nulls and the empty record list fill
    // parameters that are not checked.
    RideStatusLog log = RideStatusLog.create(1000L, 2000L, null, false,
        RideStatusLog.Status.values()[0], null, Collections.<RideStatusLog.Record>emptyList());
    assertEquals(1000L, log.getCreateTime());
    assertEquals(2000L, log.getLastUpdateTime());
  }
}
