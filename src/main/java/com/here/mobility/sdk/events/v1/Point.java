/*
 * Holds a geographic point as three doubles (latitude, longitude, accuracy) in a protobuf-lite
 * message, serialized as fields 1 to 3. Instances are built through the nested Builder, which
 * edits its own copy via copyOnWrite and the private setters. The static parseFrom overloads hand
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create instances, merge
 * bytes and get the parser. A field equal to 0 counts as unset: it is neither written nor counted
 * in the size.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class Point extends GeneratedMessageLite<Point, Point.Builder> implements PointOrBuilder{
  /**
   * Shared, immutable empty message created in the static block; every parse and newBuilder call
   * starts from it.
   */
  public static final Point DEFAULT_INSTANCE;
  /**
   * Created lazily in dynamicMethod; volatile so the unlocked null test sees a fully built parser.
   */
  public static volatile Parser<Point> PARSER;

  public double lat_;

  public double lng_;

  public double accuracy_;

  public static Point getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public double getLat() {
    return lat_;
  }

  /**
   * Private so values change only through Builder, which calls copyOnWrite first.
   */
  private void setLat(double value) {
    
    lat_ = value;
  }

  private void clearLat() {
    
    lat_ = 0D;
  }

  @Override
  public double getLng() {
    return lng_;
  }

  private void setLng(double value) {
    
    lng_ = value;
  }

  private void clearLng() {
    
    lng_ = 0D;
  }

  @Override
  public double getAccuracy() {
    return accuracy_;
  }

  private void setAccuracy(double value) {
    
    accuracy_ = value;
  }

  private void clearAccuracy() {
    
    accuracy_ = 0D;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // A value of 0 is skipped, including -0.0, which compares equal to 0D, so a default point
    // writes no bytes; NaN is not equal to 0D and is written.
    if (lat_ != 0D) {
      output.writeDouble(1, lat_);
    }
    if (lng_ != 0D) {
      output.writeDouble(2, lng_);
    }
    if (accuracy_ != 0D) {
      output.writeDouble(3, accuracy_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; any other value is the cached result and is returned at
    // once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (lat_ != 0D) {
      // Each double costs a one-byte tag plus eight bytes, so a point with all three fields set is
      // 27 bytes and one with only lat set is 9.
      size += com.google.protobuf.CodedOutputStream.computeDoubleSize(1, lat_);
    }
    if (lng_ != 0D) {
      size += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, lng_);
    }
    if (accuracy_ != 0D) {
      size += com.google.protobuf.CodedOutputStream.computeDoubleSize(3, accuracy_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final int LAT_FIELD_NUMBER = 1;
  public static final int LNG_FIELD_NUMBER = 2;
  public static final int ACCURACY_FIELD_NUMBER = 3;
  /**
   * All parse overloads delegate to the library with DEFAULT_INSTANCE as template; malformed input
   * raises InvalidProtocolBufferException.
   */
  public static Point parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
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

  /**
   * Reads a varint length prefix first, then that many bytes, so several points can follow one
   * another in one stream.
   */
  public static Point parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Point parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Point parseFrom(
      com.google.protobuf.CodedInputStream input)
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
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Point prototype) {
    // Starts from an empty builder and merges prototype in, so the builder begins with the same
    // three values.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static Parser<Point> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code com.here.mobility.sdk.events.v1.Point}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Point, Builder> implements
      PointOrBuilder {
    // Construct using com.here.mobility.sdk.events.v1.Point.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public double getLat() {
      return instance.getLat();
    }
    public Builder setLat(double value) {
      // copyOnWrite must run before the change so a message already returned by build() is not
      // altered.
      copyOnWrite();
      instance.setLat(value);
      return this;
    }
    public Builder clearLat() {
      copyOnWrite();
      instance.clearLat();
      return this;
    }

    @Override
    public double getLng() {
      return instance.getLng();
    }
    public Builder setLng(double value) {
      copyOnWrite();
      instance.setLng(value);
      return this;
    }
    public Builder clearLng() {
      copyOnWrite();
      instance.clearLng();
      return this;
    }

    @Override
    public double getAccuracy() {
      return instance.getAccuracy();
    }
    public Builder setAccuracy(double value) {
      copyOnWrite();
      instance.setAccuracy(value);
      return this;
    }
    public Builder clearAccuracy() {
      copyOnWrite();
      instance.clearAccuracy();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.sdk.events.v1.Point)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Blank instance the library asks for, for example when copying on write or parsing.
        return new Point();
      }
      case IS_INITIALIZED: {
        // No field is required, so a non-null result is returned to report the message as
        // initialized.
        return DEFAULT_INSTANCE;
      }
      // Nothing to freeze, since the three fields are primitives.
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
        // Each visitDouble call gets a set flag (value != 0) for this and other, and the visitor
        // picks the result; a merge, for example, keeps other.lat_ when it is non-zero and this
        // lat_ otherwise.
        lat_ = visitor.visitDouble(lat_ != 0D, lat_,
            other.lat_ != 0D, other.lat_);
        lng_ = visitor.visitDouble(lng_ != 0D, lng_,
            other.lng_ != 0D, other.lng_);
        accuracy_ = visitor.visitDouble(accuracy_ != 0D, accuracy_,
            other.accuracy_ != 0D, other.accuracy_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type; all three fields use wire type 1 (64-bit),
            // so field 1 reads as 9, field 2 as 17 and field 3 as 25.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the end of input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 9: {

                // A field number seen twice overwrites the earlier value, so the last one read
                // wins.
                lat_ = input.readDouble();
                break;
              }
              case 17: {

                lng_ = input.readDouble();
                break;
              }
              case 25: {

                accuracy_ = input.readDouble();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped because dynamicMethod declares no checked exceptions; a plain IOException is
            // first turned into an InvalidProtocolBufferException so one parse error type comes
            // out.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Also reached when the MERGE_FROM_STREAM loop ends, since that case has no return of its
      // own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The first caller builds the parser under the class lock and the second null test stops a
        // second build; later callers read the volatile field without locking.
        if (PARSER == null) {    synchronized (Point.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Point>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method value not handled above is rejected.
    throw new UnsupportedOperationException();
  }


  static {
    DEFAULT_INSTANCE = new Point();
    // Frozen so the shared default can be returned by getDefaultInstance and used as a parse
    // template without being changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  // @@protoc_insertion_point(class_scope:com.here.mobility.sdk.events.v1.Point)
}
