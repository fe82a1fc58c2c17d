package com.here.mobility.demand.v2.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * A snapshot of the current status of a ride.
 * </pre>
 *
 * Protobuf type {@code RideLocation}
 */
public final class RideLocation extends
    GeneratedMessageLite<RideLocation, RideLocation.Builder> implements
    RideLocationOrBuilder {
  public RideLocation() {
    // Starting from "" instead of null lets writeTo and getSerializedSize call isEmpty() on a
    // value that was never set.
    rideId_ = "";
  }
  /**
   * Field numbers are part of the encoded tags. Changing one breaks reading data written with the
   * old number.
   */
  public static final int RIDE_ID_FIELD_NUMBER = 1;
  public String rideId_;
  /**
   * <pre>
   * Unique identifier for the ride.
   * </pre>
   */
  @Override
  public String getRideId() {
    return rideId_;
  }
  /**
   * <pre>
   * Unique identifier for the ride.
   * </pre>
   */
  @Override
  public com.google.protobuf.ByteString
      getRideIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rideId_);
  }
  /**
   * <pre>
   * @param value The rideId to set.
   * </pre>
   */
  private void setRideId(
      String value) {
    // A null value is rejected here, which keeps the isEmpty() checks in writeTo and
    // getSerializedSize away from null.
    if (value == null) {
    throw new NullPointerException();
  }
  
    rideId_ = value;
  }
  private void clearRideId() {
    
    // The default instance was built with rideId_ = "", so clearing leaves an empty string. That
    // value is not written by writeTo.
    rideId_ = getDefaultInstance().getRideId();
  }
  /**
   * <pre>
   * @param value The bytes for rideId to set.
   * </pre>
   */
  private void setRideIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check runs before the assignment, so rideId_ keeps its old value if the check throws.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    rideId_ = value.toStringUtf8();
  }

  public static final int VEHICLE_LOCATION_FIELD_NUMBER = 2;
  public Point vehicleLocation_;
  /**
   * <pre>
   * The current geo location of the vehicle.
   * </pre>
   */
  @Override
  public boolean hasVehicleLocation() {
    return vehicleLocation_ != null;
  }
  /**
   * <pre>
   * The current geo location of the vehicle.
   * </pre>
   */
  @Override
  public Point getVehicleLocation() {
    // Never returns null. Use hasVehicleLocation() to tell an unset location from an empty one.
    return vehicleLocation_ == null ? Point.getDefaultInstance() : vehicleLocation_;
  }
  /**
   * <pre>
   * @param value The vehicleLocation to set.
   * </pre>
   */
  private void setVehicleLocation(Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    vehicleLocation_ = value;
    
    }
  /**
   * <pre>
   * @param builderForValue Builder of the vehicleLocation to set.
   * </pre>
   */
  private void setVehicleLocation(
      Point.Builder builderForValue) {
    // The builder is built at the time of this call, and a null builder throws
    // NullPointerException.
    vehicleLocation_ = builderForValue.build();
    
    }
  /**
   * <pre>
   * @param value The vehicleLocation to merge.
   * </pre>
   */
  private void mergeVehicleLocation(Point value) {
    // When the current value is null or the shared Point default instance, value is stored as
    // given. Otherwise the two are merged field by field, and fields set in value override the
    // current ones.
    if (vehicleLocation_ != null &&
        vehicleLocation_ != Point.getDefaultInstance()) {
      vehicleLocation_ =
        Point.newBuilder(vehicleLocation_).mergeFrom(value).buildPartial();
    } else {
      vehicleLocation_ = value;
    }
    
  }
  /**
   * <pre>
   * The current geo location of the vehicle.
   * </pre>
   */
  private void clearVehicleLocation() {  vehicleLocation_ = null;
    
  }

  public static final int ESTIMATED_PICKUP_TIME_MS_FIELD_NUMBER = 3;
  public long estimatedPickupTimeMs_;
  /**
   * <pre>
   * The time at which the vehicle is estimated to arrive at the pickup location
   * (in milliseconds).
   * </pre>
   */
  @Override
  public long getEstimatedPickupTimeMs() {
    return estimatedPickupTimeMs_;
  }
  /**
   * <pre>
   * @param value The estimatedPickupTimeMs to set.
   * </pre>
   */
  private void setEstimatedPickupTimeMs(long value) {
    
    estimatedPickupTimeMs_ = value;
  }
  private void clearEstimatedPickupTimeMs() {
    
    // Zero is also the value that writeTo treats as unset.
    estimatedPickupTimeMs_ = 0L;
  }

  /**
   * Number 6 sits after field 5 in the encoding, whatever the order of declaration here.
   */
  public static final int ESTIMATED_PICKUP_TIME_SECONDS_FIELD_NUMBER = 6;
  public UInt32Value estimatedPickupTimeSeconds_;
  /**
   * <pre>
   * The estimated time (in seconds) until the vehicle arrives at the pickup location.
   * </pre>
   */
  @Override
  public boolean hasEstimatedPickupTimeSeconds() {
    return estimatedPickupTimeSeconds_ != null;
  }
  /**
   * <pre>
   * The estimated time (in seconds) until the vehicle arrives at the pickup location.
   * </pre>
   */
  @Override
  public UInt32Value getEstimatedPickupTimeSeconds() {
    // An unset field reads as w0.b, never null. Use hasEstimatedPickupTimeSeconds() to tell the
    // two apart.
    return estimatedPickupTimeSeconds_ == null ? UInt32Value.getDefaultInstance() : estimatedPickupTimeSeconds_;
  }
  /**
   * <pre>
   * @param value The estimatedPickupTimeSeconds to set.
   * </pre>
   */
  private void setEstimatedPickupTimeSeconds(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    estimatedPickupTimeSeconds_ = value;
    
    }
  /**
   * <pre>
   * @param builderForValue Builder of the estimatedPickupTimeSeconds to set.
   * </pre>
   */
  private void setEstimatedPickupTimeSeconds(
      UInt32Value.Builder builderForValue) {
    estimatedPickupTimeSeconds_ = builderForValue.build();
    
    }
  /**
   * <pre>
   * @param value The estimatedPickupTimeSeconds to merge.
   * </pre>
   */
  private void mergeEstimatedPickupTimeSeconds(UInt32Value value) {
    // When the current value is null or w0.b, value is stored as given. Otherwise the two are
    // merged.
    if (estimatedPickupTimeSeconds_ != null &&
        estimatedPickupTimeSeconds_ != UInt32Value.getDefaultInstance()) {
      estimatedPickupTimeSeconds_ =
        UInt32Value.newBuilder(estimatedPickupTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedPickupTimeSeconds_ = value;
    }
    
  }
  /**
   * <pre>
   * The estimated time (in seconds) until the vehicle arrives at the pickup location.
   * </pre>
   */
  private void clearEstimatedPickupTimeSeconds() {  estimatedPickupTimeSeconds_ = null;
    
  }

  public static final int ESTIMATED_DROPOFF_TIME_MS_FIELD_NUMBER = 4;
  public long estimatedDropoffTimeMs_;
  /**
   * <pre>
   * The time at which the rider is estimated to be dropped off at their destination
   * (in milliseconds).
   * </pre>
   */
  @Override
  public long getEstimatedDropoffTimeMs() {
    return estimatedDropoffTimeMs_;
  }
  /**
   * <pre>
   * @param value The estimatedDropoffTimeMs to set.
   * </pre>
   */
  private void setEstimatedDropoffTimeMs(long value) {
    
    estimatedDropoffTimeMs_ = value;
  }
  private void clearEstimatedDropoffTimeMs() {
    
    estimatedDropoffTimeMs_ = 0L;
  }

  public static final int ESTIMATED_DROPOFF_TIME_SECONDS_FIELD_NUMBER = 7;
  public UInt32Value estimatedDropoffTimeSeconds_;
  /**
   * <pre>
   * The estimated time (in seconds) until the rider is dropped off at their destination.
   * </pre>
   */
  @Override
  public boolean hasEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ != null;
  }
  /**
   * <pre>
   * The estimated time (in seconds) until the rider is dropped off at their destination.
   * </pre>
   */
  @Override
  public UInt32Value getEstimatedDropoffTimeSeconds() {
    return estimatedDropoffTimeSeconds_ == null ? UInt32Value.getDefaultInstance() : estimatedDropoffTimeSeconds_;
  }
  /**
   * <pre>
   * @param value The estimatedDropoffTimeSeconds to set.
   * </pre>
   */
  private void setEstimatedDropoffTimeSeconds(UInt32Value value) {
    if (value == null) {
      throw new NullPointerException();
    }
    estimatedDropoffTimeSeconds_ = value;
    
    }
  /**
   * <pre>
   * @param builderForValue Builder of the estimatedDropoffTimeSeconds to set.
   * </pre>
   */
  private void setEstimatedDropoffTimeSeconds(
      UInt32Value.Builder builderForValue) {
    estimatedDropoffTimeSeconds_ = builderForValue.build();
    
    }
  /**
   * <pre>
   * @param value The estimatedDropoffTimeSeconds to merge.
   * </pre>
   */
  private void mergeEstimatedDropoffTimeSeconds(UInt32Value value) {
    if (estimatedDropoffTimeSeconds_ != null &&
        estimatedDropoffTimeSeconds_ != UInt32Value.getDefaultInstance()) {
      estimatedDropoffTimeSeconds_ =
        UInt32Value.newBuilder(estimatedDropoffTimeSeconds_).mergeFrom(value).buildPartial();
    } else {
      estimatedDropoffTimeSeconds_ = value;
    }
    
  }
  /**
   * <pre>
   * The estimated time (in seconds) until the rider is dropped off at their destination.
   * </pre>
   */
  private void clearEstimatedDropoffTimeSeconds() {  estimatedDropoffTimeSeconds_ = null;
    
  }

  public static final int LAST_UPDATE_TIME_MS_FIELD_NUMBER = 5;
  public long lastUpdateTimeMs_;
  /**
   * <pre>
   * The time at which this RideLocation message was last updated
   * (in milliseconds).
   * </pre>
   */
  @Override
  public long getLastUpdateTimeMs() {
    return lastUpdateTimeMs_;
  }
  /**
   * <pre>
   * @param value The lastUpdateTimeMs to set.
   * </pre>
   */
  private void setLastUpdateTimeMs(long value) {
    
    lastUpdateTimeMs_ = value;
  }
  private void clearLastUpdateTimeMs() {
    
    lastUpdateTimeMs_ = 0L;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // An empty string and a zero long are never written. Setting estimatedPickupTimeMs to 0
    // therefore reads back after a round trip the same as never setting it.
    if (!rideId_.isEmpty()) {
      output.writeString(1, getRideId());
    }
    // The message fields test the field itself for null, not the getter. An unset field is
    // skipped, while one explicitly set to a default value is still written.
    if (vehicleLocation_ != null) {
      output.writeMessage(2, getVehicleLocation());
    }
    if (estimatedPickupTimeMs_ != 0L) {
      output.writeInt64(3, estimatedPickupTimeMs_);
    }
    if (estimatedDropoffTimeMs_ != 0L) {
      output.writeInt64(4, estimatedDropoffTimeMs_);
    }
    if (lastUpdateTimeMs_ != 0L) {
      output.writeInt64(5, lastUpdateTimeMs_);
    }
    // Fields are written in field-number order, so 6 and 7 come after 5 even though they are
    // declared earlier in the class.
    if (estimatedPickupTimeSeconds_ != null) {
      output.writeMessage(6, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      output.writeMessage(7, getEstimatedDropoffTimeSeconds());
    }
  }

  @Override
  public int getSerializedSize() {
    // A cached size other than -1 is returned as is. Changing a field after the size is first
    // computed would leave this value stale.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Every condition here must match the one in writeTo. Otherwise the computed size and the
    // bytes actually written would disagree.
    if (!rideId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getRideId());
    }
    if (vehicleLocation_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getVehicleLocation());
    }
    if (estimatedPickupTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, estimatedPickupTimeMs_);
    }
    if (estimatedDropoffTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, estimatedDropoffTimeMs_);
    }
    if (lastUpdateTimeMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, lastUpdateTimeMs_);
    }
    if (estimatedPickupTimeSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getEstimatedPickupTimeSeconds());
    }
    if (estimatedDropoffTimeSeconds_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getEstimatedDropoffTimeSeconds());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static RideLocation parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideLocation parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RideLocation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RideLocation parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideLocation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideLocation parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RideLocation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RideLocation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RideLocation parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RideLocation prototype) {
    // The builder starts empty and then takes the prototype's fields through mergeFrom. As a
    // result, only the prototype's non-default values end up set.
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * <pre>
   * A snapshot of the current status of a ride.
   * </pre>
   *
   * Protobuf type {@code RideLocation}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RideLocation, Builder> implements
      RideLocationOrBuilder {
    // Construct using RideLocation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Unique identifier for the ride.
     * </pre>
     */
    @Override
    public String getRideId() {
      return instance.getRideId();
    }
    /**
     * <pre>
     * Unique identifier for the ride.
     * </pre>
     */
    @Override
    public com.google.protobuf.ByteString
        getRideIdBytes() {
      return instance.getRideIdBytes();
    }
    /**
     * <pre>
     * @param value The rideId to set.
     * </pre>
     */
    public Builder setRideId(
        String value) {
      // Every Builder mutator calls copyOnWrite() before changing instance. Keep that order in any
      // new setter so the instance the builder started from, DEFAULT_INSTANCE at first, is not
      // changed in place.
      copyOnWrite();
      instance.setRideId(value);
      return this;
    }
    public Builder clearRideId() {  copyOnWrite();
      instance.clearRideId();
      return this;
    }
    /**
     * <pre>
     * @param value The bytes for rideId to set.
     * </pre>
     */
    public Builder setRideIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRideIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The current geo location of the vehicle.
     * </pre>
     */
    @Override
    public boolean hasVehicleLocation() {
      return instance.hasVehicleLocation();
    }
    /**
     * <pre>
     * The current geo location of the vehicle.
     * </pre>
     */
    @Override
    public Point getVehicleLocation() {
      return instance.getVehicleLocation();
    }
    /**
     * <pre>
     * @param value The vehicleLocation to set.
     * </pre>
     */
    public Builder setVehicleLocation(Point value) {
      copyOnWrite();
      instance.setVehicleLocation(value);
      return this;
    }
    /**
     * <pre>
     * @param builderForValue Builder of the vehicleLocation to set.
     * </pre>
     */
    public Builder setVehicleLocation(
        Point.Builder builderForValue) {
      copyOnWrite();
      instance.setVehicleLocation(builderForValue);
      return this;
    }
    /**
     * <pre>
     * @param value The vehicleLocation to merge.
     * </pre>
     */
    public Builder mergeVehicleLocation(Point value) {
      copyOnWrite();
      instance.mergeVehicleLocation(value);
      return this;
    }
    /**
     * <pre>
     * The current geo location of the vehicle.
     * </pre>
     */
    public Builder clearVehicleLocation() {  copyOnWrite();
      instance.clearVehicleLocation();
      return this;
    }

    /**
     * <pre>
     * The time at which the vehicle is estimated to arrive at the pickup location
     * (in milliseconds).
     * </pre>
     */
    @Override
    public long getEstimatedPickupTimeMs() {
      return instance.getEstimatedPickupTimeMs();
    }
    /**
     * <pre>
     * @param value The estimatedPickupTimeMs to set.
     * </pre>
     */
    public Builder setEstimatedPickupTimeMs(long value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeMs(value);
      return this;
    }
    public Builder clearEstimatedPickupTimeMs() {  copyOnWrite();
      instance.clearEstimatedPickupTimeMs();
      return this;
    }

    /**
     * <pre>
     * The estimated time (in seconds) until the vehicle arrives at the pickup location.
     * </pre>
     */
    @Override
    public boolean hasEstimatedPickupTimeSeconds() {
      return instance.hasEstimatedPickupTimeSeconds();
    }
    /**
     * <pre>
     * The estimated time (in seconds) until the vehicle arrives at the pickup location.
     * </pre>
     */
    @Override
    public UInt32Value getEstimatedPickupTimeSeconds() {
      return instance.getEstimatedPickupTimeSeconds();
    }
    /**
     * <pre>
     * @param value The estimatedPickupTimeSeconds to set.
     * </pre>
     */
    public Builder setEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(value);
      return this;
    }
    /**
     * <pre>
     * @param builderForValue Builder of the estimatedPickupTimeSeconds to set.
     * </pre>
     */
    public Builder setEstimatedPickupTimeSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedPickupTimeSeconds(builderForValue);
      return this;
    }
    /**
     * <pre>
     * @param value The estimatedPickupTimeSeconds to merge.
     * </pre>
     */
    public Builder mergeEstimatedPickupTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedPickupTimeSeconds(value);
      return this;
    }
    /**
     * <pre>
     * The estimated time (in seconds) until the vehicle arrives at the pickup location.
     * </pre>
     */
    public Builder clearEstimatedPickupTimeSeconds() {  copyOnWrite();
      instance.clearEstimatedPickupTimeSeconds();
      return this;
    }

    /**
     * <pre>
     * The time at which the rider is estimated to be dropped off at their destination
     * (in milliseconds).
     * </pre>
     */
    @Override
    public long getEstimatedDropoffTimeMs() {
      return instance.getEstimatedDropoffTimeMs();
    }
    /**
     * <pre>
     * @param value The estimatedDropoffTimeMs to set.
     * </pre>
     */
    public Builder setEstimatedDropoffTimeMs(long value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeMs(value);
      return this;
    }
    public Builder clearEstimatedDropoffTimeMs() {  copyOnWrite();
      instance.clearEstimatedDropoffTimeMs();
      return this;
    }

    /**
     * <pre>
     * The estimated time (in seconds) until the rider is dropped off at their destination.
     * </pre>
     */
    @Override
    public boolean hasEstimatedDropoffTimeSeconds() {
      return instance.hasEstimatedDropoffTimeSeconds();
    }
    /**
     * <pre>
     * The estimated time (in seconds) until the rider is dropped off at their destination.
     * </pre>
     */
    @Override
    public UInt32Value getEstimatedDropoffTimeSeconds() {
      return instance.getEstimatedDropoffTimeSeconds();
    }
    /**
     * <pre>
     * @param value The estimatedDropoffTimeSeconds to set.
     * </pre>
     */
    public Builder setEstimatedDropoffTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(value);
      return this;
    }
    /**
     * <pre>
     * @param builderForValue Builder of the estimatedDropoffTimeSeconds to set.
     * </pre>
     */
    public Builder setEstimatedDropoffTimeSeconds(
        UInt32Value.Builder builderForValue) {
      copyOnWrite();
      instance.setEstimatedDropoffTimeSeconds(builderForValue);
      return this;
    }
    /**
     * <pre>
     * @param value The estimatedDropoffTimeSeconds to merge.
     * </pre>
     */
    public Builder mergeEstimatedDropoffTimeSeconds(UInt32Value value) {
      copyOnWrite();
      instance.mergeEstimatedDropoffTimeSeconds(value);
      return this;
    }
    /**
     * <pre>
     * The estimated time (in seconds) until the rider is dropped off at their destination.
     * </pre>
     */
    public Builder clearEstimatedDropoffTimeSeconds() {  copyOnWrite();
      instance.clearEstimatedDropoffTimeSeconds();
      return this;
    }

    /**
     * <pre>
     * The time at which this RideLocation message was last updated
     * (in milliseconds).
     * </pre>
     */
    @Override
    public long getLastUpdateTimeMs() {
      return instance.getLastUpdateTimeMs();
    }
    /**
     * <pre>
     * @param value The lastUpdateTimeMs to set.
     * </pre>
     */
    public Builder setLastUpdateTimeMs(long value) {
      copyOnWrite();
      instance.setLastUpdateTimeMs(value);
      return this;
    }
    public Builder clearLastUpdateTimeMs() {  copyOnWrite();
      instance.clearLastUpdateTimeMs();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Cases are the ordinals of the requested method.
    switch (method.ordinal()) {
      case 4: {
        return new RideLocation();
      }
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RideLocation other = (RideLocation) arg1;
        // Presence for the string and long fields is passed as non-empty or non-zero, the same
        // test writeTo uses. The message fields pass their values directly, where null means
        // unset.
        rideId_ = visitor.visitString(
            !rideId_.isEmpty(), rideId_,
            !other.rideId_.isEmpty(), other.rideId_);
        vehicleLocation_ = visitor.visitMessage(
            vehicleLocation_, other.vehicleLocation_);
        estimatedPickupTimeMs_ = visitor.visitLong(
            estimatedPickupTimeMs_ != 0L, estimatedPickupTimeMs_,
            other.estimatedPickupTimeMs_ != 0L, other.estimatedPickupTimeMs_);
        estimatedDropoffTimeMs_ = visitor.visitLong(
            estimatedDropoffTimeMs_ != 0L, estimatedDropoffTimeMs_,
            other.estimatedDropoffTimeMs_ != 0L, other.estimatedDropoffTimeMs_);
        lastUpdateTimeMs_ = visitor.visitLong(
            lastUpdateTimeMs_ != 0L, lastUpdateTimeMs_,
            other.lastUpdateTimeMs_ != 0L, other.lastUpdateTimeMs_);
        estimatedPickupTimeSeconds_ = visitor.visitMessage(
            estimatedPickupTimeSeconds_, other.estimatedPickupTimeSeconds_);
        estimatedDropoffTimeSeconds_ = visitor.visitMessage(
            estimatedDropoffTimeSeconds_, other.estimatedDropoffTimeSeconds_);
        return this;
      }
      case 2: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // Each tag is (field number << 3) | wire type. Wire type 0 carries the three long
            // fields and wire type 2 the string and the nested messages, so field 1 gives 10,
            // field 3 gives 24 and field 7 gives 58.
            switch (tag) {
              // A tag of 0 stops the loop.
              case 0:
                done = true;
                break;
              default: {
                // Any other tag is handed to input.f(tag), and the loop stops when it returns
                // false. Fields this class does not know do not stop parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Field 1 with wire type 2 is (1 << 3) | 2 = 10. A later occurrence of the field
              // replaces an earlier one.
              case 10: {
                String s = input.readStringRequireUtf8();

                rideId_ = s;
                break;
              }
              // Field 2 with wire type 2 is (2 << 3) | 2 = 18. If the field appears more than
              // once, the newly read value is merged into the one already held instead of
              // replacing it.
              case 18: {
                Point.Builder subBuilder = null;
                // The current value is captured before the read so the new value can be merged
                // into it.
                if (vehicleLocation_ != null) {
                  subBuilder = (Point.Builder) vehicleLocation_.toBuilder();
                }
                vehicleLocation_ = input.readMessage(Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(vehicleLocation_);
                  vehicleLocation_ = (Point) subBuilder.buildPartial();
                }

                break;
              }
              // Field 3 with wire type 0 is (3 << 3) | 0 = 24. Cases 32 and 40 follow the same
              // rule for fields 4 and 5.
              case 24: {
                estimatedPickupTimeMs_ = input.readInt64();

                break;
              }
              case 32: {
                estimatedDropoffTimeMs_ = input.readInt64();

                break;
              }
              case 40: {
                lastUpdateTimeMs_ = input.readInt64();

                break;
              }
              // Field 6 with wire type 2 is (6 << 3) | 2 = 50. It merges into an existing value in
              // the same way as case 18.
              case 50: {
                UInt32Value.Builder subBuilder = null;
                if (estimatedPickupTimeSeconds_ != null) {
                  subBuilder = (UInt32Value.Builder) estimatedPickupTimeSeconds_.toBuilder();
                }
                estimatedPickupTimeSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedPickupTimeSeconds_);
                  estimatedPickupTimeSeconds_ = (UInt32Value) subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                UInt32Value.Builder subBuilder = null;
                if (estimatedDropoffTimeSeconds_ != null) {
                  subBuilder = (UInt32Value.Builder) estimatedDropoffTimeSeconds_.toBuilder();
                }
                estimatedDropoffTimeSeconds_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(estimatedDropoffTimeSeconds_);
                  estimatedDropoffTimeSeconds_ = (UInt32Value) subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of failure leave this method as an unchecked RuntimeException.
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Only the message of the IOException is carried into the new i0. The IOException
            // itself is not attached as its cause.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
      }
      // Case 2 has no return of its own. After its loop ends, control falls through to here, so a
      // parse call also returns DEFAULT_INSTANCE.
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        // PARSER is volatile and is checked again inside the lock, so concurrent first callers
        // create only one parser and all of them see it fully built.
        if (PARSER == null) {    synchronized (RideLocation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RideLocation>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final RideLocation DEFAULT_INSTANCE = new RideLocation();
  static {
    // The shared default instance is made immutable once, at class load, before any builder or
    // parser uses it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RideLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<RideLocation> PARSER;

  public static Parser<RideLocation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
