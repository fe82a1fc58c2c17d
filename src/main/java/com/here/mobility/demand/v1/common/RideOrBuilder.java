// Missing from the sources: the read interface of demand.v1.common.Ride, written from the getters it declares.
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.here.mobility.demand.v2.common.BookingConstraints;
import java.io.IOException;
import java.io.InputStream;

/**
 * Read interface shared by the generated ride message and its builder; each message-typed field
 * pairs a getter, which still returns a default instance while the field is unset, with a has
 * method that tells whether it was set.
 */
public interface RideOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getUserId();
  /**
   * Each Bytes getter returns the same string field as its UTF-8 bytes.
   */
  com.google.protobuf.ByteString getUserIdBytes();
  String getRideId();
  com.google.protobuf.ByteString getRideIdBytes();
  RequestedRoute getRoute();
  boolean hasRoute();
  /**
   * The prebook pickup time is carried as a string.
   */
  String getPrebookPickupTime();
  com.google.protobuf.ByteString getPrebookPickupTimeBytes();
  PriceEstimate getBookingEstimatedPrice();
  boolean hasBookingEstimatedPrice();
  BookingConstraints getConstraints();
  boolean hasConstraints();
  RideStatusLog getStatusLog();
  boolean hasStatusLog();
  Supplier getSupplier();
  boolean hasSupplier();
  PassengerDetails getPassenger();
  boolean hasPassenger();
  String getPassengerNote();
  com.google.protobuf.ByteString getPassengerNoteBytes();
  DriverDetails getDriver();
  boolean hasDriver();
  Vehicle getVehicle();
  boolean hasVehicle();
  /**
   * The raw enum number behind getCancellationPolicy, kept even where it matches no known
   * constant.
   */
  int getCancellationPolicyValue();
  RideOffer.CancellationPolicy getCancellationPolicy();
  boolean hasCancellationInfo();
  CancellationInfo getCancellationInfo();
}
