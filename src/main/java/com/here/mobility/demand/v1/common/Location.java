package com.here.mobility.demand.v1.common;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

public final class Location extends
    d0<Location, Location.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v1.common.Location)
    LocationOrBuilder {
  /**
   * Fields start as "" rather than null, so getAddress, writeTo and the isEmpty checks never meet
   * a null. The null checks in the setters keep it that way.
   */
  private Location() {
    address_ = "";
  }
  public static final int POINT_FIELD_NUMBER = 1;
  public Point point_;
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  public boolean hasPoint() {
    // Presence is tracked by null alone. getPoint on an unset point returns the default instance,
    // not null, so only this method tells unset from empty.
    return point_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  public Point getPoint() {
    return point_ == null ? Point.getDefaultInstance() : point_;
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void setPoint(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
  this.point_ = value;
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void setPoint(
      Point.Builder builderForValue) {
    // There is no explicit null check here; a null builder fails on the build() call instead.
    this.point_ = builderForValue.build();
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void mergePoint(Point value) {
    // An absent or default point is replaced outright. Only a point that already holds data is
    // merged field by field with the incoming one.
    if (this.point_ != null &&
        this.point_ != Point.getDefaultInstance()) {
      this.point_ =
          Point.newBuilder(this.point_).mergeFrom(value).buildPartial();
    } else {
      this.point_ = value;
    }
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void clearPoint() {  point_ = null;
  }

  public static final int ADDRESS_FIELD_NUMBER = 2;
  public String address_;
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  public String getAddress() {
    return address_;
  }
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  public f.g.e.j_2
      getAddressBytes() {
    return f.g.e.j_2.a(address_);
  }
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void setAddress(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    address_ = value;
  }
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void clearAddress() {

    // Resets to the default instance's address, which the constructor sets to "".
    address_ = getDefaultInstance().getAddress();
  }
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  private void setAddressBytes(
      f.g.e.j_2 value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before the assignment, so rejected bytes leave address_ as it was.
  checkByteStringIsUtf8(value);

    address_ = value.f();
  }

  @Override
  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    // Point is written whenever it is set, even if empty. Address, a plain string field, is left
    // out when it is "", since that is its default.
    if (point_ != null) {
      output.a(1, getPoint());
    }
    if (!address_.isEmpty()) {
      output.a(2, getAddress());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The conditions below must mirror writeTo, or
    // the cached size will not match the bytes written.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (point_ != null) {
      size += f.g.e.l_2.b(1, getPoint());
    }
    if (!address_.isEmpty()) {
      size += f.g.e.l_2.b(2, getAddress());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Location parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    // Every overload parses against DEFAULT_INSTANCE as the prototype for the result.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Location parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Location parseFrom(byte[] data)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Location parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Location parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Location prototype) {
    // Starts from the default and merges in the fields set on prototype, so later edits through
    // the builder leave prototype untouched.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Geographic point with an optional address.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.Location}
   */
  public static final class Builder extends
      d0.b<Location, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v1.common.Location)
      LocationOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.Location.newBuilder()
    private Builder() {
      // The builder wraps a working Location, which starts as the default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    @Override
    public boolean hasPoint() {
      return instance.hasPoint();
    }
    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    @Override
    public Point getPoint() {
      return instance.getPoint();
    }
    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    public Builder setPoint(Point value) {
      // copyOnWrite comes before every mutation, so the wrapped instance is not changed while it
      // is still shared.
      copyOnWrite();
      instance.setPoint(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    public Builder setPoint(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    public Builder mergePoint(Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
    }
    /**
     * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
     */
    public Builder clearPoint() {  copyOnWrite();
      instance.clearPoint();
      return this;
    }

    /**
     * <pre>
     * Optional.
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    @Override
    public String getAddress() {
      return instance.getAddress();
    }
    /**
     * <pre>
     * Optional.
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    @Override
    public f.g.e.j_2
        getAddressBytes() {
      return instance.getAddressBytes();
    }
    /**
     * <pre>
     * Optional.
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder setAddress(
        String value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
    }
    /**
     * <pre>
     * Optional.
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder clearAddress() {
      copyOnWrite();
      instance.clearAddress();
      return this;
    }
    /**
     * <pre>
     * Optional.
     * </pre>
     *
     * <code>string address = 2;</code>
     */
    public Builder setAddressBytes(
        f.g.e.j_2 value) {
      copyOnWrite();
      instance.setAddressBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v1.common.Location)
  }
  @Override
public final Object dynamicMethod(
      d0.l_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Location();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // This message has no collection fields, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d0.m_2 visitor = (d0.m_2) arg0;
        Location other = (Location) arg1;
        point_ = visitor.a(point_, other.point_);
        // The flags say whether each side has a value; an empty address counts as unset.
        address_ = visitor.a(!address_.isEmpty(), address_,
            !other.address_.isEmpty(), other.address_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag combines field number and wire type. 10 = (1 << 3) | 2 for point and 18 = (2
            // << 3) | 2 for address, both length-delimited.
            int tag = input.p();
            switch (tag) {
              // Tag 0 ends the message.
              case 0:
                done = true;
                break;
              case 10: {
                Point.Builder subBuilder = null;
                // A point that appears again in the same stream is merged into the one already
                // read, not swapped for it.
                if (point_ != null) {
                  subBuilder = (Point.Builder) point_.toBuilder();
                }
                point_ = input.a(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // For address, a later occurrence simply overwrites an earlier one.
                String s = input.o();

                address_ = s;
                break;
              }
              default: {
                // Any other tag is passed to input.f; a false result ends the loop.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (i0 e) {
          // dynamicMethod declares no checked exceptions, so failures leave as RuntimeException.
          // An IOException is first wrapped in i0 with its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(new i0(e.getMessage()));
        }
      }
      // MERGE_FROM_STREAM has no return of its own and falls through to here, so it returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER being volatile is what lets the unlocked first read
        // see a fully built parser.
        if (PARSER == null) {
          synchronized (Location.class) {
            if (PARSER == null) {
              PARSER = new d0.c_2<Location>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
      // Any method kind not handled above is rejected.
      throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v1.common.Location)
  public static final Location DEFAULT_INSTANCE;
  static {
    // This must run before any newBuilder or parse call, since all of them start from
    // DEFAULT_INSTANCE. makeImmutable keeps that shared instance from being changed.
    DEFAULT_INSTANCE = new Location();
    DEFAULT_INSTANCE.makeImmutable();
  }

    /**
   * <pre>
   * Geographic point with an optional address.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v1.common.Location}
   */
  public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  public static volatile p0<Location> PARSER;

  public static p0<Location> parser() {
      return DEFAULT_INSTANCE.getParserForType();
  }
}
