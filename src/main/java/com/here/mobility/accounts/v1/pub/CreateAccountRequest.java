/*
 * Holds a request message of six UTF-8 string fields (email, password, phone number, name,
 * country, company) and converts it to and from the protocol buffers wire format using the lite
 * runtime. Callers build a value through the nested Builder. The Builder copies the shared
 * immutable default instance on its first write, then forwards each set or clear to the private
 * mutators on its own copy. Serializing walks the fields in number order and emits only non-empty
 * strings, and getSerializedSize caches its total. Parsing, merging, builder creation and parser
 * lookup all pass through dynamicMethod, which the runtime calls with an operation code.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outside the class, values are set only through Builder, because every field mutator here is
 * private; the getters return the stored strings directly.
 */
public final class CreateAccountRequest extends
        GeneratedMessageLite<CreateAccountRequest, CreateAccountRequest.Builder> implements
        CreateAccountRequestOrBuilder {
    /**
     * Every field starts as the empty string, never null, which is the proto3 default. writeTo and
     * getSerializedSize rely on this when they call isEmpty without a null check, and the default
     * instance built here is what each clear method copies from.
     */
    private CreateAccountRequest() {
        email_ = "";
        password_ = "";
        phoneNumber_ = "";
        name_ = "";
        country_ = "";
        company_ = "";
    }

    /**
     * Field numbers match the tag values decoded in MERGE_FROM_STREAM: a length-delimited field's
     * tag is its number shifted left by three plus wire type 2, so email's tag is 1*8+2 = 10.
     */
    public static final int EMAIL_FIELD_NUMBER = 1;
    /**
     * Kept non-null by the constructor and by the null check in setEmail, since serialization
     * calls isEmpty on it.
     */
    public String email_;
    /**
     * <code>string email = 1;</code>
     */
    public String getEmail() {
        return email_;
    }
    /**
     * <code>string email = 1;</code>
     */
    public com.google.protobuf.ByteString
    getEmailBytes() {
        // Encodes a new ByteString from the string on every call rather than keeping the bytes, so
        // repeated calls repeat the UTF-8 encoding.
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }
    /**
     * <code>string email = 1;</code>
     */
    private void setEmail(
            String value) {
        // Null is rejected because the field must stay non-null; an empty string is accepted and
        // means the field is absent on the wire.
        if (value == null) {
            throw new NullPointerException();
        }

        email_ = value;
    }
    /**
     * <code>string email = 1;</code>
     */
    private void clearEmail() {

        // Resets to the default instance's value, the empty string set by the constructor, so a
        // cleared field is left out of writeTo exactly like one never set.
        email_ = getDefaultInstance().getEmail();
    }
    /**
     * <code>string email = 1;</code>
     */
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not well-formed UTF-8 before decoding, so the stored string
        // encodes back to the same bytes; the null check above has to run first.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();
    }

    /**
     * Wire tag for this field is 2*8+2 = 18, the case matched in MERGE_FROM_STREAM.
     */
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public String password_;
    /**
     * <code>string password = 2;</code>
     */
    public String getPassword() {
        return password_;
    }
    /**
     * <code>string password = 2;</code>
     */
    public com.google.protobuf.ByteString
    getPasswordBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(password_);
    }
    /**
     * <code>string password = 2;</code>
     */
    private void setPassword(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        password_ = value;
    }
    /**
     * <code>string password = 2;</code>
     */
    private void clearPassword() {

        password_ = getDefaultInstance().getPassword();
    }
    /**
     * <code>string password = 2;</code>
     */
    private void setPasswordBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        password_ = value.toStringUtf8();
    }

    /**
     * Wire tag is 3*8+2 = 26.
     */
    public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
    public String phoneNumber_;
    /**
     * <code>string phone_number = 3;</code>
     */
    public String getPhoneNumber() {
        return phoneNumber_;
    }
    /**
     * <code>string phone_number = 3;</code>
     */
    public com.google.protobuf.ByteString
    getPhoneNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
    }
    /**
     * <code>string phone_number = 3;</code>
     */
    private void setPhoneNumber(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phoneNumber_ = value;
    }
    /**
     * <code>string phone_number = 3;</code>
     */
    private void clearPhoneNumber() {

        phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }
    /**
     * <code>string phone_number = 3;</code>
     */
    private void setPhoneNumberBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneNumber_ = value.toStringUtf8();
    }

    /**
     * Wire tag is 4*8+2 = 34.
     */
    public static final int NAME_FIELD_NUMBER = 4;
    public String name_;
    /**
     * <code>string name = 4;</code>
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 4;</code>
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 4;</code>
     */
    private void setName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>string name = 4;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 4;</code>
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    /**
     * Wire tag is 5*8+2 = 42.
     */
    public static final int COUNTRY_FIELD_NUMBER = 5;
    public String country_;
    /**
     * <code>string country = 5;</code>
     */
    public String getCountry() {
        return country_;
    }
    /**
     * <code>string country = 5;</code>
     */
    public com.google.protobuf.ByteString
    getCountryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }
    /**
     * <code>string country = 5;</code>
     */
    private void setCountry(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        country_ = value;
    }
    /**
     * <code>string country = 5;</code>
     */
    private void clearCountry() {

        country_ = getDefaultInstance().getCountry();
    }
    /**
     * <code>string country = 5;</code>
     */
    private void setCountryBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        country_ = value.toStringUtf8();
    }

    /**
     * Wire tag is 6*8+2 = 50.
     */
    public static final int COMPANY_FIELD_NUMBER = 6;
    public String company_;
    /**
     * <code>string company = 6;</code>
     */
    public String getCompany() {
        return company_;
    }
    /**
     * <code>string company = 6;</code>
     */
    public com.google.protobuf.ByteString
    getCompanyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(company_);
    }
    /**
     * <code>string company = 6;</code>
     */
    private void setCompany(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        company_ = value;
    }
    /**
     * <code>string company = 6;</code>
     */
    private void clearCompany() {

        company_ = getDefaultInstance().getCompany();
    }
    /**
     * <code>string company = 6;</code>
     */
    private void setCompanyBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        company_ = value.toStringUtf8();
    }

    /**
     * Emits fields in ascending number order and skips any empty string, because proto3 does not
     * send default values; a message with every field empty writes zero bytes. Each skip here must
     * match the one in getSerializedSize, or the computed size and the bytes written will
     * disagree.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (!email_.isEmpty()) {
            output.writeString(1, getEmail());
        }
        if (!password_.isEmpty()) {
            output.writeString(2, getPassword());
        }
        if (!phoneNumber_.isEmpty()) {
            output.writeString(3, getPhoneNumber());
        }
        if (!name_.isEmpty()) {
            output.writeString(4, getName());
        }
        if (!country_.isEmpty()) {
            output.writeString(5, getCountry());
        }
        if (!company_.isEmpty()) {
            output.writeString(6, getCompany());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize comes from the runtime base class and holds -1 until it is
        // computed; once it is set, later calls return it without walking the fields.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!email_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getEmail());
        }
        if (!password_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getPassword());
        }
        if (!phoneNumber_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getPhoneNumber());
        }
        if (!name_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getName());
        }
        if (!country_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getCountry());
        }
        if (!company_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getCompany());
        }
        // Stored so that the next call returns at the -1 check above without counting again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands its input and the default instance to the runtime, which
     * creates a mutable instance through NEW_MUTABLE_INSTANCE and fills it through
     * MERGE_FROM_STREAM; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static CreateAccountRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through, but MERGE_FROM_STREAM only casts it and decodes each of the
     * six fields without consulting it.
     */
    public static CreateAccountRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateAccountRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreateAccountRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreateAccountRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateAccountRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Delimited parsing first reads a varint byte count and then parses exactly that many bytes,
     * so several messages can be read one after another from a single stream.
     */
    public static CreateAccountRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateAccountRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreateAccountRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreateAccountRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance; the builder's first mutation copies it, so the
     * default itself stays all-empty.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CreateAccountRequest prototype) {
        // mergeFrom goes through the VISIT case, so only the prototype's non-empty fields are
        // copied onto the empty starting copy, which leaves it holding the same values as the
        // prototype.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one message instance and routes every read to it. Each mutator first calls
     * copyOnWrite, which swaps in a private copy when the current instance may be shared, then
     * delegates to the message's private setter, so null and invalid UTF-8 are rejected the same
     * way here.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreateAccountRequest, Builder> implements
            CreateAccountRequestOrBuilder {
        private Builder() {
            // The builder begins by wrapping DEFAULT_INSTANCE itself, which is why every mutator
            // below must call copyOnWrite before it writes.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string email = 1;</code>
         */
        public String getEmail() {
            return instance.getEmail();
        }
        /**
         * <code>string email = 1;</code>
         */
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return instance.getEmailBytes();
        }
        /**
         * <code>string email = 1;</code>
         */
        public Builder setEmail(
                String value) {
            // Without this call the set would write into a shared instance, such as the default or
            // a message that build has already returned.
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }
        /**
         * <code>string email = 1;</code>
         */
        public Builder clearEmail() {
            // Clearing also copies first, even when the field already holds the empty string it
            // resets to.
            copyOnWrite();
            instance.clearEmail();
            return this;
        }
        /**
         * <code>string email = 1;</code>
         */
        public Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }

        /**
         * <code>string password = 2;</code>
         */
        public String getPassword() {
            return instance.getPassword();
        }
        /**
         * <code>string password = 2;</code>
         */
        public com.google.protobuf.ByteString
        getPasswordBytes() {
            return instance.getPasswordBytes();
        }
        /**
         * <code>string password = 2;</code>
         */
        public Builder setPassword(
                String value) {
            copyOnWrite();
            instance.setPassword(value);
            return this;
        }
        /**
         * <code>string password = 2;</code>
         */
        public Builder clearPassword() {
            copyOnWrite();
            instance.clearPassword();
            return this;
        }
        /**
         * <code>string password = 2;</code>
         */
        public Builder setPasswordBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPasswordBytes(value);
            return this;
        }

        /**
         * <code>string phone_number = 3;</code>
         */
        public String getPhoneNumber() {
            return instance.getPhoneNumber();
        }
        /**
         * <code>string phone_number = 3;</code>
         */
        public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
            return instance.getPhoneNumberBytes();
        }
        /**
         * <code>string phone_number = 3;</code>
         */
        public Builder setPhoneNumber(
                String value) {
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
        /**
         * <code>string phone_number = 3;</code>
         */
        public Builder clearPhoneNumber() {
            copyOnWrite();
            instance.clearPhoneNumber();
            return this;
        }
        /**
         * <code>string phone_number = 3;</code>
         */
        public Builder setPhoneNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPhoneNumberBytes(value);
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 4;</code>
         */
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 4;</code>
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 4;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 4;</code>
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>string country = 5;</code>
         */
        public String getCountry() {
            return instance.getCountry();
        }
        /**
         * <code>string country = 5;</code>
         */
        public com.google.protobuf.ByteString
        getCountryBytes() {
            return instance.getCountryBytes();
        }
        /**
         * <code>string country = 5;</code>
         */
        public Builder setCountry(
                String value) {
            copyOnWrite();
            instance.setCountry(value);
            return this;
        }
        /**
         * <code>string country = 5;</code>
         */
        public Builder clearCountry() {
            copyOnWrite();
            instance.clearCountry();
            return this;
        }
        /**
         * <code>string country = 5;</code>
         */
        public Builder setCountryBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCountryBytes(value);
            return this;
        }

        /**
         * <code>string company = 6;</code>
         */
        public String getCompany() {
            return instance.getCompany();
        }
        /**
         * <code>string company = 6;</code>
         */
        public com.google.protobuf.ByteString
        getCompanyBytes() {
            return instance.getCompanyBytes();
        }
        /**
         * <code>string company = 6;</code>
         */
        public Builder setCompany(
                String value) {
            copyOnWrite();
            instance.setCompany(value);
            return this;
        }
        /**
         * <code>string company = 6;</code>
         */
        public Builder clearCompany() {
            copyOnWrite();
            instance.clearCompany();
            return this;
        }
        /**
         * <code>string company = 6;</code>
         */
        public Builder setCompanyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCompanyBytes(value);
            return this;
        }
    }
    /**
     * The runtime calls this single entry point with an operation code instead of calling many
     * separate overrides. arg0 and arg1 carry operands that only VISIT and MERGE_FROM_STREAM read,
     * and any code not listed reaches the UnsupportedOperationException at the end.
     */
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with all fields empty, used as the target that parsing and
                // copyOnWrite fill.
                return new CreateAccountRequest();
            }
            case IS_INITIALIZED: {
                // No field is required, so a non-null result, here the default instance, is enough
                // to report the message as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Strings are already immutable, so there is nothing to freeze and no result is
                // needed.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor that decides how the two messages combine, and arg1 is the
                // other message; either cast throws ClassCastException if the runtime passes
                // anything else.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                CreateAccountRequest other = (CreateAccountRequest) arg1;
                // Each visitString call receives a presence flag, meaning non-empty, for both
                // sides. When merging, a non-empty value from other replaces this one and an empty
                // one leaves it alone, so merging {email "x"} into {email "y", name "n"} gives
                // email "x" and name "n".
                email_ = visitor.visitString(!email_.isEmpty(),
                        email_, !other.email_.isEmpty(), other.email_);
                password_ = visitor.visitString(!password_.isEmpty(),
                        password_, !other.password_.isEmpty(), other.password_);
                phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(),
                        phoneNumber_, !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                name_ = visitor.visitString(!name_.isEmpty(),
                        name_, !other.name_.isEmpty(), other.name_);
                country_ = visitor.visitString(!country_.isEmpty(),
                        country_, !other.country_.isEmpty(), other.country_);
                company_ = visitor.visitString(!company_.isEmpty(),
                        company_, !other.company_.isEmpty(), other.company_);
                // Returns this so the caller of the visit gets the updated message back.
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                // Reads tag by tag until a zero tag marks the end of input or skipField reports an
                // end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown field numbers are skipped rather than rejected, so input
                                // carrying extra fields still parses; their content is discarded.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 throws on malformed UTF-8. A repeated tag
                                // overwrites the earlier value, so the last occurrence wins.
                                String s = input.readStringRequireUtf8();

                                email_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                password_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                phoneNumber_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                country_ = s;
                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                company_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in a RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are converted to an InvalidProtocolBufferException
                        // with the same message before wrapping, so callers find one exception
                        // type inside in both cases.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to this case once its
            // loop ends, so that operation returns DEFAULT_INSTANCE rather than the filled
            // message.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is created lazily with double-checked locking. The unlocked test
                // skips the lock once PARSER is set, the second test inside the lock stops two
                // threads from both creating one, and the volatile field makes the finished parser
                // visible to other threads.
                if (PARSER == null) {    synchronized (CreateAccountRequest.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateAccountRequest>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final CreateAccountRequest DEFAULT_INSTANCE;
    static {
        // Built once at class load and then frozen. Every parse, newBuilder call and clear starts
        // from this shared instance, so nothing may write to it.
        DEFAULT_INSTANCE = new CreateAccountRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateAccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<CreateAccountRequest> PARSER;

    public static Parser<CreateAccountRequest> parser() {
        // Reaches the lazily created PARSER through the GET_PARSER case of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
