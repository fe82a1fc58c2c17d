package com.here.mobility.demand.v3.common;

/**
 * Read access shared by the message and its builder, so callers can accept either. In the
 * implementation, getPoint, getAddress and getPlace return default instances when unset. Only the
 * has methods tell unset apart from empty. The id and the distance have no has method, so "" and 0
 * are the only signs that they are unset.
 */
public interface TaxiPickupLocationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @return The id.
   */
  java.lang.String getId();
  /**
   * <p>
   * The identifier of a pickup location.
   * </p>
   *
   * <code>optional string id = 1;</code>
   * @return The bytes for id.
   */
  com.google.protobuf.ByteString
      getIdBytes();

  /**
   * <p>
   * The distance from the origin coordinate to the pickup location coordinate.
   * </p>
   *
   * <code>optional double distance_from_origin = 2;</code>
   * @return The distanceFromOrigin.
   */
  double getDistanceFromOrigin();

  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   */
  boolean hasPoint();
  /**
   * <p>
   * The exact coordinates of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 3;</code>
   * @return The point.
   */
  com.here.mobility.marketplace.types.v1.Point getPoint();

  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   */
  boolean hasAddress();
  /**
   * <p>
   * The address of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Address address = 4;</code>
   * @return The address.
   */
  com.here.mobility.marketplace.types.v1.Address getAddress();

  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   */
  boolean hasPlace();
  /**
   * <p>
   * The place information of the pickup location.
   * </p>
   *
   * <code>optional .com.here.mobility.marketplace.types.v1.Place place = 5;</code>
   * @return The place.
   */
  com.here.mobility.marketplace.types.v1.Place getPlace();
}
