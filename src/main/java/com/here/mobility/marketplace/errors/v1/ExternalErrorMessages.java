/*
 * A protocol-buffers-lite message, ExternalError, carries an integer error code, a locale string
 * and a message text, plus a Builder and a read-only interface that both implement. The message's
 * own setters are private, so values change only through the Builder, which calls copyOnWrite
 * before each one. The static parse methods and the library reach this class through
 * dynamicMethod, which creates instances and builders, merges fields and reads them from a stream.
 * Serialization writes only fields that differ from their defaults (zero or empty), so parsing
 * restores unwritten fields to those same defaults.
 */
package com.here.mobility.marketplace.errors.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * This message  is used for localised error messaging
 */
public final class ExternalErrorMessages {

  /**
   * Does nothing with the registry, because this message declares no extensions to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
  }
  /**
   * <pre>
   * External error
   * </pre>
   */
  public static final class ExternalError extends
      com.google.protobuf.GeneratedMessageLite<
        ExternalError, ExternalError.Builder> implements
      ExternalErrorOrBuilder {
    /**
     * Field numbers fix the wire tags as (number << 3) | wire type; code is a varint (type 0),
     * giving tag 8, and the two strings are length-delimited (type 2), giving tags 18 and 26,
     * which MERGE_FROM_STREAM matches.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Starts at 0, which also counts as unset: writeTo and getSerializedSize skip a zero code.
     */
    public int code_;
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    @Override
    public int getCode() {
      return code_;
    }
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    private void setCode(int value) {
      
      // Reached only from Builder.setCode, after copyOnWrite has given the builder its own
      // instance to change.
      code_ = value;
    }
    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int LOCALE_FIELD_NUMBER = 2;
    /**
     * Starts as the empty string, which counts as unset, so an empty locale is never written.
     */
    public String locale_ = "";
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    @Override
    public String getLocale() {
      return locale_;
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getLocaleBytes() {
      // Encodes the string again on every call, so each call returns a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(locale_);
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void setLocale(
        String value) {
      // Null is rejected so that locale_ is never null; writeTo and getSerializedSize call isEmpty
      // on it without checking.
      if (value == null) {
        throw new NullPointerException();
      }
      
      locale_ = value;
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void clearLocale() {
      
      // Resets to the default instance's value, which is the empty string, so the field drops out
      // of serialization.
      locale_ = getDefaultInstance().getLocale();
    }
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    private void setLocaleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so the stored string can be
      // written back as the same bytes.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      locale_ = value.toStringUtf8();
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    /**
     * Same rules as locale_: starts empty, is never null, and is skipped on write while empty.
     */
    public String message_ = "";
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    @Override
    public String getMessage() {
      return message_;
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void setMessage(
        String value) {
      // Null is rejected for the same reason as in setLocale.
      if (value == null) {
        throw new NullPointerException();
      }
      
      message_ = value;
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected here just as in setLocaleBytes.
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields at their defaults are left out, so a message with code 0 and two empty strings
      // serializes to zero bytes.
      if (code_ != 0) {
        output.writeInt32(1, code_);
      }
      if (!locale_.isEmpty()) {
        output.writeString(2, getLocale());
      }
      if (!message_.isEmpty()) {
        output.writeString(3, getMessage());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the size has been computed, then keeps the result
      // for later calls.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        // Worked size: code 5 takes one tag byte plus one varint byte, which is 2; locale "en"
        // takes a tag byte, a length byte and 2 bytes, which is 4; the total is 6. A negative code
        // takes 11 bytes, because int32 is sign-extended to a 10-byte varint.
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, code_);
      }
      if (!locale_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getLocale());
      }
      if (!message_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ExternalError parseFrom(
        com.google.protobuf.ByteString data)
        throws  com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library then
      // fills a new instance through dynamicMethod.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExternalError parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ExternalError parseFrom(
        java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExternalError parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      // Reads a varint length prefix first, then exactly that many bytes as one message.
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExternalError parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ExternalError parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ExternalError parseFrom(byte[] data)
        throws  com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExternalError parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so every field begins at zero or empty.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ExternalError prototype) {
      // mergeFrom copies only the prototype's non-default fields, using the VISIT rules in
      // dynamicMethod.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Builder of {@link ExternalError}
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExternalError, Builder> implements
        ExternalErrorOrBuilder {
      /**
       * Private, so builders come only from newBuilder or toBuilder, which reach NEW_BUILDER in
       * dynamicMethod.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      @Override
      public int getCode() {
        // Builder getters read whichever instance the builder currently holds.
        return instance.getCode();
      }
      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      public Builder setCode(int value) {
        // copyOnWrite comes first, so a message already returned from build() is not changed by
        // later setter calls on the same builder.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * Integer error code
       * </pre>
       *
       * <code>int32 code = 1;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      @Override
      public String getLocale() {
        return instance.getLocale();
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getLocaleBytes() {
        return instance.getLocaleBytes();
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder setLocale(
          String value) {
        copyOnWrite();
        // A null value fails with NullPointerException in the message's setter, after copyOnWrite
        // has already run.
        instance.setLocale(value);
        return this;
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder clearLocale() {
        copyOnWrite();
        instance.clearLocale();
        return this;
      }
      /**
       * <pre>
       * Locale of reported message
       * </pre>
       *
       * <code>string locale = 2;</code>
       */
      public Builder setLocaleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 fails in the message's setter, which leaves the current locale unchanged.
        instance.setLocaleBytes(value);
        return this;
      }

      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      @Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <pre>
       * Message of reported message
       * </pre>
       *
       * <code>string message = 3;</code>
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The library's single entry point for this message: each MethodToInvoke constant selects a
      // task, and arg0 and arg1 depend on that task.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new instance with all fields at their defaults, used as the target when parsing or
          // building.
          return new ExternalError();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No fields need freezing, because all of them are ints or immutable strings.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // The visitor gets a has-flag per field (non-zero or non-empty) for both sides. In a
        // merge, a value from other replaces this one only when other's flag is set: code 3 merged
        // with other's code 0 stays 3, while merged with other's 7 it becomes 7.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          ExternalError other = (ExternalError) arg1;
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          locale_ = visitor.visitString(!locale_.isEmpty(), locale_,
              !other.locale_.isEmpty(), other.locale_);
          message_ = visitor.visitString(!message_.isEmpty(), message_,
              !other.message_.isEmpty(), other.message_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Reads tags until the end of input (tag 0) or until skipField reports an end-group tag.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped rather than rejected, so input carrying extra fields
                  // still parses.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with varint wire type; a repeated tag overwrites, so the last
                // value read wins.
                case 8: {
                  
                  code_ = input.readInt32();
                  break;
                }
                case 18: {
                  // Fails on invalid UTF-8, which matches the check in setLocaleBytes.
                  String s = input.readStringRequireUtf8();
                  
                  locale_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();
                  
                  message_ = s;
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse failures are wrapped as
              // unchecked; plain I/O errors first become InvalidProtocolBufferException with the
              // same message.
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()));
            } finally {
            }
          }
          // fall through
        }
        // Reached directly, and also by falling through after a stream merge; either way it
        // returns the default instance, while the merged data stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so that concurrent first calls still
          // create a single parser.
          if (PARSER == null) {    synchronized (ExternalError.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ExternalError>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any MethodToInvoke not handled above ends here.
      throw new UnsupportedOperationException();
    }


    public static final ExternalError DEFAULT_INSTANCE;
    static {
      // Built once at class load and made immutable through MAKE_IMMUTABLE; it serves as the
      // prototype for all parsing and for newBuilder.
      DEFAULT_INSTANCE = new ExternalError();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ExternalError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<ExternalError> PARSER;

    public static Parser<ExternalError> parser() {
      // Goes through getParserForType, which reaches GET_PARSER and its lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its Builder, so callers can read fields from either.
   */
  public interface ExternalErrorOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * Integer error code
     * </pre>
     *
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    String getLocale();
    /**
     * <pre>
     * Locale of reported message
     * </pre>
     *
     * <code>string locale = 2;</code>
     */
    com.google.protobuf.ByteString
        getLocaleBytes();

    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    String getMessage();
    /**
     * <pre>
     * Message of reported message
     * </pre>
     *
     * <code>string message = 3;</code>
     */
    com.google.protobuf.ByteString
        getMessageBytes();
  }
}
