package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This read-only view is implemented by both the message and its Builder, so code that only reads
 * offer_tracking_id and transit_type can accept either one.
 */
public interface GetOfferTrackingDetailsRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  String getOfferTrackingId();
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  ByteString
      getOfferTrackingIdBytes();

  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  int getTransitTypeValue();
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  com.here.mobility.demand.v2.common.RideOffer.TransitType getTransitType();
}
