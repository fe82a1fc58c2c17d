/*
 * Defines protocol buffer lite message classes for a transit response. TransitResponse wraps one
 * optional Res message in field 1, and Branding and Attributions follow the same pattern for an At
 * message and a repeated list of Link messages. At declares field numbers and fields for many
 * optional values. Each message keeps its data in plain instance fields and returns a default
 * instance from a getter when a field is unset. It writes only set fields, caches its encoded
 * size, and hands parsing, freezing, instance creation and parser lookup to dynamicMethod, which
 * the protobuf runtime calls with a MethodToInvoke. Builders hold no fields of their own: a
 * builder mutator calls copyOnWrite and then the matching private mutator on the wrapped message.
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

import f.g.e.b0;
import f.g.e.e0;
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Groups the nested message and interface types; it has no fields or methods of its own.
 */
public final class Transit {

    /**
     * Read-only view shared by TransitResponse and its Builder, so code that only reads field 1
     * can accept either one.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        boolean hasData();
    }

    /**
     * Message with a single optional sub-message, Res, in field number 1; it is changed only
     * through its private mutators, which its Builder calls after copyOnWrite.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder>
            implements TransitResponseOrBuilder {
        /**
         * Created lazily by the ordinal 7 branch of dynamicMethod. It is volatile so the
         * double-checked locking there publishes a fully built parser to other threads.
         */
        public static volatile Parser<TransitResponse> PARSER;
        /**
         * Shared empty message that dynamicMethod returns for ordinals 0 and 6, and that the
         * lazily built parser and new builders start from.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
        /**
         * Null means field 1 is unset; hasData, writeTo and getSerializedSize all test this field
         * directly rather than calling getData.
         */
        public Res data_;

        @Override
        public boolean hasData() {
            // Needed because getData never returns null, so an unset field and a field set to an
            // empty Res both look the same through getData.
            return data_ != null;
        }

        @Override
        public Res getData() {
            Res data = this.data_;
            // Substitutes the shared default Res when unset, so callers can chain getters without
            // null checks; a caller that needs to know about presence must check hasData.
            return data == null ? Res.getDefaultInstance() : data;
        }

        /**
         * Rejects null because null is how the field records "unset"; callers that want to unset
         * it go through clearData instead.
         */
        private void setData(Res value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.data_ = value;
        }

        private void setData(Res.Builder builder) {
            // Builds the Res at call time, so later changes to the passed builder do not reach
            // this message.
            data_ = builder.build();
        }

        /**
         * Follows protobuf merge rules: if a non-default Res is already stored, fields set in
         * value are laid over it; otherwise value is stored as it is.
         */
        private void mergeData(Res value) {
            Res current = this.data_;
            // When data_ is null or is the default instance, merging into it would give the same
            // result as value, so the copy through a builder is skipped.
            if (current != null && current != Res.getDefaultInstance()) {
                // newBuilder copies the current Res before mergeFrom, so the old Res object is
                // left unchanged; buildPartial builds without the initialization check that build
                // applies.
                this.data_ = Res.newBuilder(this.data_).mergeFrom(value).buildPartial();
            } else {
                this.data_ = value;
            }
        }

