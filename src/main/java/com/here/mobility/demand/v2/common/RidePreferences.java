/*
 * Holds a ride's message-subscription flag and message locale as a protobuf-lite message, with
 * wire encoding, parsing and a builder. The private setters are reached from the nested Builder,
 * which calls copyOnWrite first so that a shared message is copied before it changes.
 * Serialization writes only set fields: a non-null BoolValue as field 1 and a non-empty locale as
 * field 2, and the size of that encoding is cached. Parsing, merging and parser creation run
 * through dynamicMethod, which the protobuf runtime dispatches with DEFAULT_INSTANCE as the
 * template.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 *
 * <pre>
 * A set of user-defined preferences for the ride: whether to subscribe to messages
 * and the locale used for those messages.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v2.common.RidePreferences}
 */
public  final class RidePreferences extends
    GeneratedMessageLite<RidePreferences, RidePreferences.Builder> implements
    RidePreferencesOrBuilder {
  /**
   * Starts the locale as the empty string so the isEmpty checks in writeTo, getSerializedSize and
   * VISIT never meet null; subscribeToMessages_ stays null, meaning unset.
   */
  public RidePreferences() {
    messagesLocale_ = "";
  }
  public static final int SUBSCRIBE_TO_MESSAGES_FIELD_NUMBER = 1;
  /**
   * Null means unset; hasSubscribeToMessages and the writers test for null rather than the flag's
   * value, so a BoolValue holding false still counts as set and is written.
   */
  public com.google.protobuf.BoolValue subscribeToMessages_;
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  public boolean hasSubscribeToMessages() {
    return subscribeToMessages_ != null;
  }
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  public com.google.protobuf.BoolValue getSubscribeToMessages() {
    // Returns the shared default BoolValue when unset, so callers never get null but must call
    // hasSubscribeToMessages to tell unset from an explicit false.
    return subscribeToMessages_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : subscribeToMessages_;
  }
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  private void setSubscribeToMessages(com.google.protobuf.BoolValue value) {
    // Null is rejected because null is how the field records unset; clearSubscribeToMessages is
    // the way to unset it.
    if (value == null) {
      throw new NullPointerException();
    }
    subscribeToMessages_ = value;
    
  }
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  private void setSubscribeToMessages(
      com.google.protobuf.BoolValue.Builder builderForValue) {
    subscribeToMessages_ = builderForValue.build();
    
  }
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  private void mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
    // Merges field by field only when a real value is already present; when unset or identical to
    // the default BoolValue, the incoming value simply replaces it, and buildPartial skips the
    // initialization check.
    if (subscribeToMessages_ != null &&
        subscribeToMessages_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
      subscribeToMessages_ =
        com.google.protobuf.BoolValue.newBuilder(subscribeToMessages_).mergeFrom(value).buildPartial();
    } else {
      subscribeToMessages_ = value;
    }
    
  }
  /**
   * <code>subscribe_to_messages = 1;</code>
   */
  private void clearSubscribeToMessages() {  subscribeToMessages_ = null;
    
  }

  public static final int MESSAGES_LOCALE_FIELD_NUMBER = 2;
  /**
   * The constructor and setters keep this non-null; the empty string stands for unset and is not
   * written.
   */
  public String messagesLocale_;
  /**
   * <code>string messages_locale = 2;</code>
   */
  public String getMessagesLocale() {
    return messagesLocale_;
  }
  /**
   * <code>string messages_locale = 2;</code>
   */
  public com.google.protobuf.ByteString
      getMessagesLocaleBytes() {
    // Encodes the string as UTF-8 on every call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(messagesLocale_);
  }
  /**
   * <code>string messages_locale = 2;</code>
   */
  private void setMessagesLocale(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    messagesLocale_ = value;
  }
  /**
   * <code>string messages_locale = 2;</code>
   */
  private void clearMessagesLocale() {
    
    // Resets to the default instance's locale, which is the empty string set by its constructor.
    messagesLocale_ = getDefaultInstance().getMessagesLocale();
  }
  /**
   * <code>string messages_locale = 2;</code>
   */
  private void setMessagesLocaleBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before decoding, so malformed input is not silently
  // altered when turned into a string.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    messagesLocale_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields go out in field-number order and unset ones (null message, empty locale) are omitted,
    // so a default message encodes to zero bytes.
    if (subscribeToMessages_ != null) {
      output.writeMessage(1, getSubscribeToMessages());
    }
    if (!messagesLocale_.isEmpty()) {
      output.writeString(2, getMessagesLocale());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until first computed; later calls return the cached value
    // without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (subscribeToMessages_ != null) {
      // Example: a BoolValue holding true encodes as 2 inner bytes, so field 1 costs 1 tag + 1
      // length + 2 = 4 bytes; one holding false has 0 inner bytes and costs 2; a five-character
      // ASCII locale costs 1 + 1 + 5 = 7.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getSubscribeToMessages());
    }
    if (!messagesLocale_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getMessagesLocale());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to the runtime as the
   * template, and the bytes are then read by the MERGE_FROM_STREAM case of dynamicMethod.
   */
  public static RidePreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePreferences parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePreferences parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RidePreferences parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RidePreferences parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePreferences parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as the message.
   */
  public static RidePreferences parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePreferences parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RidePreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RidePreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default instance; copyOnWrite in each setter copies it
    // before the first change, so DEFAULT_INSTANCE itself is not altered.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RidePreferences prototype) {
    // Copies prototype's set fields onto a fresh builder through the runtime's merge, which uses
    // the VISIT case.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   *
   * <pre>
   * A set of user-defined preferences for the ride.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v2.common.RidePreferences}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RidePreferences, Builder> implements
      RidePreferencesOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.RidePreferences.newBuilder()
    private Builder() {
      // Wraps DEFAULT_INSTANCE as the starting instance; every mutator below calls copyOnWrite
      // before touching instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public boolean hasSubscribeToMessages() {
      return instance.hasSubscribeToMessages();
    }
    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public com.google.protobuf.BoolValue getSubscribeToMessages() {
      return instance.getSubscribeToMessages();
    }
    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public Builder setSubscribeToMessages(com.google.protobuf.BoolValue value) {
      // copyOnWrite must come first: instance may still be DEFAULT_INSTANCE or a message already
      // returned by build, and changing it in place would alter those.
      copyOnWrite();
      instance.setSubscribeToMessages(value);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public Builder setSubscribeToMessages(
        com.google.protobuf.BoolValue.Builder builderForValue) {
      copyOnWrite();
      instance.setSubscribeToMessages(builderForValue);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public Builder mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
      copyOnWrite();
      instance.mergeSubscribeToMessages(value);
      return this;
    }
    /**
     * <code>subscribe_to_messages = 1;</code>
     */
    public Builder clearSubscribeToMessages() {  copyOnWrite();
      instance.clearSubscribeToMessages();
      return this;
    }

    /**
     * <code>string messages_locale = 2;</code>
     */
    public String getMessagesLocale() {
      return instance.getMessagesLocale();
    }
    /**
     * <code>string messages_locale = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMessagesLocaleBytes() {
      return instance.getMessagesLocaleBytes();
    }
    /**
     * <code>string messages_locale = 2;</code>
     */
    public Builder setMessagesLocale(
        String value) {
      copyOnWrite();
      instance.setMessagesLocale(value);
      return this;
    }
    /**
     * <code>string messages_locale = 2;</code>
     */
    public Builder clearMessagesLocale() {
      copyOnWrite();
      instance.clearMessagesLocale();
      return this;
    }
    /**
     * <code>string messages_locale = 2;</code>
     */
    public Builder setMessagesLocaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessagesLocaleBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime passes one operation code; arg0 and arg1 are used only by VISIT and
    // MERGE_FROM_STREAM.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RidePreferences();
      }
      case IS_INITIALIZED: {
        // A non-null result signals that the message is initialized; with no required fields there
        // is nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so there is nothing to do.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RidePreferences other = (RidePreferences) arg1;
        // The visitor decides how other's values combine with this instance's; the booleans tell
        // it whether each locale counts as set, which is when it is non-empty.
        subscribeToMessages_ = visitor.visitMessage(subscribeToMessages_, other.subscribeToMessages_);
        messagesLocale_ = visitor.visitString(!messagesLocale_.isEmpty(), messagesLocale_,
            !other.messagesLocale_.isEmpty(), other.messagesLocale_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream)arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs field number and wire type as number*8 + type: field 1
            // length-delimited is 1*8+2 = 10, field 2 is 2*8+2 = 18, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                com.google.protobuf.BoolValue.Builder subBuilder = null;
                // If the field already holds a value, a repeated occurrence is merged into it
                // rather than replacing it, as protobuf requires for message fields.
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
              case 18: {
                // Rejects invalid UTF-8; a later occurrence of field 2 replaces an earlier one.
                String s = input.readStringRequireUtf8();
                
                messagesLocale_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in RuntimeException because dynamicMethod declares no
            // checked exceptions; plain IO errors become InvalidProtocolBufferException first so
            // both arrive in the same form.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Reached directly or by falling through from MERGE_FROM_STREAM once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one parser lazily; the second null
        // test stops two threads that both passed the first from each creating one.
        if (PARSER == null) {    synchronized (RidePreferences.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any operation code without a case above.
    throw new UnsupportedOperationException();
  }


  public static final RidePreferences DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RidePreferences();
    // Frozen so shared users of the default instance, including every new Builder, cannot alter
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RidePreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RidePreferences> PARSER;

  public static Parser<RidePreferences> parser() {
    // Goes through the GET_PARSER case, so the parser is created on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
