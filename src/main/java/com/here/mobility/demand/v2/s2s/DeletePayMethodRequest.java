/*
 * Holds a request with a string id in field 1 and an optional user id in field 2, wrapped in a
 * StringValue, and converts it to and from the protobuf wire format. The static parse methods all
 * delegate to the protobuf runtime with DEFAULT_INSTANCE as the prototype. The runtime then calls
 * back into dynamicMethod to create instances, merge fields and read the stream. The message's
 * setters are private, so values change only through Builder, which copies its instance before
 * each write. getSerializedSize and writeTo agree on what is emitted: the id only when non-empty,
 * and the user id only when present.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class DeletePayMethodRequest extends GeneratedMessageLite<DeletePayMethodRequest, DeletePayMethodRequest.Builder> implements DeletePayMethodRequestOrBuilder {
    /**
     * Shared prototype with both fields unset; newBuilder, every parse method and the parser all
     * start from it.
     */
    public static final DeletePayMethodRequest DEFAULT_INSTANCE = new DeletePayMethodRequest();
    public static final int PAY_METHOD_ID_FIELD_NUMBER = 1;
    /**
     * Created lazily under a class lock in dynamicMethod; volatile so other threads see the
     * finished parser.
     */
    public static volatile Parser<DeletePayMethodRequest> PARSER = null;
    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Kept non-null because the setters reject null; an empty string means the field is not
     * written.
     */
    public String payMethodId_ = "";
    /**
     * Null means absent, but getUserId hides this by returning the StringValue default, so
     * hasUserId is the only way to tell absent from empty.
     */
    public StringValue userId_;

    static {
        // Marks the shared default immutable at class load, before any builder or parser copies
        // from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeletePayMethodRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeletePayMethodRequest prototype) {
        // Starts from a copy of the default and merges prototype into it, so a non-empty id and a
        // present user id in prototype are carried over.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static DeletePayMethodRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeletePayMethodRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeletePayMethodRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeletePayMethodRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeletePayMethodRequest parseFrom(CodedInputStream input) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeletePayMethodRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeletePayMethodRequest parseFrom(InputStream input) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeletePayMethodRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeletePayMethodRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeletePayMethodRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeletePayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<DeletePayMethodRequest> parser() {
        // getParserForType reaches the GET_PARSER branch of dynamicMethod, which returns the
        // lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearPayMethodId() {
        // Resets to the default instance's value, the empty string, so the id is omitted again on
        // write.
        this.payMethodId_ = getDefaultInstance().getPayMethodId();
    }

    private void clearUserId() {
        this.userId_ = null;
    }

    private void mergeUserId(StringValue value) {
        // An absent or default user id is simply replaced; otherwise the two values are merged
        // through a builder, and buildPartial skips the initialization check.
        if (this.userId_ == null || this.userId_ == StringValue.getDefaultInstance()) {
            this.userId_ = value;
        } else {
            this.userId_ = (StringValue) ((StringValue.Builder) StringValue.newBuilder(this.userId_).mergeFrom(value)).buildPartial();
        }
    }

    private void setPayMethodId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.payMethodId_ = value;
    }

    private void setPayMethodIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so the stored String matches the
        // bytes given, e.g. the UTF-8 bytes of "pm-1" store "pm-1".
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payMethodId_ = value.toStringUtf8();
    }

    private void setUserId(StringValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
    }

    private void setUserId(StringValue.Builder builderForValue) {
        // Stores the message produced by build, not the builder itself.
        this.userId_ = (StringValue) builderForValue.build();
    }

    // Dispatches the generic message operations requested by the protobuf runtime
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeletePayMethodRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeletePayMethodRequest other = (DeletePayMethodRequest) arg1;
                // Each value is passed with a has-flag meaning non-empty (isEmpty() ^ true); when
                // merging, a non-empty other id replaces this one and an empty one keeps it.
                this.payMethodId_ = visitor.visitString(this.payMethodId_.isEmpty() ^ true, this.payMethodId_, other.payMethodId_.isEmpty() ^ true, other.payMethodId_);
                // Hands both nested user ids, either of which may be null, to the visitor to
                // combine or compare.
                this.userId_ = visitor.visitMessage(this.userId_, other.userId_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type; 0
                        // marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); the id is read
                            // with UTF-8 validation, and a later occurrence replaces an earlier
                            // one.
                            this.payMethodId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); if a user id
                            // already exists, its builder is kept so the newly read value is
                            // merged into it instead of replacing it.
                            StringValue.Builder subBuilder = null;
                            if (this.userId_ != null) {
                                subBuilder = (StringValue.Builder) this.userId_.toBuilder();
                            }
                            this.userId_ = (StringValue) input.readMessage(StringValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.userId_);
                                this.userId_ = (StringValue) subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped and not kept; skipField returns false on
                            // an end-group tag, which ends this message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException; an IOException is first turned into
                        // InvalidProtocolBufferException with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Parsing mutates this instance; the returned value is not the parsed result.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Breaks out to the lazy parser creation after the switch.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        // Double-checked locking: the outer check avoids locking after the first call, and the
        // inner one stops two threads from each creating a parser.
        if (PARSER == null) {
            synchronized (DeletePayMethodRequest.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override // com.here.mobility.demand.v2.s2s.DeletePayMethodRequestOrBuilder
    public String getPayMethodId() {
        return this.payMethodId_;
    }

    @Override // com.here.mobility.demand.v2.s2s.DeletePayMethodRequestOrBuilder
    public ByteString getPayMethodIdBytes() {
        // Encodes a new ByteString from the String on every call; nothing is cached.
        return ByteString.copyFromUtf8(this.payMethodId_);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the first result is cached in memoizedSerializedSize.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int computedSize = 0;
        if (!this.payMethodId_.isEmpty()) {
            // Example: id "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
            computedSize = 0 + CodedOutputStream.computeStringSize(1, getPayMethodId());
        }
        if (this.userId_ != null) {
            // Adds tag, length prefix and nested size, so a present but empty StringValue still
            // costs 2 bytes.
            computedSize += CodedOutputStream.computeMessageSize(2, getUserId());
        }
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    @Override // com.here.mobility.demand.v2.s2s.DeletePayMethodRequestOrBuilder
    public StringValue getUserId() {
        return this.userId_ == null ? StringValue.getDefaultInstance() : this.userId_;
    }

    @Override // com.here.mobility.demand.v2.s2s.DeletePayMethodRequestOrBuilder
    public boolean hasUserId() {
        return this.userId_ != null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field-number order under the same conditions getSerializedSize uses, so the
        // size and the bytes agree.
        if (!this.payMethodId_.isEmpty()) {
            output.writeString(1, getPayMethodId());
        }
        if (this.userId_ != null) {
            output.writeMessage(2, getUserId());
        }
    }

    /**
     * Works on a message held by the base builder; each mutator calls copyOnWrite first so a
     * message already returned by build is not altered.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeletePayMethodRequest, Builder> implements DeletePayMethodRequestOrBuilder {
        public Builder() {
            super(DeletePayMethodRequest.DEFAULT_INSTANCE);
        }

        public Builder clearPayMethodId() {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).clearPayMethodId();
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).clearUserId();
            return this;
        }

        @Override
        public String getPayMethodId() {
            return ((DeletePayMethodRequest) this.instance).getPayMethodId();
        }

        @Override
        public ByteString getPayMethodIdBytes() {
            return ((DeletePayMethodRequest) this.instance).getPayMethodIdBytes();
        }

        @Override
        public StringValue getUserId() {
            return ((DeletePayMethodRequest) this.instance).getUserId();
        }

        @Override
        public boolean hasUserId() {
            return ((DeletePayMethodRequest) this.instance).hasUserId();
        }

        public Builder mergeUserId(StringValue value) {
            // Combines with the current user id through the message's mergeUserId, unlike
            // setUserId, which replaces it.
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder setPayMethodId(String value) {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).setPayMethodId(value);
            return this;
        }

        public Builder setPayMethodIdBytes(ByteString value) {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).setPayMethodIdBytes(value);
            return this;
        }

        public Builder setUserId(StringValue value) {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserId(StringValue.Builder builderForValue) {
            copyOnWrite();
            ((DeletePayMethodRequest) this.instance).setUserId(builderForValue);
            return this;
        }
    }
}
