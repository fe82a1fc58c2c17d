package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;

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
 * Protobuf type {@code Supplier}
 */
public  final class Supplier extends
    GeneratedMessageLite<Supplier, Supplier.Builder> implements
    SupplierOrBuilder {
  /**
   * Strings start empty rather than null, because writeTo, getSerializedSize and VISIT call
   * isEmpty on them with no null check. DEFAULT_INSTANCE is built by this constructor, so it holds
   * four empty strings and no address.
   */
  public Supplier() {
    englishName_ = "";
    localName_ = "";
    logoUrl_ = "";
    phoneNumber_ = "";
  }
  public static final int ENGLISH_NAME_FIELD_NUMBER = 1;
  public String englishName_;
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  public String getEnglishName() {
    return englishName_;
  }
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  public ByteString
      getEnglishNameBytes() {
    return ByteString.copyFromUtf8(englishName_);
  }
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  private void setEnglishName(
      String value) {
    // Null is rejected so the field stays a non-null string; use clearEnglishName to go back to
    // empty. The other string setters follow the same rule.
    if (value == null) {
    throw new NullPointerException();
  }
  
    englishName_ = value;
  }
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  private void clearEnglishName() {
    
    // The default instance's value is the empty string set by the constructor, so after a clear
    // writeTo omits the field, the same as if it was never set.
    englishName_ = getDefaultInstance().getEnglishName();
  }
  /**
   * <pre>
   *Supplier name in English
   * </pre>
   *
   * <code>string english_name = 1;</code>
   */
  private void setEnglishNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check runs before the assignment, so if it throws, englishName_ keeps its old value.
  checkByteStringIsUtf8(value);
  
    englishName_ = value.toStringUtf8();
  }

  public static final int LOCAL_NAME_FIELD_NUMBER = 2;
  public String localName_;
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  public String getLocalName() {
    return localName_;
  }
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  public ByteString
      getLocalNameBytes() {
    return ByteString.copyFromUtf8(localName_);
  }
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  private void setLocalName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    localName_ = value;
  }
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  private void clearLocalName() {
    
    localName_ = getDefaultInstance().getLocalName();
  }
  /**
   * <pre>
   *Supplier name in its local language
   * </pre>
   *
   * <code>string local_name = 2;</code>
   */
  private void setLocalNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    localName_ = value.toStringUtf8();
  }

  public static final int LOGO_URL_FIELD_NUMBER = 3;
  public String logoUrl_;
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  public String getLogoUrl() {
    return logoUrl_;
  }
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  public ByteString
      getLogoUrlBytes() {
    return ByteString.copyFromUtf8(logoUrl_);
  }
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  private void setLogoUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    logoUrl_ = value;
  }
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  private void clearLogoUrl() {
    
    logoUrl_ = getDefaultInstance().getLogoUrl();
  }
  /**
   * <pre>
   *URL of provider's logo
   * </pre>
   *
   * <code>string logo_url = 3;</code>
   */
  private void setLogoUrlBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    logoUrl_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 4;
  public String phoneNumber_;
  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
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
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   *Phone number to get in touch with
   * </pre>
   *
   * <code>string phone_number = 4;</code>
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int ADDRESS_FIELD_NUMBER = 5;
  public Address address_;
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  public boolean hasAddress() {
    // Address presence is tracked by null, unlike the string fields, where an empty string counts
    // as absent.
    return address_ != null;
  }
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  public Address getAddress() {
    // This never returns null. An unset address reads as Address's default instance, so use
    // hasAddress to tell unset apart from set but empty.
    return address_ == null ? Address.getDefaultInstance() : address_;
  }
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  private void setAddress(Address value) {
    if (value == null) {
      throw new NullPointerException();
    }
    address_ = value;
    
  }
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  private void setAddress(
      Address.Builder builderForValue) {
    address_ = (Address) builderForValue.build();
    
  }
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  private void mergeAddress(Address value) {
    // An address that is null or the shared default is replaced by value outright. Otherwise value
    // is merged over the existing address, and the result is stored as a new Address.
    if (address_ != null &&
        address_ != Address.getDefaultInstance()) {
      address_ =
          Address.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
    
  }
  /**
   * <pre>
   * Supplier address.
   * </pre>
   *
   * <code>Address address = 5;</code>
   */
  private void clearAddress() {  address_ = null;
    
  }

  /**
   * Fields are written in field-number order, each only when non-default: an empty string or a
   * null address produces no bytes. These conditions must match those in getSerializedSize.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!englishName_.isEmpty()) {
      output.writeString(1, getEnglishName());
    }
    if (!localName_.isEmpty()) {
      output.writeString(2, getLocalName());
    }
    if (!logoUrl_.isEmpty()) {
      output.writeString(3, getLogoUrl());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(4, getPhoneNumber());
    }
    if (address_ != null) {
      output.writeMessage(5, getAddress());
    }
  }

  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The first result is cached in
    // memoizedSerializedSize and returned on later calls, so the fields must not change once the
    // size has been taken.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!englishName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getEnglishName());
    }
    if (!localName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getLocalName());
    }
    if (!logoUrl_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getLogoUrl());
    }
    if (!phoneNumber_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getPhoneNumber());
    }
    if (address_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getAddress());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to G.parseFrom as the prototype for the type
   * being read.
   */
  public static Supplier parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Supplier parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Supplier parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Supplier parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Supplier parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Supplier parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length-prefixed message, so several Supplier messages can follow one another in one
   * stream.
   */
  public static Supplier parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Supplier parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Supplier parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Supplier parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The new builder starts from the default and has prototype merged into it with mergeFrom.
   */
  public static Builder newBuilder(Supplier prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Supplier}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Supplier, Builder> implements
      SupplierOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.Supplier.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *Supplier name in English
     * </pre>
     *
     * <code>string english_name = 1;</code>
     */
    @Override
    public String getEnglishName() {
      return instance.getEnglishName();
    }
    /**
     * <pre>
     *Supplier name in English
     * </pre>
     *
     * <code>string english_name = 1;</code>
     */
    public Builder setEnglishName(
        String value) {
      // copyOnWrite comes before every change to instance, in this and every other builder setter
      // and clear method. Keep that order in any new mutator.
      copyOnWrite();
      instance.setEnglishName(value);
      return this;
    }
    /**
     * <pre>
     *Supplier name in English
     * </pre>
     *
     * <code>string english_name = 1;</code>
     */
    public Builder clearEnglishName() {
      copyOnWrite();
      instance.clearEnglishName();
      return this;
    }
    /**
     * <pre>
     *Supplier name in English
     * </pre>
     *
     * <code>string english_name = 1;</code>
     */
    @Override
    public ByteString
        getEnglishNameBytes() {
      return instance.getEnglishNameBytes();
    }
    /**
     * <pre>
     *Supplier name in English
     * </pre>
     *
     * <code>string english_name = 1;</code>
     */
    public Builder setEnglishNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEnglishNameBytes(value);
      return this;
    }

    /**
     * <pre>
     *Supplier name in its local language
     * </pre>
     *
     * <code>string local_name = 2;</code>
     */
    @Override
    public String getLocalName() {
      return instance.getLocalName();
    }
    /**
     * <pre>
     *Supplier name in its local language
     * </pre>
     *
     * <code>string local_name = 2;</code>
     */
    public Builder setLocalName(
        String value) {
      copyOnWrite();
      instance.setLocalName(value);
      return this;
    }
    /**
     * <pre>
     *Supplier name in its local language
     * </pre>
     *
     * <code>string local_name = 2;</code>
     */
    public Builder clearLocalName() {
      copyOnWrite();
      instance.clearLocalName();
      return this;
    }
    /**
     * <pre>
     *Supplier name in its local language
     * </pre>
     *
     * <code>string local_name = 2;</code>
     */
    @Override
    public ByteString
        getLocalNameBytes() {
      return instance.getLocalNameBytes();
    }
    /**
     * <pre>
     *Supplier name in its local language
     * </pre>
     *
     * <code>string local_name = 2;</code>
     */
    public Builder setLocalNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLocalNameBytes(value);
      return this;
    }

    /**
     * <pre>
     *URL of provider's logo
     * </pre>
     *
     * <code>string logo_url = 3;</code>
     */
    @Override
    public String getLogoUrl() {
      return instance.getLogoUrl();
    }
    /**
     * <pre>
     *URL of provider's logo
     * </pre>
     *
     * <code>string logo_url = 3;</code>
     */
    public Builder setLogoUrl(
        String value) {
      copyOnWrite();
      instance.setLogoUrl(value);
      return this;
    }
    /**
     * <pre>
     *URL of provider's logo
     * </pre>
     *
     * <code>string logo_url = 3;</code>
     */
    public Builder clearLogoUrl() {
      copyOnWrite();
      instance.clearLogoUrl();
      return this;
    }
    /**
     * <pre>
     *URL of provider's logo
     * </pre>
     *
     * <code>string logo_url = 3;</code>
     */
    @Override
    public ByteString
        getLogoUrlBytes() {
      return instance.getLogoUrlBytes();
    }
    /**
     * <pre>
     *URL of provider's logo
     * </pre>
     *
     * <code>string logo_url = 3;</code>
     */
    public Builder setLogoUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLogoUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     *Phone number to get in touch with
     * </pre>
     *
     * <code>string phone_number = 4;</code>
     */
    @Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     *Phone number to get in touch with
     * </pre>
     *
     * <code>string phone_number = 4;</code>
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <pre>
     *Phone number to get in touch with
     * </pre>
     *
     * <code>string phone_number = 4;</code>
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <pre>
     *Phone number to get in touch with
     * </pre>
     *
     * <code>string phone_number = 4;</code>
     */
    @Override
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     *Phone number to get in touch with
     * </pre>
     *
     * <code>string phone_number = 4;</code>
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    @Override
    public boolean hasAddress() {
      return instance.hasAddress();
    }
    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    @Override
    public Address getAddress() {
      return instance.getAddress();
    }
    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    public Builder setAddress(Address value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
    }
    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    public Builder setAddress(
        Address.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    public Builder mergeAddress(Address value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    /**
     * <pre>
     * Supplier address.
     * </pre>
     *
     * <code>Address address = 5;</code>
     */
    public Builder clearAddress() {  copyOnWrite();
      instance.clearAddress();
      return this;
    }

  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches on method. An operation without a case here ends in
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Supplier();
      }
      // No field here is required, so there is nothing to check, and a non-null result is
      // returned.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no repeated or map fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Supplier other = (Supplier) arg1;
        // Non-empty flags are passed for both sides, so the visitor treats an empty string as
        // absent when it combines the two messages.
        englishName_ = visitor.visitString(
            !englishName_.isEmpty(), englishName_,
            !other.englishName_.isEmpty(), other.englishName_);
        localName_ = visitor.visitString(
            !localName_.isEmpty(), localName_,
            !other.localName_.isEmpty(), other.localName_);
        logoUrl_ = visitor.visitString(
            !logoUrl_.isEmpty(), logoUrl_,
            !other.logoUrl_.isEmpty(), other.logoUrl_);
        phoneNumber_ = visitor.visitString(
            !phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        // Address passes without flags, since null already marks it as absent.
        address_ = visitor.visitMessage(address_, other.address_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tags until tag 0 or until input.g returns false for a tag that has no case.
        while (!done) {
          try {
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
              // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Tags 18,
              // 26, 34 and 42 are fields 2 to 5 by the same rule.
              case 10: {
                String s = input.readStringRequireUtf8();

                // If the field occurs again in the stream, the later value overwrites this one.
                englishName_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                localName_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                logoUrl_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                phoneNumber_ = s;
                break;
              }
              case 42: {
                // If field 5 occurs a second time, it is merged over the address already read
                // instead of replacing it.
                Address.Builder subBuilder = null;
                if (address_ != null) {
                  subBuilder = address_.toBuilder();
                }
                address_ = input.readMessage(Address.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(address_);
                  address_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of failure leave as a RuntimeException wrapping an M. An IOException
            // passes on only its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return after its loop, so it falls through to here and also
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. Because PARSER is volatile, the unlocked first read sees a fully
        // built parser, and the second check inside the lock stops two threads from each creating
        // one.
        if (PARSER == null) {    synchronized (Supplier.class) {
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


  public static final Supplier DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen with makeImmutable. The clear methods, newBuilder,
    // parser and every parseFrom depend on it.
    DEFAULT_INSTANCE = new Supplier();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Supplier getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Supplier> PARSER;

  public static Parser<Supplier> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
