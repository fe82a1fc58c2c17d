/*
 * Immutable value for a submitted message: a cause, a location and a time in milliseconds. Two
 * messages are equal only when all three fields match, and the hash combines all three.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;

// Written as AutoValue generates it: the value fields, accessors, equals, hashCode and toString.
abstract class $AutoValue_SubmittedMessageImpl extends SubmittedMessageImpl {

  private final DtiCause cause;
  private final DtiLocation location;
  private final long timeMs;

  $AutoValue_SubmittedMessageImpl(
      DtiCause cause,
      DtiLocation location,
      long timeMs) {
    // A null cause or location is rejected here, so equals, hashCode and toString can use both
    // fields without null checks. timeMs is not checked and may be any value, including 0 or a
    // negative number.
    if (cause == null) {
      throw new NullPointerException("Null cause");
    }
    this.cause = cause;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    this.timeMs = timeMs;
  }

  @Override
  public DtiCause cause() {
    return cause;
  }

  @Override
  public DtiLocation location() {
    return location;
  }

  @Override
  public long timeMs() {
    return timeMs;
  }

  @Override
  public String toString() {
    return "SubmittedMessageImpl{"
        + "cause=" + cause
        + ", location=" + location
        + ", timeMs=" + timeMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SubmittedMessageImpl is compared through its accessors, so it does not have to be this
    // exact generated subclass.
    if (o instanceof SubmittedMessageImpl) {
      SubmittedMessageImpl that = (SubmittedMessageImpl) o;
      return this.cause.equals(that.cause())
          && this.location.equals(that.location())
          && this.timeMs == that.timeMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The pattern is multiply by 1000003, then XOR the next field's hash. The order of the fields
    // affects the result, so listing them in another order gives different hashes.
    h$ ^= cause.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timeMs >>> 32) ^ timeMs);
    return h$;
  }

}
