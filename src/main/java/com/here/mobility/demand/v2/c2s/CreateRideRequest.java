/*
 * Holds a ride-creation request as a protobuf-lite message with five fields. Two are strings
 * (offer id and payment ticket id) and three are nested messages (passenger details, a wrapped
 * boolean for message subscription, and ride preferences). Strings default to empty and are left
 * out of the wire form when empty; nested messages are null when unset, and their getters then
 * return the type's default instance. The message's setters are private, and the nested Builder
 * reaches them through its instance, while writeTo and getSerializedSize encode the same fields in
 * field-number order. dynamicMethod serves the protobuf runtime for new instances, builders,
 * merging, parsing and the shared parser, all based on one immutable DEFAULT_INSTANCE.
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
 * Protobuf type {@code com.here.mobility.demand.v2.c2s.CreateRideRequest}
 */
public  final class CreateRideRequest extends
    GeneratedMessageLite<
        CreateRideRequest, CreateRideRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v2.c2s.CreateRideRequest)
    CreateRideRequestOrBuilder {
  /**
   * Used both for DEFAULT_INSTANCE and for each NEW_MUTABLE_INSTANCE; starting the strings at
   * empty lets writeTo, getSerializedSize and VISIT call isEmpty without a null check.
   */
  public CreateRideRequest() {
    offerId_ = "";
    paymentTicketId_ = "";
  }
  /**
   * Field number 1; combined with wire type 2 (length-delimited) it gives the parse tag (1 << 3) |
   * 2 = 10 handled in MERGE_FROM_STREAM.
   */
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  /**
   * Never null, because the constructor starts it empty and both setters refuse null.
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
  public com.google.protobuf.ByteString
      getOfferIdBytes() {
    // Encodes the string to UTF-8 on every call instead of caching bytes; an unset field yields an
    // empty ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    // Refusing null keeps the isEmpty calls in writeTo and getSerializedSize from failing.
    if (value == null) {
      throw new NullPointerException();
    }
    
    offerId_ = value;
  }
  /**
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {
    
    // The default instance was built by the same constructor, so this resets the field to the
    // empty string, which writeTo then omits.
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
    // Throws for bytes that are not valid UTF-8, so invalid input is rejected before it is decoded
    // into the field.
    checkByteStringIsUtf8(value);
      
    offerId_ = value.toStringUtf8();
  }

  /**
   * Tag for this field on the wire is (2 << 3) | 2 = 18.
   */
  public static final int PASSENGER_FIELD_NUMBER = 2;
  /**
   * Null means unset.
   */
  public PassengerDetails passenger_;
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  public boolean hasPassenger() {
    // Presence is tracked by null, not by content: a passenger set to an empty PassengerDetails
    // still reports true and is still written.
    return passenger_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  public PassengerDetails getPassenger() {
    // Callers never get null; use hasPassenger to tell an unset field from an empty one.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // Builds the given builder at once, so the field holds a built message rather than the
    // builder; a null builder fails with NullPointerException at the build call.
    passenger_ = builderForValue.build();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePassenger(PassengerDetails value) {
    // If the field is unset or holds the shared default instance (compared by reference), the
    // incoming value simply replaces it. Otherwise a builder seeded with the current value merges
    // the incoming fields over it, and buildPartial skips the initialization check.
    if (passenger_ != null &&
        passenger_ != PassengerDetails.getDefaultInstance()) {
      passenger_ =
        PassengerDetails.newBuilder(passenger_).mergeFrom(value).buildPartial();
    } else {
      passenger_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  private void clearPassenger() {  passenger_ = null;
    
  }

  /**
   * Tag is (3 << 3) | 2 = 26; since the value is a wrapped boolean message, unset (null) can be
   * told apart from an explicit false.
   */
  public static final int SUBSCRIBE_TO_MESSAGES_FIELD_NUMBER = 3;
  public com.google.protobuf.BoolValue subscribeToMessages_;
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  public boolean hasSubscribeToMessages() {
    // True even when the wrapped value is false, as long as a BoolValue was set.
    return subscribeToMessages_ != null;
  }
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  public com.google.protobuf.BoolValue getSubscribeToMessages() {
    // Never returns null: when unset it returns com.google.protobuf.BoolValue.b.
    return subscribeToMessages_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : subscribeToMessages_;
  }
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  private void setSubscribeToMessages(com.google.protobuf.BoolValue value) {
    if (value == null) {
      throw new NullPointerException();
    }
    subscribeToMessages_ = value;
    
  }
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  private void setSubscribeToMessages(
      com.google.protobuf.BoolValue.Builder builderForValue) {
    subscribeToMessages_ = builderForValue.build();
  }
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
    // Same rule as mergePassenger: an unset or default field is replaced outright, otherwise the
    // two values are merged through a builder.
    if (subscribeToMessages_ != null &&
        subscribeToMessages_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
      subscribeToMessages_ =
        com.google.protobuf.BoolValue.newBuilder(subscribeToMessages_).mergeFrom(value).buildPartial();
    } else {
      subscribeToMessages_ = value;
    }
    
  }
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  private void clearSubscribeToMessages() {  subscribeToMessages_ = null;
    
  }

  /**
   * Tag is (4 << 3) | 2 = 34.
   */
  public static final int PREFERENCES_FIELD_NUMBER = 4;
  public RidePreferences preferences_;
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  public boolean hasPreferences() {
    // Null-based presence, as for passenger.
    return preferences_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  public RidePreferences getPreferences() {
    return preferences_ == null ? RidePreferences.getDefaultInstance() : preferences_;
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  private void setPreferences(RidePreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    preferences_ = value;
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  private void setPreferences(
      RidePreferences.Builder builderForValue) {
    preferences_ = builderForValue.build();
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePreferences(RidePreferences value) {
    // Same replace-or-merge rule as the other nested message fields.
    if (preferences_ != null &&
        preferences_ != RidePreferences.getDefaultInstance()) {
      preferences_ =
        RidePreferences.newBuilder(preferences_).mergeFrom(value).buildPartial();
    } else {
      preferences_ = value;
    }
    
  }
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  private void clearPreferences() {  preferences_ = null;
    
  }

  /**
   * Tag is (5 << 3) | 2 = 42.
   */
  public static final int PAYMENT_TICKET_ID_FIELD_NUMBER = 5;
  /**
   * Never null, for the same reason as offerId_.
   */
  public String paymentTicketId_;
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  public String getPaymentTicketId() {
    return paymentTicketId_;
  }
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  public com.google.protobuf.ByteString
      getPaymentTicketIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentTicketId_);
  }
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  private void setPaymentTicketId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    paymentTicketId_ = value;
  }
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  private void clearPaymentTicketId() {
    
    // Resets to the empty string from the default instance, so the field is dropped from the
    // serialized form.
    paymentTicketId_ = getDefaultInstance().getPaymentTicketId();
  }
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  private void setPaymentTicketIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding them.
    checkByteStringIsUtf8(value);
      
    paymentTicketId_ = value.toStringUtf8();
  }

  /**
   * Empty strings and unset messages produce no bytes. For a request with only offerId "ab", the
   * output is tag 10, length 2, then the two characters: four bytes in all.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(2, getPassenger());
    }
    if (subscribeToMessages_ != null) {
      output.writeMessage(3, getSubscribeToMessages());
    }
    if (preferences_ != null) {
      output.writeMessage(4, getPreferences());
    }
    if (!paymentTicketId_.isEmpty()) {
      output.writeString(5, getPaymentTicketId());
    }
  }

  /**
   * Must count exactly the fields writeTo writes, under the same conditions, or a length prefix
   * computed from it would not match the bytes written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size not yet computed; later calls return the cached value. For offerId "ab"
    // alone the size is 1 tag byte + 1 length byte + 2 data bytes = 4.
    if (size != -1) return size;

    size = 0;
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getPassenger());
    }
    if (subscribeToMessages_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getSubscribeToMessages());
    }
    if (preferences_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getPreferences());
    }
    if (!paymentTicketId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getPaymentTicketId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload hands DEFAULT_INSTANCE to the runtime as the prototype, so parsing runs
   * through dynamicMethod below.
   */
  public static CreateRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * The registry is forwarded to the nested readMessage calls in MERGE_FROM_STREAM.
   */
  public static CreateRideRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateRideRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes, the framing used when several
   * messages share one stream.
   */
  public static CreateRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default instance; toBuilder reaches the NEW_BUILDER case.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies a prototype by merging it into a fresh builder: per the VISIT case, strings are taken
   * when non-empty and nested messages when set.
   */
  public static Builder newBuilder(CreateRideRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.c2s.CreateRideRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateRideRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v2.c2s.CreateRideRequest)
      CreateRideRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.c2s.CreateRideRequest.newBuilder()
    private Builder() {
      // The default instance is passed to the runtime builder base as the prototype for this
      // builder's own instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string offer_id = 1;</code>
     */
    public String getOfferId() {
      // Getters read the builder's current instance directly, with no copy.
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      // copyOnWrite runs first so a message already returned by build() is not changed by later
      // setter calls; the instance setter then applies the null check.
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
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      // A null value still triggers copyOnWrite before the instance setter throws
      // NullPointerException.
      copyOnWrite();
      instance.setPassenger(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      // Delegates to the replace-or-merge rule of the instance's mergePassenger.
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
     */
    public Builder clearPassenger() {  copyOnWrite();
      // Sets the field back to null, so hasPassenger turns false and writeTo omits tag 18.
      instance.clearPassenger();
      return this;
    }

    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public boolean hasSubscribeToMessages() {
      return instance.hasSubscribeToMessages();
    }
    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public com.google.protobuf.BoolValue getSubscribeToMessages() {
      return instance.getSubscribeToMessages();
    }
    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public Builder setSubscribeToMessages(com.google.protobuf.BoolValue value) {
      // Null is refused by the instance setter; an explicit false BoolValue is accepted and counts
      // as set.
      copyOnWrite();
      instance.setSubscribeToMessages(value);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public Builder setSubscribeToMessages(
        com.google.protobuf.BoolValue.Builder builderForValue) {
      copyOnWrite();
      instance.setSubscribeToMessages(builderForValue);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public Builder mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
      copyOnWrite();
      instance.mergeSubscribeToMessages(value);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 3;</code>
     */
    public Builder clearSubscribeToMessages() {  copyOnWrite();
      // Back to null, so the getter again returns the BoolValue default instance.
      instance.clearSubscribeToMessages();
      return this;
    }

    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public boolean hasPreferences() {
      return instance.hasPreferences();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public RidePreferences getPreferences() {
      return instance.getPreferences();
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public Builder setPreferences(RidePreferences value) {
      copyOnWrite();
      instance.setPreferences(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public Builder setPreferences(
        RidePreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setPreferences(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public Builder mergePreferences(RidePreferences value) {
      // Delegates to the instance's replace-or-merge rule for preferences.
      copyOnWrite();
      instance.mergePreferences(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
     */
    public Builder clearPreferences() {  copyOnWrite();
      instance.clearPreferences();
      return this;
    }

    /**
     * <code>string payment_ticket_id = 5;</code>
     */
    public String getPaymentTicketId() {
      return instance.getPaymentTicketId();
    }
    /**
     * <code>string payment_ticket_id = 5;</code>
     */
    public com.google.protobuf.ByteString
        getPaymentTicketIdBytes() {
      return instance.getPaymentTicketIdBytes();
    }
    /**
     * <code>string payment_ticket_id = 5;</code>
     */
    public Builder setPaymentTicketId(
        String value) {
      copyOnWrite();
      instance.setPaymentTicketId(value);
      return this;
    }
    /**
     * <code>string payment_ticket_id = 5;</code>
     */
    public Builder clearPaymentTicketId() {
      // The field returns to empty and disappears from the serialized form.
      copyOnWrite();
      instance.clearPaymentTicketId();
      return this;
    }
    /**
     * <code>string payment_ticket_id = 5;</code>
     */
    public Builder setPaymentTicketIdBytes(
        com.google.protobuf.ByteString value) {
      // UTF-8 validation happens in the instance setter, after the copy.
      copyOnWrite();
      instance.setPaymentTicketIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.c2s.CreateRideRequest)
  }
  /**
   * Single entry point the protobuf-lite runtime calls for per-type work; arg0 and arg1 mean
   * different things in each case, as the casts in VISIT and MERGE_FROM_STREAM show.
   */
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with empty strings and null messages, used as the target for
        // parsing and building.
        return new CreateRideRequest();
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
      // One routine serves merging and comparison, and the visitor decides which. Strings pass
      // non-emptiness as their presence flag, so during a merge a non-empty string in other
      // replaces this one while an empty one leaves it unchanged; nested messages go through
      // visitMessage.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreateRideRequest other = (CreateRideRequest) arg1;
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        subscribeToMessages_ = visitor.visitMessage(subscribeToMessages_, other.subscribeToMessages_);
        preferences_ = visitor.visitMessage(preferences_, other.preferences_);
        paymentTicketId_ = visitor.visitString(
            !paymentTicketId_.isEmpty(), paymentTicketId_,
            !other.paymentTicketId_.isEmpty(), other.paymentTicketId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // done ends the loop on tag 0 (end of input) or when skipField reports an end-group tag.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // Each tag is (fieldNumber << 3) | wireType. All five fields are length-delimited
            // (type 2), so the known tags are 10, 18, 26, 34 and 42.
            switch (tag) {
              case 0:
                done = true;
                break;
              // Any other tag, including a known field number with an unexpected wire type, is
              // skipped and its data is discarded rather than stored.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Fails with InvalidProtocolBufferException on bad UTF-8; if the field occurs
                // twice in the stream, the later value overwrites the earlier one.
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              case 18: {
                // If the field already appeared earlier in the stream, the new occurrence is
                // merged onto the old one instead of replacing it.
                PassengerDetails.Builder subBuilder = null;
                if (passenger_ != null) {
                  subBuilder = ((PassengerDetails.Builder) passenger_.toBuilder());
                }
                passenger_ = input.readMessage(PassengerDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(passenger_);
                  passenger_ = (PassengerDetails) subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                // Same merge-on-repeat handling as the passenger case.
                com.google.protobuf.BoolValue.Builder subBuilder = null;
                if (subscribeToMessages_ != null) {
                  subBuilder = ((com.google.protobuf.BoolValue.Builder) subscribeToMessages_.toBuilder());
                }
                subscribeToMessages_ = input.readMessage(com.google.protobuf.BoolValue.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(subscribeToMessages_);
                  subscribeToMessages_ = (com.google.protobuf.BoolValue) subBuilder.buildPartial();
                }

                break;
              }
              case 34: {
                // Same merge-on-repeat handling as the passenger case.
                RidePreferences.Builder subBuilder = null;
                if (preferences_ != null) {
                  subBuilder = ((RidePreferences.Builder) preferences_.toBuilder());
                }
                preferences_ = input.readMessage(RidePreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(preferences_);
                  preferences_ = (RidePreferences) subBuilder.buildPartial();
                }

                break;
              }
              case 42: {
                // Last occurrence wins, as for offer_id.
                String s = input.readStringRequireUtf8();

                paymentTicketId_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse failures leave it wrapped in
            // a RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures first become InvalidProtocolBufferException carrying the same
            // message, so callers find one exception type inside the wrapper.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
        // Falls through: parsing returns the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field: one parser is created under the class lock,
        // and later calls return it without locking.
        if (PARSER == null) {  synchronized (CreateRideRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value that has no case above.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.c2s.CreateRideRequest)
  public static final CreateRideRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen with makeImmutable; it is the prototype for parsing and
    // builders and the reference the merge methods compare against.
    DEFAULT_INSTANCE = new CreateRideRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request fills it.
   */
  public static volatile Parser<CreateRideRequest> PARSER;

  public static Parser<CreateRideRequest> parser() {
    // getParserForType asks dynamicMethod for GET_PARSER, so the parser is created on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
