/*
 * Holds an email and a password as a protobuf-lite message. The private setters are reached only
 * through the nested Builder, which calls copyOnWrite before each change. Serialization writes
 * each string only when it is non-empty, and getSerializedSize caches its sum in
 * memoizedSerializedSize. Parsing goes from the static parseFrom overloads into the library, which
 * fills an instance through the MERGE_FROM_STREAM loop in dynamicMethod. DEFAULT_INSTANCE, built
 * and frozen in the static block, serves as the parse prototype, the builder starting point and
 * the source of cleared values.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Login request carrying the user's credentials.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginRequest}
 */
public  final class LoginRequest extends
    GeneratedMessageLite<
        LoginRequest, LoginRequest.Builder> implements
    LoginRequestOrBuilder {
  /**
   * Both fields start as empty strings rather than null, so writeTo, getSerializedSize and VISIT
   * can call isEmpty on them without a null check.
   */
  public LoginRequest() {
    email_ = "";
    password_ = "";
  }
  public static final int EMAIL_FIELD_NUMBER = 1;
  /**
   * An empty string means unset: an email of "" is neither written by writeTo nor counted by
   * getSerializedSize.
   */
  public String email_;
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  @Override
  public String getEmail() {
    return email_;
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getEmailBytes() {
    // Encodes a new UTF-8 ByteString from the String on every call; nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmail(
      String value) {
    // A null value fails here with NullPointerException and is never stored; an empty string is
    // accepted and then behaves as unset.
    if (value == null) {
      throw new NullPointerException();
    }
    
    email_ = value;
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void clearEmail() {
    
    // Restores the value held by DEFAULT_INSTANCE, which its constructor set to "".
    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <pre>
   * Email of the user.
   * </pre>
   *
   * <code>string email = 1;</code>
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws IllegalArgumentException for bytes that are not valid UTF-8, before email_ is
    // changed.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    email_ = value.toStringUtf8();
  }

  public static final int PASSWORD_FIELD_NUMBER = 2;
  /**
   * Follows the same empty-means-unset rule as email_.
   */
  public String password_;
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  @Override
  public String getPassword() {
    return password_;
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getPasswordBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(password_);
  }
  /**
   * <pre>
   * Password of the user.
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
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void clearPassword() {
    
    password_ = getDefaultInstance().getPassword();
  }
  /**
   * <pre>
   * Password of the user.
   * </pre>
   *
   * <code>string password = 2;</code>
   */
  private void setPasswordBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    password_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields go out in field-number order and only when non-empty, so a request with both strings
    // empty serializes to zero bytes.
    if (!email_.isEmpty()) {
      output.writeString(1, getEmail());
    }
    if (!password_.isEmpty()) {
      output.writeString(2, getPassword());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed; once a value is stored it is returned without
    // rechecking the fields.
    if (size != -1) return size;

    size = 0;
    if (!email_.isEmpty()) {
      // Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes: email "a@b"
      // gives 1 + 1 + 3 = 5, password "pw" gives 1 + 1 + 2 = 4, so the total is 9.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getEmail());
    }
    if (!password_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getPassword());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static  LoginRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload hands DEFAULT_INSTANCE to the library as the prototype from which it
    // creates a fresh instance and fills it through MERGE_FROM_STREAM.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses only that many bytes, so several messages
    // can follow each other in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static  Builder newBuilder() {
    // The builder starts from the defaults, with both fields empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static  Builder newBuilder(LoginRequest prototype) {
    // mergeFrom applies the prototype through VISIT, so its non-empty fields replace the empty
    // defaults.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Login request carrying the user's credentials.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LoginRequest, Builder> implements
      LoginRequestOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.LoginRequest.newBuilder()
    private Builder() {
      // Passes DEFAULT_INSTANCE so the library can create this builder's working instance from it.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    @Override
    public String getEmail() {
      // Reads go straight to the working instance without copying it.
      return instance.getEmail();
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <pre>
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmail(
        String value) {
      // copyOnWrite must run before the private setter, so a message already returned from build()
      // is not changed through this builder.
      copyOnWrite();
      // The null check, and its NullPointerException, happen inside the instance's setter after
      // the copy.
      instance.setEmail(value);
      return this;
    }
    /**
     * <pre>
     * Email of the user.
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
     * Email of the user.
     * </pre>
     *
     * <code>string email = 1;</code>
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 is rejected inside instance.setEmailBytes, after copyOnWrite has run.
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    @Override
    public String getPassword() {
      return instance.getPassword();
    }
    /**
     * <pre>
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <pre>
     * Password of the user.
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
     * Password of the user.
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
     * Password of the user.
     * </pre>
     *
     * <code>string password = 2;</code>
     */
    public Builder setPasswordBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library calls this one method for each per-type operation; the meaning of arg0 and arg1
    // depends on the case.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoginRequest();
      }
      case IS_INITIALIZED: {
        // Any non-null return means initialized; the message has no required fields, so every
        // instance counts as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, because both fields are immutable Strings.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        LoginRequest other = (LoginRequest) arg1;
        // The non-empty tests act as presence flags; when merging, email_ is kept unless
        // other.email_ is non-empty, e.g. merging "b@c" into "a@b" gives "b@c", while merging ""
        // leaves "a@b".
        email_ = visitor.visitString(!email_.isEmpty(), email_,
            !other.email_.isEmpty(), other.email_);
        password_ = visitor.visitString(!password_.isEmpty(), password_,
            !other.password_.isEmpty(), other.password_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Tags are read until end of input; readTag returns 0 there, which sets done.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped; skipField returns false on an end-group tag, and that
                // also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2
              case 10: {
                // Rejects invalid UTF-8; if field 1 occurs more than once, the last value read
                // wins.
                String s = input.readStringRequireUtf8();

                email_ = s;
                break;
              }
              // 18 = (2 << 3) | 2
              case 18: {
                String s = input.readStringRequireUtf8();

                password_ = s;
                break;
              }
              
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse failures leave as unchecked exceptions because dynamicMethod declares none;
            // plain I/O errors are first turned into InvalidProtocolBufferException, so the cause
            // always has that type.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // A finished MERGE_FROM_STREAM has no return and falls through to this case, so it returns
      // DEFAULT_INSTANCE; the parsed values stay in this instance's fields.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once, even when
        // several threads make the first call at the same time.
        if (PARSER == null) {    synchronized (LoginRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  LoginRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached by any operation kind that no case above handles.
    throw new UnsupportedOperationException();
  }


  public static final LoginRequest DEFAULT_INSTANCE;

  static {
    // Built with the public constructor, so both fields are "", the values that clearEmail and
    // clearPassword restore.
    DEFAULT_INSTANCE = new LoginRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static LoginRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in GET_PARSER; volatile makes the published parser visible to other threads
   * before the lock is taken.
   */
  public static volatile Parser<LoginRequest> PARSER;

  public static Parser<LoginRequest> parser() {
    // getParserForType reaches GET_PARSER in dynamicMethod, so this returns the same lazily
    // created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
