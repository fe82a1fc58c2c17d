/*
 * Holds a vehicle's plate number, type, make, model, color and id as a protobuf lite message, with
 * a nested Builder as the public way to set values. The protobuf runtime calls dynamicMethod to
 * create instances, merge one message into another, parse from a stream and supply the parser.
 * writeTo and getSerializedSize each skip fields still at their defaults, so they must test the
 * same conditions or the computed size will not match the bytes written. The immutable
 * DEFAULT_INSTANCE is the prototype for parsing and building, and the source of values for the
 * clear methods.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * All setters and clear methods are private, so outside code sets values through Builder.
 */
public  final class VehicleDetails extends
    GeneratedMessageLite<VehicleDetails, VehicleDetails.Builder> implements
    VehicleDetailsOrBuilder {
  /**
   * Every string starts as an empty string rather than null, which writeTo, getSerializedSize and
   * VISIT rely on when they call isEmpty on each field.
   */
  public VehicleDetails() {
    licensePlateNumber_ = "";
    make_ = "";
    model_ = "";
    color_ = "";
    vehicleId_ = "";
  }

  /**
   * Wire numbers for vehicle_type: forNumber maps 0 to 5 back to constants and yields null for
   * anything else, which getVehicleType turns into UNRECOGNIZED.
   */
  public enum VehicleType
      implements Internal.EnumLite {
    UNKNOWN(0),
    STANDARD(1),
    LIMO(2),
    VAN(3),
    OTHER(4),
    NOT_SUPPLIED(5),
    /**
     * forNumber never returns this constant; it only stands for a stored number outside 0..5, and
     * its getNumber returns -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int STANDARD_VALUE = 1;
    public static final int LIMO_VALUE = 2;
    public static final int VAN_VALUE = 3;
    public static final int OTHER_VALUE = 4;
    public static final int NOT_SUPPLIED_VALUE = 5;


    @Override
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
     * Returns the constant for the given wire number, or null if it is not known.
     */
    public static VehicleType forNumber(int value) {
      // Example: forNumber(3) returns VAN, while forNumber(9) and forNumber(-1) return null, so
      // callers must handle null.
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
     * Lets the protobuf runtime look up constants by number; it delegates to forNumber, so it also
     * yields null for unknown numbers.
     */
    public static final Internal.EnumLiteMap<
        VehicleType> internalValueMap =
          new Internal.EnumLiteMap<VehicleType>() {
            public VehicleType findValueByNumber(int number) {
              return VehicleType.forNumber(number);
            }
          };

    public final int value;

    VehicleType(int value) {
      this.value = value;
    }
  }

  public static final int LICENSE_PLATE_NUMBER_FIELD_NUMBER = 1;
  /**
   * Holds field 1; the constructor and the null-checking setters keep it non-null.
   */
  public String licensePlateNumber_;
  /**
   * <code>string license_plate_number = 1;</code>
   */
  @Override
  public String getLicensePlateNumber() {
    return licensePlateNumber_;
  }
  /**
   * <code>string license_plate_number = 1;</code>
   */
  @Override
  public ByteString
      getLicensePlateNumberBytes() {
    // Encodes the string again on each call, so repeated calls repeat the UTF-8 conversion.
    return ByteString.copyFromUtf8(licensePlateNumber_);
  }
  /**
   * <code>string license_plate_number = 1;</code>
   */
  private void setLicensePlateNumber(
      String value) {
    // Null is refused here because a null field would break the isEmpty calls in writeTo and
    // getSerializedSize.
    if (value == null) {
    throw new NullPointerException();
  }

    licensePlateNumber_ = value;
  }
  /**
   * <code>string license_plate_number = 1;</code>
   */
  private void clearLicensePlateNumber() {
    
    // Resets to the default instance's value, which leaves the field out of serialized output.
    licensePlateNumber_ = getDefaultInstance().getLicensePlateNumber();
  }
  /**
   * <code>string license_plate_number = 1;</code>
   */
  private void setLicensePlateNumberBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so the stored String encodes back to
    // the same bytes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    licensePlateNumber_ = value.toStringUtf8();
  }

  public static final int VEHICLE_TYPE_FIELD_NUMBER = 2;
  /**
   * Kept as a raw int rather than the enum, so a number with no matching constant survives. Such a
   * number can come from the wire or from setVehicleTypeValue, and it is written back unchanged.
   */
  public int vehicleType_;
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  @Override
  public int getVehicleTypeValue() {
    return vehicleType_;
  }
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  @Override
  public VehicleType getVehicleType() {
    // Example: with vehicleType_ at 7, getVehicleTypeValue returns 7 but this returns
    // UNRECOGNIZED.
    VehicleType result = VehicleType.forNumber(vehicleType_);
    return result == null ? VehicleType.UNRECOGNIZED : result;
  }
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void setVehicleTypeValue(int value) {
    // Accepts any int without checking it against the constants.
    vehicleType_ = value;
  }
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void setVehicleType(VehicleType value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    // Stores the constant's number; passing UNRECOGNIZED stores -1.
    vehicleType_ = value.getNumber();
  }
  /**
   * <code>VehicleType vehicle_type = 2;</code>
   */
  private void clearVehicleType() {
    
    // Zero is UNKNOWN, the value writeTo treats as absent.
    vehicleType_ = 0;
  }

  public static final int MAKE_FIELD_NUMBER = 3;
  public String make_;
  /**
   * <code>string make = 3;</code>
   */
  @Override
  public String getMake() {
    return make_;
  }
  /**
   * <code>string make = 3;</code>
   */
  @Override
  public ByteString
      getMakeBytes() {
    return ByteString.copyFromUtf8(make_);
  }
  /**
   * <code>string make = 3;</code>
   */
  private void setMake(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    make_ = value;
  }
  /**
   * <code>string make = 3;</code>
   */
  private void clearMake() {
    
    make_ = getDefaultInstance().getMake();
  }
  /**
   * <code>string make = 3;</code>
   */
  private void setMakeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    make_ = value.toStringUtf8();
  }

  public static final int MODEL_FIELD_NUMBER = 4;
  public String model_;
  /**
   * <code>string model = 4;</code>
   */
  @Override
  public String getModel() {
    return model_;
  }
  /**
   * <code>string model = 4;</code>
   */
  @Override
  public ByteString
      getModelBytes() {
    return ByteString.copyFromUtf8(model_);
  }
  /**
   * <code>string model = 4;</code>
   */
  private void setModel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    model_ = value;
  }
  /**
   * <code>string model = 4;</code>
   */
  private void clearModel() {
    
    model_ = getDefaultInstance().getModel();
  }
  /**
   * <code>string model = 4;</code>
   */
  private void setModelBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    model_ = value.toStringUtf8();
  }

  public static final int COLOR_FIELD_NUMBER = 5;
  public String color_;
  /**
   * <code>string color = 5;</code>
   */
  @Override
  public String getColor() {
    return color_;
  }
  /**
   * <code>string color = 5;</code>
   */
  @Override
  public ByteString
      getColorBytes() {
    return ByteString.copyFromUtf8(color_);
  }
  /**
   * <code>string color = 5;</code>
   */
  private void setColor(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    color_ = value;
  }
  /**
   * <code>string color = 5;</code>
   */
  private void clearColor() {
    
    color_ = getDefaultInstance().getColor();
  }
  /**
   * <code>string color = 5;</code>
   */
  private void setColorBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    color_ = value.toStringUtf8();
  }

  public static final int VEHICLE_ID_FIELD_NUMBER = 6;
  public String vehicleId_;
  /**
   * <code>string vehicle_id = 6;</code>
   */
  @Override
  public String getVehicleId() {
    return vehicleId_;
  }
  /**
   * <code>string vehicle_id = 6;</code>
   */
  @Override
  public ByteString
      getVehicleIdBytes() {
    return ByteString.copyFromUtf8(vehicleId_);
  }
  /**
   * <code>string vehicle_id = 6;</code>
   */
  private void setVehicleId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    vehicleId_ = value;
  }
  /**
   * <code>string vehicle_id = 6;</code>
   */
  private void clearVehicleId() {
    
    vehicleId_ = getDefaultInstance().getVehicleId();
  }
  /**
   * <code>string vehicle_id = 6;</code>
   */
  private void setVehicleIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    vehicleId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field number, each only when it differs from its default,
    // matching the tests in getSerializedSize.
    if (!licensePlateNumber_.isEmpty()) {
      output.writeString(1, getLicensePlateNumber());
    }
    // Only UNKNOWN (0) is omitted; any other stored number is written, including numbers that
    // forNumber does not know.
    if (vehicleType_ != VehicleType.UNKNOWN.getNumber()) {
      output.writeEnum(2, vehicleType_);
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
    // memoizedSerializedSize is -1 until the first computation; after that the cached total is
    // returned at once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: plate "AB" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all. Vehicle type
    // LIMO adds 1 tag byte and 1 value byte. With every other field empty, the total is 6.
    size = 0;
    if (!licensePlateNumber_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getLicensePlateNumber());
    }
    if (vehicleType_ != VehicleType.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, vehicleType_);
    }
    if (!make_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getMake());
    }
    if (!model_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getModel());
    }
    if (!color_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getColor());
    }
    if (!vehicleId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getVehicleId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype from which a
   * new message is made and then filled through MERGE_FROM_STREAM.
   */
  public static VehicleDetails parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VehicleDetails parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VehicleDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VehicleDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VehicleDetails parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VehicleDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then parses exactly that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static VehicleDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VehicleDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VehicleDetails parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VehicleDetails parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts from the default instance, so every field begins at its default.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Fields that are non-empty or non-zero in prototype overwrite the builder's defaults through
   * the VISIT merge; fields left at defaults in prototype stay at defaults.
   */
  public static Builder newBuilder(VehicleDetails prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each set or clear method calls copyOnWrite before delegating to the instance's private method,
   * so a message already returned by build is not altered by later builder calls. Getters read
   * straight from the current instance.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<VehicleDetails, Builder> implements
      VehicleDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.VehicleDetails.newBuilder()
    public Builder() {
      // Begins by sharing the default instance; copyOnWrite makes a mutable copy before the first
      // change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string license_plate_number = 1;</code>
     */
    @Override
    public String getLicensePlateNumber() {
      return instance.getLicensePlateNumber();
    }
    /**
     * <code>string license_plate_number = 1;</code>
     */
    @Override
    public ByteString
        getLicensePlateNumberBytes() {
      return instance.getLicensePlateNumberBytes();
    }
    /**
     * <code>string license_plate_number = 1;</code>
     */
    public Builder setLicensePlateNumber(
        String value) {
      // A null value still throws NullPointerException, from the instance setter, after the copy
      // has been made.
      copyOnWrite();
      instance.setLicensePlateNumber(value);
      return this;
    }
    /**
     * <code>string license_plate_number = 1;</code>
     */
    public Builder clearLicensePlateNumber() {
      copyOnWrite();
      instance.clearLicensePlateNumber();
      return this;
    }
    /**
     * <code>string license_plate_number = 1;</code>
     */
    public Builder setLicensePlateNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLicensePlateNumberBytes(value);
      return this;
    }

    /**
     * <code>VehicleType vehicle_type = 2;</code>
     */
    @Override
    public int getVehicleTypeValue() {
      return instance.getVehicleTypeValue();
    }
    /**
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder setVehicleTypeValue(int value) {
      // Any int is accepted, so a number with no constant can be set and then reads back as
      // UNRECOGNIZED from getVehicleType.
      copyOnWrite();
      instance.setVehicleTypeValue(value);
      return this;
    }
    /**
     * <code>VehicleType vehicle_type = 2;</code>
     */
    @Override
    public VehicleType getVehicleType() {
      return instance.getVehicleType();
    }
    /**
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder setVehicleType(VehicleType value) {
      copyOnWrite();
      instance.setVehicleType(value);
      return this;
    }
    /**
     * <code>VehicleType vehicle_type = 2;</code>
     */
    public Builder clearVehicleType() {
      copyOnWrite();
      instance.clearVehicleType();
      return this;
    }

    /**
     * <code>string make = 3;</code>
     */
    @Override
    public String getMake() {
      return instance.getMake();
    }
    /**
     * <code>string make = 3;</code>
     */
    @Override
    public ByteString
        getMakeBytes() {
      return instance.getMakeBytes();
    }
    /**
     * <code>string make = 3;</code>
     */
    public Builder setMake(
        String value) {
      copyOnWrite();
      instance.setMake(value);
      return this;
    }
    /**
     * <code>string make = 3;</code>
     */
    public Builder clearMake() {
      copyOnWrite();
      instance.clearMake();
      return this;
    }
    /**
     * <code>string make = 3;</code>
     */
    public Builder setMakeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMakeBytes(value);
      return this;
    }

    /**
     * <code>string model = 4;</code>
     */
    @Override
    public String getModel() {
      return instance.getModel();
    }
    /**
     * <code>string model = 4;</code>
     */
    @Override
    public ByteString
        getModelBytes() {
      return instance.getModelBytes();
    }
    /**
     * <code>string model = 4;</code>
     */
    public Builder setModel(
        String value) {
      copyOnWrite();
      instance.setModel(value);
      return this;
    }
    /**
     * <code>string model = 4;</code>
     */
    public Builder clearModel() {
      copyOnWrite();
      instance.clearModel();
      return this;
    }
    /**
     * <code>string model = 4;</code>
     */
    public Builder setModelBytes(
        ByteString value) {
      copyOnWrite();
      instance.setModelBytes(value);
      return this;
    }

    /**
     * <code>string color = 5;</code>
     */
    @Override
    public String getColor() {
      return instance.getColor();
    }
    /**
     * <code>string color = 5;</code>
     */
    @Override
    public ByteString
        getColorBytes() {
      return instance.getColorBytes();
    }
    /**
     * <code>string color = 5;</code>
     */
    public Builder setColor(
        String value) {
      copyOnWrite();
      instance.setColor(value);
      return this;
    }
    /**
     * <code>string color = 5;</code>
     */
    public Builder clearColor() {
      copyOnWrite();
      instance.clearColor();
      return this;
    }
    /**
     * <code>string color = 5;</code>
     */
    public Builder setColorBytes(
        ByteString value) {
      copyOnWrite();
      instance.setColorBytes(value);
      return this;
    }

    /**
     * <code>string vehicle_id = 6;</code>
     */
    @Override
    public String getVehicleId() {
      return instance.getVehicleId();
    }
    /**
     * <code>string vehicle_id = 6;</code>
     */
    @Override
    public ByteString
        getVehicleIdBytes() {
      return instance.getVehicleIdBytes();
    }
    /**
     * <code>string vehicle_id = 6;</code>
     */
    public Builder setVehicleId(
        String value) {
      copyOnWrite();
      instance.setVehicleId(value);
      return this;
    }
    /**
     * <code>string vehicle_id = 6;</code>
     */
    public Builder clearVehicleId() {
      copyOnWrite();
      instance.clearVehicleId();
      return this;
    }
    /**
     * <code>string vehicle_id = 6;</code>
     */
    public Builder setVehicleIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVehicleIdBytes(value);
      return this;
    }

  }
  /**
   * Single dispatch point the protobuf lite runtime calls for instance creation, merging, parsing
   * and parser lookup. An operation not handled below ends in UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with empty strings, used as the target for parsing and for
        // builder copies.
        return new VehicleDetails();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze: every field is a String or an int, and neither can be
        // changed in place.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // arg0 is the visitor doing the work, such as a merge or an equality check, and arg1 is
        // the other message. For each field, a non-empty string or a non-zero number counts as
        // present.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        VehicleDetails other = (VehicleDetails) arg1;
        licensePlateNumber_ = visitor.visitString(
            !licensePlateNumber_.isEmpty(), licensePlateNumber_,
            !other.licensePlateNumber_.isEmpty(), other.licensePlateNumber_);
        // In a merge, the other message's vehicle type replaces this one only when it is non-zero;
        // for example, this 2 and other 0 leaves 2.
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
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag after tag until the stream ends or skipField reports an end-group tag. A field
        // number seen twice keeps the later value.
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and their data is discarded; a false return means an
                // end-group tag was met, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2. The other
              // string cases follow the same pattern, e.g. 26 = 3 << 3 | 2.
              case 10: {
                // Fails with InvalidProtocolBufferException when the bytes are not valid UTF-8.
                String s = input.readStringRequireUtf8();

                licensePlateNumber_ = s;
                break;
              }
              // Tag 16 is field 2 as a varint (2 << 3 | 0); the number is stored as read, even
              // when no constant matches it.
              case 16: {
                int rawValue = input.readInt32();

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
          } catch (InvalidProtocolBufferException e) {
            // Checked exceptions cannot leave dynamicMethod, so parse errors are wrapped in
            // RuntimeException. Plain I/O errors are first turned into
            // InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here, so a finished parse returns
      // DEFAULT_INSTANCE. The parsed values live in the instance this method was called on.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a parser.
        if (PARSER == null) {
          synchronized (VehicleDetails.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<VehicleDetails>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final VehicleDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VehicleDetails();
    // Frozen once during class initialization, before any parse or builder can use it as a
    // prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VehicleDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<VehicleDetails> PARSER;

  /**
   * Goes through getParserForType, which reaches the GET_PARSER case, so the parser is created
   * lazily and only once.
   */
  public static Parser<VehicleDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
