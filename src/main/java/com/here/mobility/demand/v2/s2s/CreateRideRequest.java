package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * createRideRequest
 * request for creating ride
 * </pre>
 */
public final class CreateRideRequest extends
    GeneratedMessageLite<CreateRideRequest, CreateRideRequest.Builder> implements
    CreateRideRequestOrBuilder {
  /**
   * All three strings start as "" rather than null, so writeTo, getSerializedSize and VISIT can
   * call isEmpty() on them without a null check. The message fields start as null, which the has
   * methods report as absent.
   */
  public CreateRideRequest() {
    userId_ = "";
    offerId_ = "";
    paymentTicketId_ = "";
  }
  /**
   * Field numbers fix the wire tags matched in MERGE_FROM_STREAM. For these length-delimited
   * fields the tag is number * 8 + 2, so field 1 gives 10 and field 6 gives 50. Renumbering a
   * field breaks reading data that is already encoded.
   */
  public static final int USER_ID_FIELD_NUMBER = 1;
  public String userId_;
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  public String getUserId() {
    return userId_;
  }
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  public com.google.protobuf.ByteString getUserIdBytes() {
    // The string is encoded again on every call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  private void setUserId(
      String value) {
    // Null is refused. An unset value is the empty string, which clearUserId restores.
    if (value == null) {
      throw new NullPointerException();
    }
    
    userId_ = value;
  }
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  private void clearUserId() {
    
    // Resets to the default instance's value, which the constructor makes "".
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before conversion, so a value stored through
    // this path came from valid UTF-8.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  public static final int OFFER_ID_FIELD_NUMBER = 2;
  public String offerId_;
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  public com.google.protobuf.ByteString getOfferIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  private void setOfferId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    offerId_ = value;
  }
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  private void clearOfferId() {
    
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  private void setOfferIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    offerId_ = value.toStringUtf8();
  }

  public static final int PASSENGER_FIELD_NUMBER = 3;
  public PassengerDetails passenger_;
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  @Override
  public boolean hasPassenger() {
    // Presence is tracked by null, not by comparison with the default instance. A set but empty
    // message still counts as present and is written.
    return passenger_ != null;
  }
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  @Override
  public PassengerDetails getPassenger() {
    // Never returns null, because an unset field reads as the default instance. Use hasPassenger
    // to tell unset from empty.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
  }
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    passenger_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  private void mergePassenger(PassengerDetails value) {
    // An unset or default field simply takes value as it is. Otherwise the fields of value are
    // merged over the existing ones. The identity test relies on the single shared
    // DEFAULT_INSTANCE, and buildPartial skips the initialization check.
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
   * passenger details
   * </pre>
   */
  private void clearPassenger() {  passenger_ = null;
    
  }

  public static final int SUBSCRIBE_TO_MESSAGES_FIELD_NUMBER = 4;
  public com.google.protobuf.BoolValue subscribeToMessages_;
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  public boolean hasSubscribeToMessages() {
    return subscribeToMessages_ != null;
  }
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  public com.google.protobuf.BoolValue getSubscribeToMessages() {
    // An unset field reads as com.google.protobuf.BoolValue.b rather than null.
    return subscribeToMessages_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : subscribeToMessages_;
  }
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  private void setSubscribeToMessages(com.google.protobuf.BoolValue value) {
    if (value == null) {
      throw new NullPointerException();
    }
    subscribeToMessages_ = value;
    
  }
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  private void setSubscribeToMessages(
      com.google.protobuf.BoolValue.Builder builderForValue) {
    subscribeToMessages_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  private void mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
    // Same rule as mergePassenger: replace when unset or default, otherwise merge field by field.
    if (subscribeToMessages_ != null &&
        subscribeToMessages_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
      subscribeToMessages_ =
        com.google.protobuf.BoolValue.newBuilder(subscribeToMessages_).mergeFrom(value).buildPartial();
    } else {
      subscribeToMessages_ = value;
    }
    
  }
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  private void clearSubscribeToMessages() {  subscribeToMessages_ = null;
    
  }

  public static final int PREFERENCES_FIELD_NUMBER = 5;
  public RidePreferences preferences_;
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  @Override
  public boolean hasPreferences() {
    return preferences_ != null;
  }
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  @Override
  public RidePreferences getPreferences() {
    return preferences_ == null ? RidePreferences.getDefaultInstance() : preferences_;
  }
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  private void setPreferences(RidePreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    preferences_ = value;
    
  }
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  private void setPreferences(
      RidePreferences.Builder builderForValue) {
    preferences_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  private void mergePreferences(RidePreferences value) {
    // Same rule as mergePassenger: replace when unset or default, otherwise merge field by field.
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
   * ride and passenger preferences
   * </pre>
   */
  private void clearPreferences() {  preferences_ = null;
    
  }

  public static final int PAYMENT_TICKET_ID_FIELD_NUMBER = 6;
  public String paymentTicketId_;
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  public String getPaymentTicketId() {
    return paymentTicketId_;
  }
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  public com.google.protobuf.ByteString
      getPaymentTicketIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentTicketId_);
  }
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  private void setPaymentTicketId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    paymentTicketId_ = value;
  }
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  private void clearPaymentTicketId() {
    
    paymentTicketId_ = getDefaultInstance().getPaymentTicketId();
  }
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  private void setPaymentTicketIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    paymentTicketId_ = value.toStringUtf8();
  }

  /**
   * Fields are written in field-number order and only when set, meaning non-empty strings and
   * non-null messages. An empty string is never encoded, so it reads back as unset. These
   * conditions must stay in step with getSerializedSize.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!userId_.isEmpty()) {
      output.writeString(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      output.writeString(2, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(3, getPassenger());
    }
    if (subscribeToMessages_ != null) {
      output.writeMessage(4, getSubscribeToMessages());
    }
    if (preferences_ != null) {
      output.writeMessage(5, getPreferences());
    }
    if (!paymentTicketId_.isEmpty()) {
      output.writeString(6, getPaymentTicketId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed, and the result is cached after the first call. The
    // conditions below must match writeTo exactly, or the cached size will differ from the bytes
    // actually written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getOfferId());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPassenger());
    }
    if (subscribeToMessages_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getSubscribeToMessages());
    }
    if (preferences_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getPreferences());
    }
    if (!paymentTicketId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getPaymentTicketId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateRideRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload hands the work to d0 with DEFAULT_INSTANCE as the prototype. Malformed
    // input surfaces as i0 or IOException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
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
   * A length prefix is read first, so several messages can sit back to back on one stream.
   */
  public static CreateRideRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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

  public static Builder newBuilder() {
    // A new builder starts from the empty default, so every field is unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateRideRequest prototype) {
    // The fields set in prototype are merged into a fresh builder made from the default.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * createRideRequest
   * request for creating ride
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateRideRequest, Builder> implements
      CreateRideRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.s2s.CreateRideRequest.newBuilder()
    private Builder() {
      // The builder starts on the immutable DEFAULT_INSTANCE. copyOnWrite in each mutator swaps in
      // a mutable copy before any change, so neither the default nor a message already built is
      // altered.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * here user id of requesting user
     * </pre>
     */
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     * here user id of requesting user
     * </pre>
     */
    public com.google.protobuf.ByteString getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <pre>
     * here user id of requesting user
     * </pre>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <pre>
     * here user id of requesting user
     * </pre>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <pre>
     * here user id of requesting user
     * </pre>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * offer id to create ride
     * </pre>
     */
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <pre>
     * offer id to create ride
     * </pre>
     */
    public com.google.protobuf.ByteString getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <pre>
     * offer id to create ride
     * </pre>
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <pre>
     * offer id to create ride
     * </pre>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <pre>
     * offer id to create ride
     * </pre>
     */
    public Builder setOfferIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * passenger details
     * </pre>
     */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public boolean hasSubscribeToMessages() {
      return instance.hasSubscribeToMessages();
    }
    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public com.google.protobuf.BoolValue getSubscribeToMessages() {
      return instance.getSubscribeToMessages();
    }
    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public Builder setSubscribeToMessages(com.google.protobuf.BoolValue value) {
      copyOnWrite();
      instance.setSubscribeToMessages(value);
      return this;
      }
    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public Builder setSubscribeToMessages(
        com.google.protobuf.BoolValue.Builder builderForValue) {
      copyOnWrite();
      instance.setSubscribeToMessages(builderForValue);
      return this;
    }
    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public Builder mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
      copyOnWrite();
      instance.mergeSubscribeToMessages(value);
      return this;
    }
    /**
     * <pre>
     * if set to true, user will be subscribed to messages in this ride.
     * </pre>
     */
    public Builder clearSubscribeToMessages() {  copyOnWrite();
      instance.clearSubscribeToMessages();
      return this;
    }

    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public boolean hasPreferences() {
      return instance.hasPreferences();
    }
    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public RidePreferences getPreferences() {
      return instance.getPreferences();
    }
    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public Builder setPreferences(RidePreferences value) {
      copyOnWrite();
      instance.setPreferences(value);
      return this;
      }
    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public Builder setPreferences(
        RidePreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setPreferences(builderForValue);
      return this;
    }
    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public Builder mergePreferences(RidePreferences value) {
      copyOnWrite();
      instance.mergePreferences(value);
      return this;
    }
    /**
     * <pre>
     * ride and passenger preferences
     * </pre>
     */
    public Builder clearPreferences() {  copyOnWrite();
      instance.clearPreferences();
      return this;
    }

    /**
     * <pre>
     * payment ticket id
     * </pre>
     */
    public String getPaymentTicketId() {
      return instance.getPaymentTicketId();
    }
    /**
     * <pre>
     * payment ticket id
     * </pre>
     */
    public com.google.protobuf.ByteString
        getPaymentTicketIdBytes() {
      return instance.getPaymentTicketIdBytes();
    }
    /**
     * <pre>
     * payment ticket id
     * </pre>
     */
    public Builder setPaymentTicketId(
        String value) {
      copyOnWrite();
      instance.setPaymentTicketId(value);
      return this;
    }
    /**
     * <pre>
     * payment ticket id
     * </pre>
     */
    public Builder clearPaymentTicketId() {
      copyOnWrite();
      instance.clearPaymentTicketId();
      return this;
    }
    /**
     * <pre>
     * payment ticket id
     * </pre>
     */
    public Builder setPaymentTicketIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentTicketIdBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Creates a fresh instance with empty strings and null messages, the mutable target for
        // builders and parsing.
        return new CreateRideRequest();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value without checking any field, so every instance counts as
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No field holds a mutable collection, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        CreateRideRequest other = (CreateRideRequest) arg1;
        // For each string, both sides pass a non-empty flag, so emptiness is what marks a string
        // as set. Message fields are passed as bare references, with null meaning absent.
        userId_ = visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        subscribeToMessages_ = visitor.visitMessage(
            subscribeToMessages_, other.subscribeToMessages_);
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
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 ends the loop.
              case 0:
                done = true;
                break;
              // Java matches case labels by value, so this default, though listed first, only
              // takes tags not named below. A false result from input.f stops the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                this.userId_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                this.offerId_ = input.readStringRequireUtf8();
                break;
              }
              // A repeated occurrence of a message field is merged into the value already read
              // instead of replacing it. String fields, by contrast, keep the last occurrence.
              case 26: {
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
                com.google.protobuf.BoolValue.Builder subBuilder = null;
                if (subscribeToMessages_ != null) {
                  subBuilder = subscribeToMessages_.toBuilder();
                }
                subscribeToMessages_ = input.readMessage(com.google.protobuf.BoolValue.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(subscribeToMessages_);
                  subscribeToMessages_ = subBuilder.buildPartial();
                }

                break;
              }
              case 42: {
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
              case 50: {
                this.paymentTicketId_ = input.readStringRequireUtf8();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this method as unchecked exceptions. An IOException is first
          // wrapped in i0 with the same message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return, so it falls through to here and returns DEFAULT_INSTANCE
      // once the stream is consumed.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. Because PARSER is volatile, a thread that sees it
        // non-null sees a fully constructed parser, and the lock ensures only one parser is
        // created.
        if (PARSER == null) {    synchronized (CreateRideRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateRideRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above is rejected.
    throw new UnsupportedOperationException();
  }


  public static final CreateRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateRideRequest();
    // The default is frozen so that shared use cannot change it. Getters and merge methods compare
    // against it by identity.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<CreateRideRequest> PARSER;

  public static Parser<CreateRideRequest> parser() {
    // The parser is built lazily through GET_PARSER on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
