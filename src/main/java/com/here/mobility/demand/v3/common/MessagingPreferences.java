package com.here.mobility.demand.v3.common;

import d.g.e.G;
import d.g.e.M;
import d.g.e.X;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

/**
 * <pre>
 * Messaging preferences: subscribe to messages info and the locale for messages.
 * </pre>
 */
public final class MessagingPreferences extends
        G<MessagingPreferences, MessagingPreferences.Builder> implements
        MessagingPreferencesOrBuilder {
    private MessagingPreferences() {
        // Starts as empty, never null. The null-rejecting setters keep it that way, so isEmpty in
        // writeTo and getSerializedSize cannot throw.
        messagesLocale_ = "";
    }

    public static final int SUBSCRIBE_TO_MESSAGES_FIELD_NUMBER = 1;
    public d.g.e.h_2 subscribeToMessages_;
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    @java.lang.Override
    public boolean hasSubscribeToMessages() {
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
    public d.g.e.h_2 getSubscribeToMessages() {
        // Never returns null. Use hasSubscribeToMessages to tell an unset field from one set to
        // h_2.a.
        return subscribeToMessages_ == null ? d.g.e.h_2.a
                : subscribeToMessages_;
    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void setSubscribeToMessages(d.g.e.h_2 value) {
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
        d.g.e.h_2.a_2 builderForValue) {
        // No null check here; a null builder fails with NullPointerException on the build call.
        subscribeToMessages_ = builderForValue.build();

    }
  /**
   * <pre>
   * Subscribe to messages info.
   * </pre>
   *
   * <code>subscribe_to_messages = 1;</code>
   */
    private void mergeSubscribeToMessages(d.g.e.h_2 value) {
        // The identity check only recognises the shared h_2.a object itself. An equal but distinct
        // instance is merged into, not replaced.
        if (subscribeToMessages_ != null &&
            subscribeToMessages_ != d.g.e.h_2.a) {
            subscribeToMessages_ =
                    d.g.e.h_2.a(subscribeToMessages_)
                             .mergeFrom(value).buildPartial();
        } else {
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
    public m
        getMessagesLocaleBytes() {
        return m.a(messagesLocale_);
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

        // Resets to the default instance's value, which the constructor sets to empty.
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
        m value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs before assignment, so invalid bytes throw and leave the current
        // locale unchanged.
        d.g.e.a_2.checkByteStringIsUtf8(value);

        messagesLocale_ = value.f();
    }

    @java.lang.Override
    public void writeTo(p output)
            throws java.io.IOException {
        // Fields go out in ascending field-number order. getSerializedSize must count exactly the
        // fields written here, or the cached size will not match the bytes.
        if (subscribeToMessages_ != null) {
            output.b(1, getSubscribeToMessages());
        }
        if (!messagesLocale_.isEmpty()) {
            output.b(2, getMessagesLocale());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Later calls return the cached value without
        // recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (subscribeToMessages_ != null) {
            size += p
                    .a(1, getSubscribeToMessages());
        }
        if (!messagesLocale_.isEmpty()) {
            size += p.a(2, getMessagesLocale());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static MessagingPreferences parseFrom(
            m data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessagingPreferences parseFrom(
            m data,
            z extensionRegistry)
            throws M {
        return G.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(byte[] data)
            throws M {
        return G.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessagingPreferences parseFrom(
            byte[] data,
            z extensionRegistry)
            throws M {
        return G.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseFrom(
            java.io.InputStream input,
            z extensionRegistry)
            throws java.io.IOException {
        return G.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessagingPreferences parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseDelimitedFrom(
            java.io.InputStream input,
            z extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessagingPreferences parseFrom(
            n input)
            throws java.io.IOException {
        return G.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessagingPreferences parseFrom(
            n input,
            z extensionRegistry)
            throws java.io.IOException {
        return G.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MessagingPreferences prototype) {
        // Starts from a fresh builder, then merges the prototype's set fields into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Object dynamicMethod(
            j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessagingPreferences();
            }
            // A non-null result reports the message as initialized. No field here is required, so
            // this always succeeds.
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
                k_2 visitor = (k_2) arg0;
                MessagingPreferences other = (MessagingPreferences) arg1;
                subscribeToMessages_ = visitor.a(subscribeToMessages_,
                    other.subscribeToMessages_);
                // The emptiness flags stand in for presence, since a string field has no separate
                // has-bit.
                messagesLocale_ = visitor.a(
                        !messagesLocale_.isEmpty(), messagesLocale_,
                        !other.messagesLocale_.isEmpty(), other.messagesLocale_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                n input =
                        (n) arg0;
                z extensionRegistry =
                        (z) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.o();
                        switch (tag) {
                            // Tag 0 ends the loop; no valid field uses tag 0.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // When g returns false, parsing stops at this tag.
                                if (!input.g(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2. A
                            // repeated occurrence is merged into the value already read rather
                            // than replacing it.
                            case 10: {
                                d.g.e.h_2.a_2 subBuilder = null;
                                if (subscribeToMessages_ != null) {
                                    subBuilder = subscribeToMessages_.toBuilder();
                                }
                                subscribeToMessages_ = input.a(d.g.e.h_2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(subscribeToMessages_);
                                    subscribeToMessages_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 18 is field 2 with length-delimited wire type: (2 << 3) | 2 =
                            // 18. If the field appears more than once, the last occurrence wins.
                            case 18: {
                                String s = input.n();

                                messagesLocale_ = s;
                                break;
                            }
                        }
                    }
                } catch (M e) {
                    throw new RuntimeException(e);
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new M(
                                            e.getMessage()));
                }
                // Falls through to return the default instance.
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser once, even
                // under concurrent first calls.
                if (PARSER == null) {    synchronized (MessagingPreferences.class) {
                    if (PARSER == null) {
                        PARSER = new b_2(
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
        // The shared default is frozen before use. newBuilder starts from it, and copyOnWrite
        // keeps it from being changed.
        DEFAULT_INSTANCE = new MessagingPreferences();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MessagingPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile X<MessagingPreferences> PARSER;

    public static X<MessagingPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <pre>
     * Builder for messaging preferences.
     * </pre>
     */
    public static final class Builder extends
            a_2<
                    MessagingPreferences, Builder> implements
            MessagingPreferencesOrBuilder {
        // Construct using com.here.mobility.demand.v3.common.MessagingPreferences.newBuilder()
        public Builder() {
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
        public d.g.e.h_2 getSubscribeToMessages() {
            return instance.getSubscribeToMessages();
        }
        /**
         * <pre>
         * Subscribe to messages info.
         * </pre>
         *
         * <code>subscribe_to_messages = 1;</code>
         */
        public Builder setSubscribeToMessages(d.g.e.h_2 value) {
            // copyOnWrite runs before every change, so the default instance and any message
            // already built from this builder stay unchanged.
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
                d.g.e.h_2.a_2 builderForValue) {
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
        public Builder mergeSubscribeToMessages(d.g.e.h_2 value) {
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
        public m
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
                m value) {
            copyOnWrite();
            instance.setMessagesLocaleBytes(value);
            return this;
        }
    }

}
