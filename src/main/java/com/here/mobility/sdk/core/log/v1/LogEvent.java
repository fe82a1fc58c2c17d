/*
 * Holds one log record, made of a level, a timestamp and three strings, as an immutable
 * protobuf-lite message, with a Builder for changes and static methods for parsing. The Builder
 * wraps a private instance and calls the private setters on it only after copyOnWrite, so a
 * message already built does not change. Reading goes through the MERGE_FROM_STREAM case of
 * dynamicMethod, which fills fields by wire tag. Writing goes through writeTo and
 * getSerializedSize, which skip every field left at its default of 0 or the empty string.
 * DEFAULT_INSTANCE is the shared, frozen empty message that parsers, builders and the clear
 * methods start from.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Represents a single log event.
 * </pre>
 */
public  final class LogEvent extends
    GeneratedMessageLite<
      com.here.mobility.sdk.core.log.v1.LogEvent, LogEvent.Builder> implements
    LogEventOrBuilder {
  /**
   * Strings start empty rather than null, because writeTo, getSerializedSize and the VISIT case
   * call isEmpty on them without a null check.
   */
  public LogEvent() {
    tag_ = "";
    message_ = "";
    stacktrace_ = "";
  }
  /**
   * Maps a level's wire number to a constant; forNumber covers the numbers 0 to 7, and getLevel
   * uses UNRECOGNIZED for any other stored number.
   */
  public enum Level
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>VERBOSE = 1;</code>
     */
    VERBOSE(1),
    /**
     * <code>DEBUG = 2;</code>
     */
    DEBUG(2),
    /**
     * <code>INFO = 3;</code>
     */
    INFO(3),
    /**
     * <code>WARN = 4;</code>
     */
    WARN(4),
    /**
     * <code>ERROR = 5;</code>
     */
    ERROR(5),
    /**
     * <code>ASSERT = 6;</code>
     */
    ASSERT(6),
    /**
     * <code>FATAL = 7;</code>
     */
    FATAL(7),
    /**
     * forNumber never returns this constant, since it gives null for -1 as for any unlisted
     * number; getLevel substitutes it when level_ holds a number with no constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>VERBOSE = 1;</code>
     */
    public static final int VERBOSE_VALUE = 1;
    /**
     * <code>DEBUG = 2;</code>
     */
    public static final int DEBUG_VALUE = 2;
    /**
     * <code>INFO = 3;</code>
     */
    public static final int INFO_VALUE = 3;
    /**
     * <code>WARN = 4;</code>
     */
    public static final int WARN_VALUE = 4;
    /**
     * <code>ERROR = 5;</code>
     */
    public static final int ERROR_VALUE = 5;
    /**
     * <code>ASSERT = 6;</code>
     */
    public static final int ASSERT_VALUE = 6;
    /**
     * <code>FATAL = 7;</code>
     */
    public static final int FATAL_VALUE = 7;


    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no real wire number, so asking for one throws; this also makes
      // setLevel(UNRECOGNIZED) fail before anything is stored.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Level valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 to 7, for example 8 or -1; getLevel turns that null
     * into UNRECOGNIZED.
     */
    public static Level forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VERBOSE;
        case 2: return DEBUG;
        case 3: return INFO;
        case 4: return WARN;
        case 5: return ERROR;
        case 6: return ASSERT;
        case 7: return FATAL;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Level>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets the protobuf runtime look levels up by number without naming the enum; it passes on
     * forNumber's null for unknown numbers.
     */
    public static final Internal.EnumLiteMap<
        Level> internalValueMap =
          new Internal.EnumLiteMap<Level>() {
            @Override
            public Level findValueByNumber(int number) {
              return Level.forNumber(number);
            }
          };


    /**
     * The wire number of the constant; it is -1 only for UNRECOGNIZED, whose getNumber throws
     * instead of returning it.
     */
    public final int value;

    private Level(int value) {
      this.value = value;
    }

  }

  public static final int LEVEL_FIELD_NUMBER = 1;
  /**
   * Holds the raw number rather than a Level, so an unlisted number such as 9 read from the wire
   * is kept and written back unchanged.
   */
  public int level_;
  @Override
  public int getLevelValue() {
    return level_;
  }
  /**
   * Accepts any int, including numbers with no Level constant; getLevel later reports those as
   * UNRECOGNIZED.
   */
  private void setLevelValue(int value) {
    level_ = value;
  }
  @Override
  public Level getLevel() {
    // With level_ = 4 this yields WARN; with level_ = 9, forNumber gives null and the result is
    // UNRECOGNIZED.
    Level result = Level.forNumber(level_);
    return result == null ? Level.UNRECOGNIZED : result;
  }
  private void setLevel(Level value) {
    if (value == null) {
    throw new NullPointerException();
  }

    // getNumber throws IllegalArgumentException for UNRECOGNIZED, so that constant cannot be
    // stored; raw numbers go through setLevelValue instead.
    level_ = value.getNumber();
  }
  private void clearLevel() {

    // 0 is UNKNOWN, the default value that writeTo leaves out of the output.
    level_ = 0;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Only 0 counts as unset: writeTo and getSerializedSize skip it, and merging treats it as
   * absent.
   */
  public long timestamp_;
  @Override
  public long getTimestamp() {
    return timestamp_;
  }
  private void setTimestamp(long value) {

    timestamp_ = value;
  }
  private void clearTimestamp() {

    timestamp_ = 0L;
  }

  public static final int TAG_FIELD_NUMBER = 3;
  public String tag_;
  /**
   * <code>string tag = 3;</code>
   */
  @Override
  public String getTag() {
    return tag_;
  }
  /**
   * <code>string tag = 3;</code>
   */
  @Override
  public ByteString
      getTagBytes() {
    // Encodes the string again on every call, so each call builds a new ByteString.
    return ByteString.copyFromUtf8(tag_);
  }
  /**
   * <code>string tag = 3;</code>
   */
  private void setTag(
      String value) {
    // Null is refused so that tag_ never becomes null; the serialisation code calls isEmpty on it.
    if (value == null) {
      throw new NullPointerException();
    }

    tag_ = value;
  }
  /**
   * <code>string tag = 3;</code>
   */
  private void clearTag() {

    // The default instance's tag is the empty string, so clearing leaves a value that writeTo
    // skips.
    tag_ = getDefaultInstance().getTag();
  }
  /**
   * <code>string tag = 3;</code>
   */
  private void setTagBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws before any assignment if the bytes are not valid UTF-8, so tag_ keeps its old value
    // on bad input.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    tag_ = value.toStringUtf8();
  }

  public static final int MESSAGE_FIELD_NUMBER = 4;
  public String message_;
  /**
   * <code>string message = 4;</code>
   */
  @Override
  public String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 4;</code>
   */
  @Override
  public ByteString
      getMessageBytes() {
    return ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 4;</code>
   */
  private void setMessage(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    message_ = value;
  }
  /**
   * <code>string message = 4;</code>
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 4;</code>
   */
  private void setMessageBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // This is the same UTF-8 check as for the tag; parsing applies the matching rule through
    // readStringRequireUtf8.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    message_ = value.toStringUtf8();
  }

  public static final int STACKTRACE_FIELD_NUMBER = 5;
  public String stacktrace_;
  /**
   * <code>string stacktrace = 5;</code>
   */
  @Override
  public String getStacktrace() {
    return stacktrace_;
  }
  /**
   * <code>string stacktrace = 5;</code>
   */
  @Override
  public ByteString
      getStacktraceBytes() {
    return ByteString.copyFromUtf8(stacktrace_);
  }
  /**
   * <code>string stacktrace = 5;</code>
   */
  private void setStacktrace(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    stacktrace_ = value;
  }
  /**
   * <code>string stacktrace = 5;</code>
   */
  private void clearStacktrace() {

    stacktrace_ = getDefaultInstance().getStacktrace();
  }
  /**
   * <code>string stacktrace = 5;</code>
   */
  private void setStacktraceBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    stacktrace_ = value.toStringUtf8();
  }

  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parse overload starts from DEFAULT_INSTANCE and throws InvalidProtocolBufferException
    // on malformed data; absent fields keep their defaults, so empty input gives an event equal to
    // the default instance.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several events can follow
   * one another in one stream.
   */
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.here.mobility.sdk.core.log.v1.LogEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the frozen default instance gives a builder whose first write copies it, so the
    // shared default is never changed.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.here.mobility.sdk.core.log.v1.LogEvent prototype) {
    // Merging into an empty builder copies each non-default field of prototype; fields that
    // prototype leaves at their defaults stay at their defaults.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Each setter calls copyOnWrite before touching instance, so a message returned earlier by
   * build() is not altered by later calls; every setter returns this for chaining.
   */
  public  static final class Builder extends
      GeneratedMessageLite.Builder<
        com.here.mobility.sdk.core.log.v1.LogEvent, Builder> implements
      com.here.mobility.sdk.core.log.v1.LogEventOrBuilder {
    // Construct using com.here.mobility.sdk.core.log.v1.LogEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getLevelValue() {
      return instance.getLevelValue();
    }
    public Builder setLevelValue(int value) {
      // This must come before the write, because it replaces instance with a copy when the current
      // one has already been built.
      copyOnWrite();
      instance.setLevelValue(value);
      return this;
    }
    @Override
    public Level getLevel() {
      return instance.getLevel();
    }
    public Builder setLevel(Level value) {
      copyOnWrite();
      instance.setLevel(value);
      return this;
    }
    public Builder clearLevel() {
      copyOnWrite();
      instance.clearLevel();
      return this;
    }

    @Override
    public long getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

    /**
     * <code>string tag = 3;</code>
     */
    @Override
    public String getTag() {
      return instance.getTag();
    }
    /**
     * <code>string tag = 3;</code>
     */
    @Override
    public ByteString
        getTagBytes() {
      return instance.getTagBytes();
    }
    /**
     * <code>string tag = 3;</code>
     */
    public Builder setTag(
        String value) {
      copyOnWrite();
      instance.setTag(value);
      return this;
    }
    /**
     * <code>string tag = 3;</code>
     */
    public Builder clearTag() {
      copyOnWrite();
      instance.clearTag();
      return this;
    }
    /**
     * <code>string tag = 3;</code>
     */
    public Builder setTagBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTagBytes(value);
      return this;
    }

    /**
     * <code>string message = 4;</code>
     */
    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 4;</code>
     */
    @Override
    public ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 4;</code>
     */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 4;</code>
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 4;</code>
     */
    public Builder setMessageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    /**
     * <code>string stacktrace = 5;</code>
     */
    @Override
    public String getStacktrace() {
      return instance.getStacktrace();
    }
    /**
     * <code>string stacktrace = 5;</code>
     */
    @Override
    public ByteString
        getStacktraceBytes() {
      return instance.getStacktraceBytes();
    }
    /**
     * <code>string stacktrace = 5;</code>
     */
    public Builder setStacktrace(
        String value) {
      copyOnWrite();
      instance.setStacktrace(value);
      return this;
    }
    /**
     * <code>string stacktrace = 5;</code>
     */
    public Builder clearStacktrace() {
      copyOnWrite();
      instance.clearStacktrace();
      return this;
    }
    /**
     * <code>string stacktrace = 5;</code>
     */
    public Builder setStacktraceBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStacktraceBytes(value);
      return this;
    }

  }
  /**
   * This is the single entry point the protobuf-lite base class calls for creation, merging,
   * parsing and parser lookup; any MethodToInvoke without a case here reaches the
   * UnsupportedOperationException at the end.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Gives a fresh mutable message with empty strings and zero numbers, the starting point for
      // building and parsing.
      case NEW_MUTABLE_INSTANCE: {
        return new com.here.mobility.sdk.core.log.v1.LogEvent();
      }
      // No field is checked here; the same non-null value comes back for every message.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // The message has no lists or maps to freeze, so there is nothing to do.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Combines this message with other field by field; each visit call is told whether each
        // side differs from its default, so a merging visitor takes other's value only where other
        // has one. For example, merging other with tag "net" and level 0 into this with level 3
        // gives tag "net" and level 3.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        com.here.mobility.sdk.core.log.v1.LogEvent other = (com.here.mobility.sdk.core.log.v1.LogEvent) arg1;
        level_ = visitor.visitInt(
            level_ != 0, level_,
            other.level_ != 0, other.level_);
        timestamp_ = visitor.visitLong(
            timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        tag_ = visitor.visitString(
            !tag_.isEmpty(), tag_,
            !other.tag_.isEmpty(), other.tag_);
        message_ = visitor.visitString(
            !message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        stacktrace_ = visitor.visitString(
            !stacktrace_.isEmpty(), stacktrace_,
            !other.stacktrace_.isEmpty(), other.stacktrace_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // Loops until readTag returns 0 at the end of input, or until skipField declines an
        // end-group tag.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // A tag is the field number shifted left by three, plus the wire type: 8 is field 1
            // and 16 is field 2, both varints, and 26, 34 and 42 are fields 3, 4 and 5, which are
            // length-delimited.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // Stored raw, without a check against Level, so unknown numbers are kept.
                int rawValue = input.readInt32();

                level_ = rawValue;
                break;
              }
              case 16: {

                // Read as a signed 64-bit varint, to match writeInt64 in writeTo.
                timestamp_ = input.readInt64();
                break;
              }
              case 26: {
                // Fails with InvalidProtocolBufferException on bytes that are not valid UTF-8; the
                // catch below rethrows it wrapped.
                String s = input.readStringRequireUtf8();

                tag_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                message_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                stacktrace_ = s;
                break;
              }
              default: {
                // Unknown fields are skipped and not kept on the message; skipField returns false
                // for an end-group tag, which ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave it wrapped in
            // a RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors are first turned into an InvalidProtocolBufferException with the
            // same message, so the wrapped cause always has one type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here after its loop, so a
      // finished parse also returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so a thread that reads it as non-null outside the lock sees a fully
        // built parser; the second check inside the lock stops two threads from each creating one.
        if (PARSER == null) {    synchronized (com.here.mobility.sdk.core.log.v1.LogEvent.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  com.here.mobility.sdk.core.log.v1.LogEvent>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static volatile Parser<com.here.mobility.sdk.core.log.v1.LogEvent> PARSER;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields equal to their defaults are left out, and the rest are written in field order 1 to 5;
    // a default event writes zero bytes.
    if (level_ != Level.UNKNOWN.getNumber()) {
      output.writeInt32(1, level_);
    }
    if (timestamp_ != 0L) {
      output.writeInt64(2, timestamp_);
    }
    if (!tag_.isEmpty()) {
      output.writeString(3, getTag());
    }
    if (!message_.isEmpty()) {
      output.writeString(4, getMessage());
    }
    if (!stacktrace_.isEmpty()) {
      output.writeString(5, getStacktrace());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size that has not been computed yet; the cached value is never cleared, which
    // relies on built messages not changing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: level 3 and tag "app" with everything else at its default gives 2 bytes for the
    // level (one tag byte and a one-byte varint) plus 5 for the tag (tag byte, length byte and
    // three characters), 7 bytes in all.
    if (level_ != Level.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, level_);
    }
    if (timestamp_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    if (!tag_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getTag());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getMessage());
    }
    if (!stacktrace_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getStacktrace());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Parser<com.here.mobility.sdk.core.log.v1.LogEvent> parser() {
    // Returns the lazily created PARSER through the GET_PARSER case of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final com.here.mobility.sdk.core.log.v1.LogEvent DEFAULT_INSTANCE;
  static {
    // Frozen right after construction, so a builder started from it copies it on its first write
    // instead of changing it.
    DEFAULT_INSTANCE = new com.here.mobility.sdk.core.log.v1.LogEvent();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.here.mobility.sdk.core.log.v1.LogEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
