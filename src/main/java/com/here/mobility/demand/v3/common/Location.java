/*
 * Location holds up to three optional sub-messages (a point, an address and a place) under field
 * numbers 1 to 3, and encodes and decodes them in protocol buffer wire format. Each field is read
 * through a has/get pair, and getters return the sub-message's default instance when the field is
 * absent. All changes go through Builder, which forwards to the private setters, mergers and
 * clearers on its working instance. The static parseFrom overloads hand DEFAULT_INSTANCE to the
 * library, which fills a new instance through dynamicMethod's MERGE_FROM_STREAM case. writeTo and
 * getSerializedSize walk the same three fields in the same order.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Address;
import com.here.mobility.marketplace.types.v1.Place;
import com.here.mobility.marketplace.types.v1.Point;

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
 * Presence is tracked only by a null check on each field, so a field explicitly set to an empty
 * default sub-message still counts as present and is written out.
 */
public final class Location extends GeneratedMessageLite
    <Location, Location.Builder> implements LocationOrBuilder {
  /**
   * With wire type 2 (length-delimited) this gives the tag (1 << 3) | 2 = 10 that the parse loop
   * matches for point_.
   */
  public static final int POINT_FIELD_NUMBER = 1;
  public Point point_;
  @Override
  public boolean hasPoint() {
    return point_ != null;
  }
  /**
   * Never returns null: an unset point reads as Point's default instance, so callers must use
   * hasPoint to tell an absent point from an empty one.
   */
  @Override
  public Point getPoint() {
    return point_ == null ? Point.getDefaultInstance() : point_;
  }
  /**
   * Null is reserved for the unset state, so it is rejected here and only clearPoint can produce
   * it.
   */
  private void setPoint(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
  }
  private void setPoint(
      Point.Builder builderForValue) {
    point_ = builderForValue.build();
  }
  /**
   * An existing non-default point is combined with value field by field through a fresh builder;
   * if the field is unset or holds the shared default instance, value is stored directly.
   */
  private void mergePoint(Point value) {
    if (point_ != null &&
        point_ != Point.getDefaultInstance()) {
      // buildPartial is used so that merging skips the initialization check that build performs.
      point_ =
        Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
  }
  private void clearPoint() {  point_ = null;
}
  /**
   * Wire tag for this field is (2 << 3) | 2 = 18.
   */
  public static final int ADDRESS_FIELD_NUMBER = 2;
  public Address address_;
  @Override
  public boolean hasAddress() {
    return address_ != null;
  }
  @Override
  public Address getAddress() {
    return address_ == null ? Address.getDefaultInstance() : address_;
  }
  private void setAddress(Address value) {
    if (value == null) {
      throw new NullPointerException();
    }
    address_ = value;
  }
  private void setAddress(
      Address.Builder builderForValue) {
    address_ = builderForValue.build();
  }
  /**
   * Follows the same merge rule as mergePoint, applied to address_.
   */
  private void mergeAddress(Address value) {
    if (address_ != null &&
        address_ != Address.getDefaultInstance()) {
      address_ =
        Address.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
  }
  private void clearAddress() {  address_ = null;
}
  /**
   * Wire tag for this field is (3 << 3) | 2 = 26.
   */
  public static final int PLACE_FIELD_NUMBER = 3;
  public Place place_;
  @Override
  public boolean hasPlace() {
    return place_ != null;
  }
  @Override
  public Place getPlace() {
    return place_ == null ? Place.getDefaultInstance() : place_;
  }
  private void setPlace(Place value) {
    if (value == null) {
      throw new NullPointerException();
    }
    place_ = value;
  }
  private void setPlace(
      Place.Builder builderForValue) {
    place_ = builderForValue.build();
  }
  /**
   * Follows the same merge rule as mergePoint, applied to place_.
   */
  private void mergePlace(Place value) {
    if (place_ != null &&
        place_ != Place.getDefaultInstance()) {
      place_ =
        Place.newBuilder(place_).mergeFrom(value).buildPartial();
    } else {
      place_ = value;
    }
  }
  private void clearPlace() {  place_ = null;
}

  /**
   * Writes only the present fields, in ascending field-number order; its presence checks must
   * match getSerializedSize, or a length prefix computed from that size would not match the bytes
   * written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws java.io.IOException {
    if (point_ != null) {
      output.writeMessage(1, getPoint());
    }
    if (address_ != null) {
      output.writeMessage(2, getAddress());
    }
    if (place_ != null) {
      output.writeMessage(3, getPlace());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed; any other value is returned as it is.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (point_ != null) {
      // computeMessageSize counts the tag, the length prefix and the sub-message bytes, so an
      // empty Point adds 1 + 1 + 0 = 2 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, getPoint());
    }
    if (address_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getAddress());
    }
    if (place_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getPlace());
    }
    // The size is cached on the instance so that later calls skip the walk over the three fields.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds the
   * result from it.
   */
  public static Location parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Location parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Location parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one Location, so several
   * messages can follow each other in one stream.
   */
  public static Location parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseFrom(ByteString input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      ByteString input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Location parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Location parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the default instance, so every field begins unset.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Fields that are set in prototype become set in the new builder; unset fields stay unset.
   */
  public static Builder newBuilder(Location prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before touching instance, so the builder changes its own copy
   * and not a message already returned by build; getters read instance directly.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Location, Builder> implements
      LocationOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.Location.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasPoint() {
      return instance.hasPoint();
    }
    @Override
    public Point getPoint() {
      return instance.getPoint();
    }
    public Builder setPoint(Point value) {
      copyOnWrite();
      instance.setPoint(value);
      return this;
      }
    public Builder setPoint(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
    }
    public Builder mergePoint(Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
    }
    public Builder clearPoint() {  copyOnWrite();
      instance.clearPoint();
      return this;
    }

    @Override
    public boolean hasAddress() {
      return instance.hasAddress();
    }
    @Override
    public Address getAddress() {
      return instance.getAddress();
    }
    public Builder setAddress(Address value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    public Builder setAddress(
        Address.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue);
      return this;
    }
    public Builder mergeAddress(Address value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    public Builder clearAddress() {  copyOnWrite();
      instance.clearAddress();
      return this;
    }

    @Override
    public boolean hasPlace() {
      return instance.hasPlace();
    }
    @Override
    public Place getPlace() {
      return instance.getPlace();
    }
    public Builder setPlace(Place value) {
      copyOnWrite();
      instance.setPlace(value);
      return this;
      }
    public Builder setPlace(
        Place.Builder builderForValue) {
      copyOnWrite();
      instance.setPlace(builderForValue);
      return this;
    }
    public Builder mergePlace(Place value) {
      copyOnWrite();
      instance.mergePlace(value);
      return this;
    }
    public Builder clearPlace() {  copyOnWrite();
      instance.clearPlace();
      return this;
    }
  }
  /**
   * The library calls this single method for each per-message operation; every case returns the
   * object that operation expects.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Fresh empty instance that serves as the target for parsing and building.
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
      // Merges other into this instance field by field; the library's visitor decides for each
      // pair whether to keep, replace or merge.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Location other = (Location) arg1;
        point_ = visitor.visitMessage(point_, other.point_);
        address_ = visitor.visitMessage(address_, other.address_);
        place_ = visitor.visitMessage(place_, other.place_);
        return this;
      }
      // Reads tags until tag 0 (end of input) or until skipField refuses a tag such as an
      // end-group tag, filling this instance's fields along the way.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // Tags 10, 18 and 26 are the length-delimited fields 1, 2 and 3
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown fields are skipped and not stored, so they are lost if the message is
              // written again.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If point_ was already read earlier in the stream, the new occurrence is merged
                // into it rather than replacing it: a first Point that sets one value and a second
                // that sets another give a result with both.
                Point.Builder subBuilder = null;
                if (point_ != null) {
                  subBuilder = point_.toBuilder();
                }
                point_ = input.readMessage(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                Address.Builder subBuilder = null;
                if (address_ != null) {
                  subBuilder = address_.toBuilder();
                }
                address_ = input.readMessage(Address.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(address_);
                  address_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                Place.Builder subBuilder = null;
                if (place_ != null) {
                  subBuilder = place_.toBuilder();
                }
                place_ = input.readMessage(Place.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(place_);
                  place_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so errors are wrapped unchecked; an
            // IOException is first turned into an InvalidProtocolBufferException that keeps the
            // same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // The parse case above has no break, so once its loop ends control falls through to here and
      // returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and is rechecked under the class lock, so at most one parser is ever
        // created and published, and later calls skip the lock.
        Parser<Location> parser = PARSER;
        if (parser == null) {
          synchronized (Location.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Location>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached only for MethodToInvoke values that none of the cases above handles.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty message from which newBuilder, every parseFrom overload and the parser start, and
   * which getters of absent fields return, so it is made immutable once it is created.
   */
  public static final Location DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Location();
    // This runs in the static initializer, so the instance is immutable before any other code can
    // reach it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Location getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Location> PARSER;

  /**
   * Returns the same lazily created parser that the GET_PARSER case publishes.
   */
  public static Parser<Location> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
