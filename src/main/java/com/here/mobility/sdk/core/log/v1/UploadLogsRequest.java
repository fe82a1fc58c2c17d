/*
 * Protobuf-lite message that carries one optional LogEventsBatch as field 1, with a Builder and
 * static parse helpers. A shared DEFAULT_INSTANCE, frozen at class load, is the prototype for
 * builders and parsers. Presence is tracked by null in logEventsBatch_: serialization skips a null
 * field and getLogEventsBatch substitutes the default batch. The protobuf runtime parses and
 * creates instances by calling dynamicMethod, which branches on the raw ordinal of the
 * MethodToInvoke it is given.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class UploadLogsRequest extends GeneratedMessageLite<UploadLogsRequest, UploadLogsRequest.Builder> implements UploadLogsRequestOrBuilder {
    public static final UploadLogsRequest DEFAULT_INSTANCE = new UploadLogsRequest();
    public static final int LOG_EVENTS_BATCH_FIELD_NUMBER = 1;
    /**
     * Created on first request in dynamicMethod. It is volatile so a thread that sees it non-null
     * also sees the fully built parser.
     */
    public static volatile Parser<UploadLogsRequest> PARSER;
    /**
     * Null means unset. Presence checks and serialization test for null, so a batch that is set
     * but empty still counts as present.
     */
    public LogEventsBatch logEventsBatch_;

    static {
        // Freezing the shared default makes builders started from it copy before their first write
        // rather than change it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Holds a working instance that starts as DEFAULT_INSTANCE. Each setter calls copyOnWrite
     * first, so neither the shared default nor a message already built from this builder is
     * changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UploadLogsRequest, Builder> implements UploadLogsRequestOrBuilder {
        private Builder() {
            super(UploadLogsRequest.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasLogEventsBatch() {
            return ((UploadLogsRequest) this.instance).hasLogEventsBatch();
        }

        @Override
        public LogEventsBatch getLogEventsBatch() {
            return ((UploadLogsRequest) this.instance).getLogEventsBatch();
        }

        public Builder setLogEventsBatch(LogEventsBatch value) {
            copyOnWrite();
            ((UploadLogsRequest) this.instance).setLogEventsBatch(value);
            return this;
        }

        /**
         * The given builder is built at once, so later changes to it do not reach this message.
         */
        public Builder setLogEventsBatch(LogEventsBatch.Builder builderForValue) {
            copyOnWrite();
            ((UploadLogsRequest) this.instance).setLogEventsBatch(builderForValue);
            return this;
        }

        public Builder mergeLogEventsBatch(LogEventsBatch value) {
            copyOnWrite();
            ((UploadLogsRequest) this.instance).mergeLogEventsBatch(value);
            return this;
        }

        public Builder clearLogEventsBatch() {
            copyOnWrite();
            ((UploadLogsRequest) this.instance).clearLogEventsBatch();
            return this;
        }
    }

    @Override
    public boolean hasLogEventsBatch() {
        return this.logEventsBatch_ != null;
    }

    @Override
    public LogEventsBatch getLogEventsBatch() {
        LogEventsBatch logEventsBatch = this.logEventsBatch_;
        // Never null: an unset field reads as LogEventsBatch's default instance, so only
        // hasLogEventsBatch tells unset from empty.
        return logEventsBatch == null ? LogEventsBatch.getDefaultInstance() : logEventsBatch;
    }

    private void setLogEventsBatch(LogEventsBatch value) {
        if (value != null) {
            this.logEventsBatch_ = value;
            return;
        }
        // throw null raises NullPointerException, which rejects a null value and leaves the field
        // as it was.
        throw null;
    }

    private void setLogEventsBatch(LogEventsBatch.Builder builderForValue) {
        this.logEventsBatch_ = builderForValue.build();
    }

    private void mergeLogEventsBatch(LogEventsBatch value) {
        LogEventsBatch logEventsBatch = this.logEventsBatch_;
        // A current batch that is unset or equal to the default is replaced outright. Otherwise
        // the fields set in value are merged over the current batch through a LogEventsBatch
        // builder.
        if (logEventsBatch == null || logEventsBatch == LogEventsBatch.getDefaultInstance()) {
            this.logEventsBatch_ = value;
        } else {
            this.logEventsBatch_ = LogEventsBatch.newBuilder(this.logEventsBatch_).mergeFrom(value).buildPartial();
        }
    }

    private void clearLogEventsBatch() {
        this.logEventsBatch_ = null;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // A present batch is written as length-delimited field 1 even when it is empty, which
        // still costs its tag and a zero length.
        if (this.logEventsBatch_ != null) {
            output.writeMessage(1, getLogEventsBatch());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. Once a size is stored, later calls return it
        // without walking the fields.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.logEventsBatch_ != null) {
            // Counts the tag, the length prefix and the batch's own bytes, so an empty batch gives
            // 1 + 1 = 2.
            size2 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getLogEventsBatch());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are raw ordinals of GeneratedMessageLite.MethodToInvoke, so which branch runs
        // depends on that enum's declaration order in the protobuf runtime.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UploadLogsRequest other = (UploadLogsRequest) arg1;
                this.logEventsBatch_ = visitor.visitMessage(this.logEventsBatch_, other.logEventsBatch_);
                return this;
            }
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until end of input, which reads as tag 0, or until skipField returns false
                // on an end-group tag. Fields other than 1 are skipped and not kept.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 10: field 1 (log events batch), length-delimited; merged into any existing value
                            LogEventsBatch.Builder subBuilder = null;
                            // Keeping the earlier batch in a builder lets a second tag 10 add its
                            // fields to the first batch instead of discarding them.
                            if (this.logEventsBatch_ != null) {
                                subBuilder = this.logEventsBatch_.toBuilder();
                            }
                            LogEventsBatch logEventsBatch = input.readMessage(LogEventsBatch.parser(), extensionRegistry);
                            this.logEventsBatch_ = logEventsBatch;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(logEventsBatch);
                                this.logEventsBatch_ = subBuilder.buildPartial();
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave it
                        // wrapped in RuntimeException. Other I/O errors are first turned into
                        // InvalidProtocolBufferException with the same message.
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
                return new UploadLogsRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Double-checked locking: the outer check keeps later calls lock-free, and the
                    // inner check stops two threads from both creating a parser.
                    synchronized (UploadLogsRequest.class) {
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
     * source and the optional extension registry.
     */
    public static UploadLogsRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadLogsRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadLogsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadLogsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadLogsRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes, so messages written one after another
     * can be read back in turn.
     */
    public static UploadLogsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UploadLogsRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadLogsRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UploadLogsRequest prototype) {
        // Starts empty and merges prototype in, so the result begins with prototype's batch.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static UploadLogsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UploadLogsRequest> parser() {
        // Goes through the parser branch of dynamicMethod, so the same lazily created PARSER comes
        // back on every call.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
