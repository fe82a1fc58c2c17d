/*
 * Holds an ETA update as a protobuf lite message with three optional nested-message fields: event
 * metadata, and the pickup and dropoff times, each wrapped in UInt32Value. The Builder never edits
 * a message in place; it calls copyOnWrite and then the private setters, mergers and clearers on
 * its own instance. Parsing starts from DEFAULT_INSTANCE, whose dynamicMethod makes fresh
 * instances and reads tagged fields from a CodedInputStream. writeTo and getSerializedSize emit
 * only the fields that are set, and a null field means unset.
 */
package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class ETAUpdate extends
    GeneratedMessageLite<ETAUpdate, ETAUpdate.Builder> implements
    ETAUpdateOrBuilder {
  /**
   * Private, so instances come only from the static initializer below and from the
   * NEW_MUTABLE_INSTANCE case of dynamicMethod.
   */
  private ETAUpdate() {
  }

  public static final int EVENT_METADATA_FIELD_NUMBER = 1;
  /**
   * Null means the field is absent; hasEventMetadata, writeTo and getSerializedSize all test this
   * reference directly instead of calling the getter.
   */
  public EventMetadata eventMetadata_;
  public boolean hasEventMetadata() {
    return eventMetadata_ != null;
  }
  public EventMetadata getEventMetadata() {
    // Returns the shared default instance rather than null, so callers can chain getters safely;
    // only hasEventMetadata tells an absent field from an empty one.
    return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
  }
  private void setEventMetadata(EventMetadata value) {
    // Null is rejected so that a null field is only ever reached through clearEventMetadata.
    if (value == null) {
    throw new NullPointerException();
}
    eventMetadata_ = value;
    
    }
  private void setEventMetadata(
      EventMetadata.Builder builderForValue) {
    // Captures the builder's state at this moment; later edits to that builder are not seen here.
    eventMetadata_ = builderForValue.build();
    
  }
  private void mergeEventMetadata(EventMetadata value) {
    // When a real value is already present, the incoming message is merged into a copy of it field
    // by field; when the field is absent or is the default instance, the incoming value simply
    // replaces it.
    if (eventMetadata_ != null &&
        eventMetadata_ != EventMetadata.getDefaultInstance()) {
      eventMetadata_ =
        EventMetadata.newBuilder(eventMetadata_).mergeFrom(value).buildPartial();
    } else {
      eventMetadata_ = value;
    }
    
  }
  private void clearEventMetadata() {  eventMetadata_ = null;
    
  }

  public static final int ESTIMATED_PICKUP_TIME_SECONDS_FIELD_NUMBER = 2;
  /**
   * The UInt32Value wrapper lets a set estimate of 0 seconds be told apart from no estimate,
   * because hasEstimatedPickupTimeSeconds is true for any non-null wrapper, even one holding 0.
   */
  public UInt32Value estimatedPickupTimeSeconds_;
  public boolean hasEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ != null;
  }
  public UInt32Value getEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ == null ? UInt32Value.getDefaultInstance() : estimatedPickupTimeSeconds_;
  }
  private void setEstimatedPickupTimeSeconds(UInt32Value value) {
    if (value == null) {
    throw new NullPointerException();
}
    estimatedPickupTimeSeconds_ = value;
    
    }
  private void setEstimatedPickupTimeSeconds(
      UInt32Value.Builder builderForValue) {
    estimatedPickupTimeSeconds_ = builderForValue.build();
    
  }
  private void mergeEstimatedPickupTimeSeconds(UInt32Value value) {
    if (estimatedPickupTimeSeconds_ != null &&
        estimatedPickupTimeSeconds_ != UInt32Value.getDefaultInstance()) {
      // For example, an existing wrapper holding 300 merged with one holding 420 yields a new
      // wrapper holding 420. The old object is not changed, because the merge runs on a builder
      // copy.
      estimatedPickupTimeSeconds_ =
        UInt32Value.newBuilder(estimatedPickupTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedPickupTimeSeconds_ = value;
    }
    
  }
  private void clearEstimatedPickupTimeSeconds() {  estimatedPickupTimeSeconds_ = null;
    
  }

  public static final int ESTIMATED_DROPOFF_TIME_SECONDS_FIELD_NUMBER = 3;
  public UInt32Value estimatedDropoffTimeSeconds_;
  public boolean hasEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ != null;
  }
  public UInt32Value getEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ == null ? UInt32Value.getDefaultInstance() : estimatedDropoffTimeSeconds_;
  }
  private void setEstimatedDropoffTimeSeconds(UInt32Value value) {
    if (value == null) {
    throw new NullPointerException();
}
    estimatedDropoffTimeSeconds_ = value;
    
    }
  private void setEstimatedDropoffTimeSeconds(
      UInt32Value.Builder builderForValue) {
    estimatedDropoffTimeSeconds_ = builderForValue.build();
    
  }
  private void mergeEstimatedDropoffTimeSeconds(UInt32Value value) {
    if (estimatedDropoffTimeSeconds_ != null &&
        estimatedDropoffTimeSeconds_ != UInt32Value.getDefaultInstance()) {
      estimatedDropoffTimeSeconds_ =
        UInt32Value.newBuilder(estimatedDropoffTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedDropoffTimeSeconds_ = value;
    }
    
  }
  private void clearEstimatedDropoffTimeSeconds() {  estimatedDropoffTimeSeconds_ = null;
    
  }

  /**
   * Every parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the template. Bytes
   * that are not a valid encoding cause an InvalidProtocolBufferException.
   */
  public static ETAUpdate parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ETAUpdate parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ETAUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ETAUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ETAUpdate parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix before the message body, so several messages can be read one
   * after another from one stream.
   */
  public static ETAUpdate parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ETAUpdate parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ETAUpdate prototype) {
    // Starts from an empty builder and merges the prototype into it, so every field set in the
    // prototype is carried over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.webhooks.ETAUpdate}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ETAUpdate, Builder> implements
      ETAUpdateOrBuilder {
    // Construct using com.here.mobility.demand.v2.webhooks.ETAUpdate.newBuilder()
    private Builder() {
      // The builder starts out sharing DEFAULT_INSTANCE; copyOnWrite in each mutator swaps in a
      // private copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    public boolean hasEventMetadata() {
      return instance.hasEventMetadata();
    }
    public EventMetadata getEventMetadata() {
      return instance.getEventMetadata();
    }
    public Builder setEventMetadata(EventMetadata value) {
      // Copying first means a message already returned by build, or the default instance, is never
      // altered by later setter calls.
      copyOnWrite();
      instance.setEventMetadata(value);
      return this;
      }
    public Builder setEventMetadata(
        EventMetadata.Builder builderForValue) {
      copyOnWrite();
      instance.setEventMetadata(builderForValue);
      return this;
    }
    public Builder mergeEventMetadata(EventMetadata value) {
      copyOnWrite();
      instance.mergeEventMetadata(value);
      return this;
    }
    public Builder clearEventMetadata() {  copyOnWrite();
      instance.clearEventMetadata();
      return this;
    }

    public boolean hasEstimatedPickupTimeSeconds() {
      return instance.hasEstimatedPickupTimeSeconds();
    }
    public UInt32Value getEstimatedPickupTimeSeconds() {
      return instance.getEstimatedPickupTimeSeconds();
    }
    public Builder setEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(value);
      return this;
      }
    public Builder setEstimatedPickupTimeSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(builderForValue);
      return this;
    }
    public Builder mergeEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedPickupTimeSeconds(value);
      return this;
    }
    public Builder clearEstimatedPickupTimeSeconds() {  copyOnWrite();
      instance.clearEstimatedPickupTimeSeconds();
      return this;
    }

    public boolean hasEstimatedDropoffTimeSeconds() {
      return instance.hasEstimatedDropoffTimeSeconds();
    }
    public UInt32Value getEstimatedDropoffTimeSeconds() {
      return instance.getEstimatedDropoffTimeSeconds();
    }
    public Builder setEstimatedDropoffTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(value);
      return this;
      }
    public Builder setEstimatedDropoffTimeSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(builderForValue);
      return this;
    }
    public Builder mergeEstimatedDropoffTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedDropoffTimeSeconds(value);
      return this;
    }
    public Builder clearEstimatedDropoffTimeSeconds() {  copyOnWrite();
      instance.clearEstimatedDropoffTimeSeconds();
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // GeneratedMessageLite calls this single entry point for instance creation, builders,
    // visiting, stream parsing and parser lookup; any unlisted method falls through to the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ETAUpdate();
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
        // The visitor decides per field how this instance's value and the other instance's value
        // combine, and the result is stored back into this instance's fields.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ETAUpdate other = (ETAUpdate) arg1;
        eventMetadata_ = visitor.visitMessage(eventMetadata_,
            other.eventMetadata_);
        estimatedPickupTimeSeconds_ = visitor.visitMessage(estimatedPickupTimeSeconds_,
            other.estimatedPickupTimeSeconds_);
        estimatedDropoffTimeSeconds_ = visitor.visitMessage(estimatedDropoffTimeSeconds_,
            other.estimatedDropoffTimeSeconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 means the input has ended, which stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised fields are skipped and not kept. skipField returns false on an
                // end-group tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is (1 << 3) | 2: field number 1 with wire type 2, which is
              // length-delimited.
              case 10: {
                GeneratedMessageLite.Builder builder = null;
                // If the field already appeared earlier in the stream, the new occurrence is
                // merged onto the earlier value instead of replacing it, as the protobuf encoding
                // rules require for message fields.
                if (eventMetadata_ != null) {
                  builder = eventMetadata_.toBuilder();
                }
                eventMetadata_ = input.readMessage(EventMetadata.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(eventMetadata_);
                  eventMetadata_ = (EventMetadata) builder.buildPartial();
                }
                break;
              }
              // Tag 18 is (2 << 3) | 2, the length-delimited pickup time field.
              case 18: {
                GeneratedMessageLite.Builder builder = null;
                if (estimatedPickupTimeSeconds_ != null) {
                  builder = estimatedPickupTimeSeconds_.toBuilder();
                }
                estimatedPickupTimeSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(estimatedPickupTimeSeconds_);
                  estimatedPickupTimeSeconds_ = (UInt32Value) builder.buildPartial();
                }
                break;
              }
              // Tag 26 is (3 << 3) | 2, the length-delimited dropoff time field.
              case 26: {
                GeneratedMessageLite.Builder builder = null;
                if (estimatedDropoffTimeSeconds_ != null) {
                  builder = estimatedDropoffTimeSeconds_.toBuilder();
                }
                estimatedDropoffTimeSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(estimatedDropoffTimeSeconds_);
                  estimatedDropoffTimeSeconds_ = (UInt32Value) builder.buildPartial();
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures are wrapped in a
            // RuntimeException. Plain IOExceptions are first turned into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // after parsing, falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking creates the parser at most once; the volatile PARSER field lets
        // other threads see the finished object.
        if (PARSER == null) {    synchronized (ETAUpdate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields are written in field number order, and unset fields add no bytes at all.
    if (eventMetadata_ != null) {
      output.writeMessage(1, getEventMetadata());
    }
    if (estimatedPickupTimeSeconds_ != null) {
      output.writeMessage(2, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      output.writeMessage(3, getEstimatedDropoffTimeSeconds());
    }
  }

  public int getSerializedSize() {
    // A cached value of -1 means the size has not been computed yet; otherwise the stored total is
    // reused without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (eventMetadata_ != null) {
      // computeMessageSize counts the tag, the length prefix and the body. For example, a
      // UInt32Value holding 5 has a 2-byte body (tag plus one-byte varint), so the field costs 1 +
      // 1 + 2 = 4 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getEventMetadata());
    }
    if (estimatedPickupTimeSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getEstimatedDropoffTimeSeconds());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ETAUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ETAUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final ETAUpdate DEFAULT_INSTANCE;
  static {
    // The default instance has every field null. It serves as the parse template, the builder
    // seed, and the fallback return value of each getter.
    DEFAULT_INSTANCE = new ETAUpdate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Left null until the first GET_PARSER request creates it.
   */
  public static volatile Parser<ETAUpdate> PARSER;
}
