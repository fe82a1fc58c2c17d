/*
 * An immutable protobuf-lite message describing a taxi pickup location: a string id, an optional
 * Point, an optional Address, a double distance and a place category stored as its enum number.
 * Readers use the public getters. All writes go through the nested Builder, which copies the
 * instance before calling the private setters. writeTo and getSerializedSize encode the fields in
 * field-number order. dynamicMethod is the hook the protobuf runtime calls for construction,
 * merging, stream parsing and parser lookup. Every parse entry point starts from the shared
 * immutable DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class TaxiPickupLocation extends
    GeneratedMessageLite<TaxiPickupLocation, TaxiPickupLocation.Builder> implements
    TaxiPickupLocationOrBuilder {
  /**
   * Starts id_ as the empty string, so getId never returns null. Point and address stay null,
   * meaning absent.
   */
  private TaxiPickupLocation() {
    id_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  public String id_;
  public String getId() {
    return id_;
  }
  public ByteString
      getIdBytes() {
    // Encodes a new UTF-8 ByteString from id_ on each call; nothing is cached.
    return ByteString.copyFromUtf8(id_);
  }
  private void setId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    id_ = value;
  }
  private void clearId() {
    
    // Restores the default instance's id, which the constructor sets to the empty string.
    id_ = getDefaultInstance().getId();
  }
  private void setIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
    // Rejects bytes that are not valid UTF-8 with an exception before id_ is changed, so a failed
    // call leaves the old id in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int POINT_FIELD_NUMBER = 2;
  public Point point_;
  public boolean hasPoint() {
    return point_ != null;
  }
  public Point getPoint() {
    // An absent point reads as the shared default Point, so callers must use hasPoint to tell
    // "unset" from "set but empty".
    return point_ == null ? Point.getDefaultInstance() : point_;
  }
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
   * Merges rather than replaces. When a non-default point is already held, fields set in value
   * overwrite those in a copy of the old point, and the old point's other fields survive.
   * Otherwise value is stored as is.
   */
  private void mergePoint(Point value) {
    if (point_ != null &&
        point_ != Point.getDefaultInstance()) {
      point_ =
          Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
    
  }
  /**
   * Null marks the point as absent, so hasPoint turns false and writeTo skips field 2.
   */
  private void clearPoint() {  point_ = null;
    
  }

  public static final int ADDRESS_FIELD_NUMBER = 3;
  public Address address_;
  public boolean hasAddress() {
    return address_ != null;
  }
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
   * Same merge rule as mergePoint. Fields set in value overlay a copy of a non-default existing
   * address; otherwise value becomes the address outright.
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

  public static final int DISTANCE_FIELD_NUMBER = 4;
  public double distance_;
  public double getDistance() {
    return distance_;
  }
  private void setDistance(double value) {
    
    distance_ = value;
  }
  private void clearDistance() {
    
    distance_ = 0D;
  }

  public static final int CATEGORY_FIELD_NUMBER = 5;
  public int category_;
  public int getCategoryValue() {
    return category_;
  }
  /**
   * Stores the raw number with no check, so values with no matching PlaceCategory constant are
   * kept and written back out unchanged.
   */
  private void setCategoryValue(int value) {
      category_ = value;
  }
  public Place.PlaceCategory getCategory() {
    // A stored number with no matching constant maps to UNRECOGNIZED here, while getCategoryValue
    // still returns the raw number.
    Place.PlaceCategory result = Place.PlaceCategory.forNumber(category_);
    return result == null ? Place.PlaceCategory.UNRECOGNIZED : result;
  }
  private void setCategory(Place.PlaceCategory value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    category_ = value.getNumber();
  }
  private void clearCategory() {
    
    category_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Scalars equal to their default (empty id, 0.0 distance, UNKNOWN category) are left off the
    // wire. Message fields are written whenever non-null, even if empty.
    if (!id_.isEmpty()) {
      output.writeString(1, getId());
    }
    if (point_ != null) {
      output.writeMessage(2, getPoint());
    }
    if (address_ != null) {
      output.writeMessage(3, getAddress());
    }
    if (distance_ != 0D) {
      output.writeDouble(4, distance_);
    }
    if (category_ != Place.PlaceCategory.UNKNOWN.getNumber()) {
      output.writeEnum(5, category_);
    }
  }

  // The computed size is cached after the first call.
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A memoized value of -1 means "not yet computed".
    if (size != -1) return size;

    size = 0;
    if (!id_.isEmpty()) {
      // Each term counts the tag plus the payload, so the total matches exactly the bytes writeTo
      // emits under the same skip rules.
      size += CodedOutputStream.computeStringSize(1, getId());
    }
    if (point_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getPoint());
    }
    if (address_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getAddress());
    }
    if (distance_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(4, distance_);
    }
    if (category_ != Place.PlaceCategory.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, category_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TaxiPickupLocation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiPickupLocation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiPickupLocation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiPickupLocation parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes as one message, which
    // allows several messages to sit back to back on one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiPickupLocation prototype) {
    // Starts from a fresh copy of the default instance and merges prototype into it, so the
    // prototype itself is never changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before delegating to the message's private setter, so a message
   * already returned from build is not changed by later builder calls. Getters read the current
   * instance directly.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiPickupLocation, Builder> implements
      TaxiPickupLocationOrBuilder {
    // Construct using com.here.mobility.demand.v2.common.TaxiPickupLocation.newBuilder()
    public Builder() {
      // The builder begins as a copy of the empty default message.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getId() {
      return instance.getId();
    }
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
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
    public double getDistance() {
      return instance.getDistance();
    }
    public Builder setDistance(double value) {
      copyOnWrite();
      instance.setDistance(value);
      return this;
    }
    public Builder clearDistance() {
      copyOnWrite();
      instance.clearDistance();
      return this;
    }

    @Override
    public int getCategoryValue() {
      return instance.getCategoryValue();
    }
    public Builder setCategoryValue(int value) {
      copyOnWrite();
      instance.setCategoryValue(value);
      return this;
    }
    @Override
    public Place.PlaceCategory getCategory() {
      return instance.getCategory();
    }
    public Builder setCategory(Place.PlaceCategory value) {
      copyOnWrite();
      instance.setCategory(value);
      return this;
    }
    public Builder clearCategory() {
      copyOnWrite();
      instance.clearCategory();
      return this;
    }

  }
  // Dispatches the generic message operations requested by the runtime.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Runtime entry point. Each MethodToInvoke constant selects one generic operation, and any
    // constant not listed here ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiPickupLocation();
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
        TaxiPickupLocation other =
            (TaxiPickupLocation) arg1;
        // For each scalar, the "present" flags passed to the visitor are "not the default value",
        // which matches the presence rule writeTo uses. Messages are passed as possibly-null
        // references.
        id_ = visitor.visitString(
            !id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        point_ = visitor.visitMessage(
            point_, other.point_);
        address_ = visitor.visitMessage(
            address_, other.address_);
        distance_ = visitor.visitDouble(
            distance_ != 0, distance_,
            other.distance_ != 0, other.distance_);
        category_ = visitor.visitInt(
            category_ != 0, category_,
            other.category_ != 0, other.category_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = 
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // A tag is (field number << 3) | wire type. So 10 = field 1 length-delimited, 18 =
            // field 2, 26 = field 3, 33 = field 4 as a 64-bit double (4<<3|1), and 40 = field 5 as
            // a varint (5<<3|0). Tag 0 marks the end of input.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readStringRequireUtf8();

                id_ = s;
                break;
              }
              case 18: {
                Point.Builder subBuilder = null;
                // The existing point is captured before readMessage replaces it. Repeated
                // occurrences of field 2 in one stream then merge into the earlier value instead
                // of replacing it.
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
              case 26: {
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
              case 33: {
                distance_ = input.readDouble();
                break;
              }
              case 40: {
                // The enum number is stored raw, unvalidated, as setCategoryValue does.
                category_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
          // RuntimeException. Other IOExceptions are first turned into
          // InvalidProtocolBufferException with the same message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, together with the volatile PARSER field, creates at
        // most one parser even under concurrent first calls.
        if (PARSER == null) {    synchronized (TaxiPickupLocation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  TaxiPickupLocation>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final TaxiPickupLocation DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen. It serves as the template for builders and parsers
    // and as the value returned for absent fields.
    DEFAULT_INSTANCE = new TaxiPickupLocation();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiPickupLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TaxiPickupLocation> PARSER;

  public static Parser<TaxiPickupLocation> parser() {
    // Goes through dynamicMethod's GET_PARSER case, so the parser is created lazily on the first
    // call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
