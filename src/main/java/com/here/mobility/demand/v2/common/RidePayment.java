/*
 * Holds a ride payment record with a ride id string, a numeric payment status and three optional
 * nested messages (pay method, final price and fare), and converts it to and from the protobuf
 * wire format using the lite runtime. The message's private setters are reached only through the
 * nested Builder, which calls copyOnWrite before each change and then edits its working instance.
 * Serialization goes through writeTo and getSerializedSize; every parseFrom variant hands the
 * static DEFAULT_INSTANCE to the runtime, which calls back into dynamicMethod to create instances,
 * merge, parse and fetch the parser. A single immutable default instance and a lazily created
 * parser are shared by all callers.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.demand.v2.common.RidePayment}
 */
public  final class RidePayment extends
    GeneratedMessageLite<
        RidePayment, RidePayment.Builder> implements
    RidePaymentOrBuilder {
  public RidePayment() {
    // Starting with an empty string rather than null lets writeTo, getSerializedSize and the VISIT
    // merge call isEmpty on the id without a null check.
    rideId_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  /**
   * Field 1; empty means unset, so an empty id is never written to the wire.
   */
  public String rideId_;
  /**
   * <code>string ride_id = 1;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  public com.google.protobuf.ByteString getRideIdBytes() {
    // Encodes the string again on each call, so every call returns a new ByteString with the UTF-8
    // bytes of the current id.
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideId(
      String value) {
    // A null id is refused so that rideId_ keeps its non-null invariant; callers clear the field
    // with clearRideId instead.
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void clearRideId() {
    
    // The default instance is built with an empty id, so clearing sets the field back to "".
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <code>string ride_id = 1;</code>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so the string field only ever holds text that
    // decoded cleanly.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    rideId_ = value.toStringUtf8();
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  /**
   * Raw enum number for field 2; it may hold numbers that RidePaymentStatus does not define, and 0
   * means unset.
   */
  public int status_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  public int getStatusValue() {
    return status_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  public RidePaymentStatus getStatus() {
    // forNumber returns null for numbers outside 0 to 6; for example status_ 9 gives UNRECOGNIZED
    // here, while getStatusValue still returns 9.
    RidePaymentStatus result = RidePaymentStatus.forNumber(status_);
    return result == null ? RidePaymentStatus.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void setStatusValue(int value) {
      // No range check is made, so any int is stored and later written out unchanged, including
      // numbers with no enum constant.
      status_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void setStatus(RidePaymentStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Passing UNRECOGNIZED would store -1, its number in the enum.
    status_ = value.getNumber();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  private void clearStatus() {
    
    // Zero is the number of UNKNOWN_PAYMENT_STATUS, the value writeTo leaves off the wire.
    status_ = 0;
  }

  public static final int PAY_METHOD_FIELD_NUMBER = 3;
  public PayMethod payMethod_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  public boolean hasPayMethod() {
    // Presence is tracked by null alone; a set but empty PayMethod still counts as present.
    return payMethod_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  public PayMethod getPayMethod() {
    // Returns the shared default when unset, so callers never get null, but a default result does
    // not mean the field is set, so check hasPayMethod.
    return payMethod_ == null ? PayMethod.getDefaultInstance() : payMethod_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void setPayMethod(PayMethod value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payMethod_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void setPayMethod(
      PayMethod.Builder builderForValue) {
    // The builder is built at the time of the call, so later edits to that builder do not reach
    // this message.
    payMethod_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void mergePayMethod(PayMethod value) {
    // With an existing non-default value, the fields set in value are merged over the current
    // ones; for example a current method with one field set merged with a value setting another
    // field keeps both.
    if (payMethod_ != null &&
        payMethod_ != PayMethod.getDefaultInstance()) {
      payMethod_ =
        PayMethod.newBuilder(payMethod_).mergeFrom(value).buildPartial();
    } else {
      // When nothing useful is stored yet, merging is the same as a plain replace.
      payMethod_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  private void clearPayMethod() {  payMethod_ = null;
    
  }

  public static final int FINAL_PRICE_FIELD_NUMBER = 4;
  public Price finalPrice_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  public boolean hasFinalPrice() {
    return finalPrice_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  public Price getFinalPrice() {
    // Same null-to-default rule as the pay method getter; use hasFinalPrice to tell unset from
    // empty.
    return finalPrice_ == null ? Price.getDefaultInstance() : finalPrice_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void setFinalPrice(Price value) {
    if (value == null) {
      throw new NullPointerException();
    }
    finalPrice_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void setFinalPrice(
      Price.Builder builderForValue) {
    finalPrice_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void mergeFinalPrice(Price value) {
    // Merges the way mergePayMethod does: fields set in value win and the other stored fields are
    // kept.
    if (finalPrice_ != null &&
        finalPrice_ != Price.getDefaultInstance()) {
      finalPrice_ =
        Price.newBuilder(finalPrice_).mergeFrom(value).buildPartial();
    } else {
      finalPrice_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  private void clearFinalPrice() {  finalPrice_ = null;
    
  }

  public static final int FARE_FIELD_NUMBER = 5;
  public Fare fare_;
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  public boolean hasFare() {
    return fare_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  public Fare getFare() {
    // Returns the shared default when no fare is held.
    return fare_ == null ? Fare.getDefaultInstance() : fare_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void setFare(Fare value) {
    if (value == null) {
      throw new NullPointerException();
    }
    fare_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void setFare(
      Fare.Builder builderForValue) {
    fare_ = builderForValue.build();
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void mergeFare(Fare value) {
    // Merges the way mergePayMethod does; an unset or default fare is simply replaced by value.
    if (fare_ != null &&
        fare_ != Fare.getDefaultInstance()) {
      fare_ =
        Fare.newBuilder(fare_).mergeFrom(value).buildPartial();
    } else {
      fare_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  private void clearFare() {  fare_ = null;
    
  }

  /**
   * Each field is written in field-number order, and proto3 defaults are skipped so unset scalars
   * take no bytes.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    // A status of 0 is omitted; any other number, including one with no enum constant, is written
    // as an int32.
    if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
      output.writeInt32(2, status_);
    }
    // Message fields are written whenever they are non-null, even if every field inside them is
    // empty.
    if (payMethod_ != null) {
      output.writeMessage(3, getPayMethod());
    }
    if (finalPrice_ != null) {
      output.writeMessage(4, getFinalPrice());
    }
    if (fare_ != null) {
      output.writeMessage(5, getFare());
    }
  }

  public int getSerializedSize() {
    // The size is cached in the base class field; the checks below must mirror writeTo exactly, or
    // the cached size would disagree with the bytes written.
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet
    if (size != -1) return size;

    size = 0;
    if (!rideId_.isEmpty()) {
      // Covers the tag and the length prefix as well as the UTF-8 bytes of the id.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (status_ != RidePaymentStatus.UNKNOWN_PAYMENT_STATUS.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, status_);
    }
    if (payMethod_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPayMethod());
    }
    if (finalPrice_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getFinalPrice());
    }
    if (fare_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getFare());
    }
    // Storing the result means later calls return it without walking the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  public static RidePayment parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes the default instance so the runtime can create a new mutable
    // message and fill it through dynamicMethod's MERGE_FROM_STREAM case.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePayment parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePayment parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePayment parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePayment parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePayment parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes as one message.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePayment parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePayment parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from a copy of the empty default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RidePayment prototype) {
    // Starts from the default instance and then merges the prototype, so the new builder holds a
    // copy of its set fields.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.common.RidePayment}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RidePayment, Builder> implements
      RidePaymentOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.RidePayment.newBuilder()
    private Builder() {
      // The builder keeps a working instance created from this default; the constructor is
      // private, so builders come from newBuilder or toBuilder.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string ride_id = 1;</code>
     */
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public com.google.protobuf.ByteString getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideId(
        String value) {
      // copyOnWrite must come before each change so that a message already returned by build is
      // not altered; every mutator below follows the same order.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder setStatusValue(int value) {
      // Passes any int through unchecked, so the builder can carry status numbers the enum does
      // not know.
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public RidePaymentStatus getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder setStatus(RidePaymentStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public boolean hasPayMethod() {
      return instance.hasPayMethod();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public PayMethod getPayMethod() {
      return instance.getPayMethod();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder setPayMethod(PayMethod value) {
      copyOnWrite();
      instance.setPayMethod(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder setPayMethod(
        PayMethod.Builder builderForValue) {
      copyOnWrite();
      instance.setPayMethod(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder mergePayMethod(PayMethod value) {
      // Delegates to the instance's merge, which replaces an unset or default value and otherwise
      // merges field by field.
      copyOnWrite();
      instance.mergePayMethod(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
     */
    public Builder clearPayMethod() {  copyOnWrite();
      instance.clearPayMethod();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public boolean hasFinalPrice() {
      return instance.hasFinalPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Price getFinalPrice() {
      return instance.getFinalPrice();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder setFinalPrice(Price value) {
      copyOnWrite();
      instance.setFinalPrice(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder setFinalPrice(
        Price.Builder builderForValue) {
      copyOnWrite();
      instance.setFinalPrice(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder mergeFinalPrice(Price value) {
      copyOnWrite();
      instance.mergeFinalPrice(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
     */
    public Builder clearFinalPrice() {  copyOnWrite();
      instance.clearFinalPrice();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public boolean hasFare() {
      return instance.hasFare();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Fare getFare() {
      return instance.getFare();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder setFare(Fare value) {
      copyOnWrite();
      instance.setFare(value);
      return this;
      }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder setFare(
        Fare.Builder builderForValue) {
      copyOnWrite();
      instance.setFare(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder mergeFare(Fare value) {
      copyOnWrite();
      instance.mergeFare(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
     */
    public Builder clearFare() {  copyOnWrite();
      instance.clearFare();
      return this;
    }
  }
  /**
   * The lite runtime calls this one method for creation, merging, parsing and parser lookup; each
   * case below answers one MethodToInvoke value.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable message with an empty id, a zero status and all three nested fields
        // null.
        return new RidePayment();
      }
      case IS_INITIALIZED: {
        // Returns an object rather than null, which the runtime takes to mean initialized; this
        // message declares no required fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so no work is needed here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // arg0 supplies the per-field rule and arg1 is the message whose values are combined into
        // this one.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
         RidePayment other = (RidePayment) arg1;
        // Presence for the id is a non-empty string; if this id is "a" and the other is "", a
        // merge keeps "a".
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        // Presence for the status is a non-zero number, matching the rule writeTo uses to skip the
        // field.
        status_ = visitor.visitInt(
            status_ != 0, status_,
            other.status_ != 0, other.status_);
        // Nested messages are combined by the visitor, which sees null as unset.
        payMethod_ = visitor.visitMessage(payMethod_, other.payMethod_);
        finalPrice_ = visitor.visitMessage(finalPrice_, other.finalPrice_);
        fare_ = visitor.visitMessage(fare_, other.fare_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        // arg0 is the input to read and arg1 the extension registry passed down to nested message
        // parsers.
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number shifted left three bits plus the wire type; readTag
            // returns 0 at the end of input.
            int tag = input.readTag();
            switch (tag) {
              // The switch falls out here and the loop stops once the input is exhausted.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped rather than kept; skipField returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the string must decode as UTF-8
              // or parsing fails.
              case 10: {
                String s = input.readStringRequireUtf8();
                
                rideId_ = s;
                break;
              }
              // Tag 16 is field 2 as a varint (2 << 3 | 0); the raw number is kept even when no
              // enum constant has it.
              case 16: {
                int rawValue = input.readInt32();
                
                status_ = rawValue;
                break;
              }
              // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
              case 26: {
                // The current value is taken before reading, so a pay method that appears twice in
                // the input is merged rather than replaced.
                PayMethod.Builder subBuilder = null;
                if (payMethod_ != null) {
                  subBuilder = payMethod_.toBuilder();
                }
                payMethod_ = input.readMessage(PayMethod.parser(), extensionRegistry);
                // With an earlier value present, the newly read fields are merged over it; with
                // none, the parsed message is kept as read.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(payMethod_);
                  payMethod_ = subBuilder.buildPartial();
                }
                
                break;
              }
              // Tag 34 is field 4 (4 << 3 | 2) and is merged with any earlier final price the same
              // way.
              case 34: {
                Price.Builder subBuilder = null;
                if (finalPrice_ != null) {
                  subBuilder = finalPrice_.toBuilder();
                }
                finalPrice_ = input.readMessage(Price.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(finalPrice_);
                  finalPrice_ = subBuilder.buildPartial();
                }
                
                break;
              }
              // Tag 42 is field 5 (5 << 3 | 2) and is merged with any earlier fare the same way.
              case 42: {
                Fare.Builder subBuilder = null;
                if (fare_ != null) {
                  subBuilder = fare_.toBuilder();
                }
                fare_ = input.readMessage(Fare.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(fare_);
                  fare_ = subBuilder.buildPartial();
                }
                
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this method wrapped in a RuntimeException, since dynamicMethod
          // declares no checked exceptions.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // Other I/O errors are first turned into InvalidProtocolBufferException with the same
          // message, then wrapped the same way.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // Reached by GET_DEFAULT_INSTANCE and also by the stream case above when its loop ends,
      // since that case has no return of its own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, with PARSER declared volatile, creates the parser
        // once even when several threads ask at the same time.
        if (PARSER == null) {    synchronized (RidePayment.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method kind not handled above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared by every unset getter result, every parse call and every new builder, so it is frozen
   * before anyone can reach it.
   */
  public static final RidePayment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RidePayment();
    // Freezing it means builders must copy it before any change rather than edit it directly.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RidePayment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in GET_PARSER; volatile lets other threads see the finished parser once it is
   * assigned.
   */
  public static volatile Parser<RidePayment> PARSER;

  public static Parser<RidePayment> parser() {
    // Goes through the runtime, which asks dynamicMethod for GET_PARSER, so the lazy creation
    // above is reused.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
