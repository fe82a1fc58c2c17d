/*
 * Holds three text attributes of a device (identifier, manufacturer and model) as an immutable
 * protocol-buffer lite message, with a nested Builder for edits and static methods that read it
 * from bytes or streams. Each attribute lives in a String field that starts empty. Its setters are
 * private and are reached through the Builder, which first calls copyOnWrite and then the setter
 * on its working instance. Creating instances and builders, merging, parsing and parser lookup all
 * run through dynamicMethod, which the protobuf-lite base class calls with an operation code.
 * Serialization writes fields 1 to 3 in order and drops any that are empty, so an empty value and
 * an unset one look the same on the wire.
 */
package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Describes static information about the device
 * </p>
 *
 * Protobuf type {@code com.here.mobility.sdk.probes.v2.Device}
 */
public  final class Device extends
        GeneratedMessageLite<Device, Device.Builder> implements
        // @@protoc_insertion_point(message_implements:com.here.mobility.sdk.probes.v2.Device)
        DeviceOrBuilder {
    /**
     * Field number that tags the identifier on the wire; writeTo and getSerializedSize use it, and
     * the parse loop matches tag 10, which is derived from it.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Starts empty, and empty counts as absent: writeTo and getSerializedSize skip it, and VISIT
     * passes false as its presence flag.
     */
    public String id_ = "";
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    @Override
    public ByteString
        getIdBytes() {
        // Encodes the current string as UTF-8 into a new ByteString on each call, so the work
        // repeats on every call; e.g. "abc" gives three bytes.
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        // Null is rejected before assignment, so id_ never holds null; writeTo, getSerializedSize
        // and VISIT call isEmpty on it with no null check.
        if (value == null) { throw new NullPointerException(); }

        id_ = value;
    }
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // Restores the value held by the immutable default instance, which was never set and so is
        // the empty initial value; the field then drops out of serialized output.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so malformed input
        // never reaches toStringUtf8 or the field.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    public static final int MANUFACTURE_FIELD_NUMBER = 2;
    /**
     * Follows the same rules as id_: never null, and left out of the output when empty.
     */
    public String manufacture_ = "";
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    @Override
    public String getManufacture() {
        return manufacture_;
    }
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    @Override
    public ByteString
        getManufactureBytes() {
        return ByteString.copyFromUtf8(manufacture_);
    }
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    private void setManufacture(
            String value) {
        // Same null rule as setId; without it writeTo would fail later on isEmpty.
        if (value == null) { throw new NullPointerException(); }

        manufacture_ = value;
    }
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    private void clearManufacture() {

        manufacture_ = getDefaultInstance().getManufacture();
    }
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    private void setManufactureBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setIdBytes, applied before the field changes.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        manufacture_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 3;
    /**
     * Follows the same rules as id_, under field number 3 and tag 26.
     */
    public String model_ = "";
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    @Override
    public String getModel() {
        return model_;
    }
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    @Override
    public ByteString
        getModelBytes() {
        return ByteString.copyFromUtf8(model_);
    }
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    private void setModel(
            String value) {
        if (value == null) { throw new NullPointerException(); }

        model_ = value;
    }
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    private void clearModel() {

        model_ = getDefaultInstance().getModel();
    }
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    private void setModelBytes(
            ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects invalid UTF-8 before decoding, as the other byte setters do.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        model_ = value.toStringUtf8();
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype; the library
     * gets a fresh instance through NEW_MUTABLE_INSTANCE and fills it through the
     * MERGE_FROM_STREAM case below.
     */
    public static Device parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed along, but the parse loop reads only fields 1 to 3 and skips all
     * others, so it does not change the result here.
     */
    public static Device parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; I/O failures reach the caller as IOException.
     */
    public static Device parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Device parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Device parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Device parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow each other in one stream; at end of stream it returns null instead of a message.
     */
    public static Device parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Device parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses straight from a CodedInputStream the caller already holds, without wrapping it again.
     */
    public static Device parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Device parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // NEW_BUILDER creates a Builder whose working instance is a fresh Device, so edits never
        // reach the shared DEFAULT_INSTANCE.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Device prototype) {
        // Copies the prototype by merging: each non-empty prototype value replaces the empty
        // default. E.g. a prototype with id "a" and an empty model gives a builder with id "a" and
        // an empty model.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Describes static information about the device
     * </pre>
     *
     * Protobuf type {@code com.here.mobility.sdk.probes.v2.Device}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Device, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.here.mobility.sdk.probes.v2.Device)
            DeviceOrBuilder {
        // Construct using com.here.mobility.sdk.probes.v2.Device.newBuilder()
        private Builder() {
            // The base Builder uses this default instance to create its own mutable working
            // instance.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Unique device identifier
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            // Builder getters read the working instance directly, so they reflect edits that have
            // not been built yet.
            return instance.getId();
        }
        /**
         * <pre>
         * Unique device identifier
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString
            getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <pre>
         * Unique device identifier
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder setId(
                String value) {
            // copyOnWrite must come before the change: if build() has already handed out the
            // working instance, it switches to a fresh copy first, so messages built earlier keep
            // their values.
            copyOnWrite();
            // A null value throws only after the copy is made, and the builder's values stay
            // unchanged.
            instance.setId(value);
            return this;
        }
        /**
         * <pre>
         * Unique device identifier
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            // Same copy-first order as setId, so a built message keeps its identifier after the
            // builder clears it.
            instance.clearId();
            return this;
        }
        /**
         * <pre>
         * Unique device identifier
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            // Copy first, then the UTF-8 check inside the instance setter; invalid bytes throw and
            // leave the builder's values unchanged.
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * Device manufacture
         * </pre>
         *
         * <code>string manufacture = 2;</code>
         */
        @Override
        public String getManufacture() {
            return instance.getManufacture();
        }
        /**
         * <pre>
         * Device manufacture
         * </pre>
         *
         * <code>string manufacture = 2;</code>
         */
        @Override
        public ByteString
            getManufactureBytes() {
            return instance.getManufactureBytes();
        }
        /**
         * <pre>
         * Device manufacture
         * </pre>
         *
         * <code>string manufacture = 2;</code>
         */
        public Builder setManufacture(
                String value) {
            // Same copy-then-set order and null rule as setId, applied to field 2.
            copyOnWrite();
            instance.setManufacture(value);
            return this;
        }
        /**
         * <pre>
         * Device manufacture
         * </pre>
         *
         * <code>string manufacture = 2;</code>
         */
        public Builder clearManufacture() {
            copyOnWrite();
            instance.clearManufacture();
            return this;
        }
        /**
         * <pre>
         * Device manufacture
         * </pre>
         *
         * <code>string manufacture = 2;</code>
         */
        public Builder setManufactureBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws after the copy and leaves the stored manufacturer as it was.
            instance.setManufactureBytes(value);
            return this;
        }

        /**
         * <pre>
         * Device model
         * </pre>
         *
         * <code>string model = 3;</code>
         */
        @Override
        public String getModel() {
            return instance.getModel();
        }
        /**
         * <pre>
         * Device model
         * </pre>
         *
         * <code>string model = 3;</code>
         */
        @Override
        public ByteString
            getModelBytes() {
            return instance.getModelBytes();
        }
        /**
         * <pre>
         * Device model
         * </pre>
         *
         * <code>string model = 3;</code>
         */
        public Builder setModel(
                String value) {
            copyOnWrite();
            // Same copy-then-set order and null rule as setId, applied to field 3.
            instance.setModel(value);
            return this;
        }
        /**
         * <pre>
         * Device model
         * </pre>
         *
         * <code>string model = 3;</code>
         */
        public Builder clearModel() {
            copyOnWrite();
            instance.clearModel();
            return this;
        }
        /**
         * <pre>
         * Device model
         * </pre>
         *
         * <code>string model = 3;</code>
         */
        public Builder setModelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setModelBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.probes.v2.Device)
    }
    /**
     * The protobuf-lite base class calls this to carry out the operation that method names; arg0
     * and arg1 carry that operation's inputs. Any value without a case here ends in
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with all three fields empty; parsing fills one of these, and
                // each builder uses one as its working copy.
                return new Device();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value for the initialization check; no field here is checked,
                // so every instance passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The String fields cannot be changed in place, so freezing the message needs no
                // work here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message. Each field goes in with a
                // presence flag that is true when it is non-empty.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Device other = (Device) arg1;
                // E.g. merging other.id_ "abc" into an empty id_ calls visitString(false, "",
                // true, "abc"), and the visitor's return value becomes the new id_.
                id_ = visitor.visitString(!id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                manufacture_ = visitor.visitString(!manufacture_.isEmpty(), manufacture_,
                        !other.manufacture_.isEmpty(), other.manufacture_);
                model_ = visitor.visitString(!model_.isEmpty(), model_,
                        !other.model_.isEmpty(), other.model_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0, which marks the end of input or of the current
                // length limit.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10. Likewise 18 and 26 below are fields 2 and 3.
                            case 10: {
                                // Fails with InvalidProtocolBufferException on malformed UTF-8. If
                                // the same field appears again, the later value overwrites the
                                // earlier one, so the last occurrence wins.
                                String s = input.readStringRequireUtf8();

                                id_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                manufacture_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                model_ = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, and that also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException,
                        // so every wrapped cause has the same type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return or break, so once its loop ends control falls
            // through to here and the result is DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the outer check skips the lock once the parser exists,
                // and the inner check stops two threads that both saw null from each creating a
                // parser. Because PARSER is volatile, other threads see the assigned parser.
                if (PARSER == null) {    synchronized (Device.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Device>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached by any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
        // Writes fields in ascending number order and leaves out empty strings, so a message with
        // all three fields empty serializes to zero bytes.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (!manufacture_.isEmpty()) {
            output.writeString(2, getManufacture());
        }
        if (!model_.isEmpty()) {
            output.writeString(3, getModel());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; later calls return the
        // cached value without walking the fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!id_.isEmpty()) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; e.g. id
            // "abc" gives 1 + 1 + 3 = 5 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (!manufacture_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getManufacture());
        }
        if (!model_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getModel());
        }
        memoizedSerializedSize = size;
        return size;
    }


    // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.probes.v2.Device)
    public static final Device DEFAULT_INSTANCE;
    static {
        // Built once during class initialization with every field empty and then frozen. The parse
        // methods, newBuilder and the clear methods all depend on it.
        DEFAULT_INSTANCE = new Device();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Stays null until the GET_PARSER case first runs and sets it.
     */
    public static volatile Parser<Device> PARSER;

    public static Device getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Device> parser() {
        // getParserForType reaches the GET_PARSER case, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
