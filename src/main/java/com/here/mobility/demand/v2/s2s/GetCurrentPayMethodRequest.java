/*
 * Holds a request with one optional user id, a StringValue in field 1, and converts it to and from
 * the protobuf wire format. The static parse methods delegate to the protobuf runtime with
 * DEFAULT_INSTANCE as the prototype. The runtime then calls back into dynamicMethod to create
 * instances, merge values and read the stream. The message's setters are private, so changes go
 * through Builder, which copies its instance before each write. A null userId_ means absent and is
 * neither sized nor written.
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

public final class GetCurrentPayMethodRequest extends GeneratedMessageLite<GetCurrentPayMethodRequest, GetCurrentPayMethodRequest.Builder> implements GetCurrentPayMethodRequestOrBuilder {
    /**
     * Shared prototype with no user id; newBuilder, every parse method and the parser are based on
     * it.
     */
    public static final GetCurrentPayMethodRequest DEFAULT_INSTANCE = new GetCurrentPayMethodRequest();
    /**
     * Built on first request in dynamicMethod under a class lock; volatile so the published parser
     * is visible to all threads.
     */
    public static volatile Parser<GetCurrentPayMethodRequest> PARSER = null;
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Null means absent; getUserId returns the StringValue default instead, so only hasUserId
     * distinguishes absent from an empty value.
     */
    public StringValue userId_;

    static {
        // Frozen at class load, before any builder or parser copies from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetCurrentPayMethodRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetCurrentPayMethodRequest prototype) {
        // Copies the default, then merges prototype, so a user id present in prototype is carried
        // into the builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static GetCurrentPayMethodRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentPayMethodRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(CodedInputStream input) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(InputStream input) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentPayMethodRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetCurrentPayMethodRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<GetCurrentPayMethodRequest> parser() {
        // Served by the GET_PARSER branch of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearUserId() {
        this.userId_ = null;
    }

    private void mergeUserId(StringValue value) {
        // A missing or default user id is replaced outright; otherwise the existing value is
        // merged with the new one through a StringValue builder, using buildPartial.
        if (this.userId_ == null || this.userId_ == StringValue.getDefaultInstance()) {
            this.userId_ = value;
        } else {
            this.userId_ = (StringValue) ((StringValue.Builder) StringValue.newBuilder(this.userId_).mergeFrom(value)).buildPartial();
        }
    }

    private void setUserId(StringValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
    }

    private void setUserId(StringValue.Builder builderForValue) {
        // Keeps the built message, not the builder itself.
        this.userId_ = (StringValue) builderForValue.build();
    }

    // Dispatches the generic message operations requested by the protobuf runtime
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCurrentPayMethodRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Lets the visitor merge or compare the two nested user ids; either may be null.
                this.userId_ = ((GeneratedMessageLite.Visitor) arg0).visitMessage(this.userId_, ((GetCurrentPayMethodRequest) arg1).userId_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number << 3 | type; 0 means
                        // the input is exhausted.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); an existing
                            // user id's builder is saved so a repeated field is merged into it
                            // rather than replacing it.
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
                            // Unknown fields are skipped and dropped; a false result from
                            // skipField signals an end-group tag and stops reading.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps parse errors in RuntimeException because dynamicMethod cannot
                        // throw checked exceptions; an IOException becomes
                        // InvalidProtocolBufferException first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed data lives in this instance; the return value is not the result.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Leaves the switch to reach the parser creation below.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        // Double-checked: the unlocked test skips locking once a parser exists, and the locked
        // test stops two threads from each creating one.
        if (PARSER == null) {
            synchronized (GetCurrentPayMethodRequest.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size unless it is still -1, meaning not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int computedSize = 0;
        if (this.userId_ != null) {
            // Example: user id "u1" is 4 bytes inside the StringValue (tag, length, 2 chars), so
            // the outer field costs 1 + 1 + 4 = 6 bytes; an empty StringValue costs 2.
            computedSize = 0 + CodedOutputStream.computeMessageSize(1, getUserId());
        }
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    @Override // com.here.mobility.demand.v2.s2s.GetCurrentPayMethodRequestOrBuilder
    public StringValue getUserId() {
        // Absent reads as the StringValue default, never null.
        return this.userId_ == null ? StringValue.getDefaultInstance() : this.userId_;
    }

    @Override // com.here.mobility.demand.v2.s2s.GetCurrentPayMethodRequestOrBuilder
    public boolean hasUserId() {
        return this.userId_ != null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Same presence test as getSerializedSize, so the written bytes match the computed size.
        if (this.userId_ != null) {
            output.writeMessage(1, getUserId());
        }
    }

    /**
     * Each mutator calls copyOnWrite before changing the held instance, so messages already
     * returned by build stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetCurrentPayMethodRequest, Builder> implements GetCurrentPayMethodRequestOrBuilder {
        public Builder() {
            super(GetCurrentPayMethodRequest.DEFAULT_INSTANCE);
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).clearUserId();
            return this;
        }

        @Override
        public StringValue getUserId() {
            return ((GetCurrentPayMethodRequest) this.instance).getUserId();
        }

        @Override
        public boolean hasUserId() {
            return ((GetCurrentPayMethodRequest) this.instance).hasUserId();
        }

        public Builder mergeUserId(StringValue value) {
            // Merges into any existing user id, whereas setUserId replaces it.
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder setUserId(StringValue value) {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserId(StringValue.Builder builderForValue) {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).setUserId(builderForValue);
            return this;
        }
    }
}
