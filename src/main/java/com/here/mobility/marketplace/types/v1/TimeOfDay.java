package com.here.mobility.marketplace.types.v1;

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
 * &lt;p&gt;
 * Time of day given as hours, minutes and seconds.
 * &lt;/p&gt;
 */
public  final class TimeOfDay extends
    GeneratedMessageLite<
        TimeOfDay, TimeOfDay.Builder> implements
    TimeOfDayOrBuilder {
  /**
   * Field numbers 1 to 3 must match tags 8, 16 and 24 in MERGE_FROM_STREAM and the numbers passed
   * to output.f in writeTo.
   */
  public static final int HOURS_FIELD_NUMBER = 1;
  /**
   * Nothing limits the range. Hours of 25, minutes of 75 or negative values are stored and
   * serialized unchanged, so any check falls to callers.
   */
  public int hours_;
  /**
   * &lt;pre&gt;
   * Hours
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
   * @return The hours.
   */
  @java.lang.Override
  public int getHours() {
    return hours_;
  }
  /**
   * &lt;pre&gt;
   * Hours
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
   * @param value The hours to set.
   */
  private void setHours(int value) {

    hours_ = value;
  }
  /**
   * &lt;pre&gt;
   * Hours
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
   */
  private void clearHours() {

    // Zero is the unset state. Midnight, 0:00:00, serializes to no bytes and cannot be told apart
    // from a message whose fields were never set.
    hours_ = 0;
  }

  public static final int MINUTES_FIELD_NUMBER = 2;
  public int minutes_;
  /**
   * &lt;pre&gt;
   * Minutes
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
   * @return The minutes.
   */
  @java.lang.Override
  public int getMinutes() {
    return minutes_;
  }
  /**
   * &lt;pre&gt;
   * Minutes
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
   * @param value The minutes to set.
   */
  private void setMinutes(int value) {

    minutes_ = value;
  }
  /**
   * &lt;pre&gt;
   * Minutes
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
   */
  private void clearMinutes() {

    minutes_ = 0;
  }

  public static final int SECONDS_FIELD_NUMBER = 3;
  public int seconds_;
  /**
   * &lt;pre&gt;
   * Seconds
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
   * @return The seconds.
   */
  @java.lang.Override
  public int getSeconds() {
    return seconds_;
  }
  /**
   * &lt;pre&gt;
   * Seconds
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
   * @param value The seconds to set.
   */
  private void setSeconds(int value) {

    seconds_ = value;
  }
  /**
   * &lt;pre&gt;
   * Seconds
   * &lt;/pre&gt;
   *
   * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
   */
  private void clearSeconds() {

    seconds_ = 0;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Zero fields are skipped. 12:00:00 writes only the hours field, while 12:30:05 writes all
    // three.
    if (hours_ != 0) {
      output.writeEnum(1, hours_);
    }
    if (minutes_ != 0) {
      output.writeEnum(2, minutes_);
    }
    if (seconds_ != 0) {
      output.writeEnum(3, seconds_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cached size must follow the same non-zero tests as
    // writeTo. Wire type 0 is a varint, so size grows with the value: hours 12 takes one tag byte
    // plus one value byte, 2 in all, while a negative int32 takes ten value bytes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (hours_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, hours_);
    }
    if (minutes_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, minutes_);
    }
    if (seconds_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, seconds_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TimeOfDay parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TimeOfDay parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TimeOfDay parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TimeOfDay parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TimeOfDay parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TimeOfDay parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TimeOfDay parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TimeOfDay parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TimeOfDay parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TimeOfDay parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // newBuilder starts from DEFAULT_INSTANCE, built and made immutable in the static block at
    // class initialization.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TimeOfDay prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * &lt;p&gt;
   * Builder for {@link TimeOfDay}.
   * &lt;/p&gt;
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TimeOfDay, Builder> implements
      TimeOfDayOrBuilder {
    // Construct using com.here.mobility.marketplace.types.v1.TimeOfDay.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * &lt;pre&gt;
     * Hours
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
     * @return The hours.
     */
    @java.lang.Override
    public int getHours() {
      return instance.getHours();
    }
    /**
     * &lt;pre&gt;
     * Hours
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
     * @param value The hours to set.
     * @return This builder for chaining.
     */
    public Builder setHours(int value) {
      // copyOnWrite() precedes every change to instance. Keep that order in any new setter.
      copyOnWrite();
      instance.setHours(value);
      return this;
    }
    /**
     * &lt;pre&gt;
     * Hours
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 hours = 1;&lt;/code&gt;
     * @return This builder for chaining.
     */
    public Builder clearHours() {
      copyOnWrite();
      instance.clearHours();
      return this;
    }

    /**
     * &lt;pre&gt;
     * Minutes
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
     * @return The minutes.
     */
    @java.lang.Override
    public int getMinutes() {
      return instance.getMinutes();
    }
    /**
     * &lt;pre&gt;
     * Minutes
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
     * @param value The minutes to set.
     * @return This builder for chaining.
     */
    public Builder setMinutes(int value) {
      copyOnWrite();
      instance.setMinutes(value);
      return this;
    }
    /**
     * &lt;pre&gt;
     * Minutes
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 minutes = 2;&lt;/code&gt;
     * @return This builder for chaining.
     */
    public Builder clearMinutes() {
      copyOnWrite();
      instance.clearMinutes();
      return this;
    }

    /**
     * &lt;pre&gt;
     * Seconds
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
     * @return The seconds.
     */
    @java.lang.Override
    public int getSeconds() {
      return instance.getSeconds();
    }
    /**
     * &lt;pre&gt;
     * Seconds
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
     * @param value The seconds to set.
     * @return This builder for chaining.
     */
    public Builder setSeconds(int value) {
      copyOnWrite();
      instance.setSeconds(value);
      return this;
    }
    /**
     * &lt;pre&gt;
     * Seconds
     * &lt;/pre&gt;
     *
     * &lt;code&gt;int32 seconds = 3;&lt;/code&gt;
     * @return This builder for chaining.
     */
    public Builder clearSeconds() {
      copyOnWrite();
      instance.clearSeconds();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TimeOfDay();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // All fields are ints, so there is nothing nested to make immutable.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TimeOfDay other = (TimeOfDay) arg1;
        // A field is treated as present only when non-zero, matching writeTo.
        hours_ = visitor.visitInt(hours_ != 0, hours_,
            other.hours_ != 0, other.hours_);
        minutes_ = visitor.visitInt(minutes_ != 0, minutes_,
            other.minutes_ != 0, other.minutes_);
        seconds_ = visitor.visitInt(seconds_ != 0, seconds_,
            other.seconds_ != 0, other.seconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // Tag 0 means end of input. Each tag is the field number shifted left by 3 plus wire
            // type 0: 1<<3 = 8 for hours, 2<<3 = 16 for minutes, 3<<3 = 24 for seconds. A field
            // arriving with another wire type has a different tag and falls to default.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // If a field repeats, the later value overwrites the earlier one.
                hours_ = input.readInt32();
                break;
              }
              case 16: {
                minutes_ = input.readInt32();
                break;
              }
              case 24: {
                seconds_ = input.readInt32();
                break;
              }
              default: {
                // Unknown fields are skipped; a false result ends the message
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so errors are wrapped in
          // RuntimeException. An IOException is converted to M first so the cause always has that
          // type.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so the unlocked read sees a complete parser. The recheck inside the
        // class lock ensures only one is created.
        Parser<TimeOfDay> parser = PARSER;
        if (parser == null) {
          synchronized (TimeOfDay.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                          TimeOfDay>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final TimeOfDay DEFAULT_INSTANCE;
  static {
    // This runs at class initialization, before any parseFrom, newBuilder or parser call can use
    // DEFAULT_INSTANCE.
    DEFAULT_INSTANCE = new TimeOfDay();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TimeOfDay getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TimeOfDay> PARSER;

  public static Parser<TimeOfDay> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
