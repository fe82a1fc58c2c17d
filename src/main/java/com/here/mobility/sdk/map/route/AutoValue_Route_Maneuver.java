/*
 * Holds one maneuver of a route leg as an immutable value. It stores distance, travel time, a
 * range of point indices, instruction text, action, direction, roundabout exit number, road name,
 * and lists of road numbers, sign info and exit info. The constructor accepts null for every
 * reference field. equals and hashCode treat null as an ordinary value: two nulls match, and a
 * null field hashes as 0. equals accepts any Route.Maneuver and reads the other side through its
 * getters, so it can compare against other implementations of the abstract type.
 */
package com.here.mobility.sdk.map.route;

import java.util.List;

final class AutoValue_Route_Maneuver extends Route.Maneuver {

  private final float distance;
  private final float travelTime;
  private final int firstPointIndex;
  private final int lastPointIndex;
  private final String instruction;
  private final Route.Action action;
  private final Route.Direction direction;
  private final int roundaboutExitNumber;
  private final String roadName;
  private final List<String> roadNumbers;
  private final List<String> signInfo;
  private final List<String> exitInfo;

  /**
   * No argument is checked or copied. The three lists are kept as the caller's own objects, so a
   * later change to one of them shows up in the getters, equals and hashCode.
   */
  AutoValue_Route_Maneuver(
      float distance,
      float travelTime,
      int firstPointIndex,
      int lastPointIndex,
      String instruction,
      Route.Action action,
      Route.Direction direction,
      int roundaboutExitNumber,
      String roadName,
      List<String> roadNumbers,
      List<String> signInfo,
      List<String> exitInfo) {
    // Primitive fields are stored directly; the reference fields that follow may be null.
    this.distance = distance;
    this.travelTime = travelTime;
    this.firstPointIndex = firstPointIndex;
    this.lastPointIndex = lastPointIndex;
    this.instruction = instruction;
    this.action = action;
    this.direction = direction;
    this.roundaboutExitNumber = roundaboutExitNumber;
    this.roadName = roadName;
    this.roadNumbers = roadNumbers;
    this.signInfo = signInfo;
    this.exitInfo = exitInfo;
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
  public String getInstruction() {
    return instruction;
  }

  @Override
  public Route.Action getAction() {
    return action;
  }

  @Override
  public Route.Direction getDirection() {
    return direction;
  }

  @Override
  public int getRoundaboutExitNumber() {
    return roundaboutExitNumber;
  }

  @Override
  public String getRoadName() {
    return roadName;
  }

  @Override
  public List<String> getRoadNumbers() {
    return roadNumbers;
  }

  @Override
  public List<String> getSignInfo() {
    return signInfo;
  }

  @Override
  public List<String> getExitInfo() {
    return exitInfo;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text "null", so toString is safe on a
    // maneuver with missing parts.
    return "Maneuver{"
        + "distance=" + distance + ", "
        + "travelTime=" + travelTime + ", "
        + "firstPointIndex=" + firstPointIndex + ", "
        + "lastPointIndex=" + lastPointIndex + ", "
        + "instruction=" + instruction + ", "
        + "action=" + action + ", "
        + "direction=" + direction + ", "
        + "roundaboutExitNumber=" + roundaboutExitNumber + ", "
        + "roadName=" + roadName + ", "
        + "roadNumbers=" + roadNumbers + ", "
        + "signInfo=" + signInfo + ", "
        + "exitInfo=" + exitInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Route.Maneuver) {
      Route.Maneuver that = (Route.Maneuver) o;
      // The float fields are compared by bit pattern, as in hashCode. Each reference field is
      // compared null-safely, so a null field matches only a null field on the other side, and two
      // equal lists compare element by element.
      return (Float.floatToIntBits(this.distance) == Float.floatToIntBits(that.getDistance()))
           && (Float.floatToIntBits(this.travelTime) == Float.floatToIntBits(that.getTravelTime()))
           && (this.firstPointIndex == that.getFirstPointIndex())
           && (this.lastPointIndex == that.getLastPointIndex())
           && ((this.instruction == null) ? (that.getInstruction() == null) : this.instruction.equals(that.getInstruction()))
           && ((this.action == null) ? (that.getAction() == null) : this.action.equals(that.getAction()))
           && ((this.direction == null) ? (that.getDirection() == null) : this.direction.equals(that.getDirection()))
           && (this.roundaboutExitNumber == that.getRoundaboutExitNumber())
           && ((this.roadName == null) ? (that.getRoadName() == null) : this.roadName.equals(that.getRoadName()))
           && ((this.roadNumbers == null) ? (that.getRoadNumbers() == null) : this.roadNumbers.equals(that.getRoadNumbers()))
           && ((this.signInfo == null) ? (that.getSignInfo() == null) : this.signInfo.equals(that.getSignInfo()))
           && ((this.exitInfo == null) ? (that.getExitInfo() == null) : this.exitInfo.equals(that.getExitInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The multiply-then-XOR steps follow the same field order as equals. A field that is zero adds
    // nothing at its step: with distance 0.0f, h is still 1000003 after the XOR.
    h *= 1000003;
    h ^= Float.floatToIntBits(this.distance);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.travelTime);
    h *= 1000003;
    h ^= this.firstPointIndex;
    h *= 1000003;
    h ^= this.lastPointIndex;
    h *= 1000003;
    // A null reference contributes 0, so a null instruction and an instruction whose hashCode is 0
    // mix in identically. equals still tells them apart.
    h ^= (this.instruction == null) ? 0 : this.instruction.hashCode();
    h *= 1000003;
    h ^= (this.action == null) ? 0 : this.action.hashCode();
    h *= 1000003;
    h ^= (this.direction == null) ? 0 : this.direction.hashCode();
    h *= 1000003;
    // The roundabout exit number is XORed in as a raw int, so an exit number of 0 leaves h
    // unchanged at this step.
    h ^= this.roundaboutExitNumber;
    h *= 1000003;
    h ^= (this.roadName == null) ? 0 : this.roadName.hashCode();
    h *= 1000003;
    // List hash codes depend on element order, matching List.equals, which also compares
    // positions.
    h ^= (this.roadNumbers == null) ? 0 : this.roadNumbers.hashCode();
    h *= 1000003;
    h ^= (this.signInfo == null) ? 0 : this.signInfo.hashCode();
    h *= 1000003;
    h ^= (this.exitInfo == null) ? 0 : this.exitInfo.hashCode();
    return h;
  }

}
