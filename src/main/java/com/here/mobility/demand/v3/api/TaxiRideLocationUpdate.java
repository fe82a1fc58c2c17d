package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * <pre>
 * Collection of taxi ride's event related data.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v3.api.TaxiRideLocationUpdate}
 */
public  final class TaxiRideLocationUpdate extends
    GeneratedMessageLite<
        TaxiRideLocationUpdate, TaxiRideLocationUpdate.Builder> implements
    TaxiRideLocationUpdateOrBuilder {


  public static final int EVENT_METADATA_FIELD_NUMBER = 1;
  public EventMetadata eventMetadata_;
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  @java.lang.Override
  public boolean hasEventMetadata() {
    return eventMetadata_ != null;
  }
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  @java.lang.Override
  public EventMetadata getEventMetadata() {
    // Never returns null. Use hasEventMetadata to tell an unset field from an empty one.
    return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
  }
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(EventMetadata value) {
    // Null is rejected here. Call clearEventMetadata to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    eventMetadata_ = value;
    
    }
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(
      EventMetadata.Builder builderForValue) {
    // The builder is built at call time. A null builderForValue throws NullPointerException on
    // dereference.
    eventMetadata_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeEventMetadata(EventMetadata value) {
    // Reference comparison: when the field is unset or holds the shared default instance, value
    // replaces it instead of being merged in.
    if (eventMetadata_ != null &&
        eventMetadata_ != EventMetadata.getDefaultInstance()) {
      eventMetadata_ =
        EventMetadata.newBuilder(eventMetadata_).mergeFrom(value).buildPartial();
    } else {
      eventMetadata_ = value;
    }
    
  }
  /**
   * <pre>
   * Information that is common to all the taxi ride events.
   * </pre>
   *
   * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void clearEventMetadata() {  eventMetadata_ = null;
    
  }

  public static final int POINT_FIELD_NUMBER = 2;
  public com.here.mobility.marketplace.types.v1.Point point_;
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  @java.lang.Override
  public boolean hasPoint() {
    return point_ != null;
  }
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  @java.lang.Override
  public com.here.mobility.marketplace.types.v1.Point getPoint() {
    // Never returns null. Use hasPoint to tell an unset point from a default one.
    return point_ == null ? com.here.mobility.marketplace.types.v1.Point.getDefaultInstance() : point_;
  }
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  private void setPoint(com.here.mobility.marketplace.types.v1.Point value) {
    // Null is rejected here. Call clearPoint to unset the field.
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
    
    }
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  private void setPoint(
      com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
    // The builder is built at call time. A null builderForValue throws NullPointerException on
    // dereference.
    point_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
    // Reference comparison: an unset or default point is replaced by value instead of being
    // merged.
    if (point_ != null &&
        point_ != com.here.mobility.marketplace.types.v1.Point.getDefaultInstance()) {
      point_ =
        com.here.mobility.marketplace.types.v1.Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
    
  }
  /**
   * <pre>
   * The current location of the taxi
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
   */
  private void clearPoint() {  point_ = null;
    
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only non-null fields are written. A field set to an empty message is still written, but a
    // cleared one is not.
    if (eventMetadata_ != null) {
      output.writeMessage(1, getEventMetadata());
    }
    if (point_ != null) {
      output.writeMessage(2, getPoint());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The cached value stays valid only if no field
    // changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (eventMetadata_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getEventMetadata());
    }
    if (point_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getPoint());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TaxiRideLocationUpdate parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TaxiRideLocationUpdate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideLocationUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TaxiRideLocationUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideLocationUpdate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiRideLocationUpdate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideLocationUpdate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideLocationUpdate parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideLocationUpdate parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiRideLocationUpdate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The result starts empty. The prototype overload then merges the given message's set fields
    // into it.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideLocationUpdate prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Collection of taxi ride's event related data.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v3.api.TaxiRideLocationUpdate}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiRideLocationUpdate, Builder> implements
      TaxiRideLocationUpdateOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.TaxiRideLocationUpdate.newBuilder()
    public Builder() {
      // Every builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    @java.lang.Override
    public boolean hasEventMetadata() {
      return instance.hasEventMetadata();
    }
    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    @java.lang.Override
    public EventMetadata getEventMetadata() {
      return instance.getEventMetadata();
    }
    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(EventMetadata value) {
      // copyOnWrite runs before every change to instance. Keep this order in any new mutator, or
      // the change may reach a message already built.
      copyOnWrite();
      instance.setEventMetadata(value);
      return this;
    }
    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(
        EventMetadata.Builder builderForValue) {
      copyOnWrite();
      instance.setEventMetadata(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder mergeEventMetadata(EventMetadata value) {
      copyOnWrite();
      instance.mergeEventMetadata(value);
      return this;
    }
    /**
     * <pre>
     * Information that is common to all the taxi ride events.
     * </pre>
     *
     * <code>.com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder clearEventMetadata() { copyOnWrite();
      instance.clearEventMetadata();
      return this;
    }

    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    @java.lang.Override
    public boolean hasPoint() {
      return instance.hasPoint();
    }
    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    @java.lang.Override
    public com.here.mobility.marketplace.types.v1.Point getPoint() {
      return instance.getPoint();
    }
    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    public Builder setPoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.setPoint(value);
      return this;
    }
    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    public Builder setPoint(
        com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
    }
    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    public Builder mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
    }
    /**
     * <pre>
     * The current location of the taxi
     * </pre>
     *
     * <code>.com.here.mobility.marketplace.v1.Point point = 2;</code>
     */
    public Builder clearPoint() { copyOnWrite();
      instance.clearPoint();
      return this;
    }

  }
  /**
   * A single switch handles every lifecycle request for this message type. Any other method value
   * reaches the throw at the end.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiRideLocationUpdate();
      }
      case IS_INITIALIZED: {
        // Always returns a non-null value, because this type has no field that can leave it
        // uninitialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, because both fields hold immutable sub-messages.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // The visitor decides the result for each field from this value and other's value. Both
        // fields must be listed here.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiRideLocationUpdate other = (TaxiRideLocationUpdate) arg1;
        eventMetadata_ = visitor.visitMessage(eventMetadata_, other.eventMetadata_);
        point_ = visitor.visitMessage(point_, other.point_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 ends the loop, and reading stops there.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, a length-delimited sub-message: (1 << 3) | 2 =
              // 10.
              case 10: {
                EventMetadata.Builder subBuilder = null;
                // If event_metadata appears more than once in the input, the new copy is merged
                // into the one already read, so later non-empty fields win and others are kept.
                if (eventMetadata_ != null) {
                  subBuilder = eventMetadata_.toBuilder();
                }
                eventMetadata_ = input.readMessage(EventMetadata.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(eventMetadata_);
                  eventMetadata_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. It follows the same merge
              // rule as event_metadata.
              case 18: {
                com.here.mobility.marketplace.types.v1.Point.Builder subBuilder = null;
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
              default: {
                // Every tag other than the two fields goes to input.g. A false result ends the
                // loop the same way tag 0 does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method only as RuntimeException. An IOException is first
            // wrapped in M, so the cause is always an M.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // Parsing finished; falls through to return the default instance.
      }
      // MERGE_FROM_STREAM also reaches this return. Adding a case between the two would change
      // what a stream merge returns.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also sees
        // it fully built. At most one parser is created.
        if (PARSER == null) {
          synchronized (TaxiRideLocationUpdate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TaxiRideLocationUpdate>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final TaxiRideLocationUpdate DEFAULT_INSTANCE;
  static {
    // Created once at class load and made immutable, because every builder, parser and empty
    // getter shares this instance.
    DEFAULT_INSTANCE = new TaxiRideLocationUpdate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideLocationUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<TaxiRideLocationUpdate> PARSER;

  public static Parser<TaxiRideLocationUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
