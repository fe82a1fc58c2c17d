/*
 * Holds a message with two optional fields: a BoolValue flag for subscribing to messages, and a
 * locale string for those messages. Instances are built through the nested Builder. Each Builder
 * setter first calls copyOnWrite so that it has its own mutable instance, then calls the matching
 * private mutator on it. Bytes are turned into objects by the MERGE_FROM_STREAM branch of
 * dynamicMethod, and writeTo and getSerializedSize turn them back into bytes. All parse entry
 * points and newBuilder start from the frozen DEFAULT_INSTANCE, which the static initializer
 * creates.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * <pre>
 * Messaging preferences: subscribe to messages info and the locale for messages.
 * </pre>
 */
public final class MessagingPreferences extends
        GeneratedMessageLite<MessagingPreferences, MessagingPreferences.Builder> implements
        MessagingPreferencesOrBuilder {
    private MessagingPreferences() {
        // The locale starts as "" rather than null, so the isEmpty checks in writeTo,
        // getSerializedSize and VISIT never see null. The flag field stays null, which marks it as
        // absent.
        messagesLocale_ = "";
    }

    public static final int SUBSCRIBE_TO_MESSAGES_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset. A BoolValue whose value is false is still a set field, and it
     * is written to the wire.
     */
    public com.google.protobuf.BoolValue subscribeToMessages_;
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    @java.lang.Override
    public boolean hasSubscribeToMessages() {
        // Presence is separate from the boolean inside. For example, after
        // setSubscribeToMessages(BoolValue.of(false)) this returns true, while a fresh message
        // returns false.
        return subscribeToMessages_ != null;
    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    @java.lang.Override
    public com.google.protobuf.BoolValue getSubscribeToMessages() {
        // Never returns null. An unset field reads as the BoolValue default instance, whose value
        // is false, so callers must use hasSubscribeToMessages to tell "unset" from "false".
        return subscribeToMessages_ == null ? com.google.protobuf.BoolValue.getDefaultInstance()
                : subscribeToMessages_;
    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void setSubscribeToMessages(com.google.protobuf.BoolValue value) {
        // Rejects null because null is reserved to mean "unset"; clearSubscribeToMessages is the
        // way to remove the field.
        if (value == null) {
            throw new NullPointerException();
        }
        subscribeToMessages_ = value;

    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void setSubscribeToMessages(
        com.google.protobuf.BoolValue.Builder builderForValue) {
        // Takes a snapshot of the builder when this is called, so later changes to that builder do
        // not reach this message.
        subscribeToMessages_ = builderForValue.build();

    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
        // Merges field by field only when a real, non-default value is already stored. Under
        // proto3 scalar merge rules, an incoming false does not overwrite a stored true, while an
        // incoming true does overwrite a stored false.
        if (subscribeToMessages_ != null &&
            subscribeToMessages_ != com.google.protobuf.BoolValue.getDefaultInstance()) {
            subscribeToMessages_ =
                    com.google.protobuf.BoolValue.newBuilder(subscribeToMessages_)
                             .mergeFrom(value).buildPartial();
        } else {
            // With nothing stored, or only the shared default stored, the incoming value is simply
            // adopted as is.
            subscribeToMessages_ = value;
        }

    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void clearSubscribeToMessages() {  subscribeToMessages_ = null;

    }

    public static final int MESSAGES_LOCALE_FIELD_NUMBER = 2;
    public String messagesLocale_;
  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
    @java.lang.Override
    public String getMessagesLocale() {
        return messagesLocale_;
    }
  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
    @java.lang.Override
    public ByteString
        getMessagesLocaleBytes() {
        // Encodes the string again as UTF-8 on every call, so each call returns a new ByteString.
        return ByteString.copyFromUtf8(messagesLocale_);
    }
  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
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
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
    private void clearMessagesLocale() {

        // Resets the field to the default instance's locale, which the constructor sets to "". The
        // field is never set back to null.
        messagesLocale_ = getDefaultInstance()
                .getMessagesLocale();
    }
  /**
   * <pre>
   * Locale for messages.
   * </pre>
   *
   * <code>string messages_locale = 2;</code>
   */
    private void setMessagesLocaleBytes(
        ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws an exception before the assignment, so the field keeps its old
        // value.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        messagesLocale_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order. A set flag is written even when its
        // inner value is false.
        if (subscribeToMessages_ != null) {
            output.writeMessage(1, getSubscribeToMessages());
        }
        // The empty locale is the proto3 default, so it is left off the wire; parsing such bytes
        // restores "" through the constructor.
        if (!messagesLocale_.isEmpty()) {
            output.writeString(2, getMessagesLocale());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means "not yet computed". The
        // cache is safe because a built message does not change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (subscribeToMessages_ != null) {
            // Worked example: a flag holding true has an inner size of 2, so with its tag byte and
            // length byte it takes 4 bytes. A flag holding false has an empty body and takes 2
            // bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getSubscribeToMessages());
        }
        if (!messagesLocale_.isEmpty()) {
            // Worked example: locale "en" takes 1 tag byte, 1 length byte and 2 data bytes, 4
            // bytes in all.
            size += CodedOutputStream.computeStringSize(2, getMessagesLocale());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static MessagingPreferences parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload hands DEFAULT_INSTANCE to the library, which uses it as the
        // prototype for creating and filling a new instance.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessagingPreferences parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessagingPreferences parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessagingPreferences parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The delimited form first reads a varint length, then reads only that many bytes, so
        // several messages can share one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default gives a builder whose first mutation copies the default
        // rather than changing it.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MessagingPreferences prototype) {
        // Copies the prototype's set fields into a fresh builder; the prototype itself is left
        // unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new instance starts with an unset flag and an empty locale, the same as the
                // default.
                return new MessagingPreferences();
            }
            case IS_INITIALIZED: {
                // Returns a non-null instance because neither field is required, so any message is
                // treated as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or map fields exist, so there is nothing to freeze here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MessagingPreferences other = (MessagingPreferences) arg1;
                // The visitor decides, for example when merging or comparing, how the two nested
                // values are combined; null stands for an absent side.
                subscribeToMessages_ = visitor.visitMessage(subscribeToMessages_,
                    other.subscribeToMessages_);
                // For strings, presence is passed as "non-empty", so an empty locale on either
                // side counts as unset.
                messagesLocale_ = visitor.visitString(
                        !messagesLocale_.isEmpty(), messagesLocale_,
                        !other.messagesLocale_.isEmpty(), other.messagesLocale_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left by three bits, combined with the
                        // wire type. A tag of 0 means the input has run out.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped. skipField returns false on an
                                // end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2, since 1<<3 | 2 = 10: a
                            // length-delimited nested message.
                            case 10: {
                                com.google.protobuf.BoolValue.Builder subBuilder = null;
                                // If field 1 appears more than once in the stream, the later copy
                                // is merged into the earlier one instead of replacing it.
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
                            // Tag 18 is field 2 with wire type 2, since 2<<3 | 2 = 18. Text that
                            // is not valid UTF-8 makes the read fail.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                // A repeated locale field is not merged: the last value read wins.
                                messagesLocale_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are wrapped unchecked so they can escape dynamicMethod, which
                    // has no throws clause.
                    throw new RuntimeException(e);
                } catch (java.io.IOException e) {
                    // Other I/O failures are turned into InvalidProtocolBufferException, keeping
                    // only the message text, and then wrapped the same way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                            e.getMessage()));
                }
            }
            // When the read loop finishes normally, control falls through to this case, so
            // MERGE_FROM_STREAM returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates exactly one parser even
                // when several threads ask at once.
                if (PARSER == null) {    synchronized (MessagingPreferences.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final MessagingPreferences DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MessagingPreferences();
        // Freezing the shared default means any Builder must copy it before writing, which is why
        // every Builder mutator calls copyOnWrite.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MessagingPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<MessagingPreferences> PARSER;

    public static Parser<MessagingPreferences> parser() {
        // Goes through the GET_PARSER branch of dynamicMethod, which creates the shared parser
        // lazily on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <pre>
     * Builder for messaging preferences.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MessagingPreferences, Builder> implements
            MessagingPreferencesOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.MessagingPreferences.newBuilder()
        public Builder() {
            // The builder begins by pointing at the shared default. The first mutation replaces
            // that with a private copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        @java.lang.Override
        public boolean hasSubscribeToMessages() {
            return instance.hasSubscribeToMessages();
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.BoolValue getSubscribeToMessages() {
            return instance.getSubscribeToMessages();
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        public Builder setSubscribeToMessages(com.google.protobuf.BoolValue value) {
            // copyOnWrite must come before the mutation; without it the setter would write into an
            // instance that is shared or already built.
            copyOnWrite();
            instance.setSubscribeToMessages(value);
            return this;
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        public Builder setSubscribeToMessages(
                com.google.protobuf.BoolValue.Builder builderForValue) {
            copyOnWrite();
            instance.setSubscribeToMessages(builderForValue);
            return this;
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        public Builder mergeSubscribeToMessages(com.google.protobuf.BoolValue value) {
            // Uses the merge rules of the instance's mergeSubscribeToMessages, so merging into an
            // unset field simply stores the value.
            copyOnWrite();
            instance.mergeSubscribeToMessages(value);
            return this;
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        public Builder clearSubscribeToMessages() {  copyOnWrite();
            instance.clearSubscribeToMessages();
            return this;
        }

        /**
         * <pre>
         * Locale for messages.
         * </pre>
         *
         * <code>string messages_locale = 2;</code>
         */
        @java.lang.Override
        public String getMessagesLocale() {
            return instance.getMessagesLocale();
        }
        /**
         * <pre>
         * Locale for messages.
         * </pre>
         *
         * <code>string messages_locale = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getMessagesLocaleBytes() {
            return instance.getMessagesLocaleBytes();
        }
        /**
         * <pre>
         * Locale for messages.
         * </pre>
         *
         * <code>string messages_locale = 2;</code>
         */
        public Builder setMessagesLocale(
                String value) {
            // A null value throws NullPointerException from the instance setter after the copy has
            // been made, so the builder's fields stay as they were.
            copyOnWrite();
            instance.setMessagesLocale(value);
            return this;
        }
        /**
         * <pre>
         * Locale for messages.
         * </pre>
         *
         * <code>string messages_locale = 2;</code>
         */
        public Builder clearMessagesLocale() {  copyOnWrite();
            // Clearing restores "", which writeTo then leaves off the wire.
            instance.clearMessagesLocale();
            return this;
        }
        /**
         * <pre>
         * Locale for messages.
         * </pre>
         *
         * <code>string messages_locale = 2;</code>
         */
        public Builder setMessagesLocaleBytes(
                ByteString value) {
            // Invalid UTF-8 is rejected by the instance setter, leaving the previous locale in
            // place.
            copyOnWrite();
            instance.setMessagesLocaleBytes(value);
            return this;
        }
    }

}
