/*
 * Holds two optional wrapped booleans, field 1 and field 2, as a lite protocol buffer message
 * built on GeneratedMessageLite. Values are read through has/get accessors, and only the nested
 * Builder writes them: it copies its working instance, then calls the private setters, mergers and
 * clearers. Serialization writes each non-null field as a nested message and caches the total
 * size. Parsing runs from the static parseFrom overloads into dynamicMethod, whose stream branch
 * reads tags until the input ends. An immutable default instance, created once in a static block,
 * seeds every builder and the lazily created parser.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.BoolValue;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <code>TransportTypePreference</code>.
 *
 * @see com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder
 */
public final class TransportTypePreference extends
        GeneratedMessageLite<TransportTypePreference, TransportTypePreference.Builder>
        implements TransportTypePreferenceOrBuilder {

    public static final int USE_TAXI_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; hasUseTaxi, writeTo and getSerializedSize test this reference,
     * not the wrapped boolean, so a BoolValue holding false still counts as set and is written.
     */
    public BoolValue useTaxi_;
    /**
     * <code>use_taxi = 1;</code>
     */
    public boolean hasUseTaxi() {
        return useTaxi_ != null;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    public BoolValue getUseTaxi() {
        // Never returns null: an unset field reads as the BoolValue default instance, whose value
        // is false, so only hasUseTaxi tells "unset" apart from "set to false".
        return useTaxi_ == null ? BoolValue.getDefaultInstance() : useTaxi_;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void setUseTaxi(BoolValue value) {
        // Null is rejected rather than treated as unset; clearUseTaxi is the way to remove the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }
        useTaxi_ = value;
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void setUseTaxi(BoolValue.Builder builderForValue) {
        useTaxi_ = builderForValue.build();
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void mergeUseTaxi(BoolValue value) {
        // The identity check against the default instance treats a stored default like an empty
        // slot. For a real existing value, proto3 merge rules apply: an incoming true overwrites,
        // but an incoming false is a default scalar and is skipped, so existing true merged with
        // false stays true.
        if (useTaxi_ != null &&
                useTaxi_ != BoolValue.getDefaultInstance()) {
            useTaxi_ =
                    BoolValue.newBuilder(useTaxi_).mergeFrom(value).buildPartial();
        } else {
            // With nothing stored, the incoming message is kept as is, so merging a false
            // BoolValue into an unset field makes hasUseTaxi return true.
            useTaxi_ = value;
        }
    }
    /**
     * <code>use_taxi = 1;</code>
     */
    private void clearUseTaxi() {  useTaxi_ = null;
    }

    public static final int USE_PUBLIC_TRANSPORT_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as field 1, tested separately, so the two fields are present or
     * absent independently.
     */
    public BoolValue usePublicTransport_;
    /**
     * <code>use_public_transport = 2;</code>
     */
    public boolean hasUsePublicTransport() {
        return usePublicTransport_ != null;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    public BoolValue getUsePublicTransport() {
        return usePublicTransport_ == null ? BoolValue.getDefaultInstance() : usePublicTransport_;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void setUsePublicTransport(BoolValue value) {
        if (value == null) {
            throw new NullPointerException();
        }
        usePublicTransport_ = value;
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void setUsePublicTransport(BoolValue.Builder builderForValue) {
        usePublicTransport_ = builderForValue.build();
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void mergeUsePublicTransport(BoolValue value) {
        // Same merge rule as field 1: an existing true survives a merged false, and an empty or
        // default slot simply takes the incoming value.
        if (usePublicTransport_ != null &&
                usePublicTransport_ != BoolValue.getDefaultInstance()) {
            usePublicTransport_ =
                    BoolValue.newBuilder(usePublicTransport_).mergeFrom(value).buildPartial();
        } else {
            usePublicTransport_ = value;
        }
    }
    /**
     * <code>use_public_transport = 2;</code>
     */
    private void clearUsePublicTransport() {  usePublicTransport_ = null;
    }

    /**
     * Fields go out in field-number order, each only when its reference is non-null, so a message
     * with both fields cleared writes zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (useTaxi_ != null) {
            output.writeMessage(1, getUseTaxi());
        }
        if (usePublicTransport_ != null) {
            output.writeMessage(2, getUsePublicTransport());
        }
    }

    @Override
    public int getSerializedSize() {
        // The first call stores the total in memoizedSerializedSize and later calls return it
        // without recomputing; -1 marks "not yet computed".
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (useTaxi_ != null) {
            // computeMessageSize counts tag, length prefix and body. A BoolValue holding true has
            // a 2-byte body (its own tag plus the value 1), so the field costs 1 + 1 + 2 = 4
            // bytes; one holding false has an empty body and costs 2 bytes.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getUseTaxi());
        }
        if (usePublicTransport_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getUsePublicTransport());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype,
     * which leads to the MERGE_FROM_STREAM branch of dynamicMethod below.
     */
    public static TransportTypePreference parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransportTypePreference parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TransportTypePreference parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form reads a varint length prefix first and then parses exactly that many
     * bytes, so several messages can share one stream.
     */
    public static TransportTypePreference parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TransportTypePreference parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TransportTypePreference parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A fresh builder starts from the default instance with both fields unset; the prototype
        // overload then merges the given message's present fields into it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransportTypePreference prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <code>TransportTypePreference</code>.
     *
     * @see com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<

                    TransportTypePreference, Builder>
            implements com.here.mobility.demand.v2.common.TransportTypePreferenceOrBuilder {
        // Construct using com.here.mobility.demand.v2.common.TransportTypePreference.newBuilder()
        private Builder() {
            // Every mutator below calls copyOnWrite before touching instance, so a message already
            // returned by build() is not changed by later builder calls.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>use_taxi = 1;</code>
         */
        public boolean hasUseTaxi() {
            // Readers go straight to the working instance without copying; only writes trigger
            // copyOnWrite.
            return instance.hasUseTaxi();
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public BoolValue getUseTaxi() {
            return instance.getUseTaxi();
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder setUseTaxi(BoolValue value) {
            // copyOnWrite must come first; called after, the change would already have landed in
            // an instance that may be shared with a built message.
            copyOnWrite();
            instance.setUseTaxi(value);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder setUseTaxi(
                BoolValue.Builder builderForValue) {
            copyOnWrite();
            instance.setUseTaxi(builderForValue);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder mergeUseTaxi(BoolValue value) {
            // Follows the message-level merge rule, so merging false into a builder whose field
            // holds true leaves it true.
            copyOnWrite();
            instance.mergeUseTaxi(value);
            return this;
        }
        /**
         * <code>use_taxi = 1;</code>
         */
        public Builder clearUseTaxi() {  copyOnWrite();
            // Resets the field to null, so hasUseTaxi turns false and writeTo omits field 1.
            instance.clearUseTaxi();
            return this;
        }

        /**
         * <code>use_public_transport = 2;</code>
         */
        public boolean hasUsePublicTransport() {
            return instance.hasUsePublicTransport();
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public BoolValue getUsePublicTransport() {
            return instance.getUsePublicTransport();
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder setUsePublicTransport(BoolValue value) {
            copyOnWrite();
            instance.setUsePublicTransport(value);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder setUsePublicTransport(
                BoolValue.Builder builderForValue) {
            copyOnWrite();
            instance.setUsePublicTransport(builderForValue);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder mergeUsePublicTransport(BoolValue value) {
            copyOnWrite();
            instance.mergeUsePublicTransport(value);
            return this;
        }
        /**
         * <code>use_public_transport = 2;</code>
         */
        public Builder clearUsePublicTransport() {  copyOnWrite();
            // Like clearUseTaxi, this nulls field 2, so hasUsePublicTransport turns false and
            // writeTo omits it from the output.
            instance.clearUsePublicTransport();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v2.common.TransportTypePreference)
    }
    /**
     * The base class calls this single dispatch point for its lifecycle operations. Each case
     * returns directly except MERGE_FROM_STREAM, which has no return, falls through after its loop
     * and returns DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TransportTypePreference();
            }
            case IS_INITIALIZED: {
                // A non-null result signals "initialized"; neither field here is required, so no
                // check is needed.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: the message holds only two message references and no repeated
                // or map fields.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TransportTypePreference other = (TransportTypePreference) arg1;
                // Lets the base class's visitors, such as merge or equality, walk both fields with
                // one routine.
                useTaxi_ = visitor.visitMessage(useTaxi_, other.useTaxi_);
                usePublicTransport_ = visitor.visitMessage(usePublicTransport_, other.usePublicTransport_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number shifted left 3 bits, OR'd with wire type; 10 is
                        // field 1 length-delimited (1<<3|2), 18 is field 2 (2<<3|2), and 0 marks
                        // end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                BoolValue.Builder subBuilder = null;
                                // If the field already holds a value, the newly read one is merged
                                // into it rather than replacing it. So when field 1 appears twice
                                // as true then false, the result is still true.
                                if (useTaxi_ != null) {
                                    subBuilder = useTaxi_.toBuilder();
                                }
                                useTaxi_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(useTaxi_);
                                    useTaxi_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                BoolValue.Builder subBuilder = null;
                                if (usePublicTransport_ != null) {
                                    subBuilder = usePublicTransport_.toBuilder();
                                }
                                usePublicTransport_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usePublicTransport_);
                                    usePublicTransport_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown tags are skipped so that data with extra fields still
                                // parses; skipField returns false on an end-group tag, which stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions; a plain IOException is first
                        // turned into an InvalidProtocolBufferException that keeps only its
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // Also reached by fall-through once the stream merge loop ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, with PARSER volatile, ensures only one
                // parser object is published; after the first creation the outer check skips the
                // lock.
                if (PARSER == null) {    synchronized (TransportTypePreference.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v2.common.TransportTypePreference)
    public static final TransportTypePreference DEFAULT_INSTANCE;
    static {
        // Both fields of this shared instance stay null, so it serializes to zero bytes and reads
        // false for both getters.
        DEFAULT_INSTANCE = new TransportTypePreference();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TransportTypePreference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request creates it.
     */
    public static volatile Parser<TransportTypePreference> PARSER;

    public static Parser<TransportTypePreference> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so shares the
        // lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
