/*
 * Defines protocol-buffer lite message classes for a transit service reply. TransitResponse wraps
 * one nested Res value. Alert holds plain string fields and wrapped-string or nested message
 * fields, and its writeTo emits them as numbered fields. Addresses carries a repeated list of Addr
 * entries and implements the full cycle itself: parsing from bytes or streams, size computation
 * with caching, serialization, and a copy-on-write Builder. Every message shares one immutable
 * DEFAULT_INSTANCE that parsers and new builders start from, and builders change only their own
 * copy before build() hands it out.
 */
package com.here.mobility.data.services;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class; it is never instantiated itself and only scopes the nested message types and
 * their accessor interfaces.
 */
public final class Transit {

    /**
     * Read-only view shared by TransitResponse and its Builder, so code that only reads data can
     * accept either one.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        boolean hasData();
    }

    /**
     * Top-level reply message; its single payload is the nested Res value, read through getData
     * and tested for presence with hasData.
     */
    public static final class TransitResponse extends
            GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
        /**
         * Shared empty prototype; new Builder instances start from this object instead of
         * allocating a fresh message.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
        public static volatile Parser<TransitResponse> PARSER = null;
        /**
         * Mutable front for TransitResponse; each mutator copies the wrapped message before
         * changing it and returns this, so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
            private Builder() {
                // Passing the default instance makes the builder begin empty; the library copies
                // it before the first write, so the shared default is never altered.
                super(DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                // copyOnWrite runs before every change so that a message already returned by
                // build() keeps its values while this builder goes on editing its own copy.
                copyOnWrite();
                instance.clearData();
                return this;
            }

            @Override
            public Res getData() {
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * Merges res into any Res already present rather than replacing it, following protobuf
             * merge rules on the builder's copy.
             */
            public Builder mergeData(Res res) {
                copyOnWrite();
                instance.mergeData(res);
                return this;
            }

            /**
             * Overload taking a Res.Builder, which the message side turns into a value; the other
             * overload takes a finished Res.
             */
            public Builder setData(Res.Builder builder) {
                copyOnWrite();
                instance.setData(builder);
                return this;
            }

