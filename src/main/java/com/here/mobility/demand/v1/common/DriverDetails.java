package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * <pre>
 * Details of the driver.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.DriverDetails}
 */
public final class DriverDetails extends
    GeneratedMessageLite<DriverDetails, DriverDetails.Builder> implements
    DriverDetailsOrBuilder {
  /**
   * All four fields start as "", the default value. writeTo, getSerializedSize and VISIT call
   * isEmpty on them, so they must never start as null.
   */
  public DriverDetails() {
    name_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
    drivingLicenseId_ = "";
  }

  /**
   * Field numbers are the wire identity of each field. Renumbering makes data already encoded with
   * the old numbers decode into the wrong fields.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  private void setName(
      String value) {
    // Null is rejected before the assignment. Otherwise it would only fail later, in isEmpty
    // during serialization, far from the caller.
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  private void clearName() {
    
    // Resets to the default instance's value, which its constructor set to "".
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Human readable driver name
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so if it throws, name_ keeps its previous value.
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
   * <code>optional string phone_number = 2;</code>
   */
  @Override
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  private void setPhoneNumber(
      String value) {
    // Same null rule as setName, for the same reason.
    if (value == null) {
    throw new NullPointerException();
  }
  
    phoneNumber_ = value;
  }
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   * Driver's phone number
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check comes first here too, so a rejected value leaves phoneNumber_ unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int PHOTO_URL_FIELD_NUMBER = 3;
  public String photoUrl_;
  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
  @Override
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
  @Override
  public com.google.protobuf.ByteString getPhotoUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(photoUrl_);
  }
  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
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
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
  private void clearPhotoUrl() {
    
    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  /**
   * <pre>
   * URL for photo of the driver
   * </pre>
   *
   * <code>optional string photo_url = 3;</code>
   */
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
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  @Override
  public String getDrivingLicenseId() {
    return drivingLicenseId_;
  }
  /**
   * <pre>
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  @Override
  public com.google.protobuf.ByteString getDrivingLicenseIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(drivingLicenseId_);
  }
  /**
   * <pre>
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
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
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  private void clearDrivingLicenseId() {
    
    drivingLicenseId_ = getDefaultInstance().getDrivingLicenseId();
  }
  /**
   * <pre>
   * Driver's driver license identification number
   * </pre>
   *
   * <code>optional string driving_license_id = 4;</code>
   */
  private void setDrivingLicenseIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    drivingLicenseId_ = value.toStringUtf8();
  }

  /**
   * Empty strings are skipped, so a field set to "" is not written and reads back the same as one
   * never set. Fields go out in ascending number order, 1 to 4.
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

  /**
   * The skip conditions here must match writeTo field for field, or the reported size will differ
   * from the bytes actually written.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. Any other value is returned without recomputing, so it reflects
    // the fields as they were at the first call.
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getPhotoUrl());
    }
    if (!drivingLicenseId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getDrivingLicenseId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DriverDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload starts from DEFAULT_INSTANCE, so any field absent from the input stays
    // "".
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverDetails parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DriverDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DriverDetails parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DriverDetails parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Unlike parseFrom(InputStream), this reads one length-prefixed message, so several can be
    // read from one stream in turn.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DriverDetails parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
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
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Each builder starts from the shared default instance, not from a fresh constructor call.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DriverDetails prototype) {
    // The result holds every non-empty field of prototype on top of the defaults; empty fields in
    // prototype stay "".
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Details of the driver.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.DriverDetails}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DriverDetails, Builder>
        implements
      DriverDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.DriverDetails.newBuilder()
    private Builder() {
      // The builder begins wrapping DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Human readable driver name
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Human readable driver name
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Human readable driver name
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // Every builder mutator calls copyOnWrite before touching instance. Keep that order in any
      // setter added here.
      copyOnWrite();
      // A null value throws NullPointerException from instance.setName, after copyOnWrite has
      // already run.
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Human readable driver name
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * Human readable driver name
     * </pre>
     *
     * <code>optional string name = 1;</code>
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
     * <code>optional string phone_number = 2;</code>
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
     * <code>optional string phone_number = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     * Driver's phone number
     * </pre>
     *
     * <code>optional string phone_number = 2;</code>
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
     * <code>optional string phone_number = 2;</code>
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
     * <code>optional string phone_number = 2;</code>
     */
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * URL for photo of the driver
     * </pre>
     *
     * <code>optional string photo_url = 3;</code>
     */
    @Override
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <pre>
     * URL for photo of the driver
     * </pre>
     *
     * <code>optional string photo_url = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString getPhotoUrlBytes() {
      return instance.getPhotoUrlBytes();
    }
    /**
     * <pre>
     * URL for photo of the driver
     * </pre>
     *
     * <code>optional string photo_url = 3;</code>
     */
    public Builder setPhotoUrl(
        String value) {
      copyOnWrite();
      instance.setPhotoUrl(value);
      return this;
    }
    /**
     * <pre>
     * URL for photo of the driver
     * </pre>
     *
     * <code>optional string photo_url = 3;</code>
     */
    public Builder clearPhotoUrl() {
      copyOnWrite();
      instance.clearPhotoUrl();
      return this;
    }
    /**
     * <pre>
     * URL for photo of the driver
     * </pre>
     *
     * <code>optional string photo_url = 3;</code>
     */
    public Builder setPhotoUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhotoUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * Driver's driver license identification number
     * </pre>
     *
     * <code>optional string driving_license_id = 4;</code>
     */
    @Override
    public String getDrivingLicenseId() {
      return instance.getDrivingLicenseId();
    }
    /**
     * <pre>
     * Driver's driver license identification number
     * </pre>
     *
     * <code>optional string driving_license_id = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString getDrivingLicenseIdBytes() {
      return instance.getDrivingLicenseIdBytes();
    }
    /**
     * <pre>
     * Driver's driver license identification number
     * </pre>
     *
     * <code>optional string driving_license_id = 4;</code>
     */
    public Builder setDrivingLicenseId(
        String value) {
      copyOnWrite();
      instance.setDrivingLicenseId(value);
      return this;
    }
    /**
     * <pre>
     * Driver's driver license identification number
     * </pre>
     *
     * <code>optional string driving_license_id = 4;</code>
     */
    public Builder clearDrivingLicenseId() {
      copyOnWrite();
      instance.clearDrivingLicenseId();
      return this;
    }
    /**
     * <pre>
     * Driver's driver license identification number
     * </pre>
     *
     * <code>optional string driving_license_id = 4;</code>
     */
    public Builder setDrivingLicenseIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDrivingLicenseIdBytes(value);
      return this;
    }

  }
  /**
   * Single dispatch point for the message's lifecycle operations. Any d0.l_2 value without a case
   * reaches the UnsupportedOperationException at the end.
   */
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
        // Always non-null: all four fields are optional strings, so there is nothing required to
        // check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, because every field is a String and already immutable.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        DriverDetails other = (DriverDetails) arg1;
        // Non-emptiness stands in for "has a value" on both sides, since these fields carry no
        // separate presence flag.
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
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left 3, ORed with wire type 2 (length-delimited).
            // That gives 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2 = 26 and 4<<3|2 = 34. Tag 0 ends the
            // loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();

                // If a tag repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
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
              default: {
                // Any tag not listed above is passed to input.f, and parsing stops when that
                // returns false.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors leave this method unchecked. An IOException is rewrapped in i0, keeping only
            // its message, not its cause.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // fall through
      }
      // MERGE_FROM_STREAM falls through to here, so after parsing it returns DEFAULT_INSTANCE
      // rather than this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily, once. The inner null check stops two threads that both saw
        // null from each creating one.
        if (PARSER == null) {    synchronized (DriverDetails.class) {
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


  public static final DriverDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DriverDetails();
    // Frozen before it is published, since clear* methods and every builder read from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DriverDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile so a thread skipping the lock in GET_PARSER still sees a fully built parser.
   */
  public static volatile Parser<DriverDetails> PARSER;

  public static Parser<DriverDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
