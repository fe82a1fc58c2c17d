/*
 * Holds a request with an optional Point and a boolean flag, encodes it in protocol buffer wire
 * format and parses it back. A message is built through its Builder, whose setters copy the shared
 * instance before changing it and then call this class's private setters, so messages already
 * built are not altered later. The static parseFrom methods hand DEFAULT_INSTANCE to the library,
 * which then calls dynamicMethod to create instances, merge fields from a stream or fetch the
 * parser. writeTo and getSerializedSize emit only fields that differ from their defaults.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class GetVerticalsCoverageRequest extends
    GeneratedMessageLite<GetVerticalsCoverageRequest, GetVerticalsCoverageRequest.Builder> implements
    GetVerticalsCoverageRequestOrBuilder {
  public static final int POINT_FIELD_NUMBER = 1;
  /**
   * Null means the point is unset; hasPoint tests this, and getPoint substitutes the default Point
   * so callers never get null.
   */
  public Point point_;
  @java.lang.Override
  public boolean hasPoint() {
    return point_ != null;
  }
  @java.lang.Override
  public Point getPoint() {
    return point_ == null ? Point.getDefaultInstance() : point_;
  }
  /**
   * Only the Builder calls these setters; a null Point is rejected rather than stored, since null
   * is how the field marks unset.
   */
  private void setPoint(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
    
    }
  private void setPoint(Point.Builder builderForValue) {
    point_ = builderForValue.build();
    
  }
  /**
   * Merges field by field when a point is already set, else takes value as is; the default
   * instance is tested by reference, so a distinct but equal point still takes the merge path.
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergePoint(Point value) {
    if (point_ != null &&
        point_ != Point.getDefaultInstance()) {
      point_ =
        Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
    
  }
  private void clearPoint() {  point_ = null;
    
  }

  public static final int FILTER_BY_RESTRICTIONS_FIELD_NUMBER = 2;
  /**
   * False is the default and is never written to the wire, so a parsed message cannot tell an
   * absent flag from an explicit false.
   */
  public boolean filterByRestrictions_;
  @java.lang.Override
  public boolean getFilterByRestrictions() {
    return filterByRestrictions_;
  }
  private void setFilterByRestrictions(boolean value) {
    
    filterByRestrictions_ = value;
  }
  private void clearFilterByRestrictions() {
    
    filterByRestrictions_ = false;
  }

  /**
   * Field 1 is written only when the point is set and field 2 only when the flag is true; an empty
   * message writes no bytes.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (point_ != null) {
      output.writeMessage(1, getPoint());
    }
    if (filterByRestrictions_) {
      output.writeBool(2, filterByRestrictions_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the cached value stays right because builders copy the
    // instance before changing it.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (point_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPoint());
    }
    if (filterByRestrictions_) {
      size += CodedOutputStream.computeBoolSize(2, filterByRestrictions_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GetVerticalsCoverageRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetVerticalsCoverageRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetVerticalsCoverageRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetVerticalsCoverageRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetVerticalsCoverageRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetVerticalsCoverageRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetVerticalsCoverageRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetVerticalsCoverageRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetVerticalsCoverageRequest parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetVerticalsCoverageRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merging the prototype into an empty copy carries over its point and a true flag; a false flag
   * just leaves the default.
   */
  public static Builder newBuilder(GetVerticalsCoverageRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetVerticalsCoverageRequest, Builder> implements
      GetVerticalsCoverageRequestOrBuilder {
    // Construct using com.here.mobility.demand.v2.c2s.GetVerticalsCoverageRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasPoint() {
      return instance.hasPoint();
    }
    @java.lang.Override
    public Point getPoint() {
      return instance.getPoint();
    }
    public Builder setPoint(Point value) {
      // copyOnWrite gives this builder its own instance before the change, so a message built
      // earlier keeps its point.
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

    @java.lang.Override
    public boolean getFilterByRestrictions() {
      return instance.getFilterByRestrictions();
    }
    public Builder setFilterByRestrictions(boolean value) {
      copyOnWrite();
      instance.setFilterByRestrictions(value);
      return this;
      }
    public Builder clearFilterByRestrictions() {  copyOnWrite();
      instance.clearFilterByRestrictions();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // Each case answers one request the library makes of the message; NEW_MUTABLE_INSTANCE gives
    // an empty instance to parse or build into.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetVerticalsCoverageRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: the message holds no lists or maps, only a point reference and a
        // boolean.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        GetVerticalsCoverageRequest other = (GetVerticalsCoverageRequest) arg1;
        point_ = visitor.visitMessage(point_, other.point_);
        // Each boolean is passed as its own presence flag, so false counts as unset, as it does on
        // the wire.
        filterByRestrictions_ = visitor.visitBoolean(filterByRestrictions_, filterByRestrictions_,
            other.filterByRestrictions_, other.filterByRestrictions_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, and 0 means the input ended.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                Point.Builder subBuilder = null;
                // A point that appears twice is merged, so fields from the later copy add to or
                // override the earlier one instead of replacing it wholesale.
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
              case 16: {

                filterByRestrictions_ = input.readBool();
                break;
              }
              default: {
                // Unknown fields are skipped and dropped; skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod wrapped in RuntimeException; other IO failures are
            // first recast as InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
      }
      // After the stream loop ends, control falls through to here and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one shared parser on first use
        // without taking the lock on later calls.
        if (PARSER == null) {    synchronized (GetVerticalsCoverageRequest.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<GetVerticalsCoverageRequest>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final GetVerticalsCoverageRequest DEFAULT_INSTANCE;
  static {
    // The empty instance is created and frozen at class load and serves as the template for every
    // builder and parser.
    DEFAULT_INSTANCE = new GetVerticalsCoverageRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetVerticalsCoverageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<GetVerticalsCoverageRequest> PARSER;

  public static Parser<GetVerticalsCoverageRequest> parser() {
    // Goes through the default instance, so the parser comes from dynamicMethod's GET_PARSER case.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
