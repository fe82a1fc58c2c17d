package com.here.mobility.data.services;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.o0;
import f.g.e.p0;
import f.g.e.u0;
import f.g.e.y;

import java.io.IOException;

/**
 * Holds the time zone request and response messages. registerAllExtensions is empty because no
 * extensions are declared here.
 */
public final class Timezone {
  public static void registerAllExtensions(
      y registry) {
  }
  public interface TimeZoneRequestOrBuilder extends
      o0 {

    boolean hasLocation();
    GeometryOuterClass.Point getLocation();

    boolean hasTimestamp();
    u0 getTimestamp();
  }
  /**
   * Request with two optional message fields, location (field 1) and timestamp (field 2), either
   * of which may be absent.
   */
  public  static final class TimeZoneRequest extends
      d0<
          TimeZoneRequest, TimeZoneRequest.Builder> implements
  TimeZoneRequestOrBuilder {
    public static final int LOCATION_FIELD_NUMBER = 1;
    public GeometryOuterClass.Point location_;
    /**
     * Only way to tell unset from set to the default point, since getLocation returns the default
     * instance in both cases.
     */
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * Returns the default point when no location is set.
     */
    public GeometryOuterClass.Point getLocation() {
      return location_ == null ? GeometryOuterClass.Point.getDefaultInstance() : location_;
    }
    private void setLocation(GeometryOuterClass.Point value) {
      if (value == null) {
        throw new NullPointerException();
      }
      location_ = value;
      
    }
    private void setLocation(
        GeometryOuterClass.Point.Builder builderForValue) {
      // The builder is built at once, so later changes to builderForValue do not reach location_.
      location_ = builderForValue.build();
      
    }
    /**
     * A null field or one holding the default instance has nothing worth keeping, so value is
     * taken as is. Otherwise value's fields are merged over the current ones.
     */
    private void mergeLocation(GeometryOuterClass.Point value) {
      if (location_ != null &&
          location_ != GeometryOuterClass.Point.getDefaultInstance()) {
        location_ =
          GeometryOuterClass.Point.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }
    private void clearLocation() {  location_ = null;
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public u0 timestamp_;
    /**
     * Tells an unset timestamp from one equal to u0.c, which getTimestamp cannot.
     */
    public boolean hasTimestamp() {
      return timestamp_ != null;
    }
    /**
     * Returns the default timestamp when no timestamp is set.
     */
    public u0 getTimestamp() {
      return timestamp_ == null ? u0.c : timestamp_;
    }
    private void setTimestamp(u0 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      timestamp_ = value;
      
    }
    private void setTimestamp(
        u0.b builderForValue) {
      // The builder is built at this point, so later changes to builderForValue do not affect
      // timestamp_.
      timestamp_ = builderForValue.build();
      
    }
    /**
     * Same rule as mergeLocation: an empty or default timestamp is replaced, anything else is
     * merged into.
     */
    private void mergeTimestamp(u0 value) {
      if (timestamp_ != null &&
          timestamp_ != u0.c) {
        timestamp_ =
          u0.a(timestamp_).mergeFrom(value).buildPartial();
      } else {
        timestamp_ = value;
      }
      
    }
    private void clearTimestamp() {  timestamp_ = null;
      
    }

    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // Message fields count as present only when non-null. An unset field writes nothing, while a
      // field set to a default value is still written.
      if (location_ != null) {
        output.a(1, getLocation());
      }
      if (timestamp_ != null) {
        output.a(2, getTimestamp());
      }
    }

    /**
     * Must test the same null checks as writeTo so the size matches the bytes written. -1 in the
     * cache means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (location_ != null) {
        size += f.g.e.l_2.b(1, getLocation());
      }
      if (timestamp_ != null) {
        size += f.g.e.l_2.b(2, getTimestamp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static TimeZoneRequest parseFrom(
        f.g.e.j_2 data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneRequest parseFrom(
            f.g.e.j_2 data,
            y extensionRegistry)
            throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(byte[] data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneRequest parseFrom(
            byte[] data,
            y extensionRegistry)
            throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(java.io.InputStream input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseFrom(
        java.io.InputStream input,
            y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneRequest parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseDelimitedFrom(
        java.io.InputStream input,
            y extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneRequest parseFrom(
            f.g.e.k_2 input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneRequest parseFrom(
            f.g.e.k_2 input,
            y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges the prototype in, so fields unset in the prototype keep
     * their defaults.
     */
    public static Builder newBuilder(TimeZoneRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        d0.b<
          TimeZoneRequest, Builder>
          implements
    TimeZoneRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasLocation() {
        return instance.hasLocation();
      }
      public GeometryOuterClass.Point getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(GeometryOuterClass.Point value) {
        // copyOnWrite runs before every change to instance so that messages already built from
        // this builder keep their values.
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      public Builder setLocation(
          GeometryOuterClass.Point.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue);
        return this;
      }
      public Builder mergeLocation(GeometryOuterClass.Point value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      public u0 getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(u0 value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder setTimestamp(
          u0.b builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue);
        return this;
      }
      public Builder mergeTimestamp(u0 value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimeZoneRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          d0.m_2 visitor = 
              (d0.m_2) arg0;
          TimeZoneRequest other = (TimeZoneRequest) arg1;
          // Message fields go to the visitor as objects, with null standing for unset.
          location_ = visitor.a(location_, other.location_);
          timestamp_ = 
              visitor.a(timestamp_, other.timestamp_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input = 
              (f.g.e.k_2) arg0;
          y extensionRegistry =
              (y) arg1;
          boolean done = false;
          while (!done) {
            try {

              int tag = input.p();
              // tag = (field number << 3) | wire type
              switch (tag) {
              // Field numbers start at 1, so no real field has tag 0, and it is taken as the end
              // of the input.
              case 0:
                done = true;
                break;
              default: {

                // Tags not listed above go to input.f, and a false result stops the loop.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2, so this is field 1 with a length-delimited payload. A field 1
              // arriving with any other wire type lands in default instead.
              case 10: {
                GeometryOuterClass.Point.Builder subBuilder = null;
                if (location_ != null) {
                  subBuilder = location_.toBuilder();
                }
                location_ = 
                    input.a(GeometryOuterClass.Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // A repeated field 1 in the stream is merged into the location already read
                  // rather than replacing it. The builder is taken from the old value before
                  // location_ is overwritten by the parse, otherwise the earlier value would be
                  // lost.
                  subBuilder.mergeFrom(location_);
                  location_ = subBuilder.buildPartial();
                }

                break;
              }
              // 18 = (2 << 3) | 2, field 2 as a length-delimited payload.
              case 18: {
                u0.b subBuilder = null;
                if (timestamp_ != null) {
                  subBuilder = timestamp_.toBuilder();
                }
                timestamp_ = 
                    input.a(u0.parser(), extensionRegistry);
                // As with location, a second field 2 occurrence is merged into the timestamp
                // already held instead of replacing it.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(timestamp_);
                  timestamp_ = subBuilder.buildPartial();
                }

                break;
              }
              }
            } catch (i0 e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
              // RuntimeException. A plain IOException is first turned into an i0 so callers
              // unwrapping see a single cause type.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(e.getMessage()));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // PARSER is created lazily and only once. The second null check inside the lock stops two
        // threads from each building one, and volatile makes the finished object visible to other
        // threads.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (TimeZoneRequest.class) {
              if (PARSER == null) {
                PARSER = new d0.c_2<
                    TimeZoneRequest>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared by every getDefaultInstance caller and by the getters when a field is unset, so it is
     * frozen in the static block and must never be changed.
     */
    public static final TimeZoneRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TimeZoneRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TimeZoneRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile p0<TimeZoneRequest> PARSER;

    public static p0<TimeZoneRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TimeZoneResponseOrBuilder extends
      o0 {

    int getOffsetWithDst();

    int getOffsetWithoutDst();

    String getTimeZoneId();
    f.g.e.j_2
        getTimeZoneIdBytes();

    String getTimestamp();
    f.g.e.j_2
        getTimestampBytes();
  }
  /**
   * Response with two int offsets (fields 1 and 2) and two strings (fields 3 and 4). None of them
   * has a separate unset state.
   */
  public  static final class TimeZoneResponse extends
      d0<
          TimeZoneResponse, TimeZoneResponse.Builder> implements
  TimeZoneResponseOrBuilder {
    public static final int OFFSET_WITH_DST_FIELD_NUMBER = 1;
    public int offsetWithDst_;
    public int getOffsetWithDst() {
      return offsetWithDst_;
    }
    private void setOffsetWithDst(int value) {

      offsetWithDst_ = value;
    }
    private void clearOffsetWithDst() {

      offsetWithDst_ = 0;
    }

    public static final int OFFSET_WITHOUT_DST_FIELD_NUMBER = 2;
    public int offsetWithoutDst_;
    public int getOffsetWithoutDst() {
      return offsetWithoutDst_;
    }
    private void setOffsetWithoutDst(int value) {

      offsetWithoutDst_ = value;
    }
    private void clearOffsetWithoutDst() {

      offsetWithoutDst_ = 0;
    }

    public static final int TIME_ZONE_ID_FIELD_NUMBER = 3;
    public String timeZoneId_ = "";
    public String getTimeZoneId() {
      return timeZoneId_;
    }
    public f.g.e.j_2
        getTimeZoneIdBytes() {
      return f.g.e.j_2.a(timeZoneId_);
    }
    private void setTimeZoneId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      timeZoneId_ = value;
    }
    private void clearTimeZoneId() {

      // Resets to the default instance's value rather than null, so getTimeZoneId and writeTo
      // never see null.
      timeZoneId_ = getDefaultInstance().getTimeZoneId();
    }
    private void setTimeZoneIdBytes(
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The check runs before assignment, so timeZoneId_ changes only after it returns.
      f.g.e.a.checkByteStringIsUtf8(value);

      timeZoneId_ = value.f();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public String timestamp_ = "";
    public String getTimestamp() {
      return timestamp_;
    }
    public f.g.e.j_2
        getTimestampBytes() {
      return f.g.e.j_2.a(timestamp_);
    }
    private void setTimestamp(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      timestamp_ = value;
    }
    private void clearTimestamp() {

      timestamp_ = getDefaultInstance().getTimestamp();
    }
    private void setTimestampBytes(
        f.g.e.j_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // As with the zone id, timestamp_ is assigned only after the check returns.
      f.g.e.a.checkByteStringIsUtf8(value);

      timestamp_ = value.f();
    }

    public void writeTo(f.g.e.l_2 output)
                        throws IOException {
      // Scalars are written only when non-zero or non-empty, so an offset of 0 and an unset offset
      // produce the same bytes and read back alike.
      if (offsetWithDst_ != 0) {
        output.c(1, offsetWithDst_);
      }
      if (offsetWithoutDst_ != 0) {
        output.c(2, offsetWithoutDst_);
      }
      if (!timeZoneId_.isEmpty()) {
        output.a(3, getTimeZoneId());
      }
      if (!timestamp_.isEmpty()) {
        output.a(4, getTimestamp());
      }
    }

    /**
     * The conditions here must match writeTo exactly, or the reported size will not match the
     * bytes written. A cached value of -1 means not yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (offsetWithDst_ != 0) {
        size += f.g.e.l_2.h(1, offsetWithDst_);
      }
      if (offsetWithoutDst_ != 0) {
        size += f.g.e.l_2.h(2, offsetWithoutDst_);
      }
      if (!timeZoneId_.isEmpty()) {
        size += f.g.e.l_2.b(3, getTimeZoneId());
      }
      if (!timestamp_.isEmpty()) {
        size += f.g.e.l_2.b(4, getTimestamp());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static TimeZoneResponse parseFrom(
        f.g.e.j_2 data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneResponse parseFrom(
            f.g.e.j_2 data,
            y extensionRegistry)
            throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(byte[] data)
        throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeZoneResponse parseFrom(
            byte[] data,
            y extensionRegistry)
            throws i0 {
      return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(java.io.InputStream input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseFrom(
        java.io.InputStream input,
            y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneResponse parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseDelimitedFrom(
        java.io.InputStream input,
            y extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeZoneResponse parseFrom(
            f.g.e.k_2 input)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeZoneResponse parseFrom(
            f.g.e.k_2 input,
            y extensionRegistry)
        throws IOException {
      return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TimeZoneResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        d0.b<
          TimeZoneResponse, Builder>
          implements
    TimeZoneResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getOffsetWithDst() {
        return instance.getOffsetWithDst();
      }
      public Builder setOffsetWithDst(int value) {
        copyOnWrite();
        instance.setOffsetWithDst(value);
        return this;
      }
      public Builder clearOffsetWithDst() {
        copyOnWrite();
        instance.clearOffsetWithDst();
        return this;
      }

      public int getOffsetWithoutDst() {
        return instance.getOffsetWithoutDst();
      }
      public Builder setOffsetWithoutDst(int value) {
        copyOnWrite();
        instance.setOffsetWithoutDst(value);
        return this;
      }
      public Builder clearOffsetWithoutDst() {
        copyOnWrite();
        instance.clearOffsetWithoutDst();
        return this;
      }

      public String getTimeZoneId() {
        return instance.getTimeZoneId();
      }
      public f.g.e.j_2
          getTimeZoneIdBytes() {
        return instance.getTimeZoneIdBytes();
      }
      public Builder setTimeZoneId(
          String value) {
        copyOnWrite();
        instance.setTimeZoneId(value);
        return this;
      }
      public Builder clearTimeZoneId() {
        copyOnWrite();
        instance.clearTimeZoneId();
        return this;
      }
      public Builder setTimeZoneIdBytes(
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setTimeZoneIdBytes(value);
        return this;
      }

      public String getTimestamp() {
        return instance.getTimestamp();
      }
      public f.g.e.j_2
          getTimestampBytes() {
        return instance.getTimestampBytes();
      }
      public Builder setTimestamp(
          String value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }
      public Builder setTimestampBytes(
          f.g.e.j_2 value) {
        copyOnWrite();
        instance.setTimestampBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            d0.l_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimeZoneResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          d0.m_2 visitor = 
              (d0.m_2) arg0;
          TimeZoneResponse other = (TimeZoneResponse) arg1;
          // Scalars and strings pass their non-zero or non-empty state to the visitor as the
          // has-flag, since these fields have no null state.
          offsetWithDst_ = visitor.a(offsetWithDst_ != 0, offsetWithDst_,
              other.offsetWithDst_ != 0, other.offsetWithDst_);
          offsetWithoutDst_ = visitor.a(offsetWithoutDst_ != 0, offsetWithoutDst_,
              other.offsetWithoutDst_ != 0, other.offsetWithoutDst_);
          timeZoneId_ = visitor.a(
              !timeZoneId_.isEmpty(), timeZoneId_,
              !other.timeZoneId_.isEmpty(), other.timeZoneId_);
          timestamp_ = visitor.a(
              !timestamp_.isEmpty(), timestamp_,
              !other.timestamp_.isEmpty(), other.timestamp_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          f.g.e.k_2 input = 
              (f.g.e.k_2) arg0;
          y extensionRegistry =
              (y) arg1;
          boolean done = false;
          while (!done) {
            try {

              int tag = input.p();
              // tag = (field number << 3) | wire type
              switch (tag) {
              case 0:
                done = true;
                break;
              default: {

                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              // 8 = (1 << 3) | 0, field 1 as a varint. 16 below is field 2 the same way.
              case 8: {

                offsetWithDst_ = input.m();
                break;
              }
              case 16: {

                offsetWithoutDst_ = input.m();
                break;
              }
              // 26 = (3 << 3) | 2 and 34 = (4 << 3) | 2 carry fields 3 and 4 as length-delimited
              // strings.
              case 26: {
                String s = input.o();

                timeZoneId_ = s;
                break;
              }
              case 34: {
                String s = input.o();

                timestamp_ = s;
                break;
              }
              }
            } catch (i0 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new i0(e.getMessage()));
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (TimeZoneResponse.class) {
              if (PARSER == null) {
                PARSER = new d0.c_2<
                    TimeZoneResponse>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final TimeZoneResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TimeZoneResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TimeZoneResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile p0<TimeZoneResponse> PARSER;

    public static p0<TimeZoneResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
