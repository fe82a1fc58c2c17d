/*
 * Holds one taxi ride update as a protocol buffers lite message with five optional sub-messages,
 * numbered 1 to 5 on the wire. Callers change a message only through the nested Builder, which
 * calls copyOnWrite and then the matching private setter, merge or clear method on the instance it
 * edits. Readers use has/get accessors, and a get on an absent field returns that type's default
 * instance. writeTo and getSerializedSize walk the same five fields in field-number order. Parsing
 * runs from the static parseFrom overloads into the MERGE_FROM_STREAM loop of dynamicMethod, and
 * the frozen DEFAULT_INSTANCE serves as the template for builders and parsers.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.RidePrice;
import com.here.mobility.demand.v3.common.TaxiRideCancellationInfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Presence is tracked by null references. A field set to its type's default instance is therefore
 * still present and is written as an empty sub-message: two bytes, one tag byte and one zero
 * length byte.
 */
public final class TaxiRideUpdate extends GeneratedMessageLite<
    TaxiRideUpdate, TaxiRideUpdate.Builder> implements
    TaxiRideUpdateOrBuilder {
  /**
   * With wire type 2 (length-delimited), field 1 gives the tag (1 << 3) | 2 = 10, which is the
   * case the parse loop matches for this field.
   */
  public static final int EVENT_METADATA_FIELD_NUMBER = 1;
  /**
   * Null means unset. hasEventMetadata tests exactly this, and writeTo and getSerializedSize skip
   * the field while it is null.
   */
  public EventMetadata eventMetadata_;
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  @java.lang.Override
  public boolean hasEventMetadata() {
    return eventMetadata_ != null;
  }
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  @java.lang.Override
  public EventMetadata getEventMetadata() {
    // Never returns null, because an unset field reads as the shared EventMetadata default. Only
    // hasEventMetadata tells an unset field from one set to an empty value.
    return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
  }
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(EventMetadata value) {
    // Rejecting null keeps clearEventMetadata as the only way to unset the field. Callers reach
    // this method through Builder.setEventMetadata.
    if (value == null) {
      throw new NullPointerException();
    }
    eventMetadata_ = value;
    
    }
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(EventMetadata.Builder builderForValue) {
    // The builder is built at the moment of this call, so later edits to builderForValue do not
    // reach this field.
    eventMetadata_ = builderForValue.build();
    
  }
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  private void mergeEventMetadata(EventMetadata value) {
    // A field-by-field merge happens only when a non-default value is already stored. For example,
    // stored metadata with one field set, merged with a value that sets another field, keeps both.
    // Otherwise the incoming value is stored as it is. buildPartial skips the initialization check
    // that build would make.
    if (eventMetadata_ != null &&
        eventMetadata_ != EventMetadata.getDefaultInstance()) {
      eventMetadata_ =
        EventMetadata.newBuilder(eventMetadata_).mergeFrom(value).buildPartial();
    } else {
      eventMetadata_ = value;
    }
    
  }
  /**
   * <code>EventMetadata event_metadata = 1;</code>
   */
  private void clearEventMetadata() {  eventMetadata_ = null;
    
  }

  /**
   * Field 2, with tag (2 << 3) | 2 = 18 in the parse loop.
   */
  public static final int STATUS_CHANGE_FIELD_NUMBER = 2;
  /**
   * Follows the same null-means-absent rule as eventMetadata_, and writeTo checks it second.
   */
  public TaxiRideStatusChange statusChange_;
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  @java.lang.Override
  public boolean hasStatusChange() {
    return statusChange_ != null;
  }
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  @java.lang.Override
  public TaxiRideStatusChange getStatusChange() {
    // An unset status change reads as the TaxiRideStatusChange default, never as null.
    return statusChange_ == null ? TaxiRideStatusChange.getDefaultInstance() : statusChange_;
  }
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  private void setStatusChange(TaxiRideStatusChange value) {
    if (value == null) {
      throw new NullPointerException();
    }
    statusChange_ = value;
    
    }
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  private void setStatusChange(TaxiRideStatusChange.Builder builderForValue) {
    statusChange_ = builderForValue.build();
    
  }
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  private void mergeStatusChange(TaxiRideStatusChange value) {
    // Merges into the stored value only when it is neither null nor the shared default; otherwise
    // the incoming value replaces it.
    if (statusChange_ != null &&
        statusChange_ != TaxiRideStatusChange.getDefaultInstance()) {
      statusChange_ =
        TaxiRideStatusChange.newBuilder(statusChange_).mergeFrom(value).buildPartial();
    } else {
      statusChange_ = value;
    }
    
  }
  /**
   * <code>TaxiRideStatusChange status_change = 2;</code>
   */
  private void clearStatusChange() {  statusChange_ = null;
    
  }

  /**
   * Field 3, with tag (3 << 3) | 2 = 26 in the parse loop.
   */
  public static final int DRIVER_VEHICLE_DETAILS_FIELD_NUMBER = 3;
  public DriverVehicleDetails driverVehicleDetails_;
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  @java.lang.Override
  public boolean hasDriverVehicleDetails() {
    return driverVehicleDetails_ != null;
  }
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  @java.lang.Override
  public DriverVehicleDetails getDriverVehicleDetails() {
    // Returns the shared DriverVehicleDetails default while the field is unset, so check
    // hasDriverVehicleDetails before treating the result as real data.
    return driverVehicleDetails_ == null ? DriverVehicleDetails.getDefaultInstance() : driverVehicleDetails_;
  }
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  private void setDriverVehicleDetails(DriverVehicleDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    driverVehicleDetails_ = value;
    
    }
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  private void setDriverVehicleDetails(DriverVehicleDetails.Builder builderForValue) {
    driverVehicleDetails_ = builderForValue.build();
    
  }
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  private void mergeDriverVehicleDetails(DriverVehicleDetails value) {
    if (driverVehicleDetails_ != null &&
        driverVehicleDetails_ != DriverVehicleDetails.getDefaultInstance()) {
      driverVehicleDetails_ =
        DriverVehicleDetails.newBuilder(driverVehicleDetails_).mergeFrom(value).buildPartial();
    } else {
      driverVehicleDetails_ = value;
    }
    
  }
  /**
   * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
   */
  private void clearDriverVehicleDetails() {  driverVehicleDetails_ = null;
    
  }

  /**
   * Field 4, with tag (4 << 3) | 2 = 34 in the parse loop.
   */
  public static final int CANCELLATION_INFO_FIELD_NUMBER = 4;
  public TaxiRideCancellationInfo cancellationInfo_;
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  @java.lang.Override
  public boolean hasCancellationInfo() {
    return cancellationInfo_ != null;
  }
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  @java.lang.Override
  public TaxiRideCancellationInfo getCancellationInfo() {
    return cancellationInfo_ == null ? TaxiRideCancellationInfo.getDefaultInstance() : cancellationInfo_;
  }
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  private void setCancellationInfo(TaxiRideCancellationInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancellationInfo_ = value;
    
    }
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  private void setCancellationInfo(TaxiRideCancellationInfo.Builder builderForValue) {
    cancellationInfo_ = builderForValue.build();
    
  }
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  private void mergeCancellationInfo(TaxiRideCancellationInfo value) {
    // The shared default counts as "nothing to merge into", so in that case the incoming value is
    // stored outright.
    if (cancellationInfo_ != null &&
        cancellationInfo_ != TaxiRideCancellationInfo.getDefaultInstance()) {
      cancellationInfo_ =
        TaxiRideCancellationInfo.newBuilder(cancellationInfo_).mergeFrom(value).buildPartial();
    } else {
      cancellationInfo_ = value;
    }
    
  }
  /**
   * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
   */
  private void clearCancellationInfo() {  cancellationInfo_ = null;
    
  }

  /**
   * Field 5, with tag (5 << 3) | 2 = 42 in the parse loop.
   */
  public static final int PRICE_FIELD_NUMBER = 5;
  public RidePrice price_;
  /**
   * <code>RidePrice price = 5;</code>
   */
  @java.lang.Override
  public boolean hasPrice() {
    return price_ != null;
  }
  /**
   * <code>RidePrice price = 5;</code>
   */
  @java.lang.Override
  public RidePrice getPrice() {
    return price_ == null ? RidePrice.getDefaultInstance() : price_;
  }
  /**
   * <code>RidePrice price = 5;</code>
   */
  private void setPrice(RidePrice value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price_ = value;
    
    }
  /**
   * <code>RidePrice price = 5;</code>
   */
  private void setPrice(RidePrice.Builder builderForValue) {
    // The price builder is built here, and later edits to it leave price_ unchanged.
    price_ = builderForValue.build();
    
  }
  /**
   * <code>RidePrice price = 5;</code>
   */
  private void mergePrice(RidePrice value) {
    if (price_ != null &&
        price_ != RidePrice.getDefaultInstance()) {
      price_ =
        RidePrice.newBuilder(price_).mergeFrom(value).buildPartial();
    } else {
      price_ = value;
    }
    
  }
  /**
   * <code>RidePrice price = 5;</code>
   */
  private void clearPrice() {  price_ = null;
    
  }

  /**
   * Writes only the non-null fields, in ascending order 1 to 5, each as a length-delimited
   * sub-message. The bytes written must match the count from getSerializedSize, so both methods
   * must test the same fields in the same way.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (eventMetadata_ != null) {
      output.writeMessage(1, getEventMetadata());
    }
    if (statusChange_ != null) {
      output.writeMessage(2, getStatusChange());
    }
    if (driverVehicleDetails_ != null) {
      output.writeMessage(3, getDriverVehicleDetails());
    }
    if (cancellationInfo_ != null) {
      output.writeMessage(4, getCancellationInfo());
    }
    if (price_ != null) {
      output.writeMessage(5, getPrice());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The code treats -1 as "not yet computed". After the first full computation, later calls
    // return the cached value without visiting the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (eventMetadata_ != null) {
      // Each term counts the tag, the length varint and the sub-message bytes. With one-byte tags,
      // a sub-message of 5 bytes adds 1 + 1 + 5 = 7.
      size += CodedOutputStream.computeMessageSize(1, getEventMetadata());
    }
    if (statusChange_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getStatusChange());
    }
    if (driverVehicleDetails_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getDriverVehicleDetails());
    }
    if (cancellationInfo_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getCancellationInfo());
    }
    if (price_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getPrice());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE to GeneratedMessageLite, which parses into a new
   * instance based on it. Malformed input is reported as InvalidProtocolBufferException.
   */
  public static TaxiRideUpdate parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideUpdate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Treats the whole array as one message; the loop in MERGE_FROM_STREAM stops when the input runs
   * out.
   */
  public static TaxiRideUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as a single message, so nothing may follow the message on that
   * stream.
   */
  public static TaxiRideUpdate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideUpdate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can
   * follow one another on one stream. A prefix of 7 consumes 1 + 7 bytes.
   */
  public static TaxiRideUpdate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideUpdate parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Parsing starts at the stream's current position and continues until readTag yields 0 or
   * skipField meets an end-group tag.
   */
  public static TaxiRideUpdate parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideUpdate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The new builder starts from the empty default, with all five fields unset.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideUpdate prototype) {
    // The fresh builder has every field unset, so the merge simply takes each field the prototype
    // has set.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Edits one message instance. Each mutator calls copyOnWrite first, then the matching private
   * method on that instance, and returns this so calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiRideUpdate, Builder> implements
      TaxiRideUpdateOrBuilder {
    /**
     * Passes the shared default to the library builder, which uses it as the template for the
     * instance this builder edits.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    @java.lang.Override
    public boolean hasEventMetadata() {
      // Reads go straight to the instance being edited, so they reflect every change made so far.
      return instance.hasEventMetadata();
    }
    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    @java.lang.Override
    public EventMetadata getEventMetadata() {
      return instance.getEventMetadata();
    }
    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(EventMetadata value) {
      // copyOnWrite must run before the call below, so that a message already returned by build is
      // not changed by later edits on this builder.
      copyOnWrite();
      ((TaxiRideUpdate) instance).setEventMetadata(value);
      return this;
    }
    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(
        EventMetadata.Builder builderForValue) {
      // The builder argument is built inside the private setter, after copyOnWrite has run.
      copyOnWrite();
      ((TaxiRideUpdate) instance).setEventMetadata(builderForValue);
      return this;
    }
    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    public Builder mergeEventMetadata(EventMetadata value) {
      // Merges into the stored value only when it is neither null nor the shared default; see
      // mergeEventMetadata on the message.
      copyOnWrite();
      ((TaxiRideUpdate) instance).mergeEventMetadata(value);
      return this;
    }
    /**
     * <code>EventMetadata event_metadata = 1;</code>
     */
    public Builder clearEventMetadata() {  copyOnWrite();
      ((TaxiRideUpdate) instance).clearEventMetadata();
      return this;
    }

    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    @java.lang.Override
    public boolean hasStatusChange() {
      return instance.hasStatusChange();
    }
    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    @java.lang.Override
    public TaxiRideStatusChange getStatusChange() {
      return instance.getStatusChange();
    }
    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    public Builder setStatusChange(TaxiRideStatusChange value) {
      // Passing null throws NullPointerException from the private setter, after copyOnWrite has
      // already run.
      copyOnWrite();
      ((TaxiRideUpdate) instance).setStatusChange(value);
      return this;
    }
    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    public Builder setStatusChange(
        TaxiRideStatusChange.Builder builderForValue) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setStatusChange(builderForValue);
      return this;
    }
    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    public Builder mergeStatusChange(TaxiRideStatusChange value) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).mergeStatusChange(value);
      return this;
    }
    /**
     * <code>TaxiRideStatusChange status_change = 2;</code>
     */
    public Builder clearStatusChange() {  copyOnWrite();
      ((TaxiRideUpdate) instance).clearStatusChange();
      return this;
    }

    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    @java.lang.Override
    public boolean hasDriverVehicleDetails() {
      return instance.hasDriverVehicleDetails();
    }
    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    @java.lang.Override
    public DriverVehicleDetails getDriverVehicleDetails() {
      return instance.getDriverVehicleDetails();
    }
    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    public Builder setDriverVehicleDetails(DriverVehicleDetails value) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setDriverVehicleDetails(value);
      return this;
    }
    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    public Builder setDriverVehicleDetails(
        DriverVehicleDetails.Builder builderForValue) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setDriverVehicleDetails(builderForValue);
      return this;
    }
    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    public Builder mergeDriverVehicleDetails(DriverVehicleDetails value) {
      // Delegates to mergeDriverVehicleDetails, so the value is combined with a stored non-default
      // value instead of replacing it.
      copyOnWrite();
      ((TaxiRideUpdate) instance).mergeDriverVehicleDetails(value);
      return this;
    }
    /**
     * <code>DriverVehicleDetails driver_vehicle_details = 3;</code>
     */
    public Builder clearDriverVehicleDetails() {  copyOnWrite();
      ((TaxiRideUpdate) instance).clearDriverVehicleDetails();
      return this;
    }

    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    @java.lang.Override
    public boolean hasCancellationInfo() {
      return instance.hasCancellationInfo();
    }
    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    @java.lang.Override
    public TaxiRideCancellationInfo getCancellationInfo() {
      return instance.getCancellationInfo();
    }
    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    public Builder setCancellationInfo(TaxiRideCancellationInfo value) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setCancellationInfo(value);
      return this;
    }
    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    public Builder setCancellationInfo(
        TaxiRideCancellationInfo.Builder builderForValue) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setCancellationInfo(builderForValue);
      return this;
    }
    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    public Builder mergeCancellationInfo(TaxiRideCancellationInfo value) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).mergeCancellationInfo(value);
      return this;
    }
    /**
     * <code>TaxiRideCancellationInfo cancellation_info = 4;</code>
     */
    public Builder clearCancellationInfo() {  copyOnWrite();
      ((TaxiRideUpdate) instance).clearCancellationInfo();
      return this;
    }

    /**
     * <code>RidePrice price = 5;</code>
     */
    @java.lang.Override
    public boolean hasPrice() {
      return instance.hasPrice();
    }
    /**
     * <code>RidePrice price = 5;</code>
     */
    @java.lang.Override
    public RidePrice getPrice() {
      return instance.getPrice();
    }
    /**
     * <code>RidePrice price = 5;</code>
     */
    public Builder setPrice(RidePrice value) {
      // Follows the same copy-then-delegate order as every other mutator in this builder.
      copyOnWrite();
      ((TaxiRideUpdate) instance).setPrice(value);
      return this;
    }
    /**
     * <code>RidePrice price = 5;</code>
     */
    public Builder setPrice(
        RidePrice.Builder builderForValue) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).setPrice(builderForValue);
      return this;
    }
    /**
     * <code>RidePrice price = 5;</code>
     */
    public Builder mergePrice(RidePrice value) {
      copyOnWrite();
      ((TaxiRideUpdate) instance).mergePrice(value);
      return this;
    }
    /**
     * <code>RidePrice price = 5;</code>
     */
    public Builder clearPrice() {  copyOnWrite();
      ((TaxiRideUpdate) instance).clearPrice();
      return this;
    }

  }
  /**
   * The lite runtime calls this single dispatch point for construction, builders, visiting,
   * parsing and default or parser lookup. Any MethodToInvoke value not listed leaves the switch
   * and reaches the exception at the end.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A new instance with all five fields null, which serves as the target for parsing and
        // building.
        return new TaxiRideUpdate();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields, so this case has nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Each field is handed to the visitor together with the other message's value, and the
        // visitor's result is stored back. During a merge, this is how two messages combine field
        // by field.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiRideUpdate other = (TaxiRideUpdate) arg1;
        eventMetadata_ = visitor.visitMessage(
            eventMetadata_, other.eventMetadata_);
        statusChange_ = visitor.visitMessage(
            statusChange_, other.statusChange_);
        driverVehicleDetails_ = visitor.visitMessage(
            driverVehicleDetails_, other.driverVehicleDetails_);
        cancellationInfo_ = visitor.visitMessage(
            cancellationInfo_, other.cancellationInfo_);
        price_ = visitor.visitMessage(
            price_, other.price_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        // The loop reads tags until readTag returns 0, which it does at the end of input, or until
        // skipField reports an end-group tag.
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // If field 1 is already set, the newly read message is merged into the old one. So
              // field 1 appearing twice on the wire, first with one field set and then another,
              // yields both rather than the last copy alone.
              case 10: {
                EventMetadata.Builder subBuilder = null;
                if (eventMetadata_ != null) {
                  subBuilder = eventMetadata_.toBuilder();
                }
                eventMetadata_ = input.readMessage(EventMetadata.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(eventMetadata_);
                  eventMetadata_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 18 is field 2. It follows the same merge-on-repeat rule as field 1.
              case 18: {
                TaxiRideStatusChange.Builder subBuilder = null;
                if (statusChange_ != null) {
                  subBuilder = statusChange_.toBuilder();
                }
                statusChange_ = input.readMessage(TaxiRideStatusChange.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(statusChange_);
                  statusChange_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 26 is field 3. A repeat occurrence is merged into the value read earlier.
              case 26: {
                DriverVehicleDetails.Builder subBuilder = null;
                if (driverVehicleDetails_ != null) {
                  subBuilder = driverVehicleDetails_.toBuilder();
                }
                driverVehicleDetails_ = input.readMessage(DriverVehicleDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(driverVehicleDetails_);
                  driverVehicleDetails_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 34 is field 4. A repeat occurrence is merged into the value read earlier.
              case 34: {
                TaxiRideCancellationInfo.Builder subBuilder = null;
                if (cancellationInfo_ != null) {
                  subBuilder = cancellationInfo_.toBuilder();
                }
                cancellationInfo_ = input.readMessage(TaxiRideCancellationInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cancellationInfo_);
                  cancellationInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 42 is field 5. A repeat occurrence is merged into the value read earlier.
              case 42: {
                RidePrice.Builder subBuilder = null;
                if (price_ != null) {
                  subBuilder = price_.toBuilder();
                }
                price_ = input.readMessage(RidePrice.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(price_);
                  price_ = subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Unknown tags, including a known field number with a different wire type, are
                // skipped and their bytes are not kept. skipField returns false only for an
                // end-group tag.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
            // RuntimeException. I/O errors are first turned into InvalidProtocolBufferException
            // carrying the same message text.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // falls through: merging returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        // Returns the one shared frozen instance created in the static block.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the second check inside the lock ensures only one parser is ever
        // created, and PARSER being volatile lets other threads see it once it is set.
        if (PARSER == null) {    synchronized (TaxiRideUpdate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * The shared empty message with all fields null. getDefaultInstance returns it, and the builders
   * and parse overloads use it as their template.
   */
  public static final TaxiRideUpdate DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideUpdate();
    // Freezes the shared default before any builder, parser or caller can reach it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request creates it.
   */
  public static volatile Parser<TaxiRideUpdate> PARSER;

  public static Parser<TaxiRideUpdate> parser() {
    // getParserForType asks dynamicMethod for GET_PARSER, so this returns the lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
