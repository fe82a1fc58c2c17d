package com.here.mobility.demand.v3.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Contains information about the driver such as name, phone number, etc.
 * </pre>
 */
public final class DriverDetails extends
    GeneratedMessageLite<DriverDetails, DriverDetails.Builder> implements
    DriverDetailsOrBuilder {
  /**
   * Every field starts as "" and the setters reject null, so the fields are never null. The
   * isEmpty() calls in writeTo, getSerializedSize and VISIT rely on this.
   */
  public DriverDetails() {
    name_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
    drivingLicenseId_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    // Null is rejected so the never-null rule holds. Use clearName() to empty the field.
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {
    // The default instance holds "" here, so clearing makes the field empty, and an empty field is
    // never serialized.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Name is optional.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check runs before the assignment, so if it throws, name_ keeps its old value.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  public String phoneNumber_;
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void setPhoneNumber(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    phoneNumber_ = value;
  }
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void clearPhoneNumber() {
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   * Phone number is optional.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int PHOTO_URL_FIELD_NUMBER = 3;
  public String photoUrl_;
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public ByteString
      getPhotoUrlBytes() {
    return ByteString.copyFromUtf8(photoUrl_);
  }
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void setPhotoUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    photoUrl_ = value;
  }
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void clearPhotoUrl() {
    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  /**
   * <pre>
   * String URL pointing to the driver's photo. Optional.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void setPhotoUrlBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    photoUrl_ = value.toStringUtf8();
  }

  public static final int DRIVING_LICENSE_ID_FIELD_NUMBER = 4;
  public String drivingLicenseId_;
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  public String getDrivingLicenseId() {
    return drivingLicenseId_;
  }
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  public ByteString
      getDrivingLicenseIdBytes() {
    return ByteString.copyFromUtf8(drivingLicenseId_);
  }
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  private void setDrivingLicenseId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    drivingLicenseId_ = value;
  }
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  private void clearDrivingLicenseId() {
    drivingLicenseId_ = getDefaultInstance().getDrivingLicenseId();
  }
  /**
   * <pre>
   * String corresponding to the driver's drivers license id.
   * Optional.
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  private void setDrivingLicenseIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    drivingLicenseId_ = value.toStringUtf8();
  }

  /**
   * Fields go out in field-number order. Empty strings are skipped, so a field set to "" and a
   * cleared field produce identical bytes and read back the same.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      output.writeString(3, getPhotoUrl());
    }
    if (!drivingLicenseId_.isEmpty()) {
      output.writeString(4, getDrivingLicenseId());
    }
  }

  /**
   * -1 in memoizedSerializedSize means no size has been cached yet. Once a size is stored, later
   * calls return it without recounting. The empty-field rule must match writeTo exactly, or the
   * size will disagree with the bytes written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getPhotoUrl());
    }
    if (!drivingLicenseId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getDrivingLicenseId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DriverDetails parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverDetails parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverDetails parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverDetails parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The builder starts from the immutable default instance, so all four fields begin as "".
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DriverDetails prototype) {
    // This starts from the default instance and merges in prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Contains information about the driver such as name, phone number, etc.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DriverDetails, Builder> implements
      DriverDetailsOrBuilder {
    /**
     * All reads and writes go through instance, the message this builder wraps.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Name is optional.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Name is optional.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Name is optional.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // copyOnWrite() runs before every change to instance. Every other mutator below keeps the
      // same order.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Name is optional.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * Name is optional.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Phone number is optional.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     * Phone number is optional.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     * Phone number is optional.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <pre>
     * Phone number is optional.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <pre>
     * Phone number is optional.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * String URL pointing to the driver's photo. Optional.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <pre>
     * String URL pointing to the driver's photo. Optional.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public ByteString
        getPhotoUrlBytes() {
      return instance.getPhotoUrlBytes();
    }
    /**
     * <pre>
     * String URL pointing to the driver's photo. Optional.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public Builder setPhotoUrl(
        String value) {
      copyOnWrite();
      instance.setPhotoUrl(value);
      return this;
    }
    /**
     * <pre>
     * String URL pointing to the driver's photo. Optional.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public Builder clearPhotoUrl() {
      copyOnWrite();
      instance.clearPhotoUrl();
      return this;
    }
    /**
     * <pre>
     * String URL pointing to the driver's photo. Optional.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public Builder setPhotoUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhotoUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * String corresponding to the driver's drivers license id.
     * Optional.
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public String getDrivingLicenseId() {
      return instance.getDrivingLicenseId();
    }
    /**
     * <pre>
     * String corresponding to the driver's drivers license id.
     * Optional.
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public ByteString
        getDrivingLicenseIdBytes() {
      return instance.getDrivingLicenseIdBytes();
    }
    /**
     * <pre>
     * String corresponding to the driver's drivers license id.
     * Optional.
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public Builder setDrivingLicenseId(
        String value) {
      copyOnWrite();
      instance.setDrivingLicenseId(value);
      return this;
    }
    /**
     * <pre>
     * String corresponding to the driver's drivers license id.
     * Optional.
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public Builder clearDrivingLicenseId() {
      copyOnWrite();
      instance.clearDrivingLicenseId();
      return this;
    }
    /**
     * <pre>
     * String corresponding to the driver's drivers license id.
     * Optional.
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public Builder setDrivingLicenseIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDrivingLicenseIdBytes(value);
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DriverDetails();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // A field counts as present only when it is non-empty, so an empty string can never be told
      // apart from an unset one.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DriverDetails other = (DriverDetails) arg1;
        name_ = visitor.visitString(
            !name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(
            !phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        photoUrl_ = visitor.visitString(
            !photoUrl_.isEmpty(), photoUrl_,
            !other.photoUrl_.isEmpty(), other.photoUrl_);
        drivingLicenseId_ = visitor.visitString(
            !drivingLicenseId_.isEmpty(), drivingLicenseId_,
            !other.drivingLicenseId_.isEmpty(), other.drivingLicenseId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until tag 0 or until input.g(tag) returns false. A field seen more than once
        // keeps its last value, because each case overwrites the field.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags other than the four below go to input.g; a false result ends the read.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Each tag is (field number << 3) | 2. Field 1 gives 8 + 2 = 10, field 2 gives 18,
              // field 3 gives 26, and field 4 gives 34.
              case 10: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                phoneNumber_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                photoUrl_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                drivingLicenseId_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse failures leave this method as a RuntimeException that wraps an M.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // An IOException is first wrapped in an M, then in a RuntimeException, so callers see
            // the same wrapping for both kinds of failure.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // The stream case has no return, so after its loop ends, control falls through to here and
      // DEFAULT_INSTANCE is returned.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so a thread that sees it non-null also sees a fully built parser.
        // The second check inside the lock ensures only one thread creates the parser.
        if (PARSER == null) {    synchronized (DriverDetails.class) {
              if (PARSER == null) {
          PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above is reported as unsupported.
    throw new UnsupportedOperationException();
  }


  public static final DriverDetails DEFAULT_INSTANCE;
  static {
    // This runs once, when the class loads. The clear* methods read their values from this
    // instance, and newBuilder() starts from it.
    DEFAULT_INSTANCE = new DriverDetails();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DriverDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<DriverDetails> PARSER;

  public static Parser<DriverDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
