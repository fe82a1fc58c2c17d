/*
 * Protobuf-lite response whose single field 1 holds a Status, stored as its raw int so that
 * numbers this code does not know survive a round trip. getStatus maps the number through
 * Status.forNumber and reports anything outside 0 to 3 as UNRECOGNIZED, while getStatusValue
 * returns it unchanged. Builder setters copy the frozen shared DEFAULT_INSTANCE before writing,
 * and serialization leaves the field out when it is 0. The protobuf runtime parses and creates
 * instances by calling dynamicMethod, which branches on MethodToInvoke ordinals.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UploadLogsResponse extends GeneratedMessageLite<UploadLogsResponse, UploadLogsResponse.Builder> implements UploadLogsResponseOrBuilder {
    public static final UploadLogsResponse DEFAULT_INSTANCE = new UploadLogsResponse();
    /**
     * Created on first request in dynamicMethod under a class lock. It is volatile so other
     * threads see it fully built.
     */
    public static volatile Parser<UploadLogsResponse> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * 0 is both UNKNOWN and the unset default, so a status of 0 is never written.
     */
    public int status_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public enum Status implements Internal.EnumLite {
        UNKNOWN(0),
        SUCCESS(1),
        FAIL_RETRY(2),
        FAIL_NO_RETRY(3),
        /**
         * UNRECOGNIZED carries -1 and is never returned by forNumber. getStatus returns it for a
         * stored number that has no constant.
         */
        UNRECOGNIZED(-1);
        
        public static final int FAIL_NO_RETRY_VALUE = 3;
        public static final int FAIL_RETRY_VALUE = 2;
        public static final int SUCCESS_VALUE = 1;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Number lookup for protobuf runtime code. An unknown number gives null here, just as it
         * does in forNumber.
         */
        public static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
            @Override
            public Status findValueByNumber(int number) {
                return Status.forNumber(number);
            }
        };
        public final int value;

        private Status(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 to 3 map to constants. Any other number, including -1, gives null, so
         * forNumber(5) is null.
         */
        public static Status forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return SUCCESS;
            }
            if (value == 2) {
                return FAIL_RETRY;
            }
            if (value != 3) {
                return null;
            }
            return FAIL_NO_RETRY;
        }

        public static Internal.EnumLiteMap<Status> internalGetValueMap() {
            return internalValueMap;
        }
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    @Override
    public Status getStatus() {
        // A stored 7 maps to null and reads as UNRECOGNIZED here, while getStatusValue still
        // returns 7.
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatus(Status value) {
        if (value != null) {
            this.status_ = value.getNumber();
            return;
        }
        // throw null raises NullPointerException, so a null Status is rejected and status_ stays
        // unchanged.
        throw null;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    /**
     * Works on an instance that starts as DEFAULT_INSTANCE. Every setter calls copyOnWrite first,
     * so the shared default and messages already built are left untouched.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UploadLogsResponse, Builder> implements UploadLogsResponseOrBuilder {
        private Builder() {
            super(UploadLogsResponse.DEFAULT_INSTANCE);
        }

        @Override
        public int getStatusValue() {
            return ((UploadLogsResponse) this.instance).getStatusValue();
        }

        public Builder setStatusValue(int value) {
            copyOnWrite();
            ((UploadLogsResponse) this.instance).setStatusValue(value);
            return this;
        }

        @Override
        public Status getStatus() {
            return ((UploadLogsResponse) this.instance).getStatus();
        }

        public Builder setStatus(Status value) {
            copyOnWrite();
            ((UploadLogsResponse) this.instance).setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((UploadLogsResponse) this.instance).clearStatus();
            return this;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // UNKNOWN is 0, the proto default, so a response with status 0 serializes to zero bytes.
        if (this.status_ != Status.UNKNOWN.getNumber()) {
            output.writeInt32(1, this.status_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. After the first call, the stored value is
        // returned.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.status_ != Status.UNKNOWN.getNumber()) {
            // For FAIL_RETRY (2) this is 1 tag byte plus 1 varint byte, a size of 2.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.status_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are raw ordinals of GeneratedMessageLite.MethodToInvoke, so the branch taken
        // depends on that enum's declaration order in the protobuf runtime.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UploadLogsResponse other = (UploadLogsResponse) arg1;
                // Presence on each side is taken as non-zero, because a status of 0 cannot be told
                // apart from unset.
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                return this;
            }
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8: field 1 (status), varint
                            if (tag != 8) {
                                // Other tags are skipped and not kept. skipField returns false on
                                // an end-group tag, which ends the loop just as tag 0 at end of
                                // input does.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                // The value is stored as read, even when it has no Status
                                // constant. If field 1 appears twice, the last value wins.
                                this.status_ = input.readInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in RuntimeException. Other I/O errors become
                        // InvalidProtocolBufferException first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // Ordinals 4 and 5 return a fresh empty message and a fresh Builder. The Builder
                // constructor is private, so this branch is how the runtime gets one.
                return new UploadLogsResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Double-checked locking: the outer check keeps later calls lock-free, and the
                    // inner check stops two threads from each creating a parser.
                    synchronized (UploadLogsResponse.class) {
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

    /**
     * Each parse helper hands DEFAULT_INSTANCE to the runtime parse, which throws
     * InvalidProtocolBufferException on malformed bytes. The overloads differ only in their input
     * source and extension registry.
     */
    public static UploadLogsResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadLogsResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadLogsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadLogsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadLogsResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes, so messages written back to back can be
     * read in turn.
     */
    public static UploadLogsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UploadLogsResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UploadLogsResponse prototype) {
        // Starts empty and merges prototype in, so the result takes prototype's non-zero status.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static UploadLogsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UploadLogsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
