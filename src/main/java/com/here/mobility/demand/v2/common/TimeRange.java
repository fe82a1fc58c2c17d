/*
 * Holds a pair of 64-bit millisecond values as a protocol buffer lite message, with a Builder
 * whose setters copy the wrapped instance before changing it. On the wire each value is a varint
 * field that is written only when it is nonzero, and getSerializedSize caches the computed length.
 * Every parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The library
 * then calls dynamicMethod to create instances, merge two messages, read fields from a stream and
 * fetch the lazily built parser. DEFAULT_INSTANCE is frozen in the static initializer, so builders
 * that start from it must copy before they write.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class TimeRange extends GeneratedMessageLite<TimeRange, TimeRange.Builder> implements TimeRangeOrBuilder {
    /**
     * Both fields of this shared empty message are 0, and it is the prototype for every parse and
     * every new Builder.
     */
    public static final TimeRange DEFAULT_INSTANCE = new TimeRange();
    public static final int FROM_MS_FIELD_NUMBER = 1;
    /**
     * This field is filled on first request in dynamicMethod, and volatile means a thread that
     * sees it non-null also sees it fully constructed.
     */
    public static volatile Parser<TimeRange> PARSER = null;
    public static final int TO_MS_FIELD_NUMBER = 2;
    public long fromMs_;
    public long toMs_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TimeRange, Builder> implements TimeRangeOrBuilder {
        private Builder() {
            super(TimeRange.DEFAULT_INSTANCE);
        }

        @Override
        public long getFromMs() {
            return ((TimeRange) this.instance).getFromMs();
        }

        /**
         * copyOnWrite runs before the write so that a builder still wrapping the shared default
         * gets its own copy first.
         */
        public Builder setFromMs(long value) {
            copyOnWrite();
            ((TimeRange) this.instance).setFromMs(value);
            return this;
        }

        /**
         * Clearing to 0 is the same as absence on the wire, because a zero field is not written at
         * all.
         */
        public Builder clearFromMs() {
            copyOnWrite();
            ((TimeRange) this.instance).clearFromMs();
            return this;
        }

        @Override
        public long getToMs() {
            return ((TimeRange) this.instance).getToMs();
        }

        public Builder setToMs(long value) {
            copyOnWrite();
            ((TimeRange) this.instance).setToMs(value);
            return this;
        }

        public Builder clearToMs() {
            copyOnWrite();
            ((TimeRange) this.instance).clearToMs();
            return this;
        }
    }

    @Override
    public long getFromMs() {
        return this.fromMs_;
    }

    private void setFromMs(long value) {
        this.fromMs_ = value;
    }

    private void clearFromMs() {
        this.fromMs_ = 0;
    }

    @Override
    public long getToMs() {
        return this.toMs_;
    }

    private void setToMs(long value) {
        this.toMs_ = value;
    }

    private void clearToMs() {
        this.toMs_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the proto3 default and is skipped, so a range of 0 to 0 serializes to zero bytes
        // and parses back equal.
        if (this.fromMs_ != 0) {
            output.writeInt64(1, this.fromMs_);
        }
        if (this.toMs_ != 0) {
            output.writeInt64(2, this.toMs_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. For example, fromMs_ = 5 costs 1 tag byte plus 1
        // varint byte, which is 2. Any negative value costs 10 varint bytes plus the tag, which is
        // 11.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.fromMs_ != 0) {
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.fromMs_);
        }
        if (this.toMs_ != 0) {
            size2 += CodedOutputStream.computeInt64Size(2, this.toMs_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Malformed input raises InvalidProtocolBufferException.
     */
    public static TimeRange parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TimeRange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TimeRange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimeRange parseFrom(InputStream input) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TimeRange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A varint length prefix is read first, and then exactly that many bytes as one message, so
     * several messages can follow each other in one stream.
     */
    public static TimeRange parseDelimitedFrom(InputStream input) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TimeRange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TimeRange parseFrom(CodedInputStream input) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TimeRange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TimeRange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging treats zero as absent, so only the prototype's nonzero fields are copied, which
     * still yields equal values.
     */
    public static Builder newBuilder(TimeRange prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    // Dispatches on the ordinal of the method-to-invoke enum.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case numbers are positions in the library's MethodToInvoke enum, not values chosen here.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            // Presence of each side is judged as value != 0. With the merging visitor, fromMs_ 3
            // merged with other 0 keeps 3, while other 7 replaces it.
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TimeRange other = (TimeRange) arg1;
                this.fromMs_ = visitor.visitLong(this.fromMs_ != 0, this.fromMs_, other.fromMs_ != 0, other.fromMs_);
                this.toMs_ = visitor.visitLong(this.toMs_ != 0, this.toMs_, other.toMs_ != 0, other.toMs_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which reaches done = true.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is the field number shifted left 3 bits, ORed with wire type 0
                            // (varint), so field 1 gives 8 and field 2 gives 16. A repeated
                            // occurrence overwrites the earlier value.
                            if (tag == 8) {
                                this.fromMs_ = input.readInt64();
                                continue;
                            }
                            if (tag == 16) {
                                this.toMs_ = input.readInt64();
                                continue;
                            }
                            // Unknown fields are skipped and not kept. skipField returns false on
                            // an end-group tag, which ends this message.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so errors leave wrapped in
                        // RuntimeException. A plain IOException is first turned into
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The parsed values live in this instance, and the method returns DEFAULT_INSTANCE
                // below.
                break;
            }
            case 3:
                return null;
            case 4:
                return new TimeRange();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Checking again inside the lock means racing callers create only one parser.
                if (PARSER == null) {
                    synchronized (TimeRange.class) {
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

    static {
        // This runs once at class load, after the field initializer has created DEFAULT_INSTANCE,
        // because static initializers run in textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType asks dynamicMethod for the parser, so this returns the shared, lazily
     * created PARSER.
     */
    public static Parser<TimeRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
