/*
 * Holds the two string fields of a token request, an application key as field 1 and an application
 * secret as field 2, and converts them to and from the protobuf wire format. Callers build an
 * instance through Builder, whose setters copy on write and then call the private setters here,
 * and read it back through the getters of GetS2STokenRequestOrBuilder. Serialization goes through
 * writeTo and the cached getSerializedSize. Every parseFrom overload hands DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod with MERGE_FROM_STREAM to fill a fresh instance.
 * DEFAULT_INSTANCE doubles as the empty message and as the template for builders and the parser.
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
 * Get a S2S Token based on the user's associated application key and shared secret.
 * </pre>
 */
public final class GetS2STokenRequest extends
    GeneratedMessageLite<GetS2STokenRequest, GetS2STokenRequest.Builder> implements
    GetS2STokenRequestOrBuilder {
  /**
   * Both fields start as empty strings rather than null, which the isEmpty checks in writeTo,
   * getSerializedSize and VISIT rely on; an empty field counts as unset.
   */
  private GetS2STokenRequest() {
    applicationKey_ = "";
    applicationSecret_ = "";
  }

  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  public String applicationKey_;
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  @Override
  public String getApplicationKey() {
    return applicationKey_;
  }
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getApplicationKeyBytes() {
    // Builds a new UTF-8 ByteString from the stored String each time, so repeated calls pay the
    // encoding cost again; a key of "ab" yields two bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
  }
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Null is rejected here so the field can never hold null, since the serialization paths call
    // isEmpty on it without a null check.
    if (value == null) {
    throw new NullPointerException();
  }

    applicationKey_ = value;
  }
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {

    // Resets to the default instance's value, which is the empty string set in the constructor, so
    // a cleared key is left out of the wire output.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <pre>
   * User Application public key
   * </pre>
   *
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 make this throw before the field changes, so the stored String
  // is always a faithful decoding of the input.
  checkByteStringIsUtf8(value);

    applicationKey_ = value.toStringUtf8();
  }

  public static final int APPLICATION_SECRET_FIELD_NUMBER = 2;
  public String applicationSecret_;
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  @Override
  public String getApplicationSecret() {
    return applicationSecret_;
  }
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getApplicationSecretBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(applicationSecret_);
  }
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void setApplicationSecret(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    applicationSecret_ = value;
  }
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void clearApplicationSecret() {

    applicationSecret_ = getDefaultInstance().getApplicationSecret();
  }
  /**
   * <pre>
   * User Application secret
   * </pre>
   *
   * <code>string application_secret = 2;</code>
   */
  private void setApplicationSecretBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

    applicationSecret_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Only non-empty strings are written, so a request whose key is "" and secret is "s"
    // serializes to field 2 alone: tag byte 18, length 1, then the byte for "s".
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      output.writeString(2, getApplicationSecret());
    }
  }

  @Override
  public int getSerializedSize() {
    // A size of -1 means not yet computed; once computed, the value is stored in
    // memoizedSerializedSize and returned directly by later calls.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      // Each string costs one tag byte, a varint length and its UTF-8 bytes, so a key "abc" adds 1
      // + 1 + 3 = 5 and an empty key adds nothing, matching what writeTo emits.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getApplicationSecret());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload passes DEFAULT_INSTANCE as the template; the library takes a mutable
    // instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetS2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint byte count and then parses only that many bytes, so
    // several messages can follow one another on the same stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty DEFAULT_INSTANCE; the builder's copyOnWrite keeps that shared instance
    // from being changed by later setters.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetS2STokenRequest prototype) {
    // mergeFrom runs the VISIT case with the prototype as the other message, so each non-empty
    // field of the prototype is copied and its empty fields stay at "".
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Get a S2S Token based on the user's associated application key and shared secret.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetS2STokenRequest, Builder> implements
      GetS2STokenRequestOrBuilder {
    // Construct using com.here.mobility.accounts.GetS2STokenRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * User Application public key
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    @Override
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    /**
     * <pre>
     * User Application public key
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    /**
     * <pre>
     * User Application public key
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKey(
        String value) {
      // copyOnWrite must run before the private setter, otherwise the setter would write into an
      // instance that may be DEFAULT_INSTANCE or a message already returned by build.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }
    /**
     * <pre>
     * User Application public key
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }
    /**
     * <pre>
     * User Application public key
     * </pre>
     *
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKeyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // The null and UTF-8 checks of the private setter apply here too, so an invalid value throws
      // and the builder's field keeps its old value.
      instance.setApplicationKeyBytes(value);
      return this;
    }

    /**
     * <pre>
     * User Application secret
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    @Override
    public String getApplicationSecret() {
      return instance.getApplicationSecret();
    }
    /**
     * <pre>
     * User Application secret
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getApplicationSecretBytes() {
      return instance.getApplicationSecretBytes();
    }
    /**
     * <pre>
     * User Application secret
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder setApplicationSecret(
        String value) {
      copyOnWrite();
      instance.setApplicationSecret(value);
      return this;
    }
    /**
     * <pre>
     * User Application secret
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder clearApplicationSecret() {
      copyOnWrite();
      instance.clearApplicationSecret();
      return this;
    }
    /**
     * <pre>
     * User Application secret
     * </pre>
     *
     * <code>string application_secret = 2;</code>
     */
    public Builder setApplicationSecretBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationSecretBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // GeneratedMessageLite uses this hook to get new instances, builders, merging, parsing and the
    // parser for this type; any operation not listed ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetS2STokenRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized, because there are no required
        // fields to check.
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
        GetS2STokenRequest other = (GetS2STokenRequest) arg1;
        // visitString receives whether each side is non-empty plus both values; when merging, a
        // non-empty field of the other message replaces this one, so merging key "b" into "a"
        // gives "b", while merging "" keeps "a".
        applicationKey_ = visitor.visitString(
            !applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        applicationSecret_ = visitor.visitString(
            !applicationSecret_.isEmpty(), applicationSecret_,
            !other.applicationSecret_.isEmpty(), other.applicationSecret_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Reads tags until the input ends; each tag is the field number shifted left three bits,
        // plus the wire type.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Fields with other numbers are skipped and dropped; skipField returns false on an
                // end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2, length-delimited, because 1 << 3 | 2 = 10;
              // invalid UTF-8 makes readStringRequireUtf8 throw.
              case 10: {
                String s = input.readStringRequireUtf8();

                applicationKey_ = s;
                break;
              }
              // Tag 18 is field 2 with wire type 2, because 2 << 3 | 2 = 18; a field seen twice
              // keeps its last value.
              case 18: {
                String s = input.readStringRequireUtf8();

                applicationSecret_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException, and plain I/O errors are first turned into
            // InvalidProtocolBufferException carrying the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so when its loop ends, control falls into this case and
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is tested again inside the class lock so
        // that concurrent first calls create only one parser.
        if (PARSER == null) {    synchronized (GetS2STokenRequest.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<GetS2STokenRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetS2STokenRequest DEFAULT_INSTANCE;
  static {
    // makeImmutable runs once here, so DEFAULT_INSTANCE stays the unchanged empty message that the
    // clear methods, builders and parsers start from.
    DEFAULT_INSTANCE = new GetS2STokenRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetS2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetS2STokenRequest> PARSER;

  public static Parser<GetS2STokenRequest> parser() {
    // getParserForType goes through dynamicMethod with GET_PARSER, so the parser is created lazily
    // on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
