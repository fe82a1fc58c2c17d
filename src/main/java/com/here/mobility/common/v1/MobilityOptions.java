/*
 * Declares protobuf lite types that attach privacy settings to proto field definitions: a
 * CryptoMethod enum, a FieldOptions message with five scalar fields, and the gdprOptions
 * extension, which places that message on descriptor field options at number 50000. The static
 * parseFrom overloads pass DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into
 * dynamicMethod to create instances, builders and the parser, and to read fields from a stream.
 * Values change only through Builder, which calls the private setters on its own copy. writeTo and
 * getSerializedSize skip fields at their default (false, 0 or the empty string), so the two
 * methods must test the same conditions.
 */
package com.here.mobility.common.v1;

import com.google.protobuf.WireFormat;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class MobilityOptions
{
    /**
     * Adding gdprOptions lets a parse that uses this registry decode field 50000 of descriptor
     * field options as a FieldOptions message; call it before parsing such options.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
        registry.add(gdprOptions);
    }
    
    /**
     * Wire numbers for the crypto method; the number, not the Java ordinal, is what gets stored
     * and serialized.
     */
    public enum CryptoMethod implements Internal.EnumLite
    {

        NONE(0),
        HMAC(1),
        GEOMASK(2),
        /**
         * Not a wire value; getMethod returns it for any stored number that forNumber does not
         * map, so callers never get null.
         */
        UNRECOGNIZED(-1);

        CryptoMethod(int value)
        {
            this.value = value;
        }

        /**
         * Lets the library turn wire numbers into constants through forNumber, with the same null
         * result for unknown numbers.
         */
        public static final Internal.EnumLiteMap<CryptoMethod> internalValueMap = new Internal.EnumLiteMap<CryptoMethod>()
        {
            public CryptoMethod findValueByNumber(int number)
            {
                return CryptoMethod.forNumber(number);
            }
        };
        public static final int NONE_VALUE = 0;
        public static final int HMAC_VALUE = 1;
        public static final int GEOMASK_VALUE = 2;
        public final int value;

        /**
         * Maps 0, 1 and 2 to their constants and returns null for anything else, including -1;
         * UNRECOGNIZED is never returned here.
         */
        public static CryptoMethod forNumber(int value)
        {
            switch (value)
            {
                case 0:
                    return NONE;
                case 1:
                    return HMAC;
                case 2:
                    return GEOMASK;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber()
        {
            return value;
        }

        public static Internal.EnumLiteMap<CryptoMethod> internalGetValueMap()
        {
            return internalValueMap;
        }

        /**
         * Same as forNumber; callers should use forNumber.
         */
        @Deprecated
        public static CryptoMethod valueOf(int value)
        {
            return forNumber(value);
        }

    }

    /**
     * Message holding the privacy settings for one field. Each instance keeps its values in public
     * fields, and the Builder changes them through the private setters.
     */
    public static final class FieldOptions
            extends GeneratedMessageLite<FieldOptions, FieldOptions.Builder>
            implements FieldOptionsOrBuilder
    {

        public FieldOptions()
        {
            // Starts owner_ at the empty string so it is never null; writeTo, getSerializedSize
            // and VISIT call owner_.isEmpty() without a null check.
            owner_ = "";
        }

        public static final int PERSONAL_FIELD_NUMBER = 1;
        /**
         * Proto3-style scalar: false is both the default and "not set", so a false value is never
         * written to the wire.
         */
        public boolean personal_;

        public boolean getPersonal()
        {
            return personal_;
        }

        private void setPersonal(boolean value)
        {

            personal_ = value;
        }

        private void clearPersonal()
        {

            personal_ = false;
        }

        public static final int METHOD_FIELD_NUMBER = 2;
        /**
         * Raw wire number, kept as it was read even when no CryptoMethod constant matches it, so
         * unknown numbers survive a parse and are written again.
         */
        public int method_;

        public int getMethodValue()
        {
            return method_;
        }

        private void setMethodValue(int value)
        {

            method_ = value;
        }

        /**
         * Example: a stored 7 has no constant, forNumber returns null, and the result is
         * UNRECOGNIZED, while getMethodValue still returns 7.
         */
        public CryptoMethod getMethod()
        {
            CryptoMethod result = CryptoMethod.forNumber(method_);
            return result == null ? CryptoMethod.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; UNRECOGNIZED would store -1 here.
         */
        private void setMethod(CryptoMethod value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            method_ = value.getNumber();
        }

        private void clearMethod()
        {

            method_ = 0;
        }

        public static final int INTERNAL_FIELD_NUMBER = 3;
        public boolean internal_;

        public boolean getInternal()
        {
            return internal_;
        }

        private void setInternal(boolean value)
        {

            internal_ = value;
        }

        private void clearInternal()
        {

            internal_ = false;
        }

        public static final int USER_UUID_FIELD_NUMBER = 4;
        public boolean userUuid_;

        public boolean getUserUuid()
        {
            return userUuid_;
        }

        private void setUserUuid(boolean value)
        {

            userUuid_ = value;
        }

        private void clearUserUuid()
        {

            userUuid_ = false;
        }

        public static final int OWNER_FIELD_NUMBER = 5;
        public String owner_;

        public String getOwner()
        {
            return owner_;
        }

        /**
         * Encodes owner_ as UTF-8 again on every call rather than caching the bytes.
         */
        public com.google.protobuf.ByteString getOwnerBytes()
        {
            return com.google.protobuf.ByteString.copyFromUtf8(owner_);
        }

        private void setOwner(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            owner_ = value;
        }

        private void clearOwner()
        {

            // Resets to the default instance's value, which is the empty string set by the
            // constructor.
            owner_ = getDefaultInstance().getOwner();
        }

        /**
         * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8, so owner_ can only ever
         * hold text that decodes back to the same bytes.
         */
        private void setOwnerBytes(com.google.protobuf.ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            owner_ = value.toStringUtf8();
        }

        /**
         * Writes fields in field-number order and leaves out any field at its default, so a
         * message with all defaults writes zero bytes.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException
        {
            if (personal_ != false)
            {
                output.writeBool(1, personal_);
            }
            // NONE has number 0, so this is the default check for method_.
            if (method_ != CryptoMethod.NONE.getNumber())
            {
                output.writeInt32(2, method_);
            }
            if (internal_ != false)
            {
                output.writeBool(3, internal_);
            }
            if (userUuid_ != false)
            {
                output.writeBool(4, userUuid_);
            }
            if (!owner_.isEmpty())
            {
                output.writeString(5, getOwner());
            }
        }

        /**
         * Result is cached in memoizedSerializedSize, where -1 means not yet computed. This is
         * safe only because the instance is not changed after its size is taken; the Builder
         * mutates its own copy.
         */
        public int getSerializedSize()
        {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: personal_ true and owner_ "ab" with the rest at default gives 2 bytes for
            // field 1 (one tag byte, one value byte) plus 4 for field 5 (tag, length, two bytes),
            // total 6.
            if (personal_ != false)
            {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(1, personal_);
            }
            if (method_ != CryptoMethod.NONE.getNumber())
            {
                // Uses the enum size routine while writeTo uses writeInt32; both encode method_ as
                // the same varint, so the two sizes agree.
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, method_);
            }
            if (internal_ != false)
            {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(3, internal_);
            }
            if (userUuid_ != false)
            {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(4, userUuid_);
            }
            if (!owner_.isEmpty())
            {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getOwner());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the template;
         * the library builds a new instance and fills it through dynamicMethod's MERGE_FROM_STREAM
         * case.
         */
        public static FieldOptions parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FieldOptions parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FieldOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FieldOptions parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FieldOptions parseFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FieldOptions parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message, so
         * several messages can follow each other in one stream.
         */
        public static FieldOptions parseDelimitedFrom(InputStream input)
                throws IOException
        {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FieldOptions parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FieldOptions parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FieldOptions parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder()
        {
            // DEFAULT_INSTANCE is immutable, so the builder starts from the defaults and makes its
            // own copy on the first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FieldOptions prototype)
        {
            // Merge semantics: only fields of prototype that are not at their default are copied
            // onto the fresh builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one FieldOptions instance. Every setter and clear calls copyOnWrite first, so a
         * message already returned by build() is not changed by later calls on the builder.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FieldOptions, Builder>
                implements FieldOptionsOrBuilder
        {
            private Builder()
            {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Getters read the wrapped instance directly and do not copy it.
             */
            public boolean getPersonal()
            {
                return instance.getPersonal();
            }

            public Builder setPersonal(boolean value)
            {
                copyOnWrite();
                instance.setPersonal(value);
                return this;
            }

            public Builder clearPersonal()
            {
                copyOnWrite();
                instance.clearPersonal();
                return this;
            }

            public int getMethodValue()
            {
                return instance.getMethodValue();
            }

            /**
             * Accepts any int, including numbers with no CryptoMethod constant; getMethod will
             * then report UNRECOGNIZED.
             */
            public Builder setMethodValue(int value)
            {
                copyOnWrite();
                instance.setMethodValue(value);
                return this;
            }

            public CryptoMethod getMethod()
            {
                return instance.getMethod();
            }

            /**
             * A null value throws NullPointerException from the instance's setter after the copy
             * has been made, and the builder's values stay as they were.
             */
            public Builder setMethod(CryptoMethod value)
            {
                copyOnWrite();
                instance.setMethod(value);
                return this;
            }

            public Builder clearMethod()
            {
                copyOnWrite();
                instance.clearMethod();
                return this;
            }

            public boolean getInternal()
            {
                return instance.getInternal();
            }

            public Builder setInternal(boolean value)
            {
                copyOnWrite();
                instance.setInternal(value);
                return this;
            }

            public Builder clearInternal()
            {
                copyOnWrite();
                instance.clearInternal();
                return this;
            }

            public boolean getUserUuid()
            {
                return instance.getUserUuid();
            }

            public Builder setUserUuid(boolean value)
            {
                copyOnWrite();
                instance.setUserUuid(value);
                return this;
            }

            public Builder clearUserUuid()
            {
                copyOnWrite();
                instance.clearUserUuid();
                return this;
            }

            public String getOwner()
            {
                return instance.getOwner();
            }

            public com.google.protobuf.ByteString getOwnerBytes()
            {
                return instance.getOwnerBytes();
            }

            /**
             * A null value throws NullPointerException, as in setOwnerBytes, which also rejects
             * bytes that are not valid UTF-8.
             */
            public Builder setOwner(String value)
            {
                copyOnWrite();
                instance.setOwner(value);
                return this;
            }

            public Builder clearOwner()
            {
                copyOnWrite();
                instance.clearOwner();
                return this;
            }

            public Builder setOwnerBytes(com.google.protobuf.ByteString value)
            {
                copyOnWrite();
                instance.setOwnerBytes(value);
                return this;
            }
        }

        /**
         * Single entry point through which GeneratedMessageLite asks for per-type work; the
         * MethodToInvoke value selects the case, and arg0 and arg1 carry its inputs.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1)
        {
            switch (method)
            {
                case GET_DEFAULT_INSTANCE:
                    {
                        return DEFAULT_INSTANCE;
                    }
                case IS_INITIALIZED:
                    {
                        return DEFAULT_INSTANCE;
                    }
                case NEW_MUTABLE_INSTANCE:
                    {
                        return new FieldOptions();
                    }
                case NEW_BUILDER:
                    {
                        return new Builder();
                    }
                // Nothing to freeze: every field is a primitive or an immutable String.
                case MAKE_IMMUTABLE:
                    {
                        return null;
                    }
                // Used for field-by-field visits such as merge. For each field the visitor gets
                // whether this and other hold a non-default value, plus both values, and returns
                // the value to keep.
                case VISIT:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;                    
                        FieldOptions other = (FieldOptions) arg1;
                        // For booleans the value doubles as its has-flag, so a false in other
                        // counts as unset. In a merge, this true and other false stays true.
                        personal_ = visitor.visitBoolean(personal_, personal_,
                            other.personal_, other.personal_);
                        method_ = visitor.visitInt(method_ != 0, method_,
                            other.method_ != 0, other.method_);
                        internal_ = visitor.visitBoolean(internal_, internal_,
                            other.internal_, other.internal_);
                        userUuid_ = visitor.visitBoolean(userUuid_, userUuid_,
                            other.userUuid_, other.userUuid_);
                        owner_ = visitor.visitString(!owner_.isEmpty(), owner_,
                            !other.owner_.isEmpty(), other.owner_);
                        return this;
                    }
                // Reads tagged fields until input ends, filling this instance in place; a field
                // that appears more than once keeps its last value.
                case MERGE_FROM_STREAM:
                    {
                        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done)
                        {
                            try
                            {
                                // Each tag is (field number << 3) | wire type
                                int tag = input.readTag();
                                // Example: tag 42 is field 5 (5 << 3 = 40) with wire type 2,
                                // length-delimited; 8, 16, 24 and 32 are fields 1 to 4 with wire
                                // type 0, varint.
                                switch (tag)
                                {
                                    // readTag returns 0 at the end of input, which ends the loop.
                                    case 0:
                                        done = true;
                                        break;
                                    case 8:
                                        {

                                            personal_ = input.readBool();
                                            break;
                                        }
                                    case 16:
                                        {
                                            int rawValue = input.readInt32();

                                            // Stored without checking forNumber, so unknown enum
                                            // numbers are kept as raw ints.
                                            method_ = rawValue;
                                            break;
                                        }
                                    case 24:
                                        {

                                            internal_ = input.readBool();
                                            break;
                                        }
                                    case 32:
                                        {

                                            userUuid_ = input.readBool();
                                            break;
                                        }
                                    case 42:
                                        {
                                            // Rejects strings that are not valid UTF-8 with an
                                            // InvalidProtocolBufferException, which the catch
                                            // below wraps.
                                            String s = input.readStringRequireUtf8();

                                            owner_ = s;
                                            break;
                                        }
                                    default:
                                    {
                                        // Unknown tags are skipped and not kept; skipField returns
                                        // false on an end-group tag, which also ends this message.
                                        if (!input.skipField(tag))
                                        {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                            catch (InvalidProtocolBufferException e)
                            {
                                // dynamicMethod cannot throw checked exceptions, so parse errors
                                // leave as RuntimeException.
                                throw new RuntimeException(e);
                            }
                            catch (IOException e)
                            {
                                // Other IO failures are turned into InvalidProtocolBufferException
                                // with the same message before wrapping.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()));
                            }
                        }
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:
                    {
                        // Double-checked lazy creation: PARSER is volatile, so a thread that sees
                        // it non-null also sees a fully built parser, and the lock lets only one
                        // thread create it.
                        if (PARSER == null)
                        {
                            synchronized (FieldOptions.class)
                            {
                                if (PARSER == null)
                                {
                                    PARSER =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<FieldOptions>(
                                                    DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            // Reached for any MethodToInvoke value this switch does not handle.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared template used for parsing, builders and defaults. It is frozen right after
         * creation in the static block below and must never be changed.
         */
        public static final FieldOptions DEFAULT_INSTANCE = new FieldOptions();

        static
        {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FieldOptions getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created on first use by the GET_PARSER case of dynamicMethod, not at class load.
         */
        public static volatile Parser<FieldOptions> PARSER;

        public static Parser<FieldOptions> parser()
        {
            // Goes through the GET_PARSER case, so the first call creates the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by FieldOptions and its Builder, so code can read either one without
     * knowing which it has.
     */
    public interface FieldOptionsOrBuilder extends MessageLiteOrBuilder {

        boolean getPersonal();

        int getMethodValue();
        CryptoMethod getMethod();

        boolean getInternal();

        boolean getUserUuid();

        String getOwner();
        com.google.protobuf.ByteString getOwnerBytes();
    }

    public static final int GDPR_OPTIONS_FIELD_NUMBER = 50000;
    /**
     * Adds FieldOptions as a singular message-typed extension at number 50000 on descriptor field
     * options, defaulting to FieldOptions' default instance when absent. It is decoded only when a
     * registry passed through registerAllExtensions is used.
     */
    public static final GeneratedMessageLite.GeneratedExtension<DescriptorProtos.FieldOptions,
    FieldOptions> gdprOptions = GeneratedMessageLite.newSingularGeneratedExtension(
            DescriptorProtos.FieldOptions.getDefaultInstance(),
    FieldOptions.getDefaultInstance(),
    FieldOptions.getDefaultInstance(),
            null,
            50000,
            WireFormat.FieldType.MESSAGE,
            FieldOptions.class);
}
