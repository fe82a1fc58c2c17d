/*
 * Holds one string account identifier in an immutable protocol buffer lite message, and the nested
 * Builder is the only way to change it. Each builder setter first copies the wrapped message and
 * then calls the message's private setter. Serialization writes the identifier as field 1 only
 * when it is non-empty, and parsing reads it back through the tag loop in dynamicMethod. A shared
 * default instance, frozen in the static block, seeds the Builder constructor, the parser and
 * every parseFrom overload.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CreateAccountResponse extends GeneratedMessageLite<CreateAccountResponse, CreateAccountResponse.Builder> implements CreateAccountResponseOrBuilder {
    /**
     * Field number 1 matches the writeString and computeStringSize calls and the tag 10 checked
     * during parsing.
     */
    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    public static final CreateAccountResponse DEFAULT_INSTANCE = new CreateAccountResponse();
    /**
     * Built lazily in dynamicMethod case 7 with double-checked locking, which is why the field is
     * volatile.
     */
    public static volatile Parser<CreateAccountResponse> PARSER;
    /**
     * Never null: the constructor sets it to an empty string and both setters reject null.
     */
    public String accountId_;

    public static final class Builder extends GeneratedMessageLite.Builder<CreateAccountResponse, Builder> implements CreateAccountResponseOrBuilder {
        private Builder() {
            // The builder starts out wrapping the frozen shared default, and copyOnWrite swaps in
            // a private copy before the first change.
            super(CreateAccountResponse.DEFAULT_INSTANCE);
        }

        public String getAccountId() {
            return this.instance.getAccountId();
        }

        public com.google.protobuf.ByteString getAccountIdBytes() {
            return this.instance.getAccountIdBytes();
        }

        public Builder setAccountId(String value) {
            // Copies before writing, so the change never lands on the frozen default the builder
            // starts from.
            copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountId(value);
            return this;
        }

        public Builder setAccountIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountIdBytes(value);
            return this;
        }

        public Builder clearAccountId() {
            copyOnWrite();
            ((CreateAccountResponse) this.instance).clearAccountId();
            return this;
        }
    }

    public CreateAccountResponse() {
        String str = "";
        this.accountId_ = str;
    }

    public String getAccountId() {
        return this.accountId_;
    }

    public com.google.protobuf.ByteString getAccountIdBytes() {
        // Encodes the string again on every call and returns a new ByteString each time.
        return com.google.protobuf.ByteString.copyFromUtf8(this.accountId_);
    }

    /**
     * Private, so only the Builder can reach it; null throws NullPointerException and leaves the
     * old value in place.
     */
    private void setAccountId(String value) {
        if (value != null) {
            this.accountId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAccountIdBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Invalid UTF-8 makes this call throw before the field is touched, so a failed set
            // changes nothing.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.accountId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAccountId() {
        // Resets to the default instance's value, the empty string from the constructor.
        this.accountId_ = getDefaultInstance().getAccountId();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // An empty identifier is omitted entirely, so parsing that output finds no field 1 and
        // keeps the empty default.
        if (!this.accountId_.isEmpty()) {
            output.writeString(1, getAccountId());
        }
    }

    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; after the first call the cached
        // result is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2;
        if (this.accountId_.isEmpty()) {
            size2 = 0;
        } else {
            // For accountId "abc" this is 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getAccountId());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CreateAccountResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAccountResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateAccountResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CreateAccountResponse prototype) {
        // Starts from an empty builder and merges in the prototype, so only its non-empty
        // identifier is carried over.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the requested operation.
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object obj = arg0;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                CreateAccountResponse other = (CreateAccountResponse) arg1;
                // Each side counts as present only when non-empty, so a non-empty identifier in
                // other replaces this one, and an empty one leaves it unchanged.
                this.accountId_ = visitor.visitString(!this.accountId_.isEmpty(), this.accountId_, true ^ other.accountId_.isEmpty(), other.accountId_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                int done = 0;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                            // Tag 0 marks end of input, any other tag is skipped, and skipField
                            // returning false also ends the loop.
                            if (tag == 10) {
                                this.accountId_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps parse errors in an unchecked exception; plain I/O failures are
                        // first turned into InvalidProtocolBufferException so callers see one kind
                        // of cause.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new CreateAccountResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null check under the class lock keeps two threads from each creating
                // a parser.
                if (PARSER == null) {
                    synchronized (CreateAccountResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from cases 2 and 6, which break out of the switch instead of returning.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default so that the builders and parsers that start from it do not
        // change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CreateAccountResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateAccountResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
