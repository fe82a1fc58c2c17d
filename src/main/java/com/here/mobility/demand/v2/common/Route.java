/*
 * Holds a route made of two optional Location fields, pickup (field 1) and destination (field 2),
 * on the protobuf lite runtime. Reads go through has/get accessors, and get falls back to
 * Location's default instance when a field is unset. Writes go only through Route.Builder, which
 * calls copyOnWrite and then the private setters on its instance. Serialization uses writeTo and
 * getSerializedSize, while the static parseFrom overloads hand DEFAULT_INSTANCE to the runtime,
 * which then calls dynamicMethod to create instances, merge stream data and supply the parser.
 * DEFAULT_INSTANCE is built and frozen in the static initializer and shared by newBuilder, parser
 * and getDefaultInstance.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * The details of the route
 */
public  final class Route extends
    GeneratedMessageLite<
        Route, Route.Builder> implements
    RouteOrBuilder {

  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  public static final int PICKUP_FIELD_NUMBER = 1;
  /**
   * Null means pickup is unset; hasPickup, writeTo and getSerializedSize test for this null rather
   * than comparing with a default Location.
   */
  public Location  pickup_;
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  public boolean hasPickup() {
    return pickup_ != null;
  }
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  public Location getPickup() {
    // An unset pickup reads as Location's default instance, so callers never get null here; use
    // hasPickup to tell an unset field from an explicitly empty Location.
    return pickup_ == null ? Location.getDefaultInstance() : pickup_;
  }
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  private void setPickup(Location value) {
    // Null is rejected, so unsetting the field must go through clearPickup.
    if (value == null) {
      throw new NullPointerException();
    }
    pickup_ = value;
    
    }
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  private void setPickup(
      Location.Builder builderForValue) {
    pickup_ = builderForValue.build();
    
    }
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  private void mergePickup(Location value) {
    // Merging happens only when a real pickup is present: the fields set in value are applied over
    // the current Location through a builder. An unset or default pickup is simply replaced by
    // value, and a null value then leaves the field unset.
    if (pickup_ != null &&
        pickup_ != Location.getDefaultInstance()) {
      // buildPartial skips the required-field check, so the merge itself never fails on an
      // incomplete Location.
      pickup_ =
        Location.newBuilder(pickup_).mergeFrom(value).buildPartial();
    } else {
      pickup_ = value;
    }
    
  }
  /**
   * <pre>
   * The pickup location
   * </pre>
   */
  private void clearPickup() {  pickup_ = null;
  
  }

  /**
   * <pre>
   * The destination location
   * </pre>
   */
  public static final int DESTINATION_FIELD_NUMBER = 2;
  /**
   * Null means destination is unset, with the same rules as pickup_.
   */
  public Location  destination_;
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  public boolean hasDestination() {
    return destination_ != null;
  }
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  public Location getDestination() {
    // An unset destination reads as Location's default instance rather than null.
    return destination_ == null ? Location.getDefaultInstance() : destination_;
  }
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  private void setDestination(Location value) {
    if (value == null) {
      throw new NullPointerException();
    }
    destination_ = value;
    
    }
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  private void setDestination(
      Location.Builder builderForValue) {
    destination_ = builderForValue.build();
    
    }
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  private void mergeDestination(Location value) {
    // Same rule as mergePickup: merge onto a real destination, otherwise replace it with value.
    if (destination_ != null &&
        destination_ != Location.getDefaultInstance()) {
      destination_ =
        Location.newBuilder(destination_).mergeFrom(value).buildPartial();
    } else {
      destination_ = value;
    }
    
  }
  /**
   * <pre>
   * The destination location
   * </pre>
   */
  private void clearDestination() {  destination_ = null;
  
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order and only when set, so an empty Route serializes to
    // zero bytes.
    if (pickup_ != null) {
      output.writeMessage(1, getPickup());
    }
    if (destination_ != null) {
      output.writeMessage(2, getDestination());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 marks a size not yet computed; later calls reuse the cached value, which
    // assumes the message does not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (pickup_ != null) {
      // Each term counts the tag, the length prefix and the nested Location's bytes.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getPickup());
    }
    if (destination_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getDestination());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the prototype; the runtime
   * creates a fresh Route and fills it through the MERGE_FROM_STREAM case of dynamicMethod.
   */
  public static Route parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Route parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Route parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Route parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Route parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Route parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Delimited parsing first reads a varint length and then only that many bytes, so several Routes
   * can follow one another in one stream.
   */
  public static Route parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Route parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Route parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Route parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default instance; the builder copies it on its first write.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Route prototype) {
    // Merges the set fields of prototype onto an empty builder, so the builder starts as a copy of
    // prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * The details of the route
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Route, Builder>
      implements
      RouteOrBuilder {
    /**
     * Private, so builders come only from newBuilder or the NEW_BUILDER case.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    @Override
    public boolean hasPickup() {
      // Reads the builder's current instance without copying it.
      return instance.hasPickup();
    }
    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    @Override
    public Location getPickup() {
      return instance.getPickup();
    }
    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    public Builder setPickup(Location value) {
      // copyOnWrite detaches the builder's instance from any Route already returned by build, so
      // that message stays unchanged by this call.
      copyOnWrite();
      instance.setPickup(value);
      return this;
    }
    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    public Builder setPickup(
        Location.Builder builderForValue) {
      copyOnWrite();
      instance.setPickup(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    public Builder mergePickup(Location value) {
      // Follows the same merge rules as Route.mergePickup.
      copyOnWrite();
      instance.mergePickup(value);
      return this;
    }
    /**
     * <pre>
     * The pickup location
     * </pre>
     */
    public Builder clearPickup() { 
      copyOnWrite();
      instance.clearPickup();
      return this;
    }

    /**
     * <pre>
     * The destination location
     * </pre>
     */
    @Override
    public boolean hasDestination() {
      return instance.hasDestination();
    }
    /**
     * <pre>
     * The destination location
     * </pre>
     */
    @Override
    public Location getDestination() {
      return instance.getDestination();
    }
    /**
     * <pre>
     * The destination location
     * </pre>
     */
    public Builder setDestination(Location value) {
      // Like setPickup, a null value throws NullPointerException from the private setter.
      copyOnWrite();
      instance.setDestination(value);
      return this;
    }
    /**
     * <pre>
     * The destination location
     * </pre>
     */
    public Builder setDestination(
        Location.Builder builderForValue) {
      copyOnWrite();
      instance.setDestination(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The destination location
     * </pre>
     */
    public Builder mergeDestination(Location value) {
      copyOnWrite();
      instance.mergeDestination(value);
      return this;
    }
    /**
     * <pre>
     * The destination location
     * </pre>
     */
    public Builder clearDestination() { 
      copyOnWrite();
      instance.clearDestination();
      return this;
    }
  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The protobuf lite runtime calls this with an operation code, and each case supplies one
    // piece of type-specific behaviour.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Route();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; this code checks no fields before
        // answering.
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
        Route other = (Route) arg1;
        // The visitor supplies the rule for combining each pair of Location references, such as a
        // merge when one message is merged into another.
        pickup_= visitor.visitMessage(pickup_, other.pickup_);
        destination_= visitor.visitMessage(destination_, other.destination_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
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
              // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10, so this is the
              // length-delimited pickup.
              case 10: {
                Location.Builder subBuilder = null;
                // If pickup already appeared earlier in the stream, the new occurrence is merged
                // onto it rather than replacing it, as the protobuf wire format requires for
                // message fields seen twice.
                if (pickup_ != null) {
                  subBuilder = pickup_.toBuilder();
                }
                pickup_ = input.readMessage(
                    Location.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(pickup_);
                  pickup_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 18 is field 2 with wire type 2, since 2 << 3 | 2 = 18, so this is the
              // destination; it is handled the same way as pickup.
              case 18: {
                Location.Builder subBuilder = null;
                if (destination_ != null) {
                  subBuilder = destination_.toBuilder();
                }
                destination_ = input.readMessage(
                    Location.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(destination_);
                  destination_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Parse errors leave dynamicMethod wrapped in RuntimeException; a plain IOException is
            // first turned into an InvalidProtocolBufferException carrying the same message.
            throw new RuntimeException(ex);
          } catch (java.io.IOException ex) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    ex.getMessage()));
          } finally {
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // the finished parser, and the lock ensures only one parser is created.
        if (PARSER == null) {    synchronized (Route.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Route>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any operation code not handled by a case above.
    throw new UnsupportedOperationException();
  }


  public static final Route DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen; it is the base for builders, parsers and reads of
    // unset fields.
    DEFAULT_INSTANCE = new Route();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Route getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<Route> PARSER;

  public static Parser<Route> parser() {
    // Goes through getParserForType, which reaches the GET_PARSER case and creates the shared
    // parser lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
