/*
 * Defines an immutable message with three fields: an offer id string and two optional nested
 * messages, passenger details and messaging preferences. It writes, sizes and reads these fields
 * in the standard protocol buffer wire format. Callers read through the getters, and they change
 * values only through the nested Builder. Each Builder setter first calls copyOnWrite and then
 * forwards to a private mutator on the held instance. Parsing, builder creation, merging and
 * default lookup all go through dynamicMethod, using one shared immutable DEFAULT_INSTANCE. A
 * lazily created PARSER is also shared.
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

/**
 * Request to create public transport directions.
 */
public final class CreatePublicTransportDirectionsRequest extends
    GeneratedMessageLite<CreatePublicTransportDirectionsRequest, CreatePublicTransportDirectionsRequest.Builder> implements
    CreatePublicTransportDirectionsRequestOrBuilder {
  /**
   * Starts the offer id at the empty string rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT never meet a null; both message fields stay null, which means
   * absent.
   */
  public CreatePublicTransportDirectionsRequest() {
    offerId_ = "";
  }

  /**
   * Field number 1 combined with the length-delimited wire type 2 gives the tag byte 10 (1 << 3 |
   * 2) that MERGE_FROM_STREAM matches.
   */
  public static final int OFFER_ID_FIELD_NUMBER = 1;
  /**
   * Kept non-null by the constructor, by setOfferId's null check and by clearOfferId; an empty
   * string counts as unset and is not written.
   */
  public String offerId_;
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  @Override
  public String getOfferId() {
    return offerId_;
  }
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  @Override
  public ByteString
      getOfferIdBytes() {
    // Encodes the stored string to UTF-8 anew on every call instead of keeping a byte form.
    return ByteString.copyFromUtf8(offerId_);
  }
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void setOfferId(
      String value) {
    // A null is rejected before the field changes; to reset the value, use clearOfferId, which
    // stores the default.
    if (value == null) {
      throw new NullPointerException();
    }

    offerId_ = value;
  }
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void clearOfferId() {

    // The default instance was built with an empty offer id, so this resets the field to the empty
    // string.
    offerId_ = getDefaultInstance().getOfferId();
  }
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  private void setOfferIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so the stored field is left as it was.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    offerId_ = value.toStringUtf8();
  }

  public static final int PASSENGER_FIELD_NUMBER = 2;
  /**
   * Null means the passenger is absent; hasPassenger tests exactly this, and writeTo skips field 2
   * when it is null.
   */
  public PassengerDetails passenger_;
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  @Override
  public boolean hasPassenger() {
    return passenger_ != null;
  }
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  @Override
  public PassengerDetails getPassenger() {
    // Never returns null: an absent passenger reads as the shared empty PassengerDetails, so use
    // hasPassenger to tell unset apart from empty.
    return passenger_ == null ? PassengerDetails.getDefaultInstance() : passenger_;
  }
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(PassengerDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    passenger_ = value;
    
  }
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  private void setPassenger(
      PassengerDetails.Builder builderForValue) {
    // The builder's current state is built into a message now, so later edits to that builder do
    // not reach this field.
    passenger_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  private void mergePassenger(PassengerDetails value) {
    // If a non-default passenger is already stored, the incoming fields are merged over it through
    // a PassengerDetails builder; otherwise the incoming value simply replaces the field.
    // buildPartial skips the initialization check.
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
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  private void clearPassenger() {  passenger_ = null;
    
  }

  public static final int MESSAGING_PREFERENCES_FIELD_NUMBER = 3;
  public MessagingPreferences messagingPreferences_;
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  @Override
  public boolean hasMessagingPreferences() {
    return messagingPreferences_ != null;
  }
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  @Override
  public MessagingPreferences getMessagingPreferences() {
    // As with getPassenger, an absent value reads as the shared default MessagingPreferences,
    // never null.
    return messagingPreferences_ == null ? MessagingPreferences.getDefaultInstance() : messagingPreferences_;
  }
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  private void setMessagingPreferences(MessagingPreferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    messagingPreferences_ = value;
    
  }
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  private void setMessagingPreferences(
      MessagingPreferences.Builder builderForValue) {
    messagingPreferences_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  private void mergeMessagingPreferences(MessagingPreferences value) {
    // Same merge rule as mergePassenger: merge into an existing non-default value, otherwise
    // replace it.
    if (messagingPreferences_ != null &&
        messagingPreferences_ != MessagingPreferences.getDefaultInstance()) {
      messagingPreferences_ =
        MessagingPreferences.newBuilder(messagingPreferences_).mergeFrom(value).buildPartial();
    } else {
      messagingPreferences_ = value;
    }
    
  }
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  private void clearMessagingPreferences() {  messagingPreferences_ = null;
    
  }

  /**
   * Writes fields in ascending field-number order and leaves out an empty offer id and any null
   * message, so an all-default message serializes to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!offerId_.isEmpty()) {
      output.writeString(1, getOfferId());
    }
    if (passenger_ != null) {
      output.writeMessage(2, getPassenger());
    }
    if (messagingPreferences_ != null) {
      output.writeMessage(3, getMessagingPreferences());
    }
  }

  @Override
  public int getSerializedSize() {
    // The result is cached in memoizedSerializedSize, where -1 marks that it has not been computed
    // yet, so the field walk below runs at most once per cached value.
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag, length and payload; for example, offer id "abc" adds 1 tag
    // byte, 1 length byte and 3 data bytes, 5 in all.
    if (!offerId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getOfferId());
    }
    if (passenger_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getPassenger());
    }
    if (messagingPreferences_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getMessagingPreferences());
    }
    // Must be stored before returning so that later calls take the early return above.
    memoizedSerializedSize = size;
    return size;
  }

  public static CreatePublicTransportDirectionsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype, and the
    // library creates a fresh instance and fills it through MERGE_FROM_STREAM.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreatePublicTransportDirectionsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, so several
    // messages can follow each other in one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportDirectionsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreatePublicTransportDirectionsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from an empty default, so a new builder holds an empty offer id and no nested
    // messages.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreatePublicTransportDirectionsRequest prototype) {
    // Merges the prototype into a fresh builder, so its non-empty offer id and present nested
    // messages are copied in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder for a request to create public transport directions.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreatePublicTransportDirectionsRequest, Builder> implements
      CreatePublicTransportDirectionsRequestOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.CreatePublicTransportDirectionsRequest.newBuilder()
    public Builder() {
      // Hands the immutable default to the base builder, which copies it before the first
      // mutation.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Offer id string.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    @Override
    public String getOfferId() {
      return instance.getOfferId();
    }
    /**
     * <pre>
     * Offer id string.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    @Override
    public ByteString
        getOfferIdBytes() {
      return instance.getOfferIdBytes();
    }
    /**
     * <pre>
     * Offer id string.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferId(
        String value) {
      // copyOnWrite must come before the mutation so that messages already returned by build, or
      // the shared default, are not changed by this builder.
      copyOnWrite();
      instance.setOfferId(value);
      return this;
    }
    /**
     * <pre>
     * Offer id string.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public Builder clearOfferId() {
      copyOnWrite();
      instance.clearOfferId();
      return this;
    }
    /**
     * <pre>
     * Offer id string.
     * </pre>
     *
     * <code>string offer_id = 1;</code>
     */
    public Builder setOfferIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOfferIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    @Override
    public boolean hasPassenger() {
      return instance.hasPassenger();
    }
    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    @Override
    public PassengerDetails getPassenger() {
      return instance.getPassenger();
    }
    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(PassengerDetails value) {
      // A null value reaches the private setter, which throws NullPointerException after
      // copyOnWrite has already run.
      copyOnWrite();
      instance.setPassenger(value);
      return this;
    }
    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    public Builder setPassenger(
        PassengerDetails.Builder builderForValue) {
      copyOnWrite();
      instance.setPassenger(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    public Builder mergePassenger(PassengerDetails value) {
      // The merge rule is the one in the private mergePassenger: merge when a non-default
      // passenger is stored, otherwise replace.
      copyOnWrite();
      instance.mergePassenger(value);
      return this;
    }
    /**
     * <pre>
     * Details of the passenger.
     * </pre>
     *
     * <code>PassengerDetails passenger = 2;</code>
     */
    public Builder clearPassenger() {
      copyOnWrite();
      instance.clearPassenger();
      return this;
    }

    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    @Override
    public boolean hasMessagingPreferences() {
      return instance.hasMessagingPreferences();
    }
    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    @Override
    public MessagingPreferences getMessagingPreferences() {
      return instance.getMessagingPreferences();
    }
    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    public Builder setMessagingPreferences(MessagingPreferences value) {
      copyOnWrite();
      instance.setMessagingPreferences(value);
      return this;
    }
    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    public Builder setMessagingPreferences(
        MessagingPreferences.Builder builderForValue) {
      copyOnWrite();
      instance.setMessagingPreferences(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    public Builder mergeMessagingPreferences(MessagingPreferences value) {
      copyOnWrite();
      instance.mergeMessagingPreferences(value);
      return this;
    }
    /**
     * <pre>
     * Preferences for messaging.
     * </pre>
     *
     * <code>MessagingPreferences messaging_preferences = 3;</code>
     */
    public Builder clearMessagingPreferences() {
      copyOnWrite();
      instance.clearMessagingPreferences();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Central dispatch that the library base class calls for creation, merging, parsing and
    // default lookup; arg0 and arg1 mean different things in each case.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreatePublicTransportDirectionsRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized, and this case returns one
        // unconditionally.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze here: the fields are a string and two message references.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreatePublicTransportDirectionsRequest other = (CreatePublicTransportDirectionsRequest) arg1;
        // Each field is passed to the visitor together with a presence flag, and a string counts
        // as present only when it is non-empty.
        offerId_ = visitor.visitString(
            !offerId_.isEmpty(), offerId_,
            !other.offerId_.isEmpty(), other.offerId_);
        passenger_ = visitor.visitMessage(passenger_, other.passenger_);
        messagingPreferences_ = visitor.visitMessage(messagingPreferences_, other.messagingPreferences_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag of 0 marks the end of input and stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 as a length-delimited string; input that is not valid UTF-8
              // fails here.
              case 10: {
                String s = input.readStringRequireUtf8();

                offerId_ = s;
                break;
              }
              case 18: {
                // When field 2 appears more than once, the new occurrence is merged into the
                // earlier value instead of replacing it; tag 18 is 2 << 3 | 2.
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
              // Tag 26 is 3 << 3 | 2, and messaging preferences get the same merge-on-repeat
              // handling as the passenger.
              case 26: {
                MessagingPreferences.Builder subBuilder = null;
                if (messagingPreferences_ != null) {
                  subBuilder = messagingPreferences_.toBuilder();
                }
                messagingPreferences_ = input.readMessage(MessagingPreferences.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(messagingPreferences_);
                  messagingPreferences_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are wrapped in RuntimeException; a plain IOException is first turned into
          // InvalidProtocolBufferException, keeping only its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here, so a finished merge
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class: the volatile PARSER is read once without the lock,
        // and it is created at most once under the lock.
        if (PARSER == null) {    synchronized (CreatePublicTransportDirectionsRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value that none of the cases above handles.
    throw new UnsupportedOperationException();
  }


  public static final CreatePublicTransportDirectionsRequest DEFAULT_INSTANCE;
  static {
    // Built by the plain constructor, so it holds an empty offer id and two null messages before
    // it is frozen.
    DEFAULT_INSTANCE = new CreatePublicTransportDirectionsRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreatePublicTransportDirectionsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Written only inside GET_PARSER; volatile makes the unlocked first read there see a fully built
   * parser.
   */
  public static volatile Parser<CreatePublicTransportDirectionsRequest> PARSER;

  public static Parser<CreatePublicTransportDirectionsRequest> parser() {
    // Goes through GET_PARSER in dynamicMethod, so every caller shares the same lazily created
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
