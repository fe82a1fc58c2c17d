package com.here.mobility.demand.v2.webhooks;

import f.g.e.d0;
import f.g.e.i0;
import f.g.e.p0;
import f.g.e.w0;
import f.g.e.y;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable message with three optional sub-message fields. Presence is tracked by a null field,
 * so each has-method tells an unset field apart from one set to its default value.
 */
public final class ETAUpdate extends
    d0<ETAUpdate, ETAUpdate.Builder> implements
    ETAUpdateOrBuilder {
  private ETAUpdate() {
  }

  public static final int EVENT_METADATA_FIELD_NUMBER = 1;
  public EventMetadata eventMetadata_;
  public boolean hasEventMetadata() {
    return eventMetadata_ != null;
  }
  /**
   * Never returns null. An unset field reads as the shared default instance, so use
   * hasEventMetadata to test presence.
   */
  public EventMetadata getEventMetadata() {
    return eventMetadata_ == null ? EventMetadata.getDefaultInstance() : eventMetadata_;
  }
  /**
   * A null value is rejected here. Use clearEventMetadata to unset the field.
   */
  private void setEventMetadata(EventMetadata value) {
    if (value == null) {
    throw new NullPointerException();
}
    eventMetadata_ = value;
    
    }
  private void setEventMetadata(
      EventMetadata.Builder builderForValue) {
    eventMetadata_ = builderForValue.build();
    
  }
  /**
   * An unset field, or one holding the shared default, takes the value as is. Otherwise fields set
   * in the value overwrite those already present, and the rest are kept.
   */
  private void mergeEventMetadata(EventMetadata value) {
    if (eventMetadata_ != null &&
        eventMetadata_ != EventMetadata.getDefaultInstance()) {
      eventMetadata_ =
        EventMetadata.newBuilder(eventMetadata_).mergeFrom(value).buildPartial();
    } else {
      eventMetadata_ = value;
    }
    
  }
  /**
   * Setting the field to null makes hasEventMetadata false and drops the field from output.
   */
  private void clearEventMetadata() {  eventMetadata_ = null;
    
  }

  public static final int ESTIMATED_PICKUP_TIME_SECONDS_FIELD_NUMBER = 2;
  public w0 estimatedPickupTimeSeconds_;
  public boolean hasEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ != null;
  }
  /**
   * Never returns null. An unset field reads as w0.b, so only hasEstimatedPickupTimeSeconds shows
   * presence.
   */
  public w0 getEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ == null ? w0.b : estimatedPickupTimeSeconds_;
  }
  private void setEstimatedPickupTimeSeconds(w0 value) {
    if (value == null) {
    throw new NullPointerException();
}
    estimatedPickupTimeSeconds_ = value;
    
    }
  private void setEstimatedPickupTimeSeconds(
      w0.b builderForValue) {
    estimatedPickupTimeSeconds_ = builderForValue.build();
    
  }
  /**
   * Same rule as mergeEventMetadata. A field that is null or equal to w0.b is replaced outright
   * rather than merged.
   */
  private void mergeEstimatedPickupTimeSeconds(w0 value) {
    if (estimatedPickupTimeSeconds_ != null &&
        estimatedPickupTimeSeconds_ != w0.b) {
      estimatedPickupTimeSeconds_ =
        w0.a(estimatedPickupTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedPickupTimeSeconds_ = value;
    }
    
  }
  private void clearEstimatedPickupTimeSeconds() {  estimatedPickupTimeSeconds_ = null;
    
  }

  public static final int ESTIMATED_DROPOFF_TIME_SECONDS_FIELD_NUMBER = 3;
  public w0 estimatedDropoffTimeSeconds_;
  public boolean hasEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ != null;
  }
  public w0 getEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ == null ? w0.b : estimatedDropoffTimeSeconds_;
  }
  private void setEstimatedDropoffTimeSeconds(w0 value) {
    if (value == null) {
    throw new NullPointerException();
}
    estimatedDropoffTimeSeconds_ = value;
    
    }
  private void setEstimatedDropoffTimeSeconds(
      w0.b builderForValue) {
    estimatedDropoffTimeSeconds_ = builderForValue.build();
    
  }
  private void mergeEstimatedDropoffTimeSeconds(w0 value) {
    if (estimatedDropoffTimeSeconds_ != null &&
        estimatedDropoffTimeSeconds_ != w0.b) {
      estimatedDropoffTimeSeconds_ =
        w0.a(estimatedDropoffTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedDropoffTimeSeconds_ = value;
    }
    
  }
  private void clearEstimatedDropoffTimeSeconds() {  estimatedDropoffTimeSeconds_ = null;
    
  }

  public static ETAUpdate parseFrom(
      f.g.e.j_2 data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ETAUpdate parseFrom(
      f.g.e.j_2 data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ETAUpdate parseFrom(byte[] data)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ETAUpdate parseFrom(
      byte[] data,
      y extensionRegistry)
      throws i0 {
    return d0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ETAUpdate parseFrom(InputStream input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a length prefix first, so several messages can follow one another on one stream.
   */
  public static ETAUpdate parseDelimitedFrom(InputStream input)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseDelimitedFrom(
      InputStream input,
      y extensionRegistry)
      throws IOException {
    return d0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ETAUpdate parseFrom(
      f.g.e.k_2 input)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ETAUpdate parseFrom(
      f.g.e.k_2 input,
      y extensionRegistry)
      throws IOException {
    return d0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ETAUpdate prototype) {
    // Starts from the default and merges the prototype in, so the prototype itself is never
    // changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.here.mobility.demand.v2.webhooks.ETAUpdate}
   */
  public static final class Builder extends
      d0.b<
        ETAUpdate, Builder> implements
      ETAUpdateOrBuilder {
    // Construct using com.here.mobility.demand.v2.webhooks.ETAUpdate.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasEventMetadata() {
      return instance.hasEventMetadata();
    }
    public EventMetadata getEventMetadata() {
      return instance.getEventMetadata();
    }
    /**
     * copyOnWrite runs before every mutation so that the held instance is not changed in place
     * while it may already be shared.
     */
    public Builder setEventMetadata(EventMetadata value) {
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
    public w0 getEstimatedPickupTimeSeconds() {
      return instance.getEstimatedPickupTimeSeconds();
    }
    public Builder setEstimatedPickupTimeSeconds(w0 value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(value);
      return this;
      }
    public Builder setEstimatedPickupTimeSeconds(
        w0.b builderForValue) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(builderForValue);
      return this;
    }
    public Builder mergeEstimatedPickupTimeSeconds(w0 value) {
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
    public w0 getEstimatedDropoffTimeSeconds() {
      return instance.getEstimatedDropoffTimeSeconds();
    }
    public Builder setEstimatedDropoffTimeSeconds(w0 value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(value);
      return this;
      }
    public Builder setEstimatedDropoffTimeSeconds(
        w0.b builderForValue) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(builderForValue);
      return this;
    }
    public Builder mergeEstimatedDropoffTimeSeconds(w0 value) {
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
      l_2 method,
      Object arg0, Object arg1) {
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
      // Each field is combined with the matching field of the other message through the visitor,
      // in field-number order.
      case VISIT: {
        m_2 visitor = (m_2) arg0;
        ETAUpdate other = (ETAUpdate) arg1;
        eventMetadata_ = visitor.a(eventMetadata_,
            other.eventMetadata_);
        estimatedPickupTimeSeconds_ = visitor.a(estimatedPickupTimeSeconds_,
            other.estimatedPickupTimeSeconds_);
        estimatedDropoffTimeSeconds_ = visitor.a(estimatedDropoffTimeSeconds_,
            other.estimatedDropoffTimeSeconds_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        f.g.e.k_2 input = (f.g.e.k_2) arg0;
        y extensionRegistry = (y) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tags follow the protobuf wire format, (field number << 3) | wire type. Wire type 2
            // is length-delimited, which gives 1 → 10, 2 → 18 and 3 → 26. A tag of 0 marks the end
            // of input.
            int tag = input.p();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Parsing stops when this call returns false.
                if (!input.f(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If the field repeats in the input, the new occurrence is merged into the earlier
                // value instead of replacing it. The earlier value is captured before the read
                // overwrites the field.
                b builder = null;
                if (eventMetadata_ != null) {
                  builder = eventMetadata_.toBuilder();
                }
                eventMetadata_ = input.a(EventMetadata.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(eventMetadata_);
                  eventMetadata_ = (EventMetadata) builder.buildPartial();
                }
                break;
              }
              case 18: {
                b builder = null;
                if (estimatedPickupTimeSeconds_ != null) {
                  builder = estimatedPickupTimeSeconds_.toBuilder();
                }
                estimatedPickupTimeSeconds_ = input.a(w0.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(estimatedPickupTimeSeconds_);
                  estimatedPickupTimeSeconds_ = (w0) builder.buildPartial();
                }
                break;
              }
              case 26: {
                b builder = null;
                if (estimatedDropoffTimeSeconds_ != null) {
                  builder = estimatedDropoffTimeSeconds_.toBuilder();
                }
                estimatedDropoffTimeSeconds_ = input.a(w0.parser(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom(estimatedDropoffTimeSeconds_);
                  estimatedDropoffTimeSeconds_ = (w0) builder.buildPartial();
                }
                break;
              }
            }
          } catch (i0 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i0(e.getMessage()));
          }
        }
        // after parsing, falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking on the volatile PARSER. The second check inside the lock
        // makes racing threads create only one parser.
        if (PARSER == null) {    synchronized (ETAUpdate.class) {
            if (PARSER == null) {
              PARSER = new c_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method value not handled above.
    throw new UnsupportedOperationException();
  }

  public void writeTo(f.g.e.l_2 output)
                      throws IOException {
    // The test is on the field rather than the getter, because the getter never returns null.
    // Unset fields are skipped and set ones are written even when they equal the default.
    if (eventMetadata_ != null) {
      output.a(1, getEventMetadata());
    }
    if (estimatedPickupTimeSeconds_ != null) {
      output.a(2, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      output.a(3, getEstimatedDropoffTimeSeconds());
    }
  }

  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The cached size assumes the message
    // is not changed after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // The fields counted here must match the ones writeTo emits, so an unset field adds 0 bytes.
    // For example, a message with no fields set has size 0.
    if (eventMetadata_ != null) {
      size += f.g.e.l_2
        .b(1, getEventMetadata());
    }
    if (estimatedPickupTimeSeconds_ != null) {
      size += f.g.e.l_2
        .b(2, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      size += f.g.e.l_2
        .b(3, getEstimatedDropoffTimeSeconds());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ETAUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static p0<ETAUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final ETAUpdate DEFAULT_INSTANCE;
  static {
    // The instance is made immutable at class load. It is returned by getDefaultInstance and also
    // backs newBuilder, so it must never be mutated.
    DEFAULT_INSTANCE = new ETAUpdate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile p0<ETAUpdate> PARSER;
}
