package com.here.mobility.accounts;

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
 * Message with six optional string fields. An empty string stands for "not set", so an empty value
 * and a missing value look the same once serialized. Instances are changed only through the
 * Builder below.
 */
public  final class CreateAccountRequest extends
    GeneratedMessageLite<CreateAccountRequest, CreateAccountRequest.Builder> implements
    CreateAccountRequestOrBuilder {
  /**
   * Every field must start as "" and never be null: writeTo, getSerializedSize and VISIT all call
   * isEmpty() on the fields without checking for null.
   */
  public CreateAccountRequest() {
    email_ = "";
    password_ = "";
    phoneNumber_ = "";
    name_ = "";
    country_ = "";
    company_ = "";
  }
  /**
   * Each field number goes into the wire tag, so changing one breaks compatibility with data
   * already written.
   */
  public static final int EMAIL_FIELD_NUMBER = 1;
  public String email_;
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  public String getEmail() {
    return email_;
  }
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  public ByteString
      getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmail(
      String value) {
    // Rejects null so the non-null rule set up in the constructor keeps holding.
    if (value == null) {
    throw new NullPointerException();
  }
  
    email_ = value;
  }
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void clearEmail() {
    
    // The default instance holds "", so clearing makes the field empty and leaves it out of
    // serialization.
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <pre>
   * Email address of the user
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmailBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here, before anything is stored, so email_ keeps
  // its old value.
  checkByteStringIsUtf8(value);
  
    email_ = value.toStringUtf8();
  }

  public static final int PASSWORD_FIELD_NUMBER = 2;
  public String password_;
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  public String getPassword() {
    return password_;
  }
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  public ByteString
      getPasswordBytes() {
    return ByteString.copyFromUtf8(password_);
  }
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void setPassword(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    password_ = value;
  }
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void clearPassword() {
    
    password_ = getDefaultInstance().getPassword();
  }
  /**
   * <pre>
   * Password corresponding to the email address
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void setPasswordBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    password_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
  public String phoneNumber_;
  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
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
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <pre>
   * Phone number the user is associated with.
   * </pre>
   *
   * <code>string phone_number = 3;</code>
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    phoneNumber_ = value.toStringUtf8();
  }

  public static final int NAME_FIELD_NUMBER = 4;
  public String name_;
  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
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
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Full name of the user
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    name_ = value.toStringUtf8();
  }

  public static final int COUNTRY_FIELD_NUMBER = 5;
  public String country_;
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  public String getCountry() {
    return country_;
  }
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  public ByteString
      getCountryBytes() {
    return ByteString.copyFromUtf8(country_);
  }
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  private void setCountry(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    country_ = value;
  }
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  private void clearCountry() {
    
    country_ = getDefaultInstance().getCountry();
  }
  /**
   * <pre>
   * Country of residence.
   * </pre>
   *
   * <code>string country = 5;</code>
   */
  private void setCountryBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    country_ = value.toStringUtf8();
  }

  public static final int COMPANY_FIELD_NUMBER = 6;
  public String company_;
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  public String getCompany() {
    return company_;
  }
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  public ByteString
      getCompanyBytes() {
    return ByteString.copyFromUtf8(company_);
  }
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  private void setCompany(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    company_ = value;
  }
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  private void clearCompany() {
    
    company_ = getDefaultInstance().getCompany();
  }
  /**
   * <pre>
   * Name of the company
   * </pre>
   *
   * <code>string company = 6;</code>
   */
  private void setCompanyBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
    company_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty fields are skipped, so a message with all fields empty writes zero bytes. Fields go
    // out in ascending field-number order.
    if (!email_.isEmpty()) {
      output.writeString(1, getEmail());
    }
    if (!password_.isEmpty()) {
      output.writeString(2, getPassword());
    }
    if (!phoneNumber_.isEmpty()) {
      output.writeString(3, getPhoneNumber());
    }
    if (!name_.isEmpty()) {
      output.writeString(4, getName());
    }
    if (!country_.isEmpty()) {
      output.writeString(5, getCountry());
    }
    if (!company_.isEmpty()) {
      output.writeString(6, getCompany());
    }
  }

  public int getSerializedSize() {
    // -1 means "not yet computed". After the first call the cached total is returned without being
    // recomputed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must stay the same as the ones in writeTo, or the computed size will not
    // match the bytes actually written.
    if (!email_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getEmail());
    }
    if (!password_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPassword());
    }
    if (!phoneNumber_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getPhoneNumber());
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getName());
    }
    if (!country_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getCountry());
    }
    if (!company_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getCompany());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CreateAccountRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom variant parses against DEFAULT_INSTANCE and differs only in the input type
    // and the optional extension registry.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateAccountRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateAccountRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreateAccountRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreateAccountRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateAccountRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateAccountRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateAccountRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreateAccountRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreateAccountRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builder starts from the empty default instance; copyOnWrite makes sure the shared default is
    // never mutated.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CreateAccountRequest prototype) {
    // Starts from the defaults and then merges the prototype onto them.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each setter and clear call runs copyOnWrite first, so a message that was already built is not
   * changed by later builder calls.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CreateAccountRequest, Builder> implements
      CreateAccountRequestOrBuilder {
    // Construct using com.here.mobility.accounts.CreateAccountRequest.newBuilder()
    private Builder() {
      // The Builder's working instance begins as the default. Its own copy is made on the first
      // write.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Email address of the user
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <pre>
     * Email address of the user
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <pre>
     * Email address of the user
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmail(
        String value) {
      // Must run before the mutation, or the change would land on an instance that may already be
      // shared.
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <pre>
     * Email address of the user
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <pre>
     * Email address of the user
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmailBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     * Password corresponding to the email address
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public String getPassword() {
      return instance.getPassword();
    }
    /**
     * <pre>
     * Password corresponding to the email address
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public ByteString
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <pre>
     * Password corresponding to the email address
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder setPassword(
        String value) {
      copyOnWrite();
      instance.setPassword(value);
      return this;
    }
    /**
     * <pre>
     * Password corresponding to the email address
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder clearPassword() {
      copyOnWrite();
      instance.clearPassword();
      return this;
    }
    /**
     * <pre>
     * Password corresponding to the email address
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder setPasswordBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

    /**
     * <pre>
     * Phone number the user is associated with.
     * </pre>
     *
     * <code>string phone_number = 3;</code>
     */
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <pre>
     * Phone number the user is associated with.
     * </pre>
     *
     * <code>string phone_number = 3;</code>
     */
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <pre>
     * Phone number the user is associated with.
     * </pre>
     *
     * <code>string phone_number = 3;</code>
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <pre>
     * Phone number the user is associated with.
     * </pre>
     *
     * <code>string phone_number = 3;</code>
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <pre>
     * Phone number the user is associated with.
     * </pre>
     *
     * <code>string phone_number = 3;</code>
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <pre>
     * Full name of the user
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Full name of the user
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Full name of the user
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Full name of the user
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * Full name of the user
     * </pre>
     *
     * <code>string name = 4;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Country of residence.
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    public String getCountry() {
      return instance.getCountry();
    }
    /**
     * <pre>
     * Country of residence.
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    public ByteString
        getCountryBytes() {
      return instance.getCountryBytes();
    }
    /**
     * <pre>
     * Country of residence.
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    public Builder setCountry(
        String value) {
      copyOnWrite();
      instance.setCountry(value);
      return this;
    }
    /**
     * <pre>
     * Country of residence.
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    public Builder clearCountry() {
      copyOnWrite();
      instance.clearCountry();
      return this;
    }
    /**
     * <pre>
     * Country of residence.
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    public Builder setCountryBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCountryBytes(value);
      return this;
    }

    /**
     * <pre>
     * Name of the company
     * </pre>
     *
     * <code>string company = 6;</code>
     */
    public String getCompany() {
      return instance.getCompany();
    }
    /**
     * <pre>
     * Name of the company
     * </pre>
     *
     * <code>string company = 6;</code>
     */
    public ByteString
        getCompanyBytes() {
      return instance.getCompanyBytes();
    }
    /**
     * <pre>
     * Name of the company
     * </pre>
     *
     * <code>string company = 6;</code>
     */
    public Builder setCompany(
        String value) {
      copyOnWrite();
      instance.setCompany(value);
      return this;
    }
    /**
     * <pre>
     * Name of the company
     * </pre>
     *
     * <code>string company = 6;</code>
     */
    public Builder clearCompany() {
      copyOnWrite();
      instance.clearCompany();
      return this;
    }
    /**
     * <pre>
     * Name of the company
     * </pre>
     *
     * <code>string company = 6;</code>
     */
    public Builder setCompanyBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCompanyBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single entry point the runtime uses for creation, merging, parsing and parser lookup. Any
    // case not handled ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreateAccountRequest();
      }
      // None of the six fields is required, so this always returns a non-null value.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There is nothing to freeze: every field is a String, which is already immutable.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        CreateAccountRequest other = (CreateAccountRequest) arg1;
        // Each field passes the visitor both values together with their non-empty flags, because
        // emptiness is what marks a field as set.
        email_ = visitor.visitString(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        password_ = visitor.visitString(!password_.isEmpty(), password_,
            !other.password_.isEmpty(), other.password_);
        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        country_ = visitor.visitString(!country_.isEmpty(), country_,
            !other.country_.isEmpty(), other.country_);
        company_ = visitor.visitString(!company_.isEmpty(), company_,
            !other.company_.isEmpty(), other.company_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag = (field number << 3) | wire type. Every field here uses wire type 2
            // (length-delimited), so email is (1 << 3) | 2 = 10 and company is (6 << 3) | 2 = 50.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              // Because a switch jumps by label, placing default before the cases has no effect.
              // Any tag not listed below ends up here.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                email_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                password_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                phoneNumber_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                country_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                company_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave as unchecked exceptions, since dynamicMethod declares no checked
            // ones.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Only the message of the I/O failure is kept in the wrapped exception.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return statement, so after the loop control falls into this case
      // and returns DEFAULT_INSTANCE. The parsed values stay on this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, and the second check stops two threads from
        // each creating a parser.
        if (PARSER == null) {    synchronized (CreateAccountRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<CreateAccountRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
    }
    throw new UnsupportedOperationException();
  }

 
  
  public static final CreateAccountRequest DEFAULT_INSTANCE;
  static {
    // Built once, when the class is initialized. The constructor leaves every field "".
    DEFAULT_INSTANCE = new CreateAccountRequest();
    // Freezes the shared default so that code reading it through clearX or newBuilder always sees
    // the empty values.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CreateAccountRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static volatile Parser<CreateAccountRequest> PARSER;

  /**
   * Gets the parser through the GET_PARSER case, which creates it lazily on first use.
   */
  public static Parser<CreateAccountRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
