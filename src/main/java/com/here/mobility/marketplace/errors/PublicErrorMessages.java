package com.here.mobility.marketplace.errors;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class only holds the PublicError message and its accessor interface. registerAllExtensions
 * adds nothing to the registry.
 */
public final class PublicErrorMessages {
    public static void registerAllExtensions(
            y registry) {
    }
    public static final class PublicError extends
            d0<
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
        public f.g.e.j_2
        getLocaleBytes() {
            // A new byte form is built from locale_ on every call. Nothing is cached.
            return f.g.e.j_2.a(locale_);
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
                f.g.e.j_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes go through the UTF-8 check before being stored as a string, so invalid
            // input fails here rather than later.
            f.g.e.a.checkByteStringIsUtf8(value);

            locale_ = value.f();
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
        public f.g.e.j_2
        getMessageBytes() {
            return f.g.e.j_2.a(message_);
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
                f.g.e.j_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The same UTF-8 check as setLocaleBytes runs before the bytes are turned into a
            // string.
            f.g.e.a.checkByteStringIsUtf8(value);

            message_ = value.f();
        }

        @Override
        public void writeTo(f.g.e.l_2 output) throws IOException {
            // A code of 0 and empty strings are skipped. A reader cannot tell them apart from
            // unset fields, and they read back as defaults.
            if (code_ != 0) {
                output.b(1, code_);
            }
            if (!locale_.isEmpty()) {
                output.a(2, getLocale());
            }
            if (!message_.isEmpty()) {
                output.a(3, getMessage());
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
                size += f.g.e.l_2
                        .g(1, code_);
            }
            if (!locale_.isEmpty()) {
                size += f.g.e.l_2
                        .b(2, getLocale());
            }
            if (!message_.isEmpty()) {
                size += f.g.e.l_2
                        .b(3, getMessage());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PublicError parseFrom(
                f.g.e.j_2 data)
                throws i0 {
            return d0.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PublicError parseFrom(
                f.g.e.j_2 data,
                y extensionRegistry)
                throws i0 {
            return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublicError parseFrom(byte[] data)
                throws i0 {
            return d0.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PublicError parseFrom(
                byte[] data,
                y extensionRegistry)
                throws i0 {
            return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublicError parseFrom(InputStream input)
                throws IOException {
            return d0.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseFrom(
                InputStream input,
                y extensionRegistry)
                throws IOException {
            return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PublicError parseDelimitedFrom(InputStream input)
                throws IOException {
            return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseDelimitedFrom(
                InputStream input,
                y extensionRegistry)
                throws IOException {
            return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublicError parseFrom(
                f.g.e.k_2 input)
                throws IOException {
            return d0.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PublicError parseFrom(
                f.g.e.k_2 input,
                y extensionRegistry)
                throws IOException {
            return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
                d0.b<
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
            public f.g.e.j_2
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
                    f.g.e.j_2 value) {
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
            public f.g.e.j_2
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
                    f.g.e.j_2 value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                l_2 method,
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
                    m_2 visitor = (m_2) arg0;
                    PublicError other = (PublicError) arg1;
                    // Presence in the visitor means nonzero for code and non-empty for the
                    // strings, so a 0 or "" in either message counts as unset.
                    code_ = visitor.a(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    locale_ = visitor.a(!locale_.isEmpty(), locale_,
                            !other.locale_.isEmpty(), other.locale_);
                    message_ = visitor.a(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    f.g.e.k_2 input = (f.g.e.k_2) arg0;
                    y extensionRegistry = (y) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 means the input has ended.
                            int tag = input.p();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags not handled below are passed to f(tag). A false result
                                    // stops the loop, and fields already read are kept.
                                    if (!input.f(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                                case 8: {

                                    code_ = input.j();
                                    break;
                                }
                                // 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 =
                                // 18.
                                case 18: {
                                    String s = input.o();

                                    // A repeated field 2 in the input overwrites the earlier
                                    // value, so the last one wins.
                                    locale_ = s;
                                    break;
                                }
                                // 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 =
                                // 26. A repeated field 3 also keeps only the last value.
                                case 26: {
                                    String s = input.o();

                                    message_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (i0 e) {
                        // Parse failures come out wrapped in RuntimeException. An IOException is
                        // first wrapped in i0 with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new i0(e.getMessage()));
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
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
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

        public static volatile p0<PublicError> PARSER;

        public static p0<PublicError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Getters never return null. Unset strings come back as "" and an unset code as 0.
     */
    public interface PublicErrorOrBuilder extends
            o0 {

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
        f.g.e.j_2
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
        f.g.e.j_2
        getMessageBytes();
    }
}
