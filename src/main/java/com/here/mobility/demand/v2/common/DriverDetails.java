package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Driver details
 * </pre>
 */
public final class DriverDetails extends
    GeneratedMessageLite<
        DriverDetails, DriverDetails.Builder> implements
    DriverDetailsOrBuilder {
  /**
   * All four fields start as "", never null. writeTo, getSerializedSize and the VISIT case call
   * isEmpty on them without a null check.
   */
  public DriverDetails() {
    name_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
    drivingLicenseId_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * These public fields must stay non-null. A direct write skips the null check that setName
   * performs.
   */
  public String name_;
  /**
   * <pre>
   * Display name of the driver
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * Display name of the driver
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  private void setName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
  }
  private void clearName() {
    // The default instance is built by the constructor, so this resets the field to "".
    name_ = getDefaultInstance().getName();
  }
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment, so a failing check leaves name_ unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  public String phoneNumber_;
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  private void setPhoneNumber(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    phoneNumber_ = value;
  }
  private void clearPhoneNumber() {
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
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
   * A URL of a photo that shows the driver
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * A URL of a photo that shows the driver
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public com.google.protobuf.ByteString
      getPhotoUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(photoUrl_);
  }
  private void setPhotoUrl(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    photoUrl_ = value;
  }
  private void clearPhotoUrl() {
    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  private void setPhotoUrlBytes(
      com.google.protobuf.ByteString value) {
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
   * Driving licence id for this driver
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  public String getDrivingLicenseId() {
    return drivingLicenseId_;
  }
  /**
   * <pre>
   * Driving licence id for this driver
   * </pre>
   *
   * <code>string driving_license_id = 4;</code>
   */
  public com.google.protobuf.ByteString
      getDrivingLicenseIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(drivingLicenseId_);
  }
  private void setDrivingLicenseId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    drivingLicenseId_ = value;
  }
  private void clearDrivingLicenseId() {
    drivingLicenseId_ = getDefaultInstance().getDrivingLicenseId();
  }
  private void setDrivingLicenseIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    drivingLicenseId_ = value.toStringUtf8();
  }

  /**
   * Empty strings are skipped, so an empty field and an unset field produce the same output.
   * Fields are written in number order, 1 to 4.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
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

  @Override
  public int getSerializedSize() {
    // -1 means the size is not computed yet. After the first call the cached size is returned
    // without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // This follows the same skip-if-empty rule as writeTo, so the counted size matches what
    // writeTo emits.
    if (!name_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getPhotoUrl());
    }
    if (!drivingLicenseId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getDrivingLicenseId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every overload parses with DEFAULT_INSTANCE as the prototype. The byte overloads declare i0;
   * the stream overloads declare IOException.
   */
  public static DriverDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverDetails parseFrom(
      com.google.protobuf.ByteString data,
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
  /**
   * Reads one length-delimited message, so several messages can follow each other on one stream.
   */
  public static DriverDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the default instance, so every field begins as "".
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DriverDetails prototype) {
    // The prototype is merged into a builder that starts empty. Its empty fields stay "".
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Driver details
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DriverDetails, Builder> implements
      DriverDetailsOrBuilder {
    // Construct using DriverDetails.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Display name of the driver
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Display name of the driver
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Display name of the driver
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // Every mutator calls copyOnWrite before touching instance, because the private setters
      // change instance in place. New mutators must keep this order.
      copyOnWrite();
      // A null value makes instance.setName throw after copyOnWrite has run, but name keeps its
      // old value.
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Display name of the driver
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
     * Display name of the driver
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Driver's phone number
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    @Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     * Driver's phone number
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     * Driver's phone number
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
     * Driver's phone number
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
     * Driver's phone number
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * A URL of a photo that shows the driver
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    @Override
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <pre>
     * A URL of a photo that shows the driver
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getPhotoUrlBytes() {
      return instance.getPhotoUrlBytes();
    }
    /**
     * <pre>
     * A URL of a photo that shows the driver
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
     * A URL of a photo that shows the driver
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
     * A URL of a photo that shows the driver
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public Builder setPhotoUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhotoUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * Driving licence id for this driver
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    @Override
    public String getDrivingLicenseId() {
      return instance.getDrivingLicenseId();
    }
    /**
     * <pre>
     * Driving licence id for this driver
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDrivingLicenseIdBytes() {
      return instance.getDrivingLicenseIdBytes();
    }
    /**
     * <pre>
     * Driving licence id for this driver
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
     * Driving licence id for this driver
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
     * Driving licence id for this driver
     * </pre>
     *
     * <code>string driving_license_id = 4;</code>
     */
    public Builder setDrivingLicenseIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDrivingLicenseIdBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DriverDetails();
      }
      case IS_INITIALIZED: {
        // All four fields are plain strings with nothing to check, so every instance gets a
        // non-null answer.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only immutable strings are held, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        DriverDetails other = (DriverDetails) arg1;
        // Each field is passed with a flag that is true only when it is non-empty, for both this
        // message and other. An empty string therefore counts as unset.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        photoUrl_ = visitor.visitString(!photoUrl_.isEmpty(), photoUrl_,
            !other.photoUrl_.isEmpty(), other.photoUrl_);
        drivingLicenseId_ = visitor.visitString(!drivingLicenseId_.isEmpty(), drivingLicenseId_,
            !other.drivingLicenseId_.isEmpty(), other.drivingLicenseId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag = (field number << 3) | 2 for a length-delimited string. Field 1 gives 10, 2
            // gives 18, 3 gives 26 and 4 gives 34. Tag 0 ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any tag not listed goes to input.f. A false result stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                // A repeated tag overwrites the earlier value, so the last occurrence wins.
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
            // Parse errors leave this method wrapped in RuntimeException. An IOException is first
            // turned into an i0 that keeps its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // fall through: merging returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and rechecked under the class lock, so at most one parser is created
        // even with concurrent callers.
        if (PARSER == null) {    synchronized (DriverDetails.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  DriverDetails>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not listed above ends here.
    throw new UnsupportedOperationException();
  }


  public static final DriverDetails DEFAULT_INSTANCE;
  static {
    // Built once in static initialization and made immutable. Parsing, clear methods and new
    // builders all start from it.
    DEFAULT_INSTANCE = new DriverDetails();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DriverDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<DriverDetails> PARSER;

  public static Parser<DriverDetails> parser() {
    // Goes through getParserForType rather than reading PARSER directly, because PARSER is null
    // until first requested.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
