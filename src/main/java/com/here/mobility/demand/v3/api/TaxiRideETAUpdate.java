package com.here.mobility.demand.v3.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * Indicates updated Estimated Time of Arrival to Pickup and Dropoff.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v3.api.TaxiRideETAUpdate}
 */
public  final class TaxiRideETAUpdate extends
    GeneratedMessageLite<
        TaxiRideETAUpdate, TaxiRideETAUpdate.Builder> implements
    TaxiRideETAUpdateOrBuilder {
  /**
   * Each field is held as a nullable reference, and null means unset. writeTo, getSerializedSize
   * and the has methods all rely on that null check. Field numbers here must match the tags read
   * in MERGE_FROM_STREAM.
   */
  public static final int EVENT_METADATA_FIELD_NUMBER = 1;
  public EventMetadata eventMetadata_;
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  public boolean hasEventMetadata() {
    return eventMetadata_ != null;
  }
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  public EventMetadata getEventMetadata() {
    // Never returns null. An unset field reads as the default instance, so use hasEventMetadata to
    // tell unset from empty.
    return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
  }
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(EventMetadata value) {
    // Null is rejected rather than treated as unset. Calling clearEventMetadata is the way back to
    // unset.
    if (value == null) {
    throw new NullPointerException();
  }
  eventMetadata_ = value;
    
  }
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void setEventMetadata(
      EventMetadata.Builder builderForValue) {
    eventMetadata_ = builderForValue.build();
  }
  /**
   * <pre>
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void mergeEventMetadata(EventMetadata value) {
    // An existing non-default value is merged with the incoming one. If the field is unset or
    // holds the default instance, the incoming value is stored as is.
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
   * Event metadata.
   * </pre>
   *
   * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
   */
  private void clearEventMetadata() {  eventMetadata_ = null;
    
  }

  public static final int ETA_TO_PICKUP_FIELD_NUMBER = 2;
  public UInt32Value etaToPickup_;
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  public boolean hasEtaToPickup() {
    return etaToPickup_ != null;
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  public UInt32Value getEtaToPickup() {
    // ka.a is what an unset pickup ETA reads as. mergeEtaToPickup compares against that same
    // object by identity.
    return etaToPickup_ == null ? UInt32Value.getDefaultInstance() : etaToPickup_;
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  private void setEtaToPickup(UInt32Value value) {
    if (value == null) {
    throw new NullPointerException();
  }
  etaToPickup_ = value;
    
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  private void setEtaToPickup(
      UInt32Value.Builder builderForValue) {
    etaToPickup_ = builderForValue.build();
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  private void mergeEtaToPickup(UInt32Value value) {
    // Follows the same rule as mergeEventMetadata: merge into an existing non-default value,
    // otherwise take value as is.
    if (etaToPickup_ != null &&
        etaToPickup_ != UInt32Value.getDefaultInstance()) {
      etaToPickup_ =
        (UInt32Value) UInt32Value.newBuilder(etaToPickup_).mergeFrom(value).buildPartial();
    } else {
      etaToPickup_ = value;
    }
    
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Pickup.
   * </pre>
   */
  private void clearEtaToPickup() {  etaToPickup_ = null;
    
  }

  public static final int ETA_TO_DROPOFF_FIELD_NUMBER = 3;
  public UInt32Value etaToDropoff_;
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  public boolean hasEtaToDropoff() {
    return etaToDropoff_ != null;
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  public UInt32Value getEtaToDropoff() {
    return etaToDropoff_ == null ? UInt32Value.getDefaultInstance() : etaToDropoff_;
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  private void setEtaToDropoff(UInt32Value value) {
    if (value == null) {
    throw new NullPointerException();
  }
  etaToDropoff_ = value;
    
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  private void setEtaToDropoff(
      UInt32Value.Builder builderForValue) {
    etaToDropoff_ = builderForValue.build();
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  private void mergeEtaToDropoff(UInt32Value value) {
    // Follows the same merge rule as the pickup ETA, using ka.a as the unset value.
    if (etaToDropoff_ != null &&
        etaToDropoff_ != UInt32Value.getDefaultInstance()) {
      etaToDropoff_ =
        (UInt32Value) UInt32Value.newBuilder(etaToDropoff_).mergeFrom(value).buildPartial();
    } else {
      etaToDropoff_ = value;
    }
    
  }
  /**
   * <pre>
   * Updated Estimated Time of Arrival to Dropoff.
   * </pre>
   */
  private void clearEtaToDropoff() {  etaToDropoff_ = null;
    
  }

  /**
   * Fields are written in ascending field number and only when set. getSerializedSize must count
   * exactly these same fields, or the size will not match the bytes written.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (eventMetadata_ != null) {
      output.writeMessage(1, getEventMetadata());
    }
    if (etaToPickup_ != null) {
      output.writeMessage(2, getEtaToPickup());
    }
    if (etaToDropoff_ != null) {
      output.writeMessage(3, getEtaToDropoff());
    }
  }

  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed. After the first call the result is cached
    // in memoizedSerializedSize and returned directly.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (eventMetadata_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getEventMetadata());
    }
    if (etaToPickup_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getEtaToPickup());
    }
    if (etaToDropoff_ != null) {
      size += CodedOutputStream.computeMessageSize(3, getEtaToDropoff());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Every parse overload uses DEFAULT_INSTANCE as the prototype for the message it reads.
   */
  public static TaxiRideETAUpdate parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideETAUpdate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideETAUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideETAUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideETAUpdate parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideETAUpdate parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited forms expect a length prefix before the message bytes, so several messages can
   * follow one another on one stream.
   */
  public static TaxiRideETAUpdate parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideETAUpdate parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideETAUpdate parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideETAUpdate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideETAUpdate prototype) {
    // Starts from the empty default and merges prototype in, so only the fields set on prototype
    // are copied.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Indicates updated Estimated Time of Arrival to Pickup and Dropoff.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v3.api.TaxiRideETAUpdate}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiRideETAUpdate, Builder> implements
      TaxiRideETAUpdateOrBuilder {
    // Construct using com.here.mobility.demand.v3.api.TaxiRideETAUpdate.newBuilder()
    public Builder() {
      // The builder keeps a working message in instance. Every change calls copyOnWrite first, so
      // a message already returned by build is not altered afterwards.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public boolean hasEventMetadata() {
      return instance.hasEventMetadata();
    }
    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public EventMetadata getEventMetadata() {
      return instance.getEventMetadata();
    }
    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(EventMetadata value) {
      copyOnWrite();
      instance.setEventMetadata(value);
      return this;
      }
    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder setEventMetadata(
        EventMetadata.Builder builderForValue) {
      copyOnWrite();
      instance.setEventMetadata(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder mergeEventMetadata(EventMetadata value) {
      copyOnWrite();
      instance.mergeEventMetadata(value);
      return this;
    }
    /**
     * <pre>
     * Event metadata.
     * </pre>
     *
     * <code>optional .com.here.mobility.demand.v3.api.EventMetadata event_metadata = 1;</code>
     */
    public Builder clearEventMetadata() {  copyOnWrite();
      instance.clearEventMetadata();
      return this;
    }

    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public boolean hasEtaToPickup() {
      return instance.hasEtaToPickup();
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public UInt32Value getEtaToPickup() {
      return instance.getEtaToPickup();
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public Builder setEtaToPickup(UInt32Value value) {
      copyOnWrite();
      instance.setEtaToPickup(value);
      return this;
      }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public Builder setEtaToPickup(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEtaToPickup(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public Builder mergeEtaToPickup(UInt32Value value) {
      copyOnWrite();
      instance.mergeEtaToPickup(value);
      return this;
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Pickup.
     * </pre>
     */
    public Builder clearEtaToPickup() {  copyOnWrite();
      instance.clearEtaToPickup();
      return this;
    }

    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public boolean hasEtaToDropoff() {
      return instance.hasEtaToDropoff();
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public UInt32Value getEtaToDropoff() {
      return instance.getEtaToDropoff();
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public Builder setEtaToDropoff(UInt32Value value) {
      copyOnWrite();
      instance.setEtaToDropoff(value);
      return this;
      }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public Builder setEtaToDropoff(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEtaToDropoff(builderForValue);
      return this;
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public Builder mergeEtaToDropoff(UInt32Value value) {
      copyOnWrite();
      instance.mergeEtaToDropoff(value);
      return this;
    }
    /**
     * <pre>
     * Updated Estimated Time of Arrival to Dropoff.
     * </pre>
     */
    public Builder clearEtaToDropoff() {  copyOnWrite();
      instance.clearEtaToDropoff();
      return this;
    }


    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.api.TaxiRideETAUpdate)
  }
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiRideETAUpdate();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value no matter what the fields hold, since none of the three fields
        // is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // No extra work is needed here: the class has no list or map fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // A new field must be given a visitor line here as well, or it will not take part in
        // visits.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiRideETAUpdate other = (TaxiRideETAUpdate) arg1;
        eventMetadata_ = visitor.visitMessage(
            eventMetadata_, other.eventMetadata_);
        etaToPickup_ = visitor.visitMessage(
            etaToPickup_, other.etaToPickup_);
        etaToDropoff_ = visitor.visitMessage(
            etaToDropoff_, other.etaToDropoff_);
        
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            // Each tag is (field number << 3) | 2, the length-delimited wire type. So 10 = 1<<3|2,
            // 18 = 2<<3|2 and 26 = 3<<3|2. Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any other tag is handed to input.g. A false result ends the loop the same way
                // tag 0 does.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If the field already holds a value, the newly read message is merged into it
                // instead of replacing it. A field that appears twice in the input therefore
                // combines both occurrences.
                EventMetadata.Builder builder = null;
                if (eventMetadata_ != null) {
                  builder = (EventMetadata.Builder) eventMetadata_.toBuilder();
                }
                eventMetadata_ = input.readMessage(
                    EventMetadata.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(eventMetadata_);
                  eventMetadata_ = builder.buildPartial();
                }
                break;
              }
              case 18: {
                UInt32Value.Builder builder = null;
                if (etaToPickup_ != null) {
                  builder = (UInt32Value.Builder) etaToPickup_.toBuilder();
                }
                etaToPickup_ = input.readMessage(
                    UInt32Value.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(etaToPickup_);
                  etaToPickup_ = (UInt32Value) builder.buildPartial();
                }
                break;
              }
              case 26: {
                UInt32Value.Builder builder = null;
                if (etaToDropoff_ != null) {
                  builder = (UInt32Value.Builder) etaToDropoff_.toBuilder();
                }
                etaToDropoff_ = input.readMessage(
                    UInt32Value.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(etaToDropoff_);
                  etaToDropoff_ = (UInt32Value) builder.buildPartial();
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave this method as an unchecked RuntimeException. An IOException is
          // first wrapped in M, which carries its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
        // falls through: returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is a double-checked lock on the class. Because PARSER is volatile, the second null
        // check inside the lock ensures only one parser is created even when threads race.
        if (PARSER == null) {    synchronized (TaxiRideETAUpdate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TaxiRideETAUpdate>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached only for a method value that has no case above.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.api.TaxiRideETAUpdate)
  public static final TaxiRideETAUpdate DEFAULT_INSTANCE;
  static {
    // Made immutable once, at class load. It is shared by getDefaultInstance, the builders and
    // every parse, so it must never be changed.
    DEFAULT_INSTANCE = new TaxiRideETAUpdate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideETAUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily by GET_PARSER and may still be null. Read it through parser() rather than directly.
   */
  public static volatile Parser<TaxiRideETAUpdate> PARSER;

  public static Parser<TaxiRideETAUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
