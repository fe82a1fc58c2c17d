/*
 * Holds a ride-cancellation request as a lite protobuf message with three fields: a ride id string
 * and two enums that are kept as raw wire numbers. The message class owns the field storage and
 * the private mutators. Its Builder wraps one instance and makes those mutators public, calling
 * copyOnWrite before each change. Serialization goes through writeTo and getSerializedSize, which
 * both skip an empty ride id and any enum equal to its UNKNOWN constant. Parsing runs from the
 * static parseFrom overloads into the MERGE_FROM_STREAM case of dynamicMethod, which reads tags
 * until the input ends. One immutable DEFAULT_INSTANCE seeds the builders, the parser and the
 * clear methods.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.DemandCancelReasonCategory;
import com.here.mobility.demand.v3.common.DemandCancelingParty;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CancelTaxiRideRequest extends
    GeneratedMessageLite<CancelTaxiRideRequest, CancelTaxiRideRequest.Builder> implements
    CancelTaxiRideRequestOrBuilder {
  /**
   * Seeds rideId_ with the empty string so the field is never null; both enum fields start at the
   * int default 0.
   */
  public CancelTaxiRideRequest() {
    rideId_ = "";
  }
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  /**
   * Both setRideId and setRideIdBytes reject null, so writeTo, getSerializedSize and VISIT call
   * isEmpty on this field without a null check.
   */
  public java.lang.String rideId_;
  /**
   * @return The rideId.
   */
  @java.lang.Override
  public java.lang.String getRideId() {
    return rideId_;
  }
  /**
   * @return The bytes for rideId.
   */
  @java.lang.Override
  public ByteString
      getRideIdBytes() {
    // Encodes a new ByteString from the string on every call instead of caching one, so each call
    // costs a UTF-8 encode.
    return ByteString.copyFromUtf8(rideId_);
  }
  /**
   * @param value The rideId to set.
   */
  private void setRideId(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    rideId_ = value;
  }
  private void clearRideId() {

    // Resets to the default instance's value, which that instance's constructor set to the empty
    // string.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * @param value The bytes for rideId to set.
   */
  private void setRideIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bytes are validated before the assignment, so invalid UTF-8 leaves the previous rideId_
    // unchanged.
    checkByteStringIsUtf8(value);
    rideId_ = value.toStringUtf8();

  }

  public static final int CANCELING_PARTY_FIELD_NUMBER = 2;
  /**
   * Keeps the raw wire number rather than the enum, so numbers outside the known constants survive
   * a parse and re-serialize; getCancelingParty maps the number for callers.
   */
  public int cancelingParty_;
  /**
   * @return The enum numeric value on the wire for cancelingParty.
   */
  @java.lang.Override

  public int getCancelingPartyValue() {
    return cancelingParty_;
  }
  /**
   * @return The cancelingParty.
   */
  @java.lang.Override

  public com.here.mobility.demand.v3.common.DemandCancelingParty getCancelingParty() {
    com.here.mobility.demand.v3.common.DemandCancelingParty result = com.here.mobility.demand.v3.common.DemandCancelingParty.forNumber(cancelingParty_);
    // forNumber yields null for a number with no matching constant, so such a value reads back as
    // UNRECOGNIZED while getCancelingPartyValue still returns the raw number.
    return result == null ? com.here.mobility.demand.v3.common.DemandCancelingParty.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for cancelingParty to set.
   */
  private void setCancelingPartyValue(int value) {
    cancelingParty_ = value;
  }
  /**
   * @param value The cancelingParty to set.
   */
  private void setCancelingParty(com.here.mobility.demand.v3.common.DemandCancelingParty value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancelingParty_ = value.getNumber();

  }
  private void clearCancelingParty() {

    cancelingParty_ = 0;
  }

  public static final int CANCEL_REASON_CATEGORY_FIELD_NUMBER = 3;
  /**
   * Raw wire number for field 3, kept as an int for the same reason as cancelingParty_.
   */
  public int cancelReasonCategory_;
  /**
   * @return The enum numeric value on the wire for cancelReasonCategory.
   */
  @java.lang.Override

  public int getCancelReasonCategoryValue() {
    return cancelReasonCategory_;
  }
  /**
   * @return The cancelReasonCategory.
   */
  @java.lang.Override

  public com.here.mobility.demand.v3.common.DemandCancelReasonCategory getCancelReasonCategory() {
    com.here.mobility.demand.v3.common.DemandCancelReasonCategory result = com.here.mobility.demand.v3.common.DemandCancelReasonCategory.forNumber(cancelReasonCategory_);
    // A number with no matching constant maps to UNRECOGNIZED, in the same way as
    // getCancelingParty.
    return result == null ? com.here.mobility.demand.v3.common.DemandCancelReasonCategory.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for cancelReasonCategory to set.
   */
  private void setCancelReasonCategoryValue(int value) {
    cancelReasonCategory_ = value;
  }
  /**
   * @param value The cancelReasonCategory to set.
   */
  private void setCancelReasonCategory(com.here.mobility.demand.v3.common.DemandCancelReasonCategory value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cancelReasonCategory_ = value.getNumber();

  }
  private void clearCancelReasonCategory() {

    cancelReasonCategory_ = 0;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes fields in the order 1, 2, 3, and only when a field differs from its empty or UNKNOWN
    // value; getSerializedSize must use the same conditions, or the size it reports will not match
    // the bytes written here.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    if (cancelingParty_ != DemandCancelingParty.UNKNOWN.getNumber()) {
      output.writeEnum(2, cancelingParty_);
    }
    if (cancelReasonCategory_ != DemandCancelReasonCategory.UNKNOWN_DEMAND_CANCEL_REASON_CATEGORY.getNumber()) {
      output.writeEnum(3, cancelReasonCategory_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize comes from the base class, where -1 means not yet computed; once the
    // size is cached, it is returned without checking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    // Example: rideId_ "abc" needs 1 tag byte, 1 length byte and 3 data bytes, which is 5. A
    // cancelingParty_ of 2 that is not the UNKNOWN number needs 1 tag byte and 1 value byte, which
    // is 2. With the category left at UNKNOWN, the total is 7.
    size = 0;
    if (!rideId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (cancelingParty_ != DemandCancelingParty.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, cancelingParty_);
    }
    if (cancelReasonCategory_ != DemandCancelReasonCategory.UNKNOWN_DEMAND_CANCEL_REASON_CATEGORY.getNumber()) {
      size += CodedOutputStream.computeEnumSize(3, cancelReasonCategory_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the library, which creates a mutable
   * instance through dynamicMethod and fills it through MERGE_FROM_STREAM; malformed input raises
   * InvalidProtocolBufferException.
   */
  public static CancelTaxiRideRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CancelTaxiRideRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTaxiRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CancelTaxiRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelTaxiRideRequest parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelTaxiRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static CancelTaxiRideRequest parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CancelTaxiRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CancelTaxiRideRequest parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CancelTaxiRideRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so a new builder holds an empty rideId and both enums at
    // 0.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CancelTaxiRideRequest prototype) {
    // Merges the prototype's set fields into a new builder; the prototype itself is not changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code CancelTaxiRideRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CancelTaxiRideRequest, Builder> 
      implements CancelTaxiRideRequestOrBuilder {
    // Construct using CancelTaxiRideRequest.newBuilder()
    public Builder() {
      // The builder keeps its working message in instance; each setter calls copyOnWrite first, so
      // a message already returned by build() does not change when the builder is reused.
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The rideId.
     */
    @java.lang.Override
    public java.lang.String getRideId() {
      return instance.getRideId();
    }
    /**
     * @return The bytes for rideId.
     */
    @java.lang.Override
    public ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * @param value The rideId to set.
     * @return This builder for chaining.
     */
    public Builder setRideId(
        java.lang.String value) {
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * @param value The bytes for rideId to set.
     * @return This builder for chaining.
     */
    public Builder setRideIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }


    /**
     * @return The enum numeric value on the wire for cancelingParty.
     */
    @java.lang.Override

    public int getCancelingPartyValue() {
      return instance.getCancelingPartyValue();
    }
    /**
     * @param value The enum numeric value on the wire for cancelingParty to set.
     * @return This builder for chaining.
     */
    public Builder setCancelingPartyValue(int value) {
      // Accepts any int, including numbers with no enum constant; those read back as UNRECOGNIZED
      // through getCancelingParty.
      copyOnWrite();
      instance.setCancelingPartyValue(value);
      return this;
    }
    /**
     * @return The cancelingParty.
     */
    @java.lang.Override

    public com.here.mobility.demand.v3.common.DemandCancelingParty getCancelingParty() {
      return instance.getCancelingParty();
    }
    /**
     * @param value The cancelingParty to set.
     * @return This builder for chaining.
     */
    public Builder setCancelingParty(com.here.mobility.demand.v3.common.DemandCancelingParty value) {
      copyOnWrite();
      instance.setCancelingParty(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCancelingParty() {
      copyOnWrite();
      instance.clearCancelingParty();
      return this;
    }


    /**
     * @return The enum numeric value on the wire for cancelReasonCategory.
     */
    @java.lang.Override

    public int getCancelReasonCategoryValue() {
      return instance.getCancelReasonCategoryValue();
    }
    /**
     * @param value The enum numeric value on the wire for cancelReasonCategory to set.
     * @return This builder for chaining.
     */
    public Builder setCancelReasonCategoryValue(int value) {
      copyOnWrite();
      instance.setCancelReasonCategoryValue(value);
      return this;
    }
    /**
     * @return The cancelReasonCategory.
     */
    @java.lang.Override

    public com.here.mobility.demand.v3.common.DemandCancelReasonCategory getCancelReasonCategory() {
      return instance.getCancelReasonCategory();
    }
    /**
     * @param value The cancelReasonCategory to set.
     * @return This builder for chaining.
     */
    public Builder setCancelReasonCategory(com.here.mobility.demand.v3.common.DemandCancelReasonCategory value) {
      copyOnWrite();
      instance.setCancelReasonCategory(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCancelReasonCategory() {
      copyOnWrite();
      instance.clearCancelReasonCategory();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      // Gives the library an empty message to parse or merge into.
      case NEW_MUTABLE_INSTANCE: {
        return new CancelTaxiRideRequest();
      }
      case IS_INITIALIZED: {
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
        CancelTaxiRideRequest other = (CancelTaxiRideRequest) arg1;
        // Treats an empty string or a zero enum as unset. The visitor receives the presence flag
        // and value of this message and of the other one, and its result replaces each field;
        // merging and equality walk all three fields this way.
        rideId_ = visitor.visitString(!rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        cancelingParty_ = visitor.visitInt(cancelingParty_ != 0, cancelingParty_,
            other.cancelingParty_ != 0, other.cancelingParty_);
        cancelReasonCategory_ = visitor.visitInt(cancelReasonCategory_ != 0, cancelReasonCategory_,
            other.cancelReasonCategory_ != 0, other.cancelReasonCategory_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited (1*8+2), 16 is field 2 varint (2*8+0), and 24 is field 3 varint
            // (3*8+0).
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 fails on invalid UTF-8, matching the check in
                // setRideIdBytes.
                rideId_ = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                // Stores the enum number as read, without checking it against the known constants.
                cancelingParty_ = input.readInt32();
                break;
              }
              case 24: {
                cancelReasonCategory_ = input.readInt32();
                break;
              }
              default: {
                // Unknown field numbers are skipped and dropped; skipField returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown wrapped in RuntimeException; a plain IOException is first
            // turned into an InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // The MERGE_FROM_STREAM case also ends here, after its loop, and returns DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so the unlocked read sees a fully built parser; the second check
        // inside the lock stops two threads from each creating one.
        Parser<CancelTaxiRideRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CancelTaxiRideRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CancelTaxiRideRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final CancelTaxiRideRequest DEFAULT_INSTANCE;
  static {
    // The default instance is assigned to DEFAULT_INSTANCE and then frozen with makeImmutable. It
    // is shared by builders, parsers and the clear methods, so it must not be mutated.
    CancelTaxiRideRequest defaultInstance = new CancelTaxiRideRequest();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static CancelTaxiRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CancelTaxiRideRequest> PARSER;

  public static Parser<CancelTaxiRideRequest> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, so it returns the same lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
