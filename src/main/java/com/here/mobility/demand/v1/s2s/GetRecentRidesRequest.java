/*
 * Wraps one optional text value, the minimum update time, in a lite protocol buffer message that
 * can be built, parsed and serialized. Builders start from the shared, frozen DEFAULT_INSTANCE,
 * and every builder setter copies its working instance before changing it. The static parseFrom
 * and parseDelimitedFrom overloads hand DEFAULT_INSTANCE to the library, which calls back into
 * dynamicMethod to create, fill and freeze instances. Writing emits field 1 only when the string
 * is non-empty, and getSerializedSize caches the byte count it computes.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetRecentRidesRequest extends GeneratedMessageLite<GetRecentRidesRequest, GetRecentRidesRequest.Builder> implements GetRecentRidesRequestOrBuilder {
    /**
     * Shared empty message, frozen in the static block; it is the template for builders and
     * parsers, and the source of the value that clearing restores.
     */
    public static final GetRecentRidesRequest DEFAULT_INSTANCE = new GetRecentRidesRequest();
    /**
     * Field 1 with the length-delimited wire type gives the tag 10 that dynamicMethod matches when
     * reading.
     */
    public static final int MIN_UPDATE_TIME_FIELD_NUMBER = 1;
    /**
     * Created on first request in dynamicMethod case 7; volatile so the double-checked locking
     * there hands other threads a fully built parser.
     */
    public static volatile Parser<GetRecentRidesRequest> PARSER;
    /**
     * Never null, since both setters reject null; the empty string stands for an unset field and
     * is neither written nor counted in the size.
     */
    public String minUpdateTime_ = "";

    /**
     * Each mutator calls copyOnWrite first, so the builder edits a private copy and any message
     * already returned from build keeps its value.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetRecentRidesRequest, Builder> implements GetRecentRidesRequestOrBuilder {
        public Builder clearMinUpdateTime() {
            copyOnWrite();
            ((GetRecentRidesRequest) this.instance).clearMinUpdateTime();
            return this;
        }

        @Override
        public String getMinUpdateTime() {
            // Reads the builder's working instance, so it shows changes that have not been built
            // yet.
            return this.instance.getMinUpdateTime();
        }

        @Override
        public com.google.protobuf.ByteString getMinUpdateTimeBytes() {
            return this.instance.getMinUpdateTimeBytes();
        }

        /**
         * Private; callers get a builder through newBuilder, which reaches dynamicMethod case 5.
         */
        private Builder() {
            super(GetRecentRidesRequest.DEFAULT_INSTANCE);
        }

        public Builder setMinUpdateTime(String value) {
            copyOnWrite();
            ((GetRecentRidesRequest) this.instance).setMinUpdateTime(value);
            return this;
        }

        /**
         * Null throws NullPointerException and invalid UTF-8 throws IllegalArgumentException, in
         * both cases leaving the field's value as it was.
         */
        public Builder setMinUpdateTimeBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((GetRecentRidesRequest) this.instance).setMinUpdateTimeBytes(value);
            return this;
        }
    }

    static {
        // Freezing the shared default keeps it from being changed through any builder or parser
        // that starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private void clearMinUpdateTime() {
        // Restores the default instance's value, the empty string, which drops the field from the
        // serialized form.
        this.minUpdateTime_ = getDefaultInstance().getMinUpdateTime();
    }

    public static GetRecentRidesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a fresh builder whose first mutation copies
        // away from the shared default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can be read one
     * after another from one stream; parseFrom instead reads the stream to its end.
     */
    public static GetRecentRidesRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentRidesRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetRecentRidesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(GetRecentRidesRequest prototype) {
        // Fields that are non-empty in the prototype overwrite the fresh builder's empty values,
        // so the result starts as an editable copy of the prototype.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static GetRecentRidesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentRidesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentRidesRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<GetRecentRidesRequest> parser() {
        // Returns the same lazily created PARSER that dynamicMethod case 7 builds.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetRecentRidesRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetRecentRidesRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetRecentRidesRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetRecentRidesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Null throws NullPointerException instead of being stored, which keeps the non-null rule that
     * the isEmpty checks elsewhere rely on.
     */
    private void setMinUpdateTime(String value) {
        if (value != null) {
            this.minUpdateTime_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setMinUpdateTimeBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            // Invalid UTF-8 throws IllegalArgumentException before the field is touched; valid
            // bytes are decoded and stored as a String.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.minUpdateTime_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the ordinal order of the method enum.
        switch (method.ordinal()) {
            // No field here is required, so this check always succeeds by returning a non-null
            // value.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GetRecentRidesRequest other = (GetRecentRidesRequest) arg1;
                // The visitor gets non-emptiness as the presence flags; when merging, a non-empty
                // value in other replaces this one. For example, this "a" merged with other ""
                // stays "a", and with other "b" becomes "b".
                this.minUpdateTime_ = visitor.visitString(!this.minUpdateTime_.isEmpty(), this.minUpdateTime_, !other.minUpdateTime_.isEmpty(), other.minUpdateTime_);
                return this;
            case 2:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop through done.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 10 is field number 1 shifted left three bits plus wire type 2; if
                            // the field occurs again, the later value overwrites the earlier one.
                            if (tag == 10) {
                                this.minUpdateTime_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Tags with other field numbers are skipped, so such input still
                            // parses; skipField returns false on an end-group tag, which also
                            // stops reading.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as unchecked exceptions wrapping
                        // InvalidProtocolBufferException; plain I/O errors are first converted to
                        // that type, so the wrapper always holds the same kind of failure.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            // Returns null; the only field is an immutable String, so nothing is frozen here.
            case 3:
                return null;
            case 4:
                // A fresh, mutable, empty instance, separate from the frozen default.
                return new GetRecentRidesRequest();
            case 5:
                return new Builder();
            // Falls through to the final return of DEFAULT_INSTANCE, as a finished stream read in
            // case 2 also does.
            case 6:
                break;
            case 7:
                // Double-checked locking on the class: the unlocked read avoids the lock once
                // PARSER exists, and the second check inside stops two racing threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (GetRecentRidesRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any ordinal above 7 is unsupported.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getMinUpdateTime() {
        return this.minUpdateTime_;
    }

    @Override
    public com.google.protobuf.ByteString getMinUpdateTimeBytes() {
        // Encodes on every call, so each call returns a new ByteString rather than a cached one.
        return com.google.protobuf.ByteString.copyFromUtf8(this.minUpdateTime_);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet; once it is set, the cached value is
        // returned without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.minUpdateTime_.isEmpty()) {
            // One tag byte, a varint length and the UTF-8 bytes: "abc" gives 1 + 1 + 3 = 5, and an
            // empty value adds 0.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getMinUpdateTime());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Skipping the empty string, as getSerializedSize does, keeps the number of written bytes
        // equal to the cached size.
        if (!this.minUpdateTime_.isEmpty()) {
            output.writeString(1, getMinUpdateTime());
        }
    }
}
