// Missing from the sources: the read interface of demand.v2.common.Ride, written from the getters it declares.
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;

/**
 * Read interface shared by the generated ride message and its builder; for each message-typed
 * field the has method tells whether it was set, since its getter still returns a default instance
 * while it is not.
 */
public interface RideOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getUserId();
  com.google.protobuf.ByteString getUserIdBytes();
  String getRideId();
  com.google.protobuf.ByteString getRideIdBytes();
  boolean hasRoute();
  Route getRoute();
  /**
   * The prebook pickup time is a plain long with no has method, so an unset value reads as zero
   * rather than as missing.
   */
  long getPrebookPickupTimeMs();
  boolean hasBookingEstimatedPrice();
  PriceEstimate getBookingEstimatedPrice();
  boolean hasConstraints();
  BookingConstraints getConstraints();
  boolean hasStatusLog();
  RideStatusLog getStatusLog();
  boolean hasSupplier();
  Supplier getSupplier();
  boolean hasPassenger();
  PassengerDetails getPassenger();
  String getPassengerNote();
  com.google.protobuf.ByteString getPassengerNoteBytes();
  boolean hasDriver();
  DriverDetails getDriver();
  boolean hasVehicle();
  Vehicle getVehicle();
  int getCancellationPolicyValue();
  RideOffer.CancellationPolicy getCancellationPolicy();
  boolean hasCancellationInfo();
  CancellationInfo getCancellationInfo();
  /**
   * A scalar boolean with no has method, so false cannot be told apart from unset.
   */
  boolean getCancellationRequestReceivedButNotAllowed();
  boolean hasPrice();
  Price getPrice();
  String getAppId();
  com.google.protobuf.ByteString getAppIdBytes();
  boolean hasConfirmedPickupPoint();
  Point getConfirmedPickupPoint();
  /**
   * Like getCancellationPolicyValue, the raw enum number behind getPaymentFlow, kept even where it
   * matches no known constant.
   */
  int getPaymentFlowValue();
  PaymentFlow getPaymentFlow();
  boolean hasRequestedRoute();
  Route getRequestedRoute();
  String getTimezone();
  com.google.protobuf.ByteString getTimezoneBytes();
}
