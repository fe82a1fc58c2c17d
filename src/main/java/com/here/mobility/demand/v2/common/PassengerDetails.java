package com.here.mobility.demand.v2.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Passenger contact information.
 * </pre>
 */
public final class PassengerDetails extends
    GeneratedMessageLite<PassengerDetails, PassengerDetails.Builder> implements
    PassengerDetailsOrBuilder {
  /**
   * Every string field starts as "", never null. The isEmpty checks in writeTo, getSerializedSize
   * and VISIT rely on that, and because the default instance is built here, "" is also the value
   * the clear methods restore.
   */
  public PassengerDetails() {
    name_ = "";
    phoneNumber_ = "";
    photoUrl_ = "";
    email_ = "";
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
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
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
    // Null is rejected before assignment, so the field cannot become null through this setter. To
    // unset the field, clear it instead.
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
    
    // This yields "" because DEFAULT_INSTANCE comes from the no-argument constructor.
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
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before assignment, so if it throws, the field keeps its previous value.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  /**
   * The phone, photo URL and email setters follow the same null and ordering rules as the name
   * setters.
   */
  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  public String phoneNumber_;
  /**
   * <pre>
   * Phone number.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Phone number.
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
   * Phone number.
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
   * Phone number.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   * Phone number.
   * </pre>
   *
   * <code>string phone_number = 2;</code>
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int PHOTO_URL_FIELD_NUMBER = 3;
  public String photoUrl_;
  /**
   * <pre>
   * URL of a passenger photo.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * URL of a passenger photo.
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
   * URL of a passenger photo.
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
   * URL of a passenger photo.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void clearPhotoUrl() {
    
    photoUrl_ = getDefaultInstance().getPhotoUrl();
  }
  /**
   * <pre>
   * URL of a passenger photo.
   * </pre>
   *
   * <code>string photo_url = 3;</code>
   */
  private void setPhotoUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    photoUrl_ = value.toStringUtf8();
  }

  public static final int EMAIL_FIELD_NUMBER = 4;
  public String email_;
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  public String getEmail() {
    return email_;
  }
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  public ByteString
      getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  private void setEmail(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    email_ = value;
  }
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  private void clearEmail() {
    
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <pre>
   * Email address.
   * </pre>
   *
   * <code>string email = 4;</code>
   */
  private void setEmailBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Empty strings are skipped, so after a round trip a field set to "" reads back exactly like
    // one never set. The numbers passed here must match the field number constants and the tags
    // read in MERGE_FROM_STREAM.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      output.writeString(3, getPhotoUrl());
    }
    if (!email_.isEmpty()) {
      output.writeString(4, getEmail());
    }
  }

  public int getSerializedSize() {
    // The result is cached after the first call. It has to stay in step with writeTo, which skips
    // the same empty fields.
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getPhoneNumber());
    }
    if (!photoUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getPhotoUrl());
    }
    if (!email_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getEmail());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static PassengerDetails parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload starts from DEFAULT_INSTANCE, so any field absent from the input stays
    // "".
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PassengerDetails parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PassengerDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PassengerDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PassengerDetails parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PassengerDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PassengerDetails parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PassengerDetails parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the default instance, so every field begins as "".
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PassengerDetails prototype) {
    // The prototype is merged onto the default. In VISIT only non-empty fields count as present,
    // so empty prototype fields change nothing.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Passenger contact information.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PassengerDetails, Builder> implements
      PassengerDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.PassengerDetails.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Name of the passenger.
     * </pre>
     *
     * <code>string name = 1;</code>
     */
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
    public ByteString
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
      // copyOnWrite runs before each change to instance. Keep that order in any new mutator.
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
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Phone number.
     * </pre>
     *
     * <code>string phone_number = 2;</code>
     */
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     * Phone number.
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
     * Phone number.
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
     * Phone number.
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
     * Phone number.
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
     * URL of a passenger photo.
     * </pre>
     *
     * <code>string photo_url = 3;</code>
     */
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <pre>
     * URL of a passenger photo.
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
     * URL of a passenger photo.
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
     * URL of a passenger photo.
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
     * URL of a passenger photo.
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
     * Email address.
     * </pre>
     *
     * <code>string email = 4;</code>
     */
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <pre>
     * Email address.
     * </pre>
     *
     * <code>string email = 4;</code>
     */
    public ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <pre>
     * Email address.
     * </pre>
     *
     * <code>string email = 4;</code>
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <pre>
     * Email address.
     * </pre>
     *
     * <code>string email = 4;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <pre>
     * Email address.
     * </pre>
     *
     * <code>string email = 4;</code>
     */
    public Builder setEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }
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
        // The message has no required fields, so this answer does not depend on any field value.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are immutable Strings, so there is nothing further to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // For both this message and the other one, a field counts as present when it is non-empty.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PassengerDetails other = (PassengerDetails) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        photoUrl_ = visitor.visitString(!photoUrl_.isEmpty(), photoUrl_,
            !other.photoUrl_.isEmpty(), other.photoUrl_);
        email_ = visitor.visitString(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tags follow the wire format: the field number shifted left three bits plus wire type
            // 2 for strings. For example, name is 1*8+2=10, phone 2*8+2=18, photo URL 26 and email
            // 34. A tag of 0, or false from the default branch, stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                // A repeated tag overwrites the field, so the last occurrence of a field in the
                // input wins.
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

                email_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this method as an unchecked RuntimeException that wraps the i0.
          throw new RuntimeException(e);
        } catch (IOException e) {
          // An IOException is turned into an i0 with the same message and wrapped the same way, so
          // callers always find an i0 as the cause.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop it falls through to here and the merge
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked lazy creation. PARSER is volatile so a thread that skips the lock
        // still sees a fully built parser, and at most one parser is ever stored.
        if (PARSER == null) {    synchronized (PassengerDetails.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PassengerDetails>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method constant not handled above ends up here.
    throw new UnsupportedOperationException();
  }


  public static final PassengerDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PassengerDetails();
    // This finishes before any parse or builder can use the default instance, since all of them
    // start from DEFAULT_INSTANCE.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PassengerDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<PassengerDetails> PARSER;

  public static Parser<PassengerDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
