package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Information about a passenger.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v1.common.PassengerDetails}
 */
public final class PassengerDetails extends
    GeneratedMessageLite<PassengerDetails, PassengerDetails.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v1.common.PassengerDetails)
    PassengerDetailsOrBuilder {
  /**
   * All three strings start as "" and the setters reject null, so isEmpty in writeTo,
   * getSerializedSize and VISIT never meets a null.
   */
  private PassengerDetails() {
    name_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    name_ = value;
  }
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void clearName() {

    // Resets to the default instance's name, which the constructor sets to "". There is no
    // separate "unset" state for these strings.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Name of the passenger.
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check comes before the assignment, so invalid bytes throw and leave name_ unchanged.
  checkByteStringIsUtf8(value);

    name_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  public String phoneNumber_;
  /**
   * <pre>
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <pre>
   * Phone number of the passenger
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
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void clearPhoneNumber() {

    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   * Phone number of the passenger
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // As with name, the check runs first, so phoneNumber_ keeps its old value when the bytes are
  // rejected.
  checkByteStringIsUtf8(value);

    phoneNumber_ = value.toStringUtf8();
  }

  public static final int PHOTO_URL_FIELD_NUMBER = 3;
  public String photoUrl_;
  /**
   * <pre>
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public com.google.protobuf.ByteString
      getPhotoUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(photoUrl_);
  }
  /**
   * <pre>
   * URL of a photo of the passenger.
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
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void clearPhotoUrl() {

    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  /**
   * <pre>
   * URL of a photo of the passenger.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void setPhotoUrlBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // photoUrl_ changes only after the UTF-8 check passes.
  checkByteStringIsUtf8(value);

    photoUrl_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Each field is written only when non-empty, since "" is the default. A field set to "" on
    // purpose is therefore not sent and reads back as "".
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      output.writeString(3, getPhotoUrl());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Each condition must match the one in writeTo, or the
    // cached size will differ from the bytes written.
    int size = memoizedSerializedSize;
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
    memoizedSerializedSize = size;
    return size;
  }

  public static PassengerDetails parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every overload parses against DEFAULT_INSTANCE as the prototype for the result.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PassengerDetails parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PassengerDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PassengerDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PassengerDetails parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PassengerDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PassengerDetails parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PassengerDetails prototype) {
    // Copies the fields set on prototype into a new builder; later builder edits do not reach
    // prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Information about a passenger.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.PassengerDetails}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<PassengerDetails, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v1.common.PassengerDetails)
      PassengerDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.PassengerDetails.newBuilder()
    private Builder() {
      // The builder wraps a working PassengerDetails, which starts as the default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Name of the passenger.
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
     * Name of the passenger.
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
     * Name of the passenger.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // copyOnWrite runs before every mutation in this builder, so a wrapped instance that is
      // still shared is not changed in place.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Name of the passenger.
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
     * Name of the passenger.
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
     * Phone number of the passenger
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
     * Phone number of the passenger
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
     * Phone number of the passenger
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
     * Phone number of the passenger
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
     * Phone number of the passenger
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
     * URL of a photo of the passenger.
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
     * URL of a photo of the passenger.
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
     * URL of a photo of the passenger.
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
     * URL of a photo of the passenger.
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
     * URL of a photo of the passenger.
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

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v1.common.PassengerDetails)
  }
  @Override
public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PassengerDetails();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only immutable strings are held here, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PassengerDetails other = (PassengerDetails) arg1;
        // Each pair passes whether a side holds a value; "" is treated as absent for all three
        // fields.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        photoUrl_ = visitor.visitString(!photoUrl_.isEmpty(), photoUrl_,
            !other.photoUrl_.isEmpty(), other.photoUrl_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag combines field number and wire type 2 (length-delimited). 10 = (1 << 3) | 2
            // for name, 18 = (2 << 3) | 2 for phone_number, 26 = (3 << 3) | 2 for photo_url.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 ends the message.
              case 0:
                done = true;
                break;
              case 10: {
                // If a field appears more than once, the last occurrence wins.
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
              default: {
                // Any other tag is passed to input.f; a false result ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Checked exceptions cannot leave dynamicMethod, so they are rethrown unchecked. An
          // IOException is first wrapped in i0 with its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here, returning
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. Because PARSER is volatile, the unlocked first read sees
        // either null or a fully built parser.
        if (PARSER == null) {
          synchronized (PassengerDetails.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PassengerDetails>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
      // Any method kind not handled above is rejected.
      throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v1.common.PassengerDetails)
  public static final PassengerDetails DEFAULT_INSTANCE;
  static {
    // This must run before newBuilder or any parse call, all of which start from DEFAULT_INSTANCE.
    // makeImmutable keeps that shared instance from being changed.
    DEFAULT_INSTANCE = new PassengerDetails();
    DEFAULT_INSTANCE.makeImmutable();
  }

    /**
   * <pre>
   * Information about a passenger.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.PassengerDetails}
   */
  public static PassengerDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PassengerDetails> PARSER;

  public static Parser<PassengerDetails> parser() {
      return DEFAULT_INSTANCE.getParserForType();
  }
}
