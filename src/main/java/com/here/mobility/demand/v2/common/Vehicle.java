package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Description of a vehicle.
 * </pre>
 */
public final class Vehicle extends
    GeneratedMessageLite<Vehicle, Vehicle.Builder> implements
    VehicleOrBuilder {
  /**
   * All five strings start as "" rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and the VISIT merge never meet a null; the setters keep this by rejecting
   * null.
   */
  public Vehicle() {
    licensePlateNumber_ = "";
    make_ = "";
    model_ = "";
    color_ = "";
    vehicleId_ = "";
  }

  /**
   * <pre>
   * Type of vehicle.
   * </pre>
   */
  public enum VehicleType
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * Any old sedan/hatch etc.
     * </pre>
     *
     * <code>STANDARD = 1;</code>
     */
    STANDARD(1),
    /**
     * <pre>
     * A top shelf vehicle: Stretch limo, SUV or other executive car.
     * </pre>
     *
     * <code>LIMO = 2;</code>
     */
    LIMO(2),
    /**
     * <pre>
     * Van, minivan specifically.
     * </pre>
     *
     * <code>VAN = 3;</code>
     */
    VAN(3),
    /**
     * <pre>
     * Others.
     * </pre>
     *
     * <code>OTHER = 4;</code>
     */
    OTHER(4),
    /**
     * <pre>
     * The Driver choose not to specify the vehicle category.
     * </pre>
     *
     * <code>NOT_SUPPLIED = 5;</code>
     */
    NOT_SUPPLIED(5),
    /**
     * UNRECOGNIZED has no wire number of its own and forNumber never returns it; getVehicleType
     * hands it out when the stored number matches no other constant.
     */
    UNRECOGNIZED(-1)
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * Any old sedan/hatch etc.
     * </pre>
     *
     * <code>STANDARD = 1;</code>
     */
    public static final int STANDARD_VALUE = 1;
    /**
     * <pre>
     * A top shelf vehicle: Stretch limo, SUV or other executive car.
     * </pre>
     *
     * <code>LIMO = 2;</code>
     */
    public static final int LIMO_VALUE = 2;
    /**
     * <pre>
     * Van, minivan specifically.
     * </pre>
     *
     * <code>VAN = 3;</code>
     */
    public static final int VAN_VALUE = 3;
    /**
     * <pre>
     * Others.
     * </pre>
     *
     * <code>OTHER = 4;</code>
     */
    public static final int OTHER_VALUE = 4;
    /**
     * <pre>
     * The Driver choose not to specify the vehicle category.
     * </pre>
     *
     * <code>NOT_SUPPLIED = 5;</code>
     */
    public static final int NOT_SUPPLIED_VALUE = 5;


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
     * Only 0 to 5 map to a constant; any other number, including -1, gives null, so callers must
     * handle null.
     */
    public static VehicleType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return STANDARD;
        case 2: return LIMO;
        case 3: return VAN;
        case 4: return OTHER;
        case 5: return NOT_SUPPLIED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<VehicleType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table handed out by internalGetValueMap; it simply delegates to forNumber, so an
     * unknown number yields null here too.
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

  public static final int LICENSE_PLATE_NUMBER_FIELD_NUMBER = 1;
  public String licensePlateNumber_;
  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  public String getLicensePlateNumber() {
    return licensePlateNumber_;
  }
  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  public com.google.protobuf.ByteString
      getLicensePlateNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(licensePlateNumber_);
  }


  /**
   * Rejecting null keeps the field non-empty-checkable; the same guard sits in every string and
   * enum setter.
   */
  private void setLicensePlateNumber(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    licensePlateNumber_ = value;
  }
  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  private void clearLicensePlateNumber() {

    // Restores the default instance's value, which is "" because DEFAULT_INSTANCE is built by the
    // no-argument constructor.
    licensePlateNumber_ = getDefaultInstance().getLicensePlateNumber();
  }
  /**
   * <pre>
   * Human readable numberplate.
   * </pre>
   *
   * <code>string license_plate_number = 1;</code>
   */
  private void setLicensePlateNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The bytes are checked as UTF-8 before the field is touched, so if the check throws, the field
  // keeps its old value.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    licensePlateNumber_ = value.toStringUtf8();
  }

  public static final int VEHICLE_TYPE_FIELD_NUMBER = 2;
  public int vehicleType_;
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  public int getVehicleTypeValue() {
    return vehicleType_;
  }
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  public VehicleType getVehicleType() {
    // The raw number may be outside 0 to 5, because parsing and setVehicleTypeValue store it
    // unchecked; such values come back as UNRECOGNIZED rather than null.
    VehicleType result = VehicleType.forNumber(vehicleType_);
    return result == null ? VehicleType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void setVehicleTypeValue(int value) {
      // No range check: any int is kept, written out by writeTo, and read back unchanged by
      // getVehicleTypeValue, while getVehicleType reports it as UNRECOGNIZED.
      vehicleType_ = value;
  }
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void setVehicleType(VehicleType value) {
    if (value == null) {
    throw new NullPointerException();
  }

    vehicleType_ = value.getNumber();
  }
  /**
   * <pre>
   * As above.
   * </pre>
   *
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void clearVehicleType() {

    // 0 is UNKNOWN, the value writeTo and getSerializedSize treat as absent.
    vehicleType_ = 0;
  }

  public static final int MAKE_FIELD_NUMBER = 3;
  public String make_;
  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  public String getMake() {
    return make_;
  }
  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  public com.google.protobuf.ByteString
      getMakeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(make_);
  }


  private void setMake(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    make_ = value;
  }
  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  private void clearMake() {

    make_ = getDefaultInstance().getMake();
  }
  /**
   * <pre>
   * Vehicle make: Holden, Ford etc.
   * </pre>
   *
   * <code>string make = 3;</code>
   */
  private void setMakeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    make_ = value.toStringUtf8();
  }

  public static final int MODEL_FIELD_NUMBER = 4;
  public String model_;
  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
   */
  public String getModel() {
    return model_;
  }
  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
   */
  public com.google.protobuf.ByteString
      getModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(model_);
  }


  private void setModel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    model_ = value;
  }
  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
   */
  private void clearModel() {

    model_ = getDefaultInstance().getModel();
  }
  /**
   * <pre>
   * Vehicle model: Commodore, Falcon etc.
   * </pre>
   *
   * <code>string model = 4;</code>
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
  public String color_;
  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  public String getColor() {
    return color_;
  }
  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  public com.google.protobuf.ByteString
      getColorBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(color_);
  }


  private void setColor(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    color_ = value;
  }
  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  private void clearColor() {

    color_ = getDefaultInstance().getColor();
  }
  /**
   * <pre>
   * Vehicle Colour
   * </pre>
   *
   * <code>string color = 5;</code>
   */
  private void setColorBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    color_ = value.toStringUtf8();
  }

  public static final int VEHICLE_ID_FIELD_NUMBER = 6;
  public String vehicleId_;
  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  public String getVehicleId() {
    return vehicleId_;
  }
  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  public com.google.protobuf.ByteString
      getVehicleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(vehicleId_);
  }


  private void setVehicleId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    vehicleId_ = value;
  }
  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  private void clearVehicleId() {

    vehicleId_ = getDefaultInstance().getVehicleId();
  }
  /**
   * <pre>
   * A user provided, opaque vehicle id.
   * </pre>
   *
   * <code>string vehicle_id = 6;</code>
   */
  private void setVehicleIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    vehicleId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields still at their default ("" or 0) are skipped, so an explicitly set empty string or
    // UNKNOWN cannot be told apart from an unset field after a round trip. Fields go out in
    // ascending number order, 1 to 6.
    if (!licensePlateNumber_.isEmpty()) {
      output.writeString(1, getLicensePlateNumber());
    }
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
    if (!vehicleId_.isEmpty()) {
      output.writeString(6, getVehicleId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks "not yet computed"; any other value is reused without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match the one in writeTo for the same field, or the cached size
    // will disagree with the bytes actually written.
    if (!licensePlateNumber_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getLicensePlateNumber());
    }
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
    if (!vehicleId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getVehicleId());
    }
    // The cached size is not reset by the private setters in this class.
    memoizedSerializedSize = size;
    return size;
  }

  public static Vehicle parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every overload parses against DEFAULT_INSTANCE, whose fields supply the values for anything
    // absent from the input.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Vehicle parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Vehicle parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Vehicle parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Vehicle parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Vehicle parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Vehicle parseDelimitedFrom(InputStream input)
      throws IOException {
    // Unlike parseFrom, the delimited form expects a length prefix before the message, so several
    // messages can follow each other on one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Vehicle parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A new builder always starts from the all-default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Vehicle prototype) {
    // Fields of prototype that are at their default ("" or 0) count as absent in the merge and
    // leave the builder's defaults in place.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Description of a vehicle.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<Vehicle, Builder> implements
      VehicleOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Human readable numberplate.
     * </pre>
     *
     * <code>string license_plate_number = 1;</code>
     */
    public String getLicensePlateNumber() {
      return instance.getLicensePlateNumber();
    }
    /**
     * <pre>
     * Human readable numberplate.
     * </pre>
     *
     * <code>string license_plate_number = 1;</code>
     */
    public com.google.protobuf.ByteString
        getLicensePlateNumberBytes() {
      return instance.getLicensePlateNumberBytes();
    }
    /**
     * <pre>
     * Human readable numberplate.
     * </pre>
     *
     * <code>string license_plate_number = 1;</code>
     */
    public Builder setLicensePlateNumber(
        String value) {
      // Every builder mutator calls copyOnWrite before touching instance and returns this for
      // chaining; getters skip it. A new mutator written without this call would change the
      // current instance directly.
      copyOnWrite();
      instance.setLicensePlateNumber(value);
      return this;
    }
    /**
     * <pre>
     * Human readable numberplate.
     * </pre>
     *
     * <code>string license_plate_number = 1;</code>
     */
    public Builder clearLicensePlateNumber() {
      copyOnWrite();
      instance.clearLicensePlateNumber();
      return this;
    }
    /**
     * <pre>
     * Human readable numberplate.
     * </pre>
     *
     * <code>string license_plate_number = 1;</code>
     */
    public Builder setLicensePlateNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLicensePlateNumberBytes(value);
      return this;
    }


    /**
     * <pre>
     * As above.
     * </pre>
     *
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public int getVehicleTypeValue() {
      return instance.getVehicleTypeValue();
    }
    /**
     * <pre>
     * As above.
     * </pre>
     *
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder setVehicleTypeValue(int value) {
      copyOnWrite();
      instance.setVehicleTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * As above.
     * </pre>
     *
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public VehicleType getVehicleType() {
      return instance.getVehicleType();
    }
    /**
     * <pre>
     * As above.
     * </pre>
     *
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder setVehicleType(VehicleType value) {
      copyOnWrite();
      instance.setVehicleType(value);
      return this;
    }
    /**
     * <pre>
     * As above.
     * </pre>
     *
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder clearVehicleType() {
      copyOnWrite();
      instance.clearVehicleType();
      return this;
    }


    /**
     * <pre>
     * Vehicle make: Holden, Ford etc.
     * </pre>
     *
     * <code>string make = 3;</code>
     */
    public String getMake() {
      return instance.getMake();
    }
    /**
     * <pre>
     * Vehicle make: Holden, Ford etc.
     * </pre>
     *
     * <code>string make = 3;</code>
     */
    public com.google.protobuf.ByteString
        getMakeBytes() {
      return instance.getMakeBytes();
    }
    /**
     * <pre>
     * Vehicle make: Holden, Ford etc.
     * </pre>
     *
     * <code>string make = 3;</code>
     */
    public Builder setMake(
        String value) {
      copyOnWrite();
      instance.setMake(value);
      return this;
    }
    /**
     * <pre>
     * Vehicle make: Holden, Ford etc.
     * </pre>
     *
     * <code>string make = 3;</code>
     */
    public Builder clearMake() {
      copyOnWrite();
      instance.clearMake();
      return this;
    }
    /**
     * <pre>
     * Vehicle make: Holden, Ford etc.
     * </pre>
     *
     * <code>string make = 3;</code>
     */
    public Builder setMakeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMakeBytes(value);
      return this;
    }


    /**
     * <pre>
     * Vehicle model: Commodore, Falcon etc.
     * </pre>
     *
     * <code>string model = 4;</code>
     */
    public String getModel() {
      return instance.getModel();
    }
    /**
     * <pre>
     * Vehicle model: Commodore, Falcon etc.
     * </pre>
     *
     * <code>string model = 4;</code>
     */
    public com.google.protobuf.ByteString
        getModelBytes() {
      return instance.getModelBytes();
    }
    /**
     * <pre>
     * Vehicle model: Commodore, Falcon etc.
     * </pre>
     *
     * <code>string model = 4;</code>
     */
    public Builder setModel(
        String value) {
      copyOnWrite();
      instance.setModel(value);
      return this;
    }
    /**
     * <pre>
     * Vehicle model: Commodore, Falcon etc.
     * </pre>
     *
     * <code>string model = 4;</code>
     */
    public Builder clearModel() {
      copyOnWrite();
      instance.clearModel();
      return this;
    }
    /**
     * <pre>
     * Vehicle model: Commodore, Falcon etc.
     * </pre>
     *
     * <code>string model = 4;</code>
     */
    public Builder setModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelBytes(value);
      return this;
    }


    /**
     * <pre>
     * Vehicle Colour
     * </pre>
     *
     * <code>string color = 5;</code>
     */
    public String getColor() {
      return instance.getColor();
    }
    /**
     * <pre>
     * Vehicle Colour
     * </pre>
     *
     * <code>string color = 5;</code>
     */
    public com.google.protobuf.ByteString
        getColorBytes() {
      return instance.getColorBytes();
    }
    /**
     * <pre>
     * Vehicle Colour
     * </pre>
     *
     * <code>string color = 5;</code>
     */
    public Builder setColor(
        String value) {
      copyOnWrite();
      instance.setColor(value);
      return this;
    }
    /**
     * <pre>
     * Vehicle Colour
     * </pre>
     *
     * <code>string color = 5;</code>
     */
    public Builder clearColor() {
      copyOnWrite();
      instance.clearColor();
      return this;
    }
    /**
     * <pre>
     * Vehicle Colour
     * </pre>
     *
     * <code>string color = 5;</code>
     */
    public Builder setColorBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setColorBytes(value);
      return this;
    }


    /**
     * <pre>
     * A user provided, opaque vehicle id.
     * </pre>
     *
     * <code>string vehicle_id = 6;</code>
     */
    public String getVehicleId() {
      return instance.getVehicleId();
    }
    /**
     * <pre>
     * A user provided, opaque vehicle id.
     * </pre>
     *
     * <code>string vehicle_id = 6;</code>
     */
    public com.google.protobuf.ByteString
        getVehicleIdBytes() {
      return instance.getVehicleIdBytes();
    }
    /**
     * <pre>
     * A user provided, opaque vehicle id.
     * </pre>
     *
     * <code>string vehicle_id = 6;</code>
     */
    public Builder setVehicleId(
        String value) {
      copyOnWrite();
      instance.setVehicleId(value);
      return this;
    }
    /**
     * <pre>
     * A user provided, opaque vehicle id.
     * </pre>
     *
     * <code>string vehicle_id = 6;</code>
     */
    public Builder clearVehicleId() {
      copyOnWrite();
      instance.clearVehicleId();
      return this;
    }
    /**
     * <pre>
     * A user provided, opaque vehicle id.
     * </pre>
     *
     * <code>string vehicle_id = 6;</code>
     */
    public Builder setVehicleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setVehicleIdBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Vehicle();
      }
      // Returns a non-null value for every instance; no field of this message is checked here.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze: every field is an immutable String or an int.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        Vehicle other = (Vehicle) arg1;
        // Each field passes a "present" flag equal to "not at default", so the merge treats "" and
        // 0 as missing, just as writeTo does.
        licensePlateNumber_ = visitor.visitString(
            !licensePlateNumber_.isEmpty(), licensePlateNumber_,
            !other.licensePlateNumber_.isEmpty(), other.licensePlateNumber_);
        vehicleType_ = visitor.visitInt(
            vehicleType_ != 0, vehicleType_,
            other.vehicleType_ != 0, other.vehicleType_);
        make_ = visitor.visitString(
            !make_.isEmpty(), make_,
            !other.make_.isEmpty(), other.make_);
        model_ = visitor.visitString(
            !model_.isEmpty(), model_,
            !other.model_.isEmpty(), other.model_);
        color_ = visitor.visitString(
            !color_.isEmpty(), color_,
            !other.color_.isEmpty(), other.color_);
        vehicleId_ = visitor.visitString(
            !vehicleId_.isEmpty(), vehicleId_,
            !other.vehicleId_.isEmpty(), other.vehicleId_);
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
            // Tag is field number shifted left by 3 plus wire type, for example field 1 with
            // length-delimited type 2 gives 1*8+2 = 10, and field 2 as a varint gives 2*8+0 = 16.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted.
              case 0:
                done = true;
                break;
              default: {
                // Tags not listed below go to input.f; a false result ends the loop early.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A repeated field number overwrites the earlier value, so the last occurrence in
              // the input wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                licensePlateNumber_ = s;
                break;
              }
              case 16: {
                int rawValue = input.readInt32();

                // The raw enum number is stored without going through forNumber, so numbers this
                // code does not know survive parsing and are written back by writeTo.
                vehicleType_ = rawValue;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                make_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                model_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                color_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                vehicleId_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Exceptions are wrapped in RuntimeException because this method has no checked throws
          // clause.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // A plain IOException is first converted to i0 carrying only its message.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // Merging from a stream falls through and returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: PARSER is volatile and read once into a local, and the
        // lock is taken only while it is still null, so at most one parser is stored.
        Parser<Vehicle> parser = PARSER;
        if (parser == null) {
          synchronized (Vehicle.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Vehicle>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // Reached for any method value without a case above.
    throw new UnsupportedOperationException();
  }


  public static final Vehicle DEFAULT_INSTANCE;
  static {
    // Must run before any clear* call, since those read their default values from this instance.
    DEFAULT_INSTANCE = new Vehicle();
    // The shared default must not change after this, because every builder and parse starts from
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Vehicle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Vehicle> PARSER;

  public static Parser<Vehicle> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
