/*
 * Carries a single string, an application key, as an immutable protobuf lite message with a
 * copy-on-write Builder. The message's setters are private, so all changes go through the Builder,
 * which copies the instance before its first edit. Encoding writes the key only when it is
 * non-empty and caches the byte count. Decoding runs through the MERGE_FROM_STREAM case of
 * dynamicMethod, which keeps the last value seen for field 1.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

public  final class SignApplicationKeyRequest extends
    GeneratedMessageLite<
        SignApplicationKeyRequest, SignApplicationKeyRequest.Builder> implements
    SignApplicationKeyRequestOrBuilder {
  /**
   * Defaults to the empty string; the encoder, the size count and the merge all call isEmpty, so
   * the field must not be null.
   */
  private SignApplicationKeyRequest() {
    applicationKey_ = "";
  }
  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  public String applicationKey_;
  /**
   * <code>string application_key = 1;</code>
   */
  public String getApplicationKey() {
    return applicationKey_;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  public com.google.protobuf.ByteString
      getApplicationKeyBytes() {
    // Converts on each call; no ByteString is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKey(
      String value) {
    // Throws NullPointerException instead of storing null.
    if (value == null) {
      throw new NullPointerException();
    }
    
    applicationKey_ = value;
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void clearApplicationKey() {
    
    // Resets to "", the value the constructor gives DEFAULT_INSTANCE.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }
  /**
   * <code>string application_key = 1;</code>
   */
  private void setApplicationKeyBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws on malformed UTF-8, so bad bytes are refused rather than turned into replacement
    // characters.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    applicationKey_ = value.toStringUtf8();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // An empty key is the default and is omitted, so an empty message serializes to zero bytes.
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Returns the cached size unless it still holds the -1 sentinel.
    if (size != -1) return size;

    size = 0;
    if (!applicationKey_.isEmpty()) {
      // Example: a 10-character ASCII key gives 1 tag byte + 1 length byte + 10 data bytes = 12.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getApplicationKey());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static SignApplicationKeyRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyRequest parseFrom(
      com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SignApplicationKeyRequest parseFrom(
      byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint byte count before the message bytes.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SignApplicationKeyRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SignApplicationKeyRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignApplicationKeyRequest prototype) {
    // Merges prototype into a copy of the empty default, so a non-empty key in prototype is
    // carried over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SignApplicationKeyRequest, Builder>
      implements
      SignApplicationKeyRequestOrBuilder {
    // Construct using com.here.mobility.accounts.v1.pub.SignApplicationKeyRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string application_key = 1;</code>
     */
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public com.google.protobuf.ByteString
        getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKey(
        String value) {
      // Clones the instance if it is shared, so messages built earlier keep their old key.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }
    /**
     * <code>string application_key = 1;</code>
     */
    public Builder setApplicationKeyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }
  }
  /**
   * Runtime hook for the lite base class; each case returns the object its operation needs.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignApplicationKeyRequest();
      }
      case IS_INITIALIZED: {
        // Any non-null result means initialized; no field is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is no mutable state to freeze, since the only field is a String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The merge keeps this key unless other has a non-empty one, in which case other's key
        // replaces it.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        SignApplicationKeyRequest other = (SignApplicationKeyRequest) arg1;
        applicationKey_ = visitor.visitString(
            !applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // The loop ends on tag 0 at the end of input, or when skipField returns false.
        while (!done) {
          try {
            int tag = input.readTag();

            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, which is field 1, length-delimited.
              case 10: {
                String s = input.readStringRequireUtf8();

                applicationKey_ = s;
                break;
              }
              // Fields other than 1 are skipped, so input with extra fields still parses, but
              // those fields are dropped.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped in an unchecked exception because dynamicMethod declares no checked
            // exceptions.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            // Keeps only the message text of the IOException.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // Reached directly, and also by fall-through after MERGE_FROM_STREAM.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy, locked creation; volatile on PARSER lets the unlocked read see a fully built
        // parser.
        if (PARSER == null) {              synchronized (SignApplicationKeyRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<SignApplicationKeyRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any other operation is refused.
    throw new UnsupportedOperationException();
  }


  public static final SignApplicationKeyRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen; builders, parsers and clearApplicationKey all
    // start from it.
    DEFAULT_INSTANCE = new SignApplicationKeyRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static SignApplicationKeyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until GET_PARSER first runs.
   */
  public static volatile Parser<SignApplicationKeyRequest> PARSER;

  public static Parser<SignApplicationKeyRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
