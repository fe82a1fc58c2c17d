/*
 * Holds three 64-bit byte counts for a device (memory, internal storage and external storage) as a
 * protobuf-lite message, and converts them to and from the wire format. Instances change only
 * through Builder, whose setters call copyOnWrite before the private setters, so a message already
 * built is not changed afterwards. Serialization leaves out any field equal to 0, and every parse
 * starts from the shared, immutable DEFAULT_INSTANCE. dynamicMethod is the single entry point the
 * protobuf runtime calls for parsing, merging, creating instances and getting the parser, and it
 * picks the action by the MethodToInvoke ordinal.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * <pre>
 *storage info
 * </pre>
 */
public final class DeviceStorage extends
        GeneratedMessageLite<DeviceStorage, DeviceStorage.Builder> implements
        DeviceStorageOrBuilder {
    /**
     * writeTo, getSerializedSize and the parse loop each use the literal 1 for this field, so all
     * of them must agree with this constant.
     */
    public static final int MEMORY_TOTAL_BYTES_FIELD_NUMBER = 1;
    /**
     * The value 0 means unset: it is both the default and the value that is never written to the
     * wire.
     */
    public long memoryTotalBytes_;
    /**
     * <pre>
     * total memory of device in bytes
     * </pre>
     */
    @Override
    public long getMemoryTotalBytes() {
        return memoryTotalBytes_;
    }
    /**
     * <pre>
     * total memory of device in bytes
     * </pre>
     *
     * @param value The memoryTotalBytes to set.
     */
    private void setMemoryTotalBytes(long value) {
        
        // Any long is accepted, including negatives; a negative value still serializes, but as an
        // int64 varint it takes 10 bytes.
        memoryTotalBytes_ = value;
    }
    /**
     * <pre>
     * total memory of device in bytes
     * </pre>
     */
    private void clearMemoryTotalBytes() {
        
        // Once reset to 0, the field cannot be told apart from one that was never set, because 0
        // is not written.
        memoryTotalBytes_ = 0L;
    }

    /**
     * The parse loop matches this field as tag 16, which is 2 shifted left 3 bits with varint wire
     * type 0.
     */
    public static final int INTERNAL_TOTAL_BYTES_FIELD_NUMBER = 2;
    /**
     * Like the other two counts, 0 here means unset and is left off the wire.
     */
    public long internalTotalBytes_;
    /**
     * <pre>
     * total internal storage in bytes
     * </pre>
     */
    @Override
    public long getInternalTotalBytes() {
        return internalTotalBytes_;
    }
    /**
     * <pre>
     * total internal storage in bytes
     * </pre>
     *
     * @param value The internalTotalBytes to set.
     */
    private void setInternalTotalBytes(long value) {
        
        internalTotalBytes_ = value;
    }
    /**
     * <pre>
     * total internal storage in bytes
     * </pre>
     */
    private void clearInternalTotalBytes() {
        
        internalTotalBytes_ = 0L;
    }

    /**
     * The parse loop matches this field as tag 24, which is 3 shifted left 3 bits with wire type
     * 0.
     */
    public static final int EXTERNAL_TOTAL_BYTES_FIELD_NUMBER = 3;
    public long externalTotalBytes_;
    /**
     * <pre>
     * total external storage in bytes
     * </pre>
     */
    @Override
    public long getExternalTotalBytes() {
        return externalTotalBytes_;
    }
    /**
     * <pre>
     * total external storage in bytes
     * </pre>
     *
     * @param value The externalTotalBytes to set.
     */
    private void setExternalTotalBytes(long value) {
        
        externalTotalBytes_ = value;
    }
    /**
     * <pre>
     * total external storage in bytes
     * </pre>
     */
    private void clearExternalTotalBytes() {
        
        externalTotalBytes_ = 0L;
    }

    /**
     * Writes the fields in ascending field-number order; a message with all three counts at 0
     * writes no bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (memoryTotalBytes_ != 0L) {
            output.writeInt64(1, memoryTotalBytes_);
        }
        if (internalTotalBytes_ != 0L) {
            output.writeInt64(2, internalTotalBytes_);
        }
        if (externalTotalBytes_ != 0L) {
            output.writeInt64(3, externalTotalBytes_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first call and then holds the cached byte
        // count, so later calls return it without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each present field costs one tag byte plus the length of its varint. For example,
        // memoryTotalBytes_ = 300 gives computeInt64Size(1, 300) = 1 + 2 = 3 bytes, and any
        // negative value costs 1 + 10 = 11 bytes.
        size = 0;
        if (memoryTotalBytes_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, memoryTotalBytes_);
        }
        if (internalTotalBytes_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, internalTotalBytes_);
        }
        if (externalTotalBytes_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, externalTotalBytes_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands off to GeneratedMessageLite with DEFAULT_INSTANCE as the
     * template. Malformed bytes raise InvalidProtocolBufferException, and the stream-based
     * overloads can also raise IOException.
     */
    public static DeviceStorage parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceStorage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceStorage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceStorage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceStorage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceStorage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static DeviceStorage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceStorage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceStorage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceStorage parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field begins at 0.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceStorage prototype) {
        // Copies the prototype's field values onto a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *storage info
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceStorage, Builder> implements
            DeviceStorageOrBuilder {
        // Construct using com.here.mobility.sdk.events.v1.DeviceStorage.newBuilder()
        private Builder() {
            // Hands the default instance to the base builder, which takes its starting state from
            // it.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * total memory of device in bytes
         * </pre>
         */
        @Override
        public long getMemoryTotalBytes() {
            // Reads straight from the wrapped instance; no copy is made for a read.
            return instance.getMemoryTotalBytes();
        }
        /**
         * <pre>
         * total memory of device in bytes
         * </pre>
         *
         * @param value The memoryTotalBytes to set.
         * @return This builder for chaining.
         */
        public Builder setMemoryTotalBytes(long value) {
            // copyOnWrite must run before the private setter, so the change lands on the builder's
            // own instance rather than on one already returned by build().
            copyOnWrite();
            instance.setMemoryTotalBytes(value);
            return this;
        }
        /**
         * <pre>
         * total memory of device in bytes
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearMemoryTotalBytes() {
            // Uses the same copy-then-change order as the setter; clearing puts the field back to
            // 0.
            copyOnWrite();
            instance.clearMemoryTotalBytes();
            return this;
        }

        /**
         * <pre>
         * total internal storage in bytes
         * </pre>
         */
        @Override
        public long getInternalTotalBytes() {
            return instance.getInternalTotalBytes();
        }
        /**
         * <pre>
         * total internal storage in bytes
         * </pre>
         *
         * @param value The internalTotalBytes to set.
         * @return This builder for chaining.
         */
        public Builder setInternalTotalBytes(long value) {
            // Skipping copyOnWrite here would change a message that build() has already handed
            // out.
            copyOnWrite();
            instance.setInternalTotalBytes(value);
            return this;
        }
        /**
         * <pre>
         * total internal storage in bytes
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearInternalTotalBytes() {
            // Uses the same copy-then-change order; afterwards the field is back to 0 and will not
            // be serialized.
            copyOnWrite();
            instance.clearInternalTotalBytes();
            return this;
        }

        /**
         * <pre>
         * total external storage in bytes
         * </pre>
         */
        @Override
        public long getExternalTotalBytes() {
            return instance.getExternalTotalBytes();
        }
        /**
         * <pre>
         * total external storage in bytes
         * </pre>
         *
         * @param value The externalTotalBytes to set.
         * @return This builder for chaining.
         */
        public Builder setExternalTotalBytes(long value) {
            // Copies before changing, like the other setters, so earlier built messages keep their
            // values.
            copyOnWrite();
            instance.setExternalTotalBytes(value);
            return this;
        }
        /**
         * <pre>
         * total external storage in bytes
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearExternalTotalBytes() {
            // Uses the same copy-then-change order as every other mutator in the builder.
            copyOnWrite();
            instance.clearExternalTotalBytes();
            return this;
        }

    }
    /**
     * The case labels are raw ordinals of GeneratedMessageLite.MethodToInvoke, so what each case
     * means follows that enum's declaration order. arg0 and arg1 are cast only inside the cases
     * that use them.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested method.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // Merges field by field through the visitor. Each field's present flag is simply
                // whether it is nonzero, so a merging visitor keeps the other message's value only
                // when that value is not 0.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceStorage other = (DeviceStorage) arg1;
                memoryTotalBytes_ = visitor.visitLong(memoryTotalBytes_ != 0L, memoryTotalBytes_,
                        other.memoryTotalBytes_ != 0L, other.memoryTotalBytes_);
                internalTotalBytes_ = visitor.visitLong(internalTotalBytes_ != 0L, internalTotalBytes_,
                        other.internalTotalBytes_ != 0L, other.internalTotalBytes_);
                externalTotalBytes_ = visitor.visitLong(externalTotalBytes_ != 0L, externalTotalBytes_,
                        other.externalTotalBytes_ != 0L, other.externalTotalBytes_);
                return this;
            }
            case 2: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tags until it gets tag 0 (end of input) or a tag that skipField refuses.
                // Each tag is the field number shifted left 3 bits, ORed with the wire type, so
                // fields 1 to 3 as varints arrive as 8, 16 and 24.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // field 1, varint
                            case 8:
                                // If a field number appears more than once, each read overwrites
                                // the last one, so the final value wins.
                                memoryTotalBytes_ = input.readInt64();
                                break;
                            // field 2, varint
                            case 16:
                                internalTotalBytes_ = input.readInt64();
                                break;
                            // field 3, varint
                            case 24:
                                externalTotalBytes_ = input.readInt64();
                                break;
                            default:
                                // Fields with unknown tags are skipped and dropped, not kept on
                                // the message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped in RuntimeException because dynamicMethod declares no
                        // checked exceptions; an IOException is first turned into an
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The parsed values stay in this instance; after the switch, the method returns
                // the default instance.
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                // Returns a fresh instance with all three counts at 0.
                return new DeviceStorage();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                // Leaves the switch, so the method returns DEFAULT_INSTANCE.
                break;
            }
            case 7: {
                // Double-checked lazy creation: the volatile PARSER is read once without the lock,
                // then read again under the class lock, so concurrent callers create at most one
                // parser.
                Parser<DeviceStorage> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStorage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any ordinal outside 0 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    /**
     * Parsing, newBuilder and the Builder constructor all share this instance, so it is frozen by
     * the static block straight after it is created and must never be changed.
     */
    public static final DeviceStorage DEFAULT_INSTANCE = new DeviceStorage();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceStorage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until it is first requested through dynamicMethod; it is volatile so that a
     * parser published under the lock is fully visible to other threads.
     */
    public static volatile Parser<DeviceStorage> PARSER;

    public static Parser<DeviceStorage> parser() {
        // Goes through getParserForType, which returns the lazily built PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
