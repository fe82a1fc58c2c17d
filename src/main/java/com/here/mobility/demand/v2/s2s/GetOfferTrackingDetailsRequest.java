package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.RideOffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Service to service request to get details on how an offer with the
 * offer_tracking_id was requested.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest}
 */
public  final class GetOfferTrackingDetailsRequest extends
    GeneratedMessageLite<
        GetOfferTrackingDetailsRequest, GetOfferTrackingDetailsRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest)
    GetOfferTrackingDetailsRequestOrBuilder {
  /**
   * Fields start at their proto3 defaults, so offerTrackingId_ is never null. writeTo,
   * getSerializedSize and VISIT call isEmpty() on it without a null check.
   */
  public GetOfferTrackingDetailsRequest() {
    offerTrackingId_ = "";
    transitType_ = 0;
  }
  public static final int OFFER_TRACKING_ID_FIELD_NUMBER = 1;
  public String offerTrackingId_;
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  public String getOfferTrackingId() {
    // Returns "" when the field was never set, so an unset id and an empty one cannot be told
    // apart.
    return offerTrackingId_;
  }
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  public ByteString
      getOfferTrackingIdBytes() {
    return ByteString.copyFromUtf8(offerTrackingId_);
  }
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  private void setOfferTrackingId(
      String value) {
    // Rejecting null here keeps offerTrackingId_ non-null, which serialization relies on.
    if (value == null) {
      throw new NullPointerException();
    }
    offerTrackingId_ = value;
  }
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  private void clearOfferTrackingId() {

    // The default instance holds "", so after clearing, the field counts as unset and is no longer
    // written.
    offerTrackingId_ = getDefaultInstance().getOfferTrackingId();
  }
  /**
   * <pre>
   * The offer tracking_id of the ride offer for which info is requested.
   * </pre>
   *
   * <code>string offer_tracking_id = 1;</code>
   */
  private void setOfferTrackingIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // This check runs before the assignment, so the field is replaced only once the bytes have
    // passed it. String fields must hold UTF-8.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    offerTrackingId_ = value.toStringUtf8();
  }

  public static final int TRANSIT_TYPE_FIELD_NUMBER = 2;
  public int transitType_;
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  public int getTransitTypeValue() {
    // Returns the raw number, including numbers that this build's TransitType does not list.
    return transitType_;
  }
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  public com.here.mobility.demand.v2.common.RideOffer.TransitType getTransitType() {
    // A number with no matching constant maps to UNRECOGNIZED rather than null. The raw value
    // stays readable through getTransitTypeValue.
    com.here.mobility.demand.v2.common.RideOffer.TransitType result = com.here.mobility.demand.v2.common.RideOffer.TransitType.forNumber(transitType_);
    return result == null ? com.here.mobility.demand.v2.common.RideOffer.TransitType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  private void setTransitTypeValue(int value) {
      // There is no range check here: any int is stored and is written back out unchanged.
      transitType_ = value;
  }
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  private void setTransitType(com.here.mobility.demand.v2.common.RideOffer.TransitType value) {
    if (value == null) {
      throw new NullPointerException();
    }

    transitType_ = value.getNumber();
  }
  /**
   * <pre>
   * The transit type of ride offer for which info is requested.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
   */
  private void clearTransitType() {

    transitType_ = 0;
  }

  /**
   * A field equal to its default is skipped. writeTo and getSerializedSize must skip exactly the
   * same fields, or the cached size will not match the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!offerTrackingId_.isEmpty()) {
      output.writeString(1, getOfferTrackingId());
    }
    if (transitType_ != RideOffer.TransitType.UNKNOWN_TRANSIT_TYPE.getNumber()) {
      output.writeInt32(2, transitType_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet computed. The cached size stays valid only because a
    // built message is never changed afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!offerTrackingId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getOfferTrackingId());
    }
    if (transitType_ != RideOffer.TransitType.UNKNOWN_TRANSIT_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, transitType_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetOfferTrackingDetailsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetOfferTrackingDetailsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetOfferTrackingDetailsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetOfferTrackingDetailsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetOfferTrackingDetailsRequest prototype) {
    // Starts from the empty default and merges the prototype into it.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Service to service request to get details on how an offer with the
   * offer_tracking_id was requested.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetOfferTrackingDetailsRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest)
      GetOfferTrackingDetailsRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest.newBuilder()
    private Builder() {
      // The builder begins with the shared DEFAULT_INSTANCE, which is frozen. Each setter below
      // copies it before changing anything.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The offer tracking_id of the ride offer for which info is requested.
     * </pre>
     *
     * <code>string offer_tracking_id = 1;</code>
     */
    @Override
    public String getOfferTrackingId() {
      return instance.getOfferTrackingId();
    }
    /**
     * <pre>
     * The offer tracking_id of the ride offer for which info is requested.
     * </pre>
     *
     * <code>string offer_tracking_id = 1;</code>
     */
    @Override
    public ByteString
        getOfferTrackingIdBytes() {
      return instance.getOfferTrackingIdBytes();
    }
    /**
     * <pre>
     * The offer tracking_id of the ride offer for which info is requested.
     * </pre>
     *
     * <code>string offer_tracking_id = 1;</code>
     */
    public Builder setOfferTrackingId(
        String value) {
      // copyOnWrite must come before every change to instance, or the change would land on the
      // shared default.
      copyOnWrite();
      instance.setOfferTrackingId(value);
      return this;
    }
    /**
     * <pre>
     * The offer tracking_id of the ride offer for which info is requested.
     * </pre>
     *
     * <code>string offer_tracking_id = 1;</code>
     */
    public Builder clearOfferTrackingId() {
      copyOnWrite();
      instance.clearOfferTrackingId();
      return this;
    }
    /**
     * <pre>
     * The offer tracking_id of the ride offer for which info is requested.
     * </pre>
     *
     * <code>string offer_tracking_id = 1;</code>
     */
    public Builder setOfferTrackingIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOfferTrackingIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The transit type of ride offer for which info is requested.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
     */
    @Override
    public int getTransitTypeValue() {
      return instance.getTransitTypeValue();
    }
    /**
     * <pre>
     * The transit type of ride offer for which info is requested.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
     */
    public Builder setTransitTypeValue(int value) {
      copyOnWrite();
      instance.setTransitTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * The transit type of ride offer for which info is requested.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
     */
    @Override
    public com.here.mobility.demand.v2.common.RideOffer.TransitType getTransitType() {
      return instance.getTransitType();
    }
    /**
     * <pre>
     * The transit type of ride offer for which info is requested.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
     */
    public Builder setTransitType(com.here.mobility.demand.v2.common.RideOffer.TransitType value) {
      copyOnWrite();
      instance.setTransitType(value);
      return this;
    }
    /**
     * <pre>
     * The transit type of ride offer for which info is requested.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v2.common.TransitType transit_type = 2;</code>
     */
    public Builder clearTransitType() {
      copyOnWrite();
      instance.clearTransitType();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetOfferTrackingDetailsRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // This message holds only a string and an int, so there is nothing further to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor =
            (GeneratedMessageLite.Visitor) arg0;
        GetOfferTrackingDetailsRequest other = (GetOfferTrackingDetailsRequest) arg1;
        // Presence is judged by value on both this message and other: an empty string or 0 counts
        // as unset.
        offerTrackingId_ = visitor.visitString(
            !offerTrackingId_.isEmpty(), offerTrackingId_,
            !other.offerTrackingId_.isEmpty(), other.offerTrackingId_);
        transitType_ = visitor.visitInt(
            transitType_ != 0, transitType_,
            other.transitType_ != 0, other.transitType_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type. Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any tag not listed goes to input.f, and a false result stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2, which is field 1, length-delimited. If field 1 appears twice,
              // the later value overwrites the earlier one.
              case 10: {
                String s = input.readStringRequireUtf8();

                offerTrackingId_ = s;
                break;
              }
              // 16 = (2 << 3) | 0, which is field 2, varint. The raw number is stored without
              // checking it against TransitType.
              case 16: {
                int rawValue = input.readInt32();

                transitType_ = rawValue;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of failure leave as unchecked exceptions. An IOException is first
            // rewrapped as i0, keeping its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through to this case after its loop and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily with double-checked locking. PARSER is volatile, so other
        // threads see it only once it is fully built.
        if (PARSER == null) {
          synchronized (GetOfferTrackingDetailsRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetOfferTrackingDetailsRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.s2s.GetOfferTrackingDetailsRequest)
  public static final GetOfferTrackingDetailsRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetOfferTrackingDetailsRequest();
    // The default instance is frozen once at class load. Every builder, every parser and
    // clearOfferTrackingId share it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetOfferTrackingDetailsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetOfferTrackingDetailsRequest> PARSER;

  public static Parser<GetOfferTrackingDetailsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
