package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.here.mobility.auth.v1.UserLoginRequest}
 */
public  final class UserLoginRequest extends
    GeneratedMessageLite<
        UserLoginRequest, UserLoginRequest.Builder> implements
        UserLoginRequestOrBuilder {
  /**
   * Strings start as empty, not null, so the getters, the isEmpty checks in writeTo and
   * getSerializedSize, and the merge never meet null.
   */
  public UserLoginRequest() {
    challenge_ = "";
    appId_ = "";
  }
  /**
   * Holds 0, 3 or 4, matching the LoginTypeCase numbers. loginType_ has meaning only while this is
   * non-zero.
   */
  public int loginTypeCase_ = 0;
  /**
   * Email and phone_number share this one slot, so setting one replaces the other.
   */
  public Object loginType_;
  public enum LoginTypeCase
      implements Internal.EnumLite {
    EMAIL(3),
    PHONE_NUMBER(4),
    LOGINTYPE_NOT_SET(0);
    public final int value;
    private LoginTypeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LoginTypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number other than 3, 4 or 0 gives null, so getLoginTypeCase returns null if
     * loginTypeCase_ ever holds another value.
     */
    public static LoginTypeCase forNumber(int value) {
      switch (value) {
        case 3: return EMAIL;
        case 4: return PHONE_NUMBER;
        case 0: return LOGINTYPE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public LoginTypeCase getLoginTypeCase() {
    return LoginTypeCase.forNumber(
        loginTypeCase_);
  }

  private void clearLoginType() {
    loginTypeCase_ = 0;
    loginType_ = null;
  }

  public static final int CHALLENGE_FIELD_NUMBER = 1;
  public String challenge_;
  /**
   * <code>string challenge = 1;</code>
   * @return The challenge.
   */
  public String getChallenge() {
    return challenge_;
  }
  /**
   * <code>string challenge = 1;</code>
   * @return The bytes for challenge.
   */
  public com.google.protobuf.ByteString
      getChallengeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(
        challenge_);
  }
  /**
   * <code>string challenge = 1;</code>
   * @param value The challenge to set.
   */
  private void setChallenge(
      String value) {
    // A null is rejected; clearChallenge is the way back to empty.
    if (value == null) {
    throw new NullPointerException();
  }
  
    challenge_ = value;
  }
  /**
   * <code>string challenge = 1;</code>
   */
  private void clearChallenge() {
    
    // The default instance holds "", so this resets to empty, and writeTo then skips the field.
    challenge_ = getDefaultInstance().getChallenge();
  }
  /**
   * <code>string challenge = 1;</code>
   * @param value The bytes for challenge to set.
   */
  private void setChallengeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, before challenge_ changes.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    challenge_ = value.toStringUtf8();
  }

  public static final int APP_ID_FIELD_NUMBER = 2;
  public String appId_;
  /**
   * <code>string app_id = 2;</code>
   * @return The appId.
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <code>string app_id = 2;</code>
   * @return The bytes for appId.
   */
  public com.google.protobuf.ByteString
      getAppIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(
        appId_);
  }
  /**
   * <code>string app_id = 2;</code>
   * @param value The appId to set.
   */
  private void setAppId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    appId_ = value;
  }
  /**
   * <code>string app_id = 2;</code>
   */
  private void clearAppId() {
    
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <code>string app_id = 2;</code>
   * @param value The bytes for appId to set.
   */
  private void setAppIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    appId_ = value.toStringUtf8();
  }

  public static final int EMAIL_FIELD_NUMBER = 3;
  /**
   * <code>string email = 3;</code>
   * @return The email.
   */
  public String getEmail() {
    // Gives "" when phone_number or nothing is set. The cast holds because every write to
    // loginType_ in this class stores a String.
    return loginTypeCase_ == 3
        ? (String) loginType_ : "";
  }
  /**
   * <code>string email = 3;</code>
   * @return The bytes for email.
   */
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(
        loginTypeCase_ == 3
             ? (String) loginType_ : "");
  }
  /**
   * <code>string email = 3;</code>
   * @param value The email to set.
   */
  private void setEmail(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  loginTypeCase_ = 3;
    loginType_ = value;
  }
  /**
   * <code>string email = 3;</code>
   */
  private void clearEmail() {
    // This clears only while email is the set case, so clearing email leaves a phone number in
    // place.
    if (loginTypeCase_ == 3) {
      loginTypeCase_ = 0;
      loginType_ = null;
    }
  }
  /**
   * <code>string email = 3;</code>
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    loginTypeCase_ = 3;
    loginType_ = value.toStringUtf8();
  }

  public static final int PHONE_NUMBER_FIELD_NUMBER = 4;
  /**
   * <code>string phone_number = 4;</code>
   * @return The phoneNumber.
   */
  public String getPhoneNumber() {
    return loginTypeCase_ == 4
        ? (String) loginType_ : "";
  }
  /**
   * <code>string phone_number = 4;</code>
   * @return The bytes for phoneNumber.
   */
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(
        loginTypeCase_ == 4
             ? (String) loginType_ : "");
  }
  /**
   * <code>string phone_number = 4;</code>
   * @param value The phoneNumber to set.
   */
  private void setPhoneNumber(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  loginTypeCase_ = 4;
    loginType_ = value;
  }
  /**
   * <code>string phone_number = 4;</code>
   */
  private void clearPhoneNumber() {
    if (loginTypeCase_ == 4) {
      loginTypeCase_ = 0;
      loginType_ = null;
    }
  }
  /**
   * <code>string phone_number = 4;</code>
   * @param value The bytes for phoneNumber to set.
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    loginTypeCase_ = 4;
    loginType_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Empty strings are not written, and fields go out in field number order.
    if (!challenge_.isEmpty()) {
      output.writeString(1, getChallenge());
    }
    if (!appId_.isEmpty()) {
      output.writeString(2, getAppId());
    }
    // Presence of email comes from the case, not the text, so an email set to "" is still written.
    if (loginTypeCase_ == 3) {
      output.writeString(3, getEmail());
    }
    if (loginTypeCase_ == 4) {
      output.writeString(4, getPhoneNumber());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed, and later calls return the cached value. The fields
    // counted here must be the same ones writeTo writes, or the size will not match the output.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!challenge_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getChallenge());
    }
    if (!appId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getAppId());
    }
    if (loginTypeCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getEmail());
    }
    if (loginTypeCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getPhoneNumber());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static UserLoginRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserLoginRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserLoginRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserLoginRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserLoginRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserLoginRequest parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserLoginRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserLoginRequest parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserLoginRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserLoginRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UserLoginRequest prototype) {
    // The result starts from the default instance with prototype merged over it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.auth.v1.UserLoginRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          UserLoginRequest, Builder> implements
      UserLoginRequestOrBuilder {
    // Construct using UserLoginRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public LoginTypeCase getLoginTypeCase() {
      return instance.getLoginTypeCase();
    }

    public Builder clearLoginType() {
      // Every mutator calls copyOnWrite before touching instance. Keep that order when adding
      // setters.
      copyOnWrite();
      instance.clearLoginType();
      return this;
    }


    /**
     * <code>string challenge = 1;</code>
     * @return The challenge.
     */
    @Override
    public String getChallenge() {
      return instance.getChallenge();
    }
    /**
     * <code>string challenge = 1;</code>
     * @return The bytes for challenge.
     */
    @Override
    public com.google.protobuf.ByteString
        getChallengeBytes() {
      return instance.getChallengeBytes();
    }
    /**
     * <code>string challenge = 1;</code>
     * @param value The challenge to set.
     * @return This builder for chaining.
     */
    public Builder setChallenge(
        String value) {
      copyOnWrite();
      instance.setChallenge(value);
      return this;
    }
    /**
     * <code>string challenge = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearChallenge() {
      copyOnWrite();
      instance.clearChallenge();
      return this;
    }
    /**
     * <code>string challenge = 1;</code>
     * @param value The bytes for challenge to set.
     * @return This builder for chaining.
     */
    public Builder setChallengeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setChallengeBytes(value);
      return this;
    }

    /**
     * <code>string app_id = 2;</code>
     * @return The appId.
     */
    @Override
    public String getAppId() {
      return instance.getAppId();
    }
    /**
     * <code>string app_id = 2;</code>
     * @return The bytes for appId.
     */
    @Override
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      return instance.getAppIdBytes();
    }
    /**
     * <code>string app_id = 2;</code>
     * @param value The appId to set.
     * @return This builder for chaining.
     */
    public Builder setAppId(
        String value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <code>string app_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }
    /**
     * <code>string app_id = 2;</code>
     * @param value The bytes for appId to set.
     * @return This builder for chaining.
     */
    public Builder setAppIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppIdBytes(value);
      return this;
    }

    /**
     * <code>string email = 3;</code>
     * @return The email.
     */
    @Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 3;</code>
     * @return The bytes for email.
     */
    @Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 3;</code>
     * @param value The email to set.
     * @return This builder for chaining.
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 3;</code>
     * @param value The bytes for email to set.
     * @return This builder for chaining.
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>string phone_number = 4;</code>
     * @return The phoneNumber.
     */
    @Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <code>string phone_number = 4;</code>
     * @return The bytes for phoneNumber.
     */
    @Override
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <code>string phone_number = 4;</code>
     * @param value The phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <code>string phone_number = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <code>string phone_number = 4;</code>
     * @param value The bytes for phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserLoginRequest();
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
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        UserLoginRequest other = (UserLoginRequest) arg1;
        challenge_ = visitor.visitString(
            !challenge_.isEmpty(), challenge_,
            !other.challenge_.isEmpty(), other.challenge_);
        appId_ = visitor.visitString(
            !appId_.isEmpty(), appId_,
            !other.appId_.isEmpty(), other.appId_);
        // The case set in other decides which branch runs. When other has no case set, this
        // message keeps its own login type.
        switch (other.getLoginTypeCase()) {
          case EMAIL: {
            loginType_ = visitor.visitOneofString(
                loginTypeCase_ == 3, loginType_, other.loginType_);
            break;
          }
          case PHONE_NUMBER: {
            loginType_ = visitor.visitOneofString(
                loginTypeCase_ == 4, loginType_, other.loginType_);
            break;
          }
          case LOGINTYPE_NOT_SET: {
            visitor.visitOneofNotSet(loginTypeCase_ != 0);
            break;
          }
        }
        // The case number is copied only for the visitor d0.k_2.a, and only when other has a case
        // set. An unset case in other never clears this one.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          int otherLoginTypeCase = other.loginTypeCase_;
          if (otherLoginTypeCase != 0) {
            this.loginTypeCase_ = other.loginTypeCase_;
          }
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field number << 3) | 2, the length-delimited wire type used for
            // strings: 10, 18, 26 and 34 are fields 1 to 4. Field number 0 is not valid, so tag 0
            // ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();
                // A field that occurs more than once keeps its last value.
                challenge_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();
                appId_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();
                // When email and phone_number both occur in the stream, the later one wins because
                // they share loginType_.
                loginTypeCase_ = 3;
                loginType_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();
                loginTypeCase_ = 4;
                loginType_ = s;
                break;
              }
              default: {
                // Tags of other fields go to input.f, and a false result ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures leave as unchecked exceptions. An IOException is first wrapped in a
            // new com.google.protobuf.InvalidProtocolBufferException that carries its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so once its loop ends, control falls into this case and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking. PARSER is volatile, so a thread that sees it non-null
        // also sees a fully built parser, and all threads share that one parser.
        if (PARSER == null) {    synchronized (UserLoginRequest.class) {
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

  
  /**
   * This instance is never modified after the static block. The clear methods read their empty
   * values from it.
   */
  public static final UserLoginRequest DEFAULT_INSTANCE;
  static {
    UserLoginRequest defaultInstance = new UserLoginRequest();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static UserLoginRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<UserLoginRequest> PARSER;

  public static Parser<UserLoginRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
