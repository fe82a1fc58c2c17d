/*
 * Holds an access token and a refresh token as an immutable protobuf lite message with a
 * copy-on-write Builder. Builders start from DEFAULT_INSTANCE and, through copyOnWrite, call the
 * private setters on their own copy of the instance, so messages already built and the shared
 * default are left as they were. writeTo and getSerializedSize emit each string only when it is
 * non-empty, and the size is cached in memoizedSerializedSize. The static parseFrom overloads hand
 * off to the library, which calls dynamicMethod with MERGE_FROM_STREAM to read the stream tag by
 * tag.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * <pre>
 * A request sent to refresh a token.
 * </pre>
 */
public  final class RefreshTokenRequest extends
    GeneratedMessageLite<
        RefreshTokenRequest, RefreshTokenRequest.Builder> implements
    RefreshTokenRequestOrBuilder {
  /**
   * Both fields start as empty strings rather than null, which the isEmpty checks in writeTo,
   * getSerializedSize and VISIT depend on.
   */
  private RefreshTokenRequest() {
    accessToken_ = "";
    refreshToken_ = "";
  }
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  /**
   * The setters reject null, and an empty value means unset: it is left out of the encoded form.
   */
  public String accessToken_;
  /**
   * <code>string access_token = 1;</code>
   */
  public String getAccessToken() {
    return accessToken_;
  }
  /**
   * <code>string access_token = 1;</code>
   */
  public com.google.protobuf.ByteString
      getAccessTokenBytes() {
    // Encodes a new UTF-8 ByteString from the String on every call, so repeated calls each pay for
    // the conversion.
    return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
  }
  /**
   * <code>string access_token = 1;</code>
   */
  private void setAccessToken(
      String value) {
    // Null is rejected up front so that a later isEmpty call in writeTo cannot hit a null.
    if (value == null) {
      throw new NullPointerException();
    }
    
    accessToken_ = value;
  }
  /**
   * <code>string access_token = 1;</code>
   */
  private void clearAccessToken() {
    
    // Resets to the default instance's value, which is the empty string set in the constructor.
    accessToken_ = getDefaultInstance().getAccessToken();
  }
  /**
   * <code>string access_token = 1;</code>
   */
  private void setAccessTokenBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on malformed UTF-8 before the conversion, so bad bytes are refused rather than stored
    // as replacement characters.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    accessToken_ = value.toStringUtf8();
  }

  public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
  public String refreshToken_;
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  public String getRefreshToken() {
    return refreshToken_;
  }
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  public com.google.protobuf.ByteString
      getRefreshTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
  }
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  private void setRefreshToken(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    refreshToken_ = value;
  }
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  private void clearRefreshToken() {
    
    refreshToken_ = getDefaultInstance().getRefreshToken();
  }
  /**
   * <pre>
   * The Refresh Token.
   * </pre>
   *
   * <code>string refresh_token = 2;</code>
   */
  private void setRefreshTokenBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    refreshToken_ = value.toStringUtf8();
  }

  /**
   * Writes fields in field-number order and skips empty strings, so a message with both fields
   * empty encodes to zero bytes.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!accessToken_.isEmpty()) {
      output.writeString(1, getAccessToken());
    }
    if (!refreshToken_.isEmpty()) {
      output.writeString(2, getRefreshToken());
    }
  }

  public int getSerializedSize() {
    // -1 means the size has not been computed yet; once it is set, later calls return the cached
    // value.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!accessToken_.isEmpty()) {
      // Counts the tag, the length prefix and the bytes: for example "abc" under field 1 takes 1
      // tag byte, 1 length byte and 3 data bytes, which is 5.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getAccessToken());
    }
    if (!refreshToken_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getRefreshToken());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds a new
   * instance from it and fills it through dynamicMethod.
   */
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
  public static RefreshTokenRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message, so several
   * messages can share one stream.
   */
  public static RefreshTokenRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RefreshTokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RefreshTokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default; copyOnWrite makes the first setter call work on a private copy,
   * so DEFAULT_INSTANCE stays empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RefreshTokenRequest prototype) {
    // Merges prototype into the empty default through the VISIT case; fields that are empty in
    // prototype stay empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * A request sent to refresh a token.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RefreshTokenRequest, Builder>
      implements
      RefreshTokenRequestOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.RefreshTokenRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string access_token = 1;</code>
     */
    public String getAccessToken() {
      return instance.getAccessToken();
    }
    /**
     * <code>string access_token = 1;</code>
     */
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return instance.getAccessTokenBytes();
    }
    /**
     * <code>string access_token = 1;</code>
     */
    public Builder setAccessToken(
        String value) {
      // Copies the instance before the first change, so a message already returned by build() is
      // not altered by later setter calls.
      copyOnWrite();
      instance.setAccessToken(value);
      return this;
    }
    /**
     * <code>string access_token = 1;</code>
     */
    public Builder clearAccessToken() {
      copyOnWrite();
      instance.clearAccessToken();
      return this;
    }
    /**
     * <code>string access_token = 1;</code>
     */
    public Builder setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAccessTokenBytes(value);
      return this;
    }

    /**
     * <pre>
     * The Refresh Token.
     * </pre>
     *
     * <code>string refresh_token = 2;</code>
     */
    public String getRefreshToken() {
      return instance.getRefreshToken();
    }
    /**
     * <pre>
     * The Refresh Token.
     * </pre>
     *
     * <code>string refresh_token = 2;</code>
     */
    public com.google.protobuf.ByteString
        getRefreshTokenBytes() {
      return instance.getRefreshTokenBytes();
    }
    /**
     * <pre>
     * The Refresh Token.
     * </pre>
     *
     * <code>string refresh_token = 2;</code>
     */
    public Builder setRefreshToken(
        String value) {
      copyOnWrite();
      instance.setRefreshToken(value);
      return this;
    }
    /**
     * <pre>
     * The Refresh Token.
     * </pre>
     *
     * <code>string refresh_token = 2;</code>
     */
    public Builder clearRefreshToken() {
      copyOnWrite();
      instance.clearRefreshToken();
      return this;
    }
    /**
     * <pre>
     * The Refresh Token.
     * </pre>
     *
     * <code>string refresh_token = 2;</code>
     */
    public Builder setRefreshTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRefreshTokenBytes(value);
      return this;
    }
  }
  /**
   * Single dispatch point that the protobuf lite runtime calls for creation, merging, parsing and
   * parser lookup; any operation without a case falls through to the final throw.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RefreshTokenRequest();
      }
      case IS_INITIALIZED: {
        // The runtime treats a non-null result as initialized; no field here is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, because both fields hold immutable Strings.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merge step: the visitor is told whether this and other each have a non-empty value; a
      // non-empty value in other replaces this one, while an empty one in other leaves this one
      // untouched.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RefreshTokenRequest other = (RefreshTokenRequest) arg1;
        accessToken_ = visitor.visitString(
            !accessToken_.isEmpty(), accessToken_,
            !other.accessToken_.isEmpty(), other.accessToken_);
        refreshToken_ = visitor.visitString(
            !refreshToken_.isEmpty(), refreshToken_,
            !other.refreshToken_.isEmpty(), other.refreshToken_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag by tag until tag 0 marks the end of input or skipField reports that reading
        // should stop.
        while (!done) {
          try {
            int tag = input.readTag();

            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2): a length-delimited string, read
              // with a UTF-8 check.
              case 10: {
                String s = input.readStringRequireUtf8();

                // If field 1 appears more than once in the stream, each occurrence overwrites the
                // previous one, so the last one wins.
                accessToken_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2 = 18).
              case 18: {
                String s = input.readStringRequireUtf8();

                refreshToken_ = s;
                break;
              }
              // Unknown fields are skipped and dropped rather than stored; skipField returning
              // false ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The checked exception is wrapped so it can leave dynamicMethod, which declares none.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into an InvalidProtocolBufferException that
            // keeps only the message text, then wrapped the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop control falls through to this case and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: the volatile PARSER lets the unlocked first check see a
        // fully built parser, and the lock ensures that only one parser is created.
        if (PARSER == null) {              synchronized (RefreshTokenRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RefreshTokenRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }


  public static final RefreshTokenRequest DEFAULT_INSTANCE;
  static {
    // The shared empty message used as the prototype by builders, parsers and the clear methods;
    // it is made immutable once, here.
    DEFAULT_INSTANCE = new RefreshTokenRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RefreshTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily in GET_PARSER and null until it is first requested.
   */
  public static volatile Parser<RefreshTokenRequest> PARSER;

  public static Parser<RefreshTokenRequest> parser() {
    // Goes through getParserForType, which ends in the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
