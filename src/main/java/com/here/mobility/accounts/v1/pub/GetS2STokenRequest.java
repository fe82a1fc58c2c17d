/*
 * Carries an application key and an application secret as a protobuf-lite message, and converts it
 * to and from the wire format. Outside code cannot mutate an instance because the setters are
 * private. Changes go through Builder, which copies its instance before the first write so the
 * shared DEFAULT_INSTANCE stays untouched. writeTo and getSerializedSize skip empty strings in the
 * same way, so the size they report matches the bytes written. Every parse method hands
 * DEFAULT_INSTANCE to the library, which calls dynamicMethod to create a mutable instance and fill
 * it through MERGE_FROM_STREAM.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetS2STokenRequest extends
    GeneratedMessageLite<GetS2STokenRequest, GetS2STokenRequest.Builder> implements
    GetS2STokenRequestOrBuilder {

  public static final int APPLICATION_KEY_FIELD_NUMBER = 1;
  /**
   * An empty string means the key is unset, and the key is then left off the wire entirely.
   */
  public String applicationKey_ = "";

  public String getApplicationKey() {
    return applicationKey_;
  }

  /**
   * The string is encoded to UTF-8 again on every call, so each call returns a new ByteString.
   */
  public com.google.protobuf.ByteString getApplicationKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(applicationKey_);
  }

  /**
   * Null is rejected because the empty string is the only unset marker, and a null would make the
   * isEmpty checks in writeTo and getSerializedSize throw.
   */
  private void setApplicationKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationKey_ = value;
  }

  private void clearApplicationKey() {
    // The default instance's key is the empty string, so this marks the field unset and it will
    // not be serialized.
    applicationKey_ = getDefaultInstance().getApplicationKey();
  }

  private void setApplicationKeyBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws IllegalArgumentException before anything is stored, so the field only
    // ever holds text that encodes back to the same bytes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    applicationKey_ = value.toStringUtf8();
  }

  public static final int APPLICATION_SECRET_FIELD_NUMBER = 2;
  /**
   * Same rules as the key: the empty string means unset and is not written.
   */
  public String applicationSecret_ = "";

  public String getApplicationSecret() {
    return applicationSecret_;
  }

  public com.google.protobuf.ByteString getApplicationSecretBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(applicationSecret_);
  }

  private void setApplicationSecret(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    applicationSecret_ = value;
  }

  private void clearApplicationSecret() {
    applicationSecret_ = getDefaultInstance().getApplicationSecret();
  }

  private void setApplicationSecretBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    applicationSecret_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fields are written in field-number order, and empty ones are skipped, so a message with both
    // fields empty writes zero bytes.
    if (!applicationKey_.isEmpty()) {
      output.writeString(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      output.writeString(2, getApplicationSecret());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; any other value is the cached result
    // from an earlier call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!applicationKey_.isEmpty()) {
      // For example, a key of "abc" costs 1 tag byte, plus 1 length byte, plus 3 data bytes, for 5
      // in total.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getApplicationKey());
    }
    if (!applicationSecret_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getApplicationSecret());
    }
    // The size is cached so that repeated calls, such as one made while writing a length prefix
    // and then the body, do not walk the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  public static GetS2STokenRequest parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds a
    // new instance from it rather than changing it.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetS2STokenRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetS2STokenRequest parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseFrom(
      com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetS2STokenRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint length prefix and then parses exactly that many
    // bytes, so several messages can share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetS2STokenRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetS2STokenRequest prototype) {
    // The builder starts from the empty default and merges the prototype in. Empty fields of the
    // prototype leave the default's empty values in place, so the result equals the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetS2STokenRequest, Builder> implements
      GetS2STokenRequestOrBuilder {
    // Construct using GetS2STokenRequest.newBuilder()
    private Builder() {
      // The builder's instance starts out as the shared default; copyOnWrite replaces it with a
      // private copy before any setter runs.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getApplicationKey() {
      return instance.getApplicationKey();
    }

    @Override
    public com.google.protobuf.ByteString getApplicationKeyBytes() {
      return instance.getApplicationKeyBytes();
    }

    public Builder setApplicationKey(String value) {
      // Without copyOnWrite, this setter would write into the shared default instance, or into a
      // message already returned by build.
      copyOnWrite();
      instance.setApplicationKey(value);
      return this;
    }

    public Builder clearApplicationKey() {
      copyOnWrite();
      instance.clearApplicationKey();
      return this;
    }

    public Builder setApplicationKeyBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationKeyBytes(value);
      return this;
    }

    @Override
    public String getApplicationSecret() {
      return instance.getApplicationSecret();
    }

    @Override
    public com.google.protobuf.ByteString getApplicationSecretBytes() {
      return instance.getApplicationSecretBytes();
    }

    public Builder setApplicationSecret(String value) {
      copyOnWrite();
      instance.setApplicationSecret(value);
      return this;
    }

    public Builder clearApplicationSecret() {
      copyOnWrite();
      instance.clearApplicationSecret();
      return this;
    }

    public Builder setApplicationSecretBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setApplicationSecretBytes(value);
      return this;
    }

  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library reaches every lifecycle operation through this single switch, picking the case
    // from the requested MethodToInvoke.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetS2STokenRequest();
      }
      case IS_INITIALIZED: {
        // No field is required, so the message is always initialized; a non-null return signals
        // that.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only plain string fields exist here, so there is nothing extra to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetS2STokenRequest other = (GetS2STokenRequest) arg1;
        // With the merge visitor, a non-empty value from other replaces this one, and an empty one
        // in other leaves this value as it is.
        applicationKey_ = visitor.visitString(!applicationKey_.isEmpty(), applicationKey_,
            !other.applicationKey_.isEmpty(), other.applicationKey_);
        applicationSecret_ = visitor.visitString(!applicationSecret_.isEmpty(), applicationSecret_,
            !other.applicationSecret_.isEmpty(), other.applicationSecret_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type. If the field
              // appears more than once, the last value wins.
              case 10:
                // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are
                // not valid UTF-8.
                applicationKey_ = input.readStringRequireUtf8();
                break;
              // Tag 18 is (2 << 3) | 2: field 2, length-delimited.
              case 18:
                applicationSecret_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown fields are skipped; stop when the field can't be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
            // RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // When MERGE_FROM_STREAM's loop ends, control falls through into this case, and the merge
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser lazily, once. The second read inside the lock
        // catches a parser that another thread published in the meantime.
        Parser<GetS2STokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetS2STokenRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<GetS2STokenRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached for any MethodToInvoke this switch does not handle.
    throw new UnsupportedOperationException();
  }


  public static final GetS2STokenRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetS2STokenRequest();
    // The default instance is frozen at class load, before any parser or builder can use it as a
    // prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetS2STokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile makes a parser published under the lock fully visible to threads that read it without
   * locking.
   */
  public static volatile Parser<GetS2STokenRequest> PARSER;

  public static Parser<GetS2STokenRequest> parser() {
    // getParserForType goes through dynamicMethod's GET_PARSER case, so every caller shares the
    // one lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
