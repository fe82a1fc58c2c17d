/*
 * Holds a protobuf-lite message with one string field, account_id (field number 1), and a builder
 * for it. Every static parse overload hands the shared immutable DEFAULT_INSTANCE to the
 * GeneratedMessageLite base class as the prototype. The base class calls back into dynamicMethod,
 * picking a case by operation ordinal, to merge, read a stream, create instances, builders or the
 * parser. An empty account id counts as unset: it is neither written nor counted in the serialized
 * size. Builder setters copy their wrapped instance before each change.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CreateAccountResponse extends
        GeneratedMessageLite<CreateAccountResponse, CreateAccountResponse.Builder> implements
        CreateAccountResponseOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    /**
     * Shared prototype: frozen in the static block, returned by several dynamicMethod cases, and
     * used as the starting point for builders and parsers.
     */
    public static final CreateAccountResponse DEFAULT_INSTANCE = new CreateAccountResponse();
    /**
     * Created lazily in dynamicMethod case 7 under double-checked locking; volatile so other
     * threads see the parser only once it is fully built.
     */
    public static volatile Parser<CreateAccountResponse> PARSER;
    /**
     * Starts as the empty string and the setters reject null, so it is never null.
     */
    public String accountId_;

    static {
        // Marks the prototype immutable before any builder or parser takes it as a template.
        CreateAccountResponse.DEFAULT_INSTANCE.makeImmutable();
    }

    public CreateAccountResponse() {
        this.accountId_ = "";
    }

    private void clearAccountId() {
        // The default instance holds the empty string, so the field reads as unset again.
        this.accountId_ = CreateAccountResponse.getDefaultInstance().getAccountId();
    }

    public static CreateAccountResponse getDefaultInstance() {
        return CreateAccountResponse.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return CreateAccountResponse.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final CreateAccountResponse createAccountResponse) {
        // Starts from the empty default and merges the argument, so only its non-empty account id
        // is copied in.
        return ((Builder) CreateAccountResponse.DEFAULT_INSTANCE.toBuilder())
            .mergeFrom(createAccountResponse);
    }

    /**
     * Reads a varint length prefix and then that many message bytes, so several messages can share
     * one stream.
     */
    public static CreateAccountResponse parseDelimitedFrom(final InputStream input)
            throws IOException {
        return GeneratedMessageLite
            .parseDelimitedFrom(CreateAccountResponse.DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseDelimitedFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(CreateAccountResponse.DEFAULT_INSTANCE,
            input, extensionRegistryLite);
    }

    /**
     * The base class parses the bytes into a new instance through the stream case of
     * dynamicMethod.
     */
    public static CreateAccountResponse parseFrom(final com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(final com.google.protobuf.ByteString data,
            final ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, data,
            extensionRegistryLite);
    }

    public static CreateAccountResponse parseFrom(final com.google.protobuf.CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE,
            codedInputStream);
    }

    public static CreateAccountResponse parseFrom(final com.google.protobuf.CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE,
            codedInputStream, extensionRegistryLite);
    }

    public static CreateAccountResponse parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite
            .parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, input);
    }

    public static CreateAccountResponse parseFrom(final InputStream input,
            final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, input,
            extensionRegistryLite);
    }

    public static CreateAccountResponse parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, data);
    }

    public static CreateAccountResponse parseFrom(final byte[] data,
            final ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CreateAccountResponse.DEFAULT_INSTANCE, data,
            extensionRegistryLite);
    }

    /**
     * Returns the parser that dynamicMethod case 7 creates on first use.
     */
    public static Parser<CreateAccountResponse> parser() {
        return CreateAccountResponse.DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccountId(final String value) {
        // Null is rejected; an empty string is accepted but leaves the field unset on the wire.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.accountId_ = value;
        }
    }

    private void setAccountIdBytes(final com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the field
            // only ever holds decodable text.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.accountId_ = value.toStringUtf8();
        }
    }

    @Override
    public final Object dynamicMethod(
            final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0,
            final Object arg1) {
        // Each case number must match the ordinal of the operation the base class requests;
        // reordering cases would run the wrong operation.
        switch (method.ordinal()) {
            case 0:
                return CreateAccountResponse.DEFAULT_INSTANCE;
            case 1: {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                final CreateAccountResponse createAccountResponse = (CreateAccountResponse) arg1;
                // Each has-flag is true only for a non-empty value. For a merge, a non-empty other
                // value replaces this one. Example: this "a", other "" keeps "a"; other "b" gives
                // "b".
                this.accountId_ = visitor.visitString(!this.accountId_.isEmpty(), this.accountId_,
                    !createAccountResponse.accountId_.isEmpty(), createAccountResponse.accountId_);
                return this;
            }
            case 2: {
                final com.google.protobuf.CodedInputStream codedInputStream = (com.google.protobuf.CodedInputStream) arg0;
                final ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag of 0 means end of input and ends the loop.
                        final int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10: field 1 (account_id), length-delimited
                            if (tag == 10) {
                                // A repeated field 1 overwrites the earlier value, so the last one
                                // in the stream wins. Invalid UTF-8 raises
                                // InvalidProtocolBufferException.
                                this.accountId_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped; skipField returns false on an end-group
                            // tag, which also stops parsing.
                            if (codedInputStream.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException ex) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped in RuntimeException. An IOException is first turned into
                        // InvalidProtocolBufferException, keeping only its message.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e
                            .getMessage()));
                    }
                }
                break;
            }
            case 3:
                // The only field is a String, which is already immutable, so nothing else needs
                // freezing.
                return null;
            case 4:
                // Fresh instance with an empty account id, ready to be filled by a merge or a
                // parse.
                return new CreateAccountResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null check inside the lock stops two threads from each creating a
                // parser.
                if (CreateAccountResponse.PARSER == null) {
                    synchronized (CreateAccountResponse.class) {
                        if (CreateAccountResponse.PARSER == null) {
                            CreateAccountResponse.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                CreateAccountResponse.DEFAULT_INSTANCE);
                        }
                    }
                }
                return CreateAccountResponse.PARSER;
            default:
                // Any ordinal above 7 is rejected.
                throw new UnsupportedOperationException();
        }
        return CreateAccountResponse.DEFAULT_INSTANCE;
    }

    @Override
    public String getAccountId() {
        return this.accountId_;
    }

    @Override
    public com.google.protobuf.ByteString getAccountIdBytes() {
        // Encodes a new ByteString on each call.
        return com.google.protobuf.ByteString.copyFromUtf8(this.accountId_);
    }

    @Override
    public int getSerializedSize() {
        // Uses memoizedSerializedSize from the base class as a cache, where -1 marks a size not
        // yet computed.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        serializedSize = 0;
        if (!this.accountId_.isEmpty()) {
            // Example: id "abc" costs one tag byte, one length byte and three data bytes, 5 in
            // all; an empty id stays 0.
            serializedSize = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, this.getAccountId());
        }
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public void writeTo(final com.google.protobuf.CodedOutputStream codedOutputStream) throws IOException {
        // Skips an empty id in the same way getSerializedSize does, so the written bytes match the
        // computed size.
        if (!this.accountId_.isEmpty()) {
            codedOutputStream.writeString(1, this.getAccountId());
        }
    }

    /**
     * Wraps an instance that starts as DEFAULT_INSTANCE; each setter copies it first, so the
     * shared prototype is never written to.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CreateAccountResponse, Builder> implements
            CreateAccountResponseOrBuilder {
        private Builder() {
            super(CreateAccountResponse.DEFAULT_INSTANCE);
        }

        public Builder clearAccountId() {
            // Copies the wrapped instance before changing it; without this the write would land on
            // the shared DEFAULT_INSTANCE.
            this.copyOnWrite();
            ((CreateAccountResponse) this.instance).clearAccountId();
            return this;
        }

        @Override
        public String getAccountId() {
            // Reads go straight to the wrapped instance without copying.
            return ((CreateAccountResponse) this.instance).getAccountId();
        }

        @Override
        public com.google.protobuf.ByteString getAccountIdBytes() {
            return ((CreateAccountResponse) this.instance).getAccountIdBytes();
        }

        /**
         * A null argument throws NullPointerException, after the copy has already been made.
         */
        public Builder setAccountId(final String accountId) {
            this.copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountId(accountId);
            return this;
        }

        /**
         * Throws IllegalArgumentException when the bytes are not valid UTF-8.
         */
        public Builder setAccountIdBytes(final com.google.protobuf.ByteString accountIdBytes) {
            this.copyOnWrite();
            ((CreateAccountResponse) this.instance).setAccountIdBytes(accountIdBytes);
            return this;
        }
    }
}
