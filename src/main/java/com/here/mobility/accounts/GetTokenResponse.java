/*
 * Holds a token string as field 1 and an int32 lifetime in seconds as field 2, and converts them
 * to and from the protobuf wire format. Instances are built through Builder, whose setters copy on
 * write and then call the private setters, and are read through the getters of
 * GetTokenResponseOrBuilder. writeTo and the cached getSerializedSize leave out fields still at
 * their defaults, "" and 0. Parsing goes through GeneratedMessageLite, which calls dynamicMethod
 * with MERGE_FROM_STREAM on a fresh instance. DEFAULT_INSTANCE is the shared empty message behind
 * clearToken, newBuilder and the parser.
 */
package com.here.mobility.accounts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * GetToken response with the token as string or in binary.
 * </pre>
 */
public final class GetTokenResponse extends
    GeneratedMessageLite<GetTokenResponse, GetTokenResponse.Builder> implements
    GetTokenResponseOrBuilder {
  /**
   * token_ starts as "" rather than null, and expireInSeconds_ is left at Java's default of 0;
   * both values count as unset.
   */
  private GetTokenResponse() {
    token_ = "";
  }

  public static final int TOKEN_FIELD_NUMBER = 1;
  public String token_;
  /**
   * <pre>
   * The token itself.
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
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <pre>
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void setToken(
      String value) {
    // Null is refused so token_ always holds a String, as the isEmpty calls in writeTo and VISIT
    // require.
    if (value == null) {
    throw new NullPointerException();
  }

    token_ = value;
  }
  /**
   * <pre>
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void clearToken() {

    // Takes the empty string from DEFAULT_INSTANCE, so a cleared token is not written.
    token_ = getDefaultInstance().getToken();
  }
  /**
   * <pre>
   * The token itself.
   * </pre>
   *
   * <code>string token = 1;</code>
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws on bytes that are not valid UTF-8 before token_ is touched.
  checkByteStringIsUtf8(value);

    token_ = value.toStringUtf8();
  }

  public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
  public int expireInSeconds_;
  /**
   * <pre>
   * The duration in second that the token will be valid.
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
   * The duration in second that the token will be valid.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  private void setExpireInSeconds(int value) {

    // Any int is accepted, including zero and negatives; zero behaves like an unset field, while a
    // negative value still goes on the wire.
    expireInSeconds_ = value;
  }
  /**
   * <pre>
   * The duration in second that the token will be valid.
   * </pre>
   *
   * <code>int32 expire_in_seconds = 2;</code>
   */
  private void clearExpireInSeconds() {

    // Zero is the field's default, so after clearing, the field is omitted from writeTo and
    // getSerializedSize.
    expireInSeconds_ = 0;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (!token_.isEmpty()) {
      output.writeString(1, getToken());
    }
    // A lifetime of 0 is not written, so after a round trip 0 and absent are the same; a value of
    // 3600 is written as tag 16 followed by its varint.
    if (expireInSeconds_ != 0) {
      output.writeInt32(2, expireInSeconds_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Returns the size cached by an earlier call; -1 marks it as not yet computed.
    if (size != -1) return size;

    size = 0;
    if (!token_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getToken());
    }
    // The int32 size is one tag byte plus the varint: 3600 needs two bytes, for 3 in all, and a
    // negative value is sign-extended to ten bytes, for 11.
    if (expireInSeconds_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, expireInSeconds_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetTokenResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Parsing starts from DEFAULT_INSTANCE, from which the library takes a mutable instance and
    // fills it through MERGE_FROM_STREAM; a field missing from the input keeps "" or 0.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTokenResponse parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTokenResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTokenResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then parses exactly that many bytes as one message.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTokenResponse prototype) {
    // Merging copies only the prototype's non-empty token and non-zero lifetime, as the VISIT case
    // decides; the rest stay at their defaults.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * GetToken response with the token as string or in binary.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetTokenResponse, Builder> implements
      GetTokenResponseOrBuilder {
    // Construct using com.here.mobility.accounts.GetTokenResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The token itself.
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
     * The token itself.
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
     * The token itself.
     * </pre>
     *
     * <code>string token = 1;</code>
     */
    public Builder setToken(
        String value) {
      // copyOnWrite first replaces the builder's instance with a private copy when needed, so
      // DEFAULT_INSTANCE and messages already built never change.
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <pre>
     * The token itself.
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
     * The token itself.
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
     * The duration in second that the token will be valid.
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
     * The duration in second that the token will be valid.
     * </pre>
     *
     * <code>int32 expire_in_seconds = 2;</code>
     */
    public Builder setExpireInSeconds(int value) {
      // There is no range check here: the value goes straight to the private setter, so a builder
      // can hold 0 or a negative lifetime.
      copyOnWrite();
      instance.setExpireInSeconds(value);
      return this;
    }
    /**
     * <pre>
     * The duration in second that the token will be valid.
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
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTokenResponse();
      }
      case IS_INITIALIZED: {
        // A non-null result means initialized, because this message has no required fields to
        // check.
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
        GetTokenResponse other = (GetTokenResponse) arg1;
        // When merging, each field of the other message wins only if it is set: merging a token
        // "t" with lifetime 0 into one with lifetime 60 takes "t" and keeps 60.
        token_ = visitor.visitString(
            !token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        expireInSeconds_ = visitor.visitInt(
            expireInSeconds_ != 0, expireInSeconds_,
            other.expireInSeconds_ != 0, other.expireInSeconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs the field number and wire type as number << 3 | type; a tag of 0
            // marks the end of input, and unknown tags are skipped.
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
              // Tag 10 is field 1 as a length-delimited string (1 << 3 | 2); invalid UTF-8 makes
              // the read throw.
              case 10: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              // Tag 16 is field 2 as a varint (2 << 3 | 0); readInt32 keeps the low 32 bits of the
              // decoded value.
              case 16: {

                expireInSeconds_ = input.readInt32();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked exceptions cannot leave dynamicMethod, so parse failures are wrapped in
            // RuntimeException, and I/O failures are first converted into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // The stream case falls through to here when its loop ends, returning DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The second null check under the class lock lets only one thread create the parser, and
        // because PARSER is volatile, other threads see the finished object.
        if (PARSER == null) {    synchronized (GetTokenResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<GetTokenResponse>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetTokenResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetTokenResponse();
    // Frozen once at class load, so it stays the empty message used as a template.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTokenResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetTokenResponse> PARSER;

  public static Parser<GetTokenResponse> parser() {
    // Reaches GET_PARSER through getParserForType, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
