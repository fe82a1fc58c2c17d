/*
 * Defines protobuf-lite message types: an outer response that holds one optional nested message,
 * and a link message with two nested-message fields, an enum-coded type and a text field. Callers
 * change values only through a Builder, which copies its private instance before each write and
 * then calls that message's private setters. The protobuf-lite runtime reaches parsing, merging,
 * instance creation and parser lookup through each message's dynamicMethod, switching on the
 * operation's ordinal. writeTo and getSerializedSize use the same tests for whether a field is
 * set, so the computed size always matches the bytes written. The size is cached after the first
 * call.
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
import f.g.e.s0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Has no fields or methods of its own and only scopes the message, builder and enum types nested
 * inside it.
 */
public final class Transit {


    /**
     * Read-only view shared by TransitResponse and its Builder, so code can query either one
     * without knowing which it holds.
     */
    public interface TransitResponseOrBuilder extends MessageLiteOrBuilder {
        TransitResponse.Res getData();

        boolean hasData();
    }


    /**
     * Message with a single optional field 1 of type Res; null in data_ is what marks the field as
     * absent.
     */
    public static final class TransitResponse extends GeneratedMessageLite<TransitResponse, TransitResponse.Builder> implements TransitResponseOrBuilder {
        /**
         * Shared empty instance: the unset getters return their own defaults, newBuilder-style
         * code starts from it, and dynamicMethod returns it for several operations.
         */
        public static final TransitResponse DEFAULT_INSTANCE = new TransitResponse();
        /**
         * Created lazily by ordinal 7 of dynamicMethod; volatile so a parser published by one
         * thread is seen fully built by others.
         */
        public static volatile Parser<TransitResponse> PARSER;

        /**
         * Null means unset; hasData tests exactly this, while getData hides it behind a default.
         */
        public Res data_;

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public Res getData() {
            // Never returns null, so callers can read nested values without checks; use hasData to
            // tell an unset field from one set to an empty Res.
            return this.data_ == null ? Res.DEFAULT_INSTANCE : this.data_;
        }

