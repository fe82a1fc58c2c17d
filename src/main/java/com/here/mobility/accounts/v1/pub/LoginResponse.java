/*
 * Carries an authentication token string and an int32 expiry in seconds as a protobuf-lite
 * message. Values are set only through the nested Builder, which calls copyOnWrite and then the
 * private setters. Parsing goes from the static parseFrom overloads into the MERGE_FROM_STREAM
 * loop of dynamicMethod. A field equal to its default, "" or 0, is treated as unset: writeTo omits
 * it, getSerializedSize does not count it, and merging does not copy it. DEFAULT_INSTANCE, created
 * and frozen in the static block, is the parse prototype, the builder starting point and the
 * source of the cleared token.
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
 * Login response carrying the authentication token.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginResponse}
 */
public  final class LoginResponse extends
    GeneratedMessageLite<
        LoginResponse, LoginResponse.Builder> implements
    LoginResponseOrBuilder {
  /**
   * The token starts as "" so its isEmpty checks need no null guard; expireInSeconds_ keeps the
   * int default of 0.
   */
  public LoginResponse() {
    token_ = "";
  }
  public static final int TOKEN_FIELD_NUMBER = 1;
  /**
   * "" means unset: such a token is neither written nor counted in the size.
   */
  public String token_;
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  @Override
  public String getToken() {
    return token_;
  }
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getTokenBytes() {
    // Builds a new UTF-8 ByteString on every call.
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void setToken(
      String value) {
    // Null is rejected with NullPointerException; "" is accepted and acts as unset.
    if (value == null) {
      throw new NullPointerException();
    }
    
    token_ = value;
  }
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void clearToken() {
    
    // Restores DEFAULT_INSTANCE's token, which is "".
    token_ = getDefaultInstance().getToken();
  }
  /**
   * <pre>
   * Authentication token.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws IllegalArgumentException for bytes that are not valid UTF-8, before token_ changes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    token_ = value.toStringUtf8();
  }

  public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
  /**
   * 0 is the unset value: a zero expiry is not written, and after parsing it reads back as 0
   * whether it was sent or not.
   */
  public int expireInSeconds_;
  /**
   * <pre>
   * Token expiration in seconds.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  @Override
  public int getExpireInSeconds() {
    return expireInSeconds_;
  }
  /**
   * <pre>
   * Token expiration in seconds.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  private void setExpireInSeconds(int value) {
    
    // Any int is stored as given, including 0 and negative values; there is no range check.
    expireInSeconds_ = value;
  }
  /**
   * <pre>
   * Token expiration in seconds.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  private void clearExpireInSeconds() {
    
    // Resets to 0, the int32 default, which writeTo then omits.
    expireInSeconds_ = 0;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // The token is written before the expiry, in field-number order, and each only when it is not
    // its default, so an all-default response serializes to zero bytes.
    if (!token_.isEmpty()) {
      output.writeString(1, getToken());
    }
    if (expireInSeconds_ != 0) {
      output.writeInt32(2, expireInSeconds_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size is not yet computed; a cached value is returned without rechecking the
    // fields.
    if (size != -1) return size;

    size = 0;
    if (!token_.isEmpty()) {
      // Token "abc" costs a tag byte, a length byte and 3 content bytes, 5 in all.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getToken());
    }
    if (expireInSeconds_ != 0) {
      // An int32 goes out as a varint after a one-byte tag: 3600 needs 2 bytes, so 3 in all, and
      // with the token above the total is 8; a negative value is sign-extended to 10 bytes, so -1
      // costs 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, expireInSeconds_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static  LoginResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each overload passes DEFAULT_INSTANCE as the prototype from which the library creates and
    // fills a fresh instance.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginResponse parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static  LoginResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static  LoginResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Expects a varint length prefix before the message bytes and reads no further than that
    // length.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static  LoginResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static  LoginResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static  Builder newBuilder() {
    // Starts a builder with token "" and expiry 0.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static  Builder newBuilder(LoginResponse prototype) {
    // The prototype is merged over the defaults through VISIT, so its non-default fields are
    // taken.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Login response carrying the authentication token.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.accounts.v1.pub.LoginResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LoginResponse, Builder> implements
      LoginResponseOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.LoginResponse.newBuilder()
    private Builder() {
      // Passes DEFAULT_INSTANCE so the library can create this builder's working instance from it.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Authentication token.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    @Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <pre>
     * Authentication token.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <pre>
     * Authentication token.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    public Builder setToken(
        String value) {
      // copyOnWrite runs first, so a message already built is not altered through this builder.
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <pre>
     * Authentication token.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <pre>
     * Authentication token.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    public Builder setTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <pre>
     * Token expiration in seconds.
     * </pre>
     *
     * <code>int32 expire_in_seconds = 2;</code>
     */
    @Override
    public int getExpireInSeconds() {
      return instance.getExpireInSeconds();
    }
    /**
     * <pre>
     * Token expiration in seconds.
     * </pre>
     *
     * <code>int32 expire_in_seconds = 2;</code>
     */
    public Builder setExpireInSeconds(int value) {
      copyOnWrite();
      // The value is stored unchanged; the private setter does no validation.
      instance.setExpireInSeconds(value);
      return this;
    }
    /**
     * <pre>
     * Token expiration in seconds.
     * </pre>
     *
     * <code>int32 expire_in_seconds = 2;</code>
     */
    public Builder clearExpireInSeconds() {
      copyOnWrite();
      instance.clearExpireInSeconds();
      return this;
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // This is the single entry point for every per-type operation the library needs; arg0 and arg1
    // mean different things in each case.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoginResponse();
      }
      case IS_INITIALIZED: {
        // Non-null means initialized; with no required fields, every instance qualifies.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, because the fields are a String and an int.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        LoginResponse other = (LoginResponse) arg1;
        // Non-default values act as presence flags; when merging, other's token replaces this one
        // only if it is non-empty.
        token_ = visitor.visitString(!token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        // The expiry follows the same rule: merging an other with 0 keeps 3600 as 3600, while an
        // other with 60 gives 60.
        expireInSeconds_ = visitor.visitInt(expireInSeconds_ != 0, expireInSeconds_,
            other.expireInSeconds_ != 0, other.expireInSeconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Loops until readTag returns 0 at end of input, or until skipField meets an end-group
        // tag.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any tag not matched below is skipped; for example, field 2 sent length-delimited
                // as tag 18 is skipped rather than read.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2
              case 10: {
                // Invalid UTF-8 fails the parse; if field 1 is repeated, the last value is kept.
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              // 16 = (2 << 3) | 0
              case 16: {

                // Reads a varint into the int field; if field 2 is repeated, the last value is
                // kept.
                expireInSeconds_ = input.readInt32();
                break;
              }
              
            }
          } catch (InvalidProtocolBufferException e) {
            // I/O failures are rewrapped, so the cause is always an InvalidProtocolBufferException
            // inside an unchecked exception.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM falls through to this case after its loop and returns DEFAULT_INSTANCE;
      // the parse result lives in this instance's fields.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking means the volatile PARSER is created at most once.
        if (PARSER == null) {    synchronized (LoginResponse.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  LoginResponse>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Operation kinds without a matching case end here.
    throw new UnsupportedOperationException();
  }


  public static final LoginResponse DEFAULT_INSTANCE;

  static {
    // The default instance has token "" and expiry 0.
    DEFAULT_INSTANCE = new LoginResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static LoginResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily in GET_PARSER and read there before locking, which is why it is volatile.
   */
  public static volatile Parser<LoginResponse> PARSER;

  public static Parser<LoginResponse> parser() {
    // Goes through GET_PARSER and returns the shared PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
