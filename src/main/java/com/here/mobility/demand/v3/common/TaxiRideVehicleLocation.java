/*
 * Holds a ride vehicle's position as a Point plus a Timestamp of its latest update, and moves that
 * pair to and from the protobuf wire format. Each field is an optional message reference that is
 * null when unset. Callers change values only through Builder, which copies its wrapped instance
 * before each edit and then calls the private setters here. writeTo and getSerializedSize encode
 * the set fields as field 1 and field 2. All parsing goes through dynamicMethod's
 * MERGE_FROM_STREAM case, driven by the lite runtime from the shared immutable DEFAULT_INSTANCE.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * A taxi ride vehicle location associated to a place.
 * </pre>
 *
 * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiRideVehicleLocation}
 */
public  final class TaxiRideVehicleLocation extends
        GeneratedMessageLite<TaxiRideVehicleLocation, TaxiRideVehicleLocation.Builder> implements
        TaxiRideVehicleLocationOrBuilder {
  /**
   * Wire field number for the location; with message wire type 2 its tag byte is (1 << 3) | 2 =
   * 10, the case matched in MERGE_FROM_STREAM.
   */
  public static final int VEHICLE_LOCATION_FIELD_NUMBER = 1;
  /**
   * Null means the field is unset, and every has/get/write/size method branches on that null
   * check.
   */
  public Point vehicleLocation_;
  /**
   * <pre>
   * The location of the vehicle taking the ride.
   * </pre>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
   */
  @Override
  public Point getVehicleLocation() {
    // Never returns null: an unset field reads as Point's default instance, so only
    // hasVehicleLocation can tell unset apart from an explicitly stored default Point.
    return vehicleLocation_ == null ? Point.getDefaultInstance() : vehicleLocation_;
  }
  /**
   * <pre>
   * The location of the vehicle taking the ride.
   * </pre>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
   */
  @SuppressWarnings("unused")
  @Override
  public boolean hasVehicleLocation() {
    return vehicleLocation_ != null;
  }
  /**
   * Rejects null so that null keeps its single meaning of unset; clearVehicleLocation is the only
   * way to unset the field.
   */
  private void setVehicleLocation(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicleLocation_ = value;

  }
  /**
   * Stores a finished Point built from the builder, so later edits to that builder do not reach
   * this message.
   */
  private void setVehicleLocation(Point.Builder builderForValue) {
    vehicleLocation_ = builderForValue.build();

  }
  /**
   * If a non-default Point is already held, the incoming fields are merged over a copy of it (set
   * fields in value win). Otherwise value simply replaces it, since merging into nothing or into
   * the default gives the same result.
   */
  @SuppressWarnings("unused")
  private void mergeVehicleLocation(Point value) {
    if (vehicleLocation_ != null &&
        vehicleLocation_ != Point.getDefaultInstance()) {
      vehicleLocation_ =
          Point.newBuilder(vehicleLocation_).mergeFrom(value).buildPartial();
    } else {
      vehicleLocation_ = value;
    }

  }
  @SuppressWarnings("unused")
  private void clearVehicleLocation() {
    // Back to null, so hasVehicleLocation turns false and writeTo omits field 1.
    vehicleLocation_ = null;

  }

  /**
   * Field number 2 gives tag (2 << 3) | 2 = 18 on the wire.
   */
  public static final int VEHICLE_LOCATION_UPDATE_TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Null means unset, with the same rules as vehicleLocation_.
   */
  public Timestamp vehicleLocationUpdateTimestamp_;
  /**
   * <pre>
   * Closest timestamp when vehicle_location was updated.
   * </pre>
   *
   * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
   */
  @Override
  public Timestamp getVehicleLocationUpdateTimestamp() {
    return vehicleLocationUpdateTimestamp_ == null ? Timestamp.getDefaultInstance() : vehicleLocationUpdateTimestamp_;
  }
  /**
   * <pre>
   * Closest timestamp when vehicle_location was updated.
   * </pre>
   *
   * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
   */
  @SuppressWarnings("unused")
  @Override
  public boolean hasVehicleLocationUpdateTimestamp() {
    return vehicleLocationUpdateTimestamp_ != null;
  }
  private void setVehicleLocationUpdateTimestamp(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicleLocationUpdateTimestamp_ = value;

  }
  private void setVehicleLocationUpdateTimestamp(
      Timestamp.Builder builderForValue) {
    vehicleLocationUpdateTimestamp_ = builderForValue.build();

  }
  @SuppressWarnings("unused")
  private void mergeVehicleLocationUpdateTimestamp(Timestamp value) {
    // Same merge rule as the location: merge over an existing non-default Timestamp, otherwise
    // replace.
    if (vehicleLocationUpdateTimestamp_ != null &&
        vehicleLocationUpdateTimestamp_ != Timestamp.getDefaultInstance()) {
      vehicleLocationUpdateTimestamp_ =
          Timestamp.newBuilder(vehicleLocationUpdateTimestamp_).mergeFrom(value).buildPartial();
    } else {
      vehicleLocationUpdateTimestamp_ = value;
    }

  }
  @SuppressWarnings("unused")
  private void clearVehicleLocationUpdateTimestamp() {
    vehicleLocationUpdateTimestamp_ = null;

  }

  /**
   * Writes field 1 before field 2 and skips any null field, so a message with nothing set encodes
   * to zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (vehicleLocation_ != null) {
      output.writeMessage(1, getVehicleLocation());
    }
    if (vehicleLocationUpdateTimestamp_ != null) {
      output.writeMessage(2, getVehicleLocationUpdateTimestamp());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until computed; after the first call the cached total is
    // returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (vehicleLocation_ != null) {
      // Each term counts tag, length prefix and body: a Point body of 18 bytes adds 1 + 1 + 18 =
      // 20 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, getVehicleLocation());
    }
    if (vehicleLocationUpdateTimestamp_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getVehicleLocationUpdateTimestamp());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to the runtime, which
   * creates a fresh instance and fills it through MERGE_FROM_STREAM.
   */
  public static TaxiRideVehicleLocation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideVehicleLocation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideVehicleLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiRideVehicleLocation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiRideVehicleLocation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideVehicleLocation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint byte count before the message, which lets several messages share one stream.
   */
  public static TaxiRideVehicleLocation parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideVehicleLocation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiRideVehicleLocation parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiRideVehicleLocation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty default, so a fresh builder has both fields unset.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiRideVehicleLocation prototype) {
    // Copies the prototype's set fields into a builder that starts empty; the prototype itself is
    // not changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * A taxi ride vehicle location associated to a place.
   * </pre>
   *
   * Protobuf type {@code com.here.mobility.demand.v3.common.TaxiRideVehicleLocation}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TaxiRideVehicleLocation, Builder> implements
      TaxiRideVehicleLocationOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.TaxiRideVehicleLocation.newBuilder()
    public Builder() {
      // The builder wraps DEFAULT_INSTANCE until its first edit, when copyOnWrite swaps in a
      // private mutable copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The location of the vehicle taking the ride.
     * </pre>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
     */
    @Override
    public Point getVehicleLocation() {
      return instance.getVehicleLocation();
    }
    /**
     * <pre>
     * The location of the vehicle taking the ride.
     * </pre>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point vehicle_location = 1;</code>
     */
    @SuppressWarnings("unused")
    @Override
    public boolean hasVehicleLocation() {
      return instance.hasVehicleLocation();
    }
    @SuppressWarnings("unused")
    public Builder setVehicleLocation(Point value) {
      // Must run before touching instance: if a message was already built from this builder, its
      // state is copied first so that built message keeps its values.
      copyOnWrite();
      instance.setVehicleLocation(value);
      return this;
      }
    @SuppressWarnings("unused")
    public Builder setVehicleLocation(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicleLocation(builderForValue);
      return this;
    }
    @SuppressWarnings("unused")
    public Builder mergeVehicleLocation(Point value) {
      copyOnWrite();
      // Delegates to the instance's merge rule: merge over a non-default value, otherwise replace.
      instance.mergeVehicleLocation(value);
      return this;
    }
    @SuppressWarnings("unused")
    public Builder clearVehicleLocation() {
      copyOnWrite();
      instance.clearVehicleLocation();
      return this;
    }

    /**
     * <pre>
     * Closest timestamp when vehicle_location was updated.
     * </pre>
     *
     * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
     */
    @Override
    public Timestamp getVehicleLocationUpdateTimestamp() {
      return instance.getVehicleLocationUpdateTimestamp();
    }
    /**
     * <pre>
     * Closest timestamp when vehicle_location was updated.
     * </pre>
     *
     * <code>optional .google.protobuf.Timestamp vehicle_location_update_timestamp = 2;</code>
     */
    @SuppressWarnings("unused")
    @Override
    public boolean hasVehicleLocationUpdateTimestamp() {
      return instance.hasVehicleLocationUpdateTimestamp();
    }
    @SuppressWarnings("unused")
    public Builder setVehicleLocationUpdateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.setVehicleLocationUpdateTimestamp(value);
      return this;
      }
    @SuppressWarnings("unused")
    public Builder setVehicleLocationUpdateTimestamp(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicleLocationUpdateTimestamp(builderForValue);
      return this;
    }
    @SuppressWarnings("unused")
    public Builder mergeVehicleLocationUpdateTimestamp(Timestamp value) {
      copyOnWrite();
      instance.mergeVehicleLocationUpdateTimestamp(value);
      return this;
    }
    @SuppressWarnings("unused")
    public Builder clearVehicleLocationUpdateTimestamp() {
      copyOnWrite();
      instance.clearVehicleLocationUpdateTimestamp();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.here.mobility.demand.v3.common.TaxiRideVehicleLocation)
  }
  /**
   * Single entry point through which the lite runtime asks for instances, builders, visiting,
   * stream parsing and the parser; any request not handled falls to the exception at the end.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiRideVehicleLocation();
      }
      // No field is required, so the check always reports this message as initialized by returning
      // a non-null object.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing: both fields hold messages that are themselves immutable once
        // built.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TaxiRideVehicleLocation other = (TaxiRideVehicleLocation) arg1;
        // The visitor decides how this field and other's field combine (for example merging or
        // comparing) and the result is stored back here.
        vehicleLocation_ = visitor.visitMessage(vehicleLocation_, other.vehicleLocation_);
        vehicleLocationUpdateTimestamp_ = visitor.visitMessage(vehicleLocationUpdateTimestamp_, other.vehicleLocationUpdateTimestamp_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads one tag per pass until the end of input or an end-group tag stops it.
        while (!done) {
          try {
            // A tag of 0 means the input is exhausted, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not kept; skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 in length-delimited form.
              case 10: {
                Point.Builder subBuilder = null;
  // If the field appeared earlier, the new occurrence is merged into the old one rather than
  // replacing it: a first Point with only one coordinate set, followed by a second with only the
  // other, ends with both set.
  if (vehicleLocation_ != null) {
    subBuilder = vehicleLocation_.toBuilder();
  }
  vehicleLocation_ = input.readMessage(Point.parser(), extensionRegistry);
  if (subBuilder != null) {
    subBuilder.mergeFrom(vehicleLocation_);
    vehicleLocation_ = subBuilder.buildPartial();
  }

                break;
              }
              // Tag 18 is field 2, read with the same merge-on-repeat rule.
              case 18: {
                Timestamp.Builder subBuilder = null;
  if (vehicleLocationUpdateTimestamp_ != null) {
    subBuilder = vehicleLocationUpdateTimestamp_.toBuilder();
  }
  vehicleLocationUpdateTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
  if (subBuilder != null) {
    subBuilder.mergeFrom(vehicleLocationUpdateTimestamp_);
    vehicleLocationUpdateTimestamp_ = subBuilder.buildPartial();
  }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The stream error is wrapped unchecked because dynamicMethod cannot declare checked
            // exceptions.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors are first turned into an InvalidProtocolBufferException with the
            // same message, then wrapped.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Parsing reaches here by falling through after its loop, so MERGE_FROM_STREAM also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds a single parser lazily, even when
        // threads race on first use.
        if (PARSER == null) {            synchronized (TaxiRideVehicleLocation.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                    TaxiRideVehicleLocation>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
    }
    // Reached only for request kinds not listed above.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.here.mobility.demand.v3.common.TaxiRideVehicleLocation)
  public static final TaxiRideVehicleLocation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TaxiRideVehicleLocation();
    // Freezing the shared default lets every unset getter and new builder start from it without
    // risk of it changing.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiRideVehicleLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that a parser published by one thread in GET_PARSER is fully visible to the
   * others.
   */
  public static volatile Parser<TaxiRideVehicleLocation> PARSER;

  public static Parser<TaxiRideVehicleLocation> parser() {
    // Goes through dynamicMethod's GET_PARSER, which creates the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
