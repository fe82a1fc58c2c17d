/*
 * Holds one UTF-8 string field, number 1, as a protocol-buffers lite message that asks for a user
 * refresh token to be exchanged. Callers read it through the getters and change it only through
 * the nested Builder, which copies its working instance before each change and then calls the
 * private setters. Encoding runs through writeTo and the memoized getSerializedSize. Every
 * parseFrom overload hands DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to
 * create a fresh instance and fill it from the input. The static block makes DEFAULT_INSTANCE
 * immutable, and builders, parsers and clearRefreshToken all share it.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Request to exchange a user refresh token.</p>
 *
 * Protobuf type {@code ExchangeUserTokenRequest}
 */
public final class ExchangeUserTokenRequest extends
        GeneratedMessageLite<ExchangeUserTokenRequest, ExchangeUserTokenRequest.Builder> implements
        ExchangeUserTokenRequestOrBuilder {
    public ExchangeUserTokenRequest() {
        // Starting from the empty string keeps the field non-null, so the encoders and VISIT can
        // call isEmpty without a null check, and empty also serves as "not set".
        refreshToken_ = "";
    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 1;
    public String refreshToken_;
    /**
     * <code>string refresh_token = 1;</code>
     */
    @Override
    public String getRefreshToken() {
        return refreshToken_;
    }
    /**
     * <code>string refresh_token = 1;</code>
     */
    @Override
    public ByteString
        getRefreshTokenBytes() {
      // Encodes again on every call, so a token "abc" yields a new three-byte ByteString each
      // time.
      return ByteString.copyFromUtf8(refreshToken_);
    }
    /**
     * <code>string refresh_token = 1;</code>
     *
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
        String value) {
      // Null is rejected here rather than stored, which keeps the non-null rule that writeTo and
      // getSerializedSize rely on.
      if (value == null) {
    throw new NullPointerException();
  }
  
      refreshToken_ = value;
    }
    /**
     * <code>string refresh_token = 1;</code>
     */
    private void clearRefreshToken() {
      
      // Resets to the default instance's value, which its constructor set to the empty string, so
      // a cleared token is left out of the encoding.
      refreshToken_ = getDefaultInstance().getRefreshToken();
    }
    /**
     * <code>string refresh_token = 1;</code>
     *
     * @param value The bytes for refreshToken to set.
     */
    private void setRefreshTokenBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8 before the field is
  // assigned, so a failed call keeps the old value.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
  
      refreshToken_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // An empty token is not written, so a message without a token encodes to zero bytes.
      if (!refreshToken_.isEmpty()) {
        output.writeString(1, getRefreshToken());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size that has not been computed yet; once a size is stored, later calls return
      // it without measuring again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!refreshToken_.isEmpty()) {
        // Counts one tag byte, a varint length and the UTF-8 bytes; for "abc" that is 1 + 1 + 3 =
        // 5.
        size += CodedOutputStream.computeStringSize(1, getRefreshToken());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ExchangeUserTokenRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExchangeUserTokenRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExchangeUserTokenRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExchangeUserTokenRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExchangeUserTokenRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExchangeUserTokenRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static ExchangeUserTokenRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExchangeUserTokenRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExchangeUserTokenRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExchangeUserTokenRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The new builder starts from the shared immutable default, and its first setter call copies
      // that instance so the default itself never changes.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ExchangeUserTokenRequest prototype) {
      // Merges the prototype's non-empty field onto a fresh builder; if the prototype's token is
      // empty, the builder keeps its own empty value.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ExchangeUserTokenRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExchangeUserTokenRequest, Builder> implements
        ExchangeUserTokenRequestOrBuilder {
      // Construct using ExchangeUserTokenRequest.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string refresh_token = 1;</code>
       * @return The refreshToken.
       */
      @Override
      public String getRefreshToken() {
        return instance.getRefreshToken();
      }
      /**
       * <code>string refresh_token = 1;</code>
       * @return The bytes for refreshToken.
       */
      @Override
      public ByteString
          getRefreshTokenBytes() {
        return instance.getRefreshTokenBytes();
      }
      /**
       * <code>string refresh_token = 1;</code>
       * @param value The refreshToken to set.
       * @return This builder for chaining.
       */
      public Builder setRefreshToken(
          String value) {
        // copyOnWrite gives this builder its own instance before the change, so messages it has
        // already built keep their value.
        copyOnWrite();
        instance.setRefreshToken(value);
        return this;
      }
      /**
       * <code>string refresh_token = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRefreshToken() {
        copyOnWrite();
        instance.clearRefreshToken();
        return this;
      }
      /**
       * <code>string refresh_token = 1;</code>
       * @param value The bytes for refreshToken to set.
       * @return This builder for chaining.
       */
      public Builder setRefreshTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRefreshTokenBytes(value);
        return this;
      }
    }
    /**
     * The lite runtime calls this single entry point to create, merge, parse and look up parsers;
     * method picks the action, and arg0 and arg1 carry its inputs.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ExchangeUserTokenRequest();
        }
        case IS_INITIALIZED: {
          // Any non-null result tells the runtime the message is initialized; this message has no
          // required fields, so there is nothing to check.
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
          ExchangeUserTokenRequest other = (ExchangeUserTokenRequest) arg1;
          // The visitor gets each side's value with a flag that is true only when the value is
          // non-empty, so an empty token counts as unset, and the visitor decides which value is
          // kept.
          refreshToken_ = visitor.visitString(
              !refreshToken_.isEmpty(), refreshToken_,
              !other.refreshToken_.isEmpty(), other.refreshToken_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as (field << 3) | type, so 10 is (1 <<
              // 3) | 2, a length-delimited field 1; 0 means the input has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.readStringRequireUtf8();

                  refreshToken_ = s;
                  break;
                }
                default: {
                  // Unknown fields are skipped; skipField returns false on an end-group tag, and
                  // that also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
              // RuntimeException. An IOException is first turned into an
              // InvalidProtocolBufferException, so callers see one error type.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // MERGE_FROM_STREAM has no return, so once its loop ends control falls through to here and
        // DEFAULT_INSTANCE is returned.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ExchangeUserTokenRequest> parser = PARSER;
          // Double-checked locking: after PARSER is set, the volatile read lets callers skip the
          // lock, and the second read inside the lock stops two threads from each creating a
          // parser.
          if (parser == null) {
            synchronized (ExchangeUserTokenRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ExchangeUserTokenRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final ExchangeUserTokenRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExchangeUserTokenRequest();
      // Freezing the default lets every builder and parser share it without copying.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ExchangeUserTokenRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ExchangeUserTokenRequest> PARSER;

    public static Parser<ExchangeUserTokenRequest> parser() {
      // Resolves through GET_PARSER in dynamicMethod, so it returns the same lazily created
      // PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
