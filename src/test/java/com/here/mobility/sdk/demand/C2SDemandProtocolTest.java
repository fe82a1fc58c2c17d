package com.here.mobility.sdk.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The ride offers request asks for a positive number of offers, or leaves the field out. */
public class C2SDemandProtocolTest {

  @Test
  public void maxNumberOfOffersIsWrappedOrLeftOut() {
    assertEquals(3, C2SDemandProtocol.encodeMaxNumberOfOffers(3).getValue());
    assertNull(C2SDemandProtocol.encodeMaxNumberOfOffers(null));
  }

  @Test(expected = IllegalArgumentException.class)
  public void zeroOffersIsRejected() {
    C2SDemandProtocol.encodeMaxNumberOfOffers(0);
  }
}
