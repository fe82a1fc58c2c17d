/*
 * Holds a geographic location message with an optional point and an address string, and converts
 * it to and from the protobuf wire format. Reads go straight to the fields. Writes go through the
 * public Builder, which copies its working instance before each change and then calls the private
 * setters. Serialization writes the point when it is non-null and the address when it is
 * non-empty, and caches the computed size. Parsing, builder creation, merging and parser lookup
 * all go through dynamicMethod, which the protobuf lite runtime calls with an operation code.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class Location extends
    GeneratedMessageLite<Location, Location.Builder> implements
    // @@protoc_insertion_point(message_implements:com.here.mobility.demand.v1.common.Location)
    LocationOrBuilder {
  /**
   * Starting the address at "" lets every isEmpty check run without a null test, while point_
   * stays null to mark the point as absent.
   */
  private Location() {
    address_ = "";
  }
  public static final int POINT_FIELD_NUMBER = 1;
  /**
   * A null value means the point field is unset, and hasPoint reports exactly that; any non-null
   * value, even an empty Point, counts as present.
   */
  public Point point_;
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  public boolean hasPoint() {
    return point_ != null;
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  public Point getPoint() {
    // Callers never receive null: an unset point reads as the shared empty Point, so use hasPoint
    // to tell "unset" apart from "set to empty".
    return point_ == null ? Point.getDefaultInstance() : point_;
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void setPoint(Point value) {
    // Null is rejected here because null is reserved to mean "unset"; clearPoint is the way to
    // remove the point.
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
    // The builder is built at once, so later changes to that builder do not reach this message.
    this.point_ = builderForValue.build();
  }
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  private void mergePoint(Point value) {
    // When a real point is already present, the incoming fields are merged over it, so fields not
    // set in value are kept. When the point is null or the shared empty instance, value simply
    // replaces it.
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
  public com.google.protobuf.ByteString
      getAddressBytes() {
    // A new UTF-8 encoding is made on every call, because only the String form is stored.
    return com.google.protobuf.ByteString.copyFromUtf8(address_);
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

    // Resets the address to the empty default's value, "", which keeps the non-null rule.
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
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before anything is stored, so a failed call leaves the old address
  // in place.
  checkByteStringIsUtf8(value);

    address_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order. A present point is written even if it is empty,
    // but an empty address is left out, so "" and "unset" look the same on the wire.
    if (point_ != null) {
      output.writeMessage(1, getPoint());
    }
    if (!address_.isEmpty()) {
      output.writeString(2, getAddress());
    }
  }

  @Override
  public int getSerializedSize() {
    // The value -1 means the size has not been computed yet. Any other value is a cached result,
    // which stays correct only because the builder copies the instance before each change.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the size would not match the bytes written.
    if (point_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getPoint());
    }
    if (!address_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getAddress());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Location parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype, and the
    // library reaches MERGE_FROM_STREAM below.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Location parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Location parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Location parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Location parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form expects a varint length prefix first, so several messages can be read
    // from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A new builder starts from the empty default. Its first change copies that instance, so the
    // shared default is never changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Location prototype) {
    // The prototype's present fields are merged into a fresh empty builder. The prototype itself
    // is not changed.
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
      GeneratedMessageLite.Builder<Location, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.here.mobility.demand.v1.common.Location)
      LocationOrBuilder {
    // Construct using com.here.mobility.demand.v1.common.Location.newBuilder()
    private Builder() {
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
      // copyOnWrite runs before each change, so a message already built from this builder keeps
      // its values.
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
    public com.google.protobuf.ByteString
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
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAddressBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v1.common.Location)
  }
  @Override
public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // One switch covers each operation the runtime asks for; arg0 and arg1 mean different things
    // for each case.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Location();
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
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Location other = (Location) arg1;
        // The visitor decides whether this is a merge or an equality check. An address counts as
        // present only when it is non-empty.
        point_ = visitor.visitMessage(point_, other.point_);
        address_ = visitor.visitString(!address_.isEmpty(), address_,
            !other.address_.isEmpty(), other.address_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // A tag packs the field number and wire type; 0 means the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 is (1 << 3) | 2, which is field 1 in length-delimited form.
              case 10: {
                Point.Builder subBuilder = null;
                // If a point was already read, the new one is merged into it. Two point entries,
                // the first setting latitude and the second longitude, therefore end up as one
                // point with both values.
                if (point_ != null) {
                  subBuilder = (Point.Builder) point_.toBuilder();
                }
                point_ = input.readMessage(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }

                break;
              }
              // 18 is (2 << 3) | 2, which is field 2. A repeated address entry overwrites the
              // earlier one, so the last one wins.
              case 18: {
                String s = input.readStringRequireUtf8();

                address_ = s;
                break;
              }
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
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
      // MERGE_FROM_STREAM has no return of its own and falls through to this case once the loop
      // ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking builds the parser once. The volatile PARSER field lets other
        // threads see it fully built.
        if (PARSER == null) {
          synchronized (Location.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Location>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
      throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v1.common.Location)
  public static final Location DEFAULT_INSTANCE;
  static {
    // The shared empty instance is frozen at class load, since every builder and every empty
    // getter starts from it.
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

  public static volatile Parser<Location> PARSER;

  public static Parser<Location> parser() {
      // getParserForType sends the request through dynamicMethod's GET_PARSER case, so this
      // returns that same cached PARSER.
      return DEFAULT_INSTANCE.getParserForType();
  }
}
