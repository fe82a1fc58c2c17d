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
 *passenger personal details(data present in user's phone address book)
 * </pre>
 */
public  final class PassengerDetails extends
    GeneratedMessageLite<
        PassengerDetails, PassengerDetails.Builder> implements
    PassengerDetailsOrBuilder {
  /**
   * Every field starts as an empty string, so the getters never return null and an untouched field
   * counts as unset.
   */
  public PassengerDetails() {
    name_ = "";
    phoneNumber_ = "";
    email_ = "";
    photoUrl_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <pre>
   * complete name of the passenger
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * complete name of the passenger
   * </pre>
   *
   * <code>optional string name = 1;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  /**
   * Rejects null before assigning, so the old value stays. writeTo, getSerializedSize and VISIT
   * call isEmpty on these fields without a null check.
   */
  private void setName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
  }

  /**
   * Resets to the default instance's value, which its constructor set to empty, so the field will
   * not be written.
   */
  private void clearName() {
    name_ = getDefaultInstance().getName();
  }

  private void setNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so name_ is replaced only after it returns.
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  public String phoneNumber_;
  /**
   * <pre>
   * phone number of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * phone number of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string phone_number = 2;</code>
   */
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }

  /**
   * Same null rule as setName.
   */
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
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Checked before assignment, as in setNameBytes.
    checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int EMAIL_FIELD_NUMBER = 3;
  public String email_;
  /**
   * <pre>
   * email of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string email = 3;</code>
   */
  public String getEmail() {
    return email_;
  }
  /**
   * <pre>
   * email of the passenger in one of the phone books.
   * </pre>
   *
   * <code>optional string email = 3;</code>
   */
  public ByteString
      getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }

  private void setEmail(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    email_ = value;
  }

  private void clearEmail() {
    email_ = getDefaultInstance().getEmail();
  }

  private void setEmailBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Checked before assignment, as in setNameBytes.
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }

  public static final int PHOTO_URL_FIELD_NUMBER = 4;
  public String photoUrl_;
  /**
   * <pre>
   * URL to photo associated with the device on the phone book.
   * </pre>
   *
   * <code>optional string photo_url = 4;</code>
   */
  public String getPhotoUrl() {
    return photoUrl_;
  }
  /**
   * <pre>
   * URL to photo associated with the device on the phone book.
   * </pre>
   *
   * <code>optional string photo_url = 4;</code>
   */
  public ByteString
      getPhotoUrlBytes() {
    return ByteString.copyFromUtf8(photoUrl_);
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
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Checked before assignment, as in setNameBytes.
    checkByteStringIsUtf8(value);
    photoUrl_ = value.toStringUtf8();
  }

  /**
   * Fields go out in ascending field number. An empty string is skipped, so setting a field to ""
   * leaves no trace in the output.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(2, getPhoneNumber());
    }
    if (!email_.isEmpty()) {
      output.writeString(3, getEmail());
    }
    if (!photoUrl_.isEmpty()) {
      output.writeString(4, getPhotoUrl());
    }
  }

  /**
   * The skip conditions must match writeTo exactly, or the computed size will disagree with the
   * bytes written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. After that the cached value is returned without looking at the
    // fields again.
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
    if (!email_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getEmail());
    }
    if (!photoUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getPhotoUrl());
    }
    // The cache holds only while this instance does not change. The Builder calls copyOnWrite
    // before every mutation.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every overload parses against DEFAULT_INSTANCE as the prototype, so the static initializer
   * must have run first.
   */
  public static PassengerDetails parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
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
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance and merges in prototype's fields.
   */
  public static Builder newBuilder(PassengerDetails prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   *passenger personal details(data present in user's phone address book)
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          PassengerDetails, Builder> implements
      PassengerDetailsOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.PassengerDetails.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * complete name of the passenger
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * complete name of the passenger
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * complete name of the passenger
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * complete name of the passenger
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
     * complete name of the passenger
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * phone number of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string phone_number = 2;</code>
     */
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     * phone number of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string phone_number = 2;</code>
     */
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     * phone number of the passenger in one of the phone books.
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
     * phone number of the passenger in one of the phone books.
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
     * phone number of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string phone_number = 2;</code>
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * email of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string email = 3;</code>
     */
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <pre>
     * email of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string email = 3;</code>
     */
    public ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <pre>
     * email of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string email = 3;</code>
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <pre>
     * email of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string email = 3;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <pre>
     * email of the passenger in one of the phone books.
     * </pre>
     *
     * <code>optional string email = 3;</code>
     */
    public Builder setEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     * URL to photo associated with the device on the phone book.
     * </pre>
     *
     * <code>optional string photo_url = 4;</code>
     */
    public String getPhotoUrl() {
      return instance.getPhotoUrl();
    }
    /**
     * <pre>
     * URL to photo associated with the device on the phone book.
     * </pre>
     *
     * <code>optional string photo_url = 4;</code>
     */
    public ByteString
        getPhotoUrlBytes() {
      return instance.getPhotoUrlBytes();
    }
    /**
     * <pre>
     * URL to photo associated with the device on the phone book.
     * </pre>
     *
     * <code>optional string photo_url = 4;</code>
     */
    public Builder setPhotoUrl(
        String value) {
      copyOnWrite();
      instance.setPhotoUrl(value);
      return this;
    }
    /**
     * <pre>
     * URL to photo associated with the device on the phone book.
     * </pre>
     *
     * <code>optional string photo_url = 4;</code>
     */
    public Builder clearPhotoUrl() {
      copyOnWrite();
      instance.clearPhotoUrl();
      return this;
    }
    /**
     * <pre>
     * URL to photo associated with the device on the phone book.
     * </pre>
     *
     * <code>optional string photo_url = 4;</code>
     */
    public Builder setPhotoUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhotoUrlBytes(value);
      return this;
    }
  }
  /**
   * Every request kind is handled by one switch. An unlisted kind falls through to the
   * UnsupportedOperationException at the end.
   */
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PassengerDetails();
      }
      // Returns a non-null value unconditionally. No field here has its absence checked.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze, because every field is an immutable String.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Each field's presence is passed as "non-empty", so an empty string is treated the same as
      // unset.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        PassengerDetails other = (PassengerDetails) arg1;
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        email_ = visitor.visitString(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        photoUrl_ = visitor.visitString(!photoUrl_.isEmpty(), photoUrl_,
            !other.photoUrl_.isEmpty(), other.photoUrl_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until tag 0 arrives or the skip call for an unknown tag returns false.
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type. Strings use wire type 2, so field 1
            // gives 10, 2 gives 18, 3 gives 26 and 4 gives 34.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // An unrecognised tag is passed to input.g and does not touch any field.
              default: {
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

                email_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                photoUrl_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked parse errors leave this method only wrapped in a RuntimeException. An
            // IOException is first turned into an M carrying its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no break and falls into this case, so a merge returns
      // DEFAULT_INSTANCE. Putting another case between them would change that result.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: only one parser is built even under concurrent first calls.
        // This relies on PARSER being volatile.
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
    throw new UnsupportedOperationException();
  }


  public static final PassengerDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PassengerDetails();
    // Made immutable once at class load, before any builder or parse can use it as a prototype.
    DEFAULT_INSTANCE.makeImmutable()
    ;
  }

  public static PassengerDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Must stay volatile for the unlocked first read in GET_PARSER to see a fully built parser.
   */
  public static volatile Parser<PassengerDetails> PARSER;

  public static Parser<PassengerDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
