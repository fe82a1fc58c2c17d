/*
 * Holds one ride status number for a status-change webhook event and converts it to and from the
 * protobuf wire format as field 1, varint-encoded. Callers read it with getStatus or
 * getStatusValue, and only Builder can change it. Builder copies its wrapped instance before the
 * first write, so DEFAULT_INSTANCE is never altered. The static parse methods hand the bytes to
 * the library, which calls dynamicMethod to create a blank instance and fill it in
 * MERGE_FROM_STREAM. A status equal to UNKNOWN's number counts as unset and is left out of the
 * output.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.RideStatusUpdate;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Event received at "the New Status is Reached" stage of the ride.
 * </pre>
 */
public  final class StatusChange extends
        GeneratedMessageLite<
        StatusChange, StatusChange.Builder> implements
        StatusChangeOrBuilder {
    /**
     * Starts at status number 0, the same value clearStatus restores and VISIT treats as unset.
     */
    private StatusChange() {
        status_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Raw enum number as read from or written to the wire; it may hold a number with no Status
     * constant.
     */
    public int status_;

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    @Override
    public RideStatusUpdate.Status getStatus() {
        // forNumber gives null for a number with no Status constant. For example, if 99 has none,
        // getStatus returns UNRECOGNIZED while getStatusValue still returns 99, and writeTo writes
        // 99 back out unchanged.
        RideStatusUpdate.Status result = RideStatusUpdate.Status.forNumber(status_);
        return result == null ? RideStatusUpdate.Status.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    @Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    private void setStatus(RideStatusUpdate.Status value) {
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value.getNumber();
    }

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    private void setStatusValue(int value) {

        // Accepts any int without checking it against Status; getStatus reports unmatched numbers
        // as UNRECOGNIZED.
        status_ = value;
    }

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    private void clearStatus() {

        status_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // UNKNOWN's number is the field default and is not written, so such a message can
        // serialize to zero bytes.
        if (status_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            output.writeInt32(1, status_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size is not yet computed; the cached size is never reset here,
        // so it holds only while status_ stays unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (status_ != RideStatusUpdate.Status.UNKNOWN.getNumber()) {
            // Example: status number 3 takes one tag byte for field 1 plus one varint byte, 2 in
            // all. computeEnumSize and writeInt32 both encode the number as an int32 varint, so
            // this size matches what writeTo emits.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, status_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes the input to the library with DEFAULT_INSTANCE as the
     * prototype, and the result is built through dynamicMethod.
     */
    public static StatusChange parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusChange parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusChange parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusChange parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusChange parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusChange parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static StatusChange parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusChange parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusChange parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatusChange parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype by merging it into a fresh builder through the VISIT case below.
     */
    public static Builder newBuilder(StatusChange prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Event received at "the New Status is Reached" stage of the ride.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
            StatusChange, Builder> implements
            StatusChangeOrBuilder {
        // Construct using com.here.mobility.demand.v2.webhooks.StatusChange.newBuilder()
        private Builder() {
            // instance starts as the shared immutable default, and each setter's copyOnWrite swaps
            // in a private copy before writing.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * New ride status which was achived.
         * </pre>
         */
        @Override
        public RideStatusUpdate.Status getStatus() {
            return instance.getStatus();
        }

        /**
         * <pre>
         * New ride status which was achived.
         * </pre>
         */
        public Builder setStatus(RideStatusUpdate.Status value) {
            // Must come before the write so the shared default instance is not changed.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <pre>
         * New ride status which was achived.
         * </pre>
         */
        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <pre>
         * New ride status which was achived.
         * </pre>
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <pre>
         * New ride status which was achived.
         * </pre>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Blank, mutable message that the library fills while parsing.
            case NEW_MUTABLE_INSTANCE: {
                return new StatusChange();
            }
            // Returns a non-null value unconditionally, since the message has no required fields
            // to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing to freeze, because the only field is an int.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                StatusChange other = (StatusChange) arg1;
                // A status of 0 counts as unset. With a merging visitor, a non-zero status in
                // other replaces this one, and a 0 in other leaves it unchanged.
                status_ = visitor.visitInt(status_ != 0, status_,
                        other.status_ != 0, other.status_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 marks the end of input. Tag 8 is field 1 with varint wire type ((1
                        // << 3) | 0). Any other tag is skipped and its content dropped, and a
                        // false from skipField also stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // The order of cases in a Java switch does not affect matching, so tag
                            // 8 lands here rather than in default. If field 1 appears more than
                            // once, the last value read is kept.
                            case 8: {
                                int rawValue = input.readInt32();

                                status_ = rawValue;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse failures are wrapped
                    // in RuntimeException. A plain IOException is first turned into an
                    // InvalidProtocolBufferException with the same message.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so a finished parse also
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unlocked first check see a
                // fully built parser, and the second check inside the lock stops two threads from
                // each creating one.
                if (PARSER == null) {    synchronized (StatusChange.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final StatusChange DEFAULT_INSTANCE;
    static {
        // Built once at class load and made immutable. Every builder and parse starts from this
        // shared instance.
        DEFAULT_INSTANCE = new StatusChange();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static StatusChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<StatusChange> PARSER;

    public static Parser<StatusChange> parser() {
        // getParserForType reaches the GET_PARSER case, so the parser is created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
