/*
 * Holds two optional unsigned limits, maxTransfers and maxWalkingDistanceMeters, each wrapped in
 * UInt32Value so that an unset limit differs from a zero one. The message's setters are private
 * and are reached from the nested Builder after copyOnWrite, while the getters fall back to the
 * default UInt32Value when a field is null. writeTo and getSerializedSize emit the set fields as
 * fields 1 and 2, and parsing runs through the MERGE_FROM_STREAM case of dynamicMethod. The frozen
 * DEFAULT_INSTANCE is the starting point for newBuilder, every parseFrom and the parser.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class PublicTransportOfferPreferences extends GeneratedMessageLite<PublicTransportOfferPreferences, PublicTransportOfferPreferences.Builder> implements PublicTransportOfferPreferencesOrBuilder {
    /**
     * Shared empty message, made immutable in the static block at the end; builders and parsers
     * start from it.
     */
    public static final PublicTransportOfferPreferences DEFAULT_INSTANCE = new PublicTransportOfferPreferences();
    /**
     * Wire field numbers; the parse tags 10 and 18 follow as (number << 3) | 2, where 2 marks a
     * length-delimited message.
     */
    public static final int MAX_TRANSFERS_FIELD_NUMBER = 1;
    public static final int MAX_WALKING_DISTANCE_METERS_FIELD_NUMBER = 2;
    /**
     * Created lazily under the class lock in the GET_PARSER case; volatile lets the unlocked null
     * test see a fully constructed parser.
     */
    public static volatile Parser<PublicTransportOfferPreferences> PARSER;
    /**
     * null means unset; the getters substitute UInt32Value's default instance, and hasMaxTransfers
     * reports whether this is non-null.
     */
    public UInt32Value maxTransfers_;
    public UInt32Value maxWalkingDistanceMeters_;

    /**
     * Each mutator calls copyOnWrite first so the message held in instance is copied before it
     * changes, leaving messages already built from this builder untouched; getters and has* read
     * straight from instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PublicTransportOfferPreferences, Builder> implements PublicTransportOfferPreferencesOrBuilder {
        public Builder() {
            super(PublicTransportOfferPreferences.DEFAULT_INSTANCE);
        }

        public UInt32Value getMaxTransfers() {
            return ((PublicTransportOfferPreferences) this.instance).getMaxTransfers();
        }

        public Builder setMaxTransfers(UInt32Value value) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).setMaxTransfers(value);
            return this;
        }

        public Builder setMaxTransfers(UInt32Value.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).setMaxTransfers(builderForValue);
            return this;
        }

        public Builder mergeMaxTransfers(UInt32Value value) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).mergeMaxTransfers(value);
            return this;
        }

        public Builder clearMaxTransfers() {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).clearMaxTransfers();
            return this;
        }

        public boolean hasMaxTransfers() {
            return ((PublicTransportOfferPreferences) this.instance).hasMaxTransfers();
        }

        public UInt32Value getMaxWalkingDistanceMeters() {
            return ((PublicTransportOfferPreferences) this.instance).getMaxWalkingDistanceMeters();
        }

        public Builder setMaxWalkingDistanceMeters(UInt32Value value) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).setMaxWalkingDistanceMeters(value);
            return this;
        }

        public Builder setMaxWalkingDistanceMeters(UInt32Value.Builder builderForValue) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).setMaxWalkingDistanceMeters(builderForValue);
            return this;
        }

        public Builder mergeMaxWalkingDistanceMeters(UInt32Value value) {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).mergeMaxWalkingDistanceMeters(value);
            return this;
        }

        public Builder clearMaxWalkingDistanceMeters() {
            copyOnWrite();
            ((PublicTransportOfferPreferences) this.instance).clearMaxWalkingDistanceMeters();
            return this;
        }

        public boolean hasMaxWalkingDistanceMeters() {
            return ((PublicTransportOfferPreferences) this.instance).hasMaxWalkingDistanceMeters();
        }
    }

    /**
     * Messages are constructed only here for DEFAULT_INSTANCE and in NEW_MUTABLE_INSTANCE; other
     * code goes through newBuilder or parseFrom.
     */
    private PublicTransportOfferPreferences() {
    }

    /**
     * Never returns null: an unset field reads as the default UInt32Value, whose value is 0, so an
     * explicit 0 and unset look the same here and only hasMaxTransfers separates them.
     */
    public UInt32Value getMaxTransfers() {
        return this.maxTransfers_ == null ? UInt32Value.getDefaultInstance() : this.maxTransfers_;
    }

    /**
     * Rejects null with NullPointerException; clearMaxTransfers is the way to unset the field.
     */
    private void setMaxTransfers(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.maxTransfers_ = value;
    }

    /**
     * Builds the given builder at once, so later changes to that builder do not reach this field.
     */
    private void setMaxTransfers(UInt32Value.Builder builderForValue) {
        this.maxTransfers_ = (UInt32Value) builderForValue.build();
    }

    /**
     * An unset field, or one that is the shared default, takes value directly; otherwise value is
     * merged into a copy of the current one, where a non-zero value wins and a zero keeps the old
     * one, e.g. 3 merged with 5 gives 5, and 3 merged with 0 stays 3.
     */
    private void mergeMaxTransfers(UInt32Value value) {
        if (this.maxTransfers_ == null || this.maxTransfers_ == UInt32Value.getDefaultInstance()) {
            this.maxTransfers_ = value;
        } else {
            this.maxTransfers_ = (UInt32Value) ((GeneratedMessageLite.Builder) UInt32Value.newBuilder(this.maxTransfers_).mergeFrom(value)).buildPartial();
        }
    }

    /**
     * Back to null, so hasMaxTransfers turns false and writeTo leaves field 1 out.
     */
    private void clearMaxTransfers() {
        this.maxTransfers_ = null;
    }

    public boolean hasMaxTransfers() {
        return this.maxTransfers_ != null;
    }

    public UInt32Value getMaxWalkingDistanceMeters() {
        return this.maxWalkingDistanceMeters_ == null ? UInt32Value.getDefaultInstance() : this.maxWalkingDistanceMeters_;
    }

    private void setMaxWalkingDistanceMeters(UInt32Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.maxWalkingDistanceMeters_ = value;
    }

    private void setMaxWalkingDistanceMeters(UInt32Value.Builder builderForValue) {
        this.maxWalkingDistanceMeters_ = (UInt32Value) builderForValue.build();
    }

    /**
     * Same rule as mergeMaxTransfers: an unset or default field is replaced, and otherwise a
     * non-zero incoming value overrides the current one.
     */
    private void mergeMaxWalkingDistanceMeters(UInt32Value value) {
        if (this.maxWalkingDistanceMeters_ == null || this.maxWalkingDistanceMeters_ == UInt32Value.getDefaultInstance()) {
            this.maxWalkingDistanceMeters_ = value;
        } else {
            this.maxWalkingDistanceMeters_ = (UInt32Value) ((GeneratedMessageLite.Builder) UInt32Value.newBuilder(this.maxWalkingDistanceMeters_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearMaxWalkingDistanceMeters() {
        this.maxWalkingDistanceMeters_ = null;
    }

    public boolean hasMaxWalkingDistanceMeters() {
        return this.maxWalkingDistanceMeters_ != null;
    }

    /**
     * Writes only the set fields, field 1 before field 2; an empty wrapper still writes its tag
     * and a zero length, so an explicit 0 reads back as set.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.maxTransfers_ != null) {
            output.writeMessage(1, getMaxTransfers());
        }
        if (this.maxWalkingDistanceMeters_ != null) {
            output.writeMessage(2, getMaxWalkingDistanceMeters());
        }
    }

    /**
     * Caches the result in memoizedSerializedSize, where -1 marks a size not yet computed; the
     * cached value holds only as long as the fields no longer change.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each set field adds its tag, its length prefix and its payload, e.g. a maxTransfers of 2
        // gives 1 tag byte + 1 length byte + 2 payload bytes = 4.
        if (this.maxTransfers_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getMaxTransfers());
        }
        if (this.maxWalkingDistanceMeters_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getMaxWalkingDistanceMeters());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static PublicTransportOfferPreferences parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOfferPreferences parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOfferPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PublicTransportOfferPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PublicTransportOfferPreferences parseFrom(InputStream input) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOfferPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static PublicTransportOfferPreferences parseDelimitedFrom(InputStream input) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOfferPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicTransportOfferPreferences parseFrom(CodedInputStream input) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PublicTransportOfferPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PublicTransportOfferPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the set fields of prototype into a fresh builder; fields unset in prototype stay
     * unset.
     */
    public static Builder newBuilder(PublicTransportOfferPreferences prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Single entry point through which the protobuf lite runtime creates, merges, parses and looks
     * up parsers; method picks the operation, and arg0 and arg1 carry its inputs.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PublicTransportOfferPreferences();
            // There are no required fields, so no check is made and the non-null default instance
            // is returned.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze here: there are no list fields, only two message references.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // The visitor receives each field of this and of other, and its result is stored back
            // into this, as the runtime needs for operations such as merging or equality checks.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PublicTransportOfferPreferences other = (PublicTransportOfferPreferences) arg1;
                this.maxTransfers_ = (UInt32Value) visitor.visitMessage(this.maxTransfers_, other.maxTransfers_);
                this.maxWalkingDistanceMeters_ = (UInt32Value) visitor.visitMessage(this.maxWalkingDistanceMeters_, other.maxWalkingDistanceMeters_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 10 is field 1 (maxTransfers), tag 18 is field 2 (maxWalkingDistanceMeters)
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated field 1 is merged into the value already read instead of
                            // replacing it, e.g. entries holding 3 and then 5 leave 5.
                            GeneratedMessageLite.Builder subBuilder;
                            if (this.maxTransfers_ != null) {
                                subBuilder = (UInt32Value.Builder) this.maxTransfers_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.maxTransfers_ = (UInt32Value) input.readMessage(UInt32Value.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.maxTransfers_);
                                this.maxTransfers_ = (UInt32Value) subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            GeneratedMessageLite.Builder subBuilder;
                            if (this.maxWalkingDistanceMeters_ != null) {
                                subBuilder = (UInt32Value.Builder) this.maxWalkingDistanceMeters_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.maxWalkingDistanceMeters_ = (UInt32Value) input.readMessage(UInt32Value.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.maxWalkingDistanceMeters_);
                                this.maxWalkingDistanceMeters_ = (UInt32Value) subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            // Leaves the switch and reaches the final return of DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The second null test under the lock keeps two threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (PublicTransportOfferPreferences.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static PublicTransportOfferPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType goes through the GET_PARSER case, so this returns the lazily created
     * PARSER.
     */
    public static Parser<PublicTransportOfferPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Marks the shared default immutable when the class loads, before any builder or parser
        // starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
