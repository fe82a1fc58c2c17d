package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Cancel ride request.
 * </pre>
 */
public final class CancelRideRequest extends
    GeneratedMessageLite<CancelRideRequest, CancelRideRequest.Builder> implements
    CancelRideRequestOrBuilder {
  /**
   * Both strings start empty, not null, because writeTo, getSerializedSize and VISIT call isEmpty
   * on them without a null check.
   */
  public CancelRideRequest() {
    rideId_ = "";
    cancelReason_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  public String rideId_;
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getRideIdBytes() {
    // Returns the text as bytes each call. Nothing is cached, so repeated calls repeat the work.
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  private void setRideId(
      String value) {
    // Null is rejected here so that the field never holds null. An empty string is the only
    // "unset" value.
    if (value == null) {
      throw new NullPointerException();
    }
    rideId_ = value;
  }
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  private void clearRideId() {
    // Resets to the default instance's value, which is the empty string set in the constructor.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before anything is stored, so the field keeps
    // its old value on failure.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    rideId_ = value.toStringUtf8();
  }

  public static final int CANCEL_REASON_FIELD_NUMBER = 2;
  public String cancelReason_;
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  public String getCancelReason() {
    return cancelReason_;
  }
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  public com.google.protobuf.ByteString
      getCancelReasonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cancelReason_);
  }
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  private void setCancelReason(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancelReason_ = value;
  }
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  private void clearCancelReason() {
    cancelReason_ = getDefaultInstance().getCancelReason();
  }
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  private void setCancelReasonBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before assignment, so a failed call leaves cancelReason_
    // unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    cancelReason_ = value.toStringUtf8();
  }

  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 3;
  public int cancelReasonCategory_;
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  @Override
  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  @Override
  public PassengerCancelReasonCategory getCancelReasonCategory() {
    PassengerCancelReasonCategory result = PassengerCancelReasonCategory.forNumber(cancelReasonCategory_);
    // A number with no matching enum constant reads as UNRECOGNIZED rather than null. The raw
    // number stays available through getCancelReasonCategoryValue.
    return result == null ? PassengerCancelReasonCategory.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  private void setCancelReasonCategoryValue(int value) {
    // Any int is accepted, including numbers with no enum constant. It is written as is by
    // writeTo.
    cancelReasonCategory_ = value;
  }
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  private void setCancelReasonCategory(PassengerCancelReasonCategory value) {
  if (value == null) {
    throw new NullPointerException();
  }
  
    cancelReasonCategory_ = value.getNumber();
  }
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  private void clearCancelReasonCategory() {
    
    // Zero is the number VISIT treats as unset when merging.
    cancelReasonCategory_ = 0;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields equal to their defaults are left out of the output. An all-default message writes
    // zero bytes. The fields are written in field-number order 1, 2, 3.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (!cancelReason_.isEmpty()) {
      output.writeString(2, getCancelReason());
    }
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      output.writeInt32(3, cancelReasonCategory_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The result is cached and never reset here, so
    // it assumes no field changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the reported size will differ from the bytes
    // written.
    if (!rideId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (!cancelReason_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getCancelReason());
    }
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, cancelReasonCategory_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CancelRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelRideRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelRideRequest prototype) {
    // Starts from the default instance and merges the prototype into it, so unset fields in the
    // prototype keep their defaults.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Cancel ride request.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancelRideRequest, Builder> implements
      CancelRideRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Ride id of the ride to be cancelled.
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    @Override
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <pre>
     * Ride id of the ride to be cancelled.
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    @Override
    public
        com.google.protobuf.ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <pre>
     * Ride id of the ride to be cancelled.
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideId(
        String value) {
      // The shared instance is copied before each change, so messages already built from this
      // builder are not altered.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <pre>
     * Ride id of the ride to be cancelled.
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <pre>
     * Ride id of the ride to be cancelled.
     * </pre>
     *
     * <code>string ride_id = 1;</code>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Reason for cancelling the ride.
     * </pre>
     *
     * <code>string cancel_reason = 2;</code>
     */
    @Override
    public String getCancelReason() {
      return instance.getCancelReason();
    }
    /**
     * <pre>
     * Reason for cancelling the ride.
     * </pre>
     *
     * <code>string cancel_reason = 2;</code>
     */
    @Override
    public
        com.google.protobuf.ByteString
        getCancelReasonBytes() {
      return instance.getCancelReasonBytes();
    }
    /**
     * <pre>
     * Reason for cancelling the ride.
     * </pre>
     *
     * <code>string cancel_reason = 2;</code>
     */
    public Builder setCancelReason(
        String value) {
      copyOnWrite();
      instance.setCancelReason(value);
      return this;
    }
    /**
     * <pre>
     * Reason for cancelling the ride.
     * </pre>
     *
     * <code>string cancel_reason = 2;</code>
     */
    public Builder clearCancelReason() {
      copyOnWrite();
      instance.clearCancelReason();
      return this;
    }
    /**
     * <pre>
     * Reason for cancelling the ride.
     * </pre>
     *
     * <code>string cancel_reason = 2;</code>
     */
    public Builder setCancelReasonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCancelReasonBytes(value);
      return this;
    }

    /**
     * <pre>
     * Enum value for reason for cancelling the ride.
     * </pre>
     *
     * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
     */
    @Override
    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }
    /**
     * <pre>
     * Enum value for reason for cancelling the ride.
     * </pre>
     *
     * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
     */
    public Builder setCancelReasonCategoryValue(int value) {
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }
    /**
     * <pre>
     * Enum value for reason for cancelling the ride.
     * </pre>
     *
     * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
     */
    @Override
    public PassengerCancelReasonCategory getCancelReasonCategory() {
      return instance.getCancelReasonCategory();
    }
    /**
     * <pre>
     * Enum value for reason for cancelling the ride.
     * </pre>
     *
     * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
     */
    public Builder setCancelReasonCategory(PassengerCancelReasonCategory value) {
      copyOnWrite();
      instance.setCancelReasonCategory(value);
      return this;
    }
    /**
     * <pre>
     * Enum value for reason for cancelling the ride.
     * </pre>
     *
     * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
     */
    public Builder clearCancelReasonCategory() {
      copyOnWrite();
      instance.clearCancelReasonCategory();
      return this;
    }

  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelRideRequest();
      }
      case IS_INITIALIZED: {
        // No field in this message is required, so every instance gives the same non-null answer.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CancelRideRequest other = (CancelRideRequest) arg1;
        // Merges other into this. Each flag says whether that side holds a non-default value, so
        // empty strings and zero never overwrite values already set.
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        cancelReason_ = visitor.visitString(
            !cancelReason_.isEmpty(), cancelReason_,
            !other.cancelReason_.isEmpty(), other.cancelReason_);
        cancelReasonCategory_ = visitor.visitInt(
            cancelReasonCategory_ != 0, cancelReasonCategory_,
            other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tags encode (field number << 3) | wire type.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped. A false result stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = (1 << 3) | 2, so this is field 1 as length-delimited data. If the field
                // appears more than once, the last occurrence wins.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  rideId_ = s;
                  break;
                }
                // 18 = (2 << 3) | 2, so this is field 2 as length-delimited data.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  cancelReason_ = s;
                  break;
                }
                // 24 = (3 << 3) | 0, so this is field 3 as a varint. The number is stored without
                // checking it against the enum, so unknown categories survive a round trip.
                case 24: {
                  int rawValue = input.readInt32();

                  cancelReasonCategory_ = rawValue;
                  break;
                }
              }
            }  catch (InvalidProtocolBufferException ex) {
              // Parse errors leave this method as unchecked exceptions. I/O errors are first
              // wrapped in i0 so callers see a single cause type.
              throw new RuntimeException(ex);
            } catch (IOException ex) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(ex.getMessage()));
            } finally {
            }
          }
        // Falls through to return the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily with double-checked locking. PARSER being volatile is what
        // makes the unsynchronized first read valid.
        if (PARSER == null) {    synchronized (CancelRideRequest.class) {
            if (PARSER == null) {PARSER =
                new GeneratedMessageLite.DefaultInstanceBasedParser<CancelRideRequest>(DEFAULT_INSTANCE);
          }
            }
          }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final CancelRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CancelRideRequest();
    // The clear methods read their reset values from this instance, so it must be built before any
    // of them run.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancelRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CancelRideRequest> PARSER;

  public static Parser<CancelRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