            public Builder setData(Res res) {
                copyOnWrite();
                instance.setData(res);
                return this;
            }
        }

        /**
         * Read view of a single address entry: optional wrapped-string parts, optional nested At
         * and Transports messages, and two plain double coordinates. The coordinates have no has
         * method, so an unset value reads as 0.0.
         */
        public interface AddrOrBuilder extends MessageLiteOrBuilder {
            At getAt();

            StringValue getCcode();

            StringValue getCity();

            StringValue getCountry();

            StringValue getDistrict();

            StringValue getInfo();

            StringValue getName();

            StringValue getNumber();

            StringValue getPostal();

            StringValue getState();

            StringValue getStreet();

            Transports getTransports();

            double getX();

            double getY();

            boolean hasAt();

            boolean hasCcode();

            boolean hasCity();

            boolean hasCountry();

            boolean hasDistrict();

            boolean hasInfo();

            boolean hasName();

            boolean hasNumber();

            boolean hasPostal();

            boolean hasState();

            boolean hasStreet();

            boolean hasTransports();
        }

        /**
         * Alert message with three plain string fields (origin, operator, id) and nine optional
         * message fields. Its public fields hold the state directly, and the has methods and
         * writeTo read them.
         */
        public static final class Alert extends GeneratedMessageLite<Alert, Alert.Builder> implements AlertOrBuilder {
            public static final Alert DEFAULT_INSTANCE = new Alert();
            /**
             * For the message-typed fields below, null means the field is absent; the has methods
             * and writeTo both test for null.
             */
            public Branding branding_;
            public StringValue info_;
            public Link link_;
            public StringValue secIds_;
            public StringValue severity_;
            public Transports tranpsorts_;
            public StringValue url_;
            public StringValue validFrom_;
            public StringValue validTill_;
            /**
             * Plain string fields start as the empty string rather than null, and writeTo treats
             * an empty string as unset.
             */
            public String origin_ = "";
            public String operator_ = "";
            public String id_ = "";

            /**
             * Presence here is just a non-null reference; no separate bit mask is kept.
             */
            @Override
            public boolean hasLink() {
                return link_ != null;
            }

            @Override
            public boolean hasSecIds() {
                return secIds_ != null;
            }

            @Override
            public boolean hasSeverity() {
                return severity_ != null;
            }

            @Override
            public boolean hasTranpsorts() {
                return tranpsorts_ != null;
            }

            @Override
            public boolean hasUrl() {
                return url_ != null;
            }

            @Override
            public boolean hasValidFrom() {
                return validFrom_ != null;
            }

            @Override
            public boolean hasValidTill() {
                return validTill_ != null;
            }

            /**
             * Writes fields in ascending field-number order, from 1 to 12. Strings go out only
             * when non-empty and messages only when non-null. For example, an alert whose only set
             * values are origin "a" and a non-null link writes just field 1 and field 10, and
             * everything else adds no bytes.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // An empty origin is left off the wire, so a reader cannot tell an explicitly
                // empty origin from one never set.
                if (!origin_.isEmpty()) {
                    output.writeString(1, getOrigin());
                }
                // Wrapped StringValue fields are written as embedded messages, so an explicitly
                // empty value still differs from an absent one.
                if (severity_ != null) {
                    output.writeMessage(2, getSeverity());
                }
                if (!operator_.isEmpty()) {
                    output.writeString(3, getOperator());
                }
                if (!id_.isEmpty()) {
                    output.writeString(4, getId());
                }
                if (validTill_ != null) {
                    output.writeMessage(5, getValidTill());
                }
                if (validFrom_ != null) {
                    output.writeMessage(6, getValidFrom());
                }
                if (url_ != null) {
                    output.writeMessage(7, getUrl());
                }
                if (secIds_ != null) {
                    output.writeMessage(8, getSecIds());
                }
                if (info_ != null) {
                    output.writeMessage(9, getInfo());
                }
                if (link_ != null) {
                    output.writeMessage(10, getLink());
                }
                if (tranpsorts_ != null) {
                    output.writeMessage(11, getTranpsorts());
                }
                if (branding_ != null) {
                    output.writeMessage(12, getBranding());
                }
            }

            /**
             * Builder for Alert; each mutator calls copyOnWrite and then delegates to the method
             * of the same name on its private instance, returning this for chaining.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<Alert, Builder> implements AlertOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public Builder clearBranding() {
                    copyOnWrite();
                    instance.clearBranding();
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                public Builder clearInfo() {
                    copyOnWrite();
                    instance.clearInfo();
                    return this;
                }

                public Builder clearLink() {
                    copyOnWrite();
                    instance.clearLink();
                    return this;
                }

                public Builder clearOperator() {
                    copyOnWrite();
                    instance.clearOperator();
                    return this;
                }

                public Builder clearOrigin() {
                    copyOnWrite();
                    instance.clearOrigin();
                    return this;
                }

                public Builder clearSecIds() {
                    copyOnWrite();
                    instance.clearSecIds();
                    return this;
                }

                public Builder clearSeverity() {
                    copyOnWrite();
                    instance.clearSeverity();
                    return this;
                }

                public Builder clearTranpsorts() {
                    copyOnWrite();
                    instance.clearTranpsorts();
                    return this;
                }

                public Builder clearUrl() {
                    copyOnWrite();
                    instance.clearUrl();
                    return this;
                }

                public Builder clearValidFrom() {
                    copyOnWrite();
                    instance.clearValidFrom();
                    return this;
                }

                public Builder clearValidTill() {
                    copyOnWrite();
                    instance.clearValidTill();
                    return this;
                }

                /**
                 * Getters read straight from the builder's current instance, so they reflect every
                 * change made so far, including changes not yet built.
                 */
                @Override
                public Branding getBranding() {
                    return instance.getBranding();
                }

                @Override
                public String getId() {
                    return instance.getId();
                }

                @Override
                public ByteString getIdBytes() {
                    return instance.getIdBytes();
                }

                @Override
                public StringValue getInfo() {
                    return instance.getInfo();
                }

                @Override
                public Link getLink() {
                    return instance.getLink();
                }

                @Override
                public String getOperator() {
                    return instance.getOperator();
                }

                @Override
                public ByteString getOperatorBytes() {
                    return instance.getOperatorBytes();
                }

                @Override
                public String getOrigin() {
                    return instance.getOrigin();
                }

                @Override
                public ByteString getOriginBytes() {
                    return instance.getOriginBytes();
                }

                @Override
                public StringValue getSecIds() {
                    return instance.getSecIds();
                }

                @Override
                public StringValue getSeverity() {
                    return instance.getSeverity();
                }

                @Override
                public Transports getTranpsorts() {
                    return instance.getTranpsorts();
                }

                @Override
                public StringValue getUrl() {
                    return instance.getUrl();
                }

                @Override
                public StringValue getValidFrom() {
                    return instance.getValidFrom();
                }

                @Override
                public StringValue getValidTill() {
                    return instance.getValidTill();
                }

                @Override
                public boolean hasBranding() {
                    return instance.hasBranding();
                }

                @Override
                public boolean hasInfo() {
                    return instance.hasInfo();
                }

                @Override
                public boolean hasLink() {
                    return instance.hasLink();
                }

                @Override
                public boolean hasSecIds() {
                    return instance.hasSecIds();
                }

                @Override
                public boolean hasSeverity() {
                    return instance.hasSeverity();
                }

                @Override
                public boolean hasTranpsorts() {
                    return instance.hasTranpsorts();
                }

                @Override
                public boolean hasUrl() {
                    return instance.hasUrl();
                }

                @Override
                public boolean hasValidFrom() {
                    return instance.hasValidFrom();
                }

                @Override
                public boolean hasValidTill() {
                    return instance.hasValidTill();
                }

                /**
                 * merge methods fold the argument into any existing value of that field on the
                 * builder's copy, instead of overwriting it as the set methods do.
                 */
                public Builder mergeBranding(Branding branding) {
                    copyOnWrite();
                    instance.mergeBranding(branding);
                    return this;
                }

                public Builder mergeInfo(StringValue value) {
                    copyOnWrite();
                    instance.mergeInfo(value);
                    return this;
                }

                public Builder mergeLink(Link link) {
                    copyOnWrite();
                    instance.mergeLink(link);
                    return this;
                }

                public Builder mergeSecIds(StringValue value) {
                    copyOnWrite();
                    instance.mergeSecIds(value);
                    return this;
                }

                public Builder mergeSeverity(StringValue value) {
                    copyOnWrite();
                    instance.mergeSeverity(value);
                    return this;
                }

                public Builder mergeTranpsorts(Transports transports) {
                    copyOnWrite();
                    instance.mergeTranpsorts(transports);
                    return this;
                }

                public Builder mergeUrl(StringValue value) {
                    copyOnWrite();
                    instance.mergeUrl(value);
                    return this;
                }

                public Builder mergeValidFrom(StringValue value) {
                    copyOnWrite();
                    instance.mergeValidFrom(value);
                    return this;
                }

                public Builder mergeValidTill(StringValue value) {
                    copyOnWrite();
                    instance.mergeValidTill(value);
                    return this;
                }

                /**
                 * Overload taking Branding.Builder, handed on to the instance as is; the other
                 * overload takes a built Branding.
                 */
                public Builder setBranding(Branding.Builder builder) {
                    copyOnWrite();
                    instance.setBranding(builder);
                    return this;
                }

                public Builder setBranding(Branding branding) {
                    copyOnWrite();
                    instance.setBranding(branding);
                    return this;
                }

                public Builder setId(String value) {
                    copyOnWrite();
                    instance.setId(value);
                    return this;
                }

                public Builder setIdBytes(ByteString value) {
                    copyOnWrite();
                    instance.setIdBytes(value);
                    return this;
                }

                /**
                 * StringValue.Builder overload for a wrapped-string field, matching the
                 * set-with-value overload just below it.
                 */
                public Builder setInfo(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setInfo(builderForValue);
                    return this;
                }

                public Builder setInfo(StringValue value) {
                    copyOnWrite();
                    instance.setInfo(value);
                    return this;
                }

                public Builder setLink(Link.Builder builder) {
                    copyOnWrite();
                    instance.setLink(builder);
                    return this;
                }

                public Builder setLink(Link link) {
                    copyOnWrite();
                    instance.setLink(link);
                    return this;
                }

                public Builder setOperator(String value) {
                    copyOnWrite();
                    instance.setOperator(value);
                    return this;
                }

                public Builder setOperatorBytes(ByteString value) {
                    copyOnWrite();
                    instance.setOperatorBytes(value);
                    return this;
                }

                public Builder setOrigin(String value) {
                    copyOnWrite();
                    instance.setOrigin(value);
                    return this;
                }

                public Builder setOriginBytes(ByteString value) {
                    copyOnWrite();
                    instance.setOriginBytes(value);
                    return this;
                }

                public Builder setSecIds(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setSecIds(builderForValue);
                    return this;
                }

                public Builder setSecIds(StringValue value) {
                    copyOnWrite();
                    instance.setSecIds(value);
                    return this;
                }

                public Builder setSeverity(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setSeverity(builderForValue);
                    return this;
                }

                public Builder setSeverity(StringValue value) {
                    copyOnWrite();
                    instance.setSeverity(value);
                    return this;
                }

                public Builder setTranpsorts(Transports.Builder builder) {
                    copyOnWrite();
                    instance.setTranpsorts(builder);
                    return this;
                }

                public Builder setTranpsorts(Transports transports) {
                    copyOnWrite();
                    instance.setTranpsorts(transports);
                    return this;
                }

                public Builder setUrl(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setUrl(builderForValue);
                    return this;
                }

                public Builder setUrl(StringValue value) {
                    copyOnWrite();
                    instance.setUrl(value);
                    return this;
                }

                public Builder setValidFrom(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setValidFrom(builderForValue);
                    return this;
                }

                public Builder setValidFrom(StringValue value) {
                    copyOnWrite();
                    instance.setValidFrom(value);
                    return this;
                }

                public Builder setValidTill(StringValue.Builder builderForValue) {
                    copyOnWrite();
                    instance.setValidTill(builderForValue);
                    return this;
                }

                public Builder setValidTill(StringValue value) {
                    copyOnWrite();
                    instance.setValidTill(value);
                    return this;
                }
            }
        }

        /**
         * Read view shared by Alert and its Builder, pairing each plain string getter with its
         * ByteString form.
         */
        public interface AlertOrBuilder extends MessageLiteOrBuilder {
            Branding getBranding();

            String getId();

            ByteString getIdBytes();

            StringValue getInfo();

            Link getLink();

            String getOperator();

            ByteString getOperatorBytes();

            String getOrigin();

            ByteString getOriginBytes();

            StringValue getSecIds();

            StringValue getSeverity();

            Transports getTranpsorts();

            StringValue getUrl();

            StringValue getValidFrom();

            StringValue getValidTill();

            boolean hasBranding();

            boolean hasInfo();

            boolean hasLink();

            boolean hasSecIds();

            boolean hasSeverity();

            boolean hasTranpsorts();

            boolean hasUrl();

            boolean hasValidFrom();

            boolean hasValidTill();
        }

        /**
         * Message holding a repeated list of Addr entries under field 1; it carries its own
         * parsing, serialization, size caching and builder plumbing.
         */
        public static final class Addresses extends GeneratedMessageLite<Addresses, Addresses.Builder> implements AddressesOrBuilder {
            public static final Addresses DEFAULT_INSTANCE = new Addresses();
            /**
             * Field number used both when writing each element and, shifted into a tag, when
             * reading it back.
             */
            public static final int ADDR_FIELD_NUMBER = 1;
            public static volatile Parser<Addresses> PARSER = null;
            /**
             * Starts as the library's shared empty list, which cannot be changed; any method that
             * writes first swaps in a mutable copy through ensureAddrIsMutable.
             */
            public Internal.ProtobufList<Addr> addr_ = GeneratedMessageLite.emptyProtobufList();

            @Override
            public Addr getAddr(int index) {
                return addr_.get(index);
            }

            @Override
            public int getAddrCount() {
                return addr_.size();
            }

            /**
             * Returns the backing list itself, not a copy; the Builder wraps it in an unmodifiable
             * view before exposing it.
             */
            @Override
            public List<Addr> getAddrList() {
                return addr_;
            }

            public List<? extends AddrOrBuilder> getAddrOrBuilderList() {
                return addr_;
            }

            public AddrOrBuilder getAddrOrBuilder(int index) {
                return addr_.get(index);
            }

            /**
             * Copies the list only when it is not modifiable, so the first write after creation,
             * parsing or freezing pays for one copy and later writes reuse it.
             */
            private void ensureAddrIsMutable() {
                if (!addr_.isModifiable()) {
                    addr_ = GeneratedMessageLite.mutableCopy(addr_);
                }
            }

            /**
             * Rejects null explicitly so the list never holds a null element; index must lie
             * within 0 to size-1 or List.set throws.
             */
            private void setAddr(int index, Addr value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAddrIsMutable();
                addr_.set(index, value);
            }

            /**
             * Builder overload with no explicit null check; a null builderForValue fails at
             * build() with a NullPointerException.
             */
            private void setAddr(int index, Addr.Builder builderForValue) {
                ensureAddrIsMutable();
                addr_.set(index, builderForValue.build());
            }

            private void addAddr(Addr value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAddrIsMutable();
                addr_.add(value);
            }

            /**
             * Inserts at index and shifts later elements right; index may equal size, which
             * appends.
             */
            private void addAddr(int index, Addr value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAddrIsMutable();
                addr_.add(index, value);
            }

            private void addAddr(Addr.Builder builderForValue) {
                ensureAddrIsMutable();
                addr_.add(builderForValue.build());
            }

            private void addAddr(int index, Addr.Builder builderForValue) {
                ensureAddrIsMutable();
                addr_.add(index, builderForValue.build());
            }

            /**
             * Appends each element of values, in iteration order, after making sure the list can
             * be changed.
             */
            private void addAllAddr(Iterable<? extends Addr> values) {
                ensureAddrIsMutable();
                AbstractMessageLite.addAll(values, addr_);
            }

            /**
             * Replaces the list with the shared empty one instead of clearing in place, so a
             * frozen list held elsewhere is left untouched.
             */
            private void clearAddr() {
                addr_ = GeneratedMessageLite.emptyProtobufList();
            }

            /**
             * Removes one element and shifts later ones left; index must be below the current
             * size.
             */
            private void removeAddr(int index) {
                ensureAddrIsMutable();
                addr_.remove(index);
            }

            /**
             * Writes each element as its own field-1 entry in list order; an empty list writes
             * nothing, which is also how an empty Addresses encodes.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                for (int i = 0; i < addr_.size(); i++) {
                    output.writeMessage(1, addr_.get(i));
                }
            }

            /**
             * Caches the result in memoizedSerializedSize, where -1 means not yet computed; that
             * is safe here only because a built message does not change afterwards.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // A cached size returns at once, so later calls cost nothing.
                if (size != -1) return size;

                size = 0;
                for (int i = 0; i < addr_.size(); i++) {
                    // Each entry costs one tag byte, a varint length, and the body. For example,
                    // an Addr whose body is 5 bytes adds 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, addr_.get(i));
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to the library,
             * which builds a new message and fills it through the MERGE_FROM_STREAM branch below.
             */
            public static Addresses parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Addresses parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Addresses parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Addresses parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Addresses parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Addresses parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix first and then only that many bytes, so several
             * Addresses can be read one after another from the same stream.
             */
            public static Addresses parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Addresses parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Addresses parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Addresses parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the default instance, so the new builder is empty.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies every field of prototype into a fresh builder; the addr list is merged by
             * appending prototype's entries.
             */
            public static Builder newBuilder(Addresses prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Single dispatch point the lite runtime calls for creation, freezing, merging,
             * parsing and parser lookup; arg0 and arg1 mean different things in each case.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // Fresh mutable message used by the library as the target of parsing and
                        // building.
                        return new Addresses();
                    }
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    // Freezes the list so that later writes must go through a copy; this is the
                    // step that makes a built or parsed message read-only.
                    case MAKE_IMMUTABLE: {
                        addr_.makeImmutable();
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Merge or copy step driven by the library's visitor: arg0 is the visitor and
                    // arg1 the other message. visitList chooses how the two lists combine, for
                    // example by appending other's entries.
                    case VISIT: {
                        GeneratedMessageLite.Visitor mrg = (GeneratedMessageLite.Visitor) arg0;
                        Addresses other = (Addresses) arg1;
                        addr_ = mrg.visitList(addr_, other.addr_);
                        return this;
                    }
                    // Reads tags until end of input, adding each field-1 entry to the list and
                    // skipping every other field.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // below.
                                int data = input.readTag();
                                switch (data) {
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        // Unknown fields are skipped rather than rejected, so data
                                        // from a newer schema still parses; skipField returns
                                        // false on an end-group tag, which also ends the loop.
                                        if (!input.skipField(data)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Field 1 (addr), length-delimited.
                                    case 10: {
                                        // Needed because the list may still be the frozen shared
                                        // empty one when the first element arrives.
                                        if (!addr_.isModifiable()) {
                                            addr_ = GeneratedMessageLite.mutableCopy(addr_);
                                        }
                                        // Each entry is decoded by Addr's own parser under the
                                        // same extension registry.
                                        addr_.add(input.readMessage(Addr.parser(), extensionRegistry));
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // dynamicMethod declares no checked exceptions, so parse errors
                                // leave it wrapped in RuntimeException.
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // A plain IOException is first turned into
                                // InvalidProtocolBufferException so that every wrapped cause has
                                // the same type.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()));
                            }
                        }
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking: the volatile PARSER lets the unsynchronized
                        // first read see a fully built parser, and the inner check stops two
                        // threads from each creating one.
                        if (PARSER == null) {
                            synchronized (Addresses.class) {
                                if (PARSER == null) {
                                    PARSER =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                }
                // Any method kind not handled by a case above ends here.
                throw new UnsupportedOperationException();
            }

            /**
             * Shared empty message; reading any field on it gives the default value, here an empty
             * list.
             */
            public static Addresses getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the parser held on the default instance, the same one the GET_PARSER case
             * creates on first use.
             */
            public static Parser<Addresses> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            static {
                // Freezes the shared default when the class loads, so no caller can change it;
                // builders that start from it copy on first write.
                DEFAULT_INSTANCE.makeImmutable();
            }

            /**
             * Builder for Addresses; every list mutator calls copyOnWrite and then the private
             * method of the same name on its instance.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<Addresses, Builder> implements AddressesOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public Addr getAddr(int index) {
                    return instance.getAddr(index);
                }

                @Override
                public int getAddrCount() {
                    return instance.getAddrCount();
                }

                @Override
                public List<Addr> getAddrList() {
                    // Wraps the live list so that callers of the builder cannot change it behind
                    // copyOnWrite's back.
                    return Collections.unmodifiableList(instance.getAddrList());
                }

                /**
                 * Replaces the entry at index on the builder's copy; a null value is rejected by
                 * the message-side method.
                 */
                public Builder setAddr(int index, Addr value) {
                    copyOnWrite();
                    instance.setAddr(index, value);
                    return this;
                }

                public Builder setAddr(
                        int index, Addr.Builder builderForValue) {
                    copyOnWrite();
                    instance.setAddr(index, builderForValue);
                    return this;
                }

                public Builder addAddr(Addr value) {
                    copyOnWrite();
                    instance.addAddr(value);
                    return this;
                }

                public Builder addAddr(int index, Addr value) {
                    copyOnWrite();
                    instance.addAddr(index, value);
                    return this;
                }

                public Builder addAddr(
                        Addr.Builder builderForValue) {
                    copyOnWrite();
                    instance.addAddr(builderForValue);
                    return this;
                }

                public Builder addAddr(
                        int index, Addr.Builder builderForValue) {
                    copyOnWrite();
                    instance.addAddr(index, builderForValue);
                    return this;
                }

                public Builder addAllAddr(
                        Iterable<? extends Addr> values) {
                    copyOnWrite();
                    instance.addAllAddr(values);
                    return this;
                }

                /**
                 * Leaves the builder holding the shared empty list, so the next add starts a fresh
                 * mutable copy.
                 */
                public Builder clearAddr() {
                    copyOnWrite();
                    instance.clearAddr();
                    return this;
                }

                /**
                 * Removes the entry at index on the builder's copy; an index outside the list
                 * throws.
                 */
                public Builder removeAddr(int index) {
                    copyOnWrite();
                    instance.removeAddr(index);
                    return this;
                }
            }
        }

        /**
         * Read view shared by Addresses and its Builder: indexed access, count and the whole list.
         */
        public interface AddressesOrBuilder extends MessageLiteOrBuilder {
            Addr getAddr(int index);

            int getAddrCount();

            List<Addr> getAddrList();
        }
    }
}
