/*
 * Holds one leg of a route as an immutable value: its distance, travel time, first and last point
 * indices, and maneuvers. The constructor rejects null maneuvers, and every other field is a
 * primitive. equals accepts any Route.Leg and compares it through its getters. hashCode mixes the
 * same fields in the same order, so legs that are equal also hash alike.
 */
package com.here.mobility.sdk.map.route;

import java.util.List;

final class AutoValue_Route_Leg extends Route.Leg {

  private final float distance;
  private final float travelTime;
  private final int firstPointIndex;
  private final int lastPointIndex;
  private final List<Route.Maneuver> maneuvers;

  AutoValue_Route_Leg(
      float distance,
      float travelTime,
      int firstPointIndex,
      int lastPointIndex,
      List<Route.Maneuver> maneuvers) {
    this.distance = distance;
    this.travelTime = travelTime;
    this.firstPointIndex = firstPointIndex;
    this.lastPointIndex = lastPointIndex;
    // maneuvers is the only reference field. Rejecting null here lets equals, hashCode and
    // toString use it without a null check.
    if (maneuvers == null) {
      throw new NullPointerException("Null maneuvers");
    }
    this.maneuvers = maneuvers;
  }

  @Override
  public float getDistance() {
    return distance;
  }

  @Override
  public float getTravelTime() {
    return travelTime;
  }

  @Override
  public int getFirstPointIndex() {
    return firstPointIndex;
  }

  @Override
  public int getLastPointIndex() {
    return lastPointIndex;
  }

  @Override
  public List<Route.Maneuver> getManeuvers() {
    return maneuvers;
  }

  @Override
  public String toString() {
    return "Leg{"
        + "distance=" + distance + ", "
        + "travelTime=" + travelTime + ", "
        + "firstPointIndex=" + firstPointIndex + ", "
        + "lastPointIndex=" + lastPointIndex + ", "
        + "maneuvers=" + maneuvers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Route.Leg) {
      Route.Leg that = (Route.Leg) o;
      // Floats are compared by their bit patterns, not with ==. As a result NaN equals NaN, while
      // 0.0f and -0.0f differ, which stays consistent with hashCode using the same bits.
      return (Float.floatToIntBits(this.distance) == Float.floatToIntBits(that.getDistance()))
           && (Float.floatToIntBits(this.travelTime) == Float.floatToIntBits(that.getTravelTime()))
           && (this.firstPointIndex == that.getFirstPointIndex())
           && (this.lastPointIndex == that.getLastPointIndex())
           && (this.maneuvers.equals(that.getManeuvers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing, so the result depends on
    // field order and wraps silently on int overflow. For example, starting from h = 1, the first
    // multiply gives 1000003. A distance of 0.0f has bits 0, so XOR leaves h at 1000003.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.distance);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.travelTime);
    h *= 1000003;
    h ^= this.firstPointIndex;
    h *= 1000003;
    h ^= this.lastPointIndex;
    h *= 1000003;
    h ^= this.maneuvers.hashCode();
    return h;
  }

}
