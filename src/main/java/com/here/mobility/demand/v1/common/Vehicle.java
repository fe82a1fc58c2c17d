/*
 * Defines an immutable protocol-buffer lite message describing a vehicle: a license plate, a
 * numeric type code with a matching enum, and make, model and color strings. Private mutators
 * change the field values, and the nested Builder reaches them only after copyOnWrite. The
 * inherited parse and merge machinery calls back into dynamicMethod to create instances, merge
 * fields and read wire tags. writeTo and getSerializedSize skip every field that holds its default
 * (empty string or 0), so a Vehicle with all defaults serializes to zero bytes. DEFAULT_INSTANCE
 * must be built before any Builder, parser or clear method is used, because all of them start from
 * it.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public  final class Vehicle extends
    GeneratedMessageLite<
        Vehicle, Vehicle.Builder> implements
    VehicleOrBuilder {
    /**
     * Strings start empty rather than null because writeTo, getSerializedSize and the VISIT merge
     * all call isEmpty on them without a null check.
     */
    public Vehicle() {
        licensePlateNumber_ = "";
        vehicleType_ = 0;
        make_ = "";
        model_ = "";
        color_ = "";
    }

    /**
     * <pre>
     * Vehicle types.
     * </pre>
     */
    public enum VehicleType
            implements Internal.EnumLite {
        /**
         * Number 0 is the default: writeTo omits it, and clearVehicleType restores it.
         */
        UNKNOWN(0),
        STANDARD(1),
        LIMO(2),
        VAN(3),
        /**
         * Not one of the other classes.
         */
        OTHER(4),
        /**
         * forNumber never returns this constant; getVehicleType substitutes it for any stored
         * number outside 0 to 4, while the raw number stays readable through getVehicleTypeValue.
         */
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_VALUE = 0;
        public static final int STANDARD_VALUE = 1;
        public static final int LIMO_VALUE = 2;
        public static final int VAN_VALUE = 3;
        /**
         * Not one of the other classes.
         */
        public static final int OTHER_VALUE = 4;


        /**
         * Returns the number given in the constructor for every constant, so UNRECOGNIZED yields
         * -1.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static VehicleType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 4 onto their constants and returns null for anything else, including -1, so
         * callers must handle null or go through getVehicleType.
         */
        public static VehicleType forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return STANDARD;
                case 2: return LIMO;
                case 3: return VAN;
                case 4: return OTHER;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<VehicleType>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup table handed to the library; it defers to forNumber, so unknown numbers give null
         * here too.
         */
        public static final Internal.EnumLiteMap<
                VehicleType> internalValueMap =
                new Internal.EnumLiteMap<VehicleType>() {
                    public VehicleType findValueByNumber(int number) {
                        return VehicleType.forNumber(number);
                    }
                };

        public final int value;

        private VehicleType(int value) {
            this.value = value;
        }
    }

    /**
     * Field numbers 1 to 5 are the ones written by writeTo and matched by the tags in
     * MERGE_FROM_STREAM; changing one breaks compatibility with already serialized data.
     */
    public static final int LICENSE_PLATE_NUMBER_FIELD_NUMBER = 1;
    /**
     * Never null once set through the shown setters; an empty value means the field is absent on
     * the wire.
     */
    public String licensePlateNumber_;
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber_;
    }
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getLicensePlateNumberBytes() {
        // Encodes the string afresh on every call, so each call allocates a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(licensePlateNumber_);
    }
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    private void setLicensePlateNumber(
            String value) {
        // Null is rejected; to reset the field, callers use clearLicensePlateNumber instead.
        if (value == null) {
            throw new NullPointerException();
        }

        licensePlateNumber_ = value;
    }
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    private void clearLicensePlateNumber() {

        // The default instance holds "" from the constructor, so this resets the field to the
        // empty string, which writeTo then omits.
        licensePlateNumber_ = getDefaultInstance().getLicensePlateNumber();
    }
    /**
     * <pre>
     * License plate number.
     * </pre>
     */
    private void setLicensePlateNumberBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before anything is stored, so the field keeps matching what
        // readStringRequireUtf8 accepts on parse.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        licensePlateNumber_ = value.toStringUtf8();
    }

    public static final int VEHICLE_TYPE_FIELD_NUMBER = 2;
    /**
     * Holds the raw enum number, which may lie outside the VehicleType constants when set through
     * setVehicleTypeValue or parsed from newer data.
     */
    public int vehicleType_;
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    public int getVehicleTypeValue() {
        return vehicleType_;
    }
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    public VehicleType getVehicleType() {
        // Example: a stored 7 makes forNumber return null, so this returns UNRECOGNIZED, while
        // getVehicleTypeValue still returns 7 and writeTo still writes 7.
        VehicleType result = VehicleType.forNumber(vehicleType_);
        return result == null ? VehicleType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    private void setVehicleTypeValue(int value) {
        // No range check: any int is kept and later written as-is.
        vehicleType_ = value;
    }
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    private void setVehicleType(VehicleType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the constant's number; passing UNRECOGNIZED stores -1.
        vehicleType_ = value.getNumber();
    }
    /**
     * <pre>
     * Vehicle's type.
     * </pre>
     */
    private void clearVehicleType() {

        // 0 is UNKNOWN's number, the value writeTo skips.
        vehicleType_ = 0;
    }

    public static final int MAKE_FIELD_NUMBER = 3;
    /**
     * Follows the same rules as licensePlateNumber_: never null through the setters, empty means
     * absent.
     */
    public String make_;
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    public String getMake() {
        return make_;
    }
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getMakeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(make_);
    }
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    private void setMake(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        make_ = value;
    }
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    private void clearMake() {

        // Resets to "", the value held by the default instance.
        make_ = getDefaultInstance().getMake();
    }
    /**
     * <pre>
     * Vehicle's manufacturer.
     * </pre>
     */
    private void setMakeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws here, and make_ keeps its previous value.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        make_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 4;
    /**
     * Same rules as the other string fields: non-null, empty means not sent.
     */
    public String model_;
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    public String getModel() {
        return model_;
    }
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    private void setModel(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        model_ = value;
    }
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    private void clearModel() {

        // Resets to the default instance's empty string.
        model_ = getDefaultInstance().getModel();
    }
    /**
     * <pre>
     * Vehicle's model.
     * </pre>
     */
    private void setModelBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        model_ = value.toStringUtf8();
    }

    public static final int COLOR_FIELD_NUMBER = 5;
    /**
     * Same rules as the other string fields; empty values are left out of the serialized form.
     */
    public String color_;
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    public String getColor() {
        return color_;
    }
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getColorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(color_);
    }
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    private void setColor(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        color_ = value;
    }
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    private void clearColor() {

        // Resets to "", which getSerializedSize and writeTo then skip.
        color_ = getDefaultInstance().getColor();
    }
    /**
     * <pre>
     * The color of the vehicle.
     * </pre>
     */
    private void setColorBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        color_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and skips defaults, so the bytes produced must
     * add up to exactly what getSerializedSize computes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (!licensePlateNumber_.isEmpty()) {
            output.writeString(1, getLicensePlateNumber());
        }
        // Compared against UNKNOWN's number, 0; any other value, including unrecognized ones, is
        // written.
        if (vehicleType_ != VehicleType.UNKNOWN.getNumber()) {
            output.writeInt32(2, vehicleType_);
        }
        if (!make_.isEmpty()) {
            output.writeString(3, getMake());
        }
        if (!model_.isEmpty()) {
            output.writeString(4, getModel());
        }
        if (!color_.isEmpty()) {
            output.writeString(5, getColor());
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; once cached, the value is reused, which relies on the
        // instance not changing after serialization.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: a plate "AB" adds 1 tag byte, 1 length byte and 2 data bytes, so 4.
        if (!licensePlateNumber_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getLicensePlateNumber());
        }
        // Example: type 2 (LIMO) adds 1 tag byte and a 1-byte varint, so 2; a negative value would
        // take a 10-byte varint.
        if (vehicleType_ != VehicleType.UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, vehicleType_);
        }
        if (!make_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getMake());
        }
        if (!model_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getModel());
        }
        if (!color_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getColor());
        }
        // Caches the result for later calls and for writeTo callers that pre-size buffers.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which gets a fresh mutable
     * Vehicle and fills it through dynamicMethod's MERGE_FROM_STREAM branch.
     */
    public static Vehicle parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Vehicle parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vehicle parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Vehicle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vehicle parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream.
     */
    public static Vehicle parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vehicle parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so a new builder holds empty strings and type 0.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Vehicle prototype) {
        // Copies each non-default field of prototype into the new builder through the VISIT branch
        // of dynamicMethod.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a Vehicle in the inherited instance field; each setter calls copyOnWrite before
     * delegating to Vehicle's private mutators, so a message already returned by build is not
     * altered by later builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Vehicle, Builder> implements
            VehicleOrBuilder {
        /**
         * Private, so builders come only from newBuilder or the NEW_BUILDER branch of
         * dynamicMethod.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * License plate number.
         * </pre>
         */
        public String getLicensePlateNumber() {
            return instance.getLicensePlateNumber();
        }
        /**
         * <pre>
         * License plate number.
         * </pre>
         */
        public com.google.protobuf.ByteString
            getLicensePlateNumberBytes() {
            return instance.getLicensePlateNumberBytes();
        }
        /**
         * <pre>
         * License plate number.
         * </pre>
         */
        public Builder setLicensePlateNumber(
                String value) {
            // copyOnWrite must come first; without it the mutation could reach an instance that
            // has already been handed out.
            copyOnWrite();
            instance.setLicensePlateNumber(value);
            return this;
        }
        /**
         * <pre>
         * License plate number.
         * </pre>
         */
        public Builder clearLicensePlateNumber() {
            copyOnWrite();
            instance.clearLicensePlateNumber();
            return this;
        }
        /**
         * <pre>
         * License plate number.
         * </pre>
         */
        public Builder setLicensePlateNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // A null or non-UTF-8 value throws inside the Vehicle method after copyOnWrite, so the
            // builder keeps its earlier plate value.
            instance.setLicensePlateNumberBytes(value);
            return this;
        }

        /**
         * <pre>
         * Vehicle's type.
         * </pre>
         */
        public int getVehicleTypeValue() {
            return instance.getVehicleTypeValue();
        }
        /**
         * <pre>
         * Vehicle's type.
         * </pre>
         */
        public Builder setVehicleTypeValue(int value) {
            // Accepts any int, which lets callers keep enum numbers this class does not define.
            copyOnWrite();
            instance.setVehicleTypeValue(value);
            return this;
        }
        /**
         * <pre>
         * Vehicle's type.
         * </pre>
         */
        public VehicleType getVehicleType() {
            return instance.getVehicleType();
        }
        /**
         * <pre>
         * Vehicle's type.
         * </pre>
         */
        public Builder setVehicleType(VehicleType value) {
            // Throws NullPointerException on null, through Vehicle.setVehicleType.
            copyOnWrite();
            instance.setVehicleType(value);
            return this;
        }
        /**
         * <pre>
         * Vehicle's type.
         * </pre>
         */
        public Builder clearVehicleType() {
            copyOnWrite();
            instance.clearVehicleType();
            return this;
        }

        /**
         * <pre>
         * Vehicle's manufacturer.
         * </pre>
         */
        public String getMake() {
            return instance.getMake();
        }
        /**
         * <pre>
         * Vehicle's manufacturer.
         * </pre>
         */
        public com.google.protobuf.ByteString
            getMakeBytes() {
            return instance.getMakeBytes();
        }
        /**
         * <pre>
         * Vehicle's manufacturer.
         * </pre>
         */
        public Builder setMake(
                String value) {
            // Null is rejected by Vehicle.setMake after the copy is made.
            copyOnWrite();
            instance.setMake(value);
            return this;
        }
        /**
         * <pre>
         * Vehicle's manufacturer.
         * </pre>
         */
        public Builder clearMake() {
            copyOnWrite();
            instance.clearMake();
            return this;
        }
        /**
         * <pre>
         * Vehicle's manufacturer.
         * </pre>
         */
        public Builder setMakeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMakeBytes(value);
            return this;
        }

        /**
         * <pre>
         * Vehicle's model.
         * </pre>
         */
        public String getModel() {
            return instance.getModel();
        }
        /**
         * <pre>
         * Vehicle's model.
         * </pre>
         */
        public com.google.protobuf.ByteString
            getModelBytes() {
            return instance.getModelBytes();
        }
        /**
         * <pre>
         * Vehicle's model.
         * </pre>
         */
        public Builder setModel(
                String value) {
            // Same copy-then-delegate order as the other setters; null throws.
            copyOnWrite();
            instance.setModel(value);
            return this;
        }
        /**
         * <pre>
         * Vehicle's model.
         * </pre>
         */
        public Builder clearModel() {
            copyOnWrite();
            instance.clearModel();
            return this;
        }
        /**
         * <pre>
         * Vehicle's model.
         * </pre>
         */
        public Builder setModelBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setModelBytes(value);
            return this;
        }

        /**
         * <pre>
         * The color of the vehicle.
         * </pre>
         */
        public String getColor() {
            return instance.getColor();
        }
        /**
         * <pre>
         * The color of the vehicle.
         * </pre>
         */
        public com.google.protobuf.ByteString
            getColorBytes() {
            return instance.getColorBytes();
        }
        /**
         * <pre>
         * The color of the vehicle.
         * </pre>
         */
        public Builder setColor(
                String value) {
            // Null throws in Vehicle.setColor; on success the builder is returned for chaining.
            copyOnWrite();
            instance.setColor(value);
            return this;
        }
        /**
         * <pre>
         * The color of the vehicle.
         * </pre>
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }
        /**
         * <pre>
         * The color of the vehicle.
         * </pre>
         */
        public Builder setColorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setColorBytes(value);
            return this;
        }
    }
    /**
     * Single callback through which the library asks for instances, builders, merges, parsing and
     * the parser; each branch handles one MethodToInvoke.
     */
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Vehicle();
            }
            case IS_INITIALIZED: {
                // Returning a non-null object here signals that the message is initialized; this
                // message has no required fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated or nested fields need freezing, so nothing further is done here.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Vehicle other = (Vehicle) arg1;
                // For each field the visitor receives whether each side holds a non-default value,
                // so a merge can keep this side's value when other has the default.
                licensePlateNumber_ = visitor.visitString(!licensePlateNumber_.isEmpty(), licensePlateNumber_,
                        !other.licensePlateNumber_.isEmpty(), other.licensePlateNumber_);
                // For the type field, the non-default test is != 0, matching the UNKNOWN number
                // that writeTo skips.
                vehicleType_ = visitor.visitInt(vehicleType_ != 0, vehicleType_,
                        other.vehicleType_ != 0, other.vehicleType_);
                make_ = visitor.visitString(!make_.isEmpty(), make_,
                        !other.make_.isEmpty(), other.make_);
                model_ = visitor.visitString(!model_.isEmpty(), model_,
                        !other.model_.isEmpty(), other.model_);
                color_ = visitor.visitString(!color_.isEmpty(), color_,
                        !other.color_.isEmpty(), other.color_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop through case
                        // 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Java switch matches by value, so placing default before the numbered
                            // cases does not change dispatch; unknown fields are skipped, and
                            // skipField returning false ends parsing.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is (1 << 3) | 2: field 1 as a length-delimited string.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                licensePlateNumber_ = s;
                                break;
                            }
                            // Tag 16 is (2 << 3) | 0: field 2 as a varint, stored without range
                            // checking so unknown type numbers survive a round trip.
                            case 16: {
                                int rawValue = input.readInt32();

                                vehicleType_ = rawValue;
                                break;
                            }
                            // Tag 26 is (3 << 3) | 2, the make string; invalid UTF-8 throws
                            // InvalidProtocolBufferException.
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                make_ = s;
                                break;
                            }
                            // Tag 34 is (4 << 3) | 2, the model string.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                model_ = s;
                                break;
                            }
                            // Tag 42 is (5 << 3) | 2, the color string.
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                color_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave this method wrapped in an unchecked exception, since
                    // dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e);
                } catch (java.io.IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException carrying only
                    // the original message, wrapped the same way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to this case, so a finished merge
            // returns DEFAULT_INSTANCE; the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER field creates the parser at most
                // once, even when several threads ask at the same time.
                if (PARSER == null) {    synchronized (Vehicle.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                              DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }


    public static final Vehicle DEFAULT_INSTANCE;
    static {
         // Built by the plain constructor, so it holds empty strings and type 0, the values the
         // clear methods copy from it.
         DEFAULT_INSTANCE = new Vehicle();
        // Frozen before any builder or parser can reach it, since both start from this instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Vehicle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser<Vehicle> PARSER;

    public static Parser<Vehicle> parser() {
        // Goes through the default instance, which ends up in dynamicMethod's GET_PARSER branch
        // and so shares the same cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