        /**
         * Null is rejected with a NullPointerException; clearData is the only way to make the
         * field unset again.
         */
        private void setData(Res value) {
            if (value != null) {
                this.data_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores whatever build() returns; a null builder fails on that call instead of on the
         * explicit null check used by the other overload.
         */
        private void setData(Res.Builder builderForValue) {
            this.data_ = builderForValue.build();
        }

        /**
         * An unset field simply takes value. Otherwise value's set fields are laid over the
         * current ones through a builder, and buildPartial skips the initialization check.
         */
        private void mergeData(Res value) {
            // The default-instance test is by reference, so a Res that is empty but not the shared
            // default still goes through the builder merge.
            if (this.data_ == null || this.data_ == Res.DEFAULT_INSTANCE) {
                this.data_ = value;
            } else {
                this.data_ = Res.newBuilder(this.data_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Back to null, so hasData turns false and writeTo leaves out field 1.
         */
        private void clearData() {
            this.data_ = null;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Each ordinal picks one runtime operation; cases that break fall through to the final
            // return of the default instance.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                // The visitor receives this and other's data_ references, and whatever it returns
                // replaces this.data_.
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TransitResponse other = (TransitResponse) arg1;
                    this.data_ = visitor.visitMessage(this.data_, other.data_);
                    return this;
                }
                // Reads fields into this instance until the loop ends; each pass handles one tag.
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A protobuf tag packs (fieldNumber << 3) | wireType, so field 1 with
                            // length-delimited wire type 2 gives 1 << 3 | 2 = 10.
                            int tag = input.p();
                            // Field numbers start at 1, so no real field has tag 0; a 0 here ends
                            // the loop.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // When data_ is already set, it is snapshotted into a builder and
                                // the newly read message is merged over it, so field 1 appearing
                                // twice in the input combines both copies instead of keeping only
                                // the last.
                                Res.Builder subBuilder = this.data_ != null ? (Res.Builder) this.data_.toBuilder() : null;
                                this.data_ = (Res) input.readMessage(Res.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.data_);
                                    this.data_ = (Res) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Tags other than 10 are skipped, so fields this type does not
                                // know don't fail the parse; the loop also ends when skipField
                                // returns false.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // it wrapped in a RuntimeException.
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException that keeps its message, so callers
                            // unwrapping the cause find the same exception type either way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    }
                    // The parsed values live in this instance; the value returned afterwards is
                    // just the default instance.
                    break;
                }
                case 3:
                    return null;
                case 4:
                    return new TransitResponse();
                case 5:
                    return new Builder();
                case 6:
                    // Ordinal 6 has no work of its own and falls through to returning the default
                    // instance.
                    break;
                case 7:
                    // Double-checked locking: the outer test skips the lock once the parser
                    // exists, and the inner test stops two threads that both saw null from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (TransitResponse.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any ordinal outside 0–7 is rejected.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Field 1 is written only when set, so an empty TransitResponse serializes to zero
            // bytes.
            if (this.data_ != null) {
                output.a(1, getData());
            }
        }

        @Override
        public int getSerializedSize() {
            // The inherited cache holds -1 until the first computation; after that the stored size
            // is returned without walking the fields again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.data_ != null) {
                // Counted under the same null test as writeTo, so the size stays equal to the
                // bytes written; when unset the size is 0.
                size2 = 0 + CodedOutputStream.b(1, getData());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Message with fields 1–4: two nested messages whose presence is tracked by null, an
         * enum-coded int and a string; for the int and the string, 0 and "" count as unset.
         */
        public static final class Link extends GeneratedMessageLite<Link, Link.Builder> implements LinkOrBuilder {
            public static final Link DEFAULT_INSTANCE = new Link();
            /**
             * Field numbers match the tags in the parse loop as number << 3 | wireType: href 1 →
             * 10, type 2 → 16, secIds 3 → 26, text 4 → 34.
             */
            public static final int HREF_FIELD_NUMBER = 1;
            public static volatile Parser<Link> PARSER = null;
            public static final int SEC_IDS_FIELD_NUMBER = 3;
            public static final int TEXT_FIELD_NUMBER = 4;
            public static final int TYPE_FIELD_NUMBER = 2;
            /**
             * Null means unset; getHref replaces null with s0.b.
             */
            public s0 href_;
            public s0 secIds_;
            /**
             * Starts empty, and writeTo and the merge visitor both treat an empty string as unset.
             */
            public String text_ = "";
            /**
             * Raw enum number, 0 when unset; it can hold numbers that no LinkIds constant has.
             */
            public int type_;

            /**
             * Constants carry numbers 0–9; UNRECOGNIZED (-1) stands for any stored number outside
             * that range.
             */
            public enum LinkIds implements Internal.EnumLite {
                APP_STORE(0),
                TARIFF(1),
                BOOKING(2),
                AGENCY(3),
                WEBSITE(4),
                LOGO(5),
                ALERT(6),
                OP_ICON(7),
                PRODUCT_ICON(8),
                RIDE_ICON(9),
                /**
                 * Has no *_VALUE constant and forNumber never returns it; getType is the only
                 * method here that produces it.
                 */
                UNRECOGNIZED(-1);
                
                public static final int AGENCY_VALUE = 3;
                public static final int ALERT_VALUE = 6;
                public static final int APP_STORE_VALUE = 0;
                public static final int BOOKING_VALUE = 2;
                public static final int LOGO_VALUE = 5;
                public static final int OP_ICON_VALUE = 7;
                public static final int PRODUCT_ICON_VALUE = 8;
                public static final int RIDE_ICON_VALUE = 9;
                public static final int TARIFF_VALUE = 1;
                public static final int WEBSITE_VALUE = 4;
                /**
                 * Lookup object for the runtime; it delegates to forNumber, so unknown numbers map
                 * to null.
                 */
                public static final Internal.EnumLiteMap<LinkIds> internalValueMap = new Internal.EnumLiteMap<LinkIds>() {
                    public LinkIds findValueByNumber(int number) {
                        return LinkIds.forNumber(number);
                    }
                };
                public final int value;

                /**
                 * Maps 0–9 to their constants and every other number, including -1, to null; for
                 * example forNumber(5) is LOGO and forNumber(12) is null.
                 */
                public static LinkIds forNumber(int value2) {
                    switch (value2) {
                        case 0:
                            return APP_STORE;
                        case 1:
                            return TARIFF;
                        case 2:
                            return BOOKING;
                        case 3:
                            return AGENCY;
                        case 4:
                            return WEBSITE;
                        case 5:
                            return LOGO;
                        case 6:
                            return ALERT;
                        case 7:
                            return OP_ICON;
                        case 8:
                            return PRODUCT_ICON;
                        case 9:
                            return RIDE_ICON;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<LinkIds> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Same result as forNumber, kept under the older name.
                 */
                @Deprecated
                public static LinkIds valueOf(int value2) {
                    return forNumber(value2);
                }

                LinkIds(int value2) {
                    this.value = value2;
                }

                /**
                 * For UNRECOGNIZED this returns -1.
                 */
                public final int getNumber() {
                    return this.value;
                }
            }

            static {
                // Freezes the shared default instance once the class loads, so no caller can
                // change the object that the getters and builders fall back on.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public boolean hasHref() {
                return this.href_ != null;
            }

            /**
             * The builder starts from the frozen default instance; its first write copies the
             * instance before changing anything.
             */
            public static Builder newBuilder() {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder());
            }

            /**
             * Merges the prototype into a fresh builder, so only its set fields are copied:
             * non-null messages, a nonzero type and non-empty text.
             */
            public static Builder newBuilder(Link prototype) {
                return (Builder) ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
            }

            /**
             * Each mutator calls copyOnWrite before touching the held instance, so a Link returned
             * earlier by build is left unchanged; getters read the instance directly.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Link, Builder> implements LinkOrBuilder {
                private Builder() {
                    super(Link.DEFAULT_INSTANCE);
                }

                @Override
                public s0 getHref() {
                    return ((Link) this.instance).getHref();
                }

                @Override
                public boolean hasHref() {
                    return ((Link) this.instance).hasHref();
                }

                public Builder setHref(s0 value) {
                    copyOnWrite();
                    ((Link) instance).setHref(value);
                    return this;
                }

                public Builder setHref(s0.b builderForValue) {
                    copyOnWrite();
                    ((Link) instance).setHref(builderForValue);
                    return this;
                }

                public Builder mergeHref(s0 value) {
                    copyOnWrite();
                    ((Link) instance).mergeHref(value);
                    return this;
                }

                public Builder clearHref() {
                    copyOnWrite();
                    ((Link) instance).clearHref();
                    return this;
                }

                @Override
                public int getTypeValue() {
                    return ((Link) this.instance).getTypeValue();
                }

                @Override
                public LinkIds getType() {
                    return ((Link) this.instance).getType();
                }

                /**
                 * Accepts any int, including numbers with no LinkIds constant, unlike setType.
                 */
                public Builder setTypeValue(int value) {
                    copyOnWrite();
                    ((Link) instance).setTypeValue(value);
                    return this;
                }

                public Builder setType(LinkIds value) {
                    copyOnWrite();
                    ((Link) instance).setType(value);
                    return this;
                }

                public Builder clearType() {
                    copyOnWrite();
                    ((Link) instance).clearType();
                    return this;
                }

                @Override
                public s0 getSecIds() {
                    return ((Link) this.instance).getSecIds();
                }

                @Override
                public boolean hasSecIds() {
                    return ((Link) this.instance).hasSecIds();
                }

                public Builder setSecIds(s0 value) {
                    copyOnWrite();
                    ((Link) instance).setSecIds(value);
                    return this;
                }

                public Builder setSecIds(s0.b builderForValue) {
                    copyOnWrite();
                    ((Link) instance).setSecIds(builderForValue);
                    return this;
                }

                public Builder mergeSecIds(s0 value) {
                    copyOnWrite();
                    ((Link) instance).mergeSecIds(value);
                    return this;
                }

                public Builder clearSecIds() {
                    copyOnWrite();
                    ((Link) instance).clearSecIds();
                    return this;
                }

                @Override
                public String getText() {
                    return ((Link) this.instance).getText();
                }

                @Override
                public ByteString getTextBytes() {
                    return ((Link) this.instance).getTextBytes();
                }

                public Builder setText(String value) {
                    copyOnWrite();
                    ((Link) instance).setText(value);
                    return this;
                }

                /**
                 * The bytes must be valid UTF-8; the check is in the private setTextBytes.
                 */
                public Builder setTextBytes(ByteString value) {
                    copyOnWrite();
                    ((Link) instance).setTextBytes(value);
                    return this;
                }

                public Builder clearText() {
                    copyOnWrite();
                    ((Link) instance).clearText();
                    return this;
                }
            }

            public static Link getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can be read one after another from the same stream.
             */
            public static Link parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
            }

            public static Link parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            /**
             * Every parseFrom overload hands the work to the runtime with DEFAULT_INSTANCE as the
             * prototype, which ends in dynamicMethod ordinal 2 on a new instance.
             */
            public static Link parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Link parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Link parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Link parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Link parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
            }

            public static Link parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
            }

            public static Link parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Link parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * getParserForType reaches dynamicMethod ordinal 7, which creates the shared parser
             * the first time it is needed.
             */
            public static Parser<Link> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                // The operation is selected by the ordinal of the requested method
                switch (method.ordinal()) {
                    case 0:
                        return DEFAULT_INSTANCE;
                    // The visitor sees both values of each field along with presence flags: for
                    // type_, presence means nonzero, and for text_ it means non-empty.
                    case 1: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Link other = (Link) arg1;
                        this.href_ = visitor.visitMessage(this.href_, other.href_);
                        // Example: this.type_ = 3 and other.type_ = 0 gives other's flag false,
                        // because 0 cannot be told apart from unset.
                        this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                        this.secIds_ = visitor.visitMessage(this.secIds_, other.secIds_);
                        this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                        return this;
                    }
                    case 2: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.p();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    // Tag 10 is href (field 1, wire type 2); like data_ in
                                    // TransitResponse, a repeated occurrence is merged over the
                                    // earlier one instead of replacing it.
                                    s0.b subBuilder = this.href_ != null ? (s0.b) this.href_.toBuilder() : null;
                                    this.href_ = (s0) input.readMessage(s0.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.href_);
                                        this.href_ = (s0) subBuilder.buildPartial();
                                    }
                                } else if (tag == 16) {
                                    // Tag 16 is field 2 with varint wire type 0; the number is
                                    // stored with no LinkIds check, so a value such as 12 is kept
                                    // and later reported by getType as UNRECOGNIZED.
                                    this.type_ = input.j();
                                } else if (tag == 26) {
                                    // Tag 26 is secIds (field 3), merged on repeat in the same way
                                    // as href.
                                    s0.b subBuilder = this.secIds_ != null ? (s0.b) this.secIds_.toBuilder() : null;
                                    this.secIds_ = (s0) input.readMessage(s0.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.secIds_);
                                        this.secIds_ = (s0) subBuilder.buildPartial();
                                    }
                                } else if (tag == 34) {
                                    // Tag 34 is text (field 4); a later occurrence replaces the
                                    // earlier string.
                                    this.text_ = input.o();
                                } else if (!input.skipField(tag)) {
                                    // Unknown tags are skipped; a false result from skipField ends
                                    // the loop.
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapped in the same way as in TransitResponse, so both message
                                // types report parse failures the same way.
                                throw new RuntimeException(e);
                            } catch (IOException e2) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                            }
                        }
                        break;
                    }
                    case 3:
                        return null;
                    case 4:
                        return new Link();
                    case 5:
                        return new Builder();
                    case 6:
                        break;
                    case 7:
                        if (PARSER == null) {
                            synchronized (Link.class) {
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
            public s0 getHref() {
                // Returns s0.b instead of null when the field is unset.
                return this.href_ == null ? s0.b : this.href_;
            }

            private void setHref(s0 value) {
                if (value != null) {
                    this.href_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setHref(s0.b builderForValue) {
                this.href_ = (s0) builderForValue.build();
            }

            private void mergeHref(s0 value) {
                // As in mergeData, an unset field or one holding the shared s0.b takes value
                // directly; any other current value is merged through a builder.
                if (this.href_ == null || this.href_ == s0.b) {
                    this.href_ = value;
                } else {
                    this.href_ = (s0) ((s0.b) s0.a(this.href_).mergeFrom(value)).buildPartial();
                }
            }

            private void clearHref() {
                this.href_ = null;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            @Override
            public LinkIds getType() {
                // Example: type_ = 12 makes forNumber return null, so this returns UNRECOGNIZED
                // while getTypeValue still returns 12.
                LinkIds result = LinkIds.forNumber(this.type_);
                return result == null ? LinkIds.UNRECOGNIZED : result;
            }

            private void setTypeValue(int value) {
                this.type_ = value;
            }

            /**
             * Null is rejected; otherwise the constant's number is stored.
             */
            private void setType(LinkIds value) {
                if (value != null) {
                    this.type_ = value.getNumber();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * 0 is also APP_STORE's number, so clearing the type and setting APP_STORE give the
             * same state and the same serialized bytes.
             */
            private void clearType() {
                this.type_ = 0;
            }

            @Override
            public s0 getSecIds() {
                return this.secIds_ == null ? s0.b : this.secIds_;
            }

            @Override
            public boolean hasSecIds() {
                return this.secIds_ != null;
            }

            private void setSecIds(s0 value) {
                if (value != null) {
                    this.secIds_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setSecIds(s0.b builderForValue) {
                this.secIds_ = (s0) builderForValue.build();
            }

            private void mergeSecIds(s0 value) {
                if (this.secIds_ == null || this.secIds_ == s0.b) {
                    this.secIds_ = value;
                } else {
                    this.secIds_ = (s0) ((s0.b) s0.a(this.secIds_).mergeFrom(value)).buildPartial();
                }
            }

            private void clearSecIds() {
                this.secIds_ = null;
            }

            @Override
            public String getText() {
                return this.text_;
            }

            @Override
            public ByteString getTextBytes() {
                // Encodes text_ again on every call.
                return ByteString.copyFromUtf8(this.text_);
            }

            private void setText(String value) {
                if (value != null) {
                    this.text_ = value;
                    return;
                }
                throw new NullPointerException();
            }

            private void setTextBytes(ByteString value) {
                if (value != null) {
                    // An invalid UTF-8 sequence throws here before the assignment, so text_ is
                    // left unchanged.
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.text_ = value.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void clearText() {
                // Takes the frozen default's text, which is the empty string, so hasText-style
                // checks and writeTo treat the field as unset.
                this.text_ = getDefaultInstance().getText();
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Fields are written in ascending field-number order, and each one only when set.
                if (this.href_ != null) {
                    output.a(1, getHref());
                }
                // A type of 0 is left out, so an unknown number such as 12 is written as is and
                // survives a round trip.
                if (this.type_ != LinkIds.APP_STORE.getNumber()) {
                    output.b(2, this.type_);
                }
                if (this.secIds_ != null) {
                    output.a(3, getSecIds());
                }
                // Empty text is left out, matching the merge visitor's rule that empty means
                // absent.
                if (!this.text_.isEmpty()) {
                    output.writeString(4, getText());
                }
            }

            @Override
            public int getSerializedSize() {
                // Cached as in TransitResponse; -1 means not yet computed.
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if (this.href_ != null) {
                    size2 = 0 + CodedOutputStream.b(1, getHref());
                }
                if (this.type_ != LinkIds.APP_STORE.getNumber()) {
                    // Added under the same condition as writeTo, so the type field counts toward
                    // the size exactly when it is written.
                    size2 += CodedOutputStream.f(2, this.type_);
                }
                if (this.secIds_ != null) {
                    size2 += CodedOutputStream.b(3, getSecIds());
                }
                if (!this.text_.isEmpty()) {
                    size2 += CodedOutputStream.computeStringSize(4, getText());
                }
                this.memoizedSerializedSize = size2;
                return size2;
            }
        }

        /**
         * Read-only view shared by Link and Link.Builder.
         */
        public interface LinkOrBuilder extends MessageLiteOrBuilder {
            s0 getHref();

            Link.LinkIds getType();

            int getTypeValue();

            s0 getSecIds();

            String getText();

            ByteString getTextBytes();

            boolean hasHref();

            boolean hasSecIds();
        }

        /**
         * Same copy-before-write pattern as Link.Builder, applied to the single data field.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TransitResponse, Builder> implements TransitResponseOrBuilder {
            private Builder() {
                super(TransitResponse.DEFAULT_INSTANCE);
            }

            @Override
            public Res getData() {
                return ((TransitResponse) this.instance).getData();
            }

            @Override
            public boolean hasData() {
                return ((TransitResponse) this.instance).hasData();
            }

            /**
             * A null value passes copyOnWrite and then fails with a NullPointerException from the
             * private setter.
             */
            public Builder setData(Res value) {
                copyOnWrite();
                ((TransitResponse) instance).setData(value);
                return this;
            }

            public Builder setData(Res.Builder builderForValue) {
                copyOnWrite();
                ((TransitResponse) instance).setData(builderForValue);
                return this;
            }

            /**
             * Uses the message's merge rule: the value is taken whole when data is unset, and
             * otherwise it is merged field by field.
             */
            public Builder mergeData(Res value) {
                copyOnWrite();
                ((TransitResponse) instance).mergeData(value);
                return this;
            }

            /**
             * After this call hasData returns false and the built message serializes without field
             * 1.
             */
            public Builder clearData() {
                copyOnWrite();
                ((TransitResponse) instance).clearData();
                return this;
            }
        }
    }
}
