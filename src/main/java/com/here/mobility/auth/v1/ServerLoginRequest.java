/*
 * Carries two UTF-8 string fields, an app id as field 1 and an app secret as field 2, as a
 * protocol-buffers lite server login request. Each field has a getter, a bytes getter and private
 * set, clear and set-bytes methods. Only the nested Builder reaches those private methods, after
 * copying its working instance. writeTo and the cached getSerializedSize encode the non-empty
 * fields in field-number order. The parseFrom overloads pass DEFAULT_INSTANCE to the library,
 * which drives dynamicMethod to create an instance and read tags into it. The static block freezes
 * DEFAULT_INSTANCE, the shared starting point for builders, parsers and the clear methods.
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
 * <p>Server login request carrying an app id and app secret.</p>
 *
 * Protobuf type {@code ServerLoginRequest}
 */
public final class ServerLoginRequest extends
        GeneratedMessageLite<ServerLoginRequest, ServerLoginRequest.Builder> implements
        ServerLoginRequestOrBuilder {
    public ServerLoginRequest() {
        // Both fields start as empty strings, never null, so isEmpty can be called on them
        // anywhere, and an empty value means the field is absent.
        appId_ = "";
        appSecret_ = "";
    }

    public static final int APP_ID_FIELD_NUMBER = 1;
    public String appId_;
    /**
     * <code>string app_id = 1;</code>
     */
    @Override
    public String getAppId() {
        return appId_;
    }
    /**
     * <code>string app_id = 1;</code>
     */
    @Override
    public ByteString
        getAppIdBytes() {
      // Builds a new UTF-8 ByteString from the current string on each call rather than caching
      // one.
      return ByteString.copyFromUtf8(appId_);
    }
    /**
     * <code>string app_id = 1;</code>
     *
     * @param value The appId to set.
     */
    private void setAppId(
        String value) {
      // Rejecting null keeps the non-null rule that the encoders and VISIT depend on.
      if (value == null) {
    throw new NullPointerException();
  }

      appId_ = value;
    }
    /**
     * <code>string app_id = 1;</code>
     */
    private void clearAppId() {

      // Restores the default instance's empty string, so after clearing, writeTo omits field 1.
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <code>string app_id = 1;</code>
     *
     * @param value The bytes for appId to set.
     */
    private void setAppIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws IllegalArgumentException before the assignment, so the previous app id
  // survives a failed call.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      appId_ = value.toStringUtf8();
    }

    public static final int APP_SECRET_FIELD_NUMBER = 2;
    public String appSecret_;
    /**
     * <code>string app_secret = 2;</code>
     */
    @Override
    public String getAppSecret() {
        return appSecret_;
    }
    /**
     * <code>string app_secret = 2;</code>
     */
    @Override
    public ByteString
        getAppSecretBytes() {
      return ByteString.copyFromUtf8(appSecret_);
    }
    /**
     * <code>string app_secret = 2;</code>
     *
     * @param value The appSecret to set.
     */
    private void setAppSecret(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      appSecret_ = value;
    }
    /**
     * <code>string app_secret = 2;</code>
     */
    private void clearAppSecret() {

      // The cleared secret becomes the empty string from the default instance, so field 2 is no
      // longer encoded.
      appSecret_ = getDefaultInstance().getAppSecret();
    }
    /**
     * <code>string app_secret = 2;</code>
     *
     * @param value The bytes for appSecret to set.
     */
    private void setAppSecretBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check comes first, so bad bytes never reach appSecret_.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      appSecret_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Field 1 is written before field 2, and each is written only when non-empty; with both
      // empty the output is zero bytes.
      if (!appId_.isEmpty()) {
        output.writeString(1, getAppId());
      }
      if (!appSecret_.isEmpty()) {
        output.writeString(2, getAppSecret());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed; any other value is the cached size from an
      // earlier call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getAppId());
      }
      if (!appSecret_.isEmpty()) {
        // Each string costs a tag byte, a varint length and its bytes; an app id "ab" and a secret
        // "xyz" give (1 + 1 + 2) + (1 + 1 + 3) = 9.
        size += CodedOutputStream.computeStringSize(2, getAppSecret());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ServerLoginRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerLoginRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerLoginRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerLoginRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerLoginRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServerLoginRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerLoginRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      // Expects a varint length prefix first, which lets a stream hold several requests in
      // sequence.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerLoginRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerLoginRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServerLoginRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the frozen default, and its first change copies that instance, so
      // the shared default stays empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServerLoginRequest prototype) {
      // Merges the prototype's non-empty fields onto the new builder; a field that is empty in the
      // prototype keeps the builder's empty value.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ServerLoginRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ServerLoginRequest, Builder> implements
        ServerLoginRequestOrBuilder {
      // Construct using ServerLoginRequest.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string app_id = 1;</code>
       * @return The appId.
       */
      @Override
      public String getAppId() {
        return instance.getAppId();
      }
      /**
       * <code>string app_id = 1;</code>
       * @return The bytes for appId.
       */
      @Override
      public ByteString
          getAppIdBytes() {
        return instance.getAppIdBytes();
      }
      /**
       * <code>string app_id = 1;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          String value) {
        // Copying before the change keeps any message this builder already returned from build
        // unaffected.
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <code>string app_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }
      /**
       * <code>string app_id = 1;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppIdBytes(value);
        return this;
      }

      /**
       * <code>string app_secret = 2;</code>
       * @return The appSecret.
       */
      @Override
      public String getAppSecret() {
        return instance.getAppSecret();
      }
      /**
       * <code>string app_secret = 2;</code>
       * @return The bytes for appSecret.
       */
      @Override
      public ByteString
          getAppSecretBytes() {
        return instance.getAppSecretBytes();
      }
      /**
       * <code>string app_secret = 2;</code>
       * @param value The appSecret to set.
       * @return This builder for chaining.
       */
      public Builder setAppSecret(
          String value) {
        // On a null value the NullPointerException is thrown after copyOnWrite, so the builder now
        // holds its own copy, still with the old secret.
        copyOnWrite();
        instance.setAppSecret(value);
        return this;
      }
      /**
       * <code>string app_secret = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppSecret() {
        copyOnWrite();
        instance.clearAppSecret();
        return this;
      }
      /**
       * <code>string app_secret = 2;</code>
       * @param value The bytes for appSecret to set.
       * @return This builder for chaining.
       */
      public Builder setAppSecretBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppSecretBytes(value);
        return this;
      }
    }
    /**
     * The lite runtime dispatches creation, merging, stream parsing and parser lookup through this
     * method, with the method value choosing the action and arg0 and arg1 supplying its inputs.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ServerLoginRequest();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized; there are no required fields to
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
          ServerLoginRequest other = (ServerLoginRequest) arg1;
          // Each field is visited on its own with a non-empty flag per side, so a merge can keep
          // the app id of one message and the secret of the other.
          appId_ = visitor.visitString(
              !appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          appSecret_ = visitor.visitString(
              !appSecret_.isEmpty(), appSecret_,
              !other.appSecret_.isEmpty(), other.appSecret_);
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
              // Tags are (field << 3) | wire type: 10 is (1 << 3) | 2 for the app id and 18 is (2
              // << 3) | 2 for the secret, and 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.readStringRequireUtf8();

                  appId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  // If a tag appears more than once, each occurrence overwrites the field, so the
                  // last one read wins.
                  appSecret_ = s;
                  break;
                }
                default: {
                  // Unrecognized tags are skipped; skipField returning false, on an end-group tag,
                  // stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Errors are wrapped in RuntimeException because dynamicMethod declares no checked
              // exceptions; plain IOExceptions are first converted to
              // InvalidProtocolBufferException.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()));
            }
          }
        }
        // The stream case falls through to here after its loop and returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ServerLoginRequest> parser = PARSER;
          // Double-checked locking on the volatile PARSER: the lock is taken only while it is
          // unset, and the second read inside the lock makes sure just one parser is created.
          if (parser == null) {
            synchronized (ServerLoginRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ServerLoginRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final ServerLoginRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ServerLoginRequest();
      // The frozen default can then be shared across threads by builders, parsers and the clear
      // methods.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ServerLoginRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ServerLoginRequest> PARSER;

    public static Parser<ServerLoginRequest> parser() {
      // Goes through GET_PARSER, so every call returns the same lazily built PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
