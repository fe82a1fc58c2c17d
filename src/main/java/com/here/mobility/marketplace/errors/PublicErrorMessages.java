package com.here.mobility.marketplace.errors;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class only holds the PublicError message and its accessor interface. registerAllExtensions
 * adds nothing to the registry.
 */
public final class PublicErrorMessages {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public static final class PublicError extends
            GeneratedMessageLite<
            PublicError, PublicError.Builder> implements
            PublicErrorOrBuilder {
        /**
         * Both strings start empty rather than null. The setters reject null, so writeTo and
         * getSerializedSize can call isEmpty without a null check.
         */
        private PublicError() {
            locale_ = "";
            message_ = "";
        }

        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * code_ is not set in the constructor and so starts at the Java default of 0, the same
         * value clearCode restores.
         */
        public int code_;

        /**
         * <pre>
         * A numeric code, which is a shorthand for an error. This may or may not
         * be handled with special behaviour by some clients.
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        @Override
        public int getCode() {
            return code_;
        }

        /**
         * <pre>
         * A numeric code, which is a shorthand for an error. This may or may not
         * be handled with special behaviour by some clients.
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        private void setCode(int value) {

            code_ = value;
        }

        /**
         * <pre>
         * A numeric code, which is a shorthand for an error. This may or may not
         * be handled with special behaviour by some clients.
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        private void clearCode() {

            code_ = 0;
        }

        public static final int LOCALE_FIELD_NUMBER = 2;
        public String locale_;

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        @Override
        public String getLocale() {
            return locale_;
        }

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getLocaleBytes() {
            // A new byte form is built from locale_ on every call. Nothing is cached.
            return com.google.protobuf.ByteString.copyFromUtf8(locale_);
        }

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        private void setLocale(
                String value) {
            // Null is rejected, which keeps locale_ non-null for the isEmpty checks when
            // serialising.
            if (value == null) {
                throw new NullPointerException();
            }

            locale_ = value;
        }

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        private void clearLocale() {

            // Clearing resets the field to the default instance's value, which is the empty string
            // set in the constructor.
            locale_ = getDefaultInstance().getLocale();
        }

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        private void setLocaleBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes go through the UTF-8 check before being stored as a string, so invalid
            // input fails here rather than later.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            locale_ = value.toStringUtf8();
        }

        public static final int MESSAGE_FIELD_NUMBER = 3;
        public String message_;

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        @Override
        public String getMessage() {
            return message_;
        }

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getMessageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(message_);
        }

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        private void setMessage(
                String value) {
            // Null is rejected, which keeps message_ non-null for the isEmpty checks when
            // serialising.
            if (value == null) {
                throw new NullPointerException();
            }

            message_ = value;
        }

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        private void clearMessage() {

            message_ = getDefaultInstance().getMessage();
        }

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        private void setMessageBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The same UTF-8 check as setLocaleBytes runs before the bytes are turned into a
            // string.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

            message_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // A code of 0 and empty strings are skipped. A reader cannot tell them apart from
            // unset fields, and they read back as defaults.
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!locale_.isEmpty()) {
                output.writeString(2, getLocale());
            }
            if (!message_.isEmpty()) {
                output.writeString(3, getMessage());
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached value of -1 means the size has not been computed yet. Each skip rule below
            // must match writeTo, or the size and the written bytes would differ.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (code_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, code_);
            }
            if (!locale_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getLocale());
            }
            if (!message_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getMessage());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PublicError parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PublicError parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublicError parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PublicError parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublicError parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PublicError parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublicError parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PublicError prototype) {
            // The builder starts from the default instance and then merges the prototype's fields
            // into it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                PublicError, Builder> implements
                PublicErrorOrBuilder {
            // Construct using com.here.mobility.marketplace.errors.PublicErrorMessages.PublicError.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * A numeric code, which is a shorthand for an error. This may or may not
             * be handled with special behaviour by some clients.
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * <pre>
             * A numeric code, which is a shorthand for an error. This may or may not
             * be handled with special behaviour by some clients.
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            public Builder setCode(int value) {
                // Each builder setter calls copyOnWrite first so that a message already built from
                // this builder is not changed afterwards.
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <pre>
             * A numeric code, which is a shorthand for an error. This may or may not
             * be handled with special behaviour by some clients.
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <pre>
             * current locale that russian locale is ru_RU.
             * </pre>
             *
             * <code>string locale = 2;</code>
             */
            @Override
            public String getLocale() {
                return instance.getLocale();
            }

            /**
             * <pre>
             * current locale that russian locale is ru_RU.
             * </pre>
             *
             * <code>string locale = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getLocaleBytes() {
                return instance.getLocaleBytes();
            }

            /**
             * <pre>
             * current locale that russian locale is ru_RU.
             * </pre>
             *
             * <code>string locale = 2;</code>
             */
            public Builder setLocale(
                    String value) {
                copyOnWrite();
                instance.setLocale(value);
                return this;
            }

            /**
             * <pre>
             * current locale that russian locale is ru_RU.
             * </pre>
             *
             * <code>string locale = 2;</code>
             */
            public Builder clearLocale() {
                copyOnWrite();
                instance.clearLocale();
                return this;
            }

            /**
             * <pre>
             * current locale that russian locale is ru_RU.
             * </pre>
             *
             * <code>string locale = 2;</code>
             */
            public Builder setLocaleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLocaleBytes(value);
                return this;
            }

