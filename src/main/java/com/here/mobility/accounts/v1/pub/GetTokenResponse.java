/*
 * Carries a token string and an expiry in seconds as a protobuf-lite message, and converts it to
 * and from the wire format. The setters are private, so changes go through Builder. Builder copies
 * its instance before writing so the shared DEFAULT_INSTANCE is never altered. Both writeTo and
 * getSerializedSize omit an empty token and a zero expiry, so the size they report matches the
 * bytes written. The parse methods pass DEFAULT_INSTANCE to the library, which fills a fresh
 * instance through dynamicMethod's MERGE_FROM_STREAM case.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class GetTokenResponse extends
    GeneratedMessageLite<GetTokenResponse, GetTokenResponse.Builder> implements
    GetTokenResponseOrBuilder {

  public static final int TOKEN_FIELD_NUMBER = 1;
  /**
   * An empty token means unset, and the token is then not written.
   */
  public String token_ = "";

  public String getToken() {
    return token_;
  }

  public com.google.protobuf.ByteString getTokenBytes() {
    // The token is encoded to UTF-8 afresh on every call, giving a new ByteString each time.
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }

  private void setToken(String value) {
    // Null is rejected because the empty string is the unset marker, and a null token would make
    // the isEmpty checks throw during serialization.
    if (value == null) {
      throw new NullPointerException();
    }

    token_ = value;
  }

  private void clearToken() {
    token_ = getDefaultInstance().getToken();
  }

  private void setTokenBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws IllegalArgumentException, and token_ keeps its old value.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
  }

  public static final int EXPIRE_IN_SECONDS_FIELD_NUMBER = 2;
  /**
   * Zero means unset and is not written, so an explicit 0 cannot be told apart from an absent
   * field.
   */
  public int expireInSeconds_;

  public int getExpireInSeconds() {
    return expireInSeconds_;
  }

  /**
   * No range check is made: negative values are stored and serialized as given.
   */
  private void setExpireInSeconds(int value) {

    expireInSeconds_ = value;
  }

  private void clearExpireInSeconds() {

    expireInSeconds_ = 0;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fields go out in field-number order, and default values are skipped, so an empty message
    // writes zero bytes.
    if (!token_.isEmpty()) {
      output.writeString(1, getToken());
    }
    if (expireInSeconds_ != 0) {
      // int32 is written as a varint. A negative value sign-extends to ten bytes, while small
      // positive values take one or two.
      output.writeInt32(2, expireInSeconds_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; otherwise the cached value is
    // returned.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!token_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
    }
    if (expireInSeconds_ != 0) {
      // For example, 3600 needs 1 tag byte plus 2 varint bytes, for 3; a value of -1 needs 1 plus
      // 10, for 11.
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, expireInSeconds_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetTokenResponse parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse overload passes DEFAULT_INSTANCE as the prototype; the library creates a new
    // message from it rather than changing it.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTokenResponse parseFrom(
      com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTokenResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTokenResponse parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseFrom(
      com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetTokenResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then parses exactly that many bytes of message.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTokenResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetTokenResponse prototype) {
    // Merging the prototype into an empty builder reproduces it, since the prototype's empty or
    // zero fields leave the default values in place.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetTokenResponse, Builder> implements
      GetTokenResponseOrBuilder {
    // Construct using GetTokenResponse.newBuilder()
    private Builder() {
      // The instance begins as the shared default, and copyOnWrite swaps in a private copy before
      // the first mutation.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getToken() {
      return instance.getToken();
    }

    @Override
    public com.google.protobuf.ByteString getTokenBytes() {
      return instance.getTokenBytes();
    }

    public Builder setToken(String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }

    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }

    public Builder setTokenBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    @Override
    public int getExpireInSeconds() {
      return instance.getExpireInSeconds();
    }

    public Builder setExpireInSeconds(int value) {
      // Without copyOnWrite, the setter would change the shared default instance or a message
      // already built.
      copyOnWrite();
      instance.setExpireInSeconds(value);
      return this;
    }

    public Builder clearExpireInSeconds() {
      copyOnWrite();
      instance.clearExpireInSeconds();
      return this;
    }

  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTokenResponse();
      }
      case IS_INITIALIZED: {
        // No field is required, so a non-null result always reports the message as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Neither a string nor an int needs freezing, so there is nothing to do.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetTokenResponse other = (GetTokenResponse) arg1;
        token_ = visitor.visitString(!token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        // With the merge visitor, a non-zero expiry in other overwrites this one, and a zero
        // leaves it as is.
        expireInSeconds_ = visitor.visitInt(expireInSeconds_ != 0, expireInSeconds_,
            other.expireInSeconds_ != 0, other.expireInSeconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is (1 << 3) | 2: field 1, length-delimited, and it must be valid UTF-8.
              case 10:
                token_ = input.readStringRequireUtf8();
                break;
              // Tag 16 is (2 << 3) | 0: field 2 as a varint. A repeated occurrence overwrites the
              // earlier value.
              case 16:
                expireInSeconds_ = input.readInt32();
                break;
              default:
                // Unknown fields are skipped; stop when the field can't be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked parse errors are wrapped because dynamicMethod cannot throw them.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM falls through to here once its loop ends, and it returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created once, lazily, using double-checked locking on the class.
        Parser<GetTokenResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetTokenResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<GetTokenResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Thrown for any MethodToInvoke that no case above handles.
    throw new UnsupportedOperationException();
  }


  public static final GetTokenResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetTokenResponse();
    // Frozen at class load so that the prototype shared by every parser and builder cannot be
    // changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTokenResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile lets threads that skip the lock see a fully constructed parser.
   */
  public static volatile Parser<GetTokenResponse> PARSER;

  public static Parser<GetTokenResponse> parser() {
    // Resolves through GET_PARSER, so every caller shares the one PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
