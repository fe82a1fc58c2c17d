/*
 * Holds a ride request made of an offer id string and two optional sub-messages, passenger and
 * preferences, and converts it to and from the protocol buffer wire format. Callers build it
 * through the nested Builder, which calls copyOnWrite before each change and then forwards to the
 * private setters on its backing instance. writeTo and getSerializedSize emit only fields that are
 * non-empty or non-null. dynamicMethod answers the protobuf runtime's requests for new instances,
 * builders, visiting, stream parsing and the parser. Every parse entry point starts from the
 * shared, immutable DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * The string field treats empty as unset, while the two sub-messages treat null as unset, which is
 * why only the sub-messages have has methods.
 */
public  final class CreatePublicTransportRideRequest extends
    GeneratedMessageLite<
        CreatePublicTransportRideRequest, CreatePublicTransportRideRequest.Builder> implements
    CreatePublicTransportRideRequestOrBuilder {
  /**
   * Combined with wire type 2 (length-delimited), this field number gives the tag 10 (1 << 3 | 2)
   * that the parser matches.
   */
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  /**
   * Starts empty and is kept non-null: both setters reject null, and clearing restores the default
   * instance's empty value, so writeTo can call isEmpty safely.
   */
  public String offerId_ = "";
  /**
   * <code>string offer_id = 1;</code>
   */
  @Override
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getOfferIdBytes() {
    // Builds a new ByteString from the UTF-8 encoding of the stored string on each call.
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {

    // The default instance holds the empty string, so after clearing, writeTo and
    // getSerializedSize both skip this field.
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before decoding, so the stored string reproduces
  // the same bytes through getOfferIdBytes.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    offerId_ = value.toStringUtf8();
  }

  /**
   * On the wire this field's tag is 18 (2 << 3 | 2).
   */
  public static final int PASSENGER_FIELD_NUMBER = 2;
  /**
   * Null means absent. Any non-null value counts as present and is serialized, even the default
   * PassengerDetails instance, which is written as an empty message.
   */
  public PassengerDetails passenger_;
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  @Override
  public boolean hasPassenger() {
    return passenger_ != null;
  }
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  @Override
  public PassengerDetails getPassenger() {
    // Never returns null, because an absent field reads as the default instance. Use hasPassenger
    // to tell an absent field from an empty one.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
    }
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // Stores whatever build() returns at this moment, so later changes to the passed builder are
    // not tracked here.
    passenger_ = builderForValue.build();

  }
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  private void mergePassenger(PassengerDetails value) {
    // If nothing or only the default instance is stored, the incoming value replaces it outright.
    // Otherwise the two are merged with protobuf merge rules. For example, a stored passenger
    // merged with a value that sets only one other field keeps its old fields and gains that one.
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
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  private void clearPassenger() {  passenger_ = null;

  }

  /**
   * On the wire this field's tag is 26 (3 << 3 | 2).
   */
  public static final int PREFERENCES_FIELD_NUMBER = 3;
  /**
   * Follows the same presence rule as passenger_: null is absent and anything else is written.
   */
  public RidePreferences preferences_;
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  @Override
  public boolean hasPreferences() {
    return preferences_ != null;
  }
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  @Override
  public RidePreferences getPreferences() {
    // Reads as the default instance when absent, so callers never see null.
    return preferences_ == null ? RidePreferences.getDefaultInstance() : preferences_;
  }
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  private void setPreferences(RidePreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    preferences_ = value;
    
    }
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  private void setPreferences(
      RidePreferences.Builder builderForValue) {
    preferences_ = builderForValue.build();

  }
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  private void mergePreferences(RidePreferences value) {
    // Uses the same replace-or-merge rule as mergePassenger: an unset or default value is
    // replaced, and anything else is merged field by field.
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
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  private void clearPreferences() {  preferences_ = null;

  }

  /**
   * Writes fields in ascending field-number order and skips unset ones, so a message with every
   * field unset serializes to zero bytes.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(2, getPassenger());
    }
    if (preferences_ != null) {
      output.writeMessage(3, getPreferences());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize comes from the base class, and -1 means it has not been computed yet.
    // The sum below therefore runs once, and later calls return the cached total.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!offerId_.isEmpty()) {
      // The string size counts the tag, the length prefix and the bytes. For example, offer id
      // "abc" adds 1 + 1 + 3 = 5 bytes.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPassenger());
    }
    if (preferences_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPreferences());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse overload hands off to the base class, passing the default instance as the
    // template for the new message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited forms first read a varint length prefix and then parse exactly that many bytes,
   * which lets several messages share one stream.
   */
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
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so every field begins unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreatePublicTransportRideRequest prototype) {
    // Merges the prototype onto a fresh builder, so fields the prototype leaves unset stay at
    // their defaults.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before touching instance, so a message already returned by
   * build is not changed by later builder calls. Getters read instance directly.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CreatePublicTransportRideRequest, Builder> implements
      CreatePublicTransportRideRequestOrBuilder {
    // Construct using CreatePublicTransportRideRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string offer_id = 1;</code>
     */
    @Override
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      // A null value makes the instance setter throw NullPointerException, and the field is left
      // unchanged.
      instance.setOfferId(value);
      return this;
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 is rejected inside the instance setter.
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    @Override
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    @Override
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      // A null value throws from the instance setter. The default instance is accepted and makes
      // hasPassenger return true.
      instance.setPassenger(value);
      return this;
      }
    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      // Either replaces or merges, depending on whether a non-default passenger is already stored.
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * Passenger information
     * </pre>
     *
     * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
     */
    public Builder clearPassenger() {  copyOnWrite();
      // Makes hasPassenger false again, and getPassenger then returns the default instance.
      instance.clearPassenger();
      return this;
    }

    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    @Override
    public boolean hasPreferences() {
      return instance.hasPreferences();
    }
    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    @Override
    public RidePreferences getPreferences() {
      return instance.getPreferences();
    }
    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    public Builder setPreferences(RidePreferences value) {
      copyOnWrite();
      instance.setPreferences(value);
      return this;
      }
    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    public Builder setPreferences(
        RidePreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setPreferences(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    public Builder mergePreferences(RidePreferences value) {
      copyOnWrite();
      // Either replaces or merges, depending on whether non-default preferences are already
      // stored.
      instance.mergePreferences(value);
      return this;
    }
    /**
     * <pre>
     * Ride preferences
     * </pre>
     *
     * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
     */
    public Builder clearPreferences() {  copyOnWrite();
      // Makes hasPreferences false again, and the field is then left out of serialization.
      instance.clearPreferences();
      return this;
    }
  }
  /**
   * The protobuf runtime routes each operation through this single dispatcher. Each case handles
   * one MethodToInvoke value, and any value not listed ends in UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Creates a fresh instance with an empty offer id and null sub-messages.
        return new CreatePublicTransportRideRequest();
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
        // The visitor decides how this instance and other combine, field by field.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreatePublicTransportRideRequest other = (CreatePublicTransportRideRequest) arg1;
        // For the string, each side's presence is passed as non-empty, so an empty offer id on
        // either side counts as unset.
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        // The raw fields are passed rather than the getters, so null is what signals absence to
        // the visitor.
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
            // readTag returns 0 at the end of input, and case 0 ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped. A false return from skipField, as for an end-group
                // tag, also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readStringRequireUtf8 fails on invalid UTF-8. If tag 10 appears more than once,
                // the last occurrence wins.
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              case 18: {
                // If a passenger is already held, a repeated field 2 is merged into it rather than
                // replacing it. For example, two passenger entries that set different fields yield
                // one value carrying both.
                PassengerDetails.Builder subBuilder = null;
                if (passenger_ != null) {
                  subBuilder = passenger_.toBuilder();
                }
                passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                // Repeated occurrences of field 3 are merged into the stored preferences in the
                // same way.
                RidePreferences.Builder subBuilder = null;
                if (preferences_ != null) {
                  subBuilder = preferences_.toBuilder();
                }
                preferences_ = input.readMessage(RidePreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(preferences_);
                  preferences_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped in RuntimeException. A plain IOException is first turned into
          // an InvalidProtocolBufferException carrying the same message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // The MERGE_FROM_STREAM case has no return of its own and falls into this case, so after
      // parsing it also returns DEFAULT_INSTANCE. Placing another case between the two would
      // change that result.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates it at most once, even with
        // concurrent callers. The unsynchronized first check avoids taking the lock after that.
        if (PARSER == null) {              synchronized (CreatePublicTransportRideRequest.class) {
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
   * Created once at class load and made immutable. It serves as the all-unset value behind the
   * getters, the template for parsing and the starting point of new builders.
   */
  public static final CreatePublicTransportRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreatePublicTransportRideRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreatePublicTransportRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CreatePublicTransportRideRequest> PARSER;

  public static Parser<CreatePublicTransportRideRequest> parser() {
    // Obtains the parser through the default instance, so every caller shares the lazily created
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
