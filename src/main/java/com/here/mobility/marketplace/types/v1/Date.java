/*
 * Holds a year, month and day as three int32 protobuf fields and converts them to and from the
 * wire format through the protobuf lite runtime. The frozen DEFAULT_INSTANCE is the template for
 * every parse method, every builder and the parser. Builder edits a private working copy through
 * the message's private setters. dynamicMethod answers the runtime's generic requests, such as
 * creating instances, combining two messages and reading fields from a stream. A zero field counts
 * as unset: it is neither written nor counted in the size, so an all-zero Date serializes to no
 * bytes.
 */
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

public final class Date extends GeneratedMessageLite<Date, Date.Builder>
    implements DateOrBuilder {
  /**
   * Built and frozen once in the static block below. getDefaultInstance, the parse methods and new
   * builders all start from it, so it must never be mutated.
   */
  public static final Date DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Date();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static final int YEAR_FIELD_NUMBER = 1;
  /**
   * Backing value for field 1; 0 doubles as unset, and the same holds for month_ and day_.
   */
  public int year_;
  @Override
  public int getYear() {
    return year_;
  }
  /**
   * Setters and clearers are private, so outside code changes a Date only through Builder, which
   * copies its working instance first.
   */
  private void setYear(int value) {
    this.year_ = value;
  }
  private void clearYear() {

    // Zero is the unset value, so a cleared field disappears from the serialized output.
    year_ = 0;
  }

  public static final int MONTH_FIELD_NUMBER = 2;
  public int month_;
  @Override
  public int getMonth() {
    return month_;
  }
  private void setMonth(int value) {

    this.month_ = value;
  }
  private void clearMonth() {

    month_ = 0;
  }

  public static final int DAY_FIELD_NUMBER = 3;
  public int day_;
  @Override
  public int getDay() {
    return day_;
  }
  private void setDay(int value) {

    this.day_ = value;
  }
  private void clearDay() {

    day_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in field-number order and only when nonzero. These conditions must match
    // getSerializedSize, so that the computed size equals the bytes written.
    if (year_ != 0) {
      output.writeEnum(1, year_);
    }
    if (month_ != 0) {
      output.writeEnum(2, month_);
    }
    if (day_ != 0) {
      output.writeEnum(3, day_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation, then caches the result so later
    // calls skip the arithmetic.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (year_ != 0) {
      // Each nonzero field costs a one-byte tag plus its varint. A year of 300 takes 1 + 2 = 3
      // bytes, while a negative value takes 1 + 10 = 11, because int32 negatives are sign-extended
      // to 64 bits on the wire.
      size += CodedOutputStream.computeInt32Size(1, year_);
    }
    if (month_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, month_);
    }
    if (day_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, day_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload hands DEFAULT_INSTANCE to the runtime as the prototype for the new
   * message. The registry variants only pass the extension registry through.
   */
  public static Date parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Date parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Date parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Date parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Date parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Date parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, then exactly that many bytes as one Date, so several
   * messages can follow one another in a stream.
   */
  public static Date parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Date parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Date parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Date parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because toBuilder on the default instance reaches NEW_BUILDER in
    // dynamicMethod, which creates a Date.Builder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Date prototype) {
    // Starts from all zeros and merges in the prototype, so the result carries the prototype's
    // nonzero fields; zero fields stay zero either way.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static Date getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Date> parser() {
    // The parser is created lazily by the GET_PARSER branch of dynamicMethod and then reused.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Wraps a working Date in instance. Each setter or clearer calls copyOnWrite before touching it,
   * so a message already returned by build() is not changed, and each returns this so calls can be
   * chained.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Date, Builder>
      implements DateOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public int getYear() {
      return instance.getYear();
    }
    public Builder setYear(int value) {
      copyOnWrite();
      instance.setYear(value);
      return this;
    }
    public Builder clearYear() {
      copyOnWrite();
      instance.clearYear();
      return this;
    }

    @Override
    public int getMonth() {
      return instance.getMonth();
    }
    public Builder setMonth(int value) {
      copyOnWrite();
      instance.setMonth(value);
      return this;
    }
    public Builder clearMonth() {
      copyOnWrite();
      instance.clearMonth();
      return this;
    }

    @Override
    public int getDay() {
      return instance.getDay();
    }
    public Builder setDay(int value) {
      copyOnWrite();
      instance.setDay(value);
      return this;
    }
    public Builder clearDay() {
      copyOnWrite();
      instance.clearDay();
      return this;
    }
  }

  // Dispatches the generic per-message operations requested by the lite runtime.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // A fresh all-zero Date that the runtime then fills, for example while parsing.
          return new Date();
        }
      case IS_INITIALIZED:
        {
          // Returns a non-null value for every Date, whatever its fields hold.
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          // Nothing to freeze, because all fields are plain ints.
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Date other = (Date) arg1;
          // Each field is passed with flags saying whether it is nonzero on this and on the other
          // message. The field takes whatever the visitor returns, so one block serves every
          // combining rule the visitor implements.
          year_ = visitor.visitInt(year_ != 0, year_, other.year_ != 0, other.year_);
          month_ = visitor.visitInt(month_ != 0, month_, other.month_ != 0, other.month_);
          day_ = visitor.visitInt(day_ != 0, day_, other.day_ != 0, other.day_);
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // Reads tag after tag until the input ends or skipField reports that a group has
            // closed.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  // Tag 0 means there is no more input.
                  done = true;
                  break;
                default:
                  {
                    // Unknown fields are skipped rather than rejected, so data carrying extra
                    // fields still parses. A false result (an end-group tag) stops the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                case 8:
                  {
                    // A tag is field number << 3 | wire type, so field 1 as a varint gives 8,
                    // field 2 gives 16, and field 3 gives 24. If a field appears twice, the later
                    // value overwrites the earlier one.
                    year_ = input.readInt32();
                    break;
                  }
                case 16:
                  {
                    month_ = input.readInt32();
                    break;
                  }
                case 24:
                  {
                    day_ = input.readInt32();
                    break;
                  }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in
            // RuntimeException. A plain IOException is first turned into an
            // InvalidProtocolBufferException that keeps its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      // MERGE_FROM_STREAM has no return, so after parsing, control falls through to here and
      // returns DEFAULT_INSTANCE; this is why "fallthrough" is suppressed.
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // Double-checked locking: the unsynchronized test avoids locking once the parser exists,
          // and the second test stops two threads from each creating one.
          if (PARSER == null) {
            synchronized (Date.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    // Any request without a case above is rejected.
    throw new UnsupportedOperationException();
  }

  /**
   * volatile lets the unsynchronized first check in GET_PARSER see a fully built parser published
   * by another thread.
   */
  public static volatile Parser<Date> PARSER;
}
