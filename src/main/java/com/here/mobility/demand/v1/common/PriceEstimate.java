/*
 * Protocol buffer lite message holding a price estimate as two optional sub-messages: a fixed
 * Price (field 1) and a PriceRange (field 2), each counted as present when its field is non-null,
 * and both may be set at once. Builder mutators call copyOnWrite and then delegate to private
 * setters on the wrapped instance, so a message is changed only through a builder. Static parse
 * methods pass DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into dynamicMethod to
 * create a mutable instance and fill it from the stream. getSerializedSize caches its result, and
 * writeTo emits only the set fields, in field-number order.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class PriceEstimate extends GeneratedMessageLite<PriceEstimate, PriceEstimate.Builder> implements PriceEstimateOrBuilder {
    /**
     * Created on the first GET_PARSER request in dynamicMethod; volatile so the double-checked
     * locking there publishes a fully built parser.
     */
    public static volatile Parser<PriceEstimate> PARSER;
    public static final int FIXED_FIELD_NUMBER = 1;
    /**
     * Null means unset; getFixed then returns Price's default instance instead of null.
     */
    public Price fixed_;
    public static final int RANGE_FIELD_NUMBER = 2;
    public PriceRange range_;
    /**
     * Shared empty prototype that newBuilder, the parse methods and parser() all start from;
     * frozen in the static block below.
     */
    public static final PriceEstimate DEFAULT_INSTANCE = new PriceEstimate();

    public static final class Builder extends GeneratedMessageLite.Builder<PriceEstimate, Builder> implements PriceEstimateOrBuilder {
        private Builder() {
            super(PriceEstimate.DEFAULT_INSTANCE);
        }

        public Builder clearFixed() {
            // copyOnWrite gives the builder its own mutable copy first, so neither the frozen
            // DEFAULT_INSTANCE nor an already built message is altered.
            copyOnWrite();
            ((PriceEstimate) this.instance).clearFixed();
            return this;
        }

        public Builder clearRange() {
            copyOnWrite();
            ((PriceEstimate) this.instance).clearRange();
            return this;
        }

        @Override
        public Price getFixed() {
            // Reads go straight to the current instance and need no copy.
            return this.instance.getFixed();
        }

        @Override
        public PriceRange getRange() {
            return this.instance.getRange();
        }

        @Override
        public boolean hasFixed() {
            return this.instance.hasFixed();
        }

        @Override
        public boolean hasRange() {
            return this.instance.hasRange();
        }

        public Builder mergeFixed(Price value) {
            copyOnWrite();
            ((PriceEstimate) this.instance).mergeFixed(value);
            return this;
        }

        public Builder mergeRange(PriceRange value) {
            copyOnWrite();
            ((PriceEstimate) this.instance).mergeRange(value);
            return this;
        }

        public Builder setFixed(Price.Builder builderForValue) {
            copyOnWrite();
            ((PriceEstimate) this.instance).setFixed(builderForValue);
            return this;
        }

        public Builder setFixed(Price value) {
            copyOnWrite();
            ((PriceEstimate) this.instance).setFixed(value);
            return this;
        }

        public Builder setRange(PriceRange.Builder builderForValue) {
            copyOnWrite();
            ((PriceEstimate) this.instance).setRange(builderForValue);
            return this;
        }

        public Builder setRange(PriceRange value) {
            copyOnWrite();
            ((PriceEstimate) this.instance).setRange(value);
            return this;
        }
    }

    static {
        // Freezing the shared default forces every builder created from it to copy before its
        // first write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearFixed() {
        this.fixed_ = null;
    }

    private void clearRange() {
        this.range_ = null;
    }

    public static PriceEstimate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeFixed(Price value) {
        // An unset field, or one holding the very Price default instance, simply takes value by
        // reference; otherwise a new Price is built from the current one with value merged in
        // through Price's mergeFrom, and buildPartial skips the initialization check.
        if (this.fixed_ == null || this.fixed_ == Price.getDefaultInstance()) {
            this.fixed_ = value;
        } else {
            this.fixed_ = Price.newBuilder(this.fixed_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeRange(PriceRange value) {
        if (this.range_ == null || this.range_ == PriceRange.getDefaultInstance()) {
            this.range_ = value;
        } else {
            this.range_ = PriceRange.newBuilder(this.range_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        // toBuilder reaches the NEW_BUILDER case of dynamicMethod, yielding a Builder over the
        // default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PriceEstimate prototype) {
        // The prototype's set fields are merged into a fresh builder, so later builder changes
        // never touch the prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static PriceEstimate parseDelimitedFrom(InputStream input) throws IOException {
        // Delimited forms read a varint length prefix before the message, so several messages can
        // be read one after another from one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceEstimate parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceEstimate parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PriceEstimate parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceEstimate parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PriceEstimate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PriceEstimate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PriceEstimate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PriceEstimate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFixed(Price.Builder builderForValue) {
        // The builder is built at once; later changes to it do not reach this field.
        this.fixed_ = builderForValue.build();
    }

    private void setFixed(Price value) {
        // Null is rejected here; unsetting the field goes through clearFixed instead.
        if (value == null) {
            throw new NullPointerException();
        }
        this.fixed_ = value;
    }

    private void setRange(PriceRange.Builder builderForValue) {
        this.range_ = builderForValue.build();
    }

    private void setRange(PriceRange value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.range_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        GeneratedMessageLite.Visitor visitor;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PriceEstimate();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; no field is checked.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                PriceEstimate other = (PriceEstimate) arg1;
                // The visitor combines each sub-message with the one in other, field by field.
                this.fixed_ = visitor.visitMessage(this.fixed_, other.fixed_);
                this.range_ = visitor.visitMessage(this.range_, other.range_);
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which the case below turns into loop
                        // exit.
                        int tag2 = input.readTag();
                        switch (tag2) {
                            case 0:
                                done = true;
                                break;
                            // field 1 (fixed), length-delimited
                            case 10:
                                // Tag 10 is (1 << 3) | 2. When the field appears again in the same
                                // input, the newly read message is merged into the earlier value
                                // instead of replacing it.
                                Price.Builder subBuilder = null;
                                if (this.fixed_ != null) {
                                    subBuilder = this.fixed_.toBuilder();
                                }
                                this.fixed_ = input.readMessage(Price.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.fixed_);
                                    this.fixed_ = subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // field 2 (range), length-delimited
                            case 18:
                                // Tag 18 is (2 << 3) | 2 and follows the same merge-on-repeat rule
                                // as field 1.
                                PriceRange.Builder subBuilder2 = null;
                                if (this.range_ != null) {
                                    subBuilder2 = this.range_.toBuilder();
                                }
                                this.range_ = input.readMessage(PriceRange.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.range_);
                                    this.range_ = subBuilder2.buildPartial();
                                    break;
                                }
                                break;
                            default:
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also ends parsing.
                                if (input.skipField(tag2)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions; a plain IOException is first
                        // converted into an InvalidProtocolBufferException carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // The parsed values live in this instance's fields; the returned object is
                // DEFAULT_INSTANCE, not this.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized test skips the lock once the parser
                // exists, and the inner test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (PriceEstimate.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Price getFixed() {
        // Never returns null, so callers can read sub-fields without a presence check.
        return this.fixed_ == null ? Price.getDefaultInstance() : this.fixed_;
    }

    @Override
    public PriceRange getRange() {
        return this.range_ == null ? PriceRange.getDefaultInstance() : this.range_;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The cached value stays right only because a built
        // message is not changed afterwards. Example: with only fixed_ set and its Price encoding
        // to 5 bytes, the size is 1 tag byte + 1 length byte + 5 = 7.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.fixed_ != null) {
            // Plain assignment, since size is still 0 here.
            size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getFixed());
        }
        if (this.range_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getRange());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean hasFixed() {
        // Presence is non-nullness, so a Price set explicitly to its default still counts as
        // present and is written out.
        return this.fixed_ != null;
    }

    @Override
    public boolean hasRange() {
        return this.range_ != null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Must stay in step with getSerializedSize: each field written here has to be counted
        // there, or the cached size will disagree with the bytes produced.
        if (this.fixed_ != null) {
            output.writeMessage(1, getFixed());
        }
        if (this.range_ != null) {
            output.writeMessage(2, getRange());
        }
    }
}
