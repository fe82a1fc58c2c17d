/*
 * Holds a latitude and longitude pair as a protobuf-lite message and converts it to and from the
 * protobuf wire format. Callers change values only through Builder, which copies its working
 * instance before each change. Every static parse method hands DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create, merge, visit and parse
 * instances. getSerializedSize and writeTo both leave out any coordinate equal to zero, so a point
 * at 0,0 encodes to zero bytes.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Represents a physical Point on the world.
 * &#42;&#47;
 * </pre>
 */
public  final class Point extends
        GeneratedMessageLite<Point, Point.Builder> implements
        PointOrBuilder {
  public static final int LAT_FIELD_NUMBER = 1;
  /**
   * A value of 0D doubles as "unset": the VISIT, size and write paths all test it against zero.
   */
  public double lat_;
  /**
   * <pre>
   * Latitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lat = 1;</code>
   */
  @Override
  public double getLat() {
    return lat_;
  }
  /**
   * <pre>
   * Latitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lat = 1;</code>
   */
  private void setLat(double value) {
    
    // This setter is private, so outside code reaches it only through Builder.setLat after
    // copyOnWrite().
    lat_ = value;
  }
  /**
   * <pre>
   * Latitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lat = 1;</code>
   */
  private void clearLat() {
    
    // Resetting to 0D makes the field count as absent for merging, sizing and writing.
    lat_ = 0D;
  }

  public static final int LNG_FIELD_NUMBER = 2;
  public double lng_;
  /**
   * <pre>
   * Longitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lng = 2;</code>
   */
  @Override
  public double getLng() {
    return lng_;
  }
  /**
   * <pre>
   * Longitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lng = 2;</code>
   */
  private void setLng(double value) {
    
    lng_ = value;
  }
  /**
   * <pre>
   * Longitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lng = 2;</code>
   */
  private void clearLng() {
    
    lng_ = 0D;
  }

  /**
   * Each parseFrom overload uses DEFAULT_INSTANCE as the template for the new message, and
   * malformed input surfaces as InvalidProtocolBufferException or IOException.
   */
  public static Point parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Point parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Point parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Point parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Point parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Point parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
   * can share one stream.
   */
  public static Point parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Point parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Point parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Point parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast is needed because toBuilder() returns the generic builder type.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Point prototype) {
    // Merges the prototype's coordinates into a fresh builder that starts from the default zeros.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Represents a physical Point on the world.
   * &#42;&#47;
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Point, Builder> implements
      PointOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.Point.newBuilder()
    private Builder() {
      // The builder starts out pointing at the shared DEFAULT_INSTANCE, and the first
      // copyOnWrite() swaps in a private mutable copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Latitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    @Override
    public double getLat() {
      return instance.getLat();
    }
    /**
     * <pre>
     * Latitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    public Builder setLat(double value) {
      // copyOnWrite() runs first so the change lands on the builder's own copy, not on an instance
      // that may already be shared.
      copyOnWrite();
      instance.setLat(value);
      return this;
    }
    /**
     * <pre>
     * Latitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lat = 1;</code>
     */
    public Builder clearLat() {
      copyOnWrite();
      instance.clearLat();
      return this;
    }

    /**
     * <pre>
     * Longitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    @Override
    public double getLng() {
      return instance.getLng();
    }
    /**
     * <pre>
     * Longitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    public Builder setLng(double value) {
      copyOnWrite();
      instance.setLng(value);
      return this;
    }
    /**
     * <pre>
     * Longitude
     * &#42;&#47;
     * </pre>
     *
     * <code>double lng = 2;</code>
     */
    public Builder clearLng() {
      copyOnWrite();
      instance.clearLng();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // The new instance starts with both fields at 0D.
        return new Point();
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
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        Point other = (Point) arg1;
        // A field counts as present only when it is non-zero, so the visitor cannot tell an
        // explicit 0.0 from an unset value.
        lat_ = visitor.visitDouble(
            lat_ != 0D, lat_,
            other.lat_ != 0D, other.lat_);
        lng_ = visitor.visitDouble(
            lng_ != 0D, lng_,
            other.lng_ != 0D, other.lng_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = 
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by 3, ORed with the wire type: 9 is (1<<3)|1
            // for lat as a 64-bit value, 17 is (2<<3)|1 for lng, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 9: {
                // If a tag repeats, the later value overwrites the earlier one.
                lat_ = input.readDouble();
                break;
              }
              case 17: {
                lng_ = input.readDouble();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Exceptions are wrapped in RuntimeException because dynamicMethod declares no checked
            // exceptions. Plain IOExceptions are first turned into InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // After the read loop ends, MERGE_FROM_STREAM falls through to this case and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: only one parser is created. Because PARSER is volatile, other
        // threads see it only after it is fully built.
        if (PARSER == null) {
          synchronized (Point.class) {
            if (PARSER == null) {
              PARSER =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Point>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached by any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }

  public static final Point DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Point();
    // makeImmutable() marks the shared template as unchangeable, since every parse and builder
    // starts from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Point getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Point> PARSER;

  public static Parser<Point> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Later calls return the cached value without
    // rechecking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present double costs one tag byte plus eight data bytes. With both fields set the size
    // is 18; with neither it is 0. Because -0.0 == 0D in Java, negative zero is also left out.
    if (lat_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(1, lat_);
    }
    if (lng_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(2, lng_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // These are the same zero checks as in getSerializedSize, so the bytes written match the
    // computed size.
    if (lat_ != 0D) {
      output.writeDouble(1, lat_);
    }
    if (lng_ != 0D) {
      output.writeDouble(2, lng_);
    }
  }
}
