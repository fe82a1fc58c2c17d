/*
 * Defines an immutable protocol-buffers-lite message with three string ids, a passenger
 * sub-message and a messaging-preferences sub-message, plus a builder that edits it. Builder
 * methods call copyOnWrite and then the private mutators on the wrapped instance, so changes land
 * on the builder's own copy. writeTo and getSerializedSize skip empty strings and null
 * sub-messages, and the size is cached in memoizedSerializedSize after the first computation.
 * Parsing hands the shared DEFAULT_INSTANCE to the runtime, which calls dynamicMethod to create
 * instances and to read fields tag by tag.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.MessagingPreferences;
import com.here.mobility.demand.v3.common.PassengerDetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CreateTaxiRideRequest extends
    GeneratedMessageLite<CreateTaxiRideRequest, CreateTaxiRideRequest.Builder> implements
    CreateTaxiRideRequestOrBuilder {
  /**
   * String fields start as empty strings rather than null because writeTo, getSerializedSize and
   * the VISIT case call isEmpty on them directly. Sub-message fields stay null, which means unset.
   */
  private CreateTaxiRideRequest() {
    offerId_ = "";
    pickupLocationId_ = "";
    payMethodId_ = "";
  }
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  /**
   * The shown setters reject null, so this holds a string once set. An empty value means the field
   * is absent on the wire.
   */
  public String offerId_;
  /**
   * <code>string offer_id = 1;</code>
   */
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  public ByteString
      getOfferIdBytes() {
    // A new ByteString is encoded from the string on each call, because no byte form is cached.
    return ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    // Null is rejected because serialization and the VISIT merge call isEmpty on this field. To
    // make the field absent, use clearOfferId instead.
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {

    // Restores the default instance's value, the empty string from the constructor, so writeTo
    // skips the field again.
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8 before the field is
  // assigned, so a bad value leaves the old one in place.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    offerId_ = value.toStringUtf8();
  }

  public static final int PICKUP_LOCATION_ID_FIELD_NUMBER = 2;
  public String pickupLocationId_;
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  public String getPickupLocationId() {
    return pickupLocationId_;
  }
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  public ByteString
      getPickupLocationIdBytes() {
    // Same on-demand UTF-8 encoding as getOfferIdBytes.
    return ByteString.copyFromUtf8(pickupLocationId_);
  }
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  private void setPickupLocationId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    pickupLocationId_ = value;
  }
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  private void clearPickupLocationId() {

    // Resets to the default's empty string, so the field is omitted from serialized output.
    pickupLocationId_ = getDefaultInstance().getPickupLocationId();
  }
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  private void setPickupLocationIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as for offer_id, done before any assignment.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    pickupLocationId_ = value.toStringUtf8();
  }

  public static final int PASSENGER_FIELD_NUMBER = 3;
  /**
   * Null means unset. hasPassenger tests exactly that.
   */
  public PassengerDetails passenger_;
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  public boolean hasPassenger() {
    return passenger_ != null;
  }
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  public PassengerDetails getPassenger() {
    // Returns the shared default instead of null, so callers can read sub-fields without a
    // presence check. Use hasPassenger to tell unset from set-to-default.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }

    passenger_ = value;
  }
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void setPassenger(PassengerDetails.Builder builderForValue) {
    // The given builder is built here, so later changes to that builder do not reach this message.
    passenger_ = builderForValue.build();
  }
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void mergePassenger(PassengerDetails value) {
    // When the current value is null or the shared default, the incoming value is stored as is.
    // Otherwise value is merged over a copy of the current one: fields set in value replace the
    // current ones and the rest are kept.
    if (passenger_ == null ||
        passenger_ == PassengerDetails.getDefaultInstance()) {
      passenger_ = value;
    } else {
      // buildPartial returns the merged result without checking required fields.
      passenger_ =
      PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    }
  }
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  private void clearPassenger() {  passenger_ = null;
  }

  public static final int MESSAGING_PREFERENCES_FIELD_NUMBER = 4;
  public MessagingPreferences messagingPreferences_;
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  public boolean hasMessagingPreferences() {
    return messagingPreferences_ != null;
  }
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  public MessagingPreferences getMessagingPreferences() {
    // Same null-to-default rule as getPassenger. hasMessagingPreferences tells the two apart.
    return messagingPreferences_ == null ? MessagingPreferences.getDefaultInstance() : messagingPreferences_;
  }
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  private void setMessagingPreferences(MessagingPreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }

    messagingPreferences_ = value;
  }
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  private void setMessagingPreferences(MessagingPreferences.Builder builderForValue) {
    // The builder is built at once, so its later edits are not seen here.
    messagingPreferences_ = builderForValue.build();
  }
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  private void mergeMessagingPreferences(MessagingPreferences value) {
    // Same merge rule as mergePassenger: null or the shared default is simply replaced, and
    // anything else is merged field by field over a copy.
    if (messagingPreferences_ == null ||
        messagingPreferences_ == MessagingPreferences.getDefaultInstance()) {
      messagingPreferences_ = value;
    } else {
      messagingPreferences_ =
      MessagingPreferences.newBuilder(messagingPreferences_).mergeFrom(value).buildPartial();
    }
  }
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  private void clearMessagingPreferences() {  messagingPreferences_ = null;
  }

  public static final int PAY_METHOD_ID_FIELD_NUMBER = 5;
  public String payMethodId_;
  /**
   * <code>string pay_method_id = 5;</code>
   */
  public String getPayMethodId() {
    return payMethodId_;
  }
  /**
   * <code>string pay_method_id = 5;</code>
   */
  public ByteString
      getPayMethodIdBytes() {
    return ByteString.copyFromUtf8(payMethodId_);
  }
  /**
   * <code>string pay_method_id = 5;</code>
   */
  private void setPayMethodId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    payMethodId_ = value;
  }
  /**
   * <code>string pay_method_id = 5;</code>
   */
  private void clearPayMethodId() {

    // Resets to the empty default, so the field is omitted on output.
    payMethodId_ = getDefaultInstance().getPayMethodId();
  }
  /**
   * <code>string pay_method_id = 5;</code>
   */
  private void setPayMethodIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws IllegalArgumentException before payMethodId_ is changed.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    payMethodId_ = value.toStringUtf8();
  }

  /**
   * Writes fields in ascending field-number order and omits each one at its default. For example,
   * a message with only offer_id set emits just one field.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (!pickupLocationId_.isEmpty()) {
      output.writeString(2, getPickupLocationId());
    }
    // Presence is tracked by null, not by content, so a sub-message that was set to an empty value
    // is still written as field 3 with zero length.
    if (passenger_ != null) {
      output.writeMessage(3, getPassenger());
    }
    if (messagingPreferences_ != null) {
      output.writeMessage(4, getMessagingPreferences());
    }
    if (!payMethodId_.isEmpty()) {
      output.writeString(5, getPayMethodId());
    }
  }

  /**
   * Mirrors writeTo condition for condition. If one changes without the other, the cached size and
   * the bytes actually written disagree.
   */
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    // Later calls reuse the cached total without walking the fields again.
    if (size != -1) return size;

    size = 0;
    if (!offerId_.isEmpty()) {
      // Counts tag, length prefix and UTF-8 bytes. For offer_id "abc": one tag byte, one length
      // byte and three data bytes give 5.
      size += CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (!pickupLocationId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPickupLocationId());
    }
    if (passenger_ != null) {
      // The nested size includes the sub-message's own length prefix, so it is computed from that
      // message's serialized size.
      size += CodedOutputStream.computeMessageSize(3, getPassenger());
    }
    if (messagingPreferences_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getMessagingPreferences());
    }
    if (!payMethodId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getPayMethodId());
    }
    // Caches the total, so the next call returns at the check above.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parse overload hands DEFAULT_INSTANCE to the runtime as the prototype. The runtime builds
   * a new message through dynamicMethod and throws InvalidProtocolBufferException on malformed
   * input.
   */
  public static CreateTaxiRideRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateTaxiRideRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateTaxiRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateTaxiRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateTaxiRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateTaxiRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream. It returns null if the stream is already at its end.
   */
  public static CreateTaxiRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateTaxiRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateTaxiRideRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateTaxiRideRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the shared default. The builder copies it before the first write, so
    // DEFAULT_INSTANCE itself is not modified.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateTaxiRideRequest prototype) {
    // Merges prototype into a fresh builder built on the default, so only the fields set in
    // prototype are carried over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every setter, clearer and merger calls copyOnWrite before touching instance, so a message
   * already returned by build is not altered by later builder calls. Getters read instance without
   * copying.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<CreateTaxiRideRequest, Builder> implements
      CreateTaxiRideRequestOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.CreateTaxiRideRequest.newBuilder()
    public Builder() {
      // Wraps DEFAULT_INSTANCE until the first write replaces it with a private copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string offer_id = 1;</code>
     */
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      // Must run before the mutation. Otherwise the write would land in the shared default or in a
      // message already handed out by build.
      copyOnWrite();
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
        ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <code>string pickup_location_id = 2;</code>
     */
    public String getPickupLocationId() {
      return instance.getPickupLocationId();
    }
    /**
     * <code>string pickup_location_id = 2;</code>
     */
    public ByteString
        getPickupLocationIdBytes() {
      return instance.getPickupLocationIdBytes();
    }
    /**
     * <code>string pickup_location_id = 2;</code>
     */
    public Builder setPickupLocationId(
        String value) {
      copyOnWrite();
      instance.setPickupLocationId(value);
      return this;
    }
    /**
     * <code>string pickup_location_id = 2;</code>
     */
    public Builder clearPickupLocationId() {
      copyOnWrite();
      instance.clearPickupLocationId();
      return this;
    }
    /**
     * <code>string pickup_location_id = 2;</code>
     */
    public Builder setPickupLocationIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPickupLocationIdBytes(value);
      return this;
    }

    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      // Merging also copies first, so the merge combines with the builder's current value, not
      // with the prototype's.
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <code>PassengerDetails passenger = 3;</code>
     */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public boolean hasMessagingPreferences() {
      return instance.hasMessagingPreferences();
    }
    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public MessagingPreferences getMessagingPreferences() {
      return instance.getMessagingPreferences();
    }
    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public Builder setMessagingPreferences(MessagingPreferences value) {
      copyOnWrite();
      instance.setMessagingPreferences(value);
      return this;
      }
    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public Builder setMessagingPreferences(
        MessagingPreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setMessagingPreferences(builderForValue);
      return this;
    }
    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public Builder mergeMessagingPreferences(MessagingPreferences value) {
      copyOnWrite();
      instance.mergeMessagingPreferences(value);
      return this;
    }
    /**
     * <code>MessagingPreferences messaging_preferences = 4;</code>
     */
    public Builder clearMessagingPreferences() {  copyOnWrite();
      instance.clearMessagingPreferences();
      return this;
    }

    /**
     * <code>string pay_method_id = 5;</code>
     */
    public String getPayMethodId() {
      return instance.getPayMethodId();
    }
    /**
     * <code>string pay_method_id = 5;</code>
     */
    public ByteString
        getPayMethodIdBytes() {
      return instance.getPayMethodIdBytes();
    }
    /**
     * <code>string pay_method_id = 5;</code>
     */
    public Builder setPayMethodId(
        String value) {
      copyOnWrite();
      instance.setPayMethodId(value);
      return this;
    }
    /**
     * <code>string pay_method_id = 5;</code>
     */
    public Builder clearPayMethodId() {
      copyOnWrite();
      instance.clearPayMethodId();
      return this;
    }
    /**
     * <code>string pay_method_id = 5;</code>
     */
    public Builder setPayMethodIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPayMethodIdBytes(value);
      return this;
    }
  }
  /**
   * The lite runtime reaches all per-type operations through this one method, chosen by method.
   * arg0 and arg1 carry inputs specific to each case.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Uses the private constructor, so the new instance has empty strings and null
        // sub-messages.
        return new CreateTaxiRideRequest();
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
      // Combines this with other field by field through the visitor. For strings, the booleans say
      // whether each side is non-empty, which lets the visitor choose between the values.
      // Sub-messages are passed with null meaning unset.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreateTaxiRideRequest other = (CreateTaxiRideRequest) arg1;
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        pickupLocationId_ = visitor.visitString(
            !pickupLocationId_.isEmpty(), pickupLocationId_,
            !other.pickupLocationId_.isEmpty(), other.pickupLocationId_);
        passenger_ = visitor.visitMessage(
            passenger_, other.passenger_);
        messagingPreferences_ = visitor.visitMessage(
            messagingPreferences_, other.messagingPreferences_);
        payMethodId_ = visitor.visitString(
            !payMethodId_.isEmpty(), payMethodId_,
            !other.payMethodId_.isEmpty(), other.payMethodId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input, and that stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped. skipField returns false on an end-group tag, which
                // also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left by three, combined with the wire type.
              // Field 1 with type 2 (length-delimited) gives 1 << 3 | 2 = 10, and likewise 18, 26,
              // 34 and 42 are fields 2 to 5.
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException, which is wrapped in the
                // catch below.
                String s = input.readStringRequireUtf8();

                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                offerId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                pickupLocationId_ = s;
                break;
              }
              case 26: {
                // If the field was already read, the new occurrence is merged into it instead of
                // replacing it. This way a sub-message split over two tags keeps both parts.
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
              case 34: {
                MessagingPreferences.Builder subBuilder = null;
                if (messagingPreferences_ != null) {
                  subBuilder = messagingPreferences_.toBuilder();
                }
                // Same merge-on-repeat handling as passenger above, for field 4.
                messagingPreferences_ = input.readMessage(MessagingPreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(messagingPreferences_);
                  messagingPreferences_ = subBuilder.buildPartial();
                }

                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                payMethodId_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
          // RuntimeException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // Other I/O failures are first turned into InvalidProtocolBufferException, so the cause
          // has the same type as a parse error.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        } finally {
        }
        // falls through: merging returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, and the second null check inside the lock lets only one thread
        // create the parser while others see it fully built.
        if (PARSER == null) {    synchronized (CreateTaxiRideRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateTaxiRideRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * A shared empty message used as the parse prototype, the base for every new builder and the
   * source of the values that clear and merge compare against.
   */
  public static final CreateTaxiRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateTaxiRideRequest();
    // Freezes the instance. Builders copy it before any write, so the shared default stays empty.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateTaxiRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case rather than in the static block.
   */
  public static volatile Parser<CreateTaxiRideRequest> PARSER;

  public static Parser<CreateTaxiRideRequest> parser() {
    // Goes through the GET_PARSER case of dynamicMethod, so the first call creates PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
