/*
 * Holds a ride-creation request as a protobuf lite message with three strings (user, offer,
 * passenger note) and an optional nested passenger record, and converts it to and from the wire
 * format. The mutable Builder changes a private copy of the message through copy-on-write, so
 * messages that were already built stay unchanged. Reading from bytes goes through the static
 * parseFrom overloads into GeneratedMessageLite, which calls dynamicMethod with MERGE_FROM_STREAM
 * to fill a new instance tag by tag. writeTo and getSerializedSize skip the same empty fields, so
 * the size they report matches the bytes that are written.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.PassengerDetails;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class CreateRideRequest extends
    GeneratedMessageLite<
        CreateRideRequest, CreateRideRequest.Builder> implements
    CreateRideRequestOrBuilder {
  public CreateRideRequest() {
    // Strings start as empty rather than null, so the isEmpty checks in writeTo, getSerializedSize
    // and VISIT never see null on a fresh instance.
    userId_ = "";
    offerId_ = "";
    passengerNote_ = "";
  }
  public static final int USER_ID_FIELD_NUMBER = 1;
  public String userId_;
  /**
   * <code>string user_id = 1;</code>
   */
  public  String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  public  ByteString
      getUserIdBytes() {
    // Encodes the string again on every call and returns a new ByteString each time.
    return ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserId(
      String value) {
    // Null is refused here, so an unset string is always "", never null.
    if (value == null) {
    throw new NullPointerException();
  }

    userId_ = value;
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void clearUserId() {

    // The default instance was built by the constructor, so this resets the field to "".
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 1;</code>
   */
  private void setUserIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the assignment below, so the field keeps its old value when the
  // check fails.
  AbstractMessageLite.checkByteStringIsUtf8(value);

    userId_ = value.toStringUtf8();
  }

  public static final int OFFER_ID_FIELD_NUMBER = 2;
  public String offerId_;
  /**
   * <code>string offer_id = 2;</code>
   */
  public  String getOfferId() {
    return offerId_;
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  public  ByteString
      getOfferIdBytes() {
    return ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void setOfferId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    offerId_ = value;
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void clearOfferId() {

    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <code>string offer_id = 2;</code>
   */
  private void setOfferIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);

    offerId_ = value.toStringUtf8();
  }

  public static final int PASSENGER_FIELD_NUMBER = 3;
  public PassengerDetails passenger_;
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  public  boolean hasPassenger() {
    // Presence depends only on the reference, so an empty PassengerDetails that was set explicitly
    // still counts as present and is still serialized.
    return passenger_ != null;
  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  public  PassengerDetails getPassenger() {
    // Returns the shared default rather than null when the field is unset, so callers can read
    // sub-fields without a null check.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void setPassenger(
      PassengerDetails value) {
  if (value == null) {
    throw new NullPointerException();
  }
  passenger_ = value;

  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // Builds the value once at this point, so later changes to the builder do not reach this
    // message.
    passenger_ = builderForValue.build();

  }
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
  private void mergePassenger(PassengerDetails value) {
    // When the field is unset or holds the shared default there is nothing to merge, so the
    // incoming value replaces it; otherwise its set fields are laid over the current ones.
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
   * optional information about passenger
   * </pre>
   */
  private void clearPassenger() {  passenger_ = null;

  }

  public static final int PASSENGER_NOTE_FIELD_NUMBER = 4;
  public String passengerNote_;
  /**
   * <code>string passenger_note = 4;</code>
   */
  public  String getPassengerNote() {
    return passengerNote_;
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  public  ByteString
      getPassengerNoteBytes() {
    return ByteString.copyFromUtf8(passengerNote_);
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void setPassengerNote(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    passengerNote_ = value;
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void clearPassengerNote() {

    passengerNote_ = getDefaultInstance().getPassengerNote();
  }
  /**
   * <code>string passenger_note = 4;</code>
   */
  private void setPassengerNoteBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  AbstractMessageLite.checkByteStringIsUtf8(value);

    passengerNote_ = value.toStringUtf8();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Proto3-style strings are only written when non-empty; a field set to "" produces no bytes
    // and reads back as "".
    if (!userId_.isEmpty()) {
      output.writeString(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      output.writeString(2, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(3, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      output.writeString(4, getPassengerNote());
    }
  }

  public int getSerializedSize() {
    // The value -1 means not yet computed; later calls return the cached total without walking the
    // fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!userId_.isEmpty()) {
      // For example, a user id of "ab" adds 4 bytes: one byte for the tag, one for the length, and
      // two for the UTF-8 data.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getUserId());
    }
    if (!offerId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getOfferId());
    }
    if (passenger_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPassenger());
    }
    if (!passengerNote_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getPassengerNote());
    }
    // The cache is never reset in this class, so it only holds while the fields stay as they were
    // when the size was first computed.
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateRideRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every overload parses against DEFAULT_INSTANCE, which supplies the parser and the empty
    // starting state.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateRideRequest parseFrom(
      ByteString data,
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
   * Reads a varint length prefix first and then only that many bytes, so several messages can
   * follow one another in a single stream.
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
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateRideRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders always start from the empty default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateRideRequest prototype) {
    // Copies the prototype's set fields into a fresh builder; the prototype itself is not changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateRideRequest, Builder> implements
      CreateRideRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string user_id = 1;</code>
     */
    public  String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public  ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder setUserId(
        String value) {
      // Copies the instance before it is changed, so a message already returned by build() keeps
      // its old values.
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string user_id = 1;</code>
     */
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }


    /**
     * <code>string offer_id = 2;</code>
     */
    public  String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public  ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder setOfferId(
        String value) {
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <code>string offer_id = 2;</code>
     */
    public Builder setOfferIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }


    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public  boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public  PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder setPassenger(PassengerDetails value) {
      copyOnWrite();
      instance.setPassenger(value);
      return this;
      }
    /**
     * <pre>
     * optional information about passenger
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
     * optional information about passenger
     * </pre>
     */
    public Builder mergePassenger(PassengerDetails value) {
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * optional information about passenger
     * </pre>
     */
    public Builder clearPassenger() {  copyOnWrite();
      instance.clearPassenger();
      return this;
    }


    /**
     * <code>string passenger_note = 4;</code>
     */
    public  String getPassengerNote() {
      return instance.getPassengerNote();
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public  ByteString
        getPassengerNoteBytes() {
      return instance.getPassengerNoteBytes();
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder setPassengerNote(
        String value) {
      copyOnWrite();
      instance.setPassengerNote(value);
      return this;
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder clearPassengerNote() {
      copyOnWrite();
      instance.clearPassengerNote();
      return this;
    }
    /**
     * <code>string passenger_note = 4;</code>
     */
    public Builder setPassengerNoteBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPassengerNoteBytes(value);
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // GeneratedMessageLite routes its generic operations through this switch instead of through
    // generated methods for each one.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateRideRequest();
      }
      case IS_INITIALIZED: {
        // No field here is required, so a non-null value is returned without checking any fields.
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
        CreateRideRequest other = (CreateRideRequest) arg1;
        // Each string is passed with a flag that tells whether it is set (non-empty), so the
        // visitor can choose between this value and the other message's value.
        userId_ = visitor.visitString(!userId_.isEmpty(),
            userId_, !other.userId_.isEmpty(),
            other.userId_);
        offerId_ = visitor.visitString(!offerId_.isEmpty(),
            offerId_, !other.offerId_.isEmpty(),
            other.offerId_);
        passenger_ = (PassengerDetails) visitor.visitMessage(passenger_, other.passenger_);
        passengerNote_ = visitor.visitString(!passengerNote_.isEmpty(),
            passengerNote_, !other.passengerNote_.isEmpty(),
            other.passengerNote_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tags combine the field number and the wire type as number times 8 plus type;
            // length-delimited fields have type 2, so field 1 gives 10, field 2 gives 18, field 3
            // gives 26, and field 4 gives 34.
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the input has ended.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped so data from newer senders still parses; skipField
                // returns false on an end-group tag, and that ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Input that is not valid UTF-8 throws here instead of being stored.
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              case 26: {
                PassengerDetails.Builder subBuilder = null;
                // If the passenger field shows up more than once, the later copy is merged into
                // the earlier one instead of replacing it.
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
                String s = input.readStringRequireUtf8();

                passengerNote_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
          // RuntimeException; plain IOExceptions are first turned into
          // InvalidProtocolBufferException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so once the loop ends control falls into this
      // case and DEFAULT_INSTANCE is returned.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER field creates the parser only once, even
        // when several threads reach this at the same time.
        if (PARSER == null) {    synchronized (CreateRideRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  CreateRideRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static CreateRideRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final CreateRideRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreateRideRequest();
    // The shared default is frozen once it is built, because every builder and parse starts from
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile Parser<CreateRideRequest> PARSER;

  public static Parser<CreateRideRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
