package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.LatLng;

/**
 * A pair of origin and destination waypoints, which can be used to store pick-up and destination of
 * a {@link RideOffer} or {@link Ride} in {@link TaxiRideOffer} and {@link TaxiRide}.
 */
@AutoValue
public abstract class RideWaypoints implements Parcelable {

  /** The origin waypoint. */
  @NonNull
  public abstract Waypoint getPickup();

  /** The destination waypoint. */
  @NonNull
  public abstract Waypoint getDestination();

  /**
   * Creates a pair of {@link RideWaypoints} with given origin and destination locations.
   *
   * @param originLocation the origin location, typically the pickup location.
   * @param destinationLocation the destination location.
   */
  public static RideWaypoints create(
      @NonNull LatLng originLocation, @NonNull LatLng destinationLocation) {
    // Each location is wrapped in a Waypoint with no description or address.
    return create(Waypoint.create(originLocation), Waypoint.create(destinationLocation));
  }

  /**
   * Creates a pair of {@link RideWaypoints} with given origin and destination waypoints.
   *
   * @param pickup the pick-up {@link Waypoint}
   * @param destination the destination {@link Waypoint}
   */
  public static RideWaypoints create(@NonNull Waypoint pickup, @NonNull Waypoint destination) {
    // Pickup is stored first and destination second. Swapping the arguments swaps what getPickup
    // and getDestination return.
    return new AutoValue_RideWaypoints(pickup, destination);
  }
}
