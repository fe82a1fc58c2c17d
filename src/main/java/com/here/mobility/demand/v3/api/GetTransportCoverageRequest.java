/*
 * Holds an immutable request with two optional sub-message fields, a Point as field 1 and a
 * UInt32Value restriction filter as field 2, and reads and writes them in the protobuf lite wire
 * format. An absent field is stored as null: hasX tests for that, and getX returns the type's
 * default instance in its place, so readers never get null. All changes go through the nested
 * Builder, which copies its instance on write and then calls the private set, merge and clear
 * methods on it. Parsing hands DEFAULT_INSTANCE to the library as prototype, and the library calls
 * back into dynamicMethod to create instances, read fields from the stream and get the shared
 * parser.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class GetTransportCoverageRequest extends
        com.google.protobuf.GeneratedMessageLite<GetTransportCoverageRequest, GetTransportCoverageRequest.Builder> implements
        GetTransportCoverageRequestOrBuilder {
  /**
   * Field number of point; it must agree with the 1 passed to writeTo and getSerializedSize and
   * with tag 10 read in MERGE_FROM_STREAM.
   */
  public static final int POINT_FIELD_NUMBER = 1;
  /**
   * Null means absent; any non-null value, even an empty Point, counts as present and is
   * serialized.
   */
  public com.here.mobility.marketplace.types.v1.Point point_;
  public boolean hasPoint() {
    return point_ != null;
  }
  /**
   * Gives the shared empty Point instead of null when absent, so only hasPoint tells an unset
   * field from an empty one.
   */
  public com.here.mobility.marketplace.types.v1.Point getPoint() {
    return point_ == null ? Point.DEFAULT_INSTANCE : point_;
  }
  /**
   * Null is rejected so that null keeps meaning only "absent", which clearPoint sets explicitly.
   */
  private void setPoint(com.here.mobility.marketplace.types.v1.Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
    
    }
  /**
   * Stores a snapshot built at this moment; later changes to the passed builder do not reach this
   * message.
   */
  private void setPoint(
      com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
    point_ = builderForValue.build();
    
    }
  /**
   * When a point is present and is not the shared default, fields set in value overwrite a copy of
   * it and the rest are kept; otherwise value simply replaces it, so with point_ null the result
   * is value itself.
   */
  private void mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
    if (point_ != null &&
        point_ != Point.DEFAULT_INSTANCE) {
      point_ =
        com.here.mobility.marketplace.types.v1.Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
    
  }
  /**
   * Resetting to null turns hasPoint false and leaves the field out of writeTo and
   * getSerializedSize.
   */
  private void clearPoint() {  point_ = null;
    
  }

  public static final int FILTER_BY_RESTRICTIONS_FIELD_NUMBER = 2;
  /**
   * Null when absent; the wrapper lets an explicit 0 differ from no filter at all.
   */
  public UInt32Value filterByRestrictions_;
  public boolean hasFilterByRestrictions() {
    return filterByRestrictions_ != null;
  }
  /**
   * Absent gives UInt32Value's default, whose value is 0, so only hasFilterByRestrictions tells
   * absent from an explicit 0.
   */
  public UInt32Value getFilterByRestrictions() {
    return filterByRestrictions_ == null ? UInt32Value.getDefaultInstance() : filterByRestrictions_;
  }
  private void setFilterByRestrictions(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    filterByRestrictions_ = value;
    
    }
  private void setFilterByRestrictions(
      UInt32Value.Builder builderForValue) {
    filterByRestrictions_ = builderForValue.build();
    
    }
  /**
   * Same rule as mergePoint; the raw builder type is why the result of buildPartial is cast back.
   */
  private void mergeFilterByRestrictions(UInt32Value value) {
    if (filterByRestrictions_ != null &&
        filterByRestrictions_ != UInt32Value.getDefaultInstance()) {
      GeneratedMessageLite.Builder subBuilder = UInt32Value.newBuilder(filterByRestrictions_);
      subBuilder.mergeFrom(value);
      filterByRestrictions_ = (UInt32Value) subBuilder.buildPartial();
    } else {
      filterByRestrictions_ = value;
    }
    
  }
  private void clearFilterByRestrictions() {  filterByRestrictions_ = null;
    
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (point_ != null) {
      output.writeMessage(1, getPoint());
    }
    if (filterByRestrictions_ != null) {
      output.writeMessage(2, getFilterByRestrictions());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until first computed; after that the cached total is returned
    // unchanged, which depends on a built message not changing.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (point_ != null) {
      // computeMessageSize counts tag, length varint and body: a 10-byte Point adds 1 + 1 + 10 =
      // 12.
      size += CodedOutputStream.computeMessageSize(1, getPoint());
    }
    if (filterByRestrictions_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getFilterByRestrictions());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload passes DEFAULT_INSTANCE as prototype; bad input raises
   * InvalidProtocolBufferException, and the registry variants also resolve extensions.
   */
  public static GetTransportCoverageRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTransportCoverageRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTransportCoverageRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTransportCoverageRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTransportCoverageRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTransportCoverageRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can follow each
   * other on one stream; at end of stream it returns null.
   */
  public static GetTransportCoverageRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTransportCoverageRequest parseDelimitedFrom(
    java.io.InputStream input,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTransportCoverageRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetTransportCoverageRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the empty default, so every field begins absent.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the present fields of prototype into a fresh builder; prototype itself is left as it
   * is.
   */
  public static Builder newBuilder(GetTransportCoverageRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Getters read the wrapped instance directly, while each mutator first calls copyOnWrite so an
   * instance already returned by build is not altered, then delegates to the message's private
   * method and returns this for chaining.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetTransportCoverageRequest, Builder> implements
      GetTransportCoverageRequestOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasPoint() {
      return instance.hasPoint();
    }
    public com.here.mobility.marketplace.types.v1.Point getPoint() {
      return instance.getPoint();
    }
    public Builder setPoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.setPoint(value);
      return this;
    }
    public Builder setPoint(
        com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
    }
    public Builder mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
    }
    public Builder clearPoint() {  copyOnWrite();
      instance.clearPoint();
      return this;
    }

    public boolean hasFilterByRestrictions() {
      return instance.hasFilterByRestrictions();
    }
    public UInt32Value getFilterByRestrictions() {
      return instance.getFilterByRestrictions();
    }
    public Builder setFilterByRestrictions(UInt32Value value) {
      copyOnWrite();
      instance.setFilterByRestrictions(value);
      return this;
    }
    public Builder setFilterByRestrictions(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setFilterByRestrictions(builderForValue);
      return this;
    }
    public Builder mergeFilterByRestrictions(UInt32Value value) {
      copyOnWrite();
      instance.mergeFilterByRestrictions(value);
      return this;
    }
    public Builder clearFilterByRestrictions() {  copyOnWrite();
      instance.clearFilterByRestrictions();
      return this;
    }

  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Blank mutable instance that builders and the parser fill in.
        return new GetTransportCoverageRequest();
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
        // The library's visitor gets each field of this together with the matching field of other,
        // and the value it returns is stored back into this.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetTransportCoverageRequest other = (GetTransportCoverageRequest) arg1;
        point_ = visitor.visitMessage(point_, other.point_);
        filterByRestrictions_ = visitor.visitMessage(filterByRestrictions_, other.filterByRestrictions_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        // Reads tag by tag until the input ends, filling this instance in place.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // Tag 10 carries field 1 (point), tag 18 field 2 (filter by restrictions).
            switch (tag) {
              // readTag gives 0 once the input is exhausted.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2: field 1 with wire type 2, length-delimited.
              case 10: {
                com.here.mobility.marketplace.types.v1.Point.Builder subBuilder = null;
                // If point already appeared earlier in the stream, the new occurrence is merged
                // into it instead of replacing it, so a field split across several encodings
                // combines.
                if (point_ != null) {
                  subBuilder = point_.toBuilder();
                }
                point_ = input.readMessage(com.here.mobility.marketplace.types.v1.Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }

                break;
              }
              // 18 = (2 << 3) | 2: field 2, length-delimited.
              case 18: {
                UInt32Value.Builder subBuilder = null;
                // Same merge-on-repeat rule as for point.
                if (filterByRestrictions_ != null) {
                  subBuilder = filterByRestrictions_.toBuilder();
                }
                filterByRestrictions_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(filterByRestrictions_);
                  filterByRestrictions_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures leave the loop as RuntimeException; an IOException is first rewrapped
            // in com.google.protobuf.InvalidProtocolBufferException carrying only its message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one shared parser even when first
        // calls race.
        if (PARSER == null) {    synchronized (GetTransportCoverageRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  GetTransportCoverageRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached by GET_DEFAULT_INSTANCE and after MERGE_FROM_STREAM finishes.
    return DEFAULT_INSTANCE;
  }
        

  /**
   * Shared empty message, made immutable in the static block below; getters return it for absent
   * fields and parsing uses it as prototype.
   */
  public static final GetTransportCoverageRequest DEFAULT_INSTANCE = new GetTransportCoverageRequest();
  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetTransportCoverageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetTransportCoverageRequest> PARSER;

  /**
   * getParserForType reaches the GET_PARSER case and its lazily created parser.
   */
  public static Parser<GetTransportCoverageRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
