/*
 * Holds two UTF-8 text fields, token (field 1) and refreshToken (field 2), as a protobuf lite
 * message and encodes each only when it is non-empty. Values enter through the Builder, whose
 * setters copy the wrapped instance before calling the private setters, or through parsing, where
 * dynamicMethod's MERGE_FROM_STREAM case fills an instance tag by tag. writeTo and
 * getSerializedSize apply the same emptiness test. DEFAULT_INSTANCE, frozen at class load with
 * both fields empty, is the prototype for builders, parsers and the clear methods.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class RefreshTokenRequest extends GeneratedMessageLite<RefreshTokenRequest, RefreshTokenRequest.Builder> implements RefreshTokenRequestOrBuilder {
  /**
   * Created lazily under the class lock in the GET_PARSER case; volatile so the unsynchronized
   * first check never sees a half-built parser.
   */
  public static volatile Parser<RefreshTokenRequest> PARSER;

  public static final int TOKEN_FIELD_NUMBER = 1;
  /**
   * Starts empty, and empty doubles as absent: writeTo skips it and the VISIT merge treats it as
   * unset.
   */
  public String token_ = "";
  /**
   * <code>string token = 1;</code>
   */
  @Override
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 1;</code>
   */
  @Override
  public ByteString
      getTokenBytes() {
    // Encodes the stored String to UTF-8 on every call; nothing is cached.
    return ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 1;</code>
   */
  private void setToken(
      String value) {
    // Null is refused, so token_ is never null and the isEmpty checks in writeTo,
    // getSerializedSize and VISIT cannot fail.
    if (value == null) {
    throw new NullPointerException();
  }
  
    token_ = value;
  }
  /**
   * <code>string token = 1;</code>
   */
  private void clearToken() {
    
    // The default instance holds an empty token, so clearing makes the field absent on the wire.
    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 1;</code>
   */
  private void setTokenBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8 before anything is stored,
  // so the field keeps its old value on failure.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  
    token_ = value.toStringUtf8();
  }

  public static final int REFRESHTOKEN_FIELD_NUMBER = 2;
  /**
   * Same rules as token_: never null after the setters, and empty means it is left out of the
   * encoding.
   */
  public String refreshToken_ = "";
  /**
   * <code>string refreshToken = 2;</code>
   */
  @Override
  public String getRefreshToken() {
    return refreshToken_;
  }
  /**
   * <code>string refreshToken = 2;</code>
   */
  @Override
  public ByteString
      getRefreshTokenBytes() {
    return ByteString.copyFromUtf8(refreshToken_);
  }
  /**
   * <code>string refreshToken = 2;</code>
   */
  private void setRefreshToken(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    refreshToken_ = value;
  }
  /**
   * <code>string refreshToken = 2;</code>
   */
  private void clearRefreshToken() {
    
    refreshToken_ = getDefaultInstance().getRefreshToken();
  }
  /**
   * <code>string refreshToken = 2;</code>
   */
  private void setRefreshTokenBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  
    refreshToken_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Empty strings are skipped, so a message with both fields empty writes zero bytes; fields go
    // out in number order, 1 then 2.
    if (!token_.isEmpty()) {
      output.writeString(1, getToken());
    }
    if (!refreshToken_.isEmpty()) {
      output.writeString(2, getRefreshToken());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Must use the same emptiness tests as writeTo, or the memoized size would disagree with the
    // bytes written; for example, token "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5
    // in all.
    if (!token_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getToken());
    }
    if (!refreshToken_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getRefreshToken());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RefreshTokenRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RefreshTokenRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RefreshTokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RefreshTokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RefreshTokenRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RefreshTokenRequest parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RefreshTokenRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RefreshTokenRequest prototype) {
    // Merging runs the VISIT case with the prototype as other, so the prototype's non-empty fields
    // are taken over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RefreshTokenRequest, Builder> implements
      RefreshTokenRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string token = 1;</code>
     */
    @Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 1;</code>
     */
    @Override
    public ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 1;</code>
     */
    public Builder setToken(
        String value) {
      // copyOnWrite has to run first: the builder may still wrap DEFAULT_INSTANCE or an already
      // built message, and writing in place would change that shared object. A null value then
      // throws NullPointerException from the private setter.
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 1;</code>
     */
    public Builder clearToken() {      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 1;</code>
     */
    public Builder setTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string refreshToken = 2;</code>
     */
    @Override
    public String getRefreshToken() {
      return instance.getRefreshToken();
    }
    /**
     * <code>string refreshToken = 2;</code>
     */
    @Override
    public ByteString
        getRefreshTokenBytes() {
      return instance.getRefreshTokenBytes();
    }
    /**
     * <code>string refreshToken = 2;</code>
     */
    public Builder setRefreshToken(
        String value) {
      // Same copy-then-set order as setToken; a null value throws before refreshToken_ changes.
      copyOnWrite();
      instance.setRefreshToken(value);
      return this;
    }
    /**
     * <code>string refreshToken = 2;</code>
     */
    public Builder clearRefreshToken() {      copyOnWrite();
      instance.clearRefreshToken();
      return this;
    }
    /**
     * <code>string refreshToken = 2;</code>
     */
    public Builder setRefreshTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRefreshTokenBytes(value);
      return this;
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime calls this single entry point with a MethodToInvoke code; any code not handled
    // here reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RefreshTokenRequest();
      }
      case IS_INITIALIZED: {
        // There are no required fields, so a non-null value always reports the message as
        // initialized.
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
        RefreshTokenRequest other = (RefreshTokenRequest) arg1;
        // Presence is judged by non-emptiness: when merging, a non-empty value in other replaces
        // this one and an empty one leaves it, so merging can never clear a field.
        token_ = visitor.visitString(!token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        refreshToken_ = visitor.visitString(!refreshToken_.isEmpty(), refreshToken_,
            !other.refreshToken_.isEmpty(), other.refreshToken_);
          return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Any other tag is skipped; skipField returns false on an end-group tag, which also
              // stops the loop. Java matches cases by value, so placing default before the others
              // changes nothing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
              // readStringRequireUtf8 rejects invalid UTF-8, and a second field-1 entry overwrites
              // the first, so the last value wins.
              case 10: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              // 18 is (2 << 3) | 2, the length-delimited tag for field 2.
              case 18: {
                String s = input.readStringRequireUtf8();

                refreshToken_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave wrapped in RuntimeException because this method declares no checked
          // exceptions; plain I/O errors are first turned into InvalidProtocolBufferException.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM falls through into this case after its loop, hence the fallthrough
      // suppression.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked: the lock is taken only while PARSER is still null, and the inner check
        // stops two racing threads from each creating one.
        if (PARSER == null) {              synchronized (RefreshTokenRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final RefreshTokenRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RefreshTokenRequest();
    // Frozen before first use, since builders, parsers and both clear methods read from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RefreshTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<RefreshTokenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
