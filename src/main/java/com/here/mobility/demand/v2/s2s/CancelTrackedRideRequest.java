/*
 * Defines the protocol buffer lite message for a request to cancel a tracked ride, with three
 * UTF-8 string fields (ride tracking id, passenger phone, cancel reason) and an enum-valued cancel
 * reason category kept as a raw int. Fields are held directly on the message and only its private
 * mutators change them, which the nested Builder reaches after copyOnWrite. Serialization goes
 * through writeTo and the memoized getSerializedSize, and both skip empty or default fields.
 * Parsing, merging and builder creation are routed by the protobuf runtime through dynamicMethod,
 * with the immutable DEFAULT_INSTANCE as the template for every parse and builder.
 */
package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CancelTrackedRideRequest extends
    GeneratedMessageLite<CancelTrackedRideRequest, CancelTrackedRideRequest.Builder> implements
    CancelTrackedRideRequestOrBuilder {
  /**
   * Field 1 with wire type 2 (length-delimited) gives the tag byte 10 (1 << 3 | 2) that the stream
   * parser matches.
   */
  public static final int RIDE_TRACKING_ID_FIELD_NUMBER = 1;
  /**
   * Never null, because the initializer is "" and every setter rejects null; an empty string
   * counts as unset and is left out of the wire form.
   */
  public String rideTrackingId_ = "";
  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  public String getRideTrackingId() {
    return rideTrackingId_;
  }
  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getRideTrackingIdBytes() {
    // Encodes the stored String again on each call rather than caching bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(rideTrackingId_);
  }
  /**
   * Private, so only Builder reaches it, after copyOnWrite has given the builder its own instance.
   */
  private void setRideTrackingId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    rideTrackingId_ = value;
  }
  private void clearRideTrackingId() {

    // Reads the value from the default instance, the empty string, so a cleared field is omitted
    // by writeTo.
    rideTrackingId_ = getDefaultInstance().getRideTrackingId();
  }
  private void setRideTrackingIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so the decode below cannot silently replace
    // malformed sequences.
    checkByteStringIsUtf8(value);

    rideTrackingId_ = value.toStringUtf8();
  }

  /**
   * Tag byte 18 (2 << 3 | 2) on the wire.
   */
  public static final int PASSENGER_PHONE_FIELD_NUMBER = 2;
  public String passengerPhone_ = "";
  /**
   * <code>string passenger_phone = 2;</code>
   */
  public String getPassengerPhone() {
    return passengerPhone_;
  }
  /**
   * <code>string passenger_phone = 2;</code>
   */
  public com.google.protobuf.ByteString
      getPassengerPhoneBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(passengerPhone_);
  }
  private void setPassengerPhone(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    passengerPhone_ = value;
  }
  private void clearPassengerPhone() {

    passengerPhone_ = getDefaultInstance().getPassengerPhone();
  }
  private void setPassengerPhoneBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    passengerPhone_ = value.toStringUtf8();
  }

  /**
   * Tag byte 26 (3 << 3 | 2) on the wire.
   */
  public static final int CANCEL_REASON_FIELD_NUMBER = 3;
  public String cancelReason_ = "";
  /**
   * <code>string cancel_reason = 3;</code>
   */
  public String getCancelReason() {
    return cancelReason_;
  }
  /**
   * <code>string cancel_reason = 3;</code>
   */
  public com.google.protobuf.ByteString
      getCancelReasonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cancelReason_);
  }
  private void setCancelReason(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    cancelReason_ = value;
  }
  private void clearCancelReason() {

    cancelReason_ = getDefaultInstance().getCancelReason();
  }
  private void setCancelReasonBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    cancelReason_ = value.toStringUtf8();
  }

  /**
   * Encoded as a varint, so its tag byte is 32 (4 << 3 | 0).
   */
  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 4;
  /**
   * Stored as the raw number instead of the enum so values this build does not recognize survive
   * parsing and are written back unchanged.
   */
  public int cancelReasonCategory_;
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  public PassengerCancelReasonCategory getCancelReasonCategory() {
    // For example, a stored 7 that forNumber does not map yields null, and the next line turns it
    // into UNRECOGNIZED; getCancelReasonCategoryValue still returns 7.
    PassengerCancelReasonCategory result = PassengerCancelReasonCategory.forNumber(cancelReasonCategory_);
    return result == null ? PassengerCancelReasonCategory.UNRECOGNIZED : result;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  private void setCancelReasonCategoryValue(int value) {
      // Accepts any int without checking it against the enum, so unrecognized numbers can be set
      // here.
      cancelReasonCategory_ = value;
  }
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  private void setCancelReasonCategory(PassengerCancelReasonCategory value) {
    // Unlike the Value setter, this path rejects null; UNRECOGNIZED itself cannot be passed
    // because getNumber on it throws.
    if (value == null) {
      throw new NullPointerException();
    }

    cancelReasonCategory_ = value.getNumber();
  }
  private void clearCancelReasonCategory() {

    // Resets the raw number to 0 directly rather than reading it from the default instance.
    cancelReasonCategory_ = 0;
  }

  /**
   * Writes fields in ascending field-number order and skips empty ones; the checks here must stay
   * in step with getSerializedSize or the length prefixes computed from it will be wrong.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!rideTrackingId_.isEmpty()) {
      output.writeString(1, getRideTrackingId());
    }
    if (!passengerPhone_.isEmpty()) {
      output.writeString(2, getPassengerPhone());
    }
    if (!cancelReason_.isEmpty()) {
      output.writeString(3, getCancelReason());
    }
    // The category is written only when it differs from the
    // UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY number.
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      output.writeInt32(4, cancelReasonCategory_);
    }
  }

  public int getSerializedSize() {
    // -1 marks the size as not yet computed; the cached value is only trustworthy because a built
    // message is not mutated, since builders copy before writing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!rideTrackingId_.isEmpty()) {
      // For example, an id of "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideTrackingId());
    }
    if (!passengerPhone_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getPassengerPhone());
    }
    if (!cancelReason_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getCancelReason());
    }
    if (cancelReasonCategory_ != PassengerCancelReasonCategory.UNKNOWN_PASSENGER_CANCEL_REASON_CATEGORY.getNumber()) {
      // A category of 2 costs 1 tag byte + 1 varint byte = 2; a negative number is sign-extended
      // and takes 10 varint bytes.
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, cancelReasonCategory_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands the data to the runtime with DEFAULT_INSTANCE as the template,
   * which ends in the MERGE_FROM_STREAM case of dynamicMethod; malformed input surfaces as
   * InvalidProtocolBufferException.
   */
  public static CancelTrackedRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelTrackedRideRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CancelTrackedRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes, which lets several messages share one
   * stream.
   */
  public static CancelTrackedRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelTrackedRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTrackedRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The runtime builds the builder through the NEW_BUILDER case, hence the cast back to this
    // Builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelTrackedRideRequest prototype) {
    // Starts from an empty builder and merges the prototype in, so its non-empty fields are copied
    // over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Reads pass straight to the wrapped instance; each mutator first calls copyOnWrite so a message
   * already returned by build() is not changed by later edits.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<CancelTrackedRideRequest, Builder> implements
      CancelTrackedRideRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.CancelTrackedRideRequest.newBuilder()
        private Builder() {
          // Wraps DEFAULT_INSTANCE until the first write, when copyOnWrite swaps in a mutable
          // copy.
          super(DEFAULT_INSTANCE);
        }


    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public String getRideTrackingId() {
      return instance.getRideTrackingId();
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getRideTrackingIdBytes() {
      return instance.getRideTrackingIdBytes();
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder setRideTrackingId(
        String value) {
      // Must precede the mutation; skipping it would write into a shared instance, possibly
      // DEFAULT_INSTANCE itself.
      copyOnWrite();
      instance.setRideTrackingId(value);
      return this;
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder clearRideTrackingId() {
      copyOnWrite();
      instance.clearRideTrackingId();
      return this;
    }
    /**
     * <code>string ride_tracking_id = 1;</code>
     */
    public Builder setRideTrackingIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideTrackingIdBytes(value);
      return this;
    }

    /**
     * <code>string passenger_phone = 2;</code>
     */
    public String getPassengerPhone() {
      return instance.getPassengerPhone();
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public com.google.protobuf.ByteString
        getPassengerPhoneBytes() {
      return instance.getPassengerPhoneBytes();
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder setPassengerPhone(
        String value) {
      copyOnWrite();
      instance.setPassengerPhone(value);
      return this;
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder clearPassengerPhone() {
      copyOnWrite();
      instance.clearPassengerPhone();
      return this;
    }
    /**
     * <code>string passenger_phone = 2;</code>
     */
    public Builder setPassengerPhoneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPassengerPhoneBytes(value);
      return this;
    }

    /**
     * <code>string cancel_reason = 3;</code>
     */
    public String getCancelReason() {
      return instance.getCancelReason();
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public com.google.protobuf.ByteString
        getCancelReasonBytes() {
      return instance.getCancelReasonBytes();
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder setCancelReason(
        String value) {
      copyOnWrite();
      instance.setCancelReason(value);
      return this;
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder clearCancelReason() {
      copyOnWrite();
      instance.clearCancelReason();
      return this;
    }
    /**
     * <code>string cancel_reason = 3;</code>
     */
    public Builder setCancelReasonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCancelReasonBytes(value);
      return this;
    }

    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder setCancelReasonCategoryValue(int value) {
      // Passes the raw number through unchecked, the only builder route for setting a number the
      // enum does not define.
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public PassengerCancelReasonCategory getCancelReasonCategory() {
      return instance.getCancelReasonCategory();
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder setCancelReasonCategory(PassengerCancelReasonCategory value) {
      copyOnWrite();
      instance.setCancelReasonCategory(value);
      return this;
    }
    /**
     * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
     */
    public Builder clearCancelReasonCategory() {
      copyOnWrite();
      instance.clearCancelReasonCategory();
      return this;
    }
  }
  /**
   * Single entry point the lite runtime calls for instance creation, merging, parsing and parser
   * lookup, chosen by the method argument.
   */
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelTrackedRideRequest();
      }
      case IS_INITIALIZED: {
        // Returning a non-null value reports the message as initialized; with no required fields
        // there is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No nested messages or repeated fields need freezing, so nothing is done.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CancelTrackedRideRequest other = (CancelTrackedRideRequest) arg1;
        // Each call tells the visitor whether each side holds a non-empty value, so a merge can
        // keep this side's value when other's is empty.
        rideTrackingId_ = visitor.visitString(!rideTrackingId_.isEmpty(),
            rideTrackingId_, !other.rideTrackingId_.isEmpty(), other.rideTrackingId_);
        passengerPhone_ = visitor.visitString(!passengerPhone_.isEmpty(),
            passengerPhone_, !other.passengerPhone_.isEmpty(), other.passengerPhone_);
        cancelReason_ = visitor.visitString(!cancelReason_.isEmpty(),
            cancelReason_, !other.cancelReason_.isEmpty(), other.cancelReason_);
        // Non-default here means non-zero, matching clearCancelReasonCategory.
        cancelReasonCategory_ = visitor.visitInt(cancelReasonCategory_ != 0,
            cancelReasonCategory_, other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, which ends the loop below.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped, and skipField returns false on an end-group tag, which
                // also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is field 1 as length-delimited; the string is rejected if it is not valid
              // UTF-8.
              case 10: {
                String s = input.readStringRequireUtf8();

                rideTrackingId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                passengerPhone_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                cancelReason_ = s;
                break;
              }
              // 32 is field 4 as varint; the number is stored unchecked, matching
              // setCancelReasonCategoryValue.
              case 32: {
                int rawValue = input.readInt32();

                cancelReasonCategory_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped in RuntimeException here; IOExceptions are first turned into
          // InvalidProtocolBufferException so callers see one error type inside.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        } finally {
        }
      }
      // A finished stream merge has no return of its own and reaches this case, so it also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, relying on PARSER being volatile, creates the
        // parser once even under concurrent first calls.
        if (PARSER == null) {    synchronized (CancelTrackedRideRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method value not handled above.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared template for parsing and builders; being immutable, it can be returned by
   * getDefaultInstance without copying.
   */
  public static final CancelTrackedRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CancelTrackedRideRequest();
    // Frozen before anyone can reach it, so a builder must copy it before any write.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CancelTrackedRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case; left null until then.
   */
  public static volatile Parser<CancelTrackedRideRequest> PARSER;

  public static Parser<CancelTrackedRideRequest> parser() {
    // Goes through the runtime, which asks dynamicMethod for GET_PARSER, so it shares the lazily
    // built PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
