/*
 * Round-trips generated protobuf messages through toByteArray and parseFrom. The cases are strings
 * with repeated nested messages, including a wrapper field and a timestamp; the empty message;
 * repeated enums that include a number with no constant; repeated floats; and input cut short by
 * one byte. Each test builds a message, parses its bytes back and compares field by field.
 */
package com.here.mobility.demand.v3.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;
import com.here.mobility.data.services.Geocoding.GeocodeRequest;
import com.here.mobility.data.services.Geocoding.ResultType;
import com.here.mobility.demand.v3.common.TaxiOffer;
import com.here.mobility.sdk.algolib.v1.AlgolibMessages.AlgolibMessage;

import java.util.Arrays;

import org.junit.Test;

/** Serialize and parse back the messages of the part, one field kind after another. */
public class MessageRoundTripTest {

  @Test
  public void taxiOffersResponseKeepsStringsAndRepeatedMessages() throws InvalidProtocolBufferException {
    // The second offer leaves the ETA wrapper unset, so presence can be checked for both the set
    // and the unset case.
    TaxiOffersResponse sent = TaxiOffersResponse.newBuilder()
        .setRequestedPickupTime("2026-12-14T10:00:00Z")
        .setPickupTimezone("Europe/Berlin")
        .addOffers(TaxiOffer.newBuilder().setOfferId("a")
            .setEtaToPickup(UInt32Value.newBuilder().setValue(300))
            .setOfferExpirationTimestamp(Timestamp.newBuilder().setSeconds(1765700000L)))
        .addOffers(TaxiOffer.newBuilder().setOfferId("b"))
        .build();

    TaxiOffersResponse got = TaxiOffersResponse.parseFrom(sent.toByteArray());

    // getSerializedSize predicts exactly how many bytes toByteArray writes.
    assertEquals(sent.getSerializedSize(), sent.toByteArray().length);
    assertEquals("2026-12-14T10:00:00Z", got.getRequestedPickupTime());
    assertEquals("Europe/Berlin", got.getPickupTimezone());
    assertEquals(2, got.getOffersCount());
    assertEquals("a", got.getOffers(0).getOfferId());
    assertEquals(300, got.getOffers(0).getEtaToPickup().getValue());
    assertEquals(1765700000L, got.getOffers(0).getOfferExpirationTimestamp().getSeconds());
    // A wrapper field keeps its presence. The first offer has it, and the second does not, even
    // though reading its value would give 0 for both an unset field and a field set to 0.
    assertTrue(got.getOffers(0).hasEtaToPickup());
    assertFalse(got.getOffers(1).hasEtaToPickup());
  }

  @Test
  public void emptyMessageWritesNothingAndParsesToDefaults() throws InvalidProtocolBufferException {
    // Fields left at their default are not written, so the default instance encodes to zero bytes.
    assertEquals(0, TaxiOffersResponse.getDefaultInstance().toByteArray().length);
    // Empty input is a valid message whose string fields read back as the empty string.
    assertEquals("", TaxiOffersResponse.parseFrom(new byte[0]).getPickupTimezone());
  }

  @Test
  public void repeatedEnumsAndPackedFloatsSurvive() throws InvalidProtocolBufferException {
    GeocodeRequest request = GeocodeRequest.newBuilder().setQuery("Invalidenstr. 116")
        .addResultType(ResultType.PLACE).addResultType(ResultType.ADDRESS).addResultTypeValue(7).build();
    GeocodeRequest parsedRequest = GeocodeRequest.parseFrom(request.toByteArray());
    // The unknown number reads back as UNRECOGNIZED in the enum list, but it keeps its raw value,
    // as the next line shows with 7 at index 2.
    assertEquals(Arrays.asList(ResultType.PLACE, ResultType.ADDRESS, ResultType.UNRECOGNIZED),
        parsedRequest.getResultTypeList());
    assertEquals(7, parsedRequest.getResultTypeValue(2));

    // 1.5 and -2.25 are exact binary fractions, so comparing the floats for equality after the
    // round trip is exact.
    AlgolibMessage samples = AlgolibMessage.newBuilder().addSamples(1.5f).addSamples(-2.25f).build();
    assertEquals(Arrays.asList(1.5f, -2.25f), AlgolibMessage.parseFrom(samples.toByteArray()).getSamplesList());
  }

  @Test(expected = InvalidProtocolBufferException.class)
  public void truncatedInputIsRejected() throws InvalidProtocolBufferException {
    // Setting "UTC" yields a field tag, a length of 3 and three characters, which is five bytes in
    // all.
    byte[] bytes = TaxiOffersResponse.newBuilder().setPickupTimezone("UTC").build().toByteArray();
    // Dropping the last byte leaves a length of 3 but only two characters after it, so parsing
    // throws.
    TaxiOffersResponse.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
  }
}
