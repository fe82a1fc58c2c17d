/*
 * Defines a protobuf-lite request message with two fields: an optional RideQuery under field
 * number 1 and a boolean get-all-apps flag under field number 3. Callers build it through the
 * nested Builder, whose mutators forward to private setters on the wrapped message. writeTo and
 * getSerializedSize cover only fields that differ from their defaults. The static parseFrom
 * methods hand the bytes to the library, which runs dynamicMethod to read tags into the fields.
 * The frozen DEFAULT_INSTANCE is the shared starting point for builders, parsing and unset
 * lookups.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.RideQuery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRideListRequest extends GeneratedMessageLite<GetRideListRequest, GetRideListRequest.Builder> implements GetRideListRequestOrBuilder {
    /**
     * Shared empty message, frozen in the static block; every Builder and the parser start from
     * it, and getDefaultInstance returns it.
     */
    public static final GetRideListRequest DEFAULT_INSTANCE = new GetRideListRequest();
    public static final int GET_ALL_APPS_FIELD_NUMBER = 3;
    /**
     * Left null until dynamicMethod first needs it; volatile so the unlocked null check sees a
     * parser once another thread has stored it.
     */
    public static volatile Parser<GetRideListRequest> PARSER = null;
    public static final int QUERY_FIELD_NUMBER = 1;
    /**
     * False counts as unset: it is never written to the wire and the merge visitor treats it as
     * absent.
     */
    public boolean getAllApps_;
    /**
     * Null means the query is absent; getQuery then answers with RideQuery's default instance
     * rather than null.
     */
    public RideQuery query_;

    /**
     * Getters read the wrapped instance directly, while every mutator calls copyOnWrite first and
     * returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRideListRequest, Builder> implements GetRideListRequestOrBuilder {
        private Builder() {
            super(GetRideListRequest.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasQuery() {
            return this.instance.hasQuery();
        }

        @Override
        public RideQuery getQuery() {
            return this.instance.getQuery();
        }

        public Builder setQuery(RideQuery value) {
            // copyOnWrite gives the builder its own mutable copy before the change, so a message
            // already returned by build() stays unchanged.
            copyOnWrite();
            ((GetRideListRequest) this.instance).setQuery(value);
            return this;
        }

        public Builder setQuery(com.here.mobility.demand.v2.common.RideQuery.Builder builderForValue) {
            copyOnWrite();
            ((GetRideListRequest) this.instance).setQuery(builderForValue);
            return this;
        }

        public Builder mergeQuery(RideQuery value) {
            copyOnWrite();
            ((GetRideListRequest) this.instance).mergeQuery(value);
            return this;
        }

        public Builder clearQuery() {
            copyOnWrite();
            ((GetRideListRequest) this.instance).clearQuery();
            return this;
        }

        @Override
        public boolean getGetAllApps() {
            return this.instance.getGetAllApps();
        }

        public Builder setGetAllApps(boolean value) {
            copyOnWrite();
            ((GetRideListRequest) this.instance).setGetAllApps(value);
            return this;
        }

        public Builder clearGetAllApps() {
            copyOnWrite();
            ((GetRideListRequest) this.instance).clearGetAllApps();
            return this;
        }
    }

    static {
        // Freezing the shared default keeps any caller from altering the prototype that builders
        // and the parser copy.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public boolean hasQuery() {
        // This is the only way to tell an absent query from one that holds only default values,
        // because getQuery never returns null.
        return this.query_ != null;
    }

    @Override
    public RideQuery getQuery() {
        return this.query_ == null ? RideQuery.getDefaultInstance() : this.query_;
    }

    private void setQuery(RideQuery value) {
        // Null is rejected here; clearQuery is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.query_ = value;
    }

    private void setQuery(com.here.mobility.demand.v2.common.RideQuery.Builder builderForValue) {
        // The builder is built at this moment, so later changes to builderForValue do not reach
        // this message.
        this.query_ = builderForValue.build();
    }

    private void mergeQuery(RideQuery value) {
        // The identity test takes the shortcut of storing value as is when nothing real is held
        // yet; otherwise value's set fields are layered over a copy of the current query.
        if (this.query_ == null || this.query_ == RideQuery.getDefaultInstance()) {
            this.query_ = value;
            return;
        }
        // buildPartial returns the merged query without checking that it is fully initialized.
        this.query_ = RideQuery.newBuilder(this.query_).mergeFrom(value).buildPartial();
    }

    private void clearQuery() {
        this.query_ = null;
    }

    @Override
    public boolean getGetAllApps() {
        return this.getAllApps_;
    }

    private void setGetAllApps(boolean value) {
        this.getAllApps_ = value;
    }

    private void clearGetAllApps() {
        // Resetting to false means the field is omitted from the next serialization.
        this.getAllApps_ = false;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, 1 then 3, and must match the checks in
        // getSerializedSize so the size agrees with the bytes.
        if (this.query_ != null) {
            output.writeMessage(1, getQuery());
        }
        boolean getAllApps = this.getAllApps_;
        // Only true is written; a false flag produces no bytes.
        if (getAllApps) {
            output.writeBool(3, getAllApps);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is the cached
        // result.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.query_ != null) {
            // For example, an empty query costs 2 bytes (one tag byte plus a zero length), and a
            // true flag adds 2 more (tag plus one value byte), giving 4.
            size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getQuery());
        }
        boolean getAllApps = this.getAllApps_;
        if (getAllApps) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, getAllApps);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the type prototype and
     * throws InvalidProtocolBufferException on malformed bytes.
     */
    public static GetRideListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRideListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRideListRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * share one stream.
     */
    public static GetRideListRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRideListRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRideListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetRideListRequest prototype) {
        // Starts from the empty default and merges the prototype's set fields, so the builder
        // begins as a copy of prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // Returns a new mutable message with all fields at their defaults.
            case 4:
                return new GetRideListRequest();
            case 0:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 5:
                return new Builder();
            case 1:
                // Merges other into this through the visitor, which decides per field how the two
                // values combine.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRideListRequest other = (GetRideListRequest) arg1;
                this.query_ = visitor.visitMessage(this.query_, other.query_);
                // The flag's own value stands in as its presence bit, so a false on either side
                // counts as not set.
                this.getAllApps_ = visitor.visitBoolean(this.getAllApps_, this.getAllApps_, other.getAllApps_, other.getAllApps_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input or skipField reports an end-group
                // tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited query.
                            com.here.mobility.demand.v2.common.RideQuery.Builder subBuilder;
                            // If a query was already read, the new one is merged into it rather
                            // than replacing it, so repeated occurrences of field 1 combine.
                            if (this.query_ != null) {
                                subBuilder = (com.here.mobility.demand.v2.common.RideQuery.Builder) this.query_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.query_ = input.readMessage(RideQuery.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.query_);
                                this.query_ = (RideQuery) subBuilder.buildPartial();
                            }
                        } else if (tag == 24) {
                            // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), a varint boolean.
                            this.getAllApps_ = input.readBool();
                        } else if (!input.skipField(tag)) {
                            // Unknown fields are skipped; a false return ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave this method wrapped in RuntimeException, and other
                        // I/O errors are first turned into InvalidProtocolBufferException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 7:
                Class cls;
                // Double-checked under the class lock, so threads that race here create the parser
                // at most once.
                if (PARSER == null) {
                    cls = GetRideListRequest.class;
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
        // Only the stream-parsing branch reaches this point; its real result is the fields it
        // stored on this instance.
        return DEFAULT_INSTANCE;
    }

    public static GetRideListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetRideListRequest> parser() {
        // Goes through dynamicMethod, so the first call creates the shared PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
