/*
 * Holds one taxi ride status update as a protocol buffers lite message with three fields: a status
 * number, an optional update timestamp and a reason code number. The private setters are reached
 * through the nested Builder, which calls copyOnWrite before each change. Encoding goes through
 * writeTo and getSerializedSize, which both skip zero numbers and a null timestamp. Decoding goes
 * through the static parse methods into the stream case of dynamicMethod, which reads tags in a
 * loop. Both enums map wire numbers to constants, and the getters fall back to UNRECOGNIZED for
 * numbers an enum does not list.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * <pre>
 * Status update with timestamp.
 * </pre>
 */
public final class TaxiRideStatusUpdate extends
        GeneratedMessageLite<TaxiRideStatusUpdate, TaxiRideStatusUpdate.Builder> implements
        TaxiRideStatusUpdateOrBuilder {
  /**
   * Every field starts at 0 or null, which is the same state as unset, so a fresh instance encodes
   * to zero bytes; NEW_MUTABLE_INSTANCE and the DEFAULT_INSTANCE initializer both use this
   * constructor.
   */
  public TaxiRideStatusUpdate() {
  }
  /**
   * <pre>
   * Status code of the ride request.
   * </pre>
   */
  public enum Status implements Internal.EnumLite {
    /**
     * Each constant carries its wire number; 0 is the default, so a status of UNKNOWN is never
     * written to the stream.
     */
    UNKNOWN(0),
    PROCESSING(1),
    REJECTED(2),
    ACCEPTED(3),
    DRIVER_ASSIGNED(4),
    DRIVER_EN_ROUTE(5),
    AT_PICKUP(6),
    PASSENGER_ON_BOARD(7),
    AT_DROPOFF(8),
    COMPLETED(9),
    CANCELED(10),
    FAILURE(11),
    /**
     * UNRECOGNIZED is not a wire value: forNumber never returns it, and the getters substitute it
     * when the stored number has no constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * These ints repeat the constructor arguments above, so adding a status means updating the
     * constant, this list and the forNumber switch together.
     */
    public static final int UNKNOWN_VALUE = 0;
    public static final int PROCESSING_VALUE = 1;
    public static final int REJECTED_VALUE = 2;
    public static final int ACCEPTED_VALUE = 3;
    public static final int DRIVER_ASSIGNED_VALUE = 4;
    public static final int DRIVER_EN_ROUTE_VALUE = 5;
    public static final int AT_PICKUP_VALUE = 6;
    public static final int PASSENGER_ON_BOARD_VALUE = 7;
    public static final int AT_DROPOFF_VALUE = 8;
    public static final int COMPLETED_VALUE = 9;
    public static final int CANCELED_VALUE = 10;
    public static final int FAILURE_VALUE = 11;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns the constant with exactly this number, or null otherwise; for example forNumber(12)
     * and forNumber(-1) both give null.
     */
    public static Status forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return PROCESSING;
        case 2: return REJECTED;
        case 3: return ACCEPTED;
        case 4: return DRIVER_ASSIGNED;
        case 5: return DRIVER_EN_ROUTE;
        case 6: return AT_PICKUP;
        case 7: return PASSENGER_ON_BOARD;
        case 8: return AT_DROPOFF;
        case 9: return COMPLETED;
        case 10: return CANCELED;
        case 11: return FAILURE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object the protobuf library uses to turn numbers into constants; it delegates to
     * forNumber, so unknown numbers yield null here as well.
     */
    public static final Internal.EnumLiteMap<
        Status> internalValueMap =
          new Internal.EnumLiteMap<Status>() {
            public Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    /**
     * The wire number given to the constructor; getNumber returns it unchanged, including -1 for
     * UNRECOGNIZED.
     */
    public final int value;

    private Status(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  public enum StatusReasonCode implements Internal.EnumLite {
    /**
     * The numbers have gaps (0, 100 to 102, 110 to 114), so they cannot be used as array indexes.
     */
    UNKNOWN_STATUS_REASON(0),
    REJECTED_SUPPLIER_DECLINED(100),
    REJECTED_OFFERS_NOT_FOUND(101),
    REJECTED_GENERAL_TECHNICAL_ERROR(102),
    REJECTED_PAYMENT_TECHNICAL_ERROR(110),
    REJECTED_PAYMENT_INVALID_CARD_DETAILS(111),
    REJECTED_PAYMENT_SOFT_DECLINE(112),
    REJECTED_PAYMENT_HARD_DECLINE(113),
    REJECTED_PAYMENT_TOO_MANY_DECLINES(114),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_STATUS_REASON_VALUE = 0;
    public static final int REJECTED_SUPPLIER_DECLINED_VALUE = 100;
    public static final int REJECTED_OFFERS_NOT_FOUND_VALUE = 101;
    public static final int REJECTED_GENERAL_TECHNICAL_ERROR_VALUE = 102;
    public static final int REJECTED_PAYMENT_TECHNICAL_ERROR_VALUE = 110;
    public static final int REJECTED_PAYMENT_INVALID_CARD_DETAILS_VALUE = 111;
    public static final int REJECTED_PAYMENT_SOFT_DECLINE_VALUE = 112;
    public static final int REJECTED_PAYMENT_HARD_DECLINE_VALUE = 113;
    public static final int REJECTED_PAYMENT_TOO_MANY_DECLINES_VALUE = 114;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static StatusReasonCode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only the listed numbers match; for example 103 or 115 falls to the default branch and
     * returns null.
     */
    public static StatusReasonCode forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATUS_REASON;
        case 100: return REJECTED_SUPPLIER_DECLINED;
        case 101: return REJECTED_OFFERS_NOT_FOUND;
        case 102: return REJECTED_GENERAL_TECHNICAL_ERROR;
        case 110: return REJECTED_PAYMENT_TECHNICAL_ERROR;
        case 111: return REJECTED_PAYMENT_INVALID_CARD_DETAILS;
        case 112: return REJECTED_PAYMENT_SOFT_DECLINE;
        case 113: return REJECTED_PAYMENT_HARD_DECLINE;
        case 114: return REJECTED_PAYMENT_TOO_MANY_DECLINES;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<StatusReasonCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        StatusReasonCode> internalValueMap =
          new Internal.EnumLiteMap<StatusReasonCode>() {
            public StatusReasonCode findValueByNumber(int number) {
              return StatusReasonCode.forNumber(number);
            }
          };

    public final int value;

    private StatusReasonCode(int value) {
      this.value = value;
    }
  }

  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Raw status number, kept even when no Status constant matches, so an unknown value read from
   * the stream is written back unchanged.
   */
  public int status_;
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  public int getStatusValue() {
    return status_;
  }
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  public Status getStatus() {
    // For example, status_ = 4 gives DRIVER_ASSIGNED, while status_ = 12 gives UNRECOGNIZED even
    // though getStatusValue still returns 12.
    Status result = Status.forNumber(status_);
    return result == null ? Status.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  private void setStatusValue(int value) {
    // No range check: any int is stored, and getStatus maps numbers it does not list to
    // UNRECOGNIZED.
    this.status_ = value;

  }
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  private void setStatus(Status value) {
    // Null is rejected so that value.getNumber() below cannot fail halfway through a builder call.
    if (value == null) {
      throw new NullPointerException();
    }
    
    status_ = value.getNumber();
  }
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  private void clearStatus() {

    // Zero is both UNKNOWN and the unset state, so after this call writeTo omits field 1.
    status_ = 0;
  }

  public static final int UPDATE_TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Null means the timestamp is absent; this differs from holding an empty Timestamp, which still
   * gets written.
   */
  public Timestamp updateTimestamp_;
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  @Override
  public boolean hasUpdateTimestamp() {
    return updateTimestamp_ != null;
  }
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  @Override
  public Timestamp getUpdateTimestamp() {
    // Never returns null; callers who need to tell absent from an all-zero timestamp must check
    // hasUpdateTimestamp first.
    return updateTimestamp_ == null ? Timestamp.getDefaultInstance() : updateTimestamp_;
  }
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  private void setUpdateTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    updateTimestamp_ = value;

  }
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  private void setUpdateTimestamp(
      Timestamp.Builder builderForValue) {
    // Builds the value at call time, so later changes to the passed builder do not reach this
    // message; a null builder fails on the build() call.
    updateTimestamp_ = builderForValue.build();

  }
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  private void mergeUpdateTimestamp(Timestamp value) {
    // The identity check against the default instance avoids merging into the shared empty
    // timestamp. Otherwise, fields of value that are not zero overwrite the current ones:
    // seconds=100,nanos=5 merged with seconds=0,nanos=7 gives seconds=100,nanos=7.
    if (updateTimestamp_ != null &&
        updateTimestamp_ != Timestamp.getDefaultInstance()) {
      updateTimestamp_ =
        (Timestamp) Timestamp.newBuilder(updateTimestamp_).mergeFrom(value).buildPartial();
    } else {
      updateTimestamp_ = value;
    }

  }
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  private void clearUpdateTimestamp() {  updateTimestamp_ = null;

  }

  public static final int STATUS_REASON_CODE_FIELD_NUMBER = 3;
  /**
   * Raw reason number, kept as is like status_, so codes this enum does not list survive a parse
   * and write round trip.
   */
  public int statusReasonCode_;
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  public int getStatusReasonCodeValue() {
    return statusReasonCode_;
  }
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  public StatusReasonCode getStatusReasonCode() {
    StatusReasonCode result = StatusReasonCode.forNumber(statusReasonCode_);
    return result == null ? StatusReasonCode.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  private void setStatusReasonCodeValue(int value) {
      // Stores any int unchecked, as with setStatusValue.
      statusReasonCode_ = value;
  }
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  private void setStatusReasonCode(StatusReasonCode value) {
    if (value == null) {
      throw new NullPointerException();
    }

    statusReasonCode_ = value.getNumber();
  }
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  private void clearStatusReasonCode() {

    statusReasonCode_ = 0;
  }

  /**
   * Fields are written in field-number order. Zero numbers are skipped; the timestamp is written
   * whenever it is non-null, even if it is empty.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    if (status_ != Status.UNKNOWN.getNumber()) {
      output.writeEnum(1, status_);
    }
    if (updateTimestamp_ != null) {
      output.writeMessage(2, getUpdateTimestamp());
    }
    if (statusReasonCode_ != StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      output.writeEnum(3, statusReasonCode_);
    }
  }

  /**
   * The size is cached in memoizedSerializedSize, where -1 means not yet computed; each condition
   * below must stay identical to the matching one in writeTo, or the reported size will not match
   * the bytes written.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (status_ != Status.UNKNOWN.getNumber()) {
      // For example, status_ = 4 costs one tag byte plus a one-byte varint, 2 bytes; a reason code
      // of 114 is also 2 bytes, because 114 is below 128.
      size += CodedOutputStream.computeEnumSize(1, status_);
    }
    if (updateTimestamp_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getUpdateTimestamp());
    }
    if (statusReasonCode_ != StatusReasonCode.UNKNOWN_STATUS_REASON.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, statusReasonCode_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TaxiRideStatusUpdate parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the library, which makes a new instance
    // from it and runs the MERGE_FROM_STREAM case of dynamicMethod.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideStatusUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideStatusUpdate parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideStatusUpdate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideStatusUpdate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusUpdate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideStatusUpdate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusUpdate parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideStatusUpdate parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideStatusUpdate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts out sharing the immutable default instance and only gets its own copy on
    // the first setter call.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideStatusUpdate prototype) {
    // Copies prototype by merging it into a fresh builder, so its zero numbers and null timestamp
    // leave the defaults in place.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Status update with timestamp.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<TaxiRideStatusUpdate, Builder> implements
      TaxiRideStatusUpdateOrBuilder {
    /**
     * The library builder base class holds the message being edited in the field instance; every
     * getter below reads through it.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Ride status
     * </pre>
     */
    @Override
    public int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <pre>
     * Ride status
     * </pre>
     */
    public Builder setStatusValue(int value) {
      // copyOnWrite gives the builder its own instance before the change, so a message already
      // built from this builder, or the shared default, is not altered.
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <pre>
     * Ride status
     * </pre>
     */
    @Override
    public Status getStatus() {
      return instance.getStatus();
    }
    /**
     * <pre>
     * Ride status
     * </pre>
     */
    public Builder setStatus(Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <pre>
     * Ride status
     * </pre>
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    @Override
    public boolean hasUpdateTimestamp() {
      return instance.hasUpdateTimestamp();
    }
    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    @Override
    public Timestamp getUpdateTimestamp() {
      return instance.getUpdateTimestamp();
    }
    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    public Builder setUpdateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setUpdateTimestamp(value);
      return this;
      }
    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    public Builder setUpdateTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdateTimestamp(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    public Builder mergeUpdateTimestamp(Timestamp value) {
      // Goes through the same merge rule as the private mergeUpdateTimestamp: field by field into
      // an existing timestamp, a plain replacement when none is set.
      copyOnWrite();
      instance.mergeUpdateTimestamp(value);
      return this;
    }
    /**
     * <pre>
     * Timestamp at which this update is valid.
     * </pre>
     */
    public Builder clearUpdateTimestamp() {
      copyOnWrite();
      instance.clearUpdateTimestamp();
      return this;
    }

    /**
     * <pre>
     * Status reason code describes the reason a ride record is in a certain state.
     * </pre>
     */
    @Override
    public int getStatusReasonCodeValue() {
      return instance.getStatusReasonCodeValue();
    }
    /**
     * <pre>
     * Status reason code describes the reason a ride record is in a certain state.
     * </pre>
     */
    @Override
    public StatusReasonCode getStatusReasonCode() {
      return instance.getStatusReasonCode();
    }
    /**
     * <pre>
     * Status reason code describes the reason a ride record is in a certain state.
     * </pre>
     */
    public Builder setStatusReasonCodeValue(int value) {
      copyOnWrite();
      instance.setStatusReasonCodeValue(value);
      return this;
    }
    /**
     * <pre>
     * Status reason code describes the reason a ride record is in a certain state.
     * </pre>
     */
    public Builder setStatusReasonCode(StatusReasonCode value) {
      copyOnWrite();
      instance.setStatusReasonCode(value);
      return this;
    }
    /**
     * <pre>
     * Status reason code describes the reason a ride record is in a certain state.
     * </pre>
     */
    public Builder clearStatusReasonCode() {
      copyOnWrite();
      instance.clearStatusReasonCode();
      return this;
    }
  }
  /**
   * The library calls this one method for each operation a lite message supports; every case
   * returns a value, except MERGE_FROM_STREAM, which falls through into GET_DEFAULT_INSTANCE.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiRideStatusUpdate();
      }
      case IS_INITIALIZED: {
        // Returns the non-null default instance rather than null; the shown fields have no
        // required-field checks.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: all three fields are ints or an immutable Timestamp.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiRideStatusUpdate other = (TaxiRideStatusUpdate) arg1;
        // When merging, the visitor uses the other value only where its presence flag is true, and
        // presence for the ints means non-zero, so a zero status in other never overwrites a set
        // one here.
        status_ = visitor.visitInt(status_ != 0, status_,
            other.status_ != 0, other.status_);
        updateTimestamp_ = (Timestamp) visitor.visitMessage(
            updateTimestamp_, other.updateTimestamp_);
        statusReasonCode_ = visitor.visitInt(statusReasonCode_ != 0, statusReasonCode_,
            other.statusReasonCode_ != 0, other.statusReasonCode_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits, plus the wire type.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the end of the input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped, not kept; skipField returns false on an
                // end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 is field 1 with wire type 0 (1 << 3 | 0); the number is stored raw, without
              // checking it against Status.
              case 8: {

                status_ = input.readInt32();
                break;
              }
              // 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed message.
              case 18: {
                Timestamp.Builder subBuilder = null;
                if (updateTimestamp_ != null) {
                  subBuilder = updateTimestamp_.toBuilder();
                }
                updateTimestamp_ = input.readMessage(
                    Timestamp.parser(), extensionRegistry);
                // If field 2 has already appeared, the new timestamp is merged over the earlier
                // one instead of replacing it, so repeated occurrences of a singular message field
                // combine.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTimestamp_);
                  updateTimestamp_ = subBuilder.buildPartial();
                }

                break;
              }
              // 24 is field 3 with wire type 0 (3 << 3 | 0); like status, any int is accepted as
              // is.
              case 24: {
                int rawValue = input.readInt32();

                statusReasonCode_ = rawValue;
                break;
              }
            }
          }
          } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in a
          // RuntimeException.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          // Other I/O failures are first turned into InvalidProtocolBufferException, keeping their
          // message, and then wrapped the same way.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        // Also the return value after a stream merge, which reaches this case by falling through.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy creation with a second check under the class lock; since PARSER is volatile, a
        // thread that sees it non-null also sees a fully built parser, and at most one is created.
        if (PARSER == null) {
              synchronized (TaxiRideStatusUpdate.class) {
                if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
      }
    }
    // Reached only for an operation the switch does not handle.
    throw new UnsupportedOperationException();
  }


  /**
   * One shared, immutable, all-default instance: it backs the parse calls, starts every builder
   * and is returned for GET_DEFAULT_INSTANCE.
   */
  public static final TaxiRideStatusUpdate DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideStatusUpdate();
    // Frozen right after construction, before any parse or builder can use it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideStatusUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request.
   */
  public static volatile Parser<TaxiRideStatusUpdate> PARSER;

  public static Parser<TaxiRideStatusUpdate> parser() {
    // getParserForType goes through dynamicMethod's GET_PARSER case, so this shares the same
    // lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