        private void clearData() {
            // Resets to null, so hasData turns false and getData falls back to the default Res
            // again.
            data_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An unset field writes nothing, so a TransitResponse with no data encodes to zero
            // bytes.
            if (data_ != null) {
                output.writeMessage(1, getData());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the cached size as not yet computed; any other value is returned as it is,
            // without walking the fields again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (data_ != null) {
                // computeMessageSize counts the tag, the length prefix and the body. For example,
                // a 5-byte Res gives 1 tag byte + 1 length byte + 5 = 7.
                size += CodedOutputStream.computeMessageSize(1, getData());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // The branch is chosen by the position of the constant in
            // GeneratedMessageLite.MethodToInvoke, so these case numbers only hold as long as that
            // enum keeps its order.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        TransitResponse other = (TransitResponse) arg1;
                        // Lets a runtime-supplied visitor combine or compare data_ with the other
                        // message's field; the visitor's result replaces data_.
                        data_ = visitor.visitMessage(data_, other.data_);
                        return this;
                    }
                case 2:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Stays 0 until the end of input or an end-group tag is reached; the
                        // continue statements keep the loop reading the next tag.
                        int done = 0;
                        while (done == 0) {
                            try {
                                try {
                                    // readTag returns 0 at the end of the input, which falls
                                    // through to setting done.
                                    int tag = input.readTag();
                                    if (tag != 0) {
                                        // 10 is field 1 with wire type 2, length-delimited: (1 <<
                                        // 3) | 2 = 10.
                                        if (tag == 10) {
                                            Res.Builder subBuilder;
                                            // If field 1 appears more than once, the later
                                            // occurrence is merged into the earlier one instead of
                                            // replacing it. The old value is captured as a builder
                                            // before data_ is overwritten.
                                            if (data_ != null) {
                                                subBuilder = data_.toBuilder();
                                            } else {
                                                subBuilder = null;
                                            }
                                            data_ = input.readMessage(Res.parser(), extensionRegistry);
                                            if (subBuilder != null) {
                                                // Lays the newly read Res over the earlier one, so
                                                // scalar fields set in the later copy win and unset
                                                // ones keep their earlier values.
                                                subBuilder.mergeFrom(data_);
                                                data_ = subBuilder.buildPartial();
                                            }
                                            continue;
                                        }
                                        // Unknown fields are skipped so that input from a newer
                                        // schema still parses; skipField returns false on an
                                        // end-group tag, which ends the loop.
                                        if (input.skipField(tag)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // dynamicMethod declares no checked exceptions, so parse
                                    // failures leave it wrapped in RuntimeException.
                                    throw new RuntimeException(e);
                                } catch (IOException e) {
                                    // A plain IOException is converted first, so the wrapped cause
                                    // is always an InvalidProtocolBufferException.
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                case 3:
                    // The only field is a message reference, with no list to freeze, so this
                    // branch changes nothing.
                    return null;
                case 4:
                    // Fresh mutable instance, separate from DEFAULT_INSTANCE.
                    return new TransitResponse();
                case 5:
                    return new Builder();
                case 6:
                    // Falls through to the final return of DEFAULT_INSTANCE.
                    break;
                case 7:
                    // Double-checked locking: the outer test skips the lock once the parser
                    // exists, and the inner test keeps two racing threads from each assigning a
                    // parser.
                    if (PARSER == null) {
                        synchronized (TransitResponse.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any ordinal outside 0 to 7 is rejected.
                    throw new UnsupportedOperationException();
            }
            // Reached by the parse branch and by ordinal 6. For parsing, the decoded values are
            // already in this instance's fields, and the shared default returned here is not the
            // parse result.
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder wraps a TransitResponse instance; mutators first call copyOnWrite, which gives
         * the builder its own copy so messages it already built keep their values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder>
                implements TransitResponseOrBuilder {
            private Builder() {
                // Starts from the shared empty message; the first mutating call triggers the copy,
                // so DEFAULT_INSTANCE itself is not modified through the builder.
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            @Override
            public Res getData() {
                // Reads go straight to the wrapped instance; no copy is needed because nothing
                // changes.
                return instance.getData();
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            public Builder mergeData(Res res) {
                // Delegates to the message's mergeData, so the default-instance and merge rules
                // described there apply here too.
                copyOnWrite();
                instance.mergeData(res);
                return this;
            }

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
         * Read-only view for Link messages; the Link type itself is declared elsewhere in this
         * outer class's nesting.
         */
        public interface LinkOrBuilder extends MessageLiteOrBuilder {
            s0 getHref();

            s0 getSecIds();

            String getText();

            ByteString getTextBytes();

            Link.LinkIds getType();

            int getTypeValue();

            boolean hasHref();

            boolean hasSecIds();
        }

        /**
         * Message with one optional At sub-message in field 1; its structure mirrors
         * TransitResponse with At in place of Res.
         */
        public static final class Branding extends GeneratedMessageLite<Branding, Branding.Builder>
                implements BrandingOrBuilder {
            /**
             * Field 1 is what gives the tag value 10 checked in the parse branch below.
             */
            public static final int AT_FIELD_NUMBER = 1;
            public static volatile Parser<Branding> PARSER;
            public static final Branding DEFAULT_INSTANCE = new Branding();
            public At at_;

            static {
                // Freezes the shared default at class load, so no code can change the values that
                // every unset getAt-style fallback relies on.
                DEFAULT_INSTANCE.makeImmutable();
            }

            private void clearAt() {
                at_ = null;
            }

            public static Branding getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Same rule as TransitResponse.mergeData: the value is stored directly when at_ is
             * null or the default, and merged over the existing At otherwise.
             */
            private void mergeAt(At value) {
                At current = this.at_;
                if (current != null && current != At.getDefaultInstance()) {
                    this.at_ = At.newBuilder(this.at_).mergeFrom(value).buildPartial();
                } else {
                    this.at_ = value;
                }
            }

            public static Builder newBuilder() {
                // Each call returns a new builder; the default instance is copied on the first
                // change.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Branding branding) {
                // Copies every set field of the given Branding into a fresh builder; for example,
                // a Branding with at_ set yields a builder whose hasAt is true.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(branding);
            }

            public static Branding parseDelimitedFrom(InputStream stream) throws IOException {
                // Reads a varint length prefix and then exactly that many bytes, so several
                // messages can be read one after another from one stream.
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static Branding parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Branding parseFrom(ByteString data) throws InvalidProtocolBufferException {
                // The parseFrom overloads differ only in input type and whether an extension
                // registry is passed; all of them decode into a new instance from
                // DEFAULT_INSTANCE.
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Branding parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Branding parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Branding parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Branding parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static Branding parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Branding parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Branding parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<Branding> parser() {
                // Returns the parser that dynamicMethod builds lazily for ordinal 7.
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setAt(At.Builder builder) {
                // Calls build on the builder at call time; later changes to that builder are not
                // seen here.
                at_ = builder.build();
            }

            private void setAt(At value) {
                // Null is rejected because a null at_ is how the field records "unset".
                if (value == null) {
                    throw new NullPointerException();
                }
                this.at_ = value;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // Same ordinal dispatch as TransitResponse.dynamicMethod, with at_ as the only
                // field.
                switch (method.ordinal()) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    case 1:
                        {
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Branding other = (Branding) arg1;
                            at_ = visitor.visitMessage(at_, other.at_);
                            return this;
                        }
                    case 2:
                        {
                            CodedInputStream input = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            int done = 0;
                            while (done == 0) {
                                try {
                                    try {
                                        int tag = input.readTag();
                                        if (tag != 0) {
                                            // field 1 (at), length-delimited
                                            if (tag == 10) {
                                                At.Builder subBuilder;
                                                // A repeated field 1 is merged into the earlier At
                                                // rather than replacing it, in the same way as
                                                // TransitResponse.
                                                if (at_ != null) {
                                                    subBuilder = at_.toBuilder();
                                                } else {
                                                    subBuilder = null;
                                                }
                                                at_ = input.readMessage(At.parser(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(at_);
                                                    at_ = subBuilder.buildPartial();
                                                }
                                                continue;
                                            }
                                            if (input.skipField(tag)) {
                                                continue;
                                            }
                                        }
                                        done = 1;
                                    } catch (InvalidProtocolBufferException e) {
                                        throw new RuntimeException(e);
                                    } catch (IOException e) {
                                        // Converted so the wrapped cause is an
                                        // InvalidProtocolBufferException, as in the other parse
                                        // branches.
                                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break;
                        }
                    case 3:
                        // Nothing to freeze, since the only field is a message reference.
                        return null;
                    case 4:
                        return new Branding();
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    case 7:
                        if (PARSER == null) {
                            synchronized (Branding.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public At getAt() {
                At at = this.at_;
                // Falls back to the shared default At when unset, so the result is never null.
                return at == null ? At.getDefaultInstance() : at;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (at_ != null) {
                    // Adds the tag, length prefix and body for field 1; an unset at_ contributes
                    // 0.
                    size += CodedOutputStream.computeMessageSize(1, getAt());
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public boolean hasAt() {
                return at_ != null;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Field 1 is omitted when unset, so an empty Branding encodes to zero bytes.
                if (at_ != null) {
                    output.writeMessage(1, getAt());
                }
            }

            /**
             * Builder for Branding, using the same copy-on-write delegation as the TransitResponse
             * builder.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Branding, Builder>
                    implements BrandingOrBuilder {
                private Builder() {
                    super(Branding.DEFAULT_INSTANCE);
                }

                public Builder clearAt() {
                    copyOnWrite();
                    instance.clearAt();
                    return this;
                }

                @Override
                public At getAt() {
                    return instance.getAt();
                }

                @Override
                public boolean hasAt() {
                    return instance.hasAt();
                }

                public Builder mergeAt(At at) {
                    // The copy is made before the change, so a Branding built earlier from this
                    // builder keeps its old at_.
                    copyOnWrite();
                    instance.mergeAt(at);
                    return this;
                }

                public Builder setAt(At.Builder builder) {
                    copyOnWrite();
                    instance.setAt(builder);
                    return this;
                }

                public Builder setAt(At at) {
                    copyOnWrite();
                    instance.setAt(at);
                    return this;
                }
            }
        }

        /**
         * Read-only view shared by Branding and its Builder.
         */
        public interface BrandingOrBuilder extends MessageLiteOrBuilder {
            At getAt();

            boolean hasAt();
        }

        /**
         * Message holding a repeated list of Link messages in field 1, kept in the same order they
         * were added or parsed.
         */
        public static final class Attributions extends GeneratedMessageLite<Attributions, Attributions.Builder>
                implements AttributionsOrBuilder {
            public static final int LINK_FIELD_NUMBER = 1;
            public static volatile Parser<Attributions> PARSER;
            public static final Attributions DEFAULT_INSTANCE = new Attributions();
            /**
             * Starts as the shared empty list, which is not modifiable; the first change replaces
             * it with a mutable copy.
             */
            public Internal.ProtobufList<Link> link_ = GeneratedMessageLite.emptyProtobufList();

            static {
                // Freezes the default, which for this class also freezes link_ through the ordinal
                // 3 branch of dynamicMethod.
                DEFAULT_INSTANCE.makeImmutable();
            }

            private void addAllLink(Iterable<? extends Link> iterable) {
                ensureLinkIsMutable();
                // Appends in the iterable's order after making the list mutable.
                AbstractMessageLite.addAll(iterable, link_);
            }

            private void addLink(int index, Link.Builder builder) {
                ensureLinkIsMutable();
                // Index must lie between 0 and the current size; for example, with 2 links, index
                // 2 appends and index 3 throws.
                link_.add(index, builder.build());
            }

            private void addLink(int index, Link link) {
                // Null elements are rejected, so the list never holds a null Link.
                if (link == null) {
                    throw new NullPointerException();
                }
                ensureLinkIsMutable();
                link_.add(index, link);
            }

            private void addLink(Link.Builder builder) {
                ensureLinkIsMutable();
                link_.add(builder.build());
            }

            private void addLink(Link link) {
                if (link == null) {
                    throw new NullPointerException();
                }
                ensureLinkIsMutable();
                link_.add(link);
            }

            private void clearLink() {
                // Swaps in the shared empty list instead of clearing in place, so a list object
                // that was handed out earlier keeps its contents.
                link_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void ensureLinkIsMutable() {
                Internal.ProtobufList<Link> links = this.link_;
                // A frozen or shared list is copied before the first change. Without this, adding
                // to the shared empty list or to a frozen parsed list would throw.
                if (!links.isModifiable()) {
                    this.link_ = GeneratedMessageLite.mutableCopy(links);
                }
            }

            public static Attributions getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Attributions attributions) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(attributions);
            }

            public static Attributions parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static Attributions parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Attributions parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Attributions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Attributions parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Attributions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Attributions parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static Attributions parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Attributions parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Attributions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<Attributions> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void removeLink(int index) {
                ensureLinkIsMutable();
                // Shifts later links down by one; an index outside 0 to size-1 throws.
                link_.remove(index);
            }

            private void setLink(int index, Link.Builder builder) {
                ensureLinkIsMutable();
                link_.set(index, builder.build());
            }

            private void setLink(int index, Link link) {
                if (link == null) {
                    throw new NullPointerException();
                }
                ensureLinkIsMutable();
                link_.set(index, link);
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // done is declared before the switch because only the parse branch uses it.
                int ordinal = method.ordinal();
                int done = 0;
                switch (ordinal) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    case 1:
                        {
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Attributions other = (Attributions) arg1;
                            // visitList lets a runtime visitor combine or compare the two lists,
                            // and its result replaces link_.
                            link_ = visitor.visitList(link_, other.link_);
                            return this;
                        }
                    case 2:
                        {
                            CodedInputStream input = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            while (done == 0) {
                                try {
                                    try {
                                        int tag = input.readTag();
                                        if (tag != 0) {
                                            // field 1 (link), repeated message
                                            if (tag == 10) {
                                                // Copies the list on the first Link read if it is
                                                // still the frozen empty list, the same check as
                                                // ensureLinkIsMutable.
                                                if (!link_.isModifiable()) {
                                                    link_ = GeneratedMessageLite.mutableCopy(link_);
                                                }
                                                // Each occurrence of field 1 appends one Link, so
                                                // three Link records in the input give a list of
                                                // three in input order.
                                                link_.add(input.readMessage(Link.parser(), extensionRegistry));
                                                continue;
                                            }
                                            if (input.skipField(tag)) {
                                                continue;
                                            }
                                        }
                                        done = 1;
                                    } catch (InvalidProtocolBufferException e) {
                                        throw new RuntimeException(e);
                                    } catch (IOException e) {
                                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                                    }
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break;
                        }
                    case 3:
                        // Freezes the list, so a finished message's list rejects any later
                        // changes.
                        link_.makeImmutable();
                        return null;
                    case 4:
                        return new Attributions();
                    case 5:
                        return new Builder();
                    case 6:
                        // Falls through to the final return, as in the other message types.
                        break;
                    case 7:
                        if (PARSER == null) {
                            synchronized (Attributions.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public Link getLink(int index) {
                // Throws for an index outside 0 to getLinkCount()-1.
                return link_.get(index);
            }

            @Override
            public int getLinkCount() {
                return link_.size();
            }

            @Override
            public List<Link> getLinkList() {
                // Returns the internal list itself, not a copy.
                return link_;
            }

            /**
             * Links are returned through their read-only interface; the list entries themselves
             * serve as the view.
             */
            public LinkOrBuilder getLinkOrBuilder(int index) {
                return link_.get(index);
            }

            public List<? extends LinkOrBuilder> getLinkOrBuilderList() {
                return link_;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                // Adds one tag, length prefix and body per link. For example, links of 3 and 4
                // bytes give (1+1+3)+(1+1+4) = 11.
                for (int i = 0; i < link_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(1, link_.get(i));
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Writes each link as its own field 1 entry, in list order, which is the order the
                // parse loop rebuilds.
                for (int i = 0; i < link_.size(); i++) {
                    output.writeMessage(1, link_.get(i));
                }
            }

            /**
             * Builder for Attributions; list mutators copy the message first and then change its
             * own link_ list.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Attributions, Builder>
                    implements AttributionsOrBuilder {
                private Builder() {
                    super(Attributions.DEFAULT_INSTANCE);
                }

                public Builder addAllLink(Iterable<? extends Link> iterable) {
                    copyOnWrite();
                    instance.addAllLink(iterable);
                    return this;
                }

                public Builder addLink(int index, Link.Builder builder) {
                    copyOnWrite();
                    // copyOnWrite runs before the insert, so messages built earlier keep their
                    // lists.
                    instance.addLink(index, builder);
                    return this;
                }

                public Builder addLink(int index, Link link) {
                    copyOnWrite();
                    instance.addLink(index, link);
                    return this;
                }

                public Builder addLink(Link.Builder builder) {
                    copyOnWrite();
                    instance.addLink(builder);
                    return this;
                }

                public Builder addLink(Link link) {
                    copyOnWrite();
                    instance.addLink(link);
                    return this;
                }

                public Builder clearLink() {
                    copyOnWrite();
                    instance.clearLink();
                    return this;
                }

                @Override
                public Link getLink(int index) {
                    return instance.getLink(index);
                }

                @Override
                public int getLinkCount() {
                    return instance.getLinkCount();
                }

                @Override
                public List<Link> getLinkList() {
                    // Wrapped so callers cannot change the builder's list directly and bypass
                    // copyOnWrite.
                    return Collections.unmodifiableList(instance.getLinkList());
                }

                public Builder removeLink(int index) {
                    copyOnWrite();
                    // Same index rules as the message's removeLink; an out-of-range index throws
                    // after the copy has been made.
                    instance.removeLink(index);
                    return this;
                }

                public Builder setLink(int index, Link.Builder builder) {
                    copyOnWrite();
                    instance.setLink(index, builder);
                    return this;
                }

                public Builder setLink(int index, Link link) {
                    copyOnWrite();
                    instance.setLink(index, link);
                    return this;
                }
            }
        }

        /**
         * Read-only view shared by Attributions and its Builder.
         */
        public interface AttributionsOrBuilder extends MessageLiteOrBuilder {
            Link getLink(int index);

            int getLinkCount();

            List<Link> getLinkList();
        }

        /**
         * Message with many optional fields; each field is held as a reference, and null means
         * unset.
         */
        public static final class At extends GeneratedMessageLite<At, At.Builder> implements AtOrBuilder {
            /**
             * Field number constants, in the same order as on the wire; they are declared in name
             * order, not number order.
             */
            public static final int BARRIER_FREE_FIELD_NUMBER = 3;
            public static final int BIKE_ALLOWED_FIELD_NUMBER = 2;
            public static final int BLIND_GUIDE_FIELD_NUMBER = 6;
            public static final int CATEGORY_FIELD_NUMBER = 29;
            public static final int COLOR_FIELD_NUMBER = 7;
            public static final int ELEVATOR_FIELD_NUMBER = 5;
            public static final int EMAIL_FIELD_NUMBER = 23;
            public static final int ENGINE_FIELD_NUMBER = 14;
            public static final int ESCALATOR_FIELD_NUMBER = 4;
            public static final int EXTERIOR_FIELD_NUMBER = 16;
            public static final int FUEL_FIELD_NUMBER = 17;
            public static final int ICON_ID_FIELD_NUMBER = 11;
            public static final int ICON_SHAPE_FIELD_NUMBER = 10;
            public static final int INTERIOR_FIELD_NUMBER = 15;
            public static final int LICENSE_PLATE_FIELD_NUMBER = 13;
            public static final int LYFT_PRIME_PERC_FIELD_NUMBER = 20;
            public static final int MODEL_FIELD_NUMBER = 12;
            public static final int OPENING_HOURS_FIELD_NUMBER = 31;
            public static final int OPERATOR_FIELD_NUMBER = 1;
            public static final int OUTLINE_COLOR_FIELD_NUMBER = 9;
            public static final int PARKING_ID_FIELD_NUMBER = 30;
            public static volatile Parser<At> PARSER;
            public static final int PHONE_FIELD_NUMBER = 22;
            public static final int PNR_FIELD_NUMBER = 32;
            public static final int REFUEL_BONUS_FIELD_NUMBER = 19;
            public static final int SEATS_FIELD_NUMBER = 18;
            public static final int SPACES_FIELD_NUMBER = 33;
            public static final int TEXT_COLOR_FIELD_NUMBER = 8;
            public static final int TWEET_AVATAR_FIELD_NUMBER = 28;
            public static final int TWEET_FULL_NAME_FIELD_NUMBER = 26;
            public static final int TWEET_ID_FIELD_NUMBER = 24;
            public static final int TWEET_TIME_FIELD_NUMBER = 25;
            public static final int TWEET_USER_FIELD_NUMBER = 27;
            public static final int UBER_SURGE_MULTIPLIER_FIELD_NUMBER = 21;
            /**
             * Shared empty At, frozen by the static block below.
             */
            public static final At DEFAULT_INSTANCE = new At();
            /**
             * Field references default to null, which is the unset state that the clear methods
             * restore.
             */
            public e0 barrierFree_;
            public e0 bikeAllowed_;
            public e0 blindGuide_;
            public s0 category_;
            public s0 color_;
            public e0 elevator_;
            public s0 email_;
            public s0 engine_;
            public e0 escalator_;
            public e0 exterior_;
            public e0 fuel_;
            public s0 iconId_;
            public s0 iconShape_;
            public e0 interior_;
            public s0 licensePlate_;
            public e0 lyftPrimePerc_;
            public s0 model_;
            public s0 openingHours_;
            public s0 operator_;
            public s0 outlineColor_;
            public s0 parkingId_;
            public s0 phone_;
            public e0 pnr_;
            public e0 refuelBonus_;
            public e0 seats_;
            public e0 spaces_;
            public s0 textColor_;
            public s0 tweetAvatar_;
            public s0 tweetFullName_;
            public s0 tweetId_;
            public s0 tweetTime_;
            public s0 tweetUser_;
            public b0 uberSurgeMultiplier_;

            static {
                // Freezes the shared default, so code holding it cannot change its fields.
                DEFAULT_INSTANCE.makeImmutable();
            }

            private void clearBarrierFree() {
                // Clear methods reset one field to null and leave the others alone, so for example
                // clearing barrierFree_ keeps bikeAllowed_ as it was.
                barrierFree_ = null;
            }

            private void clearBikeAllowed() {
                bikeAllowed_ = null;
            }

            private void clearBlindGuide() {
                blindGuide_ = null;
            }

            private void clearCategory() {
                // As with the other clear methods, null is the unset marker, and encoding code
                // that tests for null skips the field.
                category_ = null;
            }

            private void clearColor() {
                color_ = null;
            }

            private void clearElevator() {
                elevator_ = null;
            }

            private void clearEmail() {
                email_ = null;
            }

            private void clearEngine() {
                engine_ = null;
            }

            private void clearEscalator() {
                escalator_ = null;
            }

            private void clearExterior() {
                exterior_ = null;
            }

            private void clearFuel() {
                fuel_ = null;
            }

            private void clearIconId() {
                iconId_ = null;
            }

            private void clearIconShape() {
                iconShape_ = null;
            }

            private void clearInterior() {
                interior_ = null;
            }

            private void clearLicensePlate() {
                licensePlate_ = null;
            }

            private void clearLyftPrimePerc() {
                lyftPrimePerc_ = null;
            }

            private void clearModel() {
                model_ = null;
            }

            private void clearOpeningHours() {
                openingHours_ = null;
            }

            private void clearOperator() {
                operator_ = null;
            }

            private void clearOutlineColor() {
                outlineColor_ = null;
            }

            private void clearParkingId() {
                parkingId_ = null;
            }

            private void clearPhone() {
                phone_ = null;
            }

            private void clearPnr() {
                pnr_ = null;
            }

            private void clearRefuelBonus() {
                refuelBonus_ = null;
            }

            private void clearSeats() {
                seats_ = null;
            }

            private void clearSpaces() {
                spaces_ = null;
            }

            private void clearTextColor() {
                textColor_ = null;
            }

            private void clearTweetAvatar() {
                tweetAvatar_ = null;
            }

            private void clearTweetFullName() {
                tweetFullName_ = null;
            }

            private void clearTweetId() {
                // Resets tweetId_ to null in the same way as the other clear methods.
                tweetId_ = null;
            }
        }
    }
}
