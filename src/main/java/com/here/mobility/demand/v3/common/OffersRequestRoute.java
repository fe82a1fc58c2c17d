package com.here.mobility.demand.v3.common;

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
 * Parameters for offers route
 */
public final class OffersRequestRoute extends
    GeneratedMessageLite<
        OffersRequestRoute,
        OffersRequestRoute.Builder> implements
    OffersRequestRouteOrBuilder {
  /**
   * Field number 1 on the wire; the parser's tag 10 and the b(1, ...) call in writeTo depend on
   * it.
   */
  public static final int ORIGIN_FIELD_NUMBER = 1;
  public Location origin_;
  /**
   * Composite search criteria for specifying a start location for the route
   */
  public boolean hasOrigin() {
    // Null means unset. getOrigin cannot tell an unset origin from an empty Location, so check
    // this first.
    return origin_ != null;
  }
  /**
   * Composite search criteria for specifying a start location for the route
   */
  public Location getOrigin() {
    // Never returns null: an unset origin reads as Location.DEFAULT_INSTANCE.
    return origin_ == null ? Location.DEFAULT_INSTANCE : origin_;
  }
  /**
   * Composite search criteria for specifying a start location for the route
   */
  private void setOrigin(Location value) {
    // Null is rejected here; clearOrigin is the way to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    origin_ = value;
    
  }
  /**
   * Composite search criteria for specifying a start location for the route
   */
  private void setOrigin(
      Location.Builder builderForValue) {
    origin_ = builderForValue.build();
    
  }
  /**
   * Composite search criteria for specifying a start location for the route
   */
  private void mergeOrigin(Location value) {
    // An existing origin takes value's fields on top of its own. When origin_ is null or the
    // shared default instance, value is stored as is, so the default instance is never turned into
    // a builder.
    if (origin_ != null &&
        origin_ != Location.DEFAULT_INSTANCE) {
      origin_ =
        Location.newBuilder(origin_).mergeFrom(value).buildPartial();
    } else {
      origin_ = value;
    }
    
  }
  /**
   * Composite search criteria for specifying a start location for the route
   */
  private void clearOrigin() {  origin_ = null;
    
  }

  /**
   * Field number 2 on the wire; the parser's tag 18 and the b(2, ...) call in writeTo depend on
   * it.
   */
  public static final int DESTINATION_FIELD_NUMBER = 2;
  public Location destination_;
  /**
   * Composite search criteria for specifying the end location for the route
   */
  public boolean hasDestination() {
    return destination_ != null;
  }
  /**
   * Composite search criteria for specifying the end location for the route
   */
  public Location getDestination() {
    return destination_ == null ? Location.DEFAULT_INSTANCE : destination_;
  }
  /**
   * Composite search criteria for specifying the end location for the route
   */
  private void setDestination(Location value) {
    if (value == null) {
      throw new NullPointerException();
    }
    destination_ = value;
    
  }
  /**
   * Composite search criteria for specifying the end location for the route
   */
  private void setDestination(
      Location.Builder builderForValue) {
    destination_ = builderForValue.build();
    
  }
  /**
   * Composite search criteria for specifying the end location for the route
   */
  private void mergeDestination(Location value) {
    // Same merge rule as mergeOrigin.
    if (destination_ != null &&
        destination_ != Location.DEFAULT_INSTANCE) {
      destination_ =
        Location.newBuilder(destination_).mergeFrom(value).buildPartial();
    } else {
      destination_ = value;
    }
    
  }
  /**
   * Composite search criteria for specifying the end location for the route
   */
  private void clearDestination() {  destination_ = null;
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only set fields are written, in field-number order: origin first, then destination.
    if (origin_ != null) {
      output.writeMessage(1, getOrigin());
    }
    if (destination_ != null) {
      output.writeMessage(2, getDestination());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed. The cached size is returned without
    // rechecking fields, so it stays right only while origin_ and destination_ do not change after
    // the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (origin_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getOrigin());
    }
    if (destination_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getDestination());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse entry point starts from DEFAULT_INSTANCE; the overloads with a z argument pass it
   * through unchanged.
   */
  public static OffersRequestRoute parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static OffersRequestRoute parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OffersRequestRoute parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static OffersRequestRoute parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OffersRequestRoute parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static OffersRequestRoute parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OffersRequestRoute parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OffersRequestRoute parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OffersRequestRoute parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static OffersRequestRoute parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(OffersRequestRoute prototype) {
    // Starts from a fresh default builder and merges prototype into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Parameters for offers route
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          OffersRequestRoute, Builder> implements
      OffersRequestRouteOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.OffersRequestRoute.newBuilder()
    public Builder() {
      // A new builder starts with no fields set.
      super(DEFAULT_INSTANCE);
    }


    /**
     * Composite search criteria for specifying a start location for the route
     */
    public boolean hasOrigin() {
      return instance.hasOrigin();
    }
    /**
     * Composite search criteria for specifying a start location for the route
     */
    public Location getOrigin() {
      return instance.getOrigin();
    }
    /**
     * Composite search criteria for specifying a start location for the route
     */
    public Builder setOrigin(Location value) {
      // copyOnWrite() comes before every change to instance. The message's private setters are
      // reached only through these Builder methods.
      copyOnWrite();
      instance.setOrigin(value);
      return this;
      }
    /**
     * Composite search criteria for specifying a start location for the route
     */
    public Builder setOrigin(
        Location.Builder builderForValue) {
      copyOnWrite();
      instance.setOrigin(builderForValue);
      return this;
    }
    /**
     * Composite search criteria for specifying a start location for the route
     */
    public Builder mergeOrigin(Location value) {
      copyOnWrite();
      instance.mergeOrigin(value);
      return this;
    }
    /**
     * Composite search criteria for specifying a start location for the route
     */
    public Builder clearOrigin() {  copyOnWrite();
      instance.clearOrigin();
      return this;
    }

    /**
     * Composite search criteria for specifying the end location for the route
     */
    public boolean hasDestination() {
      return instance.hasDestination();
    }
    /**
     * Composite search criteria for specifying the end location for the route
     */
    public Location getDestination() {
      return instance.getDestination();
    }
    /**
     * Composite search criteria for specifying the end location for the route
     */
    public Builder setDestination(Location value) {
      copyOnWrite();
      instance.setDestination(value);
      return this;
      }
    /**
     * Composite search criteria for specifying the end location for the route
     */
    public Builder setDestination(
        Location.Builder builderForValue) {
      copyOnWrite();
      instance.setDestination(builderForValue);
      return this;
    }
    /**
     * Composite search criteria for specifying the end location for the route
     */
    public Builder mergeDestination(Location value) {
      copyOnWrite();
      instance.mergeDestination(value);
      return this;
    }
    /**
     * Composite search criteria for specifying the end location for the route
     */
    public Builder clearDestination() {  copyOnWrite();
      instance.clearDestination();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Method values with no case here reach the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OffersRequestRoute();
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
        OffersRequestRoute other = (OffersRequestRoute) arg1;
        // Every field must be passed through visitor here; a field left out is not combined with
        // the one from other.
        origin_ = visitor.visitMessage(origin_, other.origin_);
        destination_ = visitor.visitMessage(destination_, other.destination_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type. Origin is (1 << 3) | 2 = 10 and
            // destination is (2 << 3) | 2 = 18. Tag 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // If origin appears more than once, the later copy is merged into the earlier one
                // instead of replacing it.
                Location.Builder subBuilder = null;
                if (origin_ != null) {
                  subBuilder = origin_.toBuilder();
                }
                origin_ = input.readMessage(Location.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(origin_);
                  origin_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // Same repeated-field merge rule as for origin.
                Location.Builder subBuilder = null;
                if (destination_ != null) {
                  subBuilder = destination_.toBuilder();
                }
                destination_ = input.readMessage(Location.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(destination_);
                  destination_ = subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Any other tag goes to input.g; a false result ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as a RuntimeException wrapping M. An IOException is
            // first turned into M with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // MERGE_FROM_STREAM has no break, so after its loop it falls through to here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // the finished object, and only one parser is ever created.
        if (PARSER == null) {    synchronized (OffersRequestRoute.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<OffersRequestRoute>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final OffersRequestRoute DEFAULT_INSTANCE;
  static {
    // Created once at class load and made immutable. newBuilder, parser() and every parseFrom
    // overload start from it.
    DEFAULT_INSTANCE = new OffersRequestRoute();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static OffersRequestRoute getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<OffersRequestRoute> PARSER;

  public static Parser<OffersRequestRoute> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
