/*
 * Holds the metadata of a webhook event as a protobuf-lite message with four fields: an event
 * Timestamp, an event id string, a DemandInfo message and a ride id string. Reads go straight to
 * the fields. Writes go through Builder, which calls copyOnWrite on its wrapped instance before
 * invoking the matching private setter. The lite runtime reaches the class through dynamicMethod
 * to create instances and builders, merge two messages, parse a stream and obtain the shared
 * parser. getSerializedSize and writeTo emit only set fields, meaning non-null messages and
 * non-empty strings. DEFAULT_INSTANCE is the prototype behind every parseFrom and newBuilder call.
 */
package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public  final class EventMetadata extends
        GeneratedMessageLite<EventMetadata, EventMetadata.Builder> implements
        EventMetadataOrBuilder {
  /**
   * Both strings start as "" so the isEmpty checks in VISIT, getSerializedSize and writeTo never
   * meet null. The two message fields stay null, and null is how this class marks them as unset.
   */
  private EventMetadata() {
    eventId_ = "";
    rideId_ = "";
  }
  public static final int EVENT_TIME_FIELD_NUMBER = 1;
  /**
   * Null means the timestamp was never set or was cleared, which differs from holding a Timestamp
   * whose values are all zero.
   */
  public Timestamp eventTime_;
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  public boolean hasEventTime() {
    return eventTime_ != null;
  }
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  public Timestamp getEventTime() {
    // An unset field yields the shared default Timestamp rather than null, so callers can read
    // nested values without a check; only hasEventTime tells unset apart from set-to-default.
    return eventTime_ == null ? Timestamp.getDefaultInstance() : eventTime_;
  }
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  private void setEventTime(Timestamp value) {
    // Null is rejected; to unset the field, callers use clearEventTime, which sets it back to
    // null.
    if (value == null) {
      throw new NullPointerException();
    }
    eventTime_ = value;
    
    }
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  private void setEventTime(
      Timestamp.Builder builderForValue) {
    // The builder is built at call time, so the stored value is whatever the builder held at that
    // moment.
    eventTime_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  private void mergeEventTime(Timestamp value) {
    // When the field is null or is the shared default instance, value simply replaces it.
    // Otherwise value is merged onto a builder copied from the current timestamp. For example,
    // current seconds=5 merged with value nanos=7 and seconds=0 gives seconds=5 and nanos=7,
    // because proto3 merge copies only non-zero scalars.
    if (eventTime_ != null &&
        eventTime_ != Timestamp.getDefaultInstance()) {
      eventTime_ =
        Timestamp.newBuilder(eventTime_).mergeFrom(value).buildPartial();
    } else {
      eventTime_ = value;
    }
    
  }
  /**
   * <pre>
   * event timestamp
   * </pre>
   */
  private void clearEventTime() {  eventTime_ = null;
    
  }

  public static final int EVENT_ID_FIELD_NUMBER = 2;
  public String eventId_;
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  public String getEventId() {
    return eventId_;
  }
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  public com.google.protobuf.ByteString
      getEventIdBytes() {
    // A new UTF-8 ByteString is encoded on every call; none is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(eventId_);
  }
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  private void setEventId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    eventId_ = value;
  }
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  private void clearEventId() {
    
    // The default instance's eventId is the "" set by the constructor, so a cleared id is left out
    // of serialized output.
    eventId_ = getDefaultInstance().getEventId();
  }
  /**
   * <pre>
   * Unique identifier of event
   * </pre>
   *
   * <code>string eventId = 2;</code>
   */
  private void setEventIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 throw before the assignment, so the previous id is kept.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    eventId_ = value.toStringUtf8();
  }

  public static final int DEMAND_INFO_FIELD_NUMBER = 3;
  public DemandInfo demandInfo_;
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  public boolean hasDemandInfo() {
    // As with eventTime_, a null demandInfo_ is the only state in which this returns false.
    return demandInfo_ != null;
  }
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  public DemandInfo getDemandInfo() {
    // An unset field returns the shared DemandInfo default rather than null.
    return demandInfo_ == null ? DemandInfo.getDefaultInstance() : demandInfo_;
  }
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  private void setDemandInfo(DemandInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    demandInfo_ = value;
    
  }
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  private void setDemandInfo(
      DemandInfo.Builder builderForValue) {
    demandInfo_ = builderForValue.build();
    
  }
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  private void mergeDemandInfo(DemandInfo value) {
    // This uses the same rule as mergeEventTime: a null or default current value is replaced,
    // while any other value has value's set fields merged over it.
    if (demandInfo_ != null &&
        demandInfo_ != DemandInfo.getDefaultInstance()) {
      demandInfo_ =
        DemandInfo.newBuilder(demandInfo_).mergeFrom(value).buildPartial();
    } else {
      demandInfo_ = value;
    }
    
  }
  /**
   * <pre>
   * Demand Connectivity specific metadata.
   * </pre>
   */
  private void clearDemandInfo() {  demandInfo_ = null;
    
  }

  public static final int RIDE_ID_FIELD_NUMBER = 4;
  /**
   * Like eventId_, this never holds null; the constructor, the setters and clearRideId all keep it
   * non-null, and "" means absent.
   */
  public String rideId_;
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  public String getRideId() {
    return rideId_;
  }
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  public com.google.protobuf.ByteString
      getRideIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  private void setRideId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    rideId_ = value;
  }
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  private void clearRideId() {
    
    // Resets the field to the default's "", so it is omitted when written.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <pre>
   * RideInfo id
   * </pre>
   *
   * <code>string rideId = 4;</code>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Invalid UTF-8 throws here and leaves rideId_ unchanged.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    rideId_ = value.toStringUtf8();
  }

  public static EventMetadata parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the lite runtime as the prototype, so
    // parsing ends in the MERGE_FROM_STREAM case of dynamicMethod. Malformed input surfaces as
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EventMetadata parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EventMetadata parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EventMetadata parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EventMetadata parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EventMetadata parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EventMetadata parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EventMetadata parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EventMetadata parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from a single stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EventMetadata parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from a builder over the empty default; the first setter call copies it before
    // changing anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(EventMetadata prototype) {
    // Copies prototype's set fields onto an empty builder using normal merge rules, so unset
    // fields in prototype stay unset.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EventMetadata, Builder> implements
      EventMetadataOrBuilder {
    private Builder() {
      // The inherited instance starts out as DEFAULT_INSTANCE itself, which is why every mutator
      // below calls copyOnWrite first; without it, writes would land on the shared default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public boolean hasEventTime() {
      return instance.hasEventTime();
    }
    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public Timestamp getEventTime() {
      return instance.getEventTime();
    }
    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public Builder setEventTime(Timestamp value) {
      // copyOnWrite must come before the private setter so the change goes to this builder's own
      // copy. Returning this lets calls be chained.
      copyOnWrite();
      instance.setEventTime(value);
      return this;
      }
    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public Builder setEventTime(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setEventTime(builderForValue);
      return this;
    }
    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public Builder mergeEventTime(Timestamp value) {
      copyOnWrite();
      instance.mergeEventTime(value);
      return this;
    }
    /**
     * <pre>
     * event timestamp
     * </pre>
     */
    public Builder clearEventTime() {
      copyOnWrite();
      instance.clearEventTime();
      return this;
    }

    /**
     * <pre>
     * Unique identifier of event
     * </pre>
     *
     * <code>string eventId = 2;</code>
     */
    public String getEventId() {
      // Getters read the wrapped instance directly and need no copy.
      return instance.getEventId();
    }
    /**
     * <pre>
     * Unique identifier of event
     * </pre>
     *
     * <code>string eventId = 2;</code>
     */
    public com.google.protobuf.ByteString
        getEventIdBytes() {
      return instance.getEventIdBytes();
    }
    /**
     * <pre>
     * Unique identifier of event
     * </pre>
     *
     * <code>string eventId = 2;</code>
     */
    public Builder setEventId(
        String value) {
      copyOnWrite();
      instance.setEventId(value);
      return this;
    }
    /**
     * <pre>
     * Unique identifier of event
     * </pre>
     *
     * <code>string eventId = 2;</code>
     */
    public Builder clearEventId() {
      copyOnWrite();
      instance.clearEventId();
      return this;
    }
    /**
     * <pre>
     * Unique identifier of event
     * </pre>
     *
     * <code>string eventId = 2;</code>
     */
    public Builder setEventIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEventIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public boolean hasDemandInfo() {
      return instance.hasDemandInfo();
    }
    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public DemandInfo getDemandInfo() {
      return instance.getDemandInfo();
    }
    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public Builder setDemandInfo(DemandInfo value) {
      copyOnWrite();
      instance.setDemandInfo(value);
      return this;
      }
    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public Builder setDemandInfo(
        DemandInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setDemandInfo(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public Builder mergeDemandInfo(DemandInfo value) {
      copyOnWrite();
      instance.mergeDemandInfo(value);
      return this;
    }
    /**
     * <pre>
     * Demand Connectivity specific metadata.
     * </pre>
     */
    public Builder clearDemandInfo() {
      copyOnWrite();
      instance.clearDemandInfo();
      return this;
    }

    /**
     * <pre>
     * RideInfo id
     * </pre>
     *
     * <code>string rideId = 4;</code>
     */
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <pre>
     * RideInfo id
     * </pre>
     *
     * <code>string rideId = 4;</code>
     */
    public com.google.protobuf.ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <pre>
     * RideInfo id
     * </pre>
     *
     * <code>string rideId = 4;</code>
     */
    public Builder setRideId(
        String value) {
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    /**
     * <pre>
     * RideInfo id
     * </pre>
     *
     * <code>string rideId = 4;</code>
     */
    public Builder clearRideId() {
      copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <pre>
     * RideInfo id
     * </pre>
     *
     * <code>string rideId = 4;</code>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // One dispatch point for the lite runtime; the cases that break out of the switch fall through
    // to return DEFAULT_INSTANCE at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EventMetadata();
      }
      case IS_INITIALIZED: {
        // Any non-null result signals that the message is initialized, which always holds here
        // because no field is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, since the message has no repeated or map fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        EventMetadata other = (EventMetadata) arg1;
        // The visitor decides how each pair of values combines, for example during a merge.
        // Message fields pass their references, with null meaning absent, while string fields pass
        // non-empty flags as their presence markers.
        eventTime_ = visitor.visitMessage(eventTime_, other.eventTime_);
        eventId_ = visitor.visitString(
            !eventId_.isEmpty(), eventId_,
            !other.eventId_.isEmpty(), other.eventId_);
        demandInfo_ = visitor.visitMessage(demandInfo_, other.demandInfo_);
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of the input, and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // The tag is the field number shifted left by three, ORed with the wire type; 1<<3|2
              // gives 10 for length-delimited field 1. In the same way, 18, 26 and 34 are fields
              // 2, 3 and 4.
              case 10: {
                Timestamp.Builder subBuilder = null;
                // If the field already holds a value, the newly read message is merged into it
                // rather than replacing it, so a field split across several occurrences in the
                // stream combines.
                if (eventTime_ != null) {
                  subBuilder = eventTime_.toBuilder();
                }
                eventTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(eventTime_);
                  eventTime_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // Invalid UTF-8 throws. A repeated string field simply overwrites the earlier
                // value, so the last occurrence wins.
                String s = input.readStringRequireUtf8();

                eventId_ = s;
                break;
              }
              case 26: {
                DemandInfo.Builder subBuilder = null;
                if (demandInfo_ != null) {
                  subBuilder = demandInfo_.toBuilder();
                }
                demandInfo_ = input.readMessage(DemandInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(demandInfo_);
                  demandInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                rideId_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave this method wrapped in RuntimeException, and plain IOExceptions
            // are first turned into InvalidProtocolBufferException so callers see a single
            // exception type inside.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Breaks out so the shared return at the end yields DEFAULT_INSTANCE.
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER means the parser is created at most once,
        // even when several threads ask at the same time.
        if (PARSER == null) {              synchronized (EventMetadata.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<EventMetadata>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }



  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; after the first computation, the
    // stored value is returned without recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition matches the one in writeTo, so the computed size equals the number of bytes
    // written. Every computed size covers the field's tag and its length prefix.
    if (eventTime_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getEventTime());
    }
    if (!eventId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getEventId());
    }
    if (demandInfo_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getDemandInfo());
    }
    if (!rideId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getRideId());
    }
    // The size is stored for later calls, and for writers that need the length before writing the
    // body.
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    if (eventTime_ != null) {
      // Fields are written in field-number order, and unset ones are skipped entirely.
      output.writeMessage(1, getEventTime());
    }
    if (!eventId_.isEmpty()) {
      output.writeString(2, getEventId());
    }
    if (demandInfo_ != null) {
      output.writeMessage(3, getDemandInfo());
    }
    if (!rideId_.isEmpty()) {
      output.writeString(4, getRideId());
    }
  }

  public static final EventMetadata DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EventMetadata();
    // The default is frozen once it is created, because every builder and every parse starts from
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static EventMetadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<EventMetadata> PARSER;

  public static Parser<EventMetadata> parser() {
    // Goes through getParserForType, which reaches the GET_PARSER case and so shares the single
    // lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
