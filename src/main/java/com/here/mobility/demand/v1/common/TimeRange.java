/*
 * Holds a protobuf message with two strings, from and to, along with a builder, a wire reader and
 * writer, and static parse entry points. Parsing goes through parseFrom or parser, which pass
 * DEFAULT_INSTANCE to the protobuf library. The library then calls dynamicMethod to make a new
 * instance, read fields from a CodedInputStream and freeze the result. A Builder starts from
 * DEFAULT_INSTANCE and copies its instance before each change. writeTo and getSerializedSize skip
 * empty strings, so on the wire an empty field looks the same as an absent one.
 */
package com.here.mobility.demand.v1.common;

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
    public static final int FROM_FIELD_NUMBER = 1;
    public static final int TO_FIELD_NUMBER = 2;
    /**
     * Created lazily by dynamicMethod case 7. It is volatile so that the double-checked locking
     * there publishes a fully built parser to other threads.
     */
    public static volatile Parser<TimeRange> PARSER;
    public static final TimeRange DEFAULT_INSTANCE = new TimeRange();
    /**
     * An empty string means the field is unset. writeTo and the merge visitor both treat "" as
     * absent.
     */
    public String from_ = "";
    public String to_ = "";

    public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default so that builders and parsers can start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the library's MethodToInvoke enum, so each case number
        // depends on that enum's declaration order.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TimeRange other = (TimeRange) arg1;
                // Presence is passed as "non-empty" for each side. When merging, a non-empty
                // other.from_ replaces this.from_, while an empty one keeps the current value.
                this.from_ = visitor.visitString(!this.from_.isEmpty(), this.from_, !other.from_.isEmpty(), other.from_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Read tags until end of input or an unskippable field
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 shifted left by three, ORed with wire type 2
                            // (length-delimited): (1<<3)|2 = 10. The bytes must be valid UTF-8.
                            this.from_ = input.readStringRequireUtf8();
                        } else if (tag != 18) {
                            // Unknown fields are skipped and discarded. skipField returns false on
                            // an end-group tag, which also stops reading.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 18 is (2<<3)|2, the length-delimited field 2. It is read into
                            // to_ under the same UTF-8 rule.
                            this.to_ = input.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // A plain IOException is first converted into
                        // InvalidProtocolBufferException, so callers see one parse-error type
                        // inside the wrapper.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            case 3:
                // Case 3 does nothing here and returns null.
                return null;
            case 4:
                return new TimeRange();
            case 5:
                return new Builder();
            case 7:
                if (PARSER == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a parser.
                    synchronized (TimeRange.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6:
                // Case 6 falls through to the final return of DEFAULT_INSTANCE, the same result as
                // case 0.
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.from_.isEmpty()) {
            codedOutputStream.writeString(1, getFrom());
        }
        if (!this.to_.isEmpty()) {
            codedOutputStream.writeString(2, getTo());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cached value stays valid only if the fields are not
        // changed after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.from_.isEmpty()) {
            // For example, from_ = "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
            size += CodedOutputStream.computeStringSize(1, getFrom());
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTo());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getFrom() {
        return this.from_;
    }

    public ByteString getFromBytes() {
        // Encodes from_ again on every call and returns a new ByteString each time.
        return ByteString.copyFromUtf8(this.from_);
    }

    private void setFrom(String value) {
        if (value != null) {
            this.from_ = value;
            return;
        }
        // Rejects null, because the empty string already represents "unset".
        throw new NullPointerException();
    }

    private void clearFrom() {
        // Resets from_ to the default instance's value, which is "" unless that shared instance
        // was altered.
        this.from_ = getDefaultInstance().getFrom();
    }

    private void setFromBytes(ByteString value) {
        if (value != null) {
            // Rejects byte strings that are not valid UTF-8 before anything is stored, so from_
            // keeps its old value on failure.
            checkByteStringIsUtf8(value);
            this.from_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getTo() {
        return this.to_;
    }

    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    private void setTo(String value) {
        if (value != null) {
            this.to_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void setToBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.to_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public static TimeRange parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the template. The library makes a new
        // instance from it and fills it through dynamicMethod case 2.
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
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can sit back to back in one stream.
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
        // Starts from the empty default. Setters then write into the builder's own copy.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TimeRange prototype) {
        // Copies the prototype's non-empty fields into a fresh builder; empty ones stay "".
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TimeRange, Builder> implements TimeRangeOrBuilder {
        private Builder() {
            // The builder wraps an instance based on the shared default and copies it before the
            // first mutation.
            super(TimeRange.DEFAULT_INSTANCE);
        }

        @Override // com.here.mobility.demand.v1.common.TimeRangeOrBuilder
        public String getFrom() {
            return ((TimeRange) this.instance).getFrom();
        }

        @Override // com.here.mobility.demand.v1.common.TimeRangeOrBuilder
        public ByteString getFromBytes() {
            return ((TimeRange) this.instance).getFromBytes();
        }

        public Builder setFrom(String value) {
            // Copies the wrapped instance before changing it, so a message already returned from
            // build() does not see this change.
            copyOnWrite();
            ((TimeRange) this.instance).setFrom(value);
            return this;
        }

        public Builder clearFrom() {
            copyOnWrite();
            ((TimeRange) this.instance).clearFrom();
            return this;
        }

        public Builder setFromBytes(ByteString value) {
            copyOnWrite();
            ((TimeRange) this.instance).setFromBytes(value);
            return this;
        }

        @Override // com.here.mobility.demand.v1.common.TimeRangeOrBuilder
        public String getTo() {
            return ((TimeRange) this.instance).getTo();
        }

        @Override // com.here.mobility.demand.v1.common.TimeRangeOrBuilder
        public ByteString getToBytes() {
            return ((TimeRange) this.instance).getToBytes();
        }

        public Builder setTo(String value) {
            copyOnWrite();
            ((TimeRange) this.instance).setTo(value);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((TimeRange) this.instance).clearTo();
            return this;
        }

        public Builder setToBytes(ByteString value) {
            copyOnWrite();
            ((TimeRange) this.instance).setToBytes(value);
            return this;
        }
    }

    public static Parser<TimeRange> parser() {
        // Returns the lazily created PARSER from dynamicMethod case 7.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
