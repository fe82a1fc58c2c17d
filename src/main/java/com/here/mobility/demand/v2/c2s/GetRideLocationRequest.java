/*
 * Defines a protobuf-lite request message that carries a single UTF-8 ride id string under field
 * number 1. A Builder changes it through private setters that reject null and invalid UTF-8.
 * writeTo and getSerializedSize skip the field when the string is empty. Parsing runs through the
 * static parseFrom methods into dynamicMethod, which reads the tag stream. The frozen
 * DEFAULT_INSTANCE is the base for builders and the parser.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRideLocationRequest extends GeneratedMessageLite<GetRideLocationRequest, GetRideLocationRequest.Builder> implements GetRideLocationRequestOrBuilder {
    /**
     * Shared empty message, frozen in the static block and copied by every Builder and by the
     * parser.
     */
    public static final GetRideLocationRequest DEFAULT_INSTANCE = new GetRideLocationRequest();
    /**
     * Created on first request in dynamicMethod; volatile so the unlocked check sees it once it is
     * stored.
     */
    public static volatile Parser<GetRideLocationRequest> PARSER = null;
    public static final int RIDE_ID_FIELD_NUMBER = 1;
    /**
     * The empty string counts as unset: it is never serialized and the merge visitor treats it as
     * absent.
     */
    public String rideId_ = "";

    /**
     * Reads pass through to the wrapped instance; every mutator runs copyOnWrite first and returns
     * this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRideLocationRequest, Builder> implements GetRideLocationRequestOrBuilder {
        private Builder() {
            super(GetRideLocationRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getRideId() {
            return this.instance.getRideId();
        }

        @Override
        public ByteString getRideIdBytes() {
            return this.instance.getRideIdBytes();
        }

        public Builder setRideId(String value) {
            // copyOnWrite gives the builder a private copy before the change, so messages already
            // built are not changed.
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).setRideId(value);
            return this;
        }

        public Builder clearRideId() {
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).clearRideId();
            return this;
        }

        public Builder setRideIdBytes(ByteString value) {
            copyOnWrite();
            ((GetRideLocationRequest) this.instance).setRideIdBytes(value);
            return this;
        }
    }

    static {
        // Freezing the default keeps the shared prototype from being changed through any reference
        // to it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public String getRideId() {
        return this.rideId_;
    }

    @Override
    public ByteString getRideIdBytes() {
        // Encodes the string to UTF-8 on each call instead of caching bytes.
        return ByteString.copyFromUtf8(this.rideId_);
    }

    private void setRideId(String value) {
        // Null is rejected; clearRideId or an empty string unsets the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.rideId_ = value;
    }

    private void clearRideId() {
        // Restores the frozen default's value, which is the empty string set at field
        // initialization.
        this.rideId_ = getDefaultInstance().getRideId();
    }

    private void setRideIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are refused before decoding, so the stored string always
        // round-trips through UTF-8.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rideId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // An empty id writes nothing, matching the check in getSerializedSize.
        if (!this.rideId_.isEmpty()) {
            output.writeString(1, getRideId());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; once computed it is cached and returned.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.rideId_.isEmpty()) {
            // For example, the id "r1" costs 4 bytes: one tag byte, one length byte and two UTF-8
            // bytes.
            size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the type prototype;
     * malformed input throws InvalidProtocolBufferException.
     */
    public static GetRideLocationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideLocationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideLocationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes of message.
     */
    public static GetRideLocationRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideLocationRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideLocationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetRideLocationRequest prototype) {
        // Begins from the empty default and merges the prototype, so the builder starts as a copy
        // of it.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                // Returns a new mutable message with the default empty id.
                return new GetRideLocationRequest();
            case 0:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 5:
                return new Builder();
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRideLocationRequest other = (GetRideLocationRequest) arg1;
                // The presence flags passed to the visitor are "non-empty" (isEmpty ^ true), so an
                // empty id on either side counts as not set.
                this.rideId_ = visitor.visitString(this.rideId_.isEmpty() ^ true, this.rideId_, other.rideId_.isEmpty() ^ true, other.rideId_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                // The extension registry in arg1 is not used because this message has no
                // message-typed fields.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); bytes that are not
                            // valid UTF-8 fail the read.
                            this.rideId_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // Unknown tags are skipped; a false return from skipField ends the
                            // loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors escape wrapped in RuntimeException, and other I/O errors are
                        // first turned into InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 7:
                Class cls;
                // Checked again under the class lock so threads that race here build the parser
                // only once.
                if (PARSER == null) {
                    cls = GetRideLocationRequest.class;
                    synchronized (cls) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        // Only the parsing branch reaches this point; its result is the id it stored on this
        // instance.
        return DEFAULT_INSTANCE;
    }

    public static GetRideLocationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRideLocationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