            /**
             * <pre>
             * A human-readable string localized according to the request locale.
             * This message is safe to display to end-user.
             * </pre>
             *
             * <code>string message = 3;</code>
             */
            @Override
            public String getMessage() {
                return instance.getMessage();
            }

            /**
             * <pre>
             * A human-readable string localized according to the request locale.
             * This message is safe to display to end-user.
             * </pre>
             *
             * <code>string message = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }

            /**
             * <pre>
             * A human-readable string localized according to the request locale.
             * This message is safe to display to end-user.
             * </pre>
             *
             * <code>string message = 3;</code>
             */
            public Builder setMessage(
                    String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }

            /**
             * <pre>
             * A human-readable string localized according to the request locale.
             * This message is safe to display to end-user.
             * </pre>
             *
             * <code>string message = 3;</code>
             */
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }

            /**
             * <pre>
             * A human-readable string localized according to the request locale.
             * This message is safe to display to end-user.
             * </pre>
             *
             * <code>string message = 3;</code>
             */
            public Builder setMessageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PublicError();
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PublicError other = (PublicError) arg1;
                    // Presence in the visitor means nonzero for code and non-empty for the
                    // strings, so a 0 or "" in either message counts as unset.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    locale_ = visitor.visitString(!locale_.isEmpty(), locale_,
                            !other.locale_.isEmpty(), other.locale_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 means the input has ended.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags not handled below are passed to f(tag). A false result
                                    // stops the loop, and fields already read are kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                                case 8: {

                                    code_ = input.readInt32();
                                    break;
                                }
                                // 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 =
                                // 18.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    // A repeated field 2 in the input overwrites the earlier
                                    // value, so the last one wins.
                                    locale_ = s;
                                    break;
                                }
                                // 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 =
                                // 26. A repeated field 3 also keeps only the last value.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures come out wrapped in RuntimeException. An IOException is
                        // first wrapped in i0 with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    } finally {
                    }
                }
                // After the stream loop ends there is no return, so control falls through to here
                // and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The field is volatile and checked twice, so the parser is created at most
                    // once even under concurrent first calls.
                    if (PARSER == null) {    synchronized (PublicError.class) {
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

        public static final PublicError DEFAULT_INSTANCE;
        static {
            // The default instance is built and made immutable in static init, before any parse or
            // builder call can use it.
            DEFAULT_INSTANCE = new PublicError();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PublicError getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PublicError> PARSER;

        public static Parser<PublicError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Getters never return null. Unset strings come back as "" and an unset code as 0.
     */
    public interface PublicErrorOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * A numeric code, which is a shorthand for an error. This may or may not
         * be handled with special behaviour by some clients.
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        int getCode();

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        String getLocale();

        /**
         * <pre>
         * current locale that russian locale is ru_RU.
         * </pre>
         *
         * <code>string locale = 2;</code>
         */
        com.google.protobuf.ByteString
        getLocaleBytes();

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        String getMessage();

        /**
         * <pre>
         * A human-readable string localized according to the request locale.
         * This message is safe to display to end-user.
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        com.google.protobuf.ByteString
        getMessageBytes();
    }
}
