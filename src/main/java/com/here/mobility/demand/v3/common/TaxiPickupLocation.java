package com.here.mobility.demand.v3.common;

/**
 * <p>
 * The pickup location of the trip.
 * </p>
 *
 * <p>Protobuf type {@code com.here.mobility.demand.v3.common.TaxiPickupLocation}</p>
 */
public final class TaxiPickupLocation extends
    com.google.protobuf.GeneratedMessageLite<TaxiPickupLocation, TaxiPickupLocation.Builder> implements
    TaxiPickupLocationOrBuilder {
  /**
   * Private so instances come only from the static initializer and NEW_MUTABLE_INSTANCE. id_
   * starts as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and VISIT
   * never meet null.
   */
  private TaxiPickupLocation() {
    id_ = "";
  }

  public static final int ID_FIELD_NUMBER = 1;
  public java.lang.String id_;
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @return The id.
   */
  @java.lang.Override
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @return The bytes for id.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      java.lang.String value) {
    // Null is rejected rather than stored, which keeps id_ non-null; to unset the id, use clearId.
    if (value == null) {
    throw new NullPointerException();
  }

    id_ = value;
  }
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   */
  private void clearId() {

    // The default instance was built by the private constructor, so this restores "", the same
    // value writeTo treats as absent.
    id_ = getDefaultInstance().getId();
  }
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The check runs before the assignment, so bytes it rejects leave the current id unchanged.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    id_ = value.toStringUtf8();
  }

  public static final int DISTANCE_FROM_ORIGIN_FIELD_NUMBER = 2;
  public double distanceFromOrigin_;
  /**
   * <p>
   * The distance from the origin coordinate to the pickup location coordinate.
   * </p>
   *
   * <code>optional double distance_from_origin = 2;</code>
   * @return The distanceFromOrigin.
   */
  @java.lang.Override
  public double getDistanceFromOrigin() {
    return distanceFromOrigin_;
  }
  /**
   * <p>
   * The distance from the origin coordinate to the pickup location coordinate.
   * </p>
   *
   * <code>optional double distance_from_origin = 2;</code>
   * @param value The distanceFromOrigin to set.
   */
  private void setDistanceFromOrigin(double value) {
    
    // This field has no has method. Setting 0 cannot be told apart from clearing, and writeTo will
    // omit it.
    distanceFromOrigin_ = value;
  }
  /**
   * <p>
   * The distance from the origin coordinate to the pickup location coordinate.
   * </p>
   *
   * <code>optional double distance_from_origin = 2;</code>
   */
  private void clearDistanceFromOrigin() {

    distanceFromOrigin_ = 0D;
  }

  public static final int POINT_FIELD_NUMBER = 3;
  public com.here.mobility.marketplace.types.v1.Point point_;
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  @java.lang.Override
  public boolean hasPoint() {
    return point_ != null;
  }
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   * @return The point.
   */
  @java.lang.Override
  public com.here.mobility.marketplace.types.v1.Point getPoint() {
    // When unset, this returns the shared default Point, never null. Use hasPoint to tell an unset
    // field from an empty Point.
    return point_ == null ? com.here.mobility.marketplace.types.v1.Point.getDefaultInstance() : point_;
  }
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  private void setPoint(com.here.mobility.marketplace.types.v1.Point value) {
    if (value == null) {
      throw new NullPointerException();
    }
    point_ = value;
    
    }
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void setPoint(
      com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
    // A null builder throws on the build call, so point_ cannot become null through this overload.
    point_ = builderForValue.build();
    
  }
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
    // The comparison is by reference to the default instance. When the field is unset or holds
    // that shared default, value replaces it outright. Otherwise the fields set in value are
    // merged over the current Point.
    if (point_ != null &&
        point_ != com.here.mobility.marketplace.types.v1.Point.getDefaultInstance()) {
      point_ =
        com.here.mobility.marketplace.types.v1.Point.newBuilder(point_).mergeFrom(value).buildPartial();
    } else {
      point_ = value;
    }
    
  }
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  private void clearPoint() {  point_ = null;
    
  }

  public static final int ADDRESS_FIELD_NUMBER = 4;
  public com.here.mobility.marketplace.types.v1.Address address_;
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  @java.lang.Override
  public boolean hasAddress() {
    return address_ != null;
  }
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   * @return The address.
   */
  @java.lang.Override
  public com.here.mobility.marketplace.types.v1.Address getAddress() {
    return address_ == null ? com.here.mobility.marketplace.types.v1.Address.getDefaultInstance() : address_;
  }
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  private void setAddress(com.here.mobility.marketplace.types.v1.Address value) {
    if (value == null) {
      throw new NullPointerException();
    }
    address_ = value;
    
    }
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void setAddress(
      com.here.mobility.marketplace.types.v1.Address.Builder builderForValue) {
    address_ = builderForValue.build();
    
  }
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAddress(com.here.mobility.marketplace.types.v1.Address value) {
    // Same rule as mergePoint, applied to Address.
    if (address_ != null &&
        address_ != com.here.mobility.marketplace.types.v1.Address.getDefaultInstance()) {
      address_ =
        com.here.mobility.marketplace.types.v1.Address.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
    
  }
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  private void clearAddress() {  address_ = null;
    
  }

  public static final int PLACE_FIELD_NUMBER = 5;
  public com.here.mobility.marketplace.types.v1.Place place_;
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  @java.lang.Override
  public boolean hasPlace() {
    return place_ != null;
  }
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   * @return The place.
   */
  @java.lang.Override
  public com.here.mobility.marketplace.types.v1.Place getPlace() {
    return place_ == null ? com.here.mobility.marketplace.types.v1.Place.getDefaultInstance() : place_;
  }
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  private void setPlace(com.here.mobility.marketplace.types.v1.Place value) {
    if (value == null) {
      throw new NullPointerException();
    }
    place_ = value;
    
    }
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void setPlace(
      com.here.mobility.marketplace.types.v1.Place.Builder builderForValue) {
    place_ = builderForValue.build();
    
  }
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePlace(com.here.mobility.marketplace.types.v1.Place value) {
    // Same rule as mergePoint, applied to Place.
    if (place_ != null &&
        place_ != com.here.mobility.marketplace.types.v1.Place.getDefaultInstance()) {
      place_ =
        com.here.mobility.marketplace.types.v1.Place.newBuilder(place_).mergeFrom(value).buildPartial();
    } else {
      place_ = value;
    }
    
  }
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  private void clearPlace() {  place_ = null;
    
  }

  /**
   * Fields are written in ascending field number. A field at its default ("" id, 0 distance, null
   * message) is skipped, and the reader gets the default back. These conditions must match
   * getSerializedSize exactly, or the computed size will disagree with the bytes written.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!id_.isEmpty()) {
      output.writeString(1, getId());
    }
    // The comparison is by value: -0.0 equals 0D and is dropped, while NaN differs from 0D and is
    // written.
    if (distanceFromOrigin_ != 0D) {
      output.writeDouble(2, distanceFromOrigin_);
    }
    if (point_ != null) {
      output.writeMessage(3, getPoint());
    }
    if (address_ != null) {
      output.writeMessage(4, getAddress());
    }
    if (place_ != null) {
      output.writeMessage(5, getPlace());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Once stored, the cached size is returned without
    // looking at the fields again, so a later field change is not reflected.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!id_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getId());
    }
    if (distanceFromOrigin_ != 0D) {
      size += com.google.protobuf.CodedOutputStream.computeDoubleSize(2, distanceFromOrigin_);
    }
    if (point_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getPoint());
    }
    if (address_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getAddress());
    }
    if (place_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getPlace());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TaxiPickupLocation parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiPickupLocation parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TaxiPickupLocation parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The delimited form expects a length prefix before the message bytes, so several messages can
   * follow one another on one stream.
   */
  public static TaxiPickupLocation parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TaxiPickupLocation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TaxiPickupLocation parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TaxiPickupLocation prototype) {
    // Starts from the default state and merges prototype in. Set fields of prototype are copied,
    // and unset ones stay at their defaults.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <p>
   * The pickup location of the trip.
   * </p>
   *
   * <p>Protobuf type {@code com.here.mobility.demand.v3.common.TaxiPickupLocation}</p>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TaxiPickupLocation, Builder> implements
      TaxiPickupLocationOrBuilder {
    // Construct using com.here.mobility.demand.v3.common.TaxiPickupLocation.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <p>
     * The identifier of a pickup location.
     * </p>
     *
     * <code>optional string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return instance.getId();
    }
    /**
     * <p>
     * The identifier of a pickup location.
     * </p>
     *
     * <code>optional string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <p>
     * The identifier of a pickup location.
     * </p>
     *
     * <code>optional string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        java.lang.String value) {
      // copyOnWrite comes before each change so that a message already returned by build() keeps
      // its values. Every setter, clear and merge below follows the same order.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <p>
     * The identifier of a pickup location.
     * </p>
     *
     * <code>optional string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <p>
     * The identifier of a pickup location.
     * </p>
     *
     * <code>optional string id = 1;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <p>
     * The distance from the origin coordinate to the pickup location coordinate.
     * </p>
     *
     * <code>optional double distance_from_origin = 2;</code>
     * @return The distanceFromOrigin.
     */
    @java.lang.Override
    public double getDistanceFromOrigin() {
      return instance.getDistanceFromOrigin();
    }
    /**
     * <p>
     * The distance from the origin coordinate to the pickup location coordinate.
     * </p>
     *
     * <code>optional double distance_from_origin = 2;</code>
     * @param value The distanceFromOrigin to set.
     * @return This builder for chaining.
     */
    public Builder setDistanceFromOrigin(double value) {
      copyOnWrite();
      instance.setDistanceFromOrigin(value);
      return this;
    }
    /**
     * <p>
     * The distance from the origin coordinate to the pickup location coordinate.
     * </p>
     *
     * <code>optional double distance_from_origin = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDistanceFromOrigin() {      copyOnWrite();
      instance.clearDistanceFromOrigin();
      return this;
    }

    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     */
    @java.lang.Override
    public boolean hasPoint() {
      return instance.hasPoint();
    }
    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     * @return The point.
     */
    @java.lang.Override
    public com.here.mobility.marketplace.types.v1.Point getPoint() {
      return instance.getPoint();
    }
    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     */
    public Builder setPoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.setPoint(value);
      return this;
      }
    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     */
    public Builder setPoint(
        com.here.mobility.marketplace.types.v1.Point.Builder builderForValue) {
      copyOnWrite();
      instance.setPoint(builderForValue);
      return this;
    }
    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     */
    public Builder mergePoint(com.here.mobility.marketplace.types.v1.Point value) {
      copyOnWrite();
      instance.mergePoint(value);
      return this;
    }
    /**
     * <p>
     * The exact coordinates of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
     */
    public Builder clearPoint() { copyOnWrite();
      instance.clearPoint();
      return this;
    }

    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     */
    @java.lang.Override
    public boolean hasAddress() {
      return instance.hasAddress();
    }
    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     * @return The address.
     */
    @java.lang.Override
    public com.here.mobility.marketplace.types.v1.Address getAddress() {
      return instance.getAddress();
    }
    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     */
    public Builder setAddress(com.here.mobility.marketplace.types.v1.Address value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     */
    public Builder setAddress(
        com.here.mobility.marketplace.types.v1.Address.Builder builderForValue) {
      copyOnWrite();
      instance.setAddress(builderForValue);
      return this;
    }
    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     */
    public Builder mergeAddress(com.here.mobility.marketplace.types.v1.Address value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    /**
     * <p>
     * The address of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
     */
    public Builder clearAddress() { copyOnWrite();
      instance.clearAddress();
      return this;
    }

    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     */
    @java.lang.Override
    public boolean hasPlace() {
      return instance.hasPlace();
    }
    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     * @return The place.
     */
    @java.lang.Override
    public com.here.mobility.marketplace.types.v1.Place getPlace() {
      return instance.getPlace();
    }
    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     */
    public Builder setPlace(com.here.mobility.marketplace.types.v1.Place value) {
      copyOnWrite();
      instance.setPlace(value);
      return this;
      }
    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     */
    public Builder setPlace(
        com.here.mobility.marketplace.types.v1.Place.Builder builderForValue) {
      copyOnWrite();
      instance.setPlace(builderForValue);
      return this;
    }
    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     */
    public Builder mergePlace(com.here.mobility.marketplace.types.v1.Place value) {
      copyOnWrite();
      instance.mergePlace(value);
      return this;
    }
    /**
     * <p>
     * The place information of the pickup location.
     * </p>
     *
     * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
     */
    public Builder clearPlace() { copyOnWrite();
      instance.clearPlace();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      // This message declares only optional fields, so the answer never depends on field values.
      // Any non-null result marks it initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        TaxiPickupLocation other = (TaxiPickupLocation) arg1;
        // For the scalars, the presence flags are the same non-default tests writeTo uses. Message
        // fields are passed as references, and a null one counts as absent.
        id_ = visitor.visitString(!id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        distanceFromOrigin_ = visitor.visitDouble(distanceFromOrigin_ != 0D, distanceFromOrigin_,
            other.distanceFromOrigin_ != 0D, other.distanceFromOrigin_);
        point_ = visitor.visitMessage(point_, other.point_);
        address_ = visitor.visitMessage(address_, other.address_);
        place_ = visitor.visitMessage(place_, other.place_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        // Stops at the end tag or at an unknown field that cannot be skipped.
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field number << 3) | wire type. 0 is returned at end of input and ends
            // the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2: field 1, length-delimited. A later occurrence overwrites an
              // earlier id.
              case 10: {
                id_ = input.readStringRequireUtf8();
                break;
              }
              // 17 = (2 << 3) | 1: field 2, a 64-bit value. The last occurrence wins.
              case 17: {
                distanceFromOrigin_ = input.readDouble();
                break;
              }
              // 26 = (3 << 3) | 2. If point is already set, the newly read Point is merged into it
              // rather than replacing it, so occurrences split across the input combine.
              case 26: {
                com.here.mobility.marketplace.types.v1.Point.Builder subBuilder = null;
                if (point_ != null) {
                  subBuilder = (com.here.mobility.marketplace.types.v1.Point.Builder) point_.toBuilder();
                }
                point_ = input.readMessage(com.here.mobility.marketplace.types.v1.Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(point_);
                  point_ = subBuilder.buildPartial();
                }
                break;
              }
              // 34 = (4 << 3) | 2: field 4, merged into an existing Address the same way as Point.
              case 34: {
                com.here.mobility.marketplace.types.v1.Address.Builder subBuilder = null;
                if (address_ != null) {
                  subBuilder = (com.here.mobility.marketplace.types.v1.Address.Builder) address_.toBuilder();
                }
                address_ = input.readMessage(com.here.mobility.marketplace.types.v1.Address.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(address_);
                  address_ = subBuilder.buildPartial();
                }
                break;
              }
              // 42 = (5 << 3) | 2: field 5, merged into an existing Place the same way as Point.
              case 42: {
                com.here.mobility.marketplace.types.v1.Place.Builder subBuilder = null;
                if (place_ != null) {
                  subBuilder = (com.here.mobility.marketplace.types.v1.Place.Builder) place_.toBuilder();
                }
                place_ = input.readMessage(com.here.mobility.marketplace.types.v1.Place.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(place_);
                  place_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Tags outside fields 1 to 5 go here. When this call returns false, reading stops.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave as
            // RuntimeException. IOExceptions are converted first, so both paths carry the same
            // wrapped type.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        break;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields, so there is nothing to freeze.
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new TaxiPickupLocation();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked creation: because PARSER is volatile, a parser published by one thread is
        // fully visible to others. The second null check inside the lock keeps racing threads from
        // creating more than one parser.
        com.google.protobuf.Parser<TaxiPickupLocation> parser = PARSER;
        if (parser == null) {
          synchronized (TaxiPickupLocation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TaxiPickupLocation>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    // Reached by GET_DEFAULT_INSTANCE and after MERGE_FROM_STREAM. For a stream merge the result
    // lives in this instance, not in the returned value.
    return DEFAULT_INSTANCE;
  }


  /**
   * Shared by all parse methods and newBuilder as their starting point. clearId also reads its id.
   */
  public static final TaxiPickupLocation DEFAULT_INSTANCE;
  static {
    TaxiPickupLocation defaultInstance = new TaxiPickupLocation();
    DEFAULT_INSTANCE = defaultInstance;
    // Frozen once at class load, before any parser or builder can reach it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TaxiPickupLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled lazily by GET_PARSER and read through parser().
   */
  public static volatile com.google.protobuf.Parser<TaxiPickupLocation> PARSER;

  public static com.google.protobuf.Parser<TaxiPickupLocation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
