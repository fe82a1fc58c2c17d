/*
 * Holds a latitude/longitude pair as a protobuf-lite message with two double fields, and converts
 * it to and from the wire format. Callers change values through Builder, which copies the instance
 * before each change. Parsing goes from the static parseFrom overloads into GeneratedMessageLite,
 * which calls back into dynamicMethod to create an instance and fill it from the stream. writeTo
 * and getSerializedSize go the other way and skip fields equal to zero. The immutable
 * DEFAULT_INSTANCE is the template for both parsing and new builders.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Geographic point coordinates.
 */
public final class Point extends
        GeneratedMessageLite<Point, Point.Builder> implements
        PointOrBuilder {
    /**
     * Key of lat on the wire. The parse loop's tag 9 is this number shifted left three bits plus
     * wire type 1 for a fixed 64-bit value: (1 << 3) | 1.
     */
    public static final int LAT_FIELD_NUMBER = 1;
    /**
     * Zero means unset in proto3 terms: it is neither written nor counted in the size. A point
     * exactly on the equator therefore reads back as 0, with no way to tell it apart from an
     * absent value.
     */
    public double lat_;
    /**
     * Latitude.
     *
     * <code>double lat = 1;</code>
     */
    public double getLat() {
        return lat_;
    }
    /**
     * Latitude.
     *
     * <code>double lat = 1;</code>
     */
    private void setLat(double value) {

        lat_ = value;
    }
    /**
     * Latitude.
     *
     * <code>double lat = 1;</code>
     */
    private void clearLat() {

        // Restoring 0 makes the field unset again, so it drops out of writeTo and
        // getSerializedSize.
        lat_ = 0D;
    }

    /**
     * Tag 17 in the parse loop is (2 << 3) | 1.
     */
    public static final int LNG_FIELD_NUMBER = 2;
    public double lng_;
    /**
     * Longitude.
     *
     * <code>double lng = 2;</code>
     */
    public double getLng() {
        return lng_;
    }
    /**
     * Longitude.
     *
     * <code>double lng = 2;</code>
     */
    private void setLng(double value) {

        lng_ = value;
    }
    /**
     * Longitude.
     *
     * <code>double lng = 2;</code>
     */
    private void clearLng() {

        lng_ = 0D;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when nonzero. -0.0 compares equal to
        // 0D, so a negative zero is dropped and parses back as positive zero, while NaN is
        // written.
        if (lat_ != 0D) {
            output.writeDouble(1, lat_);
        }
        if (lng_ != 0D) {
            output.writeDouble(2, lng_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means the size is not yet computed. Once cached, the value is
        // reused, so it stays right only while the fields do not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each present double costs a one-byte tag plus eight fixed bytes. A point with both
        // fields nonzero, such as lat 52.5 and lng 13.4, gives 9 + 9 = 18; the origin gives 0.
        size = 0;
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

    public static Point parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template. Fields
        // missing from the input stay zero, and malformed input surfaces as
        // InvalidProtocolBufferException or IOException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then only that many bytes, so several points can
        // be read one after another from a single stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Point prototype) {
        // Merging into an all-zero copy sets exactly the prototype's nonzero fields, so the
        // builder starts as a copy of it.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for {@link Point}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Point, Builder> implements
        PointOrBuilder {
      // Construct using com.here.mobility.demand.v2.common.Point.newBuilder()
      private Builder() {
        // Starts from the shared immutable default. The first setter's copyOnWrite swaps in a
        // private mutable copy, so the default itself is not changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * Latitude.
       *
       * <code>double lat = 1;</code>
       */
      public double getLat() {
        return instance.getLat();
      }
      /**
       * Latitude.
       *
       * <code>double lat = 1;</code>
       */
      public Builder setLat(double value) {
        // copyOnWrite must run before the private setter. If build() already returned the current
        // instance, the change goes to a fresh copy, and the built Point keeps its values.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * Latitude.
       *
       * <code>double lat = 1;</code>
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * Longitude.
       *
       * <code>double lng = 2;</code>
       */
      public double getLng() {
        return instance.getLng();
      }
      /**
       * Longitude.
       *
       * <code>double lng = 2;</code>
       */
      public Builder setLng(double value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      /**
       * Longitude.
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
      // GeneratedMessageLite dispatches each lifecycle step through this switch: creating
      // instances and builders, checking initialization, merging and parsing.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Point();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized; with no required fields there is
          // nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Each field goes to the visitor along with a flag saying whether it is nonzero on this
          // side and on other. The visitor's result is stored back, which is how a merge carries
          // other's nonzero values into this instance.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Point other = (Point) arg1;
          lat_ = visitor.visitDouble(
              lat_ != 0D,
              lat_,
              other.lat_ != 0D,
              other.lat_);
          lng_ = visitor.visitDouble(
              lng_ != 0D,
              lng_,
              other.lng_ != 0D,
              other.lng_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at the end of input, which ends the loop. A field that appears
              // twice keeps the last value read.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped and not kept. skipField returns false on an end-group
                  // tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 9: {

                  lat_ = input.readDouble();
                  break;
                }
                case 17: {

                  lng_ = input.readDouble();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped in
              // RuntimeException. Plain IOExceptions are first turned into
              // InvalidProtocolBufferException.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()));
            }
          }
        }
        // With no return after the loop, a finished merge falls through to this case and returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so the unsynchronized read sees a fully
          // built parser, and the class lock keeps two threads from each creating one.
          if (PARSER == null) {
            synchronized (Point.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Point>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final Point DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Point();
      // Frozen before any parse or builder can use it as a template.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Point getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Point> PARSER;

    public static Parser<Point> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
}
