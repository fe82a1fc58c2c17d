package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request to create a public transport ride.
 */
public  final class CreatePublicTransportRideRequest extends
    GeneratedMessageLite<
        CreatePublicTransportRideRequest, CreatePublicTransportRideRequest.Builder>
implements
    CreatePublicTransportRideRequestOrBuilder {
  /**
   * Strings start empty and sub-messages start null. This is the unset state that writeTo and
   * getSerializedSize skip.
   */
  public CreatePublicTransportRideRequest() {
    userId_ = "";
    offerId_ = "";
  }
  public static final int USER_ID_FIELD_NUMBER = 1;
  public String userId_;
  /**
   * <code>string user_id = 1;</code>
   * @return The userId.
   */
  @Override
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 1;</code>
   * @return The bytes for userId.
   */
  @Override
  public ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string user_id = 1;</code>
   * @param value The userId to set.
   */
  private void setUserId(
      String value) {
    // Null is refused here; clearUserId is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    
    userId_ = value;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void clearUserId() {
    
    // This resets to the default instance's value, which its constructor set to an empty string.
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 1;</code>
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before anything is stored, so userId_ keeps its
    // old value on failure.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
    
  }

  public static final int OFFER_ID_FIELD_NUMBER = 2;
  public String offerId_;
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @return The offerId.
   */
  @Override
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @return The bytes for offerId.
   */
  @Override
  public ByteString
      getOfferIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @param value The offerId to set.
   */
  private void setOfferId(
      String value) {
    // Null is refused here; clearOfferId is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    
    offerId_ = value;
  }
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   */
  private void clearOfferId() {
    
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @param value The bytes for offerId to set.
   */
  private void setOfferIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 is rejected before offerId_ is changed.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    offerId_ = value.toStringUtf8();
    
  }

  public static final int PASSENGER_FIELD_NUMBER = 3;
  public PassengerDetails passenger_;
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  @Override
  public boolean hasPassenger() {
    // Presence is tracked only by null. getPassenger returns the default instance when the field
    // is unset, so only this method tells unset from an explicitly default value.
    return passenger_ != null;
  }
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  @Override
  public PassengerDetails getPassenger() {
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void setPassenger(PassengerDetails value) {
    // A null value throws, so clearPassenger is the only way back to unset.
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
    }
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // A null builderForValue fails with a NullPointerException at the build call.
    passenger_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void mergePassenger(PassengerDetails value) {
    // An unset or default passenger is replaced by value outright. Otherwise the fields set in
    // value are merged over the current ones. buildPartial is used, so no initialization check
    // runs.
    if (passenger_ != null &&
        passenger_ != PassengerDetails.getDefaultInstance()) {
      passenger_ =
        PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    } else {
      passenger_ = value;
    }
    
  }
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void clearPassenger() {  passenger_ = null;
    
  }

  public static final int PREFERENCES_FIELD_NUMBER = 4;
  public RidePreferences preferences_;
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  @Override
  public boolean hasPreferences() {
    // Presence is tracked by null alone, just as for passenger_.
    return preferences_ != null;
  }
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  @Override
  public RidePreferences getPreferences() {
    return preferences_ == null ? RidePreferences.getDefaultInstance() : preferences_;
  }
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  private void setPreferences(RidePreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    preferences_ = value;
    
    }
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  private void setPreferences(
      RidePreferences.Builder builderForValue) {
    // A null builderForValue fails with a NullPointerException at the build call.
    preferences_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  private void mergePreferences(RidePreferences value) {
    // This uses the same merge rule as mergePassenger.
    if (preferences_ != null &&
        preferences_ != RidePreferences.getDefaultInstance()) {
      preferences_ =
        RidePreferences.newBuilder(preferences_).mergeFrom(value).buildPartial();
    } else {
      preferences_ = value;
    }
    
  }
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  private void clearPreferences() {  preferences_ = null;
    
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws IOException {
    // Empty strings and null sub-messages are not written, so a field in its unset state costs
    // zero bytes. Fields are written in number order, 1 to 4.
    if (!userId_.isEmpty()) {
      output.writeString(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      output.writeString(2, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(3, getPassenger());
    }
    if (preferences_ != null) {
      output.writeMessage(4, getPreferences());
    }
  }

  @Override
  public int getSerializedSize() {
    // The value -1 means not yet computed. The cache is never reset here, so it is valid only
    // while fields stay unchanged after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the computed size will differ from the bytes
    // written.
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getOfferId());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPassenger());
    }
    if (preferences_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getPreferences());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreatePublicTransportRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreatePublicTransportRideRequest prototype) {
    // The prototype is applied by merging it onto a builder started from the default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder for a request to create a public transport ride.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreatePublicTransportRideRequest, Builder>
  implements
      CreatePublicTransportRideRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string user_id = 1;</code>
     * @return The userId.
     */
    @Override
    public String getUserId() {
      // Reads go straight to instance and need no copyOnWrite.
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     * @return The bytes for userId.
     */
    @Override
    public ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 1;</code>
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(
        String value) {
      // Every mutator calls copyOnWrite before touching instance. New mutators must keep that
      // order.
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     * @param value The bytes for userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * ID of a PT offer
     * </pre>
     *
     * <code>string offer_id = 2;</code>
     * @return The offerId.
     */
    @Override
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <pre>
     * ID of a PT offer
     * </pre>
     *
     * <code>string offer_id = 2;</code>
     * @return The bytes for offerId.
     */
    @Override
    public ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <pre>
     * ID of a PT offer
     * </pre>
     *
     * <code>string offer_id = 2;</code>
     * @param value The offerId to set.
     * @return This builder for chaining.
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <pre>
     * ID of a PT offer
     * </pre>
     *
     * <code>string offer_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <pre>
     * ID of a PT offer
     * </pre>
     *
     * <code>string offer_id = 2;</code>
     * @param value The bytes for offerId to set.
     * @return This builder for chaining.
     */
    public Builder setOfferIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    @Override
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    @Override
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * Details of the passenger(s) the ride is for
     * </pre>
     *
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder clearPassenger() { copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    @Override
    public boolean hasPreferences() {
      return instance.hasPreferences();
    }
    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    @Override
    public RidePreferences getPreferences() {
      return instance.getPreferences();
    }
    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    public Builder setPreferences(RidePreferences value) {
      copyOnWrite();
      instance.setPreferences(value);
      return this;
      }
    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    public Builder setPreferences(
        RidePreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setPreferences(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    public Builder mergePreferences(RidePreferences value) {
      copyOnWrite();
      instance.mergePreferences(value);
      return this;
    }
    /**
     * <pre>
     * Rider preferences
     * </pre>
     *
     * <code>RidePreferences preferences = 4;</code>
     */
    public Builder clearPreferences() { copyOnWrite();
      instance.clearPreferences();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // This is a fresh empty message, kept separate from the shared DEFAULT_INSTANCE.
        return new CreatePublicTransportRideRequest();
      }
      // This returns a non-null result without checking any of the four fields.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, because no field here is a collection.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreatePublicTransportRideRequest other = (CreatePublicTransportRideRequest) arg1;
        // The emptiness of each string is passed as its presence flag. Sub-messages use the
        // two-argument form, where null stands for unset.
        userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        offerId_ = visitor.visitString(!offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        preferences_ = visitor.visitMessage(preferences_, other.preferences_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag is (field number << 3) | wire type; 0 marks the end of input.
            int tag = input.readTag();
            // Each tag packs the field number and wire type 2 as (field << 3) | 2. Field 1 gives
            // 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34; other values go to the
            // default branch.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // A repeated string field does not concatenate; each later occurrence overwrites
                // the earlier value.
                userId_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                offerId_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                // Merge into an already present sub-message instead of replacing it.
                PassengerDetails.Builder subBuilder = null;
                if (passenger_ != null) {
                  subBuilder = (PassengerDetails.Builder) passenger_.toBuilder();
                }
                passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = subBuilder.buildPartial();
                }
                break;
              }
              case 34: {
                // This follows the same merge rule as field 3, applied to preferences_.
                RidePreferences.Builder subBuilder = null;
                if (preferences_ != null) {
                  subBuilder = (RidePreferences.Builder) preferences_.toBuilder();
                }
                preferences_ = input.readMessage(RidePreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(preferences_);
                  preferences_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // When input.f(tag) returns false, reading stops the same way tag 0 stops it.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave as unchecked exceptions. An IOException is first wrapped in i0, so
          // the cause is always an i0.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // This line is reached for GET_DEFAULT_INSTANCE and also after MERGE_FROM_STREAM falls
        // through. The merge therefore returns DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CreatePublicTransportRideRequest> parser = PARSER;
        // This is double-checked lazy creation. PARSER is volatile, so a non-null read sees a
        // fully built parser. The second read inside the lock stops two threads from each
        // installing one.
        if (parser == null) {
          synchronized (CreatePublicTransportRideRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<CreatePublicTransportRideRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Any method value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  public static final CreatePublicTransportRideRequest DEFAULT_INSTANCE;
  static {
    CreatePublicTransportRideRequest defaultInstance = new CreatePublicTransportRideRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // DEFAULT_INSTANCE is frozen once, at class load, and is shared. The clear methods and
    // getDefaultInstance read from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreatePublicTransportRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CreatePublicTransportRideRequest> PARSER;

  public static Parser<CreatePublicTransportRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
